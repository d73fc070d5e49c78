/*
 * Checks CmListElement against its markup. The read helper applies parsed attributes the way a
 * caller would, and write captures writeAttributes. The tests cover reporting, refused attributes,
 * logging of bad numbers, and round trips through markup, clone and serialization. They also cover
 * parent-driven enablement and visibility, exclusion, and STYLE parsing with its defaults.
 */
package com.ibm.aui.shared;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.InputSource;

public class CmListElementTest {

    //--------------------------------------------------------------------------

    /** Applies each attribute of one markup element to a new list, as a caller does. */
    private static CmListElement read(String markup) throws Exception {
        Element tag = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(markup))).getDocumentElement();
        // An unknown tag name would give a negative type here; every markup in these tests uses a
        // known list tag.
        CmListElement list = new CmListElement(CmDataTags.getIndex(CmDataTags.AUIMLTags, tag.getTagName()));
        NamedNodeMap attributes = tag.getAttributes();
        // Each attribute must be handled by the list, so a typo in a test's markup fails right
        // here.
        for (int i = 0; i < attributes.getLength(); i++)
            assertTrue(list.handleAttribute(CmDataTags.getIndex(CmDataTags.AUIMLAttribs,
                    attributes.item(i).getNodeName()), attributes.item(i).getNodeValue()));
        return list;
    }

    private static String write(CmListElement list) throws Exception {
        StringWriter out = new StringWriter();
        list.writeAttributes(out);
        return out.toString();
    }

    //--------------------------------------------------------------------------

    @Test
    public void readsAndReportsItsAttributes() throws Exception {
        CmListElement list = read("<TABLE ENABLED='false' SHOWN='FALSE' VIEW-SIZE='4' OPTIMUM-SIZE='7'"
                + " SELECTION-POLICY='SINGLE-RANGE' NOTIFY-SELECTION='true' BINDING='orders' CLASS='wide'"
                + " FIXED-COLUMNS='2' EXCLUDE='TRUE' STYLE='GOBUTTON:FALSE'/>");
        assertEquals("FALSE", list.getAttribute(CmDataTags.ENABLED));
        assertEquals("FALSE", list.getAttribute(CmDataTags.SHOWN));
        assertEquals("4", list.getAttribute(CmDataTags.VIEW_SIZE));
        assertEquals("7", list.getAttribute(CmDataTags.OPTIMUM_SIZE));
        assertEquals("SINGLE-RANGE", list.getAttribute(CmDataTags.SELECTION_POLICY));
        assertEquals("TRUE", list.getAttribute(CmDataTags.NOTIFY_SELECTION));
        assertEquals("orders", list.getAttribute(CmDataTags.BINDING));
        assertEquals("wide", list.getAttribute(CmDataTags.CLASS));
        assertEquals("2", list.getAttribute(CmDataTags.FIXED_COLUMNS));
        assertEquals("TRUE", list.getAttribute(CmDataTags.EXCLUDE));
        // The numeric settings show up in STYLE along with GOBUTTON, so they are held as style
        // properties. Names come out sorted and joined by semicolons.
        assertEquals("FIXED-COLUMNS:2;GOBUTTON:FALSE;OPTIMUM-SIZE:7;VIEW-SIZE:4", list.getAttribute(CmDataTags.STYLE));
    }

    @Test
    public void attributesTheListDoesNotOwnAreNotHandled() {
        CmListElement list = new CmListElement(CmDataTags.TABLE);
        // MIN is not a list attribute, so handleAttribute returns false and the list reports no
        // value for it.
        assertFalse(list.handleAttribute(CmDataTags.MIN, "1"));
        assertNull(list.getAttribute(CmDataTags.MIN));
    }

    @Test
    public void badNumberIsLoggedAndOldValueKept() {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        // Collects every record the shared logger publishes. It is removed in finally so later
        // tests do not feed this list.
        Handler handler = new Handler() {
            public void publish(LogRecord record) { records.add(record); }
            public void flush() { }
            public void close() { }
        };
        AuiSharedLogger.getLogger().addHandler(handler);
        try {
            CmListElement list = new CmListElement(CmDataTags.TABLE);
            list.handleAttribute(CmDataTags.VIEW_SIZE, "5");
            list.handleAttribute(CmDataTags.FIXED_COLUMNS, "3");
            // "five", null and "x" are all refused, yet handleAttribute still returns true. That
            // gives three log records, and the earlier 5 and 3 are kept, while optimum size stays
            // at -1.
            assertTrue(list.handleAttribute(CmDataTags.VIEW_SIZE, "five"));
            assertTrue(list.handleAttribute(CmDataTags.OPTIMUM_SIZE, null));
            assertTrue(list.handleAttribute(CmDataTags.FIXED_COLUMNS, "x"));
            assertEquals(5, list.getViewSize());
            assertEquals(-1, list.getOptimumSize());
            assertEquals(3, list.getFixedColumns());
            assertEquals(3, records.size());
        }
        finally {
            AuiSharedLogger.getLogger().removeHandler(handler);
        }
    }

    @Test
    public void unknownSelectionPolicyIsKeptAsMinusOneAndReportedEmpty() throws Exception {
        CmListElement list = new CmListElement(CmDataTags.CHOICE);
        // Policy names match case-sensitively, so "multiple" is stored as -1. It is reported as an
        // empty string and still written out as SELECTION-POLICY="".
        list.handleAttribute(CmDataTags.SELECTION_POLICY, "multiple");
        assertEquals(-1, list.getSelectionPolicy());
        assertEquals("", list.getAttribute(CmDataTags.SELECTION_POLICY));
        assertEquals(" SELECTION-POLICY=\"\"", write(list));
    }

    //--------------------------------------------------------------------------

    @Test
    public void writesOnlyWhatDiffersFromTheDefaultsAndReadsItBack() throws Exception {
        CmListElement list = new CmListElement(CmDataTags.TREE);
        // A new list writes nothing, because only values that differ from the defaults are
        // written.
        assertEquals("", write(list));

        list.setEnabled(false);
        list.setNotifySelection(true);
        // The quote, ampersand and angle brackets test the escaping in writeStringAttribute, which
        // must parse back to the same text.
        list.setBinding("a \"quoted\" & <odd> binding");
        list.setSelectionPolicy(CmDataTags.NONE);
        list.setStyleClass("c");
        list.setViewSize(5);
        list.setOptimumSize(9);
        list.setFixedColumns(1);
        list.handleAttribute(CmDataTags.EXCLUDE, "TRUE");
        // The written attributes are appended to "<TREE" and parsed again. Every attribute index,
        // null values included, must then report the same on both lists.
        CmListElement back = read("<TREE" + write(list) + "/>");
        for (int attr = 0; attr < CmDataTags.AUIMLAttribs.length; attr++)
            assertEquals(CmDataTags.AUIMLAttribs[attr], list.getAttribute(attr), back.getAttribute(attr));
    }

    //--------------------------------------------------------------------------

    @Test
    public void enablementAndVisibilityFollowTheParent() {
        CmListElement parent = new CmListElement(CmDataTags.TABLE);
        CmListElement list = new CmListElement(CmDataTags.TABLE);
        list.setParent(parent);
        assertTrue(list.isEnabled());
        assertTrue(list.isShown());

        parent.setEnabled(false);
        parent.setShown(false);
        // isEnabled and isShown combine the list's own flag with the parent's. getEnabled and
        // getShown still give the list's own true.
        assertFalse(list.isEnabled());
        assertFalse(list.isShown());
        assertTrue(list.getEnabled());
        assertTrue(list.getShown());

        parent.setEnabled(true);
        parent.setShown(true);
        list.setEnabled(false);
        list.setShown(false);
        assertFalse(list.isEnabled());
        assertFalse(list.isShown());
    }

    @Test
    public void anExcludedListIsNeverShown() {
        CmListElement list = new CmListElement(CmDataTags.TABLE);
        list.handleAttribute(CmDataTags.EXCLUDE, "true");
        list.setShown(true);
        // Exclusion overrides setShown(true), and SHOWN is then reported as FALSE.
        assertFalse(list.isShown());
        assertFalse(list.getShown());
        assertEquals("FALSE", list.getAttribute(CmDataTags.SHOWN));
    }

    //--------------------------------------------------------------------------

    @Test
    public void styleAttributeSetsStyleSettings() {
        CmListElement list = new CmListElement(CmDataTags.TABLE);
        // Names and values are trimmed, so " OPTIMUM-SIZE : 8 " gives 8. "junk" has no colon and
        // the empty piece after the last semicolon is skipped. With no VIEW-SIZE, the view size
        // follows the optimum size of 8.
        list.handleAttribute(CmDataTags.STYLE, " OPTIMUM-SIZE : 8 ;FIXED-COLUMNS:2;GOBUTTON:true;ALLOW-EXPORT-DATA:true;"
                + "ALLOW-COLLAPSE-EXPAND:FALSE;WRAP-COLUMN-HEADER:True;ALLOW-COLUMNS-CONFIG:no;junk;");
        assertEquals(8, list.getOptimumSize());
        assertEquals(8, list.getViewSize());
        assertEquals(2, list.getFixedColumns());
        assertFalse(list.isShowGoButton());
        assertTrue(list.isAllowExportData());
        assertFalse(list.isAllowCollapseExpand());
        assertTrue(list.isWrapColumnHeader());
        // The columns setting has three states; it is null when absent and FALSE here.
        assertEquals(Boolean.FALSE, list.isAllowColumnsConfig());

        // A second STYLE is added to the first. An explicit VIEW-SIZE of 3 wins over the optimum
        // size of 6.
        list.handleAttribute(CmDataTags.STYLE, "VIEW-SIZE:3;OPTIMUM-SIZE:6");
        assertEquals(3, list.getViewSize());
        list.handleAttribute(CmDataTags.STYLE, "VIEW-SIZE:big");
        // A view size that is not a number gives -1; it does not fall back to the optimum size.
        assertEquals(-1, list.getViewSize());
    }

    @Test
    public void styleSettingsHaveTheirDefaults() {
        CmListElement list = new CmListElement(CmDataTags.TABLE);
        assertEquals(-1, list.getViewSize());
        assertEquals(-1, list.getOptimumSize());
        assertEquals(-1, list.getFixedColumns());
        // The number -1 is reported as an empty string, not "-1".
        assertEquals("", list.getAttribute(CmDataTags.FIXED_COLUMNS));
        assertTrue(list.isShowGoButton());
        assertFalse(list.isAllowExportData());
        assertTrue(list.isAllowCollapseExpand());
        assertFalse(list.isWrapColumnHeader());
        assertNull(list.isAllowColumnsConfig());
        // With no style properties set, STYLE reports null.
        assertNull(list.getAttribute(CmDataTags.STYLE));
    }

    //--------------------------------------------------------------------------

    @Test
    public void cloneHasItsOwnCopiesAndDestroyReleases() throws Exception {
        CmListElement parent = new CmListElement(CmDataTags.TABLE);
        CmListElement list = new CmListElement(CmDataTags.TABLE);
        list.setParent(parent);
        list.setBinding("b");
        list.setStyleClass("c");
        list.setViewSize(4);

        CmListElement copy = (CmListElement) list.clone();
        assertEquals("b", copy.getBinding());
        // The clone holds its own binding and class strings, and its view size changes apart from
        // the original's.
        assertNotSame(list.getBinding(), copy.getBinding());
        assertNotSame(list.getStyleClass(), copy.getStyleClass());
        copy.setViewSize(9);
        assertEquals(4, list.getViewSize());

        parent.setEnabled(false);
        // destroy clears the binding, the class and the settings and drops the parent. The list is
        // enabled again even though the parent is now disabled. The copy keeps the parent, so it
        // is disabled, and it keeps its view size of 9.
        list.destroy();
        assertNull(list.getBinding());
        assertNull(list.getStyleClass());
        assertEquals(-1, list.getViewSize());
        assertTrue(list.isEnabled());
        assertEquals(9, copy.getViewSize());
        assertFalse(copy.isEnabled());
    }

    @Test
    public void answersForItsOwnTypeAndForList() {
        CmListElement list = new CmListElement(CmDataTags.TREE);
        assertTrue(list.isOfType(CmDataTags.TREE));
        // A list of type TREE also answers to LIST. A plain CmDataElement answers only to its own
        // type.
        assertTrue(list.isOfType(CmDataTags.LIST));
        assertFalse(list.isOfType(CmDataTags.TABLE));
        assertFalse(new CmDataElement(CmDataTags.TREE).isOfType(CmDataTags.LIST));
    }

    @Test
    public void serializesWithItsSettings() throws Exception {
        CmListElement list = read("<CHOICE BINDING='x' SELECTION-POLICY='NONE' EXCLUDE='TRUE' STYLE='OPTIMUM-SIZE:3'/>");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(list);
        CmListElement back = (CmListElement) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(back.isOfType(CmDataTags.CHOICE));
        // After serialization, the type and every written attribute, including exclusion, binding,
        // policy and style, must match.
        assertEquals(write(list), write(back));
    }
}

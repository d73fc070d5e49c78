/*
 * Checks that CmDataTags.getIndex finds names in the tag, attribute and selection-policy tables at
 * their constants. It also checks that boolean attribute text changes the default only for TRUE or
 * FALSE, in any case.
 */
package com.ibm.aui.shared;

import static org.junit.Assert.*;

import org.junit.Test;

public class CmDataTagsTest {

    @Test
    public void namesAreFoundAtTheirConstants() {
        assertEquals(CmDataTags.TABLE, CmDataTags.getIndex(CmDataTags.AUIMLTags, "TABLE"));
        assertEquals(CmDataTags.VALID_VALUE, CmDataTags.getIndex(CmDataTags.AUIMLTags, "VALID-VALUE"));
        assertEquals(CmDataTags.VIEW_SIZE, CmDataTags.getIndex(CmDataTags.AUIMLAttribs, "VIEW-SIZE"));
        assertEquals(CmDataTags.MENU_TYPE, CmDataTags.getIndex(CmDataTags.AUIMLAttribs, "MENU-TYPE"));
        assertEquals(CmDataTags.NONE, CmDataTags.getIndex(CmDataTags.selectionPolicyStrings, "NONE"));
        // The lookup is exact, so a lowercase tag name gives -1.
        assertEquals(-1, CmDataTags.getIndex(CmDataTags.AUIMLTags, "table"));
    }

    @Test
    public void onlyTrueOrFalseInAnyCaseChangeTheDefault() {
        assertTrue(CmDataTags.isAttributeTrue("tRUe", false));
        assertFalse(CmDataTags.isAttributeTrue("False", true));
        // "no" is neither TRUE nor FALSE, so the default true comes back.
        assertTrue(CmDataTags.isAttributeTrue("no", true));
        assertFalse(CmDataTags.isAttributeTrue(null, false));
        assertEquals("TRUE", CmDataTags.getStringValue(true));
        assertEquals("FALSE", CmDataTags.getStringValue(false));
    }
}

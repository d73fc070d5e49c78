package com.ibm.aui.shared;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.Properties;
import java.util.TreeSet;

/**
 *   A CmDataElement is an element of the markup's data model, of one tag type from CmDataTags.
 * <BR>
 *   It has a parent, can be excluded, and holds style properties, which the STYLE attribute
 * gives as NAME:VALUE pairs separated by semicolons.
 */

public class CmDataElement implements Serializable, Cloneable {

    /**
     * Kept fixed so a stream written earlier still reads while the serialized fields stay
     * compatible.
     */
    static final long serialVersionUID = 1L;

    //--------------------------------------------------------------------------

    /** Tag index from CmDataTags, such as TABLE. */
    protected int m_type;

    /**
     * Null for an element without a parent; destroy sets it back to null.
     */
    protected CmDataElement m_parent = null;

    protected boolean m_excluded = false;

    /**
     * Never null: destroy and clone each put a separate Properties here.
     */
    protected Properties m_styleProperties = new Properties();

    public CmDataElement(int type) {
        m_type = type;
    }

    //--------------------------------------------------------------------------

    public boolean isOfType(int type) {
        return type == m_type;
    }

    //--------------------------------------------------------------------------

    public void setParent(CmDataElement parent) {
        m_parent = parent;
    }

    //--------------------------------------------------------------------------

    public boolean isExcluded() {
        return m_excluded;
    }

    //--------------------------------------------------------------------------

    /**
     * Returns null when the property is absent.
     */
    public String getStyleProperty(String name) {
        return m_styleProperties.getProperty(name);
    }

    //--------------------------------------------------------------------------

    public void setStyleProperty(String name, String value) {
        m_styleProperties.setProperty(name, value);
    }

    //--------------------------------------------------------------------------

    /**
     * Returns def when the property is absent or not a whole number.
     */
    public int getIntStyleProperty(String name, int def) {
        // An absent property gives null, and Integer.parseInt(null) throws NumberFormatException,
        // so absent also returns def.
        try {
            return Integer.parseInt(getStyleProperty(name));
        }
        catch (NumberFormatException ne) {
            return def;
        }
    }

    //--------------------------------------------------------------------------

    public void setIntStyleProperty(String name, int value) {
        setStyleProperty(name, String.valueOf(value));
    }

    //--------------------------------------------------------------------------

    /**
     * Adds the given properties to the element's own.
     */
    void setStyleProperties(Properties props) {
        // Merges: a name already present keeps its value unless props sets it again, so nothing is
        // removed here.
        m_styleProperties.putAll(props);
    }

    //--------------------------------------------------------------------------
    /**
     *  The attribute index passed in are constants defined in the CmDataTags class.
     *
     *@param  type   attribute index
     *@param  value  attribute value
     *@return        true if the attribute was handled
     */
    public boolean handleAttribute(int type, String value) {
        switch (type) {

                case CmDataTags.EXCLUDE:
                    // Only TRUE or FALSE, in any case, change the default; any other value, or
                    // null, gives false.
                    m_excluded = CmDataTags.isAttributeTrue(value, false);
                    return true;

                case CmDataTags.STYLE:
                    // NAME:VALUE pairs separated by ';'; a pair without a colon is skipped.
                    Properties props = new Properties();
                    if (value != null) {
                        // " A : 1 ;B:x:y;junk" gives A=1 and B=x:y; "junk" and a pair starting
                        // with ':' have no name and are skipped.
                        for (String pair : value.split(";")) {
                            int colon = pair.indexOf(':');
                            if (colon > 0)
                                props.setProperty(pair.substring(0, colon).trim(), pair.substring(colon + 1).trim());
                        }
                    }
                    // The pairs are merged, so a second STYLE attribute adds to or overwrites the
                    // first and never clears it.
                    setStyleProperties(props);
                    return true;

                default:
                    return false;
        }
    }

    /**
       The attribute index passed in are constants defined in the CmDataTags class.

       @param type
       @return String representation of attribute value passed in, or null.
     */
    public String getAttribute(int type) {
        switch (type) {
                case CmDataTags.EXCLUDE:
                    return CmDataTags.getStringValue(isExcluded());

                case CmDataTags.STYLE:
                    // Names sorted; null when no style property is set.
                    StringBuilder style = new StringBuilder();
                    // Sorting makes the string the same on every run, so markup written twice
                    // compares equal.
                    for (String name : new TreeSet<String>(m_styleProperties.stringPropertyNames())) {
                        if (style.length() > 0)
                            style.append(';');
                        style.append(name).append(':').append(getStyleProperty(name));
                    }
                    return style.length() > 0 ? style.toString() : null;

                default:
                    return null;
        }
    }

    //--------------------------------------------------------------------------

    public void writeAttributes(Writer output) throws IOException {
        // EXCLUDE is written only when true, since false is what a new element has.
        if (isExcluded())
            writeBooleanAttribute(output, CmDataTags.EXCLUDE, true);

        String style = getAttribute(CmDataTags.STYLE);
        if (style != null)
            writeStringAttribute(output, CmDataTags.STYLE, style);
    }

    //--------------------------------------------------------------------------

    /**
     * Writes one attribute as {@code  NAME="value"}, with &amp;, &lt; and &quot; escaped.
     */
    protected void writeStringAttribute(Writer output, int attr, String value) throws IOException {
        // & is replaced first, so the & of &lt; and &quot; is not escaped again; the value sits in
        // double quotes, so single quotes stay as they are.
        output.write(" " + CmDataTags.AUIMLAttribs[attr] + "=\""
                + value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;") + "\"");
    }

    //--------------------------------------------------------------------------

    protected void writeBooleanAttribute(Writer output, int attr, boolean value) throws IOException {
        // Uses the TRUE/FALSE strings that getAttribute reports, so written markup reads back the
        // same.
        writeStringAttribute(output, attr, CmDataTags.getStringValue(value));
    }

    //--------------------------------------------------------------------------

    /**
     * Forgets the parent and the style properties; the element stays usable.
     */
    public void destroy() {
        // The type and the excluded flag are kept.
        m_parent = null;
        m_styleProperties = new Properties();
    }

    /** Makes a copy of the element, with its own style properties.
     *  @return copy
     */
    public Object clone() throws CloneNotSupportedException {
        CmDataElement el = (CmDataElement) super.clone();
        // super.clone copies the reference only; without this, setting a style property on the
        // copy would change the original.
        el.m_styleProperties = (Properties) m_styleProperties.clone();
        return el;
    }

}

/*
 * Holds the state of a list element in the data model. Enablement, visibility, selection
 * notification, binding, selection policy and style class live in fields, while view size, optimum
 * size and fixed columns are integer style properties kept by the superclass. A parser feeds
 * attributes in as CmDataTags codes through handleAttribute, and getAttribute turns them back into
 * text. writeAttributes emits only values that differ from their defaults, after the superclass's
 * own. Enablement and visibility combine the element's own flag with its parent's when the parent
 * implements the matching interface, and exclusion overrides visibility.
 */
package com.ibm.aui.shared;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.Properties;

/**
 *   A CmListElement is a data element holding a list, with enablement, visibility,
 * binding and a selection policy.
 * <BR>
 *   The default settings for enablement and visibility is TRUE. When set to TRUE,
 * the parent's setting is used if the parent supports it.
 */

public class CmListElement extends CmDataElement implements CmEnablable, CmShowable, CmClassable, Serializable {

	static final long serialVersionUID = -7430051159024538335L;

	private static String getCopyright() {
        return "(C)Copyright Example Corp. 2000-2009";
    }

    //--------------------------------------------------------------------------

    protected boolean notifySelection = false;
    /**
     * These hold the element's own flags; isEnabled and isShown also consult the parent, while
     * getEnabled and getShown return the flags directly.
     */
    protected boolean enabled = true;
    protected boolean shown = true;

    /**
     * Null means no binding, and writeAttributes then omits BINDING.
     */
    protected String binding = null;

    /**
     * Same values as the CmDataTags selection policy constants, so either set can index
     * selectionPolicyStrings.
     */
    public static final int SINGLE = 0;
    public static final int SINGLE_RANGE = 1;
    public static final int MULTIPLE = 2;
    public static final int NONE = 3;

    public static final String[] selectionPolicyStrings = {
        "SINGLE",
        "SINGLE-RANGE",
        "MULTIPLE",
        "NONE" //0,1,2,3
    };
    /**
     * Holds a position in selectionPolicyStrings, or -1 when handleAttribute was given a name
     * missing from that array.
     */
    protected int selectionPolicy = SINGLE;

	/**
	 * Number of fixed columns; -1 means not set. The accessors keep the value
	 * in the FIXED-COLUMNS style property.
	 */
	protected int fixedColumns = -1;

	/**
	 * Returns -1 when FIXED-COLUMNS is unset, which getAttribute turns into an empty string.
	 */
	public int getFixedColumns() {
		return getIntStyleProperty("FIXED-COLUMNS", -1);
	}

	public void setFixedColumns(int fixedColumns) {
		setIntStyleProperty("FIXED-COLUMNS", fixedColumns);
	}

    /**
     * Style class from the CLASS attribute; null means none, and then nothing is written for it.
     */
    protected String m_class;

    public CmListElement(int type) {
        super(type);
    }

    //--------------------------------------------------------------------------

    public boolean isOfType(int type) {
        // Answers true for the LIST category code as well as for whatever the superclass accepts,
        // so a list passes both checks.
        if (type == CmDataTags.LIST)
            return true;

        return super.isOfType(type);
    }

    //--------------------------------------------------------------------------

    public void setEnabled(boolean b) {
        if (enabled != b)
            enabled = b;
    }

    //--------------------------------------------------------------------------

    public boolean isEnabled() {
        //if this node has 'enabled' set to false, return that.
        //Otherwise, return what the parent returns.
        if (enabled && m_parent != null && (m_parent instanceof CmEnablable))
            return ((CmEnablable) m_parent).isEnabled();
        else
            return enabled;
    }

    /**
     * Returns the element's own flag, without the parent lookup that isEnabled does.
     */
    public boolean getEnabled() {
        return enabled;
	}


  /**
   * Three-valued: returns null when ALLOW-COLUMNS-CONFIG is absent, so callers can tell "not set"
   * from false. Otherwise it returns TRUE only for "true" in any case, and FALSE for any other
   * text.
   */
  public Boolean isAllowColumnsConfig()
  {
            Boolean allowColumnsConfig = null;
            String propertyValue = this.getStyleProperty("ALLOW-COLUMNS-CONFIG");
            if(propertyValue != null)
            {
                allowColumnsConfig = Boolean.valueOf(CmDataTags.isAttributeTrue(propertyValue, false));
            }
            return(allowColumnsConfig);
 		 }
        
  /**
   * An absent or unrecognized ALLOW-EXPORT-DATA reads as false.
   */
  public boolean isAllowExportData()
  {
    return CmDataTags.isAttributeTrue(this.getStyleProperty("ALLOW-EXPORT-DATA"), false); 
   }


  /**
   * Defaults to true when GOBUTTON is absent. When the property is present the match is
   * case-sensitive, so "TRUE" gives true but "true" gives false, unlike the isAttributeTrue checks
   * nearby.
   */
  public boolean isShowGoButton() {
      String prop = this.getStyleProperty("GOBUTTON");
      return prop == null || prop.equals(CmDataTags.TRUE);
  }

    //--------------------------------------------------------------------------
    // implementation of Showable

    public void setShown(boolean b) {
        if (shown != b)
            shown = b;

        // Exclusion wins: an excluded element stays hidden even when asked to show, so getShown()
        // after setShown(true) still returns false.
        if (isExcluded())
            shown = false;
    }

    //--------------------------------------------------------------------------

    public boolean isShown() {
        // Exclusion is checked before the parent, so an excluded element is hidden whatever its
        // own flag or any ancestor says.
        if (isExcluded())
            return false;

        // An own value of false is final; true defers to a CmShowable parent, so a shown list
        // inside a hidden group reads as hidden.
        if (shown && m_parent != null && (m_parent instanceof CmShowable))
            return ((CmShowable) m_parent).isShown();
        else
            return shown;
    }

    //--------------------------------------------------------------------------

    public boolean getShown() {
        // Unlike isShown, this ignores the parent.
        if (isExcluded())
            return false;

        return shown;
    }

    //--------------------------------------------------------------------------

    public void setNotifySelection(boolean b) {
        notifySelection = b;
    }

    //--------------------------------------------------------------------------

    public boolean isNotifySelection() {
        return notifySelection;
    }

    //--------------------------------------------------------------------------

    public void setBinding(String s) {
        binding = s;
    }

    //--------------------------------------------------------------------------

    public String getBinding() {
        return binding;
    }

    //--------------------------------------------------------------------------

    public void setOptimumSize(int size) {
        setIntStyleProperty("OPTIMUM-SIZE", size);
    }

    //--------------------------------------------------------------------------

    public int getOptimumSize() {
        return getIntStyleProperty("OPTIMUM-SIZE", -1);
    }

    //--------------------------------------------------------------------------

    public void setViewSize(int size) {
        setIntStyleProperty("VIEW-SIZE", size);
    }

    //--------------------------------------------------------------------------

    public int getViewSize() {
        // Returns -1 when VIEW-SIZE is unset, and getAttribute then reports the text "-1".
        return getIntStyleProperty("VIEW-SIZE", -1);
    }

    //--------------------------------------------------------------------------

    public void setSelectionPolicy(int i) {
        selectionPolicy = i;
    }

    //--------------------------------------------------------------------------

    public int getSelectionPolicy() {
        return selectionPolicy;
    }

    //--------------------------------------------------------------------------

    public void setStyleClass(String cl) {
        m_class = cl;
    }

    //--------------------------------------------------------------------------

    public String getStyleClass() {
        return m_class;
    }

    

    //--------------------------------------------------------------------------
    
    public boolean isAllowCollapseExpand ()
    {
        // Unlike the other style flags here, this defaults to true when ALLOW-COLLAPSE-EXPAND is
        // absent or is not a boolean word.
        return CmDataTags.isAttributeTrue(this.getStyleProperty("ALLOW-COLLAPSE-EXPAND"), true); 
    }

    
    public boolean isWrapColumnHeader()
    {
		    return CmDataTags.isAttributeTrue(this.getStyleProperty("WRAP-COLUMN-HEADER"), false);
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
        // Starts true and is replaced by the superclass's answer only for codes not handled here.
        boolean retval = true;

        switch (type) {

                case CmDataTags.ENABLED:
                    // Missing or unrecognized text leaves the element enabled, matching the field
                    // default.
                    setEnabled(CmDataTags.isAttributeTrue(value, true));
                    break;

                case CmDataTags.SHOWN:
                    setShown(CmDataTags.isAttributeTrue(value, true));
                    break;

                case CmDataTags.VIEW_SIZE:
                    try {
                        // A value that is not an integer, such as "ten", is logged and the
                        // previous view size is kept.
                        setViewSize(Integer.parseInt(value));
                    }
                    catch (NumberFormatException ne) {
                        AuiSharedLogger.getLogger().severe("CmListElement.handleAttribute: Cannot set view size to ''" + value + "''.");
                    }
                    break;

                case CmDataTags.OPTIMUM_SIZE:
                    try {

                        setOptimumSize(Integer.parseInt(value));
                    }
                    catch (NumberFormatException ne) {
                        AuiSharedLogger.getLogger().severe("CmListElement.handleAttribute: Cannot set optimum size to ''" + value + "''.");
                    }
                    break;

                case CmDataTags.SELECTION_POLICY:
                    // The name lookup is case-sensitive: "MULTIPLE" sets 2, but "multiple" or any
                    // unknown name sets -1.
                    setSelectionPolicy(CmDataTags.getIndex(CmDataTags.selectionPolicyStrings, value));
                    break;

                case CmDataTags.NOTIFY_SELECTION:
                    // Only "true", in any case, turns notification on; anything else turns it off.
                    setNotifySelection(CmDataTags.isAttributeTrue(value, false));
                    break;

                case CmDataTags.BINDING:
                    setBinding(value);
                    break;

                case CmDataTags.CLASS:
                    setStyleClass(value);
                    break;

					case CmDataTags.FIXED_COLUMNS:
                    try {

                        // Same parse-and-log handling as the sizes: "2" stores 2 in the
                        // FIXED-COLUMNS property, and bad text keeps the old value.
                        setFixedColumns(Integer.parseInt(value));
                    }
                    catch (NumberFormatException ne) {
                        AuiSharedLogger.getLogger().severe("CmListElement.handleAttribute: Cannot set fixed columns  to ''" + value + "''.");
                    }
                    break;
                                    
                default:
                    // Codes this class does not know are passed up, and the superclass's result is
                    // returned unchanged.
                    retval = super.handleAttribute(type, value);
        }
        return retval;
    }

    /**
       The attribute index passed in are constants defined in the CmDataTags class.

       @param type
       @return String representation of attribute value passed in.
     */
    public String getAttribute(int type) {
        String value = null;
        int idx;
        switch (type) {
                case CmDataTags.ENABLED:
                    // Reports the effective value, including the parent, not the own flag; a list
                    // inside a disabled parent yields FALSE.
                    value = CmDataTags.getStringValue( isEnabled());
                    break;

                case CmDataTags.SHOWN:
                    value = CmDataTags.getStringValue( isShown());
                    break;

					case CmDataTags.FIXED_COLUMNS:
                    int fixedColumns = getFixedColumns();
                    // Any negative value, including the unset -1, becomes an empty string.
                    if (fixedColumns < 0) {
                        value = "";
                    }
                    else {
                        value = String.valueOf(fixedColumns);
                    }
                    break;
                    
                case CmDataTags.VIEW_SIZE:
                    value = String.valueOf(getViewSize());
                    break;

                case CmDataTags.OPTIMUM_SIZE:
                    value = String.valueOf(getOptimumSize());
                    break;

                case CmDataTags.SELECTION_POLICY:
                    idx = getSelectionPolicy();
                    // A value of -1 comes from an unknown name given to handleAttribute.
                    if (idx < 0) {
                        value = ""; // probably should NOT be needed...
                    }
                    else {
                        // Maps the stored position back to its name, so 1 becomes "SINGLE-RANGE".
                        value = CmDataTags.selectionPolicyStrings[idx];
                    }
                    break;

                case CmDataTags.NOTIFY_SELECTION:
                    value = CmDataTags.getStringValue( isNotifySelection());
                    break;

                case CmDataTags.BINDING:
                    value = getBinding();
                    break;

                case CmDataTags.CLASS:
                    value = getStyleClass();
                    break;

               default:
                    value = super.getAttribute(type);
                    break;
        }
        return value;
    }


    public void writeAttributes(Writer output) throws IOException {
        // The superclass writes its attributes first; after that, only values differing from the
        // defaults are appended.
        super.writeAttributes(output);

        // Uses the effective value, so a list whose parent is disabled is written with ENABLED
        // false even when its own flag is true.
        if (!isEnabled())
            writeBooleanAttribute(output, CmDataTags.ENABLED, isEnabled());

        if (!isShown())
            writeBooleanAttribute(output, CmDataTags.SHOWN, isShown());

        if (isNotifySelection())
            writeBooleanAttribute(output, CmDataTags.NOTIFY_SELECTION, isNotifySelection());

        if (getBinding() != null)
            writeStringAttribute(output, CmDataTags.BINDING, getBinding());

        // Compares the text form with "SINGLE", so the default policy is left out; the empty text
        // of a -1 policy differs and is written as an empty value.
        if (!getAttribute(CmDataTags.SELECTION_POLICY).equals(selectionPolicyStrings[SINGLE])) {
            writeStringAttribute(output, CmDataTags.SELECTION_POLICY, getAttribute(CmDataTags.SELECTION_POLICY));
        }

        if (getStyleClass() != null)
            writeStringAttribute(output, CmDataTags.CLASS, getStyleClass());
    }

    public void destroy() {
        // The superclass is released first, and the string references are cleared afterwards.
        super.destroy();
        binding = null;
        m_class = null;
    }

    /** Makes a copy of the list element.
     *  @return copy
     */
    public Object clone()  throws CloneNotSupportedException {
        // The two strings are then replaced with new String copies through the setters, so the
        // clone does not share those instances.
        CmListElement el = (CmListElement) super.clone();

        // copy the strings
        if (binding != null)
            el.setBinding(new String(binding));

        if (m_class != null)
            el.setStyleClass(new String(m_class));

        return el;

    }

    void setStyleProperties(Properties props) {
        super.setStyleProperties(props);

        // When only OPTIMUM-SIZE is supplied, it is mirrored into VIEW-SIZE so that getViewSize
        // has a value. For example, {OPTIMUM-SIZE=10} gives both sizes 10, while an explicit
        // VIEW-SIZE is left alone.
        if (props.containsKey("OPTIMUM-SIZE") && !props.containsKey("VIEW-SIZE"))
            setStyleProperty("VIEW-SIZE", (String) props.get("OPTIMUM-SIZE"));
    }

}

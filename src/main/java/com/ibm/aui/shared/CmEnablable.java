package com.ibm.aui.shared;

/**
 * An element whose enablement can be set and read; a child's enablement follows an enablable
 * parent.
 */
public interface CmEnablable {

    /**
     * Sets the element's own flag; isEnabled may still be false through a disabled parent.
     */
    public void setEnabled(boolean b);

    public boolean isEnabled();
}

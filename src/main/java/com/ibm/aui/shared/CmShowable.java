package com.ibm.aui.shared;

/**
 * An element whose visibility can be set and read; a child's visibility follows a showable
 * parent.
 */
public interface CmShowable {

    /**
     * Sets the element's own flag; isShown may still be false through a hidden parent.
     */
    public void setShown(boolean b);

    public boolean isShown();
}

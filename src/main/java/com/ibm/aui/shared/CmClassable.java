package com.ibm.aui.shared;

/**
 * An element that carries a style class, the CLASS attribute of the markup.
 */
public interface CmClassable {

    /**
     * cl is the value of the CLASS attribute as written in the markup.
     */
    public void setStyleClass(String cl);

    public String getStyleClass();
}

package com.ibm.aui.shared;

import java.util.logging.Logger;

/**
 * Gives the logger of the shared data model, through which the elements report bad attribute
 * values.
 */
public class AuiSharedLogger {

    /**
     * Named after the package, so logging settings for com.ibm.aui.shared apply to it.
     */
    private static final Logger m_logger = Logger.getLogger("com.ibm.aui.shared");

    /**
     * No instances; the class only hands out the logger.
     */
    private AuiSharedLogger() {
    }

    //--------------------------------------------------------------------------

    public static Logger getLogger() {
        return m_logger;
    }
}

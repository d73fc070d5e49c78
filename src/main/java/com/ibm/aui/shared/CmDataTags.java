/*
 * Maps markup tag names and attribute names to small integer codes and back. Each string array is
 * paired with a block of int constants that equal the positions of its entries. A parser turns a
 * name into a code with getIndex, and a writer turns a code into its name by indexing the same
 * array. isAttributeTrue and getStringValue convert between boolean attribute text and Java
 * booleans, and CmListElement uses these helpers to read and write its attributes.
 */
package com.ibm.aui.shared;

public class CmDataTags {

    private static String getCopyright() {
        return "(C)Copyright Example Corp. 2000-2009";
    }

    /**
     * Tag names in the order of the int codes below: a tag's code is its position here, so
     * AUIMLTags[TABLE] is "TABLE" and getIndex(AUIMLTags, "TABLE") returns 17. Adding or
     * reordering an entry shifts every later code, so the constants must change with it.
     */
    public final static String[] AUIMLTags =
            {
                "CAPTION",  // 0
    		    "HINT",  // 1
            		"HELP",  // 2
                    "META-TEXT",  // 3
                    "META-IMAGE",  // 4
                    "META-AUDIO",  // 5
                    "A", //6
                    "MN", // 7
                    "P", // 8
                    "VALUE", //9
                    "WHEN-SELECTED",//10
                    "CHANGE-ITEM", //11
		            "REFRESH-ITEM",//12
		            "DISPLAY-ITEM",//13
		            "DATA-GROUP",//14
    		        "GROUP", //15
    		        "CHOICE", //16
		            "TABLE", //17
		            "ROW-STRUCTURE", //18
		            "ROW",  //19
		            "TREE", //20
		            "NODE", //21
		            "ACTION-GROUP", //22
		            "ACTION", //23
		            "ACCELERATOR", //24
		            "STRING", //25
		            "NUMBER", //26
		            "DATE", //27
		            "TIME", //28
		            "BOOLEAN", //29
		            "IMAGE", //30
		            "AUDIO", //31
		            "INCLUDE", //32
		            "AUIML", //33
		            "ALIAS", //34
		            "VALID-VALUE", //35
            };
    
    /**
     * Each constant equals the position of its name in AUIMLTags; hyphens in names become
     * underscores here, as META_TEXT for "META-TEXT".
     */
    public static final int CAPTION = 0;    
    public static final int HINT = 1;
    public static final int HELP = 2;
    public static final int META_TEXT = 3;
    public static final int META_IMAGE = 4;
    public static final int META_AUDIO = 5;
    public static final int A = 6;
    public static final int MN = 7;
    public static final int P = 8;
    public static final int VALUE = 9;
    public static final int WHEN_SELECTED = 10;
    public static final int CHANGE_ITEM = 11;
    public static final int REFRESH_ITEM = 12;
    public static final int DISPLAY_ITEM = 13;
    public static final int DATA_GROUP = 14;
    public static final int GROUP = 15;
    public static final int CHOICE = 16;
    public static final int TABLE = 17;
    public static final int ROW_STRUCTURE = 18;
    public static final int ROW = 19;
    public static final int TREE = 20;
    public static final int NODE = 21;
    public static final int ACTION_GROUP = 22;
    public static final int ACTION = 23;
    public static final int ACCELERATOR = 24;
    public static final int STRING = 25;
    public static final int NUMBER = 26;
    public static final int DATE = 27;
    public static final int TIME = 28;
    public static final int BOOLEAN = 29;
    public static final int IMAGE = 30;
    public static final int AUDIO = 31;
    public static final int INCLUDE = 32;
    public static final int AUIML = 33;
    public static final int ALIAS = 34;
    public static final int VALID_VALUE = 35;
    
    /**
     * These codes start at 200, above every AUIMLTags index, so they never collide with a tag
     * code. CmListElement.isOfType answers true for LIST, which lets callers test for a kind of
     * element rather than a single tag.
     */
    public static final int DATA_ITEM = 200;
    public static final int LIST = 201;
    public static final int ALIASABLE = 202;

	/**
	 * Also outside the tag index range; no AUIMLTags entry maps to it.
	 */
	public static final int SELECTION_LIST = 999;

    /**
     * Attribute names indexed by the constants below, in the same scheme as AUIMLTags; the
     * trailing comments mark every fifth position, and "VERSION" sits at 40.
     */
    public static final String[] AUIMLAttribs =
            {
        		"STATE", //0
    		    "SRC",
                "CONDITION",
                "ITEM-NAME",
                "SHOWN",
                "ENABLED", // 5
                "SELECTED",
                "NAME",
                "TEMPLATE",
                "VALID",
                "NOTIFY-COMPLETE", //10
                "NOTIFY-SELECTION",
                "TEST",
                "BINDING",
                "OPTIMUM-SIZE",
                "SELECTION-POLICY", // 15
                "TYPE",
                "DEFAULT",
                "KEY",
                "MODIFIER",
                "READ-ONLY", // 20
                "MANDATORY",
                "FORMAT-BINDING",
                "MIN-LENGTH",
                "MAX-LENGTH",
                "OPTIMUM-LENGTH", // 25
                "OBSCURED",
                "MIN",
                "MAX",
                "INCREMENT",
                "PRECISION", // 30
                "EARLIEST",
                "LATEST",
                "HREF",
                "INITIAL-BINDING",
                "STYLE", // 35
                "TARGET",
                "ORIENTATION",
                "CLASS",
                "ENUMERATION",
                "VERSION",	// 40
                "NL:SRC",
                "EXCLUDE",
                "VIEW-SIZE",
                "FIXED-COLUMNS",
                "MENU-TYPE" // 45
            };
    
    /**
     * Each constant is the position of its name in AUIMLAttribs; NLSRC drops the colon of
     * "NL:SRC".
     */
    public final static int STATE = 0;
    public final static int SRC = 1;
    public final static int CONDITION = 2;
    public final static int ITEM_NAME = 3;
    public final static int SHOWN = 4;
    public final static int ENABLED = 5;
    public final static int SELECTED = 6;
    public final static int NAME = 7;
    public final static int TEMPLATE = 8;
    public final static int VALID = 9;
    public final static int NOTIFY_COMPLETE = 10;
    public final static int NOTIFY_SELECTION = 11;
    public final static int TEST = 12;
    public final static int BINDING = 13;
    public final static int OPTIMUM_SIZE = 14;
    public final static int SELECTION_POLICY = 15;
    public final static int TYPE = 16;
    public final static int DEFAULT = 17;
    public final static int KEY = 18;
    public final static int MODIFIER = 19;
    public final static int READ_ONLY = 20;
    public final static int MANDATORY = 21;
    public final static int FORMAT_BINDING = 22;
    public final static int MIN_LENGTH = 23;
    public final static int MAX_LENGTH = 24;
    public final static int OPTIMUM_LENGTH = 25;
    public final static int OBSCURED = 26;
    public final static int MIN = 27;
    public final static int MAX = 28;
    public final static int INCREMENT = 29;
    public final static int PRECISION = 30;
    public final static int EARLIEST = 31;
    public final static int LATEST = 32;
    public final static int HREF = 33;
    public final static int INITIAL_BINDING = 34;
    public final static int STYLE = 35;
    public final static int TARGET = 36;
    public final static int ORIENTATION = 37;
    public final static int CLASS = 38;
    public final static int ENUMERATION = 39;
    public final static int VERSION = 40;
    public final static int NLSRC = 41;
    public final static int EXCLUDE = 42;
    public final static int VIEW_SIZE = 43;
    public final static int FIXED_COLUMNS = 44;
    public final static int MENU_TYPE = 45;
    
    /**
     * Group style names indexed by SINGLE through STATIC below.
     */
    public static final String[] STYLEStrings =
    		{
    			"SINGLE",
    			"DUAL",
    			"SERIAL",
    			"SELECTABLE",
    			"EXPANDABLE",
    			"STATIC"
    		};

    // group style strings
    public final static int SINGLE = 0;
    /**
     * SINGLE (0) is shared with the selection policies below, where "SINGLE" is also the first
     * entry.
     */
    public final static int DUAL = 1;
    public final static int SERIAL = 2;
    public final static int SELECTABLE = 3;
    public final static int EXPANDABLE = 4;
    public final static int STATIC = 5;

 	  /**
 	   * Selection policy names, with SINGLE, SINGLE_RANGE, MULTIPLE and NONE as their positions;
 	   * CmListElement keeps a copy of this array with matching constants.
 	   */
 	  public static final String[] selectionPolicyStrings = {
   	      "SINGLE",
          "SINGLE-RANGE",
          "MULTIPLE",
          "NONE" //0,1,2,3
     	};
 	  	
    // list selection policies
    public final static int SINGLE_RANGE = 1;
    public final static int MULTIPLE = 2;
    public final static int NONE = 3;

    /**
     * Canonical text for boolean attributes: getStringValue writes it, and isAttributeTrue matches
     * it without regard to case.
     */
    public final static String  TRUE = "TRUE";
    public final static String  FALSE = "FALSE";

	/**
	 * Searches linearly and case-sensitively for the first entry equal to val and returns its
	 * position, or -1 when none matches. A null val also gives -1, since equals(null) is false.
	 * For example, getIndex(selectionPolicyStrings, "MULTIPLE") is 2, while "multiple" gives -1.
	 */
	public static int getIndex(String[] strings, String val)
	{
		int size = strings.length;
		for (int i=0; i<size; i++)
		{
			if (strings[i].equals(val))
				return i;
		}
		return -1;
	}

	/**
	 * Reads boolean attribute text: "true" in any case gives true and "false" in any case gives
	 * false. Null or any other text, such as "yes", leaves the caller's default def.
	 */
	public static boolean isAttributeTrue(String value, boolean def)
	{
		boolean result = def;
	    if (value != null)
	    {
	      if (value.equalsIgnoreCase(TRUE))
	        result = true;
	      else
	      if (value.equalsIgnoreCase(FALSE))
	        result = false;
	    }
	    return result;
	}
	
	/**
	 * Inverse of isAttributeTrue, always yielding the upper-case TRUE or FALSE constant.
	 */
	public static String getStringValue(boolean value) {
		if (value) { return TRUE; } else { return FALSE; }
	}
	
}

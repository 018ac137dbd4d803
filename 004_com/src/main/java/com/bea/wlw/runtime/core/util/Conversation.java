package com.bea.wlw.runtime.core.util;

/**
 *  This is a generator for conversationID's, 
 *  which are: "[" callbackInstance "]" controlID ":" guid "-gend".  
 */

public class Conversation {

    /**
	 *  Generate a conversationID.
	 *  
	 * @param callbackInstance
	 * @param controlID
	 * @return conversationID
	 */
	public static String generateID(String callbackInstance, String controlID)
	{
	     StringBuffer buf = new StringBuffer();
	     
	     buf.append('[');
	     
	     // A null or empty argument leaves the brackets or the part before ":" empty, as in
	     // "[]:guid-gend".
	     if (null != callbackInstance && callbackInstance.length() > 0)
	     {	         
	         buf.append(callbackInstance);
	     }
	     
	     buf.append(']');
	     
	     if (null != controlID && controlID.length() > 0)
	     {
	         buf.append(controlID);
	     }
	     
	     buf.append(':');
	     
	     // The GUID makes each ID unique; the trailing marker is what isGeneratedID checks for.
	     buf.append(Guid.generateGuid());
	     buf.append(GEND_MARKER);
	     
	     return buf.toString();
	}
	
    /**
     *  Is this a conversationID that was generated?  i.e. has GEND_MARKER
     * @param conversationID
     * @return is generated id
     */
    public static boolean isGeneratedID(String conversationID)
    {
        // Only the suffix is checked, so any string ending in "-gend" counts as generated.
        if (null == conversationID) return false;
        return conversationID.endsWith(GEND_MARKER); 
	}

    /**
     *  Marker appended to the end of generated IDs.
     */
    private static final String GEND_MARKER = "-gend";

}

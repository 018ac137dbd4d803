package com.bea.wlw.runtime.core.dispatcher;

import java.lang.reflect.Method;

/*
This class performs two jobs -
    1. holds a set of constants naming the conversation methods
    2. maintains two Method handles that are used for reflective invocation of those methods
*/

public abstract class JcxConversation 
{
    /**
     * Names starting with this prefix mark the conversation control methods. The names must match
     * the two methods declared below, or the reflective lookup fails.
     */
    public static String JC_METHOD_PREFIX = "___wlw___";
    public static String JC_START_METHOD_NAME = JC_METHOD_PREFIX + "12start34";
    public static String JC_FINISH_METHOD_NAME = JC_METHOD_PREFIX + "12finish34";

    // entry point to start a conversation
    public void ___wlw___12start34(int conversationTTL) {}
    public void ___wlw___12finish34() {}

    public static Method JC_START_METHOD = null;
    public static Method JC_FINISH_METHOD = null;

    static {
	// A failed lookup is only printed, which leaves the Method fields null.
	try {
        JC_START_METHOD = JcxConversation.class.getMethod(JC_START_METHOD_NAME, new Class[] {int.class});
        JC_FINISH_METHOD = JcxConversation.class.getMethod(JC_FINISH_METHOD_NAME, new Class[] {});
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Matches by name prefix only, so any method whose name starts with the prefix counts.
     */
    public static boolean isJcxConversationalMethod(DispMethod m) {
    	return m.getName().startsWith(JC_METHOD_PREFIX);
    }    
}

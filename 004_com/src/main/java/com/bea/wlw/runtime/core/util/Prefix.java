package com.bea.wlw.runtime.core.util;

/**
 * This class holds the namespace prefix values used internally by JWS. 
 */
public final class Prefix {
    /**
     * Literal prefix text; the URIs these prefixes stand for are bound where they are used.
     */
    public static final String COMMON = "common";
    public static final String CONTROL_REF = "jc";
    public static final String CONTROL_DEF = "jcs";
    public static final String WEBSERVICE = "jws";
    public static final String PROCESS = "jpd";
}

/*
 * Holds fixed version and build strings; getVersion joins the three version parts with dots.
 */
package com.bea.ide;

public class Version
{
    public static String getBuild()
    {
        return BUILD;
    }
    
    public static String getVersion()
    {
        // The left operand is a String, so each '.' char is concatenated as text: "8" + '.' + "1"
        // + '.' + "5" gives "8.1.5".
        return MAJOR_VERSION + '.' + MINOR_VERSION + '.' + SERVICE_PACK;
    }
    
    public static void main ( String[] args )
    {
        // Prints the build string, not the dotted version.
        System.out.println( "version: " + getBuild() );
    }
    
    
    public static final String  MAJOR_VERSION = "8";
    
    public static final String  MINOR_VERSION = "1";
    
    public static final String  SERVICE_PACK  = "5";
    
    private static final String BUILD         = "2005.0921.200006";
}

/*
 * Holds the product's name strings and version stamp as compile-time constants, with static
 * getters that return them; each name-plus-version string joins a name and VERSION with a single
 * space.
 */
package com.bea.wlw.runtime.core.util;

public class Version{
  public static final String VERSION = "2005.0921.080021";
   public static final String SHORTNAME = "Workshop";
   public static final String LONGNAME  = "WebLogic Workshop";
   public static final String FULLNAME  = "BEA WebLogic Workshop";
   public static final String LONGNAMEVER  = LONGNAME+" "+VERSION;
   public static final String FULLNAMEVER  = FULLNAME+" "+VERSION;
   
   public static String getVersion(){ return VERSION; }
   public static String getShortName(){ return SHORTNAME; }
   public static String getLongName(){ return LONGNAME; }
   public static String getFullName(){ return FULLNAME;}
   public static String getLongNameVer(){ return LONGNAMEVER; }
   /**
    * Unlike the other getters, this concatenates SHORTNAME and VERSION on every call instead of
    * returning a stored constant.
    */
   public static String getShortNameVer(){ return SHORTNAME+" "+VERSION;}
   
}

/*
 * Describes a loaded JWS file: it creates a JwsDispClass as its primary class and adds the
 * service's test-console pages. Page ids are the base list plus four suffix ids, of which only the
 * overview is added when the test console is disabled. getTestViewPage asks the base class first
 * and otherwise maps an id to a page class loaded by name. Loaded page classes are cached in
 * static fields, so every instance shares them after first use.
 */
package com.bea.wlw.runtime.jws.dispatcher;

import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispUnit;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.Resources;

import java.util.List;
import java.util.Map;

/**
 * A SOAP file with javadoc annotations
 */
public class JwsDispFile
  extends DispFile
{
  public JwsDispFile(LoadContext context, DispUnit dispUnit)
    throws Exception
  {
    super(context, dispUnit);
  }

  /**
   * Every primary class of a JWS file is a JwsDispClass.
   */
  public DispClass createPrimaryDispClass(LoadContext context,
                                   DispFile dispFile,
                                   Class serviceClass,
                                   AnnotatedClassV2 metadata)
  {
    return (DispClass)new JwsDispClass(context, dispFile, serviceClass, metadata);
  }


  public static final String SERVICE_VIEW_OVERVIEW = ".OVERVIEW";
  public static final String SERVICE_VIEW_OPTIONS  = ".OPTIONS";
  public static final String SERVICE_VIEW_TEST     = ".TEST";
  public static final String SERVICE_VIEW_TESTXML  = ".TESTXML";

  /**
   * For example, with the console disabled the result is the base ids plus ".OVERVIEW"; with it
   * enabled, the base ids plus all four.
   */
  public List getTestViewPageIDs()
  {
    List list = super.getTestViewPageIDs();

    list.add(SERVICE_VIEW_OVERVIEW);

    // Only the overview is listed when the test console is disabled
    if (Config.testConsoleDisabled())
      return list;
    
    list.add(SERVICE_VIEW_OPTIONS);
    list.add(SERVICE_VIEW_TEST);
    list.add(SERVICE_VIEW_TESTXML);
    return list;
  }

  /**
   * All four names are added whatever the test console setting, unlike the id list.
   */
  public Map getTestViewPageNames()
  {
    Map map = super.getTestViewPageNames();
    String value;
    
    value = Resources.getString("{SERVICE_VIEW_OVERVIEW}");
    map.put(SERVICE_VIEW_OVERVIEW, value);

    value = Resources.getString("{SERVICE_VIEW_OPTIONS}");
    map.put(SERVICE_VIEW_OPTIONS, value);
    
    value = Resources.getString("{SERVICE_VIEW_TEST}");
    map.put(SERVICE_VIEW_TEST, value);
    
    value = Resources.getString("{SERVICE_VIEW_TESTXML}");
    map.put(SERVICE_VIEW_TESTXML, value);
    
    return map;
  }

  /*
   * Return the class of the JSP to use as the default test view
   */
  public Class getTestViewOverviewPage()
  {
    // Loaded on the first call and then returned from the static cache.
    return (overviewPageClass == null) ? 
      (overviewPageClass = loadClass("com.bea.wlw.runtime.core.dispatcher.__overview")) : 
      overviewPageClass;
  }
  
  /**
   * Return the class of the JSP to use as the specified test view 
   */
  public Class getTestViewPage(String requestedPage)
  {
    // The base class gets first choice; the local mapping applies only when it returns null.
    Class jspClass = super.getTestViewPage(requestedPage);

    if (jspClass == null)
    {
      if (SERVICE_VIEW_TEST.equals(requestedPage))
      {
        jspClass = (testPageClass == null ?
           (testPageClass = loadClass("com.bea.wlw.runtime.core.dispatcher.__test")) :
          testPageClass);
      }
      else if (SERVICE_VIEW_TESTXML.equals(requestedPage))
      {
        jspClass = (testXmlPageClass == null ? 
          (testXmlPageClass = loadClass("com.bea.wlw.runtime.core.dispatcher.__testxml")) : 
          testXmlPageClass);
      }
      else if (SERVICE_VIEW_OPTIONS.equals(requestedPage))
      {
        jspClass = (consolePageClass == null ? 
          (consolePageClass = loadClass("com.bea.wlw.runtime.core.dispatcher.__console")) : 
          consolePageClass);
      }
      else   // default view is the overview page
      {
        // Any other id, including null, falls back to the overview page.
        jspClass = this.getTestViewOverviewPage();
      }
    }
    return jspClass;
  }

  /**
   * These caches are static and unsynchronized, so concurrent first calls may each call loadClass
   * before one result is kept.
   */
  private static Class overviewPageClass = null;
  private static Class testPageClass     = null;
  private static Class testXmlPageClass  = null;
  private static Class consolePageClass  = null;

  private static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A missing page class surfaces as NoClassDefFoundError with the ClassNotFoundException as
      // its cause, so callers get an Error rather than a checked exception.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}

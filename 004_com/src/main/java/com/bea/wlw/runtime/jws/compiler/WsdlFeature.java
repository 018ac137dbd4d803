/*
 * Generates Java source for a service control or a test JWS from a WSDL, and reports problems as
 * diagnostics instead of throwing. Both public create methods call internalCreate and differ only
 * in the class they pass: the service control class or null. internalCreate has TypeUtils.makeJw
 * write into a byte buffer, copies that buffer to the caller's writer, and turns the collected
 * LoadErrors into WsdlDiagnostic objects. The classpath context for each call is built from
 * whatever project setProject last stored.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IDiagnostic;
import com.bea.compiler.IFile;
import com.bea.compiler.IProject;
import com.bea.language.feature.IProjectFeature;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.jws.wsdl.TypeX2JavaImplNew;
import com.bea.xbean.common.XmlEncodingSniffer;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import weblogic.jws.IWsdlFeature;

/**
 * Exposes methods to create service control and test <i>JWS</i>s.
 */
public class WsdlFeature implements IWsdlFeature, IProjectFeature {


  /**
   * The cache is null when the class initializes, so this loads the class once and stores it. The
   * cache is declared later without an initializer, so class initialization does not reset it to
   * null afterward.
   */
  public static Class SERVICE_CONTROL_CLASS =
    (WsdlFeature.serviceControlClassCache == null)
    ? (WsdlFeature.serviceControlClassCache = loadClass("com.bea.control.ServiceControl"))
    : WsdlFeature.serviceControlClassCache;


  /**
   * Stays null until setProject is called, and clone does not copy it.
   */
  private IProject project;


  //--- Methods ----------------------------------------------------------------


  /**
   *  Create a service control using a WSDL file
   * 
   *  @param wsdlReader  WSDL for import
   *  @param wsdlUri     URI for WSDL
   */
  public List createServiceControl(Reader wsdlReader, URI wsdlUri, Writer out, boolean avoidXmlBeans) {
    return internalCreate(wsdlReader, wsdlUri, out, SERVICE_CONTROL_CLASS, avoidXmlBeans);
  }


  /**
   *  Create a test jws file using a WSDL file
   */
  public List createTestJws(Reader wsdlReader, URI wsdlUri, Writer out, boolean avoidXmlBeans) {
    return internalCreate(wsdlReader, wsdlUri, out, null, avoidXmlBeans);
  }

  /**
   *  Determine if the WSDL passed in has XMLBeans artifacts
   */
  public boolean wsdlContainsXmlBeans(Reader wsdlReader, URI wsdlUri) {
    return TypeX2JavaImplNew.wsdlHasXmlBeans(wsdlReader,wsdlUri,null,new ClasspathContext(project));
  }


  private List internalCreate(Reader wsdlReader, URI wsdlUri, Writer out, Class serviceCtrlClass, boolean avoidXmlBeans) {
    LoadErrors errors = new LoadErrors();
    ByteArrayOutputStream os = new ByteArrayOutputStream();

    try {
      // The sniffed reader is handed on with a fixed "UTF-8" encoding label.
      XmlEncodingSniffer sniffer = new XmlEncodingSniffer(wsdlReader, "UTF-8");
      LoadErrors.Source wsdlSource =
        new LoadErrors.Source(sniffer.getReader(), "UTF-8", true);

      // On success the generated bytes sit in os and are decoded as UTF-8 for out. On failure, out
      // receives nothing and one generic error entry is recorded.
      if (com.bea.wlw.runtime.core.dispatcher.TypeUtils.makeJw(
            serviceCtrlClass, null, null,
            "", "", null,
            null, wsdlSource, wsdlUri, os, errors, 
            false, new ClasspathContext(project), avoidXmlBeans)) {
        out.write(os.toString("UTF-8"));
      }
      else {
        LoadErrors.Entry entry = new LoadErrors.Entry(false /* not a warning */);
        entry.setDesc("Unable to create Service Control or Test JWS from WSDL");
        errors.addEntry(entry);
      }
    }
    catch (Exception e) {
      // Any exception, including one thrown while writing to out, becomes a single non-warning
      // entry made of the exception's class name and message.
      LoadErrors.Entry entry = new LoadErrors.Entry(false /* not a warning */);
      entry.setDesc(e.getClass().getName() + ": " + e.getMessage());
      errors.addEntry(entry);
      StringWriter stackTrace = new StringWriter();
      e.printStackTrace(new PrintWriter(stackTrace));
    }

    return processErrors(errors);
  }


  private List processErrors(LoadErrors errors) {
    // Each entry becomes one diagnostic, in entry order. An empty list means the WSDL was
    // converted without warnings or errors.
    List result = new ArrayList(errors.numEntries());
    for (int i = 0; i < errors.numEntries(); i++) {
      result.add(new WsdlDiagnostic(errors.getEntry(i)));
    }
    return result;
  }

  //--- IProjectFeature implementation -----------------------------------------


  public void setProject(IProject p) {
    project = p;
  }


  //--- Object implementation --------------------------------------------------


  public Object clone() {
    // The copy starts with no project, so setProject must be called on it before use.
    return new WsdlFeature();
  }


  //--- Class wrapper ----------------------------------------------------------


  static Class loadClass(final String className) {
    try {
        try {
            return Class.forName(className);
          }
          catch (ClassNotFoundException cnfe) {
            // A missing class is reported as NoClassDefFoundError, with the original exception
            // kept as the cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
          }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The unchecked generic cast lets any Throwable, checked ones included, be thrown from a method
   * that declares none. Callers write "throw rethrow(t)" only to satisfy the compiler.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  static class WsdlDiagnostic
    implements IDiagnostic
  {
    private int type;
    private String description;
    private String prescription;
    private int firstLine;
    private int firstColumn;
    private int lastLine;
    private int lastColumn;


    WsdlDiagnostic(LoadErrors.Entry entry) {
      // 2 marks a warning and 1 marks an error.
      if (entry.isWarning()) type = 2; // warning
      else type = 1; // error
      description = entry.getDescription();
      prescription = entry.getPrescription();
      LoadErrors.Location loc = entry.getLocation();
      if (loc != null) {
        // Negative positions are skipped, so that field stays 0. With no location at all, all four
        // stay 0.
        if (loc.getStartLine() > -1) firstLine = loc.getStartLine();
        if (loc.getStartCol() > -1) firstColumn = loc.getStartCol();
        if (loc.getFinishLine() > -1) lastLine = loc.getFinishLine();
        if (loc.getFinishCol() > -1) lastColumn = loc.getFinishCol();
      }
    }

    public IFile getFile() {
      return null;
    }

    public int getType() {
      return type;
    }

    public String getDescription() {
      return description;
    }

    public String getPrescription() {
      return prescription;
    }

    public int getFirstLine() {
      return firstLine;
    }

    public int getFirstColumn() {
      return firstColumn;
    }

    public int getLastLine() {
      return lastLine;
    }

    public int getLastColumn() {
      return lastColumn;
    }

    public String getCode() {
      return null;
    }
  }
  
  
  /* Cache for the lazily loaded service control class */
  static Class serviceControlClassCache;
    
}

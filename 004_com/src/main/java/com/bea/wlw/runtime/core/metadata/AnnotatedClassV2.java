/*
 * Builds a view of one class's annotations as stored in its class file under the attribute name
 * com.bea.wlw.annotation.v2. The view covers the class itself, its declared fields and methods
 * keyed by simple name, and its public member classes. ensureAnnotatedClass first asks the
 * LoadContext for an existing entry, and builds and registers a new one only on a miss. The
 * constructor needs both the loaded Class, to get member names by reflection, and the raw class
 * bytes read through the same loader, to get the attributes. listToMap decodes the first byte
 * array of each attribute into an AnnotationMap; all state is set in the constructor, and the
 * getters, toString and debugDump only read it.
 */
package com.bea.wlw.runtime.core.metadata;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OptionalDataException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

/**
 * Represents a Class and its Annotations
 */

public class AnnotatedClassV2 {

  /**
   * One logger is shared by every instance, and each error or debug message is built only after
   * its level check passes.
   */
  private static final Logger _log = new InternalLogger(
      "com.bea.wlw.runtime.core.metadata.AnnotatedClassV2");

  private String _className;
  private Class _clazz;
  private AnnotationMap _classAnnotations;
  /**
   * Has an entry only for declared fields whose attribute list came back non-null, and that
   * entry's value is null when the list was empty.
   */
  private HashMap _fieldAnnotations; // fieldName -> AnnotationMap
  /**
   * Keyed by simple method name, so overloaded methods share one key and the last one processed
   * sets the entry.
   */
  private HashMap _methodAnnotations; // methodName -> AnnotationMap
  /**
   * Keyed by binary name such as Outer$Inner; these nested instances are held here only and are
   * not registered in the LoadContext.
   */
  private HashMap _innerClasses; // className -> AnnotatedClassV2

  /**
   * Returns the cached instance, or builds and registers a new one. On ClassNotFoundException or
   * IOException it logs and returns null, and on NoClassDefFoundError it rethrows.
   */
  public static AnnotatedClassV2 ensureAnnotatedClass(LoadContext context, String className) {
	AnnotatedClassV2 ac = context.getAnnotatedClass(className);
	if (ac == null) {
	  try {
		// Registration happens only after construction succeeds, so a failed class leaves no entry
		// and the next call tries again.
		ac = new AnnotatedClassV2(className, context.getClassLoader());
		context.addAnnotatedClass(ac);
	  } catch (ClassNotFoundException e) {
		if (_log.isErrorEnabled()) {
          String __msg = Wiki.wikiToPlainText(MessageFormat.format("Class={0} not found using cl={1}",
                  new Object[] { className, context.getClassLoader() }));
          _log.error(__msg);
		}
	  } catch (IOException e) {
		if (_log.isErrorEnabled()) {
          String __msg = Wiki.wikiToPlainText(MessageFormat.format("IOException loading class={0}",
                  new Object[] { className }));
          _log.error(__msg, e);
		}
	  } catch (NoClassDefFoundError ncdf) {
		if (_log.isErrorEnabled()) {
          String __msg = Wiki.wikiToPlainText(MessageFormat.format("NoClassDefFoundError processing class={0}, msg={1}",
                  new Object[] { className, ncdf.getMessage() }));
          _log.error(__msg);
		}
		// The banner goes to standard output in addition to the log. The error is then rethrown so
		// the caller does not receive null for this case.
		System.out.println("**************************************");
		System.out.println("**************************************");
		System.out.println("**************************************");
		System.out.println("**************************************");
		System.out.println("NoClassDefFoundError processing class=" + className);
		System.out.println("Msg=" + ncdf.getMessage());
		System.out.println("");
		System.out.println("Help us debug this by doing the following:");
		System.out.println("1) Open a RADAR bug");
		System.out.println("2) Note in the bug description the domain, application,");
		System.out.println("   webapp and file you were attempting to run.");
		System.out.println("3) JAR or ZIP up the domain directory, and include" +
						   " it in the bug's fileshare.");
		System.out.println("**************************************");
		System.out.println("**************************************");
		System.out.println("**************************************");
		System.out.println("**************************************");
		throw ncdf;
	  }
	}
	return ac;
  }

  /**
   * Constructor
   * 
   * Given a fully-qualified class name, create an AnnotatedClassV2 object,
   * resolving the class and reading its class file through 'cl'.
   * 
   * Why do we require the class to be loaded during AnnotatedClassV2 creation?
   * Because as we read the annotations from the class file we will want Java
   * reflection access to the actual class, i.e. methods, fields, etc.
   */
  protected AnnotatedClassV2(String className, ClassLoader cl)
      throws ClassNotFoundException, IOException, OptionalDataException {

    _className = className;
    // Both the call to Class.forName() and the call to ClassEditor
    // are necessary, since to construct AnnotatedClassVXX we need to
    // both do reflection on the class object (w/ field & method names)
    // as well as reading the actual class file (for the annotations.)
    _clazz = Class.forName(className, false, cl);

    ClassEditor classEditor = null;
    InputStream classStream = null;
    try {
      // The resource path comes from the class name, for example com.x.Foo becomes com/x/Foo.class
      // and com.x.Outer$Inner becomes com/x/Outer$Inner.class.
      classStream = cl.getResourceAsStream(className.replace('.', '/') + ".class");
      if (classStream == null) {
        throw new IOException("Unable to load class=" + className
            + " as a resource.  _clazz=" + _clazz);
      }
      classEditor = new ClassEditor(classStream);
    } finally {
      // The stream is closed in finally, even when ClassEditor throws, so every later attribute
      // lookup uses only what ClassEditor read here.
      if (classStream != null) {
        classStream.close();
      }
    }
    List list = null;

    // Load the class annotations.
    list = classEditor.getClassAttribute("com.bea.wlw.annotation.v2");
    // listToMap returns null for an empty attribute list, so getClassAnnotationsV2 can return
    // null.
    _classAnnotations = listToMap(list);

    // Load the field & method annotations.
    _fieldAnnotations = new HashMap();
    _methodAnnotations = new HashMap();
    Field f[] = _clazz.getDeclaredFields();
    int i;
    for (i = 0; i < f.length; i++) {
      String fn = f[i].getName();
      list = classEditor.getFieldAttribute(fn, "com.bea.wlw.annotation.v2");
      if (list != null) {
        _fieldAnnotations.put(fn, listToMap(list));
      }
    }
    Method m[] = _clazz.getDeclaredMethods();
    for (i = 0; i < m.length; i++) {
      String mn = m[i].getName();
      list = classEditor.getMethodAttribute(mn, "com.bea.wlw.annotation.v2");
      if (list != null) {
        _methodAnnotations.put(mn, listToMap(list));
      }
    }

    // For each inner class create an AnnotatedClassV2, via recursive call
    _innerClasses = new HashMap();
    // getClasses returns public member classes and interfaces, inherited ones included. Each one
    // recursively reads its own class file through the same loader, so any failure there fails
    // this whole constructor.
    Class ic[] = _clazz.getClasses();
    for (i = 0; i < ic.length; i++) {
      String icn = ic[i].getName();
      AnnotatedClassV2 aic = new AnnotatedClassV2(icn, cl);
      _innerClasses.put(icn, aic);
    }

  }

  public String getClassName() {
    return _className;
  }

  public AnnotationMap getClassAnnotationsV2() {
    return _classAnnotations;
  }

  /**
   * Returns null both for an unknown name and for a field that carried no attribute.
   */
  public AnnotationMap getFieldAnnotationsV2(String fieldName) {
    return (AnnotationMap) _fieldAnnotations.get(fieldName);
  }

  public AnnotationMap getMethodAnnotationsV2(String methodName) {
    return (AnnotationMap) _methodAnnotations.get(methodName);
  }

  public AnnotatedClassV2 getInnerClass(String className) {
    return (AnnotatedClassV2) _innerClasses.get(className);
  }

  public String toString() {
    StringWriter sw = new StringWriter();
    AnnotationMap am = null;
    String mn = null;
    String fn = null;

    sw.write(_className);
    sw.write("\n --ClassAnnotations:\n");
    sw.write(_classAnnotations != null ? _classAnnotations.toString() : "");

    sw.write("\n --Method Annotations:\n");
    // Walks members in reflection order and prints only those that have a map.
    Method m[] = _clazz.getDeclaredMethods();
    for (int i = 0; i < m.length; i++) {
      mn = m[i].getName();
      am = (AnnotationMap) _methodAnnotations.get(mn);
      if (am != null) {
        sw.write("[" + mn + "]:\n" + am.toString() + "\n");
      }
    }

    sw.write("\n --Field Annotations:\n");
    Field f[] = _clazz.getDeclaredFields();
    for (int i = 0; i < f.length; i++) {
      fn = f[i].getName();
      am = (AnnotationMap) _fieldAnnotations.get(fn);
      if (am != null) {
        sw.write("[" + fn + "]:\n "+ am.toString() + "\n");
      }
    }

    return sw.toString();
  }

  public void debugDump() {
    AnnotationMap am = null;
    String mn = null;
    String fn = null;

    if (_log.isDebugEnabled()) {
      String __msg = Wiki.wikiToPlainText(MessageFormat.format("AnnotatedClass={0}",
          new Object[] { _className }));
      _log.debug(__msg);
    }
  
    if (_log.isDebugEnabled()) {
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(". Class Annotations:",
          new Object[] {} ));
      _log.debug(__msg);
    }
    if ( _classAnnotations != null ) {
        _classAnnotations.debugDump();
    }

    if (_log.isDebugEnabled()) {
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(". Methods:",
          new Object[] {} ));
      _log.debug(__msg);
    }
    Method m[] = _clazz.getDeclaredMethods();
    for (int i = 0; i < m.length; i++) {
      mn = m[i].getName();
      if (_log.isDebugEnabled()) {
        String __msg = Wiki.wikiToPlainText(MessageFormat.format(".   [{0}]:",
            new Object[] { mn }));
        _log.debug(__msg);
      }
      am = (AnnotationMap) _methodAnnotations.get(mn);
      if (am != null ) {
        am.debugDump();
      }
    }

    if (_log.isDebugEnabled()) {
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(". Fields:",
          new Object[] {} ));
      _log.debug(__msg);
    }
    Field f[] = _clazz.getDeclaredFields();
    for (int i = 0; i < f.length; i++) {
      fn = f[i].getName();
      if (_log.isDebugEnabled()) {
        String __msg = Wiki.wikiToPlainText(MessageFormat.format(".   [{0}]:",
            new Object[] { fn }));
        _log.debug(__msg);
      }
      am = (AnnotationMap) _fieldAnnotations.get(fn);
      if ( am != null ) {
        am.debugDump();
      }
    }

    AnnotatedClassV2 ac = null;
    String cn = null;
    Class c[] = _clazz.getClasses();
    // The heading is logged only when member classes exist, and each nested instance then dumps
    // itself recursively.
    if ( c.length > 0 && _log.isDebugEnabled() ) {
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(". Inner classes/intfs:",
          new Object[] {} ));
      _log.debug(__msg);
    }
    for (int i = 0; i < c.length; i++) {
      cn = c[i].getName();
      ac = (AnnotatedClassV2) _innerClasses.get(cn);
      if ( ac != null ) {
        ac.debugDump();
      }
    }
  }

  /**
   * Decodes only the first byte array in the list, so with two entries the second is ignored, and
   * an empty list gives null.
   */
  private AnnotationMap listToMap(List list)
      throws ClassNotFoundException, IOException, OptionalDataException {

    AnnotationMap am = null;
    if (!list.isEmpty()) {
      byte[] bytes = (byte[]) list.get(0);
      am = new AnnotationMap(ClassFileAnnotation.fromByteArray(bytes));
    }
    return am;
  }

}

/*
 * Groups decoded annotations by annotation name, keeping every occurrence in a list in the order
 * the ClassFileAnnotation array supplied them. Lookups return either the first occurrence or the
 * whole list, and getAnnotations exposes the grouping read-only. toString and debugDump walk the
 * names and let Annotation render each entry.
 */
package com.bea.wlw.runtime.core.metadata;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents a set of Annotations on a Class. Provides convenience methods for
 * querying the keys of the annotation map.
 */

public class AnnotationMap { 

  private static final Logger _log = new InternalLogger(
      "com.bea.wlw.runtime.core.metadata.AnnotationMap");

  /**
   * Each value is a List of Annotation that holds at least one element, because a list is created
   * only when an element is about to be added.
   */
  private HashMap _annotations = new HashMap();

  public AnnotationMap() {
  }

  public AnnotationMap(ClassFileAnnotation cfa[]) {
    for (int i = 0; i < cfa.length; i++) {
      // For example, names [A, B, A] give A mapped to the first and third annotations and B mapped
      // to the second.
      List list = (List)_annotations.get(cfa[i].getName());
      if (list == null) {
        list = new ArrayList();
        _annotations.put(cfa[i].getName(), list);
      }
      list.add(new Annotation(cfa[i]));
    }
  }

  public boolean hasAnnotation(String annotationName) {
    return (_annotations.containsKey(annotationName));
  }

  /**
   * Returns the first occurrence, or null when the name is absent; get(0) always finds an element
   * because stored lists are never empty.
   */
  public Annotation getAnnotation(String annotationName) {
    List list = (List)_annotations.get(annotationName);
    if (list == null) {
      return null;
    }
    return (Annotation)list.get(0);
  }

  /**
   * Returns the stored list itself, not a copy, or null when the name is absent.
   */
  public List getAnnotationList(String annotationName) {
    return (List)_annotations.get(annotationName);
  }

  public String toString() {
    StringWriter sw = new StringWriter();
    // Names are copied from the key set, so the output order follows HashMap iteration.
    ArrayList names = new ArrayList();
    Set s = _annotations.keySet();
    Iterator iter = s.iterator();
    while (iter.hasNext()) {
      names.add((String)iter.next());
    }
    for (int i = 0; i < names.size(); i++) {
      sw.write(names.get(i) + ":\n");
      List l = (List)_annotations.get(names.get(i));
      Iterator iter2 = l.iterator();
      while (iter2.hasNext()) {
        sw.write("\t"+((Annotation)iter2.next()).toString()+"\n");
      }
      sw.write("\n");
    }
    return sw.toString();
  }

  public void debugDump() {
    ArrayList names = new ArrayList();
    Set s = _annotations.keySet();
    Iterator iter = s.iterator();
    while (iter.hasNext()) {
      names.add((String)iter.next());
    }
    for (int i = 0; i < names.size(); i++) {
      if (_log.isDebugEnabled()) {
        String __msg = Wiki.wikiToPlainText(MessageFormat.format(".     {0}:",
            new Object[] { (String)names.get(i) }));
        _log.debug(__msg);
      }
      List l = (List)_annotations.get(names.get(i));
      Iterator iter2 = l.iterator();
      while (iter2.hasNext()) {
        ((Annotation)iter2.next()).debugDump();
      }
    }
  }

  /**
   * Only the map is wrapped read-only; the lists inside are the same list objects this instance
   * holds.
   */
  public Map getAnnotations() {
    return Collections.unmodifiableMap(_annotations);
  }
  
}

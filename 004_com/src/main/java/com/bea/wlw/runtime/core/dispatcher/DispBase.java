package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;

/**
 *
 * DispBase is a base class for the dispatcher. It holds the
 * AnnotationMap object, which contains a user's annotations.
 *
 */

public class DispBase {

  private AnnotationMap _annotationMap;

  /**
   * DispBase - constructor
   * @param am AnnotationMap
   */
  public DispBase(AnnotationMap am) {
    _annotationMap = am;
  }

  /**
   * DispBase - constructor
   */
  public DispBase() {
    // With no map, getTag and getDoc always return null.
    this(null);
  }

  /***
   *
   *  getTag - retrieves the specified tag
   *
   *  @param tagName - name of tag
   *  @return DispTag object, or null if there is no such tag
   *
   */
  public DispTag getTag(String tagName) {
    // A null map means no tags. Each call builds a new DispTag, so the returned objects are not
    // shared.
    if (_annotationMap != null && _annotationMap.hasAnnotation(tagName)) {
      return new DispTag(tagName, _annotationMap.getAnnotation(tagName));
    } else {
      return null;
    }
  }

/***
 *
 * getDoc - retrieves the javadoc contents
 *
 * @return null if there is no javadoc annotation
 *         String containing the javadoc contents
 *
 */
  public String getDoc() {
    if(_annotationMap != null) {
      // Javadoc lives under annotation "core_javadoc", attribute "core_javadoc_contents". The
      // result is null if either is absent.
      Annotation an = _annotationMap.getAnnotation("core_javadoc");
      if(an != null) {
        return an.getAttribute("core_javadoc_contents");
      }
    }
    return null;
  }

  public AnnotationMap getAnnotationMap() {
    return _annotationMap;
  }
}

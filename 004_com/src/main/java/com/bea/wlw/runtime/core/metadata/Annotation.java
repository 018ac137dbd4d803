/*
 * Wraps one decoded class-file annotation as a map from attribute name to value, copied once in
 * the constructor from the parallel name and value arrays of ClassFileAnnotation. The getters
 * convert values on read: getAttribute turns them into text, getAttributeInt parses them, and
 * getAttributeArray takes either a List or a space-separated String. toString and debugDump render
 * the pairs for logging.
 */
package com.bea.wlw.runtime.core.metadata;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Represents a single annotation on a Class. Provides convenience accessors
 * into the key/value pairs of that annotation.
 */

public class Annotation {

  private static final Logger _log = new InternalLogger(
      "com.bea.wlw.runtime.core.metadata.Annotation");

  /**
   * Names are unique keys, so if a name repeats, the later value replaces the earlier one.
   */
  private HashMap _attrs = new HashMap();

  public Annotation(ClassFileAnnotation cfa) {
    String attrNames[] = cfa.getAttributeNames();
    Object attrValues[] = cfa.getAttributeValues();
    // Values are read by the same index as names, so the value array must be at least as long as
    // the name array. Null or empty names give an annotation with no attributes.
    if (attrNames != null && attrNames.length > 0) {
      for (int i = 0; i < attrNames.length; i++) {
        _attrs.put(attrNames[i], attrValues[i]);
      }
    }
  }

  public boolean hasAttribute(String attrName) {
    return _attrs.containsKey(attrName);
  }

  /**
   * Returns null when the attribute is absent or null. A non-String value is turned into text with
   * toString, and an error is logged only when its class is outside java.* packages, so an Integer
   * 5 gives "5" with no log.
   */
  public String getAttribute(String attrName) {
    String s = null;
    Object value = _attrs.get(attrName);
    if (value == null) {
      return null;
    } else if (value instanceof String) {
      s = (String) value;
    } else {
      String cname = value.getClass().getName();
      if (!cname.startsWith("java.")) {
    	if (_log.isErrorEnabled()) {
          String __msg = Wiki.wikiToPlainText(MessageFormat.format("attr={0} has a value of an unexpected non-JDK type={1}",
              new Object[] { attrName, cname }));
          _log.error(__msg);
    	}
      }
      s = value.toString();
    }
    return s;
  }

  public int getAttributeInt(String attrName) {
    // The value must be a String holding a decimal int, for example "42" gives 42. A missing
    // attribute makes parseInt fail with NumberFormatException.
    return Integer.parseInt((String) _attrs.get(attrName));
  }

  /**
   * A String value "a  b c" gives {"a","b","c"} because StringTokenizer skips empty tokens. List
   * elements must be Strings, and any other value type gives an empty array.
   */
  public String[] getAttributeArray(String attrName) {
    Object value = _attrs.get(attrName);
    if (value == null) {
      return new String[0];
    } else if (value instanceof List) {
      List list = (List) value;
      String ret[] = new String[list.size()];
      for (int i = 0; i < list.size(); i++) {
        ret[i] = (String) list.get(i);
      }
      return ret;
    } else if (value instanceof String) {
      StringTokenizer st = new StringTokenizer((String) value, " ");
      int nTokens = st.countTokens();
      String ret[] = new String[nTokens];
      for (int i = 0; i < nTokens; i++) {
        ret[i] = st.nextToken();
      }
      return ret;
    } else {
      return new String[0];
    }
  }

  public Object getAttributeObject(String attrName) {
    return _attrs.get(attrName);
  }

  /**
   * The order follows HashMap iteration, not the order the attributes were declared.
   */
  public String[] getAttributeNames() {
    return (String[]) _attrs.keySet().toArray(new String[0]);
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    String names[] = getAttributeNames();
    for (int i = 0; i < names.length; i++) {
      Object v = getAttributeObject(names[i]);
      if (v instanceof String) {
        sb.append(names[i] + "=" + (String) v + " ");
      } else {
        // Non-String values are shown as a placeholder, and each pair ends with a space.
        sb.append(names[i] + "=<object> ");
      }
    }
    return sb.toString();
  }

  public void debugDump() {
    String me = toString();
    if (_log.isDebugEnabled()) {
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(".       {0}",
          new Object[] { me }));
      _log.debug(__msg);
    }
  }

}

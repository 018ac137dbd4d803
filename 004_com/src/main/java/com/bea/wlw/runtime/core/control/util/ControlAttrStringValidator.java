/*
 * Checks a String-typed control attribute at compile time. An empty value is rejected. When the
 * value names a method argument in braces, that argument must exist and must be a String or a type
 * that extends or implements it. The three supported-type arrays are handed to the inherited
 * isSupportedArgType, and each check returns a one-element Issue array, or null when the value
 * passes.
 */
package com.bea.wlw.runtime.core.control.util;

import com.bea.compiler.info.IName;
import com.bea.compiler.info.IType;
import com.bea.control.Issue;
import com.bea.language.info.LangInfoFactory;

import java.util.Map;

public class ControlAttrStringValidator extends ControlAttributeArgumentValidator {

  /**
   * Empty, so an argument of any primitive type fails the check, e.g. "{id}" where id is an int.
   */
  public static final int[] supportedPrimitiveTypes = {};

  public static final IName[] supportedReferenceTypes = { LangInfoFactory.get().createName(
      "java.lang.String") };

  /**
   * Read at the same index as supportedReferenceTypes by the base class, so the two arrays must
   * stay in step.
   */
  public static final String[] supportedTypes = { "Ljava/lang/String;" };

  static class StringArgumentIssue implements Issue {
    public boolean isError() {
      return true;
    }

    public String getDescription() {
      return "Illegal method argument type for attribute with type String";
    }

    public String getPrescription() {
      return "Supported method argument type for String attribute are: String";
    }
  }

  static class EmptyStringIssue implements Issue 
  {
    public boolean isError() {
      return true;
    }

    public String getDescription() {
      return "Attribute value is empty string";
    }

    public String getPrescription() {
      return "Specify non empty string as the attribute value";
    }

  }

  public Issue[] validateDuringCompile(String attr_type, String attr_value, Map cx) {
    // Tested before the brace check, so "" is reported as empty rather than passing as a plain
    // value; attr_value must be non-null.
    if (attr_value.length() == 0) {
      return new Issue[] { new EmptyStringIssue() };
    }
    
    if (isParameterized(attr_value)) {
      IType type = getArgumentType(getRealAttributeValue(attr_value));
      if (type == null) {
        return new Issue[] { new AttributeArgumentIssue() };
      } else {
        if (!isSupportedArgType(type, supportedPrimitiveTypes, supportedTypes, supportedReferenceTypes)) {
          return new Issue[] { new StringArgumentIssue() };
        }
      }
    }
    return null;
  }

  public Issue[] validateDuringEdit(String attr_type, String attr_value) {
    return null;
  }
}

/*
 * Resolves attribute values of the form {name} against the arguments of the method that
 * JavaContext reports as current, and reports an issue when no argument has that name. Subclasses
 * reuse isParameterized, getRealAttributeValue and getArgumentType, and pass their own lists of
 * allowed primitive codes, type signatures and type names to isSupportedArgType. Values without
 * surrounding braces are not checked, and edit-time validation reports nothing.
 */
package com.bea.wlw.runtime.core.control.util;

import com.bea.compiler.info.IArgument;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.control.Issue;
import com.bea.control.ValidateAttribute;
import com.bea.language.java.JavaContext;

import java.util.Iterator;
import java.util.Map;

public class ControlAttributeArgumentValidator implements ValidateAttribute {
  public static final char LEFT_CURLY_BRACES = '{';

  public static final char RIGHT_CURLY_BRACES = '}';

  public static class AttributeArgumentIssue implements Issue {
    public boolean isError() {
      return true;
    }

    public String getDescription() {
      return "Parameterized attribute value does not match any method argument name";
    }

    public String getPrescription() {
      return "Parameterized attribute value should match one of the method argument name";
    }
  }

  /**
   * A value needs at least two characters and a brace at each end: "{a}" and "{}" qualify, "{" and
   * "a}" do not.
   */
  public boolean isParameterized(String str) {
    if ((str.length() > 1) && (str.charAt(0) == LEFT_CURLY_BRACES) &&
        (str.charAt(str.length() - 1) == RIGHT_CURLY_BRACES)) {
      return true;
    }

    return false;
  }

  /**
   * Drops the first and last character, so "{count}" gives "count"; call it only after
   * isParameterized returned true.
   */
  public String getRealAttributeValue(String str) {
    return str.substring(1, str.length() - 1);
  }

  /**
   * Returns null when the current entity is not a method or no argument has exactly this name; the
   * first matching argument wins.
   */
  public IType getArgumentType(String argName) {
    IType type = null;
    IDeclaredEntity e = JavaContext.get().getEntity();
    if (e.isMethod()) {
      IMethod method = (IMethod) e;
      for (Iterator iter = method.getArguments(); iter.hasNext();) {
        IArgument arg = (IArgument) iter.next();
        if (arg.getName().equals(argName)) {
          type = arg.getType();
          break;
        }
      }
    }
    return type;
  }

  private boolean isSupportedPrimitiveType(IType type, int[] supported) {
    boolean supportedType = false;

    for (int i = 0; i < supported.length; i++) {
      if (type.getTypeCode() == supported[i]) {
        supportedType = true;
        break;
      }
    }

    return supportedType;
  }

  /**
   * supportedSigs and supported are read at the same index, so supportedSigs needs at least as
   * many entries as supported; a type passes on an exact signature match or when it implements or
   * extends the named type.
   */
  private boolean isSupportedReferenceType(IType type, String[] supportedSigs, IName[] supported) {
    boolean supportedType = false;
    // Reached only for non-primitive types from isSupportedArgType, which are taken to be
    // reference types.
    IReferenceType ref_type = (IReferenceType) type;
    for (int i = 0; i < supported.length; i++) {
      if (ref_type.getSignature().equals(supportedSigs[i])) {
        supportedType = true;
        break;
      }
      if (ref_type.isImplementorOf(supported[i]) || ref_type.isSubclassOf(supported[i])) {
        supportedType = true;
        break;
      }
    }

    return supportedType;
  }

  protected boolean isSupportedArgType(IType type, int[] supportedPrimitiveTypes,
      String[] supportedSigs, IName[] supportedReferenceTypes) {
    boolean supportedType = false;
    if (type.isPrimitiveType()) {
      supportedType = isSupportedPrimitiveType(type, supportedPrimitiveTypes);
    } else {
      supportedType = isSupportedReferenceType(type, supportedSigs, supportedReferenceTypes);
    }

    return supportedType;
  }

  /**
   * attr_value must be non-null; a null result means no issues were found.
   */
  public Issue[] validateDuringCompile(String attr_type, String attr_value, Map cx) {
    if (isParameterized(attr_value)) {
      IType type = getArgumentType(getRealAttributeValue(attr_value));
      if (type == null) 
        return new Issue[] { new AttributeArgumentIssue() };
    }
    return null;
  }

  public Issue[] validateDuringEdit(String attr_type, String attr_value) {
    return null;
  }
}

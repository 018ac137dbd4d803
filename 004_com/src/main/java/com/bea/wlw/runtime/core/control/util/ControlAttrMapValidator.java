/*
 * Validates a Map control attribute at compile time. Unlike the other validators, it has no
 * literal form: every value is looked up as a method argument, after getRealAttributeValue is
 * applied when the value is parameterized. The argument's type must then be one the Map lists
 * accept.
 */
package com.bea.wlw.runtime.core.control.util;

import com.bea.compiler.info.IName;
import com.bea.compiler.info.IType;
import com.bea.control.Issue;
import com.bea.language.info.LangInfoFactory;

import java.util.Map;

public class ControlAttrMapValidator extends ControlAttributeArgumentValidator {
    /**
     * This list is empty, so no primitive type code is offered for matching.
     */
    public static final int[] supportedPrimitiveTypes = new int[]{};
    public static final IName[] supportedReferenceTypes = new IName[]{
            LangInfoFactory.get().createName("java.util.Map")};
    public static final String[] supportedTypes = new String[]{"Ljava/util/Map;"};

    static class MapArgumentIssue implements Issue {
        public boolean isError() {
            return true;
        }

        public String getDescription() {
            return "Illegal method argument type for attribute with type Map";
        }

        public String getPrescription() {
            return "Supported method argument type for Map attribute are types that can be casted to Map";
        }
    }

    public Issue[] validateDuringCompile(String attributeType, String value, Map context) {
        // An unparameterized value is used unchanged as the argument name passed to
        // getArgumentType.
        String realAttrVal = value;

        if (this.isParameterized(value)) {
            realAttrVal = this.getRealAttributeValue(value);
        }

        IType argType = this.getArgumentType(realAttrVal);
        // A value that names no resolvable argument, parameterized or not, yields an
        // AttributeArgumentIssue.
        if (argType == null) {
            Issue[] issues = new Issue[1];
            issues[0] = new AttributeArgumentIssue();
            return issues;
        }

        if (!this.isSupportedArgType(argType, supportedPrimitiveTypes, supportedTypes,
                supportedReferenceTypes)) {
            Issue[] issues = new Issue[1];
            issues[0] = new MapArgumentIssue();
            return issues;
        }
        return null; // no problem
    }

    public Issue[] validateDuringEdit(String attributeType, String value) {
        return null; // no check here
    }
}

/*
 * Checks a boolean control attribute at compile time. A parameterized value must name a method
 * argument whose type the three supported lists accept, and a literal value must read true or
 * false. A failing check returns a one-element array holding one issue, so only the first problem
 * found is reported; null means the value passed.
 */
package com.bea.wlw.runtime.core.control.util;

import com.bea.compiler.info.IName;
import com.bea.compiler.info.IType;
import com.bea.control.Issue;
import com.bea.language.info.LangInfoFactory;

import java.util.Map;

public class ControlAttrBooleanValidator extends ControlAttributeArgumentValidator {
    // supported primitive type codes
    public static final int[] supportedPrimitiveTypes = new int[]{0};
    public static final IName[] supportedReferenceTypes = new IName[]{
            LangInfoFactory.get().createName("java.lang.String"),
            LangInfoFactory.get().createName("java.lang.Boolean")};
    /**
     * These descriptor-form names match the two classes in supportedReferenceTypes, and both forms
     * are passed to isSupportedArgType together, so keep the two arrays in step.
     */
    public static final String[] supportedTypes = new String[]{"Ljava/lang/String;", "Ljava/lang/Boolean;"};
    public static final String TRUE = "true";
    public static final String FALSE = "false";

    static class BooleanIssue implements Issue {
        public boolean isError() {
            return true;
        }

        public String getDescription() {
            return "Illegal boolean attribute value";
        }

        public String getPrescription() {
            return "Boolean attribute value should either true or false";
        }
    }

    static class BooleanArgumentIssue implements Issue {
        public boolean isError() {
            return true;
        }

        public String getDescription() {
            return "Illegal method argument type for boolean attribute";
        }

        public String getPrescription() {
            return "Supported method argument type for boolean attribute are: boolean, Boolean, String";
        }
    }

    public Issue[] validateDuringCompile(String attributeType, String value, Map context) {
        if (this.isParameterized(value)) {
            IType argType = this.getArgumentType(this.getRealAttributeValue(value));
            // A null type means the argument named in the value could not be resolved, so the type
            // check below is skipped and AttributeArgumentIssue is reported instead.
            if (argType == null) {
                Issue[] issues = new Issue[1];
                issues[0] = new AttributeArgumentIssue();
                return issues;
            }

            if (!this.isSupportedArgType(argType, supportedPrimitiveTypes, supportedTypes,
                    supportedReferenceTypes)) {
                Issue[] issues = new Issue[1];
                issues[0] = new BooleanArgumentIssue();
                return issues;
            }
        } else {
            // Case is ignored, so "TRUE" and "False" pass, while "yes", "1" or " true" with a
            // space yield a BooleanIssue.
            if (!value.equalsIgnoreCase(TRUE) && !value.equalsIgnoreCase(FALSE)) {
                Issue[] issues = new Issue[1];
                issues[0] = new BooleanIssue();
                return issues;
            }
        }
        return null; // no problem
    }

    /**
     * Editing does no validation, so every value passes until compile time.
     */
    public Issue[] validateDuringEdit(String attributeType, String value) {
        return null; // no check here
    }
}

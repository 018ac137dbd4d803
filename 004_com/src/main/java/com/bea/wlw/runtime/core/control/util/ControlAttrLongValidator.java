/*
 * Validates a long control attribute at compile time. A parameterized value must name a method
 * argument of a supported type, and a literal value must parse as a Java long. As in the other
 * validators, the first failing check returns a one-element issue array, and null means the value
 * passed.
 */
package com.bea.wlw.runtime.core.control.util;

import com.bea.compiler.info.IName;
import com.bea.compiler.info.IType;
import com.bea.control.Issue;
import com.bea.language.info.LangInfoFactory;

import java.util.Map;

public class ControlAttrLongValidator extends ControlAttributeArgumentValidator {
    // supported primitive type codes
    public static final int[] supportedPrimitiveTypes = new int[]{4};
    public static final IName[] supportedReferenceTypes = new IName[]{
            LangInfoFactory.get().createName("java.lang.Long"),
            LangInfoFactory.get().createName("java.lang.String")};
    /**
     * Kept in step with supportedReferenceTypes, listing Long and String in descriptor form; both
     * arrays reach isSupportedArgType together.
     */
    public static final String[] supportedTypes = new String[]{
            "Ljava/lang/Long;", "Ljava/lang/String;"};

    static class LongIssue implements Issue {
        public boolean isError() {
            return true;
        }

        public String getDescription() {
            return "Illegal value type for attribute with type long";
        }

        public String getPrescription() {
            return "long attribute value should be an long integer value";
        }
    }

    static class LongArgumentIssue implements Issue {
        public boolean isError() {
            return true;
        }

        public String getDescription() {
            return "Illegal method argument type for attribute with type long";
        }

        public String getPrescription() {
            return "Supported method argument type for long attribute are: long, Long, String";
        }
    }

    public Issue[] validateDuringCompile(String attributeType, String value, Map context) {
        if (this.isParameterized(value)) {
            IType argType = this.getArgumentType(this.getRealAttributeValue(value));
            // An argument that cannot be resolved ends validation here with an
            // AttributeArgumentIssue, not a LongArgumentIssue.
            if (argType == null) {
                Issue[] issues = new Issue[1];
                issues[0] = new AttributeArgumentIssue();
                return issues;
            }

            if (!this.isSupportedArgType(argType, supportedPrimitiveTypes, supportedTypes,
                    supportedReferenceTypes)) {
                Issue[] issues = new Issue[1];
                issues[0] = new LongArgumentIssue();
                return issues;
            }
        } else {
            try {
                // The literal range is wider than the int validator's: "2147483648" passes here.
                // "9223372036854775808", one past the long maximum, and "10L" with a suffix both
                // fail with a LongIssue.
                Long.parseLong(value);
            } catch (NumberFormatException ex) {
                Issue[] issues = new Issue[1];
                issues[0] = new LongIssue();
                return issues;
            }
        }
        return null; // no problem
    }

    /**
     * No checks happen while editing; every value is accepted.
     */
    public Issue[] validateDuringEdit(String attributeType, String value) {
        return null; // no check here
    }
}

/*
 * Validates an int control attribute at compile time. A parameterized value is resolved to a
 * method argument, and that argument's type is matched against the supported lists; a literal
 * value must parse as a Java int. The first failing check returns a one-element issue array, and
 * null signals success.
 */
package com.bea.wlw.runtime.core.control.util;

import com.bea.compiler.info.IName;
import com.bea.compiler.info.IType;
import com.bea.control.Issue;
import com.bea.language.info.LangInfoFactory;

import java.util.Map;

public class ControlAttrIntValidator extends ControlAttributeArgumentValidator {
    // supported primitive type codes
    public static final int[] supportedPrimitiveTypes = new int[]{
            4, 3, 2};
    /**
     * Reference names and descriptors list the same four classes in the same order; keep both
     * arrays in step, since both are passed to isSupportedArgType.
     */
    public static final IName[] supportedReferenceTypes = new IName[]{
            LangInfoFactory.get().createName("java.lang.Long"),
            LangInfoFactory.get().createName("java.lang.Integer"),
            LangInfoFactory.get().createName("java.lang.Short"),
            LangInfoFactory.get().createName("java.lang.String")};

    public static final String[] supportedTypes = new String[]{
            "Ljava/lang/Long;", "Ljava/lang/Integer;",
            "Ljava/lang/Short;", "Ljava/lang/String;"};

    static class IntIssue implements Issue {
        public boolean isError() {
            return true;
        }

        public String getDescription() {
            return "Illegal value type for attribute with type int";
        }

        public String getPrescription() {
            return "int attribute value should be an integer value";
        }
    }

    static class IntArgumentIssue implements Issue {
        public boolean isError() {
            return true;
        }

        public String getDescription() {
            return "Illegal method argument type for attribute with type int";
        }

        public String getPrescription() {
            return "Supported method argument type for int attribute are: long, Long, int, Integer, short, Short, String";
        }
    }

    public Issue[] validateDuringCompile(String attributeType, String value, Map context) {
        if (this.isParameterized(value)) {
            IType argType = this.getArgumentType(this.getRealAttributeValue(value));
            // Without a resolvable argument type no type check is possible, so
            // AttributeArgumentIssue is returned rather than IntArgumentIssue.
            if (argType == null) {
                Issue[] issues = new Issue[1];
                issues[0] = new AttributeArgumentIssue();
                return issues;
            }

            if (!this.isSupportedArgType(argType, supportedPrimitiveTypes, supportedTypes,
                    supportedReferenceTypes)) {
                Issue[] issues = new Issue[1];
                issues[0] = new IntArgumentIssue();
                return issues;
            }
        } else {
            try {
                // parseInt accepts "42" and "-7" but rejects "3.0", " 5" with a leading space, and
                // "2147483648", one past the int maximum. A long argument type is still accepted
                // on the parameterized path, so only literals are bound to the int range.
                Integer.parseInt(value);
            } catch (NumberFormatException ex) {
                Issue[] issues = new Issue[1];
                issues[0] = new IntIssue();
                return issues;
            }
        }
        return null; // no problem
    }

    public Issue[] validateDuringEdit(String attributeType, String value) {
        return null; // no check here
    }
}

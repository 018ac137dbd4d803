package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.control.Issue;
import com.bea.control.ValidateMethod;
import com.bea.language.java.JavaContext;

import java.util.Iterator;
import java.util.Map;

/**
 * This validator checks JMS control methods at compile time. Errors are returned one at a time:
 * the first problem found ends the check.
 */
public class JMSControlMethodValidator implements ValidateMethod {
    public static final char LEFT_CURLY_BRACES = '{';
    public static final char RIGHT_CURLY_BRACES = '}';

    static class ParmIssue implements Issue {
        public boolean isError() {
            return true;
        }

        public String getDescription() {
            return "Parameterized attribute key or value does not match method argument name";
        }

        public String getPrescription() {
            return "Parameterized attribute key or value should match one of the method argument names";
        }
    }

    static class ArgumentIssue implements Issue {
        public boolean isError() {
            return true;
        }

        public String getDescription() {
            return "More or less than one argument defined for message payload";
        }

        public String getPrescription() {
            return  "Define one argument for message payload";
        }
    }

    static class CallbackIssue implements Issue {
        public boolean isError() {
            return true;
        }

        public String getDescription() {
            return "More than one callback defined for JMS Control";
        }

        public String getPrescription() {
            return "Define only one callback method for JMS Control";
        }
    }

    static class SendTagOnCallbackIssue implements Issue {
        public boolean isError() {
            return true;
        }

        public String getDescription() {
            return "Send related tags are not allowed on callback method";
        }

        public String getPrescription() {
            return "Do not define send related tags on callback method";
        }
    }

    /**
     * Checks the callback count, the parameterized annotation attributes and
     * the number of payload arguments of a control method.
     */
    public Issue[] validateDuringCompile(String methodName,
        boolean callback,
        String returnType,
        Map parameters,
        Map context) {

        Issue[] issues = null;
        if (callback) {
            // The context is shared across the methods of one control, so the first callback name
            // recorded makes any later callback an error.
            if (context.get("callback") != null) {
                issues = new Issue[1];
                issues[0] = new CallbackIssue();

                return issues;
            } else {
                context.put("callback", methodName);
            }
        }

        // Annotations come from the entity currently being compiled, not from the method name
        // passed in.
        IDeclaredEntity entity = JavaContext.get().getEntity();
        IAnnotationSet annotations = entity.getAnnotations();

        int numOfParm = 0;

        if (annotations != null) {
            Iterator iter = annotations.iterator();

            while (iter.hasNext()) {
                IAnnotation annotation = (IAnnotation) iter.next();

                String id = annotation.getID();
                String value = (String) annotation.getValue();

                //if key is parameterized, then it should match one of the method arguments
                if (isParameterized(id)) {
                    // A parameterized key such as {body} must name a method argument. Each match
                    // counts as one argument that is used by an annotation.
                    if (parameters.containsKey(getRealAttributeValue(id))) {
                        numOfParm++;
                    } else {
                        issues = new Issue[1];
                        issues[0] = new ParmIssue();

                        return issues;
                    }
                } else {
                    // Callbacks receive messages, so the send-related attributes are rejected on
                    // them.
                    if (callback &&
                        (id.equals("send-type") ||
                            id.equals("send-jndi-name") ||
                            id.equals("send-correlation-property"))) {
                        issues = new Issue[1];
                        issues[0] = new SendTagOnCallbackIssue();

                        return issues;
                    }
                }

                // value can be null for few attributes
                if (value == null) {
                    continue;
                }

                //if value is parameterized, then it should be one of the method arguments
                //or id = property-map or header-map and then the value of the tags
                //could be parameterized but we should be in position to check against the
                //method arguments
                if (isParameterized(value)
                        || id.equalsIgnoreCase("property-map")
                        || id.equalsIgnoreCase("header-map")) {
                    if (parameters.containsKey(getRealAttributeValue(value))) {
                        numOfParm++;
                        continue;
                    } else {
                        issues = new Issue[1];
                        issues[0] = new ParmIssue();

                        return issues;
                    }
                } else {
                    continue;
                }
            }//end while(iter.hasNext())

            //if number of arguments is not 1, then report an error
            if (parameters.size() - numOfParm != 1) {
                issues = new Issue[1];
                issues[0] = new ArgumentIssue();

                return issues;
            }
        }

        return null;
    } //end validateDuringCompile

    public Issue[] validateDuringEdit(String methodName,
        boolean callback,
        String returnType,
        Map parameters) {
        // no checks are performed during editing
        return null;
    } //end validateDuringEdit

    /**
     * Returns true if the attribute value has to be inlined
     */
    public boolean isParameterized(String value) {
        // Single-character strings never count as parameterized. "{}" does, and its name becomes
        // empty.
        if (value.length() > 1) {
            if ((value.charAt(0) == LEFT_CURLY_BRACES) &&
                    (value.charAt(value.length() - 1) == RIGHT_CURLY_BRACES)) {
                return true;
            }
        }

        return false;
    }

    /**
     * If the attribute is parameterized, then remove the delimiters.
     */
    public String getRealAttributeValue(String value) {
        return isParameterized(value)
            ? value.substring(1, value.length() - 1)
            : value;
    }
}//end class JMSControlMethodValidator

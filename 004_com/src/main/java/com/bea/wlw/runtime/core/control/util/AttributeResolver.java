package com.bea.wlw.runtime.core.control.util;

import com.bea.control.ControlContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.core.xmlmap.util.Util;
import com.bea.wlw.util.Logger;
import com.bea.xml.GDate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.StringTokenizer;

import weblogic.jws.control.ControlException;

/*
 * Util class. It resolves attribute values, substituting method arguments where requested.
 */

public class AttributeResolver {
    private static final Logger _log =
            new InternalLogger("com.bea.wlw.runtime.core.control.util.AttributeResolver");

    private final ControlContext _context;


    private class TokenValue {
        public String value = null;
        public boolean isArgument = false;

        public TokenValue(String value, boolean isArgument) {
            this.value = value;
            this.isArgument = isArgument;
            if (_log.isDebugEnabled()) {
                String msg = Wiki.wikiToPlainText(MessageFormat.format("new TokenValue created: {0} is argument?:",
                        value));
                _log.debug(msg);
            }
        }
    }

    /**
     * The Control Context must be passed as a parameter; it supplies
     * the method attributes and method arguments.
     */
    public AttributeResolver(ControlContext context) {
        _context = context;
    }

    /**
     * Gets the value of  method attribute from javadoc.
     *
     * @param attrValue the attribute value to retrieve
     * @return the attribute value or null
     * @throws Exception if building the value fails
     */
    public Object getMethodAttribute(String attrValue) throws Exception {
        return this.substitute(attrValue);
    }

    /**
     * Gets the value of  method attribute from javadoc and casts it to the specifed attribute type.
     *
     * @param attrValue     the attribute value to retrieve
     * @param attributeType the attribute type to cast to
     * @return the attribute value or null
     * @throws Exception if building the value fails or if casting fails
     */
    public Object getMethodAttribute(String attrValue,
                                     AttributeType attributeType) throws Exception {
        Object obj = substitute(attrValue);

        return mapObjectToAttributeType(obj, attributeType);
    }

    /**
     * Gets the value of  method attribute from javadoc.
     *
     * @param tagName  the tag name to retrieve the attribute for
     * @param attrName the attribute name to retrieve
     * @return the attribute value or null
     * @throws Exception if building the value fails
     */
    public Object getMethodAttribute(String tagName, String attrName) throws Exception {
        return this.substitute(this._context.getMethodAttribute(tagName, attrName));
    }

    /**
     * Gets the value of  method attribute from javadoc and casts it to the specified attribute type.
     *
     * @param tagName       the tag name to retrieve the attribute for
     * @param attrName      the attribute name to retrieve
     * @param attributeType the attribute type to cast to
     * @return the attribute value or null
     * @throws Exception if building the value fails or if casting fails
     */
    public Object getMethodAttribute(String tagName, String attrName,
                                     AttributeType attributeType) throws Exception {
        Object obj = getMethodAttribute(tagName, attrName);

        return mapObjectToAttributeType(obj, attributeType);
    }

    /**
     * Builds a value from an attribute string.
     * If there is more than one tokens separated by ',' it returns an Object[]
     * with the components of the tokens.
     * It supports ',' quoting with '\'
     * example of input strings:
     * 1) "global variable" returns a String "global variable"
     * 2) "{variable1}" returns the value of the method argument variable1
     * 3) "select x {column} FROM table" returns "select x 18 FROM table" when column is 18
     * 4) "select xy\,zw" returns "select xy,zw"
     * 5) "{token1},{token2}\,{token3}" returns {value of token1, "value of token2,value of token3"}
     *
     * @param attribute the base attribute
     * @return the built value or, if more than one value, an Object[]
     * @throws Exception if building fails
     */
    public Object substitute(String attribute) throws Exception {
        Object result = null;

        if (attribute == null) {
            return null;
        }

        // Delimiters are returned as tokens, so "," and "\" come back one at a time and
        // getNextToken can tell a separator from a quoted comma.
        StringTokenizer tokenizer = new StringTokenizer(attribute, ",\\", true);
        LinkedList tokenList = new LinkedList();

        while (tokenizer.hasMoreTokens()) {
            // Each call consumes input up to and including one unquoted comma, so "a,b" yields "a"
            // then "b"; a trailing comma adds no empty token.
            String token = this.getNextToken(tokenizer);

            if (_log.isDebugEnabled()) {
                String msg = Wiki.wikiToPlainText(MessageFormat.format("token: {0}", token));
                _log.debug(msg);
            }
            tokenList.add(token);
        }

        // Only an empty attribute string reaches here, since any non-empty input yields at least
        // one token.
        if (tokenList.size() == 0) { // no attribute
            return null;
        } else if (tokenList.size() == 1) { // return a String
            // A single top-level token keeps the argument's own type when it is exactly one
            // "{name}", so "{count}" can return an Integer rather than a String.
            TokenValue[] values = this.parseToken((String) tokenList.getFirst());

            if (values.length == 1) {
                if (values[0].isArgument) {
                    result = this.extractValue(values[0].value);
                } else { // no method argument replacement
                    result = values[0].value;
                }
            } else { // there are multiple tokens : it must return a single string
                StringBuffer buffer = new StringBuffer();

                for (int i = 0; i < values.length; i++) {
                    if (values[i].isArgument) {
                        // A null argument value inside a mixed token is appended as the text "null".
                        Object chain = this.extractValue(values[i].value);

                        buffer.append(String.valueOf(chain));
                    } else {
                        buffer.append(values[i].value);
                    }
                }
                result = buffer.toString();
            }
        } else if (tokenList.size() > 1) { // return an Object array
            String token;
            // With several comma-separated tokens, each slot is either the raw argument object or
            // a concatenated String, so the array elements may differ in type.
            result = new Object[tokenList.size()];

            Object[] resultArray = (Object[]) result;
            Iterator iter = tokenList.iterator();
            int j = 0;

            while (iter.hasNext()) {
                token = (String) iter.next();

                TokenValue[] values = this.parseToken(token);

                if (values.length == 1) { // check if it must return a simple argument
                    resultArray[j++] = values[0].isArgument ? this.extractValue(values[0].value) : values[0].value;
                    continue;
                }
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < values.length; i++) {
                    if (values[i].isArgument) {
                        Object chain = this.extractValue(values[i].value);
                        buffer.append(String.valueOf(chain));
                    } else {
                        buffer.append(values[i].value);
                    }
                }
                resultArray[j++] = buffer.toString();
            }
        }

        return result;
    }

    /**
     * Gets the next token which is separated by ',' if ',' is not quoted with '\', builds a token.
     * \ must be followed by another character in an attribute string.
     *
     * @param tokenizer the tokenizer containing the tokens
     * @return the found token
     * @throws Exception Bad inpu String
     */
    private String getNextToken(StringTokenizer tokenizer) throws Exception {
        StringBuffer currentToken = new StringBuffer();
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // The backslash and the following token are both kept, so parseToken sees "\," again
            // and drops the backslash there; stripping it here would let the comma be taken for a
            // separator later.
            if (token.equals("\\")) { // quoted char found
                if (!tokenizer.hasMoreTokens()) {
                    // no token after the quote
                    throw new Exception("The character \\ must be followed by another character");
                }
                // take both the quote char \ and the following char
                // since we break the StringTokenizer in simple chars,
                // the following char may be a \. This means that it is a quoted quote
                currentToken.append('\\'); // append the quote char
                String nextToken = tokenizer.nextToken(); // get next token

                // Because delimiters are returned singly, the next token is either one delimiter
                // or a run of plain text, and the whole run is appended.
                currentToken.append(nextToken);
            } else { // nontrivial separator or simple char ',' and not quoted
                // Any token starting with a comma is the separator itself, since commas are
                // returned as standalone delimiter tokens.
                if (token.charAt(0) == ',') {
                    break; // a separator
                } else {
                    currentToken.append(token); // a simple token
                }
            }
        }
        return currentToken.toString();
    }

    /**
     * Parse a simple token within an attribute. It returns
     * a list of TokenValues (isArgument, value): the constant part
     * of a token and the method argument part. Examlple: a{b}c returns
     * the List { (false, "a") (true, "b") (false, "c")} where true means
     * that "b" must be substituted with a method argument
     *
     * @param value the token to parse into its variable and string parts.
     * @return The String values needed to subsitute any variables
     * @throws Exception if a \ is misplaced in the token.
     */
    private TokenValue[] parseToken(String value) throws Exception {
        final ArrayList valueList = new ArrayList();
        // Braces and backslash come back as separate tokens, which lets the loop track whether it
        // is inside a "{...}" argument name.
        final StringTokenizer tokenizer = new StringTokenizer(value, "{}\\", true);

        StringBuffer currentTokenValue = new StringBuffer();
        boolean lookForCloseBracklet = false;

        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();

            if (token.equals("{")) {
                // Text before "{" becomes a constant part; an empty run, as in "{a}{b}", adds
                // nothing.
                if (currentTokenValue.length() > 0) {
                    valueList.add(new TokenValue(currentTokenValue.toString(), false));
                }
                currentTokenValue.setLength(0);
                lookForCloseBracklet = true;
            } else if (token.equals("}") && lookForCloseBracklet) {
                if (currentTokenValue.length() > 0) {
                    // An empty "{}" adds no value and is dropped from the result.
                    valueList.add(new TokenValue(currentTokenValue.toString(), true));
                }
                currentTokenValue.setLength(0);
                lookForCloseBracklet = false;
            } else if (token.equals("\\")) {
                if (lookForCloseBracklet) {
                    // \ cannot be contained within a method argument name
                    throw new Exception("The character \\ cannot be used as method argument");
                } else {
                    if (!tokenizer.hasMoreTokens()) {
                        // no token after the quote
                        throw new Exception("The character \\ must be followed by another character");
                    }
                    // append the quoted char
                    String nextToken = tokenizer.nextToken();

                    // Only the quoted token is kept, so "xy\,zw" becomes "xy,zw"; if that token is
                    // a brace, it is appended literally instead of opening or closing an argument.
                    currentTokenValue.append(nextToken);
                }
            } else {
                currentTokenValue.append(token);
            }
        }

        if (currentTokenValue.length() > 0) {
            // Text after an unclosed "{" is treated as constant, so "a{b" gives the single
            // constant "ab".
            valueList.add(new TokenValue(currentTokenValue.toString(), false));
        }

        return (TokenValue[]) valueList.toArray(new TokenValue[valueList.size()]);
    }

    /**
     * Extract the {} values from the attribute and find the corresponding getter methods for those
     *
     * @param variable to extract value
     * @return the value of the variable
     * @throws Exception if an error occurs
     */
    private Object extractValue(String variable) throws Exception {
        Object value = null;

        try {
            // For a dotted name only the part before the first dot names the method argument; the
            // remainder is resolved against that argument's value.
            value = this._context.getMethodArgument(Util.hasOneDot(variable) ? Util.beforeDot(variable)
                    : variable);
        } catch (IllegalArgumentException ex) {
            // An unknown argument name is rethrown as a ControlException that includes the name.
            throw new ControlException(new StringBuffer().append("Invalid variable name '").
                    append(variable).append("'in attribute.").toString(), ex);
        }

        if (Util.hasOneDot(variable)) {
            value = extractComplexValue(value, variable);
        }

        return value;
    }

    /**
     * Walks a dotted path one segment at a time; "order.customer.name" reads customer from the
     * order argument, then name from that. For each segment a read/write bean property is tried
     * first, then a public field, then a Map key.
     */
    private static Object extractComplexValue(Object value, String name) {
        while (Util.hasOneDot(name)) {
            String aName = Util.beforeDot(name);
            Object aValue = value;
            // A null intermediate value throws a NullPointerException here.
            Class aClass = aValue.getClass();
            Method getMethod;
            Class retType;

            name = Util.afterDot(name);

            String bName = (Util.hasOneDot(name) ? Util.beforeDot(name) : name);
            // The first letter is upper-cased for accessor names, so "name" probes getName, isName
            // and setName.
            String bNameCapped =
                    new StringBuffer().append(Character.toUpperCase(bName.charAt(0))).append(bName.
                            substring(1)).toString();

            getMethod = null;
            retType = null;
            // now, try to access it as a property...

            try {
                getMethod = aClass.getMethod(new StringBuffer().append("get").
                        append(bNameCapped).toString(), new Class[0]);
                retType = getMethod.getReturnType();
                // A get accessor returning boolean is rejected so boolean properties resolve only
                // through an is accessor.
                if (retType.equals(Boolean.class) || retType.equals(boolean.class))
                    getMethod = null;
            } catch (NoSuchMethodException ex) {
            }

            // if 'get<prop>()' didn't work, and the property is boolean, try 'is<prop>()'
            if (getMethod == null) {
                try {
                    getMethod = aClass.getMethod(new StringBuffer().append("is").
                            append(bNameCapped).toString(), new Class[0]);
                    retType = getMethod.getReturnType();

                    if (!retType.equals(Boolean.class) && !retType.equals(boolean.class))
                        getMethod = null;
                } catch (NoSuchMethodException ex) {
                }
            }

            // make sure there is a compatible 'set' method if we're working on a property...

            if (getMethod != null) {
                try {
                    // The setter must take exactly the getter's return type; a read-only property
                    // falls through to the field and Map lookups.
                    aClass.getMethod(new StringBuffer().append("set").
                            append(bNameCapped).toString(), new Class[]{retType});
                } catch (NoSuchMethodException ex) {
                    // if the set method does not exist, don't treat this as a property
                    getMethod = null;
                }
            }

            if (getMethod != null) {
                try {
                    value = getMethod.invoke(aValue, new Object[0]);
                    // The loop condition re-checks the shortened name, so the next segment is
                    // resolved against the value just read.
                    continue;
                } catch (IllegalAccessException ex) {
                    throw new ControlException(new StringBuffer().
                            append("unable to access public method: ").append(ex).toString());
                } catch (InvocationTargetException ex) {
                    throw new ControlException(new StringBuffer().
                            append("exception thrown when executing : ").append(getMethod.getName()).
                            append("() to use as parameter").
                            toString());
                }
            }

            // okay, it's not a property; lets check to see if a field exists...
            try {
                value = aClass.getField(bName).get(aValue);
            } catch (Exception e0) {
                // now if this is a map object, try to get the value...
                if (aValue instanceof Map) {
                    try {
                        // A Map lookup for a missing key yields null rather than an error.
                        value = ((Map) aValue).get(bName);
                    } catch (Exception e1) {
                        throw new ControlException(new StringBuffer().
                                append("exception thrown when executing Map.get() to fill in parameter: ").
                                append(e1).
                                toString());
                    }
                } else {
                    throw new ControlException(new StringBuffer().
                            append("Illegal argument in attribute: '").append(name).
                            append("'; unable to find suitable method of retrieving property '").
                            append(bName).append("' out of object '").append(aName).append("'.").
                            toString());
                }
            }
        }

        return value;
    }

    /**
     * Takes an object and cast ts to the specified AttributeType
     *
     * @param obj           the object to cast
     * @param attributeType one of the types defined in AttributeType.
     * @return the casted object value
     * @throws Exception if the object cannot be cast into the specified attribute type.
     */
    public Object mapObjectToAttributeType(Object obj, AttributeType attributeType) throws Exception {
        Object res = null;

        // A null value is returned as null for every type, including an unknown one.
        if (obj == null) {
            res = null;
        } else if (attributeType == AttributeType.BOOLEAN) {
            res = getBooleanAttribute(obj);
        } else if (attributeType == AttributeType.DATE) {
            res = getDateAttribute(obj);
        } else if (attributeType == AttributeType.INTEGER) {
            res = getIntegerAttribute(obj);
        } else if (attributeType == AttributeType.STRING) {
            res = getStringAttribute(obj);
        } else if (attributeType == AttributeType.STRING_ARRAY) {
            res = getStringArrayAttribute(obj);
        } else if (attributeType == AttributeType.OBJECT_ARRAY) {
            res = getObjectArrayAttribute(obj);
        } else {
            throw new Exception("Unknown attribute type");
        }

        return res;
    }

    protected Object getDateAttribute(Object obj) throws Exception {
        Object res = null;

        if (obj instanceof String) {
            String date = (String) obj;

            try {
                // A string of digits is read as milliseconds since the epoch, so "0" gives the
                // epoch date; anything else is parsed as an XML Schema date via GDate.
                long longDate = Long.parseLong(date);

                res = new Date(longDate);
            } catch (NumberFormatException ex) {
                try {
                    GDate gDate = new GDate(date);

                    res = gDate.getDate();
                } catch (IllegalArgumentException illegalArgs) {
                    throw new Exception(new StringBuffer().
                            append("the attribute is not of type: ").
                            append(AttributeType.DATE).
                            toString());
                }
            }
        } else if (obj instanceof Date) {
            res = obj;
        } else if (obj instanceof Long) {
            Long longDate = (Long) obj;

            res = new Date(longDate.longValue());
        } else {
            throw new Exception(new StringBuffer().
                    append("the attribute is not of type: ").
                    append(AttributeType.DATE).
                    toString());
        }

        return res;
    }

    protected Object getStringArrayAttribute(Object obj) throws Exception {
        Object res = null;

        if (obj instanceof String) {
            String s = (String) obj;

            res = new String[]{s};
        } else if (obj instanceof Object[]) {
            Object[] objs = (Object[]) obj;

            res = new String[objs.length];

            try {
                // Copying into a String[] fails with ArrayStoreException if any element is not a
                // String, which is reported as a type mismatch.
                System.arraycopy(objs, 0, res, 0, objs.length);
            } catch (ArrayStoreException ex) {
                throw new Exception(new StringBuffer().
                        append("the attribute is not of type: ").append(AttributeType.STRING_ARRAY).
                        toString(), ex);
            }
        } else {
            throw new Exception(new StringBuffer().
                    append("the attribute is not of type: ").append(AttributeType.STRING_ARRAY).
                    toString());
        }

        return (String[]) res;
    }

    protected Object getBooleanAttribute(Object obj) throws Exception {
        Object res = null;

        if (obj instanceof Boolean) {
            res = obj;
        } else if (obj instanceof String) {
            try {
                String value = (String) obj;

                // Boolean(String) never throws: any text other than "true" in any case yields
                // false, so "yes" maps to false.
                res = new Boolean(value);
            } catch (Exception ex) {
                throw new Exception(new StringBuffer().
                        append("the attribute is not of type: ").append(AttributeType.BOOLEAN).
                        toString());
            }
        } else {
            throw new Exception(new StringBuffer().
                    append("the attribute is not of type: ").append(AttributeType.BOOLEAN).
                    toString());
        }

        return res;
    }

    protected Object getIntegerAttribute(Object obj) throws Exception {
        Object res = null;

        if (obj instanceof Integer) {
            res = obj;
        } else if (obj instanceof String) {
            try {
                String value = (String) obj;

                // Text outside the int range or not a decimal number throws NumberFormatException
                // and is reported as a type mismatch.
                res = new Integer(value);
            } catch (Exception ex) {
                throw new Exception(new StringBuffer().
                        append("the attribute is not of type: ").append(AttributeType.INTEGER).
                        toString());
            }
        } else {
            throw new Exception(new StringBuffer().
                    append("the attribute is not of type: ").append(AttributeType.INTEGER).
                    toString());
        }

        return res;
    }

    protected Object getStringAttribute(Object obj) throws Exception {
        Object res = null;

        if (obj instanceof String) {
            res = obj;
        } else {
            throw new Exception(new StringBuffer().
                    append("the attribute is not of type: ").append(AttributeType.STRING).
                    toString());
        }

        return res;
    }

    protected Object getObjectArrayAttribute(Object obj) throws Exception {
        Object res = null;

        if (obj instanceof Object[]) {
            res = obj;
        } else {
            // A single value is wrapped in a one-element array, so callers always get an Object[].
            res = new Object[]{obj};
        }

        return res;
    }
}

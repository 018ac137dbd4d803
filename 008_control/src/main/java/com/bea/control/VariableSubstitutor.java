package com.bea.control;

/**
 * Reads the attributes of the control method being called and puts the method's arguments in for the
 * variables they name in braces: "{content}" gives the argument content itself (a String, RawData,
 * XmlObject, Integer ...), "in_{name}.txt" gives a String with the argument's text in place.
 */
public class VariableSubstitutor {
    /**
     * Comments here run to some length, and the least obvious places come first. The attribute
     * named for this method call is read through this context, as are its arguments and their
     * names.
     */
    private final ControlContext _context;
    private final boolean _stringsOnly;
    private final boolean _strict;

    /**
     * @param stringsOnly an attribute that is one variable gives the argument's text, not the argument
     * @param strict      a variable that names no argument is an error (else it stays as written)
     */
    public VariableSubstitutor(ControlContext context, boolean stringsOnly, boolean strict) {
        _context = context;
        _stringsOnly = stringsOnly;
        _strict = strict;
    }

    /**
     * The attribute's value with its variables put in, or null when the method has no such attribute.
     */
    public Object getMethodAttribute(String tagName, String attributeName) {
        String value = _context.getMethodAttribute(tagName, attributeName);
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        // The argument object itself is handed back only when the trimmed value is one brace pair
        // with no other brace. For example, " {content} " gives the argument, while "{a}{b}" or
        // "x{a}" go on to text.
        if (!_stringsOnly && trimmed.startsWith("{") && trimmed.endsWith("}")
                && trimmed.indexOf('{', 1) < 0 && trimmed.indexOf('}') == trimmed.length() - 1) {
            String name = trimmed.substring(1, trimmed.length() - 1).trim();
            // A name that is no argument falls through to the text pass below, which leaves it as
            // written.
            if (isArgument(name)) {
                return _context.getMethodArgument(name);
            }
        }
        StringBuilder result = new StringBuilder();
        int from = 0;
        int open;
        while ((open = value.indexOf('{', from)) >= 0) {
            int close = value.indexOf('}', open);
            // An unclosed brace ends the scan; the rest of the value is copied unchanged.
            if (close < 0) {
                break;
            }
            String name = value.substring(open + 1, close).trim();
            result.append(value, from, open);
            if (isArgument(name)) {
                // StringBuilder.append(Object) puts "null" in for a null argument.
                result.append(_context.getMethodArgument(name));
            } else {
                // Unknown names keep their braces, so "in_{x}.txt" stays as it is.
                result.append(value, open, close + 1);
            }
            from = close + 1;
        }
        result.append(value.substring(from));
        return result.toString();
    }

    /**
     * A null list of names means there are no arguments. In strict mode this throws instead of
     * returning false.
     */
    private boolean isArgument(String name) {
        String[] names = _context.getMethodArgumentNames();
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(name)) {
                    return true;
                }
            }
        }
        if (_strict) {
            throw new IllegalArgumentException("No method argument named " + name);
        }
        return false;
    }
}

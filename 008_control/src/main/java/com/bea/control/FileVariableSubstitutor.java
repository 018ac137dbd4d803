package com.bea.control;

import java.util.regex.Pattern;

public class FileVariableSubstitutor {

    /**
     * Replaces the escape sequences "\r" and "\n" in a {@link String}
     * with carriage return and line feed characters.
     * @param string the {@link String}
     * @return returns the substituted string
    */
    public static String substitute(String string) {

        // Splits on each single backslash. For the input backslash, 'r' the parts are "" and "r";
        // the empty part puts back a backslash, and the "r" part then removes it and appends a
        // carriage return.
        Pattern pattern = Pattern.compile("(\\\\)");
        String[] parts = pattern.split(string);
        StringBuffer buf = new StringBuffer();
        boolean detected = false;
        boolean chardetected = false;

        for (int count = 0; count < parts.length; count++) {
            // An empty part stands for a backslash at the start or next to another backslash. It
            // is only kept when there is more than one part, so an empty input stays empty.
            if (parts[count].equalsIgnoreCase("") && parts.length > 1) {
                buf.append("\\");
                if (chardetected) {
                    buf.append("\\");
                    chardetected = false;
                }
                detected = true;
            } else if (count > 0 && parts[count].equalsIgnoreCase("r")) {
                if (detected) {
                    // Removes the backslash appended for the preceding empty part, so the escape
                    // becomes a single control character.
                    buf.deleteCharAt(buf.length() - 1);
                    detected = false;
                }
                buf.append("\r");
                chardetected = true;
            } else if (count > 0 && parts[count].equalsIgnoreCase("n")) {
                if (detected) {
                    buf.deleteCharAt(buf.length() - 1);
                    detected = false;
                }
                buf.append("\n");
                chardetected = true;
            } else {
                String part = parts[count];
                if (count > 0 && "rRnN".indexOf(part.charAt(0)) >= 0) {
                    // An escape followed by more text: the escape becomes its control character.
                    if (detected) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    buf.append(Character.toLowerCase(part.charAt(0)) == 'r' ? "\r" : "\n");
                    part = part.substring(1);
                } else if (count > 0 && !detected) {
                    // Any other backslash is kept as written.
                    buf.append("\\");
                }
                buf.append(part);
                detected = false;
                chardetected = true;
            }
        }
        // A string made only of backslashes splits into no parts, because Pattern.split drops
        // trailing empty strings, so an empty result is returned.
        return buf.length() > 0 ? buf.toString() : "";
    }
}

package com.bea.wlw.runtime.core.util;

import java.io.UnsupportedEncodingException;

/**
 * HTTP text helpers.
 */
public class HttpUtil {

    private static final String KEPT = "-_.~!*'();:@&=+$,/?#[]%";

    private HttpUtil() {
    }

    /**
     * Escapes the characters that may not stand in a URL (spaces, controls, non-ASCII) as %XX of
     * their bytes in the given encoding; the characters with a meaning in URLs and existing
     * escapes are kept.
     */
    public static String escapeURLString(String s, String encoding) throws UnsupportedEncodingException {
        if (s == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || KEPT.indexOf(c) >= 0) {
                sb.append(c);
            } else {
                int end = i + 1;
                // A high surrogate is encoded together with the character after it, so a character
                // outside the BMP becomes the bytes of one code point. A high surrogate at the
                // very end is encoded alone.
                if (Character.isHighSurrogate(c) && end < s.length()) {
                    end++;
                }
                byte[] bytes = s.substring(i, end).getBytes(encoding);
                for (int j = 0; j < bytes.length; j++) {
                    sb.append('%');
                    // Masking after the shift drops the sign bits, so the byte -61 (0xC3) gives
                    // the digits C and 3, written "%C3".
                    sb.append(Character.toUpperCase(Character.forDigit((bytes[j] >> 4) & 0xf, 16)));
                    sb.append(Character.toUpperCase(Character.forDigit(bytes[j] & 0xf, 16)));
                }
                // The loop's i++ then moves past the low surrogate that was encoded with the pair.
                i = end - 1;
            }
        }
        return sb.toString();
    }
}

package com.bea.wlw.runtime.core.deserialize;

import java.util.Base64;

/**
 * Class to convert between byte array and base64 string encoding.
 */
public final class Base64Coder
{
    /**
     * Encode a byte array as base64 text; with lineBreaks the text is cut into lines of 76
     * characters.
     */
    public static String encode(byte[] arySrc, boolean lineBreaks)
    {
        if (arySrc == null)
            throw new NullPointerException();
        // The MIME encoder separates 76-character lines with "\r\n", with no break after the last
        // line.
        return lineBreaks ? Base64.getMimeEncoder().encodeToString(arySrc)
                          : Base64.getEncoder().encodeToString(arySrc);
    }

    /**
     * Decode base64 text to a byte array; line breaks and other characters outside the
     * alphabet are skipped.
     */
    public static byte[] decode(String strSrc)
    {
        if (strSrc == null)
            throw new NullPointerException();
        // The MIME decoder accepts both line-broken and unbroken text.
        return Base64.getMimeDecoder().decode(strSrc);
    }
}

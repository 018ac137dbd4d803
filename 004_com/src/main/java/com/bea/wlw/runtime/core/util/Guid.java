/*
 * Builds an identifier from 12 hex digits of the current time in milliseconds, padded on the left
 * with zeros. These are followed by 20 hex digits from 10 secure random bytes, giving 32
 * characters in all.
 */
package com.bea.wlw.runtime.core.util;

import java.security.SecureRandom;

/**
 * Makes globally unique identifiers: 32 hexadecimal digits from the clock and a secure random
 * source.
 */
public class Guid {

    private static final SecureRandom _random = new SecureRandom();

    private Guid() {
    }

    public static String generateGuid() {
        byte[] bytes = new byte[10];
        _random.nextBytes(bytes);
        StringBuffer sb = new StringBuffer(32);
        String time = Long.toHexString(System.currentTimeMillis());
        for (int i = time.length(); i < 12; i++) {
            sb.append('0');
        }
        sb.append(time);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte gives two lowercase hex digits, high half first; the 0xf masks strip the
            // sign extension of negative bytes.
            sb.append(Character.forDigit((bytes[i] >> 4) & 0xf, 16));
            sb.append(Character.forDigit(bytes[i] & 0xf, 16));
        }
        return sb.toString();
    }
}

// Stand-in for the host server's hexadecimal text codec.
package weblogic.xml.util;

public class HexBin {
    /** The bytes of hexadecimal text given as ASCII bytes; null for odd length or a non-hex digit. */
    public static byte[] decode(byte[] hex) {
        if (hex == null || hex.length % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit((char) hex[2 * i], 16);
            int lo = Character.digit((char) hex[2 * i + 1], 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    public static String encode(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(Character.toUpperCase(Character.forDigit((b[i] >> 4) & 0xf, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b[i] & 0xf, 16)));
        }
        return sb.toString();
    }
}

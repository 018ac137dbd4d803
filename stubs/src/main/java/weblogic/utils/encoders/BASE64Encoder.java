// Stand-in for the host server's Base64 encoder.
package weblogic.utils.encoders;

import java.util.Base64;

public class BASE64Encoder {
    public String encodeBuffer(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    public String encode(byte[] b) {
        return encodeBuffer(b);
    }
}

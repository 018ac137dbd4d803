// Stand-in for the host server's source of random salt bytes.
package weblogic.security;

import java.security.SecureRandom;

public class Salt {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] getRandomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }
}

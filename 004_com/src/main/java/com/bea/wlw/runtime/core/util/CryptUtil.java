package com.bea.wlw.runtime.core.util;

import com.bea.wlw.runtime.core.deserialize.Base64Coder;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptUtil {
  private static final byte OBF_DATA[] = {
      0, 0, 0, 0, 0, 0, 0, 0
  };
  /**
   * Built once from OBF_DATA when the class loads and reused by both ciphers; Blowfish accepts
   * variable-length keys, and this array is 8 bytes long.
   */
  private static final SecretKeySpec s_keySpec = new SecretKeySpec(OBF_DATA, "Blowfish");
  /**
   * Created eagerly during class initialisation, so get() never sees null and never builds a
   * second instance.
   */
  private static CryptUtil s_instance = new CryptUtil();
  private Cipher _obfuscator;
  private Cipher _deobfuscator;
  public static final String IV_SALT_DATA = "/p1zSG2me0NCXAW4B/5ERIGx4JvcOZBy8yGrs9TRyGncVB6ImaEZRBQ03FW/mdSHc9zJ6Eun1PPU/4+IqleawsmWTxfbjiSY3aSWJmbbvdM7acXpLjK3WrS8i2X1uOE/VGLP+7r+VZhmg90k6lkrbSjb3XuFYrrJr3vveEN2iKWt6g1eUQbHmmlfe/IQ/Nxh08B/usuaF7ErSDwNk/A8Nvp2Bsv90IR9aL28O6aLFDbyKErbQVDGIxYpjXYvqaNRv4JMDiBG4bgAGX17vktSu7vvMXmNcGVUKVyqK2v9Ax8M0jlU02gbLy+lSVFpnLQmQaNAcDdihVWcRtNRgVAy7VGf+c8G7vLKTuo/5LzIaKi4w8KWKiezDkaL5a1FmTqa2FhO8R0MUU8ETU01khMOzp5MsShqAjbXFXfuK/GWsXEAaF+6W/C+rThT0GVOST2Z8ZEadkYG6SGQYvSS2V6PBKg51uoEi+od+Pu++2egBsJzMH1HHKMlvfZMeB2lNKLpzyLYvQSHRethxTSI1PUWxxqecaG0z+6Hz8+6SmzAQb00CL4QLyrRfdm1TOtiYh3zNxZuFDfCtyU1HY0cW7VZJJoYj9j7RJlKajkUrau/r1EbA/a/M6I4SPVw9IDsNsRYeSwcYoyGWB4aCkAB8AhDrGGPHQLaDrNbtfbtCPbsJq0lDU6L/tlP2/2uwYLUqeg7AqjjHhG+n1/zvcNLujB40bgG7di0Pq4nsY0OVlkyhpybVKs/okxlsFr8133IGfZP6jxbgZM0mMG2n9t1qwDykSz4+lPuZAKP8e3kXeCbHcAuAdkVXb7aok9T34vmEYx6J3r4jVsQPqr3hbIlIQMFw75Bss6GqgFItCNoWMRxhAre81reM86oeyERqcck+b8jzQ6kAKgws8/ok9fCDvh42B9wza6SBU/Sd/YBP4aiSdHC/wCUHbHqZGySX7yN5dsJIAGF/5obJlRo6YZlODmGRlUuJySaudOdbQ0Tthvs7hhYI4rvh1LEmdBwzWXnGj3HGn3rDMaVEZteRY98cQEr4i6oY5vHFzwzOGxN4zTJzpO62h5a1kjs33FNWT7ayPq77opqhYGkhBQV62wEaP8/s8kSPGTv8yV1LCyF3im+asSAv9sKrVMhTnwoEg6WN9Z9WxJ7Gjck12kfL1uN1YgS2r9opr44SOn5j8dJv/eiZffWf1MWxEt/o9FOHFiGLjIIatn92Npg5+0XuvfcBacoa1eLUJlf8NQvNNVm/B7J4AbXJuZfGq4r5rfwUkTTSApUT3/TS5nq5eMoFRU8f4CgEJO4aDvXX24jdD5ViGbHJFl3fktWGBj2CR70GicFLLPHJMx4kMCUqUmG5H4i8tzur7proTaCa0wuGle0iuMzjELGtjnwinKMZn57Z/7awcOfXrO4qbhN7VjrS9S+IkKrrKJQMK6NCcSghXZN7IrlC8Khf5OZdpzFUaTnpk+UF0O/cCSM7wlVb/UyoA/4PCefpNy7ikWd+SaHdWkAZo2lOCJRiUsyUiRASBPACe1QH5ln2HDDPSk5obRr40p3fjTsfBYmi1VyGEZKObWS1sIG83bpmpAeNpI0uCfVAMNA56xtBL+8hz9SvGobnNVvsAsB3JEO2qmrTCCs5IiK+GkpLh3FWx9duukPYOlVODBHTN/QMvZyNXTnTd/7dxSlq0InMWMav1TbnobAFkeDnIwMEL2DcMCqBU6fL914vTp0+Go/q1EJeua03i/lMAgvhlKjprLWONBHOrphb7BU/XOgPwwU4Ny+bp2MUW1LqTBA4kfR05aNKTs4lLq3CHnaiO1po1Pzif3OBPWJOfLAUMoYHuAZkezd9r2BkL0vf/ExzdIhLcJPqvotf7gzTQ0XELgj5vOg5pVGn8NdXU+EwbnVujhJzrzdgyeKRy/J8yd0geLb2B21qcXqydmuUfBqGTcog2VuSll3VhkemzFHQXX6wEpWALi4vjB2B4rFquxhEcOG3lB/+CZavo/uV3J4gH7p4v6VKpBQ+TbZmDcKuSspPnEFsVCsoR7svU59TxaD6m3qIWjvgbSU0a5mhj0L1Zyv71UFht2LVGnhPOCwLMTxo+9Ir/50SxwWCGWGj4Ek647LOLa+RWjQP3l+5VvakbyLeRPgkNyvDss2uakReTljJ8JdHKHnew0Jw8LeHlPbV0vgYuNCRvG4c0YVZNgBckvFNA0O5cBQG0O2yUDXTnXt3eQjdGkU+dxZtoDoU1bdRvcHYhXN4heJgGCfH/Mq0rkiMUlcPWtFaYbeRnYrkQMRXMYdKdMDJ1uPp1SRPA2LDAN5ig52jy130DqAJfytP+JosycvxUDSJ59VqY6jSbPM/xw9TYrukT8CsrGoGdsShJsQUTUDIJGqXOoAnSoTZC7Qc0toh5spIEGVpkmlM6eD/WNtHsUlyZ2fKC4bg5r9NTzymDngKtLZJuEkTo+ZmrqSZhqBkyHrXb2mlpAS70+lwBykhW8wBF7VRMfUD2kN/9uv9bJM3CSaPkJw9I6Bx692fJjNDiOx7zJDEPyesLV3sV2vlcuuh1ZeKuqeLB25oIarwj5nzOGNHwXe8M8J1Nym4s6dtvqYrjR+MUCKCKL6UU1Axp6unUEgE/TUOCHFZpFJ1wKcPA0BSCwZD00OXOiC2p13qkG3bDOA7VcaCQTbmbREbcZ9wwPrlwC0VKE/UcMKCLyGVBG64AidLty4jPgbuNSD5ylQAMAFnYSn8tzMqoYS5AUa80UZyI+ZVKbyQdE0UR/W/zJlX+tbu5rEBttiogNQgo5ERlE0CNa7hwTSxFDdrV4RB0hZsy2yoB8ScxMd70csTXq13quThcXXer4ymHZNF89pyqUiQ6RLkYA1yHKvBxY25gJpWjDF8LLf+iG3l/TjxGVlW3olO3qWy7+xEcrGZO61D+3kV3QaiNJjnlX7aKch4w7CA2/CpEXwzkAA4Gvu9IpO+uLzEATQvEEps3/0g5oEvfz5qKCNqcq0blnzf7kIjpjEDrrM9FUpanjh1lr/ysvcjG/pwSHcHBxnIoZfdhqxhJdPcwNnmYvOi9vNzxUvit9jUNo8IQgeXyxUSo0WYHIiHmh2uQlfbDXMml7OrdOw8KVJLybfIAPPo0/Xca7K23SuVSd5TaYfqRFbQT42WnSZoy33yHi83eVyzwVl+n6vAZ6DZwBwiIE5WmDiPpo0xKVUiq10SAITGk2tViyT69SnLKNVWejB2bb+APyE1GLEwNMkHbCr+UU6Lp0ElzL5qdTPxCMIwJQ9kNVmgM3CNal5pCOCkDObvKzX5rt0v6x6JZVunYmYEt9Uu0xIEb2AwiACDZqkQYwuS6ODFcTpd4mT+6u/DOUcozd6V4FsNztyIExRevfbe+6HsKCYgjl7VEKFHoXjOBZmi+ycUcVpEKFmb3oSOlykzMZQ6BV7oAkOveUypb7H2pQHXw5/EYxJA/ApV6f1SxA2ssf2bLUZTDh5ctKb266teLbgIWKW7bSNbbFLrTIfyZW5c+UsBPfyrwBbVZD0cu8CcA9BblRN1ZhzOtaSx4W9kAQUSUIROx5dw5CgQ8iU/z/RF6LM7obYS7XJ9NbqwGej+lV+hddW4I5PsYqfTE1UIjKihV9P8gz207siTtFnhgGLv/9mlzdU0mySxWySPdtVH7d4oZtyYosXZkf2TWwojs/T+86Mu02JKhbAoKyXKlooNL8cH6/8RQn260zeeThS/Xo3kR9PrSlIeSaL0a8Q/5dXk6r/55Oet2BA5atl9NGX0mXabmxIprgo8C3Jf6rfEZ2UwE4pgaO4amriZH5gnUpTNux9M0EWhxzzqioDLCxMzcXm9QB6ajQuB0GZgMrxK4+4FVSxMgGVpYCZ+cFsPtqVHeMy8d4C/wIzvlPuRxdwMW2zvtHx39jxgq4py2CE//tIDobd93stLGj9sbsaxVm0K+AUaWTkxHZVd2naLKMdnxoOJopNuLPNcWgcNZXLAbinA/k3ZeDf2dYSUuFzAwtEBW1OEVERW4BTJbUnCJl9VedJ8K/ll8MoIvTY8B2c3wgAEjvGdui7Qk5UtygaCRekB4bBPDVrGsJjXQAWCczN37W7WSRyZWQ8DVmz5vl2LgWcHEaVLPuZiouo9KeRVJdmS1TRE5Lx5Z3rFCubf9kfxgeGCZEJHUxav0XYbEx1+1Jx69Uo9VKO8aiE7J27v8R28RhjvHV2xRFHr3CsM4dvJHph8Et3Ng5+caPc5yDkVQyvsQ//dHzZCuVHTezPTsHfFDUyVJzDOAAtIcxzvNYkOWo7pI4p2pDQArS8FqoIVMp8dkZJF5JUfopKPA3+4pXF77pV3CXOSiC0h7/eU0eDPW2GaLdwLm2vYBvVdJFk236Xu32Aw5EJXi2nCtxzxKDr12qKDcOpHNpMLuwKEbQ3yZK+LY8GS7zPlMwZNYyxTtJI8WcDoC2WLzn08bXNVTGIbaNJdDVdqK9Bsgq6OyOwlPKhLNjJ20XXlxfqr+khPQgGQkpvvYeuqkxJJkNzqEtTmmclolP4l1oAT4ZuekEuKb7bjmvx+JdIQ42fS3jd7KC1wC0fFpG9jXE+tgFz//V7x60EyV6QqOSqKQJF/sulQXlGgNkroYnS+fxjPU30qHlMNnEtmo3APfPPS3aYGWuT/7js6xleAxcu2VqbGlwGeVPnWwv4dk0N+3Ejo6ggbaykYEGAU3p/w2csf7/b3sukJkbIzqNdG3WkMQvrikrHjed61lzHktsmOSshBt/T/BhacNjKbVp1aL2T1JnXBJCkt2MrfXlg4Fc/TtpqlAWxd8YMOrXjzrqn3J8NDWPEAgkZCwYwse4mppdbzQLaU2iAnbcv4EsQn2bwaXNiA1MWR9z1B7hvA51D43Hd2vTfzXhxZWhgJJJhisVH6C/4wUwMwsXkzUfBWxUEr/vLS1rRUsdK+zrVpJUilaAEHbET1p0GpNZzhDIMd1xu9UYT+VsGrDSODjwtvSiLwrTyPFDcjBOk4NC8v+GhI7Lg+61g16f2l60TyBHjV1p8CJXdGBoaJuoa45w+o1cAaPsYgxHOHMGFKEAtwOBqchhHUT/sxpRqGKeAldl3ElIUC9yJMKiVHRivRSYf6TnYlgPVqfKjjeWV54kBMUzUK2KmHuvK3qwoVtkaFi/hzucLk4fuY49Ty/+ALchzpMwaGazfV76TmIc=";

  private CryptUtil() {
    try {
      _obfuscator = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
      _deobfuscator = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
    } catch (Exception e) {
      // The failure is reported only when assertions are enabled; otherwise the constructor
      // returns normally with the cipher fields left null, and later calls throw
      // NullPointerException.
      assert false : "Unable to create Blowfish cipher. Check JDK installation: " + e;
    }
  }

  public static synchronized CryptUtil get() {
    return s_instance;
  }

  // Output is Base64 of the IV followed by the ciphertext.
  public synchronized String obfuscate(String data) throws IOException, GeneralSecurityException {
    byte data_bytes[] = data.getBytes("UTF8");
    // No IV is passed, so on each init the provider generates a new random IV; the same plaintext
    // therefore gives a different result on every call.
    _obfuscator.init(Cipher.ENCRYPT_MODE, s_keySpec);
    // PKCS5 padding always adds 1 to 8 bytes to reach a multiple of the 8-byte block: a 5-byte
    // input gives 8 ciphertext bytes, and an 8-byte input gives 16.
    byte obfuscated_bytes[] = _obfuscator.doFinal(data_bytes);
    byte iv_bytes[] = _obfuscator.getIV();
    // For "hello" this is 8 IV bytes plus 8 ciphertext bytes, 16 bytes in all, which Base64
    // encodes as 24 characters.
    byte master_byte[] = new byte[obfuscated_bytes.length + iv_bytes.length];
    System.arraycopy(iv_bytes, 0, master_byte, 0, iv_bytes.length);
    System.arraycopy(obfuscated_bytes, 0, master_byte, iv_bytes.length, obfuscated_bytes.length);
    String base64_string = (Base64Coder.encode(master_byte, false));
    return base64_string;
  }

  public synchronized String deobfuscate(String encoded_string) throws IOException, GeneralSecurityException {
    byte master_byte[] = Base64Coder.decode(encoded_string);
    byte iv_bytes[] = new byte[8];
    System.arraycopy(master_byte, 0, iv_bytes, 0, iv_bytes.length);
    // Everything after the IV is ciphertext; its length must be a multiple of 8 for doFinal to
    // accept it.
    byte enc_bytes[] = new byte[master_byte.length - iv_bytes.length];
    System.arraycopy(master_byte, iv_bytes.length, enc_bytes, 0, enc_bytes.length);
    // The IV recovered from the input must be supplied explicitly, because decryption in CBC mode
    // cannot generate one.
    _deobfuscator.init(Cipher.DECRYPT_MODE, s_keySpec, new IvParameterSpec(iv_bytes));
    // Altered input or a different key usually shows up here as a padding failure, which is thrown
    // as a GeneralSecurityException.
    byte decrypted_bytes[] = _deobfuscator.doFinal(enc_bytes);
    String result = new String(decrypted_bytes, "UTF8");
    return result;
  }

  static Class cryptUtilClass;
  /**
   * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError and keeps the
   * original as its cause.
   */
  static  Class classForName(String p0) {
    try {
      return Class.forName(p0);
    }
    catch(ClassNotFoundException localClassNotFoundException) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}

// Stand-in for the host server's BASE64Encoder (weblogic.utils.encoders).
package weblogic.utils.encoders;

public class BASE64Encoder {
}

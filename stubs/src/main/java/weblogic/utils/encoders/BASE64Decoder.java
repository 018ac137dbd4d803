// Stand-in for the host server's BASE64Decoder (weblogic.utils.encoders).
package weblogic.utils.encoders;

public class BASE64Decoder {
}

// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.core.soap;

public class MessageFactoryImpl {
    public MessageFactoryImpl() {
    }
}

// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.client;

public interface SSLAdapter {
}

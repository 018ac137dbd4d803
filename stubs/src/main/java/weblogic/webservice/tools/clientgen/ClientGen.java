// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.tools.clientgen;

public class ClientGen {
    public ClientGen() {
    }
    /**
     * This stub writes no jar, unlike WebLogic's ClientGen, which generates the client jar.
     */
    public void generateClientJar() { }
    public void setClientJar(java.io.File clientJar) { }
    public void setClientPackageName(java.lang.String clientPackageName) { }
    public void setKeepGenerated(boolean keepGenerated) { }
    public void setSaveWSDL(boolean saveWSDL) { }
    public void setWSDL(java.lang.String wsdl) { }
}

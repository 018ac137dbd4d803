// Stand-in for the host server's web-service stack: signatures its callers use, minimal bodies.
package weblogic.webservice.tools.clientgen;

public class ClientGen {
    public ClientGen() {
    }
    public void generateClientJar() { }
    public void setClientJar(java.io.File a0) { }
    public void setClientPackageName(java.lang.String a0) { }
    public void setKeepGenerated(boolean a0) { }
    public void setSaveWSDL(boolean a0) { }
    public void setWSDL(java.lang.String a0) { }
}

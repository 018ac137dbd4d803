// Stand-in for the host server's description of a key store (file, type, pass phrase).
package weblogic.security.utils;

public class KeyStoreInfo {
    private final String fileName;
    private final String type;
    private final String passPhrase;

    public KeyStoreInfo(String fileName, String type, String passPhrase) {
        this.fileName = fileName;
        this.type = type;
        this.passPhrase = passPhrase;
    }

    public String getFileName() {
        return fileName;
    }

    public String getType() {
        return type;
    }

    public String getPassPhrase() {
        return passPhrase;
    }
}

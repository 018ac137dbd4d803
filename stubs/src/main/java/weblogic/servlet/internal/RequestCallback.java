// Stand-in for the host server's callback from the page compiler to the request being served.
package weblogic.servlet.internal;

public interface RequestCallback {
    String getIncludeURI();

    void reportJSPCompilationFailure(String simpleMessage, String htmlMessage);
}

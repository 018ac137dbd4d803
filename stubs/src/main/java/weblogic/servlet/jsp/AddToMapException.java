// Stand-in for the host server's signal from its JSP servlet to the container: the stub made for a page the
// container does not know yet, to be kept under the page's URI and run.
package weblogic.servlet.jsp;

import javax.servlet.ServletException;

import weblogic.servlet.internal.ServletStubImpl;

public class AddToMapException extends ServletException {
    private final String uri;
    private final ServletStubImpl stub;

    public AddToMapException(String uri, ServletStubImpl stub) {
        super(uri);
        this.uri = uri;
        this.stub = stub;
    }

    public String getURI() {
        return uri;
    }

    public ServletStubImpl getStub() {
        return stub;
    }
}

// Stand-in for the host server's HttpUnauthorizedException (weblogic.net.http).
package weblogic.net.http;

public class HttpUnauthorizedException extends java.io.IOException {
    public HttpUnauthorizedException() {
    }

    public HttpUnauthorizedException(String msg) {
        super(msg);
    }

    public HttpUnauthorizedException(String msg, Throwable t) {
        super(msg, t);
    }
}

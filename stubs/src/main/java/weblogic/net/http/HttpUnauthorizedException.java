// Stand-in for the host server's HTTP client: the server answered 401 (authorization needed).
package weblogic.net.http;

import java.io.IOException;

public class HttpUnauthorizedException extends IOException {
    public HttpUnauthorizedException(String msg) {
        super(msg);
    }
}

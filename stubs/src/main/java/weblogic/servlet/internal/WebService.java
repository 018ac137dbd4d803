// Stand-in for the host server's web service (the HTTP part of the server): one HTTP server
// answers for every host name here.
package weblogic.servlet.internal;

public class WebService {

    private static final HttpServer SERVER = new HttpServer("localhost");

    public static HttpServer findHttpServer(String host) {
        return SERVER;
    }

    public static HttpServer defaultHttpServer() {
        return SERVER;
    }
}

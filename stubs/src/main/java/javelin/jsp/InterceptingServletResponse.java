// Stand-in for the page debugger's response wrapper (javelin.jsp, not in the tree): the precompiled pages wrap
// their response in it while page debugging is on; it passes everything on to the wrapped response.
package javelin.jsp;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class InterceptingServletResponse extends HttpServletResponseWrapper {

    public InterceptingServletResponse(HttpServletResponse response) {
        super(response);
    }
}

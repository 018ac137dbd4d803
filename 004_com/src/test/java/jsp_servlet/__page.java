package jsp_servlet;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** The compiled form of the test's page /page.jsp, as the JSP servlet names it. */
public class __page extends HttpServlet
{
    protected void service(HttpServletRequest req, HttpServletResponse rsp) throws IOException
    {
        rsp.getWriter().print("page ran");
    }
}

/*
 * Compiles a JSP page with a project compiler from an application manager, and falls back to the
 * inherited JSP compilation when that compiler reports an unsupported page format. compilePage
 * first resolves the page path. If the JSP context has no source yet, it looks one up in the
 * servlet context. It then turns the source into either a plain file or a jar: URI for an entry
 * inside an archive. Load and deploy parameters built from the web app component bean select the
 * compiler. Any other compile error yields an HTML report that is logged and then thrown inside a
 * CompilationException.
 */
package weblogic.servlet.jsp;

import com.bea.compiler.IDiagnostic;
import com.bea.wlw.runtime.core.compiler.ProjectCompiler;
import com.bea.wlw.runtime.core.dispatcher.AppManager;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.URI;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;

import weblogic.management.ManagementException;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.servlet.internal.RequestCallback;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.utils.classloaders.FileSource;
import weblogic.utils.classloaders.Source;
import weblogic.utils.classloaders.ZipSource;

/**
 * Both constructors only delegate to JspStub; the behaviour added here is all in compilePage.
 */
public class WlwJspStub extends JspStub {

	private static final Logger _log = new InternalLogger(
			"weblogic.servlet.jsp.WlwJspStub");

	public WlwJspStub(String theUrl, String theClassName,
			String theClassPath, WebAppServletContext theContext,
			JspConfig jsps) throws ManagementException {
		super(theUrl, theClassName, theClassPath, theContext, jsps);
	}
	
	public WlwJspStub(String theUrl, String theClassName,
			HashMap theClassPathList, WebAppServletContext theContext,
			JspConfig jsps) throws ManagementException {
		super(theUrl, theClassName, theClassPathList, theContext, jsps);
	}
    
    /**
     * Returns normally only when compilation succeeded or the inherited compilation handled the
     * page; every failure ends in an exception.
     */
    protected void compilePage(RequestCallback rc) throws Exception
    {
        if (_log.isDebugEnabled())
        {
            Object[] __args = new Object[] { };
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("compilePage()", __args));
            _log.debug(__msg);
        }

        // The stub's own file path wins; the current request's include URI is used only when no
        // path is set.
        String uri = getFilePath();
        if (uri == null)
            uri = rc.getIncludeURI();
            
        if (_log.isDebugEnabled())
        {
            Object[] __args = new Object[] { uri, jsps, className, jsps.getPackagePrefix() };
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("uri={0} JSP config={1} class={2} pkgPrefix={3}", __args));
            _log.debug(__msg);
        }

        JspContext jspc = makeJspContext(uri);
        Source source = jspc.getSource();
		
		// no source known yet: look it up in the servlet context
        if (source==null) {
            source = servletContext.getResourceAsSource(uri, false);
			// A missing resource ends compilation with JspFileNotFoundException naming the
			// document root.
			if (source==null) {
				throw new JspFileNotFoundException("no resource '"+uri+
					 "' in servlet context root '"+
					 servletContext.getDocroot()+ "'");
			}
			// Storing the found source on the JSP context lets later calls skip the
			// servlet-context lookup.
			jspc.setSource(source);
		}
			
		File jspFile = null;
		URI jspURI = null;
		if (source instanceof FileSource) {
			FileSource fileSource = (FileSource)source;
			jspFile = fileSource.getFile();
		} else if (source instanceof ZipSource) {
			// turn the zip URL into a jar: URI of the entry inside the WAR
			String url = source.getURL().toString();
			// For example, "zip:/apps/site.war!/pages/a.jsp" splits at "!/" into the archive path
			// "/apps/site.war" and the entry "pages/a.jsp"; a zip URL without "!/" has no entry
			// and is rejected.
			int delim = url.indexOf("!/");
			if (delim == -1) {	
                String errMsg = "JSP source=" + url + " can't be loaded";
				throw new CompilationException(errMsg, uri, "", "", null);
			}
			String ssp = url.substring("zip:".length(), delim);
            try {
                // The canonical path is rewritten with forward slashes so it can serve as a URI
                // path.
                ssp = new File(ssp).getCanonicalPath().replace('\\', '/');
            } catch(IOException ie) {
				String errMsg = "Error determining name of WAR: " + ssp;
                throw new CompilationException(errMsg, uri, "", "", null);
            }
            // A path such as "C:/apps/site.war" gets a leading slash so the URI path is absolute.
            if (ssp.charAt(0) != '/')
	            ssp = "/" + ssp;
            String frag = url.substring(delim+2);
                
            // With no host, this URI is "jar:/apps/site.war#pages/a.jsp", carrying the entry name
            // in the fragment.
            jspURI = new URI("jar", null, ssp, frag);
        } else {
			// Any other Source type is rejected; with assertions enabled, the assert fails before
			// the exception is thrown.
			String errMsg = "JSP source in an unsupported form: " + 
                "URL=" + source.getCodeSourceURL() + 
				" Source class=" + source.getClass().getName();
            assert false : errMsg;
            throw new CompilationException(errMsg, uri, "", "", null);
        }
        assert jspFile!=null || jspURI!=null;
            

    ProjectCompiler.CompResult result = null;
    
	// create the project compiler
	WebAppComponentMBean wac = (WebAppComponentMBean)servletContext.getAttribute("weblogic.servlet.WebAppComponentMBean");

    LoadContext.LoadParams lp = new LoadContext.LoadParams(wac);
    LoadContext.DeployParams dp = new LoadContext.DeployParams(wac);

    // The load context is keyed by the web app context path plus the page path, for example
    // "/shop" + "/a.jsp".
    LoadContext loadContext = new LoadContext(lp.getWebAppContextPath() + uri, lp, dp );
	
    AppManager appMan = AppManager.ensureAppManager(loadContext);
	ProjectCompiler jspCompiler = appMan.ensureProjectCompiler(loadContext, servletContext);
	// The compiler is given the calling thread's context class loader.
	jspCompiler.setProperty("classloader", Thread.currentThread().getContextClassLoader());

	// compile the JSP file or the jar entry, iterative dev mode unless disabled
	if (jspFile!=null)
	  result = jspCompiler.compile(jspFile,true, !Config.iterativeDevDisabled() );
	else
	  result = jspCompiler.compile(jspURI,true, !Config.iterativeDevDisabled() );
    
    // Did we have any errors?
    if (result.hadErrors())
    {	
		// an unsupported format is handed to the standard JSP compiler
		Iterator it = result.getDiagnostics();
		// Only a type 1 diagnostic with code "jsp.format.unsupported" hands the page to the
		// inherited compiler; any other error falls through to the report.
		while (it.hasNext()) {
			IDiagnostic d = (IDiagnostic)it.next();
			if (d.getType()==1 &&
				"jsp.format.unsupported".equals(d.getCode())) {
				super.compilePage(rc);
				return;
			}
		}		
		
      ByteArrayOutputStream baos =
        new ByteArrayOutputStream();
      PrintStream out =
        new PrintStream(baos);
        
      out.println(
        "<html>\n" +
        "<head>\n" +
        "<title>Javelin JSP compilation error</title>\n" +
        "</head>\n" +
        "<body>\n" );
                
      out.println( "<b>" +"Compilation of JSP File '" + uri  + "' <font color=#FF0000>failed</font>:" + "</b>" + "<HR>");
      out.println( "<pre>" );
      // The writer buffers on top of the stream, so it is flushed before the closing pre tag is
      // written.
      PrintWriter outWriter = new PrintWriter(out);
      result.print(false,outWriter,outWriter);
      outWriter.flush();
      out.println( "</pre>" );

      out.println(  
        "</body></html>" );


      // The same text is used as both the plain and the HTML message.
      String simpleMsg = baos.toString();
      String htmlMsg = baos.toString();
        
      //  Compile was not successful. Send back a report. 
      servletContext.log(simpleMsg);
        
      // The failure is reported through the request callback only in verbose mode; it is always
      // written to the servlet context log.
      if (jsps.isVerbose())
      {
        rc.reportJSPCompilationFailure(simpleMsg,htmlMsg);
      }
        
      // destroy the servlet
      destroyServlet();
        
      throw new CompilationException("Failed to compile JSP "+ uri,uri,simpleMsg,htmlMsg, null);
    }
        
  }
    
	/**
	 * Converts the checked ClassNotFoundException into a NoClassDefFoundError that keeps the
	 * original exception as its cause.
	 */
	static Class forName( String s ){
		try
		{
			return Class.forName( s );
		}
		catch( ClassNotFoundException ex )
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( ex );
		}
	}
    static Class wlwJspStubClass;


}

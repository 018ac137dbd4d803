import com.bea.wli.file.FileEventSource;
import com.bea.wlw.runtime.core.bean.AsyncDispatcherBean;
import com.bea.wlw.runtime.core.bean.AsyncErrorBean;
import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispComponentJar;
import com.bea.wlw.runtime.core.util.Config;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.jsp.JspFactory;

import weblogic.ejb20.internal.MessageDrivenContainer;
import weblogic.jms.client.ConnectionFactoryImpl;
import weblogic.servlet.internal.WebAppServletContext;

import org.apache.activemq.broker.BrokerService;
import org.apache.jasper.runtime.JspFactoryImpl;
import org.eclipse.jetty.http.pathmap.MatchedResource;
import org.eclipse.jetty.http.pathmap.ServletPathSpec;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.webapp.WebAppContext;
import org.h2.jdbcx.JdbcDataSource;

/**
 * Starts the web application in embedded Jetty, with what the host server would give it: the naming context,
 * the DataSource on an in-process database (table CUSTOMER; the containers make their conversation tables in it),
 * and the file source that starts the LargeFile process for each file dropped into a folder.
 * Settings (system properties): wlw.host (127.0.0.1), wlw.port (7001), wlw.db.url
 * (jdbc:h2:mem:wlw;DB_CLOSE_DELAY=-1; the DataSource is bound as wlwDataSource), wlw.fileIn (the
 * watched folder, filein), java.naming.factory.initial (weblogic.jndi.WLInitialContextFactory).
 */
public class Launcher
{
    public static void main(String[] args) throws Exception
    {
        // The relocated Xerces names its unrelocated parser factories as services: the JDK's parsers serve instead.
        if (System.getProperty("javax.xml.parsers.SAXParserFactory") == null)
            System.setProperty("javax.xml.parsers.SAXParserFactory",
                "com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl");
        if (System.getProperty("javax.xml.parsers.DocumentBuilderFactory") == null)
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
        // Set only when absent, so a factory given on the command line wins. The InitialContext
        // below and the one in serveQueues both depend on it.
        if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null)
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        // As the host sets it: the program's own URL handlers (weblogic.net.jndi.Handler, weblogic.net.jms.Handler), so
        // that jndi: and jms: URLs resolve.
        String handlers = System.getProperty("java.protocol.handler.pkgs");
        // The property is a '|' separated list of package prefixes. Appending keeps any handler
        // packages already given rather than replacing them.
        System.setProperty("java.protocol.handler.pkgs", handlers == null ? "weblogic.net" : handlers + "|weblogic.net");

        JdbcDataSource dataSource = new JdbcDataSource();
        // With mem: and DB_CLOSE_DELAY=-1, H2 keeps the in-memory database after its last
        // connection closes. Without it, the table made below would vanish when the try block
        // closes its connection.
        dataSource.setURL(System.getProperty("wlw.db.url", "jdbc:h2:mem:wlw;DB_CLOSE_DELAY=-1"));
        try (Connection c = dataSource.getConnection())
        {
            // IF NOT EXISTS lets a wlw.db.url that points at an existing database keep its table
            // and rows.
            c.createStatement().execute("CREATE TABLE IF NOT EXISTS CUSTOMER (custid INTEGER, name VARCHAR(255),"
                + " address VARCHAR(255), city VARCHAR(255), state VARCHAR(255), zip VARCHAR(255),"
                + " area_code VARCHAR(255), phone VARCHAR(255))");
        }
        // The name the DB control's jc:connection tag gives; the conversation containers use it too.
        String dataSourceName = "wlwDataSource";
        try
        {
            Context ctx = new InitialContext();
            // rebind, not bind, replaces a name already bound in this JVM (a second start, or a
            // test's own binding) instead of throwing NameAlreadyBoundException.
            ctx.rebind(dataSourceName, dataSource);
            ctx.rebind("java:comp/env/ConversationDataSource", dataSource);
            // The property holds the name the DataSource is bound under, not the DataSource
            // itself.
            System.setProperty("weblogic.jws.ConversationDataSource", dataSourceName);
            bindHomes(ctx);
            bindServedContainers(ctx, Launcher.class.getResource("/webapp"));
        }
        catch (NamingException e)
        {
            // A naming failure is only reported, and startup goes on to the queues and the web
            // server.
            System.err.println("No naming context: " + e);
        }
        // Run before server.start, so the dispatcher's queue and its beans exist before the web
        // app can take a request.
        serveQueues("/");

        // This is a process-wide default, set before the server starts so the pages it serves find
        // it.
        JspFactory.setDefaultFactory(new JspFactoryImpl());
        // The host's http/https URL handler, whose connections the service calls out cast to.
        weblogic.net.http.Handler.install();
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost(System.getProperty("wlw.host", "127.0.0.1"));
        // Integer.getInteger falls back to 7001 when the property is unset or not a number. With 0
        // the connector picks a free port, which is why the code below reads getLocalPort.
        connector.setPort(Integer.getInteger("wlw.port", 7001));
        server.addConnector(connector);
        WebAppContext webapp = new WebAppContext()
        {
            {
                // The host's servlet context, which the dispatcher's servlets cast getServletContext() to.
                _scontext = new WebAppServletContext(this);
            }
        };
        webapp.setServletHandler(new ServletHandler()
        {
            // As the host maps *.jws: the service's path, then the operation as path info (/Hello.jws/hello), which a
            // servlet mapping can't say.
            public MatchedResource<ServletHolder> getMatchedServlet(String target)
            {
                int jws = target.indexOf(".jws/");
                ServletHolder services = getServlet("HttpServer");
                // With no servlet named HttpServer, .jws paths fall back to the normal mapping.
                if (jws < 0 || services == null)
                    return super.getMatchedServlet(target);
                ServletPathSpec spec = new ServletPathSpec(target.substring(0, jws + 4) + "/*");
                return new MatchedResource<ServletHolder>(services, spec, spec.matched(target));
            }
        });
        webapp.setContextPath("/");
        webapp.setBaseResource(Resource.newResource(Launcher.class.getResource("/webapp")));
        webapp.setDescriptor(descriptor());
        // Classes on the launcher's class path win over copies in WEB-INF. The homes and
        // DataSource bound above and the web app's casts of them then share one class.
        webapp.setParentLoaderPriority(true);
        // "/" goes to the welcome page flow; folders are not listed.
        webapp.setInitParameter("org.eclipse.jetty.servlet.Default.welcomeServlets", "true");
        webapp.setInitParameter("org.eclipse.jetty.servlet.Default.dirAllowed", "false");
        // A servlet that fails to start is left unavailable instead of stopping the server from
        // starting.
        webapp.setThrowUnavailableOnStartupException(false);
        // The host's project compiler is not here, so the application is served as built, not compiled on
        // request: the dispatcher's deployment check passes over it, as it does for an archived application.
        webapp.setAttribute("com.bea.wlw.runtime.core.dispatcher.AppManager.archived", Boolean.TRUE);
        server.setHandler(webapp);
        server.start();
        // The host's view of this server (callback addresses) gives where it listens.
        if (System.getProperty("weblogic.ListenPort") == null)
            System.setProperty("weblogic.ListenPort", String.valueOf(connector.getLocalPort()));
        if (System.getProperty("weblogic.ListenAddress") == null)
            System.setProperty("weblogic.ListenAddress", connector.getHost());

        File fileIn = new File(System.getProperty("wlw.fileIn", "filein"));
        // Started after the bindings and the server, so the first file's process finds
        // wlwDataSource already bound.
        new FileEventSource(fileIn, 1000, ProcessHost.subscriber()).start();
        System.out.println("Serving http://" + connector.getHost() + ":" + connector.getLocalPort()
            + "/Controller.jpf; watching " + fileIn.getAbsolutePath());
        // Blocks until the server stops, so callers that must go on run main on their own thread.
        server.join();
    }

    /**
     * Binds the EJB homes of the generated beans (in the in-process EJB container) under the names the dispatcher
     * looks them up by: the project's dispatcher for the web app at "/", the LargeFile process's containers (its
     * process container's local home with the suffix "Local") and the GenericStateless (event control) container.
     */
    static void bindHomes(Context ctx) throws NamingException
    {
        String largeFile = "/processes/LargeFile.jpd";
        ctx.rebind(com.bea.wlw.runtime.core.dispatcher.DispComponentJar.getJNDIName("/", "bean", "SyncDispatcher"),
            new com.bea.wlw.runtime.core.bean.SyncDispatcher_k1mrl8_HomeImpl());
        bindContainer(ctx, largeFile, "StatelessContainer", "",
            new com.bea.wlwgen.StatelessContainer_chqbk6_LocalHomeImpl());
        bindContainer(ctx, largeFile, "PersistentContainer", "",
            new com.bea.wlwgen.PersistentContainer_e9wgdm_HomeImpl());
        // The persistent container's remote and local homes share a bean name. The "Local" suffix
        // keeps their JNDI names apart.
        bindContainer(ctx, largeFile, "PersistentContainer", "Local",
            new com.bea.wlwgen.PersistentContainer_e9wgdm_LocalHomeImpl());
        bindContainer(ctx, "/GenericStateless.jcx", "StatelessContainer", "",
            new com.bea.wlwgen.StatelessContainer_ly05hg_LocalHomeImpl());
    }

    /**
     * Binds the home of a container bean of a group, its beans given the environment entries their descriptor
     * gives (the container generator's): the group's URI and the bean's name.
     */
    static void bindContainer(Context ctx, String groupURI, String beanName, String suffix, Object home)
        throws NamingException
    {
        Map<String, String> env = new HashMap<String, String>();
        env.put("WlwComponentURI", groupURI);
        env.put("WlwBeanName", beanName);
        // The environment is attached before binding, so a lookup never returns a home without it.
        weblogic.ejb20.internal.BeanEnvironment.set(home, env);
        ctx.rebind(com.bea.wlw.runtime.core.dispatcher.DispComponentJar.getJNDIName(groupURI, "bean", beanName) + suffix,
            home);
    }

    /**
     * Runs the host's internal JMS server (the in-process broker, named as the setting weblogic.jws.InternalJMSServer
     * names it; it holds back delayed messages) with the host's connection factory bound where the InvokeScheduler
     * looks it up, creates the queue of the project's buffered requests (the web app's at contextPath) and its error
     * queue, where a request the dispatcher rolls back goes once its redelivery limit is used up, and deploys the
     * project's message-driven beans on them in the host's container: the dispatcher on the queue, the error handler
     * on the error queue.
     */
    static void serveQueues(String contextPath) throws Exception
    {
        String jmsServer = Config.getProperty("weblogic.jws.InternalJMSServer");
        BrokerService broker = new BrokerService();
        broker.setBrokerName(jmsServer);
        // Non-persistent: buffered and delayed messages are lost when the process exits.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        // Scheduler support is what lets the broker hold back delayed messages.
        broker.setSchedulerSupport(true);
        broker.start();

        // With the vm: transport, create=false joins the broker started above rather than starting
        // another. This is why broker.start must come first.
        ConnectionFactoryImpl factory = new ConnectionFactoryImpl("vm://" + jmsServer + "?create=false");
        Context ctx = new InitialContext();
        ctx.rebind(Config.getProperty("weblogic.jws.InternalJMSConnFactory"), factory);
        String queueName = DispComponentJar.getJNDIName(contextPath, "queue", DispBean.INPUT);
        WLSUtil.createQueueAsync(ctx, jmsServer, queueName);
        WLSUtil.createQueueAsync(ctx, jmsServer, queueName + "_error");
        // The error queue is registered before the beans are deployed, so a rolled-back request
        // already has somewhere to go.
        WLSUtil.addErrorQueue(WLSUtil.ensureAdminHome(), queueName, queueName + "_error");
        // Each bean is deployed only once waitForQueue has returned its queue.
        MessageDrivenContainer.deploy(AsyncDispatcherBean.class, factory, WLSUtil.waitForQueue(ctx, queueName), 0, 0);
        MessageDrivenContainer.deploy(AsyncErrorBean.class, factory, WLSUtil.waitForQueue(ctx, queueName + "_error"), 0, 0);
    }

    /**
     * The web app's descriptor: the served folder's WEB-INF/web.xml, or where it has none (a folder holding only what
     * a build outside the server leaves), the program's own.
     */
    static String descriptor()
    {
        return Launcher.class.getResource("/webapp/WEB-INF/web.xml").toExternalForm();
    }

    /**
     * Binds, for each service of the served web app, the containers of the group of its own that a conversational
     * or buffered service has (the others use the GenericStateless group), as the build generates them for it.
     */
    static void bindServedContainers(Context ctx, URL webapp) throws NamingException
    {
        // Only a folder on disk can be walked. From a jar nothing is bound here.
        if (!"file".equals(webapp.getProtocol()))
            return;
        File root = new File(URI.create(webapp.toString()));
        List<File> folders = new ArrayList<File>();
        folders.add(root);
        // A breadth-first walk. The list grows while it is read, so it is indexed rather than
        // iterated, which avoids ConcurrentModificationException.
        for (int i = 0; i < folders.size(); i++)
        {
            File[] files = folders.get(i).listFiles();
            // listFiles returns null for a folder that cannot be read, and that folder is skipped.
            for (int j = 0; files != null && j < files.length; j++)
            {
                // WEB-INF is never searched. A folder whose name ends in .jws is searched, not
                // bound.
                if (files[j].isDirectory() && !files[j].getName().equals("WEB-INF"))
                    folders.add(files[j]);
                else if (files[j].getName().endsWith(".jws"))
                    com.bea.wlw.runtime.core.bean.ServiceContainers.bind(ctx,
                        files[j].getPath().substring(root.getPath().length()).replace(File.separatorChar, '/'));
            }
        }
    }

}

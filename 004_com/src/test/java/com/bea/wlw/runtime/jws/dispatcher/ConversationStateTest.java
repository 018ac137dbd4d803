package com.bea.wlw.runtime.jws.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.wlw.runtime.core.bean.BMPContainerBean;
import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.bean.ConversationNotFoundException;
import com.bea.wlw.runtime.core.bean.SyncDispatcher;
import com.bea.wlw.runtime.core.bean.SyncDispatcherHome;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.ExecRequest;
import com.bea.wlw.runtime.core.request.Request;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EntityContext;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.eclipse.jetty.server.Server;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A conversational service built beforehand, called through its dispatcher bean: the conversation's
 * state goes through the persistent container bean into the conversation table of the DataSource
 * bound as the launcher binds it.
 */
public class ConversationStateTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String COUNTER =
        "public class Counter implements java.io.Serializable {\n" +
        "  int total;\n" +
        "  public String hello(String name) { total = 1; return name; }\n" +
        "  public int twice(int i) { total += i; return total; }\n" +
        "  public int done(int i) { return total + i; }\n" +
        "}\n";

    /** The container bean the build generates for a conversational service. */
    public static class CounterContainer extends BMPContainerBean
    {
    }

    /** The home of a container bean, as its deployment binds it. */
    public interface ContainerHome extends EJBHome, ContainerAdaptor.Factory
    {
        ContainerHome create();
    }

    private ClassLoader _oldLoader;
    private JdbcDataSource _ds;

    @Before
    public void setUp() throws Exception
    {
        _oldLoader = Thread.currentThread().getContextClassLoader();
        DispCache.resetCache();
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        _ds = new JdbcDataSource();
        _ds.setURL("jdbc:h2:mem:conversation;DB_CLOSE_DELAY=-1");
        InitialContext ctx = new InitialContext();
        ctx.rebind("java:comp/env/ConversationDataSource", _ds);
        ctx.rebind("java:/comp/env/WlwComponentURI", "/svc/Counter.jws");
        // the homes of the service's container beans, as its deployment binds them
        Object home = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ContainerHome.class },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a)
                {
                    return m.getName().equals("create") ? p : m.getName().equals("getAdaptor") ? new PersistentAdaptor() : null;
                }
            });
        ctx.rebind("svc.Counter.bean.PersistentContainer", home);
        ctx.rebind("svc.Counter.bean.StatelessContainer", home);
    }

    @After
    public void tearDown() throws Exception
    {
        Thread.currentThread().setContextClassLoader(_oldLoader);
        BuiltServiceFixture.undeploy();
        InitialContext ctx = new InitialContext();
        ctx.unbind("svc.Counter.bean.PersistentContainer");
        ctx.unbind("svc.Counter.bean.StatelessContainer");
        DispCache.resetCache();
    }

    static ClassFileAnnotation[] conversational(String name, String param, String phase) throws Exception
    {
        ClassFileAnnotation[] op = JwsServiceTest.operation(name, param);
        ClassFileAnnotation[] all = new ClassFileAnnotation[op.length + 1];
        System.arraycopy(op, 0, all, 0, op.length);
        all[op.length] = BuiltServiceFixture.ann("jws:conversation", new String[] {"phase"}, new Object[] {phase});
        return all;
    }

    /** A container bean instance for the conversation, as the EJB container gives it. */
    private static CounterContainer bean(final String id)
    {
        CounterContainer bean = new CounterContainer();
        bean.setEntityContext((EntityContext) Proxy.newProxyInstance(EntityContext.class.getClassLoader(),
            new Class[] { EntityContext.class }, new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a)
                {
                    return m.getName().equals("getPrimaryKey") ? id : null;
                }
            }));
        return bean;
    }

    /**
     * The generated adaptor of the persistent container with the host's EJB container around the bean: a start
     * creates the conversation's bean, any other call loads it; the state is stored after each call, and the bean
     * removed when the conversation finishes.
     */
    static final class PersistentAdaptor implements ContainerAdaptor
    {
        public Object getBean(DispBean cbean, Request request) throws Exception
        {
            CounterContainer bean = bean(request.getService().getConversationID());
            if (request.getDispMethod().getAction() == DispMethod.ACTION_START) {
                bean.ejbCreate(request);
                bean.ejbPostCreate(request);
            }
            else {
                bean.ejbLoad();
            }
            return bean;
        }

        public InvokeResult invokeOnBean(Object bean, Request request) throws Exception
        {
            InvokeResult result = ((CounterContainer) bean).invoke(request);
            ((CounterContainer) bean).ejbStore();
            return result;
        }

        public void removeBean(Object bean)
        {
            ((CounterContainer) bean).ejbRemove();
        }
    }

    /** One call in the conversation, through the service's dispatcher bean. */
    private static Object call(DispFile df, String id, String method, Object arg) throws Exception
    {
        ServiceHandleImpl service = new ServiceHandleImpl(new URL("http://127.0.0.1:7001/svc/Counter.jws"));
        service.setConversationID(id);
        SyncDispatcher dispatcher = ((SyncDispatcherHome) new InitialContext().lookup("svc.bean.SyncDispatcher")).create();
        return dispatcher.invoke(new ExecRequest(df, service, method, new Object[] { arg }, false)).getReturnValue();
    }

    private byte[] row(String table) throws Exception
    {
        Connection con = _ds.getConnection();
        try {
            ResultSet rs = con.createStatement().executeQuery("SELECT CG_DATA FROM " + table + " WHERE CG_ID = 'conv-1'");
            return rs.next() ? rs.getBytes(1) : null;
        }
        finally {
            con.close();
        }
    }

    @Test
    public void startContinueFinishWriteUpdateAndRemoveTheConversationsRow() throws Exception
    {
        Map m = new HashMap();
        m.put("hello", conversational("hello", "name", "start"));
        m.put("twice", conversational("twice", "i", "continue"));
        m.put("done", conversational("done", "i", "finish"));
        ClassFileAnnotation[] cls = new ClassFileAnnotation[] {
            BuiltServiceFixture.ann("core_source_extension", new String[] {"core_source_extension_value"}, new Object[] {"jws"}),
            BuiltServiceFixture.ann("core_target_namespace", new String[] {"core_target_namespace_uri"}, new Object[] {JwsServiceTest.NS}),
            BuiltServiceFixture.ann("core_generated_wsdl", new String[] {"core_generated_wsdl_src"},
                new Object[] {new String(JwsServiceTest.class.getResourceAsStream("Hello.wsdl").readAllBytes(), "UTF-8")}) };
        Server web = new BuiltServiceFixture(tmp.getRoot(), "Counter", COUNTER, cls, m).deploy();
        try {
            DispFile df = DispCache.ensureDispUnitForURI("/svc/Counter.jws").getDispFile();
            String table = BMPContainerBean.generateTableName(df);
            assertEquals("JWS_SVC_COUNTER", table);
            assertNull("the deployment creates the table", row(table));

            assertEquals("you", call(df, "conv-1", "hello", "you"));
            byte[] started = row(table);
            assertNotNull(started);

            assertEquals(Integer.valueOf(4), call(df, "conv-1", "twice", Integer.valueOf(3)));
            assertFalse(java.util.Arrays.equals(started, row(table)));

            assertEquals(Integer.valueOf(5), call(df, "conv-1", "done", Integer.valueOf(1)));
            assertNull(row(table));

            try {
                call(df, "conv-2", "twice", Integer.valueOf(1));
                fail("continued a conversation that was never started");
            }
            catch (ServiceException expected) {
                assertTrue(expected.getCause() instanceof ConversationNotFoundException);
            }
        }
        finally {
            web.stop();
        }
    }
}

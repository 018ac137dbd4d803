/*
 * Tests the jms: and jndi: URL handlers against objects bound in the in-memory naming context.
 * Dynamic proxies implement the JMS interfaces: the factory chain yields connection, session and
 * sender proxies, text messages keep their text and string properties, and each send is recorded
 * in a static list. The jms: test writes to the URL's output stream and checks the recorded
 * message, its query-derived property and that disconnect closes one naming context, counted by a
 * wrapping naming factory. The jndi: test resolves a bound queue by its URL path and expects an
 * IOException naming an unknown one.
 */
package weblogic.net.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.spi.InitialContextFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jms: and jndi: URL handlers against the in-memory naming context and a recording JMS provider. */
public class JmsURLConnectionTest {
    /**
     * Every message passed to a sender's send, shared by all proxies and never cleared.
     */
    static final List sent = new ArrayList();
    /**
     * Total close() calls on contexts made by CountingFactory.
     */
    static int contextsClosed;
    /**
     * The queue bound as OrderQueue, compared by identity in the jndi: test.
     */
    static Queue queue;

    /** A naming factory whose contexts count their close() calls. */
    public static class CountingFactory implements InitialContextFactory {
        /**
         * Opens a real context from the in-memory factory and returns a proxy that forwards every
         * call to it, counting close on the way.
         */
        public Context getInitialContext(Hashtable env) throws javax.naming.NamingException {
            final Context inner = new weblogic.jndi.WLInitialContextFactory().getInitialContext(env);
            return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class },
                new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                        if (m.getName().equals("close")) {
                            contextsClosed++;
                        }
                        return m.invoke(inner, a);
                    }
                });
        }
    }

    /** A JMS object of the given interfaces: text messages keep their text and properties, senders record. */
    static Object jms(final Class type) {
        // Per-proxy storage: the message text under the key text, and each string property under
        // its own name.
        final Map state = new HashMap();
        return Proxy.newProxyInstance(JmsURLConnectionTest.class.getClassLoader(), new Class[] { type },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                    String n = m.getName();
                    // Factory, connection and session calls each return a new proxy of the next
                    // interface, so the usual chain from factory to sender works.
                    if (n.equals("createQueueConnection")) {
                        return jms(javax.jms.QueueConnection.class);
                    } else if (n.equals("createQueueSession")) {
                        return jms(javax.jms.QueueSession.class);
                    } else if (n.equals("createSender")) {
                        return jms(javax.jms.QueueSender.class);
                    } else if (n.equals("createTextMessage")) {
                        javax.jms.TextMessage msg = (javax.jms.TextMessage) jms(javax.jms.TextMessage.class);
                        // The text given to createTextMessage is stored on the new message through
                        // its own setText.
                        msg.setText((String) a[0]);
                        return msg;
                    } else if (n.equals("setText") || n.equals("setStringProperty")) {
                        // setText has one argument, stored under text; setStringProperty(name,
                        // value) stores value under name, so customer=C1 becomes customer to C1.
                        state.put(a.length == 1 ? "text" : a[0], a[a.length - 1]);
                    } else if (n.equals("getText")) {
                        return state.get("text");
                    } else if (n.equals("getStringProperty")) {
                        return state.get(a[0]);
                    } else if (n.equals("send")) {
                        sent.add(a[0]);
                    } else if (m.getReturnType() == Boolean.TYPE) {
                        return Boolean.FALSE;
                    } else if (n.equals("hashCode")) {
                        // hashCode returns an int, so it also needs a non-null answer; identity
                        // keeps it stable per proxy.
                        return new Integer(System.identityHashCode(p));
                    } else if (n.equals("equals")) {
                        return Boolean.valueOf(p == a[0]);
                    }
                    return null;
                }
            });
    }

    @BeforeClass
    public static void bind() throws Exception {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        // rebind replaces any earlier binding, so binding again does not fail.
        InitialContext ic = new InitialContext(env);
        queue = (Queue) jms(Queue.class);
        // The URL names only the queue, so the send must find its connection factory under this
        // name.
        ic.rebind("weblogic.jws.jms.QueueConnectionFactory", jms(QueueConnectionFactory.class));
        ic.rebind("OrderQueue", queue);
        // the jms: handler opens its naming context through a jndi: URL
        System.setProperty("java.protocol.handler.pkgs", "weblogic.net");
    }

    /** Its fake factory unbound again: the scheduler keeps the first factory it finds under that name, where later tests bind the broker's. */
    @AfterClass
    public static void unbind() throws Exception {
        com.bea.wlw.runtime.core.util.JndiContext.getInitialContext().unbind("weblogic.jws.jms.QueueConnectionFactory");
    }

    @Test
    public void jmsUrlSendsTheWrittenTextWithTheQueryAsProperties() throws Exception {
        // The query's customer parameter becomes a message property; INITIAL_CONTEXT_FACTORY
        // selects the counting factory so the test can see the context closed.
        URL url = new URL(null, "jms://127.0.0.1:7001/OrderQueue?customer=C1&INITIAL_CONTEXT_FACTORY="
                          + CountingFactory.class.getName(), new Handler());
        JmsURLConnection conn = (JmsURLConnection) url.openConnection();
        OutputStream out = conn.getOutputStream();
        out.write("<order id=\"7\"/>".getBytes("UTF-8"));
        // After the stream is closed exactly one message has been sent, with the written text.
        out.close();
        assertEquals(1, sent.size());
        javax.jms.TextMessage msg = (javax.jms.TextMessage) sent.get(0);
        assertEquals("<order id=\"7\"/>", msg.getText());
        assertEquals("C1", msg.getStringProperty("customer"));
        // Counting from this point isolates the close done by disconnect from any closes earlier
        // in the send.
        int closed = contextsClosed;
        conn.disconnect();
        assertEquals(closed + 1, contextsClosed);
    }

    @Test
    public void jndiUrlLooksUpItsPathAndReportsAnUnknownName() throws Exception {
        // The URL path is the JNDI name; the lookup returns the very queue object bound above.
        Object found = new URL(null, "jndi://127.0.0.1:7001/OrderQueue", new weblogic.net.jndi.Handler()).getContent();
        assertSame(queue, found);
        try {
            new URL(null, "jndi://127.0.0.1:7001/NoSuchQueue", new weblogic.net.jndi.Handler()).getContent();
            fail();
        } catch (IOException e) {
            // The failure surfaces as an IOException whose message names the missing entry.
            assertTrue(e.getMessage(), e.getMessage().contains("NoSuchQueue"));
        }
    }
}

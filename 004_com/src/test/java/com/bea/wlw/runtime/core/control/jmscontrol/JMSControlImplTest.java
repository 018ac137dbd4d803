/*
 * Drives JMSControlImpl through the runtime. A non-persistent ActiveMQ broker runs in the test
 * JVM, its connection factory and Orders queue are bound in the WebLogic naming context, and
 * CompiledControls builds the Shop control from annotations set in code. One test calls buy,
 * checks the message on the queue, then feeds that message to the control's listener and checks
 * the callback. Another names an unbound destination and expects a JNDI lookup error, and the last
 * checks that the XML helpers keep an ampersand in values. The broker and one started connection
 * are shared by all tests.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import static com.bea.wlw.runtime.core.dispatcher.CompiledControls.map;
import static com.bea.wlw.runtime.core.dispatcher.CompiledControls.tag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.CompiledControls;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.request.ExecRequest;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The JMS control of a Java control (Shop) sends to and hears from a queue of an in-process
 * broker, both bound in the naming context; the control runs in its container as the runtime
 * loads and calls it.
 */
public class JMSControlImplTest
{
    /**
     * Static because the class-level setup and teardown start and stop them once for all tests.
     */
    private static BrokerService broker;
    private static Connection connection;

    /**
     * A fresh folder for each test, used as the root CompiledControls builds the app under.
     */
    @Rule
    public TemporaryFolder app = new TemporaryFolder();

    @BeforeClass
    public static void startBroker() throws Exception
    {
        broker = new BrokerService();
        // The name must match the vm: URL below, where create=false keeps the factory from
        // starting a second embedded broker.
        broker.setBrokerName("jmscontrol");
        // Non-persistent and without JMX, so messages are kept in memory only.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.start();
        System.setProperty("java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory");
        // the control looks its objects up through jndi: URLs, as the host server resolves them
        System.setProperty("java.protocol.handler.pkgs", "weblogic.net");
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://jmscontrol?create=false");
        InitialContext ic = new InitialContext();
        ic.rebind("test.jms.ConnectionFactory", factory);
        ic.rebind("test.jms.Orders", new ActiveMQQueue("Orders"));
        // The shared connection must be started before its consumers can receive; each test opens
        // its own session on it.
        connection = factory.createConnection();
        connection.start();
    }

    @AfterClass
    public static void stopBroker() throws Exception
    {
        // The connection is closed before the broker stops.
        connection.close();
        broker.stop();
    }

    /** The Shop control as the runtime loads it, its OrderQueue sending to the named queue. */
    private DispFile shop(String sendJndiName) throws Exception
    {
        // Compiles Shop.jcx under the temporary root. The annotate calls below attach the tags the
        // runtime reads, and load then returns the dispatch file.
        CompiledControls controls = new CompiledControls(app.getRoot(), "/com/bea/wlw/runtime/core/control/jmscontrol/Shop.jcx",
                                                         getClass().getClassLoader());
        String p = "com.bea.wlw.runtime.core.control.jmscontrol.";
        // Tags ShopImpl's orders field as a control field.
        controls.annotate(p + "ShopImpl", null).fields.put("orders", map(tag("core_control_field")));
        // The jc:jms tag gives the queue type, the send destination under test, the receive queue
        // and the factory name. sendOrder's parameters are named order and customer, and the
        // jms-property tag puts the customer argument into a customer message property through
        // {customer}.
        controls.annotate(p + "OrderQueue", map(tag("jc:jms",
            new String[] { "type", "send-jndi-name", "receive-jndi-name", "connection-factory-jndi-name" },
            new Object[] { "queue", sendJndiName, "test.jms.Orders", "test.jms.ConnectionFactory" })))
            .methods.put("sendOrder", map(tag("core_params", new String[] { "core_params_values" }, new Object[] { "order customer" }),
                                          tag("jc:jms-property", new String[] { "key", "value" }, new Object[] { "customer", "{customer}" })));
        // Names receiveOrder's single parameter order.
        controls.annotate(p + "OrderQueue$Callback", null)
            .methods.put("receiveOrder", map(tag("core_params", new String[] { "core_params_values" }, new Object[] { "order" })));
        CompiledControls.Annotated impl = controls.annotate(JMSControlImpl.class.getName(), null);
        // The control's own context and listener fields get the context and control-field tags.
        impl.fields.put("context", map(tag("core_context_field")));
        impl.fields.put("listener", map(tag("core_control_field")));
        return controls.load();
    }

    /** One request through the control's container, in a top-level context as the dispatcher opens one. */
    private static InvokeResult call(Container container, DispFile dispFile, ServiceHandleImpl service, String method, Object arg,
                                     boolean callback) throws Exception
    {
        // Each call opens a top-level thread context for the primary class and ends it in finally,
        // so a failing request does not leave a context on the thread.
        DispClass dispClass = dispFile.getPrimaryDispClass();
        WlwThreadContext context = WlwThreadContext.beginTopLevelContext(null, dispClass);
        try {
            ExecRequest request = new ExecRequest(dispFile, service, method, new Object[] { arg }, callback);
            // The target is validated before the request is set on the context and passed to the
            // container; the callback flag marks an event delivered to the control rather than an
            // ordinary method call.
            request.validateTarget();
            context.setRequest(request);
            return container.invoke(request);
        } finally {
            context.endTopLevelContext();
        }
    }

    @Test
    public void aCallSendsAMessageAndAMessageOnTheListenerComesBackAsTheCallback() throws Exception
    {
        DispFile dispFile = shop("test.jms.Orders");
        DispClass dispClass = dispFile.getPrimaryDispClass();
        // The same container handles both the buy call and the later listener event.
        Container container = Container.createContainer(dispClass.getContainerClass(), dispClass, dispFile.getService(), null, null);
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        // The test's own consumer on Orders reads what the control sends. receive waits up to 5000
        // ms and returns null on timeout, which would make the next line throw a
        // NullPointerException.
        MessageConsumer orders = session.createConsumer(new ActiveMQQueue("Orders"));

        InvokeResult sent = call(container, dispFile, dispFile.getService(), "buy", "order-1", false);
        assertNull(sent.exception);
        Message message = orders.receive(5000);
        assertEquals("order-1", ((TextMessage)message).getText());
        // C1 reaches the message as its customer property through the jms-property tag's
        // {customer} value.
        assertEquals("C1", message.getStringProperty("customer"));

        // the listener bean of the control hands each message to its onMessage event
        ServiceHandleImpl listener = new ServiceHandleImpl(dispFile.getService());
        // The handle copies the Shop service, and the control id orders:listener directs the event
        // to the listener of the control in the orders field.
        listener.setControlID("orders:listener");
        InvokeResult heard = call(container, dispFile, listener, MDBListener.LISTENER_EVENT_NAME, message, true);
        assertNull(heard.exception);
        // The callback is expected to have recorded the message text in ShopImpl.received.
        assertEquals("order-1", ShopImpl.received);
        session.close();
    }

    @Test
    public void aDestinationNameThatIsNotBoundFailsTheCall() throws Exception
    {
        // test.jms.NoSuchQueue is never bound, so the send destination cannot be looked up.
        DispFile dispFile = shop("test.jms.NoSuchQueue");
        DispClass dispClass = dispFile.getPrimaryDispClass();
        Container container = Container.createContainer(dispClass.getContainerClass(), dispClass, dispFile.getService(), null, null);
        InvokeResult sent = call(container, dispFile, dispFile.getService(), "buy", "order-2", false);
        Throwable t = sent.exception;
        // The JMSControlException may be wrapped at any depth, so the cause chain is walked until
        // one is found or the chain ends. If none matches, the assertion message shows the whole
        // outer exception.
        while (t != null && !(t instanceof JMSControlException))
            t = t.getCause();
        assertTrue(String.valueOf(sent.exception), t != null && t.getMessage().startsWith("JNDI lookup error"));
    }

    /** Property and header values of an incoming message as its xml-maps read them. */
    private static String text(String xml) throws Exception
    {
        // Collects only character data across all events, so element names and attributes are
        // dropped and the values' text is joined; trim removes surrounding whitespace.
        weblogic.xml.stream.XMLInputStream in = JMSControlHelper.createXMLStream(xml);
        StringBuffer text = new StringBuffer();
        while (in.hasNext())
        {
            weblogic.xml.stream.XMLEvent e = in.next();
            if (e instanceof weblogic.xml.stream.CharacterData)
                text.append(((weblogic.xml.stream.CharacterData)e).getContent());
        }
        return text.toString().trim();
    }

    @Test
    public void propertyAndHeaderValuesWithAnAmpersandReadBackAsSent() throws Exception
    {
        // The ampersand has to survive writing to XML and reading back; both the property form and
        // the header form should return Tom & Jerry unchanged.
        java.util.Map values = java.util.Collections.singletonMap("customer", "Tom & Jerry");
        java.util.List names = java.util.Collections.singletonList("customer");
        assertEquals("Tom & Jerry", text(JMSControlHelper.jmsPropertiesToXML(values, names)));
        assertEquals("Tom & Jerry", text(JMSControlHelper.jmsHeadersToXML(values, names)));
    }
}

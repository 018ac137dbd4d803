package com.bea.wlw.runtime.messagebuffer.mdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TooManyListenersException;

import javax.ejb.MessageDrivenContext;
import javax.jms.Message;

import org.apache.beehive.controls.runtime.bean.ControlBean;
import org.apache.beehive.controls.runtime.bean.ControlContainerContext;
import org.apache.beehive.controls.runtime.bean.UnicastEventNotifier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.bea.control.RetryException;
import com.bea.wlw.runtime.interceptors.security.ControlSecurity;
import com.bea.wlw.runtime.messagebuffer.common.MessageBufferRequest;
import com.bea.wlw.runtime.messagebuffer.common.MessageBufferRouterControl;
import com.bea.wlw.runtime.messagebuffer.common.MessageBufferTopic;

import weblogic.jms.extensions.WLSession;
import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * The message-buffer beans: a buffered request taken from the queue or topic is delivered to
 * its router control through the control's handle.
 */
public class MessageBufferMDBTest
{
    /** The router control's bean, as the control-bean generator makes it for the two event sets. */
    static class RouterBean extends ControlBean
    {
        class Invoke extends UnicastEventNotifier implements MessageBufferRouterControl.BufferedInvokeCallback
        {
            public void onBufferedCall(MessageBufferRequest r)
            {
                ((MessageBufferRouterControl.BufferedInvokeCallback)getListener()).onBufferedCall(r);
            }
        }

        class Failure extends UnicastEventNotifier implements MessageBufferRouterControl.BufferedFailureCallback
        {
            public void onFailure(MessageBufferRequest r)
            {
                ((MessageBufferRouterControl.BufferedFailureCallback)getListener()).onFailure(r);
            }
        }

        RouterBean(ControlContainerContext ccc) throws TooManyListenersException
        {
            super(ccc, "router", null, MessageBufferRouterControl.class);
            setEventNotifier(MessageBufferRouterControl.BufferedInvokeCallback.class, new Invoke());
            setEventNotifier(MessageBufferRouterControl.BufferedFailureCallback.class, new Failure());
        }

        void listen(Object listener) throws TooManyListenersException
        {
            getEventNotifier(MessageBufferRouterControl.BufferedInvokeCallback.class).addListener(listener);
            getEventNotifier(MessageBufferRouterControl.BufferedFailureCallback.class).addListener(listener);
        }
    }

    /** The control's side: what it was told, and under which subject. */
    class Client implements MessageBufferRouterControl.BufferedInvokeCallback, MessageBufferRouterControl.BufferedFailureCallback
    {
        RuntimeException fail;

        public void onBufferedCall(MessageBufferRequest r)
        {
            events.add("call");
            subjects.add(ControlSecurity.getCurrentSubject());
            if (fail != null)
                throw fail;
        }

        public void onFailure(MessageBufferRequest r)
        {
            events.add("failure");
        }
    }

    final List<String> events = new ArrayList<String>();
    final List<Object> subjects = new ArrayList<Object>();
    final List<Long> delays = new ArrayList<Long>();
    private ControlContainerContext ccc;
    private Client client;
    private MessageBufferRequest request;
    private AuthenticatedSubject subject;

    @Before
    public void setUp() throws Exception
    {
        ccc = new ControlContainerContext();
        ccc.beginContext();
        RouterBean router = new RouterBean(ccc);
        client = new Client();
        router.listen(client);
        subject = new AuthenticatedSubject();
        request = new MessageBufferRequest(ccc.getControlHandle(router), subject, 10);
    }

    @After
    public void tearDown()
    {
        ccc.endContext();
    }

    private <T> T deployed(T mdb)
    {
        ((javax.ejb.MessageDrivenBean)mdb).setMessageDrivenContext((MessageDrivenContext)Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] {MessageDrivenContext.class}, (p, m, a) -> {
                if (m.getName().equals("setRollbackOnly"))
                    events.add("rollback");
                return null;
            }));
        ((weblogic.ejb.spi.JmsMessageDrivenBean)mdb).setSession((WLSession)Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] {WLSession.class}, (p, m, a) -> {
                if (m.getName().equals("setRedeliveryDelay"))
                    delays.add((Long)a[0]);
                return m.getName().equals("getRedeliveryDelay") ? Long.valueOf(10000) : null;
            }));
        return mdb;
    }

    @Test
    public void deliversABufferedRequestToItsControlUnderItsSubject()
    {
        deployed(new MessageBufferMDB()).onMessage(new BufferedMessage(request, 1, 2));
        assertEquals("[call]", events.toString());
        assertSame(subject, subjects.get(0));
        assertEquals(null, ControlSecurity.getCurrentSubject());
    }

    @Test
    public void aCallThatAsksForARetryIsRolledBackWithTheDelayItAsks()
    {
        client.fail = new RetryException("busy", "30 seconds");
        deployed(new MessageBufferMDB()).onMessage(new BufferedMessage(request, 1, 2));
        assertEquals("[call, rollback]", events.toString());
        assertEquals("[30000]", delays.toString());
    }

    @Test
    public void afterTheRedeliveryLimitTheControlIsToldOfTheFailure()
    {
        client.fail = new IllegalStateException("down");
        deployed(new MessageBufferMDB()).onMessage(new BufferedMessage(request, 3, 2));
        assertEquals("[call, failure]", events.toString());
        assertEquals("the buffer's own delay is kept", "[10000]", delays.toString());
    }

    @Test
    public void aMessageThatCannotBeReadIsRolledBack()
    {
        deployed(new MessageBufferMDB()).onMessage(new BufferedMessage(null, 1, 2));
        assertEquals("[rollback]", events.toString());
    }

    @Test
    public void theTopicBeanTakesOnlyTheMessagesOfThisServer()
    {
        MessageBufferTopicMDB mdb = deployed(new MessageBufferTopicMDB());
        BufferedMessage other = new BufferedMessage(request, 1, 2);
        other.setStringProperty(MessageBufferTopic.FROM_SERVER_JMS_PROPERTY, "other");
        mdb.onMessage(other);
        mdb.onMessage(new BufferedMessage(request, 1, 2));
        assertTrue(events.isEmpty());

        BufferedMessage own = new BufferedMessage(request, 1, 2);
        own.setStringProperty(MessageBufferTopic.FROM_SERVER_JMS_PROPERTY, "myserver");
        mdb.onMessage(own);
        assertEquals("[call]", events.toString());
    }
}

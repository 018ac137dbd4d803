// Stand-in for the host server's EJB container: deploys a message-driven bean on a destination of the in-process JMS broker.
// The bean gets its context (MessageDrivenContext), the JMS session as the host's WLSession (setSession) and ejbCreate;
// each message comes in a container-managed transaction as the host's message (weblogic.jms.common.MessageImpl, with its
// delivery count and redelivery limit; an object or bytes message stays one), object messages trusted as the host trusts
// them. The transaction commits unless the bean set rollback-only or threw; a rolled-back message is redelivered after the
// session's redelivery delay, at most as often as its redelivery limit says: the destination's (kept by the JMS server's
// management, LocalMBeanHome) where it has one, else the message's own (its sender's, ConnectionFactoryImpl.REDELIVERY_LIMIT),
// else the one the bean is deployed with. Past it the message goes to the destination's error destination.
package weblogic.ejb20.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;

import javax.ejb.MessageDrivenBean;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQMessageConsumer;
import org.apache.activemq.RedeliveryPolicy;
import org.apache.activemq.command.ActiveMQDestination;

import weblogic.jms.client.ConnectionFactoryImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.extensions.WLSession;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.internal.LocalMBeanHome;

public class MessageDrivenContainer implements MessageListener {
  private final Connection connection;
  private final Session session;
  private final ActiveMQMessageConsumer consumer;
  private final RedeliveryPolicy policy = new RedeliveryPolicy();
  private final String jmsServer;
  private final String destinationName;
  private final int redeliveryLimit;
  private final Object bean;
  private final BeanContextImpl context = new BeanContextImpl(null);

  private MessageDrivenContainer(Class beanClass, ConnectionFactory factory, Destination destination,
      int redeliveryLimit, long redeliveryDelay) throws Exception {
    this.redeliveryLimit = redeliveryLimit;
    destinationName = ((ActiveMQDestination) destination).getPhysicalName();
    connection = factory.createConnection();
    ((ActiveMQConnection) connection).setTrustAllPackages(true);
    jmsServer = ((ActiveMQConnection) connection).getBrokerName();
    session = connection.createSession(true, Session.SESSION_TRANSACTED);
    consumer = (ActiveMQMessageConsumer) session.createConsumer(destination);
    policy.setInitialRedeliveryDelay(redeliveryDelay);
    policy.setRedeliveryDelay(redeliveryDelay);
    consumer.setRedeliveryPolicy(policy);
    // One bean instance and one session serve every message, so messages are handled one at a
    // time; an EJB container can run a pool of instances at once.
    bean = beanClass.newInstance();
    ((MessageDrivenBean) bean).setMessageDrivenContext(context);
    Session wlSession = (Session) Proxy.newProxyInstance(WLSession.class.getClassLoader(),
        new Class[] {WLSession.class}, new SessionHandler());
    if (bean instanceof weblogic.ejb.spi.JmsMessageDrivenBean) {
      ((weblogic.ejb.spi.JmsMessageDrivenBean) bean).setSession(wlSession);
    } else if (bean instanceof weblogic.ejb20.interfaces.JmsMessageDrivenBean) {
      ((weblogic.ejb20.interfaces.JmsMessageDrivenBean) bean).setSession(wlSession);
    }
    BeanManager.call(bean, "ejbCreate", new Class[0], new Object[0]);
    consumer.setMessageListener(this);
    connection.start();
  }

  /** Deploys the bean on the destination; its messages flow until undeploy. */
  public static MessageDrivenContainer deploy(Class beanClass, ConnectionFactory factory, Destination destination,
      int redeliveryLimit, long redeliveryDelay) throws JMSException {
    try {
      return new MessageDrivenContainer(beanClass, factory, destination, redeliveryLimit, redeliveryDelay);
    } catch (JMSException e) {
      throw e;
    } catch (Exception e) {
      JMSException je = new JMSException("Cannot deploy " + beanClass.getName() + ": " + e);
      je.setLinkedException(e);
      throw je;
    }
  }

  public void undeploy() throws JMSException {
    connection.close();
    ((MessageDrivenBean) bean).ejbRemove();
  }

  public void onMessage(Message message) {
    context.rollbackOnly = false;
    try {
      int limit = destinationLimit();
      if (limit < 0) {
        limit = message.propertyExists(ConnectionFactoryImpl.REDELIVERY_LIMIT)
            ? message.getIntProperty(ConnectionFactoryImpl.REDELIVERY_LIMIT) : redeliveryLimit;
      }
      policy.setMaximumRedeliveries(limit);
      int deliveryCount = message.getIntProperty("JMSXDeliveryCount");
      ((MessageListener) bean).onMessage(MessageImpl.delivered(message, deliveryCount, limit));
    } catch (JMSException e) {
      context.rollbackOnly = true;
    } catch (RuntimeException e) {
      System.err.println("The message-driven bean " + bean.getClass().getName() + " failed: " + e);
      // The same instance keeps serving after a runtime exception; the EJB specification has the
      // container discard an instance that throws one.
      context.rollbackOnly = true;
    }
    try {
      if (context.rollbackOnly) {
        session.rollback();
      } else {
        session.commit();
      }
    } catch (JMSException e) {
      System.err.println("Cannot end the transaction of a message: " + e);
    }
  }

  /** The redelivery limit the JMS server keeps for the destination, -1 where it keeps none. */
  private int destinationLimit() {
    for (Iterator it = new LocalMBeanHome().getMBeansByType("JMSServer").iterator(); it.hasNext();) {
      JMSServerMBean server = (JMSServerMBean) it.next();
      JMSDestinationMBean[] queues = server.getName().equals(jmsServer) ? server.getDestinations() : new JMSDestinationMBean[0];
      for (int i = 0; i < queues.length; i++) {
        if (queues[i].getName().equals(destinationName)) {
          return queues[i].getRedeliveryLimit();
        }
      }
    }
    return -1;
  }

  /** The host's session: the session's members, and the redelivery delay of its rolled-back messages. */
  private class SessionHandler implements InvocationHandler {
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      if (method.getName().equals("getRedeliveryDelay")) {
        return Long.valueOf(policy.getRedeliveryDelay());
      }
      if (method.getName().equals("setRedeliveryDelay")) {
        policy.setInitialRedeliveryDelay(((Long) args[0]).longValue());
        policy.setRedeliveryDelay(((Long) args[0]).longValue());
        return null;
      }
      try {
        return method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
  }
}

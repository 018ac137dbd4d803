// Stand-in for the host server's EJB container: deploys a message-driven bean on a destination of the in-process JMS broker.
// The bean gets its context (MessageDrivenContext), the JMS session as the host's WLSession (setSession) and ejbCreate;
// each message comes in a container-managed transaction as the host's message (weblogic.jms.common.MessageImpl, with its
// delivery count and the destination's redelivery limit), object messages trusted as the host trusts them. The
// transaction commits unless the bean set rollback-only or threw; a rolled-back message is redelivered after the session's
// redelivery delay, at most redeliveryLimit times.
package weblogic.ejb20.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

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

import weblogic.jms.common.MessageImpl;
import weblogic.jms.extensions.WLSession;

public class MessageDrivenContainer implements MessageListener {
  private final Connection connection;
  private final Session session;
  private final ActiveMQMessageConsumer consumer;
  private final int redeliveryLimit;
  private final Object bean;
  private final BeanContextImpl context = new BeanContextImpl(null);

  private MessageDrivenContainer(Class beanClass, ConnectionFactory factory, Destination destination,
      int redeliveryLimit, long redeliveryDelay) throws Exception {
    this.redeliveryLimit = redeliveryLimit;
    connection = factory.createConnection();
    if (connection instanceof ActiveMQConnection) {
      ((ActiveMQConnection) connection).setTrustAllPackages(true);
    }
    session = connection.createSession(true, Session.SESSION_TRANSACTED);
    consumer = (ActiveMQMessageConsumer) session.createConsumer(destination);
    RedeliveryPolicy policy = new RedeliveryPolicy();
    policy.setMaximumRedeliveries(redeliveryLimit);
    policy.setInitialRedeliveryDelay(redeliveryDelay);
    policy.setRedeliveryDelay(redeliveryDelay);
    consumer.setRedeliveryPolicy(policy);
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
      int deliveryCount = message.getIntProperty("JMSXDeliveryCount");
      ((MessageListener) bean).onMessage(MessageImpl.delivered(message, deliveryCount, redeliveryLimit));
    } catch (JMSException e) {
      context.rollbackOnly = true;
    } catch (RuntimeException e) {
      System.err.println("The message-driven bean " + bean.getClass().getName() + " failed: " + e);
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

  /** The host's session: the session's members, and the redelivery delay of its rolled-back messages. */
  private class SessionHandler implements InvocationHandler {
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      RedeliveryPolicy policy = consumer.getRedeliveryPolicy();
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

package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.control.ControlContext;
import com.bea.control.ControlSource;
import com.bea.control.Extensible;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.control.util.AttributeResolver;
import com.bea.wlw.runtime.core.control.util.AttributeType;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.DispResources;
import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;
import com.bea.xml.SchemaType;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TextMessage;

import weblogic.jws.ServiceHandle;
import weblogic.jws.control.ControlException;
import weblogic.jws.control.JMSControl;

/**
 * This class provides the JMS control implementation. Control methods are
 * published as JMS messages by {@link #invoke(Method,Object[]) invoke()}, and
 * received messages are dispatched as callback events.
 */
public class JMSControlImpl implements ControlSource, JMSControl, 
                com.bea.control.JMSControl.Callback, Extensible {

	static final long serialVersionUID = 1L;

	protected ControlContext context;
        MDBListener listener;
    private static final Logger _log = new InternalLogger(JMSControlImpl.class.getName());

    private static final int MSG_BUFFER_SIZE = 1024;

    public static final char LEFT_CURLY_BRACES = '{';
    public static final char RIGHT_CURLY_BRACES = '}';

    private static final String TYPE_FIELD = "type";
    private static final String MESSAGE_ARG = "MESSAGE_ARGUMENT";


    public void context_onCreate( ) throws ControlException
    {
        try {
            _descriptor = JMSControlDescriptor.createDescriptor(
                     (com.bea.wlw.runtime.core.dispatcher.DispControl)
                         WlwThreadContext.getContext().getDispControl());
        } catch (JMSControlException jce) {
            throw new ControlException("JMSControl onCreate event failed", jce);
        }

        // onCreate does not set _started, so the first context_onAcquire rebuilds both the
        // descriptor and the wrapper made here.
        _runtimeState = new JMSWrapper(_descriptor);

        // subscribe needs the descriptor built above, and returns without action unless a topic
        // receive JNDI name is configured.
        if (_descriptor.getAutoTopicSubscribe()) {
            subscribe();
        }

        if (_log.isDebugEnabled()) {
             String __msg = Wiki.wikiToPlainText(MessageFormat.format("{0}", new Object[] {toString() }));
             _log.debug(__msg);
        }
    }

    /**
     * Invokes the JMS control method with reflection.
     *
     * @param method the method to invoke
     * @param args the method arguments
     * @return result the result of the method invocation
     * @throws ControlException if the method invocation failed
     */
    public Object invoke(Method method, Object[] args) throws ControlException {
        assert (method != null && args != null);
        if (_log.isDebugEnabled()) {
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("invoke method={0}, num args= {1}", new Object[] {method.getName(),""+args.length  }));
            _log.debug(__msg);
        }
        try {
            invokeInternal(method, args);
        } catch (JMSControlException jce) {
            throw new ControlException("Invoke of JMSControl publish method " +
                                       method.getName() + " failed", jce);
        }
        return null;
    }

    private boolean isCtrl(WlwThreadContext wlwContext) {
        // Computed once per control and cached until context_onFinish clears _isCtrlSet. Without a
        // DispControl, the control is treated as non-V1.
        if (!_isCtrlSet) {
            DispControl dispControl = wlwContext.getDispControl();

            if (dispControl == null) {
                _isCtrl = false;
            } else {
                _isCtrl = dispControl.getControlDispClass().isV1ControlRef();
            }

            _isCtrlSet = true;
        }

        return _isCtrl;
    }

    private void invokeInternal(Method method, Object[] args)
      throws JMSControlException {
        assert _started;

        WlwThreadContext wlwContext = WlwThreadContext.getContext();

        DispClass dispClass = wlwContext.getDispClass();

        // When a special JWS class exists, method lookup uses it instead.
        if (dispClass.hasSpecialJwsDispClass()) {
            dispClass = dispClass.getSpecialJwsDispClass();
        }

        DispMethod dispMethod = dispClass.getDispMethod(method.getName());

        assert (dispMethod != null);

        // The outgoing message is created lazily and kept across calls. Properties, headers,
        // correlation ID or JMSType set through the setters before invoke are therefore still on
        // it.
        if (_outgoingMsg == null) {
            _outgoingMsg = new JMSControlMsg();
        }

        if (isCtrl(wlwContext)) {
            JMSControlV1Processor.handleInvoke(dispClass, method, args, context,
                _outgoingMsg, _descriptor, _runtimeState);
            return;
        } else {
            handleInvoke(dispClass, method, args);
            return;
        }
    }

    /**
     * <p>This method is invoked when a message is received by the listener.
     * Typically, this method is not invoked directly by your code.
     *
     * @param msg the message received by the listener, serialized by JMS
     * @throws JMSException if processing of the message fails to interact with the JMS manager
     * @throws JMSControlException if an error occurs while processing the message
     * @throws Exception if an unexpected error occurs
     */
    public void listener_onMessage(Message msg)
      throws JMSException, JMSControlException, Exception {
        assert (msg != null);

        if (_log.isDebugEnabled()) {
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("+listener_onMessage() [msgid= {0} ]", new Object[] {msg.getJMSMessageID() }));
            _log.debug(__msg);
        }

        if (_incomingMsg == null) {
            _incomingMsg = new JMSControlMsg();
        }

        WlwThreadContext wlwContext = WlwThreadContext.getContext();
        assert wlwContext != null;

        DispClass dispClass = wlwContext.getDispClass();

        if (dispClass.hasSpecialJwsDispClass()) {
            dispClass = dispClass.getSpecialJwsDispClass();
        }

        if (isCtrl(wlwContext)) {
            JMSControlV1Processor.handleCallback(msg, wlwContext, context,
                _incomingMsg);
        } else {
            handleMsgCallback(msg, wlwContext);
        }

        return;
    }
    
    public static void ejbGenerate(DispControl dispControl, String id, DispResources dispResources) throws ControlException {
        JMSControlDescriptor descriptor;
        try {
             descriptor = 
                     JMSControlDescriptor.createDescriptor((com.bea.wlw.runtime.core.dispatcher.DispControl)dispControl);
        } catch (JMSControlException jce) {
            throw new ControlException("JMSControl MDB creation failed", jce);
        }

      // Generate the base bean to listen on if the receive-jndi-name is set
      if (descriptor.getReceiveJNDI() != null) {
        // If no ID is specified, then this is a top-level Java Control, and listener MDB's are
        // not supported for Java Controls. We print a warning out in this case.
        if (id != null) {
            ListenerGenerator.ListenerAttributes listenAttr = new ListenerGenerator.ListenerAttributes();
            // Receive type 1 is a queue; any other value makes the listener topic-based.
            listenAttr.isQueue = descriptor.getReceiveType() == 1;
            listenAttr.controlID = id + ":listener";
            listenAttr.destination = descriptor.getReceiveJNDI();
            listenAttr.selector = descriptor.getReceiveSelector();
            listenAttr.correlator = descriptor.getReceiveCorrelationProperty();
            listenAttr.jmsControlDatasrc = descriptor.getTopicTableDatasrc();
            ListenerGenerator generator = new ListenerGenerator(dispResources, listenAttr);
            // Colons are replaced only in the bean name: id "a:b" yields controlID "a:b:listener"
            // and bean "a_b_mdb".
            String beanName = id.replace(':', '_') + "_mdb";
            dispResources.getComponentJar().createDispBean(beanName, generator);
        } else {
            if (_log.isWarnEnabled()) {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Ignoring receive-jndi-name specified on top-level JMS control", new Object[] { }));
                _log.warn(__msg);
            }
        }
      }
    
      // Falls back to PersistentContainer when no StatelessContainer bean exists; one of the two
      // must be present.
      DispBean container = dispResources.getDispBean("StatelessContainer");

      if (container == null) {
            container = dispResources.getDispBean("PersistentContainer");
      }
      assert (container != null);

        Class clazz;

        // Load the connection factory class matching the send type
        if (descriptor.getSendType() == 2) {
            // Send type 2 is a topic, matching getSendType. The loaded class is kept in a static
            // field for later calls.
            clazz = (topicConnectionFactoryClass != null) ?
                topicConnectionFactoryClass :
                (topicConnectionFactoryClass = loadClass("javax.jms.TopicConnectionFactory"));
        } else { // send type is queue
            clazz = (queueConnectionFactoryClass != null) ?
                queueConnectionFactoryClass :
                (queueConnectionFactoryClass = loadClass("javax.jms.QueueConnectionFactory"));
        }
    }
    
    public static String getStateTableName(DispFile dispFile) {
        return TopicSubscriber.generateTableName(dispFile);
    }

    public Session getSession() throws ControlException {
        try {
            Session jmsSession = _runtimeState.getSession();

            return jmsSession;
        } catch (JMSControlException jmsce) {
            throw new ControlException("JMSControl error", jmsce);
        }

    }


    public void subscribe() throws ControlException {
        // Only topic receiving (receive type 2, the type TopicSubscriber serves) with a receive
        // JNDI name needs a subscription. A conversation is required, because its ID keys the
        // subscription together with the control ID.
        if ((_descriptor.getReceiveJNDI() != null) && (_descriptor.getReceiveType() == 2))
        {
            // _subscribed makes repeated calls a no-op until unsubscribe.
            if (!_subscribed) {
                ServiceHandle sh = ((MDBListener)getListener()).getService();
                String conversationID = sh.getConversationID();
                if (conversationID == null)
                    throw new ControlException("Must be in conversation when using receive-jndi-name");
                TopicSubscriber ts = new TopicSubscriber(sh.getURI());         
                ts.subscribe(conversationID, ((MDBListener)getListener()).getService().getControlID());
                _subscribed = true;
            }
        }
        else
        {
            return;
        }
    }

    public void unsubscribe() throws ControlException {
        if (_descriptor == null)
        {
            return;
        }
        else if ((_descriptor.getReceiveJNDI() != null) && (_descriptor.getReceiveType() == 2))
        {
            if (_subscribed) {
                ServiceHandle sh = ((MDBListener)getListener()).getService();
                String conversationID = sh.getConversationID();
                if (conversationID == null)
                    throw new ControlException("Must be in conversation when using receive-jndi-name");
                TopicSubscriber ts = new TopicSubscriber(sh.getURI());
                ts.unsubscribe(conversationID, ((MDBListener)getListener()).getService().getControlID());
                _subscribed = false;
            }
        }
        else
        {
            return;
        }
    }

    public java.util.Map getProperties()
    {
       if (_incomingMsg == null)
       {
           return null;
       }
       // Each received map is handed out once: it is cleared on the incoming message right after
       // being read. Null is returned before any message has arrived.
       java.util.Map props = _incomingMsg.getProperties();
       _incomingMsg.setProperties(null);
       return props;
    }

    public void setProperties(java.util.Map properties)
    {
        // Created lazily so properties can be set before the first invoke.
        if (_outgoingMsg == null) {
            _outgoingMsg = new JMSControlMsg();
        }

        _outgoingMsg.setProperties(properties);
    }

    public java.util.Map getHeaders()
    {
       if (_incomingMsg == null)
       {
           return null;
       }
       // Same handout rule as getProperties, applied to headers.
       java.util.Map headers = _incomingMsg.getHeaders();
       _incomingMsg.setHeaders(null);
       return headers;
    }

    public void setHeaders(java.util.Map headers)
    {
        if (_outgoingMsg == null) {
            _outgoingMsg = new JMSControlMsg();
        }

        _outgoingMsg.setHeaders(headers);
    }

    protected void setSendType(String sendtype)
      throws JMSControlException
    {
        _descriptor.setSendType(sendtype);
    }

    protected String getSendType()
    {
        // Any send type other than 1 is reported as topic.
        return _descriptor.getSendType() == 1 ? "queue" : "topic";
    }

    protected void setSendJndiName(String sendJndi)
    {
        _descriptor.setSendJNDI(sendJndi);
    }

    protected String getSendJndiName()
    {
        return _descriptor.getSendJNDI();
    }    

    protected void setSendCorrelation(String sendCorrelation)
    {
        _descriptor.setSendCorrelationProperty(sendCorrelation);
    }

    protected String getSendCorrelation()
    {
        return _descriptor.getSendCorrelationProperty();
    }    


    protected void setSeparateTransaction(String separateTransaction)
    {
        _descriptor.setSeparateTransaction(separateTransaction);
    }

    protected String getSeparateTransaction()
    {
        return _descriptor.getSeparateTransaction() ? "true" : "false";
    }

    protected void setJMSCorrelationID(String correlationid)
    {
        if (_outgoingMsg == null) {
            _outgoingMsg = new JMSControlMsg();
        }

        _outgoingMsg.setJMSCorrelationID(correlationid);
    }

    protected String getJMSCorrelationID()
    {
        return _outgoingMsg == null ? null : _outgoingMsg.getJMSCorrelationID();
    }

    protected void setJMSType(String jmstype)
    {
        if (_outgoingMsg == null) {
            _outgoingMsg = new JMSControlMsg();
        }

        _outgoingMsg.setJMSType(jmstype);
    }

    protected String getJMSType()
    {
        return _outgoingMsg == null ? null : _outgoingMsg.getJMSType();
    }

    protected Object getListener()
    {
    	return listener;
    }

    public String toString() {
        return super.toString();
    }

    public void context_onAcquire() throws ControlException {
        // Exit early to avoid replacing acquired state
        if (_started && _descriptor != null && _runtimeState != null) {
            return;
        }

        // After a release _started is false, so this rebuilds the descriptor from the DispControl.
        // Changes made earlier through the setters or jc:jms attributes are discarded.
        try {
            WlwThreadContext context = WlwThreadContext.getContext();
            _descriptor = JMSControlDescriptor.createDescriptor(
                     (com.bea.wlw.runtime.core.dispatcher.DispControl)
                        context.getDispControl());
        } catch (JMSControlException jce) {
            throw new ControlException("JMSControl onAcquire event failed", jce);
        }

        _runtimeState = new JMSWrapper(_descriptor);
        _started = true;
    }

    public void context_onRelease() {
        // Releasing also clears _started, so the next acquire builds a new descriptor and wrapper.
        _runtimeState.releaseResources();
        _started = false;

        if (_dynamicPropSet) {
            setDynamicPropertyFlag(false);
        }
    }

    public void context_onReset() {
        if (_dynamicPropSet) {
            setDynamicPropertyFlag(false);
        }

        // Only properties and headers are cleared here.
        if (_outgoingMsg != null) {
            _outgoingMsg.setProperties(null);
            _outgoingMsg.setHeaders(null);
        }

        if (_incomingMsg != null) {
            _incomingMsg.setProperties(null);
            _incomingMsg.setHeaders(null);
        }
    }

    public void context_onFinish(boolean expired) {
        // unsubscribe tolerates a control whose descriptor was never created, and does nothing
        // unless a topic subscription is active.
        this.unsubscribe();

        if (_dynamicPropSet) {
            setDynamicPropertyFlag(false);
        }

        if (_outgoingMsg != null) {
            _outgoingMsg.setProperties(null);
            _outgoingMsg.setHeaders(null);
        }

        if (_incomingMsg != null) {
            _incomingMsg.setProperties(null);
            _incomingMsg.setHeaders(null);
        }

        // Forces the V1 check to be recomputed the next time isCtrl runs.
        _isCtrlSet = false;
    }

    /**
     * Handles the message received by this control, dispatches a callback to
     * the file that uses this control.
     **/
    private void handleMsgCallback(Message msg, WlwThreadContext wlwContext)
            throws JMSControlException, JMSException {
        // set the incoming message (with properties and headers) on the control
        _incomingMsg.setProperties(
                JMSControlHelper.getMessageProperties(msg));
        // The mapping passes read headers and properties from _incomingMsg, so they have to be set
        // before the arguments are built.
        _incomingMsg.setHeaders(JMSControlHelper.getMessageHeaders(msg));

        DispMethod method = getMsgCallbackMethod(wlwContext);
        Object[] args = genMsgCallbackArgs(msg, method);
         dispatchEvent(method, args);
    }
    
    private DispMethod getMsgCallbackMethod(WlwThreadContext wlwContext) throws JMSControlException {
        DispMethod callback = null;
        
        // Uses the control's own DispClass, not the thread's current DispClass that
        // listener_onMessage reads.
        DispClass dispClass = wlwContext.getDispControl().getControlDispClass();
        
        if (dispClass.hasSpecialJwsDispClass()) {
            dispClass = dispClass.getSpecialJwsDispClass(); 
        }
        DispClass cbDispClass = dispClass.getCallbackDispClass();
        
        // Only a custom callback interface is looked up here. With the stock Callback interface,
        // callback stays null and the error below is raised.
        if (cbDispClass.getTheClass() != (callbackClass == null ? (callbackClass = loadClass("com.bea.control.JMSControl$Callback")) : callbackClass)) 
        {// this is a V2 JMSControl
            // getDeclaredMethods ignores inherited methods. The interface must declare exactly
            // one: more than one is rejected, and with none, methods[0] throws
            // ArrayIndexOutOfBoundsException.
            Method[]  methods = cbDispClass.getTheClass().getDeclaredMethods();
            if (methods.length > 1) {
                throw new ControlException("JMS Control does not support more than one callback method");
            }
            
            callback = cbDispClass.getDispMethod(methods[0].getName());
        } 
        
        // callback should not be null at this point 
        if(callback == null) {
            if (_log.isErrorEnabled()) {
                String __msg = Wiki.wikiToPlainText(MessageFormat.format( "missing metadata information about JMSControl callback method", new Object[] {} ));
                _log.error(__msg);
            }
            
            throw new ControlException( "missing metadata information about JMSControl callback method");  
        }
        
        return callback;
    }     

    /**
     * Analyzes the signature of the callback method and constructs the arguments
     * array for the results of the JMS control callback.
     * 
     * @param msg the message received by the listener, serialized by JMS
     * @param dispMethod the dispatch method of the callback
     * @return an array of arguments for dispatch purposes
     * @throws JMSControlException
     */
    private Object[] genMsgCallbackArgs(Message msg, DispMethod dispMethod) 
      throws JMSControlException {
        //Fill the headers and properties
        getMsgHeadersProperties(msg);

        // Generation of the method arguments.
        Class[] signature = dispMethod.getMethod().getParameterTypes();
        Object[] args = new Object[signature.length];
        int argmsgidx = mapAttributeToArgs(args, signature, dispMethod);
        // Expects at least one parameter. With none, args is empty and storing at the returned
        // index 0 throws ArrayIndexOutOfBoundsException.
        args[argmsgidx] = genMsgArg(argmsgidx, signature, msg);

        return args;
    }

    /**
     * Generate the componenet argument which holds the message content, based on
     * the type of the message received.
     * 
     * @param argmsgidx the message argument index in the signature array
     * @param signature the reflected Method signature array
     * @throws JMSControlException
     * @return the argument of the argmsgidx in the signature array
     */
    private Object genMsgArg(int argmsgidx, Class[] signature, Message msg)
      throws JMSControlException {
        Object ret = null;
        
        // The order of these checks decides the conversion; a message implementing several of
        // these interfaces is handled by the first match.
        if (msg instanceof TextMessage) {
            ret = genTextMsgArg(signature[argmsgidx], msg);
        } else if (msg instanceof BytesMessage) {
            ret = genBytesMsgArg(signature[argmsgidx], msg);
        } else if (msg instanceof ObjectMessage) {
            ret = genObjectMsgArg(signature[argmsgidx], msg);
        } else { 
            ret = genRawMsgArg(signature[argmsgidx], msg);
        }
       
        return ret;
    }

    /**
     * Generate the componenet argument which holds the message content, based on
     * the type of the message received.
     * 
     * @param signature type of the message argument
     * @param msg the message received by the listener, serialized by JMS
     * @throws JMSControlException
     * @return the argument of the argmsgidx in the signature array
     */
    private Object genTextMsgArg(Class signature, Message msg)
      throws JMSControlException {
        Object ret = null;
        // String's supertypes (Object, CharSequence, Serializable, Comparable) also match here, so
        // an Object parameter receives the text rather than the message.
        if (signature
                .isAssignableFrom(stringClass == null ? (stringClass = loadClass("java.lang.String"))
                        : stringClass)) {
            // The specified method arg type is String.class
            try {
                ret = ((TextMessage)msg).getText();
            } catch (JMSException je) {
                throw new JMSControlException(
                        "getText failed on TextMessage: " + msg.toString(), je);
            }
        } else if ((xmlObjectClass == null ? (xmlObjectClass = loadClass("com.bea.xml.XmlObject"))
                : xmlObjectClass).isAssignableFrom(signature)) {
            // argment is XmlObject dervied type
            try {
                ret = genXmlObject(((TextMessage) msg).getText(), signature);
            } catch (JMSException je) {
                throw new JMSControlException(
                        "getText failed on TextMessage: " + msg.toString(), je);
            }

            // The parsed object can be of an XmlObject type other than the parameter's, for
            // example after an untyped parse. The mismatch is reported here.
            if (!signature.isAssignableFrom(ret.getClass())) {
                throw new JMSControlException(
                        "assigning generated XmlObject to the argument failed");
            }
        } else if (signature
                .isAssignableFrom(jmsMessageClass == null ? (jmsMessageClass = loadClass("javax.jms.Message"))
                        : jmsMessageClass)
                || signature
                        .isAssignableFrom(textMessageClass == null ? (textMessageClass = loadClass("javax.jms.TextMessage"))
                                : textMessageClass)) {
            // A Message or TextMessage parameter receives the message object itself.
            ret = msg;
        } else {
            // All other Classes are not supported
            throw new JMSControlException("Message type: "
                    + msg.getClass().getName()
                    + " can not be handled by the callback method");
        }

        return ret;
    }

    /**
     * Create the method argument for the bytes message received
     * 
     * @param signature type of the message argument
     * @param msgbuf byte array of the BytesMessage
     * @throws JMSControlException
     * @return the argument of the msgbuf
     */
    private Object createBytesMsgArg(Class signature, byte[] msgbuf)
      throws JMSControlException {
        Object ret = null;
        // The stream check runs first, so an Object or InputStream parameter gets a
        // ByteArrayInputStream over the body. byte[], Cloneable or Serializable parameters get the
        // array itself.
        if (signature
                .isAssignableFrom(byteArrayInputStreamClass == null ? (byteArrayInputStreamClass = loadClass("java.io.ByteArrayInputStream"))
                        : byteArrayInputStreamClass)) {
            ret = new ByteArrayInputStream(msgbuf);
        } else if (signature.isAssignableFrom(byteArrayClass == null ? (byteArrayClass = loadClass("[B"))
                : byteArrayClass)) {
            ret = msgbuf;
        } else {
            throw new JMSControlException("Method argument type: "
                    + signature.getName() + " not supported for BytesMessage");
        }

        return ret;
    }
    
    /**
     * Check whether the BytesMessage can be handled by 
     * the callback method, return true if it can be handled.
     * 
     * @param argsig type of the message argument
     * @return A boolean value
     */
    protected boolean isBytesMsgArg (Class argsig) {
            // isAssignableFrom also accepts supertypes, so Object, InputStream, Cloneable or
            // Serializable parameters take the bytes path too, not only byte[] and
            // ByteArrayInputStream.
            if (argsig.isAssignableFrom(byteArrayClass == null ? (byteArrayClass = loadClass("[B"))
                    : byteArrayClass) ||
                argsig
                    .isAssignableFrom(byteArrayInputStreamClass == null ? (byteArrayInputStreamClass = loadClass("java.io.ByteArrayInputStream"))
                         : byteArrayInputStreamClass)) {
            return true;
            }
            else {
                return false;
            }
    }

    /**
     * One read chunk of at most MSG_BUFFER_SIZE bytes. bytesRead holds the readBytes result, where
     * -1 means end of body; hasData and isFull classify the last read.
     */
    private static class TmpBuffer {
        byte buf[] = new byte[MSG_BUFFER_SIZE];
        int bytesRead;
        public boolean hasData() {
            return bytesRead >= 0;
        }
        public boolean isFull() {
            return bytesRead == MSG_BUFFER_SIZE;
        }
    }

    /**
     * Generate the componenet argument which holds the message content, based on
     * the type of the message received.
     * 
     * @param signature type of the message argument
     * @param msg the message received by the listener, serialized by JMS
     * @throws JMSControlException
     * @return the argument of the argmsgidx in the signature array
     */
    protected Object genBytesMsgArg(Class signature, Message msg) throws JMSControlException {
        Object ret = null;
        
        if (isBytesMsgArg(signature)) {       
            // For BytesMessage, read the content buffer by buffer
            ArrayList bufList = new ArrayList ();
            TmpBuffer tmpBuf = new TmpBuffer();
            byte msgBuf[] = null;    
            do { 
                // Fill in buffers
                try {
                    // readBytes returns -1 once the body is exhausted. A body whose length is an
                    // exact multiple of 1024 ends with that -1 read, which is kept as a
                    // zero-length last buffer so the assembly below still runs. A 2048-byte body
                    // reads 1024, 1024 and -1, giving 2 * 1024 + 0. An empty body gives a
                    // zero-length array, not null.
                    tmpBuf.bytesRead = ((BytesMessage)msg).readBytes(tmpBuf.buf);
                    if (!tmpBuf.hasData()) {
                        // end of stream reached on a buffer boundary
                        tmpBuf.bytesRead = 0;
                    }
                    bufList.add(tmpBuf);           
                } catch (JMSException je) {
                    throw new JMSControlException("readBytes failed on BytesMessage", je);
                }
    
                // If read bytes less than message buffer size
                if (tmpBuf.hasData() && !tmpBuf.isFull()) {
                    //Assemble a new byte array for the return values
                    final int totalBytesRead = (bufList.size() - 1) * MSG_BUFFER_SIZE + tmpBuf.bytesRead;
                    // Every buffer before the last is full, so the size is (buffers - 1) * 1024
                    // plus the last count. A 2500-byte body reads 1024, 1024 and 452, giving 2 *
                    // 1024 + 452 = 2500.
                    msgBuf = new byte[totalBytesRead];
                    for (int i=0; i < bufList.size(); i++) {
                        tmpBuf = (TmpBuffer) bufList.get(i);
                        // Offset i * 1024 places each buffer right after the previous one; only
                        // the last buffer copies fewer than 1024 bytes.
                        System.arraycopy(tmpBuf.buf, 0, msgBuf, i * MSG_BUFFER_SIZE, tmpBuf.bytesRead);
                    }
                    break;
                }
                // A full buffer may be followed by more data, so the next read goes into a fresh
                // buffer; the filled one stays in bufList.
                tmpBuf = new TmpBuffer();
            } while (true);
    
            if (msgBuf != null) {
                ret = createBytesMsgArg(signature, msgBuf);
            } else {
                ret = null;
            }
        } else if (signature.isAssignableFrom(jmsMessageClass == null ? (jmsMessageClass = loadClass("javax.jms.Message"))
                        : jmsMessageClass)
                  || signature.isAssignableFrom(bytesMessageClass == null ? (bytesMessageClass = loadClass("javax.jms.BytesMessage"))
                        : bytesMessageClass)) {
          ret = msg;
        } else {
            // All other Classes are not supported
            throw new JMSControlException("Message type: "
                    + msg.getClass().getName()
                    + " can not be handled by the callback method");
        }

        return ret;
    }

    /**
     * Generate the componenet argument which holds the message content, based on
     * the type of the message received.
     * 
     * @param signature type of the message argument
     * @param msg the message received by the listener, serialized by JMS
     * @throws JMSControlException
     * @return the argument of the argmsgidx in the signature array
     */
    private Object genObjectMsgArg(Class signature, Message msg)
      throws JMSControlException {
        Object ret = null;

        // A java.lang.Object argument receives the message payload rather
        // than the message itself.
        if (!signature.equals(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass)
          && (signature.isAssignableFrom(jmsMessageClass == null ? (jmsMessageClass = loadClass("javax.jms.Message"))
                  : jmsMessageClass)
          || signature.isAssignableFrom(objectMessageClass == null ? (objectMessageClass = loadClass("javax.jms.ObjectMessage"))
                          : objectMessageClass))) {
          ret = msg;
        } else {
            try {
              // getObject may return null. Null is accepted below for any non-primitive parameter;
              // a non-null payload has to be an instance of the parameter type.
              ret = ((ObjectMessage)msg).getObject();
            } catch (JMSException je) {
              throw new JMSControlException(
                  "getObject failed on ObjectMessage: " + msg.toString(), je);
            }
        
            // A null payload can not be assigned to a primitive argument
            if ((ret == null && signature.isPrimitive()) || 
                (ret !=null && !signature.isAssignableFrom(ret.getClass()))) {
                throw new JMSControlException("Message type: "
                        + msg.getClass().getName()
                        + " can not be handled by the callback method");
            }        
        }

        return ret;
    }

    /**
     * Generate the raw message as the componenet argument, based on
     * the type of the message received.
     * 
     * @param signature type of the message argument
     * @param msg the message received by the listener, serialized by JMS
     * @throws JMSControlException
     * @return the argument of the argmsgidx in the signature array
     */
    private Object genRawMsgArg(Class signature, Message msg)
      throws JMSControlException {
        // Covers MapMessage, StreamMessage and any other message type. The parameter must be a
        // supertype of the message's runtime class, and the message itself is passed.
        if (signature.isAssignableFrom(msg.getClass())) {
            return msg;
        } else {
            throw new JMSControlException("Message type: "
                    + msg.getClass().getName()
                    + " can not be handled by the callback method");
        }
    }

    /**
     * Generate the XmlObject method argument
     * 
     * @param signature Method Argument Type
     * @param msg the message received by the listener, serialized by JMS 
     * @return the argument of the argmsgidx in the signature array
     * @throws JMSControlException
     */
    private XmlObject genXmlObject(String msg, Class signature)
      throws JMSControlException {
        XmlObject ret = null;
        
        try {
            // Generated XmlObject types hold their SchemaType in a static field named "type".
            // Passing it as the document type makes the parser produce that type. The field is
            // read with get(null), so it has to be static.
            ret = XmlObject.Factory.parse(msg, new XmlOptions().setDocumentType((SchemaType)signature.getDeclaredField(TYPE_FIELD).get(null)));
        } catch (XmlException xe) {
            throw new JMSControlException("Parsing incoming TextMessage as XML failed, msg: " + msg, xe);
        } catch (NoSuchFieldException ne) {
            // Without such a field, or when it can't be read, the text is parsed untyped, and the
            // caller's assignability check decides whether the result fits.
            try {
                ret = XmlObject.Factory.parse(msg);
            } catch (XmlException xe) {
                throw new JMSControlException("Parsing incoming TextMessage as XML failed, msg: " + msg, xe);
            }
        } catch (IllegalAccessException ie) {
            try {
                ret = XmlObject.Factory.parse(msg);
            } catch (XmlException xe) {
                throw new JMSControlException("Parsing incoming TextMessage as XML failed, msg: " + msg, xe);
            }
        }
            
        return ret;
    }
    /**
     * Get the Headers and Properties of the message
     * 
     * @param msg the message received by the listener, serialized by JMS 
     * @throws JMSControlException
     */
    private void getMsgHeadersProperties(Message msg) throws JMSControlException {
        // Retrieving incoming properties and headers
        try {
            _incomingMsg.setProperties(
                 JMSControlHelper.getMessageProperties(msg));
        } catch (JMSException jme) {
            throw new JMSControlException("Get JMS message property failed on msg: " 
                + msg.toString(), jme);
        }
        try {
            _incomingMsg.setHeaders(JMSControlHelper.getMessageHeaders(msg));
        } catch (JMSException jme) {
            throw new JMSControlException("Get JMS message header failed on msg: " 
                + msg.toString(), jme);
        }
    }

    /**
     * Dispatch event
     * @param dispMethod incoming callback method
     * @param args array of arguments
     */
    private void dispatchEvent (DispMethod dispMethod, Object[] args) throws JMSControlException {
        // Ask the file (context) to dispatch the event to the method
        try {
            // Only the callback method's name is sent along with the arguments; any failure is
            // wrapped as JMSControlException.
            context.sendEvent(dispMethod.getMethod().getName(), args);
        } catch (Exception ex) {
            throw new JMSControlException("Dispatch callback event failed", ex);
        }
    }

    /**
     * Map the arguments which uses the JMS control attribute annotation
     * @param args array of arguments
     * @param signature incoming callback method argument types
     * @param dispMethod incoming callback method
     * @return the index of the argument which holds the message content
     * 
     * @throws JMSControlException
     */
    private int mapAttributeToArgs (Object[] args, Class[] signature, DispMethod dispMethod) 
            throws JMSControlException
       {
        int argmsgidx = 0;
        AnnotationMap annotationMap = dispMethod.getAnnotationMap();
        
        String[] argnames = dispMethod.getArgNames();
        
        // Create an argument map of argument name and its value; arguments
        // not mapped by a tag keep the message argument marker
        HashMap argMap = new HashMap();
        // Every argument starts as the message-content marker. The three mapping passes below
        // replace the entries they resolve, and a later pass overwrites an earlier one for the
        // same name. argnames must have at least args.length entries.
        for (int i = 0; i < args.length; i++) {
            argMap.put(argnames[i], MESSAGE_ARG);
        }

        // The parameterized attributes in the jc:jms tag would need to be
        // mapped (the args value), so that the parameterized arguments
        // will be resolved with the incoming message headers and properties.
        mapJMSTagAttributes(annotationMap, argMap);
        
        // Process the parameterized attributes in the jc:jms-headers tag
        mapJMSHeadersAttributes(annotationMap, argMap);
        
        // Process the parameterized attributes in the jc:jms-property tag
        mapJMSPropertyAttributes(annotationMap, argMap);
        
        // Get the arguments properly 
        for (int i = 0; i < args.length; i++) {
            Object arg = argMap.get(argnames[i]);
            // Compared by reference, so only the marker instance stored above matches, not an
            // equal string from a header or property. Arguments left unmapped keep the marker; if
            // several do, the last index wins.
            if (arg == MESSAGE_ARG) {
               argmsgidx = i;
            } else {
                // Header and property values arrive as objects and are converted to the declared
                // parameter type here.
                args[i] = ArgumentResolver.resolveArg(signature[i], arg);
            }
        }

        return argmsgidx;    
    }
    
    /**
     * Process the parameterized attributes in the jc:jms tag
     * @param annotationMap annotation map of the JMS callback methods
     * @param argMap the map of arguments
     *
     * @throws JMSControlException
     */    
    private void mapJMSTagAttributes(AnnotationMap annotationMap, Map argMap) 
        throws JMSControlException {
        List annotations = annotationMap.getAnnotationList("jc:jms");
        if (annotations == null) {
            return;
        }
        
        Iterator iter = annotations.iterator();
        while (iter.hasNext()) {
            Annotation annotation = (Annotation)iter.next();
            String[] attributes = annotation.getAttributeNames();
            for (int i = 0; i < attributes.length; i++) {
                String attrVal = annotation.getAttribute(attributes[i]);
                boolean parameterized = false;
                String realAttrVal = attrVal;
                
               if (parameterized = isParameterizedAttr(attrVal)) {
                    realAttrVal = getRealAttrVal(attrVal);
                }
                // property-map and header-map bind the whole incoming map to the named argument
                // without checking that the name exists. An unknown name only adds an unused
                // entry, since lookups go by argnames.
                if (attributes[i].equalsIgnoreCase("property-map")) {
                    argMap.put(realAttrVal, _incomingMsg.getProperties());
                } else if (attributes[i].equalsIgnoreCase("header-map")) {
                    argMap.put(realAttrVal, _incomingMsg.getHeaders());
                } else if (parameterized){
                    // Any other braced attribute takes the incoming header named by the attribute
                    // itself: JMSCorrelationID="{corr}" sets argument corr to the JMSCorrelationID
                    // header. Unbraced attributes other than the two maps are ignored.
                    if (!argMap.containsKey(realAttrVal)) {
                        throw new JMSControlException(
                              "Parameterized attribute value:" + realAttrVal
                              + " does not match argument name");
                    }
                    // Get the value from the incoming header
                    argMap.put(realAttrVal, _incomingMsg.getHeaders().get(
                        attributes[i]));
                }
            }
        }        
    }
    
    /**
     * Process the parameterized attributes in the jc:jms-headers tag
     * @param annotationMap annotation map of the JMS callback methods
     * @param argMap the map of arguments
     *
     * @throws JMSControlException
     */
    private void mapJMSHeadersAttributes(AnnotationMap annotationMap, Map argMap) 
        throws JMSControlException {
    	List annotations = annotationMap.getAnnotationList("jc:jms-headers");
    	if (annotations == null) {
    	    return;
    	}
    	
    	Iterator iter = annotations.iterator();
    	while (iter.hasNext()) {
            Annotation annotation = (Annotation)iter.next();
            String[] attributes = annotation.getAttributeNames();
            for (int i = 0; i < attributes.length; i++) {
                String attrVal = annotation.getAttribute(attributes[i]);
                String realAttrVal = attrVal;
                
               // Only braced values are mapped: header X="{arg}" gives argument arg the incoming
               // header X. Literal values are not bound to arguments.
               if (isParameterizedAttr(attrVal)) {
                    realAttrVal = getRealAttrVal(attrVal);
                    if (!argMap.containsKey(realAttrVal)) {
                        throw new JMSControlException(
                              "Parameterized attribute value:" + realAttrVal
                              + " does not match argument name");
                    }
                    argMap.put(realAttrVal, _incomingMsg.getHeaders().get(
                        attributes[i]));
                }
            }
        }        
    }
    
    /**
     * Process the parameterized attributes in the jms-property tag
     * @param annotationMap annotation map of the JMS callback methods
     * @param argMap the map of arguments
     *
     * @throws JMSControlException
     */    
    private void mapJMSPropertyAttributes(AnnotationMap annotationMap, Map argMap) 
        throws JMSControlException {
        List annotations = annotationMap.getAnnotationList("jc:jms-property");
        if (annotations == null) {
            return;
        }
        
        Iterator iter = annotations.iterator();
        while (iter.hasNext()) {
            Annotation annotation = (Annotation)iter.next();
            String attrKey = (String)annotation.getAttribute("key");
            // The key must be a literal property name, since it is used to look up the incoming
            // property. Only the value may name an argument in braces: key="priority"
            // value="{prio}" sets prio to the incoming "priority" property.
            if (isParameterizedAttr(attrKey)) {
                throw new JMSControlException( "Property Mapping can only be done for known keys in callback."  );
            } 

            String attrVal = (String)annotation.getAttribute("value");
            if (isParameterizedAttr(attrVal)) {
                String realAttrVal = attrVal;
                realAttrVal = getRealAttrVal(attrVal);
                if (!argMap.containsKey(realAttrVal)) {
                    throw new JMSControlException(
                          "Parameterized attribute value:" + realAttrVal
                          + " does not match argument name");
                }
                argMap.put(realAttrVal, _incomingMsg.getProperties().get(attrKey) );
            }
            
        }        
    }

    private void mapJMSPropertyMapAttributes(AnnotationMap annotationMap, Map argMap) 
        throws JMSControlException {
        Annotation annotation = annotationMap.getAnnotation("jc:jms-property-map");
         if (annotation == null) {
           return;
       } 

        String attrVal = annotation.getAttribute("jms-property-map");
        if (isParameterizedAttr(attrVal)) {
            throw new JMSControlException(
                "jms-property-map attribute value has to be parameterized");
        }
        
        String realAttrVal = attrVal;
        realAttrVal = getRealAttrVal(attrVal);

            if (!argMap.containsKey(realAttrVal)) {
                throw new JMSControlException(
                      "Parameterized attribute value:" + realAttrVal
                      + " does not match argument name");
            }
            argMap.put(realAttrVal, _incomingMsg.getProperties());
    }

    /**
     * Check whether the incoming attribute value is a parameterized value
     * 
     * @param attrVal attribute value
     * @return true if it is a parameterized attribute value, false if it is not.
     */
    private boolean isParameterizedAttr(String attrVal) {
        // Needs at least two characters, so "{" alone stays literal while "{}" counts as
        // parameterized with an empty name. A null value throws NullPointerException.
        return (attrVal.length()>1) && (attrVal.charAt(0) == LEFT_CURLY_BRACES) &&
           (attrVal.charAt(attrVal.length()-1) == RIGHT_CURLY_BRACES);
    }

    /**
     * Get the attribute value without the parameterized symbols
     * 
     * @param attrVal attribute value which could be a real value, or a parameterized one.
     * @return the real value of the attrVal
     */
    private String getRealAttrVal(String attrVal) {
        // "{orderId}" becomes "orderId". Any other value is returned unchanged, so callers may
        // pass literal names too.
        return (isParameterizedAttr(attrVal))?
                    attrVal.substring(1, attrVal.length()-1) : attrVal;
    }

    /**
     * Get the argument which is the content of the message: for this argument,
     * its value in the argMap is false, rather than true.
     * @param args the array of argument values defined by the method of the java control
     * @param argsmap the map of the argument name with a boolean flag which indicates 
     * whether the attribute definition is in the annotation.
     * @param argnames array of argument names of the java control method. 
     * 
     * @return argument value of the incoming message
     */
    private Object getMsgArg(Object[] args, Map argsmap, String[] argnames) {
        // An entry still false was not referenced by any tag and names the message-content
        // argument. With several such entries, the one picked depends on HashMap iteration order.
        // With none, msgargname stays null and the result is null.
        Iterator iter = argsmap.keySet().iterator();
        
        String msgargname = null;
        while (iter.hasNext()) {
            String argname = (String)iter.next();   
            if (!((Boolean)argsmap.get(argname)).booleanValue()) {
                msgargname = argname;
            }
        }
        
        Object msgarg = null;
        for (int i = 0; i < argnames.length; i++) {
            // argsmap holds only names, so the position is found by matching the name against
            // argnames.
            if ((argnames[i]).equals(msgargname)) {
                msgarg = args[i];
            }
        }
        
        return msgarg;
    }

    /**
     * Handles the method invocation by creating and publishing a JMS
     * message to the JMS manager based on the method invocation.
     **/
    private void handleInvoke(DispClass dispClass, Method method, Object[] args)
            throws JMSControlException {
        // if the method of the control is annotated, parse jc:jms attributes

        // get argument names
        String[] argnames = context.getMethodArgumentNames();

        // checkParm sets an entry to true for each argument referenced by a jc:jms, jc:jms-headers
        // or jc:jms-property attribute. This leaves the message-content argument false.
        HashMap argsmap = new HashMap();
        for (int i = 0; i < argnames.length; i++) {
            argsmap.put(argnames[i], new Boolean(false));
        }

        // process control attributes defined for the java control method
        processMethodTags(argsmap);

        // findout the arg whose value is the message
        Object msgarg = getMsgArg(args, argsmap, argnames);
        
        // Creating the JMS message
        createMessage(msgarg);
        // The body is created before prepareMessage runs with the descriptor, wrapper and context,
        // and only the message left after that step is published.
        _outgoingMsg.prepareMessage(_descriptor, _runtimeState, context);

        // Publish the message.
        _runtimeState.publishMessage(_outgoingMsg.getMessage());
    }

    private void createMessage(Object msgarg) throws JMSControlException {
        try {
            // Here getInputStreamFromArg returns the argument unchanged. Because it is protected,
            // a subclass can substitute a converted value, and any IOException it throws is
            // wrapped.
            msgarg = getInputStreamFromArg(msgarg);
        } catch (IOException ioe) {
            throw new JMSControlException("Internal Error Creating Message", ioe);
        }

        _outgoingMsg.createMessage(msgarg, _runtimeState);
    }

    protected Object getInputStreamFromArg(Object arg0) throws IOException {
        return arg0;
    }

    /**
     * Checking for parameterized attribute, and update the corresponding argsmap element. 
     **/
    private void checkParm(Map attr, Map argsmap) {
        Iterator iter = attr.keySet().iterator();
        String key, attrval;
        
        while (iter.hasNext()) {
           key = (String)iter.next();       
           // A braced key marks the argument it names.
           if (isParameterizedAttr(key)) {
               argsmap.put(getRealAttrVal(key), new Boolean(true));
           }
        
           attrval = (String)attr.get(key);
           // For property-map and header-map, the value names the argument even without braces:
           // property-map="props" marks props, because getRealAttrVal leaves unbraced values
           // unchanged.
           if (attrval != null && (isParameterizedAttr(attrval) ||
               key.equalsIgnoreCase("property-map") || key.equalsIgnoreCase("header-map"))) {
               argsmap.put(getRealAttrVal(attrval), new Boolean(true));     
           }
        }
    }
    
    /**
     * Processes the Java Control Extension Annotations jc:jms,
     * jc:jms-headers and jc:jms-property.  
     **/
    private void processMethodTags(Map argsmap)
            throws JMSControlException{
        AttributeResolver attrResolver = new AttributeResolver(context);
        
        //Process the jc:jms tag
        List attrs = context.getMethodAttributes("jc:jms");        

        if (attrs != null && attrs.size() > 0) {
            Iterator it = attrs.iterator();
            if (it.hasNext()) {
                // Only the first jc:jms element is used
                Map m = (Map)it.next();
                checkParm(m, argsmap);
                processJMSTagAttribute(m, attrResolver);
            } 
        }

        // Process the jc:jms-headers tag
        attrs = context.getMethodAttributes("jc:jms-headers");        
        if (attrs != null && attrs.size() > 0) {
            Iterator it = attrs.iterator();
            // As with jc:jms, only the first jc:jms-headers entry is used. Every jc:jms-property
            // entry is processed, one property each.
            if (it.hasNext()) {
                Map m = (Map)it.next();
                checkParm(m, argsmap);
                processJMSHeadersTagAttribute(m, attrResolver);
            }
        }

        //Process the jc:jms-property tag
        attrs = context.getMethodAttributes("jc:jms-property");        

        if (attrs == null || attrs.size() <= 0) {
            return;
        }
       
        Iterator it = attrs.iterator();
        while (it.hasNext()) {
            Map m = (Map)it.next();
            checkParm(m, argsmap);
            processJMSPropertyTagAttribute(m, attrResolver);
        }
    }
    
    /**
     * Processes the Java Control Extension Annotation jc:jms attributes. 
     **/
    private void processJMSTagAttribute(Map attr, AttributeResolver resolver)
            throws JMSControlException {
        Set attrKeys = attr.keySet();        
        Iterator it = attrKeys.iterator();
        while (it.hasNext()) {
            String attrKey = (String)it.next();
            Object resolvedAttr; 
            try {
                // Every key is resolved first, so an unresolvable value fails even for keys that
                // the branches below ignore.
                resolvedAttr = resolver.getMethodAttribute("jc:jms", attrKey);
            } catch (IllegalArgumentException e) {
                throw new JMSControlException("Attribute: " + attrKey + " value does not match argument name", e);
            } catch (Exception e) {
                throw new JMSControlException("Error resolving attribute: " + attrKey , e);
            }
            
            if (attrKey.equalsIgnoreCase("message-type")) {
                // Takes the raw annotation value; resolvedAttr is not used for this key.
                _outgoingMsg.setMsgType((String)attr.get(attrKey));
            } else if (attrKey.equalsIgnoreCase("property-map")) {
                // The resolver may already yield the Map. Otherwise its result is taken as an
                // argument name, and that argument's value must be a Map.
                Object arg = resolvedAttr instanceof Map ? resolvedAttr : context.getMethodArgument((String)resolvedAttr);
                
                if (!(arg instanceof Map)) {
                    throw new JMSControlException("Wrong property-map argument type");
                }
                _outgoingMsg.setProperties((Map)arg);
            } else if (attrKey.equalsIgnoreCase("header-map")) {
                Object arg;
                try {
                    arg = resolvedAttr instanceof Map ? resolvedAttr : context.getMethodArgument((String)resolvedAttr);
                } catch (IllegalArgumentException e) {
                    throw new JMSControlException("header-map attribute value does not match argument name", e);
                }
                if (!(arg instanceof Map)) {
                    throw new JMSControlException("Wrong header-map argument type");
                }
                _outgoingMsg.setHeaders((Map)arg);
            } else if (attrKey.equalsIgnoreCase("JMSCorrelationID")) {
                _outgoingMsg.setJMSCorrelationID((String)resolvedAttr);
            } else if (attrKey.equalsIgnoreCase("JMSType")) {
                _outgoingMsg.setJMSType((String)resolvedAttr);
            } else if (attrKey.equalsIgnoreCase("send-type")) {
                // These write to the control's descriptor, so the setting outlives this call. It
                // lasts until the descriptor is rebuilt on the first acquire after a release.
                _descriptor.setSendType((String)resolvedAttr);
            } else if (attrKey.equalsIgnoreCase("send-jndi-name")) {
                _descriptor.setSendJNDI((String)resolvedAttr);
            } else if (attrKey.equalsIgnoreCase("send-correlation-property")) {
                _descriptor.setSendCorrelationProperty((String)resolvedAttr);
            } else if (attrKey.equalsIgnoreCase("separate-transaction")) {
                _descriptor.setSeparateTransaction((String)resolvedAttr);
            }
        }
    }

    /**
     * Processes the Java Control Extension Annotation jc:jms-headers
     * attributes for all the method invocations.  
     **/
    private void processJMSHeadersTagAttribute(Map attr, AttributeResolver resolver) throws JMSControlException {
        Iterator it = attr.keySet().iterator();
        
        while (it.hasNext()) {
            String attrKey = (String)it.next();
            try {
                // Each value is replaced in place by its resolved form, so the map returned by
                // getMethodAttributes is modified before being merged.
                attr.put(attrKey, resolver.getMethodAttribute("jc:jms-headers", attrKey)); 
            } catch (Exception e) {
                throw new JMSControlException("Can not resolve parameterized attribute", e);
            }
        }

        // Set the outgoing message headers
        _outgoingMsg.mergeHeaders(attr);
    }
    
    /**
     * Processes the Java Control Extension Annotation jc:jms-property
     * attributes for all the method invocations.  
     **/  
    private void processJMSPropertyTagAttribute(Map attr, AttributeResolver resolver) throws JMSControlException
    {
        try {
            // The key is resolved as a string; the value keeps whatever type the resolver returns.
            _outgoingMsg.setProperty(
                (String)resolver.getMethodAttribute((String)attr.get("key"), AttributeType.STRING),
                 resolver.getMethodAttribute((String)attr.get("value")));
        } catch (Exception e) {
            throw new JMSControlException("Can not resolve parameterized attribute", e);
        }
    }
    
    /**
     * Sets the dynamic-properties flag on the descriptor and on the outgoing
     * message, creating them first when the flag is being set.
     */
    protected void setDynamicPropertyFlag(boolean dynpropset) {
        _dynamicPropSet = dynpropset;

        // Clearing the flag never creates anything. A descriptor creation failure is only logged,
        // so _descriptor can stay null and only the outgoing message gets the flag.
        if (_descriptor == null && dynpropset) {
            try {
                WlwThreadContext context = WlwThreadContext.getContext();
                _descriptor = JMSControlDescriptor.createDescriptor(
                        (com.bea.wlw.runtime.core.dispatcher.DispControl) 
                            context.getDispControl());
            } catch (JMSControlException jce) {
              if (_log.isErrorEnabled()) {
                  String __msg = Wiki.wikiToPlainText(MessageFormat.format("create JMS control descriptor failed",
                      new Object[]{}));
                  _log.error(__msg, jce);
              }
            }
        }

        if (_descriptor != null) {
            _descriptor.setDynamicPropertyFlag(dynpropset);
        }

        if (_outgoingMsg == null && dynpropset) {
            _outgoingMsg = new JMSControlMsg();
        }

        if (_outgoingMsg != null) {
            _outgoingMsg.setDynamicPropertyFlag(dynpropset);
        }
    }
    
    private boolean _started = false;
               
    private JMSControlDescriptor _descriptor;  

    private JMSWrapper _runtimeState;

    private JMSControlMsg _incomingMsg;

    private JMSControlMsg _outgoingMsg;

    private boolean _subscribed = false;

    private boolean _dynamicPropSet = false;

    private boolean _isCtrlSet = false;

    private boolean _isCtrl = false;

    /**
     * These static fields are filled by loadClass on first use and shared by all instances.
     * Concurrent first uses may load twice but store the same Class object.
     */
    private static Class byteArrayClass;

    private static Class jmsMessageClass;

    private static Class xmlObjectClass;

    private static Class topicConnectionFactoryClass;

    private static Class callbackClass;

    private static Class byteArrayInputStreamClass;

    private static Class bytesMessageClass;

    private static Class queueConnectionFactoryClass;

    private static Class objectMessageClass;  

    private static Class objectClass;

    private static Class stringClass;

    private static Class textMessageClass;

    /**
     * Class.forName uses this class's loader. ClassNotFoundException becomes NoClassDefFoundError,
     * an Error that the catch (Exception) blocks in this class do not intercept.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}

package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.control.ControlContext;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.deserialize.DeserializerException;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.XmlDispMethod;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;

import weblogic.xml.stream.XMLInputStream;

/**
 * This class provides a central location for all processing of asynchronous
 * JMS Messages to the JMS Control.  This includes the creation and processing of
 * both incoming and outgoing messages.
 */
public class JMSControlV1Processor
{
    private static final Logger _log = 
        new InternalLogger( "com.bea.wlw.runtime.core.control.jmscontrol.JMSControlV1Processor");

    private static final weblogic.jws.util.Logger _v1ProcLog = 
        new InternalLogger(JMSControlV1Processor.class.getName());

    
    /**
     * Order matters: the body and maps are built first, prepareMessage then copies them onto the
     * Message, and only then is it published.
     */
    public static void handleInvoke(DispClass dispClass, Method method, Object[] args, ControlContext context, JMSControlMsg outgoingMsg, JMSControlDescriptor descriptor, JMSWrapper runtimeState) 
            throws JMSControlException
    {
        DispMethod     dispMethod;

        // Look up the dispatch method by name
        dispMethod = dispClass.getDispMethod(method.getName());
        assert dispMethod != null;
        
        // Create the outgoing JMS message (body, headers & properties)
        createMessage(dispMethod, args, outgoingMsg, descriptor, runtimeState);
          
        // Prepare the message to be transmitted - any post-creation final checks
        outgoingMsg.prepareMessage(descriptor, runtimeState, context);
   
        // Transmit (publish) the message
        runtimeState.publishMessage(outgoingMsg.getMessage());
    }
        
    public static void createMessage(DispMethod dispMethod, Object[] args, JMSControlMsg outgoingMsg, JMSControlDescriptor descriptor, JMSWrapper runtimeState ) 
        throws JMSControlException
    {
        XMLInputStream messageXmlStream = null;
        XMLInputStream propertyXmlStream = null;
        XMLInputStream headerXmlStream = null;

        if (dispMethod instanceof XmlDispMethod) {
            XmlDispMethod m = (XmlDispMethod)dispMethod;
           // arg transforms are in the args
            messageXmlStream = JMSControlHelper.transformHelper(m, m.getNamedParamTransform("jws:jms-message"), args);
            propertyXmlStream = JMSControlHelper.transformHelper(m, m.getNamedParamTransform("jws:jms-property"), args);
            headerXmlStream = JMSControlHelper.transformHelper(m, m.getNamedParamTransform("jws:jms-header"), args);
        }
        
        if (messageXmlStream == null && propertyXmlStream == null && headerXmlStream == null) {
            assert (args.length == 1);
            // String and Message are tested before Serializable, because both may also be
            // Serializable. A byte array passes as Serializable, and createMessage then makes a
            // bytes message and resets the type from the argument.
            if (args[0] instanceof String) {
                outgoingMsg.setMsgType(JMSControlMsg.MESSAGE_TYPE_STRING_TEXT);
            }
            else if (args[0] instanceof Message) {
                outgoingMsg.setMsgType(JMSControlMsg.MESSAGE_TYPE_RAW);
            }
            else if (args[0] instanceof Serializable) {
                outgoingMsg.setMsgType(JMSControlMsg.MESSAGE_TYPE_OBJECT);
            }
            else {
                throw new JMSControlException("unsupported type to send via JMSControl: " + args[0].getClass().getName());
            }
            outgoingMsg.createMessage(args[0],runtimeState);
        }
        else {
            // A property or header already set on outgoingMsg overrides the transformed value for
            // the same key.
            if (propertyXmlStream != null) {
                HashMap m = JMSControlHelper.XMLStreamToMap(propertyXmlStream,"property");
               //merge prop Map with the properties Map
                outgoingMsg.mergeProperties(m);
            }
                      
            if (headerXmlStream != null) {
                HashMap m = JMSControlHelper.XMLStreamToMap(headerXmlStream,"header");
                //merge header Map with the headers Map
                outgoingMsg.mergeHeaders(m);
            }
              
            // With only property or header transforms, a text message with a null body is still
            // sent to carry them.
            if (messageXmlStream == null) {
                outgoingMsg.createTextMsg(null,runtimeState);
            }
            else {
                outgoingMsg.createTextMsg(JMSControlHelper.dumpXML(messageXmlStream),runtimeState);
            }            
        }        
    }
    
    /*
     * The handleCallback method handles asynchronous callbacks for incoming
     * messages.
     * 
     * The arguments for the callback method can be specified by using XML
     * Maps.  If none are specified, the callback takes a single argument:
     * a String, an Object or the Message itself.
     */
    public static void handleCallback(Message msg, WlwThreadContext wlwContext, ControlContext context, JMSControlMsg incomingMsg)
            throws JMSControlException, JMSException, Exception
    {
        // Headers and properties are copied before the callback check because applyMaps reads them
        // from incomingMsg.
        CallbackInfo callbackInfo = new CallbackInfo(wlwContext.getDispControl());
        
        // Set the message properties and message header fields in the JMSControlMsg
        incomingMsg.setProperties(JMSControlHelper.getMessageProperties(msg));
        incomingMsg.setHeaders(JMSControlHelper.getMessageHeaders(msg));
        
        if (callbackInfo.getMethod() == null)  {
            _v1ProcLog.error("no callback method to handle incoming message for JMSControl");
            throw new JMSControlException("no callback method to handle incoming message for JMSControl");
        }
        
        Object[] callbackArgs = null;

        //Usual case with no filters and a String or object directly:
        if (callbackInfo.getMessageMap() == null &&
                callbackInfo.getPropertyMap() == null &&
                callbackInfo.getHeaderMap() == null)
        {
            // Only the first parameter type decides the conversion. String needs a TextMessage and
            // Object needs an ObjectMessage; Message accepts any message type.
            Class[] signature = callbackInfo.getMethod().getParameterTypes();
            if (signature[0].equals(String.class)) {
                if (!(msg instanceof TextMessage))
                    throw new JMSControlException("Callback expects a text message.  Received message of type: " + msg.getClass().getName());
                TextMessage t = (TextMessage)msg;
                callbackArgs = new Object[] { t.getText() };
            }
            else if (signature[0].equals(Object.class)) {
                if (!(msg instanceof ObjectMessage))
                    throw new JMSControlException("Callback expects an ObjectMessage.  Received a message of type: " + msg.getClass().getName());
                callbackArgs = new Object[] { ((ObjectMessage)msg).getObject() };
            }
            else if (signature[0].equals(Message.class)) {
                callbackArgs = new Object[] { msg };
            }
            else {
                throw new IllegalStateException("should not reach here");
            }
         }
         else {
            /*
              There's at least one property, header or message Deserializers.
              Then, apply all of them for async callbacks,
              taking result of each unmarshall, converting to XMLStreams and
              pass to the next Deserializer for further processing of the input.
            */

            callbackArgs = applyMaps(msg, callbackInfo, incomingMsg);
        }

        // The callback arrives as an event named after the callback method.
        context.sendEvent(callbackInfo.getMethod().getName(), callbackArgs);    // for async callbacks, send args in event
    }
    
    /**
     *  applyMaps takes the incoming Message (msg) and incomingMessage (JMSControlMsg)
     *  and callbackInfo (map of XMap for the callback) and uses them to produce an array
     *  of Java Object[]'s for the callback arguments
     */
    private static Object[] applyMaps(Message msg, CallbackInfo callbackInfo, JMSControlMsg incomingMsg) throws JMSControlException 
    {
        // Maps run in a fixed order: message, then properties, then headers. Later results are
        // merged into the earlier args, or become the args if none came before.
        Object[] args = null;
        try
        {
            //Process the message first, if present
                
            if (callbackInfo.getMessageMap() != null) {
                if (!(msg instanceof TextMessage)) 
                {
                    String errMsg =
                        "applyMaps(): JMSControl received a message." +
                        "  Callback method has XMap but Message is not of type TextMessage";
                    _v1ProcLog.error(errMsg);
                    // Thrown so that the catch below wraps it in a JMSControlException like the
                    // other failures.
                    throw new IllegalStateException(errMsg);
                }

                // Get the string payload from the message
                 String payload = ((TextMessage)msg).getText();

                // Create the XMLStream for the message payload
                XMLInputStream xml = JMSControlHelper.createXMLStream(payload);
                args = callbackInfo.getMessageMap().fromXML(null,xml,null);
            }
                
            if ( callbackInfo.getPropertyMap() != null) {
                //Now deal with property contents
                XMLInputStream xml = JMSControlHelper.createXMLStream(
                                        JMSControlHelper.jmsPropertiesToXML(incomingMsg.getProperties(),
                                        callbackInfo.getPropNames()));

                Object[] propArgs = callbackInfo.getPropertyMap().fromXML(null,xml,null);
                
                if (args != null)
                    JMSControlHelper.mergeArgs(args, propArgs);
                else
                    args = propArgs;
            }
                
            if (callbackInfo.getHeaderMap() != null) {
                //Now deal with header contents
                XMLInputStream xml = JMSControlHelper.createXMLStream(
                                        JMSControlHelper.jmsHeadersToXML(incomingMsg.getHeaders(), 
                                        callbackInfo.getHeaderNames()));
                Object[] headerArgs = callbackInfo.getHeaderMap().fromXML(null,xml,null);
                
                if (args != null)
                    JMSControlHelper.mergeArgs(args, headerArgs);
                else
                    args = headerArgs;
            }
            return args;
            
        }
        catch (IllegalStateException e) {
            throw new JMSControlException(e);
        }
        catch (JMSException e) {
            throw new JMSControlException(e);
        }
        catch (IOException e) {
            throw new JMSControlException(e);
        }
        catch (DeserializerException e) {
            throw new JMSControlException(e);
        }
    }
}

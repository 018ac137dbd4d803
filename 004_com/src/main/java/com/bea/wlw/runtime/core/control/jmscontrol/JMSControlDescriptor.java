/*
 * Builds the JMS settings for a control from its annotations. createDescriptor looks for the
 * jc:jms tag (or jws:jms) and the transaction-setting tag on the control instance. It then looks
 * for the same tags on the control's class, or on the thread's primary class when no control is
 * given, and for each attribute it prefers the instance value. The private constructor checks how
 * destination types and JNDI names combine, turns type strings into the integer constants and
 * fills defaults from Config. Later, setters can retarget the send side, and a dynamic-property
 * flag makes several of them keep values already present.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.Config;

import java.io.Serializable;

public final class JMSControlDescriptor implements Serializable {

    // Constants

    static final long serialVersionUID = 1L;

    public static final String PREFIX = "jc";

    public static final String WEBSERVICE_PREFIX = "jws";

    public static final String JMS_TAG = "jc:jms";

    public static final String JMS_TRANSACTION_SETTING_TAG = "jc:jms-transaction-setting";

    public static final String JMS_HEADER_TAG = "jc:jms-header";

    public static final String JMS_HEADERS_TAG = "jc:jms-headers";

    public static final String JMS_PROPERTY_TAG = "jc:jms-property";

    public static final String JMS_PROPERTY_MAP_TAG = "jc:jms-property-map";

    public static final String JMS_MESSAGE_TAG = "jc:jms-message";

    /**
     * Evaluates to "jws:jms". createDescriptor falls back to this tag only on the control
     * instance, not on the class.
     */
    public static final String WEBSERVICE_JMS_TAG = WEBSERVICE_PREFIX + ":jms";

    public static final String WEBSERVICE_JMS_HEADER_TAG 
        = WEBSERVICE_PREFIX + ":jms-header";

    public static final String WEBSERVICE_JMS_PROPERTY_TAG 
        = WEBSERVICE_PREFIX + ":jms-property";

    public static final String WEBSERVICE_JMS_MESSAGE_TAG 
        = WEBSERVICE_PREFIX + ":jms-message";


    // jc:jms attributes
    public static final String CONNECTION_FACTORY_JNDI = "connection-factory-jndi-name";
    public static final String TYPE = "type";
    public static final String SEND_TYPE = "send-type";
    public static final String SEND_JNDI = "send-jndi-name";
    public static final String SEND_CORRELATION_PROPERTY = "send-correlation-property";
    public static final String SEPARATE_TRANSACTION = "separate-transaction";


    public static final String RECEIVE_TYPE = "receive-type";
    public static final String RECEIVE_JNDI = "receive-jndi-name";
    public static final String RECEIVE_CORRELATION_PROPERTY = "receive-correlation-property";
    public static final String RECEIVE_SELECTOR = "receive-selector";

    public static final String TOPIC_TABLE_DATASOURCE = "topic-table-datasource";
    public static final String AUTO_TOPIC_SUBSCRIBE = "auto-topic-subscribe";


    // JMS attribute for the jc:jms tag to set the message type
    public static final String MESSAGE_TYPE = "message-type";

    // JMS attributes for the jc:jms tag to set property map and header map parameters
    public static final String PROPERTY_MAP = "property-map";
    public static final String HEADER_MAP = "header-map";

    // JMS attributes for the jc:jms tag to set property map and header map parameters
    // in WebService annotation
    public static final String JMS_PROPERTY_MAP_ATTR = "jms-property-map";

    /**
     * Type strings are compared case-insensitively, so "Queue" and "TOPIC" are accepted as well.
     */
    public static final String DESTINATION_TYPE_STR_QUEUE = "queue";
    public static final String DESTINATION_TYPE_STR_TOPIC = "topic";

    /**
     * Zero is also the default value of an int field, so a side that was never configured reports
     * this value.
     */
    public static final int DESTINATION_TYPE_NOT_SPECIFIED = 0;
    public static final int DESTINATION_TYPE_QUEUE = 1;
    public static final int DESTINATION_TYPE_TOPIC = 2;


    // Static



    private static final String CONNECTION_FACTORY_DEFAULT = Config
        .getProperty("weblogic.jws.InternalJMSConnFactory");



    // Instance data

    private final String _connectionFactoryJndiName;


    // need to be able to override these in setXXX(), so turn off 'final'
    private String _sendJNDI;
    /**
     * Holds DESTINATION_TYPE_QUEUE or DESTINATION_TYPE_TOPIC once a send type is set, else 0.
     */
    private int    _sendType;

    private String _receiveJNDI;
    private int    _receiveType;

    private String _sendCorrelationProperty;
    private final String _receiveCorrelationProperty;
    private final String _receiveSelector;
    /**
     * Falls back to the weblogic.jws.JMSControlDataSource Config property when no annotation
     * supplies it.
     */
    private String  _topicTableDatasrc;

    private boolean _separateTransaction;
    private boolean _autoTopicSubscribe;


    /**
     * setSendType and setSendJNDI raise this only when they change a value. Because _sendType
     * starts at 0, a constructor call to setSendType always raises it, so any descriptor built
     * with a send type starts with it true.
     */
    private boolean _destinationOverwrite = false;

    /**
     * While true, setSendType and setSeparateTransaction ignore new values, and setSendJNDI and
     * setSendCorrelationProperty only fill a field that is still null.
     */
    private boolean _dynamicPropertySet = false;

    // Constructors

    public static JMSControlDescriptor createDescriptor(DispControl control) throws JMSControlException {
        // Assigned in both branches below: the control's own class, or the thread's primary class.
        DispClass dispClass;
        Annotation jAnnot = null;
        Annotation jmsTxAnnot = null;

        // get the annotations attached to the control instance
        if (control != null) {
            dispClass = control.getControlDispClass();
            AnnotationMap annotationMap = control.getAnnotationMap();
            if (annotationMap != null) {
                // The instance may carry either the jc:jms tag or the jws:jms tag; jc:jms wins if
                // both are present.
                jAnnot = annotationMap.getAnnotation(JMSControlDescriptor.JMS_TAG);
                if (jAnnot == null) {
                    jAnnot = annotationMap.getAnnotation(JMSControlDescriptor.WEBSERVICE_JMS_TAG);
                }

                jmsTxAnnot = annotationMap.getAnnotation(JMSControlDescriptor.JMS_TRANSACTION_SETTING_TAG);
            }
        } else {
            // control is null here, so get the main DispClass which contains annotations attached to the class
            WlwThreadContext twc = WlwThreadContext.getContext();
            // With no control there are no instance annotations, so jAnnot and jmsTxAnnot stay
            // null and every value comes from the class.
            dispClass = twc.getDispFile().getPrimaryDispClass();
        }

        // get the annotations attached to the main control interface
        AnnotationMap annotationMap = dispClass.getAnnotationMap();
        // Only the jc:jms tag is read at class level; a jws:jms tag on the class is not looked up.
        Annotation jAnnot2 = null;
        if (annotationMap != null) {
            jAnnot2 = annotationMap.getAnnotation(JMSControlDescriptor.JMS_TAG);

            // A transaction setting on the instance takes precedence over one on the class.
            if (jmsTxAnnot == null) {
                jmsTxAnnot = annotationMap.getAnnotation(JMSControlDescriptor.JMS_TRANSACTION_SETTING_TAG);
            }
        }


        // check we have JMS annot at least in one place (otherwise ctrl is invalid!)
        if (jAnnot2 == null && jAnnot == null) {
	   // At least one of the two jc/jws annotations is required, so a control with neither fails
	   // here.
	   String msg = "No jc:jms annotation found for JMS Control";
	   throw new JMSControlException(msg);
        }




        // Each argument uses the instance attribute when that annotation exists and the attribute
        // is non-null, else the class attribute, else null. For example, an instance with
        // send-jndi-name="q1" and a class with type="queue" combine to a queue destination named
        // q1. separate-transaction comes only from the transaction-setting tag. The argument order
        // must match the constructor's parameter order.
        JMSControlDescriptor descr = new JMSControlDescriptor(
            (jAnnot != null) && (jAnnot.getAttribute(JMSControlDescriptor.CONNECTION_FACTORY_JNDI) != null) ? jAnnot
                .getAttribute(JMSControlDescriptor.CONNECTION_FACTORY_JNDI)
                : ((jAnnot2 == null) ? null : jAnnot2.getAttribute(JMSControlDescriptor.CONNECTION_FACTORY_JNDI)),
            (jAnnot != null) && (jAnnot.getAttribute(JMSControlDescriptor.TYPE) != null) ? jAnnot
                .getAttribute(JMSControlDescriptor.TYPE)
                : ((jAnnot2 == null) ? null : jAnnot2.getAttribute(JMSControlDescriptor.TYPE)),
            (jAnnot != null) && (jAnnot.getAttribute(JMSControlDescriptor.SEND_TYPE) != null) ? jAnnot
                .getAttribute(JMSControlDescriptor.SEND_TYPE)
                : ((jAnnot2 == null) ? null : jAnnot2.getAttribute(JMSControlDescriptor.SEND_TYPE)),
            (jAnnot != null) && (jAnnot.getAttribute(JMSControlDescriptor.RECEIVE_TYPE) != null) ? jAnnot
                .getAttribute(JMSControlDescriptor.RECEIVE_TYPE)
                : ((jAnnot2 == null) ? null : jAnnot2.getAttribute(JMSControlDescriptor.RECEIVE_TYPE)),
            (jAnnot != null) && (jAnnot.getAttribute(JMSControlDescriptor.SEND_JNDI) != null) ? jAnnot
                .getAttribute(JMSControlDescriptor.SEND_JNDI)
                : ((jAnnot2 == null) ? null : jAnnot2.getAttribute(JMSControlDescriptor.SEND_JNDI)),
            (jAnnot != null) && (jAnnot.getAttribute(JMSControlDescriptor.RECEIVE_JNDI) != null) ? jAnnot
                .getAttribute(JMSControlDescriptor.RECEIVE_JNDI)
                : ((jAnnot2 == null) ? null : jAnnot2.getAttribute(JMSControlDescriptor.RECEIVE_JNDI)),
            (jAnnot != null) && (jAnnot.getAttribute(JMSControlDescriptor.SEND_CORRELATION_PROPERTY) != null) ? jAnnot
                .getAttribute(JMSControlDescriptor.SEND_CORRELATION_PROPERTY)
                : ((jAnnot2 == null) ? null : jAnnot2
                    .getAttribute(JMSControlDescriptor.SEND_CORRELATION_PROPERTY)),
            (jAnnot != null) && (jAnnot.getAttribute(JMSControlDescriptor.RECEIVE_CORRELATION_PROPERTY) != null) ? jAnnot
                .getAttribute(JMSControlDescriptor.RECEIVE_CORRELATION_PROPERTY)
                : ((jAnnot2 == null) ? null : jAnnot2
                    .getAttribute(JMSControlDescriptor.RECEIVE_CORRELATION_PROPERTY)),
            (jAnnot != null) && (jAnnot.getAttribute(JMSControlDescriptor.RECEIVE_SELECTOR) != null) ? jAnnot
                .getAttribute(JMSControlDescriptor.RECEIVE_SELECTOR)
                : ((jAnnot2 == null) ? null : jAnnot2.getAttribute(JMSControlDescriptor.RECEIVE_SELECTOR)),
            (jAnnot != null) && (jAnnot.getAttribute(JMSControlDescriptor.TOPIC_TABLE_DATASOURCE) != null) ? jAnnot
                .getAttribute(JMSControlDescriptor.TOPIC_TABLE_DATASOURCE)
                : ((jAnnot2 == null) ? null : jAnnot2.getAttribute(JMSControlDescriptor.TOPIC_TABLE_DATASOURCE)),
            (jmsTxAnnot == null) ? null : jmsTxAnnot.getAttribute(JMSControlDescriptor.SEPARATE_TRANSACTION),
            (jAnnot != null) && (jAnnot.getAttribute(JMSControlDescriptor.AUTO_TOPIC_SUBSCRIBE) != null) ? jAnnot
                .getAttribute(JMSControlDescriptor.AUTO_TOPIC_SUBSCRIBE)
                : ((jAnnot2 == null) ? null : jAnnot2
                    .getAttribute(JMSControlDescriptor.AUTO_TOPIC_SUBSCRIBE)));

        return descr;

    }



    private JMSControlDescriptor(String connectionFactoryJndiName, String destinationType, String sendDestinationType,
            String receiveDestinationType, String sendDestinationJndiName, String receiveDestinationJndiName,
            String sendCorrelationProperty, String receiveCorrelationProperty, String receiveSelector,
            String jmsControlDatasrc, String separateTransaction, String autoTopicSubscribe) throws JMSControlException {
        // Uses the weblogic.jws.InternalJMSConnFactory Config property when no annotation names a
        // connection factory.
        _connectionFactoryJndiName = (connectionFactoryJndiName != null) ? connectionFactoryJndiName
            : JMSControlDescriptor.CONNECTION_FACTORY_DEFAULT;
        assert (_connectionFactoryJndiName != null);

        // A shared type applies to both sides, and the per-side send-type and receive-type values
        // are then ignored.
        if (destinationType != null) {

            // need at least one of the JNDIS non null
            if (sendDestinationJndiName == null && receiveDestinationJndiName == null) {
               // With a shared type, one JNDI name is enough; the other side's name stays null.
               String msg = "Send JNDI name must be set when destination type is set";
               throw new JMSControlException(msg);
            }

            // validate the field value
            if ((destinationType.equalsIgnoreCase(JMSControlDescriptor.DESTINATION_TYPE_STR_QUEUE))
                    || (destinationType.equalsIgnoreCase(JMSControlDescriptor.DESTINATION_TYPE_STR_TOPIC))) {

                 // Set the __send_ fields
                setSendType(destinationType);
                // Both sides get the same type even if only one JNDI name was given. The
                // setSendType call just above also raises _destinationOverwrite.
                setReceiveType(destinationType);

                _sendJNDI = sendDestinationJndiName;
                _receiveJNDI = receiveDestinationJndiName;
                if (_sendJNDI == null && _receiveJNDI == null) {
                   String msg = "Must specify at least one of send/receive-jndi-name attribute in "+ JMSControlDescriptor.JMS_TAG + " tag";
                   throw new JMSControlException(msg);
                }

            } else {
                   // Any shared type other than queue or topic, ignoring case, is rejected here
                   // before the setters see it.
                   String msg = "Wrong send type";
                   throw new JMSControlException(msg);
            }

        }
        else {

            // Per side, type and JNDI name must be given together or not at all; send-type="topic"
            // without send-jndi-name throws below.
            if ((sendDestinationType != null) || (sendDestinationJndiName != null)) {
                if ((sendDestinationType == null) || (sendDestinationJndiName == null)) {
                   String msg = "Send destination type and JNDI must be specified together";
                   throw new JMSControlException(msg);
                }

                // Throws JMSControlException for a type string other than queue or topic.
                setSendType(sendDestinationType);
                _sendJNDI = sendDestinationJndiName;

            }

            // Same both-or-neither rule for the receive side, checked independently of the send
            // side.
            if ((receiveDestinationType != null) || (receiveDestinationJndiName != null)) {
                if ((receiveDestinationType == null) || (receiveDestinationJndiName == null)) {
                   String msg = "Receive destination type and JNDI must be specified together";
                   throw new JMSControlException(msg);
                }

                setReceiveType(receiveDestinationType);
                _receiveJNDI = receiveDestinationJndiName;
            }

        }


        _sendCorrelationProperty = sendCorrelationProperty;
        _receiveCorrelationProperty = receiveCorrelationProperty;
        _receiveSelector = receiveSelector;
        // Fixed at construction; the Config lookup happens per descriptor, not once per class.
        _topicTableDatasrc = (jmsControlDatasrc != null) ? jmsControlDatasrc : Config
            .getProperty("weblogic.jws.JMSControlDataSource");
        // Only a case-insensitive "true" enables it; "yes", "1" or a missing attribute all give
        // false.
        _separateTransaction = ((separateTransaction != null) && (separateTransaction.equalsIgnoreCase("true"))) ? true
            : false; // default is
        // false
        _autoTopicSubscribe = ((autoTopicSubscribe != null) && (autoTopicSubscribe.equalsIgnoreCase("true"))) ? true
            : false; // default is false

    }



    public String getConnectionFactoryJndiName() {
        return _connectionFactoryJndiName;
    }

    // Get the destination type for send
    public int getSendType() {
        // Returns 0 (DESTINATION_TYPE_NOT_SPECIFIED) when no send side was configured.
        return _sendType;
    }

    public String getSendJNDI() {
        return _sendJNDI;
    }

    // Get the destination type for receive
    public int getReceiveType() {
        // Returns 0 when no receive side was configured.
        return _receiveType;
    }

    public String getReceiveJNDI() {
        return _receiveJNDI;
    }

    public String getSendCorrelationProperty() {
        return _sendCorrelationProperty;
    }

    public String getReceiveCorrelationProperty() {
        return _receiveCorrelationProperty;
    }

    public String getReceiveSelector() {
        return _receiveSelector;
    }

    public String getTopicTableDatasrc() {
        return _topicTableDatasrc;
    }

    public boolean getSeparateTransaction() {
        return _separateTransaction;
    }

    public boolean getAutoTopicSubscribe() {
        return _autoTopicSubscribe;
    }



    public void setSendType(String type) throws JMSControlException {
        // With the dynamic flag set, the type is left as is and no validation happens, so even an
        // invalid string does not throw.
        if (_dynamicPropertySet) return;

        int newSendType;

        // type must be non-null; calling equalsIgnoreCase on null throws NullPointerException.
        if (type.equalsIgnoreCase(JMSControlDescriptor.DESTINATION_TYPE_STR_QUEUE)) {
            newSendType = JMSControlDescriptor.DESTINATION_TYPE_QUEUE;
        } else if (type.equalsIgnoreCase(JMSControlDescriptor.DESTINATION_TYPE_STR_TOPIC)) {
            newSendType = JMSControlDescriptor.DESTINATION_TYPE_TOPIC;
        } else {
        	String msg = "Wrong send type";
            throw new JMSControlException(msg);
        }

        // send to same type as before
        if (newSendType == _sendType) return;

        // Reached only when the type actually changes, so setting the same type again leaves
        // _destinationOverwrite unchanged.
        _sendType = newSendType;

        _destinationOverwrite = true;
    }



    /**
     * Unlike setSendType, this ignores the dynamic flag and never touches _destinationOverwrite.
     */
    public void setReceiveType(String type) throws JMSControlException {
        if (type.equalsIgnoreCase(JMSControlDescriptor.DESTINATION_TYPE_STR_QUEUE)) {
            _receiveType = JMSControlDescriptor.DESTINATION_TYPE_QUEUE;
        } else if (type.equalsIgnoreCase(JMSControlDescriptor.DESTINATION_TYPE_STR_TOPIC)) {
            _receiveType = JMSControlDescriptor.DESTINATION_TYPE_TOPIC;
        } else {
            String msg =  "Wrong receive type";
            throw new JMSControlException(msg);
        }

    }



    public void setSendJNDI(String sendJNDI) {
        // With the dynamic flag set, an existing send JNDI name is kept; only a null one can be
        // filled.
        if (_dynamicPropertySet && (_sendJNDI != null)) return;

        // Same name in different case counts as unchanged. When _sendJNDI is null this comparison
        // is false, so the new name is stored. A null argument throws NullPointerException.
        if (sendJNDI.equalsIgnoreCase(_sendJNDI)) return;

        _sendJNDI = sendJNDI;

        // Tells callers that the send destination differs from the one configured at construction.
        _destinationOverwrite = true;
    }



    public boolean getDestinationOverwrite() {
        return _destinationOverwrite;
    }



    /**
     * Lets callers clear the flag, for example after acting on a changed destination.
     */
    public void setDestinationOverwrite(boolean destinationOverwrite) {
        _destinationOverwrite = destinationOverwrite;
    }



    public void setSendCorrelationProperty(String correlationproperty) {
        // With the dynamic flag set, this only fills a missing correlation property and never
        // replaces one.
        if (_dynamicPropertySet && (_sendCorrelationProperty != null)) return;

        _sendCorrelationProperty = correlationproperty;

    }



    public void setSeparateTransaction(String separateTrans) {
        if (_dynamicPropertySet) return;
        // separateTrans must be non-null; any value other than a case-insensitive "true" sets
        // false.
        _separateTransaction = ((separateTrans.equalsIgnoreCase("true"))) ? true : false;
    }



    // when set, the setters keep the values that are already configured
    public void setDynamicPropertyFlag(boolean dynprop) {
        // Affects only later setter calls; values already stored are not changed.
        _dynamicPropertySet = dynprop;
    }



    public String toString() {
        // Builds a one-line summary for logs; only configured values are listed, apart from the
        // two booleans.
        StringBuffer buf = new StringBuffer(200);
        buf.append("[connection-factory: ");
        buf.append(_connectionFactoryJndiName);

        // A side appears only when its JNDI name is set. The type prints as "topic" for any value
        // other than queue.
        if (_sendJNDI != null) {
            buf.append(", send-type: ");
            buf
                .append((_sendType == JMSControlDescriptor.DESTINATION_TYPE_QUEUE) ? JMSControlDescriptor.DESTINATION_TYPE_STR_QUEUE
                    : JMSControlDescriptor.DESTINATION_TYPE_STR_TOPIC);
            buf.append(", send-jndi-name: ");
            buf.append(_sendJNDI);
        }

        if (_receiveJNDI != null) {
            buf.append(", receive-type: ");
            buf
                .append((_receiveType == JMSControlDescriptor.DESTINATION_TYPE_QUEUE) ? JMSControlDescriptor.DESTINATION_TYPE_STR_QUEUE
                    : JMSControlDescriptor.DESTINATION_TYPE_STR_TOPIC);
            buf.append(", receive-jndi-name: ");
            buf.append(_receiveJNDI);
        }

        if (_sendCorrelationProperty != null) {
            buf.append(", send-correlation-property: ");
            buf.append(_sendCorrelationProperty);
        }

        if (_receiveCorrelationProperty != null) {
            buf.append(", receive-correlation-property: ");
            buf.append(_receiveCorrelationProperty);
        }

        if (_receiveSelector != null) {
            buf.append(", receive-selector: ");
            buf.append(_receiveSelector);
        }

        // Usually present, because the constructor fills it from Config when no annotation sets
        // it.
        if (_topicTableDatasrc != null) {
            buf.append(", topic-table-datasource: ");
            buf.append(_topicTableDatasrc);
        }

        // The booleans are printed even when false, since they have no unset state.
        buf.append(", auto-topic-subscribe: ");
        buf.append(_autoTopicSubscribe);

        buf.append(", separate-transaction: ");
        buf.append(_separateTransaction);

        buf.append("] ");
        return buf.toString();
    }
}

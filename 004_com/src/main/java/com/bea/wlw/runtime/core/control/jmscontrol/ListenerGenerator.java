/*
 * Supplies the values that the bean generator needs to produce a message-driven bean listening on
 * a JMS queue or topic for a JMS control. The constructor registers the data source, a queue
 * connection factory for topic listeners, and the environment entries ServiceURI, ControlID and
 * optionally ReceiveCorrelationProp, which QueueListenerMDB reads in ejbCreate. The other public
 * methods return strings for the template, each chosen from the ListenerAttributes fields.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.wlw.runtime.core.bean.codegen.BeanGenerator;
import com.bea.wlw.runtime.core.dispatcher.DispResources;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

/**
 * Generates the message-driven bean of a JMS control listener. The template variables
 * are used by the Listener.template file in this same directory.
 *
 */
 
public class ListenerGenerator extends BeanGenerator {
    
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.control.jmscontrol.ListenerGenerator");

    ListenerAttributes _listenAttr;

    /**
     * Plain holder filled by the caller; isQueue selects queue or topic output in each method, and
     * a null selector or correlator leaves that feature out.
     */
    public static class ListenerAttributes {
        public boolean isQueue;
        public String destination;
        public String controlID;
        public String selector;
        public String correlator;
        public String jmsControlDatasrc;
    }


    public ListenerGenerator(DispResources dispResources, ListenerAttributes listenAttr) {
        // Stored first because the define calls below read the attributes through this field;
        // dispResources is used only for the ServiceURI entry.
        _listenAttr = listenAttr;

        // define bean-specific data source
        defineResource(
            "ConversationDataSource",
            javax.sql.DataSource.class,
            "Container",
            _listenAttr.jmsControlDatasrc);

        // define QueueConnectionFactory only for topic listeners
        if (!listenAttr.isQueue) {
            defineResource(
                "jms/QueueConnectionFactory",
                javax.jms.QueueConnectionFactory.class,
                "Container",
                Config.getProperty("weblogic.jws.InternalJMSConnFactory"));
        }

        // define env entries
        defineEnvEntry("ServiceURI", dispResources.getDispFile().getDispGroup().getURI());
        defineEnvEntry("ControlID", _listenAttr.controlID);
        // The entry is optional; QueueListenerMDB treats its absence as reading the standard
        // JMSCorrelationID header.
        if (_listenAttr.correlator != null) {
            defineEnvEntry("ReceiveCorrelationProp", _listenAttr.correlator);
        }
    }

        public String getExtraTemplate () {
            return "/com/bea/wlw/runtime/core/control/jmscontrol/Listener.template";
        }

        public String getImplementationClassName() {
            if (_listenAttr.isQueue) {
                return "com.bea.wlw.runtime.core.control.jmscontrol.QueueListenerMDB";
            } else {
                return "com.bea.wlw.runtime.core.control.jmscontrol.TopicListenerMDB";
            }
        }

        public String getDescriptorBaseName() {
            // Replaces colons with dots; for example, control ID a:b gives
            // com.bea.wlw.runtime.core.control.jmscontrol.a.b.
            String className = _listenAttr.controlID.replace(':','.');
            return "com.bea.wlw.runtime.core.control.jmscontrol." + className;
        }

        // bean_type, destination_type, message_selector and input_queue define extra-template
        // variables defined in Listener.template

        public String bean_type() {
            return "message-driven";
        }

        public String destination_type() {
            if (_listenAttr.isQueue) {
                return "javax.jms.Queue";
            } else {
                return "javax.jms.Topic";
            }
        }

        public String message_selector() {
            if (_listenAttr.selector != null) {
                // CDATA keeps characters such as < in selector expressions from breaking the XML;
                // the empty string below means no selector element is emitted.
                return "<message-selector><![CDATA[ " + _listenAttr.selector + " ]]></message-selector>";
            } else {
                return "";
            }
        }

        public String input_queue() {
            return _listenAttr.destination;
        }

    public String transaction_timeout() {
        // Takes the message transaction timeout from the load context of the dispatch file reached
        // through the inherited _dispClass.
        LoadContext context = _dispClass.getDispFile().getContext();
        return Integer.toString(context.getMessageTransactionTimeout());
    }


    // Topic listeners start with one bean instance unless iterative development
    // is disabled; queue listeners start with none.
    public String initial_count() {
        if (!Config.iterativeDevDisabled() && !_listenAttr.isQueue) {
            return "1";
        } else {
            return "0";
        }
    }
    
} // end of ListenerGenerator

package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.wlw.runtime.core.binding.XML;
import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.dispatcher.DispTransform;
import com.bea.wlw.runtime.core.dispatcher.XmlDispMethod;
import com.bea.wlw.runtime.core.serialize.SerializeException;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jms.JMSException;
import javax.jms.Message;

import weblogic.knex.jdom.Document;
import weblogic.knex.jdom.Element;
import weblogic.knex.jdom.JDOMException;
import weblogic.knex.jdom.input.SAXBuilder;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.stream.XMLStreamException;
import weblogic.xml.stream.events.StartElementEvent;

/**
 * Static helpers that move JMS headers and properties between Message objects, string maps and the
 * XML that the control's xml-maps describe.
 */
final class JMSControlHelper {
    static final String HEADER_ROOT   = "header";
    static final String PROPERTY_ROOT = "property";

    /**
     * Holds the headers that are valid as specified by the spec. This is used
     * when processing the XML maps.  Any items not specified in this list will be
     * rejected.
     */
    private final static Set VALID_HEADERS = getValidHeaders();

    /**
     * JMS header processor diagnostic output skeleton
     * <br>
     */
    final static private Logger _log = 
        new InternalLogger(JMSControlHelper.class.getName());


    /**
    * Gets the message properties from the message.
    *
    * @param msg JMS message instance
    */

    static Map getMessageProperties(Message msg) throws JMSException {
        // Every property the message reports is copied as its object value, so numeric and boolean
        // properties keep their wrapper types here.
        Map props = new HashMap();
        for (Enumeration e = msg.getPropertyNames(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            Object value = msg.getObjectProperty(key);
            props.put(key, value);
        }

        return props;
    }

    /**
    * Gets the message header attributes.
    *
    * @param msg JMS message instance
    */
    static Map getMessageHeaders(Message msg) throws JMSException {
        // Numeric and boolean headers are stored as strings through String.valueOf, so a priority
        // of 4 is stored as "4". Correlation ID, message ID and type may be null.
        Map headers = new HashMap();
        headers.put("JMSCorrelationID", msg.getJMSCorrelationID());
        headers.put("JMSDeliveryMode", 
                    String.valueOf(msg.getJMSDeliveryMode()));
        headers.put("JMSExpiration", 
                    String.valueOf(msg.getJMSExpiration()));
        headers.put("JMSMessageID", msg.getJMSMessageID());
        headers.put("JMSPriority", 
                    String.valueOf(msg.getJMSPriority()));

        headers.put("JMSRedelivered", 
                    String.valueOf(msg.getJMSRedelivered()));
        headers.put("JMSTimestamp", 
                    String.valueOf(msg.getJMSTimestamp()));
        headers.put("JMSType", msg.getJMSType());

        return headers;
    }

    /**
     * Translate the headers map from the specified XML to the actual message
     * headers.
     */
    static void jmsMapToHeaders(Map map, Message msg)
        throws JMSControlException {
        // Keys outside the eight JMS header names are skipped without error. Values may be the
        // wrapper type or its string form, and any other type leaves that header unchanged.
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
            String name = (String) iter.next();

            Object value = map.get(name);

            if (name.equals("JMSCorrelationID")) {
                try {
                    msg.setJMSCorrelationID((String) value);
                } catch (JMSException e) {
                    throw new JMSControlException("Error setting JMSCorrelationID for message", 
                                                  e);
                }
            } else if (name.equals("JMSDeliveryMode")) {
                try {

                    if (value instanceof Integer) {
                        msg.setJMSDeliveryMode(((Integer) value).intValue());
                    } else if (value instanceof String) {
                        // A string that is not a number throws NumberFormatException, which is not
                        // wrapped in JMSControlException.
                        msg.setJMSDeliveryMode(Integer.parseInt((String) value));
                    }
                } catch (JMSException e) {
                    throw new JMSControlException("Error setting JMSDelivery mode for message", 
                                                  e);
                }
            } else if (name.equals("JMSExpiration")) {
                try {
                    if (value instanceof Long) {
                        // The Long is auto-unboxed, so a null value could not reach this line
                        // because it fails the instanceof test first.
                        msg.setJMSExpiration((Long) value);
                    } else if (value instanceof String) {
                        msg.setJMSExpiration(Long.parseLong((String) value));
                    }
                } catch (JMSException e) {
                    throw new JMSControlException("Error setting JMSExpiration for message", 
                                                  e);
                }
            } else if (name.equals("JMSMessageID")) {
                try {
                    msg.setJMSMessageID((String) value);
                } catch (JMSException e) {
                    throw new JMSControlException("Error setting JMSMessageID for message", 
                                                  e);
                }
            } else if (name.equals("JMSPriority")) {
                try {

                    if (value instanceof Integer) {
                        msg.setJMSPriority(((Integer) value).intValue());
                    } else if (value instanceof String) {
                        msg.setJMSPriority(Integer.parseInt((String) value));
                    }
                } catch (JMSException e) {
                    throw new JMSControlException("Error setting JMSPriority for message", 
                                                  e);
                }
            } else if (name.equals("JMSRedelivered")) {
                try {
                    if (value instanceof Boolean) {
                        msg.setJMSRedelivered(((Boolean) value).booleanValue());
                    } else if (value instanceof String) {
                        // Boolean.parseBoolean treats every string except a case-insensitive
                        // "true" as false, so "yes" clears the redelivered flag.
                        msg.setJMSRedelivered(Boolean.parseBoolean((String) value));
                    }
                } catch (JMSException e) {
                    throw new JMSControlException("Error setting JMSRedelivered for message", 
                                                  e);
                }
            } else if (name.equals("JMSTimestamp")) {
                try {
                    if (value instanceof Long) {
                        msg.setJMSTimestamp((Long) value);
                    } else if (value instanceof String) {
                        msg.setJMSTimestamp(Long.parseLong((String) value));
                    }
                } catch (JMSException e) {
                    throw new JMSControlException("Error setting JMSTimestamp for message", 
                                                  e);
                }
            } else if (name.equals("JMSType")) {
                try {
                    msg.setJMSType((String) value);
                } catch (JMSException e) {
                    throw new JMSControlException("Error setting JMSType for message", 
                                                  e);
                }
            }
        }
    }

    /**
     * Translate the properties map from the specified XML to the actual message
     * properties.
     */
    static void jmsMapToProperties(Map map, Message msg)
        throws JMSControlException {
        // Each value goes to setObjectProperty as it stands, so the JMS provider decides which
        // types it accepts.
        for (Iterator iter = map.entrySet().iterator(); iter.hasNext();) {
            Map.Entry e = (Map.Entry) iter.next();
            String property = (String) e.getKey();
            Object value = e.getValue();

            try {
                msg.setObjectProperty(property, value);
            } catch (JMSException ex) {
                throw new JMSControlException("Error setting object property for message", 
                                              ex);
            }
        }
    }
    
      /**
     * Places the property maps into xml format.
     */
    static String jmsPropertiesToXML(Map props, List propList) {

        // A null filter list is rejected. An empty list gives an empty property element.
        if (propList == null) {    
            throw new RuntimeException(Wiki.wikiToPlainText(
                        Resources.getString("knex_1786485442")));  
        }

        StringBuffer xml = new StringBuffer();
        xml.append("<" + PROPERTY_ROOT + ">\n");

        for (Iterator iter = props.entrySet().iterator(); iter.hasNext();) {
            Map.Entry e = (Map.Entry) iter.next();
            String name = (String) e.getKey();

            // Only properties named in the xml-map are written, and the map's own iteration order
            // sets the element order.
            if (!propList.contains(name)) {
                continue;
            }

            // The value is written with &, < and > escaped as XML text, and a null property value
            // throws NullPointerException.
            String value = e.getValue().toString().replace("&", "&amp;")
                .replace("<", "&lt;").replace(">", "&gt;");
            xml.append("<" + name + ">" + value + "</" + name + ">\n");
        }

        xml.append("</" + PROPERTY_ROOT + ">\n");

        return xml.toString();
    }

  /**
     * Places the Header map into xml format.
     *
     * @param headers the headers that are being included into the message body.
     * @param hdrs    the list of headers to include; must not be null.
     *
     * @return xml representation of headers
     */
    static String jmsHeadersToXML(final Map headers, List hdrs) {

        if (hdrs == null) {    
            throw new RuntimeException(Wiki.wikiToPlainText(
                        Resources.getString("knex_716724686")));	
        }

        StringBuffer xml = new StringBuffer();
        xml.append("<" + HEADER_ROOT + ">\n");

        for (final Iterator iter = headers.keySet().iterator();
                iter.hasNext();) {
            final String name = (String) iter.next();

            // Headers not named in the list, and headers whose value is null, are left out. A null
            // correlation ID is one example.
            if (!hdrs.contains(name)) {
                continue;
            }

            final String value = (String) headers.get(name);

            if (value == null) {
                continue;
            }

            xml.append('<').append(name).append('>');
            // A value containing angle brackets or an ampersand is wrapped in CDATA so that it
            // stays as text. For example, "<a>" becomes <![CDATA[<a>]]>.
            if (value.indexOf('<') > -1 || value.indexOf('>') > -1 || value.indexOf('&') > -1) {
                xml.append("<![CDATA[").append(value).append("]]>");
            } else {
                xml.append(value);
            }

            xml.append("</").append(name).append(">\n");
        }

        xml.append("</" + HEADER_ROOT + ">\n");

        return xml.toString();
    }

    /**
     *  This method takes two input argument arrays.
     *  Nonconflicting parameters from otherArgs will be copied to args.
     *  If the params have a conflict, then whichever one provides some 
     *  indication that the user wants to provide that parameter wins.
     */
    static void mergeArgs(Object[] args, Object[] otherArgs) {
        // Both arrays must have the same length because positions are matched one to one.
        if ( args.length != otherArgs.length ) {
            throw new IllegalArgumentException(Wiki.wikiToPlainText(
                    Resources.getString("knex_310619922")));  
        } 

        for ( int i = 0; i < args.length; i++ ) {
            // A null slot takes the other array's value. When only the other array's slot is null,
            // this array's value stays.
            if ( args[i] == null || otherArgs[i] == null ) {
                if ( args[i] == null ) {
                    args[i] = otherArgs[i];
                }
                continue;
            }
            args[i] = resolveConflict(args[i], otherArgs[i]);
        }
    }
    
    private static Object resolveConflict(Object first, Object second) {
        // Both values at a position must have the same exact class. For example, an Integer
        // matched against a Long throws here, even when both hold 0.
        if ( first.getClass() != second.getClass() ) {
            throw new IllegalArgumentException("conflicting types");
        } else if ( first.getClass() == Integer.class 
                ||  first.getClass() == Long.class
                ||  first.getClass() == Short.class
                ||  first.getClass() == Byte.class ) {
            // A zero integral value counts as not supplied. For example, first = 0 and second = 5
            // gives 5, and first = 3 gives 3.
            return (((Number)first).longValue() != 0L ?
                (first) : (second));
        } else if ( first.getClass() == Float.class 
                ||  first.getClass() == Double.class ) {
            // For floating values, 0.0 yields the second value. NaN is not equal to 0.0, so a NaN
            // first value is kept.
            return (((Number)first).doubleValue() != 0.0d ? 
                   (first) : (second));
        } else if ( first.getClass() == Boolean.class ) {
            // False counts as not supplied, so the result is true when either side is true.
            return (((Boolean)first).booleanValue() ? 
                   (first) : (second));
        } else if ( first.getClass() == Character.class ) {
            // The null character counts as not supplied.
            return (((Character)first).charValue() != 0 ?
                   (first) : (second));
        } else {
            //just give precedence to first arg for any other type.
            return first;
        }
    }

    static XMLInputStream createXMLStream(String buf)
        throws XMLStreamException, IOException {
        StringReader inputRead = new StringReader(buf);
        XMLInputStream xmlstream = 
        XMLInputStreamFactory.newInstance().newInputStream(inputRead);

        return xmlstream;
    }

    /**
     * Make sure that the dispatcher transform has the structure we expect
     * for the header xml-map.
     *
     * @param dt - the dispatcher transform.
     */
    static void verifyHeaderXMLMap(DispTransform dt)
        throws JMSControlException {
        // An empty or null map string skips validation entirely.
        String xml = dt.getTransformString();

        if ((xml != null) && (xml.length() > 0)) {
            // validate the xml-map against the valid headers
            validateMap(xml, HEADER_ROOT, VALID_HEADERS);
        }
    }

    /**
     * Hook for checking the property xml-map of the dispatcher transform;
     * currently performs no checks.
     *
     * @param dt - the dispatcher transform.
     */
    static void verifyPropertyXMLMap(DispTransform dt)
        throws JMSControlException {
        verifyXMLMap(dt, PROPERTY_ROOT);
    }

    /**
     * This method has no body, so property maps pass without any check.
     */
    private static void verifyXMLMap(DispTransform dt, String rootElement)
        throws JMSControlException {
    }
   
    /**
     * These eight names match the headers that getMessageHeaders reads and jmsMapToHeaders writes.
     */
    private static Set getValidHeaders() {
        Set s = new HashSet();
        s.add("JMSCorrelationID");
        s.add("JMSDeliveryMode");
        s.add("JMSExpiration");
        s.add("JMSMessageID");
        s.add("JMSPriority");
        s.add("JMSRedelivered");
        s.add("JMSTimestamp");
        s.add("JMSType");

        return s;
    }

/**
     * Validates a xml-map by checking its structure. Enforces structure where all
     * leaf nodes from the specified root have no child nodes. For example:
     *
     * <xml-map root><type>true</type></xml-map>
     *
     * returns the Set of name of all the elements.
     *
     * @param headerMap - the header xml-map to validate.
     * @param rootElement - the name of the root element, must match result.
     *
     * @exception   JMSControlException Thrown if any part of the xml-map
     *                               is invalid.
     */
    private static Set validateMap(
        String headerMap, String rootElement, Set validElements
    ) throws JMSControlException {

        if (_log.isDebugEnabled()) {    
            String msg = Wiki.wikiToPlainText
                (MessageFormat.format
                          ("+validateMap()",
                           new Object[] {}));	
            _log.debug(msg);
        }

        SAXBuilder builder      = new SAXBuilder();	
        Document   doc          = null;

        try {
            // Unparsable XML is reported as JMSControlException, with the parser's error kept as
            // the cause.
            doc = builder.build(new StringReader(headerMap));
        } catch (JDOMException e) {
            throw new JMSControlException("invalid xml-map", e);
        }

        Element rootEl = doc.getRootElement();

        String root = rootEl.getQualifiedName();

        // The root name is compared without regard to case, so <HEADER> passes for the header
        // root.
        if (!root.equalsIgnoreCase(rootElement)) {    
            throw new JMSControlException
                (Wiki.wikiToPlainText(Resources.getString
                                      ("knex_773369753", root)));	
        }

        if (!rootEl.getAttributes().isEmpty()) {    
                throw new JMSControlException
                    (Wiki.wikiToPlainText(Resources.getString
                                          ("knex_1718365489")));	
        }

        // Only one level of children is allowed under the root, and none of them may have
        // attributes or child elements.
        for (Iterator iter = rootEl.getChildren().iterator(); iter.hasNext();) {
            Element child = (Element) iter.next();

            if (!child.getAttributes().isEmpty()) {    
                throw new JMSControlException
                    (Wiki.wikiToPlainText
                     (Resources.getString("knex_2073901640")));	
            }

            if (!child.getChildren().isEmpty()) {    
                throw new JMSControlException
                    (Wiki.wikiToPlainText
                     (Resources.getString("knex_1803760118")));	
            }
        }

        List l  = rootEl.getChildren();
        // Duplicate element names collapse into one entry of the set.
        Set  s = new HashSet();

        for (Iterator iter = l.iterator(); iter.hasNext();) {
            Element e = (Element) iter.next();
            s.add(e.getQualifiedName());
        }

        if (validElements != null) {
            // The name set is reduced to only the invalid names before the exception message is
            // built, so the message lists just those names.
            if (!validElements.containsAll(s)) {
                s.removeAll(validElements);
                throw new JMSControlException
                    (Wiki.wikiToPlainText(Resources.getString
                                          ("knex_1161181857",
                                           s.toString()))); 
            }
        }

        if (_log.isDebugEnabled()) {    
            String msg = Wiki.wikiToPlainText
               (MessageFormat.format("-validateMap()",
                                     new Object[] {}));	
            _log.debug(msg);
        }

        return s;
    }


    /**
     * Converts an XMLInputStream into a HashMap.  The xmlstream is assumed to
     * have a root node with the name given by 'root'.
     */

    static HashMap XMLStreamToMap(XMLInputStream xes, String root) {
        final HashMap hm = new HashMap();

        try {
            // Each start element other than the root becomes a map entry with its text value. A
            // repeated name keeps only the last value.
            while (xes.skip(XMLEvent.START_ELEMENT)) {
                final StartElement startElementEvent = 
                    (StartElement) xes.next();
                final String key = 
                    startElementEvent.getName().getLocalName();

                // The root is compared by local name with case mattering, unlike validateMap.
                if (!key.equals(root)) {
                    final String value = XML.getTextValue(xes);
                    hm.put(key, value);
                }
            }

            return hm;
        } catch (Exception e) {
            throw new RuntimeException(   
                Wiki.wikiToPlainText(Resources.getString
                                     ("knex_380955056", e.toString())));	
        }
    }

    /**
     * NOTE: This method will return null if the argument to this
     * method is null.
     */
    static XMLTransform getTransform(DispTransform dispTransform) {
        if(_log.isDebugEnabled()) {    
            final String msg = Wiki.wikiToPlainText
                (MessageFormat.format
                 ("+getTransform()",
                  new Object[] {}));	
            _log.debug(msg);
        }

        XMLTransform xt = null;
        if (dispTransform != null) {
            xt  = dispTransform.getTransform();
        }

        if(_log.isDebugEnabled()) {    
            final String msg = Wiki.wikiToPlainText
                (MessageFormat.format("-getTransform(), returning xt = {0}", 
                                      new Object[] { xt }));
            _log.debug(msg);
        }

        return xt;
    }

    /**
     Applies the XMap to the method call and returns the XMLInputStream.  This
     method applies the stateful XMLTransform.

     @param method the Method instance for which we apply the XMap.
     @param dt the current DispatcherTransform applied to the input of the method.
     @param args the JMS control call arguments.
     @return the XML value of the payload as a XMLInputStream.
     */
    public static XMLInputStream transformHelper(                                      
        XmlDispMethod method, DispTransform dt, Object[] args)
        throws JMSControlException {

        // Only toXML is supported on the XMLTransform.
        XMLTransform xt = (dt!= null) ? dt.getTransform() : null;
        // Without a transform the payload is null, and the caller must handle that.
        if (xt == null) {
            return null;
        }

        XMLInputStream xmlStream = null;
        try {
            xmlStream = xt.toXML(method.getName(), args);
        } catch (SerializeException e) {
            throw new JMSControlException("Failed to apply XMap", e);
        }

        // A null stream from a transform that exists is treated as an error, so a null return
        // above means only that no transform is configured.
        if (xmlStream == null) {
            throw new JMSControlException("Failed to apply XMap (returned null)");            
        }

        return xmlStream;
    }

    static String dumpXML(XMLInputStream xmlStream)
        throws JMSControlException {
        assert(xmlStream != null);
        Writer w = new StringWriter();

        try {
            XMLOutputStream out = XMLOutputStreamFactory.newInstance().
                newOutputStream(w);
            // Adding the stream consumes it, so it cannot be read again afterwards.
            out.add(xmlStream);
            out.close();
        } catch (XMLStreamException e) {
            throw new JMSControlException(e);
        }

        return w.toString();
    }

    /**
     Parses the XMLInputStream and extracts the names of all non-root nodes.

    */
    static List getNames(DispTransform dt, String rootElement) {

        List l = new ArrayList();

        try {
            // A null transform string fails here and is rethrown unchecked.
            final XMLInputStream xes = createXMLStream(dt.getTransformString());

            while (xes.hasNext()) {
                final XMLEvent e = xes.next();
                if (e.isStartElement()) {
                    final StartElementEvent se = (StartElementEvent)e;
                    final String key = se.getName().getLocalName();
                    if(!key.equals(rootElement)) {
                        l.add(key);
                    }
                }
            }
            return l;
        }
        catch(Exception e) {
            throw new RuntimeException("Failed to munch xmlstream (exception: " 
                                       + e + ")");
        }
    }
}

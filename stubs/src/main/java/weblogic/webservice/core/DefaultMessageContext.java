// Stand-in for the host server's web-service stack: the plain message context (the message and a
// map of properties).
package weblogic.webservice.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

public class DefaultMessageContext implements weblogic.webservice.WLMessageContext {
    private SOAPMessage message;
    private final Map properties = new HashMap();
    private String[] roles = new String[0];

    public DefaultMessageContext() {
    }

    public SOAPMessage getMessage() {
        return message;
    }

    public void setMessage(SOAPMessage message) {
        this.message = message;
    }

    /** Whether the body of the message holds a SOAP fault. */
    public boolean hasFault() {
        try {
            return message != null && message.getSOAPPart().getEnvelope().getBody().hasFault();
        } catch (SOAPException e) {
            return false;
        }
    }

    public String[] getRoles() {
        return roles;
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void removeProperty(String name) {
        properties.remove(name);
    }

    public boolean containsProperty(String name) {
        return properties.containsKey(name);
    }

    public Iterator getPropertyNames() {
        return properties.keySet().iterator();
    }
}

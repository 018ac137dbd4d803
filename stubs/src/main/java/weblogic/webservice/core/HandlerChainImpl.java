// Stand-in for the host server's web-service stack: a chain of JAX-RPC handlers made from their
// HandlerInfos (each instantiated and initialised once). Requests go through the handlers in
// order, responses back in reverse order from the last handler the request reached (a message
// holding a fault to their handleFault); a handler
// answering false stops the chain (false is returned), and a SOAPFaultException it throws is put
// in the message as a SOAP fault (with a detail) and also stops it.
package weblogic.webservice.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPFault;

import weblogic.webservice.WLMessageContext;

public class HandlerChainImpl implements weblogic.webservice.HandlerChain {
    private final List handlers = new ArrayList();
    private int reached = -1;

    public HandlerChainImpl() {
    }

    public HandlerChainImpl(HandlerInfo[] infos) {
        for (int i = 0; infos != null && i < infos.length; i++) {
            try {
                Handler h = (Handler) infos[i].getHandlerClass().getDeclaredConstructor().newInstance();
                h.init(infos[i]);
                handlers.add(h);
            } catch (ReflectiveOperationException e) {
                throw new JAXRPCException("cannot create handler " + infos[i].getHandlerClass().getName(), e);
            }
        }
    }

    public boolean handleRequest(WLMessageContext mc) {
        reached = -1;
        for (int i = 0; i < handlers.size(); i++) {
            reached = i;
            try {
                if (!((Handler) handlers.get(i)).handleRequest(mc)) {
                    return false;
                }
            } catch (SOAPFaultException e) {
                putFault(mc, e);
                return false;
            }
        }
        return true;
    }

    public boolean handleResponse(WLMessageContext mc) {
        int from = reached >= 0 ? reached : handlers.size() - 1;
        reached = -1;
        for (int i = from; i >= 0; i--) {
            try {
                Handler h = (Handler) handlers.get(i);
                if (!(mc.hasFault() ? h.handleFault(mc) : h.handleResponse(mc))) {
                    return false;
                }
            } catch (SOAPFaultException e) {
                putFault(mc, e);
                return false;
            }
        }
        return true;
    }

    public void destroy() {
        for (int i = 0; i < handlers.size(); i++) {
            ((Handler) handlers.get(i)).destroy();
        }
        handlers.clear();
        reached = -1;
    }

    private static void putFault(WLMessageContext mc, SOAPFaultException e) {
        try {
            SOAPBody body = mc.getMessage().getSOAPPart().getEnvelope().getBody();
            body.removeContents();
            SOAPFault fault = body.addFault();
            if (e.getFaultCode() != null) {
                fault.setFaultCode(e.getFaultCode());
            }
            fault.setFaultString(e.getFaultString() == null ? "" : e.getFaultString());
            // the fault always has a detail, holding the exception's detail entries if it has any
            javax.xml.soap.Detail detail = fault.addDetail();
            for (java.util.Iterator it = e.getDetail() == null ? null : e.getDetail().getChildElements(); it != null && it.hasNext(); ) {
                detail.appendChild(detail.getOwnerDocument().importNode((org.w3c.dom.Node) it.next(), true));
            }
        } catch (javax.xml.soap.SOAPException se) {
            throw new JAXRPCException("cannot put the handler's fault in the message", se);
        }
    }
}

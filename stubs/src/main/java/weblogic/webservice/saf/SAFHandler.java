// Stand-in for the host server's web-service stack: reliable sending (store and forward).
// generateDOMHeaders gives the reliability headers of a new message: its message id, and the
// request for an acknowledgement. storeAndForwardMessage keeps the message given and sends it to
// its end point from a thread of its own, again after each failed attempt (one more for each
// retry, the retry interval apart, within the message's time to live), until the end point takes
// it (an HTTP 2xx answer); then it tells the message's ReliableDelivery. The stored message is
// kept in memory, by its sending thread.
package weblogic.webservice.saf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.webservice.ReliableDelivery;
import weblogic.webservice.core.DefaultMessageContext;

public class SAFHandler {
    /** The namespace of the reliability headers (prefix wsr). */
    static final String NS = "urn:wlw:reliable-messaging";

    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private static final String XMLNS = "http://www.w3.org/2000/xmlns/";

    public SAFHandler() {
    }

    static Document newDocument() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * A SOAP Header element (prefix from the context's __BEA_INTERNAL_SOAP_ENV_PREFIX) holding a
     * new wsr:MessageId and wsr:AckRequested, which the receiver must understand.
     */
    public static Element generateDOMHeaders(DefaultMessageContext context) {
        String prefix = (String) context.getProperty("__BEA_INTERNAL_SOAP_ENV_PREFIX");
        Document doc = newDocument();
        Element header = doc.createElementNS(SOAP_ENV, prefix + ":Header");
        header.setAttributeNS(XMLNS, "xmlns:" + prefix, SOAP_ENV);
        header.setAttributeNS(XMLNS, "xmlns:wsr", NS);
        Element messageId = doc.createElementNS(NS, "wsr:MessageId");
        messageId.setTextContent("uuid:" + UUID.randomUUID());
        header.appendChild(messageId);
        Element ackRequested = doc.createElementNS(NS, "wsr:AckRequested");
        ackRequested.setAttributeNS(SOAP_ENV, prefix + ":mustUnderstand", "1");
        header.appendChild(ackRequested);
        doc.appendChild(header);
        return header;
    }

    /**
     * Stores the message of the context (__BEA_PRIVATE_SOAP_MESSAGE_PROP, its bytes) and forwards
     * it to __BEA_PRIVATE_ENDPOINT_PROP with the HTTP headers of __BEA_PRIVATE_MIME_HEADERS_PROP:
     * retries_param more times, retry_interval_param seconds apart, within persist_interval_param
     * seconds; __BEA_PRIVATE_RELIABLE_PROP hears how it went.
     */
    public static void storeAndForwardMessage(DefaultMessageContext context) {
        InputStream message = (InputStream) context.getProperty("__BEA_PRIVATE_SOAP_MESSAGE_PROP");
        final byte[] bytes;
        try {
            bytes = message.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("cannot store the message: " + e.getMessage(), e);
        }
        final String endPoint = (String) context.getProperty("__BEA_PRIVATE_ENDPOINT_PROP");
        final Map httpHeaders = (Map) context.getProperty("__BEA_PRIVATE_MIME_HEADERS_PROP");
        final int retries = ((Integer) context.getProperty("retries_param")).intValue();
        final long retryInterval = ((Integer) context.getProperty("retry_interval_param")).intValue() * 1000L;
        final long expires = System.currentTimeMillis() + ((Integer) context.getProperty("persist_interval_param")).intValue() * 1000L;
        final ReliableDelivery listener = (ReliableDelivery) context.getProperty("__BEA_PRIVATE_RELIABLE_PROP");
        Thread forward = new Thread("store and forward " + endPoint) {
            public void run() {
                String failure = null;
                try {
                    for (int attempt = 0; attempt <= retries; attempt++) {
                        if (attempt > 0) {
                            if (System.currentTimeMillis() + retryInterval > expires) {
                                break;
                            }
                            Thread.sleep(retryInterval);
                        }
                        failure = send(endPoint, httpHeaders, bytes);
                        if (failure == null) {
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    failure = "interrupted";
                }
                if (listener != null) {
                    if (failure == null) {
                        listener.onDeliverySuccess();
                    } else {
                        listener.onDeliveryFailure(failure, "Server");
                    }
                }
            }
        };
        forward.setDaemon(true);
        forward.start();
    }

    /** Posts the message once; null when the end point took it, else why not. */
    private static String send(String endPoint, Map httpHeaders, byte[] bytes) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endPoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Iterator i = httpHeaders.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry header = (Map.Entry) i.next();
                connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();
            int status = connection.getResponseCode();
            InputStream answer = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (answer != null) {
                answer.readAllBytes();
                answer.close();
            }
            return status / 100 == 2 ? null : "HTTP " + status + " " + connection.getResponseMessage();
        } catch (IOException e) {
            return e.toString();
        }
    }
}

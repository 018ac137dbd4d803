// Stand-in for the host server's JWS API class com.bea.jws.Protocol: the transports a service can be
// reached over, with the ids and annotation attribute names the runtime uses.
package com.bea.jws;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class Protocol implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Map BY_NAME = new HashMap();
    private static final Protocol[] BY_ID = new Protocol[9];

    public static final Protocol JAVA = new Protocol(0, "java");
    public static final Protocol HTTP_GET = new Protocol(1, "form-get");
    public static final Protocol HTTP_POST = new Protocol(2, "form-post");
    public static final Protocol HTTP_SOAP = new Protocol(3, "http-soap");
    public static final Protocol HTTP_SOAP12 = new Protocol(4, "http-soap12");
    public static final Protocol HTTP_XML = new Protocol(5, "http-xml");
    public static final Protocol JMS_SOAP = new Protocol(6, "jms-soap");
    public static final Protocol JMS_SOAP12 = new Protocol(7, "jms-soap12");
    public static final Protocol JMS_XML = new Protocol(8, "jms-xml");

    private final int id;
    private final String name;

    private Protocol(int id, String name) {
        this.id = id;
        this.name = name;
        BY_NAME.put(name, this);
        BY_ID[id] = this;
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The protocol of an annotation attribute name such as "http-soap", or null. */
    public static Protocol getProtocolByName(String name) {
        return name == null ? null : (Protocol) BY_NAME.get(name.toLowerCase());
    }

    public static Protocol getProtocolByID(int id) {
        return id >= 0 && id < BY_ID.length ? BY_ID[id] : null;
    }

    public static boolean isSoap11(Protocol p) {
        return p == HTTP_SOAP || p == JMS_SOAP;
    }

    public static boolean isSoap12(Protocol p) {
        return p == HTTP_SOAP12 || p == JMS_SOAP12;
    }

    public static boolean isSoap(Protocol p) {
        return isSoap11(p) || isSoap12(p);
    }

    public boolean isSoap() {
        return isSoap(this);
    }

    public boolean isSoap11() {
        return isSoap11(this);
    }

    public boolean isSoap12() {
        return isSoap12(this);
    }

    public boolean isJms() {
        return this == JMS_SOAP || this == JMS_SOAP12 || this == JMS_XML;
    }

    public boolean isHttp() {
        return id >= 1 && id <= 5;
    }

    private Object readResolve() {
        return BY_ID[id];
    }

    public String toString() {
        return name;
    }
}

// Stand-in for the host server's JWS API interface com.bea.jws.ServiceHandle: the address of a
// service instance (its URI, conversation and control ids).
package com.bea.jws;

import java.io.Serializable;

public interface ServiceHandle extends Serializable {
    String getURI();

    String getConversationID();

    String getControlID();

    java.net.URL getURL();
}

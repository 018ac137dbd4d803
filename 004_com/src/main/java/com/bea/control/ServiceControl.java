package com.bea.control;

import com.bea.jws.Protocol;

import java.net.URL;

import org.w3c.dom.Element;

/**
 * A client-side proxy for invoking typed operations on a remote service.
 */
public interface ServiceControl
    extends XMLControl, Asynchronous, ServiceProxy
{
    /**
     * Methods a client implements to hear about failures of calls made through this control.
     */
    interface Callback
    {
        /**
         * Reports that delivery failed for an operation, with both the reliable-messaging ID and
         * the ID of the original message, plus a reason text.
         */
        void onDeliveryFailure (String operation, 
            String reliableMessageID, String originMessageID, String reason);

        /**
         * Reports that an asynchronous call failed; faultData carries the fault values as an
         * Object array.
         */
        void onAsyncFailure (String operation, Object [] faultData);
    }

    /**
     * Sets the target service location.
     */
    void setEndPoint (URL endPoint);
    /**
     * Counterpart of setEndPoint.
     */
    URL getEndPoint ();

    /**
     * Sets a conversation ID. This is useful if you're invoking multiple
     * methods on one service control instance and you want to use sticky-
     * routing to make sure successive invocations reach the same instance
     * of the service.
     */
    void setConversationID (String conversationID);

    /**
     * See setConversationID
     */
    String getConversationID ();

    /**
     * Sets the protocol used to send messages.
     */
     void setProtocol (Protocol protocol);
    
     /**
      * Counterpart of setProtocol.
      */
     Protocol getProtocol ();
    /**
     * Set the ID used for reliable messaging
     */
    void setReliableMessageID (String reliableID);

    /**
     * See setReliableMessageID
     */
    String getReliableMessageID ();
    
    /**
     * Set a username for SOAP authentication
     */
    void setUsername (String user);
    
    /**
     * Set a password for SOAP authentication
     */
    void setPassword (String password);

    /**
     * See setUsername
     */
    String getUsername ();

    /**
     * See setPassword
     */
    String getPassword ();

    /**
     * Specifies whether the WebLogic server-side KeyStore should be used
     * to store the client certificate and key during the SSL handshake
     *
     * @param  enable       true to use the server-side KeyStore
     */
    void useClientKeySSL(boolean enable);
    
    /**
     * Set the servicelocator configuration file, username and password to 
     * use for fetching the app client's private key
     *
     * @param  configFile   the servicelocator configuration file that contains
     * information about the Keystore to use for fetching the private key
     * @param  username     the username to use when fetching the private key
     * @param  password     the password to use when fetching the private key
     */
    void setKeystore(String configFile, String username, String password);
    
    /**
     * Set the servicelocator configuration file and password to 
     * use for fetching the app client's private key
     *
     * @param  configfile   the servicelocator configuration file that contains
     * information about the Keystore to use for fetching the private key
     * @param  password     the password to use when fetching the private key
     */
    void setKeystore(String configfile, String password);
    
    /**
     * Set the alias and password to use for loading the private key and
     * client cert out of the keystore
     *
     * @param  keyAlias     the alias to use when loading the key and cert from
     * the keystore
     * @param  keyPassword  the password to use when loading the key and cert 
     * from the keystore
     */
    void setClientCert(String keyAlias, String keyPassword);
    
    /**
     * Returns an array of SOAP headers sent with the current SOAP response.
     * The returned elements contain prefixes and namespaces declared in the
     * context of the current SOAP envelope.
     */
    Element [] getInputHeaders();

    /**
     * Specifies an array of headers to send along with the current SOAP
     * request.
     */
    void setOutputHeaders (Element [] headers);

    /**
     * Resets this service control so it will create a new port from its
     * WSDL or endpoint information the next time it is invoked.
     */
    void reset ();

    /**
     * Sets a timeout for the service.
     */
    void setTimeout (int millis);

    /**
     * See setTimeout.
     */
    int getTimeout ();
}

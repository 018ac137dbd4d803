package com.bea.control;

import com.bea.wli.control.dynamicProperties.HttpControlPropertiesDocument;
import com.bea.wli.control.httpCookies.CookiesDocument;
import com.bea.wli.control.httpHeaders.HeadersDocument;

/**
 * This is the control interface that provides access to the
 * client HTTP Control services.
 * 
 */
public interface HttpControl extends Control
{
    /**
     * This method allows an HttpControl user to set the properties which are
     * specified dynamically. The properties will be propagated to http services.
     *
     * @param props object of type HttpControlPropertiesDocument which is a structure to manage the properties for the control.
    */
    public void setProperties(HttpControlPropertiesDocument props) throws IllegalArgumentException;

    /**
     * HttpControl user use this method to set the time in milliseconds till
     * which it waits for connection to be established.
     * This is an optional method.
     * @param timeoutInMilliSeconds value in milliseconds for connection timeout that was set by the user
    */
    public void setConnectionTimeOut(int timeoutInMilliSeconds) throws Exception;

    /**
     * HttpControl user use this method to set the value(count) that specifies the number
     * of times the http connection retries in the event of connection failure.
     * This is an optional method.
     * @param retryCount value for connection reattempts that was set by the user
    */
    public void setConnectionRetrycount(int retryCount) throws Exception;

    /**
     * This method allows an HttpControl user to manually set the cookie of
     * type <code>CookiesDocument</code> . This method is useful if the user wants to
     * communicate cookie information obtained from one
     * http service to another http service. And this cookie information is used for the operation
     * sendDataAsHttpGet() and sendDataAsHttpPost(). HttpControl user can also retrieve the
     * cookie information during the client's request processing using the method getCookies(). 
     * CookieDocument structure is returned in this method. The user can test for the cookie
     * details and use them to make an HttpControl request.
     *
     * @param cookies Object of type CookiesDocument structure that can be used to set cookie information for the Control.
    */
    public void setCookies(CookiesDocument cookies) throws Exception;

    /**
     * HttpControl user retrieves all the cookies from an httpresponse using this method.
     * The cookie information returned by this method is identical to the 
     * <code>CookiesDocument</code> type received during the client's request processing. The
     * cookie information can then be used in later successive requests whenever
     * required.
     *
     * @return The Cookies document with cookie information returned during the request processing of a client
    */
    public CookiesDocument getCookies() throws Exception;

    /**
     * This method allows an HttpControl user to retrieve the response headers document
     * with the headers corresponding to the most recent HttpControl request
     * made by the client program for an operation.
     *
     * @return Headers Document  returned with the headers corresponding to
     * the most recently made client's request.
    */
    public HeadersDocument getResponseHeaders() throws Exception;

    /**
     * This method allows an HttpControl user to set the SSL(serverside)
     * information for use with the HttpControl.
     *
     * @param trustStoreLocation the path to the trust store for trusting server certificates
     * @param hostVerificationFlag true to turn on host name verification.
    */
    public void setServerSideSSL(String trustStoreLocation, boolean hostVerificationFlag) throws Exception;

    /**
     * This method allows an HttpControl user to set the SSL(clientside)
     * information for use with the HttpControl. For set up of one way SSL this method
     * is not to be called.
     *
     * @param keyStoreType: This parameter is optional and is ignored if the value passed is null or empty
     * @param keyStoreLocation: This parameter is mandatory .This is the key store location (for e.g. identity.jks, etc.)
     * @param keyStorePassword: This parameter is mandatory.The key store password
     * @param keyPassword: This parameter is optional. The password for key located in the key store.
     *
     * @throws IllegalArgumentException if keystore path or password is null or empty
    * @throws Exception if the setServerSideSSL is not called 
    */
    public void setClientSideSSL(String keyStoreType, String keyStoreLocation, String keyStorePassword, String keyPassword)  throws Exception;

    /**
     * This method allows an HttpControl user to set the proxy
     * information for use with the HttpControl. User sets the proxy details
     * like ProxyServer, ProxyPort , UserName and Password.
     *
     * @param proxyHost the http Proxy server host name where the credentials are to be supplied
     * @param proxyPort the proxy server port where the credentials are to be supplied
     * @param userName the user name for the corresponding proxy server host name and port
     * @param password the password for the corresponding proxy server host, port and user name
    */
    public void setProxyConfig(String proxyHost, int proxyPort, String userName, String password)  throws IllegalArgumentException;

    
}

/*
 * Implements the HTTP control by holding one HttpResource per instance and forwarding
 * configuration, send and response-reading calls to it. context_onCreate builds the resource and
 * sets its URL from the control annotation attribute, and acquire and release are passed on to it.
 * invoke receives a reflected Method and its arguments, rejects a blank URL, classifies the
 * declared return type and dispatches on the method name to the matching helper, wrapping any
 * Exception in ControlException. SSL and proxy settings go partly into JVM-wide system properties
 * and partly into a shared twoWaySSLProtocolSocketFactory, so setServerSideSSL must run before
 * setClientSideSSL.
 */
package com.bea.control;

import com.bea.wli.control.dynamicProperties.HttpControlPropertiesDocument;
import com.bea.wli.control.httpCookies.CookiesDocument;
import com.bea.wli.control.httpHeaders.HeadersDocument;
import com.bea.wli.control.httpParameter.ParametersDocument;
import com.bea.wli.control.httpResponse.ResponseDocument;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.xml.XmlObject;

import java.lang.reflect.Method;

import weblogic.jws.control.ControlException;
import weblogic.jws.util.Logger;

public class HttpControlImpl implements HttpControl, Extensible, ControlSource
{
    /**
     * context_onCreate reads the URL attribute through this context, so it must be non-null when
     * that callback runs.
     */
    ControlContext context;
    
    /**
     * The logger is named after the HttpControl interface, whose class comes from the cached field
     * or is loaded here once; because httpControlClass has no initializer of its own, the value
     * stored here is not overwritten when the later static fields are set up.
     */
    static final Logger _log = new InternalLogger(
    		((HttpControlImpl.httpControlClass != null) ? HttpControlImpl.httpControlClass :
        	(
        	httpControlClass = loadClass( "com.bea.control.HttpControl" ) )
        		).getName()
            										);
    
    /**
     * invoke picks one of these codes from the method's declared return type; only the
     * getResponseBodyData branch reads them, to choose between bytes, XML or String.
     */
    private final static int _returnTypeResponseDocument = 1;
    private final static int _returnTypeBytes = 2;
    private final static int _returnTypeXml = 3;
    private final static int _returnTypeString = 4;
    private final static int _returnTypeVoid = 5;
    
    /**
     * Holds the URL, cookies, headers, SSL and proxy flags and the last response; every
     * configuration and send method below works on it, and it stays null until context_onCreate or
     * setProperties creates it.
     */
    private HttpResource _httpResource = null;
    /**
     * setServerSideSSL creates this factory and setClientSideSSL adds key store data to it; it
     * stays null until server-side SSL has been set up.
     */
    private twoWaySSLProtocolSocketFactory _sslFactory = null;
    
    public void context_onCreate()
    {
        if(_log.isDebugEnabled())
        	_log.debug("Entered onCreate Method");

        // Failures are only logged, not rethrown, so control creation goes on; if the HttpResource
        // constructor itself throws, the field stays null.
        try{
        	_httpResource = new HttpResource();
        	
        	// The URL comes from the url-name attribute of the jc:httpsend-data annotation; invoke
        	// later rejects a null or blank value.
        	_httpResource.setUrlName( context.getControlAttribute( HttpConstants.TAG_HTTPSENDDATA, HttpConstants.ATTR_URLNAME ) );
        }
        catch(Exception ex){
        	_log.error("Exception in context_onCreate() :" + ex.toString());
        }
    }

    public void context_onAcquire()
    {
    	
    	if(_log.isDebugEnabled())
        	_log.debug("Entered onAcquire Method");
    	
    	// Passes the lifecycle callback straight to the resource, which must already exist from
    	// context_onCreate.
    	_httpResource.onAcquire();

    }

    public void context_onRelease()
    {
    	if(_log.isDebugEnabled())
        	_log.debug("Entered onRelease Method");

    	_httpResource.onRelease();

    }
    
    public void setProperties( HttpControlPropertiesDocument propsDoc )  throws IllegalArgumentException
    {
    	// A null document is rejected with a localized message before the current resource is
    	// replaced.
    	if(null == propsDoc)
    		throw new IllegalArgumentException(HttpBundleUtil.getString("err_msg_arg_dynprop_null"));
    	
    	HttpControlPropertiesDocument.HttpControlProperties props = propsDoc.getHttpControlProperties();
    	
    	// A fresh HttpResource replaces the current one, so timeout, retry, cookie, header, SSL
    	// and proxy settings made on the previous resource do not carry over; only the URL from
    	// the properties is set.
    	_httpResource = new HttpResource();
    	
    	_httpResource.setUrlName(props.getURLName());
    	
    }

    public void setConnectionTimeOut(int timeoutInMilliSeconds) throws Exception
    {
   		_httpResource.SetConnectionTimeOut(timeoutInMilliSeconds);
    }

    public void setConnectionRetrycount(int retryCount) throws Exception
    {
    	_httpResource.SetConnectionRetryCount(retryCount);
    }
    
    public void setServerSideSSL(String trustStoreLocation, boolean hostVerificationFlag) throws Exception
    {
    	// Clears all six javax.net.ssl properties first, so trust and key store values from an
    	// earlier call do not linger; these properties are JVM-wide and affect every SSL user in
    	// the process.
    	resetProperties();
    	
    	// A null or empty location leaves the trustStore property cleared.
    	if(null !=trustStoreLocation && trustStoreLocation.length() != 0 )
    	{
        	System.setProperty("javax.net.ssl.trustStore", trustStoreLocation);
        	
        	if(_log.isDebugEnabled())
        	_log.debug("Trust store is: "+ System.getProperty("javax.net.ssl.trustStore"));
    	}
    	
    	// Each call builds a new one-way factory; the two-way flag stays false until
    	// setClientSideSSL adds a key store and turns it on.
    	_sslFactory = new twoWaySSLProtocolSocketFactory(hostVerificationFlag);
    	
    	_sslFactory.setTwowaySslFlag(false);
    	
    	_httpResource.setSslProtocolFactory(_sslFactory);
    	
    	// Marks the resource as using SSL; setClientSideSSL never sets this flag itself, so
    	// two-way SSL relies on this call.
    	_httpResource.SetSslFlag(true);
    }

    
    private void resetProperties() throws Exception
    {
   	System.getProperties().remove("javax.net.ssl.trustStore");
   	System.getProperties().remove("javax.net.ssl.keyStorePassword");
   	System.getProperties().remove("javax.net.ssl.keyStore");
   	System.getProperties().remove("javax.net.ssl.keyPassword");
   	System.getProperties().remove("javax.net.ssl.keyStoreType");
   	System.getProperties().remove("javax.net.ssl.trustStoreType");

    }    

    public void setClientSideSSL(     
    		                     String keyStoreType, 
    		                     String keyStoreLocation, 
    		                     String keyStorePassword, 
    		                     String keyPassword )  throws Exception
    {
      	if(_log.isDebugEnabled())
    	_log.debug("KeyStoreType is: "+ keyStoreType);
    	
       	// the sslFactory should be initialized ...This ll happen when setServerSideSSL is invoked
    	
      	if(_log.isDebugEnabled())
    	_log.debug("KeyStoreLocation is: "+  keyStoreLocation);
    	
      	// Passwords are logged as "****" when present and as null when absent, so the log shows
      	// only whether one was given.
      	if(_log.isDebugEnabled())
    	_log.debug("KeyStorePassword is: "+  (keyStorePassword == null ? null : "****"));
    	
      	if(_log.isDebugEnabled())
    	_log.debug("KeyPassword is: "+ (keyPassword == null ? null : "****"));
     	
      	// Checks run in the order location, password, factory, so the first missing item decides
      	// the exception: an empty location with no factory throws the key store
      	// IllegalArgumentException, not the Exception about server-side SSL.
      	if(null != keyStoreLocation && keyStoreLocation.length() != 0 )
    	{
      		if(null != keyStorePassword && keyStorePassword.length()!=0)
      		{
      		   if(null != _sslFactory)
    		   {
        			_sslFactory.setkeyStoreLocation(keyStoreLocation);
        		
        			_sslFactory.setkeyStorePassword(keyStorePassword);
        		
        			// Optional values are copied only when non-empty, so otherwise the factory
        			// keeps what it already held for key password and store type.
        			if(null != keyPassword && keyPassword.length() != 0) //keyPassword is optional param
        			_sslFactory.setKeyPassword(keyPassword);
        		
        			if(null != keyStoreType && keyStoreType.length() != 0)
        			_sslFactory.setkeyStoreType(keyStoreType);
        		
        			// Switches the shared factory from one-way to two-way SSL.
        			_sslFactory.setTwowaySslFlag(true);
        		
        			if(_log.isDebugEnabled())
        		
        			_log.debug("TrustStoreLocation set in sslSocketFactory: " + _sslFactory.getTrustStoreLocation());
        		
        			if(_log.isDebugEnabled())
        			_log.debug("Twowaysslflag set in sslSocketFactory: " + _sslFactory.getTwowaySslFlag());
        		
        			if(_log.isDebugEnabled())
        			_log.debug("KeyStoreType set in sslSocketFactory: " + _sslFactory.getkeyStoreType());

        			if(_log.isDebugEnabled())
        			_log.debug("KeyStoreLocation set in sslSocketFactory: " + _sslFactory.getkeyStoreLocation());
        		
        			if(_log.isDebugEnabled())
        			_log.debug("KeyStorePassword set in sslSocketFactory: " + (_sslFactory.getkeyStorePassword() == null ? null : "****"));
        		
        			if(_log.isDebugEnabled())
        			_log.debug("KeyPassword set in sslSocketFactory: " + (_sslFactory.getKeyPassword() == null ? null : "****"));
        		
        			// Re-attaches the updated factory, the same object that setServerSideSSL
        			// created, to the resource.
        			_httpResource.setSslProtocolFactory(_sslFactory);
    		   }
               else
    		   throw new Exception( HttpBundleUtil.getString("err_msg_configure_serverside_sslprops") );
      		}
      		else
      		throw new IllegalArgumentException(HttpBundleUtil.getString("err_msg_keystore_pswd_null"));
    	}
      	else
      	throw new IllegalArgumentException(HttpBundleUtil.getString("err_msg_keystore_null"));
    
    }
    
    public void setProxyConfig( String proxyHost, int proxyPort, String userName, String password )  throws IllegalArgumentException
    {
    	if(_log.isDebugEnabled())
    	_log.debug("ProxyHost is: "+ proxyHost);
    	
       	if(_log.isDebugEnabled())
    	_log.debug("Proxy port is: "+ proxyPort);
    	
       	if(_log.isDebugEnabled())
    	_log.debug("Username is: "+ userName);
    	
       	if(_log.isDebugEnabled())
    	_log.debug("Password is: "+ (password == null ? null : "****"));
    	
    	
    	// All four values are required and checked in the order host, port, user, password: host
    	// "proxy" with port 0 fails at the port test with err_msg_proxyport_null, even if user and
    	// password are empty too.
    	if(null != proxyHost && proxyHost.length() != 0 )
    	{
    		if(proxyPort > 0)
    		{
    			if(null != userName && userName.length() != 0)
    			{
    				if(null != password && password.length() != 0)
    				{
    					// Proxy settings become JVM-wide system properties, so they reach beyond
    					// this control instance; setProxySerFlag tells the resource to use them.
    					System.setProperty("http.proxyHost", proxyHost);
    				
    					System.setProperty("http.proxyPort", String.valueOf(proxyPort));
    				
    					System.setProperty("http.proxyUserName", userName);
    				
    					System.setProperty("http.proxyPassword", password);
    				
    					_httpResource.setProxySerFlag(true);
    				}
    				else
    				throw new IllegalArgumentException(HttpBundleUtil.getString("err_msg_proxypswd_null"));
    			}
    			else
    			throw new IllegalArgumentException(HttpBundleUtil.getString("err_msg_proxyuser_null"));
    		}
    		else
    		throw new IllegalArgumentException(HttpBundleUtil.getString("err_msg_proxyport_null"));
    	}
    	else
    	throw new IllegalArgumentException(HttpBundleUtil.getString("err_msg_proxyhost_null"));
    
    }

    /**
     * Not declared on HttpControl; invoke reaches it through its "setHeadersForHttpPost" branch
     * and calls it only with a non-null document.
     */
    public void setHeadersForHttpPost(HeadersDocument headers) throws Exception
    {
    	
    	_httpResource.setHeadersDoc(headers);

    }

    public void setCookies(CookiesDocument cookies) throws Exception
    {
    	_httpResource.setCookiesDoc(cookies);

    }
    
    public CookiesDocument getCookies() throws Exception
    {
    	return _httpResource.getCookies();
    	
    }

    public ResponseDocument sendDataAsHttpGet(ParametersDocument parameters, String charset) throws Exception
    {
    	ResponseDocument resp = null;
        
        // The catch rethrows the same exception unchanged; the debug block only logs a null
        // parameter document or a supplied charset.
        try{
        	if(_log.isDebugEnabled()) {
        		if(parameters == null)
        			_log.debug("Input request parameter document is null");
        	
        		if((charset != null) && (charset.length() != 0))
        			_log.debug("Charset for parameters document is not null and it's value is : "+charset);
        	}               	
        	// invoke has already replaced an empty charset with UTF-8 before calling here.
        	resp = _httpResource.sendDataAsHttpGet(parameters,charset);

        	return resp;
        }
        catch(Exception ex){
        	throw ex;
        }

    }

    /**
     * These three overloads let invoke choose the body type at run time through instanceof tests.
     */
    public ResponseDocument sendDataAsHttpPost( String bodyData ) throws Exception
    {
    	return _httpResource.sendDataAsHttpPost(bodyData);
    }

    public ResponseDocument sendDataAsHttpPost( XmlObject bodyData ) throws Exception
    {
    	return _httpResource.sendDataAsHttpPost(bodyData);
    }


    public ResponseDocument sendDataAsHttpPost( byte[] bodyData ) throws Exception
    {
    	return _httpResource.sendDataAsHttpPost(bodyData);
    }

    public HeadersDocument getResponseHeaders() throws Exception
    {
    	return _httpResource.getHeaders();

    }

    /**
     * The three response readers serve invoke's getResponseBodyData branch, one for each declared
     * return type.
     */
    public String getResponseBodyAsString() throws Exception
    {
    	return _httpResource.getResponseBodyAsString();
    }

    public XmlObject getResponseBodyAsXML() throws Exception
    {
    	return _httpResource.getResponseBodyAsXML();
    }

    public byte[] getResponseBodyAsBytes() throws Exception
    {
    	return _httpResource.getResponseBodyAsBytes();
    }
    
    /**
     * Any Exception raised inside, including the ControlExceptions thrown here, is wrapped in a
     * new ControlException whose message ends with the method name; Errors such as the
     * NoClassDefFoundError from loadClass pass through unwrapped.
     */
    public Object invoke (Method m, Object[] args) throws Throwable
    {
        Object returnObj = null;
        String methodName = null;
    	
    	try{
    		if(_log.isDebugEnabled())
    		_log.debug("Entered into the invoke() Method");
    		
    		// This check runs before methodName is set, so a null, empty or whitespace-only URL
    		// produces a wrapped message ending in "null: ".
    		if(_httpResource.getUrlName() == null || _httpResource.getUrlName().trim().equals(""))
    		throw new ControlException(HttpBundleUtil.getString("err_msg_urlname_invalid"));

    		methodName = m.getName();
    		
    		if(_log.isDebugEnabled())
    		_log.debug("Method Name is: "+ methodName);

            Class returnTypeClass = m.getReturnType();
            
            if(_log.isDebugEnabled())
            _log.debug("The return type of the method is: "+ returnTypeClass);
            
            // Tests run in the order ResponseDocument, String, byte[], XmlObject, void, so a type
            // that matches more than one takes the first; any other type stops the call with
            // err_msg_unknown_returntype before dispatch.
            int returnType = 0;
            
            //ResponseDocument types for the control method "sendDataAsHttpGet"  and "sendDataAsHttpPost"
            if ((responseDocumentClass!=null?responseDocumentClass:(responseDocumentClass = loadClass( "com.bea.wli.control.httpResponse.ResponseDocument" )))
                      .isAssignableFrom(returnTypeClass)) {
            	returnType =_returnTypeResponseDocument;
            }
             
            else if ((stringClass != null ? stringClass
                            : (stringClass = loadClass( "java.lang.String" ))).equals(returnTypeClass)) {
            	returnType = _returnTypeString ;
            }

            else if ((byteArrayClass!=null?byteArrayClass:(byteArrayClass = loadClass( "[B" )))
                      .isAssignableFrom(returnTypeClass)) {
            	returnType =_returnTypeBytes;            
            }

            else if ((xmlObjectClass!=null?xmlObjectClass:(xmlObjectClass = loadClass( "com.bea.xml.XmlObject" )))
                      .isAssignableFrom(returnTypeClass)) {
            	returnType =_returnTypeXml;            
            }

            else if (returnTypeClass.equals(Void.TYPE)) {
            	returnType = _returnTypeVoid;
            } else {
            	throw new ControlException(HttpBundleUtil.getString("err_msg_unknown_returntype"));
            }
            
    		// Dispatch goes by name alone, so argument positions are fixed: sendDataAsHttpGet
    		// expects (parameters, charset) and the other branches read a single value from
    		// args[0].
    		if( methodName.equals("sendDataAsHttpGet")){
    			
    			// For example, a null or "" charset becomes "UTF-8", while "ISO-8859-1" passes
    			// through unchanged.
    			String charsetStr = (String)args[1];
    			
    			//If charset name is not provided, then default charset UTF-8 will be used
    			if((null == charsetStr ) || (charsetStr != null && charsetStr.length() == 0)) {
    				
    				if(_log.isDebugEnabled())
    				_log.debug("Charset is not provided for Parameters."+
    	                       "So default encoding(" + HttpConstants.DEFAULT_UTF8_CHARSET + ") would be used ");
    				
    				charsetStr = HttpConstants.DEFAULT_UTF8_CHARSET;
    			}		
    			
    			ParametersDocument doc = (com.bea.wli.control.httpParameter.ParametersDocument)args[0];
    			
    			returnObj = sendDataAsHttpGet(doc, charsetStr);		

    		}

    		else if( methodName.equals("setHeadersForHttpPost")){
    			
    			HeadersDocument doc = (com.bea.wli.control.httpHeaders.HeadersDocument)args[0];
    			
       			// A null header document is only logged and setHeadersDoc is not called, so
       			// headers set earlier on the resource stay in place.
       			if(doc != null) {
    			setHeadersForHttpPost(doc);
       			}
       			else {
           			if(_log.isDebugEnabled())
        			_log.debug("Request header document is null");

       			}
    			returnObj = null;
    		}
    		   		
    		else if( methodName.equals("sendDataAsHttpPost")){

    			Object content = (Object) args[0];
    		
    			// A null body is rejected before the type tests, and the catch below wraps this
    			// IllegalArgumentException in a ControlException.
    			if(content == null)
    				throw new IllegalArgumentException(HttpBundleUtil.getString("err_msg_bodydata_httppost_null"));

    			// byte[] is tested first, then String, then XmlObject, and the matching overload
    			// sends the body.
    			if(content instanceof byte[]){
        			if(_log.isDebugEnabled())
    				_log.debug("Sending Body data type is bytes");
    				
    				returnObj = sendDataAsHttpPost((byte[])content);
    			}
        			else if (content instanceof String){
            			if(_log.isDebugEnabled())
    					_log.debug("Sending Body data type is String");
    					
    					returnObj = sendDataAsHttpPost((String)content);
        			}
        			else if (content instanceof XmlObject){
            			if(_log.isDebugEnabled())
    					_log.debug("Sending Body data type is xmlObject");
    					
    					returnObj = sendDataAsHttpPost((XmlObject)content);
        			}
    		}
    		else if( methodName.equals("getResponseBodyData")){

    			// The reader is chosen by the declared return type, not by the arguments: a
    			// getResponseBodyData declared to return String reads the body as a String.
    			if(returnType == _returnTypeBytes){
        			if(_log.isDebugEnabled())
    				_log.debug("return type of the method is bytes");
    				
    				returnObj = getResponseBodyAsBytes();    				
    			}
    			
    			else if(returnType == _returnTypeXml){
        			if(_log.isDebugEnabled())
    				_log.debug("return type of the method is xmlObject");
    				
    				returnObj = getResponseBodyAsXML();    				
    			}

    			else if(returnType == _returnTypeString){
        			if(_log.isDebugEnabled())
    				_log.debug("return type of the method is String");
    				
    				returnObj = getResponseBodyAsString();    				
    			}
    		}

    	}
        catch (Exception e)
        {
        	throw new ControlException(HttpBundleUtil.getString("err_msg_httpcontrol_exp")+methodName+": ", e);
        }

   		return returnObj;

    }

    /**
     * Turns every exception passed in into a ControlException, with the same message form that
     * invoke uses.
     */
    public void context_onException(Exception e, String methodName, Object args[]) 
    {
    	throw new ControlException(HttpBundleUtil.getString("err_msg_httpcontrol_exp")+methodName+": ", e);
    }

    
	/**
	 * Explicit serialVersionUID for serialization compatibility.
	 */
	static final long serialVersionUID = 2L;
	
	// Cached class objects used for the logger name and the return type checks in invoke()
	static Class byteArrayClass;
	static Class responseDocumentClass;
	static Class stringClass;
	static Class httpControlClass;
	static Class xmlObjectClass;
	
	 /**
	  * Converts ClassNotFoundException into the unchecked NoClassDefFoundError, so it can be used
	  * in the static logger initializer and is not caught by invoke's catch of Exception.
	  */
	 static Class loadClass( String className ) {
        try {
            return Class.forName( className );
        }
        catch ( ClassNotFoundException ex ) {
            throw new NoClassDefFoundError( ex.getMessage() );
        }
    }

	
}

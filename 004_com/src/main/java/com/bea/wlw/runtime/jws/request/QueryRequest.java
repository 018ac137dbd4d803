/*
 * Represents a web service request whose method name and arguments arrive as a query map. The
 * constructor reads the reserved keys .CALLBACKLOCATION, .CONVERSATIONID and .ECHOEDCONVERSATIONID
 * to set the callback URL and to set the conversation and control IDs on the service handle.
 * resolveDispMethod looks the method up by the name supplied to the constructor. resolveArgs
 * builds parallel name and type arrays from the parameter message and passes them to
 * unmarshalArgs, which a subclass can override. Responses are MimeXmlResponse objects.
 */
package com.bea.wlw.runtime.jws.request;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.binding.SerializeQuery;
import com.bea.wlw.runtime.core.control.ServiceControlHelper;
import com.bea.wlw.runtime.core.dispatcher.DispArg;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMessage;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.QueryMap;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.dispatcher.XmlDispMethod;
import com.bea.wlw.runtime.core.request.BaseRequest;
import com.bea.wlw.runtime.core.request.RequestValidationException;
import com.bea.wlw.runtime.core.request.Response;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

/**
 * A class to represent a query-string-formatted Web Service request.
 * 
 * Implements the HTTP get invocation form for WSDL based WebServices.
 *
 */
public class QueryRequest extends BaseRequest
{
  static final long serialVersionUID = 1L;
  
  private static final Logger _log =
    (Logger)new InternalLogger(QueryRequest.class.getName());
  
  private boolean _fakeOutReply;
  /**
   * Holds both the method arguments and the reserved keys; it is protected so that an overriding
   * unmarshalArgs can read it.
   */
  protected QueryMap    _httpArgs;
  private String   _methodName;
  
  public QueryRequest(ServiceHandleImpl service,
    DispFile               dispFile,
    boolean                fakeOutReply,
    QueryMap         httpArgs,
    String                 methodName,
    Protocol               protocol)
    throws RequestValidationException
  {
    super(dispFile, service, protocol);
        
    _fakeOutReply = fakeOutReply;
      
    // A malformed callback location is turned into a RequestValidationException with a localized
    // message naming the value.
    String callbackLocation = httpArgs.get(".CALLBACKLOCATION");
    try
    {
        if (callbackLocation != null)
            setCallbackLocation(new java.net.URL(callbackLocation));
        else {
            if (fakeOutReply)
                setCallbackLocation(new java.net.URL("http://TESTUI"));
        }
    }
    catch (java.net.MalformedURLException e)
    {
        throw new RequestValidationException(
            Wiki.wikiToPlainText(Resources.getString("knex_1608985311",callbackLocation)), e);
    }

    String conversationID = httpArgs.get(".CONVERSATIONID");
    String controlID = null;
    
    // Without an explicit conversation ID, crack it from an echoed complex ID
    if ( conversationID == null || conversationID.length() == 0 ) {
        String echoedID = httpArgs.get(".ECHOEDCONVERSATIONID");
        
        if ( echoedID != null ){
            try{
                // Both the conversation ID and the control ID are taken from the echoed complex
                // ID, and an invalid ID becomes a RequestValidationException.
                conversationID = ServiceControlHelper.getTargetInstanceFromComplexID(echoedID);
                controlID = ServiceControlHelper.getControlIDFromComplexID(echoedID);
            }
            catch(ServiceControlHelper.InvalidIdException iie){
                throw new RequestValidationException(iie.toString());
            }
            
            if (_log.isDebugEnabled()) {
                _log.debug(Wiki.wikiToPlainText(MessageFormat.format( 
                        "cracked conv id={0}, " +
                         " control id={1}",
                            new Object[] {conversationID, controlID})));
            }
        }
    }
    
    // Null or empty IDs leave the service handle unchanged.
    if ( ( null != conversationID ) && ( 0 != conversationID.length() ) ) {
        service.setConversationID(conversationID);
    }

    if ( ( null != controlID) && ( 0 != controlID.length() ) ) {
        service.setControlID(controlID);
    }
      
    _httpArgs = httpArgs;
      
    _methodName = methodName;
  }

  public DispMethod resolveDispMethod() throws RequestValidationException
  {
    // The lookup uses only the name; if no method matches, the error message names the class
    // returned by resolveDispClass.
    DispMethod dm = getDispClass().getDispMethod(_methodName);
    
    if (dm == null)
    {
      throw new RequestValidationException(
        "Method '"+_methodName+"' not found in class "+resolveDispClass());
    }
    return dm;
  }

  public Object[] resolveArgs() throws RequestValidationException
  {
    if (_log.isDebugEnabled()) {
      _log.debug(
      Wiki.wikiToPlainText(java.text.MessageFormat.format("QueryRequest.getArgs() called for class {0}", 
        new Object[] {getDispClass().getQualifiedName()})));
    }

    DispMessage dispMessage = ((XmlDispMethod)getDispMethod()).getParamMessage();
    DispArg[] dispArgs = dispMessage.getArgs();
                
    // A parameter message with no arguments yields an empty array.
    if (dispArgs == null) {
    	return new Object[0];
    }
        
    // Parallel arrays in declared order. For example, parameters (String a, int b) give the names
    // {"a", "b"} and the types {String.class, int.class}.
    Class[] types = new Class[dispArgs.length];
    String[] names = new String[dispArgs.length];
        
    for (int i=0; i<types.length; i++) {
       types[i] = dispArgs[i].getType();
       names[i] = dispArgs[i].getName();
    }

    try {
      return unmarshalArgs(names, types);
    }
    catch (RuntimeException re) {
      throw re;
    }
    catch (Exception e) {
      throw new RequestValidationException(
          "Unable to transform query arguments to Java arguments", e);
    }
  }


    protected Object[] unmarshalArgs(String[] names, Class[] types)

    throws Exception {

		// Converts the query map entries named in names into values of the matching types.
		return SerializeQuery.unmarshalQuery(_httpArgs, names, types);
    }



  public Response _createResponse() throws Exception
  {
    return new MimeXmlResponse((XmlDispMethod)getDispMethod(), getProtocol());
  }

  public String getLogFormat() {
  
    // Logs the query map's string form.
    return _httpArgs.toString();
  }
}

package com.bea.wlw.runtime.core.request;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.bean.WlwObjectInputStream;
import com.bea.wlw.runtime.core.bean.WlwObjectOutputStream;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.HashMap;

/**
 * Java target request.  An invocation of a method on a given service is
 * represented by this type.
 */
public class ExecRequest extends BaseRequest {
    
    /**
     * Fixed at 1 so that serialized requests stay readable while the field layout is unchanged;
     * changing a serialized field requires bumping it.
     */
    static final long serialVersionUID = 1L;

    private static final transient com.bea.wlw.util.Logger _log = 
      new com.bea.wlw.runtime.core.util.InternalLogger("com.bea.wlw.runtime.core.request.ExecRequest");

    
    private String _methodName;
    
    private boolean _isCallback = false;
    
    /*
     * SOAP headers to be sent along with the request.  DOM elements are not
     * Serializable, so an alternative representation is kept for serialization.
     */
    private transient org.w3c.dom.Element[] _soapHeaders;
    // Serializable copy of the SOAP headers.
    private weblogic.apache.xerces.dom.NodeImpl[] _serializableSoapHeaders;
    
    /**
     * Serialized arguments - filled from the arguments in writeObject() and
     * converted back in resolveArgs().
     */
    private byte[] _argBytes;

    /**
     * The optional method object (as opposed to just the name)
     */
    private transient java.lang.reflect.Method _method;
    
    /**
     * Instantiate a new ExecRequest for the specified dispatch file.
     *
     * @param dispFile the disp file associated with this request
     * @param service the service this request targets
     * @param methodName the name of the method to execute on the serviceHandle
     * @param args an array of Java arguments for the method (if any)
     * @param isCallback true if this request is a callback
     */
    public ExecRequest(DispFile dispFile,
        ServiceHandleImpl service,
        String methodName,
        Object[] args,
        boolean isCallback) {
      // Always tagged with the JAVA protocol, whichever constructor is used, since every
      // constructor chains to this one.
      super(dispFile, service, Protocol.JAVA);
      _methodName = methodName;
      // Arguments are held as Java objects here and only become bytes in writeObject().
      setArgs(args);
      _isCallback = isCallback;
    }
    
    
    /**
     * Takes the method name from the given method and keeps the method object,
     * which resolveDispMethod() then uses for the lookup.
     * @param dispFile
     * @param service
     * @param method
     * @param args
     * @param isCallback
     */
    public ExecRequest(DispFile dispFile, ServiceHandleImpl service, Method method,
            Object[] args, boolean isCallback) {
        // A null method throws NullPointerException here, before anything is stored.
        this(dispFile, service, method.getName(), args, isCallback);
        // Set after the chained constructor, so when present it takes precedence over the name in
        // resolveDispMethod().
        this._method = method;
    }

    
    public ExecRequest
        (DispFile dispFile, ServiceHandleImpl service, Method method, Object[] args, 
            boolean isCallback, HashMap attributes) {

        this(dispFile, service, method, args, isCallback);
        // The map is cloned, so later changes to the caller's map do not reach this request; the
        // clone is shallow, so the values themselves are shared.
        if (attributes != null) 
            setAttributes((HashMap)attributes.clone());
    }

    
    public ExecRequest(DispFile dispFile, 
        ServiceHandleImpl service, 
        String methodName, 
        Object[] args, 
        boolean isCallback, 
        HashMap attributes) {

      this(dispFile, service, methodName, args, isCallback);
      if (attributes != null) 
          setAttributes((HashMap)attributes.clone());
    }
    
    public ExecRequest(DispFile dispFile, ServiceHandleImpl service,
        String method, boolean isCallback, byte[] argBytes) {
      
      // Arguments stay null so that resolveArgs() decodes them from argBytes on first use.
      this(dispFile, service, method, null, isCallback);
      _argBytes = argBytes;
    }
    
    
    /**
     * Looks the method up by Method object when one was given, otherwise by name; a callback on a
     * control that the class itself lacks falls back to the control's event method.
     */
    public DispMethod resolveDispMethod() throws RequestValidationException {
      
        if (_log.isDebugEnabled()) {
          Object[] __args = { _methodName, this.getService() };
          _log.debug(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                         MessageFormat.format("Resolving method {0} for {1}", __args)
                                         ));
        }
        
        DispClass dispClass = resolveDispClass();
        DispMethod dispMethod = null;
        if (_method != null)
            dispMethod = dispClass.getDispMethod(_method);
        else
            dispMethod = dispClass.getDispMethod(_methodName);
        if (dispMethod != null) {
            return dispMethod;
        }
        
        // A callback from a control is handled by the event method of that control
        String controlID = getService().getControlID();
        // Both conditions are needed: a non-callback request, or one not addressed to a control,
        // must fail rather than fall through to an event handler.
        if ((controlID != null) && isCallbackRequest()) {
          if (_log.isDebugEnabled()) {
            Object[] __args = {};
            _log.debug(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                           MessageFormat.format("Resolving parent event handler", __args)
                                           ));
          }
          DispFile dispFile = getDispFile();
          
          DispControl dispControl =
            dispFile.getPrimaryDispClass().getDispControl(controlID);
          assert(dispControl != null);
          // May return null when the control has no event method of that name; callers get null,
          // not an exception, on this path.
          dispMethod = dispControl.getEventMethod(_methodName);
          return dispMethod;
        }
        throw new RequestValidationException
        ("Method " + _methodName + " not found in class " + dispClass.getUnqualifiedName());
    }
    
    
    /**
     * Converts the arguments to bytes with the dispatch file's stream before default
     * serialization, so argBytes travels even though the arguments may be serialized some other
     * way.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
      Object[] args = getArgs();
      // Bytes already present (from the byte-array constructor or an earlier write) are never
      // regenerated, so later changes to the argument array are not reflected.
      if ((_argBytes == null) && (args != null)) {
        try {
          if (_log.isDebugEnabled()) {
            Object[] __args = {};
            _log.debug(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                           MessageFormat.format("Converting arguments from Java to byte []", __args)
                                           ));
          }
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          WlwObjectOutputStream woos = new WlwObjectOutputStream(baos, getDispFile());
          woos.writeObject(args);
          _argBytes = baos.toByteArray();
          // reset() before close() drops the back-reference table; argBytes is already captured
          // from the buffer.
          woos.reset();
          woos.close();
        }
        catch (Exception e) {
          // Wrapped so that callers of serialization see IOException with the original failure as
          // its cause.
          IOException ioe = new IOException("Unable to write arguments");
          ioe.initCause(e);
          throw ioe;
        }
      }

      // serialize the rest of the object
      oos.defaultWriteObject();
    }


    /**
     * Returns the in-memory arguments when present; otherwise decodes argBytes with the dispatch
     * file's input stream. Returns null when neither is set. The decoded array is not cached, so
     * each call decodes again.
     */
    public Object[] resolveArgs() throws RequestValidationException {
      Object[] args = getArgs();
      if ((args == null) && (_argBytes != null)) {
        try {
          if (_log.isDebugEnabled()) {
            Object[] __args = {};
            _log.debug(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                           MessageFormat.format("Converting arguments from byte [] to Java", __args)
                                           ));
          }
          ByteArrayInputStream bais = new ByteArrayInputStream(_argBytes);
          WlwObjectInputStream wois = new WlwObjectInputStream(bais, getDispFile());
          // A payload that is not an Object[] raises ClassCastException, reported as a
          // RequestValidationException.
          args = (Object[]) wois.readObject();
          wois.close();
          return args;
        }
        catch (Exception e) {
          throw new RequestValidationException("Unable to retrieve arguments", e);
        }
      }
      else {
        return args;
      }
    }


    /**
     * Determine the appropriate response mechanism for this
     * type of request.
     *
     * @return Response - the response mechanism for this request
     */
    public Response _createResponse() {
      return new ExecResponse();
    }


    /**
     * Determine the implicit ID sequence for this type of request:
     * the base sequence type followed by "." and the method name.
     *
     * @return String - the ID sequence for this request type
     */
    public String getSequenceType() {
      // For example, a base type of "svc" and method "buy" give "svc.buy".
      return super.getSequenceType() + '.' + _methodName;
    }


    /**
     * Falls back to resolving the method when none has been set; on failure returns "Unknown
     * method" rather than throwing, so logging never aborts.
     */
    public String getLogFormat() {
      DispMethod dispMethod = getDispMethod();
      if (dispMethod == null) {
        try {
          dispMethod = resolveDispMethod();
        }
        catch (RequestValidationException rve) {
          return "Unknown method";
        }
      }
      StringBuffer buf = new StringBuffer();
      buf.append("Executable Request:");
      buf.append(dispMethod.getDispClass().getUnqualifiedName());
      buf.append(".");
      buf.append(dispMethod.getName());
      return buf.toString();
    }


    /**
     * Resolve the target class and method of this request, then run the
     * base validation.
     *
     * @throws RequestValidationException - thrown if the request is not prepared properly
     */
    public Request validateTarget() throws RequestValidationException {
      // The class is set before resolving the method; both must succeed before the base validation
      // runs.
      setDispClass(resolveDispClass());
      setDispMethod(resolveDispMethod());
      return super.validateTarget();
    }


    public String toString() {
      StringBuffer sb = new StringBuffer();
      ServiceHandleImpl service = getService();
      // getService() must be non-null here, or toString() throws.
      String controlID = service.getControlID();
      if (controlID == null) {
        sb.append("Service ");
      }
      else {
        DispFile dispFile = getDispFile();
        if ((dispFile == null) || (dispFile.getPrimaryDispClass() == null)) {
          // Just in case
          sb.append("Control ");
        }
        else {
          DispClass primaryDispClass = dispFile.getPrimaryDispClass();
          String callbackFieldName = primaryDispClass.getCallbackFieldName();
          // A control ID equal to the primary class's callback field name denotes the client
          // rather than a control.
          if (controlID.equals(callbackFieldName)) {
            sb.append("Client ");
          }
          else {
            sb.append("Control ");
          }
        }
      }

      if (isCallbackRequest()) {
        sb.append("callback ");
      }
      else {
        sb.append("method ");
      }
      sb.append(_methodName);

      if (controlID != null) {
        sb.append(" for ").append(controlID);
      }

      return sb.toString();
    }
    
    
    /**
     * Returns the SOAP headers that the current SOAP processing chain should honor. 
     */
    public org.w3c.dom.Element[] getHeaders() {
      // Rebuilds the DOM headers lazily from the serializable copy, since the DOM array is
      // transient and null after deserialization.
      try {
        if (_soapHeaders == null && _serializableSoapHeaders != null) {
          _soapHeaders  = new org.w3c.dom.Element[_serializableSoapHeaders.length];
          
          System.arraycopy(_serializableSoapHeaders, 0, _soapHeaders, 0, _soapHeaders.length);
        }
      }
      catch (ArrayStoreException e) {
        if (_log.isErrorEnabled()) {
          Object[] __args = {};
          _log.error(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                         MessageFormat.format("internal error: getHeaders ArrayStoreException exception", __args)
                                         ));
        }
      }
      return _soapHeaders;
    }
    

    /**
     * Defines the SOAP headers that the current SOAP processing chain should honor.
     */
    public void setHeaders(org.w3c.dom.Element[] headers) {
      // A null argument reaches length and throws NullPointerException; headers that are not
      // NodeImpl instances leave the serializable copy partly filled, so they do not survive
      // serialization.
      _soapHeaders = headers;
      try {
        _serializableSoapHeaders = new weblogic.apache.xerces.dom.NodeImpl[_soapHeaders.length];
        System.arraycopy(_soapHeaders, 0, _serializableSoapHeaders, 0, _serializableSoapHeaders.length);
      }
      catch (ArrayStoreException e) {
        if (_log.isErrorEnabled()) {
          Object[] __args = {};
          _log.error(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                         MessageFormat.format("internal error: setHeaders ArrayStoreExceptiont exception", __args)
                                         ));
        }
      }
    }


    public boolean isCallbackRequest() {
        return _isCallback;
    }

    /**
     * Returns the method to execute on a service
     * @return the name of the method to execute
     */
    public String getMethodName() {
      return _methodName;
    }

}

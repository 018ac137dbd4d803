/*
 * Dynamic-proxy handler that turns calls on a control's public interface into ExecRequests sent
 * through a ServiceHandleImpl, whose URL is built from the contract name and the incoming servlet
 * request. Methods declared by a supertype of this class, such as the session and support
 * interfaces, run on the handler itself. Every other call becomes a request carrying the
 * per-component attribute tags. Between calls the handler keeps the invocable returned by the
 * service and the conversation ID. For server-side conversational controls it sends a start
 * request before the first call, and finishConversation sends a finish request. Factory contracts
 * get a handler whose create builds a proxy for the named service class.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.container.Invocable;
import com.bea.wlw.runtime.core.request.ExecRequest;
import com.bea.wlw.runtime.core.request.ExecResponse;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jcx.dispatcher.JcxDispFile;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import weblogic.jws.WlwProxy;
import weblogic.jws.WlwProxyException;
import weblogic.jws.WlwProxySession;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.WebAppServletContext;

public class WlwProxyImpl extends WlwProxy implements WlwProxySession, WlwProxySupport,
    InvocationHandler {

  private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.WlwProxyImpl");

  /**
   * Passed to every request's retainInvocable; set true only for .jcx/.jcs controls that keep
   * their state in this proxy rather than on the server.
   */
  private boolean _stateful = false;
  /**
   * True when the control's dispatch file needs a conversation. Together with
   * _supportConversationalControl it switches invoke to prefixed method names and to the start and
   * finish requests.
   */
  private boolean _conversationalControl = false;
  private boolean _supportConversationalControl = false;
  /**
   * Stays -1 until setMaxAge is called; it is the only argument of the conversation start request.
   */
  private int _conversationTTL = -1;
  private ServiceHandleImpl _service;
  /**
   * Invocable returned by the last successful request, handed back on the next one; writeObject
   * replaces it with a byte array.
   */
  private Object _invocable = null;
  /**
   * Component name mapped to a list of attribute maps; null until the first attribute is added;
   * sent with every request.
   */
  private HashMap _tags;
  /**
   * Only the factory constructor sets this and the next two fields; _create reads them.
   */
  private URL _serviceURLforFactory;
  private Class _serviceClassforFactory;
  private boolean _isFactory = false;

  /**
   * The URL is built from the contract name. For a "Factory" contract, this also sets the static
   * serviceClassName.
   */
  public static Object createProxy(Class publicContract,
                                   HttpServletRequest servletRequest)
      throws WlwProxyException {
    URL url = WlwProxyImpl.buildControlURL(publicContract,
                                           servletRequest);
    Object proxy = WlwProxyImpl.createProxy(publicContract,
                                            url);

    return proxy;
  }

  /**
   * Picks a factory or service handler by contract name and wraps it in a proxy implementing the
   * contract, WlwProxySession and WlwProxySupport, so calls on the last two reach this handler.
   */
  public static Object createProxy(Class publicContract,
                                   URL jbcURL)
      throws WlwProxyException {
    WlwProxyImpl pInv = null;
    // A contract name ending in "Factory" gets a factory handler. It loads the class named by
    // the contract name cut at the first "Factory".
    if (publicContract.getName().endsWith("Factory")) {
      // For example, "pkg.OrderFactory" loads "pkg.Order" and keeps jbcURL for later create calls.
      pInv = new WlwProxyImpl(publicContract,
                              publicContract.getName().substring(0, publicContract.getName().indexOf("Factory")), jbcURL);
    } else {
      pInv = new WlwProxyImpl(jbcURL);
    }

    Object proxy = null;
    try {
      // Proxy.newProxyInstance throws IllegalArgumentException if this loader cannot see all three
      // interfaces; that case is caught below.
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // The two extra interface classes are looked up on first use and cached in the static
      // fields.
      proxy = Proxy.newProxyInstance(classLoader,
                                     new Class[] {
                                     publicContract,
                                     ((proxySessionClass == null) ? (proxySessionClass = WlwProxyImpl.classForName("weblogic.jws.WlwProxySession")) :
                                      proxySessionClass),
                                     ((proxySupportClass == null) ? (proxySupportClass = WlwProxyImpl.classForName("com.bea.wlw.runtime.core.dispatcher.WlwProxySupport")) :
                                      proxySupportClass)
                                     },
                                     pInv);
    } catch (IllegalArgumentException e) {
      String uri = jbcURL.getPath();
      throw new WlwProxyException("Unable to create proxy for: " + uri,
                                  e);
    }

    return proxy;
  }

  /**
   * Static, so each factory URL build overwrites the same value for all instances.
   */
  private static String serviceClassName;

  /**
   * Loads the service class with the factory contract's own class loader, so it resolves next to
   * the contract. No service handle is attached, so _service stays null.
   */
  private WlwProxyImpl(Class factoryPublicContract, String serviceClassName, URL serviceURL)
      throws WlwProxyException {
      try {
          ClassLoader factoryClassLoader = factoryPublicContract.getClassLoader();         
          Class serviceClass = factoryClassLoader.loadClass(serviceClassName);
          this._serviceClassforFactory = serviceClass;
          this._serviceURLforFactory = serviceURL;
          this._isFactory = true;
      }
      catch (ClassNotFoundException e) {
          throw new WlwProxyException(e.getMessage());
      }
  }

  /**
   * Attaches a handle for the URL. Only .jcx and .jcs paths choose a state mode; any other URL
   * keeps _stateful false.
   */
  private WlwProxyImpl(URL serviceURL)
      throws WlwProxyException {
    try {
      this._service = new ServiceHandleImpl(serviceURL);
      if (this._service == null) {
        throw new WlwProxyException("Unknown error attaching to service: " +
                                    serviceURL.toString());
      }
    } catch (ServiceHandleException e) {
      throw new WlwProxyException(e.getMessage());
    }

    String uri = serviceURL.getPath();
    if (uri.endsWith(".jcx") || uri.endsWith(".jcs")) {
      // controls that need a conversation keep their state on the server;
      // all others keep the control state in this proxy
      if (isControlServerSideStateful()) {
        _conversationalControl = true;
        setStateful(false);
      } else {
        setStateful(true);
      }
    }
  }

  public void setConversationID(String conversationID) {
    _service.setConversationID(conversationID);
  }

  public String getConversationID() {
    return _service.getConversationID();
  }

  public void setStateful(boolean stateful) {
    _stateful = stateful;
  }

  public boolean isStateful() {
    return _stateful;
  }

  /**
   * Branch order matters: local interface methods, then factory create, then the remote call,
   * which may be preceded by a conversation start.
   */
  public Object invoke(Object proxy, Method method, Object args[]) throws Throwable {
    // Handle requests for interfaces implemented by this instance, such as
    // WlwProxySession and WlwProxySupport.
    if (method.getDeclaringClass().isAssignableFrom(this.getClass())) {
      return method.invoke(this, args);
    }

    // Matches any method named create, whatever its arguments.
    if (this._isFactory && method.getName().equals("create")) {
      return _create();
    }

    // Catches a setConversationID declared on the public contract: the ID is stored locally and,
    // since there is no return, the call is also sent to the service.
    if (method.getName().equals("setConversationID")) {
      setConversationID((String) args[0]);
    }

    ExecRequest request = null;
    // For example, method "getOrder" is sent by name as JC_METHOD_PREFIX followed by "getOrder"
    // instead of as a Method object.
    if (this._conversationalControl && this._supportConversationalControl) {
      // prepend the conversation method prefix to the method name
      request =
          new ExecRequest(null,
                          this._service,
                          new StringBuffer().append(JcxConversation.JC_METHOD_PREFIX).append(method.getName()).
                          toString(),
                          args,
                          false,
                          this._tags);
    } else {
      request = new ExecRequest(null,
                                this._service,
                                method,
                                args,
                                false,
                                this._tags);

    }

    // A start is sent only while no conversation ID is held. _invoke stores the ID from the start
    // response, so later calls skip this block.
    if ((this._conversationalControl && this._supportConversationalControl) &&
        (this._service.getConversationID() == null)) {
      // before invoking the actual operation, start the control conversation
      String maxAgeProperty = System.getProperty("wlw.JPFControlMaxAge");
      if(maxAgeProperty!=null) {
        System.out.println("Setting MaxAge property");
        try {
          Integer maxAgeValue = new Integer(maxAgeProperty);
          this.setMaxAge(maxAgeValue.intValue());
        }
        catch(NumberFormatException nfe) {
          // do nothing
        }
      }
      
      ExecRequest startMethod =
          new ExecRequest(null,
                          this._service,
                          JcxConversation.JC_START_METHOD_NAME,
                          new Object[] { new Integer(this._conversationTTL) },
                          false,
                          this._tags);
		  _invoke(startMethod);
    }
    return _invoke(request);
  }
  
  
  /**
   * Sends the retain flag and the current invocable with the request. On success it stores the
   * returned invocable and conversation ID and returns the result value.
   */
  private Object _invoke(ExecRequest request) throws Throwable {
    ExecResponse response = null;
    try {
      request.retainInvocable(this._stateful);
      
      request.setInvocable(this._invocable);
      response = (ExecResponse) this._service.invoke(request);
      
      
      if (response.faultOccurred()) {
        // A fault skips the two updates below, so the previous invocable and conversation ID stay
        // in place.
        throw response.getFault();
      }
      
      this._invocable = response.getInvocable();
      this._service.setConversationID(response.getConversationID());

    } catch (Throwable e) {
      // service handle errors become runtime exceptions; service exceptions
      // are unwrapped to their root cause
      if (e instanceof ServiceHandleException) {
        throw new RuntimeException(e);
      } else if (e instanceof ServiceException) {
        // A fault thrown above also passes through here, so a ServiceException fault reaches the
        // caller as its root cause.
        throw ((ServiceException) e).getRootCause();
      } else {
        throw e;
      }
    }
    return response.getReturnValue();
  }

  private static URL buildControlURL(Class publicContract,
                                     HttpServletRequest servletRequest) throws
      WlwProxyException {
    HttpRequest httpRequest = null;
    try {
      // Any failure, including the IllegalStateException from getServletContext, becomes a
      // WlwProxyException.
      httpRequest = new HttpRequest(getServletContext(servletRequest),
                                    servletRequest);
    } catch (Exception e) {
      throw new WlwProxyException("Error building Control URL for " +
                                  publicContract.getName(), e);
    }
    String publicContractName = publicContract.getName();
    if (publicContractName.endsWith("Factory")) {
      publicContractName =
          publicContractName.substring(0, publicContractName.indexOf("Factory"));
      serviceClassName = publicContractName;
    }

    StringBuffer uri = new StringBuffer();
    uri.append(httpRequest.getContextPath());
    uri.append('/');
    uri.append(publicContractName.replace('.', '/'));
    uri.append(".jcx");

    URL url = null;
    try {
      // The scheme is always http, with the request's server name and port.
      url = new URL("http", servletRequest.getServerName(),
                    servletRequest.getServerPort(), uri.toString());
    } catch (MalformedURLException e) {
      throw new WlwProxyException("Error building Control URL for " +
                                  publicContract.getName(), e);
    }

    return url;
  }

  /**
   * Returns the name of the WebApp object's deployed artifact
   * (container).
   *
   * @param theRequest - must not be null
   * @return name String
   * @throws IllegalStateException if the ServletContext could not be extracted or
   *                               is not a WebAppServletContext
   */
  public static String getWebAppName(final HttpServletRequest theRequest) {
    ServletContext theContext = getServletContext(theRequest);
    if (theContext instanceof WebAppServletContext) { // instanceof is null-safe
      return ((WebAppServletContext) theContext).getName();
    } else {
      throw new IllegalStateException(
          "Unable to extract name from ServletContext.");
    }
  }

  /**
   * Returns the ServletContext of the given Request object.
   *
   * @param theRequest - must not be null
   * @return ServletContext
   * @throws IllegalStateException if the ServletContext could not be extracted
   *                               from the request
   */
  public static ServletContext getServletContext(HttpServletRequest theRequest) {
    try {
      // Also catches the ClassCastException thrown when the unwrapped request is not a
      // ServletRequestImpl.
      return getRequestImpl(theRequest).getContext();
    } catch (Exception fallthru) {
      throw new IllegalStateException(
          "Unable to extract ServletContext from Request.");
    }
  }

  /**
   * Unwraps an HttpServletRequest and casts it to a ServletRequestImpl.
   *
   * @param theRequest a non-null object
   * @return ServletRequestImpl
   * @throws ClassCastException if cast unsuccessful
   */
  public static ServletRequestImpl getRequestImpl(HttpServletRequest theRequest) {
    // Loops so that nested wrappers are all removed down to the innermost request.
    while (theRequest instanceof HttpServletRequestWrapper) {
      theRequest =
          (HttpServletRequest) ((HttpServletRequestWrapper) theRequest).
          getRequest();
    }
    return (ServletRequestImpl) theRequest;
  }

  /**
   * Set an Annotation on a component. Neither name nor value are validated.
   *
   * @param componentName name of component
   * @param attrKey       name of the attribute
   * @param attrValue     value of the attribute
   */
  public void setControlAttribute(String componentName, String attrKey,
                                  String attrValue) {
    if (_log.isDebugEnabled()) {
      Object[] __args = new Object[3];
      __args[0] = componentName;
      __args[1] = attrKey;
      __args[2] = attrValue;
      String __msg =
          Wiki.wikiToPlainText(MessageFormat.format("Setting {0} {1} attribute to {2}",
                                                    __args));
      _log.debug(__msg);
    }

    List tagsList;
    if (_tags == null) {
      _tags = new HashMap();
    }
    tagsList = (List) _tags.get(componentName);

    if (tagsList == null) {
      tagsList = new ArrayList();
      _tags.put(componentName, tagsList);
    }

    Map attrMap = null;
    // Writes only into the first map of the component's list, creating it if needed. Repeated
    // calls merge keys, and a repeated key overwrites the earlier value.
    if (tagsList.size() == 0) {
      attrMap = new HashMap();
      tagsList.add(attrMap);
    } else {
      attrMap = (Map) tagsList.get(0);
    }
    attrMap.put(attrKey, attrValue);
  }
  
  
  public void addControlAttributes(String componentName, Map attrMap) {
	    if (_log.isDebugEnabled()) {
	      Object[] __args = new Object[2];
	      __args[0] = componentName;
	      __args[1] = attrMap;
	      String __msg =
	          Wiki.wikiToPlainText(MessageFormat.format("Adding attribute map to {0}: {1}",
	                                                    __args));
	      _log.debug(__msg);
	    }

	    List tagsList;
	    if (_tags == null) {
	      _tags = new HashMap();
	    }
	    tagsList = (List) _tags.get(componentName);

	    if (tagsList == null) {
	      tagsList = new ArrayList();
	      _tags.put(componentName, tagsList);
	    }
	    
	    // Appended as a new entry after any existing maps; setControlAttribute still writes only
	    // into the first map.
	    tagsList.add(attrMap);
	  }
  
  /**
   * Takes effect only at the next conversation start.
   */
  public void setMaxAge(int seconds) {
    _conversationTTL = seconds;
  }

  /**
   * Runs only when both conversational flags are set. Failures are logged, not thrown. The ID is
   * cleared in finally, so the next invoke starts a new conversation.
   */
  public void finishConversation() {

    // finish the control conversation
    if (this._supportConversationalControl &&
        this._conversationalControl &&
        ( (this._service == null) ||
         (this._service.getConversationID() != null))) {
      try {
        ExecRequest finishMethod =
            new ExecRequest(null,
                            this._service,
                            JcxConversation.JC_FINISH_METHOD_NAME,
                            null,
                            false,
                            this._tags);
        if (_log.isDebugEnabled()) {
          Object[] __args = new Object[1];
          __args[0] = this._service.getConversationID();
          String __msg =
              Wiki.wikiToPlainText(MessageFormat.format("Finishing top-level control conversation: {0}",
                                                        __args));
          _log.debug(__msg);
        }

        _invoke(finishMethod);
      } catch (Throwable t) {
        if (_log.isErrorEnabled()) {
          Object[] __args = new Object[1];
          __args[0] = t.toString();
          String __msg =
              Wiki.wikiToPlainText(MessageFormat.format("Failed to close top-level control conversation: {0}",
                                                        __args));
          _log.error(__msg);
        }
      } finally {
        this._service.setConversationID(null);
      }

    }
  }

  public void setConversationalControlSupport(boolean support) {
    this._supportConversationalControl = support;
  }
  
  /**
   * True only when the dispatch file is a JcxDispFile that needs a conversation. A lookup failure
   * returns false, so the proxy then keeps the state itself.
   */
  private boolean isControlServerSideStateful() {
    if (this._service == null) {
      return false;
    }
    else {
      try {
        DispFile dispFile = this._service.getDispFile();
        return (dispFile instanceof JcxDispFile && ((JcxDispFile)dispFile).needsConversational());
      }
      catch (ServiceHandleException e) {
        return false;
      }
    }
  }

  /**
   * Turns an Invocable into a byte array before default serialization. The field stays a byte
   * array afterwards, and _invoke sends it back unchanged on the next request.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    if (_invocable instanceof Invocable) {
      if (_log.isDebugEnabled()) {
        Object[] __args = new Object[0];
        String __msg =
            Wiki.wikiToPlainText(MessageFormat.format("Converting control state to byte array",
                                                      __args));
        _log.debug(__msg);
      }
      _invocable = Invocable.toByteArray((Invocable) _invocable);
    }
    out.defaultWriteObject();
  }
  
  /**
   * Builds a new proxy for the service class at the stored URL through the URL-based createProxy.
   */
  private Object _create() throws WlwProxyException {      
      return createProxy(this._serviceClassforFactory,
                         this._serviceURLforFactory);
  }

  static Class proxySessionClass;

  static Class proxySupportClass;

  // Class lookup used for the proxy interfaces
  static Class classForName(String x0) {
    try {
      return Class.forName(x0);
    } catch (ClassNotFoundException x1) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x1);
    }
  }
}

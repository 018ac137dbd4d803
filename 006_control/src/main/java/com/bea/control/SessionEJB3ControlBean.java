package com.bea.control;

import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Map;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;
import org.apache.beehive.controls.runtime.bean.ControlBean;

/**
 * Control bean for SessionEJB3Control. Each interface method is wrapped in preInvoke/postInvoke
 * around the implementation from ensureControl, and properties are read and written through typed
 * PropertyKeys.
 */
public class SessionEJB3ControlBean
extends ControlBean
implements SessionEJB3Control {

/**
 * Constructor taking a control context.
 * @param ctx The control context.
 */
public SessionEJB3ControlBean( ControlBeanContext ctx, String sID, 
			org.apache.beehive.controls.api.properties.PropertyMap properties ) {
	// The no-context constructor passes nulls down to this constructor. The interface class always
	// comes out as SessionEJB3Control.
	this( ctx, sID, properties, SessionEJB3Control.class );
}

/** 
 * Constructor without a control context.
 */
public SessionEJB3ControlBean(){
	this( null, null, null );
}
/** 
 * Constructor taking the underlying control interface.
 *
 * @param sid the control instance id.
 * @param props the properties
 * @param cls the underlying interface
 */
protected SessionEJB3ControlBean( ControlBeanContext ctx, String sid, 
	PropertyMap props, Class cls )  {
	super( ctx, sid, props, cls );
}

/**
 * Interface methods are looked up in the static table first, so their parameter names do not
 * depend on debug information. All three methods here map to an empty array.
 */
@Override
protected String[] getParameterNames( Method method ) {
    if ( methodParamMap.containsKey(method) )
            return (String[]) methodParamMap.get(method);
    return super.getParameterNames( method);
}
/**
 * Invokes <code>getEJBBeanInstance</code> on the control implementation.
 * @return the EJB bean instance
 */
public Object getEJBBeanInstance() 
	{
	// An empty argument array, since the method takes no parameters. The same array goes to both
	// preInvoke and postInvoke.
	Object[] argArray=new Object[0];
	Throwable throwable=null;
	SessionEJB3Control target=(SessionEJB3Control)ensureControl();
	Object retval = null;
	try {
	   // preInvoke runs inside the try block, so an exception it throws is still recorded and
	   // passed to postInvoke.
	   preInvoke(getEJBBeanInstanceMethod,argArray); 
		retval = (Object)target.getEJBBeanInstance();
		}catch( Throwable t ) { 
		throwable = t;
		// Errors and RuntimeExceptions are rethrown as they are. Any checked Throwable is wrapped
		// in UndeclaredThrowableException, because this method declares no checked exceptions.
		if ( t instanceof Error )
			throw (Error)t;
		if ( t instanceof RuntimeException )
			throw (RuntimeException)t;
		throw new UndeclaredThrowableException( t);
		}
		finally {
		Object returnValue = retval;
		// postInvoke always runs, on success or failure. On failure it gets a null return value
		// together with the recorded throwable.
		postInvoke( getEJBBeanInstanceMethod,	argArray ,returnValue,throwable);
		}
	return retval; 
	}
	/**
	 * Invokes <code>getEJBException</code> on the control implementation.
	 * @return the exception encountered on startup, if any
	 */
	public Throwable getEJBException() 
		{
		Object[] argArray=new Object[0];
		Throwable throwable=null;
		SessionEJB3Control target=(SessionEJB3Control)ensureControl();
		Throwable retval = null;
		try {
		   preInvoke(getEJBExceptionMethod,argArray); 
			retval = (Throwable)target.getEJBException();
			}catch( Throwable t ) { 
			throwable = t;
			if ( t instanceof Error )
				throw (Error)t;
			if ( t instanceof RuntimeException )
				throw (RuntimeException)t;
			throw new UndeclaredThrowableException( t);
			}
			finally {
			Object returnValue = retval;
			postInvoke( getEJBExceptionMethod,	argArray ,returnValue,throwable);
			}
		return retval; 
		}
	/**
	 * Invokes <code>hasEJBBeanInstance</code> on the control implementation.
	 * @return whether an EJB bean instance is available
	 */
	public boolean hasEJBBeanInstance() 
		{
		Object[] argArray=new Object[0];
		Throwable throwable=null;
		SessionEJB3Control target=(SessionEJB3Control)ensureControl();
		boolean retval = false;
		try {
		   preInvoke(hasEJBBeanInstanceMethod,argArray); 
			retval = (boolean)target.hasEJBBeanInstance();
			}catch( Throwable t ) { 
			throwable = t;
			if ( t instanceof Error )
				throw (Error)t;
			if ( t instanceof RuntimeException )
				throw (RuntimeException)t;
			throw new UndeclaredThrowableException( t);
			}
			finally {
			// The primitive result is boxed for postInvoke. On failure this passes Boolean.FALSE,
			// not null.
			Object returnValue = Boolean.valueOf(retval);
			postInvoke( hasEJBBeanInstanceMethod,	argArray ,returnValue,throwable);
			}
		return retval; 
		}
	 
/**
 * Sets the value for <em>controlImplementation</em> property
 */
 public synchronized void setControlImplementation( String controlImplementation ) {
	 // Setters are synchronized, so concurrent writes to the same property are serialised. The
	 // getters are not synchronized.
	 setControlProperty( ControlImplementationKey, controlImplementation );
	 }

/**
 * Gets the value for <em>controlImplementation</em> property
 */
 public String getControlImplementation() {
	 return (String)getControlProperty( ControlImplementationKey );
	 }

/**
 * Sets the value for <em>jndiName</em> property
 */
 public synchronized void setJndiName( String jndiName ) {
	 setControlProperty( JndiNameKey, jndiName );
	 }

/**
 * Gets the value for <em>jndiName</em> property
 */
 public String getJndiName() {
	 return (String)getControlProperty( JndiNameKey );
	 }

/**
 * Sets the value for <em>ejbLink</em> property
 */
 public synchronized void setEjbLink( String ejbLink ) {
	 setControlProperty( EjbLinkKey, ejbLink );
	 }

/**
 * Gets the value for <em>ejbLink</em> property
 */
 public String getEjbLink() {
	 return (String)getControlProperty( EjbLinkKey );
	 }

/**
 * Sets the value for <em>applet</em> property
 */
 public synchronized void setApplet( String applet ) {
	 setControlProperty( AppletKey, applet );
	 }

/**
 * Gets the value for <em>applet</em> property
 */
 public String getApplet() {
	 return (String)getControlProperty( AppletKey );
	 }

/**
 * Sets the value for <em>authoritative</em> property
 */
 public synchronized void setAuthoritative( String authoritative ) {
	 setControlProperty( AuthoritativeKey, authoritative );
	 }

/**
 * Gets the value for <em>authoritative</em> property
 */
 public String getAuthoritative() {
	 return (String)getControlProperty( AuthoritativeKey );
	 }

/**
 * Sets the value for <em>batchSize</em> property
 */
 public synchronized void setBatchSize( String batchSize ) {
	 setControlProperty( BatchSizeKey, batchSize );
	 }

/**
 * Gets the value for <em>batchSize</em> property
 */
 public String getBatchSize() {
	 return (String)getControlProperty( BatchSizeKey );
	 }

/**
 * Sets the value for <em>dnsURL</em> property
 */
 public synchronized void setDnsURL( String dnsURL ) {
	 setControlProperty( DnsURLKey, dnsURL );
	 }

/**
 * Gets the value for <em>dnsURL</em> property
 */
 public String getDnsURL() {
	 return (String)getControlProperty( DnsURLKey );
	 }

/**
 * Sets the value for <em>initialContextFactory</em> property
 */
 public synchronized void setInitialContextFactory( String initialContextFactory ) {
	 setControlProperty( InitialContextFactoryKey, initialContextFactory );
	 }

/**
 * Gets the value for <em>initialContextFactory</em> property
 */
 public String getInitialContextFactory() {
	 return (String)getControlProperty( InitialContextFactoryKey );
	 }

/**
 * Sets the value for <em>language</em> property
 */
 public synchronized void setLanguage( String language ) {
	 setControlProperty( LanguageKey, language );
	 }

/**
 * Gets the value for <em>language</em> property
 */
 public String getLanguage() {
	 return (String)getControlProperty( LanguageKey );
	 }

/**
 * Sets the value for <em>objectFactories</em> property
 */
 public synchronized void setObjectFactories( String objectFactories ) {
	 setControlProperty( ObjectFactoriesKey, objectFactories );
	 }

/**
 * Gets the value for <em>objectFactories</em> property
 */
 public String getObjectFactories() {
	 return (String)getControlProperty( ObjectFactoriesKey );
	 }

/**
 * Sets the value for <em>providerURL</em> property
 */
 public synchronized void setProviderURL( String providerURL ) {
	 setControlProperty( ProviderURLKey, providerURL );
	 }

/**
 * Gets the value for <em>providerURL</em> property
 */
 public String getProviderURL() {
	 return (String)getControlProperty( ProviderURLKey );
	 }

/**
 * Sets the value for <em>referral</em> property
 */
 public synchronized void setReferral( String referral ) {
	 setControlProperty( ReferralKey, referral );
	 }

/**
 * Gets the value for <em>referral</em> property
 */
 public String getReferral() {
	 return (String)getControlProperty( ReferralKey );
	 }

/**
 * Sets the value for <em>securityAuthentication</em> property
 */
 public synchronized void setSecurityAuthentication( String securityAuthentication ) {
	 setControlProperty( SecurityAuthenticationKey, securityAuthentication );
	 }

/**
 * Gets the value for <em>securityAuthentication</em> property
 */
 public String getSecurityAuthentication() {
	 return (String)getControlProperty( SecurityAuthenticationKey );
	 }

/**
 * Sets the value for <em>securityCredentials</em> property
 */
 public synchronized void setSecurityCredentials( String securityCredentials ) {
	 setControlProperty( SecurityCredentialsKey, securityCredentials );
	 }

/**
 * Gets the value for <em>securityCredentials</em> property
 */
 public String getSecurityCredentials() {
	 return (String)getControlProperty( SecurityCredentialsKey );
	 }

/**
 * Sets the value for <em>securityPrincipal</em> property
 */
 public synchronized void setSecurityPrincipal( String securityPrincipal ) {
	 setControlProperty( SecurityPrincipalKey, securityPrincipal );
	 }

/**
 * Gets the value for <em>securityPrincipal</em> property
 */
 public String getSecurityPrincipal() {
	 return (String)getControlProperty( SecurityPrincipalKey );
	 }

/**
 * Sets the value for <em>securityProtocol</em> property
 */
 public synchronized void setSecurityProtocol( String securityProtocol ) {
	 setControlProperty( SecurityProtocolKey, securityProtocol );
	 }

/**
 * Gets the value for <em>securityProtocol</em> property
 */
 public String getSecurityProtocol() {
	 return (String)getControlProperty( SecurityProtocolKey );
	 }

/**
 * Sets the value for <em>stateFactories</em> property
 */
 public synchronized void setStateFactories( String stateFactories ) {
	 setControlProperty( StateFactoriesKey, stateFactories );
	 }

/**
 * Gets the value for <em>stateFactories</em> property
 */
 public String getStateFactories() {
	 return (String)getControlProperty( StateFactoriesKey );
	 }

/**
 * Sets the value for <em>urlPkgPrefixes</em> property
 */
 public synchronized void setUrlPkgPrefixes( String urlPkgPrefixes ) {
	 setControlProperty( UrlPkgPrefixesKey, urlPkgPrefixes );
	 }

/**
 * Gets the value for <em>urlPkgPrefixes</em> property
 */
 public String getUrlPkgPrefixes() {
	 return (String)getControlProperty( UrlPkgPrefixesKey );
	 }

/**
 * Sets the value for <em>remote</em> property<p>
 * The business interface for remote views.
 */
 public synchronized void setRemote( Class cls ) {
	 // This value is a Class, not a String. When it is left unset, the BusinessInterface default
	 // of UndefinedBusinessInterface marks it as not defined.
	 setControlProperty( RemoteKey, cls );
	 }

/**
 * Gets the value for <em>remote</em> property<p>
 * The business interface for remote views.
 */
 public Class getRemote() {
	 return (Class)getControlProperty( RemoteKey );
	 }

/**
 * Sets the value for <em>local</em> property<p>
 * The business interface for local views.
 */
 public synchronized void setLocal( Class cls ) {
	 setControlProperty( LocalKey, cls );
	 }

/**
 * Gets the value for <em>local</em> property<p>
 * The business interface for local views.
 */
 public Class getLocal() {
	 return (Class)getControlProperty( LocalKey );
	 }


	/**
	 * Provides the property map cache shared by all instances of this bean.
	 */
	protected Map getPropertyMapCache() {
      // The cache is static, so every instance of this bean shares one property-map cache.
      return annotationCache;
   }
	private static HashMap<Method,String[]> methodParamMap = new HashMap<Method,String[]>();
	
	static final Method getEJBBeanInstanceMethod;
	static final Method getEJBExceptionMethod;
	static final Method hasEJBBeanInstanceMethod;

	/**
	 * Resolving the Method objects at class load makes a renamed interface method fail fast with
	 * ExceptionInInitializerError instead of failing at call time.
	 */
	static
	{
		try
		{
			getEJBBeanInstanceMethod = com.bea.control.SessionEJB3Control.class.getMethod( "getEJBBeanInstance");
			methodParamMap.put(getEJBBeanInstanceMethod,new String[0]);
			getEJBExceptionMethod = com.bea.control.SessionEJB3Control.class.getMethod( "getEJBException");
			methodParamMap.put(getEJBExceptionMethod,new String[0]);
			hasEJBBeanInstanceMethod = com.bea.control.SessionEJB3Control.class.getMethod( "hasEJBBeanInstance");
			methodParamMap.put(hasEJBBeanInstanceMethod,new String[0]);
		}
		catch ( NoSuchMethodException exc )
		{
			throw new ExceptionInInitializerError( exc );
		}
	}

		/**
		 * controlImplementation belongs to BaseProperties, not to one of this control's
		 * annotations. The other keys name an annotation type and member of SessionEJB3Control.
		 */
		public final static PropertyKey ControlImplementationKey = new PropertyKey( BaseProperties.class, "controlImplementation" );
		public final static PropertyKey JndiNameKey = new PropertyKey( com.bea.control.SessionEJB3Control.EJBLookup.class, "jndiName" );
		public final static PropertyKey EjbLinkKey = new PropertyKey( com.bea.control.SessionEJB3Control.EJBLookup.class, "ejbLink" );
		public final static PropertyKey AppletKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "applet" );
		public final static PropertyKey AuthoritativeKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "authoritative" );
		public final static PropertyKey BatchSizeKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "batchSize" );
		public final static PropertyKey DnsURLKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "dnsURL" );
		public final static PropertyKey InitialContextFactoryKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "initialContextFactory" );
		public final static PropertyKey LanguageKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "language" );
		public final static PropertyKey ObjectFactoriesKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "objectFactories" );
		public final static PropertyKey ProviderURLKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "providerURL" );
		public final static PropertyKey ReferralKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "referral" );
		public final static PropertyKey SecurityAuthenticationKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "securityAuthentication" );
		public final static PropertyKey SecurityCredentialsKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "securityCredentials" );
		public final static PropertyKey SecurityPrincipalKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "securityPrincipal" );
		public final static PropertyKey SecurityProtocolKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "securityProtocol" );
		public final static PropertyKey StateFactoriesKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "stateFactories" );
		public final static PropertyKey UrlPkgPrefixesKey = new PropertyKey( com.bea.control.SessionEJB3Control.JNDIContextEnv.class, "urlPkgPrefixes" );
		public final static PropertyKey RemoteKey = new PropertyKey( com.bea.control.SessionEJB3Control.BusinessInterface.class, "remote" );
		public final static PropertyKey LocalKey = new PropertyKey( com.bea.control.SessionEJB3Control.BusinessInterface.class, "local" );
	private static HashMap annotationCache = new HashMap();
	private static final long serialVersionUID = 1L;
}

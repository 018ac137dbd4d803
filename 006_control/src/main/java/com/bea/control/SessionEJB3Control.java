package com.bea.control;

import com.bea.control.ejb3control.internal.SessionEJB3ControlChecker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apache.beehive.controls.api.bean.AnnotationConstraints;
import org.apache.beehive.controls.api.bean.ControlInterface;
import org.apache.beehive.controls.api.properties.PropertySet;

/**
 * Control used for using EJB3 session beans.
 */
@ControlInterface( defaultBinding =  "com.bea.control.ejb3control.internal.SessionEJB3ControlImpl",
                   checker =  SessionEJB3ControlChecker.class )
public interface SessionEJB3Control  
{

	/**
	 * The name, in a JNDI context, where an EJB can be found.
	 */
	@PropertySet
	@Target ( { ElementType.TYPE, ElementType.FIELD })
	@Retention(RetentionPolicy.RUNTIME)	
	@AnnotationConstraints.MembershipRule(AnnotationConstraints.MembershipRuleValues.EXACTLY_ONE)
	@interface EJBLookup { 
		/**	JNDI name under which the EJB will be located in the JNDI context. */
		String jndiName() default "";
		/**	Value of <em>ejb-link</em> XML tag in the deployment descriptor. */
		String ejbLink() default "";
	}
	
	/**
	 * Defines entries of the environment of a JNDI context.
	 */
	@PropertySet
	@Target ( { ElementType.TYPE, ElementType.FIELD })
	@Retention(RetentionPolicy.RUNTIME)
	@interface JNDIContextEnv { 
		/**	The applet environment entry. */
		String applet() default "";
		/**	Specifies if this context will be authoritative. Possible values 
		 * are <code>true</code> or <code>false</code>. */
		String authoritative() default "";
		/**	Specifies the size of a batch. */
		String batchSize() default "";
		/**	The URL that specifies a DNS provider's default context. */
		String dnsURL() default "";
		/**	The fully-qualified name of the initial factory class that creates an 
		 * <code>InitialContext</code>. */
		String initialContextFactory() default "";
		/**	The locale to be used for the JNDI Context being created */
		String language() default "";
		/**	A list of colon-separated fully-qualified names of the object factory 
		 * classes to use in creating objects associated with this context. */
		String objectFactories() default "";
		/** The URL that specifies the server to connect to. */
		String providerURL() default "";
		/**	Specifies how the client deals with referrals. */
		String referral() default "";
		/**	Specifies the level of security to use for authentication. */
		String securityAuthentication() default "";
		/**	The credentials coupled with the security principal for authentication. */
		String securityCredentials() default "";
		/**	The security principal (username) for authentication. */
		String securityPrincipal() default "";
		/**	The security protocol to use. */
		String securityProtocol() default "";
    /**	A list of colon-separated fully-qualified names of the state factory classes to 
    	* use in creating the serialized form of objects associated with this context. */
		String stateFactories() default "";
		/**	A list of colon-separated package prefixes to use for resolving URL contexts. */
		String urlPkgPrefixes() default "";
	}
	
	/**	The view of a session bean. Used to specify if the lookup
	 * should be for local or remote use. Can be specified at class or field 
	 * level.	*/
	@PropertySet
	@Target ( { ElementType.TYPE, ElementType.FIELD })
	@Retention(RetentionPolicy.RUNTIME)
	@AnnotationConstraints.MembershipRule(AnnotationConstraints.MembershipRuleValues.EXACTLY_ONE)
	@interface BusinessInterface { 
		/** Sets the business interface for remote views. */
		Class remote() default UndefinedBusinessInterface.class;
		/**	Sets the business interface for local views. */
		Class local() default UndefinedBusinessInterface.class;
	}
	
	/** <p>The default UndefinedBusinessInterface class. This entry is used 
	 * as a default value for both <code>remote</code> and <code>local</code>
	 * elements of <code>BusinessInterface</code> annotation</p> */
	public interface UndefinedBusinessInterface{}




	/**
	 * Gets the EJB bean instance used by this control.
	 */
	public Object getEJBBeanInstance();
	
	/**
	 * Tests whether an EJB bean instance is available.
	 */
	public boolean hasEJBBeanInstance();
	
	/**
	 * Returns an exception that was encountered on startup, if any.
	 */
	public Throwable getEJBException();
	
}

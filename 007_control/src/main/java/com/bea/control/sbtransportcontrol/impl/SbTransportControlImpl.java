package com.bea.control.sbtransportcontrol.impl;

import com.bea.control.ControlContext;
import com.bea.control.Extensible;
import com.bea.control.SbTransportControl;
import com.bea.control.SbTransportControlException;
import com.bea.control.ServiceControlException;
import com.bea.control.sbtransportcontrol.internal.ControlResources;
import com.bea.control.sbtransportcontrol.internal.SbTransportControlUtil;
import com.bea.control.servicecontrol.impl.ServiceControlImpl;
import com.bea.wli.common.control.Selector;
import com.bea.wli.control.DynamicControlSupport;
import com.bea.wli.control.dynamicProperties.SBTransportControlPropertiesDocument;
import com.bea.wli.knex.runtime.beehive.JpdControlContext;
import com.bea.wli.sb.transports.client.SBConnection;
import com.bea.wli.sb.transports.client.SBConnectionException;
import com.bea.wli.sb.transports.client.SBConnectionFactory;
import com.bea.wli.sb.transports.client.SBMessageContext;
import com.bea.wli.sb.transports.client.SBTimeoutException;
import com.bea.wli.sb.transports.client.SBTransportException;
import com.bea.wli.sb.transports.client.SBTransportOptions;
import com.bea.wli.security.pwstore.PasswordStore;
import com.bea.wli.variables.XmlObjectVariableFactory;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.naming.NamingException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.xml.rpc.Stub;
import javax.xml.soap.SOAPMessage;

import org.apache.beehive.controls.api.bean.ControlImplementation;
import org.apache.beehive.controls.api.context.Context;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.context.ResourceContext;
import org.apache.beehive.controls.api.events.EventHandler;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

import weblogic.jndi.Environment;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

	@ControlImplementation(assembler = SbTransportControlAssembler.class)
	public class SbTransportControlImpl extends ServiceControlImpl implements
			SbTransportControl, Extensible, Serializable {

		ControlContext _context;

		@Context
		public ControlBeanContext _controlBeanContext;

		@Context
		ResourceContext _resourceContext;

		private Environment _environment = null;

		private javax.naming.Context _initialContext = null;

		private String _serviceURI = null;

		private String _jndiURL = null;

		private boolean _propagateSecurity = true;

		private boolean _isRmiXmlProtocol = false;

		private boolean _isRmiSoapProtocol = false;

		private boolean _isSOAP12 = false;

		private HashMap<String, String> _customHeaders = null;

		/* -- constants used for creation of environment -- */

		private static final String INITIAL_CONTEXT_FACTORY = "weblogic.jndi.WLInitialContextFactory";

		private static final String SECURITY_AUTHENTICATION = "simple";

		public static final String CT_XML_UTF_8 = "text/xml; charset=UTF-8";

		public static final String CONTENT_TYPE_HDR = "Content-Type";

		private static TransactionManager _txManager = TxHelper
				.getTransactionManager();

		@EventHandler(field = "_controlBeanContext", eventSet = ControlBeanContext.LifeCycle.class, eventName = "onCreate")
		public void context_onCreate() {

			JpdControlContext jpdControlContext = (JpdControlContext) _controlBeanContext
					.getService(JpdControlContext.class, null);
			if (jpdControlContext != null) {
				this._context = (ControlContext) jpdControlContext.getContainer();
			}

			// Every later call uses _context for method argument names, so the control must be
			// created inside a JPD container that supplies JpdControlContext.
			assert (this._context != null);

		} // end context_onCreate()
		 
		/**
		 * Reads the protocol, transport and header annotations of the control
		 * when the resource is acquired
		 */
		@EventHandler(field = "_resourceContext", eventSet = ResourceContext.ResourceEvents.class, eventName = "onAcquire")
		public void onAcquire() {

			// check if control supports Xml/RmiSoap/RmiSoap12 invocations
			SbTransportControl.RmiXmlProtocol rmiXmlProtocol = (SbTransportControl.RmiXmlProtocol) _controlBeanContext
					.getControlPropertySet(SbTransportControl.RmiXmlProtocol.class);
			
			if (rmiXmlProtocol != null) {
				_isRmiXmlProtocol = true; 
			}
			
			SbTransportControl.RmiSoapProtocol rmiSoapProtocol = (SbTransportControl.RmiSoapProtocol) _controlBeanContext
					.getControlPropertySet(SbTransportControl.RmiSoapProtocol.class);
			SbTransportControl.RmiSoap12Protocol rmiSoap12Protocol = (SbTransportControl.RmiSoap12Protocol) _controlBeanContext
					.getControlPropertySet(SbTransportControl.RmiSoap12Protocol.class);
			// Either SOAP annotation selects the RPC stub path. RmiSoap12Protocol also sets
			// _isSOAP12, so SOAP 1.2 is a flavour of the same path.
			if (rmiSoap12Protocol != null || rmiSoapProtocol != null) {
				_isRmiSoapProtocol = true;
			}
			
			if (rmiSoap12Protocol != null) {
				_isSOAP12 = true;
			}

			// SBTransport is required only when one of the three protocol annotations is present.
			// Without any of them, invoke falls through to the plain service control call and no
			// JNDI context is built.
			if (rmiXmlProtocol != null || rmiSoap12Protocol != null
					|| rmiSoapProtocol != null) {

				SbTransportControl.SBTransport transport = (SbTransportControl.SBTransport) _controlBeanContext
						.getControlPropertySet(SbTransportControl.SBTransport.class);
				if (transport == null) {
					throw new SbTransportControlException(
							ControlResources.getString("sbtc_failed_sbtransport_annotation"));
				}

				_serviceURI = transport.serviceURI();
				_jndiURL = transport.jndiURL();
				// This runs before resetEnvironment so that the trimmed URL, not the raw
				// annotation value, becomes the provider URL.
				validateJNDIURL();
				_propagateSecurity = transport.execute();

				// initialize the environment object
				resetEnvironment();

				// get the InitialContext from the environment object
				getInitialContext();

				SbTransportControl.CustomHeaders customHdrs = (SbTransportControl.CustomHeaders) _controlBeanContext
						.getControlPropertySet(SbTransportControl.CustomHeaders.class);

				if (customHdrs != null) {
					SbTransportControl.CustomHeader[] hdrs = customHdrs
							.values();
					if (hdrs != null && hdrs.length > 0) {
						// If two headers share a name, the later one in the annotation wins.
						_customHeaders = new HashMap<String, String>();
						for (SbTransportControl.CustomHeader hdr : hdrs) {
							_customHeaders.put(hdr.name(), hdr.value());
						}
					}
				} else {
					// A single CustomHeader annotation is read only when no CustomHeaders
					// container is present. If both are present, the single one is ignored.
					SbTransportControl.CustomHeader customHdr = (SbTransportControl.CustomHeader) _controlBeanContext
							.getControlPropertySet(SbTransportControl.CustomHeader.class);
					if (customHdr != null) {
						_customHeaders = new HashMap<String, String>();
						_customHeaders.put(customHdr.name(),
								customHdr.value());
					}
				}
			}

		} // end onAcquire()

		/**
		 * Validate the syntax of the jndiURL provided. Throw
		 * SbTransportControlException in case of errors
		 */
		private void validateJNDIURL() throws SbTransportControlException {

			if (_jndiURL != null && _jndiURL.trim().length() > 0) {

				// trim the jndiURL
				_jndiURL = _jndiURL.trim();

				try {
					SbTransportControlUtil.validateJNDIURL(_jndiURL);
				} catch (Exception ex) {
					throw new SbTransportControlException(
							ControlResources.getString("sbtc_invalid_jndi_url"), ex);
				}
			}
		} // end validateJNDIURL()

		/**
		 * Recreates the environment object with the current credentials
		 */
		private void resetEnvironment() {
			/*
			 * create environment object
			 */
			Properties props = new Properties();

			props.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, INITIAL_CONTEXT_FACTORY);

			if (_jndiURL != null && _jndiURL.length() > 0) {
				props.put(javax.naming.Context.PROVIDER_URL, _jndiURL);
			}

			// Principal and credentials are set only for a non-blank username. Otherwise the
			// context is built without credentials, while authentication stays "simple".
			if (getUsername() != null && getUsername().length() > 0) {
				props.put(javax.naming.Context.SECURITY_PRINCIPAL, getUsername());
				props.put(javax.naming.Context.SECURITY_CREDENTIALS, getPassword());
			}

			props.put(javax.naming.Context.SECURITY_AUTHENTICATION, SECURITY_AUTHENTICATION);
			_environment = new Environment(props);

		} // end resetEnvironment()

		/**
		 * When the control is released, we clean up by closing and destroying
		 * the context from other resources held by the control. We can't do
		 * much if this fails - so just ignore any exceptions here
		 */
		@EventHandler(field = "_resourceContext", eventSet = ResourceContext.ResourceEvents.class, eventName = "onRelease")
		public void onRelease() {
			// close the initialContext
			destroyInitialContext();

			// destroy the environment reference
			_environment = null;
			// _jndiURL is left as is, so the next onAcquire reads it again from the annotation
			// anyway.
			_serviceURI = null;
			_customHeaders = null;

		} // end onRelease()

		/**
		 * destroyInitialContext - Destroy the instance of initial context for
		 * this particular instance of the control invocation. Problems during
		 * context closure are being ignored
		 */
		private void destroyInitialContext() {
			try {
				if (_initialContext != null) {
					_initialContext.close();
				}
			} catch (NamingException namingEx) {
				// Ignore Errors during release
			}
			_initialContext = null;
		} // end destroyInitialContext()

		/**
		 * getInitialContext - In this method, we try to and get the JNDI
		 * InitialContext for this particular instance of the control invocation
		 * from the environment object created previously based on the
		 * credentials provided
		 * 
		 */
		private void getInitialContext() {
			/*
			 * retrieve the Initial Context from environment object
			 */
			try {
				this._initialContext = _environment.getInitialContext();
			} catch (NamingException namingEx) {
				throw wrapNamingException(namingEx);
			}
		} // end getInitialContext()

		public SBTransportControlPropertiesDocument getProperties() {
			SBTransportControlPropertiesDocument doc = SBTransportControlPropertiesDocument.Factory
					.newInstance();
			SBTransportControlPropertiesDocument.SBTransportControlProperties props = doc
					.addNewSBTransportControlProperties();
			// only set the non-null fields
			if (_serviceURI != null) {
				props.setServiceURI(_serviceURI);
			}
			if (_jndiURL != null) {
				props.setJndiURL(_jndiURL);
			}

			return doc;
		} // end getProperties()

		public void setProperties(SBTransportControlPropertiesDocument propsDoc)
				throws SbTransportControlException {
			if (propsDoc == null)
				throw new IllegalArgumentException(
						"argument must be not null");

			setProperties0(propsDoc);
		} // end setProperties()

		private void setProperties0(
				SBTransportControlPropertiesDocument propsDoc)
				throws SbTransportControlException {
			// validate the propsDoc against our schema
			List errors = new ArrayList();
			XmlOptions xopt = new XmlOptions();
			xopt.setErrorListener(errors);

			// check the properties object
			if (!propsDoc.validate(xopt)) {
				// The exception is thrown on the first reported error, so only that error's
				// message reaches the caller.
				for (Iterator iter = errors.iterator(); iter.hasNext();) {
					XmlError error = (XmlError) iter.next();
					throw new SbTransportControlException(
							ControlResources.getString("sbtc_invalid_properties_object")
									+ error.getMessage());
				}
			}

			// reset the serviceURI and jndiURL
			SBTransportControlPropertiesDocument.SBTransportControlProperties props = propsDoc
					.getSBTransportControlProperties();

			// reset the service URI
			String serviceURI = props.getServiceURI();
			// A blank serviceURI rejects the whole document before any field is changed. Once it
			// passes, _jndiURL is replaced even when the new value is null.
			if (serviceURI == null || serviceURI.trim().length() == 0) {
				throw new SbTransportControlException(
						ControlResources.getString("sbtc_invalid_service_uri"));
			} 
			else{
				this._serviceURI = serviceURI;
			}

			// reset the jndiURL if possible
			this._jndiURL = props.getJndiURL();
			validateJNDIURL();
			
			// The password is applied only together with a non-empty username. It is an alias that
			// is resolved through PasswordStore, never a literal password.
			if (props.isSetUsername() || props.isSetPassword()) {

				String username = props.getUsername();
				if (username != null && !username.equals("")) {
					this.setUsername(username);

					String passwordAlias = props.getPassword();
					if (passwordAlias != null && !passwordAlias.equals("")) {

						String password = null;

						try {
							PasswordStore passwordStore = PasswordStore
									.getInstance();
							password = passwordStore.getPassword(passwordAlias);
						} catch (Exception ex) {
							throw new SbTransportControlException(
									ControlResources.getString("sbtc_failed_retrieve_password_store"),
									ex);
						}

						this.setPassword(password);
					}
				}
			}

			// serviceURI or jndiURL has been set --- change corresponding
			// environment object
			resetEnvironment();

			// retrieve a new context from the environment object
			destroyInitialContext();
			getInitialContext();
		} // end setProperties0()

		private void processSelector(String expression, Object[] args)
				throws SbTransportControlException {
			XmlObject rawProps;
			try {
				rawProps = DynamicControlSupport.loadProperties(expression, _context
						.getMethodArgumentNames(), args);
			} catch (Exception e) {
				throw new SbTransportControlException(ControlResources.getString(
						"sbtc_failed_to_load_dyn_props", expression), e);
			}

			// When no dynamic properties match the selector, the current serviceURI, jndiURL and
			// credentials stay in force.
			if (rawProps == null
					|| DynamicControlSupport.checkForNotFound(rawProps, expression)) {
				return;
			}

			if (!(rawProps instanceof SBTransportControlPropertiesDocument)) {
				throw new SbTransportControlException(ControlResources.getString(
						"sbtc_unexpected_dynamic_props", rawProps.getClass()
								.getName()));
			}

			SBTransportControlPropertiesDocument props = (SBTransportControlPropertiesDocument) rawProps;
			setProperties0(props);
		} // end processSelector()

		private void updateProperties(Method method, Object[] args) {
			Selector pcSelector = (Selector) _controlBeanContext
					.getMethodPropertySet(method, Selector.class);
			String selector = null;
			if (pcSelector != null) {
				selector = pcSelector.xquery();
			}

			if (selector != null) {
				processSelector(selector, args);
			}
		} // end updateProperties()

		/*
		 * Copies XmlObject arguments while the XBean variable factory is set
		 */
		private Object clearArgType(Object arg) {
			// The copy is made while the XBean variable factory is set, and the finally block
			// always unsets it, even if copy() throws.
			if (arg instanceof XmlObject) {
				try {
					XmlObjectVariableFactory.setXBean();
					XmlObject xml = (XmlObject) arg;
					return xml.copy();
				} finally {
					XmlObjectVariableFactory.unset();
				}
			}
			return arg;
		} // end clearArgType()

		/**
		 * reinitializeContext - reinitializes the InitialContext object with
		 * the current user credentials
		 */
		private void reinitializeContext() throws Exception {
			// destroy the initial context for the control instance
			destroyInitialContext();

			// reset the username and password property keys in the environment
			_environment.setSecurityPrincipal(getUsername());
			_environment.setSecurityCredentials(getPassword());

			// create a new InitialContext object using the environment
			getInitialContext();

		} // end reinitializeContext()

		// Support for invocations via RmiXmlProtocol - Message Oriented
		// Interactions

		@Override
		public Object invoke(Method method, Object[] args) throws Exception {

			// RmiXmlProtocol - message oriented scenarios
			if (_isRmiXmlProtocol) {
				// Dynamic selector properties are applied before sending, so a matching selector
				// can change the target service and credentials for this call.
				updateProperties(method, args);

				SbTransportControl.Transactional transactional = (SbTransportControl.Transactional) _controlBeanContext
						.getMethodPropertySet(method,
								SbTransportControl.Transactional.class);

				SbTransportControl.OneWay oneWay = (SbTransportControl.OneWay) _controlBeanContext
						.getMethodPropertySet(method,
								SbTransportControl.OneWay.class);
				
				// send the message to the Service Bus service
				if (args[0] instanceof XmlObject) {
					return doSendMessage(args[0], transactional, oneWay);
				} 
				else if (args[0] instanceof SOAPMessage) {
					return doSendMessage(args[0], transactional, oneWay);
				} else {
					throw new SbTransportControlException(ControlResources.getString(
							"sbtc_invalid_method_parameter"));
				}

			}
			 // SOAP/RPC Protocol scenarios
			else if (_isRmiSoapProtocol) {
				updateProperties(method, args);

				// XmlObject arguments are replaced by copies before the stub call, so the caller's
				// objects are not the ones passed on.
				if (args != null && args.length > 0) {
					for (int ctr = 0; ctr < args.length; ctr++)
						args[ctr] = clearArgType(args[ctr]);
				}

				// Recreate the context if the user identity differs from the
				// one in the _environment object, if security is propagated,
				// or if no user identity is given but the _environment object
				// still holds a security principal
				String userName = getUsername();
				// With security propagation on, a non-null user forces a fresh context on every
				// call, even when the principal is unchanged. A null user clears a principal left
				// over from an earlier call.
				if (userName != null
						&& (!userName.equals(_environment
								.getSecurityPrincipal()) || _propagateSecurity)) {
					reinitializeContext();
				} else if (userName == null
						&& _environment.getSecurityPrincipal() != null) {
					reinitializeContext();
				}

				// The endpoint is not a real HTTP address. It only carries the serviceURI; the
				// stub properties below tell the transport where the message actually goes.
				setEndpointAddress("http://openuri.org/" + _serviceURI);

				Stub _stub = getStub();

				_stub._setProperty("com.bea.wli.control.sbtransportcontrol", "1");
				_stub._setProperty(
						"com.bea.wli.control.sbtransportcontrol.serviceuri",
						_serviceURI);
				_stub
						._setProperty(
								"com.bea.wli.control.sbtransportcontrol.initialContext",
								_initialContext);

				// A blank username always turns propagation off, whatever the SBTransport
				// annotation says.
				if (userName != null && userName.trim().length() != 0) {
					_stub
							._setProperty(
									"com.bea.wli.control.sbtransportcontrol.propagateSecurity",
									_propagateSecurity);
				} else {
					_stub
							._setProperty(
									"com.bea.wli.control.sbtransportcontrol.propagateSecurity",
									Boolean.FALSE);
				}

				_stub
						._setProperty(
								"com.bea.wli.control.sbtransportcontrol.isSOAP12Version",
								_isSOAP12);

				boolean propagateTrans = true;
				// These defaults mean: propagate the caller's transaction, with a 60-second
				// timeout used only when it is not propagated.
				int timeout = 60;

				// check for transaction parameters
				SbTransportControl.Transactional transactional = (SbTransportControl.Transactional) _controlBeanContext
						.getMethodPropertySet(method,
								SbTransportControl.Transactional.class);
				if (transactional != null) {

					propagateTrans = transactional.value();
					timeout = transactional.timeout();
				}

				// The timeout is passed to the stub only for non-propagated calls, because a
				// propagated call runs under the caller's transaction.
				if (!propagateTrans) {
					_stub
							._setProperty(
									"com.bea.wli.control.sbtransportcontrol.timeout",
									timeout);
				}
				
				// add the customHeaders to the message 
				if (_customHeaders != null && _customHeaders.size() > 0) {
					
					_stub
							._setProperty(
									"com.bea.wli.control.sbtransportcontrol.customheaders",
									_customHeaders);
				}
												
				// We need to remove the current transaction to enable the case
				// of making a call outside the current transaction 
				Transaction transaction = null;
				Transaction suspendedTx = null;
				try {

					// suspend the current transaction if the method does not
					// propagate it
					transaction = _txManager.getTransaction();

					// After a suspend, transaction is set to null so a failure does not mark the
					// suspended outer transaction rollback-only. Only a propagated transaction is
					// rolled back.
					if (transaction != null && !propagateTrans) {

						try {
							suspendedTx = _txManager.suspend();
							// reset to null so we do not try to set rollback
							// later if there is an error
							transaction = null;
						} catch (Exception ex) {
							throw new SbTransportControlException(ControlResources.getString(
									"sbtc_failed_suspend_transaction"), ex);
						}

					}
				} catch (Exception systemEx) {
					throw new SbTransportControlException(ControlResources.getString(
							"sbtc_error_current_transaction"), systemEx);
				}

				 
				try {

					return super.invoke(method, args);

				} catch (ServiceControlException svcex) {

					// A failed propagated call marks the caller's transaction rollback-only before
					// the exception is rethrown.
					rollbackTransaction(transaction);

					if (svcex.getCause() != null) {
						throw new SbTransportControlException(
								svcex.getMessage(), svcex.getCause());
					} 
					else {
						throw new SbTransportControlException(
								svcex.getMessage());
					}

				} 
				catch (Exception ex) {
					rollbackTransaction(transaction);
					throw new SbTransportControlException(ControlResources.getString(
							"sbtc_invocation_failed"), ex);
				} 
				finally {
					// finally we resume the transaction if we had suspended
					// it
					if (suspendedTx != null) {

						// The resume runs in finally, so the caller gets its transaction back
						// whether the call returned or threw.
						System.out
								.println("Resuming the suspended transaction....");

						try {
							_txManager.resume(suspendedTx);
						} catch (Exception ex) {
							throw new SbTransportControlException(ControlResources.getString(
									"sbtc_failed_resume_transaction"), ex);
						}
					}
				} // end finally
			}
			
			 // non SOAP invocation scenario - no custom user identity propagation
			 // and no transaction level negotiation for that invocation.				
			else {
				try {

					return super.invoke(method, args);

				} catch (ServiceControlException svcex) {

					if (svcex.getCause() != null) {
						throw new SbTransportControlException(
								svcex.getMessage(), svcex.getCause());
					} else {
						throw new SbTransportControlException(
								svcex.getMessage());
					}

				} catch (Exception ex) {
					throw new SbTransportControlException(ControlResources.getString(
							"sbtc_invocation_failed"), ex);
				}
			}
		} // end invoke()

		/**
		 * rollbackTransaction - throws SbTransportControlException if
		 * encounter errors during transaction roll back
		 */
		private void rollbackTransaction(Transaction transaction)
				throws SbTransportControlException {
			try {
				// A transaction already marked for rollback is left untouched. A null transaction,
				// which is either none or a suspended one, is skipped.
				if ((transaction != null)
						&& (transaction.getStatus() != Status.STATUS_MARKED_ROLLBACK)) {

					transaction.setRollbackOnly();
				}
			} catch (SystemException ex) {
				throw new SbTransportControlException(ControlResources.getString(
						"sbtc_failed_rollback_transaction"), ex);
			}
		} // end rollbackTransaction()
		
		/**
		 * doSendMessage - sends the message to the Service Bus service via the
		 * SBTransport client API and returns the response payload, or null for
		 * one-way calls
		 */
		private Object doSendMessage(Object source,
				SbTransportControl.Transactional transactional,
				SbTransportControl.OneWay oneWay) {

			boolean propagateTrans = true;
			// -1 means no timeout. Only a positive value from a non-propagating Transactional
			// annotation reaches the transport options.
			int timeout = -1;

			if (transactional != null) {

				propagateTrans = transactional.value();
				if (!propagateTrans) {
					timeout = transactional.timeout();
				}
			}

			// We need to remove the current transaction to enable the case
			// of making a call outside the current transaction
			Transaction suspendedTx = null;
			Transaction transaction = null;

			try {

				// suspend the current transaction if the method does not
				// propagate it
				transaction = _txManager.getTransaction();

				if (transaction != null && !propagateTrans) {

					try {
						suspendedTx = _txManager.suspend();
						// reset to null so we do not try to set rollback
						// later if there is an error
						transaction = null;
					} catch (Exception ex) {
						throw new SbTransportControlException(ControlResources.getString(
								"sbtc_failed_suspend_transaction"), ex);
					}

				}
			} catch (SystemException systemEx) {
				throw new SbTransportControlException(ControlResources.getString(
						"sbtc_error_current_transaction"), systemEx);
			}

			// Recreate the context if the user identity differs from the
			// one in the _environment object, if security is propagated,
			// or if no user identity is given but the _environment object
			// still holds a security principal
			String userName = getUsername();
			try {

				if (userName != null
						&& (!userName.equals(_environment
								.getSecurityPrincipal()) || _propagateSecurity)) {
					reinitializeContext();
				} else if (userName == null
						&& _environment.getSecurityPrincipal() != null) {
					reinitializeContext();
				}

			} catch (Exception ex) {
				if (suspendedTx != null) {
					try {
						_txManager.resume(suspendedTx);
					} catch (Exception resumeEx) {
						// the original failure is reported below
					}
				}
				throw new SbTransportControlException(ControlResources.getString(
						"sbtc_failed_message_rmi"), ex);
			}

			boolean propSecurity = _propagateSecurity;
			// Propagation is used only with a non-blank username, matching the SOAP path.
			if (userName == null || userName.trim().length() == 0) {
				propSecurity = false;
			}

			SBConnection sbConnection = null;

			try {

				sbConnection = SBConnectionFactory.create(_serviceURI,
						_initialContext);

				// When identity is propagated, the context is closed right after the connection is
				// created. This is possible because the check above recreates it on every call
				// with a user and propagation on.
				if (propSecurity) {
					_initialContext.close();
				}

				SBMessageContext sbMsgCtx = sbConnection
						.createMessageContext();

				// XmlObject payloads are copied before sending
				sbMsgCtx
						.setRequestPayload(source instanceof XmlObject ? clearArgType(source)
								: source);

				// set the Content-type header
				String contentType = CT_XML_UTF_8;

				// For a SOAPMessage, the first Content-Type MIME header value replaces the UTF-8
				// XML default. XmlObject payloads always go as "text/xml; charset=UTF-8".
				if (source instanceof SOAPMessage) {

					if (((SOAPMessage) source).getMimeHeaders() != null) {
						String[] ctType = ((SOAPMessage) source)
								.getMimeHeaders().getHeader(CONTENT_TYPE_HDR);
						if (ctType != null && ctType.length > 0) {
							contentType = ctType[0];
						}
					}
				}

				HashMap<String, Object> headers = new HashMap<String, Object>();

				headers.put(CONTENT_TYPE_HDR, contentType);

				if (_customHeaders != null) {
					// Custom headers are added after Content-Type, so a custom header named
					// Content-Type replaces the computed value.
					headers.putAll(_customHeaders);
				}

				sbMsgCtx.setRequestHeaders(headers);

				SBTransportOptions opts = new SBTransportOptions();

				// set default QoS
				opts.setQoS(SBTransportOptions.QoSEnum.EXACTLY_ONCE);

				// set timeout if specified
				if (timeout > 0) {
					opts.setTimeout(timeout);
				}

				// set the one way mode
				if (oneWay != null) {
					// One-way calls use REQUEST_ONLY, and the method then returns null without
					// reading a response.
					opts.setMode(SBTransportOptions.ModeEnum.REQUEST_ONLY);
				}

				// send the request
				sbConnection.send(sbMsgCtx, opts);

				// try to retrieve the response if the operation was not
				// one-way call
				if (oneWay == null) {

					Object respSource = sbMsgCtx.getResponsePayload();

					// For a request-response call, a null response or one that is neither
					// XmlObject nor SOAPMessage is treated as an error, not returned as null.
					if (respSource != null
							&& ((respSource instanceof XmlObject) || (respSource instanceof SOAPMessage))) {
						
						if (respSource instanceof XmlObject) {
							return ((XmlObject) respSource);
						} 
						else if (respSource instanceof SOAPMessage){
							return ((SOAPMessage) respSource);
						}
					} 
					else {
						throw new SbTransportControlException(ControlResources.getString(
								"sbtc_incomptatible_payload"));
					}
				}
				return null;

			} catch (SBTransportException transportEx) {

				// Each transport failure marks a propagated transaction rollback-only before it is
				// wrapped. If there is a cause, the wrapper carries the cause instead of the
				// transport exception itself.
				rollbackTransaction(transaction);

				if (transportEx.getCause() != null) {
					throw new SbTransportControlException(ControlResources.getString(
							"sbtc_failed_message_rmi"), transportEx.getCause()); 
				} 
				else {
					throw new SbTransportControlException(
							ControlResources.getString("sbtc_failed_message_rmi"), transportEx);
				}

			} 
			catch (SBTimeoutException timeoutEx) {

				rollbackTransaction(transaction);

				throw new SbTransportControlException(ControlResources.getString(
						"sbtc_timeout_processing_msg"), timeoutEx);

			} 
			catch (SBConnectionException connectionEx) {

				rollbackTransaction(transaction);

				if (connectionEx.getCause() != null) {
					throw new SbTransportControlException(ControlResources.getString(
							"sbtc_failed_connect_servicebus"), connectionEx.getCause());
				} else {
					throw new SbTransportControlException(ControlResources.getString(
							"sbtc_failed_connect_servicebus"), connectionEx);
				}

			} catch (NamingException namingEx) {

				rollbackTransaction(transaction);

				if (namingEx.getRootCause() != null) {
					throw new SbTransportControlException(ControlResources.getString(
							"sbtc_failed_propagate_identity"), namingEx.getRootCause());
				} 
				else {
					throw new SbTransportControlException(
							ControlResources.getString("sbtc_failed_propagate_identity"), namingEx);
				}

			} catch (Exception ex) {

				rollbackTransaction(transaction);
				throw new SbTransportControlException(ControlResources.getString(
						"sbtc_failed_message_rmi"), ex);

			} finally {

				// The connection is closed before the suspended transaction is resumed. A failed
				// resume replaces any exception already thrown from the try block.
				if (sbConnection != null) {
					sbConnection.close();
				}

				// finally we resume the transaction if we had suspended it
				if (suspendedTx != null) {

					System.out
							.println("Resuming the suspended transaction....");

					try {
						_txManager.resume(suspendedTx);
					} catch (Exception ex) {
						throw new SbTransportControlException(
								ControlResources.getString("sbtc_failed_resume_transaction"), ex);
					}
				}
			} // end finally

		} // end doSendMessage()

		/**
		 * Wraps a NamingException, using the root cause's description as
		 * message when it has one.
		 */
		private static SbTransportControlException wrapNamingException(NamingException ne) {
			SbTransportControlException se;
			String msg;
			// The root cause's toString() is used only when that cause has a non-null message.
			// Otherwise the NamingException's own message is used.
			Throwable t = ne.getRootCause();
			if (t != null) {
				msg = t.getMessage();
				if (msg != null) {
					msg = t.toString();
					se = new SbTransportControlException(msg, ne);
					return se;
				}
			}

			msg = ne.getMessage();
			if (msg != null) {
				se = new SbTransportControlException(msg, ne);
				return se;
			}

			se = new SbTransportControlException(msg, ne);
			return se;
		} // end wrapNamingException()
	}

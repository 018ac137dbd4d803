/*
 * Builds the source text of annotations for a generated transport control interface and its
 * callback interface, using a ServiceClass model. Callers set the service class and transport
 * settings through the setters, then call init. init fills one class-level list and a per-method
 * map for the main interface and, if there is one, the callback interface; a generator subclass
 * reads them back through the getters while it writes source. Class annotations come out in a
 * fixed order: location, callback endpoint address, protocol, SOAP binding, WSDL, types jar,
 * explicit wrapping. init adds to the collections without clearing them, so a second call appends
 * every class annotation again.
 */
package com.bea.control.sbtransportcontrol.build.codegen;

import com.bea.control.sbtransportcontrol.internal.ControlResources;
import com.bea.control.servicecontrol.util.ServiceClass;
import com.bea.control.servicecontrol.util.ServiceMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import weblogic.wsee.tools.clientgen.stubgen.JavaFileGenBase;
import weblogic.wsee.tools.source.JsMethod;
import weblogic.wsee.util.jspgen.ScriptException;

public abstract class SBTransportControlBaseGenerator extends JavaFileGenBase
{
    /**
     * Must be set before init, which throws a ScriptException with a resource message when the
     * service class is null.
     */
    public void setServiceClass( ServiceClass svcClass )
    {
        _svcClass = svcClass;
    }
    
    public void setServiceUri( String uri ) {
    	this._serviceURI = uri;
    }
	public void setJNDIUrl( String url ) {
		this._jndiURL = url;
	}
    /**
     * Keys are WSDL operation names as given by ServiceMethod.getName, not Java method names.
     * Values are XQuery selector text. A null map simply means no method gets a Selector
     * annotation.
     */
    public void setSelector( HashMap<String, String> qry ) {
    	this._query = qry;
    }
	public void setControlFactory( boolean isFactory ) {
		this._controlFactory = isFactory;
	}
	public boolean isControlFactory() {
		return this._controlFactory;
	}
	/**
	 * Only the final path segment of this value is used, spliced into the WSDL path by
	 * replaceOriginalWSDL. It must be non-null before init, because genWsdlClsAnn always
	 * dereferences it.
	 */
	public void setOriginalWSDL( String origWSDL ) {
		this._originalWSDL = origWSDL;
	}
	/**
	 * Returns the Java interface method name, which can differ from the WSDL operation name that
	 * genEndpointMethodNameMthdAnn compares against.
	 */
	public String getMethodName( ServiceMethod method ) {
    	return method.getServiceControlInterfaceMethodName();
    }    
    
    public void setSOAP11( boolean isSOAP11 ) {
    	this._isSOAP11 = isSOAP11;
    }
    public boolean isSOAP11() {
    	return this._isSOAP11;
    }
    
    /**
     * Returns the live list, which stays empty until init runs.
     */
    public List getClassAnnotations()
    {
        return _classAnnotations;
    }

    public List getCallbackClassAnnotations()
    {
        return _callbackClassAnnotations;
    }
    
    /**
     * Gives null for a method that is not in the service class or before init. After init, every
     * service method has an entry, even if it is an empty list.
     */
    public List getMethodAnnotations( ServiceMethod method )
    {
        return (List) _methodAnnotations.get( method );
    }

    public List getCallbackMethodAnnotations( ServiceMethod method )
    {
        return (List) _callbackMethodAnnotations.get( method );
    }

    public String throwException( JsMethod method ) {
    	return "";
    }
    
    /**
     * Add the SBTransport class annotation
     * Identifies this Control by its serviceURI and, if set, its jndiURL.
     * @param svcClass
     *            The underlying meta data for this ServiceControlInterface
     */
    private List genLocationClsAnn( ServiceClass svcClass ) throws ScriptException
    {
        List al = new ArrayList();
    	// The serviceURI is written verbatim, and a null value prints as null. For serviceURI
    	// Proxy1 and a blank jndiURL the result is @SbTransportControl.SBTransport(serviceURI =
    	// "Proxy1").
    	StringBuffer buffer = new StringBuffer( "");
    	
    	//uri 
    	buffer.append( "@SbTransportControl.SBTransport(serviceURI = \"" ).append( this._serviceURI ).append( "\"" );
    	//jndiurl
    	if( this._jndiURL != null && this._jndiURL.trim().length() > 0 )
    		buffer.append( ", jndiURL = \"" ).append( this._jndiURL ).append( "\"" );

    	buffer.append( ")" );
        al.add( buffer.toString() );
        
        return al;
    }

    /** 
     * Add the Protocol class annotation. 
     * @param svcClass
     *            The underlying meta data for this ServiceControlInterface
     */
    private List genProtocolClsAnns( ServiceClass svcClass )
    {
        List al = new ArrayList();
        // _isSOAP11 starts as true, so the SOAP 1.1 protocol annotation is produced unless
        // setSOAP11(false) was called.
        if( isSOAP11() ) {
        	al.add( "@SbTransportControl.RmiSoapProtocol" );
        } else {
        	al.add( "@SbTransportControl.RmiSoap12Protocol" );        	
        }
        
        return al;
    }

    /**
     * Add the CallbackEndpointAddress class annotation
     * 
     * @param svcClass
     *            The underlying meta data for this ServiceControlInterface
     */
    private List genCallbackEndpointAddressClsAnn( ServiceClass svcClass )
    {
        List al = new ArrayList();
        String contextPath = svcClass.getCallbackEndpointContextPath();
        String serviceURI = svcClass.getCallbackEndpointServiceURI();
        // Null parts are treated as empty so they can be concatenated and trimmed. The annotation
        // is left out entirely when both parts are blank.
        if( contextPath == null ) {
        	contextPath = "";
        }
        if( serviceURI == null ) {
        	serviceURI = "";
        }
        String comb = serviceURI + contextPath;
        if( comb.trim().length() > 0 )
        {
        	StringBuffer epa = new StringBuffer( "@SbTransportControl.CallbackEndpointAddress(" );
        	boolean cp = false;
        	if( contextPath.trim().length() > 0 )
        	{
        		epa.append( "contextPath = \"" );
        		epa.append( contextPath );
        		epa.append( "\"" );
        		cp = true;
        	}
        	if( serviceURI.trim().length() > 0 )
        	{
        		// The cp flag puts the comma only between two members. contextPath /ctx with
        		// serviceURI svc gives CallbackEndpointAddress(contextPath = "/ctx", serviceURI =
        		// "svc"), while serviceURI alone gives CallbackEndpointAddress(serviceURI =
        		// "svc").
        		if( cp )
        			epa.append( ", " );
        		epa.append( "serviceURI = \"" );
        		epa.append( serviceURI );
        		epa.append( "\"" );
        	}
        	epa.append( ")" );
            al.add( epa.toString() );
        }
        
        return al;
    }

    /**
     * Add the TypesJarName class annotation
     * 
     * @param svcClass
     *            The underlying meta data for this ServiceControlInterface
     */

    private List genTypesJarNameClsAnn( ServiceClass svcClass )
    {        
        List al = new ArrayList();
        String tjn= svcClass.getTypesJarName();
        // A null or blank jar name produces no annotation.
        if( tjn != null && tjn.trim().length() > 0 )
        {
        	al.add( "@SbTransportControl.TypesJarName(jarName = \"" +tjn+ "\")" );
        }
        return al;
    }
    
    /**
     * Add the ExplicitWrapping class annotation
     * 
     * @param svcClass
     *            The underlying meta data for this ServiceControlInterface
     */
    private List genExplicitWrappingClsAnn( ServiceClass svcClass )
    {        
        List al = new ArrayList();
        if( svcClass.getExplicitWrapping() )
        {
        	al.add( "@SbTransportControl.ExplicitWrapping" );
        }
        return al;
    }
    
    /**
     * Add the SOAPBinding class annotation
     * 
     * @param svcClass
     *            The underlying meta data for this ServiceControlInterface
     */
    private List genSoapBindingClsAnn( ServiceClass svcClass )
    {
    	List al = new ArrayList();
        String soapStyle = svcClass.getDefaultSoapStyle();
        String soapUse = svcClass.getDefaultSoapUse();

		StringBuilder soapStyleAnnMember = new StringBuilder( 
				"SbTransportControl.SOAPBinding.Style." );
		StringBuilder soapUseAnnMember = new StringBuilder(
				"SbTransportControl.SOAPBinding.Use." );
		StringBuilder soapParameterStyleAnnMember = new StringBuilder();

		// Any style other than exactly rpc, including null, is written as DOCUMENT with LITERAL
		// use, whatever the class use says. RPC style gets ENCODED only for use exactly encoded
		// and never gets a parameterStyle member. For example, rpc with encoded yields style =
		// ...Style.RPC, use = ...Use.ENCODED.
		if ( "rpc".equals( soapStyle ) ) 
		{
			soapStyleAnnMember.append( "RPC" );

			if ( "encoded".equals( soapUse ) ) 
			{
				soapUseAnnMember.append( "ENCODED" );
			} 
			else 
			{
				soapUseAnnMember.append( "LITERAL" );
			}
		} 
		else 
		{
			soapStyleAnnMember.append( "DOCUMENT" );
			soapUseAnnMember.append( "LITERAL" );
			soapParameterStyleAnnMember
			.append( ", parameterStyle = SbTransportControl.SOAPBinding.ParameterStyle." );
			// The document parameter style comes from the class-level wrapped default. The
			// method-level annotation uses each method's own flag instead.
			if ( svcClass.isDefaultParameterStyleWrapped() ) 
			{
				soapParameterStyleAnnMember.append( "WRAPPED" );
			} 
			else 
			{
				soapParameterStyleAnnMember.append( "BARE" );
			}
		}
		al.add("@SbTransportControl.SOAPBinding(style = "
				+ soapStyleAnnMember.toString() + ", use = "
				+ soapUseAnnMember.toString()
				+ soapParameterStyleAnnMember.toString() + ")");

        return al;
    }

    /**
     * Keeps the directory of wsdl, including its trailing slash, and appends the file name of
     * _originalWSDL. For wsdl wsdls/gen.wsdl and original x/y/Orig.wsdl the result is
     * wsdls/Orig.wsdl. A wsdl with no slash yields just Orig.wsdl. Only forward slashes count as
     * separators.
     */
    private String replaceOriginalWSDL( String wsdl ) {
    	StringBuffer buffer = new StringBuffer( "" );
    	if( wsdl.lastIndexOf( "/" ) != -1 ) {
    		buffer.append( wsdl.substring( 0, wsdl.lastIndexOf( "/" ) + 1 ) );
    	}

    	if( this._originalWSDL.lastIndexOf( "/" ) == -1 ) {
    		buffer.append( this._originalWSDL );
    	} else {
    		buffer.append( this._originalWSDL.substring( this._originalWSDL.lastIndexOf( "/" ) + 1 ) );
    	}
    	    	
    	return buffer.toString();
    }
    
    /**
     * Add the WSDL class annotation
     * 
     * @param svcClass
     *            The underlying meta data for this ServiceControlInterface
     */
    private List genWsdlClsAnn( ServiceClass svcClass )
    {
        List al = new ArrayList();
		String wsdlPath = svcClass.getWsdlPathRelativeToJcx();
		StringBuffer wsdlAnn = new StringBuffer( "@SbTransportControl.WSDL(" );

		// A non-blank path relative to the control wins; otherwise the resource path is used.
		if ( wsdlPath != null && wsdlPath.trim().length() >= 1 ) 
		{
			// use path and service name
			wsdlAnn.append( "path = \"" );        	
			wsdlAnn.append( this.replaceOriginalWSDL( wsdlPath ) );
			wsdlAnn.append( "\", " );

		} 
		else 
		{
			// use resource and service name
			wsdlPath = svcClass.getWsdlPathAsResource();
			if ( wsdlPath.startsWith( "schemaorg_apache_xmlbeans/src/schemas/" ) ) 
			{
				// String.replace removes every occurrence of the schema prefix, not only the
				// leading one, once the startsWith check has passed.
				wsdlPath = wsdlPath.replace(
						"schemaorg_apache_xmlbeans/src/schemas/", "" );
			}
			wsdlAnn.append( "resourcePath = \"" );
			wsdlAnn.append( this.replaceOriginalWSDL( wsdlPath ) );
			wsdlAnn.append( "\", " );
		}

		wsdlAnn.append("service = \"");
		// Only the local part of the service QName goes into the annotation; the namespace is
		// dropped.
		wsdlAnn.append(svcClass.getWsdlServiceName().getLocalPart());
		wsdlAnn.append("\")");
		
		al.add( wsdlAnn.toString() );
		
        return al;
    }
  
    /**
     * Returns true as soon as any callback method's return type string is not void. A callback
     * class with no methods yields false.
     */
    protected boolean isUnicastCallbackEventSet( ServiceClass callbackSvcClass )
    {
        assert callbackSvcClass != null : "Callback ServiceClass is null!";

        Iterator it = callbackSvcClass.getServiceMethods().iterator();
        while ( it.hasNext() )
         {
            ServiceMethod method = (ServiceMethod)it.next();
            if ( !"void".equals( method.getReturnType() ))
            {
                return true;
            }
        }

        // no callback method returns a value
        return false;
    }

	private List genHandlerClsAnn( ServiceClass svcClass ) {
        List al = new ArrayList();    	        
        //noop
        return al;
	}
    /**
     * Add the SOAPBinding method annotation
     * 
     * @param svcClass
     *            The underlying meta data for this ServiceControlInterface
     * @param method
     *            The method that will be annotated with SOAPBinding
     */
    private List genSoapBindingMthdAnn( ServiceClass svcClass, ServiceMethod method ) throws ScriptException
    {
        List al = new ArrayList();
        String defSoapStyle = svcClass.getDefaultSoapStyle();
        String defSoapUse = svcClass.getDefaultSoapUse();
        // A missing class default use is literal, as genSoapBindingClsAnn writes it for either
        // style. This must match the defaults genSoapBindingClsAnn writes, or every method gets a
        // redundant annotation.
        if( defSoapUse == null )
        {
            if( "rpc".equals( defSoapStyle ) )
            {
                defSoapUse = "literal";
            }
            else
            {
                defSoapUse = "literal";
                
            }
        }
                
        // The method style and use are compared with equals called on them, so both must be
        // non-null for every method.
        String soapStyle = method.getSoapStyle();
        String soapUse = method.getSoapUse();

        // No method annotation is needed when the method matches the class default
        if( soapStyle.equals( defSoapStyle ) && soapUse.equals( defSoapUse ) )
        {
            return al;
        }

        // Rpc/Literal, Rpc/Encoded and Document/Literal get a SOAPBinding
        // annotation; Document/Encoded is not supported
        if( soapStyle.equals( "rpc" ) )
        {
            // Under rpc, any use other than literal is written as ENCODED.
            if( soapUse.equals( "literal" ) )
                al.add( "@SbTransportControl.SOAPBinding(style = SbTransportControl.SOAPBinding.Style.RPC, use = SbTransportControl.SOAPBinding.Use.LITERAL)" );
            else
                al.add( "@SbTransportControl.SOAPBinding(style = SbTransportControl.SOAPBinding.Style.RPC, use = SbTransportControl.SOAPBinding.Use.ENCODED)" );
        }
        else if( soapUse.equals( "literal" ) )
        {
            String pStyle = "WRAPPED";
            // Unlike the class annotation, the parameter style here follows the method's own
            // wrapped flag. A document/literal method that is not wrapped gets
            // ParameterStyle.BARE.
            if( !method.isWrapped() )
            {
                pStyle = "BARE";
            }
            al.add( "@SbTransportControl.SOAPBinding(style = SbTransportControl.SOAPBinding.Style.DOCUMENT, use = SbTransportControl.SOAPBinding.Use.LITERAL, parameterStyle = SbTransportControl.SOAPBinding.ParameterStyle." + pStyle + ")" );
        }
        else
        {            
            // Throwing here stops init partway through, leaving the collections only partly
            // filled.
            String message = ControlResources.getString( "sbt_genJCX_unsupported", method.getName(), svcClass.getQualifiedClassName(), "document", "encoded" );
            throw new ScriptException( message );
        }
        return al;
    }

    /**
     * Add the Conversation method annotation
     * 
     * @param svcClass
     *            The underlying meta data for this ServiceControlInterface
     * @param method
     *            The method that will be annotated with Conversation
     */
    private List genConversationMthdAnn( ServiceClass svcClass, ServiceMethod method ) throws ScriptException
    {
        int convPhase = method.getConvPhase();
        List al = new ArrayList();
        // Phases 0 to 3 map to none, START, CONTINUE and FINISH. Any other value throws a
        // ScriptException naming the method and class.
        if( convPhase == 0 )
        {
            // no conversation phase: no annotation
        }
        else if( convPhase == 1 )
        {
            al.add( "@SbTransportControl.Conversation(phase = SbTransportControl.Conversation.Phase.START)" );
        }
        else if( convPhase == 2 )
        {
            al.add( "@SbTransportControl.Conversation(phase = SbTransportControl.Conversation.Phase.CONTINUE)" );
        }
        else if( convPhase == 3 )
        {
            al.add( "@SbTransportControl.Conversation(phase = SbTransportControl.Conversation.Phase.FINISH)" );
        }
        else
        {
            String message = ControlResources.getString( "sbt_genJCX_conv_phase_error", method.getName(), svcClass.getQualifiedClassName() );
            throw new ScriptException( message );
        }
        return al;
    }

    /**
     * Add the ExternalCallbackEvent method annotation
     * 
     * @param svcClass
     *            The underlying meta data for this ServiceControlInterface
     * @param method
     *            The method that will be annotated with ExternalCallbackEvent
     */
    private List genExternalCallbackEventMthdAnn( ServiceClass svcClass, ServiceMethod method ) throws ScriptException
    {
        List al = new ArrayList();
        
        // Added unconditionally, so every callback method carries this marker.
        al.add( "@SbTransportControl.ExternalCallbackEvent" );
        return al;
    }

    
    /**
     * Add the EndpointMethodName method annotation
     * 
     * @param svcClass
     *            The underlying meta data for this ServiceControlInterface
     * @param method
     *            The method that will be annotated with EndpointMethodName
     */
    private List genEndpointMethodNameMthdAnn( ServiceClass svcClass, ServiceMethod method ) throws ScriptException
    {
        List al = new ArrayList();
        // Written only when the WSDL operation name and Java method name differ. For operation
        // getQuote exposed as getQuote2 it yields EndpointMethodName(value="getQuote").
        if ( !method.getName().equals( method.getServiceControlInterfaceMethodName())) {
            al.add( "@SbTransportControl.EndpointMethodName(value=\"" + method.getName()+ "\")" );            
        }
        return al;
    }

    private List getSelectorMethodAnn( String selector )
    {
        List al = new ArrayList();
        // The selector text is normalized so that a multi-line query becomes valid Java
        // string-literal concatenation.
        al.add( "@com.bea.wli.common.control.Selector(xquery = \"" + SBTransportControlBaseGenerator.normalizeAnnotationStringValue( selector ) + "\")" );
        return al;
    }

    /**
     * Uses only the platform line separator; other line endings pass through unchanged. Quotes are
     * escaped before lines are split, otherwise the quote characters inserted by the split would
     * be escaped too. With separator \n, the input a, two separators, then b"c collapses to
     * a\nb"c, escapes to a\nb\"c, and splits to a"+\n "b\"c, which the caller wraps in the opening
     * and closing quotes.
     */
    public static String normalizeAnnotationStringValue( final String s )
    {
        String str = s;
        final String NL = System.getProperties().getProperty( "line.separator" );
        // A loop is needed because one replace pass over three separators in a row replaces only
        // the first pair, which still leaves two.
        while ( str.indexOf( NL + NL ) >= 0 )
            str = str.replace( NL + NL, NL );
        str = str.replace( "\"", "\\\"" );
        str = str.replace( NL, "\"+" + NL + " \"" );
        return str;
    }

    public void init() throws ScriptException
    {
        if( _svcClass == null )
        {
            String message = ControlResources.getString("sbt_genJCX_null_svc_class");
            throw new ScriptException(message);
        }
        // The call order here fixes the order in which class annotations appear in the generated
        // source.
        _classAnnotations.addAll( genLocationClsAnn( _svcClass ) );
        _classAnnotations.addAll( genCallbackEndpointAddressClsAnn( _svcClass ) );
        _classAnnotations.addAll( genProtocolClsAnns( _svcClass ) );
        _classAnnotations.addAll( genSoapBindingClsAnn( _svcClass ) );
        _classAnnotations.addAll( genWsdlClsAnn( _svcClass ) );
        _classAnnotations.addAll( genTypesJarNameClsAnn( _svcClass ) );
        _classAnnotations.addAll( genExplicitWrappingClsAnn( _svcClass ));
        _classAnnotations.addAll( this.genHandlerClsAnn( _svcClass ) );
        Iterator methods = _svcClass.getServiceMethods().iterator();
        while( methods.hasNext() )
        {
            ServiceMethod method = (ServiceMethod) methods.next();
            // Per method, the order is SOAP binding, conversation, endpoint name, then selector.
            List methodAnns = new LinkedList();
            methodAnns.addAll( genSoapBindingMthdAnn( _svcClass, method ) );
            methodAnns.addAll( genConversationMthdAnn( _svcClass, method ) );
            methodAnns.addAll( genEndpointMethodNameMthdAnn( _svcClass, method ) );
        	// The selector is looked up by WSDL operation name. A null or blank selector adds
        	// nothing.
        	if(_query != null && _query.containsKey(method.getName())) {
        		String selector = (String)_query.get(method.getName());
        		if(selector != null && selector.trim().length() > 0) {
        			methodAnns.addAll(this.getSelectorMethodAnn(selector));
        		}
        	}
        	
            _methodAnnotations.put( method, methodAnns );
        }
        ServiceClass callbackSvcClass = _svcClass.getCallbackServiceClass();
        if( callbackSvcClass != null )
        {
            // The callback interface gets only protocol and SOAP binding class annotations;
            // location, WSDL and the other class annotations apply to the main interface alone.
            _callbackClassAnnotations.addAll( genProtocolClsAnns( callbackSvcClass ) );
            _callbackClassAnnotations.addAll( genSoapBindingClsAnn( callbackSvcClass ) );
            methods = callbackSvcClass.getServiceMethods().iterator();
            while( methods.hasNext() )
            {
                ServiceMethod method = (ServiceMethod) methods.next();
                List methodAnns = new LinkedList();
                methodAnns.addAll( genSoapBindingMthdAnn( callbackSvcClass, method ) );
                methodAnns.addAll( genConversationMthdAnn( callbackSvcClass, method ) );
                methodAnns.addAll( genExternalCallbackEventMthdAnn( callbackSvcClass, method ) );
                _callbackMethodAnnotations.put( method, methodAnns );
            }
        }
    }
    /**
     * Set through setServiceClass; init reads it and its callback service class.
     */
    protected ServiceClass _svcClass;
    
    protected String _serviceURI;
	protected String _jndiURL;
	/**
	 * Selector queries keyed by WSDL operation name. A null map is allowed.
	 */
	protected HashMap<String, String> _query;
	protected boolean _controlFactory;
    protected boolean _isSOAP11 = true;
    protected String _originalWSDL;
    
    /**
     * Annotation source strings in emission order, appended by init.
     */
    protected List _classAnnotations = new LinkedList();
    /**
     * Keyed by ServiceMethod instance, with each value a List of annotation strings. The callback
     * map below works the same way for callback methods.
     */
    protected Map _methodAnnotations = new HashMap();    
    protected List _callbackClassAnnotations = new LinkedList();
    protected Map _callbackMethodAnnotations = new HashMap();    
}

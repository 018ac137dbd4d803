/*
 * Turns a WSDL document into service descriptions and Java operation signatures. parseWsdl reads
 * and resolves the WSDL, then keeps its schema type system, a loader that sees those types plus
 * the classpath context's types, and a JavaTypeBuilder over that loader. fromWsdlOp and its
 * helpers read that shared state, so parseWsdl must run before fromWsdlOp on the same instance.
 * Problems are reported as entries in a LoadErrors object rather than thrown. The static
 * wsdlHasXmlBeans separately checks whether any global element or type the WSDL defines already
 * has a Java class in the context loader.
 */
package com.bea.wlw.runtime.jws.wsdl;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.cook.JavaOp;
import com.bea.wlw.runtime.core.cook.JavaOpParam;
import com.bea.wlw.runtime.core.cook.TypeX2Java;
import com.bea.wlw.runtime.core.cook.WsdlOp;
import com.bea.wlw.runtime.core.cook.WsdlOpAttachment;
import com.bea.wlw.runtime.core.cook.WsdlOpMessage;
import com.bea.wlw.runtime.core.cook.WsdlOpPort;
import com.bea.wlw.runtime.core.cook.WsdlService;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.dispatcher.TypeUtils;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.jws.JwsFileLocation;
import com.bea.wlw.runtime.jws.compiler.ClasspathContext;
import com.bea.wlw.runtime.jws.compiler.wsdl.WsdlDefinitions;
import com.bea.wlw.runtime.jws.compiler.wsdl.WsdlTranslator;
import com.bea.xml.SchemaGlobalElement;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.XmlError;
import com.bea.xml.marshal.GeneratedJavaParamList;
import com.bea.xml.marshal.JavaTypeBuilder;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

public class TypeX2JavaImplNew implements TypeX2Java

{
	/**
	 * Parameter-mapping styles chosen per port in fromWsdlOp; setParams maps message parts
	 * differently for DOC/XML and for RPC, and adds nothing for UNDEF.
	 */
	private static int PARAMSTYLE_UNDEF = -1;
	private static int PARAMSTYLE_DOC   = 0;
    private static int PARAMSTYLE_RPC   = 1;
	private static int PARAMSTYLE_XML   = 2;
	
    // types constructed during the WSDL parse: 
    private SchemaTypeSystem definedTypes;
    /**
     * Set by parseWsdl to a loader over definedTypes plus the context types; getSchemaElement and
     * getSchemaType resolve part names through it.
     */
    private SchemaTypeLoader visibleTypes;
    
    /**
     * Stays null until parseWsdl succeeds, and getJavaTypeImpl returns an empty string until then.
     */
    private JavaTypeBuilder typeBuilder;

    private ClasspathContext cpc;
    /**
     * Passed unchanged to each JavaTypeBuilder that parseWsdl creates.
     */
    private boolean avoidXmlBeans;
    
    /**
     * Any exception while resolving or scanning makes this return false. The loader comes from
     * getContextTypeLoader(null), so a match must come from types already in the context, not from
     * types the WSDL itself defines.
     */
    public static boolean wsdlHasXmlBeans(final Reader wsdlToCheck,
                                          final URI wsdlURI,
                                          final DispClass dispClass,
                                          final ClasspathContext cpc)
    {
        List errorList = new ArrayList();
        WsdlDefinitions.Location loc = locationForWsdl(wsdlURI, dispClass);
        try
        {
            ClassLoader cl = null;
            if (dispClass != null)
            {
                // The dispatcher file's context class loader is used when a DispClass is given;
                // otherwise the loader stays null.
                cl = dispClass.getDispFile().getContext().getClassLoader();
            }
            WsdlTranslator.Result result = resolveWsdl(wsdlToCheck, loc, cl, cpc, errorList);
            SchemaTypeSystem sts = result.getTypeSystem();
            SchemaTypeLoader ctx = cpc.getContextTypeLoader( null);
            return loaderContainsJavaizedTypesFromSystem(ctx, sts);
        }
        catch (Exception e)
        {
            return false;
        }
	}

    /**
     * Returns true on the first hit, checking global elements as document types before global
     * types. A hit counts only when the found type has a full Java name.
     */
    private static boolean
    loaderContainsJavaizedTypesFromSystem(SchemaTypeLoader loader, SchemaTypeSystem sts) {
    	SchemaGlobalElement[] elements = sts.globalElements();
        for (int i=0; i<elements.length; i++) {
            SchemaType knownType = loader.findDocumentType(elements[i].getName());
            if ((knownType != null) && (knownType.getFullJavaName() != null)) {
                return true;
            }
        }
        SchemaType[] types = sts.globalTypes();
        for (int i=0; i<types.length; i++) {
            SchemaType knownType = loader.findType(types[i].getName());
            if ((knownType != null) && (knownType.getFullJavaName() != null)) {
                return true;
            }
        }
        return false;
    }

	public TypeX2JavaImplNew(ClasspathContext cpc, boolean avoidXmlBeans)
	{
        // A null context falls back to ClasspathContext.auto(), so cpc is never null afterwards.
        if (cpc == null)
        {
            cpc = ClasspathContext.auto();
        }
        this.cpc = cpc;
        this.avoidXmlBeans = avoidXmlBeans;
	}

	public String getJavaTypeImpl()
	{
		if (typeBuilder == null)
		{
			return "";
		}
		return typeBuilder.getImplementationString();
	}
	
	/**
	 * Tries the URI as a URL first; a MalformedURLException falls through to a location built from
	 * the DispClass, and with neither the placeholder location "unresolved" is used.
	 */
	private static WsdlDefinitions.Location locationForWsdl(URI wsdlURI, DispClass dispClass)
	{
        WsdlDefinitions.Location loc = null;
        if (wsdlURI != null)
        {
        	try
        	{
        		return new JwsFileLocation(wsdlURI.toURL());
        	}
        	catch (MalformedURLException mue)
        	{
        		// fall through: try again
        	}
        }
        if (dispClass != null)
        {
        	return new JwsFileLocation(dispClass, null);
        }
        return new JwsFileLocation("unresolved");
	}


	/**
	 * Loads the primary document, resolves the documents it refers to, then translates the result
	 * into services and a type system. Non-fatal problems go into errorList, and exceptions reach
	 * the caller.
	 */
	private static WsdlTranslator.Result resolveWsdl(Reader reader, WsdlDefinitions.Location loc,
                                                     ClassLoader cl, ClasspathContext cpc,
                                                     Collection errorList)
            throws Exception
    {
        WsdlDefinitions wsdl = new WsdlDefinitions();
		wsdl.addPrimaryWsdl(reader, loc, errorList);
		wsdl.resolveAll(errorList);
		return WsdlTranslator.getWsdlServices(wsdl, cl, cpc, errorList, true);
    }
    
    public WsdlService[] parseWsdl(LoadErrors.Source source, LoadErrors errors,
                                   DispClass dispClass,
		    					   URI wsdlURI)
    {
    	WsdlService[] services = null;
    	try
        {
            List errorList = new ArrayList();
		
		    // parse the main document and resolve the documents it refers to
			WsdlDefinitions.Location loc = locationForWsdl(wsdlURI, dispClass);
			
			// The source stream is always decoded as UTF-8.
			Reader wsdlReader = new InputStreamReader(source.getInputStream(), "UTF-8");
            ClassLoader cl = null;
            if (dispClass != null)
            {
                cl = dispClass.getDispFile().getContext().getClassLoader();
            }
            WsdlTranslator.Result result = resolveWsdl(wsdlReader, loc, cl, cpc, errorList);
		    services = result.getWsdlServiceArray();
		    definedTypes = result.getTypeSystem();
		    
		    // Lets lookups see the WSDL's own types alongside the context's types.
		    visibleTypes = cpc.getContextTypeLoader(definedTypes);
		    typeBuilder = new JavaTypeBuilder(visibleTypes, this.avoidXmlBeans);
		    // errorList entries are cast to XmlError. Severity 0 becomes an error and 1 a warning;
		    // any other severity is dropped.
		    for (Iterator i = errorList.iterator(); i.hasNext(); )
		    {
		        XmlError err = (XmlError)i.next();
                String message = err.getMessage();
				
				LoadErrors.Location location = new LoadErrors.Location(source, err.getLine(), err.getColumn());
				
                // severity 0: error, severity 1: warning
                if (err.getSeverity() == 0)
                {
                    LoadErrors.Entry entry = LoadErrors.__addError(errors);
					entry.setDesc(Resources.getString("knex_1478866423", message));
					entry.setLocation(location);
                }
                else if (err.getSeverity() == 1)
                {
                    LoadErrors.Entry entry = LoadErrors.__addWarning(errors);
					entry.setDesc(Resources.getString("knex_236383017", message));
					entry.setLocation(location);
                }
            }
        }
        catch(Exception e)
        {
            // Any exception becomes one error entry naming the exception class and message. If it
            // happens before services is assigned, the method returns null.
            LoadErrors.Entry entry = LoadErrors.__addError(errors);
			entry.setDesc(Resources.getString("knex_1416203413", e.getClass().getName(), e.getMessage()));
        }
    	
    	return services;
    }

	/**
	 * Builds a JavaOp from the preferred port's messages and the transports of every port. It
	 * returns null whenever ok is cleared, even though the op fields were filled.
	 */
	public JavaOp fromWsdlOp(WsdlOp wsdlOp, SchemaTypeLoader wsdlTypeBag, LoadErrors errors)
	{
    	boolean ok = true;
        JavaOp javaOp = new JavaOp();
        
        // we have to add all the WSDL types to the java typemapper before we do anything.
        SchemaType[] types = definedTypes != null ? definedTypes.globalTypes() : new SchemaType[0];
        // Every global type from the parse is registered with the builder before any parameter
        // list is generated.
        for (int i = 0; i < types.length; i++)
        {
            typeBuilder.addType(types[i]);
        }
        
        javaOp.name       = wsdlOp.name;
        javaOp.comment    = wsdlOp.documentation;
        javaOp.phase      = wsdlOp.phase;
        javaOp.callback   = wsdlOp.callback;
        
        List inParams     = new ArrayList();
        List outParams    = new ArrayList();
		List transports   = new ArrayList();
        
        // We pick one WSDL port to define the parameters of the Java
        // operation, and then go get all the transports from all the ports.
    	// We pick by looking through the priority order of transports
    	// for the first one that is actually in the WSDL.
    	
    	boolean described = false;
    	int     preferredTransport = -1;
		
// The outer loop runs over priorities, so priority beats port order. With a priority order of A
// then B and ports listed as B then A, preferredTransport becomes 1, the port with A. If no port's
// transport is in the list, it stays -1 and no port gets described.
outer:
    	for (int priority = 0; priority < TypeUtils.BINDINGPRIORITYORDER.length; priority++)
    	{
    		for (int port = 0; port < wsdlOp.ports.length; port++)
    		{
    			if (TypeUtils.BINDINGPRIORITYORDER[priority]
						  == wsdlOp.ports[port].transport)
    			{
				    preferredTransport = port;
    				break outer;
    			}
    		}
    	}
        
        try
        {
			// only the highest priority port describes the parameters;
			// the transports of all ports are collected.
	        for (int i = 0; i < wsdlOp.ports.length; i++)
	        {
				WsdlOpPort port = wsdlOp.ports[i];
				// Only the preferred port supplies parameters, and described keeps it to once.
				if (preferredTransport == i && !described)
				{
					if (port.input == null || port.output == null)
					{
						// A port that lacks either its input or its output message marks the
						// operation one-way.
						javaOp.oneWay = true;
					}
			        // First we have to figure out which of
					// our styles we are doing (soapStyle 0: document, 1: rpc)
					int paramStyle = PARAMSTYLE_UNDEF;
					if (port.soapStyle == 0)
					{
						paramStyle = PARAMSTYLE_DOC;
					}
					else
					{
						if (port.soapStyle == 1)
						{
							paramStyle = PARAMSTYLE_RPC;
						}
					}
					// The XML transports override the SOAP style, whatever soapStyle said.
					if (port.transport == Protocol.HTTP_XML || port.transport == Protocol.JMS_XML)
					{
						paramStyle = PARAMSTYLE_XML;
					}
					else
					{
						// For HTTP GET/POST the sending side uses RPC-style
						// parameters and the receiving side gets the XML body.
						if (port.transport == Protocol.HTTP_GET ||
								port.transport == Protocol.HTTP_POST)
						{
							paramStyle = !javaOp.callback ? PARAMSTYLE_RPC : PARAMSTYLE_XML;
						}
					}
				
					boolean result = setParams(port.input, wsdlOp.name, inParams, javaOp.callback, paramStyle, errors);
					if (!result)
					{
						ok = false;
					}
					if (port.transport == Protocol.HTTP_GET ||
							port.transport == Protocol.HTTP_POST)
					{
						paramStyle = !javaOp.callback ? PARAMSTYLE_XML : PARAMSTYLE_RPC;
					}
					// The flag is the callback value for the input message and its negation for
					// the output. For a normal operation with an empty output message, the flag is
					// true, so setParams adds a void parameter to outParams; an empty input
					// message adds nothing.
					result = setParams(port.output, wsdlOp.name, outParams, !javaOp.callback, paramStyle, errors);
					if (!result)
					{
						ok = false;
					}
					
					described = true;
					
					// soapStyle is left unset for values other than 0 and 1.
					if (port.soapStyle == 0)
					{
						javaOp.soapStyle = "document";
					}
					else if (port.soapStyle == 1)
					{
						javaOp.soapStyle = "rpc";
					}
				}

				// The transport of every port is collected, not only the preferred one, and
				// duplicates are kept in port order.
				transports.add(port.transport);
	        }
	
			// With no preferred port, a warning naming the operation is added and the result will
			// be null.
			if (!described)
	        {
	            LoadErrors.Entry entry = LoadErrors.__addWarning(errors);
				entry.setDesc(Resources.getString("knex_42207309", javaOp.name));
				ok = false;
	        }
	    }
	    catch (Exception e)
	    {
	    	e.printStackTrace();
            LoadErrors.Entry entry = LoadErrors.__addError(errors);
			entry.setDesc(Resources.getString("knex_1245323075", e.toString()));
	    }
		
		// The parameter and transport arrays are built even when the method is about to return
		// null.
		javaOp.inputParams = (JavaOpParam[])inParams.toArray(new JavaOpParam[0]);
		javaOp.outputParams = (JavaOpParam[])outParams.toArray(new JavaOpParam[0]);
		
		javaOp.transports = new Protocol[transports.size()];
		transports.toArray(javaOp.transports);
		
		if (ok)
		{
			return javaOp;
		}
		else
		{
			return null;
		}
    }
    

	/**
	 * Appends Java parameters for one message to jParams. A null message counts as success. It
	 * returns false for an unsupported encoding, an unresolved RPC part type, or when no parameter
	 * list could be generated.
	 */
	private boolean setParams(WsdlOpMessage msg, String wsdlOpName, List jParams, boolean input, int style, LoadErrors errors)
			throws Exception
	{
		if (msg == null)
		{
			return true;
		}

		// only encodings 0, 1, 2, 4 and 5 are supported
		if (msg.encoding != 0
		  && msg.encoding != 1
		  && msg.encoding != 2
		  && msg.encoding != 5
		  && msg.encoding != 4)
		{
			// The warning names the message; nothing is added to jParams.
			LoadErrors.Entry entry = LoadErrors.__addWarning(errors);
			entry.setDesc(Resources.getString("knex_926777359", msg.name));
			return false;
		}

		// special case: if the message has no parts we'll add a "void" -> "void" parameter
		// when input is set; otherwise nothing is added.
		if (msg.parts.length == 0)
		{
			if (input)
			{
				JavaOpParam javaOpParam = new JavaOpParam();
				javaOpParam.name = "void";
	    		javaOpParam.type = "void";

	    		jParams.add(javaOpParam);
			}
			
			return true;
		}

		// for the case of doc lit (wrapped and unwrapped) we SHOULD have one
    	// part only.
    	
		GeneratedJavaParamList plist = null;
		
		// Only the first part's element is used here. If that element is not found in
		// visibleTypes, plist stays null and the method fails.
		if (style == PARAMSTYLE_DOC ||
			 style == PARAMSTYLE_XML) 
		{
			SchemaGlobalElement element = getSchemaElement(msg.parts[0].element);
			if (element != null)
			{
				plist = typeBuilder.generateDocLitParamList(element, wsdlOpName, input, WsdlOpAttachment.getContentNamesToContentType(msg.attachments));
			}
		}
		else if (style == PARAMSTYLE_RPC)
		{
			// The message name becomes the wrapper name, and each part contributes its resolved
			// type and its own name in part order.
			QName topName = crackName(msg.name);
			SchemaType[] partTypes = new SchemaType[msg.parts.length];
			QName[] partExtNames = new QName[msg.parts.length];
			for (int i = 0; i < msg.parts.length; i++)
			{
				partTypes[i] = getSchemaType(msg.parts[i].type);
				if (partTypes[i] == null)
				{
					// The first unresolved part type fails the message without adding a warning.
					return false;
				}
				partExtNames[i] = crackName(msg.parts[i].name);
			}

			plist = typeBuilder.generateRpcParamList(topName, partTypes, partExtNames, WsdlOpAttachment.getContentNamesToContentType(msg.attachments), input);
		}
		
		if (plist == null)
		{
			return false;
		}
		
		// Copies the generated names and types in order, one JavaOpParam each.
		int paramCount = plist.getParamCount();
		for (int i = 0; i < paramCount; i++)
		{
			JavaOpParam javaOpParam = new JavaOpParam();
			javaOpParam.name = plist.getParamName(i);
    		javaOpParam.type = plist.getParamType(i);
    		
    		jParams.add(javaOpParam);
		}
		
		return true;
	}


    /**
     * Splits at the last colon, so "urn:a:Foo" gives namespace "urn:a" and local name "Foo", while
     * a name without a colon gets the empty namespace.
     */
    private QName crackName(String qName)
    {
    	if (qName == null)
    	{
    		return null;
    	}

		int index = qName.lastIndexOf(':');
		String ns;
		String name;
		if (index >= 0)
		{
			ns = qName.substring(0, index);
			name = qName.substring(index + 1);
		}
		else
		{
			// it could be a schema embedded inside the WSDL doc
			ns = "";
		    name = qName;
		}
		return new QName(ns, name);
    }

	private SchemaGlobalElement getSchemaElement(String qName)
	{
		if (qName == null)
    	{
    		return null;
    	}
		// Both lookups go through visibleTypes, so they need parseWsdl to have run; a null name
		// returns null without a lookup.
		return visibleTypes.findElement(crackName(qName));
    }

	private SchemaType getSchemaType(String qName)
	{
		if (qName == null)
    	{
    		return null;
    	}

		return visibleTypes.findType(crackName(qName));
	}
}

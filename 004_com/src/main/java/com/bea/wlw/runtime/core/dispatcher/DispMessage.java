/*
 * Carries the dispatcher data for one message of an XML-mapped operation, either its parameter
 * message or its return message, and converts it between XML and Java argument arrays. The
 * constructor picks a direction from the callback flag and whether the declaring class is a
 * ServiceControl. It builds the DispTransform through the owning XmlDispMethod and loads the
 * included Java types, recording failures as load errors. Plans arrive later through initPlans,
 * keyed by protocol name; without them unmarshalXml returns null and marshalXml throws. An
 * optional DispMorph rewrites incoming XML as a stream and outgoing XML as a string.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.control.ServiceControl;
import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.metadata.MetadataUtil;
import com.bea.wlw.runtime.core.metadata.XmlMapAttributes;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.xmlmap.util.ClassUtils;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;
import com.bea.xml.marshal.MarshalPlan;
import com.bea.xml.marshal.RuntimePlanHolder;
import com.bea.xml.marshal.UnmarshalContext;
import com.bea.xml.marshal.UnmarshalPlan;
import com.bea.xml.pure.XMLWriter;
import com.bea.xml.pure.impl.XmlWriterImpl;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.soap.SOAPMessage;

/**
 * DispMessage represents the dispatcher information for a message
 * of an operation.
 */
public class DispMessage extends DispBase
{
    public static final String TRANSFORM_RAWXML = "rawxml";
    public static final String TRANSFORM_SOAP = "soap";
    public static final String TRANSFORM_QUERY = "query";
    
    /**
     * Constructor
     **/
    public DispMessage(LoadContext lc,
                       XmlDispMethod xdm,    // containing operation
                       DispArg[] dispArgs,   // parameters to the operation that either request or response uses
                       boolean isParamMsg,   // if true, this is the param message; otherwise, it is the return message
                       XmlMapAttributes xma, // transform to be used for the message
                       boolean userXform,    // true if the xform is user-defined
                       String[] ijt,         // included java types for xml transforms
                       DispMorph dm)         // morph to be aplied to inputs/ouputs
    {
        _dispMethod = xdm;
        _args = dispArgs;
        _userDefinedTransform = userXform;
        _dispMorph = dm;

        LoadErrors le = lc.getErrors();
        Class ejc = xdm.getDispClass().getTheClass();
        
        // Nested classes are resolved against their declaring class
        Class base = ejc;
        if ( base.getDeclaringClass() != null ) base = base.getDeclaringClass();
        // Only one level of nesting is undone, so for a nested class the annotations, resolved
        // type map and namespace list are read from its immediate declaring class.
        Map nsmap = MetadataUtil.getResolvedTypes( AnnotatedClassV2.ensureAnnotatedClass( lc, base.getName()) );
        List nsList = MetadataUtil.getNamespaces( AnnotatedClassV2.ensureAnnotatedClass( lc, base.getName()) );


        // determine direction of this message.  We already know whether this message
        // is a param or return message based on isParamMsg.  The direction also depends
        // on whether the method is a callback and whether the containing class is a
        // service control.
        int direction;
        // The direction is 0 or 1 and flips once for a callback and once more for a
        // ServiceControl: a parameter message of a plain non-callback method gets 0, the same
        // message on a ServiceControl gets 1, and on a ServiceControl callback it is 0 again.
        if ( ServiceControl.class.isAssignableFrom( base ) )
        {
            if ( xdm.isCallbackMethod() )
                direction = isParamMsg ?
                    0 : 1;
            else 
                direction = isParamMsg ?
                    1 : 0;
        }
        else
        {
            if ( xdm.isCallbackMethod() )
                direction = isParamMsg ?
                    1 : 0;
            else 
                direction = isParamMsg ?
                    0 : 1;
        }
        
        // Create Transform
        _transform = xdm.createDispTransform( lc, xma, nsList, nsmap, dispArgs,
                                              direction, true );

        // Resolve included Java types
        _includedJavaTypes = new ArrayList ();
        // A null ijt means there are no included types; each entry is parsed, mapped through nsmap
        // from its qualified name to a resolved name when one exists, and then loaded with the
        // context's class loader.
        for ( int i = 0; ijt != null && i < ijt.length; i++ )
        {
            String name = ijt[i];
            Class  type = null;

            if ( name != null )
            {
                Util.Type t = null;
                // A parse failure leaves t null, which falls through to the load-error branch
                // below instead of stopping the constructor.
                try { t = Util.parseTypeString( name ); } catch ( Util.TypeError te ) {}
                if ( t != null )
                {
                    try
                    {
                        String iname = (String)nsmap.get( t.getQualifiedName() );
                        if ( iname == null )
                            iname = t.getQualifiedName();

                        type = ClassUtils.loadClass( iname, lc.getClassLoader() );
                        // Wraps the loaded class once per array level by building an empty array
                        // and taking its class, so with arrayDepth 2 a class Foo becomes Foo[][].
                        for ( int j = 0; j < t.arrayDepth; j++ )
                            type = java.lang.reflect.Array.newInstance( type, 0 ).getClass();
                    }
                    catch ( java.lang.ClassNotFoundException e ) { type = null; }
                }
            }

            // Null names, unparsable strings and classes that cannot be loaded all end here as one
            // error entry carrying the original name; the loop then continues with the next entry.
            if ( type == null )
            {
                LoadErrors.Entry le_entry = LoadErrors.__addError( le );
                le_entry.setDesc( Resources.getString( "knex_387997917", name ) );
                le_entry.setPresc( Resources.getString( "knex_1111979996" ) );
            }
            else if ( !java.lang.Object.class.isAssignableFrom( type ) )
            {
                // Reached when Object is not assignable from the type, as for primitive classes;
                // the type is reported and not kept.
                LoadErrors.Entry le_entry = LoadErrors.__addError( le );
                le_entry.setDesc( Resources.getString( "knex_356166359", name ) );
                le_entry.setPresc( Resources.getString( "knex_353588097" ) );
            }
            else
            {
                // Duplicates are dropped, so the list holds each resolved class once, in
                // first-seen order.
                if ( !_includedJavaTypes.contains( type ) )
                    _includedJavaTypes.add( type );
            }
        }

        // Starts empty; addTransform fills it by type name and getTransform(String) reads from it.
        _transforms = new HashMap();
    }

    /**
     * Setters
     */
    public void setName( String name ) { _name = name; }
    public void setMimeName( String name ) { _mimeName = name; }
    public void setSoapStyle( int style ) { _soapStyle = style; }
    public void setSoapEncoding( int encoding ) { _soapEncoding = encoding; }
    public void setSchema( String schema ) { _schemaName = schema; }
    public void setTransformSource( String xform ) { _transformSource = xform; }
    public void addTransform( String name, Object xform ) { _transforms.put( name, xform ); }

    public Map getTransformMap() { return _transforms; }

    public List getIncludedJavaTypes() { return _includedJavaTypes; }

    /**
     * Returns everything before the last colon of the message name, so a:b:Op gives a:b; a null
     * name or one without a colon gives an empty string.
     */
    public String getNamespace()
    {
        if ( _name == null ) return "";
        int index = _name.lastIndexOf( ":" );
        if ( index < 0 ) return "";
        return (_name.substring( 0, index ));
    }
    
    public boolean hasPlans()
    {
        return _plans != null && _plans.size() > 0;
    }

    /**
     * Plans are looked up by the protocol's name, so a protocol with no entry, or any call made
     * before initPlans, yields null.
     */
    public RuntimePlanHolder getPlanHolder( Protocol protocol )
    {
        String pname = protocol.getName();
        if ( _plans == null )
            return null;
        RuntimePlanHolder rtph = (RuntimePlanHolder)_plans.get( pname );
        return rtph;
    }

    public UnmarshalContext createUnmarshalContext()
    {
        return (new UnmarshalContext());
    }

    
    // Skips events until an element starts; fails if the enclosing scope ends first
    static private boolean advanceToStart (weblogic.xml.stream.XMLInputStream xmlInput)
    throws weblogic.xml.stream.XMLStreamException
    {
        weblogic.xml.stream.XMLEvent ev;
        for ( ;; )
        {
            // Only peeks, so when an event of type 2 is found it is left unconsumed for the
            // caller; types 4, 128 and 512 end the search with an exception, and every other event
            // is skipped one at a time.
            ev = xmlInput.peek();
            switch ( ev.getType() )
            {
                case 2:
                    return true;

                case 4:
                case 128:
                case 512:
                    throw (new weblogic.xml.stream.XMLStreamException( "Could not find an element to "
                                                                       + "process" ));

                default:
                    xmlInput.skip();
                    break;
            }
        }
    }
    
    // Skips nested elements and other events until past the end of the current scope
    static private boolean advancePastEnd (weblogic.xml.stream.XMLInputStream xmlInput)
    throws weblogic.xml.stream.XMLStreamException
    {
        weblogic.xml.stream.XMLEvent ev;
        for ( ;; )
        {
            // Nested type-2 events are skipped as whole elements, and the first event of type 4,
            // 128 or 512 is consumed before returning, leaving the stream just after it.
            ev = xmlInput.peek();
            switch ( ev.getType() )
            {
                case 2:
                    xmlInput.skipElement();
                    break;

                case 4:
                case 128:
                case 512:
                    xmlInput.next();
                    return true;

                default:
                    xmlInput.skip();
                    break;
            }
        }
    }

    private static weblogic.xml.stream.XMLInputStream dumpStream( weblogic.xml.stream.XMLInputStream isin )
    throws Exception
    {
        com.bea.xml.XmlObject xobj = com.bea.xml.XmlObject.Factory.parse( isin );
        System.err.println( xobj.xmlText( new com.bea.xml.XmlOptions().setSavePrettyPrint() ) );
        return ( xobj.newXMLInputStream() );
    }

    public Object [] unmarshalXml( weblogic.xml.stream.XMLInputStream xmlInput,
                                   javax.xml.soap.SOAPMessage msg,
                                   Protocol protocol, boolean hasEnv )
    throws Exception
    {
        // With a morph, the caller's stream is replaced by the morphed substream of the next
        // element; when hasEnv is set, the stream first steps into the outer element, and after
        // morphing the rest of that outer scope is skipped.
        DispMorph morph = this.getDispMorph();
        if ( morph != null )
        {
            if ( hasEnv )
                { advanceToStart( xmlInput ); xmlInput.next(); }
            advanceToStart( xmlInput );

            weblogic.xml.stream.XMLInputStream morphedStream = 
                morph.morph( xmlInput.getSubStream() );
            if ( hasEnv )
                { advancePastEnd( xmlInput ); }
            // The morphed stream has no outer element to step over, so the unmarshal context is
            // told hasEnv is false.
            hasEnv = false;
            xmlInput = morphedStream;
        }
        
        RuntimePlanHolder holder = getPlanHolder( protocol );
        // A missing plan for this protocol gives null here rather than an exception, unlike
        // marshalXml.
        if ( holder == null ) return ( null );

        UnmarshalContext context = createUnmarshalContext();
        // The cast requires the owning class to be a JwsDispClass, whose type loader is handed to
        // the context along with the plans.
        com.bea.xml.SchemaTypeLoader loader =
            ((JwsDispClass)this.getDispMethod().getDispClass()).getTypeLoaderForPlans();
        boolean isSoap12 = Protocol.isSoap12(protocol);
        context.init( xmlInput, msg, holder, loader, hasEnv, isSoap12 );

        UnmarshalPlan plan = holder.getTopUPlan();
        // The top unmarshal plan returns the argument array directly; complete is reached only
        // when unmarshal does not throw.
        Object [] retResults = (Object [])plan.unmarshal( context );

        context.complete();
        return ( retResults );
    }

    public com.bea.xml.marshal.MarshalContext createMarshalContext()
    {
        return ( new com.bea.xml.marshal.MarshalContext() );
    }
    
    public String marshalXml( Object [] params, SOAPMessage msg,
                              Protocol protocol, java.util.Map nsmap ) throws Exception
    {
        RuntimePlanHolder holder = getPlanHolder( protocol );
        if ( holder == null )
            throw new RuntimeException( "Protocol '" + protocol.toString() +
                "' not available on this operation." );

        DispMorph morph = this.getDispMorph();
        // With a morph the namespace map is dropped, so no prefixes are suggested to the writer
        // and the morph works on output built without them.
        if ( morph != null )
            nsmap = null;

        StringWriter sw = new StringWriter();
        XMLWriter writer = null;
        com.bea.xml.marshal.MarshalContext context = createMarshalContext();
        writer = new XmlWriterImpl( sw );
        doNotRedeclarePrefixesInScope(writer, nsmap);
        boolean isSoap12 = (protocol == Protocol.HTTP_SOAP12 ||
                            protocol == Protocol.JMS_SOAP12);
        context.init( holder, writer, msg, isSoap12 );

        MarshalPlan mplan = holder.getTopMPlan();
        mplan.marshal( params, context );
        // When the first pass aborts, its output is discarded: the writer is reset onto a fresh
        // buffer, the prefix suggestions are applied to it again, and the same plan runs a second
        // pass with the same params.
        if (context.wasThisPassAborted()) {
            sw = new StringWriter();
            writer.reset(sw);
            doNotRedeclarePrefixesInScope(writer, nsmap);
            context.startSecondPass(writer);
            mplan.marshal( params, context );
        }
        context.complete();

        String ret = sw.toString();
        // The morph is applied to the finished string after complete, so it sees the whole
        // marshalled output.
        if ( morph != null )
            ret = morph.morph( ret );
        return ret;
    }
    /**
     * Suggests each namespace-to-prefix pair in the map, which is keyed by namespace, and then
     * tells the writer not to redeclare them; a null map leaves the writer untouched.
     */
    private void doNotRedeclarePrefixesInScope(XMLWriter writer,
                    java.util.Map prefixesInScope) {
        if ( prefixesInScope == null ) return;
        java.util.Iterator it = prefixesInScope.keySet().iterator();
        while (it.hasNext()) {
            String namespace = (String)it.next();
            String prefix = (String)prefixesInScope.get(namespace);
            writer.sugestNamespacePrefix( namespace, prefix );
        }
        writer.doNotRedeclarePreviouslySugestedNamespaces();
    }
    
    public XmlDispMethod getDispMethod()
    {
        return _dispMethod;
    }

    public String getName() { return _name; }
    public String getMimeName() { return _mimeName; }
    public int getSoapStyle() { return _soapStyle; }
    public int getSoapEncoding() { return _soapEncoding; }
    public DispArg[] getArgs() { return _args; }
    public DispTransform getTransform() { return _transform; }
    public boolean isUserDefined() { return _userDefinedTransform; }
    public Object getTransform(String type) { return _transforms.get( type ); }
    public String getSchemaName() { return _schemaName; }
    public String getTransformSource() { return _transformSource; }
    public DispMorph getDispMorph()
    {
        return ( _dispMorph );
    }
    public String getSamplePayload(){return _samplePayload;}
    public void setSamplePayload(String s){_samplePayload = s;}

    /**
     * Must be called before marshalXml or unmarshalXml; the map is stored as given and is read by
     * protocol name, with RuntimePlanHolder values.
     */
    public void initPlans (Map plans)
    {
        _plans = plans;
    }

    private XmlDispMethod _dispMethod;
    private String  _name;
    private String  _mimeName;
    private int     _soapStyle;
    private int     _soapEncoding;
    private DispArg []   _args;
    private DispTransform   _transform;
    private boolean _userDefinedTransform;
    private Map _transforms;
    private String  _transformSource;
    private String  _schemaName;
    private List _includedJavaTypes;
    private DispMorph _dispMorph;
    private Map _plans;
    private String _samplePayload;
}

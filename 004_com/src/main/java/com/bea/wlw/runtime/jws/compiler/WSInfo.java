/*
 * Collects the web-service description of one compiled type and turns it into WSDL text, control
 * source and generated annotations. startWsdl reads the type's xmlns, target-namespace, wsdl and
 * schema annotations. It then either loads an existing WSDL into a WsdlService or creates an empty
 * service for generated operations, and sets up the schema builders. processJavaOp is called for
 * each method: it pairs the JavaOp with a WsdlOp, refreshes the cached type loaders and
 * namespaces, and attaches marshalling plans from NewTypeVlatorImpl. The WsdlOp is either copied
 * from the loaded WSDL or generated by TypeXlatorImpl. The recorded operations are later read by
 * checkOperationsImplemented, getXmlMapForOp, buildWsdl, buildControl and the two add…Annotations
 * methods, which depend on the service, paths and builders that startWsdl sets.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.jws.Protocol;
import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.info.ILangAnnotation;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.compiler.WlwGenerator;
import com.bea.wlw.runtime.core.cook.WsdlOp;
import com.bea.wlw.runtime.core.cook.WsdlOpPart;
import com.bea.wlw.runtime.core.cook.WsdlOpPort;
import com.bea.wlw.runtime.core.cook.WsdlService;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Namespace;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.JwsFileLocation;
import com.bea.wlw.runtime.jws.compiler.wsdl.WsdlDefinitions;
import com.bea.wlw.runtime.jws.compiler.wsdl.WsdlTranslator;
import com.bea.wlw.util.Logger;
import com.bea.xbean.common.XmlErrorWatcher;
import com.bea.xbean.util.HexBin;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlError;
import com.bea.xml.marshal.CompiletimePlanHolder;
import com.bea.xml.marshal.PlanSaveContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

public class WSInfo
{

    /**
     * Starts as the default set in the constructor. startWsdl replaces it with the
     * target-namespace annotation value, and then with the first WSDL service's namespace when an
     * implemented WSDL loads.
     */
    private String targetNamespace;
    /**
     * Relative path of the entry being compiled, or "" when the entry has none; it is appended to
     * the HTTP and JMS port addresses and passed to makeJw.
     */
    private String relPath;
    /**
     * Absolute path of the entry being compiled, handed to makeJw when the control source is
     * built.
     */
    private URI absPath;

    // Used to convert from the short prefix that the user chooses
    // to the full namespace name.  We can use the namespace name as
    // a dictionary key in the java world.  Prefixes are only used in
    // the universe of xml.
    private Map prefixesForWsdl = new HashMap();
    /**
     * Reverse map from prefix to URI, filled only for prefixes the user declared in xmlns
     * annotations; it is what TypeXlatorImpl.fromJavaOp receives to resolve prefixes.
     */
    private Map namespacesForJws = new HashMap();
    /**
     * getUserDefinedPrefixesAsMap flattens this list into a prefix-to-URI map, so a later entry
     * with the same prefix overrides an earlier one there.
     */
    private List prefixuri = new ArrayList(); // List used to hold prefixes and namespaces in order. The first
                                              // one is always reserved for the xmap prefix added by compiler.
    private Map shortToLongNames = new HashMap();


    // This only gets created when we need to interface to an existing wsdl.
    //
    //    wsdl_op       - Top level element in wsdl
    //    wsdl_op_port  - Element specifying transport and encoding
    //    wsdl_op_part  - Element indicating signature
    //
    // Strictly speaking - all other values are redundant.  We keep the op
    // in order to have just a few lookups.
    private Map wsdlOpsFromFile;
    /**
     * Keys are the strings primaryElementForOp returns, so findWsdlOpForJavaOp converts a
     * schema-element value to its URI form before looking it up here.
     */
    private Map wsdlOpsByElement; // Same objects as above, only in a different dictionary,
                                  // keyed by the primary xml element.  This is needed
                                  // to find or interrogate WsdlOp from java signature.

    private Map javaOps = new LinkedHashMap();

    /**
     * Maps a schema-element signature string to the Boolean callback flag it was last registered
     * with; addXmlArgSignature reads and updates it to detect duplicates.
     */
    private Map xmlArgSignatures = new HashMap();

    // This is a top level object in which we stuff WsdlOp and all of its Children
    // WsdlInputMessage, WsdlOutputMessage, and WsdlFault, etc...
    //
    // These objects are used to stuff all the constructs we need to
    // build the jbcx, and ultimately the wsdl.
    //
    // the values are all of type WsdlOp.
    private Map genWsdlOps = new LinkedHashMap();

    // This is the object that contains schemas, ops, and
    // namespaces!   We will slap the javadoc into it.
    protected WsdlService service = null;

    /**
     * SchemaFile objects from the schema annotations, both inline blocks and imports; all of them
     * are written into the WSDL, and the non-inline ones with a target namespace also become
     * imports of schemaBuilder.
     */
    private List extraSchemaFiles = new ArrayList();


    /**
     * A non-null value means the type implements an existing WSDL; it holds the text
     * CompilerUtil.fileAttrToString produced for the wsdl file attribute, and buildControl uses it
     * in place of a generated WSDL.
     */
    protected String implementedWsdlSource;

    private CompatSchemaBuilder schemaBuilder; // Only created when no WSDL file is implemented.
    private CompatSchemaBuilder internalSchemaBuilder; // Internal messages
    /**
     * This field and the two below are filled by generateWsdlOp. Until that runs,
     * getTypeLoaderForPlans falls back to the builtin type system and getNamespacesOfInterest
     * returns null.
     */
    private SchemaTypeLoader cachedTypeLoaderForPlans;
    private SchemaTypeLoader cachedInternalTypeLoaderForPlans;
    private String[] cachedNamespacesOfInterest;


    /**
     * Base of the HTTP port address; buildWsdl appends relPath, while buildCbWsdl uses it
     * unchanged.
     */
    private static final String HTTP_SERVER = "http://localhost:7001/";
    private static final String JMS_SERVER = "jms://localhost:7001/";
    
    /**
     * Final segment of the JMS address. With relPath "a/B.jws" and no connection factory property,
     * the address ends in "jws.queue?URI=/a/B.jws".
     */
    private static final String JWS_QUEUE = "jws.queue?URI=/";
    
    private static final Logger _log = new InternalLogger(WSInfo.class.getName());

    /**
     * The first prefixuri slot is filled here so that a user declaration of the "xm" prefix can
     * replace it in place rather than adding a second entry.
     */
    public WSInfo()
    {
        // addClassAnnotations emits a target namespace annotation only when the value differs from
        // this default.
        targetNamespace = "http://www.openuri.org/";

        // Add the special xmap prefix info that is used by the compiler.
        prefixuri.add(new Namespace("xm", "http://www.bea.com/2002/04/xmlmap/"));
    }

    /**
     * Gets the targetNamespace for processing. This is either the initial
     * default (http://www.openuri.org/ ) or the value of an annotation in the
     * file.
     */
    private String getTargetNamespace()
    {
        return targetNamespace;
    }

    private void setTargetNamespace( String targetNamespace )
    {
        this.targetNamespace = targetNamespace;
    }

    private void setImplementedWsdlSource( String source )
    {
        implementedWsdlSource = source;
    }

    boolean implementsWsdl()
    {
        return implementedWsdlSource != null;
    }


    /**
     * Add a mapping between a namespace URI and a prefix.
     * A URI that is already mapped keeps its prefix; a prefix that is
     * already taken gets a numeric suffix so that prefixes stay unique.
     */
    private void addNamespace( String uri, String prefix )
    {
	// Passing false records the prefix only in prefixesForWsdl; it is neither bound for the jws
	// side nor added to prefixuri.
	addNamespace( uri, prefix, false);// uniquify the prefix
    }

    /*
     * Add a mapping between a namespace URI and a prefix.
     * A URI that is already mapped keeps its prefix; a prefix that is
     * already taken gets a numeric suffix so that prefixes stay unique.
     * User specified prefixes are also recorded for the jws side.
     */
    private void addNamespace( String uri, String prefix, boolean isUserSpecified )
    {
        // Store the reverse map - so that users can bind prefixes to URIs.
        if (isUserSpecified)
           namespacesForJws.put( prefix, uri );
        

        // The first prefix registered for a URI wins. A user prefix is still bound in
        // namespacesForJws above even when this early return skips the rest, but prefixuri is not
        // updated in that case.
        if ( prefixesForWsdl.containsKey( uri ) )
            return; // We already have the orginal here.

        // Appends a growing counter until the prefix is free. If "s" is taken, the loop tries
        // "s0", then "s1", and so on, and stores the first one that is unused.
        int extra = 0;
        String available = prefix;
        for ( ; prefixesForWsdl.containsValue( available ); available = prefix + extra++ )
            ;

        prefixesForWsdl.put( uri, available );
       
        if (isUserSpecified)
        {
            // Replacing slot 0 keeps a single "xm" entry at the head of prefixuri, overriding the
            // compiler default with the user's URI.
            if ("xm".equals(prefix))        //the xmap prefix which was already added as the first item of the prefixuri
                prefixuri.set(0, new Namespace( prefix, uri ) );
            else
                prefixuri.add(new Namespace( prefix, uri ) );
        }
    }

    /**
     * Called only for generated WSDLs, after the user's xmlns annotations, so a URI the user
     * already bound keeps the user's prefix.
     */
    private void addDefaultNamespaces()
    {
        // Because the schema namespace takes "s" here, the later request for "s" by the target
        // namespace normally ends up as "s0" through the suffix loop.
        addNamespace( "http://www.w3.org/2001/XMLSchema", "s" );

        addNamespace( "http://schemas.xmlsoap.org/wsdl/", "" );
        addNamespace( "http://schemas.xmlsoap.org/wsdl/http/", "http" );
        addNamespace( "http://schemas.xmlsoap.org/wsdl/mime/", "mime" );
        addNamespace( "http://schemas.xmlsoap.org/wsdl/soap/","soap" );
        addNamespace( "http://www.openuri.org/2002/04/wsdl/jms/","jms" );

        // conversation extensions for WSDL 1.1
        addNamespace( "http://www.openuri.org/2002/04/wsdl/conversation/", "cw" );
        addNamespace( "http://schemas.xmlsoap.org/soap/encoding/", "soapenc" );
        addNamespace( "http://www.openuri.org/2002/04/soap/conversation/", "conv" );
    }

    /**
     * Reads class-level annotations to set up the target namespace, prefixes, the implemented or
     * generated service, extra schemas and schema builders. forOldJws means each annotation is
     * looked up first in its old form and then in its current form.
     */
    public void startWsdl( IReferenceType type, IToken first, IToken last,  boolean forOldJws )
    {
        // relPath is forced to "" so that the string concatenations that build port addresses
        // never see null.
        relPath = Context.get().getEntry().getRelativePath();
        if (relPath == null)
            relPath = "";
        absPath = Context.get().getEntry().getPath();

        IAnnotationSet anns = type.getAnnotations();
        IAnnotation an;

        // Old-form xmlns annotations are read before the current form, so for a URI declared in
        // both, the old-form prefix is kept for the WSDL.
        Iterator xmlnss = anns.getAll( new String[]
                { TypeUtils.commonAnn( forOldJws, "xmlns" ) } );
        fillInPrefixes( xmlnss );

        if( forOldJws )
        {
            xmlnss = anns.getAll( new String[]
                    { TypeUtils.commonAnn( false, "xmlns" ) } );
            fillInPrefixes( xmlnss );
        }

        // The target namespace is the "namespace" attribute of the target-namespace annotation;
        // for old files the current form is only tried when the old form is absent.
        an = CompilerUtil.getAnnotation( anns, new String[]
                { TypeUtils.commonAnn( forOldJws, "target-namespace" ),
                        "namespace" } );
        if( forOldJws && an == null )
            an = CompilerUtil.getAnnotation( anns, new String[]
                    { TypeUtils.commonAnn( false, "target-namespace" ),
                            "namespace" } );

        String targetNamespace = null;
        if( an != null )
        {
            targetNamespace = (String) an.getValue();
            setTargetNamespace( targetNamespace );
        }

        // The wsdl annotation's "file" attribute decides which branch runs: any wsdl annotation
        // takes the implemented-WSDL branch, otherwise a service is generated.
        an = CompilerUtil.getAnnotation( anns, new String[]
                { TypeUtils.jcAnn( forOldJws, "wsdl" ),
                        "file" } );
        if( forOldJws )
        {
            if( an == null )
                an = CompilerUtil.getAnnotation( anns, new String[]
                        { TypeUtils.jcAnn( false, "wsdl" ),
                                "file" } );
        }
        if( an != null )
        {
            String ref = (String) an.getValue();

            Reader wsdlReader = null;
            // An empty file value leaves the reader null. Then no WSDL is loaded,
            // implementedWsdlSource stays unset, and because the else branch is skipped, no
            // generated service is created either, so service stays null.
            if( !"".equals( ref ) )
            {
                wsdlReader = CompilerUtil.getReaderForFileAttr( type, ref, null, null);
            }

            if( wsdlReader != null )
            {
                WsdlService[] services = null;
                // WSDL parse and resolve problems and schema translation problems are gathered
                // separately so they can be reported with different diagnostics.
                XmlErrorWatcher wsdlErrorList = new XmlErrorWatcher( new ArrayList() );
                XmlErrorWatcher schemaErrorList = new XmlErrorWatcher( new ArrayList() );
                try
                {
                    WsdlDefinitions wsdlDefinitions = new WsdlDefinitions();

                    wsdlDefinitions.addPrimaryWsdl( wsdlReader, new JwsFileLocation( type, null ), wsdlErrorList );

                    // Each stage runs only when the stages before it produced no errors; after any
                    // error, services stays null.
                    if ( !wsdlErrorList.hasError() )
			wsdlDefinitions.resolveAll( wsdlErrorList );

                    if ( !wsdlErrorList.hasError() )
                    {
                        services = WsdlTranslator.getWsdlServices( wsdlDefinitions,
                                                                   null,
                                                                   ClasspathContext.COMPILETIME,
                                                                   schemaErrorList,
                                                                   true).getWsdlServiceArray();
                    }
                }
                catch ( Exception e)
                {
                    // A thrown exception is reported as a diagnostic and logged with its stack
                    // trace, but processing continues so the errors collected so far are still
                    // reported below.
                    Object[] __args__ = new Object[] { e.getMessage() };
                    
                    if (Context.get() != null)
                            Context.get().addDiagnostic("knex_354333797", first, last, __args__);
                    
                    
                    StringWriter stackTrace = new StringWriter();
                    e.printStackTrace(new PrintWriter(stackTrace,true));
                     if (_log.isErrorEnabled()) {
                                    Object[] __args = new Object[3];
                                            __args[0] = e.getMessage() ;
                                            __args[1] = Context.get().getPath().getPath() ;
                                            __args[2] = stackTrace.toString() ;
                                    String __msg = Wiki.wikiToPlainText(MessageFormat.format("Error parsing the referenced WSDL: \"{0}\" in file \"{1}\"\n Stack trace:{2}.", __args));
                                    _log.error(__msg);
                     }
                }

                // Only entries with error or warning severity become diagnostics; entries of any
                // other severity are dropped.
                Iterator wsdlErrIt = wsdlErrorList.iterator();
                while ( wsdlErrIt.hasNext() )
                {
                    XmlError err = (XmlError)wsdlErrIt.next();
                    String message = err.getMessage();

                    if ( err.getSeverity() == XmlError.SEVERITY_ERROR )
                    {
                        Object[] __args__ = new Object[] { message };
                        if (Context.get() != null)
                                Context.get().addDiagnostic("knex_1692603402", first, last, __args__);
                    }
                    else if ( err.getSeverity() == XmlError.SEVERITY_WARNING )
                    {
                        Object[] __args__ = new Object[] { message };
                        if (Context.get() != null)
                                Context.get().addDiagnostic("knex_424585230", first, last, __args__);
                    }
                }

                Iterator schemaErrIt = schemaErrorList.iterator();
                while ( schemaErrIt.hasNext() )
                {
                    XmlError err = (XmlError)schemaErrIt.next();
                    String message = err.getMessage();

                    if ( err.getSeverity() == XmlError.SEVERITY_ERROR )
                    {
                        Object[] __args__ = new Object[] { message };
                        if (Context.get() != null)
                                Context.get().addDiagnostic("knex_1268477847", first, last, __args__);
                    }
                    else if ( err.getSeverity() == XmlError.SEVERITY_WARNING )
                    {
                        Object[] __args__ = new Object[] { message };
                        if (Context.get() != null)
                                Context.get().addDiagnostic("knex_660950143", first, last, __args__);
                    }
                }

                // This is set whenever a reader was obtained, even if parsing failed, so
                // implementsWsdl becomes true and no generated service is built for this type.
                setImplementedWsdlSource( CompilerUtil.fileAttrToString(type, ref) );

                if ( services != null && services.length > 0 )
                {
                    // The first service of the WSDL is used.
                    setWsdlService( services[0] );

                    // The WSDL's own namespace overrides any target-namespace annotation read
                    // above.
                    setTargetNamespace( services[0].targetNamespace );
                }
            }
        }
        else
        {
            // Generated-WSDL branch: default prefixes are added first, then the target namespace
            // gets a prefix.
            addDefaultNamespaces();

            // An empty target namespace gets no prefix mapping.
            if( !"".equals( getTargetNamespace() ) )
            {
                addNamespace( getTargetNamespace(), "s" );
            }

            an = CompilerUtil.getAnnotation( anns, new String[]{ TypeUtils.jcAnn( forOldJws, "__javaDoc__") } );
            
            // The service takes the type's ID as its name and the __javaDoc__ annotation, if any,
            // as documentation; its operations are filled in later by ensureWsdlService.
            setWsdlService( type.getName().getID(), getTargetNamespace(), (an != null) ? (String)an.getValue() : null );
        }

        // The internal builder is created in both branches, using the target namespace as settled
        // above.
        createInternalSchemaBuilder();
        Iterator it = anns.getAll( new String[]
                { TypeUtils.commonAnn( forOldJws, "schema" ) } );
        // Schema annotations are processed after the service is set up, so any namespace clash is
        // checked against the final target namespace.
        fillInSchemas( it, type, first, last );

        if( forOldJws )
        {
            it = anns.getAll( new String[]
                    { TypeUtils.commonAnn( false, "schema" ) } );
            fillInSchemas( it, type, first, last );
        }

        // Must run after the schema annotations are known to honour non-inline imports; only the
        // generated-WSDL branch above creates a service without an implemented WSDL.
        if ( service != null && !implementsWsdl() )
            createSchemaBuilder();
    }

    /**
     * Each xmlns annotation supplies its prefix and namespace as children; if a child id repeats,
     * the last value wins. Entries that lack either value or have an empty namespace are ignored.
     */
    private void fillInPrefixes( Iterator xmlnss )
    {
        while( xmlnss.hasNext() )
        {
            ILangAnnotation an = (ILangAnnotation) xmlnss.next();

            String prefix = null;
            String ns = null;

            for( ILangAnnotation child = an.getFirstChild(); child != null; child = child.getNextSibling() )
            {
                if( "prefix".equals( child.getID() ) )
                    prefix = (String) child.getValue();

                if( "namespace".equals( child.getID() ) )
                    ns = (String) child.getValue();
            }

            if( prefix != null && ns != null && ns.length() > 0 )
            {
                addNamespace( ns, prefix, true );
            }
        }
    }

    /**
     * Each schema annotation names a file and optionally an inline flag; inline files are embedded
     * as schema blocks, and the others are imported.
     */
    private void fillInSchemas( Iterator schemas, IReferenceType type, IToken first, IToken last )
    {
        while( schemas.hasNext() )
        {
            ILangAnnotation an = (ILangAnnotation) schemas.next();
            // Inline is the default when the annotation has no inline attribute.
            boolean inline = true;

            String ref = null;

            for( ILangAnnotation child = an.getFirstChild(); child != null; child = child.getNextSibling() )
            {
                if( "file".equals( child.getID() ) )
                    ref = (String) child.getValue();

                // Boolean(String) yields true only for "true" in any letter case, so a value such
                // as "yes" makes the schema an import.
                if( "inline".equals( child.getID() ) )
                    inline = new Boolean( (String) child.getValue() ).booleanValue();
            }

            if( ref != null && !"".equals( ref ) )
            {
                String file = CompilerUtil.fileAttrToString(type, ref);
                // Diagnostics point at the annotation's own tokens when they are available,
                // falling back to the whole range passed in.
                IToken f = TypeUtils.getAnnotationFirstToken( an, first );
                IToken l = TypeUtils.getAnnotationLastToken( an, last );

                // If the file attribute resolves to null, the schema is skipped without a
                // diagnostic.
                if( file != null && inline )
                {
                    addExtraSchemaBlock( file, ref, f, l );
                }
                else if( file != null && !inline )
                {
                    addExtraSchemaImport( file, ref, f, l );
                }
            }
        }
    }

    /**
     * Pairs one Java method with its WSDL operation, builds its marshalling plans, records it and
     * checks its schema-element use. The forServiceControl flag selects the diagnostic text and
     * the validation direction.
     */
    public void processJavaOp( JavaOp javaOp, boolean forServiceControl, IToken first, IToken last )
    {
        WsdlOp startingWsdlOp = null;

        if ( implementsWsdl() )
        {
            startingWsdlOp = findWsdlOpForJavaOp( javaOp );

            // When service is null, the implemented WSDL failed to load and its errors were
            // already reported, so no missing-operation diagnostic is added.
            if ( startingWsdlOp == null && service != null )
            {
                if ( forServiceControl )
                {
                    Object[] __args__ = new Object[] { };
                    if (Context.get() != null)
                            Context.get().addDiagnostic("knex_946048907", first, last, __args__);
                }
                else
                {
                    Object[] __args__ = new Object[] { };
                    if (Context.get() != null)
                            Context.get().addDiagnostic("knex_1600688244", first, last, __args__);
                }
            }
        }

        // add jws extended namespaces required for operation usage
        for ( int i = 0; i < javaOp.transports.length; i++ )
        {
            com.bea.jws.Protocol protocol = javaOp.transports[i];
            // Any SOAP 1.2 transport adds the soap12 namespace; repeated calls are harmless
            // because addNamespace keeps the first mapping.
            if ( protocol == com.bea.jws.Protocol.HTTP_SOAP12 ||
                 protocol == com.bea.jws.Protocol.JMS_SOAP12)
            {
                addNamespace( "http://schemas.xmlsoap.org/wsdl/soap12/","soap12" );
            }
        }

        WsdlOp wsdlOp = generateWsdlOp( javaOp, startingWsdlOp, first, last );
	
	// When the debug system property is set, the whole WSDL is written to standard output after
	// each operation.
	if (System.getProperty("weblogic.jws.wsdldebug") != null)
        {
            buildWsdl( new OutputStreamWriter((java.io.OutputStream)System.out));
        }

        // These flags tell the validator whether the user supplied XML maps for each direction.
        boolean hasParameterServiceMapOrCallbackReturnMap = (javaOp.inputMap != null);
        boolean hasReturnServiceMapOrCallbackParameterMap = (javaOp.outputMap != null);

        // Plans are built only for a WsdlOp without errors; otherwise inputPlans and outputPlans
        // keep whatever values they had before.
        if ( wsdlOp != null && !wsdlOp.containsError )
        {
            // An operation with a query in a given direction is validated against the internal
            // type loader for that direction, and against the public union loader otherwise.
            NewTypeVlatorImpl.Result result = NewTypeVlatorImpl.validate( forServiceControl, javaOp, wsdlOp,
                    getTypeLoaderForPlans( javaOp.inputQuery != null ),
                    getTypeLoaderForPlans( javaOp.outputQuery != null ),
                    getTargetNamespace(), getNamespacesOfInterest(),
                    hasParameterServiceMapOrCallbackReturnMap,
                    hasReturnServiceMapOrCallbackParameterMap, first, last );

            javaOp.inputPlans = result.inputPlanHolders;
            javaOp.outputPlans = result.outputPlanHolders;
        }

        // Recorded under its name after validation; a later op with the same name replaces it in
        // javaOps but keeps the original insertion position.
        addJavaOp( javaOp );

        validateSchemaElement( javaOp, forServiceControl, first, last );
    }

    /**
     * Checks the schema-element and query settings of one op and registers the incoming message's
     * element signature so that duplicates are reported.
     */
    private void validateSchemaElement( JavaOp op, boolean isServiceControl, IToken first, IToken last )
    {
        // a query needs a schema element for the same direction
        if( ( op.inputQuery != null && op.inputSchema == null ) || ( op.outputQuery != null && op.outputSchema == null ) )
        {
            Object[] __args__ = new Object[] { };
            if (Context.get() != null)
                    Context.get().addDiagnostic("knex_440334293", first, last, __args__);
        }

        // Prefixes resolve against the user-declared list, which includes the "xm" entry.
        Map prefixesMap = getUserDefinedPrefixesAsMap();
        SchemaTypeLoader stl = getTypeLoaderForPlans( false );

        // Schema elements with rpc style are reported and mark the op in error, but the checks
        // below still run.
        if ( (op.inputSchema != null || op.outputSchema != null) && "rpc".equals(op.soapStyle))
        {
            Object[] __args__ = new Object[] { };
            if (Context.get() != null)
                    Context.get().addDiagnostic("knex_2121628750", first, last, __args__);
        
            op.containsError = true;
        }

        String schemaElementValue = op.inputSchema;
        if ( schemaElementValue != null )
        {
            // An unparsable name or an element missing from the type loader ends the method, which
            // skips the output check and the duplicate check.
            QName qname = XmlTypes.parseQName(prefixesMap, schemaElementValue);
            if (qname == null){
                Object[] __args__ = new Object[] { schemaElementValue };
                if (Context.get() != null)
                        Context.get().addDiagnostic("knex_1259343376", first, last, __args__);
                return;
            }

            if (stl.findElement(qname) == null){
                // An empty namespace is shown as "no namespace" in the message rather than as an
                // empty string.
                Object[] __args__ = new Object[] { qname.getLocalPart(), "".equals(qname.getNamespaceURI()) ? "no namespace" : qname.getNamespaceURI() };
                if (Context.get() != null)
                        Context.get().addDiagnostic("knex_1731506130", first, last, __args__);
                return;
            }
        }

        schemaElementValue = op.outputSchema;
        if ( schemaElementValue != null )
        {
            QName qname = XmlTypes.parseQName(prefixesMap, schemaElementValue);
            if (qname == null){
                Object[] __args__ = new Object[] { schemaElementValue };
                if (Context.get() != null)
                        Context.get().addDiagnostic("knex_1259343376", first, last, __args__);
                return;
            }

            if (stl.findElement(qname) == null){
                Object[] __args__ = new Object[] { qname.getLocalPart(), "".equals(qname.getNamespaceURI()) ? "no namespace" : qname.getNamespaceURI() };
                if (Context.get() != null)
                        Context.get().addDiagnostic("knex_1731506130", first, last, __args__);
                return;
            }
        }

        // Only the message that arrives at this side is checked for duplicates: the output of a
        // callback on a service control, or the input of a non-callback jws method; other
        // combinations check nothing.
        schemaElementValue = null;
        if ( isServiceControl && op.callback )
            schemaElementValue = op.outputSchema;
        else if ( !isServiceControl && !op.callback )
            schemaElementValue = op.inputSchema;

        // The signature uses the URI form of the element name, so two prefixes bound to the same
        // namespace still count as duplicates.
        if ( schemaElementValue != null
                && ! addXmlArgSignature( "schema-element: " + XmlTypes.changePrefixToURI(prefixesMap, schemaElementValue), op.callback ) )
        {
            Object[] __args__ = new Object[] { schemaElementValue };
            if (Context.get() != null)
                    Context.get().addDiagnostic("knex_1734998890", first, last, __args__);
        }
    }

    /**
     * Returns false only when the same signature is already stored with the same callback flag;
     * otherwise it stores the flag and returns true. For example, adding X with false, then X with
     * false again, returns true and then false; adding X with true afterwards returns true and
     * flips the stored flag.
     */
    boolean addXmlArgSignature( String sig, boolean callback )
    {
	if (xmlArgSignatures.containsKey(sig) && ((Boolean)xmlArgSignatures.get(sig)).booleanValue() == callback)
	{
	    return false;
	}
	else
	{
	    xmlArgSignatures.put(sig, new Boolean(callback));
	    return true;
	}
    }


    /**
     * Builds the public schema builder from the compile-time type loader. Non-inline extra schemas
     * that declare a target namespace are passed as imports, and imports stays null when there are
     * none.
     */
    private void createSchemaBuilder()
    {
        List imports = null;
        for( Iterator it = extraSchemaFiles.iterator(); it.hasNext(); )
        {
            SchemaFile schema = (SchemaFile) it.next();
            if( !schema.isInline() && schema.getTargetNamespace() != null )
            {
                if( imports == null )
                    imports = new ArrayList();
                imports.add( schema.getTargetNamespace() );
            }
        }
        //
        // Must always be non-null, even if no defaults.
        this.schemaBuilder = new CompatSchemaBuilder( ClasspathContext.COMPILETIME.getContextTypeLoader( null ),
                targetNamespace, imports );
    }


    /**
     * Unlike the public builder, this one never receives imports from the extra schemas.
     */
    private void createInternalSchemaBuilder()
    {
        List imports = null;
        //
        // Must always be non-null, even if no defaults.
        this.internalSchemaBuilder = new CompatSchemaBuilder( ClasspathContext.COMPILETIME.getContextTypeLoader( null ),
                targetNamespace, imports );
    }


    /**
     * Adopts a service read from an implemented WSDL and indexes its operations by name and by
     * element.
     */
    private void setWsdlService( WsdlService wsdlService )
    {
        service = wsdlService;

        setWsdlOpsFromFile( wsdlService.operations );
    }

    /**
     * An inline schema block is parsed and kept. A constructor failure adds nothing and reports
     * the exception class and message; a namespace clash is reported after the file has already
     * been added.
     */
    private void addExtraSchemaBlock( String schema, String name, IToken first, IToken last )
    {
        try
        {
            SchemaFile sFile = new SchemaFile( schema );
            extraSchemaFiles.add( sFile );
	    validateExtraSchemaTargetNamespace(sFile.getTargetNamespace(),first,last);
        }
        catch ( Exception e )
        {
            Object[] __args__ = new Object[] { name, e.getClass().getName(), e.getMessage() };
            if (Context.get() != null)
                    Context.get().addDiagnostic("knex_1279342145", first, last, __args__);
        }
    }

    /**
     * Same as addExtraSchemaBlock but builds the SchemaFile with false, which createSchemaBuilder
     * treats as an import through isInline.
     */
    private void addExtraSchemaImport( String schema, String name, IToken first, IToken last )
    {
        try
        {
            SchemaFile sFile = new SchemaFile( schema, false );
            extraSchemaFiles.add( sFile );
	    validateExtraSchemaTargetNamespace(sFile.getTargetNamespace(),first,last);
        }
        catch ( Exception e )
        {
            Object[] __args__ = new Object[] { name, e.getClass().getName(), e.getMessage() };
            if (Context.get() != null)
                    Context.get().addDiagnostic("knex_1953755580", first, last, __args__);
        }
    }

    /**
     * An extra schema may not use the service's own target namespace; a null namespace never
     * matches.
     */
    private void validateExtraSchemaTargetNamespace(String ns, IToken first, IToken last)
    {
	if (getTargetNamespace().equals(ns) )
	{
	    Object[] __args__ = new Object[] { getTargetNamespace() };

            if (Context.get() != null)
                    Context.get().addDiagnostic("knex_1327505266", first, last, __args__);
	}
    }

    /**
     * Creates the service for a generated WSDL; operations stay unset until ensureWsdlService
     * copies them from genWsdlOps.
     */
    private void setWsdlService( String name, String targetNamespace, String documentation )
    {
        service = new WsdlService();
        service.name = name;
        service.targetNamespace = targetNamespace;
        service.documentation = documentation;
	
    }

    /**
     * Both maps are rebuilt from scratch. An operation with a duplicate name replaces the earlier
     * one, and operations without a primary input element are left out of the element index.
     */
    private void setWsdlOpsFromFile( WsdlOp[] ops )
    {
        wsdlOpsFromFile = new LinkedHashMap();
        wsdlOpsByElement = new LinkedHashMap();

        for ( int i = 0; i < ops.length; i++ )
        {
            wsdlOpsFromFile.put( ops[i].name,ops[i] );

            String primaryElement = primaryElementForOp( ops[i], true, false );

            if ( primaryElement != null )
                wsdlOpsByElement.put( primaryElement, ops[i] );
        }
    }

    // Looks up the WsdlOp by name, then by the input schema element.
    private WsdlOp findWsdlOpForJavaOp( JavaOp javaOp )
    {
        // Generated ops are checked before file ops, so after generateWsdlOp has stored a copy
        // under the Java name, later lookups return that copy with its internal messages rather
        // than the file original.
        if( javaOp == null )
            return null;

        WsdlOp result = null;

        if ( genWsdlOps != null )
            result = (WsdlOp)genWsdlOps.get( javaOp.name );

        if ( result != null )
            return result;

        if ( wsdlOpsFromFile != null )
            result = (WsdlOp)wsdlOpsFromFile.get( javaOp.name );

        if ( result != null )
            return result;

        // This solves the case of schemaElement where names do not match in and out.
        if ( javaOp.inputSchema != null && wsdlOpsByElement != null )
        {
            result = (WsdlOp)wsdlOpsByElement.get( XmlTypes.changePrefixToURI( getUserDefinedPrefixesAsMap(), javaOp.inputSchema ) );
        }

        return result;
    }

    /**
     * Only the first part of the chosen message counts; null is returned when the message is
     * missing or has no parts.
     */
    private String firstElement( WsdlOpPort port, boolean input, boolean internal )
    {
        if ( internal )
        {
            if ( input && port.internalInput != null && port.internalInput.parts.length > 0 )
                return port.internalInput.parts[0].element;

            if ( !input && port.internalOutput != null && port.internalOutput.parts.length > 0 )
                return port.internalOutput.parts[0].element;
        }
        else
        {
            if ( input && port.input != null && port.input.parts.length > 0 )
                return port.input.parts[0].element;

            if ( !input && port.output != null && port.output.parts.length > 0 )
                return port.output.parts[0].element;
        }

        return null;
    }

    // Grab element of first message part,  we do not support other schemes.
    private String primaryElementForOp( WsdlOp op, boolean input, boolean internal )
    {
        String result = null;

        // The first SOAP port with soapStyle 0 returns at once; SOAP ports with any other style
        // are skipped, and for HTTP_XML ports the last one seen wins. With ports HTTP_XML then
        // SOAP style 0, the SOAP port's element is returned.
        for ( int i = 0; i < op.ports.length; i++ )
        {
            WsdlOpPort port = op.ports[i];

            if ( Protocol.isSoap( port.transport ) )
            {
                if ( port.soapStyle == 0 )
                {
                    return firstElement( port, input, internal );
                }
            }
            else if ( port.transport == Protocol.HTTP_XML )
            {
                result = firstElement( port, input, internal );
            }
        }

        return result;
    }

    /**
     * Produces the WsdlOp for one method and refreshes the type loader and namespace caches that
     * plan building reads. The result is stored under the Java name only when one was produced.
     */
    private WsdlOp generateWsdlOp( JavaOp javaOp, WsdlOp startingWsdlOp, IToken first, IToken last )
    {
        WsdlOp result = null;

        try
        {
            // When implementing a WSDL, the file op is copied so that adding internal messages
            // leaves the indexed original unchanged.
            if ( implementsWsdl() && startingWsdlOp != null )
                result = startingWsdlOp.copy();
            else
                result = TypeXlatorImpl.fromJavaOp( javaOp, namespacesForJws, targetNamespace , schemaBuilder, first, last );

            // The union is rebuilt on every call, so it reflects the types schemaBuilder has
            // accumulated from all ops processed so far; with neither loader present, the union is
            // built from an empty array.
            List typeLoaders = new ArrayList();
            if ( schemaBuilder != null )
                typeLoaders.add( schemaBuilder.getTypeLoader() );
            if ( service != null && service.wsdlTypeLoader != null )
                typeLoaders.add( service.wsdlTypeLoader );

            cachedTypeLoaderForPlans = XmlBeans.typeLoaderUnion( (SchemaTypeLoader[])typeLoaders.toArray(new SchemaTypeLoader[0]) );

            // Internal messages are added in both branches, using the internal builder.
            TypeXlatorImpl.addInternalMessages( result, javaOp, targetNamespace , internalSchemaBuilder, first, last );

            if( internalSchemaBuilder != null )
                cachedInternalTypeLoaderForPlans = internalSchemaBuilder.getTypeLoader();

            // Collect the namespaces handed to plan building.
            Set namespacesOfInterest = new LinkedHashSet();
	    if ( service != null && service.namespacesOfInterest != null )
            {
		namespacesOfInterest.addAll( Arrays.asList(service.namespacesOfInterest));
	    }
            if ( schemaBuilder != null )
                namespacesOfInterest.addAll( Arrays.asList(schemaBuilder.getNamespacesOfInterest()) );
		
	    if ( internalSchemaBuilder != null )
                namespacesOfInterest.addAll( Arrays.asList(internalSchemaBuilder.getNamespacesOfInterest()) );

            namespacesOfInterest.add( targetNamespace );

            cachedNamespacesOfInterest = (String[])namespacesOfInterest.toArray( new String[namespacesOfInterest.size()] );
        }
        catch( RuntimeException e )
        {
            Object[] __args__ = new Object[] { e.getMessage() };
            if (Context.get() != null)
                    Context.get().addDiagnostic("knex_882195001", first, last, __args__);
            
            throw e;
        }

        if ( result != null )
            genWsdlOps.put( javaOp.name,result );

        return result;
    }

    private void addJavaOp( JavaOp op )
    {
        javaOps.put( op.name, op );
    }

    private JavaOp getJavaOp( String name )
    {
        return (JavaOp)javaOps.get( name );
    }

    protected Map getJavaOps()
    {
        return javaOps;
    }

    /**
     * Passing true selects the internal loader; either choice falls back to the builtin type
     * system until generateWsdlOp has cached a loader.
     */
    SchemaTypeLoader getTypeLoaderForPlans( boolean internal )
    {
        SchemaTypeLoader result = internal ? cachedInternalTypeLoaderForPlans : cachedTypeLoaderForPlans;
        if ( result == null )
            return XmlBeans.getBuiltinTypeSystem();
        else
            return result;
    }

    String[] getNamespacesOfInterest()
    {
        return cachedNamespacesOfInterest;
    }

    /**
     * Returns the field itself, so entries callers put into it appear in the typenames annotation
     * built by addClassAnnotations.
     */
    Map getTypeNameMapping()
    {
        return shortToLongNames;
    }

    List getUserDefinedPrefixes()
    {
        return prefixuri;
    }
    

    /**
     * Builds a new map on each call; for a repeated prefix the later entry in prefixuri wins.
     */
    Map getUserDefinedPrefixesAsMap()
   {
        Map prefixesMap = new HashMap();
        Iterator i = prefixuri.iterator();
        
        while ( i.hasNext() )
        {
            Namespace ns = (Namespace)i.next();
            prefixesMap.put(ns.prefix, ns.namespace );
        }
        
        return prefixesMap;
    }

    /**
     * Produces the XMapBuilder text for one direction of a named op. It returns null when either
     * op is unknown, when there is no SOAP port, when the marshalling message does not have
     * exactly one part, or when validation throws.
     */
    String getXmlMapForOp( String name, boolean input, boolean ctrl )
    {
        JavaOp javaOp = getJavaOp( name );
        WsdlOp wsdlOp = findWsdlOpForJavaOp( javaOp );

        if ( javaOp == null || wsdlOp == null )
            return null;

        ByteArrayOutputStream xmapStream = new ByteArrayOutputStream();
        com.bea.wlw.runtime.jws.wsdl.XMapBuilder xmapBuilder = new com.bea.wlw.runtime.jws.wsdl.XMapBuilder( xmapStream );

        WsdlOpPort wsdlPort;
        WsdlOpPart wsdlPart;

        HashMap nameBagIn;


        if ( input )
        {
            nameBagIn = new HashMap();

            // Parameters are keyed by name, so with duplicate names the last parameter wins.
            for ( int i = 0; i < javaOp.inputParams.length; i++ )
                nameBagIn.put( javaOp.inputParams[i].name, javaOp.inputParams[i] );

            wsdlPort = null;
            // Only the first SOAP port is used, whatever other ports the op has.
            for ( int i = 0; i < wsdlOp.ports.length; i++ )
            {
                if ( Protocol.isSoap( wsdlOp.ports[i].transport ) )
                {
                    wsdlPort = wsdlOp.ports[i];
                    break;
                }
            }

            if ( wsdlPort == null )
                return null;

            wsdlPart = null;
            if ( wsdlPort.getInputForMarshalling() != null && wsdlPort.getInputForMarshalling().parts.length == 1 )
                wsdlPart = wsdlPort.getInputForMarshalling().parts[0];
            else
                return null;

            try
            {
                HashMap baseTypesInB = new HashMap();
                // checkInheritance fills a map keyed by IType; it is re-keyed by signature string
                // with null values before being passed to validateMethodDocLiteral.
                TypeVlatorImpl.checkInheritance( javaOp.inputParams, javaOp.inputTypes, baseTypesInB, new HashMap() );

                HashMap baseTypesIn = new HashMap();
                for (Iterator it = baseTypesInB.keySet().iterator(); it.hasNext();)
                    baseTypesIn.put(((IType) it.next()).getSignature(), null);

                TypeVlatorImpl.validateMethodDocLiteral( wsdlPart, getTypeLoaderForPlans( false ), xmapBuilder, nameBagIn, javaOp.inputParams, ctrl, baseTypesIn, name, null, null );
            }
            catch ( RuntimeException e)
            {
                if (_log.isErrorEnabled()) {
                        Object[] __args = new Object[2];
                                __args[0] = e.getClass().getName() ;
                                __args[1] = e.getMessage() ;
                        String __msg = Wiki.wikiToPlainText(MessageFormat.format("Exception \"{0}\": {1} throwable e", __args));
                        _log.error(__msg);
                }
                
                return null;
            }

            // ByteArrayOutputStream.toString decodes with the platform default charset.
            return xmapStream.toString();
        }

        nameBagIn = new HashMap();

        for ( int i = 0; i < javaOp.outputParams.length; i++ )
            nameBagIn.put( javaOp.outputParams[i].name, javaOp.outputParams[i] );

        wsdlPort = null;
        for ( int i = 0; i < wsdlOp.ports.length; i++ )
        {
            if ( Protocol.isSoap( wsdlOp.ports[i].transport ) )
            {
                wsdlPort = wsdlOp.ports[i];
                break;
            }
        }

        if ( wsdlPort == null )
            return null;

        wsdlPart = null;
        if ( wsdlPort.getOutputForMarshalling() != null && wsdlPort.getOutputForMarshalling().parts.length == 1 )
            wsdlPart = wsdlPort.getOutputForMarshalling().parts[0];
        else
            return null;

        try
        {
            HashMap baseTypesOut = new HashMap();
            // For output, the base types are simply the declared output types' signatures, and
            // unlike the input case, a failure returns null without logging.
            for ( int i= 0; javaOp.outputTypes != null && i < javaOp.outputTypes.length; i++ )
                baseTypesOut.put( javaOp.outputTypes[i].getSignature(), null );

            TypeVlatorImpl.validateMethodDocLiteral( wsdlPart, getTypeLoaderForPlans( false ), xmapBuilder, nameBagIn, javaOp.outputParams, ctrl, baseTypesOut, name, null, null );
        }
        catch ( RuntimeException e)
        {
            return null;
        }

        return xmapStream.toString();
    }

    /**
     * Looks up the op through the same name-then-element path and returns the first element of its
     * internal message for the requested direction.
     */
    String getElementNameForOp( String name, boolean input )
    {
        WsdlOp op = findWsdlOpForJavaOp( getJavaOp( name ) );
        if ( op == null )
            return null;
        return primaryElementForOp( op, input, true );
    }

    /**
     * For a type that implements a WSDL that loaded, reports each operation in the file that has
     * no Java method with the same name; nested types are skipped.
     */
    void checkOperationsImplemented( IReferenceType type,  IToken first, IToken last )
    {
	//
	// No need for this check if this is not the outer type 
	//
	if (type.getOuterType() != null) return;
	
        if ( implementsWsdl() && wsdlOpsFromFile != null )
        {
            for ( Iterator it = wsdlOpsFromFile.values().iterator(); it.hasNext(); )
            {
                WsdlOp wsdlOp = (WsdlOp)it.next();
                String name = wsdlOp.name;

                if ( getJavaOp( name ) == null )
                {
                    Object[] __args__ = new Object[] { name };
                    if (Context.get() != null)
                            Context.get().addDiagnostic("knex_1075617700", first, last, __args__);
                }
            }
        }
    }

    /**
     * Loaded on first use by buildJbcx through classForName and reused after that.
     */
    static Class serviceControlClass;

    void buildJbcx(Writer out, boolean avoidXmlBeans)
    {
        buildControl((serviceControlClass == null) ? (serviceControlClass = classForName("com.bea.control.ServiceControl")) : serviceControlClass, out, avoidXmlBeans);
    }

    protected void buildControl(Class ctrlClass, Writer out, boolean avoidXmlBeans)
    {
       buildControl(ctrlClass, out, avoidXmlBeans,true );
     
    }

    protected void buildControl(Class ctrlClass, Writer out, boolean avoidXmlBeans,boolean includeServiceDefinitionInWSDL)
    {
        String wsdlSource;
        StringWriter sw = new StringWriter();
        wsdlSource = implementedWsdlSource;
        if ( wsdlSource == null )
        {
            // Without an implemented WSDL or a service, nothing is written.
            if ( service == null )
                return;

            ensureWsdlService();
            buildWsdl( sw, includeServiceDefinitionInWSDL  );
            wsdlSource = sw.toString();

        }

        ByteArrayOutputStream baos = null;
        try
        {
            // The WSDL text is given to the loader as UTF-8, and the generated bytes are decoded
            // as UTF-8 below.
            LoadErrors.Source wsdlSrc = new LoadErrors.Source( new StringReader( wsdlSource ), "UTF-8", true );
            LoadErrors errors = new LoadErrors();
            baos = new ByteArrayOutputStream();
          
            com.bea.wlw.runtime.core.dispatcher.TypeUtils.makeJw( ctrlClass, null, relPath, "", "", null, null, wsdlSrc,absPath,baos, errors, false, ClasspathContext.FEATURETIME ,avoidXmlBeans );
            

            int count = errors.numEntries();
            if ( count > 0 )
            {
                out.write( "/*\n" );
                for ( int i=0; i<count; i++ )
                {
                    LoadErrors.Entry e = errors.getEntry(i);
                    out.write( " * "+(e.isWarning() ? "WARNING: ":"ERROR: ")+e.getDescription()+"\n" );
                }
                out.write( "*/\n" );
            }

            out.write( baos.toString( "UTF-8" ) );
        }
        catch ( Exception e )
        {
            StringWriter stackTrace = new StringWriter();
            e.printStackTrace(new PrintWriter(stackTrace));
            String filename = "unknown";
            // If the context or its path cannot be read, the file name in the log stays "unknown".
            try
            {
                filename = Context.get().getPath().getPath();
            }
            catch( Exception npe ){}

            if (_log.isErrorEnabled()) {
                        Object[] __args = new Object[2];
                                __args[0] = filename ;
                                __args[1] = stackTrace.toString() ;
                        String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unexpected exception generating JBCX for file \"{0}\". Stack\n {1}", __args));
                        _log.error(__msg);
            }
            
        }
        finally
        {
            try
            {
                if (baos != null)
                    baos.close();
            }
            catch ( Exception e )
            {
                StringWriter stackTrace = new StringWriter();
                e.printStackTrace(new PrintWriter(stackTrace));
                if (_log.isErrorEnabled()) { Object __args[] = new Object[1]; __args[0] = stackTrace.toString(); String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unexpected exception closing ByteArrayOutputStream Stack\n {0}",__args)); _log.error(__msg); }
            }
        }
    }

    protected void buildWsdl( Writer out )
    {
        buildWsdl( out, true );
    }

    /**
     * Writes the service as WSDL to out, with port addresses derived from relPath; exceptions are
     * logged and not rethrown.
     */
    protected void buildWsdl( Writer out, boolean includeServiceDefinitionInWSDL)
    {
        if ( service == null )
            return;

        ensureWsdlService();

        try
        {
            String httpAddress =   	HTTP_SERVER + relPath;

            // A configured connection factory is inserted with a trailing slash. With factory "cf"
            // and relPath "x.jws", the JMS address ends in "cf/jws.queue?URI=/x.jws".
            String connFactory = Config.getProperty("weblogic.jws.InternalJMSConnFactory");
            String jmsAddress = JMS_SERVER + ( (connFactory == null)? "" : connFactory+"/" ) + JWS_QUEUE + relPath;

            // The debug system property makes the same WSDL go to standard output before it is
            // written to out.
            if (System.getProperty("weblogic.jws.wsdldebug") != null)
                    WsdlGenerator.printWsdl( service, extraSchemaFiles,
                         httpAddress, jmsAddress, prefixesForWsdl, targetNamespace, new OutputStreamWriter((java.io.OutputStream)System.out), includeServiceDefinitionInWSDL );
            WsdlGenerator.printWsdl( service, extraSchemaFiles,
                                     httpAddress, jmsAddress, prefixesForWsdl, targetNamespace, out, includeServiceDefinitionInWSDL );
        }
        catch ( Exception e )
        {
            StringWriter stackTrace = new StringWriter();
            e.printStackTrace( new PrintWriter( stackTrace ) );
            ILangContext context = com.bea.language.Context.get();
            
            if (_log.isErrorEnabled()) {
                        Object[] __args = new Object[2];
                                __args[0] = context == null ? "unknown" : context.getPath().getPath() ;
                                __args[1] = stackTrace.toString() ;
                        String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unexpected exception generating WSDL for file \"{0}\". Stack\n {1}", __args));
                        _log.error(__msg);
            }
            
        }
    }

    /**
     * Writes a separate WSDL holding only the callback operations, under the service name plus
     * "Callback". It returns true only when at least one callback exists and printing succeeded.
     */
    private boolean buildCbWsdl( Writer out )
    {
        if ( service == null )
            return false;

        ensureWsdlService();

        WsdlService cbService = new WsdlService();
        cbService.name = service.name + "Callback";
        cbService.location = service.location;
        cbService.wsdlTypeBag = service.wsdlTypeBag;
        ArrayList cbOperations = new ArrayList();

        for ( int i = 0; i < service.operations.length; i++ )
        {
            if ( service.operations[i].callback )
            {
                WsdlOp op = service.operations[i];

                // A shallow copy with callback cleared: the ports array is shared with the
                // original op rather than duplicated.
                WsdlOp cbOp = new WsdlOp();

                cbOp.name = op.name;
                cbOp.documentation = op.documentation;
                cbOp.phase = op.phase;
                cbOp.soapAction = op.soapAction;

                cbOp.callback = false;
                cbOp.ports = op.ports;

                cbOperations.add( cbOp );
            }
        }

        if ( cbOperations.size() > 0 )
        {
            cbService.operations = (WsdlOp[])cbOperations.toArray( new WsdlOp[cbOperations.size()] );

            try
            {
                // Uses the bare base addresses without relPath, and the printWsdl overload without
                // the service-definition flag.
                WsdlGenerator.printWsdl( cbService, extraSchemaFiles,
                                         HTTP_SERVER,
                                         JMS_SERVER, prefixesForWsdl, targetNamespace, out );
            }
            catch ( Exception e )
            {
                StringWriter stackTrace = new StringWriter();
                e.printStackTrace( new PrintWriter( stackTrace ) );
                ILangContext context = com.bea.language.Context.get();
                 if (_log.isErrorEnabled()) {
                        Object[] __args = new Object[2];
                                __args[0] = context == null ? "unknown" : context.getPath().getPath() ;
                                __args[1] = stackTrace.toString() ;
                        String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unexpected exception generating callback WSDL for file \"{0}\". Stack\n {1}", __args));
                        _log.error(__msg);
                 }
                
                return false;
            }
        }
        else
            return false;

        return true;
    }

    /**
     * For a generated service, refreshes the type bag and the operation array from genWsdlOps in
     * insertion order. It runs before every WSDL write, so ops added after an earlier write are
     * included.
     */
    protected void ensureWsdlService()
    {
        assert service != null : "Should not get here if the service is null";
        // For generated types, add the wsdl and operations.

        if ( !implementsWsdl() )
        {
            service.wsdlTypeBag = schemaBuilder; // Use the compat builder as the type bag for gen java.
            service.operations = (WsdlOp[])genWsdlOps.values().toArray(new WsdlOp[genWsdlOps.size()]);
        }
    }

    String getImplementedWsdlSource()
    {
        return implementedWsdlSource;
    }


    /**
     * Only the first child's value counts, and it is returned only when it starts with "#". For
     * example, "#ref" is returned, while "a.wsdl" gives null.
     */
    static String getWsdlRef( ILangAnnotation annotation )
    {
        String wsdlRef = null;
        ILangAnnotation firstChild = annotation.getFirstChild();
        if ( firstChild != null )
        {
            String wsdlVal = (String)firstChild.getValue();
            if ( wsdlVal != null && wsdlVal.startsWith( "#" ) )
                wsdlRef = wsdlVal;
        }
        return wsdlRef;
    }

    /**
     * Adds the class-level generated annotations: target namespace, type-name pairs, the generated
     * or implemented WSDL, and the internal schema.
     */
    void addClassAnnotations( List children, String wsdlRef )
    {
        StringBuffer shortNames = new StringBuffer();
        StringBuffer longNames = new StringBuffer();

        // Both buffers walk the same entry set, so the nth short name lines up with the nth
        // resolved name. With A→p.A and B→q.B, the results are "A B" and "p.A q.B" in one shared
        // order.
        for (Iterator it = shortToLongNames.entrySet().iterator(); it.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)it.next();
            shortNames.append( (String)entry.getKey() );
            shortNames.append( ' ' );
            longNames.append( (String)entry.getValue() );
            longNames.append( ' ' );
        }

        // Removes the trailing space left after the last name; an empty map leaves both strings
        // empty.
        if( shortNames.length() > 0 )
            shortNames.deleteCharAt( shortNames.length() - 1 );
        if( longNames.length() > 0 )
            longNames.deleteCharAt( longNames.length() - 1 );

        if ( !"http://www.openuri.org/".equals( targetNamespace ) )
            WlwGenerator.addAnnotation( "core_target_namespace", "core_target_namespace_uri", targetNamespace.toString(), children );

        List attrs = new ArrayList( 2 );
        attrs.add( WlwGenerator.createAttr( "core_typenames_short", shortNames.toString() ) );
        attrs.add( WlwGenerator.createAttr( "core_typenames_resolved", longNames.toString() ) );

        WlwGenerator.addAnnotation( "core_typenames", attrs, children );

        // A generated service also gets its callback WSDL, but only when buildCbWsdl reports that
        // it wrote one.
        if ( ! implementsWsdl() )
        {
            attrs.clear();
            StringWriter sw = new StringWriter();
            buildWsdl( sw );
            attrs.add( WlwGenerator.createAttr( "core_generated_wsdl_src", sw.toString() ) );
            sw = new StringWriter();
            if ( buildCbWsdl( sw ) )
                attrs.add( WlwGenerator.createAttr( "core_generated_cbwsdl_src", sw.toString() ) );

            WlwGenerator.addAnnotation( "core_generated_wsdl", attrs, children );
        }
        else
        {
            String wsdlVal;
            // A "#" reference from the wsdl annotation takes priority over the loaded source text.
            if (wsdlRef != null)
            {
                wsdlVal = wsdlRef;
            }
            else
            {
                wsdlVal = getImplementedWsdlSource();
            }
            assert( wsdlVal != null ) : "implementedWsdlSource is null; an error should have been already generated";
            WlwGenerator.addAnnotation( "core_implements_wsdl", "core_implements_wsdl_src", wsdlVal, children );
        }

        //
        // add internal schema ann if needed.
        String internalSchema = null;
        // The internal schema annotation is added only when the builder produces a non-null
        // fragment.
        if ( internalSchemaBuilder != null )
            internalSchema = internalSchemaBuilder.generateMultiSchemaFragment();
        
        if (internalSchema != null)
        {
             attrs.clear();
             attrs.add( WlwGenerator.createAttr( "core_internal_schema_src", internalSchema) );
             WlwGenerator.addAnnotation( "core_internal_schema", attrs, children );
        }
    }

    /**
     * Adds the xquery file contents for one direction. The reference is resolved relative to the
     * outermost enclosing type, found by following getOuterType until it returns null.
     */
    static void addXQueryRef( ILangAnnotation ann, List children, IMethod method, boolean paramXml )
    {
        if ( ann == null || method == null || method.getOuterType() == null )
            return;

        String xqueryRef = (String)ann.getValue();
        if ( xqueryRef != null )
        {
            IReferenceType entity;
            for( entity = method.getOuterType(); entity.getOuterType() != null; entity = entity.getOuterType() )
		;

            // resolve relative to the outermost type we're working with
            String val = CompilerUtil.fileAttrToString( entity, xqueryRef );

            WlwGenerator.addAnnotation( paramXml ? "input_xquery_ref" : "output_xquery_ref",
                                        "xquery_ref_file_contents", val, children );
        }
    }

    /**
     * Adds an inline xquery script for one direction; null inputs or a method without an outer
     * type add nothing.
     */
    static void addXQuery( ILangAnnotation ann, List children, IMethod method, boolean paramXml )
    {
        if ( ann == null || method == null || method.getOuterType() == null )
            return;

        String xquery = (String)ann.getValue();
        if ( xquery != null )
        {
            WlwGenerator.addAnnotation( paramXml ? "input_xquery" : "output_xquery",
                                        "xquery_script", xquery, children );
        }
    }

    /**
     * Adds the per-method annotations: xquery references and scripts for parameters and returns,
     * then XML maps, serialized marshalling plans and the included Java type names of the recorded
     * op. Methods that processJavaOp never recorded get only the xquery annotations.
     */
    void addMethodAnnotations( List children, IMethod method, boolean jwsNotJcx )
    {
        String mName = method.getID();

        IAnnotationSet anns = method.getAnnotations();
        ILangAnnotation an;

        an = (ILangAnnotation) CompilerUtil.getAnnotation( anns, new String[]
                { TypeUtils.jcAnn( jwsNotJcx, "parameter-xml" ),
                        "xquery-ref" } );
        if( an != null )
        {
            addXQueryRef( an, children, method, true );
        }

        an = (ILangAnnotation) CompilerUtil.getAnnotation( anns, new String[]
                { TypeUtils.jcAnn( jwsNotJcx, "return-xml" ),
                        "xquery-ref" } );
        if( an != null )
        {
            addXQueryRef( an, children, method, false );
        }

        an = (ILangAnnotation) CompilerUtil.getAnnotation( anns, new String[]
                { TypeUtils.jcAnn( jwsNotJcx, "parameter-xml" ),
                        "xquery" } );
        if( an != null )
        {
            addXQuery( an, children, method, true );
        }

        an = (ILangAnnotation) CompilerUtil.getAnnotation( anns, new String[]
                { TypeUtils.jcAnn( jwsNotJcx, "return-xml" ),
                        "xquery" } );
        if( an != null )
        {
            addXQuery( an, children, method, false );
        }


        JavaOp op = getJavaOp( mName );
        if ( op == null )
            return;

        List attrs = new ArrayList();

        // For a callback, the input side is the callback's return, so the map names and direction
        // swap: the input map becomes user_return_map and return_map.
        if ( op.inputMap != null )
        {
            attrs.clear();
            // The schema attribute goes into the list first, and addMapAnnotation appends its
            // three attributes after it.
            if ( op.inputSchema != null )
                attrs.add( WlwGenerator.createAttr( "core_xml_map_schema", op.inputSchema ) );
            addMapAnnotation( op.inputMap,
                              op.callback ? "user_return_map" : "user_param_map",
                              op.callback ? "return_map" : "param_map",
                              attrs, children );
        }

        if ( op.outputMap != null )
        {
            attrs.clear();
            if ( op.outputSchema != null )
                attrs.add( WlwGenerator.createAttr( "core_xml_map_schema", op.outputSchema ) );
            addMapAnnotation( op.outputMap,
                              op.callback ? "user_param_map" : "user_return_map",
                              op.callback ? "param_map" : "return_map",
                              attrs, children );
        }

        try
        {
            attrs.clear();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PlanSaveContext saveContext = new PlanSaveContext( out );
            // Plans are saved in binary form and then hex-encoded so they fit in a string
            // attribute.
            CompiletimePlanHolder.saveMapOfPlans( op.inputPlans, saveContext );
            String hexifiedPlans = HexBin.bytesToString( out.toByteArray() );
            attrs.add( WlwGenerator.createAttr( "plan_bytes", hexifiedPlans ) );
            WlwGenerator.addAnnotation( "input_plans", attrs, children );
        }
        catch( IOException e )
        {
            assert false;
            throw (IllegalStateException)(new IllegalStateException( "Unexpected IOException during compilation" )).initCause( e );
        }

        try
        {
            attrs.clear();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PlanSaveContext saveContext = new PlanSaveContext( out );
            CompiletimePlanHolder.saveMapOfPlans( op.outputPlans, saveContext );
            String hexifiedPlans = HexBin.bytesToString( out.toByteArray() );
            attrs.add( WlwGenerator.createAttr( "plan_bytes", hexifiedPlans ) );
            WlwGenerator.addAnnotation( "output_plans", attrs, children );
        }
        catch( IOException e )
        {
            assert false;
            throw (IllegalStateException)(new IllegalStateException( "Unexpected IOException during compilation" )).initCause( e );
        }


        // Short names are joined with single spaces, with the trailing space removed; for
        // callbacks the param and return annotation names swap, as with the maps.
        if ( op.inputShortNames != null )
        {
            attrs.clear();
            StringBuffer sb = new StringBuffer();
            for( int i = 0; i < op.inputShortNames.length; i++ )
            {
                sb.append( op.inputShortNames[i] );
                sb.append( ' ' );
            }
            if( sb.length() > 0 )
                sb.deleteCharAt( sb.length() - 1 );

            attrs.add( WlwGenerator.createAttr( "core_included_java_types_values", sb.toString() ) );
            WlwGenerator.addAnnotation( op.callback ? "core_included_return_java_types" : "core_included_param_java_types", attrs, children );
        }

        if ( op.outputShortNames != null )
        {
            attrs.clear();
            StringBuffer sb = new StringBuffer();
            for( int i = 0; i < op.outputShortNames.length; i++ )
            {
                sb.append( op.outputShortNames[i] );
                sb.append( ' ' );
            }
            if( sb.length() > 0 )
                sb.deleteCharAt( sb.length() - 1 );

            attrs.add( WlwGenerator.createAttr( "core_included_java_types_values", sb.toString() ) );
            WlwGenerator.addAnnotation( op.callback ? "core_included_param_java_types" : "core_included_return_java_types", attrs, children );
        }
    }

    /**
     * Appends to the caller's list instead of starting a new one, so callers clear it first unless
     * earlier attributes, such as the schema name, belong in the same annotation.
     */
    public static void addMapAnnotation( String source, String name, String direction, List attrs, List children )
    {
        attrs.add( WlwGenerator.createAttr( "core_xml_map_name", name ) );
        attrs.add( WlwGenerator.createAttr( "core_xml_map_source", source ) );
        attrs.add( WlwGenerator.createAttr( "core_xml_map_direction", direction ) );
        WlwGenerator.addAnnotation( "core_xml_map", attrs, children );
    }


    /**
     * The checked ClassNotFoundException is rethrown as a NoClassDefFoundError that carries it as
     * the cause.
     */
    static Class classForName(String className)
    {
        try
        {
          return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
          throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(cnfe);
        }
      
    }



}

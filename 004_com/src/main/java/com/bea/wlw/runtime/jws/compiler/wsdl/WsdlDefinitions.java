/*
 * Reads a primary WSDL document, follows its wsdl:import statements from document to document, and
 * indexes the messages, portTypes, bindings and services it finds by QName. It also gathers every
 * embedded or imported XML Schema so they can be compiled together. addPrimaryWsdl fills the name
 * maps with unlinked entries. resolveAll then loads imports and links each entry to the ones it
 * references, and records the SOAP, MIME, HTTP, JMS and conversation extension data it meets along
 * the way. Problems found while loading imports and linking are added to a caller-supplied error
 * collection and processing goes on. updateEndpoints and addServiceSection edit the primary
 * document's XML in place and return it serialized as UTF-8.
 */
package com.bea.wlw.runtime.jws.compiler.wsdl;

import com.bea.xbean.common.QNameHelper;
import com.bea.xbean.common.XBeanDebug;
import com.bea.xml.QNameSet;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlError;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.openuri.x2002.x04.wsdl.conversation.TransitionType;
import org.w3.x2001.xmlSchema.SchemaDocument;
import org.xml.sax.EntityResolver;
import org.xmlsoap.schemas.wsdl.DefinitionsDocument;
import org.xmlsoap.schemas.wsdl.TBinding;
import org.xmlsoap.schemas.wsdl.TBindingOperation;
import org.xmlsoap.schemas.wsdl.TBindingOperationFault;
import org.xmlsoap.schemas.wsdl.TDefinitions;
import org.xmlsoap.schemas.wsdl.TFault;
import org.xmlsoap.schemas.wsdl.TImport;
import org.xmlsoap.schemas.wsdl.TMessage;
import org.xmlsoap.schemas.wsdl.TPort;
import org.xmlsoap.schemas.wsdl.TPortType;
import org.xmlsoap.schemas.wsdl.TService;
import org.xmlsoap.schemas.wsdl.TTypes;
import org.xmlsoap.schemas.wsdl.http.AddressType;
import org.xmlsoap.schemas.wsdl.http.BindingType;
import org.xmlsoap.schemas.wsdl.http.OperationType;
import org.xmlsoap.schemas.wsdl.http.UrlEncodedDocument;
import org.xmlsoap.schemas.wsdl.http.UrlReplacementDocument;
import org.xmlsoap.schemas.wsdl.mime.ContentType;
import org.xmlsoap.schemas.wsdl.mime.MultipartRelatedType;
import org.xmlsoap.schemas.wsdl.mime.TMimeXml;
import org.xmlsoap.schemas.wsdl.mime.TPart;
import org.xmlsoap.schemas.wsdl.soap.TAddress;
import org.xmlsoap.schemas.wsdl.soap.TBody;
import org.xmlsoap.schemas.wsdl.soap.THeader;
import org.xmlsoap.schemas.wsdl.soap.TOperation;
import org.xmlsoap.schemas.wsdl.soap.TStyleChoice;

/**
 * WsdlDefinitions can parse a whole bunch of documents,
 * and retrieve all the WSDL definitions from them, resolving
 * wsdl:import statements, and then pull out a bunch of useful
 * subparts by name.
 */
public class WsdlDefinitions
{
    /**
     * Each key is the defining document's target namespace plus the definition's name attribute. A
     * later definition with the same QName replaces the earlier one, because put overwrites.
     */
    private Map _messages = new HashMap(); // QName -> Message
    private Map _portTypes = new HashMap(); // QName -> PortType
    private Map _bindings = new HashMap(); // QName -> Binding
    private Map _services = new HashMap(); // QName -> Service
    /**
     * Filled from wsdl:types sections and from imported schema documents, in the order they are
     * found. compileSchemas compiles the whole list as one set.
     */
    private List _schemas = new ArrayList(); // SchemaDocument.Schema
    /**
     * Keeps insertion order and drops duplicates. The empty string stands for a document or schema
     * that has no target namespace.
     */
    private Set _namespacesOfInterest = new LinkedHashSet(); // set to String
    /**
     * Runs parallel to _locations: entry i was loaded from location i, and resolveAllImports
     * relies on that pairing to resolve relative import URLs. Entry 0 is the first document added,
     * and the endpoint methods treat it as the primary document.
     */
    private List _docs = new ArrayList(); // XmlObject
    private List _locations = new ArrayList(); // Location

    /**
     * Shared base options. Every parse copies them into a new XmlOptions before setting the source
     * name, so this static instance itself is not changed after class initialization.
     */
    private static final XmlOptions WSDL_LOAD_OPTIONS = buildLoadOptions();

    private static final XmlOptions buildLoadOptions() {
        // older XML Schema namespaces are read as the 2001 one
        HashMap substMap = new HashMap();
        substMap.put("http://www.w3.org/2000/10/XMLSchema", "http://www.w3.org/2001/XMLSchema");
        substMap.put("http://www.w3.org/1999/XMLSchema", "http://www.w3.org/2001/XMLSchema");

        XmlOptions options = new XmlOptions();
        // The substitution happens while parsing, so schemas written against either older
        // namespace still match the 2001 xs:schema lookup in addAllDefinitions.
        options.setLoadSubstituteNamespaces(substMap);
        // Recorded line numbers let the XmlError.forObject reports built from parsed elements
        // point at a place in the source.
        options.setLoadLineNumbers();

        return options;
    }

    /**
     * Copied on each call to compileSchemas, which adds the caller's error listener and entity
     * resolver to the copy only.
     */
    private static final XmlOptions WSDL_SCHEMA_COMPILE_OPTIONS = buildCompileOptions();

    // References to xs:offset are compiled as soapenc:offset.
    private static final XmlOptions buildCompileOptions() {
        XmlOptions options = new XmlOptions();

        options.put(XmlOptions.COMPILE_SUBSTITUTE_NAMES,
            Collections.singletonMap(
                new QName("http://www.w3.org/2001/XMLSchema", "offset"),
                new QName("http://schemas.xmlsoap.org/soap/encoding/", "offset")));
        // Lets the compiler fetch schemas that are referenced by URL from imports and includes.
        options.setCompileDownloadUrls();

        // Validation and the unique particle attribution and particle restriction checks are
        // switched off, so schemas that break those rules still compile.
        options.setCompileNoValidation();
        options.setCompileNoUpaRule();
        options.setCompileNoPvrRule();

        return options;
    }

    /**
     * Opaque class for an abstract location of a parsed document or schema.
     */
    public interface Location
    {
        /**
         * Returns a Location relative to this one, parsing a
         * relative URL string against this base location.
         */
        Location parseLocation(String relLoc) throws MalformedURLException;

        /**
         * Returns a stream that reads the bytes at the Location.
         */
        InputStream openStream() throws IOException;

        /**
         * Returns an arbitrary pretty print name for use in error reports.
         */
        String toString();

        /**
         * As required by contract of equals().
         */
        int hashCode();

        /**
         * Returns true when the two locations point to the same bytes.
         */
        boolean equals(Object o);
    }

    // ==============================
    // Interesting content -- definitions map

    /**
     * Looks up a Message based on its QName, as used at a portType operation, for example.
     */
    public Message findMessage(QName name)
    {
        // Callers such as PortType.resolve pass attribute values straight through. A missing
        // message attribute therefore yields null here, and the caller reports it as an unknown
        // message.
        if (null == name) return null;
        return (Message)_messages.get(name);
    }

    public Message[] getMessageArray()
    {
        // Order follows HashMap iteration, not document order, and each call builds a new array.
        return (Message[])_messages.values().toArray(new Message[_messages.size()]);
    }

    /**
     * Looks up a PortType based on its QName, as used at a binding, for example.
     */
    public PortType findPortType(QName name)
    {
        if (null == name) return null;
        return (PortType)_portTypes.get(name);
    }

    public PortType[] getPortTypeArray()
    {
        return (PortType[])_portTypes.values().toArray(new PortType[_portTypes.size()]);
    }

    /**
     * Looks up an Binding based on its QName, for example.
     */
    public Binding findBinding(QName name)
    {
        // Service.resolve uses this with each port's binding attribute.
        if (null == name) return null;
        return (Binding)_bindings.get(name);
    }

    public Binding[] getBindingArray()
    {
        return (Binding[])_bindings.values().toArray(new Binding[_bindings.size()]);
    }

    /**
     * Looks up an Service based on its QName.
     */
    public Service findService(QName name)
    {
        if (null == name) return null;
        return (Service)_services.get(name);
    }

    public Service[] getServiceArray()
    {
        return (Service[])_services.values().toArray(new Service[_services.size()]);
    }
    /** Return the array of all schemas */
    public SchemaDocument.Schema []getAllSchemas(){
        // Includes the schemas from every wsdl:types section and every imported schema document
        // seen so far, in the order they were found.
        return (SchemaDocument.Schema[]) _schemas.
                toArray(new SchemaDocument.Schema[_schemas.size()]);
    }

    // ==============================
    // Builder methods and resolvers -- main interface

    private static void checkProtocolExtension(
        XmlObject ext, BindingMessage message, Collection errorListener)
    {
        // For every field the first extension that sets it wins; later values for the same message
        // are ignored. A body without a use attribute leaves soapBodyUse unset.
        if(ext instanceof TBody){
            // SOAP :body element
            if(message.soapBodyUse==null && ((TBody)ext).getUse()!=null)
                message.soapBodyUse=((TBody)ext).getUse().toString();
            // The namespace is taken whether or not a use attribute was present, so a body with
            // only a namespace still fills it.
            if(message.soapBodyNamespace==null)
                message.soapBodyNamespace=((TBody)ext).getNamespace();
        }else if(ext instanceof org.xmlsoap.schemas.wsdl.soap12.TBody){
            // SOAP 1.2 body element
            if(message.soapBodyUse==null && ((org.xmlsoap.schemas.wsdl.soap12.TBody)ext).getUse()!=null)
                message.soapBodyUse=((org.xmlsoap.schemas.wsdl.soap12.TBody)ext).getUse().toString();
            if(message.soapBodyNamespace==null)
                message.soapBodyNamespace=((org.xmlsoap.schemas.wsdl.soap12.TBody)ext).getNamespace();
        }else if(ext instanceof THeader || ext instanceof org.xmlsoap.schemas.wsdl.soap12.THeader){
            // ignore either version of SOAP's binding header element            
        }else if(ext instanceof ContentType){
            // MIME content - single part
            if(message.mimeMimeXmlPart==null)
               message.mimeMimeXmlPart=((ContentType)ext).getPart();
            // A mime:content element supplies both the part and the content type, while
            // mime:mimeXml supplies only the part. Whichever comes first sets the shared part
            // field.
            if(message.mimeContentType==null)
               message.mimeContentType=((ContentType)ext).getType();
        }else if(ext instanceof TMimeXml){
            // MIME+xml content - single part
            if(message.mimeMimeXmlPart==null)
               message.mimeMimeXmlPart=((TMimeXml)ext).getPart();
        }else if(ext instanceof UrlEncodedDocument.UrlEncoded){
            // HTTP URL encoded
            if(message.http==null)
               message.http="urlEncoded";
        }else if(ext instanceof UrlReplacementDocument.UrlReplacement){
            // HTTP URL replacement
            if(message.http==null)
               message.http="urlReplacement";
        }else{
            // Any other element is reported by its element name as a warning and left out of the
            // message, so an unknown extension does not stop resolution.
            XmlCursor cur = ext.newCursor();
            QName name = cur.getName();
            // The cursor is only needed to read the element name and is released right away.
            cur.dispose();
            errorListener.add(XmlError.forObject(
                "Ignoring unknown binding operation message extension element " + 
                QNameHelper.pretty(name), XmlError.SEVERITY_WARNING,ext));
        }
    }

    // ==============================
    // Builder methods and resolvers -- definitions (PortType et al.)

    private static String emptyIfNull(String s)
    {
        // Lets a missing targetNamespace attribute act as the no-namespace case, so QNames for
        // such definitions use the empty string as their namespace.
        return (null == s ? "" : s);
    }

    /**
     * Indexes one parsed WSDL document: its embedded schemas and its top-level messages,
     * portTypes, bindings and services, each keyed by the document's target namespace. Only the
     * source elements are recorded here. References are looked up later by resolveAllDefinitions,
     * so a definition may refer to one from a document that is imported afterwards.
     */
    private void addAllDefinitions(DefinitionsDocument wDoc, Collection errors)
    {
        TDefinitions wDefs = wDoc.getDefinitions();
        String targetNamespace = emptyIfNull(wDefs.getTargetNamespace());

        // Added unconditionally, so the namespace is reported by getNamespacesOfInterest even when
        // the document defines nothing in it.
        _namespacesOfInterest.add(targetNamespace);

        TTypes[] wTypes = wDefs.getTypesArray();
        
        for (int i = 0; i < wTypes.length; i++) {
            // Only the xs:schema children of wsdl:types are taken; the iterator skips every other
            // element there.
            WildcardIterator wi =
                new WildcardIterator(
                    wTypes[i],
                    QNameSet.singleton(
                        new QName(
                            "http://www.w3.org/2001/XMLSchema",
                            "schema")));

            while (wi.hasNext()) {
                SchemaDocument.Schema s = (SchemaDocument.Schema)wi.next();
                _namespacesOfInterest.add(emptyIfNull(s.getTargetNamespace()));
                _schemas.add(s);
            }
        }

        TMessage[] messages = wDefs.getMessageArray();
        for (int i = 0; i < messages.length; i++) {
            // A nameless definition cannot be referenced by QName, so it is reported as an error
            // and left out of the map. The same holds for portTypes and bindings below.
            if (messages[i].getName() == null) {
                errors.add(
                    XmlError.forObject(
                        "Message definition missing name",
                        messages[i]));
            } else {
                QName name =
                    new QName(targetNamespace, messages[i].getName());
                _messages.put(name, new Message(name, messages[i]));
            }
        }

        TPortType[] portTypes = wDefs.getPortTypeArray();
        for (int i = 0; i < portTypes.length; i++) {
            if (portTypes[i].getName() == null) {
                errors.add(
                    XmlError.forObject(
                        "PortType definition missing name",
                        portTypes[i]));
            } else {
                QName name =
                    new QName(targetNamespace, portTypes[i].getName());
                _portTypes.put(name, new PortType(name, portTypes[i]));
            }
        }

        TBinding[] bindings = wDefs.getBindingArray();
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i].getName() == null) {
                errors.add(
                    XmlError.forObject(
                        "Binding definition missing name",
                        bindings[i]));
            } else {
                QName name =
                    new QName(targetNamespace, bindings[i].getName());
                _bindings.put(name, new Binding(name, bindings[i]));
            }
        }

        TService[] services = wDefs.getServiceArray();
        for (int i = 0; i < services.length; i++) {

            if (services[i].getName() == null) {
                errors.add(
                    XmlError.forObject(
                        "service definition missing name",
                        XmlError.SEVERITY_WARNING,
                        services[i]));
                // Unlike the other kinds, a nameless service is only a warning and is still kept,
                // under the local name default. Several nameless services in one namespace
                // therefore overwrite each other.
                QName name = new QName(targetNamespace, "default");
                _services.put(name, new Service(name, services[i]));
            } else {
                QName name =
                    new QName(targetNamespace, services[i].getName());
                _services.put(name, new Service(name, services[i]));
            }
        }
    }

    /**
     * Resolves the wsdl:import statements of all known WSDL documents,
     * loading the imported WSDL and schema documents and adding their
     * components.
     */
    private void resolveAllImports(Collection errorListener)
    {
        // we need to maintain a Set of already downloaded components.
        // Location is allowed only to implement equals() for this purpose.
        Set alreadyDownloaded = new HashSet();

        // note: the list of docs to download is growing during this algorithm
        for (int i = 0; i < _docs.size(); i++)
        {
            // The loop bound is re-read on each pass. WSDL documents appended below are visited in
            // turn and their own imports are followed too, and the walk ends when no new documents
            // are added.
            DefinitionsDocument wDoc = (DefinitionsDocument)_docs.get(i);
            TDefinitions wDefs = wDoc.getDefinitions();
            TImport[] wImports = wDefs.getImportArray();

            for (int j = 0; j < wImports.length; j++)
            {
                Location loc = null;

                try
                {
                    String importLocation = wImports[j].getLocation();

                    // An import with no location only names a namespace, so there is nothing to
                    // fetch and it is skipped without a message.
                    if (null == importLocation)
                    {
                        continue;
                    }

                    // The import string is resolved against the location of the document that
                    // contains it, taken from _locations at the same index. How a relative string
                    // is combined with that base is up to the Location implementation.
                    loc = ((Location)_locations.get(i)).parseLocation(
                        emptyIfNull(importLocation));
                }
                catch (MalformedURLException ex)
                {
                    errorListener.add(
                        XmlError.forObject(
                            "Cannot parse URL " + wImports[j].getLocation(),
                            wImports[j]));
                    continue;
                }

                // don't attempt to download the same document more than once
                if (alreadyDownloaded.contains(loc))
                    continue;
                
                // The location is marked before the fetch, so a location that fails to load is not
                // tried again by later imports.
                alreadyDownloaded.add(loc);

                XmlObject result;

                try
                {
                    // Copying the shared options keeps this document's source name off the static
                    // instance.
                    XmlOptions opts = new XmlOptions(WSDL_LOAD_OPTIONS);
                    opts.setDocumentSourceName(loc.toString());
                    // Parsing without a fixed document type lets an import point at either a
                    // schema file or a WSDL file; the class of the result shows which it was.
                    result = XmlObject.Factory.parse(loc.openStream(), opts);
                }
                catch (Exception e)
                {
                    // Any failure, whether I/O or parsing, becomes an error on the import element,
                    // and the loop moves on to the next import.
                    errorListener.add(
                        XmlError.forObject(
                            "Problem resolving URL " +
                            wImports[j].getLocation() + ": " + e.getMessage(),
                            wImports[j]));
                    continue;
                }

                // A document that is neither a schema nor a WSDL definitions document is dropped
                // without a message.
                if (result instanceof SchemaDocument)
                {
                    SchemaDocument.Schema s =
                        ((SchemaDocument)result).getSchema();
                    if (s != null)
                    {
                        _namespacesOfInterest.add(
                            s.getTargetNamespace() == null
                                ? "" : s.getTargetNamespace());
                        _schemas.add(s);
                    }
                }
                else if (result instanceof DefinitionsDocument)
                {
                    // Both lists grow together, so the new document's index matches its location
                    // when its own imports are resolved later in this loop.
                    _docs.add(result);
                    _locations.add(loc);
                    addAllDefinitions((DefinitionsDocument)result, errorListener);
                }
            }
        }
    }

    /**
     * Order matters. Bindings look up operations through PortType.getOperation, whose map exists
     * only after the portType has resolved, so portTypes must run before bindings. Messages and
     * services only need the name maps that addAllDefinitions filled.
     */
    private void resolveAllDefinitions(Collection errorListener)
    {
        for (Iterator i = _messages.values().iterator(); i.hasNext(); )
        {
            Message m = (Message)i.next();
            m.resolve(errorListener);
        }

        for (Iterator i = _portTypes.values().iterator(); i.hasNext(); )
        {
            PortType pt = (PortType)i.next();
            pt.resolve(this, errorListener);
        }

        for (Iterator i = _bindings.values().iterator(); i.hasNext(); )
        {
            Binding b = (Binding)i.next();
            b.resolve(this, errorListener);
        }

        for (Iterator i = _services.values().iterator(); i.hasNext(); )
        {
            Service s = (Service)i.next();
            s.resolve(this, errorListener);
        }
    }

    // ==============================
    // Schema-related methods

    public String[] getNamespacesOfInterest() {
        // Passing the empty array lets toArray allocate one of the right size. Namespaces come out
        // in the order they were first seen.
        return (String[])_namespacesOfInterest.toArray(EMPTY_STRING_ARRAY);
    }
    
    private static final String[] EMPTY_STRING_ARRAY = new String[0];


    /**
     * After resolveAll() is called, compileSchemas() will attempt to create a 
     * SchemaTypeSystem with all the schemas in the WSDL documents.
     *
     * The parameters mimic those to XmlBeans to compileSchema --- included
     * is a resolver for finding schemas.
     */
    public SchemaTypeSystem compileSchemas(
        SchemaTypeLoader linker, Collection errorListener, EntityResolver resolver
        )
    {
        // Needs resolveAll to have run first, because the part checks below read
        // Message.getPartArray, which only Message.resolve fills.
        XmlOptions options = new XmlOptions(WSDL_SCHEMA_COMPILE_OPTIONS);
        options.setErrorListener(errorListener);
        options.setEntityResolver(resolver);

        SchemaTypeSystem result = null;

        try
        {
            // All collected schemas are compiled together, so references between them resolve. The
            // linker supplies any types defined outside them.
            result = XmlBeans.compileXsd(
                (SchemaDocument.Schema[])
                    _schemas.toArray(new SchemaDocument.Schema[_schemas.size()]),
                linker, options);
        }
        catch (XmlException e)
        {
            // A failed compile is logged and null is returned. Errors the compiler reported along
            // the way have already gone to errorListener through the options.
            XBeanDebug.logException(e);
            return null;
        }

        // We also want to do some checking of the types referred to by
        // the WSDL documents themselves.
        SchemaTypeLoader types =
            XmlBeans.typeLoaderUnion(new SchemaTypeLoader[] { linker, result });

        // Each message part that names an element or a type is checked against the union of the
        // linker and the new type system. An unknown name is only a warning, reported at the
        // part's own wsdl:part element.
        for (Iterator i = _messages.values().iterator(); i.hasNext(); )
        {
            Message msg = (Message)i.next();
            MessagePart[] parts = msg.getPartArray();

            for (int j = 0; j < parts.length; j++)
            {
                if (null != parts[j].getElement())
                {
                    if (null == types.findElementRef(parts[j].getElement()))
                        errorListener.add(
                            XmlError.forObject(
                                "Schema element " + 
                                QNameHelper.pretty(parts[j].getElement()) +
                                " undefined.", XmlError.SEVERITY_WARNING,
                                parts[j].locationForErrors));
                }
                    
                if (null != parts[j].getType())
                {
                    if (null == types.findTypeRef(parts[j].getType()))
                        errorListener.add(
                            XmlError.forObject(
                                "Schema type " + 
                                QNameHelper.pretty(parts[j].getType()) +
                                " undefined.", XmlError.SEVERITY_WARNING,
                                parts[j].locationForErrors));
                }
            }
        }

        return result;
    }

    // ==============================
    // Builder methods and resolvers -- used once at initialization

    /**
     * Add the primary WSDL document to the list that we know so far.
     */
    public void addPrimaryWsdl(
        Reader r, Location location, Collection errorListener)
        throws IOException, XmlException
    {
        // The source name set here is what error reports for this document show.
        XmlOptions opts = new XmlOptions(WSDL_LOAD_OPTIONS);
        opts.setDocumentSourceName(location.toString());
        DefinitionsDocument wDoc = DefinitionsDocument.Factory.parse(r,opts);
        // Added before addAllDefinitions so the document's index in _docs matches its location.
        // resolveAllImports uses that location as the base for relative imports. The first
        // document added this way becomes the primary document used by updateEndpoints and
        // addServiceSection.
        _docs.add(wDoc);
        _locations.add(location);
        addAllDefinitions(wDoc, errorListener);
    }

    /**
     * Add the primary WSDL document to the list that we know so far.
     */
    public void addPrimaryWsdl(
        InputStream s, Location location, Collection errorListener)
        throws IOException, XmlException
    {
        XmlOptions opts = new XmlOptions(WSDL_LOAD_OPTIONS);
        opts.setDocumentSourceName(location.toString());
        // Same steps as the Reader overload, but parsing from a byte stream so the parser handles
        // the character encoding.
        DefinitionsDocument wDoc = DefinitionsDocument.Factory.parse(s,opts);
        _docs.add(wDoc);
        _locations.add(location);
        addAllDefinitions(wDoc, errorListener);
    }

    /**
     * Resolves all imports, then all definitions found so far.
     */
    public void resolveAll(Collection errorListener)
    {
        // Imports go first, so definitions from every reachable document are already in the maps
        // when references are resolved.
        resolveAllImports(errorListener);

        resolveAllDefinitions(errorListener);
    }

    // ==============================
    // Endpoint updating

    /**
     * Reserializes the master definition document after changing
     * the content of the Service sections according to passed
     * arguments.  All endpoints having an original location with
     * a protocol of 'http', 'https', or 'jms' will have the location
     * address, and nothing else, updated with the given URL.
     */
    public String updateEndpoints(String httpURL, String jmsURL)
            throws URISyntaxException
    {
        // With no document loaded there is nothing to rewrite, and an empty string is returned.
        if (_docs.size() == 0) return "";

        XmlObject primaryDoc = (XmlObject)_docs.get(0);
        // Services from every loaded document are scanned, but only ports whose address element
        // lies in the primary document are changed, since only that document is saved below.
        Service [] services=getServiceArray();
        for(int i=0;i<services.length;i++){
            ServicePort[] ports = services[i].getPortArray();   
            
            for (int j = 0; j < ports.length; j++)
            {
                if (!ports[j].isInDocument(primaryDoc)) continue;
                // A port whose current address uses the http or https scheme gets httpURL, one
                // with the jms scheme gets jmsURL, and any other scheme is left as it was.
                ports[j].setLocation(httpURL, jmsURL);
            } 
        }        
        
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XmlOptions options = new XmlOptions();
		options.put(XmlOptions.CHARACTER_ENCODING, "utf-8");
		// Writes namespace declarations ahead of other attributes in the saved XML.
		options.put(XmlOptions.SAVE_NAMESPACES_FIRST, null);
		
    	try{
			// The primary document is saved after the in-place edits, so the returned text carries
			// the new addresses.
			primaryDoc.save(baos, options);
			baos.close();
    	}
    	catch(IOException ioe){
    		// An IOException is reported as the return value itself rather than thrown, so the
    		// caller receives a short marker string in place of WSDL text.
    		return "Error";
    	}
    	try{
    		// Decoded with the same UTF-8 encoding that was used to save.
    		return new String(baos.toByteArray(), "utf-8");
    	}
    	catch(UnsupportedEncodingException uee){
    		return "Error converting WSDL to UTF-8: " + uee.getMessage();
    	}
                
    }
    
    /**
     * Derives a service name from the last path segment of an address, with its extension removed.
     * Example: for an address ending in /app/Foo.jws, start is the last slash and end is the dot
     * before jws, so Foo is returned. When the last dot comes before the last slash, when either
     * character is missing, or when the address is null, the result is Service.
     */
    public  static String getServiceName(String address){
        
        String defaultValue = "Service";
        if(address == null)
            return defaultValue;
        int start = address.lastIndexOf('/');
        int end = address.lastIndexOf('.');
        if(start!=-1 && end>start)
            return address.substring(start+1,end);
        else
            return defaultValue;
    }

	

    /**
     * When the primary document has no service section, adds one with
     * a port for every binding whose name equals a portType's name,
     * addressed with the JMS or HTTP URL, and reserializes the master
     * definition document.
     */
    public String addServiceSection(String httpURL, String jmsURL)
            throws URISyntaxException
    {
        // With no document loaded there is nothing to extend or save.
        if (_docs.size() == 0) return "";

        XmlObject primaryDoc = (XmlObject)_docs.get(0);
        Service [] services=getServiceArray();
        boolean isEmptyService=true;
        // A service section is built only when no service was found in any loaded document.
        // Otherwise the primary document is saved unchanged.
        if(services.length==0){
            // creating a service section...    
            String sLocal=getServiceName(httpURL);        
           
            // The new service is written into the primary document's definitions element, which
            // requires the WSDL definitions document type.
            if (!(primaryDoc instanceof DefinitionsDocument))
                return "Unsupported WSDL version.";
            DefinitionsDocument wDoc = (DefinitionsDocument)primaryDoc;
            // The QName uses the primary document's target namespace and the local name derived
            // from httpURL, which is the same name set on the element below.
            QName serviceName = new QName(
                wDoc.getDefinitions().getTargetNamespace(), sLocal);

            TService serv= TService.Factory.newInstance();
            serv.setName(sLocal);
            XmlObject service = serv;
            
            Binding[] bindings=getBindingArray();
            PortType [] portTypes = getPortTypeArray();
            // Every binding is paired with every portType, and a port is made wherever the two
            // QNames are equal in both namespace and local name. The arrays come from HashMap
            // values, so their order is not document order.
            for(int i=bindings.length-1;i>=0;i--){
                for(int j=portTypes.length-1;j>=0;j--){
                    if(bindings[i].getName().equals(portTypes[j].getName())){
                        TPort port = serv.addNewPort();
                        // The port is named after the portType's local name and refers to the
                        // binding by its full QName.
                        port.setName(portTypes[j].getName().getLocalPart());
                        port.setBinding(bindings[i].getName());
                        XmlCursor xc=port.newCursor();
                        // On a freshly made port the cursor reaches the port's end token, so
                        // anything inserted there becomes the port's last child.
                        XmlCursor.TokenType tt= xc.toEndToken();
                        // The binding's first child element supplies the namespace for the new
                        // address element. Example: if that child is a soap:binding, the port gets
                        // an address element in the SOAP namespace. A binding with no child
                        // element gets no address at all.
                        XmlCursor xc2=bindings[i].getSource().newCursor();
                        if(xc2.toFirstChild()){
                            // toEndToken moves to the end of the freshly made port, so
                            // beginElement places the address as its last child and moves
                            // into it, and insertAttributeWithValue then adds the attribute
                            // to that new element.
                            if(tt.isEnd()){
                                // insert at the end of port, add the element
                                String location=bindings[i].isJms()?jmsURL:httpURL;
                                // Bindings marked by a jms:binding extension during resolve get
                                // jmsURL, and all others get httpURL.
                                xc.beginElement(new QName(xc2.getName().getNamespaceURI(), "address"));
                                xc.insertAttributeWithValue("location", location);                                
                            }
                        }
                        // Set even when no address element was added, so a matching binding and
                        // portType pair is enough for the service to be written.
                        isEmptyService=false;
                    }
                }
            }
            // The service array is replaced by the single new service. This branch only runs when
            // no service existed.
            if(!isEmptyService)
                 wDoc.getDefinitions().setServiceArray(new TService[]{serv});
            
            // Registers the new service so that getServiceArray and findService see it. It is
            // registered without going through Service.resolve.
            if(!isEmptyService)
                _services.put(serviceName,
                    new Service(serviceName, service));
            
            for (int i = 0; i < services.length; i++) {
                ServicePort[] ports = services[i].getPortArray();
                for (int j = 0; j < ports.length; j++) {
                    if (!ports[j].isInDocument(primaryDoc))
                        continue;
                    ports[j].setLocation(httpURL, jmsURL);
                }
            }  
        }
        
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XmlOptions options = new XmlOptions();
		options.put(XmlOptions.CHARACTER_ENCODING, "utf-8");
		options.put(XmlOptions.SAVE_NAMESPACES_FIRST, null);
		
    	try{
			// Saved the same way as in updateEndpoints, whether or not a service was added.
			primaryDoc.save(baos, options);
			baos.close();
    	}
    	catch(IOException ioe){
    		return "Error";
    	}
    	try{
    		return new String(baos.toByteArray(), "utf-8");
    	}
    	catch(UnsupportedEncodingException uee){
    		return "Error converting WSDL to UTF-8: " + uee.getMessage();
    	}
                
    }

    // ==============================
    // Partially resolved subdefinitions - messages

    public static class MessagePart
    {
        private String name;
        /**
         * Holds the element attribute of the part, and type holds its type attribute. A part may
         * carry either, both or neither, and compileSchemas checks each one that is given.
         */
        private QName element;
        private QName type;
        /**
         * The wsdl:part element itself, kept as the position for the warnings compileSchemas
         * reports.
         */
        private XmlObject locationForErrors;

        /**
         * Only Message.resolve creates parts, and it fills their fields directly.
         */
        private MessagePart()
        {
        }

        public String getName()
        {
            return name;
        }

        public QName getElement()
        {
            return element;
        }

        public QName getType()
        {
            return type;
        }
    }

    public static class Message
    {
        private QName name;
        private XmlObject documentation;
        /**
         * Null until resolve runs; afterwards it holds one entry per wsdl:part, in document order.
         */
        private MessagePart[] partArray;
        /**
         * The wsdl:message element this object was built from.
         */
        private XmlObject source;

        public QName getName()
        {
            return name;
        }

        public XmlObject getDocumentation()
        {
            return documentation;
        }

        public MessagePart[] getPartArray()
        {
            return partArray;
        }

        public XmlObject getSource()
        {
            return source;
        }

        /**
         * Created unresolved by addAllDefinitions; resolve later fills the documentation and parts
         * from source.
         */
        private Message(QName name, XmlObject source)
        {
            this.name = name;
            this.source = source;
        }

        private void resolve(Collection errorListener)
        {
            // Only a wsdl:message element can be resolved. Any other source is reported and leaves
            // partArray null.
            if (source instanceof TMessage)
            {
                TMessage wMessage = (TMessage)source;
                documentation = wMessage.getDocumentation();

                List partList = new ArrayList();
                org.xmlsoap.schemas.wsdl.TPart[] wParts =
                    wMessage.getPartArray();

                for (int i = 0; i < wParts.length; i++)
                {
                    MessagePart part = new MessagePart();
                    part.name = wParts[i].getName();
                    part.element = wParts[i].getElement();
                    part.type = wParts[i].getType();
                    part.locationForErrors = wParts[i];
                    partList.add(part);
                }

                partArray =
                    (MessagePart[])partList.toArray(
                        new MessagePart[partList.size()]);
            }
            else
            {
                // really internal error
                errorListener.add(
                    XmlError.forObject("Unrecognized message form", source));
            }
        }

    }

    // ==============================
    // Partially resolved subdefinitions - portTypes

    public static class OperationVariety
    {
        /**
         * Only these constants exist, so varieties can be compared with == by identity.
         */
        public static final OperationVariety INPUT_ONLY =
            new OperationVariety("INPUT_ONLY");

        public static final OperationVariety OUTPUT_ONLY =
            new OperationVariety("OUTPUT_ONLY");

        public static final OperationVariety INPUT_OUTPUT =
            new OperationVariety("INPUT_OUTPUT");

        public static final OperationVariety OUTPUT_INPUT =
            new OperationVariety("OUTPUT_INPUT");

        /**
         * The private constructor keeps the four constants above as the only instances.
         */
        private OperationVariety(String s) { _s = s; }
        public String toString() { return _s; }

        private String _s;
    }

    
    public static class PortTypeOperation
    {
        private String name;
        private OperationVariety variety;
        private Message input, output;
        private Message[] faultArray;
        /**
         * Keyed by the wsdl:fault name attribute. Faults whose message could not be found are left
         * out of both this map and faultArray.
         */
        private Map faultMap; // String -> Message
        /**
         * True for OUTPUT_ONLY and OUTPUT_INPUT operations, that is, when the output stands alone
         * or is written before the input.
         */
        private boolean callback;
        private XmlObject documentation;
        /**
         * Records that the input element exists, even when its message could not be found and
         * input is null. setOutput does the same for the output.
         */
        private boolean setInput;
        private boolean setOutput;

        private PortTypeOperation()
        {
        }

        public String getName()
        {
            return name;
        }

        public OperationVariety getVariety()
        {
            return variety;
        }

        public Message getInput()
        {
            return input;
        }
        
        public Message getOutput()
        {
            return output;
        }

        public Message[] getFaultArray()
        {
            return faultArray;
        }

        /**
         * Returns null for an unknown fault name. Binding.resolve uses this to match binding
         * faults to portType faults by name.
         */
        public Message getFault(String name)
        {
            return (Message)faultMap.get(name);
        }

        public boolean isCallback()
        {
            return callback;
        }
        
	    /**
	     * True if the portType operation declares an input element.
	     */
        public boolean isSetInput()
        {
            return setInput;
        }

        /**
	     * True if the portType operation declares an output element.
        */
        public boolean isSetOutput()
        {
            return setOutput;
        }
        public XmlObject getDocumentation()
        {
            return documentation;
        }
    }

    public static class PortType
    {
        private QName name;
        private XmlObject documentation;
        /**
         * Null until resolve runs; afterwards it holds one operation per wsdl:operation, in
         * document order.
         */
        private PortTypeOperation[] operationArray;
        /**
         * Built from operationArray by name, so an operation name used twice keeps the later one.
         */
        private Map operationMap;
        private XmlObject source;

        public QName getName()
        {
            return name;
        }

        public XmlObject getDocumentation()
        {
            return documentation;
        }

        public PortTypeOperation[] getOperationArray()
        {
            return operationArray;
        }

        /**
         * Works only after resolve has run, since the map is created there.
         */
        public PortTypeOperation getOperation(String name)
        {
            return (PortTypeOperation)operationMap.get(name);
        }

        public XmlObject getSource()
        {
            return source;
        }

        private PortType(QName name, XmlObject source)
        {
            this.name = name;
            this.source = source;
        }

        private void resolve(WsdlDefinitions defs, Collection errorListener)
        {
            if (source instanceof TPortType)
            {
                TPortType wPortType = (TPortType)source;
                documentation = wPortType.getDocumentation();

                List opList = new ArrayList();
                org.xmlsoap.schemas.wsdl.TOperation[] wOps =
                    wPortType.getOperationArray();

                for (int i = 0; i < wOps.length; i++)
                {
                    PortTypeOperation op = new PortTypeOperation();
                    op.name = wOps[i].getName();
                    op.documentation = wOps[i].getDocumentation();

                    // setInput marks that the element exists. The message lookup may still fail
                    // and leave input null, which is then reported as an error.
                    if (null != wOps[i].getInput())
                    {
                        op.setInput = true;
                        op.input= defs.findMessage(wOps[i].getInput().getMessage());
                        if (null == op.input)
                            errorListener.add(
                                XmlError.forObject(
                                    "Cannot find message definition named " +
                                    QNameHelper.pretty(
                                        wOps[i].getInput().getMessage()),
                                    wOps[i].getInput()));
                    }
                        
                    if (null != wOps[i].getOutput())
                    {
                        op.setOutput = true;
                        op.output = defs.findMessage(wOps[i].getOutput().getMessage());
                        if (null == op.output)
                            errorListener.add(
                                XmlError.forObject(
                                    "Cannot find message definition named " +
                                    QNameHelper.pretty(
                                        wOps[i].getOutput().getMessage()),
                                    wOps[i].getOutput()));
                    }

                    TFault[] wFaults = wOps[i].getFaultArray();
                    List faultList = new ArrayList();
                    op.faultMap = new HashMap();

                    for (int j = 0; j < wFaults.length; j++)
                    {
                        Message fault =
                            defs.findMessage(wFaults[j].getMessage());
                        // A fault whose message is unknown is reported and skipped, so faultArray
                        // can be shorter than the document's fault list.
                        if (null == fault)
                            errorListener.add(
                                XmlError.forObject(
                                    "Cannot find message definition named " +
                                    QNameHelper.pretty(
                                        wFaults[j].getMessage()),
                                    wOps[i].getInput()));
                        else
                        {
                            faultList.add(fault);
                            op.faultMap.put(wFaults[j].getName(), fault);
                        }
                    }

                    op.faultArray =
                        (Message[])faultList.toArray(new Message[faultList.size()]);

                    // The variety depends on which of input and output are present and, when both
                    // are, on their order in the document.
                    if (!wOps[i].isSetOutput())
                    {
                        op.callback = false;
                        // No output means INPUT_ONLY, even when there is no input either.
                        op.variety = OperationVariety.INPUT_ONLY;
                    }
                    else if (!wOps[i].isSetInput())
                    {
                        op.callback = true;
                        op.variety = OperationVariety.OUTPUT_ONLY;
                    }
                    else if (wOps[i].getOutput().newCursor().comparePosition(
                        wOps[i].getInput().newCursor()) < 0)
                    {
                        // Example: an operation written as output then input compares the output
                        // before the input, giving a negative result, so it is OUTPUT_INPUT and a
                        // callback. Input then output falls through to INPUT_OUTPUT.
                        op.callback = true;
                        op.variety = OperationVariety.OUTPUT_INPUT;
                    }
                    else
                    {
                        op.callback = false;
                        op.variety = OperationVariety.INPUT_OUTPUT;
                    }

                    opList.add(op);
                }

                operationArray =
                    (PortTypeOperation[])opList.toArray(
                        new PortTypeOperation[opList.size()]);
                operationMap = new HashMap();

                for (int i = 0; i < operationArray.length; i++)
                {
                    // When two operations share a name, the later one wins in the map, though both
                    // stay in the array.
                    operationMap.put(operationArray[i].name, operationArray[i]);
                }
            }
            else
            {
                // really internal error
                errorListener.add(
                    XmlError.forObject("Unrecognized portType form", source));
            }
        }
    }

    // ==============================
    // Partially resolved subdefinitions - bindings

    public static class BindingOperation
    {
        private String name;
        /**
         * Matched by name in the binding's portType; null when the portType or the operation was
         * not found.
         */
        private PortTypeOperation portTypeOperation;
        private BindingMessage input, output;
        private BindingMessage[] faultArray;
        /**
         * The conv:transition phase, or none when no such extension is present.
         */
        private String phase;
        private String soapAction;
        /**
         * Taken from the style attribute of a SOAP 1.1 or SOAP 1.2 operation extension.
         */
        private String encodingStyle;
        /**
         * The location attribute of an http:operation extension.
         */
        private String httpLocation;

        private BindingOperation()
        {
        }

        public String getName()
        {
            return name;
        }

        public PortTypeOperation getPortTypeOperation()
        {
            return portTypeOperation;
        }

        public BindingMessage getInput()
        {
            return input;
        }

        public BindingMessage getOutput()
        {
            return output;
        }

        public BindingMessage[] getFaultArray()
        {
            return faultArray;
        }

        public String getPhase()
        {
            return phase;
        }

        public String getSoapAction()
        {
            return soapAction;
        }

        public String getEncodingStyle()
        {
            return encodingStyle;
        }

        public String getHttpLocation()
        {
            return httpLocation;
        }
    }

    public static class Binding
    {
        private QName name;
        private XmlObject documentation;
        private PortType portType;
        private BindingOperation[] operationArray;
        private Map operationMap;
        /**
         * The verb of the first http:binding extension.
         */
        private String httpVerb;
        /**
         * True when a jms:binding extension is present. addServiceSection uses it to choose the
         * JMS URL.
         */
        private boolean jms;
        /**
         * The style of the first SOAP 1.1 or SOAP 1.2 binding extension that has one, as a string.
         */
        private String soapStyle;
        private String soapTransport;
        private XmlObject source;

        private Binding(QName name, XmlObject source)
        {
            this.name = name;
            this.source = source;
        }

        public QName getName()
        {
            return name;
        }

        public XmlObject getDocumentation()
        {
            return documentation;
        }

        public PortType getPortType()
        {
            return portType;
        }

        public BindingOperation[] getOperationArray()
        {
            return operationArray;
        }

        public BindingOperation getOperation(String name)
        {
            return (BindingOperation)operationMap.get(name);
        }

        public String getHttpVerb()
        {
            return httpVerb;
        }

        public boolean isJms()
        {
            return jms;
        }

        public String getSoapStyle()
        {
            return soapStyle;
        }

        public String getSoapTransport()
        {
            return soapTransport;
        }

        public XmlObject getSource()
        {
            return source;
        }

        private void resolve(WsdlDefinitions defs, Collection errorListener)
        {
            if (source instanceof TBinding)
            {
                TBinding wBinding = (TBinding)source;
                documentation = wBinding.getDocumentation();

                // A missing portType is reported, but resolution goes on and leaves every
                // operation of this binding without a portType operation.
                portType = defs.findPortType(wBinding.getType());
                if (null == portType)
                    errorListener.add(
                        XmlError.forObject(
                            "Cannot find port type named " +
                            QNameHelper.pretty(wBinding.getType()),
                            wBinding));

                List bopList = new ArrayList();
                TBindingOperation[] wOps = wBinding.getOperationArray();

                for (int i = 0; i < wOps.length; i++)
                {
                    BindingOperation bop = new BindingOperation();
                    bop.name = wOps[i].getName();

                    if (null != portType)
                    {
                        // Matched by local operation name only.
                        bop.portTypeOperation = portType.getOperation(bop.name);
                        if (null == bop.portTypeOperation)
                            errorListener.add(
                                XmlError.forObject(
                                    "Cannot find operation named " +
                                    bop.name + " in the corresponding portType",
                                    wOps[i]));
                        else
                        {
                            if (null != wOps[i].getInput() )
                            {
                                // A binding input whose portType operation has none is reported
                                // yet still translated, with a null message, because the portType
                                // operation's input is null in that case.
                                if( !bop.portTypeOperation.setInput)
                                   errorListener.add( 
                                    XmlError.forObject(
                                     "Corresponding portType operation has no input",
                                    wOps[i])); 
                                bop.input =
                                    translateBindingMessage(
                                        wOps[i].getInput(),
                                        bop.portTypeOperation.input, errorListener);                        
                            }
                            if(null!= wOps[i].getOutput())
                            { 
                                if( !bop.portTypeOperation.setOutput)
                                   // portType operation has no output yet binding operation defines one.
                                   errorListener.add( 
                                    XmlError.forObject(
                                     "Corresponding portType operation has no output",
                                    wOps[i])); 
                                
                                bop.output =
                                    translateBindingMessage(
                                        wOps[i].getOutput(),
                                        bop.portTypeOperation.output, errorListener);
                                
                            }
                        
                        }
                    }

                    // Faults are translated even without a portType operation, and then carry a
                    // null message. Matching by name needs a resolved portType operation.
                    TBindingOperationFault[] wFaults =
                        wOps[i].getFaultArray();
                    List faultList = new ArrayList();
                    
                    // iterates through binding faults of this operation.
                    for (int j = 0; j < wFaults.length; j++)
                    {
                        Message msg = null;
                        
                        if (null != bop.portTypeOperation)
                        {
                            msg =
                                bop.portTypeOperation.getFault(
                                    wFaults[j].getName());

                            // the fault name has to match a fault of the portType operation
                            if (null == msg)
                                errorListener.add(
                                    XmlError.forObject(
                                        "Corresponding portType operation has no fault named " +
                                        wFaults[j].getName(),
                                        XmlError.SEVERITY_WARNING, wOps[i]));
                        }
                        faultList.add(
                            translateBindingMessage(
                                wFaults[j], msg, errorListener));
                    }

                    bop.faultArray =
                        (BindingMessage[])faultList.toArray(
                            new BindingMessage[faultList.size()]);

                    // Extensions are the operation's children outside the WSDL namespace. For each
                    // field, the first extension that sets it wins.
                    WildcardIterator wi = new WildcardIterator(wOps[i]);
                    while (wi.hasNext())                      
                    {
                        XmlObject ext = wi.next();

                        if (ext instanceof TOperation) // soap:operation
                        {
                            if(null == bop.soapAction )
                                //  -- soapAction
                                bop.soapAction=
                                    ((TOperation)ext).getSoapAction();
                            if(null == bop.encodingStyle)
                            { // -- encoding style
                                // Style is optional, so a soap:operation without one leaves
                                // encodingStyle for a later extension to set.
                                TStyleChoice.Enum styleEnum= 
                                    ((TOperation)ext).getStyle();
                                if(null != styleEnum)
                                   bop.encodingStyle = styleEnum.toString();
                            }
                        }
                        else if (ext instanceof org.xmlsoap.schemas.wsdl.soap12.TOperation)
                        {
                            if(null == bop.soapAction )
                            bop.soapAction =
                                ((org.xmlsoap.schemas.wsdl.soap12.TOperation)ext).getSoapAction();
                            if(null == bop.encodingStyle)
                            { // -- encoding style
                                org.xmlsoap.schemas.wsdl.soap12.TStyleChoice.Enum styleEnum= 
                                    ((org.xmlsoap.schemas.wsdl.soap12.TOperation)ext).getStyle();
                                if(null != styleEnum)
                                   bop.encodingStyle = styleEnum.toString();
                            }
                        }
                        else if (ext instanceof OperationType) // http:operation
                        {
                            if(null== bop.httpLocation) // first one wins
                                bop.httpLocation =
                                    ((OperationType)ext).getLocation();
                        }
                        else if (ext instanceof TransitionType) // conv:transition
                        {
                            if(null == bop.phase) // first one wins
                                bop.phase =
                                    ((TransitionType)ext).getPhase().toString();
                        }
                        else if (ext instanceof org.openuri.x2002.x04.wsdl.jms.OperationType)
                        {
                            // nothing is recorded for jms:operation
                        }
                    }
                     // Operations without a conv:transition get the phase none, so getPhase is
                     // non-null after resolve.
                     if(null== bop.phase)
                         bop.phase = "none";

                    bopList.add(bop);
                }

                operationArray =
                    (BindingOperation[])bopList.toArray(
                        new BindingOperation[bopList.size()]);
                operationMap = new HashMap();

                for (int i = 0; i < operationArray.length; i++)
                {
                    // When two binding operations share a name, the later one wins in the map.
                    operationMap.put(operationArray[i].name, operationArray[i]);
                }

                // Handle top-level binding extensions: HTTP verb,
                // SOAP transport and style, and the JMS binding marker.

                WildcardIterator wi = new WildcardIterator(wBinding);

                while (wi.hasNext())
                {
                    XmlObject ext = wi.next();

                    if (ext instanceof BindingType)
                    {
                        if(null==httpVerb) // may not be unique 
                            httpVerb = ((BindingType)ext).getVerb();
                    }
                    else if (ext instanceof org.xmlsoap.schemas.wsdl.soap.TBinding)
                    {
                        if(null==soapTransport){ // may not be unique
                            soapTransport=
                                ((org.xmlsoap.schemas.wsdl.soap.TBinding)ext).getTransport();
                        }
                         if(null== soapStyle){       
                            TStyleChoice.Enum sstyle=       
                            ((org.xmlsoap.schemas.wsdl.soap.TBinding)ext).getStyle();
                            if(null != sstyle)
                                soapStyle = sstyle.toString();
                         }
                    }
                    else if (ext instanceof org.xmlsoap.schemas.wsdl.soap12.TBinding)
                    {
                        if(null==soapTransport)
                            soapTransport = ((org.xmlsoap.schemas.wsdl.soap12.TBinding)ext).getTransport();    
                        if(null == soapStyle){
                            org.xmlsoap.schemas.wsdl.soap12.TStyleChoice.Enum sstyle =
                                ((org.xmlsoap.schemas.wsdl.soap12.TBinding)ext).getStyle();
                            if(null != sstyle)
                            soapStyle = sstyle.toString();
                        }
                    }
                    else if (ext instanceof org.openuri.x2002.x04.wsdl.jms.BindingType)
                    {
                        // Only the presence of the element is recorded; none of its content is
                        // read.
                        jms = true;
                    }
                }
            }
            else
            {
                // really internal error
                errorListener.add(
                    XmlError.forObject("Unrecognized binding form", source));
            }
        }

        /**
         * Builds the BindingMessage for one binding input, output or fault and links it to the
         * matched portType message. The first mime:multipartRelated found is expanded part by
         * part, and every other extension goes to checkProtocolExtension.
         */
        private static BindingMessage translateBindingMessage(
            XmlObject wMsg, Message msg, Collection errorListener)
        {
            BindingMessage message = new BindingMessage();
            message.message = msg;

            // first deal with the special MIME extensions

            WildcardIterator wi = new WildcardIterator(wMsg);
            while (wi.hasNext())
            {
                XmlObject ext = wi.next();

                // A second multipartRelated fails the null test and falls through to
                // checkProtocolExtension, which reports it as an unknown element.
                if (ext instanceof MultipartRelatedType && null == message.multipartRelatedParts)
                {
                    TPart[] mimeParts =
                        ((MultipartRelatedType)ext).getPartArray();
                    message.multipartRelatedParts =
                        new MultipartRelatedPart[mimeParts.length];

                    // Counts, across all parts, the child elements of a mime:part that are not
                    // mime:content. Each such element marks its part as the SOAP part.
                    int noSoapParts = 0;

                    for (int i = 0; i < mimeParts.length; i++)
                    {
                        message.multipartRelatedParts[i] =
                            new MultipartRelatedPart();
                        message.multipartRelatedParts[i].partName =
                            mimeParts[i].getName();

                        // The ##any form accepts every child element of the mime:part, whatever
                        // its namespace.
                        WildcardIterator wi2 =
                            new WildcardIterator(mimeParts[i], "##any");
                        while (wi2.hasNext())
                        {
                            XmlObject ext2 = wi2.next();

                            // A mime:content child marks the part as an attachment. Its part and
                            // type attributes are both required, and each one that is missing is
                            // reported as an error.
                            if (ext2 instanceof ContentType)
                            {
                                ContentType ct = (ContentType)ext2;
                                message.multipartRelatedParts[i].isSoapPart =
                                    false;
                                message.multipartRelatedParts[i].contentPart =
                                    ct.getPart();
                                message.multipartRelatedParts[i].contentType =
                                    ct.getType();
                                if( ct.getPart()==null)
                                    //The content element has mandatory attribute "part" 
                                    errorListener.add(
                                    XmlError.forObject("Mime multipart content element has to have a part attribute.",
                                       XmlError.SEVERITY_ERROR,ext));
                                if( ct.getType()==null)
                                    //The content element has mandatory attribute "type" 
                                    errorListener.add(
                                    XmlError.forObject("Mime multipart content element has to have a type attribute.",
                                       XmlError.SEVERITY_ERROR,ext));
                            }
                            else {
                                noSoapParts++;
                                if( i !=0 && noSoapParts==0)
                                   // If the SOAP part is not the first part of the multipart/related payload then it assumed to be wsdl error. 
                                    errorListener.add(
                                    XmlError.forObject("Mime multipart should always have the first part for the SOAP envelope.",
                                    XmlError.SEVERITY_ERROR,ext)); 
                                message.multipartRelatedParts[i].isSoapPart =
                                    true;
                                // Non-content children, such as a soap:body, go through
                                // checkProtocolExtension, so they fill the message's SOAP or MIME
                                // fields just as top-level extensions do.
                                checkProtocolExtension(
                                    ext2, message, errorListener);
                            }
                            
                            
                        }
                    }
                    // Example: two parts that each hold a soap:body give a count of 2, and parts
                    // holding only mime:content give 0; both cases report this error.
                    if( noSoapParts!=1) 
                        // exactly one SOAP part is expected in the multipart/related payload
                        errorListener.add(
                        XmlError.forObject("Mime multipart should always have only one attachment part for the SOAP envelope.",
                           XmlError.SEVERITY_ERROR,ext));                        

                }
                else
                {
                    checkProtocolExtension(ext, message, errorListener);
                }
            }

            return message;
        }
    }

    public static class MultipartRelatedPart
    {
        private String partName;
        /**
         * Each child of the mime:part sets this field again, so when a part has mixed children the
         * last one decides.
         */
        private boolean isSoapPart;
        private String contentPart;
        private String contentType;

        public boolean isSoapPart()
        {
            return isSoapPart;
        }

        public String getPartName()
        {
            return partName;
        }

        public String getContentPart()
        {
            return contentPart;
        }

        public String getContentType()
        {
            return contentType;
        }
    }

    public static class BindingMessage
    {
        /**
         * The portType message this binding message refers to; null when the portType, operation
         * or fault could not be matched.
         */
        private Message message;
        /**
         * urlEncoded or urlReplacement, whichever matching HTTP extension came first.
         */
        private String http;
        private String mimeContentType;
        /**
         * From mime:content or mime:mimeXml, whichever came first.
         */
        private String mimeMimeXmlPart;
        private String soapBodyNamespace;
        private String soapBodyUse;
        /**
         * Null unless a mime:multipartRelated was present, which is exactly what
         * hasMimeAttachments tests.
         */
        private MultipartRelatedPart[] multipartRelatedParts;

        private BindingMessage()
        {
        }

        public Message getMessage()
        {
            return message;
        }

        public String getHttp()
        {
            return http;
        }

        public String getMimeContentType()
        {
            return mimeContentType;
        }

        public String getMimeMimeXmlPart()
        {
            return mimeMimeXmlPart;
        }

        public String getSoapBodyNamespace()
        {
            return soapBodyNamespace;
        }

        public String getSoapBodyUse()
        {
            return soapBodyUse;
        }

        public boolean hasMimeAttachments()
        {
            return multipartRelatedParts != null;
        }

        public MultipartRelatedPart[] getMimeAttachments()
        {
            return multipartRelatedParts;
        }
    }

    // ==============================
    // Partially resolved subdefinitions - services

    public static class ServicePort
    {
        private String name;
        private Binding binding;
        /**
         * The address from the first recognized address extension; null when the port has none.
         */
        private String location;
        /**
         * The address element the location came from. setLocation uses it to rewrite the XML, and
         * isInDocument uses it to find the owning document.
         */
        private XmlObject _underlying;

        private ServicePort()
        {
        }

        public String getName()
        {
            return name;
        }

        public Binding getBinding()
        {
            return binding;
        }

        public String getLocation()
        {
            return location;
        }

        /**
         * Moves a cursor to the start of the address element's document and compares that document
         * object with doc. A port without an address element returns false.
         */
        public boolean isInDocument(XmlObject doc)
        {
            if (_underlying == null)
                return false;
            XmlCursor c = _underlying.newCursor();
            c.toStartDoc();
            boolean result = c.getObject().equals(doc);
            c.dispose();
            return result;
        }

        /**
         * Replaces the HTTP url in the endpoint for
         * HTTP(S) endpoints and the JMS URL for JMS endpoints.
         */
        public void setLocation(String httpLocation, String jmsLocation) throws URISyntaxException
        {
            // Ports without an address are left alone.
            if (null == location || null == _underlying)
                return;

            // The scheme of the current address picks the replacement. A current address that is
            // not a valid URI raises URISyntaxException to the caller, which updateEndpoints and
            // addServiceSection declare.
            String scheme = new URI(location).getScheme();
            String newLocation = null;

            if ("http".equals(scheme) || "https".equals(scheme))
            {
                newLocation = httpLocation;
            }
            else if ("jms".equals(scheme))
            {
                newLocation = jmsLocation;
            }

            // Any other scheme, or a null replacement URL for the matching kind, leaves both the
            // field and the XML unchanged.
            if (null == newLocation)
                return;

            // Both the cached field and the address attribute in the document are updated, so
            // getLocation and a later save agree.
            location = newLocation;

            if (_underlying instanceof TAddress)
            {
                ((TAddress)_underlying).setLocation(location);
            }
            else if (_underlying instanceof org.xmlsoap.schemas.wsdl.soap12.TAddress)
            {
                ((org.xmlsoap.schemas.wsdl.soap12.TAddress)_underlying).setLocation(location);
            }
            else if (_underlying instanceof AddressType)
            {
                ((AddressType)_underlying).setLocation(location);
            }
            else if (_underlying instanceof org.openuri.x2002.x04.wsdl.jms.AddressType)
            {
                ((org.openuri.x2002.x04.wsdl.jms.AddressType)_underlying).setLocation(location);
            }            
        }
    }

    public static class Service
    {
        private QName name;
        private XmlObject documentation;
        private ServicePort[] portArray;
        private XmlObject source;
        /**
         * Builds a detached service named auto with one port per binding, each port named after
         * its binding's local name. The ports have no address and the service has no source
         * element. The assert is checked only when assertions are enabled.
         */
        public static Service forBindings(Binding[] b){
            assert(b.length>0);
            ServicePort [] ports =new ServicePort[b.length];
            Service result= new Service(new QName("auto"), null);
            for(int i=0;i<b.length;i++){
                ServicePort port = new ServicePort();
                port.binding =b[i];
                port.name = b[i].getName().getLocalPart();
                ports[i]=port;
            }
            result.portArray=ports;
            return result;
        }
        public QName getName()
        {
            return name;
        }

        public XmlObject getDocumentation()
        {
            return documentation;
        }

        public ServicePort[] getPortArray()
        {
            return portArray;
        }

        public XmlObject getSource()
        {
            return source;
        }

        /**
         * Created unresolved by addAllDefinitions; resolve fills the documentation and ports from
         * source.
         */
        private Service(QName name, XmlObject source)
        {
            this.name = name;
            this.source = source;
        }

        private void resolve(WsdlDefinitions defs, Collection errorListener)
        {
            if (source instanceof TService)
            {
                TService wService = (TService)source;
                documentation = wService.getDocumentation();

                List portList = new ArrayList();
                TPort[] wPorts = wService.getPortArray();

                for (int i = 0; i < wPorts.length; i++)
                {
                    ServicePort port = new ServicePort();

                    port.name = wPorts[i].getName();
                    // A port whose binding is missing is reported but still added, with a null
                    // binding.
                    port.binding = defs.findBinding(wPorts[i].getBinding());
                    if (null == port.binding)
                        errorListener.add(
                            XmlError.forObject(
                                "Cannot find binding named " +
                                QNameHelper.pretty(wPorts[i].getBinding()),
                                wPorts[i]));

                    // Address extensions are the port's children outside the WSDL namespace,
                    // checked in document order.
                    WildcardIterator wi = new WildcardIterator(wPorts[i]);

                    while (wi.hasNext())
                    {
                        XmlObject ext = wi.next();

                        // Once a location is found the remaining extensions are skipped, so the
                        // first recognized address wins.
                        if (null != port.location)
                            continue;

                        if (ext instanceof TAddress)
                        {
                            port.location = ((TAddress)ext).getLocation();
                        }
                        else if (ext instanceof org.xmlsoap.schemas.wsdl.soap12.TAddress)
                        {
                            port.location = ((org.xmlsoap.schemas.wsdl.soap12.TAddress)ext).getLocation();
                        }
                        else if (ext instanceof AddressType)
                        {
                            port.location = ((AddressType)ext).getLocation();
                        }
                        else if (ext instanceof org.openuri.x2002.x04.wsdl.jms.AddressType)
                        {
                            port.location = ((org.openuri.x2002.x04.wsdl.jms.AddressType)ext).getLocation();
                        }

                        // If there was any location, then we have to track
                        // where it came from for endpoint rewriting.
                        if (null != port.location)
                        {
                            port._underlying = ext;
                        }
                        
                    }

                    portList.add(port);
                }

                portArray =
                    (ServicePort[])portList.toArray(
                        new ServicePort[portList.size()]);
            }
            else
            {
                // really internal error
                errorListener.add(
                    XmlError.forObject("Unrecognized service form", source));
            }
        }
    }

    // ==============================
    // Little class for iterating over wildcards

    private static class WildcardIterator
    {
        /**
         * Places the cursor on the first child that namesToAccept accepts, or sets _more to false
         * when there is none. The iterator always stays on the next element to return.
         */
        WildcardIterator(XmlObject obj, QNameSet namesToAccept)
        {
            _cur = obj.newCursor();
            _namesToAccept = namesToAccept;
            _more = _cur.toFirstChild();

            while (_more)
            {
                if (_namesToAccept.contains(_cur.getName()))
                    break;

                _more = _cur.toNextSibling();
            }
        }

        WildcardIterator(XmlObject obj, String namespaceToAccept)
        {
            _cur = obj.newCursor();
            // The wildcard string is read relative to the namespace of obj's own element, so
            // ##other accepts children in other namespaces and ##any accepts all of them.
            _namesToAccept =
                QNameSet.forWildcardNamespaceString(namespaceToAccept,
                    _cur.getName().getNamespaceURI());
            _more = _cur.toFirstChild();

            while (_more)
            {
                if (_namesToAccept.contains(_cur.getName()))
                    break;

                _more = _cur.toNextSibling();
            }
        }

        WildcardIterator(XmlObject obj)
        {
            // The form used for extension elements: children outside the parent element's own
            // namespace.
            this(obj, "##other");
        }

        boolean hasNext()
        {
            return _more;
        }

        /**
         * Returns null once exhausted. Otherwise it returns the current child, then advances past
         * any siblings that are not accepted.
         */
        XmlObject next()
        {
            if (!_more)
                return null;

            XmlObject result = _cur.getObject();
            _more = _cur.toNextSibling();

            while (_more)
            {
                if (_namesToAccept.contains(_cur.getName()))
                    break;

                _more = _cur.toNextSibling();
            }

            return result;
        }

        /**
         * Releases the cursor; afterwards hasNext returns false.
         */
        void close()
        {
            _cur.dispose();
            _cur = null;
            _more = false;
        }

        XmlCursor _cur;
        QNameSet _namesToAccept;
        boolean _more;
    }
}

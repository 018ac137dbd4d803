/*
 * Translates parsed WSDL definitions into runtime service descriptors. It first compiles the
 * WSDL's embedded schemas into a type system, then builds one WsdlService per service element, or
 * per service made up from all bindings when there is none and addAutoSvc is set. Operations are
 * gathered from port types in a first pass over the ports. A second pass over the same ports adds
 * one WsdlOpPort per binding operation, using the private helpers to choose transport, SOAP style,
 * message encoding, message names, parts and attachments. The services and the compiled type
 * system are returned together in a Result.
 */
package com.bea.wlw.runtime.jws.compiler.wsdl;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.cook.WsdlOp;
import com.bea.wlw.runtime.core.cook.WsdlOpAttachment;
import com.bea.wlw.runtime.core.cook.WsdlOpMessage;
import com.bea.wlw.runtime.core.cook.WsdlOpPart;
import com.bea.wlw.runtime.core.cook.WsdlOpPort;
import com.bea.wlw.runtime.core.cook.WsdlService;
import com.bea.wlw.runtime.jws.JwsFileLocation;
import com.bea.wlw.runtime.jws.compiler.ClasspathContext;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlError;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.xml.sax.EntityResolver;

public class WsdlTranslator
{
    /**
     * Uses the classpath's context type loader, with no extra type system, as the linker for the
     * WSDL schemas. An entity resolver is built only when a class loader for project URLs is
     * supplied; otherwise null is passed to compileSchemas.
     */
    public static SchemaTypeSystem getWsdlTypeSystem ( WsdlDefinitions defs, ClassLoader clForProjectUrls, ClasspathContext cpc, Collection errorListener )
    {
        SchemaTypeLoader linker = cpc.getContextTypeLoader(null);

        EntityResolver resolver = null;
        if (clForProjectUrls != null) { resolver = new JwsFileLocation.RuntimeEntityResolver(clForProjectUrls); }

        return defs.compileSchemas(linker,errorListener,resolver);
    }

    /**
     * Holds the output of getWsdlServices; its private fields are assigned directly by that
     * method, since the enclosing class can reach them, so there are no setters.
     */
    public static class Result
    {
        public WsdlService[] getWsdlServiceArray() { return wsdlServiceArray; }

        public SchemaTypeSystem getTypeSystem() { return typeSystem; }

        private WsdlService[] wsdlServiceArray;
        private SchemaTypeSystem typeSystem;
    }

    /**
     * Wraps a collection so that only XmlError entries of error severity reach it; warnings and
     * other severities are dropped and add returns false. Iteration and size come from the wrapped
     * collection, so they also show entries added to it directly. Each added object is cast to
     * XmlError, so any other type throws ClassCastException.
     */
    public static class ErrorFilterCollection
    extends AbstractCollection
    {
        Collection _underlying;

        ErrorFilterCollection ( Collection underlying )
        {
            _underlying = underlying;
        }

        public boolean add ( Object obj )
        {
            XmlError xmle = (XmlError)obj;
            if (xmle.getSeverity() != XmlError.SEVERITY_ERROR)
            {
                return false;
            }

            return _underlying.add(obj);
        }

        public Iterator iterator ( )
        {
            return _underlying.iterator();
        }

        public int size ( )
        {
            return _underlying.size();
        }
    }

    /**
     * Control runs in a fixed order: compile schemas, pick or synthesize services, then run two
     * passes per service over its ports. Both passes skip the same ports, those with no binding or
     * no port type. Schema errors go to errorListener, while other failures propagate as
     * exceptions.
     */
    public static WsdlTranslator.Result getWsdlServices ( WsdlDefinitions defs, ClassLoader clForProjectUrls, ClasspathContext cpc, Collection errorListener, boolean addAutoSvc )
        throws Exception
    {
        //
        // Compile the wsdl's schema types
        //
        SchemaTypeSystem typeSystem = getWsdlTypeSystem(defs,clForProjectUrls,cpc,errorListener);
        // Layers the compiled WSDL types over the classpath types; this loader is stored on every
        // WsdlService so later lookups can resolve the WSDL's own schema types.
        SchemaTypeLoader typeLoader = cpc.getContextTypeLoader(typeSystem);


        //
        // Scan the WSDL Definitions object to extract processable objects (Services, etc.)
        //
        String[] namespacesOfInterest = defs.getNamespacesOfInterest();

        WsdlDefinitions.Service[] services = defs.getServiceArray();

        // With no service elements and addAutoSvc set, a single service is synthesized covering
        // every binding. If there are no bindings either, services stays empty and the result
        // holds zero services.
        if (services.length == 0)
        {
            if ( addAutoSvc )
            {
                WsdlDefinitions.Binding[] bindings = defs.getBindingArray();

                if (bindings.length >= 1)
                {
                    WsdlDefinitions.Service fakeService = WsdlDefinitions.Service.forBindings(bindings);
                    services = new WsdlDefinitions.Service[] { fakeService };
                }
            }
        }

        WsdlService[] wsdlServices = new WsdlService[services.length];

        //
        // Code each Service into a WsdlService object
        //
        for (int i = 0; i < services.length; i++)
        {
            WsdlService wsdlService = new WsdlService();
            wsdlServices[i] = wsdlService;

            wsdlService.name = services[i].getName().getLocalPart();
            wsdlService.targetNamespace = services[i].getName().getNamespaceURI();
            // The documentation value is cast to SimpleValue to get its text; with no
            // documentation the field stays null.
            wsdlService.documentation = (services[i].getDocumentation() == null? null : ((SimpleValue)services[i].getDocumentation()).stringValue());
            // Maps each transport Protocol to a port location; see the check further down, which
            // lets the first port for each transport win.
            wsdlService.location = new HashMap();
            wsdlService.wsdlTypeLoader = typeLoader;
            wsdlService.namespacesOfInterest = namespacesOfInterest;

            //
            // Build up a list of ws operations from WSDL's port types
            //
            LinkedHashMap operationMap = new LinkedHashMap();

            // First pass: collects operation names from each usable port's port type. The map is
            // insertion-ordered, so operations keep the order in which they were first seen across
            // ports.
            WsdlDefinitions.ServicePort[] ports = services[i].getPortArray();

            {
                for (int j = 0; j < ports.length; j++)
                {
                    WsdlDefinitions.Binding binding = ports[j].getBinding();

                    if (binding == null) { continue; }

                    WsdlDefinitions.PortType portType = binding.getPortType();

                    if (portType == null) { continue; }

                    WsdlDefinitions.PortTypeOperation[] ops = portType.getOperationArray();

                    for (int k = 0; k < ops.length; k++)
                    {
                        String opName = ops[k].getName();

                        // An operation reached through several ports becomes one WsdlOp keyed by
                        // name. For example, two ports whose port types both define "getQuote"
                        // yield a single WsdlOp.
                        if (operationMap.containsKey(opName)) { continue; }

                        WsdlOp wsdlOp = new WsdlOp();
                        wsdlOp.name = opName;

                        operationMap.put(opName,wsdlOp);
                    }
                }
            }

            // Gathers the WsdlOpPort list for each operation name. Every operation gets an empty
            // list below, so the final loop that converts lists to arrays never finds a missing
            // entry.
            Map wsdlOpPortListMap = new HashMap();

            wsdlService.operations = new WsdlOp[ operationMap.size() ];

            {
                int j = 0;

                for (Iterator it = operationMap.entrySet().iterator(); it.hasNext(); )
                {
                    Map.Entry entry = (Map.Entry)it.next();

                    wsdlService.operations[j] = (WsdlOp)entry.getValue();
                    wsdlOpPortListMap.put( entry.getKey(), new ArrayList() );
                    j += 1;
                }
            }

            {
                // Second pass: walks binding operations rather than port type operations. A
                // binding operation with no port type operation, or whose name was not collected
                // above, is skipped.
                for (int j = 0; j < ports.length; j++)
                {
                    WsdlDefinitions.Binding binding = ports[j].getBinding();

                    if (binding == null) { continue; }

                    WsdlDefinitions.PortType portType = binding.getPortType();

                    if (portType == null) { continue; }

                    WsdlDefinitions.BindingOperation[] bops = binding.getOperationArray();

                    for (int k = 0; k < bops.length; k++)
                    {
                        WsdlDefinitions.BindingOperation bop = bops[k];

                        WsdlDefinitions.PortTypeOperation pop = bop.getPortTypeOperation();

                        if (pop == null) { continue; }

                        WsdlOp wsdlOp = (WsdlOp)operationMap.get(pop.getName());

                        if (wsdlOp == null) { continue; }

                        // Documentation comes from the first port-type operation that has any;
                        // later ports do not overwrite it.
                        if (wsdlOp.documentation == null && pop.getDocumentation() != null)
                        {
                            wsdlOp.documentation = ((SimpleValue)pop.getDocumentation()).stringValue();
                        }

                        List wsdlOpPortList = (ArrayList)wsdlOpPortListMap.get(wsdlOp.name);

                        WsdlOpPort wsdlOpPort = new WsdlOpPort();

                        wsdlOpPortList.add(wsdlOpPort);

                        // A null phase is the marker for "not yet set", so if the first port's
                        // getPhase returns null, the next port's binding operation also assigns
                        // phase, soapAction and callback.
                        if (wsdlOp.phase == null /* Only the first port assigns these */)
                        {
                          wsdlOp.phase = bop.getPhase();
                          wsdlOp.soapAction = bop.getSoapAction();
                          wsdlOp.callback = pop.isCallback();
                        }

                        Protocol transport = getTransportFromBindingAndBindingOperation(binding,bop);
                        String soapStyle = getSoapStyleFromBindingAndBindingOperation(binding,bop);

                        wsdlOpPort.transport = transport;
                        // Style codes are 1 for rpc and 0 for document. With no explicit style, a
                        // SOAP transport defaults to 0 and any other transport gets -1.
                        if ("rpc".equals(soapStyle)) wsdlOpPort.soapStyle = 1;
                        else if ("document".equals(soapStyle)) wsdlOpPort.soapStyle = 0;
                        else if (Protocol.isSoap(transport)) wsdlOpPort.soapStyle = 0;
                        else wsdlOpPort.soapStyle = -1;

                        // The transport may be null when no rule in the transport helper matches;
                        // HashMap accepts a null key, so such ports share one location entry.
                        if (wsdlService.location.get(transport) == null)
                        {
                            wsdlService.location.put(transport,ports[j].getLocation());
                        }

                        WsdlOpMessage inputMessage = buildWsdlOpMessage(pop.getInput(),bop.getInput());
                        WsdlOpMessage outputMessage = buildWsdlOpMessage(pop.getOutput(),bop.getOutput());

                        // For rpc, a message not named by a single element part carries "ns:" or
                        // ":" from buildWsdlOpMessage, and the operation name is appended to form
                        // the wrapper name. For example, namespace "urn:x" and operation
                        // "getQuote" give input "urn:x:getQuote" and output
                        // "urn:x:getQuoteResponse". For callbacks the suffix moves to the input.
                        if (wsdlOpPort.soapStyle == 1)
                        {
                            if (inputMessage != null && (inputMessage.parts.length != 1 || inputMessage.parts[0].element == null))
                            {
                                inputMessage.name = "" + inputMessage.name + ((wsdlOp.callback)? (pop.getName() + "Response") : (pop.getName()));
                            }

                            if (outputMessage != null && (outputMessage.parts.length != 1 || outputMessage.parts[0].element == null))
                            {
                                outputMessage.name = "" + outputMessage.name + ((wsdlOp.callback)? (pop.getName()) : (pop.getName() + "Response"));
                            }
                        }
                        else if (wsdlOpPort.soapStyle == 0)
                        {
                            // no changes
                            ;
                        }
                        else
                            {
                            // Non-SOAP ports carry no message wrapper name.
                            if (inputMessage != null) { inputMessage.name = null; }
                            if (outputMessage != null) { outputMessage.name = null; }
                        }

                        // When the input uses an HTTP form encoding, URL replacement, binary MIME
                        // or XML text (codes 2, 3, 5, 4) and the output has no parts and no
                        // binding encoding (-1), the output is marked as XML text (4).
                        if
                        (
                            inputMessage != null && outputMessage != null &&
                            (inputMessage.encoding == 2 || inputMessage.encoding == 3 || inputMessage.encoding == 5 || inputMessage.encoding == 4) &&
                            outputMessage.parts.length == 0 && outputMessage.encoding == -1
                        )
                        {
                            outputMessage.encoding = 4;
                        }

                        wsdlOpPort.input = inputMessage;
                        wsdlOpPort.output = outputMessage;
                    }
                }
            }

            // Converts the collected port lists to arrays; an operation with no matching binding
            // operation gets an empty port array.
            for (int j = 0; j < wsdlService.operations.length; j++)
            {
                WsdlOp wsdlOp = wsdlService.operations[j];
                ArrayList wsdlOpPorts = (ArrayList)wsdlOpPortListMap.get(wsdlOp.name);
                wsdlOp.ports = (WsdlOpPort[])wsdlOpPorts.toArray(new WsdlOpPort[wsdlOpPorts.size()]);
            }
        }

        WsdlTranslator.Result result = new Result();
        result.wsdlServiceArray = wsdlServices;
        result.typeSystem = typeSystem;
        return result;
    }

    /**
     * The HTTP verb is checked first, then the SOAP transport URI, then the binding's JMS flag.
     * The result is null when nothing matches, including a POST binding that has neither form
     * encoding nor a "Body" mimeXml part.
     */
    private static Protocol getTransportFromBindingAndBindingOperation ( WsdlDefinitions.Binding b, WsdlDefinitions.BindingOperation bo )
    {
        String httpBinding = b.getHttpVerb();
        String soapTransport = b.getSoapTransport();
        Protocol transport = null;

        if ("GET".equals(httpBinding))
        {
            transport = Protocol.HTTP_GET;
        }
        else if ("POST".equals(httpBinding))
        {
            String MIME_FORMENC = "application/x-www-form-urlencoded";

            WsdlDefinitions.BindingMessage bomI = bo.getInput();
            WsdlDefinitions.BindingMessage bomO = bo.getOutput();

            // Urlencoded is checked first, XML only when no form encoding is present
            if
            (
                MIME_FORMENC.equals(bomI.getMimeContentType()) ||
                MIME_FORMENC.equals(bomO.getMimeContentType())
            )
            {
                transport = Protocol.HTTP_POST;
            }
            else if
            (
                ("Body".equals(bomI.getMimeMimeXmlPart()) && "Body".equals(bomO.getMimeMimeXmlPart())) ||
                ("Body".equals(bomI.getMimeMimeXmlPart()) && bomO.getMimeMimeXmlPart() == null) ||
                (bomI.getMimeMimeXmlPart() == null && "Body".equals(bomO.getMimeMimeXmlPart()))
            )
            {
                transport = Protocol.HTTP_XML;
            }
        }
        else if ("http://schemas.xmlsoap.org/soap/http".equals(soapTransport))
        {
            transport = Protocol.HTTP_SOAP;
        }
        else if ("http://schemas.xmlsoap.org/soap12/http".equals(soapTransport))
        {
            transport = Protocol.HTTP_SOAP12;
        }
        else if ("http://www.openuri.org/2002/04/soap/jms/".equals(soapTransport))
        {
            transport = Protocol.JMS_SOAP;
        }
        else if ("http://www.openuri.org/2002/04/soap12/jms/".equals(soapTransport))
        {
            transport = Protocol.JMS_SOAP12;
        }
        else if (b.isJms())
        {
            transport = Protocol.JMS_XML;
        }

        return transport;
    }

    /**
     * A value on the binding operation overrides the binding's SOAP style. Null when neither is
     * set, and the caller then falls back to a default chosen by transport.
     */
    private static String getSoapStyleFromBindingAndBindingOperation ( WsdlDefinitions.Binding b, WsdlDefinitions.BindingOperation bo )
    {
        if (bo.getEncodingStyle() != null)
        {
            return bo.getEncodingStyle();
        }

        if (b.getSoapStyle() != null)
        {
            return b.getSoapStyle();
        }

        return null;
    }

    /**
     * Returns null when there is no abstract message, such as the missing output of a one-way
     * operation. Encoding codes are -1 none, 0 literal, 1 encoded, 2 urlEncoded, 3 urlReplacement,
     * 4 XML text and 5 binary. Only the first binding setting present decides, checked in the
     * order SOAP body use, HTTP, mimeXml, content type; an unrecognized body use or HTTP value
     * leaves -1.
     */
    private static WsdlOpMessage buildWsdlOpMessage ( WsdlDefinitions.Message mes, WsdlDefinitions.BindingMessage bm )
    {
        if (mes == null) { return null; }

        WsdlOpMessage wsdlOpMessage = new WsdlOpMessage();

        wsdlOpMessage.encoding = -1;

        if (bm != null)
        {
            if (bm.getSoapBodyUse() != null)
            {
                String encoding = bm.getSoapBodyUse();

                if (encoding.equals("literal")) wsdlOpMessage.encoding = 0;
                else if (encoding.equals("encoded")) wsdlOpMessage.encoding = 1;
            }
            else if (bm.getHttp() != null)
            {
                String encoding = bm.getHttp();

                if (encoding.equals("urlEncoded")) wsdlOpMessage.encoding = 2;
                else if (encoding.equals("urlReplacement")) wsdlOpMessage.encoding = 3;
            }
            else if (bm.getMimeMimeXmlPart() != null)
            {
                // Treat a mime:mimeXml part as xml text
                wsdlOpMessage.encoding = 4;
            }
            else if (bm.getMimeContentType() != null)
            {
                // text/xml content is xml text, any other content type is binary
                if ("text/xml".equals(bm.getMimeContentType()))
                {
                    wsdlOpMessage.encoding = 4;
                }
                else
                {
                    wsdlOpMessage.encoding = 5;
                }
            }
        }

        if (mes == null)
        {
            wsdlOpMessage.parts = new WsdlOpPart[0];
        }
        else
        {
            //
            // Build up the message part list
            //
            ArrayList parts = new ArrayList();
            {
                // Each abstract message part becomes one WsdlOpPart, in declaration order.
                WsdlDefinitions.MessagePart[] part = mes.getPartArray();

                for (int i = 0; i < part.length; i++)
                {
                    parts.add(buildWsdlOpPart(part[i]));
                }
            }
            wsdlOpMessage.parts = (WsdlOpPart[])parts.toArray(new WsdlOpPart[parts.size()]);
        }

        //
        // Determine the message QName to be used in RPC/encoded, basically
        // this is determined as part element QName (>rpc/doc), binding
        // namespace (=rpc/enc), or ":" (=rpc,any).  What a hack.
        //
        if (wsdlOpMessage.parts.length == 1 && wsdlOpMessage.parts[0].element != null)
        {
            // A single element-typed part names the message after that element, for example
            // "urn:x:Quote". Otherwise the SOAP body namespace plus a colon is used, such as
            // "urn:x:", and failing that just ":". The rpc branch in getWsdlServices appends the
            // operation name to the last two forms.
            wsdlOpMessage.name = wsdlOpMessage.parts[0].element;
        }
        else if (bm != null && bm.getSoapBodyNamespace() != null)
        {
            wsdlOpMessage.name = "" + bm.getSoapBodyNamespace() + ':';
        }
        else
            {
            wsdlOpMessage.name = ":";
        }

        ArrayList atts = new ArrayList();
        {
            // Keeps only multipart-related parts that are not the SOAP part and have both a
            // content part and a content type; with none, attachments is an empty array.
            if (bm != null && bm.hasMimeAttachments())
            {
                WsdlDefinitions.MultipartRelatedPart[] mrParts = bm.getMimeAttachments();
                for (int i = 0; i < mrParts.length; i++)
                {
                    if (mrParts[i].isSoapPart()) continue;
                    if (mrParts[i].getContentPart() == null) continue;
                    if (mrParts[i].getContentType() == null) continue;

                    WsdlOpAttachment att = new WsdlOpAttachment();
                    att.contentPart = mrParts[i].getContentPart();
                    att.contentType = mrParts[i].getContentType();

                    atts.add(att);
                }
            }
        }
        wsdlOpMessage.attachments = (WsdlOpAttachment[])atts.toArray(new WsdlOpAttachment[atts.size()]);

        return wsdlOpMessage;
    }

    /**
     * Element and type QNames become "namespace:local" strings, for example {urn:x}Quote gives
     * "urn:x:Quote". A null namespace gives ":local", which is the same string an empty namespace
     * produces. Fields whose QName is absent stay null.
     */
    private static WsdlOpPart buildWsdlOpPart ( WsdlDefinitions.MessagePart p )
    {
        if (p == null) { return null; }

        WsdlOpPart wsdlOpPart = new WsdlOpPart();

        wsdlOpPart.name = p.getName();

        QName qName = p.getElement();
        if (qName != null)
        {
            if (qName.getNamespaceURI() == null)
            {
                wsdlOpPart.element = ":" + qName.getLocalPart();
            }
            else
                {
                wsdlOpPart.element = qName.getNamespaceURI() + ":" + qName.getLocalPart();
            }
        }

        qName = p.getType();
        if (qName != null)
        {
            if (qName.getNamespaceURI() == null)
            {
                wsdlOpPart.type = ":" + qName.getLocalPart();
            }
            else
                {
                wsdlOpPart.type = qName.getNamespaceURI() + ":" + qName.getLocalPart();
            }
        }

        return wsdlOpPart;
    }

}

/*
 * Writes a WSDL 1.1 document for a WsdlService to a Writer, building every element as text by
 * string concatenation. printWsdl copies the caller's namespace-URI-to-prefix map and writes the
 * definitions element with its xmlns declarations. It then writes, in this order, the types
 * section, the messages, the portTypes, the bindings and, optionally, the service with its ports.
 * printMessageBlocks is the only code that fills the set of transports in use, and that set,
 * walked in BINDINGWSDLGENORDER, decides which portType, binding and port blocks appear. The
 * static maps keyed by Protocol supply the binding namespaces, SOAP transport URIs, HTTP verbs,
 * the http/jms family and the name suffixes. Operations in the start, continue and finish phases
 * on SOAP 1.1 ports also pull in a conversation-header schema, header messages and soap:header
 * elements.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.cook.WsdlOp;
import com.bea.wlw.runtime.core.cook.WsdlOpAttachment;
import com.bea.wlw.runtime.core.cook.WsdlOpMessage;
import com.bea.wlw.runtime.core.cook.WsdlOpPart;
import com.bea.wlw.runtime.core.cook.WsdlOpPort;
import com.bea.wlw.runtime.core.cook.WsdlService;
import com.bea.wlw.runtime.core.serialize.Serialize;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Generate WSDL for a service */
public class WsdlGenerator {
    /**
     * Order in which messages, portTypes, bindings and ports are written. printMessageBlocks
     * matches ports only against this array, so a port whose Protocol is absent here contributes
     * nothing to the output at all.
     */
    private final static Protocol BINDINGWSDLGENORDER[] = new Protocol[]{
        Protocol.HTTP_SOAP, Protocol.HTTP_SOAP12, Protocol.HTTP_GET, Protocol.HTTP_POST, Protocol.HTTP_XML, Protocol.JMS_SOAP, Protocol.JMS_SOAP12, Protocol.JMS_XML 
    };

    /** Priority ordering of binding protocols. This is an ordering and not a
        canonical list of protocols.
    */
    public static Protocol BINDINGPRIORITYORDER[] = new Protocol[]{
        Protocol.HTTP_SOAP, Protocol.HTTP_SOAP12, Protocol.JMS_SOAP, Protocol.JMS_SOAP12, Protocol.HTTP_XML, Protocol.JMS_XML, Protocol.HTTP_POST, Protocol.HTTP_GET, 
    };

    /**
     * Suffixes that tell apart the literal and RPC-encoded variants of the conversation header
     * messages. printMessageBlocks uses them to name the messages, and printBindingBlock uses them
     * to reference those messages, so both sides must keep choosing the suffix by the same rule:
     * RPC style or encoding 1 means RPC_SUFFIX, anything else means LIT_SUFFIX.
     */
    private static String LIT_SUFFIX = "_literal";
    private static String RPC_SUFFIX = "_rpc";
	/**
	 * Protocol to namespace URI of its WSDL binding extension. The URI is looked up again in the
	 * namespace map to get the element prefix, so a protocol whose URI has no prefix there makes
	 * printBindingBlock and printPortBlock throw. Only protocols mapped to the SOAP 1.1 namespace
	 * take part in conversation-header detection, which leaves the SOAP 1.2 protocols out.
	 */
	private static Map _trans2WsdlUri = new HashMap();
	/**
	 * Only the four SOAP protocols have an entry. printBindingBlock treats a non-null lookup as
	 * meaning the binding is SOAP, which adds the transport and style attributes and enables
	 * soap:header output.
	 */
	private static Map _trans2SoapUri = new HashMap();
	/**
	 * Only the three plain HTTP protocols have a verb. HTTP_XML shares POST with HTTP_POST but,
	 * unlike it, gets no per-operation location attribute.
	 */
	private static Map _trans2Verb = new HashMap();
	/**
	 * Protocol family, which decides whether a port's address uses the HTTP or the JMS service
	 * URL. Every protocol in BINDINGWSDLGENORDER has an entry.
	 */
	private static Map _trans2Protocol = new HashMap();
    /**
     * Suffix appended to the service name to form the portType, binding and port names. For
     * example, service "Foo" on HTTP_SOAP produces all three named "FooSoap", which is why the
     * binding's type and the port's binding attributes can reuse the same string.
     */
    public static Map _trans2Name = new HashMap();
    private static final String RAWXML = "rawxml";
    private static final String SOAP = "soap";

    static {
        _trans2WsdlUri.put(Protocol.HTTP_SOAP, "http://schemas.xmlsoap.org/wsdl/soap/");
        _trans2WsdlUri.put(Protocol.HTTP_SOAP12, "http://schemas.xmlsoap.org/wsdl/soap12/");
        _trans2WsdlUri.put(Protocol.HTTP_GET, "http://schemas.xmlsoap.org/wsdl/http/");
        _trans2WsdlUri.put(Protocol.HTTP_POST, "http://schemas.xmlsoap.org/wsdl/http/");
        _trans2WsdlUri.put(Protocol.HTTP_XML, "http://schemas.xmlsoap.org/wsdl/http/");
        _trans2WsdlUri.put(Protocol.JMS_SOAP, "http://schemas.xmlsoap.org/wsdl/soap/");
        _trans2WsdlUri.put(Protocol.JMS_SOAP12, "http://schemas.xmlsoap.org/wsdl/soap12/");
        _trans2WsdlUri.put(Protocol.JMS_XML, "http://www.openuri.org/2002/04/wsdl/jms/");

		_trans2SoapUri.put(Protocol.HTTP_SOAP, "http://schemas.xmlsoap.org/soap/http");
		_trans2SoapUri.put(Protocol.HTTP_SOAP12, "http://schemas.xmlsoap.org/soap12/http");
		_trans2SoapUri.put(Protocol.JMS_SOAP, "http://www.openuri.org/2002/04/soap/jms/");
		_trans2SoapUri.put(Protocol.JMS_SOAP12, "http://www.openuri.org/2002/04/soap12/jms/");
		
		_trans2Verb.put(Protocol.HTTP_GET, "GET");
		_trans2Verb.put(Protocol.HTTP_POST, "POST");
		_trans2Verb.put(Protocol.HTTP_XML, "POST");
		
		_trans2Protocol.put(Protocol.HTTP_SOAP, "http");
		_trans2Protocol.put(Protocol.HTTP_SOAP12, "http");
		_trans2Protocol.put(Protocol.HTTP_GET, "http");
		_trans2Protocol.put(Protocol.HTTP_POST, "http");
		_trans2Protocol.put(Protocol.HTTP_XML, "http");
		_trans2Protocol.put(Protocol.JMS_SOAP, "jms");
		_trans2Protocol.put(Protocol.JMS_SOAP12, "jms");
		_trans2Protocol.put(Protocol.JMS_XML, "jms");

        _trans2Name.put(Protocol.HTTP_SOAP, "Soap");
        _trans2Name.put(Protocol.HTTP_SOAP12, "Soap12");
        _trans2Name.put(Protocol.HTTP_GET, "HttpGet");
        _trans2Name.put(Protocol.HTTP_POST, "HttpPost");
        _trans2Name.put(Protocol.HTTP_XML, "HttpXML");
        _trans2Name.put(Protocol.JMS_SOAP, "JmsSoap");
        _trans2Name.put(Protocol.JMS_SOAP12, "JmsSoap12");
        _trans2Name.put(Protocol.JMS_XML, "JmsXML");
	}

    /**
     * Delegates to Serialize.encodeXML. It is applied to attribute values and documentation text
     * before they are written.
     */
    private static String escape(String s) {
        return Serialize.encodeXML(s);
    }

    /**
     * When typeDefs is null, the schema text comes from the service's type bag. The flag passed to
     * generateConcatenated is true only when no external schemas were given. Otherwise the stream
     * is read line by line into one string. The types element is written only if there is schema
     * text or a stateful SOAP operation. Its contents appear in this order: inline external
     * schemas, the type definitions, and then the conversation-header schema.
     */
    private static void printSchemaBlock(WsdlService service,
                                         InputStream typeDefs, java.util.List externalSchemas, Map namespaces,
                                         PrintWriter out)
            throws Exception {
        boolean hasExternalSchemas = (externalSchemas != null && !externalSchemas.isEmpty());

        String concatTypeDefs;
        if (typeDefs == null) {
            concatTypeDefs = service.wsdlTypeBag.generateConcatenated(!hasExternalSchemas);
        } else {
            // InputStreamReader without a charset decodes with the platform default. Every line is
            // re-terminated with "\n", whatever line ending the stream used.
            BufferedReader br = new BufferedReader(new InputStreamReader(typeDefs));
            String line;
            concatTypeDefs = "";
            while ((line = br.readLine()) != null) {
                concatTypeDefs = concatTypeDefs + line + "\n";
            }
        }

        // see if we need to generate XSD elements for the SOAP conversation headers
        boolean hasStatefulSoapOps = false;
        // For each operation, only the first port bound to the SOAP 1.1 binding namespace is
        // inspected, because the phase belongs to the operation rather than the port. The break
        // leaves the port loop as soon as such a port is found, whether or not the phase matched.
        for (int i = 0; i < service.operations.length; i++) {
            WsdlOp o = service.operations[i];
            for (int j = 0; j < o.ports.length; j++) {
                WsdlOpPort p = o.ports[j];
                String wsdlUri = (String) _trans2WsdlUri.get(p.transport);
                if ("http://schemas.xmlsoap.org/wsdl/soap/".equals(wsdlUri)) {
                    if ("start".equals(o.phase) ||
                            "continue".equals(o.phase) ||
                            "finish".equals(o.phase)) {
                        hasStatefulSoapOps = true;
                    }
                    break;
                }
            }
        }

        // A null type-bag result together with no stateful operations means no types element at
        // all. An empty, non-null string still produces a types element.
        if (concatTypeDefs != null || hasStatefulSoapOps) {
            String nswsdl = getWsdlPrefix(namespaces);
            out.println("  <" + nswsdl + "types" + ">");
            // Only inline schema files are copied into the document. Non-inline ones matter here
            // only through hasExternalSchemas.
            if (externalSchemas != null) {
                for (Iterator it = externalSchemas.iterator(); it.hasNext();) {
                    SchemaFile issf = (SchemaFile) it.next();
                    if (issf.isInline()) {
                        out.println(issf.getText());
                    }
                }
            }

            if (concatTypeDefs != null) {
                out.println(concatTypeDefs);
            }

            if (hasStatefulSoapOps) {
                final String HEADER_START = "StartHeader";
                final String HEADER_START_ATTR_ID = "conversationID";
                final String HEADER_START_ATTR_LOCATION = "callbackLocation";
                final String HEADER_CONTINUE = "ContinueHeader";
                final String HEADER_CONTINUE_ATTR_ID = "conversationID";
                final String HEADER_CALLBACK = "CallbackHeader";
                final String HEADER_CALLBACK_ATTR_ID = "conversationID";

                // Both prefixes come straight from the map. The map must therefore hold entries
                // for the XML Schema namespace and the conversation namespace, or the text would
                // carry a literal "null" prefix.
                String nsxsdpfx = (String) namespaces.get("http://www.w3.org/2001/XMLSchema");
                String convns = "http://www.openuri.org/2002/04/soap/conversation/";
                String convpfx = (String) namespaces.get(convns);

                // Declares three global elements, StartHeader, ContinueHeader and CallbackHeader,
                // each typed by a complex type of the same name in the conversation namespace.
                // StartHeader carries an optional conversationID and an optional callbackLocation.
                // The other two each require exactly one conversationID. The header messages built
                // in printMessageBlocks point at these elements (literal) or types (RPC).
                String conversationheader =
                    "    <" + nsxsdpfx + ":schema" +
                    " elementFormDefault=\"qualified\"" +
                    " targetNamespace=\"" + convns + "\"" +
                    ">\n" +

                    "      <" + nsxsdpfx + ":element" +
                    " name=\"" + HEADER_START + "\"" +
                    " type=\"" + convpfx + ":" + HEADER_START + "\"" +
                    "/>\n" +
                    "      <" + nsxsdpfx + ":element" +
                    " name=\"" + HEADER_CONTINUE + "\"" +
                    " type=\"" + convpfx + ":" + HEADER_CONTINUE + "\"" +
                    "/>\n" +
                    "      <" + nsxsdpfx + ":element" +
                    " name=\""+ HEADER_CALLBACK + "\"" +
                    " type=\"" + convpfx + ":" + HEADER_CALLBACK + "\"" +
                    "/>\n" +

                    "      <" + nsxsdpfx + ":complexType" +
                    " name=\"" + HEADER_START + "\"" +
                    ">\n" +
                    "        <" + nsxsdpfx + ":sequence" +
                    ">\n" +

                    "          <" + nsxsdpfx + ":element" +
                    " minOccurs=\"0\" maxOccurs=\"1\"" +
                    " name=\"" + HEADER_START_ATTR_ID + "\"" +
                    " type=\"" + nsxsdpfx + ":string\"" +
                    "/>\n" +
                    "          <" + nsxsdpfx + ":element" +
                    " minOccurs=\"0\" maxOccurs=\"1\"" +
                    " name=\"" + HEADER_START_ATTR_LOCATION + "\"" +
                    " type=\"" + nsxsdpfx + ":string\"" +
                    "/>\n" +


                    "        </" + nsxsdpfx + ":sequence>\n" +
                    "      </" + nsxsdpfx + ":complexType>\n" +

                    "      <" + nsxsdpfx + ":complexType" +
                    " name=\"" + HEADER_CONTINUE + "\"" +
                    ">\n" +
                    "        <" + nsxsdpfx + ":sequence" +
                    ">\n" +

                    "          <" + nsxsdpfx + ":element" +
                    " minOccurs=\"1\" maxOccurs=\"1\"" +
                    " name=\"" + HEADER_CONTINUE_ATTR_ID + "\"" +
                    " type=\"" + nsxsdpfx + ":string\"" +
                    "/>\n" +

                    "        </" + nsxsdpfx + ":sequence>\n" +
                    "      </" + nsxsdpfx + ":complexType>\n" +

                    "      <" + nsxsdpfx + ":complexType" +
                    " name=\"" + HEADER_CALLBACK + "\"" +
                    ">\n" +
                    "        <" + nsxsdpfx + ":sequence" +
                    ">\n" +

                    "          <" + nsxsdpfx + ":element" +
                    " minOccurs=\"1\" maxOccurs=\"1\"" +
                    " name=\"" + HEADER_CALLBACK_ATTR_ID + "\"" +
                    " type=\"" + nsxsdpfx + ":string\"" +
                    "/>\n" +
                    "        </" + nsxsdpfx + ":sequence>\n" +
                    "      </" + nsxsdpfx + ":complexType>\n" +

                    "    </" + nsxsdpfx + ":schema>";
                out.println(conversationheader);
            }
            out.println("  </" + nswsdl + "types>");
        }
    }


    /**
     * The message name is the local part of msg.name as split by XmlTypes.crackQName. A message
     * without parts becomes a self-closing element. Each part references a type when one is set
     * and an element otherwise. Its qualified value goes through prefix(), which may add a
     * namespace declaration on that part element.
     */
    private static void printMessageBlock(WsdlOpMessage msg, Map namespaces, PrintWriter out) {
        String nswsdl = getWsdlPrefix(namespaces);
        String msgname = XmlTypes.crackQName(msg.name).getLocalPart();

        if (msg.parts.length == 0) {
            // if there are no parts, we can create a single empty tag
            out.println("  <" + nswsdl + "message name=\"" + escape(msgname) + "\"" + "/>");
        } else {
            out.println("  <" + nswsdl + "message name=\"" + escape(msgname) + "\"" + ">");
            for (int i = 0; i < msg.parts.length; i++) {
                WsdlOpPart p = msg.parts[i];

                // When both type and element are set, type wins and element is ignored.
                String typattr = (p.type != null ? "type" : "element");
                String typval = (p.type != null ? p.type : p.element);

                // pref.xmlnsDecl already starts with a space, so it can be appended directly after
                // the type or element attribute.
                Result pref = prefix(typval, namespaces);
                out.println("    <" + nswsdl + "part" +
                        " name=\"" + escape(p.name) + "\"" +
                        " " + typattr + "=\"" + pref.qname + "\"" +
                        (pref.xmlnsDecl == null ? "" : pref.xmlnsDecl) +
                        "/>");
            }
            out.println("  </" + nswsdl + "message>");
        }
    }

    /**
     * Names arrive as "namespaceURI:local". They are split at the last colon because URIs
     * themselves contain colons: "urn:a:b:Foo" gives the namespace "urn:a:b" and the local name
     * "Foo". A mapped namespace yields "pfx:Foo". An unmapped one gets a fresh prefix plus a local
     * xmlns declaration. The map is never updated, so every part in the same unmapped namespace
     * carries its own declaration.
     */
    private static Result prefix(String qualifiedName, Map nsmap) {
        int lastdot = qualifiedName.lastIndexOf(":");
        // No colon means the name is written unqualified, with no declaration.
        if (lastdot < 0) {
            return new Result(escape(qualifiedName), null);
        }
        else if (lastdot == 0) {
            // special case: there is no uri, just a ":" prefix
            return new Result(escape(qualifiedName.substring(1)), null);
        } else {
            String ns = qualifiedName.substring(0, lastdot);
            String nm = qualifiedName.substring(lastdot + 1);

            // The map is keyed by namespace URI and its values are prefixes.
            String pfx = (String) nsmap.get(ns);
            if (pfx == null) {
                pfx = findNewPrefix(nsmap, ns, "s");
                String xmlnsDecl = " xmlns:" + pfx + "=\"" + ns + "\"";
                return new Result(escape(pfx + ":" + nm), xmlnsDecl);
            } else {
                return new Result(escape(pfx + ":" + nm), null);
            }
        }
    }

    /**
     * Tries preferredPrefix first and advances it with increment() until no existing prefix equals
     * it. Starting from "s" with "s" and "s0" already taken, the candidates are "s", then "s0",
     * then "s1", and "s1" is returned.
     */
    private static String findNewPrefix(Map nsmap, String ns, String preferredPrefix) {
        while (nsmap.containsValue(preferredPrefix)) {
            preferredPrefix = increment(preferredPrefix);
        }
        return preferredPrefix;
    }

    /**
     * Advances a trailing decimal counter, or starts one at 0 when there is none. For example, "s"
     * becomes "s0", "s0" becomes "s1", and "s9" becomes "s10". A name made only of digits, such as
     * "12", keeps its number but takes the base "ns", giving "ns13". Null or empty input becomes
     * "ns0".
     */
    private static String increment(String name) {
        if (name == null || name.length() == 0) name = "ns";
        // extract trailing digit
        // (1) extract the digits -- find the index of the first digit
        int size = name.length();
        int idx = size - 1;
        int n = 0, m = 1;
        // Scans backwards, accumulating the trailing digits into n with place value m.
        for (; idx >= 0; --idx) {
            char c = name.charAt(idx);
            if (Character.isDigit(c)) {
                int i = Character.digit(c, 10);
                n += i * m; m *= 10;
            } else {
                // Steps back onto the first digit. If the last character was not a digit, idx now
                // equals size, which later means "no counter yet".
                idx++; //idx now is the location of the first digit
                break;
            }
        }
        // (2) extract the prefix
        String prefix = name.substring(0, (idx < 0 ? 0 : idx));
        if (prefix.length() == 0) prefix = "ns";
        // With no trailing digits the counter starts at 0. Otherwise the parsed value is
        // incremented.
        return prefix + (idx == size ? 0 : n + 1);
    }

    /**
     * Messages are grouped by protocol in BINDINGWSDLGENORDER, and each port's input and output
     * are written when its protocol's turn comes. Every protocol matched here is added to
     * transports, which is the only source for the later portType, binding and port loops. This
     * method must therefore run before them. The six flags record which header-message variants
     * the SOAP 1.1 ports need. The variants are printed after all operation messages.
     */
    private static void printMessageBlocks(WsdlService service,
                                           Map namespaces, Set transports, PrintWriter out) {
        // messages are printed in binding generation order
        boolean phaseStart_rpc = false;
        boolean phaseStart_lit = false;
        boolean phaseContinue_rpc = false;
        boolean phaseContinue_lit = false;
        boolean phaseCallback_rpc = false;
        boolean phaseCallback_lit = false;
        for (int i = 0; i < BINDINGWSDLGENORDER.length; i++) {
            for (int j = 0; j < service.operations.length; j++) {
                WsdlOp op = service.operations[j];
                for (int k = 0; k < op.ports.length; k++) {
                    WsdlOpPort port = op.ports[k];
                    // Protocols are compared by identity, as printPortTypeBlock and
                    // printBindingBlock also do, so ports must hold the shared Protocol constants.
                    if (port.transport == BINDINGWSDLGENORDER[i]) {
                        if (port.input != null) {
                            printMessageBlock(port.input, namespaces, out);
                        }
                        if (port.output != null) {
                            printMessageBlock(port.output, namespaces, out);
                        }
                        transports.add(port.transport);

                        // see which SOAP conversation header messages are needed (soapStyle 1 is RPC)
                        String WSDLuri = (String) _trans2WsdlUri.get(port.transport);
                        // Only SOAP 1.1 ports set header flags. This matches the detection in
                        // printSchemaBlock that decides whether the header schema is written.
                        if ( "http://schemas.xmlsoap.org/wsdl/soap/".equals(WSDLuri) ) {
                            if ("start".equals(op.phase)) {
                                // Any soapStyle other than 1 counts as literal here.
                                if (port.soapStyle == 1)
                                    phaseStart_rpc = true;
                                else
                                    phaseStart_lit = true;
                            }
                            if ("continue".equals(op.phase) || "finish".equals(op.phase)) {
                                if(op.callback){
                                    if (port.soapStyle == 1)
                                        phaseCallback_rpc = true;
                                    else
                                        phaseCallback_lit = true;
                                }else{
                                    if (port.soapStyle == 1)
                                        phaseContinue_rpc = true;
                                    else
                                        phaseContinue_lit = true;
                                }
                            }
                        }

                    }
                }
            }
        }

        // A single WsdlOpMessage is reused and overwritten before each print. This works because
        // printMessageBlock writes its output immediately and keeps no reference. Literal variants
        // reference the header element and RPC variants the header type, both written as
        // "namespaceURI:Name" so prefix() can resolve them. The resulting message names look like
        // "StartHeader_literal" or "ContinueHeader_rpc".
        if(phaseStart_rpc || phaseStart_lit || phaseContinue_rpc || phaseContinue_lit || phaseCallback_rpc || phaseCallback_lit){
            final String NS_SOAP_CONVERSATION = "http://www.openuri.org/2002/04/soap/conversation/";
            final String HEADER_START = "StartHeader";
            final String HEADER_CONTINUE = "ContinueHeader";
            final String HEADER_CALLBACK = "CallbackHeader";
            WsdlOpMessage header = new WsdlOpMessage();
            header.parts = new WsdlOpPart[1];
            header.parts[0] = new WsdlOpPart();
            if(phaseStart_lit){
                header.name = HEADER_START + LIT_SUFFIX;
                header.parts[0].name = HEADER_START;
                // type must be cleared, because printMessageBlock prefers type over element and
                // the object may still hold a value from an earlier variant.
                header.parts[0].type = null;
                header.parts[0].element = NS_SOAP_CONVERSATION+":"+HEADER_START;
                printMessageBlock(header, namespaces, out);
            }
            if(phaseStart_rpc){
                header.name = HEADER_START + RPC_SUFFIX;
                header.parts[0].name = HEADER_START;
                header.parts[0].type = NS_SOAP_CONVERSATION+":"+HEADER_START;
                // element is cleared so that the RPC variant no longer carries the literal
                // variant's reference.
                header.parts[0].element = null;
                printMessageBlock(header, namespaces, out);
            }
            if(phaseContinue_lit){
                header.name = HEADER_CONTINUE + LIT_SUFFIX;
                header.parts[0].name = HEADER_CONTINUE;
                header.parts[0].type = null;
                header.parts[0].element = NS_SOAP_CONVERSATION+":"+HEADER_CONTINUE;
                printMessageBlock(header, namespaces, out);
            }
            if(phaseContinue_rpc){
                header.name = HEADER_CONTINUE + RPC_SUFFIX;
                header.parts[0].name = HEADER_CONTINUE;
                header.parts[0].type = NS_SOAP_CONVERSATION+":"+HEADER_CONTINUE;
                header.parts[0].element = null;
                printMessageBlock(header, namespaces, out);
            }
            if(phaseCallback_lit){
                header.name = HEADER_CALLBACK + LIT_SUFFIX;
                header.parts[0].name = HEADER_CALLBACK;
                header.parts[0].type = null;
                header.parts[0].element = NS_SOAP_CONVERSATION+":"+HEADER_CALLBACK;
                printMessageBlock(header, namespaces, out);
            }
            if(phaseCallback_rpc){
                header.name = HEADER_CALLBACK + RPC_SUFFIX;
                header.parts[0].name = HEADER_CALLBACK;
                header.parts[0].type = NS_SOAP_CONVERSATION+":"+HEADER_CALLBACK;
                header.parts[0].element = null;
                printMessageBlock(header, namespaces, out);
            }
        }
    }

    /**
     * Writes one portType for the given protocol. wsdlns is the target-namespace prefix plus a
     * colon, or empty when the target namespace is empty, and it qualifies the message references.
     * For each operation only the first port on this protocol is used, and operations without one
     * are left out.
     */
    private static void printPortTypeBlock(WsdlService service,
                                           Protocol which, Map namespaces, String targetNamespace, PrintWriter out) {
        String wsdlns;
        if ("".equals(targetNamespace)) {
            wsdlns = "";
        } else {
            // A non-empty target namespace must have a prefix in the map, or the references would
            // start with "null:".
            String pfx = (String) namespaces.get(targetNamespace);
            wsdlns = pfx + ":";
        }

        String nswsdl = getWsdlPrefix(namespaces);

        out.println("  <" + nswsdl + "portType name=\"" +
                escape(service.name + _trans2Name.get(which)) + "\">");

        for (int i = 0; i < service.operations.length; i++) {
            WsdlOp op = service.operations[i];
            WsdlOpPort port = null;
            for (int j = 0; j < op.ports.length; j++) {
                WsdlOpPort p = op.ports[j];
                if (which == p.transport) {
                    port = p;
                    break;
                }
            }
            if (port != null) {
                out.println("    <" + nswsdl + "operation name=\"" + escape(op.name) + "\">");

                if (op.documentation != null) {
                    out.println("      <" + nswsdl + "documentation>" +
                            escape(op.documentation) + "</" + nswsdl + "documentation>" +
                            "");
                }

                String onetag, othertag;
                WsdlOpMessage onemsg, othermsg;
                // For callback operations the output message is written before the input. In WSDL,
                // an output-first operation is one started from the service side.
                if (op.callback) {
                    onetag = "output";
                    onemsg = port.output;
                    othertag = "input";
                    othermsg = port.input;
                } else {
                    onetag = "input";
                    onemsg = port.input;
                    othertag = "output";
                    othermsg = port.output;
                }
                if (onemsg != null) {
                    out.println("      <" + nswsdl + onetag + " message=\"" + escape(wsdlns) +
                            escape(XmlTypes.crackQName(onemsg.name).getLocalPart()) + "\"" + "/>");
                }

                if (othermsg != null) {
                    out.println("      <" + nswsdl + othertag + " message=\"" + escape(wsdlns) +
                            escape(XmlTypes.crackQName(othermsg.name).getLocalPart()) + "\"" + "/>");
                }
                out.println("    </" + nswsdl + "operation>");
            }
        }

        out.println("  </" + nswsdl + "portType>");
    }


    /**
     * Writes the body-encoding element for an encoding code. Codes 0 and 1 are SOAP literal and
     * SOAP encoded. Codes 2 and 3 are HTTP urlEncoded and urlReplacement. Codes 4 and 5 are MIME
     * mimeXml and form content. Code 6, used by callers for an empty message, is not accepted here
     * and, like any other value, throws. For example, code 1 with target namespace "urn:a" gives a
     * body element with use="encoded", namespace="urn:a" and the SOAP encoding style.
     */
    private static void printMessageEncoding(int which, Map namespaces,
                                             String targetNamespace, String spaces, PrintWriter out)
            throws Exception {
        String ns, encoding;
        String extraAttrs = "";
        switch (which) {
            case 0: // SOAP literal
                ns = "http://schemas.xmlsoap.org/wsdl/soap/";
                encoding = "body";
                extraAttrs = " use=\"literal\"";
                break;

            case 1: // SOAP rpc
                ns = "http://schemas.xmlsoap.org/wsdl/soap/";
                encoding = "body";
                extraAttrs = " use=\"encoded\"";
                extraAttrs += " namespace=\"" + escape(targetNamespace) + "\"" +
                        " encodingStyle=\"" + "http://schemas.xmlsoap.org/soap/encoding/" + "\"";
                break;

            case 2: // HTTP url encoded
                ns = "http://schemas.xmlsoap.org/wsdl/http/";
                encoding = "urlEncoded";
                break;

            case 3: // HTTP url replacement
                ns = "http://schemas.xmlsoap.org/wsdl/http/";
                encoding = "urlReplacement";
                break;

            case 4: // HTTP mime xml
                ns = "http://schemas.xmlsoap.org/wsdl/mime/";
                encoding = "mimeXml";
                extraAttrs = " part=\"Body\"";
                break;

            case 5: // HTTP form url encoded
                ns = "http://schemas.xmlsoap.org/wsdl/mime/";
                encoding = "content";
                extraAttrs = " type=\"application/x-www-form-urlencoded\"";
                break;

            default:
                throw new Exception("unsupported encoding");
        }

        // The element prefix is looked up from the namespace URI chosen above, so the map must
        // hold the SOAP, HTTP and MIME binding namespaces that the encodings in use need.
        out.println(spaces + "<" + namespaces.get(ns) + ":" + encoding + extraAttrs + "/>");
    }

    /**
     * Wraps the message in mime:multipartRelated. The first part holds the body encoding from
     * printMessageEncoding, and then each attachment gets its own part with a content element
     * naming the message part and its MIME type. Attachment order is kept as given.
     */
    private static void printMimeAttachments(WsdlOpAttachment[] atts,
                                             int msgBodyEncoding, Map namespaces,
                                             String targetNamespace, String spaces, PrintWriter out)
            throws Exception {
        String mimeNs = (String) namespaces.get("http://schemas.xmlsoap.org/wsdl/mime/");
        out.println(spaces + "<" + mimeNs + ":multipartRelated" + ">");

        //
        // Message body
        //

        out.println(spaces + "  <" + mimeNs + ":part" + ">");
        printMessageEncoding(msgBodyEncoding, namespaces, targetNamespace, spaces + "    ", out);
        out.println(spaces + "  </" + mimeNs + ":part" + ">");

        //
        // Attachments
        //

        for (int i = 0; i < atts.length; i++) {
            out.println(spaces + "  <" + mimeNs + ":part" + ">");
            out.println(spaces + "    <" + mimeNs + ":content part=\"" + atts[i].contentPart + "\"" +
                    " type=\"" + atts[i].contentType + "\"" + " />");
            out.println(spaces + "  </" + mimeNs + ":part" + ">");
        }

        out.println(spaces + "</" + mimeNs + ":multipartRelated" + ">");
    }


    /**
     * Writes one binding for the given protocol. Its type attribute reuses bindingName because the
     * portType has the same name. Next comes the binding-level element, then, for each operation
     * with a port on this protocol, the operation element with any transition and the input and
     * output bodies with their optional soap:header elements.
     */
    private static void printBindingBlock(WsdlService service,
                                          Protocol which, Map namespaces, String targetNamespace, PrintWriter out)
            throws Exception {
        String wsdlns;
        if ("".equals(targetNamespace)) {
            wsdlns = "";
        } else {
            String pfx = (String) namespaces.get(targetNamespace);
            wsdlns = pfx + ":";
        }

        String nswsdl = getWsdlPrefix(namespaces);

        String bindingName = (service.name + _trans2Name.get(which));
        out.println("  <" + nswsdl + "binding" + " name=\"" + escape(bindingName) + "\"" +
                " type=\"" + escape(wsdlns + bindingName) + "\">");

        // determine soap:binding style (if applicable); soapStyle 0 is document, 1 is rpc
        String bindingns = (String) namespaces.get(_trans2WsdlUri.get(which));
        if (bindingns == null) {
            throw new Exception("unrecognized protocol: " + which);
        }
        // Binding-level style defaults to rpc. The scan stops at the first SOAP port on this
        // protocol whose style is not 1, so a single document-style operation makes the whole
        // binding "document". For example, styles rpc, document, rpc give "document".
        int soapstyle = 1; // dflt
        soapstyleoop:
        for (int i = 0; i < service.operations.length; i++) {
            WsdlOp op = service.operations[i];
            for (int j = 0; j < op.ports.length; j++) {
                WsdlOpPort port = op.ports[j];
                if (which != port.transport) continue;
                if (!Protocol.isSoap(port.transport)) continue;

                // The assertion runs only when assertions are enabled. Without them, an unexpected
                // value ends the scan and still yields "rpc", since only 0 maps to "document".
                assert ((port.soapStyle == 0) || (port.soapStyle == 1)) : "On a soap operation soapStyle must be DOC or RPC.";

                if (port.soapStyle != 1) {
                    soapstyle = port.soapStyle;
                    break soapstyleoop;
                }
            }
        }
        String bindingstyle = soapstyle == 0 ? "document" : "rpc";

        // Generate soap:binding, if required
        String transportUri = (String) _trans2SoapUri.get(which);
        String verb = (String) _trans2Verb.get(which);
        // For HTTP_GET this gives a binding element with verb="GET". For the SOAP protocols it
        // gives transport and style attributes. JMS_XML has neither, so its element is bare.
        String bindingstr =
                "    <" + bindingns + ":binding";

        if (transportUri != null)
            bindingstr += " transport=\"" + escape(transportUri) + "\"" +
                    " style=\"" + bindingstyle + "\"";

        if (verb != null)
            bindingstr += " verb=\"" + escape(verb) + "\"";

        bindingstr += "/>";

        out.println(bindingstr);

        // This prefix is for the conversation WSDL namespace. It is used by the transition element
        // and must be in the map whenever any operation's phase is not "none".
        String transitionns = (String) namespaces.get("http://www.openuri.org/2002/04/wsdl/conversation/");

        for (int i = 0; i < service.operations.length; i++) {
            WsdlOp op = service.operations[i];
            WsdlOpPort port = null;
            for (int j = 0; j < op.ports.length; j++) {
                WsdlOpPort p = op.ports[j];
                if (which == p.transport) {
                    port = p;
                    break;
                }
            }
            if (port != null) {

                out.println("    <" + nswsdl + "operation name=\"" + escape(op.name) + "\">");

                String opbindstr = "      <" + bindingns + ":operation";

                // soapAction is written only for HTTP_SOAP, not for SOAP 1.2 or the JMS protocols.
                if (which == Protocol.HTTP_SOAP) {
                    opbindstr += " soapAction=\"" + escape(op.soapAction) + "\"";
                }

                // SOAP bindings always state the per-operation style. Unlike the binding-level
                // scan, a style other than 0 or 1 throws here.
                if (transportUri != null) {
                    String style;
                    switch (port.soapStyle) {
                        case 0:
                            style = "document";
                            break;
                        case 1:
                            style = "rpc";
                            break;
                        default:
                            throw new Exception("unknown soap style");
                    }
                    opbindstr += " style=\"" + style + "\"";
                }
                // A relative location "/opName" is added only for GET and POST. HTTP_XML gets
                // none.
                if (which == Protocol.HTTP_GET || which == Protocol.HTTP_POST) {
                    opbindstr += " location=\"/" + escape(op.name) + "\"";
                }

                opbindstr += "/>";
                out.println(opbindstr);

                if (!"none".equals(op.phase)) {
                    out.println("      <" + transitionns + ":transition" +
                            " phase=\"" + escape(op.phase) + "\"/>");
                }

                WsdlOpMessage innerinput = port.input;
                WsdlOpMessage inneroutput = port.output;

                // Find a namespace prefix that can be used for "http://schemas.xmlsoap.org/wsdl/"
                String nswsdlns = (String) namespaces.get("http://schemas.xmlsoap.org/wsdl/");
                if ("".equals(nswsdlns)) { // the WSDL namespace is the default namespace, pick a free prefix
                    int ii = 0;
                    nswsdlns = "wsdl";
                    while (namespaces.containsValue(nswsdlns)) {
                        nswsdlns = "wsdl" + (ii++);
                    }
                }

                if (innerinput != null) {
                    // Encoding 6 produces an empty input element with no body encoding.
                    if (innerinput.encoding == 6) {
                        out.println("      <" + nswsdl + "input" + "/>");
                    } else {
                        out.println("      <" + nswsdl + "input>");

                        String indent = "        ";

                        // A non-empty attachment array switches to a multipart MIME description.
                        // Its body part still uses the message's own encoding code.
                        if (innerinput.attachments != null && innerinput.attachments.length > 0) {
                            printMimeAttachments(innerinput.attachments, innerinput.encoding,
                                    namespaces, targetNamespace,
                                    indent, out);
                        } else {
                            printMessageEncoding(innerinput.encoding, namespaces,
                                    targetNamespace, indent, out);
                        }

                        // emit a <soap:header> blocks if necessary
                        if (transportUri != null && !op.callback) {
                            // Input headers are written only for SOAP bindings and only for
                            // non-callback operations. Encoding 1 selects the RPC message variant.
                            // The use value closes its own quote so that it can add an
                            // encodingStyle attribute, which produces use="encoded"
                            // encodingStyle="...". Every other encoding selects the literal
                            // variant.
                            String use = "";
                            String msgsuffix = "";
                            switch(innerinput.encoding){
                                case 1:
                                    use = "encoded\" encodingStyle=\"" + "http://schemas.xmlsoap.org/soap/encoding/";
                                    msgsuffix = RPC_SUFFIX;
                                    break;
                                default: use = "literal";
                                    msgsuffix = LIT_SUFFIX;
                                    break;
                            }
                            // Start operations need a StartHeader. Continue and finish operations
                            // on the input side need a ContinueHeader, and the names built here
                            // must match those written in printMessageBlocks.
                            if ("start".equals(op.phase)) {
                                out.println(
                                        "        <" + bindingns + ":header" +
                                                " " + nswsdlns + ":required=\"true\"" +
                                                " message=\"" + escape(wsdlns) + "StartHeader"+msgsuffix+"\"" +
                                                " part=\"" + "StartHeader" + "\"" +
                                                " use=\"" + use + "\"" +
                                                " xmlns:" + nswsdlns + "=\"" + "http://schemas.xmlsoap.org/wsdl/" + "\"" +
                                                "/>");
                            }
                            if ("continue".equals(op.phase) || "finish".equals(op.phase)) {
                                out.println(
                                        "        <" + bindingns + ":header" +
                                                " " + nswsdlns + ":required=\"true\"" +
                                                " message=\"" + escape(wsdlns) + "ContinueHeader"+msgsuffix+"\"" +
                                                " part=\"" + "ContinueHeader" + "\"" +
                                                " use=\"" + use + "\"" +
                                                " xmlns:" + nswsdlns + "=\"" + "http://schemas.xmlsoap.org/wsdl/" + "\"" +
                                                "/>");
                            }
                        }

                        out.println("      </" + nswsdl + "input>");
                    }
                }
                if (inneroutput != null) {
                    // The output element is empty when its encoding is 6. It is also empty when it
                    // has no parts, belongs to a non-callback operation and is not RPC-encoded.
                    // Callbacks, and RPC-encoded outputs even without parts, always get a body.
                    // parts must be non-null here.
                    if (inneroutput.encoding == 6 ||
                            (inneroutput.parts.length == 0 && !op.callback &&
                            inneroutput.encoding != 1)) {
                        out.println("      <" + nswsdl + "output" + "/>");
                    } else {
                        // The use and suffix are chosen by the same rule as on the input side,
                        // before the output element opens.
                        String use = "";
                        String msgsuffix = "";
                        switch(inneroutput.encoding){
                            case 1:
                                use = "encoded\" encodingStyle=\"" + "http://schemas.xmlsoap.org/soap/encoding/";
                                msgsuffix = RPC_SUFFIX;
                                break;
                            default: use = "literal";
                                msgsuffix = LIT_SUFFIX;
                                break;
                        }
                        out.println("      <" + nswsdl + "output>");

                        String indent = "        ";

                        if (inneroutput.attachments != null && inneroutput.attachments.length > 0) {
                            printMimeAttachments(inneroutput.attachments, inneroutput.encoding,
                                    namespaces, targetNamespace,
                                    indent, out);
                        } else {
                            printMessageEncoding(inneroutput.encoding, namespaces,
                                    targetNamespace, indent, out);
                        }

                        // emit a <soap:header> blocks if necessary
                        if (transportUri != null && op.callback) {
                            // For callback operations the conversation header travels with the
                            // output, as a CallbackHeader, and only in the continue and finish
                            // phases. A callback in the start phase gets no header on either side.
                            if ("continue".equals(op.phase) || "finish".equals(op.phase)) {
                                out.println(
                                        "        <" + bindingns + ":header" +
                                                " " + nswsdlns + ":required=\"true\"" +
                                                " message=\"" + escape(wsdlns) + "CallbackHeader"+msgsuffix+"\"" +
                                                " part=\"" + "CallbackHeader" + "\"" +
                                                " use=\"" + use + "\"" +
                                                " xmlns:" + nswsdlns + "=\"" + "http://schemas.xmlsoap.org/wsdl/" + "\"" +
                                                "/>");
                            }
                        }

                        out.println("      </" + nswsdl + "output>");
                    }
                }

                out.println("    </" + nswsdl + "operation>");
            }
        }

        out.println("  </" + nswsdl + "binding>");
    }

    /**
     * The port name equals the binding name (service name plus protocol suffix), so the binding
     * attribute is that same string qualified by the target-namespace prefix. The address element
     * uses the protocol's binding-extension prefix, and a protocol without one throws.
     */
    private static void printPortBlock(String service, Protocol which,
                                       String url, Map namespaces, String targetNamespace,
                                       PrintWriter out)
            throws Exception {

        String wsdlns;
        if ("".equals(targetNamespace)) {
            wsdlns = "";
        } else {
            String pfx = (String) namespaces.get(targetNamespace);
            wsdlns = pfx + ":";
        }

        String nswsdl = getWsdlPrefix(namespaces);

        String portName = (service + _trans2Name.get(which));
        out.println("    <" + nswsdl + "port" + " name=\"" + escape(portName) + "\"" +
                " binding=\"" + escape(wsdlns + portName) + "\"" + ">");

        String bindingns = (String) namespaces.get(_trans2WsdlUri.get(which));
        if (bindingns == null) {
            throw new Exception("unrecognized protocol: " + which);
        }

        out.println("      <" + bindingns + ":address location=\"" + escape(url) + "\"" + "/>");

        out.println("    </" + nswsdl + "port>");
    }


    /** Generate WSDL for the given web service. */
    public static void printWsdl(WsdlService service, java.util.List externalSchemas,
                                 String httpServiceUrl, String jmsServiceUrl,
                                 Map xmlnsp2smap, String targetNamespace, Writer writer) throws Exception {
        // Keeps the service element, delegating with includeServiceDefinitionInWSDL set to true.
        printWsdl(service, externalSchemas,httpServiceUrl,jmsServiceUrl,xmlnsp2smap,targetNamespace,writer,true);
    }

    public static void printWsdl(WsdlService service, java.util.List externalSchemas,
                                 String httpServiceUrl, String jmsServiceUrl,
                                 Map xmlnsp2smap, String targetNamespace, Writer writer,boolean includeServiceDefinitionInWSDL) throws Exception {
        // Works on a copy so that the namespace adjustments below never change the caller's map.
        Map origxmlnsp2smap = new HashMap(xmlnsp2smap);
        xmlnsp2smap = origxmlnsp2smap;

        // When the types use no namespace, the WSDL namespace is dropped from its current prefix
        // and registered through TypeUtils.addNamespace with "wsdl". The empty namespace is then
        // registered with the empty prefix, which moves WSDL elements off any default-namespace
        // mapping.
        if (service.wsdlTypeBag.usesNoNamespace()) {
            xmlnsp2smap.remove("http://schemas.xmlsoap.org/wsdl/");
            com.bea.wlw.runtime.core.dispatcher.TypeUtils.addNamespace(xmlnsp2smap, "http://schemas.xmlsoap.org/wsdl/", "wsdl");
            com.bea.wlw.runtime.core.dispatcher.TypeUtils.addNamespace(xmlnsp2smap, "", "");
        }

        // PrintWriter does not throw IOException, so write failures on the underlying Writer are
        // not reported to the caller. The writer is flushed at the end but never closed.
        PrintWriter out = new PrintWriter(writer);

        // The declaration claims utf-8, so the caller's Writer must actually encode as UTF-8 for
        // the output to match.
        out.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

        // Inverts the map into prefix-to-URI pairs sorted by prefix, so the xmlns attributes come
        // out in a stable order with the default namespace first. If two URIs share a prefix, only
        // one of them is declared.
        Map s2pmap = new TreeMap();
        for (Iterator iter = xmlnsp2smap.keySet().iterator(); iter.hasNext(); ) {
            String ns = (String) iter.next();
            s2pmap.put(xmlnsp2smap.get(ns), ns);
        }

        String nswsdl = getWsdlPrefix(xmlnsp2smap);
        out.print("<" + nswsdl + "definitions");
        for (Iterator iter = s2pmap.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry e = (Map.Entry) iter.next();
            // The empty prefix produces a plain xmlns="..." default declaration.
            String sep = (e.getKey().equals("") ? "" : ":");
            out.print(" xmlns" + sep + e.getKey() + "=\"" + escape((String) e.getValue()) + "\"");
        }
        out.println(" targetNamespace=\"" + escape(targetNamespace) + "\">");

        // Passing null makes the schema come from the service's type bag.
        printSchemaBlock(service, null,
                externalSchemas, xmlnsp2smap, out);

        // Filled by printMessageBlocks. The portType, binding and service loops below read it, so
        // that call must come first.
        Set transports = new HashSet();

        printMessageBlocks(service, xmlnsp2smap, transports, out);

        for (int i = 0; i < BINDINGWSDLGENORDER.length; i++) {
            if (transports.contains(BINDINGWSDLGENORDER[i])) {
                printPortTypeBlock(service, BINDINGWSDLGENORDER[i], xmlnsp2smap, targetNamespace, out);
            }
        }

        for (int i = 0; i < BINDINGWSDLGENORDER.length; i++) {
            if (transports.contains(BINDINGWSDLGENORDER[i])) {
                printBindingBlock(service, BINDINGWSDLGENORDER[i], xmlnsp2smap, targetNamespace, out);
            }
        }

        // When false, the service element and its ports are left out, while portTypes and bindings
        // are still written.
        if(includeServiceDefinitionInWSDL){
            out.println("  <" + nswsdl + "service name=\"" + escape(service.name) + "\">");

            if (service.documentation != null) {
                out.println("    <" + nswsdl + "documentation>" + escape(service.documentation) +
                        "</" + nswsdl + "documentation>" +
                        "");
            }

            for (int i = 0; i < BINDINGWSDLGENORDER.length; i++) {
            Protocol trans = BINDINGWSDLGENORDER[i];
            if (transports.contains(trans)) {
                String whichUrl;
                // Each port's address URL is chosen by protocol family. The throw is reached only
                // if a protocol in the generation order has no family entry.
                if ("http".equals(_trans2Protocol.get(trans))) {
                    whichUrl = httpServiceUrl;
                } else if ("jms".equals(_trans2Protocol.get(trans))) {
                    whichUrl = jmsServiceUrl;
                } else {
                    throw new Exception("unrecognized protocol: " + trans);
                }
                    printPortBlock(service.name, trans, whichUrl,
                                xmlnsp2smap, targetNamespace,
                                out);
            }
        }

            out.println("  </" + nswsdl + "service>");
        }

        // No trailing newline follows the closing tag. The flush pushes buffered text into the
        // caller's Writer without closing it.
        out.print("</" + nswsdl + "definitions>");
        out.flush();
    }

    /**
     * An empty prefix means WSDL is the default namespace, so elements are written unprefixed.
     * Otherwise "pfx:" is returned. The map must hold the WSDL namespace, or the elements would
     * begin with "null:".
     */
    private static String getWsdlPrefix(Map nsmap) {
        String wsdlpfx = (String) nsmap.get("http://schemas.xmlsoap.org/wsdl/");
        return "".equals(wsdlpfx) ? "" : (wsdlpfx + ":");
    }

    /**
     * Pair returned by prefix(). qname is ready for an attribute value, and xmlnsDecl is either
     * null or a declaration that starts with a space, ready to append inside the same element tag.
     */
    private static class Result {
        private String qname;    // qualified name
        private String xmlnsDecl;  // xmlns attribute decl, may be null;
        Result(String qname, String xmlnsDecl) {
            this.qname = qname;
            this.xmlnsDecl = xmlnsDecl;
        }
    }

}

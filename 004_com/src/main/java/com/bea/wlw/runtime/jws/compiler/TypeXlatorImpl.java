/*
 * Turns a Java operation model (JavaOp) into a WSDL operation model (WsdlOp) with one port per
 * usable transport, registering schema types and elements through a CompatSchemaBuilder.
 * fromJavaOp builds each port's public input and output messages. addInternalMessages then walks
 * the ports that fromJavaOp created and fills their internal messages from natural schema, so it
 * must run after fromJavaOp. Both call createMessage, which branches on transport and SOAP style,
 * and selectEncoding, which picks a numeric encoding code. Failures show up as null messages,
 * diagnostics in the language Context and the containsError flag.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IType;
import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.cook.WsdlOp;
import com.bea.wlw.runtime.core.cook.WsdlOpAttachment;
import com.bea.wlw.runtime.core.cook.WsdlOpMessage;
import com.bea.wlw.runtime.core.cook.WsdlOpPart;
import com.bea.wlw.runtime.core.cook.WsdlOpPort;
import com.bea.xml.marshal.CompiletimeJavaType;

import java.util.ArrayList;
import java.util.Map;

public abstract class TypeXlatorImpl
{

    // ==================================================================================

	private static WsdlOpMessage createMessage( String opName,
												 String msgNamespace,
												 boolean bInput,
												 boolean callback,
												 int    encoding,
												 String soapStyle,
												 Protocol transport,
												 JavaOpParam[] params,
												 String schemaElement,
												 JwsXmlMapType map,
												 IType[] importTypes,
												 CompatSchemaBuilder schemaBuilder,
												 boolean naturalSchema ) {

        if ( opName == null || params == null ) {
            // water down - so that internal compiler errors are
            // signaled whenever this method is called with a
            // null argument
            return null;
        }

        // encoded is true only for rpc style. It is used only when the referenced importTypes are
        // compiled at the end.
        boolean encoded  = "rpc".equals( soapStyle );
        boolean soap12   = Protocol.isSoap12(transport);

        WsdlOpMessage msg  = new WsdlOpMessage();

        msg.name = (msgNamespace==null ? ":" : msgNamespace+":") +
                   opName;

        if (bInput) {
            msg.name +=  WsdlGenerator._trans2Name.get(transport)+"In";
        } else {
            msg.name +=  WsdlGenerator._trans2Name.get(transport)+"Out";
        }

        msg.encoding = encoding;

        // a marshal element is used by us to generate extern wsdl that matches the
        // operation java syntax.
        boolean isMarshal = (!bInput && !callback) || // normal output case
                             (bInput && callback);    // callback input
        // isMarshal is true for the output of a normal operation and for the input of a callback.
        // It is passed to every schema builder call below.
        if ( Protocol.isSoap(transport)) {

            if ( "document".equals( soapStyle )) {
                // document or literal style - only one message part
                msg.parts = new WsdlOpPart[1];

                WsdlOpPart soapPart = new WsdlOpPart();
                msg.parts[0] = soapPart;

                soapPart.name = "parameters";
                soapPart.type = null;

                // with the elt, create the top level in it
                String topname = opName;
                if ( isMarshal ) {
                    // A lone "return" parameter is renamed. For opName "buy" the part becomes
                    // "buyResult" and the wrapper element "buyResponse". A copy is made so the
                    // caller's array is not changed.
                    if ( params != null &&
                         params.length == 1 && "return".equals(params[0].name)) {

                        JavaOpParam[] oldParams = params;
                        params = new JavaOpParam[1];
                        params[0] = new JavaOpParam();
                        params[0].name = topname + "Result";
                        params[0].clazz = oldParams[0].clazz;
                        params[0].type = oldParams[0].type;
                    }
                    topname += "Response";
                }

                // do we have an existing element in the schema?
                if (!naturalSchema && schemaElement != null && !schemaElement.trim().equals("")) {
                    soapPart.element = schemaElement;
                    if ( !schemaBuilder.getReferenceElement(schemaElement)) {
                        Object[] __args__ = { schemaElement, schemaElement };
                        if(com.bea.language.Context.get()!=null) com.bea.language.Context.get().addDiagnostic("knex_1719528989",null,null,__args__);
                        soapPart.element = null;
                    }
                } else if (!naturalSchema && map != null) {
                    soapPart.element = schemaBuilder.addElement(map, isMarshal);
                }
                else {
                    soapPart.element = schemaBuilder.addElementForDocLiteral(topname, params, isMarshal);
                }

                ArrayList attachments = new ArrayList();
                // Each DataHandler or DataHandler-array parameter becomes a MIME attachment whose
                // content part is the parameter's name.
                for (int i=0; i<params.length; i++) {
                    if (CompiletimeJavaType.isDataHandler(params[i].clazz) || CompiletimeJavaType.isDataHandlerArray(params[i].clazz)) {
                      WsdlOpAttachment att = new WsdlOpAttachment();
                      att.contentPart = params[i].name;
                      att.contentType = CompiletimeJavaType.getDefaultContentType(params[i].clazz);
                      attachments.add(att);
                    }
                }

                msg.attachments = (WsdlOpAttachment[])attachments.toArray(new WsdlOpAttachment[attachments.size()]);

                // Attachments are assigned before this check, but a null message is returned
                // anyway when no element could be produced.
                if (soapPart.element == null) {
                    return null;
                }
            }
            else if ( "rpc".equals(soapStyle)) {
                // Rpc style gets one typed part per parameter, with no element. A failed type does
                // not stop the loop, so every parameter is still registered before the null
                // return.
                msg.parts = new WsdlOpPart[params.length];
                boolean problem = false;

                ArrayList attachments = new ArrayList();
                for (int i=0; i<msg.parts.length; i++) {
                    msg.parts[i] = new WsdlOpPart();

                    // only use service's parameter name for parts of
                    // request or reply of one-way RPC or response of
                    // two-way RPC. Otherwise we always use operation
                    // name followed by "Result".
                    if ((bInput && !callback) || (!bInput && callback))
                      msg.parts[i].name = params[i].name;
                    else
                      msg.parts[i].name = opName + "Result";

                    String typeResult =  schemaBuilder.addType(CompiletimeJavaType.fakeAttachment(params[i].clazz),
                         true, soap12, isMarshal);

                    if (CompiletimeJavaType.isDataHandler(params[i].clazz) || CompiletimeJavaType.isDataHandlerArray(params[i].clazz)) {
                      WsdlOpAttachment att = new WsdlOpAttachment();
                      att.contentPart = msg.parts[i].name;
                      att.contentType = CompiletimeJavaType.getDefaultContentType(params[i].clazz);
                      attachments.add(att);
                    }

                    // addType returns null when a type cannot be mapped. That marks the whole
                    // message as failed.
                    if (typeResult == null) {
                        problem = true;
                    }
                    msg.parts[i].type = typeResult;
                    msg.parts[i].element = null;
                }

                msg.attachments = (WsdlOpAttachment[])attachments.toArray(new WsdlOpAttachment[attachments.size()]);
                if (problem) {
                    return null;
                }
            }
            else {
                // no style - implies no body
                msg.parts = new WsdlOpPart[0];
            }
        }
        else if ( transport == Protocol.HTTP_XML  || transport == Protocol.JMS_XML ) {
            // always a single part
            msg.parts = new WsdlOpPart[1];

            msg.parts[0] = new WsdlOpPart();
            msg.parts[0].name = "parameters";
            msg.parts[0].type = null;

            // do we have an existing element in the schema?
            if (!naturalSchema && schemaElement != null && !schemaElement.trim().equals("")) {
                msg.parts[0].element = schemaElement;
                if ( !schemaBuilder.getReferenceElement(schemaElement)) {
                    Object[] __args__ = { schemaElement, schemaElement };
                    if(com.bea.language.Context.get()!=null) com.bea.language.Context.get().addDiagnostic("knex_1719528989",null,null,__args__);
                    msg.parts[0].element = null;
                }
            } else if (!naturalSchema && map != null) {
                msg.parts[0].element = schemaBuilder.addElement(map, isMarshal);
            }
            else if (params.length == 0 || (params.length == 1 && params[0].clazz.isVoidType())) {
                msg.parts = new WsdlOpPart[0];
            }
            else {
                String eltName = null;
                if (params.length >= 0) {
                    eltName = schemaBuilder.addElementForMimeXml(params[0], false, isMarshal);
                }
                if (eltName != null) {
                    msg.parts[0].element = eltName;
                }
            }
            // A part without an element fails the message, for example when the referenced element
            // is missing or no element could be built from the first parameter.
            if (msg.parts.length > 0 && msg.parts[0].element == null) {
                return null;
            }
        }
        else if ( transport == Protocol.HTTP_GET || transport == Protocol.HTTP_POST ) {
            // For callbacks the direction is swapped, so the response handling below applies to a
            // callback's input message instead of its output.
            if (callback)
                bInput = !bInput;
            if (!bInput) {
                // response
                if (params.length == 1 && params[0].clazz.isVoidType()) {
                    msg.parts = new WsdlOpPart[0];
                    if (!callback)
                        msg.encoding = 6;
                    return msg;
                }

            }
            // use the queries as parameters
            // see if we are associated with an element.
            //      if so then this is a single msgpart that refers to the element
            // otherwise we build a msgpart for each parameter

            if (!naturalSchema && schemaElement != null && !schemaElement.trim().equals("")) {
                // single part that refers to the element
                msg.parts = new WsdlOpPart[1];
                msg.parts[0] = new WsdlOpPart();
                msg.parts[0].name = new String("request");
                msg.parts[0].element = schemaElement;
                return msg;

            } else if (!bInput)   {
                // the output is a single element in the body
                msg.parts = new WsdlOpPart[1];
                msg.parts[0] = new WsdlOpPart();
                msg.parts[0].name = new String("Body");
                msg.parts[0].type = null;

                // For output, a map takes precedence over the parameters even under naturalSchema.
                // Otherwise the element is built from the first parameter alone.
                if (map != null) {
                    msg.parts[0].element = schemaBuilder.addElement(map, isMarshal);
                    if (msg.parts[0].element == null) {
                        return null;
                    }

                }
                else {
                    if (params.length == 0 || (params.length==1 && params[0].clazz.isVoidType())) {
                        msg.parts = new WsdlOpPart[0];
                    } else {

                        String eltName = null;
                        if (params.length >= 0) {
                            eltName = schemaBuilder.addElementForMimeXml(params[0], true, isMarshal);
                        }

                        if (eltName == null) {
                            return null;
                        }
                        msg.parts[0].element = eltName;
                    }
                }
            } else {
                // Without a map, each query parameter becomes its own part of XML Schema string
                // type. With a map there is a single anyType "request" part.
                if (map == null) {
                    // map get to message parts

                    msg.parts = new WsdlOpPart[params.length];
                    for (int i = 0; i < params.length; i++) {
                        msg.parts[i] = new WsdlOpPart();
                        msg.parts[i].name = params[i].name;
                        msg.parts[i].type = "http://www.w3.org/2001/XMLSchema:string";
                        msg.parts[i].element = null;
                    }
                } else {
                    msg.parts = new WsdlOpPart[1];
                    msg.parts[0] = new WsdlOpPart();
                    msg.parts[0].name = new String("request");
                    msg.parts[0].type = "http://www.w3.org/2001/XMLSchema:anyType";
               
                }
            }
        }
        else if ( transport == Protocol.JAVA) {
            // The JAVA transport only raises a diagnostic and assigns no parts. The message is
            // still returned unless importTypes fail.
            Object[] __args__ = new Object[]{};
            if(com.bea.language.Context.get()!=null) com.bea.language.Context.get().addDiagnostic("knex_1489891865",null,null,__args__);
        }
        else {
            // unsupported transport
            Object[] __args__ = { transport, transport };
            if(com.bea.language.Context.get()!=null) com.bea.language.Context.get().addDiagnostic("knex_2067421777",null,null,__args__);
        }


        // Compile into the schema the referenced types


        if (importTypes != null) {
            boolean problem = false;
            // Every referenced type is attempted even after a failure, so all errors get reported.
            // Any single failure nulls the whole message.
            for (int i = 0; i < importTypes.length; i++) {
                String result =  schemaBuilder.addType(importTypes[i], encoded, soap12, isMarshal);
                if (result == null) {
                    problem = true;
                }
            }

            if (problem) {
                return null;
            }
        }

        return msg;
    }

    // --------------------------------------------------------------------------

    private static int selectEncoding( Protocol transport,
                                       boolean  bInMsg,
                                       String   soapStyle ) {

        int iEncoding = 0;
        if (Protocol.isSoap(transport)) {
            if ( "rpc".equals( soapStyle ))
                iEncoding = 1;
        }
        else if ( transport == Protocol.HTTP_GET ) {
            if (bInMsg)
                iEncoding = 2;
            else
                iEncoding = 4;
        } else if ( transport == Protocol.HTTP_POST ) {
            if (bInMsg)
                iEncoding = 5;
            else
                iEncoding = 4;
        }
        else if ( transport == Protocol.HTTP_XML  || transport == Protocol.JMS_XML ) {
            iEncoding = 4;
        }
        else if ( transport == Protocol.JAVA) {
            Object[] __args__ = new Object[]{};
            if(com.bea.language.Context.get()!=null) com.bea.language.Context.get().addDiagnostic("knex_1489891865",null,null,__args__);
        }
        else {
            // unsupported transport
            Object[] __args__ = { transport, transport };
            if(com.bea.language.Context.get()!=null) com.bea.language.Context.get().addDiagnostic("knex_991472101",null,null,__args__);
        }
        return iEncoding;
    }

    /**
     * Maps "document" to 0 and "rpc" to 1. Null or any other text gives -1, which javaSoapStyle
     * turns back into null.
     */
    static int wsdlSoapStyle( String javaSoapStyle ) {
       if (javaSoapStyle == null) {
           return -1;
       }
       if ("document".equals(javaSoapStyle)) {
           return 0;
       }
       else if ( "rpc".equals(javaSoapStyle)) {
          return 1;
       }
       return -1;
    }

    static String javaSoapStyle( int wsdlSoapStyle ) {
      // The inverse of wsdlSoapStyle: only 0 and 1 survive the round trip. Anything else becomes
      // null, which createMessage treats as a SOAP message with no body.
      switch (wsdlSoapStyle) {
      case 0:
              return "document";
      case 1:
              return "rpc";
      default:
          return null;
      }
    }


    // ===============================================================


    // returns true if this is a oneway operation
    static boolean isOneWay(Protocol protocol)
    {
      // JMS transports are one-way whatever the operation itself declares.
      return Protocol.JMS_SOAP   == protocol ||
             Protocol.JMS_SOAP12 == protocol ||
             Protocol.JMS_XML    == protocol;
    }


    // Builds the internal input and output messages of each port
    // from the parameters of the Java operation.
    static void addInternalMessages( 
        WsdlOp wsdlOp, JavaOp javaOp, String msgUri,
        CompatSchemaBuilder schemaBuilder, IToken first, IToken last) {

        // Without a schema builder no internal message can be built, so the operation is only
        // marked as failed.
        if (schemaBuilder == null) {
            wsdlOp.containsError = true;
            return;
        }

        for (int i = 0; i < wsdlOp.ports.length; i++) {
            WsdlOpPort wsdlPort = wsdlOp.ports[i];

            // Input is skipped for one-way callbacks and when an input map exists. Output is
            // skipped for one-way non-callbacks and when an output map exists.
            boolean oneWay = javaOp.oneWay || isOneWay(wsdlPort.transport);
            String soapStyle = javaSoapStyle(wsdlPort.soapStyle);

            if (oneWay && javaOp.callback)
                ;   // don't do input for oneway output
            else if (javaOp.inputMap == null) {
                // Error tokens are set only for query operations. Otherwise they are cleared, so
                // builder errors for plain operations are not tied to this source range.
                if (javaOp.inputQuery != null) {
                    // it's a query
                    wsdlPort.inputToInternal = true;
                    // mark queries for easy cleanup using first/last tokens
                    // in the event that we cannot generate an internal fragment
                    schemaBuilder.setTokensForErrors(first, last);
                }
                else
                    schemaBuilder.setTokensForErrors(null, null);

                // naturalSchema is true and schemaElement is null, so no explicit element is used.
                // A null internal message is stored as-is.
                wsdlPort.internalInput = createMessage( javaOp.name, msgUri,
                                                    true,
                                                    javaOp.callback,
                                                    selectEncoding( wsdlPort.transport,
                                                                    !javaOp.callback, soapStyle),
                                                    soapStyle,
                                                    wsdlPort.transport,
                                                    javaOp.inputParams, null,
                                                    javaOp.inputMapType,
                                                    javaOp.inputTypes,
                                                    schemaBuilder, true);

                // A null internal message counts as an error only when it came from a query.
                // Otherwise it just leaves the internal message empty.
                if (wsdlPort.internalInput == null && wsdlPort.inputToInternal) {
                    // the query didn't parse correctly.
                    wsdlOp.containsError = true;
                }
            }

            if ((oneWay && !javaOp.callback) || javaOp.outputMap != null) {
                // nothing
            } else {
                if (javaOp.outputQuery != null) {
                    // it's a query
                    wsdlPort.outputToInternal = true;
                    // mark queries for easy cleanup using first/last tokens
                    // in the event that we cannot generate an internal fragment
                    schemaBuilder.setTokensForErrors(first, last);
                    }
                else
                    schemaBuilder.setTokensForErrors(null,null);
                wsdlPort.internalOutput = createMessage( javaOp.name, msgUri,
                                                          false,
                                                          javaOp.callback,
                                                          selectEncoding( wsdlPort.transport,
                                                                          javaOp.callback, soapStyle),
                                                          soapStyle,
                                                          wsdlPort.transport,
                                                          javaOp.outputParams, null,
                                                          javaOp.outputMapType,
                                                          javaOp.outputTypes,
                                                          schemaBuilder, true);

                if (wsdlPort.internalOutput == null && wsdlPort.outputToInternal) {
                    // the query didn't parse correctly.
                    wsdlOp.containsError = true;
                }
            }
        }
    }


    // Builds a WsdlOp with a port for each transport of the JavaOp.
    // If an element is specified for the input or output, it is used
    // as the message part; otherwise the part is built from the parameters.
    static WsdlOp fromJavaOp( JavaOp javaOp, Map prefixes,
                              String targetNamespace, CompatSchemaBuilder schemaBuilder,
                              IToken first, IToken last ) {

        // targetNamespace must not be null, because endsWith is called on it below.
        WsdlOp wsdlOp = new WsdlOp();

        if (schemaBuilder != null)
            schemaBuilder.setTokensForErrors(first, last);

        // extract the base name
        String  baseName = javaOp.name ;

        // the soap action is default without the trailing /
        String sep = targetNamespace.endsWith("/") ?
                    "" : "/" ;

        wsdlOp.name       = baseName;
        wsdlOp.phase      = javaOp.phase;
        wsdlOp.documentation =  javaOp.comment;
        wsdlOp.soapAction = targetNamespace + sep + baseName ;
        wsdlOp.callback   = javaOp.callback;


        ArrayList wsdlPorts  = new ArrayList();
        for (int i = 0; i < javaOp.transports.length; i++) {

            // Attachment parameters are allowed only over HTTP SOAP 1.1 or 1.2. Any other
            // transport gets a diagnostic and no port.
            if (javaOp.transports[i] != Protocol.HTTP_SOAP &&
              javaOp.transports[i] != Protocol.HTTP_SOAP12 &&
              (CompatSchemaBuilder.hasAttachmentParams(javaOp.inputParams) ||
               CompatSchemaBuilder.hasAttachmentParams(javaOp.outputParams) )) {

                Object[] __args__ = { javaOp.transports[i], wsdlOp.name };
                if(com.bea.language.Context.get()!=null) com.bea.language.Context.get().addDiagnostic("knex_1314735188",first,last,__args__);
            } else if ((javaOp.transports[i] == Protocol.HTTP_POST ||
                        javaOp.transports[i] == Protocol.HTTP_GET) &&
                    (CompatSchemaBuilder.hasComplexParams(javaOp.inputParams) &&
                        javaOp.inputMap == null)) {
                // complex parameters over HTTP GET/POST get no port
            } else {

                WsdlOpPort wsdlPort = new WsdlOpPort();

                wsdlPort.transport = javaOp.transports[i];
                wsdlPort.soapStyle = wsdlSoapStyle( javaOp.soapStyle );
                boolean oneWay = javaOp.oneWay || isOneWay(javaOp.transports[i]);

                // no nulls in the array
                wsdlPorts.add( wsdlPort );

                if (schemaBuilder == null) {
                    wsdlOp.containsError = true;
                    continue;
                }


                // Input is built unless the operation is a one-way callback. Such a callback must
                // take no input, or only a void one, otherwise a diagnostic is raised.
                if (!oneWay || !javaOp.callback) {

                    // input for non Output
                    String inputSchemaElement = null;

                    if (javaOp.inputSchema != null) {
                        // The schema name's prefix is resolved through the prefixes map. If that
                        // fails, a diagnostic is raised and createMessage falls back to the map or
                        // the parameters.
                        inputSchemaElement = XmlTypes.changePrefixToURI(prefixes, javaOp.inputSchema);
                        if ( inputSchemaElement == null) {
                            Object[] __args__ = { javaOp.inputSchema };
                            if(com.bea.language.Context.get()!=null) com.bea.language.Context.get().addDiagnostic("knex_1578588231",first,last,__args__);
                        }
                    }

                    wsdlPort.input = createMessage( baseName, targetNamespace,
                                                    true,
                                                    javaOp.callback,
                                                    selectEncoding( javaOp.transports[i],
                                                                    !javaOp.callback, javaOp.soapStyle),
                                                    javaOp.soapStyle,
                                                    javaOp.transports[i],
                                                    javaOp.inputParams, inputSchemaElement,
                                                    javaOp.inputMapType,
                                                    javaOp.inputTypes,
                                                    schemaBuilder, false);
                    if (wsdlPort.input == null) {
                        wsdlOp.containsError = true;
                    }
                } else {
                    if (javaOp.inputParams.length != 0 &&
                        !(javaOp.inputParams.length == 1 && javaOp.inputParams[0].clazz.isVoidType())) {
                        // the input of a oneway callback must be void
                        Object[] __args__ = { baseName };
                        if(com.bea.language.Context.get()!=null) com.bea.language.Context.get().addDiagnostic("knex_292360997",first,last,__args__);
                    }
                }

                // One-way non-callback operations get no output message. A non-void return only
                // raises a diagnostic before the port is left input-only.
                if (oneWay && !javaOp.callback) {
                    if (javaOp.outputParams.length != 0 &&
                        !(javaOp.outputParams.length == 1 && javaOp.outputParams[0].clazz.isVoidType())) {
                        //Compiler warning: returns are not allowed on oneway operation
                        Object[] __args__ = { baseName };
                        if(com.bea.language.Context.get()!=null) com.bea.language.Context.get().addDiagnostic("knex_574094440",first,last,__args__);
                    }
                    continue;
                }

                String outputSchemaElement = null;
                if (javaOp.outputSchema != null) {
                    // Resolved the same way as the input element. An unresolvable prefix reports a
                    // diagnostic and the message is built without an explicit element.
                    outputSchemaElement = XmlTypes.changePrefixToURI(prefixes, javaOp.outputSchema);
                    if ( outputSchemaElement == null) {
                        Object[] __args__ = { javaOp.outputSchema };
                        if(com.bea.language.Context.get()!=null) com.bea.language.Context.get().addDiagnostic("knex_256182705",first,last,__args__);
                    }
                }

                wsdlPort.output = createMessage( baseName, targetNamespace,
                                                    false,
                                                    javaOp.callback,
                                                    selectEncoding( javaOp.transports[i],
                                                                    javaOp.callback,javaOp.soapStyle),
                                                    javaOp.soapStyle,
                                                    javaOp.transports[i],
                                                    javaOp.outputParams, outputSchemaElement,
                                                    javaOp.outputMapType,
                                                    javaOp.outputTypes,
                                                    schemaBuilder, false);

                if (wsdlPort.output == null) {
                    wsdlOp.containsError = true;
                    continue;
                }
            }


        }
        // Ports skipped for attachment or complex-parameter reasons are absent, so the array can
        // be shorter than javaOp.transports, and even empty.
        wsdlOp.ports = (WsdlOpPort[])
                         wsdlPorts.toArray((WsdlOpPort[])new WsdlOpPort[0]);

        return wsdlOp;
    }
}

/*
 * Builds compile-time marshal and unmarshal plan holders for one operation by matching a Java
 * operation's parameters against the messages of each WSDL port, and reports each mismatch as a
 * diagnostic on the token range first..last. validate swaps the input and output roles when proxy
 * is true and builds at most one shared map holder per direction. It checks transports and one-way
 * returns, then walks the ports and picks createPlanHolder arguments by transport ID and SOAP
 * style. createPlanHolder pairs a Java signature with a schema-side type chosen by mime-XML, RPC
 * or document rules and links them into a top plan. Holder errors flow through
 * VlatorErrorListener, and the results are keyed by transport name.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.jws.Protocol;
import com.bea.language.Context;
import com.bea.wlw.runtime.core.cook.WsdlOp;
import com.bea.wlw.runtime.core.cook.WsdlOpAttachment;
import com.bea.wlw.runtime.core.cook.WsdlOpMessage;
import com.bea.wlw.runtime.core.cook.WsdlOpPart;
import com.bea.wlw.runtime.core.cook.WsdlOpPort;
import com.bea.wlw.runtime.jws.dispatcher.XmapMPlan;
import com.bea.wlw.runtime.jws.dispatcher.XmapUPlan;
import com.bea.xbean.common.QNameHelper;
import com.bea.xml.SchemaGlobalElement;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.marshal.CompiletimeError;
import com.bea.xml.marshal.CompiletimeJavaType;
import com.bea.xml.marshal.CompiletimePlanHolder;
import com.bea.xml.marshal.CompiletimeXmlType;
import com.bea.xml.marshal.MarshalPlan;
import com.bea.xml.marshal.UnmarshalPlan;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;

public class NewTypeVlatorImpl {
    /**
     * Collection used only as an error sink for CompiletimePlanHolder: add turns each
     * CompiletimeError into a Context diagnostic and stores nothing, so the collection stays empty
     * whatever is added.
     */
    private static class VlatorErrorListener extends AbstractCollection
    {
        /**
         * Operation name passed into severity-0 diagnostics; the token pair marks the source span
         * the diagnostics point at.
         */
        String wopname;
        IToken first;
        IToken last;
        /**
         * When true, add drops every error without reporting it.
         */
        boolean silent;
        VlatorErrorListener(String wopname, IToken first, IToken last, boolean silent)
        {
            this.wopname = wopname;
            this.first = first;
            this.last = last;
            this.silent = silent;
        }

        /**
         * Nothing is ever stored, so iteration yields no elements, matching size() of 0.
         */
        public Iterator iterator()
        {
            return Collections.EMPTY_LIST.iterator();
        }

        public int size()
        {
            return 0;
        }

        /**
         * Expects a CompiletimeError; any other object fails the cast with ClassCastException.
         */
        public boolean add(Object o)
        {
            CompiletimeError error = (CompiletimeError)o;
            if (!silent)
            {
                // Severity 0 reports both the operation name and the message; every other severity
                // reports the message alone.
                if (error.getSeverity() == 0)
                {
                    {
						{
							Object[] __args__ = {wopname, error.getMessage()};
							// With no current Context the diagnostic is dropped silently.
							if (Context.get() != null)
							{ Context.get().addDiagnostic("knex_321367896",first,last, __args__); }
						}

                    }
                }
                else
                {
                    {
						{
							Object[] __args__ = {error.getMessage()};
							if (Context.get() != null)
							{ Context.get().addDiagnostic("knex_1798766929",first,last, __args__); }
						}

                    }
                }
            }
            // Returns false because the element was not retained, which keeps the collection
            // consistent with its empty size and iterator.
            return false;
        }

    }

    /**
     * Builds an unmarshal holder that routes through a single XmapUPlan instead of a generated
     * plan; validate uses it when an input map is declared, and shares that one holder across
     * every transport.
     */
    static public CompiletimePlanHolder buildUXMap(SchemaTypeLoader sLoader, String wopname, IToken first, IToken last, boolean silent)
    {
        // Not SOAP-encoded, not SOAP 1.2 and no namespaces of interest; errors go to a listener
        // tied to this operation's token span.
        CompiletimePlanHolder holder = new CompiletimePlanHolder(sLoader, false, false, null, new VlatorErrorListener(wopname, first, last, silent));

        // The plan is registered as a special plan and also set as the top plan, so unmarshalling
        // through this holder starts at it.
        UnmarshalPlan uPlan = new XmapUPlan();
        holder.addSpecialUnmarshalPlan(uPlan);
        holder.setTopUPlan(uPlan);
        return holder;
    }

    /**
     * Output-side twin of buildUXMap: one XmapMPlan becomes both a special marshal plan and the
     * top marshal plan.
     */
    static public CompiletimePlanHolder buildMXMap(SchemaTypeLoader sLoader, String wopname, IToken first, IToken last, boolean silent)
    {
        CompiletimePlanHolder holder = new CompiletimePlanHolder(sLoader, false, false, null, new VlatorErrorListener(wopname, first, last, silent));

        MarshalPlan mPlan = new XmapMPlan();
        holder.addSpecialMarshalPlan(mPlan);
        holder.setTopMPlan(mPlan);
        return holder;
    }


    /**
     * Maps from transport name to CompiletimePlanHolder, one entry at most per transport for each
     * direction.
     */
    public static class Result
    {
        public final Map inputPlanHolders;
        public final Map outputPlanHolders;

        public Result(Map inputPlanHolders, Map outputPlanHolders)
        {
            this.inputPlanHolders = inputPlanHolders;
            this.outputPlanHolders = outputPlanHolders;
        }
    }

    /**
     * Returns holders for every WSDL port whose transport the Java operation also declares. When
     * proxy is true the call runs from the client's side, so the Java output parameters, response
     * loader and return-map flag serve as the input. Ports whose plans fail to build get no entry,
     * so either map may be empty.
     */
    public static Result validate(boolean proxy,
    							  JavaOp javaOp,
                                  WsdlOp wsdlOp,
                                  SchemaTypeLoader paramTypeLoader,
                                  SchemaTypeLoader responseTypeLoader,
                                  String targetNamespace,
                                  String[] namespacesOfInterest,
                                  boolean hasParameterServiceMapOrCallbackReturnMap,
                                  boolean hasReturnServiceMapOrCallbackParameterMap,
                                  IToken first,
                                  IToken last)
    {
        Map inputPlanHolders = new HashMap();
        Map outputPlanHolders = new HashMap();
        // When the WSDL operation already carries an error, every diagnostic in this method and in
        // the holders' listeners is suppressed, though holders are still built.
        boolean silent = wsdlOp.containsError;

        // Both loaders pass through the compile-time classpath context before any lookup, and the
        // role swap below then selects from these wrapped loaders.
        paramTypeLoader = ClasspathContext.COMPILETIME.getContextTypeLoader(paramTypeLoader);
        responseTypeLoader = ClasspathContext.COMPILETIME.getContextTypeLoader(responseTypeLoader);

        // M O R E   S T R U C T U R A L   C H E C K S

        String wopname = wsdlOp.name;

        if (!silent)
        {
            // A callback mismatch between the WSDL and Java sides is only reported; validation
            // carries on.
            if (wsdlOp.callback != javaOp.callback)
            {
                {
					{
						Object[] __args__ = {wopname};
						if (Context.get() != null)
						{ Context.get().addDiagnostic("knex_1545714413",first,last, __args__); }
					}

                }
            }
        }

        // True when proxy equals callback, e.g. a service (false) with a non-callback op (false)
        // gives true, and a proxy (true) with a callback op (true) also gives true. It decides
        // which single side transport IDs 1 and 2 build a holder for.
        boolean inputIsRequestParams = proxy == javaOp.callback;

        JavaOpParam[] inputParams;
        JavaOpParam[] outputParams;

        IReferenceType[] inputTypes;
        IReferenceType[] outputTypes;

        boolean hasInputMap;
        boolean hasOutputMap;

        SchemaTypeLoader inputTypeLoader;
        SchemaTypeLoader outputTypeLoader;

        // On the service side the Java input feeds the input holder; for a proxy every pair is
        // crossed, so a proxy's input is the Java output, read with the response loader under the
        // return-map flag.
        if (!proxy)
        {
            inputParams = javaOp.inputParams;
            outputParams = javaOp.outputParams;
            inputTypes = javaOp.inputTypes;
            outputTypes = javaOp.outputTypes;
            hasInputMap = hasParameterServiceMapOrCallbackReturnMap;
            hasOutputMap = hasReturnServiceMapOrCallbackParameterMap;
            inputTypeLoader = paramTypeLoader;
            outputTypeLoader = responseTypeLoader;
        }
        else
        {
            outputParams = javaOp.inputParams;
            inputParams = javaOp.outputParams;
            outputTypes = javaOp.inputTypes;
            inputTypes = javaOp.outputTypes;
            hasInputMap = hasReturnServiceMapOrCallbackParameterMap;
            hasOutputMap = hasParameterServiceMapOrCallbackReturnMap;
            inputTypeLoader = responseTypeLoader;
            outputTypeLoader = paramTypeLoader;
        }

        CompiletimePlanHolder inputMapHolder = null;
        CompiletimePlanHolder outputMapHolder = null;

        // Map holders are built once, before the port loop, and the same object is stored under
        // every matching transport.
        if (hasInputMap)
        {
            inputMapHolder = buildUXMap(inputTypeLoader, wsdlOp.name, first, last, silent);
        }

        if (hasOutputMap)
        {
            outputMapHolder = buildMXMap(outputTypeLoader, wsdlOp.name, first, last, silent);
        }

        // For each Java transport, a linear search over the ports; j ends at ports.length when no
        // port uses that transport.
        for (int i = 0; i < javaOp.transports.length; i++)
        {
            Protocol transport = javaOp.transports[i];

            int j;
            for (j = 0; j < wsdlOp.ports.length; j++)
            {
                WsdlOpPort port = wsdlOp.ports[j];
                if (transport.equals(port.transport))
                {
                    break;
                }
            }

            if (!silent)
            {
                // A Java transport with no WSDL port is reported only for proxies; on the service
                // side it simply produces no holder.
                if (j >= wsdlOp.ports.length && proxy)
                {
                    {
						{
							Object[] __args__ = {wopname, transport.getName()};
							if (Context.get() != null)
							{ Context.get().addDiagnostic("knex_1172142594",first,last, __args__); }
						}

                    }
                }
            }
        }

        // A one-way operation can't carry a return value.
        if (javaOp.oneWay)
        {
            // Reads javaOp's own arrays rather than the proxy-swapped ones: a callback tests
            // inputParams against the callback-return-map flag, anything else tests outputParams
            // against the return-map flag. A declared map suppresses the diagnostic, and
            // isJavaVoid treats no params or a single void param as empty.
            if (javaOp.callback)
            {
                if (!silent && (!hasParameterServiceMapOrCallbackReturnMap && !isJavaVoid(javaOp.inputParams)))
                {
                    {
						{
							Object[] __args__ = {wopname};
							if (Context.get() != null)
							{ Context.get().addDiagnostic("knex_109655747",first,last, __args__); }
						}

                    }
                }
            }
            else
            {
                if (!silent && (!hasReturnServiceMapOrCallbackParameterMap && !isJavaVoid(javaOp.outputParams)))
                {
                    {
						{
							Object[] __args__ = {wopname};
							if (Context.get() != null)
							{ Context.get().addDiagnostic("knex_1591174306",first,last, __args__); }
						}

                    }
                }
            }
        }

        // Each port yields at most one input and one output holder; ports are taken in array
        // order, so the first successful port for a transport wins.
        for (int i = 0; i < wsdlOp.ports.length; i++)
        {
            WsdlOpPort port = wsdlOp.ports[i];
            WsdlOpMessage inputMessage;
            WsdlOpMessage outputMessage;

            // Message roles follow the same proxy swap as the parameters, so inputMessage always
            // pairs with inputParams.
            if (!proxy)
            {
                inputMessage = port.getInputForMarshalling();
                outputMessage = port.getOutputForMarshalling();
            }
            else
            {
                outputMessage = port.getInputForMarshalling();
                inputMessage = port.getOutputForMarshalling();
            }

            // Evaluates to the same value as inputIsRequestParams; it picks which side's RPC
            // wrapper gets the "Response" suffix, e.g. a non-proxy, non-callback op "getQuote"
            // gives input "getQuote" and output "getQuoteResponse".
            boolean responseOutput = proxy ? javaOp.callback : !javaOp.callback;

            // Ports without a transport are skipped entirely and contribute no holders.
            if (port.transport != null)
            {
                // A WSDL port whose transport the Java op lacks yields no holders; only the
                // non-proxy side reports it.
                if (!protocolArrayContains(javaOp.transports, port.transport))
                {
                    if (!silent && !proxy)
                    {
                        {
							{
								Object[] __args__ = {port.transport.getName(), wopname};
								if (Context.get() != null)
								{ Context.get().addDiagnostic("knex_129182877",first,last, __args__); }
							}

                        }
                    }
                }
                else
                {
                    CompiletimePlanHolder inputPlanHolder = null;

                    // A declared input map takes precedence over the message, so no message-based
                    // plan is built for any port.
                    if (hasInputMap)
                    {
                        inputPlanHolder = inputMapHolder;
                    }
                    else if (inputMessage == null)
                    {
                        // With no input message, a diagnostic is raised only if the Java side
                        // actually has parameters; the holder stays null and nothing is stored.
                        if (!silent && !isJavaVoid(inputParams))
                        {
                            {
								{
									Object[] __args__ = {port.transport, wopname};
									if (Context.get() != null)
									{ Context.get().addDiagnostic("knex_1835752883",first,last, __args__); }
								}

                            }
                        }
                    }
                    else if (!inputPlanHolders.containsKey(port.transport.getName()))
                    {
                        // Only reached while no holder is stored under this transport name, so a
                        // later port with the same transport is skipped once one succeeds.
                        switch (port.transport.getID())
                        {
                            case 1:
                            case 2:

                                // Transport IDs 1 and 2 build the input holder only when the input
                                // is not the request parameters; its output counterpart below
                                // covers the other case, so only one direction is ever built here.
                                if (!inputIsRequestParams)
                                {
                                    inputPlanHolder = createPlanHolder(true,
                                                                       inputTypes,
                                                                       targetNamespace,
                                                                       namespacesOfInterest,
                                                                       inputTypeLoader,
                                                                       first,
                                                                       last,
                                                                       false,
                                                                       false,
                                                                       false,
                                                                       true,
                                                                       inputMessage,
                                                                       inputParams,
                                                                       wopname,
                                                                       silent);

                                }

                                break;

                            case 3:
                            case 4:
                            case 6:
                            case 7:
                                // Only SOAP styles 0 and 1 build a holder; any other style leaves
                                // this side without one.
                                switch (port.soapStyle)
                                {
                                    case 0:

                                        // Style 0 is neither encoded nor RPC, so createPlanHolder
                                        // takes its document branch; SOAP 1.2 is set only for
                                        // transport ID 4.
                                        inputPlanHolder = createPlanHolder(true,
                                                                           inputTypes,
                                                                           targetNamespace,
                                                                           namespacesOfInterest,
                                                                           inputTypeLoader,
                                                                           first,
                                                                           last,
                                                                           false,
                                                                           port.transport.getID() == 4,
                                                                           false,
                                                                           false,
                                                                           inputMessage,
                                                                           inputParams,
                                                                           wopname,
                                                                           silent);
                                        break;

                                    case 1:
                                    {
                                        // The RPC namespace comes from the message's own qualified
                                        // name when it has one, otherwise from the operation's
                                        // target namespace; that URI also seeds the default
                                        // namespaces of interest when none are given.
                                        String msgUri = inputMessage.name == null ?
                                                        targetNamespace :
                                                        XmlTypes.crackQName(inputMessage.name).getNamespaceURI();
                                        // Style 1 is SOAP-encoded RPC; the wrapper name gets
                                        // "Response" when this input side is the response, i.e.
                                        // when responseOutput is false.
                                        inputPlanHolder = createPlanHolder(true,
                                                                           inputTypes,
                                                                           msgUri,
                                                                           namespacesOfInterest,
                                                                           inputTypeLoader,
                                                                           first,
                                                                           last,
                                                                           true,
                                                                           port.transport.getID() == 4,
                                                                           true,
                                                                           false,
                                                                           inputMessage,
                                                                           inputParams,
                                                                           appendResponse(!responseOutput, wopname),
                                                                           silent);
                                        break;

                                    }

                                    default:

                                        break;
                                }

                                break;
                            // Transport IDs 5 and 8 take the mime-XML path like 1 and 2, but
                            // without the request-params restriction.
                            case 5:
                            case 8:
                                inputPlanHolder = createPlanHolder(true,
                                                                   inputTypes,
                                                                   targetNamespace,
                                                                   namespacesOfInterest,
                                                                   inputTypeLoader,
                                                                   first,
                                                                   last,
                                                                   false,
                                                                   false,
                                                                   false,
                                                                   true,
                                                                   inputMessage,
                                                                   inputParams,
                                                                   wopname,
                                                                   silent);
                                break;
                            default:
                                break;
                        }
                    }

                    // A null holder (not built, or rejected by createPlanHolder) is not stored, so
                    // the next port with the same transport gets another attempt.
                    if (inputPlanHolder != null)
                    {
                        inputPlanHolders.put(port.transport.getName(), inputPlanHolder);
                    }

                    CompiletimePlanHolder outputPlanHolder = null;

                    // Output mirrors the input side: a shared map holder wins, a missing message
                    // only warns when the Java output is non-void, and otherwise the first port
                    // per transport builds the holder.
                    if (hasOutputMap)
                    {
                        outputPlanHolder = outputMapHolder;
                    }
                    else if (outputMessage == null)
                    {
                        if (!silent && !isJavaVoid(outputParams))
                        {
                            {
								{
									Object[] __args__ = {port.transport, wopname};
									if (Context.get() != null)
									{ Context.get().addDiagnostic("knex_953106513",first,last, __args__); }
								}

                            }
                        }
                    }
                    else if (!outputPlanHolders.containsKey(port.transport.getName()))
                    {
                        switch (port.transport.getID())
                        {
                            case 1:
                            case 2:
                                // The complement of the input rule for IDs 1 and 2: the output
                                // holder is built only when the input is the request parameters.
                                if (inputIsRequestParams)
                                {
                                    outputPlanHolder = createPlanHolder(false,
                                                                        outputTypes,
                                                                        targetNamespace,
                                                                        namespacesOfInterest,
                                                                        outputTypeLoader,
                                                                        first,
                                                                        last,
                                                                        false,
                                                                        false,
                                                                        false,
                                                                        true,
                                                                        outputMessage,
                                                                        outputParams,
                                                                        wopname,
                                                                        silent);
                                }

                                break;

                            case 3:
                            case 4:
                            case 6:
                            case 7:
                                switch (port.soapStyle)
                                {
                                    // Document-style output passes soap12 for transport 4, like
                                    // the input side and the RPC branch.
                                    case 0:

                                        outputPlanHolder = createPlanHolder(false,
                                                                            outputTypes,
                                                                            targetNamespace,
                                                                            namespacesOfInterest,
                                                                            outputTypeLoader,
                                                                            first,
                                                                            last,
                                                                            false,
                                                                            port.transport.getID() == 4,
                                                                            false,
                                                                            false,
                                                                            outputMessage,
                                                                            outputParams,
                                                                            wopname,
                                                                            silent);

                                        break;

                                    case 1:
                                    {
                                        // Namespace chosen the same way as on the input side, from
                                        // the output message's qualified name or the target
                                        // namespace.
                                        String msgUri = outputMessage.name == null ?
                                                        targetNamespace :
                                                        XmlTypes.crackQName(outputMessage.name).getNamespaceURI();

                                        // The output wrapper name takes the "Response" suffix
                                        // exactly when responseOutput is true.
                                        outputPlanHolder = createPlanHolder(false,
                                                                            outputTypes,
                                                                            msgUri,
                                                                            namespacesOfInterest,
                                                                            outputTypeLoader,
                                                                            first,
                                                                            last,
                                                                            true,
                                                                            port.transport.getID() == 4,
                                                                            true,
                                                                            false,
                                                                            outputMessage,
                                                                            outputParams,
                                                                            appendResponse(responseOutput, wopname),
                                                                            silent);
                                        break;

                                    }

                                    default:

                                        break;
                                }

                                break;

                            // Same mime-XML arguments as the input side's IDs 5 and 8, built with
                            // no direction condition.
                            case 5:
                            case 8:
                                outputPlanHolder = createPlanHolder(false,
                                                                    outputTypes,
                                                                    targetNamespace,
                                                                    namespacesOfInterest,
                                                                    outputTypeLoader,
                                                                    first,
                                                                    last,
                                                                    false,
                                                                    false,
                                                                    false,
                                                                    true,
                                                                    outputMessage,
                                                                    outputParams,
                                                                    wopname,
                                                                    silent);

                                break;

                            default:
                                break;
                        }
                    }

                    if (outputPlanHolder != null)
                    {
                        outputPlanHolders.put(port.transport.getName(), outputPlanHolder);
                    }
                }
            }
        }

        return new Result(inputPlanHolders, outputPlanHolders);
    }

    /**
     * Appends a literal suffix, e.g. (true, "getQuote") gives "getQuoteResponse" and (false,
     * "getQuote") gives "getQuote" unchanged.
     */
    private static String appendResponse(boolean isResponse, String wopname)
    {
        if (isResponse)
            return wopname + "Response";
        else
            return wopname;
    }

    /**
     * Linear search using Protocol.equals; an empty array returns false.
     */
    private static boolean protocolArrayContains(Protocol[] protocols, Protocol protocol)
    {
        for (int i =0; i < protocols.length; i++)
        {
            if (protocols[i].equals(protocol)) return true;
        }

        return false;
    }

    /**
     * True for no parameters or for exactly one void-typed parameter; any other count or type
     * counts as non-void.
     */
    private static boolean isJavaVoid(JavaOpParam[] params)
    {
        if (params.length == 0)
            return true;
        else if (params.length == 1 && params[0].clazz.isVoidType())
            return true;
        else
            return false;
    }

    /**
     * Derives the default namespaces of interest: the target namespace plus an "encodedTypes"
     * child, e.g. "urn:a" gives {"urn:a", "urn:a/encodedTypes"} and "urn:a/" gives {"urn:a/",
     * "urn:a/encodedTypes"}.
     */
    private static String[] interestingNamespaces(String targetNamespace)
    {
        String encodedTypes;

        if (targetNamespace.endsWith("/"))
        {
            encodedTypes = targetNamespace + "encodedTypes";
        }
        else
        {
            encodedTypes = targetNamespace + "/encodedTypes";
        }

        return new String[] { targetNamespace, encodedTypes};
    }

    /**
     * Builds one plan holder for a single direction: it adds the Java signature, resolves the
     * schema side from wsdlMessage, then joins the two in a top unmarshal or marshal plan and adds
     * plans for any extra Java types. It returns null, after a diagnostic unless silent, when a
     * referenced schema element or type is missing, when a document message has more than one
     * part, or when either signature side could not be added. wsdlMessage must be non-null; every
     * caller in validate checks it first.
     */
    private static CompiletimePlanHolder createPlanHolder(boolean unmarshal,
                                                          IReferenceType[] includedTypes,
                                                          String targetNamespace,
                                                          String[] namespacesOfInterest,
                                                          SchemaTypeLoader sTypeLoader,
                                                          IToken first,
                                                          IToken last,
                                                          boolean soapEncoded,
                                                          boolean soap12,
                                                          boolean rpcStyle,
                                                          boolean mimeXmlStyle,
                                                          WsdlOpMessage wsdlMessage,
                                                          JavaOpParam[] inputParams,
                                                          String wopname,
                                                          boolean silent)
    {
        // Each holder gets its own listener carrying the wrapper name it was built with.
        VlatorErrorListener errors = new VlatorErrorListener(wopname, first, last, silent);

        // Null means use the defaults derived from the target namespace, which for RPC calls is
        // the message namespace.
        if (namespacesOfInterest == null)
        {
            namespacesOfInterest = interestingNamespaces(targetNamespace);
        }

        CompiletimePlanHolder result = new CompiletimePlanHolder(sTypeLoader, soapEncoded, soap12, namespacesOfInterest, errors);

        CompiletimeJavaType jType;
        CompiletimeXmlType xType = null;

        WsdlOpPart[] wsdlParts = wsdlMessage.parts;

        IType[] paramTypes;
        String paramNames[];

        // Void Check.
        if (inputParams.length == 1 && inputParams[0].clazz.isVoidType())
        {
            // A lone void parameter maps to an empty signature; an empty parameter array reaches
            // the same result through the loop below.
            paramTypes = new IType[0];
            paramNames = new String[0];
        }
        else
        {
            paramTypes = new IType[inputParams.length];
            paramNames = new String[inputParams.length];

            for (int i = 0; i < inputParams.length; i++)
            {
                paramTypes[i] = inputParams[i].clazz;
                paramNames[i] = inputParams[i].name;
            }
        }

        // add the java signature. If we don't have one, bad. Return null
        jType = result.addJavaSignature(wopname, paramTypes, paramNames);

        //
        // Do the schema checks
        //

        if (mimeXmlStyle)
        {
            //
            // mimeXml. Wrappers optional.
            //

            QName eltName = null;

            // Only a single-part message is resolved here; zero or several parts leave xType null
            // and fall through to the mime void type.
            if (wsdlParts.length == 1)
            {
                WsdlOpPart wPart = wsdlParts[0];
                // A part naming an element is looked up first as a global element; failing that,
                // the same name is tried as a schema type.
                if (wPart.element != null)
                {
                    eltName = XmlTypes.crackQName(wPart.element);
                    if (eltName != null)
                    {
                        SchemaGlobalElement sElt = sTypeLoader.findElement(eltName);
                        if (sElt != null)
                        {
                            xType = result.addSchemaType(sElt.getType(), eltName);
                        }
                        else
                        {
                            // The fallback to a type named like the element still reports a
                            // diagnostic when it succeeds, then wraps that type under the element
                            // name.
                            SchemaType sType = sTypeLoader.findType(eltName);

                            // Neither an element nor a type by that name exists, so no holder can
                            // be built.
                            if (sType == null)
                            {
                                if (!silent)
                                {
                                    {
										{
											Object[] __args__ = {eltName, eltName};
											if (Context.get() != null)
											{ Context.get().addDiagnostic("knex_1089163431",first,last, __args__); }
										}

                                    }
                                }

                                return null;
                            }

                            if (!silent)
                            {
                                {
									{
										Object[] __args__ = {eltName, eltName};
										if (Context.get() != null)
										{ Context.get().addDiagnostic("knex_2142997490",first,last, __args__); }
									}

                                }
                            }

                            xType = result.addWrappedType(sType, eltName);
								}

								// Done. No other tests if fine.
						}
						}
						else if (wPart.type != null)
						{
                            // A type is wrapped in a wrapper
                            QName typeName = XmlTypes.crackQName(wPart.type);

                            // A part naming a type is wrapped under the type's own name; an
                            // unknown type aborts the holder.
                            SchemaType sType = sTypeLoader.findType(typeName);
                            if (sType == null)
                            {
                                if (!silent)
                                {
                                    {
										{
											Object[] __args__ = {eltName, eltName};
											if (Context.get() != null)
											{ Context.get().addDiagnostic("knex_1304730378",first,last, __args__); }
										}

                                    }
                                }
                                return null;
                            }

                            xType = result.addWrappedType(sType, typeName);
						}
				}

            // Covers zero or many parts, and a single part with neither element nor type set.
            if (xType == null)
            {
                xType = result.addMimeVoidType();
				}
		}
        else if (rpcStyle)
			{
            //
            // RPC encoded style.
            //

            SchemaType[] wsdlTypes = new SchemaType[wsdlParts.length];
            // wsdlTypes and wsdlNames stay index-aligned with the message parts.
            QName[] wsdlNames = new QName[wsdlParts.length];

            for (int i = 0; i < wsdlParts.length; i++)
            {
                // In the RPC branch every part must name a type; a part giving only an element
                // aborts the whole holder.
                if (wsdlParts[i].type == null)
                {
                    if (!silent)
                    {
                        {
							{
								Object[] __args__ = {wsdlParts[i].name};
								if (Context.get() != null)
								{ Context.get().addDiagnostic("knex_840519144",first,last, __args__); }
							}

                        }
                    }
                    return null;
            }

                // Uses this class's own crackQName, which splits at the last colon, unlike the
                // XmlTypes variant used elsewhere.
                QName typeName = crackQName(wsdlParts[i].type);

                // A part type is looked up as a schema type first and then as a document type; the
                // document-type fallback still raises a diagnostic when it succeeds.
                wsdlTypes[i] = sTypeLoader.findType(typeName);
                if (wsdlTypes[i] == null)
            {
                    wsdlTypes[i] = sTypeLoader.findDocumentType(typeName);
                    if (wsdlTypes[i] == null)
                {
                        if (!silent)
                    {
                            {
								{
									Object[] __args__ = {wsdlParts[i].type};
									if (Context.get() != null)
									{ Context.get().addDiagnostic("knex_1047256970",first,last, __args__); }
								}

                            }
                    }

                        return null;
                }
                    else if (!silent)
                {
                        {
							{
								Object[] __args__ = {wsdlParts[i].type};
								if (Context.get() != null)
								{ Context.get().addDiagnostic("knex_1418066297",first,last, __args__); }
							}

                        }
                }
            }

                // Part accessor names are unqualified, having an empty namespace.
                wsdlNames[i] = QNameHelper.forLNS(wsdlParts[i].name, "");
        }

            // The RPC wrapper is named by the operation name in targetNamespace, together with the
            // message's attachment content types.
            xType = result.addWsdlSignature(QNameHelper.forLNS(wopname, targetNamespace),
                                            wsdlTypes,
                                            wsdlNames,
									        WsdlOpAttachment.getContentNamesToContentType(wsdlMessage.attachments));
    }
        else
		{
            // Document style: no parts means a SOAP void body.
            if (wsdlParts.length == 0)
            {
                xType = result.addSoapVoidType();
            }
            else
            {
                assert (wsdlParts.length == 1 || wsdlParts.length > 1);

                if (wsdlParts.length > 1)
                {
                    // More than one part in a document style call is an error
                    if (!silent)
                    {
						{
							Object[] __args__ = {wopname};
							if (Context.get() != null)
							{ Context.get().addDiagnostic("knex_329984707",first,last, __args__); }
						}

                    }

                    return null;
                }
                else
                {
                    WsdlOpPart wPart = wsdlParts[0];
                    // The single part must reference a global element that the loader can find; a
                    // part given only by type leaves sElt null and is rejected.
                    SchemaGlobalElement sElt = (wPart.element == null) ? null : sTypeLoader.findElement(XmlTypes.crackQName(wPart.element));

                    if (sElt == null)
                    {
                        if (!silent)
                        {
                            {
								{
									Object[] __args__ = {wopname};
									if (Context.get() != null)
									{ Context.get().addDiagnostic("knex_1109163407",first,last, __args__); }
								}

                            }
                        }

                        return null;
                    }
                    else
                    {
                        xType = result.addWsdlSignature(sElt, WsdlOpAttachment.getContentNamesToContentType(wsdlMessage.attachments));
                    }
			}
		}
	}

        // jType is null when addJavaSignature could not add the Java side, so the holder is
        // discarded.
        if (xType == null || jType == null)
            return null;

        // The top plan runs in the direction the caller asked for, pairing the Java signature with
        // the schema-side type.
        if (unmarshal)
        {
            result.setTopUPlan(result.addUnmarshalPlan(jType, xType));
        }
        else
        {
            result.setTopMPlan(result.addMarshalPlan(jType, xType));
        }

        // Each extra Java type is registered and given a plan in the same direction as the top
        // plan.
        if (includedTypes != null)
        {
            for (int i = 0; i < includedTypes.length; i++)
            {
                CompiletimeJavaType includedType = result.addJavaType(includedTypes[i]);

                if (unmarshal)
                {
                    result.addUnmarshalPlanForIncludedJavaType(includedType);
                }
                else
                {
                    result.addMarshalPlanForIncludedJavaType(includedType);
                }
            }
        }

        return result;
    }

    /**
     * Splits a "namespace:local" string at its last colon so namespaces that contain colons stay
     * whole, e.g. "urn:a:Price" gives namespace "urn:a" and local name "Price"; with no colon the
     * namespace is "", and null input returns null.
     */
    private static QName crackQName(String qName)
    {
        if (qName == null) return null;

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
            ns = "";
            name = qName;
        }

        return QNameHelper.forLNS(name, ns);
    }

}

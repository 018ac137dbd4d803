/*
 * Checks JWS web service source and describes its annotation tags, reporting each problem as a
 * diagnostic through Context.get() and skipping it when no context is active. The compiler calls
 * check once per declared entity: it runs the base checks, then the tag rules for that entity,
 * then feeds the shared WSInfo, where a top-level type starts WSDL building and an operation
 * method adds its JavaOp. endType runs when a type is finished, checking conversation phases and
 * that the operations are implemented. The add*Tags and create*Tag methods declare which tags and
 * attributes each kind of entity accepts, with their defaults. The get*Description methods attach
 * WSDL, jbcx and XML map data taken from the WSInfo in the JwsExtension.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.feature.IPropertyInfoFeature;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IField;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IReferenceTypeMember;
import com.bea.compiler.info.IType;
import com.bea.compiler.info.Type;
import com.bea.jws.Protocol;
import com.bea.language.Context;
import com.bea.language.ILangLocator;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangDeclaredEntity;
import com.bea.language.java.IJavaContext;
import com.bea.language.java.JavaContext;
import com.bea.language.java.JavaFeatureContext;
import com.bea.language.schema.ISimpleAtomicType;
import com.bea.language.schema.ISimpleListType;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.compiler.WlwChecker;
import com.bea.wlw.runtime.core.compiler.WlwFeature;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.wsdl.TypeX2JavaImplNew;
import com.bea.wlw.util.Logger;
import com.bea.xml.SchemaTypeLoaderException;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Semantic checker for the JWS language.</p>
 * 
 * <p>Per-operation checks are also done within
 * {@link com.bea.wlw.runtime.jws.compiler.TypeUtils#getJavaOp} and
 * {@link com.bea.wlw.runtime.jws.compiler.WSInfo#processJavaOp}.</p>
 */
public class JwsChecker extends WlwChecker {
    /**
     * Used only to log reflection failures in checkForSoapProtocolForHandlers.
     */
    private static final Logger _log = new InternalLogger(JwsChecker.class.getName());

    /**
     * Tag names without a prefix; callers join them to a prefix such as "jws" with a colon to get
     * the annotation ID, so TAG_PROTOCOL becomes "jws:protocol".
     */
    public static final String TAG_WSDL = "wsdl";
    public static final String TAG_WSSE_SERVICE = "ws-security-service";
    public static final String TAG_WSSE_CALLBACK = "ws-security-callback";
    public static final String TAG_PARAMETER_XML = "parameter-xml";
    public static final String TAG_RETURN_XML = "return-xml";
    public static final String TAG_PROTOCOL = "protocol";
    public static final String TAG_RELIABLE = "reliable";
    public static final String TAG_CONVERSATION = "conversation";
    public static final String TAG_CONVERSATION_LIFETIME = "conversation-lifetime";
    public static final String TAG_JAVADOC = "__javaDoc__";
    /**
     * Attribute of the conversation tag, checked by checkConversationContinueReadOnly against the
     * phase attribute of the same tag.
     */
    public static final String ATTR_READ_ONLY = "continue-readonly";
    public static final String TAG_HANDLER = "handler";
    
    /**
     * Fully qualified tag IDs used as the first element of annotation lookup paths; QTAG_SPRING
     * holds the message-buffer tag ID.
     */
    public static final String QTAG_RELIABLE = "jws:reliable";
    public static final String QTAG_SPRING = "jws:message-buffer";
    public static final String QTAG_PROTOCOL = "jws:protocol";
    public static final String QTAG_JWS_OPERATION = "jws:operation";
    public static final String QTAG_CONVERSATION = "jws:conversation";
    public static final String QTAG_WSSE_SERVICE = "jws:ws-security-service";
    public static final String QTAG_WSSE_CALLBACK = "jws:ws-security-callback";
    public static final String QTAG_HANDLER = "jws:handler";

    /**
     * Phase values offered for service operations; the order here is the order of the enumeration
     * built in createConversationTag.
     */
    public static final Object[] CONVERSATION_PHASE_VALUES = new Object[]{ 
        "none",
        "start",
        "continue", 
        "finish" };
    
    /**
     * Callback methods get the same set minus "start".
     */
    public static final Object[] CALLBACK_CONVERSATION_PHASE_VALUES = new Object[]{ 
        "none",
        "continue", 
        "finish" };
    
    /**
     * Registers both JWS context interface names with the base checker's list of valid context
     * types.
     */
    public JwsChecker() {
        getValidContextINames().add(CompilerUtil.JWS_CONTEXT);
        getValidContextINames().add(CompilerUtil.V1_JWS_CONTEXT);
    }
    
    public void check(IDeclaredEntity entity, IToken first, IToken last) {
        try {
            // Base checks run first; a SchemaTypeLoaderException thrown anywhere in this block
            // skips every later check for this entity.
            super.check(entity, first, last);
   
   		    // Runs for every entity kind because the reliable tag has separate rules for service
   		    // classes and for methods.
   		    checkReliableTag(entity, first, last);
            
            // Handler tags are only checked on the service class; "this" is passed so the static
            // check can call back into isOperationEntity.
            if (getExtension().isServiceClass(entity))
            {
               checkHandlerTag(entity, first, last, "jws", this);
            }
   
   		    // JWS OPERATION TAGS
   		    // protocol
   		    checkProtocolForOperation(entity, first, last);
		    // This call and the ones around it report a jws tag that sits on a method with no
		    // operation annotation; callback methods are exempt.
		    checkParamXmlForOperation(entity, first, last);
		    checkReturnXmlForOperation(entity, first, last);
	        
                checkConversationForOperation(entity, first, last);
                checkConversationContinueReadOnly(entity, first, last);
                

                // STRUCTURE
                if(entity.isUserType() && entity.getOuterType() == null)
                {
                    IJavaContext c = JavaContext.get();
                    JwsLanguage.JwsExtension ext =
                        (JwsLanguage.JwsExtension)c.getExtension();
                    WSInfo info = ext.getWSInfo();
                    
                    info.startWsdl((IReferenceType)entity, first, last, true);
                }
                else if(entity.isMethod())
                {
                    WSInfo info = ((JwsLanguage.JwsExtension)JavaContext.get().getExtension())
                        .getWSInfo();
                    
                    // A null JavaOp skips both processJavaOp and the XML protocol checks for this
                    // method.
                    JavaOp op =
                        TypeUtils.getJavaOp((IMethod)entity, false,
                                            info.getTypeNameMapping(),
                                            true,
                                            first, last);
                    
                    if(op != null)
                    {
                        info.processJavaOp(op, false, first, last);
                        
                        // More validation
                        validateXmlProtocol(op, info, first, last);
                    }
                }
                
                // more checks
                checkPublicOperations(entity, first, last, "jws");
                checkXmlProtocols(entity, first, last);
                checkForMarkerInterface(entity, first, last);
        } catch (SchemaTypeLoaderException e) {
            // Two loader error codes share one diagnostic and any other code gets a second one;
            // the exception is not rethrown.
            if (e.getCode() == 3 || e.getCode() == 2) {
               Object[] messageArgs = new Object[] {};
                // With no active Context the diagnostic is dropped; every report in this class
                // follows this guard.
                if (Context.get() != null) {
                   Context.get().addDiagnostic("knex_146999527", first, last, messageArgs);
                }    
            } else {
                
                Object[] messageArgs = new Object[] {};
                if (Context.get() != null) {
                   Context.get().addDiagnostic("knex_1520350032", first, last, messageArgs);
                }
            }
            
        }
    }

    /**
     * Checks that the entity is a service class, and if it is, then that it implements the required marker
     * interface.
     * 
     * @param entity
     * @param first
     * @param last
     */
    public void checkForMarkerInterface(IDeclaredEntity entity, IToken first, IToken last) {
        // Null entities and non-service entities produce no diagnostic.
        if (entity == null) {
            return;
        }

        if (!getExtension().isServiceClass(entity)) {
            return;
        }

        IReferenceType t = (IReferenceType) entity;

        // The marker interface name is passed twice because the message takes it in two places.
        if (!t.isImplementorOf(CompilerUtil.WEB_SERVICE)) {
            Object[] messageArgs = new Object[] { CompilerUtil.WEB_SERVICE,
                    CompilerUtil.WEB_SERVICE };
            if (Context.get() != null) {
               Context.get().addDiagnostic("knex_1146129073", first, last, messageArgs);
            }            
        }
    }
    
    /**
     * Override that skips the serializable test.
     * 
     * @param entity the service class to be tested
     * @param first the first token of the service
     * @param last the last token of the service
     */
    protected void checkSerializabilityOfServiceClass(IDeclaredEntity entity, IToken first, IToken last) {
    }
    
    /*
     * Extended to check fields too
     */
    protected void checkConversationPhases(IReferenceType type, IToken first, IToken last)
    {
      // Only service classes are checked; other reference types pass through with no conversation
      // diagnostics.
      if(getExtension().isServiceClass(type))
      {
        checkStartContinueFinish(type, first, last);    
        checkTransientsOnNonConversation(type);
      }
    }

    /**
     * Compares the number of operations declared on the type with the start, continue and finish
     * annotations the extension has collected. With no conversational annotations, every
     * non-static field that is not a context, control, control factory or callback field is
     * reported. With some, but fewer than there are operations, every operation of this type whose
     * phase is missing or "none" is reported. Example: three operations and one start annotation
     * give 1 < 3, so the other two operations are reported. When the counts are equal or larger,
     * nothing is checked.
     */
    protected void checkTransientsOnNonConversation(IReferenceType type)
    {
        JwsLanguage.JwsExtension ext = (JwsLanguage.JwsExtension) JavaContext.get().getExtension();
        Iterator methods = type.getMethods();
        // Counts only methods carrying an operation annotation, as judged by
        // hasOperationAnnotation, including its jws form.
        int nOps = 0;
        while (methods.hasNext()) {
            IMethod m = (IMethod) methods.next();
            if (hasOperationAnnotation(m))
            {
               nOps++;
            }      
        }
      
        int nStarts = ext.getStartAnnotations().size();
        int nContinues = ext.getContinueAnnotations().size();
        int nFinishes = ext.getFinishAnnotations().size();
        int nConversational = nStarts + nContinues + nFinishes;
        
        boolean statefulAndStateless =
          nConversational > 0 && nConversational < nOps;
      
        boolean allStateless = nConversational == 0;
        
        if(allStateless)
        {
            // check for non-static fields
            Iterator fields = type.getFields();
            // A null field iterator means there is nothing to check.
            if (fields == null)
            {
              return;
            }
            while (fields.hasNext()) {
                IField field = (IField) fields.next();
                IType t = field.getType();
                IReferenceType rt = null;
                if (t.isReferenceType()) {
                    rt = (IReferenceType) t;
                }
                
                // stateful checks
                boolean isSpecial = false; // OK on stateless; problem otherwise
                // Context, control and control factory fields and callback fields may be instance
                // fields even on a service that keeps no conversation state.
                if (rt != null) 
                {
                    isSpecial =
                      rt.isImplementorOf(CompilerUtil.JWS_CONTEXT) ||
                      rt.isImplementorOf(CompilerUtil.V1_JWS_CONTEXT) ||
                      rt.isImplementorOf(CompilerUtil.BASE_CONTROL) ||
                      rt.isImplementorOf(CompilerUtil.BASE_CONTROL_FACTORY) ||
                      CompilerUtil.isCallbackField(field);
                }
        
                // Static fields are always allowed; each offending field is reported at its own
                // declaration tokens, not at the type's range.
                if (!field.isStatic() && !isSpecial) {
                    ILangLocator loc =
                        JavaContext.get().getLocator();
                    IToken f =
                        loc.getFirst(
                            (ILangDeclaredEntity) field);
                    IToken l =
                        loc.getLast(
                            (ILangDeclaredEntity) field);

                    Object[] messageArgs = new Object[] {};
                    if (Context.get() != null) {
                       Context.get().addDiagnostic("knex_1952805214", f, l,
                            messageArgs);
                    }
                }
            }
        }
        else if(statefulAndStateless)
        {
            methods = type.getMethods();
            if(methods == null) return;
            
            // Looks up the phase attribute of the jws conversation tag on each method.
            String[] path =
                new String[]
                {"jws:" + TAG_CONVERSATION,
                 "phase"};
            
            while (methods.hasNext()) {
                IMethod m = (IMethod) methods.next();
                // Methods with no outer type or a different outer type, such as inherited ones,
                // are skipped, so only this type's own operations are reported.
                if(m.getOuterType() == null) continue;
                if (!type.equals(m.getOuterType())) continue;
                if (!hasOperationAnnotation(m)) continue;
                IAnnotationSet as = m.getAnnotations();
                IAnnotation a = as == null ? null : as.get(path);
     
                // An explicit phase other than "none" marks the operation as conversational; a
                // missing tag or "none" falls through to the report.
                if (a != null && !"none".equals(a.getValue()))
                {
                    continue;
                }
                ILangLocator loc =
                    JavaContext.get().getLocator();
                IToken f =
                    loc.getFirst(
                        (ILangDeclaredEntity) m);
                IToken l =
                    loc.getLast(
                        (ILangDeclaredEntity) m);

                Object[] messageArgs = new Object[] {};
                if (Context.get() != null) {
                   Context.get().addDiagnostic("knex_299511790", f, l, messageArgs);
                }
            }
        }
    }

    /**
     * When the extension recorded no start annotations, every recorded continue and finish
     * annotation is reported. Each record is an Object[] whose slots 0 and 1 hold the first and
     * last tokens of that annotation, so the diagnostic points at the annotation itself rather
     * than at the type.
     */
    public void checkStartContinueFinish(IReferenceType type, IToken first, IToken last)
    {
        JwsLanguage.JwsExtension ext =
            (JwsLanguage.JwsExtension)JavaContext.get().getExtension();
                
        if(ext.getStartAnnotations().size() == 0)
        {
            Iterator it = ext.getContinueAnnotations().iterator();
            Object[] o;
            while(it.hasNext()) {
                o = (Object[])it.next();
                
                Object[] messageArgs = new Object[] {};
                if (Context.get() != null) {
                   Context.get().addDiagnostic("knex_41702450", (IToken) o[0], (IToken) o[1],
                        messageArgs);
                }
            }

            it = ext.getFinishAnnotations().iterator();
            while(it.hasNext()) {
                o = (Object[])it.next();
                
                Object[] messageArgs = new Object[] {};
                if (Context.get() != null) {
                   Context.get().addDiagnostic("knex_1497422442", (IToken) o[0], (IToken) o[1],
                        messageArgs);
                }
            }
        }
    }
    
    /**
     * Reports continue-readonly set to "true" when the same method has a phase other than
     * "continue". Example: phase="finish" with continue-readonly="true" gives a diagnostic on the
     * continue-readonly annotation; a missing phase or a readonly value of "false" gives none.
     */
    protected void checkConversationContinueReadOnly(IDeclaredEntity entity,
                                                     IToken first,
                                                     IToken last)
    {
      if(!entity.isMethod()) return;
      IAnnotationSet s = entity.getAnnotations();
      
      if(s != null)
      {
        String[] path1 = new String[]
          { "jws:" + TAG_CONVERSATION, ATTR_READ_ONLY };
        
        IAnnotation readOnly = s.get(path1);
        // Without a continue-readonly attribute there is nothing to compare.
        if(readOnly == null) return; // name not found
      
        String[] path2 = new String[]
          { "jws:" + TAG_CONVERSATION,
            "phase" };
        IAnnotation phase = s.get(path2);
        if(phase != null && !"continue".equals(phase.getValue())
           && "true".equals(readOnly.getValue()))
        {
          ILangLocator loc =
            JavaContext.get().getLocator();
          IToken f = loc.getFirst((ILangAnnotation)readOnly);
          IToken l = loc.getLast((ILangAnnotation)readOnly);
          
          
            Object[] messageArgs = new Object[] { ATTR_READ_ONLY, ATTR_READ_ONLY,
                    "continue" };
            if (Context.get() != null) {
               Context.get().addDiagnostic("knex_1840027728", f, l, messageArgs);
            }
        }
      }
    }
    
    /**
     * <p>Checks that conversation method level tags can only be used in an operation.</p>
     * 
     * @param entity
     * @param first
     * @param last
     */
    protected void checkConversationForOperation(IDeclaredEntity entity, IToken first, IToken last)
    {
      // Non-methods and methods of callback types are skipped, as in checkForRequiredOperation.
      if(!entity.isMethod()) return;
      if(CompilerUtil.isCallbackType(entity.getOuterType())) return;

      boolean foundConversation = false, foundOperation = false;
      
      IAnnotationSet s = entity.getAnnotations();
      if(s != null)
      {
        Iterator it = s.iterator();
        while(it.hasNext())
        {
          IAnnotation a = (IAnnotation)it.next();
          // An annotation that counts as an operation is never also counted as a conversation tag,
          // because of the else-if.
          if(isOperationAnnotation(a))
          {
            foundOperation = true;
          }
          else if(isConversationAnnotation(a))
          {
              foundConversation = true;
          }
        }
      }
      // A conversation tag with no operation tag anywhere in the set is reported once, over the
      // method's own tokens.
      if(foundConversation && !foundOperation)
      {
          Object[] messageArgs = new Object[] {};
          if (Context.get() != null) {
             Context.get().addDiagnostic("knex_969442181", first, last, messageArgs);
          }
      }
    }
    
    
    protected void checkProtocolForOperation(IDeclaredEntity entity, IToken first, IToken last)
    {
      // The protocol, parameter-xml and return-xml checks differ only in the tag name they pass.
      checkForRequiredOperation("jws", TAG_PROTOCOL, 
                                entity, first, last);
    }

    protected void checkParamXmlForOperation(IDeclaredEntity entity, IToken first, IToken last)
    {
      checkForRequiredOperation("jws", TAG_PARAMETER_XML, 
                                entity, first, last);
    }

    protected void checkReturnXmlForOperation(IDeclaredEntity entity, IToken first, IToken last)
    {
      checkForRequiredOperation("jws", TAG_RETURN_XML,
                                entity, first, last);
    }
    
    /**
     * Static so other checkers can reuse it with their own prefix. The caller object supplies
     * isOperationEntity by reflection. An operation attribute on the handler tag needs at least
     * one SOAP-enabled operation, and a callback attribute needs the service to have a callback
     * type.
     */
    protected static void checkHandlerTag(IDeclaredEntity entity, IToken first,
                                          IToken last,
                                          String prefix,
                                          Object caller)
    {
       String handlerQTag = prefix + ":" + TAG_HANDLER;
       IReferenceType t = (IReferenceType)entity;
       IAnnotationSet s = t.getAnnotations();
       IAnnotation a;
       
       // operation handlers need a SOAP protocol
       String [] path = new String[] { handlerQTag, "operation" };
       a = s.get(path);
       if(a != null) // only check ops if there are operation handlers
       {
           checkForSoapProtocolForHandlers(t, a, prefix, caller);
       }
       
       // callback handlers need a callback type
       path[1] = "callback";
       a = s.get(path);
       if(a != null)
       {
           IReferenceType cbtype =
               CompilerUtil.getCallbackType(t);
           
           // A null callback type means the service declares none, so the callback attribute is
           // reported at the handler annotation's tokens.
           if(cbtype == null)
           {
               ILangLocator loc =
                   JavaContext.get().getLocator();
               IToken f = loc.getFirst((ILangAnnotation)a);
               IToken l = loc.getLast((ILangAnnotation)a);
               
               Object[] messageArgs = new Object[] { handlerQTag };
               if (Context.get() != null) {
                  Context.get().addDiagnostic("knex_1639250985", f, l, messageArgs);
               }
           }
       }
    }
    
    // check that the service has a SOAP protocol enabled for 
    // at least one operation
    private static void checkForSoapProtocolForHandlers(IReferenceType t,
                                                       IAnnotation handlerAnnotation,
                                                       String prefix,
                                                       Object caller) {
      
        // Counts a method as passing when any of the four SOAP protocols is enabled for it. When
        // no operation passes, one diagnostic is placed on the handler annotation and the method
        // returns. Otherwise each failing operation gets its own diagnostic.
        String handlerQTag = prefix + ":" + TAG_HANDLER;
        String protocolQTag = prefix + ":" + TAG_PROTOCOL;
        boolean foundOne = false;
        // The order matters: index 0 must stay HTTP_SOAP, because the default-on rule below reads
        // and writes enabledSoapProtocols[0].
        Protocol [] validProtocols = new Protocol [] {
            Protocol.HTTP_SOAP, Protocol.HTTP_SOAP12, Protocol.JMS_SOAP, Protocol.JMS_SOAP12
        };
          
        // Collects the operations that have no SOAP protocol; it is only reported when some other
        // operation passed.
        ArrayList errors = new ArrayList();
        Iterator methods = t.getMethods();
        // isOperationEntity is looked up by name on the calling checker

        Class [] params = new Class [] {
            JwsChecker.declaredEntityClass ==
                null ?
              (JwsChecker.declaredEntityClass = JwsChecker.loadClass("com.bea.compiler.info.IDeclaredEntity")) :
              JwsChecker.declaredEntityClass
        };
    
        Method isOperationMethod = null;
        try {
          // Looked up on the caller's runtime class, so any checker with a public
          // isOperationEntity(IDeclaredEntity) can share this check; getMethod finds public
          // methods only.
          isOperationMethod = 
                    caller.getClass().getMethod("isOperationEntity", params);
        } catch (NoSuchMethodException nsme) {
            if (_log.isErrorEnabled()) {
               Object[] messageArgs = new Object[] {};
                String message = Wiki.wikiToPlainText(MessageFormat.format(
                    "No such method exception", messageArgs));
                _log.error(message, nsme);
            }
        }
        
        while(methods.hasNext())
        {
            IMethod method = (IMethod)methods.next();
            Object [] args = new Object [] { method };
            Boolean isop = null;
            try {
                // Invocation failures are only logged; the loop then continues with the same
                // method.
                isop = (Boolean) isOperationMethod.invoke(caller, args);
            }
            catch (Exception ite) {
                if (_log.isErrorEnabled()) {
                    Object[] messageArgs = new Object[] { ite.getMessage() };
                    String message = Wiki.wikiToPlainText(MessageFormat.format(
                        "An exception was thrown {0}", messageArgs));
                    _log.error(message, ite);
                }
            }
            // Methods the caller does not treat as operations are ignored entirely.
            if(!isop.booleanValue())
                continue;

            
            String [] path = new String[2];
            path[0] = protocolQTag;

            // path[1] is still null here and is filled in only if the HTTP SOAP default check
            // below runs.
            Protocol [] protocols =
                TypeUtils.getAllTransports(method, path);
            boolean [] enabledSoapProtocols = new boolean[validProtocols.length];
            for(int i = 0; i < validProtocols.length; i++)
            {
                enabledSoapProtocols[i] = false;
            }
            
            for(int i = 0; i < protocols.length; i++)
            {
                for(int j = 0; j < validProtocols.length; j++)
                {
                    // Marks each valid SOAP protocol that appears among the method's transports;
                    // other transports are ignored.
                    if(protocols[i].equals(validProtocols[j]))
                    {
                        enabledSoapProtocols[j] = true;
                    }
                }
            }

            // HTTP SOAP is on by default: when it is not among the transports, only an explicit
            // "false" found by the recursive lookup keeps it off. Example: a method with no
            // protocol tag gets null from the lookup, so HTTP SOAP counts as enabled and the
            // method passes.
            if(!enabledSoapProtocols[0])
            {
                path[1] = Protocol.HTTP_SOAP.getName();
                
                IAnnotation a =
                    CompilerUtil.getAnnotationRecursive(method,
                                                        path);
                if(a != null && "false".equals(a.getValue()))
                {
                    enabledSoapProtocols[0] = false;
                }
                else
                {
                    enabledSoapProtocols[0] = true;
                }

            }

            // ORs the four flags together; one enabled SOAP protocol is enough.
            boolean ok = false;
            for(int i = 0; i < enabledSoapProtocols.length; i++)
            {
                ok = ok || enabledSoapProtocols[i];
            }

            if(!ok)
            {
                errors.add(method);
            }
            else
            {
                foundOne = true;
            }
        }

        String prots = null;
        // The protocol list text is built only when a diagnostic will use it, joining the four
        // names with ", " in validProtocols order.
        if(!foundOne || errors.size() > 0)
        {
            StringBuffer sb = new StringBuffer();
            for(int i = 0; i < validProtocols.length; i++)
            {
                sb.append(validProtocols[i].getName());
                if(i != validProtocols.length - 1)
                {
                    sb.append(", ");
                }
            }
            prots = sb.toString();
        }
        
        
        // With no passing operation, a single diagnostic names the handler tag, the service and
        // the protocol list, and the per-method errors are not reported.
        if(!foundOne)
        {
            ILangLocator loc =
                JavaContext.get().getLocator();
            IToken f = loc.getFirst((ILangAnnotation)handlerAnnotation);
            IToken l = loc.getLast((ILangAnnotation)handlerAnnotation);
            
            Object[] messageArgs = new Object[]{ handlerQTag, t.getName(), prots, t.getName()
            };
            if (Context.get() != null) {
               Context.get().addDiagnostic("knex_1709958099", f, l, messageArgs);
            }
            return;
        }

        // have some protocol errors but did have a good operation

        Iterator it = errors.iterator();
        // Here at least one operation passed, so each failing operation is reported at its own
        // tokens.
        while(it.hasNext())
        {
            IMethod m = (IMethod)it.next();
            ILangLocator loc =
                JavaContext.get().getLocator();
            IToken f = loc.getFirst((ILangDeclaredEntity)m);
            IToken l = loc.getLast((ILangDeclaredEntity)m);

            Object[] messageArgs = new Object[]{ handlerQTag, prots, m.getID()
            };

            if (Context.get() != null) {
               Context.get().addDiagnostic("knex_1807599196", f, l, messageArgs);
            }
        }
    }
    /**
     * <p>Checks the general contract of the @jws.reliable tag, both as on a service and
     * as on an operation.</p>
     * 
     * @param entity
     * @param first
     * @param last
     */
    protected void checkReliableTag(IDeclaredEntity entity, IToken first, IToken last)
    {
      // Handles service classes and methods separately; any non-method always returns at the end
      // of the first branch.
      IAnnotation tag;

      if (!entity.isMethod()) {
         // Only a top-level class that is a service gets the time-to-live check.
         if (entity.getOuterType() == null 
                 && entity instanceof IReferenceType
                 && ((IReferenceType)entity).isClass()
                 && getExtension().isServiceClass(entity)) {
            tag = CompilerUtil.getAnnotationRecursive(entity, 
                                                      new String[] { QTAG_RELIABLE, "message-time-to-live" });
            if (tag != null) {               
               try {
                  // The value must parse as a Duration; a parse failure raises
                  // IllegalArgumentException, and its text becomes the message argument.
                  Duration ttl = new Duration((String)tag.getValue());
                  // Example: "30 seconds" converts to 30, which is below 60, so it is reported; "1
                  // day" passes.
                  if (ttl.convertToSeconds(null) < 60) {
                     Object[] messageArgs = new Object[] {};
                     if (Context.get() != null) {
                        Context.get().addDiagnostic("knex_2140500123", first, last, messageArgs);
                     }
                    }
               } 
               catch (IllegalArgumentException e) {
                  Object[] messageArgs = new Object[] { e.toString() };
                  if (Context.get() != null) {
                     Context.get().addDiagnostic("knex_940449435", first, last, messageArgs);
                  }
               }
            }
         }         
         return; 
      }
      
      // On methods the rest of the checks apply only when the reliable tag's enable attribute is
      // exactly "true"; a missing tag, a missing attribute or any other value returns early.
      tag = CompilerUtil.getAnnotationRecursive(entity, 
                                                new String[] { QTAG_RELIABLE });
      
      // doesn't have it, we don't care about it
      if(tag == null) return;
      
      String enabled =
          getAttributeValue((ILangAnnotation)tag, "enable");
      
      // enabled is not "true", we don't care about it
      if(enabled == null || !"true".equals(enabled))
      {
          return;
      }

      // must be an operation unless on a callback
      if (!CompilerUtil.isCallbackType(entity.getOuterType()) &&
              !hasOperationAnnotation(entity)) {
            Object[] messageArgs = new Object[] { QTAG_RELIABLE, QTAG_RELIABLE, QTAG_RELIABLE };
            if (Context.get() != null)
               Context.get().addDiagnostic("knex_763578420", 
                      first, last, messageArgs);
        }
      
      
      // A reliable method must find message-time-to-live through the recursive lookup; the
      // method-level tag from createReliableTag declares only enable.
      tag = CompilerUtil.getAnnotationRecursive(entity, 
                                                new String[] { QTAG_RELIABLE,
                                                               "message-time-to-live" });
      if(tag == null)
      {
        Object[] messageArgs = new Object[] { };
        if (Context.get() != null)
           Context.get().addDiagnostic("knex_1418864041", 
                 first, last, messageArgs);
      }
      
      // no buffers
      tag = CompilerUtil.getAnnotationRecursive(entity, 
                                                new String[] { QTAG_SPRING } );
      if(tag != null &&
         "true".equals(
             getAttributeValue((ILangAnnotation)tag, "enable")))
      {
          
        Object[] messageArgs = new Object[] { QTAG_RELIABLE, QTAG_SPRING, QTAG_SPRING, QTAG_RELIABLE };
        if (Context.get() != null)
           Context.get().addDiagnostic("knex_386343196", 
                first, last, messageArgs);
      }

      // no security
      tag = CompilerUtil.getAnnotationRecursive(entity, 
                                                new String[] { QTAG_WSSE_SERVICE } );
      // Any ws-security-service tag found by the recursive lookup conflicts and is reported at
      // that tag's tokens, not the method's.
      if(tag != null)
      {
        ILangLocator loc =
            JavaContext.get().getLocator();
        IToken f = loc.getFirst((ILangAnnotation)tag);
        IToken l = loc.getLast((ILangAnnotation)tag);

        Object[] messageArgs = new Object[] { QTAG_RELIABLE, QTAG_WSSE_SERVICE, QTAG_RELIABLE, QTAG_WSSE_SERVICE, QTAG_RELIABLE, QTAG_WSSE_SERVICE };
        if (Context.get() != null)
           Context.get().addDiagnostic("knex_1713990382", 
                        f, l, messageArgs);
      }

      // no return types
      if(!((IMethod) entity).getReturnType().isVoidType())
      {
          Object[] messageArgs = new Object[]
              {
            };
        if (Context.get() != null)
           Context.get().addDiagnostic("knex_1022644690", 
                first, last, messageArgs);
      }

      // HTTP SOAP must not be disabled, doesn't care about the others
      tag =
          (IAnnotation)
          CompilerUtil.getAnnotationRecursive(entity, 
                                              new String [] 
                                              { QTAG_PROTOCOL,
                                                Protocol.HTTP_SOAP.getName() });
      
      /* cases
       * [Protocol.HTTP_SOAP.getName() = true]
       * [Protocol.HTTP_SOAP = false]
       * [other = false]
       * [missing]
       */
      if(tag != null && !"true".equals(tag.getValue()))
      {

          Object[] messageArgs = new Object[]
              {
            };
          if (Context.get() != null) {
             Context.get().addDiagnostic("knex_1632065342", 
                       first, last, messageArgs);
          }
      }

      // disallow protocols other than HTTP SOAP
      String [] unsupported = 
          new String [] 
          {
              Protocol.HTTP_GET.getName(),
              Protocol.HTTP_POST.getName(),
              Protocol.HTTP_XML.getName(),
              Protocol.HTTP_SOAP12.getName(),
              Protocol.JMS_SOAP.getName(), 
              Protocol.JMS_SOAP12.getName(),
              Protocol.JMS_XML.getName()
          };
      IAnnotation attr = null;
      boolean foundUnsupported = false;
      boolean foundUnsupportedDefault = false;
      // An explicit "true" sets foundUnsupported and stops the loop. A missing attribute for index
      // 0 or 1 sets foundUnsupportedDefault, because those protocols are on unless turned off.
      // Example: a method tagged only with http-soap="true" leaves http-get null at i=0, which
      // sets the default flag, and with nothing else true only the default diagnostic is reported.
      // Both flags can end up set, giving two diagnostics.
      for(int i = 0; i < unsupported.length; i++)
      {
          attr = CompilerUtil.getAnnotationRecursive
              (entity, new String[] { QTAG_PROTOCOL, unsupported[i] });
          if(attr != null &&
             "true".equals(attr.getValue()))
          {
              foundUnsupported = true;
              break;
          }
          else if(attr == null && i < 2)
          {
              foundUnsupportedDefault = true;
              // continue looking for @jws.protocol being enabled explicitly
          }
      }

      if(foundUnsupported)
      {
          Object[] messageArgs = new Object[] { };
         if (Context.get() != null) {
             Context.get().addDiagnostic("knex_2009725224", first, last, messageArgs);
          }
      }
      if(foundUnsupportedDefault)
      {
          Object[] messageArgs = new Object[] { };
         if (Context.get() != null) {
             Context.get().addDiagnostic("knex_1098383746", first, last, messageArgs);
          }
      }
    }
  
    /**
     * <p>Checks that if the tag is present on a method, then there should be an operation
     * on the method; callback methods are skipped.</p>
     * 
     * @param prefix
     * @param tag
     * @param entity
     * @param first
     * @param last
     */
    protected void checkForRequiredOperation(String prefix, String tag, IDeclaredEntity entity,
            IToken first, IToken last)
    {
      // Finds the tag by comparing each annotation ID with prefix + ":" + tag, for example
      // "jws:protocol"; non-methods and callback methods return early.
      boolean foundTag = false;
      boolean foundOperation = false;
      
      if(!entity.isMethod()) return;
      if(CompilerUtil.isCallbackType(entity.getOuterType())) return;
      
      IAnnotationSet s = entity.getAnnotations();
      if(s != null)
      {
          Iterator it = s.iterator();
          while(it.hasNext())
          {
              IAnnotation a = (IAnnotation)it.next();
              // An annotation that counts as an operation is checked first, so the tag comparison
              // is skipped for it.
              if(isOperationAnnotation(a))
              {
                  foundOperation = true;
              }
              else if((prefix + ":" + tag).equals(a.getID()))
              {
                  foundTag = true;
              }
          }
      }
      if(foundTag && !foundOperation)
      {

          // Prefix and tag are repeated because the message uses the qualified name in three
          // places.
          Object[] messageArgs = new Object[] { prefix, tag, prefix, tag, prefix, tag
          };
          if (Context.get() != null) {
             Context.get().addDiagnostic("knex_22170777", 
                    first, last, messageArgs);
          }

      }
    }
  
    // Validates operations that have an xml protocol enabled
    protected void validateXmlProtocol(JavaOp op, WSInfo info, IToken first, IToken last)
    {
      boolean hasXml = false;
      for(int i = 0; i < op.transports.length; i++)
      {
        if(op.transports[i].getID() == 5 ||
           op.transports[i].getID() == 8)
        {
          hasXml = true;
          break;
        }
      }
    
      if(!hasXml) return;
      
      // XML PROTOCOLS
      // param map or xbean mapped params for input | output
    
      // Params must be mapped with either no map or as xbeans 
      if(op.callback && op.outputSchema == null &&
                        op.outputMap == null && 
                        op.outputQuery == null && 
                        op.outputParams.length > 1 ||
         !op.callback && op.inputSchema == null && op.inputMap == null &&
                         op.inputQuery == null && 
                         op.inputParams.length > 1)
      {
          Object[] messageArgs = new Object[] { };
          if (Context.get() != null) {
             Context.get().addDiagnostic("knex_1165128928", 
                   first, last, messageArgs);
          }
          return;
       }
      

      // XML COLLISIONS
      String argSignature = null;
      // The signature is the single parameter's type signature, or the void signature when there
      // are no parameters; with a schema, map or query it stays null and no collision check runs.
      if(op.callback)
      {
        if(op.outputSchema == null && op.outputMap == null &&
           op.outputQuery == null)
        {
          if(op.outputParams.length == 1)
          {
            argSignature = op.outputParams[0].clazz.getSignature();
          }
          else if(op.outputParams.length == 0)
          {
            argSignature = Type.VOID.getSignature();
          }
        }
      }
      else  // !op.callback
      {
        if(op.inputSchema == null && op.inputMap == null &&
           op.inputQuery == null)
        {
          if(op.inputParams.length == 1)
          {
            argSignature = op.inputParams[0].clazz.getSignature();
          }
          else if(op.inputParams.length == 0)
          {
            argSignature = Type.VOID.getSignature();
          }
        }
      }
      
      // WSInfo records signatures per direction given by op.callback; a false return is reported
      // as a collision with an earlier XML operation.
      if(argSignature != null && !info.addXmlArgSignature(argSignature, op.callback))
      {
          Object[] messageArgs = new Object[] { };
          if (Context.get() != null) {
             Context.get().addDiagnostic("knex_1492969152", 
                  first, last, messageArgs);
          }
        }
    }
    
    protected void checkXmlProtocols(IDeclaredEntity entity, IToken first, IToken last)
    {
       // Reports an XML protocol (jms-xml or http-xml equal to "true", ignoring case) on a method
       // whose conversation phase is present and not "none". The protocols are looked up
       // recursively, but the phase only in the method's own annotations. Example: http-xml="TRUE"
       // with phase="start" is reported.
       if (entity.isMethod()) {
          IAnnotation jmsXml;
          jmsXml = CompilerUtil.getAnnotationRecursive(entity, 
                                                       new String[] { QTAG_PROTOCOL, "jms-xml" });
          IAnnotation httpXml;
          httpXml = CompilerUtil.getAnnotationRecursive(entity, 
                                                        new String[] { QTAG_PROTOCOL, "http-xml" });
          IAnnotation convPhase;
          convPhase =
             CompilerUtil.getAnnotation(entity.getAnnotations(),
                                        new String [] { "jws:" + TAG_CONVERSATION, 
                                                        "phase" });
          // Falls back to the common-prefixed conversation tag when no jws one is present.
          if (convPhase == null) {
            convPhase =
              CompilerUtil.getAnnotation(entity.getAnnotations(),
                                         new String [] { "common:" + TAG_CONVERSATION,
                                                         "phase" });
          }
          if(((jmsXml != null && "true".equalsIgnoreCase((String)jmsXml.getValue()) ||
              (httpXml != null && "true".equalsIgnoreCase((String)httpXml.getValue()))) && 
               (convPhase != null && !"none".equalsIgnoreCase((String)convPhase.getValue()))))
          {
             Object[] messageArgs = new Object[] { };
             if (Context.get() != null) {
                Context.get().addDiagnostic("knex_1130948849", first, last, messageArgs);
             }
          }       
       }
    }
    
    public void endType(IReferenceType type, IToken first, IToken last)
    {
      // Base end-of-type checks run first, then conversation phases, then the operations check
      // against the type's WSInfo.
      super.endType(type, first, last);
      
      // check the conversation subtags in all
      checkConversationPhases(type, first, last);

      IJavaContext c = JavaContext.get();
      JwsLanguage.JwsExtension ext =
          (JwsLanguage.JwsExtension)c.getExtension();
      WSInfo info = ext.getWSInfo();
      info.checkOperationsImplemented(type, first, last);
    }
    
    public void addSupportedPrefixes(List prefixes)
    {
      super.addSupportedPrefixes(prefixes);
      // Adds "jws" after the base prefixes, so jws tags are recognized alongside them.
      prefixes.add("jws");
    }
    
    public boolean isDefineAnnotation(IAnnotation a)
    {
      // Each is*Annotation test accepts the base checker's form or the jws-prefixed ID.
      return (super.isDefineAnnotation(a) || 
              "jws:define".equals(a.getID()));
    }

    public boolean isOperationAnnotation(IAnnotation a)
    {
      return (super.isOperationAnnotation(a) ||
              "jws:operation".equals(a.getID()));
    }

    public boolean isConversationAnnotation(IAnnotation a)
    { 
      // Unlike its neighbours it does not consult the base class, so only the jws form counts.
      return ("jws:conversation".equals(a.getID()));
    }

    public boolean isMessageBufferAnnotation(IAnnotation a)
    {
      return (super.isMessageBufferAnnotation(a) ||
              "jws:message-buffer".equals(a.getID()));
    }
    
    public boolean isContextAnnotation(IAnnotation a)
    {
      return (super.isContextAnnotation(a) ||
              "jws:context".equals(a.getID()));
    }
    
    public boolean isControlAnnotation(IAnnotation a)
    {
      return (super.isControlAnnotation(a) ||
              "jws:control".equals(a.getID()));
    }
    
    public boolean isSchemaAnnotation(IAnnotation a)
    {
      return (super.isSchemaAnnotation(a) ||
              "jws:schema".equals(a.getID()));
    }

    public boolean hasOperationAnnotation(IDeclaredEntity entity)
    {
      // Also true when the base check fails but a jws:operation annotation is found on the entity.
      return (super.hasOperationAnnotation(entity) ||
             getAnnotation("jws:operation", entity) != null);
    }
    
    public boolean isWsseServiceAnnotation(IAnnotation a)
    {
      return (QTAG_WSSE_SERVICE.equals(a.getID()));
    }
    
    public boolean isWsseCallbackAnnotation(IAnnotation a)
    {
      return (QTAG_WSSE_CALLBACK.equals(a.getID()));
    }
    
    public boolean isXmlnsAnnotation(IAnnotation a)
    {
      return (super.isXmlnsAnnotation(a) ||
              "jws:xmlns".equals(a.getID()));
    }
    
    /**
     * Extended to check for JWS specific callback methods.
     * 
     * @param entity the entity to test
     * @return true if the entity is an operation entity
     */
    public boolean isOperationEntity(IDeclaredEntity entity) {
        // Every method of a callback type counts as an operation; other methods use the base rule.
        // This is the method that checkForSoapProtocolForHandlers invokes by reflection.
        if(!entity.isMethod()) return false;
        IMethod m = (IMethod)entity;
        IReferenceType t = m.getOuterType();
        if(t != null &&
           CompilerUtil.isCallbackType(t))
        {
            return true;
        }
        return super.isOperationEntity(entity);
    }


    protected void addServiceTags(List tags, List prefixes, IDeclaredEntity entity)
    {
      // Base service tags come first; the reliable tag is created in its service form, which
      // carries message-time-to-live.
      super.addServiceTags(tags, prefixes, entity);
 
      tags.add(createTargetNsTag("jws"));
      tags.add(createConvLifetimeTag("jws"));
      tags.add(createProtocolTag("jws"));
      tags.add(createWsdlTag("jws"));
      tags.add(createSchemaTag("jws"));
      tags.add(createXmlNsTag("jws"));
      tags.add(createWsSecurityServiceTag("jws"));
      tags.add(createWsSecurityCallbackTag("jws"));
      tags.add(createReliableTag("jws", false));
      tags.add(createHandlerTag("jws"));
      tags.add(createDefineTag("jws"));
    }
    
    protected void addMethodTags(List tags, List prefixes, IDeclaredEntity entity)
    {
      // Methods get the conversation tag with default phase "none" and the reliable tag in its
      // method form, which carries enable.
      super.addMethodTags(tags, prefixes, entity);
      
      tags.add(createOperationTag("jws"));
      tags.add(createConversationTag("jws", 
                        "none",
                        false));
      tags.add(createMsgBufferTag("jws"));
      tags.add(createParamXmlTag("jws", false));
      tags.add(createReturnXmlTag("jws", false));
      tags.add(createProtocolTag("jws"));
      tags.add(createReliableTag("jws", true));
      
    } 
    
    protected void addCallbackTags(List tags, List prefixes, IDeclaredEntity entity)
    {
      super.addCallbackTags(tags, prefixes, entity);
      
      // Callbacks default the phase to "continue" and offer only the callback phase values.
      tags.add(createConversationTag("jws", 
                                     "continue",
                                     true));
      tags.add(createMsgBufferTag("jws"));
      tags.add(createParamXmlTag("jws", true));
      tags.add(createReturnXmlTag("jws", true));
      tags.add(createProtocolTag("jws"));
      tags.add(createReliableTag("jws", true));
    }

    /*
     * Extended to check control fields.
     */
    protected void addFieldTags(List tags, List prefixes, IDeclaredEntity entity)
    {
      super.addFieldTags(tags, prefixes, entity);

      // Only reference-typed fields get extra tags. A V1 context field gets the context tag. A V1
      // control gets the control tag, plus a timer tag for timer controls or factories, or a jms
      // tag for JMS controls.
      IType fieldType = ((IField)entity).getType();
      if(fieldType.isReferenceType())
      {
          IReferenceType refType = (IReferenceType)fieldType;
          if(refType.isImplementorOf(CompilerUtil.V1_JWS_CONTEXT)) 
          {
              tags.add(createContextFeatureTag("jws"));
          }  
          else if (isV1ControlRef(refType)) {
              tags.add(createControlFeatureTag("jws"));
              if(refType.isImplementorOf(CompilerUtil.TIMER_CONTROL) ||
                 refType.isImplementorOf(CompilerUtil.TIMER_CONTROL_OLD) ||
                 refType.isImplementorOf(CompilerUtil.TIMER_CONTROL_FACTORY) ||
                 refType.isImplementorOf(CompilerUtil.TIMER_CONTROL_FACTORY_OLD))
              {
                  tags.add(createTimerTag("jws"));
              }
              else if(refType.isImplementorOf(CompilerUtil.JMS_CONTROL))
              {
                  tags.add(createJmsTag("jws"));
              }
          }
      }
    }
    
    protected WlwFeature.FeatureDescription getFieldDescription(IDeclaredEntity entity)
    {
      WlwFeature.FeatureDescription desc = super.getFieldDescription(entity);
      
      // Non-user types keep the base description unchanged.
      if(!entity.isUserType()) return desc;
      IReferenceType t = ((IReferenceType)entity);
      
      // add in the editor class for V1 control types

      if(isV1ControlRef(t))
      {
          // A factory is replaced by the control it creates when one is found, so the editor class
          // matches the control type.
          if(t.isImplementorOf(CompilerUtil.BASE_CONTROL_FACTORY))
          {
              IReferenceType t2 = 
                  CompilerUtil.getControlForControlFactory(t);
              if(t2 != null)
              {
                  t = t2;
              }
          }
        
          // The first matching control kind in this order picks the editor class; if none matches,
          // no editor-class property is added.
          String propValue = null;
          if(t.isImplementorOf(CompilerUtil.SERVICE_CONTROL))
          {
              propValue = ServiceCtrlChecker.EDITOR_CLASS_NAME;
          }
          else if(t.isImplementorOf(CompilerUtil.DATABASE_CONTROL))
          {
              propValue = DbCtrlChecker.EDITOR_CLASS_NAME;
          }
          else if(t.isImplementorOf(CompilerUtil.V1_EJB_CONTROL))
          {
              propValue = EJBCtrlChecker.EDITOR_CLASS_NAME;
          }
          else if(t.isImplementorOf(CompilerUtil.JMS_CONTROL))
          {
              propValue = JMSCtrlChecker.EDITOR_CLASS_NAME;
          }
          else if(t.isImplementorOf(CompilerUtil.TIMER_CONTROL))
          {
              propValue = TimerCtrlChecker.EDITOR_CLASS_NAME;
          }
          
          if(propValue != null)
          {
              desc.addProperty("editor-class", propValue);
          }
      }
      return desc;
    }
    
    private boolean isV1ControlRef(IReferenceType refType)
    {
        // True for a type that implements BASE_CONTROL, does not implement CONTROL_REF, and is a
        // service, database, V1 EJB, JMS or timer control, old or current. A factory is first
        // resolved to its control, but only when its display name ends with "Factory"; if the
        // resolution fails, the result is false.
        if (refType == null) return false;
        // resolve a control factory to the control it creates
        if(refType.isImplementorOf(CompilerUtil.BASE_CONTROL_FACTORY) && refType.getDisplayName().endsWith("Factory")) {
            refType =
                CompilerUtil.getControlForControlFactory(refType);
            if (refType == null) return false;
        }
        
        boolean rtrn = 
            (
                refType.isImplementorOf(CompilerUtil.BASE_CONTROL) &&
                !refType.isImplementorOf(CompilerUtil.CONTROL_REF) &&
                (
                 (
                  refType.isImplementorOf(CompilerUtil.SERVICE_CONTROL) ||
                  refType.isImplementorOf(CompilerUtil.DATABASE_CONTROL) ||
                  refType.isImplementorOf(CompilerUtil.V1_EJB_CONTROL) ||
                  refType.isImplementorOf(CompilerUtil.JMS_CONTROL)
                 ) 
                 || refType.isImplementorOf(CompilerUtil.TIMER_CONTROL)
                 || refType.isImplementorOf(CompilerUtil.TIMER_CONTROL_OLD)
                )
            );
        return rtrn;
    }
    protected WlwFeature.FeatureTag createConversationTag(String prefix, String phaseDefault,
            boolean isCallback)
    {
        String desc = null;
        Object[] phaseValues;
        
        
      // The same values feed both the schema enumeration and the editor enumeration, so the two
      // always list the same phases.
      if (isCallback) phaseValues = CALLBACK_CONVERSATION_PHASE_VALUES;
      else            phaseValues = CONVERSATION_PHASE_VALUES;
      
      ConvPhaseType type = new ConvPhaseType(SchemaFactory.get().createEnumerationRestrictedType(
              SchemaFactory.get().createQualifiedName((String) null, "phase"),
              SchemaFactory.get().createAtomicType(26),
              phaseValues));
      
      // Tag description and attribute descriptions come from resource keys.
      desc =
          Resources.getString("knex_752383921");
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag(TAG_CONVERSATION,
                                    prefix,
                                    0,
                                    1,
                                    null,
                                    desc);
      ArrayList enums = new ArrayList();
      
      for(int i = 0; i < phaseValues.length; i++)
      {
        enums.add(phaseValues[i]);
      }
      desc =
          Resources.getString("knex_750647836");
      
      // phase attr
      ft.addAttribute(new WlwFeature.FeatureAttribute("phase",
                                              phaseDefault,
                                              false,
                                              type,
                                              IPropertyInfoFeature.TypeFactory
                                                     .get().createEnumerationType(enums),
                                              desc));
      return ft;
    }
    
    protected WlwFeature.FeatureTag createConvLifetimeTag(String prefix)
    {
      String desc =
          Resources.getString("knex_1111756219");
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag(TAG_CONVERSATION_LIFETIME,
                                    prefix,
                                    0,
                                    1,
                                    null,
                                    desc);
      
      desc =
          Resources.getString("knex_57779041");
      // Both lifetime attributes are durations; max-age defaults to "1 day" and max-idle-time to
      // "0 seconds".
      ft.addAttribute(new WlwFeature.FeatureAttribute("max-age",
                                                      "1 day", false,
                                                      new DurationType(),
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(2048),
                                                      desc));
      
      desc =
          Resources.getString("knex_2065292175");
      ft.addAttribute(new WlwFeature.FeatureAttribute("max-idle-time",
                                                      "0 seconds", false,
                                                      new DurationType(),
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(2048),
                                                      desc));
      
      
      return ft;
    }
    
    protected static WlwFeature.FeatureTag createTimerTag(String prefix)
    {  
      // Static, with no descriptions; both duration attributes default to "0 seconds" and
      // coalesce-events defaults to "false".
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag("timer",
                                    prefix,
                                    0,
                                    1);
      ft.addAttribute(new WlwFeature.FeatureAttribute("timeout",
                                                      "0 seconds", false,
                                                      new DurationType(),
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
      ft.addAttribute(new WlwFeature.FeatureAttribute("repeats-every",
                                                      "0 seconds", false,
                                                      new DurationType(),
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
      ft.addAttribute(new WlwFeature.FeatureAttribute("coalesce-events",
                                                      "false", false,
                                                      30,
                                                      IPropertyInfoFeature.TypeFactory.get().createBooleanType()));
      return ft;
    }

    protected static WlwFeature.FeatureTag createJmsTag(String prefix)
    {  
      // Text attributes for the JMS control; the correlation properties default to
      // "correlationID", the destination names to empty strings.
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag("jms",
                                    prefix,
                                    0,
                                    1);
      ft.addAttribute(new WlwFeature.FeatureAttribute("type",
                                                      "queue", false,
                                                      26,
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
      ft.addAttribute(new WlwFeature.FeatureAttribute("send-jndi-name",
                                                      "", false,
                                                      26,
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
      ft.addAttribute(new WlwFeature.FeatureAttribute("receive-jndi-name",
                                                      "", false,
                                                      26,
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
      ft.addAttribute(new WlwFeature.FeatureAttribute("connection-factory-jndi-name",
                                                      "weblogic.jws.jms.QueueConnectionFactory", false,
                                                      26,
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
      ft.addAttribute(new WlwFeature.FeatureAttribute("send-correlation-property",
                                                      "correlationID", false,
                                                      26,
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
      ft.addAttribute(new WlwFeature.FeatureAttribute("receive-correlation-property",
                                                      "correlationID", false,
                                                      26,
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
      ft.addAttribute(new WlwFeature.FeatureAttribute("receive-selector",
                                                      "", false,
                                                      26,
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
      return ft;
    }
    
    protected WlwFeature.FeatureTag createParamXmlTag(String prefix, boolean callback)
    {   
      String desc = null;

      desc =
          Resources.getString("knex_1884085498");
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag(TAG_PARAMETER_XML,
                                    prefix,
                                    0,
                                    1,
                                    null,
                                    desc);
      // The parameter and return tags share one attribute set and differ only in the param flag
      // passed to createXmlFeatureAttributes.
      List l = createXmlFeatureAttributes(true, callback);
      Iterator it = l.iterator();
      while(it.hasNext())
      {
        ft.addAttribute((WlwFeature.FeatureAttribute)it.next());
      }
      return ft;
    }
    
    protected WlwFeature.FeatureTag createReturnXmlTag(String prefix, boolean callback)
    {
      String desc = null;

      desc =
          Resources.getString("knex_180812795");
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag(TAG_RETURN_XML,
                                    prefix,
                                    0,
                                    1,
                                    null,
                                    desc);
      List l = createXmlFeatureAttributes(false, callback);
      Iterator it = l.iterator();
      while(it.hasNext())
      {
        ft.addAttribute((WlwFeature.FeatureAttribute)it.next());
      }
      return ft;
    }
    
    protected List createXmlFeatureAttributes(boolean param, boolean callback)
    {
      // Builds a new list on each call. xquery and xquery-ref differ only in the second
      // JwsXQueryType flag, and each is wrapped in a whitespace-restricted type using that type's
      // own whitespace setting. The callback flag is accepted but not read here.
      ArrayList l = new ArrayList();
      
      JwsXQueryType xqueryType =
          new JwsXQueryType(param, false);
      
      String desc = null;
      desc =
          Resources.getString("knex_2072154881");
      l.add(new WlwFeature.FeatureAttribute("schema-element",
                                    "",
                                    false,
                                    37,
                                    IPropertyInfoFeature.TypeFactory.get().createTextType(2048),
                                    desc));
      desc =
          Resources.getString("knex_1093188334");
      l.add(new WlwFeature.FeatureAttribute("xquery",
                                    "",
                                    false,
                                    SchemaFactory.get().createWhitespaceRestrictedType(
                                            xqueryType.getName(),
                                            xqueryType,
                                            xqueryType.getWhitespaceType()),
                                    IPropertyInfoFeature.TypeFactory.get().createTextType(2048),
                                    desc));
      desc = Resources.getString("knex_2107408920");
      xqueryType =
          new JwsXQueryType(param, true);
      l.add(new WlwFeature.FeatureAttribute("xquery-ref",
                                    "",
                                    false,
                                    SchemaFactory.get().createWhitespaceRestrictedType(
                                            xqueryType.getName(),
                                            xqueryType,
                                            xqueryType.getWhitespaceType()),
                                    IPropertyInfoFeature.TypeFactory.get().createTextType(2048),
                                    desc));
      desc =
          Resources.getString("knex_177652094");
      l.add(new WlwFeature.FeatureAttribute("xml-map",
                                    "",
                                    false,
                                    26,
                                    IPropertyInfoFeature.TypeFactory.get().createTextType(2048),
                                    desc));
      
      // include-java-types is a list type, so its value holds several items.
      ISimpleListType type =
          SchemaFactory.get().createListType(SchemaFactory.get().createQualifiedName((String) null, "include-java-types"),
                                             SchemaFactory.get().createAtomicType(26));
  
      desc =
          Resources.getString("knex_686530900");
      l.add(new WlwFeature.FeatureAttribute("include-java-types",
                                             "", false,
                                             type,
                                             IPropertyInfoFeature.TypeFactory.get().createTextType(2048),
                                             desc));
      return l;
    }
    
    protected static WlwFeature.FeatureTag createReliableTag(String prefix, boolean isMethod)
    {
      String desc = null;
      desc =
          Resources.getString("knex_579704862");
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag(TAG_RELIABLE,
                                    prefix,
                                    0,
                                    1,
                                    null,
                                    desc);
      
      // Method form declares only enable, defaulting to "false"; service form declares only
      // message-time-to-live with an empty default.
      if(isMethod)
      {
          desc =
              Resources.getString("knex_458957145");
          
          ft.addAttribute(new WlwFeature.FeatureAttribute("enable",
                                                         "false", isMethod,
                                                         30,
                                                         IPropertyInfoFeature.TypeFactory
                                                                .get().createBooleanType(),
                                                         desc));
      }
      else 
      {
          desc = 
              Resources.getString("knex_473683908");
          
          ft.addAttribute(new WlwFeature.FeatureAttribute("message-time-to-live",
                  "", true,
                  new DurationType(),
                  IPropertyInfoFeature.TypeFactory.get().createTextType(2048),
                  desc));
      }
      return ft;
    }
    
    protected WlwFeature.FeatureTag createProtocolTag(String prefix)
    {
      String desc = null;
      desc =
          Resources.getString("knex_1516370688");
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag(TAG_PROTOCOL,
                                    prefix,
                                    0,
                                    1,
                                    null,
                                    desc);
      
      desc =
          Resources.getString("knex_1165180059");
      // HTTP POST, HTTP GET and HTTP SOAP default to "true" and every other protocol to "false";
      // checkReliableTag and checkForSoapProtocolForHandlers depend on these defaults.
      ft.addAttribute(new WlwFeature.FeatureAttribute(Protocol.HTTP_POST.getName(),
                                                      "true", false,
                                                      30,
                                                      IPropertyInfoFeature.TypeFactory
                                                             .get().createBooleanType(),
                                                      desc));

      desc =
          Resources.getString("knex_1170083197");
      ft.addAttribute(new WlwFeature.FeatureAttribute(Protocol.HTTP_GET.getName(),
                                                      "true", false,
                                                      30,
                                                      IPropertyInfoFeature.TypeFactory
                                                             .get().createBooleanType(),
                                                      desc));
      desc =
          Resources.getString("knex_840171849");
      ft.addAttribute(new WlwFeature.FeatureAttribute(Protocol.HTTP_SOAP.getName(),
                                                      "true", false,
                                                      30,
                                                      IPropertyInfoFeature.TypeFactory
                                                              .get().createBooleanType(),
                                                      desc));
      desc =
          Resources.getString("knex_759843584");
        ft.addAttribute(new WlwFeature.FeatureAttribute(Protocol.HTTP_SOAP12.getName(),
                "false", false,
                30,
                IPropertyInfoFeature.TypeFactory.get().createBooleanType(),
                desc));
      desc =
          Resources.getString("knex_2002927343");
      ft.addAttribute(new WlwFeature.FeatureAttribute(Protocol.HTTP_XML.getName(),
                                                      "false", false,
                                                      30,
                                                      IPropertyInfoFeature.TypeFactory
                                                              .get().createBooleanType(),
                                                      desc));
      desc =
          Resources.getString("knex_1099671035");
      ft.addAttribute(new WlwFeature.FeatureAttribute(Protocol.JMS_SOAP.getName(),
                                                      "false", false,
                                                      30,
                                                      IPropertyInfoFeature.TypeFactory
                                                             .get().createBooleanType(),
                                                      desc));
 
      desc =
          Resources.getString("knex_128332423");
      ft.addAttribute(new WlwFeature.FeatureAttribute(Protocol.JMS_SOAP12.getName(),
                                                      "false", false,
                                                      30,
                                                      IPropertyInfoFeature.TypeFactory
                                                              .get().createBooleanType(),
                                                      desc));
      desc =
          Resources.getString("knex_162501067");
      ft.addAttribute(new WlwFeature.FeatureAttribute(Protocol.JMS_XML.getName(),
                                                      "false", false,
                                                      30,
                                                      IPropertyInfoFeature.TypeFactory
                                                             .get().createBooleanType(),
                                                      desc));
      // The same two values feed both the schema enumeration and the editor list; the default is
      // "document".
      String [] vals = new String []
          { "document",
            "rpc" };
       
      ArrayList enums = new ArrayList();
      enums.add(vals[0]);
      enums.add(vals[1]);
      
      ISimpleAtomicType type =
          SchemaFactory.get().createEnumerationRestrictedType(SchemaFactory.get().createQualifiedName(
                                        (String) null,
                                        "soap-style"),
                                                              SchemaFactory.get().createAtomicType(26),
                                                              vals);
      
      desc =
          Resources.getString("knex_1812664752");
      ft.addAttribute(new WlwFeature.FeatureAttribute("soap-style",
              "document", false,
                                                      type,
                                                      IPropertyInfoFeature.TypeFactory
                                                             .get().createEnumerationType(enums),
                                                      desc));
      return ft;
    }

    protected WlwFeature.FeatureTag createWsSecurityServiceTag(String prefix)
    {
      String desc = null;
      desc =
          Resources.getString("knex_469362655");
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag(TAG_WSSE_SERVICE,
                                    prefix,
                                    0,
                                    1,
                                    null,
                                    desc);
      
      desc =
          Resources.getString("knex_1164003228");
      // The service and callback security tags share one file attribute builder and differ only in
      // its description.
      ft.addAttribute(createWsseFileFeatureAttributes(desc));
      return ft;
    }

    protected WlwFeature.FeatureTag createWsSecurityCallbackTag(String prefix)
    {
      String desc = null;
      desc =
          Resources.getString("knex_573607431");
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag(TAG_WSSE_CALLBACK,
                                    prefix,
                                    0,
                                    1,
                                    null,
                                    desc);
      
      desc =
            Resources.getString("knex_891453474");
      ft.addAttribute(createWsseFileFeatureAttributes(desc));
      return ft;
    }

    protected WlwFeature.FeatureAttribute createWsseFileFeatureAttributes(String desc)
    {
      // The file attribute's schema type is a whitespace-restricted wrapper using the type's own
      // whitespace setting, edited as long text.
      ISimpleAtomicType type = new WsSecurityFileType();
      WlwFeature.FeatureAttribute fa =
          new WlwFeature.FeatureAttribute("file",
                                   "",
                                   false,
                                   SchemaFactory.get().createWhitespaceRestrictedType(
                                           type.getName(),
                                           type,
                                           type.getWhitespaceType()),
                                   IPropertyInfoFeature.TypeFactory.get().createTextLongType(2048),
                                   desc);
      return fa;
    }
    
    protected WlwFeature.FeatureTag createWsdlTag(String prefix)
    {
      String desc = null;
      desc =
          Resources.getString("knex_1700243425");
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag(TAG_WSDL,
                                    prefix,
                                    0,
                                    1,
                                    null,
                                    desc);
      
      desc =
          Resources.getString("knex_430080519");
      ft.addAttribute(createFileFeatureAttributes(desc));
      return ft;
    }
    
    protected WlwFeature.FeatureTag createHandlerTag(String prefix)
    {
      WlwFeature.FeatureTag ft =
          new WlwFeature.FeatureTag(TAG_HANDLER,
                                    prefix,
                                    0,
                                    1);
      
      // Handler operation and callback attributes have null defaults; checkHandlerTag reads these
      // two attributes.
      ft.addAttribute(new WlwFeature.FeatureAttribute("operation", null,
                                                      false,
                                                      26,
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(-1)));
      ft.addAttribute(new WlwFeature.FeatureAttribute("callback", null,
                                                      false,
                                                      26,
                                                      IPropertyInfoFeature.TypeFactory.get().createTextType(-1)));
      ft.addAttribute(createHandlerFileFeatureAttribute());
      
      
      return ft;
    }
 
    protected WlwFeature.FeatureAttribute createHandlerFileFeatureAttribute()
    { 
      String desc =
          Resources.getString("knex_1516666019");
      ISimpleAtomicType type = new WlwHandlerConfigFileType();
      WlwFeature.FeatureAttribute fa =
          new WlwFeature.FeatureAttribute("file",
                                   "",
                                   false,
                                   SchemaFactory.get().createWhitespaceRestrictedType(
                                           type.getName(),
                                           type,
                                           type.getWhitespaceType()),
                                   IPropertyInfoFeature.TypeFactory.get().createTextLongType(2048),
                                   desc);
      return fa;
    }
    
    protected WlwFeature.FeatureDescription getServiceDescription(IDeclaredEntity entity)
    {
      // Properties are added to a clone of the base description, not to the object the base class
      // returned.
      WlwFeature.FeatureDescription desc = 
        (WlwFeature.FeatureDescription)
        super.getServiceDescription(entity).clone();
      
      JwsLanguage.JwsExtension e =
          (JwsLanguage.JwsExtension)JavaFeatureContext.get().getExtension();
      WSInfo info = e.getWSInfo();
      
      String wsdlString;

      // With an implemented WSDL its source is stored only when non-null; otherwise the WSDL is
      // generated into a string, which is never null.
      if(info.implementsWsdl())
      {
          wsdlString =
              info.getImplementedWsdlSource();
          if(wsdlString != null)
          {
              desc.addProperty("jws.wsdl", wsdlString);
          }
      }
      else // !implementsWsdl
      {
          StringWriter sw = new StringWriter();
          info.buildWsdl(sw);
          wsdlString = sw.toString();
          desc.addProperty("jws.wsdl", wsdlString);
       }
      
      
      // The jbcx is always built with false; a second one built with true is stored only when the
      // WSDL text exists and uses XML bean types.
      StringWriter sw = new StringWriter();
      info.buildJbcx(sw, false);
      desc.addProperty("jws.jbcx", sw.toString());
      
      // When the wsdl uses XMLBeans types, also store a jbcx built without them.
      if (wsdlString != null && 
          TypeX2JavaImplNew.wsdlHasXmlBeans(new StringReader(wsdlString), 
                                            null, null, ClasspathContext.FEATURETIME)) {
         sw = new StringWriter();
         info.buildJbcx(sw, true);
         desc.addProperty("jws.jbcx.noxmlbeans", sw.toString());
      }
      // The schema type system is stored under its own key whether or not the WSDL uses XML bean
      // types.
      desc.addProperty("jws.schema-type-system", info.getTypeLoaderForPlans(true));
            
      return desc;
   }
 
    protected WlwFeature.FeatureDescription getMethodDescription(IDeclaredEntity entity)
    {
      // Descriptions come from the feature-time context's extension, not the compile-time
      // JavaContext used by the checks.
      assert entity.isMethod() : "must only be called on a method";
      WlwFeature.FeatureDescription desc = (WlwFeature.FeatureDescription)
        super.getMethodDescription(entity).clone();
      
      JwsLanguage.JwsExtension e =
          (JwsLanguage.JwsExtension)JavaFeatureContext.get().getExtension();
  
      String name = ((IReferenceTypeMember)entity).getID();
      String map, schemaElement;
      // The second argument selects the side: true for the parameter map and element, false for
      // the return map and element.
      map = e.getWSInfo().getXmlMapForOp(name, true, false);
      if(map != null)
      {
        desc.addProperty("jws.default-parameter-map", map);
      }
      schemaElement = e.getWSInfo().getElementNameForOp(name, true);
      if(schemaElement != null)
      {
        // Element names are stored after XmlTypes.crackQName, not as the raw string.
        desc.addProperty("jws.parameter-element-name", 
          XmlTypes.crackQName(schemaElement));
      }
      map = e.getWSInfo().getXmlMapForOp(name, false, false);
      if(map != null)
      {
        desc.addProperty("jws.default-return-map", map);
      }
      schemaElement = e.getWSInfo().getElementNameForOp(name, false);
      if(schemaElement != null)
      {
        desc.addProperty("jws.return-element-name", 
          XmlTypes.crackQName(schemaElement));
      }
      return desc;
    }
    
    protected WlwFeature.FeatureDescription getCallbackMethodDescription(IDeclaredEntity entity)
    {
      assert entity.isMethod() : "must only be called on a method";
      WlwFeature.FeatureDescription desc = (WlwFeature.FeatureDescription)
        super.getCallbackMethodDescription(entity).clone();
      
      JwsLanguage.JwsExtension e =
          (JwsLanguage.JwsExtension)JavaFeatureContext.get().getExtension();
  
      String name = ((IReferenceTypeMember)entity).getID();
      String map, schemaElement;
      // The side flags are swapped compared with getMethodDescription: a callback's parameters are
      // looked up with false and its return with true.
      map = e.getWSInfo().getXmlMapForOp(name, false, false);
      if(map != null)
      {
        desc.addProperty("jws.default-parameter-map", map);
      }
      schemaElement = e.getWSInfo().getElementNameForOp(name, false);
      if(schemaElement != null)
      {
        desc.addProperty("jws.parameter-element-name", 
          XmlTypes.crackQName(schemaElement));
      }
      
      map = e.getWSInfo().getXmlMapForOp(name, true, false);
      if(map != null)
      {
        desc.addProperty("jws.default-return-map", map);
      }
      schemaElement = e.getWSInfo().getElementNameForOp(name, true);
      if(schemaElement != null)
      {
        desc.addProperty("jws.return-element-name", 
          XmlTypes.crackQName(schemaElement));
      }
      return desc;
    }

    protected IName getTypeMarkerInterface()
    {
        // Services must implement this marker, matching the check in checkForMarkerInterface.
        return CompilerUtil.WEB_SERVICE;
    }



    /**
     * Cache for the IDeclaredEntity class used as the reflective parameter type; filled on first
     * use.
     */
    static Class declaredEntityClass;
    static Class jwsCheckerClass;
    /**
     * A missing class becomes a NoClassDefFoundError with the ClassNotFoundException as its cause.
     * initCause returns Throwable, so the outer catch passes it to rethrow, which throws it
     * without the method declaring any checked type.
     */
    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException x) {
                throw new NoClassDefFoundError().initCause(x);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without declaring it;
     * the return type only lets callers write "throw rethrow(...)", and the method never actually
     * returns.
     */
    private static <T extends Throwable>RuntimeException rethrow(Throwable throwable)
        throws T {
        throw(T)throwable;
    }
}

/*
 * Hooks into Java code generation to add intermediate-representation annotations derived from the
 * language annotations on source entities. addAnnotations dispatches by entity kind, and each
 * helper acts only when the incoming annotation's ID is "<root>". Methods get operation,
 * core_async, security and a running core_ordinal counter kept on the current extension. Fields
 * get context, control or callback-security markers. User types get define, schema, security, a
 * source-extension marker and a namespaces annotation. addTypes lets subclasses replace the
 * service class declaration through updateServiceClass, and the static helpers wrap IRFactory
 * calls for reuse.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IReferenceType;
import com.bea.language.codegen.IIRFactory;
import com.bea.language.codegen.IRAnnotationAttribute;
import com.bea.language.codegen.IRClassBodyDeclaration;
import com.bea.language.codegen.IRClassDeclaration;
import com.bea.language.codegen.IRFactory;
import com.bea.language.codegen.IRName;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangAnnotationSet;
import com.bea.language.java.IJavaGenerator;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.jws.compiler.TypeUtils;
import com.bea.wlw.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WlwGenerator implements IJavaGenerator {

    private static final Logger _log =
        new InternalLogger("com.bea.wlw.runtime.core.compiler.WlwGenerator");

    /**
     * The string is written into every class's core_source_extension annotation.
     */
    public WlwGenerator(String extension) {
        _extension = extension;
    }

    /**
     * Finds the first declaration the extension recognises as the service class and passes it
     * through updateServiceClass.
     */
    public void addTypes(List typeDecls) {
        String serviceClassName = getExtension().getServiceClassName();
        // need to insert types
        Iterator iter = typeDecls.iterator();
        IRClassDeclaration typeDecl = null;
        IRClassDeclaration newTypeDecl = null;
        while(iter.hasNext()) {
            typeDecl = (IRClassDeclaration)iter.next();
            if( getExtension().isServiceClass(typeDecl.getTypeSignature(),
                                              serviceClassName) ) {
                newTypeDecl = updateServiceClass(typeDecl);
                break;
            }
        }
        // Non-null only when the loop broke on a match and the hook returned a value; typeDecl
        // still holds the matched declaration then. Because the replacement is re-appended, it
        // lands at the end of the list, even when the default hook returns the same object.
        if( newTypeDecl != null ) {
            typeDecls.remove(typeDecl);
            typeDecls.add(newTypeDecl);
        }
    }

    /**
     * The default returns the declaration unchanged. Returning null leaves the list as it was.
     */
    protected IRClassDeclaration updateServiceClass(IRClassDeclaration serviceClassDecl) {
        return serviceClassDecl;
    }

    public void addBodyDeclarations(IReferenceType outer,
                                    List declarations) {}

    /**
     * Linear search for the first class declaration with an equal simple name, or null. Entries
     * with another node type are skipped before the cast, so other body declarations in the list
     * do not raise ClassCastException.
     */
    protected IRClassDeclaration getType(List typeDecls,
                                         String typeName) {
        Iterator iter = typeDecls.iterator();
        while( iter.hasNext() ) {
            IRClassBodyDeclaration decl = (IRClassBodyDeclaration)iter.next();
            if( decl.getNodeType() != 8 ) {
                // only interested in class declarations
                continue;
            }
            IRClassDeclaration type = (IRClassDeclaration)decl;
            if( type.getName().equals(typeName) ) {
                return type;
            }
        }
        return null;
    }
    
    public void addAnnotationAttributes(IDeclaredEntity node,
                                        IAnnotation inAnno,
                                        List annos) {
    }

    /**
     * The kind-specific helper runs first, so for a root call any core_javadoc entry follows the
     * kind-specific annotations in annos. inAnno must not be null, since its ID is read here and
     * in each helper.
     */
    public void addAnnotations(IDeclaredEntity node,
                               IAnnotation inAnno,
                               List annos) {
        if(node.isMethod()) {
            addMethodAnnotations(node, inAnno, annos);
        } else if(node.isField()) {
            addFieldAnnotations(node, inAnno, annos);
        } else if(node.isUserType()) {
            addClassAnnotations(node, inAnno, annos);
        }

        if("<root>".equals(inAnno.getID())) {
            // add description to all compilation units/classes
            ILangAnnotationSet set = (ILangAnnotationSet)node.getAnnotations();
            if( set != null ) {
                String desc = set.getDescription();
                // A null or empty description adds nothing.
                if( desc != null && !"".equals(desc) ) {
                    addAnnotation("core_javadoc",
                                  "core_javadoc_contents",
                                  set.getDescription(),
                                  annos);
                }
            }
        }
    }
    
    protected void addMethodAnnotations(IDeclaredEntity node,
                                        IAnnotation inAnno,
                                        List annos) {
        if("<root>".equals(inAnno.getID())) {
            // add method level annotations
            int nOrdinalVal = 0;
            boolean isOperation = false;
            WlwChecker checker = getChecker();
            ILangAnnotationSet set = (ILangAnnotationSet)node.getAnnotations();
            if( set != null ) {
                Iterator iter = set.iterator();
                while(iter.hasNext()) {
                    ILangAnnotation a = (ILangAnnotation)iter.next();
                    if( a == null || a.getID() == null ) {
                        // nothing declared so skip it
                        continue;
                    }
                    if( checker.isOperationAnnotation(a) ) {
                        // is an operation
                        addAnnotation("core_operation", annos);
                        isOperation = true;
                    }
                    // Scans the children for enable, retry-count and retry-delay; a repeated child
                    // replaces the earlier value.
                    if( checker.isMessageBufferAnnotation(a) ) {
                        ILangAnnotation child = a.getFirstChild();
                        IRAnnotationAttribute enable = null;
                        IRAnnotationAttribute count = null;
                        IRAnnotationAttribute delay = null;
                        for( ; child != null; child = child.getNextSibling() ) {
                            if( "enable".equals(child.getID()) ) {
                                if( "true".equals((String)child.getValue()) ) {
                                    enable = IRFactory.get().createAnnotationAttribute("enable", (String)child.getValue(), null, null);
                                }
                            }
                            else if( "retry-count".equals(child.getID()) ) {
                                if(child.getID() != null){
                                    count = IRFactory.get().createAnnotationAttribute("retry-count", (String)child.getValue(),
                                                                                      null, null);
                                }
                            }
                            else if( "retry-delay".equals(child.getID()) ) {
                                if(child.getID() != null) {
                                    delay = IRFactory.get().createAnnotationAttribute("retry-delay", (String)child.getValue(),
                                                                                      null, null);
                                }
                            }
                        }
                        // core_async is emitted only when enable was exactly "true", carrying
                        // enable followed by whichever retry values were seen. For example,
                        // enable=true and retry-count=3 give core_async(enable, retry-count). With
                        // enable=false nothing is emitted, even if retry values are set.
                        if( enable != null ) {
                            List attrHolder = new ArrayList();
                            if( enable != null ) { attrHolder.add(enable); }
                            if( count != null ) { attrHolder.add(count); }
                            if( delay != null ) { attrHolder.add(delay); }
                            annos.add(IRFactory.get().createAnnotation("core_async", 
                                                                       attrHolder, 
                                                                       new ArrayList(), 
                                                                       null, null));
                        }
                    }
                    // The operation, message-buffer and security tests are independent ifs, so one
                    // annotation matching several of them yields each output.
                    if( checker.isSecurityAnnotation(a) ) {
                        addSecurity(a, annos, node);
                    }
                }
            }

            // The cast relies on addAnnotations routing only method entities here.
            final IMethod method = (IMethod)node;
            if(TypeUtils.isCallback(method)) {
                isOperation = true;
            }
            // The ordinal counter is shared state on the current extension. Each root call reads
            // it, then increments it, so methods are numbered in visit order. For example, if the
            // counter stands at 4, this method gets core_ordinal_value "4" and the next method
            // gets "5".
            WlwLanguage.Extension ext = (WlwLanguage.Extension)
                JavaContext.get().getExtension();
            IRAnnotationAttribute attr = IRFactory.get().createAnnotationAttribute("core_ordinal_value", Integer.toString(ext.getCurrentOrdinal()), null, null);
            ext.incrementCurrentOrdinal();
            annos.add(IRFactory.get().createAnnotation("core_ordinal", attr, null, null, null));   
        }
        
    }
    
    protected void addFieldAnnotations(IDeclaredEntity node,
                                       IAnnotation inAnno,
                                       List annos) {
        if("<root>".equals(inAnno.getID())) {
            // add field level annotations
            WlwChecker checker = getChecker();
            ILangAnnotationSet set = (ILangAnnotationSet)node.getAnnotations();
            if( set != null ) {
                Iterator iter = set.iterator();
                while(iter.hasNext()) {
                    ILangAnnotation a = (ILangAnnotation)iter.next();
                    if( a == null || a.getID() == null ) {
                        // nothing declared so skip it
                        continue;
                    }
                    // Each annotation maps to at most one marker, tested in the order context,
                    // control, security.
                    if( checker.isContextAnnotation(a) ) {
                        annos.add(IRFactory.get().createAnnotation("core_context_field", (IRAnnotationAttribute)null, null, null, null));
                    }
                    else if( checker.isControlAnnotation(a) ) {
                        annos.add(IRFactory.get().createAnnotation("core_control_field", (IRAnnotationAttribute)null, null, null, null));
                    }
                    else if( checker.isSecurityAnnotation(a) ) {
                        // Only the first child of a field's security annotation is examined, and
                        // only callback-roles-allowed there produces core_security.
                        ILangAnnotation child = a.getFirstChild();
                        List list = new ArrayList();
                        if( child != null &&
                            "callback-roles-allowed".equals(child.getID()) ) {
                            list.add(createAttr("core_security_callback_roles_allowed",
                                                (String)child.getValue()));
                            addAnnotation("core_security", 
                                          list,
                                          annos);
                        }
                    }
                }
            }
        }
    }

    protected void addClassAnnotations(IDeclaredEntity node,
                                       IAnnotation inAnno,
                                       List annos) {
        // Unlike the method and field helpers, a missing annotation set returns early. Such
        // classes get neither the source-extension marker nor the namespaces annotation.
        WlwChecker checker = getChecker();
        if("<root>".equals(inAnno.getID())) {
            // add class/unit level annotations
            ILangAnnotationSet set = (ILangAnnotationSet)node.getAnnotations();
            if( set == null ) {
                // nothing declared at the class level
                return;
            }

            // process define, schema and security
            Iterator iter = set.iterator();
            while(iter.hasNext()) {
                ILangAnnotation a = (ILangAnnotation)iter.next();
                // Each define annotation becomes one core_define with its name and value children
                // in declaration order. With neither child present, it still yields core_define
                // with an empty attribute list.
                if( checker.isDefineAnnotation(a) ) {
                    ILangAnnotation defineVals = a.getFirstChild();
                    List attrHolder = new ArrayList();
                    for( ; defineVals != null; defineVals = defineVals.getNextSibling() ) {
                        if("name".equals(defineVals.getID())) {
                            attrHolder.add(createAttr("core_define_symbol",
                                                      (String)defineVals.getValue()));
                        }
                        else if("value".equals(defineVals.getID())) {
                            attrHolder.add(createAttr("core_define_value",
                                                      (String)defineVals.getValue()));
                        }
                    }
                    addAnnotation("core_define", attrHolder, annos);
                }
                else if (checker.isSchemaAnnotation(a)) {
                    addSchema(a, annos, node);
                } else if( checker.isSecurityAnnotation(a) ) {
                    addSecurity(a, annos, node);
                }
            }

            // add the marker annotation for the extension
            IRAnnotationAttribute attr = IRFactory.get().createAnnotationAttribute("core_source_extension_value", _extension, null, null);
            annos.add(IRFactory.get().createAnnotation("core_source_extension", attr, null, set.getRoot(), null));

            // add the namespace prefixes
            Map prefixuri = getExtension().getXmlnsPrefixes();
            // Ensures an xm prefix is present before the lists are built.
            if (!prefixuri.containsKey("xm"))
            {
                prefixuri.put("xm", "http://www.bea.com/2002/04/xmlmap/");
            }
            
            // Prefixes and URIs become two parallel space-separated lists in the map's iteration
            // order, so the nth prefix pairs with the nth URI. For example, entries xm→U1 and
            // tns→U2 could give "xm tns" and "U1 U2".
            StringBuffer prefixes = new StringBuffer();
            StringBuffer uris = new StringBuffer();
            for (Iterator itr = prefixuri.entrySet().iterator(); itr.hasNext();)
            {
                Map.Entry entry = (Map.Entry)itr.next();
                prefixes.append(entry.getKey());
                prefixes.append(' ');
                uris.append(entry.getValue());
                uris.append(' ');
            }
            // Drops the trailing space; the map is never empty here because xm was just ensured.
            prefixes.deleteCharAt(prefixes.length()-1);
            uris.deleteCharAt(uris.length()-1);
            List attrHolder = new ArrayList(2);
            attrHolder.add(createAttr("core_namespaces_prefixes",
                                      prefixes.toString()));
            attrHolder.add(createAttr("core_namespaces_uris",
                                      uris.toString()));
            
            addAnnotation("core_namespaces_decalred", attrHolder, annos);
        }
    }

    /**
     * Only the first child of the schema annotation is read.
     */
    static void addSchema(ILangAnnotation schema,
                          List annos,
                          IDeclaredEntity owner) {

      ILangAnnotation child = schema.getFirstChild();
    
      if (child != null)
      {
        String fileName = (String) child.getValue();
      
        // A file name not starting with # is resolved against the owning type, which must be an
        // IReferenceType. It is then emitted indirectly: core_wsdl_schema names
        // #__schema_symbol__, and a core_define binds __schema_symbol__ (the # stripped by
        // substring(1)) to the resolved value.
        if(fileName != null && !fileName.startsWith("#"))
        {
          String schemaSymbol = "#__schema_symbol__";
          String schemaValue = CompilerUtil.fileAttrToString((IReferenceType) owner, fileName);
      
          addAnnotation("core_wsdl_schema",
                      "core_wsdl_schema_filename",
                      schemaSymbol,
                      annos);
        
          List attrHolder = new ArrayList();
          attrHolder.add(createAttr("core_define_symbol",
                                  schemaSymbol.substring(1)));
          attrHolder.add(createAttr("core_define_value",
                                  schemaValue));
          addAnnotation("core_define", attrHolder, annos);
        }
        else
        {
          // A value already starting with #, or null, goes to core_wsdl_schema unchanged.
          addAnnotation("core_wsdl_schema",
              "core_wsdl_schema_filename",
              (String)child.getValue(),
              annos);
        }
      }
    }

    /**
     * Turns each recognised child into a core_security_* attribute in child order and ignores
     * other children. core_security is emitted even when nothing is recognised, with an empty
     * list. For example, roles-allowed=admin and run-as=sys give
     * core_security(core_security_roles_allowed=admin, core_security_run_as=sys).
     */
    static void addSecurity(ILangAnnotation security,
                            List annos,
                            IDeclaredEntity owner) {
        ILangAnnotation child = security.getFirstChild();
        List list = new ArrayList();
        for( ; child != null; child = child.getNextSibling() ) {
            if( "roles-allowed".equals(child.getID()) ) {
                list.add(createAttr("core_security_roles_allowed",
                                    (String)child.getValue()));
            }
            else if( "callback-roles-allowed".equals(child.getID()) ) {
                list.add(createAttr("core_security_callback_roles_allowed",
                                    (String)child.getValue()));
            }
            else if( "roles-referenced".equals(child.getID()) ) {
                list.add(createAttr("core_security_roles_referenced",
                                    (String)child.getValue()));
            }
            else if( "run-as".equals(child.getID()) ) {
                list.add(createAttr("core_security_run_as",
                                    (String)child.getValue()));
            }
            else if( "run-as-principal".equals(child.getID()) ) {
                list.add(createAttr("core_security_run_as_principal",
                                    (String)child.getValue()));
            }
            else if( "single-principal".equals(child.getID()) ) {
                list.add(createAttr("core_security_single_principal",
                                    (String)child.getValue()));
            }
        }
        addAnnotation("core_security",
                      list,
                      annos);
    }

    /**
     * creates an IRAnnotationAttribute
     * @param name the name of the value
     * @param value the string value
     * @return the IRAnnotationAttribute
     */
    public static IRAnnotationAttribute createAttr(String name, String value) {
        return IRFactory.get().createAnnotationAttribute(name,
                                                         value,
                                                         null,
                                                         null);
    }

    /**
     * creates an annotation
     * @param name the annotation type name
     * @param attributes a Collection of IRAnnotationAttributes
     * @param list a List to add it to
     */
    public static void addAnnotation(String name,
                                     Collection attributes,
                                     List list){
        // Passes a fresh empty list as the third argument, where the single-attribute form passes
        // null.
        list.add(IRFactory.get().createAnnotation(name,
                                                  attributes,
                                                  new ArrayList(),
                                                  null,
                                                  null));
    }

    protected static void addAnnotation(String name,
                                        IRAnnotationAttribute attribute,
                                        List list) {
        list.add(IRFactory.get().createAnnotation(name,
                                                  attribute,
                                                  null,
                                                  null,
                                                  null));
    }

    protected static void addAnnotation(String name,
                                        List list) {
        // Marker annotation without attributes; the cast selects the single-attribute
        // createAnnotation overload for the null.
        list.add(IRFactory.get().createAnnotation(name,
                                                  (IRAnnotationAttribute) null,
                                                  null,
                                                  null,
                                                  null));
    }

    public static void addAnnotation(String annoName,
                                     String attrName,
                                     String attrValue,
                                     List addTo) {
        // Builds the attribute through createAttr and delegates to the single-attribute form.
        IRAnnotationAttribute attr = createAttr(attrName, attrValue);
        addAnnotation(annoName, attr, addTo);
    }

    /**
     * Both accessors read the extension from JavaContext on every call rather than caching it.
     * They fail with ClassCastException if it is not a WlwLanguage.Extension.
     */
    protected WlwChecker getChecker() {
        WlwLanguage.Extension ext = (WlwLanguage.Extension)
            JavaContext.get().getExtension();
        return (WlwChecker) ext.getChecker();
    }
    
    protected WlwLanguage.Extension getExtension() {
        return (WlwLanguage.Extension) JavaContext.get().getExtension();
    }
    
    protected String      _extension;

    private static IRName _serializableIRName;

    /**
     * Built once at class load as a qualified chain: java, then io under it, then Serializable
     * under io.
     */
    static 
    {
        IIRFactory factory = IRFactory.get();
        IRName nameNode = factory.createName("java", null);
        nameNode = factory.createName("io", nameNode);
        _serializableIRName = factory.createName("Serializable", nameNode);
    }
    
}

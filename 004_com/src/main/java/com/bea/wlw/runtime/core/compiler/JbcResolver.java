/*
 * Adds a generated control factory interface for the service class being resolved, and gives that
 * factory its supertypes and methods. addTypes looks at the first service class in the list and
 * reads the interface name and the requires-extension flag from its jcs:jc-jar annotation; if no
 * name is given, it derives one from the class name. updateSuperTypes and addMemberMethods first
 * run the base resolver and then pass the work to ControlFactoryUtil, using the
 * ControlFactoryExtension from the current JavaContext.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.language.Context;
import com.bea.language.ILangResolver;
import com.bea.language.codegen.IRAnnotation;
import com.bea.language.codegen.IRAnnotationAttribute;
import com.bea.language.codegen.IRClassDeclaration;
import com.bea.language.info.ILangUserType;
import com.bea.language.info.LangInfoFactory;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * For resolving the automatically generated interface name.
 *
 */
class JbcResolver extends WlwResolver {
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.compiler.JbcResolver");
    /**
     * Used by resolving stage to indicate entities we add while resolving.
     */
    public void addTypes(List types) {
        // The base resolver runs first, so the list already holds its types before the factory
        // interface is added to it.
        super.addTypes(types);
        ILangUserType t = null;
        for (Iterator it = types.iterator(); it.hasNext();) {
            t = (ILangUserType)it.next();

            // Only service classes get a factory; any other type is passed over without ending the
            // loop.
            if (!getExtension().isServiceClass(t)) {
                continue;
            }
            // find the value of the interface-class attribute on the
            // control-jar annotation. If not present use the java type name
            // minus the 'Impl' suffix.
            String publicInterface = null;
            IRClassDeclaration classDecl = (IRClassDeclaration)t.getSource();
            IRAnnotation annotation = classDecl.getAnnotations();
            boolean suppressFactoryGen = false;
            if (annotation != null) {
                annotation = annotation.getFirstChild();
                while (annotation != null) {
                    // Only the jc-jar tag is read, and the break after its attributes means a
                    // later jc-jar annotation on the same class is ignored.
                    if (CONTROL_JAR_TAG.equals(annotation.getName())) {
                        IRAnnotationAttribute attribute =
                                annotation.getFirstAttribute();
                        while (attribute != null) {
                            if ("interface-class".equals(
                                    attribute.getName())) {
                                // An empty interface-class value counts as absent, so the name is
                                // derived from the type name instead.
                                if (attribute.getText() != null &&
                                        !"".equals(attribute.getText())) {
                                    publicInterface = attribute.getText();
                                }
                            } else if ("requires-extension".equals(
                                    attribute.getName())) {
                                String text = attribute.getText();
                                if (text != null &&
                                        !"".equals(text)) {
                                    // Only the exact text "true" turns off factory generation;
                                    // "TRUE" or "yes" leaves it on.
                                    if ("true".equals(text)) {
                                        suppressFactoryGen = true;
                                    }
                                }
                            }
                            attribute = attribute.getNextSibling();
                        }
                        break;
                    }
                    annotation = annotation.getNextSibling();
                }
            }
            if (publicInterface == null) {
                // not specified, derive it from the type name.
                publicInterface = t.getDisplayName();
                // Strips the four-character suffix; for example, FooImpl (length 7) becomes
                // substring(0, 3), which is Foo. A name without the suffix is used as it is.
                if (publicInterface.endsWith("Impl")) {
                    int length = publicInterface.length();
                    publicInterface =
                            publicInterface.substring(0, length - 4);
                }
            }
            if (publicInterface != null && !suppressFactoryGen) {
                ControlFactoryExtension ext =
                        ((ControlFactoryExtension)
                        JavaContext.get().getExtension());
                IName n =
                        LangInfoFactory.get().createName(publicInterface);
                ControlFactoryUtil.addControlFactoryInterface(
                        types, ext, n);
            }
            // Resolution stops after the first service class, so at most one factory interface is
            // added per call.
            break;
        }
    }
  
    public void updateSuperTypes(ILangUserType outerType,
            ILangResolver.ITypeResolver.SuperTypes superTypes) {
        super.updateSuperTypes(outerType, superTypes);

        // Runs after the base update so the factory supertypes are merged into the supertypes the
        // base resolver has already set.
        ControlFactoryUtil.updateControlFactorySuperTypes(
            outerType, superTypes, Context.get(), 
            ((ControlFactoryExtension)JavaContext.get().getExtension()));
        return;
    }
    
    public void addMemberMethods(ILangUserType outerType, Map methods) {
        super.addMemberMethods(outerType, methods);
        // Add the factory methods once the control type resolves.
        ControlFactoryExtension ext = 
            ((ControlFactoryExtension)JavaContext.get().getExtension());
        
        // With no control name recorded on the extension, no factory methods are added.
        if (ext.getControlName() != null) {
            IName n =
                LangInfoFactory.get().createName(ext.getControlName());
            IReferenceType t = Context.get().getUserType(n);
            // Methods are added only once the control type resolves to a real type; a missing or
            // error type is skipped, so the factory is not built from a broken control.
            if (t != null && !t.isErrorType()) {
                ControlFactoryUtil.addMethodsToFactory(
                    outerType, methods, Context.get(), 
                    ((ControlFactoryExtension)
                     JavaContext.get().getExtension()));
            }
        }
    }
    
    // annotation path of an operation
    protected static String[] OPERATION_PATH =
            {"common:operation"};

    // name of the control-jar annotation tag
    protected static String CONTROL_JAR_TAG =
            "jcs:jc-jar";
}

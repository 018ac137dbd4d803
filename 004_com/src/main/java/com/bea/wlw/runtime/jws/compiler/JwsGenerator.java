/*
 * Generates annotations for the "jws" language. For the top-level annotation set only, it first
 * runs the base generator, then appends web-service class and method annotations through the
 * WSInfo held by the current JwsExtension.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IMethod;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangAnnotationSet;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.compiler.WlwGenerator;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.util.Iterator;
import java.util.List;

/*
 * Adds the web service annotations to classes and methods of JWS files.
 */
public class JwsGenerator extends WlwGenerator {

    private static final Logger _log =
          new InternalLogger("com.bea.wlw.runtime.jws.compiler.JwsGenerator");

    public JwsGenerator() {
        super("jws");
    }

    @Override
    public void addTypes(List types) {
        super.addTypes(types);
    }


    protected void addClassAnnotations(IDeclaredEntity entity, IAnnotation parent, List children) {
        super.addClassAnnotations(entity, parent, children);

        JwsChecker checker = (JwsChecker)getChecker();
        // Only the root annotation set gets web-service additions; nested sets keep only the base
        // behavior.
        if ("<root>".equals(parent.getID())) {
            ILangAnnotationSet s = (ILangAnnotationSet)entity.getAnnotations();
            String wsdlRef = null;
            // Scans every class annotation. If jws:wsdl occurs more than once, the last one's
            // reference is used, and wsdlRef stays null when there is none.
            for (Iterator it = s.iterator(); it.hasNext();)
            {
                ILangAnnotation a = (ILangAnnotation)it.next();
                if ("jws:wsdl".equals(a.getID()))
                {
                    wsdlRef = WSInfo.getWsdlRef(a);
                }
            }
            // The cast assumes the active extension is a JwsExtension; any other extension would
            // throw ClassCastException here.
            WSInfo wi = ((JwsLanguage.JwsExtension)JavaContext.get().getExtension()).getWSInfo();
            wi.addClassAnnotations(children, wsdlRef);
        }
    }

    public void addMethodAnnotations(IDeclaredEntity entity, IAnnotation parent, List children) {
        super.addMethodAnnotations(entity, parent, children);

        // As with classes, nested annotation sets are left to the base generator.
        if ("<root>".equals(parent.getID())) {
            WSInfo wi = ((JwsLanguage.JwsExtension)JavaContext.get().getExtension()).getWSInfo();
            IMethod m = (IMethod)entity;
            wi.addMethodAnnotations(children, m, true);
        }
    }


}

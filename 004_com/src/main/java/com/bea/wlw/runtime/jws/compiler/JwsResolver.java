/*
 * After the base resolver runs, a root-level annotation set on a type or method gets an extra
 * jws:__javaDoc__ annotation holding the element's javadoc text.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.info.Access;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.language.Context;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangUserType;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.compiler.WlwResolver;

import java.util.List;

public class JwsResolver extends WlwResolver {
    public static String JAVADOC_ANN_NAME="jws:__javaDoc__";

    public void addAnnotations(ILangUserType outerType,
        ILangAnnotation parent, List children, String javaDoc) {
        super.addAnnotations(outerType, parent, children, javaDoc);
        if (!"<root>".equals(parent.getID()))
            return;
        IDeclaredEntity entity = JavaContext.get().getEntity();
        // Fields and other entities get no javadoc annotation.
        if (!entity.isUserType() && !entity.isMethod())
            return;
        // A null or empty javadoc adds nothing, so no empty annotation is created.
        if (javaDoc != null && !"".equals(javaDoc)) {
            ILangAnnotation la =
                Context.get().getFactory().createAnnotation(
                    null,
                    "jws:__javaDoc__",
                    javaDoc,
                    Access.PUBLIC,
                    parent, null, null
                );
            children.add(la);
        }
    }
}

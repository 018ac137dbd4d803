/*
 * Resolves control files. After the base resolver runs, it adds the control factory type, factory
 * methods and factory supertypes through ControlFactoryUtil. For service controls it also turns a
 * type's or method's doc text into an annotation. It works out the control type from the
 * interfaces the control implements and stores it on the shared CtrlExtension, where the checker
 * and generator read it.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.info.Access;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.language.Context;
import com.bea.language.ILangResolver;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangUserType;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.compiler.ControlFactoryExtension;
import com.bea.wlw.runtime.core.compiler.ControlFactoryUtil;
import com.bea.wlw.runtime.core.compiler.WlwResolver;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.util.List;
import java.util.Map;

public class CtrlResolver
    extends WlwResolver
{
    private static final Logger _log =
    new InternalLogger(CtrlResolver.class.getName());
    
    public void  addTypes( List types )
    {
        super.addTypes( types );
        // Adds the control factory after the base types, passing along the extension's service
        // class name.
        ControlFactoryUtil.addControlFactory(types, (ControlFactoryExtension)JavaContext.get().getExtension(), getExtension().getServiceClassName());
    }
    
    public void  addAnnotations( ILangUserType     type,
                                 ILangAnnotation   parent,
                                 List              annoList,
                                 String            docText )
    {
        super.addAnnotations( type, parent, annoList, docText );

        // Only the root annotation of a user type or method is handled; everything else keeps just
        // the base annotations.
        if(!"<root>".equals(parent.getID())) {
            return;
        }

        IDeclaredEntity entity = JavaContext.get().getEntity();
        if(!entity.isUserType() && !entity.isMethod()) {
            return;
        }

        // Besides testing the kind, this call stores the inferred control type on the extension
        // the first time it runs for a top-level type.
        if(getControlType(type) == CtrlLanguage.CtrlExtension.SERVICE_CONTROL) {
            // Null or empty doc text adds nothing.
            if(docText==null || "".equals(docText)) {
                return;
            }

            // The doc text becomes the value of a public jws:__javaDoc__ annotation under the
            // root.
            ILangAnnotation la = Context.get().getFactory().createAnnotation(null,
                                                "jws:__javaDoc__",
                                                docText,
                                                Access.PUBLIC,
                                                parent,
                                                null,
                                                null);
            annoList.add(la);
        }
    }

    public void  addMemberMethods( ILangUserType  type,
                                   Map            methodMap )
    {
        super.addMemberMethods( type, methodMap );
        // Factory methods are added only after the base resolver has filled methodMap.
        ControlFactoryUtil.addMethodsToFactory(type, methodMap, Context.get(), (ControlFactoryExtension)JavaContext.get().getExtension());
    }


    public void updateSuperTypes(ILangUserType ut, ILangResolver.ITypeResolver.SuperTypes st) {
        super.updateSuperTypes(ut, st);
        ControlFactoryUtil.updateControlFactorySuperTypes(ut, st, Context.get(), (ControlFactoryExtension)JavaContext.get().getExtension());
    }

    private int getControlType(ILangUserType type)
    {
        CtrlLanguage.CtrlExtension ce = (CtrlLanguage.CtrlExtension)JavaContext.get().getExtension();
        int ctrlType = ce.getType();

        // The type is inferred only while it is still UNKNOWN_CONTROL and the type is top-level. A
        // nested type, or a type already recorded, returns the stored value unchanged.
        if(ctrlType==CtrlLanguage.CtrlExtension.UNKNOWN_CONTROL && type.getOuterType()==null) {
            // Interfaces are tested in order and the first match wins, so a type implementing both
            // the service and the JMS control interfaces becomes SERVICE_CONTROL.
            if(type.isImplementorOf(CompilerUtil.SERVICE_CONTROL)) {
                ctrlType = CtrlLanguage.CtrlExtension.SERVICE_CONTROL;
            } else if(type.isImplementorOf(CompilerUtil.TIMER_CONTROL)) {
                ctrlType = CtrlLanguage.CtrlExtension.TIMER_CONTROL;
            } else if(type.isImplementorOf(CompilerUtil.DATABASE_CONTROL)) {
                ctrlType = CtrlLanguage.CtrlExtension.DATABASE_CONTROL;
            } else if(type.isImplementorOf(CompilerUtil.V1_EJB_CONTROL)) {
                ctrlType = CtrlLanguage.CtrlExtension.EJB_CONTROL;
            } else if(type.isImplementorOf(CompilerUtil.JMS_CONTROL)) {
                ctrlType = CtrlLanguage.CtrlExtension.JMS_CONTROL;
            } else {
                ctrlType = CtrlLanguage.CtrlExtension.UNKNOWN_CONTROL;
            }

            // Stored even when nothing matched, so a type implementing none of these interfaces
            // stays UNKNOWN_CONTROL and is tested again on the next call.
            ce.setType(ctrlType);
        }

        return ctrlType;
    }
}

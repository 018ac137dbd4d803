/*
 * Builds the class and method annotations for service control source files. The two nested
 * subclasses choose the file extension handed to WlwGenerator ("ctrl" or "jcx") and, through
 * forOldJws, the tag prefix ("jws" or "jc"). For a class, the entity's annotations are scanned for
 * the prefixed "wsdl" tag, and its WSDL reference goes with the children list to the WSInfo held
 * by the current JavaContext's language extension. Method annotations go straight to that same
 * WSInfo.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IMethod;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangAnnotationSet;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.compiler.WlwGenerator;
import com.bea.wlw.runtime.core.compiler.WlwLanguage;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.util.Iterator;
import java.util.List;

public abstract class ServiceCtrlGenerator extends WlwGenerator {

    private static final Logger _log = 
        new InternalLogger("com.bea.wlw.runtime.jws.compiler.ServiceCtrlGenerator");

    public ServiceCtrlGenerator(String ext) {
        super(ext);
    }

    /**
     * Chooses the tag prefix: true means "jws:wsdl" is matched, false means "jc:wsdl".
     */
    protected abstract boolean forOldJws();



    public static class ForCtrls extends ServiceCtrlGenerator {
    	public ForCtrls() {
    		super("ctrl");
    	}
		protected boolean forOldJws() { return true; }
    }

    public static class ForJbcxs extends ServiceCtrlGenerator {
    	public ForJbcxs() {
    		super("jcx");
    	}
		protected boolean forOldJws() { return false; }
    }


    public void addClassAnnotations(IDeclaredEntity entity,
        IAnnotation parent, List children) 
    {
        ILangAnnotationSet s = (ILangAnnotationSet) entity.getAnnotations();
        Iterator it = s.iterator();
        String wsdlRef = null;
        while (it.hasNext()) {
            ILangAnnotation a = (ILangAnnotation) it.next();
            // The tag ID is rebuilt on every pass, so it is either "jws:wsdl" or "jc:wsdl". If
            // several annotations match, the last one wins. If none match, wsdlRef stays null and
            // null is passed on to WSInfo.
            if ((new StringBuffer()).append(forOldJws()?"jws":"jc").append(":").append("wsdl").toString().equals(a.getID())) {
                wsdlRef = WSInfo.getWsdlRef(a);
            }
        }
        // The current extension must be a WlwLanguage.Extension, or this cast throws
        // ClassCastException.
        WSInfo wi = ((WlwLanguage.Extension) JavaContext.get().getExtension()).getWSInfo();
        wi.addClassAnnotations(children, wsdlRef);
    }

    public void addMethodAnnotations(IDeclaredEntity entity, 
        IAnnotation parent, List children) 
    {
        WSInfo wi = ((WlwLanguage.Extension) JavaContext.get().getExtension()).getWSInfo();
        // Callers must pass a method entity here; any other entity fails this cast.
        IMethod m = (IMethod) entity;
        wi.addMethodAnnotations(children,m,false);
    }

    private boolean isHandlerAnnotation(IAnnotation a) {
        return "jc:handler".equals(a.getID());
    }


}

/*
 * Generates annotations and types for control files. In each hook the base generator runs first,
 * and extra work follows according to the control type on the current CtrlExtension. Every control
 * gets a factory class added to the generated types. Methods without an explicit core_operation
 * receive one, plus a core_params list of argument names. Service and JMS controls then get
 * further annotations from shared static per-kind generators.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IArgument;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IMethod;
import com.bea.language.codegen.IRAnnotation;
import com.bea.language.codegen.IRAnnotationAttribute;
import com.bea.language.codegen.IRFactory;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.compiler.ControlFactoryExtension;
import com.bea.wlw.runtime.core.compiler.ControlFactoryUtil;
import com.bea.wlw.runtime.core.compiler.WlwGenerator;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.util.Iterator;
import java.util.List;

public class CtrlGenerator
extends WlwGenerator
{
    private static final Logger _log =
        new InternalLogger(CtrlGenerator.class.getName());
                          
    public CtrlGenerator()
    {
        // Registers under the language name ctrl, the same name CtrlLanguage.getName returns.
        super("ctrl");
    }
    
    
    public void   addAnnotations( IDeclaredEntity entity,
                                  IAnnotation     parent,
                                  List            children )
    {
        super.addAnnotations( entity, parent, children );

        // Only JMS controls have their child annotations renamed, after the base annotations are
        // in place. No other control type takes an extra step here.
        switch(( (CtrlLanguage.CtrlExtension) JavaContext.get().getExtension() ).getType()) {
            case CtrlLanguage.CtrlExtension.JMS_CONTROL: 
                _jmsCtrlGenerator.renameAnnotations (entity, parent, children);
                break;
        }
    }


    public void addTypes(List types) {
        super.addTypes(types);
        // Adds the factory IR class for the current control, using the CtrlExtension in its role
        // as ControlFactoryExtension.
        ControlFactoryExtension e = (ControlFactoryExtension)JavaContext.get().getExtension();
        ControlFactoryUtil.addFactoryIRClass(types, e);
    }

    
    protected void   addMethodAnnotations( IDeclaredEntity entity,
                                           IAnnotation     parent,
                                           List            c )
    {
        super.addMethodAnnotations( entity, parent, c );
        
        // Extra method annotations are added only under the root annotation; nested parents get
        // just the base ones.
        if("<root>".equals(parent.getID())) {
            int nOrdinalVal = 0;
            boolean hasExplicitOperation = false;

            // Scans what the base generator added for an explicit core_operation, so a second one
            // is never added.
            for (Iterator it = c.iterator(); it.hasNext(); ) {
                IRAnnotation a = (IRAnnotation) it.next();

                if(a.getName().equals("core_operation")) {
                    hasExplicitOperation = true;
                }
            }

	    if (!hasExplicitOperation) {
	    	addAnnotation("core_operation", c);
                
            	/**
                 * Record the method's parameter names, space-separated,
				 * in a core_params annotation.
				 */
				IMethod method = (IMethod)entity;
				// Methods with no arguments get no core_params annotation at all.
				if(method.getArgumentCount()>0) {
				    StringBuffer sb = new StringBuffer();
		            for (Iterator it = method.getArguments(); it.hasNext(); ) {
						IArgument arg = (IArgument) it.next();
		                // Each name is preceded by a space, so arguments a and b produce the value
		                // " a b", with a leading space.
		                sb.append(' ');
		                sb.append(arg.getName());
					}
					
					IRAnnotationAttribute attr = IRFactory.get().createAnnotationAttribute("core_params_values", sb.toString(), null, null);
					c.add(IRFactory.get().createAnnotation("core_params", attr, null, null, null));
				}
            }

            // The per-kind generators run after core_operation and core_params are added, so they
            // see those annotations in c.
            switch(((CtrlLanguage.CtrlExtension) JavaContext.get().getExtension()).getType()) {
                case CtrlLanguage.CtrlExtension.SERVICE_CONTROL:
                    _serviceCtrlGenerator.addMethodAnnotations( entity, parent, c );
                    break;
                case CtrlLanguage.CtrlExtension.JMS_CONTROL:
                    _jmsCtrlGenerator.addMethodAnnotations( entity, parent, c );
                    break;
            }
        }
    }
    
    
    public void  addClassAnnotations( IDeclaredEntity entity,
                                      IAnnotation     parent,
                                      List            c )
    {
        super.addClassAnnotations( entity, parent, c );
        
        // Class annotations beyond the base ones are added only at the root, and only for service
        // controls.
        if("<root>".equals(parent.getID())) {
            switch(( (CtrlLanguage.CtrlExtension) JavaContext.get().getExtension() ).getType()) {
                case CtrlLanguage.CtrlExtension.SERVICE_CONTROL:
                    _serviceCtrlGenerator.addClassAnnotations( entity, parent, c );
                    break;
            }
        }
    }

    /**
     * Static, so every CtrlGenerator shares the one service generator and the one JMS generator.
     */
    private static ServiceCtrlGenerator  _serviceCtrlGenerator = new ServiceCtrlGenerator.ForCtrls();

    private static JMSCtrlGenerator    	_jmsCtrlGenerator = new JMSCtrlGenerator();
}

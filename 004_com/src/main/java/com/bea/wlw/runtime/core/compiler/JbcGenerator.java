/*
 * Generator for the jcs language that adds the control factory's IR class after the inherited type
 * output, when one applies.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.language.Context;
import com.bea.language.info.LangInfoFactory;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.util.List;

/**
 * JbcGenerator extends the WlwGenerator and adds the generated
 * Control Factory class for Gen2 java Controls
 */
public class JbcGenerator extends WlwGenerator
{
        private static final Logger _log = new InternalLogger(JbcGenerator.class.getName());

        public JbcGenerator()
        {
          // Uses the same language name that JbcLanguage.getName reports.
          super("jcs");
        }

        @Override
        public void addTypes(List types)
        {
          super.addTypes(types);
          // Assumes the current context's extension implements ControlFactoryExtension, as the
          // JbcExtension built by JbcLanguage does. Any other extension fails this cast.
          ControlFactoryExtension e = (ControlFactoryExtension)JavaContext.get().getExtension();
          // Generates the factory only when a control name was recorded and it resolves to a real,
          // non-error type, so an unresolved control gets no factory class.
          if(e.getControlName() != null){
            IName n = LangInfoFactory.get().createName(e.getControlName());
            IReferenceType t = Context.get().getUserType(n);
            if (t != null && ! t.isErrorType()){
              ControlFactoryUtil.addFactoryIRClass(types, e);
            }
          }
        }
}

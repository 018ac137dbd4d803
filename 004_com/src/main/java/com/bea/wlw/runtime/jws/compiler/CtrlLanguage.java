/*
 * Defines the ctrl language and its CtrlExtension. The extension bundles the ctrl resolver,
 * checker and generator, and carries per-control state: the type code, the factory and control
 * names, and whether HTTP or JMS location URLs were given.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.language.java.IJavaBuilder;
import com.bea.language.java.IJavaExtension;
import com.bea.wlw.runtime.core.compiler.ControlFactoryExtension;
import com.bea.wlw.runtime.core.compiler.WlwLanguage;

public class CtrlLanguage
    extends WlwLanguage
{
    public CtrlLanguage() {
        // The first constructor call builds the extension and stores it in the static field. Every
        // later call passes that same instance, so all CtrlLanguage objects share one extension.
        super(_extension != null? _extension :
                (_extension = new CtrlExtension(
                    new CtrlResolver(),
                    new CtrlChecker(),
                    new CtrlGenerator(),
                    null)));
    }
    
    public String getName() {
        return "ctrl";
    }
    
    private static IJavaExtension _extension;

    static class CtrlExtension
        extends Extension
        implements ControlFactoryExtension
    {
        /**
         * Type codes read by the checker, generator and resolver. UNKNOWN_CONTROL is 0, which is
         * also the default value of the type field, so a new extension starts as unknown.
         */
        static final int UNKNOWN_CONTROL  = 0;
        static final int SERVICE_CONTROL  = 1;
        static final int TIMER_CONTROL    = 2;
        static final int DATABASE_CONTROL = 3;
        static final int EJB_CONTROL      = 4;
        static final int JMS_CONTROL      = 6;

        private CtrlExtension(CtrlResolver resolver, CtrlChecker checker,
                              CtrlGenerator generator, IJavaBuilder builder) {
            super(resolver, checker, generator,  builder);
        }

        public Object clone() {
            // The copy reuses the same resolver, checker, generator and builder. None of the state
            // fields are copied, so it starts at UNKNOWN_CONTROL with null names and both URL
            // flags false.
            return new CtrlExtension( (CtrlResolver) _resolver,
                                      (CtrlChecker) _checker,
                                      ( CtrlGenerator ) _generator,
                                       _builder);
        }

        int getType() { return type; }
        void setType(int type) { this.type = type; }

        public String getControlFactoryName() { return _controlFactoryName; }
        public String getControlName() { return _controlName; }
        public void setControlFactoryName(String s) { _controlFactoryName = s; }
        public void setControlName(String s) { _controlName = s; }

        public boolean isLocationHttpUrlSpecified() { return _httpUrlSpecified; }
        public boolean isLocationJmsUrlSpecified() { return _jmsUrlSpecified; }
        /**
         * These flags can only be set, never cleared, on a given extension.
         */
        public void setLocationHttpUrlSpecified() { _httpUrlSpecified = true; }
        public void setLocationJmsUrlSpecified() { _jmsUrlSpecified = true; }

        private int type;
        private String _controlFactoryName;
        private String _controlName;
        protected boolean _httpUrlSpecified;
        protected boolean _jmsUrlSpecified;
    }
}

/*
 * Supplies the settings the bean generator needs for the stateless session container bean: a fixed
 * implementation superclass, an extra template name, the session bean type and the rule for which
 * dispatcher methods belong to it. extends_clause() builds on the inherited clause and adds the
 * ContainerAdaptor.Factory interface only while the local or remote interface output is being
 * generated.
 */
package com.bea.wlw.runtime.core.bean.codegen;

import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

public class SLSBContainerGenerator extends ContainerGenerator {
    // *******************************************************
    // Private Constants
    // *******************************************************
    private static final Logger _log =
        new InternalLogger("com.bea.wlw.runtime.core.bean.codegen.SLSBContainerGenerator");

    // *******************************************************
    // Constructor and Construction Initialization
    // *******************************************************
    public SLSBContainerGenerator() {
        super("SLSB");
    }

    // *******************************************************
    // BeanGenerator Implementation
    // *******************************************************
    public String getImplementationSuperClassName() {
        return "com.bea.wlw.runtime.core.bean.SLSBContainerBean";
    }

    public String getExtraTemplate() {
        return "SLSBContainer.template";
    }

    // *******************************************************
    // Substitution Methods
    // *******************************************************
    public String bean_type() {
        return "session";
    }

    public String extends_clause() {
        StringBuffer sb = new StringBuffer(super.extends_clause());
        // Every other output keeps the inherited clause unchanged.
        if (_currentOutput == _localOutput || _currentOutput == _remoteOutput) {
            // An empty inherited clause becomes " extends" plus the Factory name; otherwise a
            // comma and the name are appended, so " extends X" becomes " extends
            // X,com.bea.wlw.runtime.core.bean.ContainerAdaptor.Factory".
            if (sb.length() == 0) {
                sb.append(" extends ");
            }
            else {
                sb.append(",");
            }
            sb.append("com.bea.wlw.runtime.core.bean.ContainerAdaptor.Factory");
        }
        return sb.toString();
    }

    // *******************************************************
    // Public Methods 
    // *******************************************************
    public boolean isBeanDispMethod(DispMethod dispMethod) {
        // Only methods whose getAction() returns 0 belong to this bean; DescriptorGenerator uses
        // this test to pick which methods get descriptors.
        return dispMethod.getAction() == 0;
    }
}

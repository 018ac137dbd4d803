/*
 * Configures the generator for the synchronous dispatcher session bean with fixed remote home,
 * remote interface and implementation class names, an extra template name, and a transaction
 * timeout read from the load context.
 */
package com.bea.wlw.runtime.core.bean.codegen;

import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

public class SyncDispatcherGenerator extends BeanGenerator {
    // *******************************************************
    // Private Constants
    // *******************************************************
    private static final Logger _log =
        new InternalLogger("com.bea.wlw.runtime.core.bean.codegen.SyncDispatcherGenerator");

    // *******************************************************
    // BeanGenerator Implementation
    // *******************************************************
    public String getExtraTemplate() {
        return "SyncDispatcher.template";
    }

    public String getRemoteHomeName() {
        return "com.bea.wlw.runtime.core.bean.SyncDispatcherHome";
    }

    public String getRemoteInterfaceName() {
        return "com.bea.wlw.runtime.core.bean.SyncDispatcher";
    }

    public String getImplementationClassName() {
        return "com.bea.wlw.runtime.core.bean.SyncDispatcherBean";
    }

    // *******************************************************
    // Substitution Methods
    // *******************************************************
    public String bean_type() {
        return "session";
    }

    public String transaction_timeout() {
        LoadContext context = _dispClass.getDispFile().getContext();
        // The timeout comes from the context of the inherited _dispClass's DispFile and is written
        // as a decimal string, so 30 becomes "30".
        return Integer.toString(context.getTransactionTimeout());
    }
}

/*
 * Configures generation of a bean-managed entity container: its home and extra templates, the
 * container superclass and the extends clause for each output. The constructor registers a data
 * source resource whose value comes from configuration. The concurrency strategy is read from the
 * dispatcher file's load context. Only dispatcher methods with a nonzero action count as bean
 * methods.
 */
package com.bea.wlw.runtime.core.bean.codegen;

import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

public class BMPContainerGenerator extends ContainerGenerator {
    private static final Logger _log =
        new InternalLogger(BMPContainerGenerator.class.getName());

    /**
     * Holds the javax.sql.DataSource class, which is loaded the first time it is needed and reused
     * after that.
     */
    static Class class$javax$sql$DataSource;

    public BMPContainerGenerator() {
        super("BMP");

        defineResource("ConversationDataSource",
                       class$javax$sql$DataSource != null ? class$javax$sql$DataSource
                       : (class$javax$sql$DataSource =
                                  class$("javax.sql.DataSource")), "Container",
                                  Config.getProperty("weblogic.jws.ConversationDataSource"));
    }

    public String getHomeTemplate() {
        return "BMPContainerHome.template";
    }

    public String getImplementationSuperClassName() {
        return "com.bea.wlw.runtime.core.bean.BMPContainerBean";
    }

    public String getExtraTemplate() {
        return "BMPContainer.template";
    }

    public String bean_type() {
        return "entity";
    }

    public String package_name() {
        return _currentOutput.getPackage();
    }

    public String extends_clause() {
        StringBuffer sb = new StringBuffer(super.extends_clause());
        // Only the local and remote home outputs gain the factory interface; every other output
        // keeps the inherited clause unchanged.
        if (_currentOutput == _localHomeOutput ||
            _currentOutput == _remoteHomeOutput) {
            // An empty inherited clause starts a new extends list; otherwise the factory is
            // appended after a comma, so " extends A" becomes " extends
            // A,com.bea.wlw.runtime.core.bean.ContainerAdaptor.Factory".
            if (sb.length() == 0) {
                sb.append(" extends ");
            } else {
                sb.append(",");
            }
            sb.append("com.bea.wlw.runtime.core.bean.ContainerAdaptor.Factory");
        }
        return sb.toString();
    }

    public String entity_concurrency_strategy() {
        return _dispBean.getDispResources().getDispFile().getContext()
                .getEjbConcurrencyStrategy();
    }

    /**
     * Returns an empty value for this setting, as max_beans_in_cache does.
     */
    public String cache_between_transactions() {
        return "";
    }

    public String max_beans_in_cache() {
        return "";
    }

    public boolean isBeanDispMethod(DispMethod method) {
        return (method.getAction() != 0);
    }

    /**
     * Loads a class by name, and turns a missing class into a NoClassDefFoundError that carries
     * the ClassNotFoundException as its cause.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classNotFoundException);
        }
    }
}

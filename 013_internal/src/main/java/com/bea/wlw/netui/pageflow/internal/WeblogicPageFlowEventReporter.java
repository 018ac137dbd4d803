/*
 * Reports page flow runtime events to the WebLogic Server runtime MBeans and to a WLDF custom
 * archive, on top of the default reporting done by the superclass. The constructor reads the
 * module's page flows MBean, context path and application name, then looks up the archive once.
 * Registration adds each controller class and its action paths to that MBean. Later success,
 * exception, create and destroy events find the per-class MBean by the controller's class name.
 * Each instrumented callback calls the superclass first and skips its own monitoring when the
 * static disable flag is set.
 */
package com.bea.wlw.netui.pageflow.internal;

import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;

import javax.servlet.ServletContext;

import org.apache.beehive.netui.pageflow.DefaultPageFlowEventReporter;
import org.apache.beehive.netui.pageflow.FlowController;
import org.apache.beehive.netui.pageflow.RequestContext;
import org.apache.beehive.netui.pageflow.config.PageFlowControllerConfig;
import org.apache.beehive.netui.util.logging.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.ActionConfig;
import org.apache.struts.config.ControllerConfig;
import org.apache.struts.config.ModuleConfig;

import weblogic.diagnostics.accessor.ColumnInfo;
import weblogic.diagnostics.accessor.DataRecord;
import weblogic.diagnostics.accessor.DiagnosticAccessRuntime;
import weblogic.diagnostics.accessor.DiagnosticDataAccessRuntime;
import weblogic.diagnostics.accessor.DiagnosticDataAccessService;
import weblogic.diagnostics.archive.DataWriter;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.servlet.internal.PageFlowRuntimeMBeanImpl;
import weblogic.servlet.internal.PageFlowsRuntimeMBeanImpl;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * Implementation of the PageFlowEventReporter interface that reports page flow events to the WebLogic Server
 * runtime MBeans and to a WLDF custom archive.
 * <p>
 * To disable instrumentation set the system property com.bea.wlw.netui.disableInstrumentation="true".
 */
public class WeblogicPageFlowEventReporter extends DefaultPageFlowEventReporter
{
    /**
     * Kernel identity that getMyWldfArchive passes to SecurityServiceManager.runAs, so the archive
     * lookup runs with server privileges whatever the caller is.
     */
    private static final AuthenticatedSubject KERNEL_ID =
            (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    
    private static final Logger _log = Logger.getInstance(WeblogicPageFlowEventReporter.class);

    /**
     * Set once when the class loads and shared by every reporter instance, so changing the
     * property later has no effect.
     */
    private static boolean _disableInstrumentation = false;

    static {
        final String setting = System.getProperty("com.bea.wlw.netui.disableInstrumentation");
        if (setting != null) {
            // Boolean.valueOf ignores case and treats anything other than "true" as false, so
            // "TRUE" disables monitoring but "yes" or "1" do not.
            _disableInstrumentation = Boolean.valueOf(setting).booleanValue();
        }
    } // static

    private PageFlowsRuntimeMBeanImpl _pageFlows;
    private String _ctxPath;
    private String _appName;

    private static final String CUSTOM_ARCHIVE_NAME = "CUSTOM/wlw-runtime/PageFlowEvents";

    /**
     * Column layout of the custom archive; logLifecycleEvent must build its record values in
     * exactly this order.
     */
    private static final ColumnInfo[] WLDF_COLUMNS = {
        new ColumnInfo("RECORDID", 2),
        new ColumnInfo("TIMESTAMP", 2),
        new ColumnInfo("APPLICATION_NAME", 5),
        new ColumnInfo("CONTEXT_PATH", 5),
        new ColumnInfo("PAGEFLOW_CLASS", 5),
        new ColumnInfo("CREATE_TIME", 2),
        new ColumnInfo("DESTROY_TIME", 2)
    }; 
    
    /**
     * Stays null when the lookup in getMyWldfArchive fails, and logLifecycleEvent then writes
     * nothing.
     */
    private DiagnosticDataAccessService _archive;

    protected WeblogicPageFlowEventReporter(ServletContext servletContext)
    {
        super(servletContext);
        // Only checked when assertions are enabled; otherwise a different ServletContext fails at
        // the cast below with a ClassCastException.
        assert(servletContext instanceof WebAppServletContext);

        // Figure out the context path of the module associated with this reporter. Save
        // off the associated PageFlowsRuntimeMBean.
        final WebAppServletContext wlServletContext = (WebAppServletContext) servletContext;
        _pageFlows = (PageFlowsRuntimeMBeanImpl) wlServletContext.getRuntimeMBean().getPageFlows();
        assert(_pageFlows != null);
        _ctxPath = _pageFlows.getContextPath();
        _appName = _pageFlows.getAppName();
        if (_log.isDebugEnabled()) {
            _log.debug("WeblogicPageFlowEventReporter initialized. Intrumentation disabled is: " + _disableInstrumentation);
        }
        
        // Initialize the WLDF archive that we'll store event records into.
        _archive = getMyWldfArchive();
    }

    @Override
    public void actionRaised(RequestContext requestContext, FlowController flowController, ActionMapping mapping, ActionForm form) {
        super.actionRaised(requestContext, flowController, mapping, form);
    }

    @Override
    public void actionSuccess(RequestContext requestContext, FlowController flowController, ActionMapping mapping, ActionForm form,
                              ActionForward result, long timeTakenMillis) {
        super.actionSuccess(requestContext, flowController, mapping, form, result, timeTakenMillis);
        // Each monitoring block below catches Throwable and only logs it, so a failure in
        // instrumentation never reaches the request being processed.
        if (!_disableInstrumentation) {
            try {
                PageFlowRuntimeMBeanImpl pfmb = getPageFlowMBean(flowController);
                if (pfmb != null) {
                    // Nothing is recorded for a controller class that was never registered,
                    // because getPageFlowMBean then returns null.
                    pfmb.reportSuccess(mapping.getPath(), timeTakenMillis);
                }
            } catch (Throwable t) {
                _log.warn("Error during runtime monitoring", t);
            }
        }
    }

    @Override
    public void exceptionRaised(RequestContext requestContext, Throwable ex, ActionMapping actionMapping, ActionForm form, FlowController flowController) {
        super.exceptionRaised(requestContext, ex, actionMapping, form, flowController);
        if (!_disableInstrumentation) {
            try {
                PageFlowRuntimeMBeanImpl pfmb = getPageFlowMBean(flowController);
                // The mapping can be null here, and an exception without an action path is not
                // counted.
                if (pfmb != null && actionMapping != null) {
                    pfmb.reportException(actionMapping.getPath(), ex);
                }
            } catch (Throwable t) {
                _log.warn("Error during runtime monitoring", t);
            }
        }
    }

    @Override
    public void exceptionHandled(RequestContext requestContext, Throwable throwable, ActionMapping actionMapping, ActionForm actionForm, FlowController flowController, ActionForward actionForward, long timeToHandleMillis) {
        super.exceptionHandled(requestContext, throwable, actionMapping, actionForm, flowController, actionForward, timeToHandleMillis);
        if (!_disableInstrumentation) {
            try {
                PageFlowRuntimeMBeanImpl pfmb = getPageFlowMBean(flowController);
                if (pfmb != null && actionMapping != null) {
                    pfmb.reportExceptionHandled(actionMapping.getPath(), throwable, timeToHandleMillis);
                }
            } catch (Throwable t) {
                _log.warn("Error during runtime monitoring", t);
            }
        }
    }

    @Override
    public void flowControllerCreated(RequestContext requestContext, FlowController flowController) {
        super.flowControllerCreated(requestContext, flowController);
        if (!_disableInstrumentation) {
            try {
                PageFlowRuntimeMBeanImpl pfmb = getPageFlowMBean(flowController);
                // If no MBean is found, theModuleConfig is invoked and the lookup is tried once
                // more. The second result is used as it is, and a create event is dropped if it is
                // still null.
                if (pfmb == null) {
                    flowController.theModuleConfig();
                    pfmb = getPageFlowMBean(flowController);
                }
                if (pfmb != null) {
                    pfmb.reportCreate();
                }
            } catch (Throwable t) {
                _log.warn("Error during runtime monitoring", t);
            }
        }
    }

    @Override
    public void flowControllerDestroyed(FlowController flowController, Object storageLocation)
    {
        super.flowControllerDestroyed(flowController, storageLocation);
        if (!_disableInstrumentation) {
            try {
                // The archive record is written before the MBean's destroy count, so a failure
                // while writing or casting the archive skips reportDestroy for this event.
                logLifecycleEvent(flowController, System.currentTimeMillis());
                PageFlowRuntimeMBeanImpl pfmb = getPageFlowMBean(flowController);
                if (pfmb != null) pfmb.reportDestroy();
            } catch (Throwable t) {
                _log.warn("Error during runtime monitoring", t);
            }
        }
    }

    @Override
    public void beginActionRequest(RequestContext requestContext) {
        super.beginActionRequest(requestContext);
    }

    @Override
    public void endActionRequest(RequestContext requestContext, long timeTakenMillis) {
        super.endActionRequest(requestContext, timeTakenMillis);
    }

    @Override
    public void beginPageRequest(RequestContext requestContext) {
        super.beginPageRequest(requestContext);
    }

    @Override
    public void endPageRequest(RequestContext requestContext, long timeTakenMillis) {
        super.endPageRequest(requestContext, timeTakenMillis);
    }

    @Override
    public void flowControllerRegistered(String modulePath, String controllerClassName, ModuleConfig config) {
        super.flowControllerRegistered(modulePath, controllerClassName, config);
        if (!_disableInstrumentation) {
            // Get the PageFlowControllerConfig from the ModuleConfig, in order to determine
            // what type of page flow we have.
            final ControllerConfig controllerConfig = config.getControllerConfig();
            // Only modules with a PageFlowControllerConfig get an MBean entry. Others are logged
            // as errors, and their later events find no MBean.
            if (!(controllerConfig instanceof PageFlowControllerConfig)) {
                _log.error("ModuleConfig is not a PageFlow config, " + controllerClassName + " will not be monitored!");
                return;
            }
    
            PageFlowControllerConfig jpfControllerConfig = (PageFlowControllerConfig) controllerConfig;
            final boolean isSharedFlow = jpfControllerConfig.isSharedFlow();
            final boolean isNestedPageFlow = jpfControllerConfig.isNestedPageFlow();
            final boolean isLongLivedPageFlow = jpfControllerConfig.isLongLivedPageFlow();
            _log.info("[controllerClassName:" + controllerClassName + "][isSharedFlow:" + isSharedFlow + "][isNestedPageFlow:" + isNestedPageFlow + "][isLongLivedPageFlow:" + isLongLivedPageFlow + "]");
            
            // TODO: Add support for shared, nested, and longlived page flows.
            
            final ActionConfig[] actionConfigs = config.findActionConfigs();
    
            assert actionConfigs != null;
            
            // There is one slot per action config, keeping the same order. For example, three
            // configs with paths /begin, /save and /done give a three-element array of those
            // paths.
            final String[] actions = new String[actionConfigs.length];
    
            for (int i=0; i < actionConfigs.length; i++) {
                actions[i] = actionConfigs[i].getPath();
            }
    
            // The entry is keyed by controllerClassName, and getPageFlowMBean finds it only when
            // that name equals the runtime class name of the controller.
            _pageFlows.addPageFlow(controllerClassName, actions);
        }
    }

    private PageFlowRuntimeMBeanImpl getPageFlowMBean(FlowController flowController) {
        // The lookup uses the concrete class's fully qualified name, so a subclass of a registered
        // controller has its own entry and is not counted under its parent.
        return (PageFlowRuntimeMBeanImpl) _pageFlows.getPageFlow(flowController.getClass().getName());
    }
    
    private DiagnosticDataAccessService getMyWldfArchive() {
        DiagnosticDataAccessService myArchive = null;
        try {
            // The lookup runs as the kernel identity because looking up the WLDF runtime is done
            // under server security. Any failure, including a null runtime, is caught below and
            // leaves the result null.
            myArchive = (DiagnosticDataAccessService) SecurityServiceManager.runAs(KERNEL_ID, KERNEL_ID, new PrivilegedExceptionAction() {
                public Object run() throws Exception {
                        final DiagnosticAccessRuntime accessor = DiagnosticAccessRuntime.getInstance();
                        DiagnosticDataAccessRuntime runtime = 
                            (DiagnosticDataAccessRuntime) accessor.lookupWLDFDataAccessRuntime(CUSTOM_ARCHIVE_NAME, WLDF_COLUMNS);
                    return runtime.getDiagnosticDataAccessService();
                }
            });
        } catch (Throwable t) {
            _log.warn("Could not initialize DiagnosticDataAccessRuntime:" + CUSTOM_ARCHIVE_NAME, t);
        }
        return myArchive;
    }
    
    /**
     * destroyTime is the time the destroy callback ran. The creation time comes from the
     * controller, so one record holds the whole lifetime of one flow controller instance.
     */
    private void logLifecycleEvent(FlowController flowController, long destroyTime) {

        if (_archive == null) {
            _log.debug("Custom archive is null");
            return;
        }
                
        // Values match WLDF_COLUMNS one for one: record id 0, a fresh write timestamp, application
        // name, context path, controller class, create time and destroy time. The timestamp is
        // read separately, so it can differ slightly from destroyTime.
        final DataRecord dataRecord = new DataRecord(new Object[] {0, System.currentTimeMillis(), _appName, _ctxPath, flowController.getClass().getName(), flowController.getCreateTime(), destroyTime});
        
        // writeData takes a collection, so the single record is wrapped in a one-element list.
        final ArrayList<DataRecord> records = new ArrayList<DataRecord>(1);
        records.add(dataRecord);
        
        final DataWriter writer = (DataWriter) _archive;
        try
        {
            // A failed write is logged as a warning and dropped. There is no retry, so that
            // controller's lifecycle record is lost from the archive.
            writer.writeData(records);
        } catch (Exception e) {
            _log.warn("Error writing diagnostic record", e);
        }
    }

}

/*
 * Adds the timer control's EJB module to an application's descriptors during control assembly.
 * assemble acts only for TimerControl types, finds application.xml under the application root, and
 * passes it to ensureTimerControlEjbModule. That method reads weblogic-application.xml from the
 * same directory. If that file names the controls library, nothing changes. Otherwise the method
 * finds or creates the EJB module entry for the timer jar in application.xml and writes that file
 * back. A missing descriptor is logged as an error and skipped without failing assembly.
 */
package com.bea.control.timer;

import com.bea.control.TimerControl;
import com.bea.control.assembly.internal.AssemblyUtils;
import com.bea.control.assembly.internal.DescriptorFile;
import com.bea.control.assembly.internal.WlwControlAssembler;
import com.bea.wlw.util.internal.ControlResources;
import com.bea.wlw.util.internal.WlwLogger;

import java.io.File;
import java.io.IOException;

import org.apache.beehive.controls.api.assembly.ControlAssemblyContext;
import org.apache.beehive.controls.api.assembly.ControlAssemblyException;

import weblogic.j2ee.descriptor.ApplicationBean;
import weblogic.j2ee.descriptor.ModuleBean;
import weblogic.j2ee.descriptor.wl.LibraryRefBean;
import weblogic.j2ee.descriptor.wl.WeblogicApplicationBean;

public class TimerControlAssembler implements WlwControlAssembler {
    
    private static final String WL_CONTROLS_APP_LIB_MOD = "weblogic-controls-10.0";
    private static final String TIMER_CONTROL_EJB_JAR = "weblogic-timer-control.jar";
    private static final WlwLogger _logger = WlwLogger.getInstance(TimerControlAssembler.class);

    /**
     * Ensure that the module containing the TimerControl is appropriately added to the
     * application.
     * @see org.apache.beehive.controls.api.assembly.ControlAssembler#assemble(java.io.File, org.apache.beehive.controls.api.assembly.ControlAssemblyContext)
     */
    public void assemble(File appRoot, ControlAssemblyContext cac)
            throws ControlAssemblyException {

        // Any control type that is neither TimerControl nor a subtype of it returns at once,
        // leaving every descriptor untouched.
        Class controlIFace = cac.getControlType();
        if (!TimerControl.class.isAssignableFrom(controlIFace)) {
            return;
        }
        File appplicationXml = AssemblyUtils.getApplicationXml(appRoot);
        // A null or missing application.xml is logged but not thrown, so assembly goes on without
        // the timer EJB module.
        if ((appplicationXml == null) ||
            !appplicationXml.exists()) {
            String message = ControlResources.getString("assembly_timer_application_xml_not_found");
            _logger.error(message);
            return;
        }
        ensureTimerControlEjbModule(appplicationXml);
    }

    private void ensureTimerControlEjbModule(File applicationXmlFile)
            throws ControlAssemblyException {

        // Only IOException is turned into ControlAssemblyException here; any runtime exception
        // from loading or writing a descriptor propagates unchanged.
        try {
            // the EJB module is only added if weblogic-application.xml does not
            // reference the controls library
            File wlApplicationXml = new File(applicationXmlFile.getParent() +
                                             File.separator +
                                             "weblogic-application.xml");
            // Without weblogic-application.xml the library check cannot be made, so the method
            // logs and returns rather than touching application.xml.
            if (!wlApplicationXml.exists()) {
                String msg = ControlResources
                        .getString("assembly_timer_wl_application_xml_not_found");
                _logger.error(msg);
                return;
            }
            WeblogicApplicationBean wlApplicationXmlBean = AssemblyUtils
                    .loadWeblogicApplicationXml(wlApplicationXml);
            LibraryRefBean[] libRefBeans = wlApplicationXmlBean.getLibraryRefs();
            LibraryRefBean wlBeehiveLibMod = DescriptorFile.findLibraryRef(
                    libRefBeans, WL_CONTROLS_APP_LIB_MOD);
            // A library reference matching WL_CONTROLS_APP_LIB_MOD means application.xml is left
            // as it is and never rewritten.
            if (wlBeehiveLibMod != null) {
                return;
            }

            // add the EJB module to application.xml
            ApplicationBean applicationXml = AssemblyUtils.loadApplicationXml(applicationXmlFile);
            ModuleBean[] moduleBeans = applicationXml.getModules();
            ModuleBean ejbModule = DescriptorFile.findEjbModule(moduleBeans,
                        TIMER_CONTROL_EJB_JAR);
            // Reusing the module the lookup finds keeps repeated assembly from adding a second
            // entry for the same jar.
            if (ejbModule == null) {
                    ejbModule = applicationXml.createModule();
            }
            ejbModule.setEjb(TIMER_CONTROL_EJB_JAR);

            // The descriptor is written back even when an existing module was found and its EJB
            // value was already the same.
            DescriptorFile.writeDescriptor(applicationXmlFile, applicationXml);
        }
        catch (IOException ioe) {
            String message = ControlResources.getString(
                "assembly_timer_update_error", new Object[]{applicationXmlFile.getAbsolutePath()});
            // The message names the absolute path of the application.xml that could not be
            // updated.
            throw new ControlAssemblyException(message, ioe);
        }
    }
}

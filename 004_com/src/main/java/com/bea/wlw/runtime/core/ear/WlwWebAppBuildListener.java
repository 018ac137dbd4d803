/*
 * Receives callbacks from the webapp build and, when a webapp finishes, rewrites the application's
 * META-INF/wlw-manifest.xml with one project entry for that webapp. finishWebAppBuild passes the
 * built dispatch units to writeManifestFile. That method loads or creates the document, replaces
 * any entry with the webapp's name, and calls emitComponent for each unit that loaded without
 * errors. emitComponent records the component type, class name, run-as settings, conversation and
 * topic tables, external callbacks and security roles. The saved file is the one WlwManifestXml
 * later reads.
 */
package com.bea.wlw.runtime.core.ear;

import com.bea.wlw.runtime.core.bean.BMPContainerBean;
import com.bea.wlw.runtime.core.config.WlwComponentType;
import com.bea.wlw.runtime.core.config.WlwManifestDocument;
import com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project;
import com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project.TopLevelComponent;
import com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ConversationStateTable;
import com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project.TopLevelComponent.ExternalCallbacks;
import com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project.TopLevelComponent.SecurityRoles;
import com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project.TopLevelComponent.TopicSubscriptionTable;
import com.bea.wlw.runtime.core.control.jmscontrol.TopicSubscriber;
import com.bea.wlw.runtime.core.dispatcher.DispAttr;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispQueue;
import com.bea.wlw.runtime.core.dispatcher.DispResources;
import com.bea.wlw.runtime.core.dispatcher.DispSecurity;
import com.bea.wlw.runtime.core.dispatcher.DispTag;
import com.bea.wlw.runtime.core.dispatcher.DispUnit;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.ear.WebAppBuildTask.WebAppBuildListener;
import com.bea.wlw.runtime.core.ear.WebAppBuildTask.WebAppInfo;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;
import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public
class WlwWebAppBuildListener
    implements WebAppBuildListener
{
    private static final Logger _log = new InternalLogger(WlwWebAppBuildListener.class.getName());


    /**
     * Only logs; the message is formatted inside the debug check, so no formatting work happens
     * when debug is off.
     */
    public void startWebAppBuild(File appDir, WebAppInfo webInfo)
    {
        if (_log.isDebugEnabled()) {
            String msg = Wiki.wikiToPlainText(
                MessageFormat.format("startWebAppBuild webapp={0}",
                                     new Object[] {webInfo.getName()}));
            _log.debug(msg);
        }
    }


    public void finishWebAppBuild(
        File appDir, WebAppInfo webInfo, Collection dispUnits
      )
        throws Exception
    {
        if (_log.isDebugEnabled()) {
            String msg = Wiki.wikiToPlainText(
                MessageFormat.format("finishWebAppBuild webapp={0}",
                                     new Object[] {webInfo.getName()}));
            _log.debug(msg);
        }

        // The path is fixed relative to appDir and matches the one WlwManifestXml reads for an
        // exploded application.
        File mf = new File( appDir, "META-INF" + File.separator
                            + WlwManifestXml.WLW_MANIFEST_FILENAME);


        writeManifestFile(mf, webInfo, dispUnits);
    }


    private static void writeManifestFile(
        File manifestFile, WebAppInfo webInfo, Collection dispUnits
      )
        throws XmlException, IOException
    {
        WlwManifestDocument md = null;
        // An existing manifest is parsed and updated, so entries for other webapps of the same
        // application survive; otherwise an empty document is started.
        if (manifestFile.exists()) {
            md = WlwManifestDocument.Factory.parse(manifestFile);
        }
        else {
            md = WlwManifestDocument.Factory.newInstance();
        }

        WlwManifestDocument.WlwManifest mf = md.getWlwManifest();
        // A newly created document has no root element yet, so one is added before any project can
        // be attached.
        if (mf == null) {
            mf = md.addNewWlwManifest();
        }

        Project proj = null;
        Project[] projects = mf.getProjectArray();
        if (projects != null) {
            // Only the first project whose name equals the webapp name is removed before the loop
            // stops. Its replacement is appended, so rebuilding a webapp moves its entry to the
            // end of the project list.
            for(int i = 0; i < projects.length; i++) {
                proj = projects[i];
                if (proj.getName().equals(webInfo.getName())) {
                    mf.removeProject(i);
                    break;
                }
            }
        }

        proj = mf.addNewProject();
        proj.setName(webInfo.getName());

        for (Iterator components = dispUnits.iterator();
             components.hasNext(); )
        {
            DispUnit du = (DispUnit) components.next();

            //
            // Don't consider DispUnits with errors
            //
            LoadErrors errors = du.getErrors();
            // Units that failed to load get no component entry and contribute no queue
            // information.
            if (errors.hasErrors()) {
                continue;
            }
            
            // Record the async request queue info for non-.jcx units

            if ( ! du.getSourceExtension().equals("jcx")) {
                // Only the first DispQueue of the project jar is examined, and it is recorded only
                // if it is named AsyncDispatcher.
                DispResources dr = du.getDispGroup().getDispResources();
                Iterator dispQueues = dr.getProjectJar().getDispQueues();
                if (dispQueues.hasNext())
                {
                    DispQueue dispQueue = (DispQueue)dispQueues.next();
                    if (dispQueue.getName().equals("AsyncDispatcher")) {
                        // this is control-generated queue. Add queue info
                        // to the manifest
                        String queueName = dispQueue.getJNDIName();
                        // This setter replaces any value set while processing an earlier unit, so
                        // when several units report a queue, the last unit processed wins.
                        proj.setAsyncRequestQueue(queueName);

                        if (dispQueue.requiresErrorQueue()) {
                            // The error queue name is derived from the request queue, so a JNDI
                            // name Q produces Q_error.
                            proj.setAsyncRequestErrorQueue
                                (queueName + "_error");
                        }
                    }
                }
            }

            emitComponent(proj, du);
        }

        // Pretty printing with four-space indentation; the save replaces the whole file with the
        // updated document.
        XmlOptions options = new XmlOptions().setSavePrettyPrint().
            setSavePrettyPrintIndent(4);
        md.save(manifestFile, options);
    }


    /**
     * Adds one top-level component to the project. The extension jws maps to JWS, jpd to JPD, and
     * jcx, jcs and dtf to CONTROL; for any other extension the type stays null when it is set.
     */
    private static void emitComponent(Project p, DispUnit du)
    {
        TopLevelComponent c = p.addNewTopLevelComponent();
        String ext = du.getSourceExtension();
        WlwComponentType.Enum type = null;

        if (ext.equals("jws")) {
            type = WlwComponentType.JWS;
        }
        else if (ext.equals("jpd")) {
            type = WlwComponentType.JPD;
        }
        else if (ext.equals("jcx") || ext.equals("jcs") || ext.equals("dtf")) {
            type = WlwComponentType.CONTROL;
        }

        DispFile df = du.getDispFile();
        // Class name, security settings and the jc:jms tag below are all taken from the file's
        // primary class.
        DispClass pdc = df.getPrimaryDispClass();

        c.setComponentType(type);
        c.setClassName(pdc.getQualifiedName());

        DispSecurity ds = pdc.getDispSecurity();
        if (ds != null) {
            String runAs = ds.getRunAs();
            if (runAs != null && runAs.length() > 0) {
                c.setRunAsRole(runAs);
            }

            String runAsPrincipal = ds.getRunAsPrincipal();
            if (runAsPrincipal != null && runAsPrincipal.length() > 0) {
                c.setRunAsPrincipal(runAsPrincipal);
            }
        }

        DispResources dr = du.getDispGroup().getDispResources();
        DispBean stateBean = dr.getDispBean("PersistentContainer");

        // A conversation state table is written only when the unit's resources include a
        // PersistentContainer bean and the unit is not a jcx.
        if (stateBean != null && !ext.equals("jcx")) {
            ConversationStateTable cst = c.addNewConversationStateTable();
            cst.setTableName(BMPContainerBean.generateTableName(df));
        }

        HashMap callbackControls = df.getCallbackControls();
        // An ExternalCallbacks element is added whenever the map is non-null, even if it is empty;
        // each control id is turned into its hook name for the control path.
        if (callbackControls != null) {
            ExternalCallbacks ec = c.addNewExternalCallbacks();
            for (Iterator ids = callbackControls.keySet().iterator();
                 ids.hasNext();) {
                String controlID = (String)ids.next();
                String hookName = DispControl.getCallbackHookName(controlID);
                ExternalCallbacks.Control control = ec.addNewControl();
                control.setControlPath(hookName);
            }
        }

        Iterator securityRoles = df.getSecurityRoles();
        SecurityRoles roles = null;
        // The roles element is created only when at least one role exists, which also keeps the
        // loop below from calling addRoleName on a null roles.
        if (securityRoles.hasNext()) {
            roles = c.addNewSecurityRoles();
        }
        
        while (securityRoles.hasNext()) {
            roles.addRoleName((String)securityRoles.next());
        }

        String topicsTableName = TopicSubscriber.generateTableName(df);
        // A topic subscription table is recorded only when the file has the state table whose name
        // TopicSubscriber generates and the primary class's jc:jms tag has receive-type topic; any
        // other receive-type adds nothing.
        if (df.hasStateTable(topicsTableName)) {
            DispTag dt = df.getPrimaryDispClass().getTag("jc:jms");
            if (dt != null) {
                DispAttr da = dt.getAttribute("receive-type");
                if (da != null && da.getValue().equals("topic")) {
                    TopicSubscriptionTable tst =
                        c.addNewTopicSubscriptionTable();
                    tst.setTableName(topicsTableName);
                }
            }
        }
    }
}

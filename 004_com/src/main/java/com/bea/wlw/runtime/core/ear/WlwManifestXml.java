/*
 * Reads the wlw-manifest.xml descriptor of an application and indexes its project entries by name.
 * The descriptor comes either from META-INF of an exploded directory or from the META-INF entry of
 * an archive. The constructor opens the stream, parses it through the generated
 * WlwManifestDocument binding and closes everything before returning, so an instance keeps only
 * strings copied out of the document. Each project becomes a WlwProject holding its async request
 * queue names, error queue names and conversation state table names. The three query methods
 * collect these lists for one named project or for every project.
 */
package com.bea.wlw.runtime.core.ear;

import com.bea.wlw.runtime.core.config.WlwManifestDocument;
import com.bea.wlw.runtime.core.config.WlwManifestDocument.WlwManifest.Project;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 *  Manipulator for wlw-manifest.xml that resides in META-INF for an
 *  application directory/ear.
 *
 */
public class WlwManifestXml
{
    /**
     * Relative name also used by WlwWebAppBuildListener, which writes the file that this class
     * reads.
     */
    public static final String WLW_MANIFEST_FILENAME = "wlw-manifest.xml";
    /**
     * Prepended to every selectPath expression so that the wm prefix in paths such as
     * .//wm:project resolves to the manifest namespace; the trailing space separates the
     * declaration from the path.
     */
    public static final String XPATH_NS =
        "declare namespace wm='http://www.bea.com/2003/03/wlw/config/' ";

    /**
     *  Construct a WlwManifestXml instance using the specified application
     *  root.
     *
     */
    public WlwManifestXml(File appRoot)
        throws IOException, XmlException
    {
        InputStream manifestIS = null;
        ZipFile earFile = null;

        // A directory is treated as an exploded application; anything else is opened as a zip
        // archive, so a file that is not a zip makes the ZipFile constructor throw.
        if (appRoot.isDirectory()) {
            File manifestFile =
                new File(appRoot, "META-INF" + File.separator
                         + WLW_MANIFEST_FILENAME);
            if (!manifestFile.exists()) {
                throw new FileNotFoundException("Manifest file " + manifestFile
                                                + " not found!");
            }

            manifestIS = new FileInputStream(manifestFile);
        }
        else {
            earFile = new ZipFile(appRoot);
            ZipEntry manifestEntry =
                earFile.getEntry("META-INF/" + WLW_MANIFEST_FILENAME);

            // The archive is closed here because the finally block below is not reached on this
            // path.
            if (manifestEntry == null) {
                earFile.close();
                throw new FileNotFoundException(
                    "Ear file " + earFile.getName()
                    + " does not contain the wlw manifest entry "
                    + "META-INF/" + WLW_MANIFEST_FILENAME);
            }

            manifestIS = earFile.getInputStream(manifestEntry);
        }

        // Both the entry stream and the archive are closed in finally, so parseManifest must copy
        // what it needs, and it keeps only strings.
        try {
            parseManifest(manifestIS);
        }
        finally {
            manifestIS.close();
            if (earFile != null) {
                earFile.close();
            }
        }
    }

    /**
     * Copies the keys of _projects into an array. The order follows HashMap iteration, not the
     * order in the manifest, and with no projects parsed the result is an empty array.
     */
    public String[] getProjectNames()
    {
        ArrayList names = new ArrayList();
        int nProjects = 0;
        Iterator it = _projects.keySet().iterator();
        while (it.hasNext()) {
            names.add(it.next());
            ++nProjects;
        }

        return (String[])names.toArray(new String[nProjects]);
    }

    /**
     *  Get the names of AsyncControl queues required by
     *  the project or application. If null is specified as the project name,
     *  then the queues for all projects in the application is returned.
     *  This maps to each
     *  <project><async-request-queue>name</async-request-queue></project>
     *  entry in wlw-manifest.xml
     */
    public Collection getAsyncQueueNames(String projectName)
    {
        String[] projectNames;
        // A non-null name must be a project present in the manifest, because the looked-up
        // WlwProject is used without a null check; null selects every name from getProjectNames.
        if (projectName != null) {
            projectNames = new String[1];
            projectNames[0] = projectName;
        }
        else {
            projectNames = getProjectNames();
        }

        ArrayList allQNames = new ArrayList();
        for (int i = 0; i < projectNames.length; ++i) {
            WlwProject project = (WlwProject)_projects.get(projectNames[i]);
            // Lists are concatenated without removing duplicates, so two projects naming the same
            // queue yield that name twice.
            allQNames.addAll(project.getAsyncQueueNames());
        }
        return allQNames;
    }


    /**
     *  Get the names of AsyncControl error queues required by
     *  the project or application. If null is specified as the project name,
     *  then the queues for all projects in the application is returned.
     *  Each
     *  <project><async-request-error-queue/></project>
     *  entry in wlw-manifest.xml maps to a name that is the same as that
     *  of the queue, but with '_error' appended.
     */
    public Collection getErrorQueueNames(String projectName)
    {
        String[] projectNames;
        if (projectName != null) {
            projectNames = new String[1];
            projectNames[0] = projectName;
        }
        else {
            projectNames = getProjectNames();
        }

        ArrayList allQNames = new ArrayList();
        for (int i = 0; i < projectNames.length; ++i) {
            WlwProject project = (WlwProject)_projects.get(projectNames[i]);
            // Names are returned as stored: the _error suffix is already part of the value that
            // WlwWebAppBuildListener writes, so a queue Q appears here as Q_error.
            allQNames.addAll(project.getErrorQueueNames());
        }
        return allQNames;
    }

    /**
     * Uses the same selection rule as getAsyncQueueNames and returns the conversation state table
     * names recorded under the components of each project.
     */
    public Collection getTableNames(String projectName)
    {
        String[] projectNames;
        if (projectName != null) {
            projectNames = new String[1];
            projectNames[0] = projectName;
        }
        else {
            projectNames = getProjectNames();
        }

        ArrayList allTNames = new ArrayList();
        for (int i = 0; i < projectNames.length; ++i) {
            WlwProject project = (WlwProject)_projects.get(projectNames[i]);
            allTNames.addAll(project.getConvTableNames());
        }
        return allTNames;
    }

    private void parseManifest(InputStream manifestIS)
        throws XmlException, IOException
    {
        WlwManifestDocument md = WlwManifestDocument.Factory.parse(manifestIS);
        WlwManifestDocument.WlwManifest mf = md.getWlwManifest();

        // The .// form matches project elements at any depth below the manifest root, not only
        // direct children.
        String projSelPath = ".//wm:project";
        XmlObject[] projects = mf.selectPath(XPATH_NS + projSelPath);
        for(int i = 0; projects != null && i < projects.length; i++) {
            WlwProject wp = new WlwProject((Project)projects[i]);
            // If two project elements share a name, the later one replaces the earlier one in the
            // map.
            _projects.put(wp.getProjectName(), wp);
        }
    }

    /**
     * Holder created only by parseManifest; its lists are filled once in the constructor, and this
     * class never changes them afterwards.
     */
    private class WlwProject {
        private String     _projectName;
        private Collection _asyncQueueNames;
        private Collection _errorQueueNames;
        private Collection _convTableNames;

        public WlwProject(Project project)
            throws XmlException
        {
            _projectName = project.getName();

            // Each matched element is read through SimpleValue.stringValue, so the element's text
            // content becomes the queue name.
            String asyncReqSelPath = ".//wm:async-request-queue";
            XmlObject[] asyncQueues =
                project.selectPath(XPATH_NS + asyncReqSelPath);
            _asyncQueueNames = new ArrayList(asyncQueues.length);
            for (int i = 0; asyncQueues != null && i < asyncQueues.length;
                 ++i) {
                _asyncQueueNames.add(((SimpleValue)asyncQueues[i]).
                                     stringValue());
            }

            String asyncErrSelPath = ".//wm:async-request-error-queue";
            XmlObject[] errorQueues =
                project.selectPath(XPATH_NS + asyncErrSelPath);
            _errorQueueNames = new ArrayList(errorQueues.length);
            for (int i = 0; errorQueues != null && i < errorQueues.length;
                 ++i) {
                _errorQueueNames.add(((SimpleValue)errorQueues[i]).
                                     stringValue());
            }

            String convTableSelPath = ".//wm:conversation-state-table";
            // Conversation state tables sit under the project's top-level components, which the
            // descendant path reaches; each match is cast to the generated binding type to read
            // its table name.
            XmlObject[] convTables =
                project.selectPath(XPATH_NS + convTableSelPath);

            _convTableNames = new ArrayList(convTables.length);
            for (int i = 0; convTables != null && i < convTables.length; ++i) {
                _convTableNames.add
                    (((Project.TopLevelComponent.ConversationStateTable)
                      convTables[i]).getTableName());
            }
        }

        public String getProjectName()
        {
            return _projectName;
        }

        public Collection getAsyncQueueNames()
        {
            return _asyncQueueNames;
        }

        public Collection getErrorQueueNames()
        {
            return _errorQueueNames;
        }

        public Collection getConvTableNames()
        {
            return _convTableNames;
        }
    }

    private HashMap _projects = new HashMap();
}

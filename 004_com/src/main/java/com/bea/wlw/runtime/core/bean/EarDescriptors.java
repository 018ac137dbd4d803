/*
 * Keeps an EAR's application.xml and weblogic-application.xml open under an exclusive lock on a
 * lock file in META-INF, and loads both through WebLogic's DDUtils as descriptor MBeans that every
 * other method reads and edits. The synchronized methods work on those in-memory MBeans: module
 * lists, the nested classloader structure, security roles, role-to-principal mappings and the
 * default web app encoding parameter. Edits touch no file until save() serializes both MBeans as
 * UTF-8 XML over the files opened at construction, and close() then releases the lock and the
 * files. In weblogic-application.xml a top-level classloader structure holds one child per web
 * module, and each such child holds grandchildren for the EJB modules generated for that web app.
 */
package com.bea.wlw.runtime.core.bean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;

import weblogic.j2ee.dd.EJBModuleDescriptor;
import weblogic.j2ee.dd.JavaModuleDescriptor;
import weblogic.j2ee.dd.RoleDescriptor;
import weblogic.j2ee.dd.WebModuleDescriptor;
import weblogic.j2ee.dd.xml.DDUtils;
import weblogic.j2ee.descriptors.ApplicationDescriptorMBeanImpl;
import weblogic.management.DeploymentException;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.application.EJBModuleMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.application.JavaModuleMBean;
import weblogic.management.descriptors.application.ModuleMBean;
import weblogic.management.descriptors.application.SecurityRoleMBean;
import weblogic.management.descriptors.application.WebModuleMBean;
import weblogic.management.descriptors.application.weblogic.ApplicationParamMBean;
import weblogic.management.descriptors.application.weblogic.ApplicationParamMBeanImpl;
import weblogic.management.descriptors.application.weblogic.ClassloaderStructureMBean;
import weblogic.management.descriptors.application.weblogic.ClassloaderStructureMBeanImpl;
import weblogic.management.descriptors.application.weblogic.EjbMBean;
import weblogic.management.descriptors.application.weblogic.EjbMBeanImpl;
import weblogic.management.descriptors.application.weblogic.ModuleRefMBean;
import weblogic.management.descriptors.application.weblogic.ModuleRefMBeanImpl;
import weblogic.management.descriptors.application.weblogic.SecurityMBean;
import weblogic.management.descriptors.application.weblogic.SecurityMBeanImpl;
import weblogic.management.descriptors.application.weblogic.SecurityRoleAssignmentMBean;
import weblogic.management.descriptors.application.weblogic.SecurityRoleAssignmentMBeanImpl;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.utils.jars.VirtualJarFactory;
import weblogic.utils.jars.VirtualJarFile;

/**
 * Holds the application.xml and weblogic-application.xml descriptors of an
 * EAR while a file lock on the EAR is held.
 *
 */
public class EarDescriptors
{
    /**
     * Opened read-write in the constructor and kept open so save() can rewrite the file in place;
     * close() sets it back to null.
     */
    private RandomAccessFile _appXmlFile;
    private RandomAccessFile _wlAppXmlFile;
    /**
     * Resolved against the EAR root, so the lock lives in the same META-INF directory as the two
     * descriptors.
     */
    private static final String LOCK_FILENAME = "META-INF" + File.separator + ".wlwLock";
    /**
     * Name of the weblogic-application.xml parameter read and written by getDefaultWebAppEncoding
     * and setDefaultWebAppEncoding.
     */
    private static final String WEB_APP_ENCODING = "webapp.encoding.default";
    /**
     * Channel of the lock file, and the exclusive lock taken on it; both stay held until close().
     */
    private FileChannel _channel;
    private FileLock _lock;
    /**
     * Parsed descriptors; after a successful constructor both are non-null, and every query and
     * edit method works on them.
     */
    private J2EEApplicationDescriptorMBean _appXml;
    private WeblogicApplicationMBean _wlAppXml;


   
	/**
     * Constructor
     *
     * @param earRoot An open application file root.
     * @throws java.io.FileNotFoundException Thrown when one of the descriptors is missing.
     * @throws java.io.IOException Thrown when an IO error occurs, such as from failure to acquire
     * a file lock.
     */
    public EarDescriptors(File earRoot)
        throws IOException, InterruptedException, DeploymentException {
        // Both descriptors must already exist; the constructor only edits existing files and never
        // creates them.
        File appXmlFile = new File(earRoot, "META-INF" + File.separator + "application.xml");
        File wlAppXmlFile = new File(earRoot, "META-INF" + File.separator + "weblogic-application.xml");

        if (!appXmlFile.exists() || !wlAppXmlFile.exists()) {
            throw new FileNotFoundException(earRoot + " missing application.xml and/or weblogic-application.xml"
                + " descriptors");    			
        }

        // The lock file is created on first use with a single byte, so the locked region from 0 to
        // the channel size covers at least one byte.
        File lockFile = new File(earRoot, LOCK_FILENAME);
        if (!lockFile.exists()) {
            FileOutputStream fos = new FileOutputStream(lockFile);
            fos.write(0);
            fos.close();
        }
        RandomAccessFile lf = new RandomAccessFile(lockFile, "rw");

        // Starts at 32 and is doubled before each attempt, so the waits run 64, 128 and on up to
        // 65536 ms; at 131072 the limit of 120000 is passed, which gives 11 tryLock attempts and
        // about 131 seconds of sleeping before the IOException.
        int sleepTime = 32; // milliseconds
        try {
            while (_lock == null) {
                sleepTime *= 2;
                if (sleepTime > 120000) {
                    throw new IOException("EAR descriptor file lock acquisition failed");
                }

                _channel = lf.getChannel();
                // tryLock returns at once with null when another process holds the lock, which
                // lets the loop back off instead of blocking.
                _lock = _channel.tryLock(0, _channel.size(), false);
                if (_lock == null) {
                    Thread.sleep(sleepTime);
                }
            }

            // The descriptor files are opened only after the lock is held, so two holders never
            // keep them open for writing at once.
            _appXmlFile = new RandomAccessFile(appXmlFile, "rw");
            _wlAppXmlFile = new RandomAccessFile(wlAppXmlFile, "rw");

            VirtualJarFile vjFile = VirtualJarFactory.createVirtualJar(earRoot);
            // Loads both descriptors from the exploded EAR directory into a single top-level
            // MBean, from which the two parts are taken.
            ApplicationDescriptorMBean top = (ApplicationDescriptorMBean)DDUtils.loadDeploymentDescriptor(
                new ApplicationDescriptorMBeanImpl(), vjFile, null, null);
            _appXml = top.getJ2EEApplicationDescriptor();
            _wlAppXml = top.getWeblogicApplicationDescriptor();

            if (_appXml == null) {
                throw new weblogic.management.DeploymentException("Unable to get application.xml content");
            }
            if (_wlAppXml == null) {
                throw new weblogic.management.DeploymentException("Unable to get weblogic-application.xml content");
            }
        } catch (IOException ioe) {
            // On a load or lock failure, whatever was acquired so far (lock, channel, files) is
            // released before the original exception is rethrown; errors from close itself are
            // dropped so they cannot hide that exception.
            try { close(); } catch (Exception e) {}
            throw ioe;
        } catch (weblogic.management.DeploymentException de) {
            try { close(); } catch (Exception e) {}
            throw de;
        }
    }

	/**
     * Tests for the existence of the given URI.
     *
     * @param uri URI as defined in application.xml
     * @return true if the descriptor files contain the given URI.
     */
    public synchronized boolean hasEjbModule(String uri) {
        // Looks only at EJB modules and matches the URI exactly; a web or Java module with the
        // same URI gives false.
        ModuleMBean[] ejbs = _appXml.getEJBModules();
        for (int i=0; i<ejbs.length; i++) {
            if (ejbs[i].getModuleURI().equals(uri)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Tests for the existence of the given URI.
     *
     * @param uri URI as defined in application.xml
     * @return true if the descriptor files contain the given URI.
     */
    public synchronized boolean hasWebModule(String uri) {
        // Same exact URI match as hasEjbModule, limited to web modules.
        ModuleMBean[] webApps = _appXml.getWebModules();
        for (int i=0; i<webApps.length; i++) {
            if (webApps[i].getModuleURI().equals(uri)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Tests for the existence of the given URI.
     *
     * @param uri URI as defined in application.xml
     * @return true if the descriptor files contain the given URI.
     */
    public synchronized boolean hasJavaModule(String uri) {
        // Same exact URI match as hasEjbModule, limited to Java modules.
        ModuleMBean[] javaModules = _appXml.getJavaModules();
        for (int i=0; i<javaModules.length; i++) {
            if (javaModules[i].getModuleURI().equals(uri)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds the EJB module URI to the application.xml descriptor and nests it
     * under the parent web module in the weblogic-application.xml descriptor.
     *
     * @param uri URI to be added
     * @param parentWebModUri Web Module URI of parent
     * @param prepend <code>true</code> to prepend before all modules
     * @return false if no classloader structure of the parent web module was found
     */
     public synchronized boolean addGeneratedEjbModule(String uri, String parentWebModUri, boolean prepend) {
        // Checked only when assertions are enabled; with them off, a duplicate URI is inserted a
        // second time.
        assert uri != null : "No URI specified";
        assert parentWebModUri != null : "No parent URI specified";
        assert !hasEjbModule(uri) : "EJB Module already exists";

        // application.xml
        EJBModuleMBean ejb = new EJBModuleDescriptor();
        ejb.setModuleURI(uri);
        ModuleMBean[] oldModules = _appXml.getModules();
        // Builds a copy one slot longer, because the module list is replaced as a whole through
        // setModules.
        ModuleMBean[] newModules = new ModuleMBean[oldModules.length+1];
        if (prepend) {
            System.arraycopy(oldModules, 0, newModules, 1, oldModules.length);
            newModules[0] = ejb;
        } else {
            // Add prior to first web module
            int i;
            // Finds the first web module, so the new EJB goes ahead of every web module; for
            // [ejbA, javaB, webC, webD], i stops at 2 and the result is [ejbA, javaB, new, webC,
            // webD]. With no web module, i equals the length and the EJB is appended.
            for (i=0; i<oldModules.length && !(oldModules[i] instanceof WebModuleMBean); i++) {
            }
            System.arraycopy(oldModules, 0, newModules, 0, i);
            System.arraycopy(oldModules, i, newModules, i+1, oldModules.length-i);
            newModules[i] = ejb;
        }
        // application.xml is already changed at this point, so a false return further down still
        // leaves the new EJB module listed there.
        _appXml.setModules(newModules);

        // weblogic-application.xml
        ensureValidWlAppXml();
        ClassloaderStructureMBean parentCLS = _wlAppXml.getClassloaderStructure();
        assert parentCLS != null;
        boolean foundCLS = false;
        ClassloaderStructureMBean[] CLSs = parentCLS.getClassloaderStructures();
        // Scans only the direct children of the top-level structure; when the loops end with
        // foundCLS true, parentCLS is the child whose module refs include the parent web module.
        for (int i=0; i<CLSs.length; i++) {
            parentCLS = CLSs[i];
            ModuleRefMBean[] mods = parentCLS.getModuleRefs();
            for (int j=0; j<mods.length; j++) {
                if (parentWebModUri.equals(mods[j].getModuleUri())) {
                    foundCLS = true;
                    break;
                }
            }
            if (foundCLS) {
                break;
            }
        }

        if (!foundCLS) {
            return false;
        }

        ModuleRefMBean modRef = new ModuleRefMBeanImpl();
        modRef.setModuleUri(uri);

        // The EJB gets its own structure nested under the web module's structure, making it a
        // grandchild of the top level, where removeEjbModule and getDependentEjbModules look for
        // it.
        ClassloaderStructureMBean newCLS = new ClassloaderStructureMBeanImpl();
        newCLS.addModuleRef(modRef);
        parentCLS.addClassloaderStructure(newCLS);

        return true;
    }

    /**
     * Adds an EJB module URI to the application.xml descriptor. This should not
     * be used for automatically generated EJB's that need to be nested under the
     * Web Application.
     *
     * @param uri URI to be added to application.xml
     */
     public synchronized boolean addEjbModule(String uri) {
        // Unlike addGeneratedEjbModule, weblogic-application.xml is not touched, so this module
        // gets no nested classloader structure.
        assert uri != null : "No URI specified";
        assert !hasEjbModule(uri) : "EJB Module already exists";

        EJBModuleMBean ejb = new EJBModuleDescriptor();
        ejb.setModuleURI(uri);
        ModuleMBean[] oldModules = _appXml.getModules();
        ModuleMBean[] newModules = new ModuleMBean[oldModules.length+1];

        // Add prior to first web module
        int i;
        // Same placement rule as addGeneratedEjbModule without the prepend option: before the
        // first web module, or at the end if there is none; the result is always true.
        for (i=0; i<oldModules.length && !(oldModules[i] instanceof WebModuleMBean); i++) {
        }
        System.arraycopy(oldModules, 0, newModules, 0, i);
        System.arraycopy(oldModules, i, newModules, i+1, oldModules.length-i);
        newModules[i] = ejb;
        _appXml.setModules(newModules);

        return true;
    }

    /**
     * Adds a Java Module to the application.xml descriptor.
     *
     * @param uri URI to be added to application.xml
     */
     public synchronized boolean addJavaModule(String uri) {
        assert uri != null : "No URI specified";
        assert !hasJavaModule(uri) : "Java Module already exists";

        // Added through addJavaModule, so the descriptor decides where it goes instead of the
        // ordering rule used for EJBs.
        JavaModuleMBean module = new JavaModuleDescriptor();
        module.setModuleURI(uri);
        _appXml.addJavaModule(module);

        return true;
    }

    /**
     * Adds the Web Module URI to the application.xml descriptor and to
     * the weblogic-application.xml descriptor if wlwWebApp is true.
     *
     * @param uri URI to be added to application.xml
     * @param contextPath context root of the web module, or null
     * @param wlwWebApp true if the descriptor should be added to weblogic-application.xml
     */
    public synchronized boolean addWebModule(String uri, String contextPath, boolean wlwWebApp) {
        assert uri != null : "No URI specified";
        assert !hasWebModule(uri) : "Web Module already exists";

        // application.xml
        WebModuleMBean webApp = new WebModuleDescriptor();
        webApp.setModuleURI(uri);
        // Without a context path, the context root is left unset in the descriptor.
        if (contextPath != null) {
            webApp.setContextRoot(contextPath);
        }
        _appXml.addWebModule(webApp);

        // weblogic-application.xml
        if (wlwWebApp) {
            // Needs an existing top-level classloader structure; ensureValidWlAppXml creates one
            // when it is missing.
            ClassloaderStructureMBean parentCLS = _wlAppXml.getClassloaderStructure();
            assert parentCLS != null;

            ModuleRefMBean modRef = new ModuleRefMBeanImpl();
            modRef.setModuleUri(uri);

            // One new child of the top level per web module; generated EJBs are later nested
            // beneath it by addGeneratedEjbModule.
            ClassloaderStructureMBean newCLS = new ClassloaderStructureMBeanImpl();
            newCLS.addModuleRef(modRef);
            parentCLS.addClassloaderStructure(newCLS);
        }
        return true;
    }

    /**
     * Removes the first web module whose URI matches, then the first child of the top-level
     * classloader structure that references it, together with any EJB structures nested under that
     * child. Returns true once the web module is found, even if no structure matched, and false
     * with nothing changed otherwise.
     */
    public synchronized boolean removeWebModule(String uri) {
        assert uri != null : "No uri specified";

        // application.xml
        ModuleMBean[] webModules = _appXml.getWebModules();
        for (int i=0; i<webModules.length; i++) {
            if (webModules[i].getModuleURI().equals(uri)) {
                // The array was fetched before removal, so the loop stays valid; the method
                // returns inside this branch and never revisits it.
                _appXml.removeWebModule((WebModuleMBean)webModules[i]);

                // weblogic-application.xml
                ClassloaderStructureMBean parentCLS = _wlAppXml.getClassloaderStructure();
                if (parentCLS != null) {
                    ClassloaderStructureMBean[] structures = parentCLS.getClassloaderStructures();
                    for (int j=0; j<structures.length; j++) {
                        ClassloaderStructureMBean currentCLS = (ClassloaderStructureMBean)structures[j];
                        ModuleRefMBean[] modRefs = currentCLS.getModuleRefs();
                        boolean match = false;
                        for (int k=0; k<modRefs.length; k++) {
                            if (uri.equals(modRefs[k].getModuleUri())) {
                                match = true;
                            }
                        }
                        if (match) {
                            parentCLS.removeClassloaderStructure(currentCLS);
                            return true;
                        }
                    }
                    return true;
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Ensures the weblogic-application.xml file contains the structure created by this
     * class. Returns whether the file was modified.
     *
     * @return true if the file was modified
     */
    public synchronized boolean ensureValidWlAppXml() {
        // Brings weblogic-application.xml to the form the other methods expect: a top-level
        // classloader structure, an ejb element, and start-mdbs-with-application set to false.
        // Calling it again on a valid descriptor changes nothing and returns false.
        boolean modified = false;

        ClassloaderStructureMBean parentCLS = _wlAppXml.getClassloaderStructure();
        if (parentCLS == null) {
            parentCLS = new ClassloaderStructureMBeanImpl();
            _wlAppXml.setClassloaderStructure(parentCLS);
            modified = true;
        }

        EjbMBean ejbMBean = _wlAppXml.getEjb();
        if (ejbMBean == null) {
            ejbMBean = new EjbMBeanImpl();
            _wlAppXml.setEjb(ejbMBean);
            modified = true;
        }
        // Forces MDBs not to start with the application whenever the setting is true, and counts
        // that as a modification.
        if (ejbMBean.getStartMdbsWithApplication()) {
            ejbMBean.setStartMdbsWithApplication(false);
            modified = true;
        }

        return modified;
    }

    /**
     * Removes the first EJB module with this URI from application.xml, then every grandchild
     * classloader structure (one per generated EJB under a web module) that references the URI.
     * Structures that sit directly under the top level are not searched. Returns true once the
     * module was found in application.xml, otherwise false with nothing changed.
     */
    public synchronized boolean removeEjbModule(String uri) {
        assert uri != null : "No uri specified";

        // application.xml
        ModuleMBean[] ejbModules = _appXml.getEJBModules();
        for (int i=0; i<ejbModules.length; i++) {
            if (ejbModules[i].getModuleURI().equals(uri)) {
                _appXml.removeEJBModule((EJBModuleMBean)ejbModules[i]);

                // weblogic-application.xml
                ClassloaderStructureMBean parentCLS = _wlAppXml.getClassloaderStructure();
                if (parentCLS == null) {
                    return true;
                }
                ClassloaderStructureMBean[] secondLevelStructures = parentCLS.getClassloaderStructures();
                for (int j=0; j<secondLevelStructures.length; j++) {
                    ClassloaderStructureMBean currentCLS = secondLevelStructures[j];
                    ClassloaderStructureMBean[] thirdLevelStructures = currentCLS.getClassloaderStructures();
                    // Iterates over an array fetched before any removal, so taking out one
                    // structure does not shift the remaining entries.
                    for (int k=0; k<thirdLevelStructures.length; k++) {
                        ModuleRefMBean[] modRefs = thirdLevelStructures[k].getModuleRefs();
                        boolean match = false;
                        for (int m=0; m<modRefs.length; m++) {
                            if (uri.equals(modRefs[m].getModuleUri())) {
                                currentCLS.removeClassloaderStructure(thirdLevelStructures[k]);
                            }
                        }
                    }
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a list of all of the modules listed in the application.xml file
     */
    public synchronized String[] getModules() {
        ModuleMBean[] modules = _appXml.getModules();
        String[] result = new String[modules.length];
        for (int i=0; i<result.length; i++) {
            result[i] = modules[i].getModuleURI();
        }
        return result;
    }

    public synchronized String[] getWebModules() {
        ModuleMBean[] webModules = _appXml.getWebModules();
        String[] result = new String[webModules.length];
        for (int i=0; i<result.length; i++) {
            result[i] = webModules[i].getModuleURI();
        }
        return result;
    }

    /**
     * Collects module URIs from every grandchild structure under each top-level child that
     * references the web module; the result is empty when nothing matches or no classloader
     * structure exists. Order follows the descriptor.
     */
    public synchronized String[] getDependentEjbModules(String webModuleUri) {
        assert webModuleUri != null : "No uri specified";

        // weblogic-application.xml
        ArrayList uris = new ArrayList();

        ClassloaderStructureMBean parentCLS = _wlAppXml.getClassloaderStructure();
        if (parentCLS != null) {
            ClassloaderStructureMBean[] structures = parentCLS.getClassloaderStructures();
            for (int i=0; i<structures.length; i++) {
                ClassloaderStructureMBean currentCLS = (ClassloaderStructureMBean)structures[i];
                ModuleRefMBean[] modRefs = currentCLS.getModuleRefs();

                for (int j=0; j<modRefs.length; j++) {
                    if (webModuleUri.equals(modRefs[j].getModuleUri())) {
                        ClassloaderStructureMBean[] ejbStructures = currentCLS.getClassloaderStructures();
                        for (int k=0; k<ejbStructures.length; k++) {
                            ModuleRefMBean[] ejbModRefs = ejbStructures[k].getModuleRefs();
                            for (int m=0; m<ejbModRefs.length; m++) {
                                uris.add(ejbModRefs[m].getModuleUri());
                            }
                        }
                    }
                }
            }
        }

        return (String[])uris.toArray(new String[uris.size()]);
    }

    /**
     * Leaves out every EJB module whose URI contains ".workshop" anywhere, so "a.workshop.jar" is
     * skipped and "a.jar" is kept; the rest keep their descriptor order.
     */
    public synchronized String[] getStandardEjbModules() {
        // application.xml
        ModuleMBean[] ejbModules = _appXml.getEJBModules();
        ArrayList result = new ArrayList();
        for (int i=0; i<ejbModules.length; i++) {
            String uri = ejbModules[i].getModuleURI();
            if (uri.indexOf(".workshop") == -1) {
                result.add(uri);
            }
        }
        return (String[])result.toArray(new String[result.size()]);
    }

    /**
     * Returns null both when no web module has this URI and when the matching module has no
     * context root.
     */
    public synchronized String getContextPath(String uri) {
        // application.xml
        ModuleMBean[] webApps = _appXml.getWebModules();
        for (int i=0; i<webApps.length; i++) {
            if (webApps[i].getModuleURI().equals(uri)) {
                return ((WebModuleMBean)webApps[i]).getContextRoot();
            }
        }

        return null;
    }

    /**
     * Returns an array of all security roles defined in application.xml.
     */
    public synchronized String[] getSecurityRoleNames() {
        // One name per role in descriptor order; duplicate role names appear as many times as they
        // are defined.
        SecurityRoleMBean[] roles = _appXml.getSecurityRoles();
        String[] result = new String[roles.length];
        for (int i=0; i<result.length; i++) {
            result[i] = roles[i].getName();
        }
        return result;
    }

    /**
     * Returns the description of the first role with this name, or null if there is none.
     */
    public synchronized String getSecurityRoleDescription(String roleName) {
        SecurityRoleMBean[] roles = _appXml.getSecurityRoles();
        for (int i=0; i<roles.length; i++) {
            if (roles[i].getName().equals(roleName)) {
                return roles[i].getDescription();
            }
        }

        return null;
    }

    /**
     * Updates every role with this name and writes the whole array back through setSecurityRoles;
     * an unknown name changes nothing.
     */
    public synchronized void setSecurityRoleDescription(String roleName, String description) {
        SecurityRoleMBean[] roles = _appXml.getSecurityRoles();
        for (int i=0; i<roles.length; i++) {
            if (roles[i].getName().equals(roleName)) {
                roles[i].setDescription(description);
                _appXml.setSecurityRoles(roles);
            }
        }
    }

    public synchronized void addSecurityRole(String roleName, String description) {
        // No check for an existing role of the same name, so calling it twice defines the role
        // twice.
        SecurityRoleMBean role = new RoleDescriptor(description, roleName);
        _appXml.addSecurityRole(role);
    }

    public synchronized void removeSecurityRole(String roleName) {
        // Removes every role with this name; the loop walks the array fetched before removal.
        SecurityRoleMBean[] roles = _appXml.getSecurityRoles();
        for (int i=0; i<roles.length; i++) {
            if (roles[i].getName().equals(roleName)) {
                _appXml.removeSecurityRole(roles[i]);
            }
        }
    }

    /**
     * The security element is created on demand. Each call adds a separate assignment with one
     * principal, even if the role already has assignments.
     */
    public synchronized void addRoleMapping(String role, String principal) {
        SecurityMBean security = _wlAppXml.getSecurity();
        if (security == null) {
            security = new SecurityMBeanImpl();
            _wlAppXml.setSecurity(security);
        }
        SecurityRoleAssignmentMBean roleAssignment = new SecurityRoleAssignmentMBeanImpl();
        roleAssignment.setRoleName(role);
        roleAssignment.addPrincipalName(principal);
        security.addRoleAssignment(roleAssignment);
    }

    /**
     * Looks at every assignment for this role: if the principal is its only principal, the whole
     * assignment goes; if there are others, only this principal is removed. For example, with
     * roles {admin: [a, b]} and {admin: [a]}, removing "a" leaves {admin: [b]}.
     */
    public synchronized void removeRoleMapping(String role, String principal) {
        SecurityMBean security = _wlAppXml.getSecurity();
        if (security == null) {
            return;
        }

        SecurityRoleAssignmentMBean[] roleAssignments = security.getRoleAssignments();
        for (int i=0; i<roleAssignments.length; i++) {
            if (roleAssignments[i].getRoleName().equals(role)) {
                String[] principals = roleAssignments[i].getPrincipalNames();
                for (int j=0; j<principals.length; j++) {
                    if (principals[j].equals(principal)) {
                        if (principals.length == 1) {
                            security.removeRoleAssignment(roleAssignments[i]);
                        } else {
                            roleAssignments[i].removePrincipalName(principal);
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops every assignment for the role, whatever principals it holds.
     */
    public synchronized void removeRoleMappings(String role) {
        SecurityMBean security = _wlAppXml.getSecurity();
        if (security == null) {
            return;
        }

        SecurityRoleAssignmentMBean[] roleAssignments = security.getRoleAssignments();
        for (int i=0; i<roleAssignments.length; i++) {
            if (roleAssignments[i].getRoleName().equals(role)) {
                security.removeRoleAssignment(roleAssignments[i]);
            }
        }
    }

    /**
     * True if any assignment for the role lists the principal; mappings spread over several
     * assignments for the same role are all checked.
     */
    public synchronized boolean hasRoleMapping(String role, String principal) {
        SecurityMBean security = _wlAppXml.getSecurity();
        if (security == null) {
            return false;
        }

        SecurityRoleAssignmentMBean[] roleAssignments = security.getRoleAssignments();
        for (int i=0; i<roleAssignments.length; i++) {
            if (roleAssignments[i].getRoleName().equals(role)) {
                String[] principals = roleAssignments[i].getPrincipalNames();
                for (int j=0; j<principals.length; j++) {
                    if (principals[j].equals(principal)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * True if at least one assignment exists for the role, even one that has no principals left.
     */
    public synchronized boolean hasRoleMappings(String role) {
        SecurityMBean security = _wlAppXml.getSecurity();
        if (security == null) {
            return false;
        }

        SecurityRoleAssignmentMBean[] roleAssignments = security.getRoleAssignments();
        for (int i=0; i<roleAssignments.length; i++) {
            if (roleAssignments[i].getRoleName().equals(role)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks the roles defined in application.xml, not the role assignments in
     * weblogic-application.xml.
     */
    public synchronized boolean hasSecurityRole(String roleName) {
        SecurityRoleMBean[] roles = _appXml.getSecurityRoles();
        for (int i=0; i<roles.length; i++) {
            if (roles[i].getName().equals(roleName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes only the first Java module with this URI; there is no classloader structure to clean
     * up for Java modules.
     */
    public synchronized boolean removeJavaModule(String uri) {
        assert uri != null : "No uri specified";

        // application.xml
        ModuleMBean[] javaModules = _appXml.getJavaModules();
        for (int i=0; i<javaModules.length; i++) {
            if (javaModules[i].getModuleURI().equals(uri)) {
                _appXml.removeJavaModule((JavaModuleMBean)javaModules[i]);
                return true;
            }
        }

        return false;
    }

    /**
     * Matches across all module kinds, which makes it the broader form of hasEjbModule,
     * hasWebModule and hasJavaModule.
     */
    public synchronized boolean hasModule(String uri) {
        ModuleMBean[] modules = _appXml.getModules();
        for (int i=0; i<modules.length; i++) {
            if (modules[i].getModuleURI().equals(uri)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the number of modules listed in the application.xml file
     * @return int number of modules
     */
    public synchronized int getModuleCount() {

        ModuleMBean[] modules = _appXml.getModules();
        return modules.length;
    }


    /**
     * Looks for the defaultWebApp encoding param from the weblogic-application.xml
     * file, returns it's value if found, otherwise null
     */
    public synchronized String getDefaultWebAppEncoding() {

        String encoding;
        ApplicationParamMBean[] params = _wlAppXml.getParameters();
        // A descriptor with no parameters can give null here rather than an empty array.
        if (params == null) {
            return null;
        }
        for (int i = 0; i < params.length; i++) {
            if (params[i].getParamName().equals(WEB_APP_ENCODING)) {
                encoding =  params[i].getParamValue();
                return encoding;
            }
        }
        return null;
    }

    /**
     * Looks for the defaultWebApp encoding param from the weblogic-application.xml
     * file, if found, changes the value to what is passed in, or removes the param
     * when null is passed in; otherwise creates a param with the value passed in.
     */
    public synchronized void setDefaultWebAppEncoding(String encoding) {
        String oldEncoding = getDefaultWebAppEncoding();

        // Returns early when nothing would change: both values null (caught by the == test) or
        // equal strings.
        if (oldEncoding == encoding || (oldEncoding != null && oldEncoding.equals(encoding))) {
            return;
        }



        ApplicationParamMBean[] params = _wlAppXml.getParameters();
        ApplicationParamMBean param = null;
        for (int i = 0; params != null && i < params.length; i++) {
            if (params[i].getParamName().equals(WEB_APP_ENCODING)) {
                 param = params[i];
                 break;
            }
        }

        // No existing parameter and a null encoding means there is nothing to remove; otherwise a
        // new parameter is added and given its value below.
        if (param == null) {
            if (encoding == null) {
                return;
            }
            param = new ApplicationParamMBeanImpl();
            param.setParamName(WEB_APP_ENCODING);
            _wlAppXml.addParameter(param);
        }

        // Either an existing or a new parameter gets the value, or, for null, the existing
        // parameter is taken out of the descriptor.
        if (encoding != null) {
            param.setParamValue(encoding);
        } else {
            _wlAppXml.removeParameter(param);
        }
    }

    /**
     * Returns the live MBean, so changes made through it are written out by save() like any other
     * edit.
     */
    public J2EEApplicationDescriptorMBean getAppXmlMBean() {
        return _appXml;
    }

    public WeblogicApplicationMBean getWlAppXmlMBean() {
        return _wlAppXml;
    }

    /**
     * Serializes the current in-memory application.xml MBean; save() writes this text to disk.
     */
    public String getAppXml() {
        return _appXml.toXML(2);
    }

    public String getWlAppXml() {
        return _wlAppXml.toXML(2);
    }


    /**
     * Saves the descriptors to disk in the Application root directory
     *
     * @throws IOException when writing to the file throw's exception
     */
    public void save() throws IOException {
        // Truncating to zero and seeking to the start make the new XML replace the old content
        // entirely, so a shorter document leaves no old bytes behind. Unlike the editing methods,
        // save is not synchronized.
        _appXmlFile.setLength(0);
        _appXmlFile.seek(0);
        String appXml = getAppXml();
        byte[] appXmlBytes = null;
        if (appXml != null) {
            try {
                appXmlBytes = appXml.getBytes("UTF-8");
            } catch (UnsupportedEncodingException uue) {}
        }
        // Encoded as UTF-8 and written through the file handle opened in the constructor, so save
        // only works between construction and close().
        _appXmlFile.write(appXmlBytes);

        // Same truncate-and-rewrite steps for weblogic-application.xml, done after application.xml
        // has been written.
        _wlAppXmlFile.setLength(0);
        _wlAppXmlFile.seek(0);
        String wlAppXml = getWlAppXml();
        byte[] wlAppXmlBytes = null;
        if (wlAppXml != null) {
            try {
                wlAppXmlBytes = wlAppXml.getBytes("UTF-8");
            } catch (UnsupportedEncodingException uue) {}
        }
        _wlAppXmlFile.write(wlAppXmlBytes);
    }

    public void close() throws IOException {
        // Releases the lock before closing its channel. Each field is set to null after use, so a
        // second call, or the call made by the constructor after a partial failure, skips whatever
        // is already closed or was never opened.
        if (_lock != null) {
            _lock.release();
            _lock = null;
        }
        if (_channel != null) {
            _channel.close();
            _channel = null;
        }
        if (_appXmlFile != null) {
            _appXmlFile.close();
            _appXmlFile = null;
        }
        if (_wlAppXmlFile != null) {
            _wlAppXmlFile.close();
            _wlAppXmlFile = null;
        }
    }
}

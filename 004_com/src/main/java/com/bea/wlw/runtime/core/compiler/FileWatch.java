package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IFileChange;
import com.bea.wlw.runtime.core.util.Extension;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * FileWatch is a utility class used to detect changes in a web app or Gen2 project.
 */
public class FileWatch
{
    
    // DATA MEMBERS --------------------------------------------------

    /**
     * Static logger to be used for this class. 
     */
    private static final Logger _log = 
       new InternalLogger("com.bea.wlw.runtime.core.compiler.FileWatch");
    
    
    // METHODS -------------------------------------------------------

    /**
     * Adds all jar files found in the lib directory to the map.
     * @param root the current working directory
     * @param metadirName name used that orginizes compiled classes & jars
     * @param files map that keeps the list of jar files
     */
    public static void findLibBinaryFiles(File root, String metadirName, Map files)
    {
        File wiLib = new File(root, metadirName + File.separator + "lib");
        if (wiLib.exists()) {
            // listFiles returns null if the directory cannot be read, which would throw here.
            File children[] = wiLib.listFiles();
            for (int i = 0; i < children.length; i++) {
                File f = children[i];
                if (Extension.isJar(f.getName())) {
                    // Values are last-modified times so later scans can be compared with
                    // findChanges.
                    files.put(f.toURI(), new Long(f.lastModified()));
                }
            }
        }
    }
    
    
    /**
     * Adds all class files found below the classes directory to the map.
     * @param root the current working directory
     * @param metadirName name used that orginizes compiled classes & jars
     * @param files map that keeps the list of class files
     */
    public static void findClassesBinaryFiles(File root, String metadirName, Map files)
    {
        File wiClasses = new File(root, metadirName + File.separator + "classes");
        if (wiClasses.exists()) {
            // An explicit stack walks the tree depth first without recursion; non-class files are
            // skipped.
            LinkedList stack = new LinkedList();
            stack.add(wiClasses);
            
            while (stack.size() != 0) {
                File f = (File)stack.removeLast();
                if (f.isDirectory()) {
                    File children[] = f.listFiles();
                    for (int i = 0; i < children.length; i++) {
                        stack.add(children[i]);
                    }
                }
                else if (Extension.isClass(f.getName())) {
                    files.put(f.toURI(), new Long(f.lastModified()));
                }
            }
        }
    }
    
    
    /**
     * Find all of the changed files between two maps.
     * @param oldFiles the old list that has been changed
     * @param newFiles the current list with new changes
     * @return list of file changes
     */
    public static List findChanges(Map oldFiles, Map newFiles)
    {
        List changes = new ArrayList();
        for (Iterator iter=newFiles.keySet().iterator(); iter.hasNext();) {
            URI file = (URI)iter.next();
            Long newTime = (Long)newFiles.get(file);
            Long oldTime = (Long)oldFiles.get(file);
            
            // If the file did not exist before
            if (oldTime == null) {
                // Present only in the new scan: reported as created (1).
                changes.add(new FileChange(file, 1));
            }
            else {
                // Any differing time, earlier or later, counts as modified (3).
                if (oldTime.longValue() != newTime.longValue()) {
                    changes.add(new FileChange(file, 3));
                }
            }
        }
     
        // Present only in the old scan: reported as deleted (2).
        for (Iterator iter=oldFiles.keySet().iterator(); iter.hasNext();) {
            URI file = (URI)iter.next();
            Long newTime = (Long)newFiles.get(file);
            if (newTime == null) {
                changes.add(new FileChange(file, 2));
            }
        }
        
        return changes;
    }
    
    
    /**
     * Checks the list of changes and returns if the project should be redeployed. 
     * @param fileChanges the list of file changes to check
     * @return if the application should be redeployed
     */
    public static boolean hadChangesRequiringRedeploy(List fileChanges)
    {
        for (Iterator i = fileChanges.iterator(); i.hasNext();) {
            IFileChange c = (IFileChange) i.next();
            // Everything except adding a non-jar file requires redeploy; any jar change, even an
            // addition, does.
            if (c.getType() != 1 ||
                Extension.isJar(c.getPath().toString()))
            {
                return true;
            }
        }
        return false;
    } 
    
    
    /**
     * Dumps the changes as a message in the logger.
     * @param changeDesc a description to record to the logger
     * @param changes a list of changes to add to the logger
     */
    public static void debugDumpChangeList(String changeDesc, List changes)
    {
        // Returns early so no message strings are built when debug logging is off.
        if (!_log.isDebugEnabled()) {
            return;
        }

        if (_log.isDebugEnabled()) {
            String msg = com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                MessageFormat.format("{0} changes=", new Object[] {changeDesc}));
            _log.debug(msg);
        }
        for (Iterator it=changes.iterator(); it.hasNext();) {
            IFileChange c = (IFileChange)it.next();

            if (_log.isDebugEnabled()) {
                String msg = Wiki.wikiToPlainText(
                    MessageFormat.format("URI={0} Type={1}",
                            new Object[] {c.getPath().toString(), Integer.toString(c.getType())}));
                _log.debug(msg);
            }
        }
    }
    
    
    /**
     * Removes the jars in the binary list when they have not been copied to the
     * deployed application directory.
     * 
     * @param binaryFiles the binary files to be removed if needed
     * @param tempJarDir the deployed directory (where the renamed jars should be)
     */
    public static void removeNonDeployedJars(Map binaryFiles, File tempJarDir)
    {
        if (_log.isDebugEnabled()) {
            String msg = 
                Wiki.wikiToPlainText(MessageFormat.format("removing nondeployed jars, tempdir={0}",
                                new Object[] {tempJarDir}));
            _log.debug(msg);
        }
        
        // Find all the jars in the deployed directory
        List tempJarBaseNames = new ArrayList();
        HashMap tempJarTimes = new HashMap();
        
        if (tempJarDir.exists()) {
            File[] deployedJars = tempJarDir.listFiles();
            for (int i=0; i < deployedJars.length; ++i) {
                String tempJarName = deployedJars[i].getName();
                if (Extension.isJar(tempJarName)) {
                    if (_log.isDebugEnabled()) {
                        String msg = 
                            Wiki.wikiToPlainText(MessageFormat.format("found deployed jar={0}",
                                            new Object[] {tempJarName}));
                        _log.debug(msg);
                    }
       
                    // if we found a jar file, strip the extension
                    String n = stripExtension(tempJarName);
                    tempJarBaseNames.add(n);
                    // Times are keyed by base name, so two deployed jars sharing a base name keep
                    // only the last one's time.
                    tempJarTimes.put(n, new Long(deployedJars[i].lastModified()));
                }
            }
        }
        
        // Check the binary files and remove any jars that are not part
        // of the temp jar structure
        ArrayList urisToRemove = new ArrayList();
        for (Iterator mapIter = binaryFiles.keySet().iterator(); mapIter.hasNext();) {
            URI binaryFileURI = (URI)mapIter.next();
            File binaryFile = new File(binaryFileURI);
            String binaryFileName = binaryFile.getName();
      
            if (Extension.isJar(binaryFileName)) {
                String basename = stripExtension(binaryFileName);
      
                boolean foundTempJar = false;
                
                // try to find the temp jar in the temp jar list
                for (int i=0; i < tempJarBaseNames.size(); ++i) {
                    String tempJarName = (String)tempJarBaseNames.get(i);
                    // A binary matches only if it is not newer than its deployed copy; a newer
                    // source jar counts as not deployed.
                    if (tempJarName.equals(basename) &&
                        binaryFile.lastModified() <= ((Long)tempJarTimes.get(tempJarName)).longValue())
                    {
                        // Removing the match lets each deployed jar satisfy at most one binary.
                        tempJarBaseNames.remove(i);  // remove so we don't find it again
                        foundTempJar = true;
                        break;
                    }
                }

                // if we did not find the temp jar, remove it from
                // the binaryFile map, otherwise they haven't
                // had time to copy the temp jar to its destination
                if (!foundTempJar) {
                    if (_log.isDebugEnabled()) {
                        String msg = 
                        Wiki.wikiToPlainText(MessageFormat.format("removing {0} from binaries map",
                                        new Object[] {binaryFileName}));
                        _log.debug(msg);
                    }
                    // Copy the URI to be processed and removed later
                    // otherwise, we have a concurrent modification exception with
                    // the mapIter
                    urisToRemove.add(binaryFileURI);
                }
            }
        }
        
        // Now remove any collected URIs from binaryFiles
        for ( int i = 0 ; i < urisToRemove.size() ; i ++ ) {
            URI uri = (URI) urisToRemove.get(i);
            File binFile = new File(uri);
            binaryFiles.remove(urisToRemove.get(i));
        }
    }
    
    
    /**
     * Helper method that strips a file extension for the given name and returns
     * the file name without the extension. 
     * @param filename the file name to strip
     * @return the file name without its extension
     */
    protected static String stripExtension(String filename)
    {
        int lastDot = filename.lastIndexOf('.');
        // Callers pass only jar names, so a dot is expected; with assertions off, a name without a
        // dot would throw StringIndexOutOfBoundsException.
        assert lastDot != -1 : filename;
        return filename.substring(0, lastDot);
    }
}

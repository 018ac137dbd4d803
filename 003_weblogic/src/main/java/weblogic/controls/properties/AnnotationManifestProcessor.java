/*
 * Builds an annotation manifest for a classes directory and merges it with the manifests of a list
 * of directories and jars into a destination directory. processEar and processWar both pass
 * through _process. _process checks the classes and destination directories and creates them when
 * missing. It then collects the classes directory, the utility jars and every jar or zip name in
 * the lib directory, in that order. processUtility skips that gathering and merges into the
 * classes directory itself. _generateAndMerge first writes META-INF/annotation-manifest.xml under
 * the classes directory and then merges, turning any failure into a RuntimeException.
 */
package weblogic.controls.properties;

import com.bea.wlw.util.internal.ControlResources;
import com.bea.wlw.util.internal.WlwLogger;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Helper class that generates annotation-manifest.xml files for Enterprise Beans in
 * EJB jars, Java EE modules (Ears) / utility jars and Web modules (Wars)
 */
public class AnnotationManifestProcessor {
    //
    // Logger
    //
    private static final WlwLogger logger = WlwLogger.getInstance(AnnotationManifestProcessor.class);

    private static final String META_INF = "META-INF";
    /**
     * Together with META_INF this gives the generated path
     * classesDir/META-INF/annotation-manifest.xml.
     */
    private static final String MANIFEST_FILENAME = "annotation-manifest.xml";

    public static void processEar(File appInfLibDir, Collection<File> utilityClasspathJars,
                                  File appInfClassesDir, File destination, ClassLoader classloader) {
        // Ear and war processing are identical; only the caller's directory names differ.
        _process(appInfLibDir, utilityClasspathJars, appInfClassesDir, destination, classloader);
    }

    public static void processWar(File libDir, Collection<File> utilityClasspathJars,
                                  File classesDir, File destination, ClassLoader classloader) {
        _process(libDir, utilityClasspathJars, classesDir, destination, classloader);
    }

    /**
     * Process library utility (jar file) and generate annotation-manifest.xml
     */
    public static void processUtility(Collection<File> jars, File classesDir, ClassLoader classloader) {
        // A null classes directory is logged and rejected before anything is written.
        if (classesDir == null) {
            String message =
                ControlResources.getString("ao_manifest_gen_null_dir", "processUtility");
            logger.error(message);
            throw new IllegalArgumentException(message);
        }
        // Unlike _process, this path never creates the directory: it must already exist as a
        // directory.
        if (!classesDir.isDirectory()) {
            String message =
                ControlResources.getString("ao_manifest_gen_not_dir", "processUtility", classesDir.getAbsolutePath());
            logger.error(message);
            throw new IllegalArgumentException(message);
        }
        // convert jars to array
        String[] jarsArray = null;
        // A null or empty jar collection leaves jarsArray null, so _generateAndMerge generates the
        // manifest but skips the merge.
        if (jars != null && jars.size() > 0) {
            jarsArray = new String[jars.size()];
            int i = 0;
            for (File jar : jars) {
                jarsArray[i++] = jar.getAbsolutePath();
            }
        }
        // generate and merge
        _generateAndMerge(classesDir, jarsArray, classesDir, classloader);
    }

    private static void _process(File libDir, Collection<File> utilityClasspathJars,
                                 File classesDir, File destination, ClassLoader classloader) {
        if (classesDir == null) {
            String message =
                ControlResources.getString("ao_manifest_gen_null_dir", "AnnotationManifestProcessor");
            logger.error(message);
            throw new IllegalArgumentException(message);
        }

        // A missing directory is created with its parents. A failure to create it is reported with
        // the null-directory message, and a successful creation is logged at info level only.
        if (!classesDir.exists()) {
            boolean ok = classesDir.mkdirs();
            if (!ok) {
                String message =
                    ControlResources.getString("ao_manifest_gen_null_dir", "AnnotationManifestProcessor");
                logger.error(message);
                throw new IllegalArgumentException(message);
            }
            String message =
                ControlResources.getString("ao_manifest_gen_missing_dir", classesDir.getAbsolutePath(),
                                           "AnnotationManifestProcessor");
            logger.info(message);
        } else if (!classesDir.isDirectory()) {
            String message =
                ControlResources.getString("ao_manifest_gen_not_dir", "AnnotationManifestProcessor",
                                           classesDir.getAbsolutePath());
            logger.error(message);
            throw new IllegalArgumentException(message);
        }

        // The destination gets the same null, create-if-missing and must-be-directory checks as
        // the classes directory.
        if (destination == null) {
            String message =
                ControlResources.getString("ao_manifest_gen_null_dir", "AnnotationManifestProcessor");
            logger.error(message);
            throw new IllegalArgumentException(message);
        }

        if (!destination.exists()) {
            boolean ok = destination.mkdirs();
            if (!ok) {
                String message =
                    ControlResources.getString("ao_manifest_gen_null_dir", "AnnotationManifestProcessor");
                logger.error(message);
                throw new IllegalArgumentException(message);
            }
            String message =
                ControlResources.getString("ao_manifest_gen_missing_dir", destination.getAbsolutePath(),
                                           "AnnotationManifestProcessor");
            logger.info(message);
        } else if (!destination.isDirectory()) {
            String message =
                ControlResources.getString("ao_manifest_gen_not_dir", "AnnotationManifestProcessor",
                                           destination.getAbsolutePath());
            logger.error(message);
            throw new IllegalArgumentException(message);
        }

        // The classes directory is always the first entry, so the list is never empty and a merge
        // always follows generation here.
        ArrayList<String> manifestList = new ArrayList<String>();
        // Add classes dir
        manifestList.add(classesDir.getAbsolutePath());
        // Add utility classpath jars
        if (utilityClasspathJars != null) {
            for (File f : utilityClasspathJars) {
                manifestList.add(f.getAbsolutePath());
            }
        }

        //
        // Add jars in the lib directory - list will only contain
        // jar/zip names
        //
        if (libDir != null && libDir.isDirectory()) {
            // list returns bare file names that pass JarZipFilter, so each one is joined to the
            // lib directory's absolute path.
            String[] fileNames = libDir.list(new JarZipFilter());
            for (String name : fileNames) {
                // For example, lib directory /app/APP-INF/lib and name a.jar give
                // /app/APP-INF/lib/a.jar, using the platform separator.
                manifestList.add(libDir.getAbsolutePath() + File.separator + name);
            }
        }

        // convert list to array
        String[] manifestListArray = manifestList.toArray(new String[manifestList.size()]);
        // generate and merge
        _generateAndMerge(classesDir, manifestListArray, destination, classloader);
    }

    //
    // Generate the annotation manifest for the classes directory and merge it with all the other manifests
    //
    private static void _generateAndMerge(File classesDir, String[] manifestList, File destination,
                                          ClassLoader classloader) {
        try {
            // For classes directory /app/classes this is
            // /app/classes/META-INF/annotation-manifest.xml on a slash-separated system.
            String manifest = classesDir.getAbsolutePath() + File.separator + META_INF
                              + File.separator + MANIFEST_FILENAME;
            // Generation must come first, so the classes directory's own manifest exists on disk
            // before the merge reads the list.
            GenerateManifest.doGenerate(classesDir.getAbsolutePath(), manifest, classloader);
            // Gather all the annotation manifest we have collected
            if (manifestList != null && manifestList.length > 0) {
                ManifestMerger.mergeAll(destination.getAbsolutePath(), manifestList, false);
            }
        } catch (Exception e) {
            // Checked and unchecked failures alike are rethrown unchecked, with the original
            // exception kept as the cause.
            throw new RuntimeException("Failed to generate manifest", e);
        }
    }


    /**
     * File filter to accept jar, zip archive filenames.
     */
    private static class JarZipFilter
        implements FilenameFilter {
        /**
         * The name is trimmed and upper-cased, then only the ending is tested, with no dot
         * required. So " lib.jar " and "X.Zip" pass, a name ending in "myjar" passes too, and null
         * or blank names are rejected.
         */
        public boolean accept(File dir, String name) {
            // Cheater check
            if (name == null || name.trim().length() == 0) {
                return false;
            }
            // Accept any name with an important suffix
            name = name.trim().toUpperCase();
            return name.endsWith("JAR") || name.endsWith("ZIP");
        }
    }

    /**
     * Runs processEar on fixed local directories with no utility jars and the class's own class
     * loader.
     */
    public static void main(String[] args) {
        File appRoot = 
           new File("D:/src_15003/bea/weblogic92/test/wlwdrt/oam2App/app/.stage");
        File appInfLib = new File(appRoot, "APP-INF/lib"); 
        File appInfClasses = new File(appRoot, "APP-INF/classes"); 
        AnnotationManifestProcessor.processEar(appInfLib, null, appInfClasses, new File("D:/tmp/test"), AnnotationManifestProcessor.class.getClassLoader());
    }
}

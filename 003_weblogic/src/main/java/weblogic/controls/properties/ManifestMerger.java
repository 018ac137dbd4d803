/*
 * Combines the annotation manifests found in class directories and zip files into one XML file,
 * keeping the first entry seen for each class name. mergeAll walks the sources in the given order
 * and asks read for each one's parsed document. read looks inside a directory first and otherwise
 * treats the path as a zip. Three name sets shared across the loop drop later duplicates, and the
 * version comes from the first source that has a non-empty one.
 */
package weblogic.controls.properties;

import com.bea.xml.XmlOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import weblogic.j2ee.descriptor.wlw.AnnotatedClassBean;
import weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean;
import weblogic.j2ee.descriptor.wlw.AnnotationManifestBean;
import weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument;
import weblogic.j2ee.descriptor.wlw.EnumDefinitionBean;

/**
 * Merges the annotation manifests (META-INF/annotation-manifest.xml) of class directories and
 * jars into one manifest in a destination directory. Earlier sources win: an annotated class,
 * annotation definition or enum definition already taken is not taken again.
 */
public class ManifestMerger
{
    /**
     * The same relative path is used inside a directory, inside a zip and under destDir, so a
     * destDir can later be passed back in as a source.
     */
    private static final String MANIFEST_ENTRY = "META-INF/annotation-manifest.xml";

    /**
     * @param destDir the directory whose META-INF/annotation-manifest.xml receives the merge
     * @param manifests class directories and jar/zip files; those without a manifest are skipped
     * @param verbose whether to print what is merged
     */
    public static void mergeAll(String destDir, String[] manifests, boolean verbose) throws Exception
    {
        AnnotationManifestDocument mergedDoc = AnnotationManifestDocument.Factory.newInstance();
        AnnotationManifestBean merged = mergedDoc.addNewAnnotationManifest();
        Set<String> classes = new HashSet<String>();
        Set<String> definitions = new HashSet<String>();
        Set<String> enums = new HashSet<String>();
        int found = 0;
        for (String source : manifests) {
            AnnotationManifestDocument doc = read(new File(source));
            if (doc == null) {
                continue;
            }
            found++;
            if (verbose) {
                System.out.println("Merging annotation manifest of " + source);
            }
            AnnotationManifestBean manifest = doc.getAnnotationManifest();
            // Only the first source with a non-empty version sets it. Later, differing versions
            // are ignored, and if no source has one the output carries no version.
            if (!merged.isSetVersion() && manifest.isSetVersion() && manifest.getVersion().length() > 0) {
                merged.setVersion(manifest.getVersion());
            }
            for (AnnotatedClassBean c : manifest.getAnnotatedClassArray()) {
                // add returns false for a name already seen. With source A holding classes X and Y
                // and source B holding Y and Z, the result has X and Y from A and Z from B, and
                // B's Y is dropped even if its content differs.
                if (classes.add(c.getAnnotatedClassName())) {
                    merged.addNewAnnotatedClass().set(c);
                }
            }
            for (AnnotationDefinitionBean d : manifest.getAnnotationDefinitionArray()) {
                if (definitions.add(d.getAnnotationClassName())) {
                    merged.addNewAnnotationDefinition().set(d);
                }
            }
            for (EnumDefinitionBean e : manifest.getEnumDefinitionArray()) {
                if (enums.add(e.getEnumClassName())) {
                    merged.addNewEnumDefinition().set(e);
                }
            }
        }
        // When no source has a manifest, the method returns without creating the file or its
        // directory, so an older file at that path stays as it was.
        if (found == 0) {
            return;
        }
        File out = new File(destDir, MANIFEST_ENTRY);
        out.getParentFile().mkdirs();
        XmlOptions xmlOptions = new XmlOptions();
        xmlOptions.setSavePrettyPrint();
        xmlOptions.setSavePrettyPrintIndent(2);
        xmlOptions.setUseDefaultNamespace();
        OutputStream os = new FileOutputStream(out);
        try {
            mergedDoc.save(os, xmlOptions);
        }
        finally {
            os.close();
        }
    }

    /**
     * The manifest of a class directory or jar, or null when it has none.
     */
    private static AnnotationManifestDocument read(File source) throws Exception
    {
        if (source.isDirectory()) {
            File f = new File(source, MANIFEST_ENTRY);
            if (!f.isFile()) {
                return null;
            }
            InputStream in = new FileInputStream(f);
            try {
                return AnnotationManifestDocument.Factory.parse(in);
            }
            finally {
                in.close();
            }
        }
        if (!source.isFile()) {
            return null;
        }
        // Any existing non-directory path is opened as a zip, whatever its name. A file that is
        // not a zip throws here and aborts the whole merge before anything is written.
        ZipFile zip = new ZipFile(source);
        try {
            ZipEntry entry = zip.getEntry(MANIFEST_ENTRY);
            if (entry == null) {
                return null;
            }
            InputStream in = zip.getInputStream(entry);
            try {
                return AnnotationManifestDocument.Factory.parse(in);
            }
            finally {
                in.close();
            }
        }
        finally {
            zip.close();
        }
    }
}

/*
 * Tests the tools that gather externally configurable annotations into annotation-manifest.xml.
 * GenerateManifest scans a folder of compiled classes and writes the manifest, ManifestMerger
 * joins the manifests found in folders and jars, and AnnotationManifestProcessor does the same for
 * a web application's library and classes folders and checks a utility folder. Each test builds
 * its input in a fresh temporary folder by copying sample class files, runs a tool, then reads the
 * output with whitespace between tags removed. It then looks for fixed XML fragments whose values
 * come from the @Settings uses on Service.
 */
package weblogic.controls.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.controls.properties.sample.Plain;
import weblogic.controls.properties.sample.Service;
import weblogic.controls.properties.sample.Settings;

/**
 * GenerateManifest over a folder of compiled classes, and the merge of manifests.
 */
public class GenerateManifestTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A class folder holding the compiled classes given (they load from the test class path). */
    private File classes(Class... types) throws Exception
    {
        // The class file is resolved beneath its code source location, so this works only for
        // classes loaded from a folder. The package path is kept so the tool sees the usual class
        // layout.
        File root = tmp.newFolder();
        for (Class c : types) {
            String path = c.getName().replace('.', '/') + ".class";
            File to = new File(root, path);
            // Files.copy does not create missing parent folders, so they are made first.
            to.getParentFile().mkdirs();
            Files.copy(new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath().resolve(path), to.toPath());
        }
        return root;
    }

    private static String read(File f) throws Exception
    {
        // Collapses whitespace between tags so fragments match whatever the indentation: a closing
        // > followed by a newline and spaces, then <, becomes ><.
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replaceAll(">\\s+<", "><");
    }

    @Test
    public void writesTheManifestOfAClassFolder() throws Exception
    {
        File root = classes(Service.class, Settings.class, Settings.Mode.class);
        // The out folder is not created here, so the read below succeeds only if the generator
        // makes it.
        File out = new File(tmp.getRoot(), "out/annotation-manifest.xml");
        // The fourth argument, 1.0, appears as the manifest's version element checked below.
        GenerateManifest.doGenerate(new String[] {root.getPath(), out.getPath(), "false", "1.0"});

        String xml = read(out);
        assertTrue(xml, xml.contains("<version>1.0</version><annotated-class><annotated-class-name>" + Service.class.getName()));
        assertTrue(xml, xml.contains("<member><member-name>retries</member-name><member-value>7</member-value></member>"));
        assertTrue(xml, xml.contains("<field><field-name>db</field-name><instance-type>java.lang.Object</instance-type>"));
        // The password that Service sets to secret is written masked, and requires-encryption
        // comes from @RequiresEncryption on that member.
        assertTrue(xml, xml.contains("<member-name>password</member-name><member-value>********</member-value><requires-encryption>true"));
        // The method key joins the method name with its parameter types, so run(int, String) gives
        // run:int:java.lang.String.
        assertTrue(xml, xml.contains("<method><method-name>run</method-name><method-key>run:int:java.lang.String</method-key>"
                                     + "<paramter-type>int</paramter-type><paramter-type>java.lang.String</paramter-type>"));
        assertTrue(xml, xml.contains("<enum-definition><enum-class-name>" + Settings.Mode.class.getName()
                                     + "</enum-class-name><enum-value>FAST</enum-value><enum-value>SAFE</enum-value>"));
    }

    @Test
    public void integerBoundsAreWrittenOnlyWhenSet() throws Exception
    {
        File root = classes(Service.class, Settings.class, Settings.Mode.class);
        File out = new File(tmp.getRoot(), "m.xml");
        GenerateManifest.doGenerate(new String[] {root.getPath(), out.getPath(), "false"});

        String xml = read(out);
        // retries declares minValue 1 and maxValue 10, so both bounds appear. limit uses a bare
        // Int, so its constraint holds only the type and follows its default of 5.
        assertTrue(xml, xml.contains("<constraint><constraint-type>integer</constraint-type><min-value>1</min-value><max-value>10</max-value></constraint>"));
        assertTrue(xml, xml.contains("<default-value>5</default-value><constraint><constraint-type>integer</constraint-type></constraint>"));
    }

    @Test
    public void classesWithoutOverridableAnnotationsGiveNoManifest() throws Exception
    {
        File out = new File(tmp.getRoot(), "none.xml");
        GenerateManifest.doGenerate(new String[] {classes(Plain.class).getPath(), out.getPath(), "false"});
        // Plain's only annotation, @Deprecated, is not a property set, so no file is written at
        // all rather than an empty manifest.
        assertFalse(out.exists());
    }

    @Test(expected = IllegalArgumentException.class)
    public void theRootMustBeAFolder() throws Exception
    {
        // A plain file given as the root is refused before the output path is ever used.
        GenerateManifest.doGenerate(new String[] {tmp.newFile().getPath(), "out.xml"});
    }

    @Test
    public void mergesTheManifestsOfFoldersAndJarsOnce() throws Exception
    {
        File root = classes(Service.class, Settings.class, Settings.Mode.class);
        File manifest = new File(root, "META-INF/annotation-manifest.xml");
        // The manifest is written into the folder's own META-INF, where the merger looks. Its
        // bytes are then packed into a jar under the same entry name.
        GenerateManifest.doGenerate(new String[] {root.getPath(), manifest.getPath(), "false"});
        File jar = tmp.newFile("lib.jar");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(jar));
        zip.putNextEntry(new ZipEntry("META-INF/annotation-manifest.xml"));
        zip.write(Files.readAllBytes(manifest.toPath()));
        zip.close();
        File dest = tmp.newFolder("dest");

        // The same manifest comes from both the folder and the jar, and the last folder holds
        // none. One annotated class and one definition in the result show that duplicates are
        // joined and that the empty source adds nothing.
        ManifestMerger.mergeAll(dest.getPath(), new String[] {root.getPath(), jar.getPath(), tmp.newFolder().getPath()}, false);

        String xml = read(new File(dest, "META-INF/annotation-manifest.xml"));
        // Splitting with a limit of -1 keeps trailing empty pieces, so the number of pieces minus
        // one counts the occurrences.
        assertEquals(xml, 1, xml.split("<annotated-class>", -1).length - 1);
        assertEquals(xml, 1, xml.split("<annotation-definition>", -1).length - 1);
    }

    @Test
    public void aWarsManifestJoinsItsClassesAndItsLibraries() throws Exception
    {
        File lib = tmp.newFolder("lib");
        File jarSource = classes(Service.class, Settings.class, Settings.Mode.class);
        File jarManifest = new File(jarSource, "META-INF/annotation-manifest.xml");
        GenerateManifest.doGenerate(new String[] {jarSource.getPath(), jarManifest.getPath(), "false"});
        // The jar name ends in an upper-case .JAR. The check below needs Service, which only this
        // jar holds, so the processor must pick it up.
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(lib, "util.JAR")));
        zip.putNextEntry(new ZipEntry("META-INF/annotation-manifest.xml"));
        zip.write(Files.readAllBytes(jarManifest.toPath()));
        zip.close();
        File classes = new File(tmp.getRoot(), "WEB-INF/classes");
        File dest = new File(tmp.getRoot(), "dest");

        // The classes folder does not exist yet, and the second argument is null.
        AnnotationManifestProcessor.processWar(lib, null, classes, dest, getClass().getClassLoader());

        assertTrue("the missing classes folder is made", classes.isDirectory());
        String xml = read(new File(dest, "META-INF/annotation-manifest.xml"));
        assertTrue(xml, xml.contains("<annotated-class-name>" + Service.class.getName()));
    }

    @Test
    public void theUtilityClassesFolderMustExist() throws Exception
    {
        try {
            AnnotationManifestProcessor.processUtility(null, new File(tmp.getRoot(), "none"), getClass().getClassLoader());
            // Reached only if processUtility accepts the missing folder without throwing.
            org.junit.Assert.fail();
        }
        catch (IllegalArgumentException e) {
            // The message must begin with the fixed text shown, followed by the method name.
            assertTrue(e.getMessage(), e.getMessage().startsWith("ao_manifest_gen_not_dir processUtility"));
        }
    }
}

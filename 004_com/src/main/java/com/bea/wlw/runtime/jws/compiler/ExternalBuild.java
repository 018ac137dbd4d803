package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.classfile.ClassFileAnnotation;
import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.dispatcher.AppManager;
import com.bea.wlw.runtime.core.metadata.OpCodesV2;
import com.bea.xbean.util.HexBin;
import com.bea.xml.marshal.CompiletimePlanHolder;
import com.bea.xml.marshal.PlanSaveContext;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.ToolProvider;

/**
 * Builds the services of a source folder outside the server, doing the part of the vendor's compiler (a host
 * program, not here) that the runtime reads: the sources (.jws services, .jcx and .jcs controls, other .java classes)
 * are compiled with javac into webapp/WEB-INF/classes, each class of a .jws, .jcx or .jcs gets the
 * "com.bea.wlw.annotation.v2" attributes its javadoc tags ask for, the folder's files are copied into webapp/,
 * and the external-build cookie is written. Tags: on the class, each tag as written (jws:protocol, jc:connection,
 * jc:location, ...) and jws:wsdl / jc:wsdl file="..." (the WSDL file, as the generated WSDL); on a method
 * common:operation (an operation: its parameters, XML maps and plans), jws:message-buffer enable="true"
 * (buffered; retry-count, retry-delay as written), other tags as written (jws:conversation phase="...", jc:sql statement="..."); on a field
 * common:control, common:context and other tags as written. Methods of a service control (a .jcx with
 * jc:location) get their maps and plans; methods of other controls their parameter names.
 * Usage: ExternalBuild source-folder app-folder; then app-folder goes first on the launcher's class path.
 */
public class ExternalBuild
{
    static final String ATTRIBUTE = "com.bea.wlw.annotation.v2";
    static final String NS = "http://www.openuri.org/";
    /**
     * Group 1 is the comment body. Group 2 is the declaration after it, up to the first ';', '{'
     * or '='; "public int x = 1" gives "public int x".
     */
    static final Pattern DOC = Pattern.compile("/\\*\\*(.*?)\\*/([^;{=]*)", Pattern.DOTALL);
    /**
     * Group 1 is a tag name with a colon, e.g. jws:protocol. Group 2 is its run of attributes. A
     * "::"-dash separator must close its value with the same separator (\5).
     */
    static final Pattern TAG = Pattern.compile("@([\\w-]+:[\\w-]+)((\\s+[\\w-]+\\s*(=\\s*\"[^\"]*\"|(::-*).*?\\5))*)",
        Pattern.DOTALL);
    /** An attribute: name="value", or name::value:: (the separator may carry dashes, as a define's WSDL has it). */
    static final Pattern ATTR = Pattern.compile("([\\w-]+)\\s*(=\\s*\"([^\"]*)\"|(::-*)(.*?)\\4)", Pattern.DOTALL);

    public static void main(String[] args) throws Exception
    {
        if (args.length != 2)
        {
            System.err.println("Usage: ExternalBuild source-folder app-folder");
            System.exit(1);
        }
        build(new File(args[0]), new File(args[1]));
        System.out.println("Built " + new File(args[1], "webapp").getAbsolutePath());
    }

    /** Builds the source folder's services into appDir/webapp, with the cookie beside it. */
    public static void build(File srcDir, File appDir) throws Exception
    {
        File classes = compile(srcDir, appDir);
        File[] files = srcDir.listFiles();
        // srcDir must be an existing folder. Compiling comes first, because annotate loads each
        // built class and rewrites its class file.
        for (int i = 0; i < files.length; i++)
        {
            String name = files[i].getName();
            // The class file is matched by the source's base name in the classes folder, so the
            // class must be in the default package.
            if (name.endsWith(".jws") || name.endsWith(".jcx") || name.endsWith(".jcs"))
                annotate(files[i], new File(classes, name.substring(0, name.lastIndexOf('.')) + ".class"));
        }
        // The cookie goes last so that it is newer than every file the build wrote.
        cookie(appDir);
    }

    /**
     * Copies the source folder's files into appDir/webapp and compiles its sources into webapp/WEB-INF/classes (the
     * classes already there on the class path); returns the classes folder.
     */
    public static File compile(File srcDir, File appDir) throws Exception
    {
        File webDir = new File(appDir, "webapp");
        File classes = new File(webDir, "WEB-INF/classes");
        // javac takes only .java names, so .jws, .jcx and .jcs sources are compiled from renamed
        // copies.
        File javaDir = Files.createTempDirectory("wlw-build").toFile();   // the sources under javac's names
        classes.mkdirs();
        List javacArgs = new ArrayList();
        javacArgs.add("-parameters");   // the parameter names, which the operations' attributes name
        javacArgs.add("-d");
        javacArgs.add(classes.getPath());
        javacArgs.add("-cp");
        javacArgs.add(classes.getPath() + File.pathSeparator + System.getProperty("java.class.path"));
        File[] files = srcDir.listFiles();
        for (int i = 0; i < files.length; i++)
        {
            String name = files[i].getName();
            if (files[i].isDirectory())
                continue;
            // Every file, sources included, is also copied into webapp/. Subfolders are skipped.
            Files.copy(files[i].toPath(), new File(webDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (name.endsWith(".jws") || name.endsWith(".jcx") || name.endsWith(".jcs") || name.endsWith(".java"))
            {
                File java = new File(javaDir, name.substring(0, name.lastIndexOf('.')) + ".java");
                Files.copy(files[i].toPath(), java.toPath(), StandardCopyOption.REPLACE_EXISTING);
                javacArgs.add(java.getPath());
            }
        }
        // With null streams javac uses the standard streams. Any status other than 0 means
        // failure.
        int status = ToolProvider.getSystemJavaCompiler().run(null, null, null, (String[]) javacArgs.toArray(new String[0]));
        // The temporary copies are removed before the status is checked, so a failed build does
        // not leave them behind.
        File[] copies = javaDir.listFiles();
        for (int i = 0; i < copies.length; i++)
            copies[i].delete();
        javaDir.delete();
        if (status != 0)
            throw new IllegalStateException("javac failed for " + srcDir);
        return classes;
    }

    /** Writes the external-build cookie, after everything else of the build (a later change in webapp/ voids it). */
    public static void cookie(File appDir) throws IOException
    {
        File cookie = AppManager.getExternalBuildCookie(appDir, "webapp");
        cookie.getParentFile().mkdirs();
        // An existing cookie is kept, and the new time below still marks it newer than the build's
        // output.
        cookie.createNewFile();
        cookie.setLastModified(System.currentTimeMillis());
    }

    /** Writes the attributes the tags of a .jws, .jcx or .jcs source ask for into its class file. */
    static void annotate(File source, File classFile) throws Exception
    {
        String text = new String(Files.readAllBytes(source.toPath()), "UTF-8");
        // This strips ".class" (6 characters).
        String className = classFile.getName().substring(0, classFile.getName().length() - 6);
        String extension = source.getName().substring(source.getName().lastIndexOf('.') + 1);
        List classAnn = new ArrayList();
        classAnn.add(annotation(OpCodesV2.TAG_SOURCE_EXTENSION, new String[] {OpCodesV2.VAL_SOURCE_EXTENSION},
            new Object[] {extension}));
        Map memberTags = new HashMap();
        Map written = javadocTags(text);
        Map defines = new HashMap();
        // Defines are gathered from every comment first, so a wsdl file="#name" can use a define
        // written anywhere in the source.
        for (Iterator it = written.values().iterator(); it.hasNext(); )
            for (Iterator t = ((List) it.next()).iterator(); t.hasNext(); )
            {
                ClassFileAnnotation tag = (ClassFileAnnotation) t.next();
                List attrNames = Arrays.asList(tag.getAttributeNames());
                if (tag.getName().equals("common:define") && attrNames.contains("name") && attrNames.contains("value"))
                    defines.put(tag.getAttributeValues()[attrNames.indexOf("name")], tag.getAttributeValues()[attrNames.indexOf("value")]);
            }
        for (Iterator it = written.keySet().iterator(); it.hasNext(); )
        {
            String decl = (String) it.next();
            List tags = tags((List) written.get(decl), source.getParentFile(), defines);
            // A declaration with class or interface is a type. Any other declaration is keyed by
            // its last word before '(': "public void hello(String s)" gives "hello". Overloads
            // share one entry, and tags on other types are dropped.
            Matcher type = Pattern.compile("\\b(class|interface)\\s+(\\w+)").matcher(decl);
            String[] words = (decl.indexOf('(') > 0 ? decl.substring(0, decl.indexOf('(')) : decl).trim().split("\\s+");
            if (!type.find())
                memberTags.put(words[words.length - 1], tags);
            else if (type.group(2).equals(className))
                classAnn.addAll(tags);
        }
        // Every .jws must name its WSDL file.
        if (!hasTag(classAnn, OpCodesV2.TAG_GENERATED_WSDL) && extension.equals("jws"))
            throw new IllegalArgumentException(source + " names no WSDL file (@jws:wsdl file=\"...\")");

        URLClassLoader loader = new URLClassLoader(new URL[] {classFile.getParentFile().toURI().toURL()},
            ExternalBuild.class.getClassLoader());
        Class built = loader.loadClass(className);
        // In a service control every method is an operation.
        boolean serviceControl = hasTag(classAnn, "jc:location");
        Map fieldAnn = new HashMap();
        Field[] fields = built.getDeclaredFields();
        for (int i = 0; i < fields.length; i++)
            if (memberTags.get(fields[i].getName()) != null)
                fieldAnn.put(fields[i].getName(), ((List) memberTags.get(fields[i].getName())).toArray(new ClassFileAnnotation[0]));
        Map methodAnn = new HashMap();
        Method[] methods = built.getDeclaredMethods();
        for (int i = 0; i < methods.length; i++)
        {
            // The tags are copied so that adding operation attributes leaves the list shared by
            // overloads unchanged.
            List tags = memberTags.get(methods[i].getName()) != null ? new ArrayList((List) memberTags.get(methods[i].getName())) : new ArrayList();
            boolean operation = serviceControl || hasTag(tags, OpCodesV2.TAG_OPERATION);
            Parameter[] params = methods[i].getParameters();
            StringBuffer names = new StringBuffer();
            for (int j = 0; j < params.length; j++)
                names.append(j == 0 ? "" : " ").append(params[j].getName());
            // In a .jws only operations get attributes. In a control every method gets at least
            // its parameter names.
            if (operation || !extension.equals("jws"))
                tags.addAll(operation(methods[i].getName(), names.toString(), methods[i].getReturnType() != void.class, operation));
            if (!tags.isEmpty())
                methodAnn.put(methods[i].getName(), tags.toArray(new ClassFileAnnotation[0]));
        }
        // The loader is closed before its class file is rewritten.
        loader.close();
        writeAttributes(classFile, (ClassFileAnnotation[]) classAnn.toArray(new ClassFileAnnotation[0]), fieldAnn, methodAnn);
    }

    /**
     * The javadoc tags of a source as written (the launcher's process host reads a control's tags with it too): for
     * each documented declaration (its text up to its body, initializer or end) its comment's tags, each an
     * annotation of the tag's name with its attributes.
     */
    public static Map javadocTags(String source)
    {
        Map result = new LinkedHashMap();
        Matcher doc = DOC.matcher(source);
        while (doc.find())
        {
            List tags = new ArrayList();
            // The leading '*' of each comment line is removed, so a tag spanning several lines
            // reads as one.
            Matcher tag = TAG.matcher(doc.group(1).replaceAll("(?m)^\\s*\\*", " "));
            while (tag.find())
            {
                List attrNames = new ArrayList();
                List values = new ArrayList();
                Matcher attr = ATTR.matcher(tag.group(2));
                while (attr.find())
                {
                    attrNames.add(attr.group(1));
                    // Separator values are trimmed; quoted values are kept as written.
                    values.add(attr.group(3) != null ? attr.group(3) : attr.group(5).trim());
                }
                tags.add(annotation(tag.group(1), (String[]) attrNames.toArray(new String[0]), values.toArray()));
            }
            // If two comments document the same declaration text, the later one replaces the
            // earlier.
            result.put(doc.group(2).trim(), tags);
        }
        return result;
    }

    /**
     * The annotations of one javadoc comment's tags (as written), as the vendor's compiler writes them; a WSDL file
     * "#name" is the value of the source's define of that name.
     */
    static List tags(List written, File dir, Map defines) throws IOException
    {
        List result = new ArrayList();
        for (int i = 0; i < written.size(); i++)
        {
            ClassFileAnnotation tag = (ClassFileAnnotation) written.get(i);
            String name = (String) tag.getName();
            List values = Arrays.asList(tag.getAttributeValues());
            if (name.equals("common:operation"))
                result.add(annotation(OpCodesV2.TAG_OPERATION, new String[0], new Object[0]));
            else if (name.equals("common:control"))
                result.add(annotation(OpCodesV2.TAG_CONTROL_FIELD, new String[0], new Object[0]));
            else if (name.equals("common:context"))
                result.add(annotation(OpCodesV2.TAG_CONTEXT_FIELD, new String[0], new Object[0]));
            else if (name.endsWith(":message-buffer") && values.contains("true"))
                result.add(annotation(OpCodesV2.TAG_ASYNC, tag.getAttributeNames(), tag.getAttributeValues()));
            else if (name.endsWith(":wsdl"))
            {
                // A wsdl tag must have a file attribute.
                String file = (String) values.get(Arrays.asList(tag.getAttributeNames()).indexOf("file"));
                result.add(annotation(OpCodesV2.TAG_GENERATED_WSDL, new String[] {OpCodesV2.VAL_GENERATED_WSDL_SRC},
                    new Object[] {file.startsWith("#") ? defines.get(file.substring(1))
                        : new String(Files.readAllBytes(new File(dir, file).toPath()), "UTF-8")}));
            }
            else
                result.add(tag);
        }
        return result;
    }

    /**
     * The attributes of an operation (with maps, of a document-literal message in the default namespace): its
     * parameter names, the XML maps of its message to the arguments and of the result back, and the plans of those
     * maps for each protocol (the program's NewTypeVlatorImpl).
     */
    public static List operation(String name, String params, boolean returnsValue, boolean withMaps) throws IOException
    {
        List result = new ArrayList();
        result.add(annotation(OpCodesV2.TAG_ARG_NAMES, new String[] {OpCodesV2.VAL_ARG_NAMES}, new Object[] {params}));
        if (!withMaps)
            return result;
        StringBuffer in = new StringBuffer("<" + name + " xmlns=\"" + NS + "\">");
        // "" would split into one empty name, so it is treated as no parameters.
        String[] names = params.length() == 0 ? new String[0] : params.split(" ");
        for (int i = 0; i < names.length; i++)
            in.append("<" + names[i] + ">{" + names[i] + "}</" + names[i] + ">");
        result.add(map(OpCodesV2.CONST_SOAP_PARAM_MAP_NAME, OpCodesV2.CONST_PARAM_MAP, in.append("</" + name + ">").toString()));
        // "hello" gives <helloResponse ...><helloResult>{return}</helloResult></helloResponse>, or
        // an empty helloResponse for void.
        result.add(map(OpCodesV2.CONST_SOAP_RETURN_MAP_NAME, OpCodesV2.CONST_RETURN_MAP, returnsValue ? "<" + name + "Response xmlns=\""
            + NS + "\"><" + name + "Result>{return}</" + name + "Result></" + name + "Response>"
            : "<" + name + "Response xmlns=\"" + NS + "\"/>"));
        result.add(plans(OpCodesV2.TAG_INPUT_PLANS_NAME, NewTypeVlatorImpl.buildUXMap(null, name, null, null, true)));
        result.add(plans(OpCodesV2.TAG_OUTPUT_PLANS_NAME, NewTypeVlatorImpl.buildMXMap(null, name, null, null, true)));
        return result;
    }

    public static ClassFileAnnotation map(String name, String direction, String source)
    {
        return annotation(OpCodesV2.TAG_XML_MAP, new String[] {OpCodesV2.VAL_XML_MAP_NAME, OpCodesV2.VAL_XML_MAP_DIRECTION,
            OpCodesV2.VAL_XML_MAP_SOURCE}, new Object[] {name, direction, source});
    }

    static ClassFileAnnotation plans(String tag, CompiletimePlanHolder holder) throws IOException
    {
        Map m = new HashMap();
        // The same plan holder is stored under each of the five protocols.
        String[] protocols = {Protocol.HTTP_SOAP.getName(), Protocol.HTTP_SOAP12.getName(), Protocol.HTTP_XML.getName(),
            Protocol.HTTP_GET.getName(), Protocol.HTTP_POST.getName()};
        for (int i = 0; i < protocols.length; i++)
            m.put(protocols[i], holder);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CompiletimePlanHolder.saveMapOfPlans(m, new PlanSaveContext(out));
        return annotation(tag, new String[] {OpCodesV2.VAL_PLAN_BYTES_NAME}, new Object[] {HexBin.bytesToString(out.toByteArray())});
    }

    public static ClassFileAnnotation annotation(String name, String[] attributeNames, Object[] values)
    {
        return new ClassFileAnnotation(name, attributeNames, values);
    }

    static boolean hasTag(List annotations, String name)
    {
        for (int i = 0; i < annotations.size(); i++)
            if (name.equals(((ClassFileAnnotation) annotations.get(i)).getName()))
                return true;
        return false;
    }

    /**
     * Adds a "com.bea.wlw.annotation.v2" attribute (the serialized annotations) to the class (classAnn, may be null)
     * and to the fields and methods named in the maps (name to ClassFileAnnotation[], may be null). The attribute's
     * name goes at the end of the constant pool, so the indices the class file holds stay as they are.
     */
    public static void writeAttributes(File classFile, ClassFileAnnotation[] classAnn, Map fieldAnn, Map methodAnn)
        throws IOException
    {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(Files.readAllBytes(classFile.toPath())));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // These 8 bytes are 4 of magic, 2 of minor and 2 of major version.
        out.writeLong(in.readLong());   // magic, minor and major version
        int poolSize = in.readUnsignedShort();
        // Entries are numbered 1 to poolSize-1, so the added entry gets index poolSize. That is
        // why poolSize is passed on as the attribute name index.
        out.writeShort(poolSize + 1);
        Map utf8 = new HashMap();
        for (int i = 1; i < poolSize; i++)
        {
            int kind = in.readUnsignedByte();
            out.writeByte(kind);
            if (kind == 1)
            {
                // readUTF and writeUTF use the class file's own format (modified UTF-8 with a
                // 2-byte length), so Utf8 entries are copied unchanged. They are also kept by
                // index so members can be found by name.
                String s = in.readUTF();
                utf8.put(Integer.valueOf(i), s);
                out.writeUTF(s);
                continue;
            }
            // Tags 5 and 6 are 8 bytes, 15 is 3, and 7, 8, 16, 19 and 20 are 2. Every other tag is
            // 4.
            int size = kind == 5 || kind == 6 ? 8 : kind == 15 ? 3 : kind == 7 || kind == 8 || kind == 16 || kind == 19 || kind == 20 ? 2 : 4;
            // Long and double entries take two pool slots, and the second slot has no bytes.
            if (size == 8)
                i++;
            copy(in, out, size);
        }
        out.writeByte(1);
        out.writeUTF(ATTRIBUTE);
        // Access flags, this_class and super_class are 2 bytes each.
        copy(in, out, 6);   // access, this and super class
        int interfaces = in.readUnsignedShort();
        out.writeShort(interfaces);
        copy(in, out, 2 * interfaces);
        // The class file order is fields, then methods, then the class's own attributes.
        copyMembers(in, out, utf8, fieldAnn, poolSize);
        copyMembers(in, out, utf8, methodAnn, poolSize);
        copyAttributes(in, out, classAnn, poolSize);
        Files.write(classFile.toPath(), bytes.toByteArray());
    }

    static void copyMembers(DataInputStream in, DataOutputStream out, Map utf8, Map annotations, int attributeName)
        throws IOException
    {
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 0; i < count; i++)
        {
            out.writeShort(in.readUnsignedShort());
            int name = in.readUnsignedShort();
            out.writeShort(name);
            out.writeShort(in.readUnsignedShort());
            // Members are matched only by name, so every overload of a method gets the same
            // attribute.
            Object ann = annotations == null ? null : annotations.get(utf8.get(Integer.valueOf(name)));
            copyAttributes(in, out, (ClassFileAnnotation[]) ann, attributeName);
        }
    }

    static void copyAttributes(DataInputStream in, DataOutputStream out, ClassFileAnnotation[] ann, int attributeName)
        throws IOException
    {
        int count = in.readUnsignedShort();
        // One more attribute is counted when annotations are added.
        out.writeShort(ann == null ? count : count + 1);
        for (int i = 0; i < count; i++)
        {
            out.writeShort(in.readUnsignedShort());
            int length = in.readInt();
            out.writeInt(length);
            copy(in, out, length);
        }
        if (ann == null)
            return;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(body);
        // The attribute body is the Java serialization of the ClassFileAnnotation array.
        oos.writeObject(ann);
        oos.close();
        out.writeShort(attributeName);
        out.writeInt(body.size());
        body.writeTo(out);
    }

    static void copy(DataInputStream in, DataOutputStream out, int length) throws IOException
    {
        byte[] b = new byte[length];
        // A truncated class file ends here with an EOFException.
        in.readFully(b);
        out.write(b);
    }
}

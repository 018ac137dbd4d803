/*
 * Walks a directory tree of compiled classes, turns each .class path into a class name, loads the
 * class without initializing it, and reflects over its class, field and method annotations. Only
 * annotations whose type allows external configuration (the AllowExternalOverride marker, or
 * PropertySet with externalConfig true) are written as instances under the class. Each annotation
 * type met this way, along with the annotation and enum types its members use, is recorded once as
 * a definition. All output builds up in the one manifest document an instance creates when it is
 * constructed; generate saves it as pretty-printed XML when given an output path, and getManifest
 * returns it in memory.
 */
package weblogic.controls.properties;

import com.bea.wlw.util.internal.WlwLogger;
import com.bea.xml.XmlOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.beehive.controls.api.bean.AnnotationConstraints.AllowExternalOverride;
import org.apache.beehive.controls.api.bean.AnnotationConstraints.MembershipRule;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.Date;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.Decimal;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.FilePath;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.Int;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.JndiName;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.Optional;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.QName;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.Text;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.URI;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.URL;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.URN;
import org.apache.beehive.controls.api.bean.AnnotationMemberTypes.XML;
import org.apache.beehive.controls.api.properties.PropertySet;

import weblogic.controls.annotations.RequiresEncryption;
import weblogic.j2ee.descriptor.wlw.AnnotatedClassBean;
import weblogic.j2ee.descriptor.wlw.AnnotatedFieldBean;
import weblogic.j2ee.descriptor.wlw.AnnotatedMethodBean;
import weblogic.j2ee.descriptor.wlw.AnnotationDefinitionBean;
import weblogic.j2ee.descriptor.wlw.AnnotationInstanceBean;
import weblogic.j2ee.descriptor.wlw.AnnotationManifestBean;
import weblogic.j2ee.descriptor.wlw.AnnotationManifestDocument;
import weblogic.j2ee.descriptor.wlw.ArrayMemberBean;
import weblogic.j2ee.descriptor.wlw.EnumDefinitionBean;
import weblogic.j2ee.descriptor.wlw.EnumRefBean;
import weblogic.j2ee.descriptor.wlw.MemberBean;
import weblogic.j2ee.descriptor.wlw.MemberConstraintBean;
import weblogic.j2ee.descriptor.wlw.MemberDefinitionBean;
import weblogic.j2ee.descriptor.wlw.MembershipConstraintBean;
import weblogic.j2ee.descriptor.wlw.NestedAnnotationArrayBean;
import weblogic.j2ee.descriptor.wlw.NestedAnnotationBean;
import weblogic.j2ee.descriptor.wlw.SimpleTypeDefinitionBean;

/**
 * Scans a directory of classes for annotations and creates an xml representation of
 * all annotation definitions and all annotation instances data.
 */

public class GenerateManifest
{
    /**
     * Used by info and debug only when no verbosity flag was given on the command line.
     */
    private static final WlwLogger logger =  WlwLogger.getInstance(GenerateManifest.class);
    /**
     * Created once per instance and only ever appended to, so everything processed by one
     * generator ends up in the same document.
     */
    private AnnotationManifestDocument manifestDoc_ = AnnotationManifestDocument.Factory.newInstance();
    /**
     * Root element that processClass and addAnnotationDefinitionToManifest append class entries,
     * definitions and enum definitions to.
     */
    private AnnotationManifestBean manifest_ = manifestDoc_.addNewAnnotationManifest();
    /**
     * Maps each component-marking annotation Class that could be loaded to its display label;
     * filled by initComponentTypes.
     */
    private Map _componentTypeMap;
    /**
     * Keys of the map above, scanned in order by getComponentType; they come from a HashMap key
     * set, so their order is not fixed.
     */
    private Class[] _componentAnnotationClasses;
    /**
     * Value of the command-line verbosity flag; it matters only when _verboseSet is true.
     */
    private boolean _verbose = false;
    /**
     * Separates "flag not given" from "flag given as false": once set, messages go to stdout only
     * when verbose is true and never to the logger.
     */
    private boolean _verboseSet = false;
    /**
     * Written to the manifest's version attribute only on the path that saves to a file.
     */
    private String _version = "";
    /**
     * Null means classes are loaded with this class's own loader.
     */
    private ClassLoader _classloader;
    
    /**
     * Exit status 0 is reached only when doGenerate returns normally; an exception leaves main
     * before the exit call.
     */
    public static void main(String args[]) throws Exception {
        doGenerate(args);
        System.exit(0);
    }
    
    /**
     * Arguments are rootDir, outputFile, an optional verbose flag and an optional version.
     * Boolean.valueOf gives true only for "true" in any case, so any other third argument turns
     * console output off. With fewer than two arguments it prints the usage line and returns
     * without error.
     */
    public static void doGenerate(String[] args) throws Exception {
        if(args.length < 2) {
            System.out.println("usage: GenerateManifest rootDir outputFile");
            return;
        }
        GenerateManifest generator = new GenerateManifest();
        if(args.length > 2) {
            boolean verbose = (Boolean.valueOf(args[2])).booleanValue();
            generator.setVerbose(verbose);
        }
        if(args.length > 3) {
            generator.setVersion(args[3]);
        }
        generator.generate(args[0], args[1]);
    }
    
    /**
     * Entry used with a caller-supplied loader; verbosity is never set here, so messages go to the
     * logger.
     */
    static void doGenerate(String moduleRoot, String destinationDir, ClassLoader loader) throws Exception {
        GenerateManifest generator = new GenerateManifest(loader);
        generator.generate(moduleRoot, destinationDir);
    }
    
    /**
     * Return an AnnotationManifestDocument for the directory identified by rootPath
     */
    static AnnotationManifestDocument getManifest(String rootPath) throws Exception {
        // A null output file makes generate skip saving, so the document is returned in memory;
        // when no classes are found it holds just the empty root element.
        GenerateManifest generator = new GenerateManifest();
        generator.generate(rootPath, null);
        return generator.manifestDoc_;
    }
    
    private GenerateManifest() {
        initComponentTypes();
    }

    /**
     * Only class loading in processClasses uses this loader; initComponentTypes resolves the
     * component annotations with Class.forName(String), which uses this class's own loader.
     */
    private GenerateManifest(ClassLoader classloader) {
        initComponentTypes();
        _classloader = classloader;
    }

    /**
     * Collects class names, processes every class into manifest_, and then either logs that
     * nothing was found or saves the document.
     */
    private void generate(String rootPath, String outputFile) throws Exception {
        List classNames = new ArrayList();
        // Root is passed twice: once as the fixed prefix stripped from every path, and once as the
        // directory to start recursing from.
        getClasses(rootPath, rootPath, classNames);
        // With no .class files under the root, it logs and returns before any class is loaded or
        // anything is written.
        if(classNames.size() == 0) {
            info("No Clases Found Using Path:"+rootPath);
            return;
        }
        processClasses((String[])classNames.toArray(new String[classNames.size()]));
        // Nothing is saved unless at least one of the three arrays is non-empty, even when an
        // output path was given.
        if(manifest_.sizeOfAnnotatedClassArray() <= 0 &&
                manifest_.sizeOfAnnotationDefinitionArray() <= 0 &&
                manifest_.sizeOfEnumDefinitionArray() <= 0) {
            info("No Annotated Classes Found.  No Manifest created");
        }
        else {
            XmlOptions xmlOptions = new XmlOptions();
            xmlOptions.setSavePrettyPrint();
            xmlOptions.setSavePrettyPrintIndent(2);
            xmlOptions.setUseDefaultNamespace();
           
            // A null or empty path means the caller wants the document only in memory, as
            // getManifest does.
            if(outputFile != null && outputFile.length() > 0) {
              File fOutputFile = new File(outputFile);
              File parent = fOutputFile.getParentFile();
              // Creates missing parent directories so opening the output stream does not fail on a
              // fresh path.
              if(parent != null && !parent.exists()) {
                parent.mkdirs();
              }
              // The version is set only here, so a manifest returned by getManifest carries no
              // version.
              manifest_.setVersion(_version);
              manifestDoc_.save(new FileOutputStream(fOutputFile), xmlOptions);
              info("Manifest created with:"+manifest_.sizeOfAnnotatedClassArray()+" Annotated Classes");
            }
        }
    }


    /**
     * Recurses into subdirectories and turns each .class file into a binary class name. Example:
     * root "/work/classes" and file "/work/classes/a/b/Outer$Inner.class" give the relative path
     * "a/b/Outer$Inner.class", then "a.b.Outer$Inner", a form Class.forName accepts.
     */
    private void getClasses(String root, String currentDir, List classNames) {
        File filePath = new File(currentDir);
        // Applies to the root as well as to every recursive call, so a root that is not a
        // directory fails at once with IllegalArgumentException.
        if(!filePath.isDirectory()) {
            throw new IllegalArgumentException("Not a direcotry"+filePath);
        }
        File[] files = filePath.listFiles();
        for(File fileEntry: files) {
            String fileEntryName = fileEntry.getName();
            if(!fileEntryName.equals(".") && !fileEntryName.equals("..")) {
                if(fileEntry.isDirectory()) {
                    getClasses(root, fileEntry.getAbsolutePath(), classNames);
                }
                else if(fileEntryName.endsWith(".class")) {
                    String fullPath = fileEntry.getAbsolutePath();
                    
                    // normalize path strings first
                    String fixRoot = root.replace("\\", "/")+"/";
                    String fixFull = fullPath.replace("\\", "/");
                    String className = fixFull.replace(fixRoot, "");
                    // Drops the ".class" suffix and turns the remaining separators into dots to
                    // form the package-qualified name.
                    className = className.substring(0, className.lastIndexOf(".class")).replace("/", ".");
                    classNames.add(className);
                }
            }
        }
    }

    /**
     * Classes are loaded with initialize set to false, so their static initializers do not run.
     * Every failure for a class, whether from loading or from building its XML, is logged at debug
     * level and the loop moves on, so one bad class does not stop the run.
     */
    private void processClasses(String[] classNames) throws Exception {
        for(String className: classNames) {
            try {
                ClassLoader cl = (_classloader == null) ? getClass().getClassLoader() : _classloader;
                Class c = Class.forName(className, false, cl);
                processClass(c);
            }
            catch(ClassNotFoundException e) {
                debug("Unable to load class "+className);
            }
            catch(Throwable t) {
                debug("Failed to generate annotation manifest for class "+className+".  Error is \""+t.getMessage()+"\".");
            }
        }
    }
    
    /**
     * Annotation types themselves are skipped here; they reach the manifest only as definitions
     * when an instance of them is serialized. The class entry is built on its own and added to the
     * manifest only if at least one externally overridable annotation is found.
     * getFieldAnnotations and getMethodAnnotations put every declared member in their maps, even
     * ones with no annotations, so the emptiness test below returns early only for a class that
     * declares no fields, no methods and carries no annotations; externalOverrideCount is what
     * decides whether the class is written.
     */
    public void processClass(Class clazz) {
        if(isAnnotation(clazz)) {
            return;
        }
        // gather and separate annotations
        List classAnnotations = getClassAnnotations(clazz);
        Map fieldAnnotations = getFieldAnnotations(clazz);
        Map methodAnnotations = getMethodAnnotations(clazz);
        if(fieldAnnotations.isEmpty() && classAnnotations.isEmpty() && methodAnnotations.isEmpty()) {
            return;   // no annotations
        }
        AnnotatedClassBean annotatedClass = AnnotatedClassBean.Factory.newInstance();
        int externalOverrideCount = 0;
        // Set the Component Type if any
        String componentType = getComponentType(clazz);
        if(componentType != null) {
            annotatedClass.setComponentType(componentType);
        }
        annotatedClass.setAnnotatedClassName(clazz.getName());
        // Add Class Level Annitations
        for(Object obj: classAnnotations) {
            Annotation annotation = (Annotation)obj;
            Class annotClass = getAnnotationClass(annotation);
            // Only overridable annotation types are counted and serialized; other annotations on
            // the class are left out.
            if(isOverrideable(annotClass)) {
                externalOverrideCount++;
                AnnotationInstanceBean annotationInstanceBean = annotatedClass.addNewAnnotation();
                toXml(annotation, annotationInstanceBean);
            }
        }
        
        // Add Field Level Annotations
        for(Object fields: fieldAnnotations.entrySet()) {
            Map.Entry entry = (Map.Entry)fields;
            Field field = (Field)entry.getKey();
            List<Annotation> annotations = (List<Annotation>)entry.getValue();
            AnnotatedFieldBean annotatedField = null;
            for(Annotation annotation: annotations) {
                if(isOverrideable(getAnnotationClass(annotation))) {
                    externalOverrideCount++;
                    // The field entry is created on the first overridable annotation, so fields
                    // with none produce no element.
                    if(annotatedField == null) {
                        annotatedField = annotatedClass.addNewField();
                        annotatedField.setFieldName(field.getName());
                        annotatedField.setInstanceType(field.getType().getName());
                    }
                    AnnotationInstanceBean annotationInstanceBean = annotatedField.addNewAnnotation();
                    toXml(annotation, annotationInstanceBean);
                }
            }
        }
        
        // Add Method Level Annotations
        for(Object methods: methodAnnotations.entrySet()) {
            Map.Entry entry = (Map.Entry)methods;
            Method method = (Method)entry.getKey();
            String methodName = method.getName();
            // The key tells overloads apart by appending each parameter's Class.getName().
            // Example: foo(String, int[]) gives "foo:java.lang.String:[I".
            String methodKey = methodName;
            for(Class parmType:method.getParameterTypes()) {
                methodKey += ":"+parmType.getName();
            }
            List<Annotation> annotations = (List<Annotation>)entry.getValue();
            AnnotatedMethodBean annotatedMethod = null;
            for(Annotation annotation: annotations) {
                if(isOverrideable(getAnnotationClass(annotation))) {
                    externalOverrideCount++;
                    // Same lazy creation as for fields, so only methods with at least one
                    // overridable annotation appear in the output.
                    if(annotatedMethod == null) {
                        annotatedMethod = annotatedClass.addNewMethod();
                        annotatedMethod.setMethodName(methodName);
                        annotatedMethod.setMethodKey(methodKey);
                        // Add the parm Types
                        for(Class parmClass:method.getParameterTypes()) {
                        	annotatedMethod.addParamterType(parmClass.getName());
                        }

                    }
                    AnnotationInstanceBean annotationInstanceBean = annotatedMethod.addNewAnnotation();
                    toXml(annotation, annotationInstanceBean);
                }
            }
        }
        // if there where any external control annotations add this class to the manifest
        if(externalOverrideCount > 0) {
            // Appends an empty class element, then puts the bean built above into that last slot.
            manifest_.addNewAnnotatedClass();
            AnnotatedClassBean[] annotatedClassArray = manifest_.getAnnotatedClassArray();
            manifest_.setAnnotatedClassArray(annotatedClassArray.length-1, annotatedClass);
        }
    }
    
    /**
     * The deprecated marker is checked first and counts as overridable; its warning goes to stderr
     * each time an annotation of that type is checked. Otherwise the result is
     * PropertySet.externalConfig(), and false when neither is present.
     */
    private boolean isOverrideable(Class annotClass) {
    	boolean overrideable = false;
    	if(annotClass.isAnnotationPresent(AllowExternalOverride.class)) {
    		System.err.println("The use of AllowExternalOverride has been deprecated." +
    				" Please use PropertySet(externalConfig=true) instead");
    		overrideable = true;
    	}
    	else if(annotClass.isAnnotationPresent(PropertySet.class)) {
    		PropertySet ps = (PropertySet)annotClass.getAnnotation(PropertySet.class);
    		overrideable = ps.externalConfig();
    	}
    	return overrideable;
    }
   
    /**
     * Returns the label of the first component annotation in array order that the class carries,
     * and "Unknown" when none matches or none of those annotation classes could be loaded.
     */
    private String getComponentType(Class clazz) {
        String componentType = "Unknown";
        for(int i = 0; i < _componentAnnotationClasses.length; i++) {
            Class annotationClass = _componentAnnotationClasses[i];
            if(clazz.isAnnotationPresent(annotationClass)) {
                componentType = (String)_componentTypeMap.get(annotationClass);
                break;
            }
        }
        return componentType;
    }
    
    /**
     * Covers declared fields only, not inherited ones; the HashMap means fields are later written
     * in no fixed order.
     */
    private Map getFieldAnnotations(Class clazz) {
        HashMap result = new HashMap();
        for(Field field: clazz.getDeclaredFields()) {
            ArrayList annotations = new ArrayList();
            for(Annotation annotation:field.getAnnotations()) {
                annotations.add(annotation);
            }
            result.put(field, annotations);
        }
        return result;
    }
        
    private List getClassAnnotations(Class clazz) {
        ArrayList result = new ArrayList();
        for(Annotation annotation: clazz.getAnnotations()) {
            result.add(annotation);
        }
        return result;
    }
    
    /**
     * Covers declared methods only, and as with fields the HashMap order decides the output order.
     */
    private Map getMethodAnnotations(Class clazz) {
        HashMap result = new HashMap();
        for(Method method: clazz.getDeclaredMethods()) {
            ArrayList annotations = new ArrayList();
            for(Annotation annotation:method.getAnnotations()) {
                annotations.add(annotation);
            }
            result.put(method, annotations);
        }
        return result;
    }
    
    /**
     * Writes one annotation instance: it records the annotation class name, makes sure its
     * definition is in the manifest, then adds an element for every member of the annotation type.
     * Nested annotations recurse, arrays become array members and the rest become scalar members.
     * A member whose value equals its default gets an element with its name but no value, and a
     * member marked RequiresEncryption gets HIDDEN instead of its real value.
     */
    private void toXml(Annotation annotation, AnnotationInstanceBean instance) {
        Class annotationClass = getAnnotationClass(annotation);
        instance.setAnnotationClassName(annotationClass.getName());
        addAnnotationDefinitionToManifest(annotationClass);
        for(Method method: annotationClass.getDeclaredMethods()) {
            String memberName = method.getName();
            Object memberInvokeResult = null;
            Object defaultValue = method.getDefaultValue();
            Class memberType = method.getReturnType();
            boolean isArray = memberType.isArray();
            if(isArray) {
                memberType = memberType.getComponentType();
            }
            try {
                // Reads the member value from the annotation instance; a failure becomes a
                // RuntimeException, which processClasses catches, dropping the whole class from
                // the manifest.
                memberInvokeResult = method.invoke(annotation);
            }
            catch(Exception e) {
                e.printStackTrace();
                throw new RuntimeException("Failure getting member value for Annotation:"+annotationClass.getName()+" memberName:"+memberName, e);
            }
            // memberType was already reduced to the component type, so this branch covers both
            // single nested annotations and arrays of them.
            if(isAnnotation(memberType)) {
                if(isArray) {
                    Annotation[] annotationArray = (Annotation[])memberInvokeResult;
                    NestedAnnotationArrayBean annotationArrayBean = instance.addNewNestedAnnotationArray1();
                    annotationArrayBean.setMemberName(memberName);
                    for(Annotation arrayMemberAnnotation:annotationArray) {
                        AnnotationInstanceBean annotationInstance = annotationArrayBean.addNewAnnotation();
                        // toXml sets the class name again from the element it is given, so the
                        // stored name ends up as that element's own annotation class.
                        annotationInstance.setAnnotationClassName(getAnnotationClass(annotation).getName());
                        toXml(arrayMemberAnnotation, annotationInstance);
                    }
                }
                else {
                    Annotation nestedAnnotation = (Annotation)memberInvokeResult;
                    NestedAnnotationBean nestedAnnotationBean = instance.addNewNestedAnnotation();
                    nestedAnnotationBean.setMemberName(memberName);
                    // The nested instance is filled in completely before being attached to its
                    // wrapper element.
                    AnnotationInstanceBean nestedInstance = AnnotationInstanceBean.Factory.newInstance();
                    toXml(nestedAnnotation, nestedInstance);
                    nestedAnnotationBean.setAnnotation(nestedInstance);
                }
            }
            else if(isArray) {
                ArrayMemberBean arrayMember = instance.addNewArrayMember();
                arrayMember.setMemberName(memberName);
                // If this member requires encryption add the special encrypted value
                if(requiresEncryption(method)) {
                	arrayMember.setRequiresEncryption(true);
                	// A single HIDDEN value stands in for the whole array, whatever its length.
                	arrayMember.addMemberValue(HIDDEN);
                }
                // If this value is the same as the default then don't bother writing it
                else if(!arraysAreEqual(memberInvokeResult, defaultValue)) {
                    // Example: an int[] value {1, 2} becomes the strings "1" and "2", each added
                    // as its own member value.
                    String[] memberValues = arrayToStrings(memberInvokeResult);
                    for(String value: memberValues) {
                        arrayMember.addMemberValue(value);
                    }
                }
            }
            else {
                MemberBean member = instance.addNewMember();
                member.setMemberName(memberName);
                // If this member requires encryption add the special encrypted value
                if(requiresEncryption(method)) {
                	member.setRequiresEncryption(true);
                	member.setMemberValue(HIDDEN);
                }
                // If this value is the same as the default then don't bother writing it
                else if(!memberInvokeResult.equals(defaultValue)) {
                    // toString decides the text: a Class value String.class is written as "class
                    // java.lang.String", and an enum value as its toString result.
                    member.setMemberValue(memberInvokeResult.toString());
                }
            }
        }
    }
    
    /**
     * Return the interface that is implemented by this instance and is an annotation type.
     * @param annotationInstance an instance of an Annotation
     * @return the Class representing the interface
     */
    public Class getAnnotationClass(Annotation annotationInstance) {
        for(Class annotationClass: annotationInstance.getClass().getInterfaces()) {
            if(isAnnotation(annotationClass)) {
                return annotationClass;
            }
        }
        throw new RuntimeException("Didn't find Annotation Class for Proxy:"+annotationInstance);
    }
            
    /**
     * Add an Annotation Definition to the manifest
     * @param annotationClass
     */
    public void addAnnotationDefinitionToManifest(Class annotationClass) {
        String annotationTypeName = annotationClass.getName();
        // Rejects non-annotation classes before anything is added to the manifest.
        if (!Annotation.class.isAssignableFrom(annotationClass)) {
            throw new IllegalArgumentException("Parm is not an Annotation. parm:"+annotationTypeName);
        }
        AnnotationDefinitionBean [] definitions = manifest_.getAnnotationDefinitionArray();
        for(int i = 0; i < definitions.length; i++) {
            String existingTypeName = definitions[i].getAnnotationClassName();
            if(annotationTypeName.equals(existingTypeName)) {
                // this type already exists in the manifest so there is no need to add it.
                return;
            }
        }
        // this is a new AnnotationDefinition
        AnnotationDefinitionBean annotationDefn = manifest_.addNewAnnotationDefinition();
        annotationDefn.setAnnotationClassName(annotationClass.getName());
        // The rule's enum value is stored with toString; member names are written only when the
        // rule lists any.
        if(annotationClass.isAnnotationPresent(MembershipRule.class)){
            MembershipRule membershipRule = (MembershipRule)annotationClass.getAnnotation(MembershipRule.class);
            MembershipConstraintBean membershipConstraint = annotationDefn.addNewMembershipConstraint();
            membershipConstraint.setMembershipRule(membershipRule.value().toString());
            String[] memberNames = membershipRule.memberNames();
            if(memberNames.length > 0) {
                membershipConstraint.setMemberNameArray(memberNames);
            }
        }
        
        // determine if this annotation can be placed on a field declaration
        boolean allowedOnDeclaration = false;
        // An annotation type with no @Target is recorded as not allowed on declarations; with
        // @Target it is allowed only when FIELD is among the element types.
        if(annotationClass.isAnnotationPresent(Target.class)) {
            Target target = (Target)annotationClass.getAnnotation(Target.class);
            ElementType[] elementTypes = target.value();
            for(ElementType elementType: elementTypes) {
                if(elementType == ElementType.FIELD) {
                    allowedOnDeclaration = true;
                    break;
                }
            }
        }
        annotationDefn.setAllowedOnDeclaration(allowedOnDeclaration);
        
        // find the default values for this definition
        for(Method method: annotationClass.getDeclaredMethods()) {
            boolean isArray = false;
            Class memberType = method.getReturnType();
            if(memberType.isArray()) {
                isArray = true;
                memberType = memberType.getComponentType();
            }
            MemberDefinitionBean memberDefinition = annotationDefn.addNewMemberDefinition();
            memberDefinition.setMemberName(method.getName());
            memberDefinition.setIsArray1(isArray);
            Object defaultValue = method.getDefaultValue();
            // A member with no default value must be given at each use, so it is marked required.
            if(defaultValue == null) {
                memberDefinition.setIsRequired(true);
            }
            else {
                memberDefinition.setIsRequired(false);
            }
            
            // Nested annotation members carry no simple type; they point by name to their own
            // definition, which the recursive call adds when missing.
            if(isAnnotation(memberType)) {
                addAnnotationDefinitionToManifest(memberType);
                memberDefinition.setAnnotationRef(memberType.getName());
            }
            // find the default values for this method
            else {
                // Detect a Java Enum member and add it to the list of enums.
                if(Enum.class.isAssignableFrom(memberType)) {
                    EnumRefBean enumRef = memberDefinition.addNewEnumRef();
                    enumRef.setEnumClassName(memberType.getName());
                    // defaults are only recorded when present and the
                    // member isn't marked Optional
                    if((defaultValue != null)&& (!method.isAnnotationPresent(Optional.class))) {
                        if(isArray) {
                            for(String enumDefault:arrayToStrings(defaultValue)) {
                                enumRef.addDefaultValue(enumDefault);
                            }
                        }
                        else {
                            enumRef.addDefaultValue(defaultValue.toString());
                        }
                    }
                    // add this Enum class to the list of Enums if it hasn't
                    // already been added
                    boolean enumExists = false;
                    // Enum definitions are shared across the whole manifest, so an enum used by
                    // several annotation types is listed once.
                    for(EnumDefinitionBean enumDefn:manifest_.getEnumDefinitionArray()) {
                        if(enumDefn.getEnumClassName().equals(memberType.getName())) {
                            enumExists = true;
                            break;
                        }
                    }
                    if(!enumExists) {
                        EnumDefinitionBean enumDefinition = manifest_.addNewEnumDefinition();
                        enumDefinition.setEnumClassName(memberType.getName());
                        // getEnumConstants returns the constants in declaration order, so the
                        // values are listed in that order.
                        for(Object obj:memberType.getEnumConstants()) {
                            enumDefinition.addEnumValue1(obj.toString());
                        }
                    }
                }
                else {
                    // Covers primitives, String and Class members; setMemberBaseType throws for
                    // any other type.
                    SimpleTypeDefinitionBean simpleType = memberDefinition.addNewSimpleTypeDefinition();
                    
                    // Override the simple property-value pair defaults when the property is encrypted 
                    if(requiresEncryption(method)) {
                    	simpleType.setRequiresEncryption(true);
                        simpleType.addDefaultValue(HIDDEN);
                    }
                    // process the default properties of a non-encrypted value
                    else if(defaultValue != null) {
                        if(isArray) {
                            if(!method.isAnnotationPresent(Optional.class)) {
                                // defaults are only recorded when the member isn't marked Optional
                                String[] defaultValues = arrayToStrings(defaultValue);
                                for(String arrayMemberAsString: defaultValues) {
                                    simpleType.addDefaultValue(arrayMemberAsString);
                                }
                            }
                        }
                        else {
                            if(!method.isAnnotationPresent(Optional.class)) {
                                // defaults are only recorded when the member isn't marked Optional
                                simpleType.addDefaultValue(defaultValue.toString());
                            }
                        }
                    }
                    // get the simple type
                    setMemberBaseType(memberType, simpleType, isArray);
                    // Runs for every simple member, including encrypted ones, so their constraints
                    // are still recorded.
                    setMemberConstraints(method, simpleType);
                }
            }
        }
    }

    /**
     * Add Member Level Constraints
     */
    private void setMemberConstraints(Method method, SimpleTypeDefinitionBean memberDefn) {
        if(method.isAnnotationPresent(Date.class)) {
            MemberConstraintBean constraint = memberDefn.addNewConstraint();
            constraint.setConstraintType(MemberConstraintBean.ConstraintType.DATE);
            Date annotation = (Date)method.getAnnotation(Date.class);
            String minValue = annotation.minValue();
            // An empty string stands for "no bound" on dates.
            if(!minValue.equals("")){
                constraint.setMinValue(minValue);
            }
            String maxValue = annotation.maxValue();
            if(!maxValue.equals("")){
                constraint.setMaxValue(maxValue);
            }
        }
        else if(method.isAnnotationPresent(Decimal.class)) {
            MemberConstraintBean constraint = memberDefn.addNewConstraint();
            constraint.setConstraintType(MemberConstraintBean.ConstraintType.DECIMAL);
            Decimal annotation = (Decimal)method.getAnnotation(Decimal.class);
            double minValue = annotation.minValue();
            // Only a minimum different from Double.MIN_VALUE is written; a maximum is written only
            // when it differs from Double.MAX_VALUE.
            if(minValue != Double.MIN_VALUE){
                constraint.setMinValue(new Double(minValue).toString());
            }
            double maxValue = annotation.maxValue();
            if(maxValue != Double.MAX_VALUE){
                constraint.setMaxValue(new Double(maxValue).toString());
            }
        }
        else if(method.isAnnotationPresent(Int.class)) {
            MemberConstraintBean constraint = memberDefn.addNewConstraint();
            constraint.setConstraintType(MemberConstraintBean.ConstraintType.INTEGER);
            Int annotation = (Int)method.getAnnotation(Int.class);
            
            int minValue = annotation.minValue();
            // Integer.MIN_VALUE and Integer.MAX_VALUE stand for open ends, so only narrower bounds
            // are written.
            if(minValue != Integer.MIN_VALUE){
                constraint.setMinValue(Integer.toString(minValue));
            }
            int maxValue = annotation.maxValue();
            if(maxValue != Integer.MAX_VALUE){
                constraint.setMaxValue(Integer.toString(maxValue));
            }
        }
        else if(method.isAnnotationPresent(FilePath.class)) {
            MemberConstraintBean constraint = memberDefn.addNewConstraint();
            constraint.setConstraintType(MemberConstraintBean.ConstraintType.FILE);
        }
        else if(method.isAnnotationPresent(QName.class)) {
            MemberConstraintBean constraint = memberDefn.addNewConstraint();
            constraint.setConstraintType(MemberConstraintBean.ConstraintType.QNAME);
        }
        else if(method.isAnnotationPresent(URL.class)) {
            MemberConstraintBean constraint = memberDefn.addNewConstraint();
            constraint.setConstraintType(MemberConstraintBean.ConstraintType.URL);
        }
        else if(method.isAnnotationPresent(URI.class)) {
            MemberConstraintBean constraint = memberDefn.addNewConstraint();
            constraint.setConstraintType(MemberConstraintBean.ConstraintType.URI);
        }
        else if(method.isAnnotationPresent(URN.class)) {
            MemberConstraintBean constraint = memberDefn.addNewConstraint();
            constraint.setConstraintType(MemberConstraintBean.ConstraintType.URN);
        }
        else if(method.isAnnotationPresent(XML.class)) {
            MemberConstraintBean constraint = memberDefn.addNewConstraint();
            constraint.setConstraintType(MemberConstraintBean.ConstraintType.XML);
        }
        else if(method.isAnnotationPresent(Text.class)) {
            MemberConstraintBean constraint = memberDefn.addNewConstraint();
            constraint.setConstraintType(MemberConstraintBean.ConstraintType.TEXT);
        }
        else if(method.isAnnotationPresent(JndiName.class)) {
            // Each resource type maps to its own JNDI constraint; the initial OTHER value is what
            // remains if none of the branches match.
            JndiName jn = method.getAnnotation(JndiName.class);
            JndiName.ResourceType rt = jn.resourceType();
            MemberConstraintBean.ConstraintType.Enum ct = MemberConstraintBean.ConstraintType.JNDINAME_OTHER;
            
            if (rt == JndiName.ResourceType.DATASOURCE) {
                ct = MemberConstraintBean.ConstraintType.JNDINAME_DATASOURCE;
            } else if (rt == JndiName.ResourceType.EJB) {
                ct = MemberConstraintBean.ConstraintType.JNDINAME_EJB;
            } else if (rt == JndiName.ResourceType.JMS_TOPIC) {
                ct = MemberConstraintBean.ConstraintType.JNDINAME_JMS_TOPIC;
            } else if (rt == JndiName.ResourceType.JMS_QUEUE) {
                ct = MemberConstraintBean.ConstraintType.JNDINAME_JMS_QUEUE;
            } else if (rt == JndiName.ResourceType.OTHER) {
                ct = MemberConstraintBean.ConstraintType.JNDINAME_OTHER;
            } else {
                // Asserts only trip when assertions are enabled; otherwise the OTHER constraint is
                // used.
                assert false:"unexpected resource type";
            }
            
            MemberConstraintBean constraint = memberDefn.addNewConstraint();
            constraint.setConstraintType(ct);
        }
    }

    /**
     * Maps each primitive to its own base type, String to STRING, enums to ENUM and Class to
     * CLASS; any other type throws a RuntimeException.
     */
    private void setMemberBaseType(Class memberType, SimpleTypeDefinitionBean memberDefn, boolean isArray) {
        if(memberType.isPrimitive()) {
            if(memberType == byte.class) {
                memberDefn.setBaseType(SimpleTypeDefinitionBean.BaseType.BYTE);
            }
            else if(memberType == short.class){
                memberDefn.setBaseType(SimpleTypeDefinitionBean.BaseType.SHORT);
            }
            else if(memberType == int.class){
                memberDefn.setBaseType(SimpleTypeDefinitionBean.BaseType.INT);
            }
            else if(memberType == long.class){
                memberDefn.setBaseType(SimpleTypeDefinitionBean.BaseType.LONG);
            }
            else if(memberType == double.class){
                memberDefn.setBaseType(SimpleTypeDefinitionBean.BaseType.DOUBLE);
            }
            else if(memberType == float.class){
                memberDefn.setBaseType(SimpleTypeDefinitionBean.BaseType.FLOAT);
            }
            else if(memberType == char.class){
                memberDefn.setBaseType(SimpleTypeDefinitionBean.BaseType.CHAR);
            }
            else if(memberType == boolean.class){
                memberDefn.setBaseType(SimpleTypeDefinitionBean.BaseType.BOOLEAN);
            }
            else {
                throw new RuntimeException("Unknown primitive type:"+memberType.getName());
            }
        }
        else if(memberType.equals(String.class)) {
            memberDefn.setBaseType(SimpleTypeDefinitionBean.BaseType.STRING);
        }
        else if(Enum.class.isAssignableFrom(memberType)) {
            memberDefn.setBaseType(SimpleTypeDefinitionBean.BaseType.ENUM);
        }
        else if(memberType.equals(Class.class)) {
            memberDefn.setBaseType(SimpleTypeDefinitionBean.BaseType.CLASS);
        }
        else {
            throw new RuntimeException("Unknown Member Type:"+memberType);
        }
    }
    
    /**
     * Turns any array into one string per element. Primitive arrays use their wrapper's toString,
     * so double[] {1.5} gives "1.5"; object arrays use each element's toString, giving enum names
     * and "class ..." for Class values. A non-array argument fails at the Object[] cast.
     */
    private String[] arrayToStrings(Object obj) {
        String[] memberValues = null;
        Class clazz = obj.getClass();
        assert clazz.isArray();
        if(clazz == byte[].class) {
            byte[] elements = (byte[])obj;
            memberValues = new String[elements.length];
            for(int i = 0; i < elements.length; i++) {
                memberValues[i] = Byte.toString(elements[i]);
            }
        }
        else if(clazz == double[].class) {
            double[] elements = (double[])obj;
            memberValues = new String[elements.length];
            for(int i = 0; i < elements.length; i++) {
                memberValues[i] = Double.toString(elements[i]);
            }
        }
        else if(clazz == float[].class) {
            float[] elements = (float[])obj;
            memberValues = new String[elements.length];
            for(int i = 0; i < elements.length; i++) {
                memberValues[i] = Float.toString(elements[i]);
            }
        }
        else if(clazz == char[].class) {
            char[] elements = (char[])obj;
            memberValues = new String[elements.length];
            for(int i = 0; i < elements.length; i++) {
                memberValues[i] = Character.toString(elements[i]);
            }
        }
        else if(clazz == int[].class) {
            int[] elements = (int[])obj;
            memberValues = new String[elements.length];
            for(int i = 0; i < elements.length; i++) {
                memberValues[i] = Integer.toString(elements[i]);
            }
        }
        else if(clazz == short[].class) {
            short[] elements = (short[])obj;
            memberValues = new String[elements.length];
            for(int i = 0; i < elements.length; i++) {
                memberValues[i] = Short.toString(elements[i]);
            }
        }
        else if(clazz == boolean[].class) {
            boolean[] elements = (boolean[])obj;
            memberValues = new String[elements.length];
            for(int i = 0; i < elements.length; i++) {
                memberValues[i] = Boolean.toString(elements[i]);
            }
        }
        else if(clazz == long[].class) {
            long[] elements = (long[])obj;
            memberValues = new String[elements.length];
            for(int i = 0; i < elements.length; i++) {
                memberValues[i] = Long.toString(elements[i]);
            }
        }
        else {
            Object[] elements = (Object[])obj;
            memberValues = new String[elements.length];
            for(int i = 0; i < elements.length; i++) {
                memberValues[i] = elements[i].toString();
            }
        }
        return memberValues;
    }
    
    /**
     * Returns false when either side is null, so a member without a default always counts as
     * changed. Otherwise the arrays are compared element by element with the Arrays.equals
     * overload for their runtime type, and object arrays use element equals.
     */
    private boolean arraysAreEqual(Object array1, Object array2) {
        boolean arraysAreEqual = false;
        if(array1 == null || array2 == null) {
            arraysAreEqual = false;
        }
        else {
            Class clazz1 = array1.getClass();
            Class clazz2 = array2.getClass();

            assert clazz1.isArray() && clazz2.isArray() && clazz1 == clazz2;
            arraysAreEqual=false;
            if(clazz1 == byte[].class) {
                arraysAreEqual = Arrays.equals((byte[])array1, (byte[])array2);
            }
            else if(clazz1 == double[].class) {
                arraysAreEqual = Arrays.equals((double[])array1, (double[])array2);
            }
            else if(clazz1 == float[].class) {
                arraysAreEqual = Arrays.equals((float[])array1, (float[])array2);
            }
            else if(clazz1 == char[].class) {
                arraysAreEqual = Arrays.equals((char[])array1, (char[])array2);
            }
            else if(clazz1 == int[].class) {
                arraysAreEqual = Arrays.equals((int[])array1, (int[])array2);
            }
            else if(clazz1 == short[].class) {
                arraysAreEqual = Arrays.equals((short[])array1, (short[])array2);
            }
            else if(clazz1 == boolean[].class) {
                arraysAreEqual = Arrays.equals((boolean[])array1, (boolean[])array2);
            }
            else if(clazz1 == long[].class) {
                arraysAreEqual = Arrays.equals((long[])array1, (long[])array2);
            }
            else {
                arraysAreEqual = Arrays.equals((Object[])array1, (Object[])array2);
            }
        }
        return arraysAreEqual;
    }
    
    private boolean isEnum(Class clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }
    
    /**
     * Checks the member's accessor method, not the annotation type, so encryption is set per
     * member.
     */
    private boolean requiresEncryption(Method m) {
		return m.isAnnotationPresent(RequiresEncryption.class);
	}

    /**
     * True for any interface that extends Annotation and for Annotation itself.
     */
    private boolean isAnnotation(Class clazz) {
        return Annotation.class.isAssignableFrom(clazz);
    }

    /**
     * Keyed by class name rather than by Class, so a library that is not on the classpath does not
     * stop this class from loading.
     */
    private Map getComponentTypeMap()
    {
        Map typeMap = new HashMap();
        typeMap.put("org.apache.beehive.netui.pageflow.annotations.Jpf$Controller", "PageFlow (JPF)");
        typeMap.put("org.apache.beehive.controls.api.bean.ControlExtension", "Control Extension (JCX)");
        typeMap.put("org.apache.beehive.controls.api.bean.ControlImplementation", "Control (JCS)");
        typeMap.put("javax.jws.WebService", "Web Service (JWS)");
        return typeMap;
    }

    /**
     * Resolves each name to a Class; names that cannot be loaded are skipped, so that component
     * type is never reported. The array is built only after the map is complete, which
     * getComponentType depends on.
     */
    private void initComponentTypes()
    {
        _componentTypeMap = new HashMap();
        Iterator i = getComponentTypeMap().entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry)i.next();
            String annotationClassName = (String)entry.getKey();
            String componentTypeName = (String)entry.getValue();
            try {
                // Class.forName(String) initializes the class and uses this class's own loader.
                Class clazz = Class.forName(annotationClassName);
                assert isAnnotation(clazz);
                _componentTypeMap.put(clazz, componentTypeName);
            }
            catch(ClassNotFoundException cnf) {
                continue;
            }
        }
        _componentAnnotationClasses = (Class[])_componentTypeMap.keySet().toArray(new Class[_componentTypeMap.size()]);
    }
    
    /**
     * Once called, info and debug stop using the logger, even when isVerbose is false.
     */
    private void setVerbose(boolean isVerbose) {
        _verboseSet = true;
        _verbose = isVerbose;
    }

    /**
     * A null version keeps the empty default, so the version attribute is still set when the file
     * is saved.
     */
    private void setVersion(String version) {
        if(version != null) {
            _version = version;
        }
    }

    /**
     * With the flag set, prints only when verbose; without it, defers to the logger's info level.
     */
    private void info(String message) {
        if(_verboseSet) {
            if(_verbose) {
                System.out.println(message);
            }
        }
        else {
            logger.info(message);
        }
    }

    /**
     * Same routing as info but at debug level; the per-class load failures go through here.
     */
    private void debug(String message) {
        if(_verboseSet) {
            if(_verbose) {
                System.out.println(message);
            }
        }
        else {
            logger.debug(message);
        }
    }

    /**
     * Written in place of real values and defaults for members marked RequiresEncryption, so those
     * values never reach the manifest.
     */
    private static final String HIDDEN = "********";
}

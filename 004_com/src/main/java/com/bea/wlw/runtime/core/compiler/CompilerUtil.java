/*
 * Static helpers for a compiler that handles annotated service and control sources; they run
 * either inside an active compilation (Context.get()) or while a language feature is being
 * acquired (ILangFeature.Context.get()), and most need one of those contexts to be set. They
 * classify types by name, interfaces and annotations (services, controls, factories, nested
 * Callback interfaces), read annotation children such as enable flags and define values, and
 * resolve a file attribute to a stream, either from a "#name" define on the type or from a
 * relative path looked up through the file namespace. Other helpers copy such referenced files
 * beside the compiled output and translate language-info types and methods into code-generation IR
 * nodes. The only shared mutable state is a pair of weak references that newInstance uses to reuse
 * one URLClassLoader per project.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IFile;
import com.bea.compiler.IFileStore;
import com.bea.compiler.INamespace;
import com.bea.compiler.IProject;
import com.bea.compiler.IToken;
import com.bea.compiler.fileinfo.IFileInfo;
import com.bea.compiler.fileinfo.IFileNamespace;
import com.bea.compiler.info.Access;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IArgument;
import com.bea.compiler.info.IArrayType;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IField;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.codegen.IIRFactory;
import com.bea.language.codegen.IRClassBodyDeclaration;
import com.bea.language.codegen.IRClassDeclaration;
import com.bea.language.codegen.IRClassOrInterfaceType;
import com.bea.language.codegen.IRFactory;
import com.bea.language.codegen.IRFormalParameter;
import com.bea.language.codegen.IRModifiers;
import com.bea.language.codegen.IRName;
import com.bea.language.codegen.IRType;
import com.bea.language.feature.ILangFeature;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangInfoFactory;
import com.bea.language.info.ILangMethod;
import com.bea.language.info.LangInfoFactory;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * service utilities.
 */
public class CompilerUtil {
    /**
     * Every log message in this class is built with MessageFormat and then passed through
     * Wiki.wikiToPlainText before it is logged; most are built only after checking that the level
     * is enabled.
     */
    private static final Logger _log = new InternalLogger(
                                            "com.bea.wlw.runtime.core.compiler.CompilerUtil"); //NOI18n

    /**
     * Fully qualified type names, created once when the class loads and compared through
     * isImplementorOf or user-type lookups. Of these, this class itself consults WEB_SERVICE and
     * PROCESS_DEFINITION in getServiceExtension, BASE_CONTROL in getControlInterfaceForJbc and
     * BASE_CONTROL_FACTORY in isControlFactory.
     */
    public static final IName CONTROL_DEF =  LangInfoFactory.get().createName( "com.bea.control.ControlSource" );
    public static final IName CONTROL_REF =  LangInfoFactory.get().createName( "com.bea.control.ControlExtension" );

    public static final IName CONTROL_VALID_CONTROL = LangInfoFactory.get().createName( "com.bea.control.ValidateControl" );
    public static final IName CONTROL_VALID_METHOD  = LangInfoFactory.get().createName( "com.bea.control.ValidateMethod" );
    public static final IName CONTROL_VALID_TAG     = LangInfoFactory.get().createName( "com.bea.control.ValidateTag" );
    public static final IName CONTROL_VALID_ATTR    = LangInfoFactory.get().createName( "com.bea.control.ValidateAttribute" );

    public static final IName BASE_CONTROL               = LangInfoFactory.get().createName( "com.bea.control.Control" );
    public static final IName BASE_CONTROL_CALLBACK      = LangInfoFactory.get().createName( "com.bea.control.Control.Callback" );
    public static final IName BASE_CONTROL_FACTORY       = LangInfoFactory.get().createName( "com.bea.control.ControlFactory" );
    public static final IName BASE_CONTROL_EXTENSIBLE    = LangInfoFactory.get().createName( "com.bea.control.Extensible" );
    public static final IName JWS_CONTEXT                = LangInfoFactory.get().createName( "com.bea.control.JwsContext" );
    public static final IName V1_JWS_CONTEXT             = LangInfoFactory.get().createName( "weblogic.jws.control.JwsContext");
    public static final IName JBC_CONTEXT                = LangInfoFactory.get().createName( "com.bea.control.ControlContext" );
    public static final IName TIMER_CONTROL              = LangInfoFactory.get().createName("com.bea.control.TimerControl" );
    public static final IName TIMER_CONTROL_OLD          = LangInfoFactory.get().createName("weblogic.jws.control.TimerControl" );
    public static final IName TIMER_CONTROL_FACTORY      = LangInfoFactory.get().createName("com.bea.control.TimerControlFactory" );
    public static final IName TIMER_CONTROL_FACTORY_OLD  = LangInfoFactory.get().createName("weblogic.jws.control.TimerControlFactory" );

    public static final IName JMS_CONTROL                 = LangInfoFactory.get().createName("com.bea.control.JMSControl" );
    public static final IName DATABASE_CONTROL            = LangInfoFactory.get().createName("com.bea.control.DatabaseControl" );
    public static final IName SERVICE_CONTROL             = LangInfoFactory.get().createName("com.bea.control.ServiceControl" );
    public static final IName SERVICE_PROXY               = LangInfoFactory.get().createName("com.bea.control.ServiceProxy" );
    public static final IName V1_EJB_CONTROL              = LangInfoFactory.get().createName("weblogic.jws.control.EJBControl" );

    public static final IName WEB_SERVICE                 = LangInfoFactory.get().createName("com.bea.jws.WebService");
    public static final IName PROCESS_DEFINITION          = LangInfoFactory.get().createName("com.bea.jpd.ProcessDefinition");
    public static final IName XML_OBJECT                  = LangInfoFactory.get().createName("com.bea.xml.XmlObject");
    public static final IName EXTENDED_SERVICE_CONTROL    = LangInfoFactory.get().createName("com.bea.wlw.runtime.core.control.ExtendedServiceControl");

    public static final IName BASE_CONTEXT                = LangInfoFactory.get().createName("weblogic.jws.control.Context");

    public static final IName EXTERNAL_CALLBACK_TARGET    = LangInfoFactory.get().createName( "com.bea.control.ExternalCallbackTarget");

    /**
     * Cache for newInstance: the project whose binary roots were last turned into a
     * URLClassLoader, and that loader. Both are weak so the cache never keeps either alive; when
     * either reference has been cleared, or the project differs, the loader is rebuilt.
     */
    private static WeakReference _lastProjectRef;
    private static WeakReference _classLoaderRef;

    /*
     * this may have type parameters on it, so just compare toplevel user type to given name
     * strip off any outer types for comparison
     */
    public static boolean isServiceType(IDeclaredEntity entity, String expectedServiceClassName) {

        // The instanceof test also turns a null entity into false.
        if (!(entity instanceof IReferenceType)) {
            return false;
        }

        IReferenceType type = (IReferenceType) entity;
        // Reduces the qualified name to its last simple segment, e.g. "com.x.MyService" becomes
        // "MyService" after the '.' cut, and "com.x.Outer$Inner" becomes "Outer$Inner" and then
        // "Inner" after the '$' cut. lastIndexOf returns -1 when the separator is absent, so
        // substring(0) keeps the whole string.
        String thisclass = type.getName('.', '$');
        int idx = thisclass.lastIndexOf( '.' );
        thisclass = thisclass.substring( idx + 1 );
        idx = thisclass.lastIndexOf( '$' );
        thisclass = thisclass.substring( idx + 1 );
        // Even when the simple name matches, a nested type is rejected, so only a top-level type
        // can be the service class.
        if (thisclass.equals(expectedServiceClassName) && type.getOuterType() == null)
            return true;

        return false;
    }


    /**
     * Takes the path of the file being compiled and keeps the text between the last '/' and the
     * last '.', e.g. "/src/pkg/Foo.jws" gives "Foo". With no '.', everything after the last '/' is
     * kept; with no '/', idx1 is -1 and the name starts at index 0. Needs an active compilation
     * Context.
     */
    public static String getClassNameFromFileName() {
        String sUri = Context.get().getFile().getPath().toString();
        int idx1 = sUri.lastIndexOf( "/" );
        int idx2 = sUri.lastIndexOf( "." );
        if( idx2 < 0 )
            idx2 = sUri.length();
        return sUri.substring( idx1 + 1, idx2 );
    }


    /*
     * tests for field of type Control.Callback
     */
    public static boolean isCallbackField( IField field ) {
        // Primitive field types return false here, before the cast to IReferenceType.
        if( !field.getType().isReferenceType() )
            return false;
        IReferenceType t = ( IReferenceType )field.getType();
        return isCallbackType(t);
    }


    /*
     * tests for a nested interface named Callback
     */
    public static boolean isCallbackType(IDeclaredEntity entity) {
        // Non-reference entities, including null, are rejected before the cast.
        if (!(entity instanceof IReferenceType)) {
            return false;
        }
        IReferenceType t = (IReferenceType) entity;
        // An ambiguous type reference is never treated as a callback, even when its name would
        // match.
        if (t.isAmbiguous()) {
            return false;
        }
        // The interface must be nested in another type and its simple ID must be exactly
        // "Callback"; a top-level interface named Callback does not qualify.
        if (t != null
            && t.isInterface()
            && t.getOuterType() != null    // must be nested
            && t.getID().equals("Callback")) { // simple name is Callback

            return true;
        }
        return false;
    }

    /**
     * test for field annotated with common:control
     *
     * @param entity
     * @return
     */
    public static boolean isControl( IDeclaredEntity entity )
    {
        // Only fields can count as controls; any other kind of entity, or a field without an
        // annotation set, gives false.
        boolean control = false;
        if( entity.isField() )
        {
            IAnnotationSet aSet = entity.getAnnotations();
            String[] aPath = new String[] { "common:control" };

            if( aSet != null )
            {
                // The iterator is drained only to learn whether anything matched, so one or
                // several common:control annotations give the same true result.
                Iterator iter = aSet.getAll( aPath );
                while( iter.hasNext() )
                {
                    iter.next();
                    control = true;
                }
            }
        }
        return control;
    }

    /**
     * determine and return the extension used for the class name based on its type.
     *
     * @param refType
     *            IReferenceType
     * @return String extension
     */
    public static String getServiceExtension( IReferenceType refType )
    {
        // Both checks run in order, so a type implementing both WEB_SERVICE and PROCESS_DEFINITION
        // gets ".jpd"; a type implementing neither gets null, which callers must handle.
        String serviceExtension = null;
        if( refType.isImplementorOf( CompilerUtil.WEB_SERVICE ) )
            serviceExtension = ".jws";
        if( refType.isImplementorOf( CompilerUtil.PROCESS_DEFINITION ) )
            serviceExtension = ".jpd";
        return serviceExtension;
    }


    /**
     * get the callback inside of @t if present
     * @param t
     * @return Callback member type, null if it isn't present
     */
    public static IReferenceType getCallbackType(IReferenceType t) {

        if (t == null) {
            return null;
        }

        // Looks up a member type named "Callback" and lets isCallbackType verify it is a nested
        // interface; if the lookup yields null, the instanceof test there fails and null is
        // returned.
        IReferenceType cbType = t.getType("Callback");

        if (CompilerUtil.isCallbackType(cbType)) {
            return cbType;
        }
        return null;
    }

    /**
     * Make sure that this field has at least one control annotation
     * @param field IField to consider
     * @return true if field has control annotation
     */

    public static boolean hasControlAnnotation(IField field) {
        // The annotation classification is delegated to the checker of the current Java
        // compilation, so this needs a JavaContext whose extension is a WlwLanguage.Extension
        // holding a WlwChecker; otherwise the casts throw ClassCastException.
        WlwLanguage.Extension ext = (WlwLanguage.Extension) JavaContext.get().getExtension();
        WlwChecker checker = (WlwChecker) ext.getChecker();

        IAnnotationSet anns = field.getAnnotations();
        Iterator it;

        if (anns != null) {
            it = anns.iterator();

            // Returns on the first annotation the checker accepts; which annotations count as
            // control annotations is decided entirely by WlwChecker.isControlAnnotation.
            while (it.hasNext()) {
                IAnnotation a = (IAnnotation) it.next();
                if (checker.isControlAnnotation(a)) {
                    return true;
                }
            }
        }

        return false;
    }

/**
 * Make sure that this field has at least one context annotation
 * @param field IField to consider
 * @return true if field has context annotation
 */

public static boolean hasContextAnnotation(IField field) {
    // Same checker lookup and casting rules as hasControlAnnotation.
    WlwLanguage.Extension ext = (WlwLanguage.Extension) JavaContext.get().getExtension();
    WlwChecker checker = (WlwChecker) ext.getChecker();

    IAnnotationSet anns = field.getAnnotations();
    Iterator it;

    if (anns != null) {
        it = field.getAnnotations().iterator();
        while (it.hasNext()) {
            IAnnotation a = (IAnnotation) it.next();

            // Stops at the first annotation that WlwChecker.isContextAnnotation accepts; a field
            // with no annotation set yields false.
            if (checker.isContextAnnotation(a)) {
                return true;
            }
        }
    }

    return false;
}

    /**
     * return true if this method has an message-buffer annotation with the enable
     * element set to true
     * @param method IMethod
     * @return true if the method has enable=true in the buffer annotation
     */
    public static boolean hasBufferAnnotation(IMethod method)
    {
        // Only the first common:message-buffer annotation is examined; any later ones are ignored.
        String bufferAnnotationName = "common:message-buffer"; // $NON-NLS-1$
        IAnnotationSet anns = method.getAnnotations();
        if( anns == null ) return false;
        Iterator it = anns.getAll( new String[] { bufferAnnotationName } );
        if( !it.hasNext() ) return false;
        ILangAnnotation an = (ILangAnnotation)it.next();
        // Walks the annotation's children as a sibling list. Only a child with ID "enable" whose
        // value equals the string "true" (case-sensitive) makes the result true; a missing enable
        // child, or any other value such as "false" or "True", gives false.
        for( ILangAnnotation child = an.getFirstChild(); child != null; child = (ILangAnnotation)child.getNextSibling() )
        {
            if( "enable".equals( child.getID() ) && "true".equals( child.getValue() ) )
                return true;
        }
        return false;
    }

    /**
     * return true if this method has an jc:reliable annotation with the enable
     * element set to true
     * @param method IMethod
     * @return true if the method has enable=true in the reliable annotation
     */
    public static boolean hasReliableAnnotation(IMethod method)
    {
        // Same lookup as hasBufferAnnotation but for jc:reliable: only its first occurrence is
        // read, and only a child enable whose value is exactly the string "true" yields true.
        String reliableAnnotationName = "jc:reliable"; // $NON-NLS-1$
        IAnnotationSet anns = method.getAnnotations();
        if( anns == null ) return false;
        Iterator it = anns.getAll( new String[] { reliableAnnotationName } );
        if( !it.hasNext() ) return false;
        ILangAnnotation an = (ILangAnnotation)it.next();
        for( ILangAnnotation child = an.getFirstChild(); child != null; child = (ILangAnnotation)child.getNextSibling() )
        {
            if( "enable".equals( child.getID() ) && "true".equals( child.getValue() ) )
                return true;
        }
        return false;
    }

    /**
     * Add a superInterface to an IRClassDeclaration
     *
     * @param oldClassDecl
     *            IRClassDeclaration
     * @param name
     *            IName of the interface to add
     * @param irName
     *            IRName
     * @return IRClassDeclaration a copy of oldClassDecl with the interface
     *         added, oldClassDecl if the interface is already present
     */
    public static IRClassDeclaration addSuperInterface(
        IRClassDeclaration oldClassDecl, IName name, IRName irName)
    {

        // A null declaration is passed straight back as null after a debug message.
        if (oldClassDecl == null)
        {
            if (_log.isDebugEnabled())
            {
                Object[] msgArgs = new Object[]
                {
                };
                String msg = Wiki.wikiToPlainText(MessageFormat.format(
                                                      "-CompilerUtil.addSuperInterface(): oldClassDecl is null",
                                                      msgArgs)); //$NON-NLS-1$
                _log.debug(msg);
            }
            return null;
        }

        // Resolves the interface name to a user type in the current compilation Context; when it
        // cannot be found, an error is logged and the declaration is returned unchanged, so the
        // interface is silently not added.
        IReferenceType nameType = Context.get().getUserType(name);
        if (nameType == null)
        {
            if (_log.isErrorEnabled())
            {
                Object[] msgArgs = new Object[]
                {
                    name.toString()
                };
                String msg = Wiki.wikiToPlainText(MessageFormat.format(
                                                      "{0} not on classpath", msgArgs)); //$NON-NLS-1$
                _log.error(msg);
            }
            if (_log.isDebugEnabled())
            {
                Object[] msgArgs = new Object[]
                {
                };
                String msg = Wiki.wikiToPlainText(MessageFormat.format(
                                                      "-CompilerUtil.addSuperInterface()", msgArgs)); //$NON-NLS-1$
                _log.debug(msg);
            }
            return oldClassDecl;
        }

        // The interface types form a linked list followed through getNext. Each IR node's info is
        // compared with the resolved type, so asking for an interface that is already declared
        // returns the original object and repeated calls add it at most once.
        for (IRClassOrInterfaceType irCOIT = (IRClassOrInterfaceType) oldClassDecl.getInterfaceTypes(); irCOIT != null; irCOIT = (IRClassOrInterfaceType) irCOIT.getNext())
        {

            if (nameType.equals(irCOIT.getInfo()))
            {
                if (_log.isDebugEnabled())
                {
                    Object[] msgArgs = new Object[]
                    {
                        name.toString()
                    };
                    String msg = Wiki.wikiToPlainText(MessageFormat
                                                      .format("{0} is already here", msgArgs)); //$NON-NLS-1$
                    _log.debug(msg);
                }
                if (_log.isDebugEnabled())
                {
                    Object[] msgArgs = new Object[]
                    {
                    };
                    String msg = Wiki.wikiToPlainText(MessageFormat.format(
                                                          "-CompilerUtil.addSuperInterface()", msgArgs)); //$NON-NLS-1$
                    _log.debug(msg);
                }
                return oldClassDecl;
            }
        }

        IIRFactory f = IRFactory.get();

        // The new interface node is given the old list head as its next, so it is prepended and
        // the existing interfaces keep their order behind it.
        IRClassOrInterfaceType interTypes = f.createClassOrInterfaceType(irName,
                                                                         (IRClassOrInterfaceType) oldClassDecl
                                                                         .getInterfaceTypes(), nameType);

        // A new declaration is built from every other part of the old one, including its getNext
        // link, so it can stand in the old one's place in a sibling chain. oldClassDecl is not
        // changed here, so callers must use the returned object.
        IRClassDeclaration irClassDecl2 =
            f.createClassDeclaration(oldClassDecl.getName(), oldClassDecl
                                     .isInterface(), oldClassDecl.getModifiers(), oldClassDecl
                                     .getSuperClassType(), interTypes, oldClassDecl.getAnnotations(),
                                     oldClassDecl.getBodyDeclarations(), oldClassDecl.getTypeSignature(),
                                     oldClassDecl.getNext());
        return irClassDecl2;
    }

    /**
     * Joins annotation path segments with "->" for log messages, e.g. {"a","b","c"} becomes
     * "a->b->c". The path must have at least one element, since path[0] is read unconditionally.
     */
    private static String pathToString(String[] path)
    {
        StringBuffer result = new StringBuffer(path[0]);
        for (int i = 1; i < path.length; i++)
        {
            result.append("->"); //$NON-NLS-1$
            result.append(path[i]);
        }
        return result.toString();
    }

    public static IAnnotation getAnnotation(IAnnotationSet s, String[] path)
    {
        // Returns the first annotation matching path; a null set or no match gives null.
        IAnnotation result = null;
        if (s == null)
            return null;

        Iterator it = s.getAll(path);
        if (it.hasNext())
        {
            result = (IAnnotation) it.next();
            // More than one match is not an error: the first is still returned and the extras are
            // only reported in a debug message.
            if (it.hasNext())
            {
                // The file name for the message comes from the current Context when one is
                // available, and stays null otherwise.
                String file = null;
                String annotation = path[0];
                ILangContext context = Context.get();
                if (context != null && context.getFile() != null
                    && context.getFile().getPath() != null)
                {
                    file = context.getFile().getPath().getPath();
                }
                // got starts with the first match's path and then has the path of each further
                // match appended, which also drains the iterator.
                StringBuffer got = new StringBuffer();
                got.append(pathToString(result.getPath()));
                while (it.hasNext())
                {
                    got.append(pathToString(((IAnnotation) it.next()).getPath()));
                }
                if (_log.isDebugEnabled())
                {
                    Object[] msgArgs = new Object[]
                    {
                        file, pathToString(result.getPath()), got.toString()
                    };
                    String msg = Wiki.wikiToPlainText(MessageFormat.format(
                                                          "Too many annotations in file: \"{0}\". Annotation name=\"{1}\", got={2}.", //$NON-NLS-1$
                                                          msgArgs));
                    _log.debug(msg);
                }
            }
        }
        return result;
    }
    
    /**
     * Searches the entity first and then each enclosing type in turn, returning the nearest match.
     * For example, a nested Callback without the annotation inherits the one on its outer type; if
     * no type up to the top level has it, null is returned.
     */
    public static IAnnotation getAnnotationRecursive(IDeclaredEntity entity, String[] path) {
        IAnnotation a = null;
        
        while (a == null && entity != null) {
            a = getAnnotation(entity.getAnnotations(), path);
            entity = entity.getOuterType();
        }
        return a;
    }

    public static String fileAttrToString(IReferenceType refType, String fileName) {
        // Null tokens are passed, so failures while resolving the attribute are logged but no
        // source-positioned diagnostic is attached. An attribute that cannot be resolved makes
        // this method return null.
        Reader reader = getReaderForFileAttr(refType, fileName, null, null);
        if(reader == null)
            return null;
        // The initial capacity is 128K characters; the buffer grows if the content is larger.
        StringBuffer sb = new StringBuffer(128 * 1024);
        try {
            char ca[] = new char[4096];
            int read;
            // Reads 4096-character chunks until read returns -1 at end of stream; each chunk is
            // appended using the count actually read.
            while((read = reader.read(ca, 0, ca.length)) > 0)
                sb.append(ca, 0, read);
        } catch (IOException e) {
            e.printStackTrace();
            if (_log.isErrorEnabled()){
                Object[] msgArgs = { e.getMessage() };
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Error reading WSDL.  Error is {0}", msgArgs)); //$NON-NLS-1$
                _log.error(msg);
            }
            // After a read error the diagnostic is added only when a compilation Context exists.
            // If assertions are disabled, execution continues and whatever was read before the
            // error is returned.
            Object[] diagArgs = { };
            if(Context.get() != null)
                Context.get().addDiagnostic("knex_695615425", null, null, diagArgs); //$NON-NLS-1$
            
            assert false : "only use utf-8 here"; //FIXME anything other than utf-8?
        } finally {
            // The reader is closed on every path; a close failure is logged and reported as a
            // diagnostic but not rethrown.
            try {
                reader.close();
            } catch (IOException e) {
                if (_log.isErrorEnabled()){
                    Object[] msgArgs = { e.getMessage() };
                    String msg = Wiki.wikiToPlainText(MessageFormat.format("Error closing stream.  Error is {0}", msgArgs)); //$NON-NLS-1$
                    _log.error(msg);
                }
                Object[] diagArgs = { };
                if(Context.get() != null)
                    Context.get().addDiagnostic("knex_1401200085", null, null, diagArgs); //$NON-NLS-1$
            }
        }
        return sb.toString();
    }    
    
    /**
     * Turns a file attribute into a stream in one of two ways: "#name" reads the value of the
     * type's define annotation with that name, and anything else is treated as a relative path
     * found through the file namespace. Every failure returns null after an error log; a
     * diagnostic spanning first..last is added only when both tokens are non-null and a
     * compilation Context exists.
     */
    public static InputStream getInputStreamForFileAttr(IReferenceType refType, String attrVal, IToken first, IToken last) {
        // Preconditions: refType is a top-level user type, and attrVal is neither null nor empty.
        assert (refType.isUserType() && (refType.getOuterType() == null));
        assert (attrVal != null && !("".equals(attrVal))); //$NON-NLS-1$
        IFile refFile = null;
        IFileStore.IEntry entry = null;
        InputStream is = null;
        if(attrVal.startsWith("#")) { //$NON-NLS-1$
            String name = attrVal.substring(1);
            // A bare "#" names no define, so it is rejected here.
            if("".equals(name)) { //$NON-NLS-1$
                if (_log.isErrorEnabled()){
                    Object[] msgArgs = { };
                    String msg = Wiki.wikiToPlainText(MessageFormat.format("file attribute is only the ''sharp'' character", msgArgs)); //$NON-NLS-1$
                    _log.error(msg);
                }
                if(first != null && last != null) {
                    Object[] diagArgs = { };
                    if(Context.get() != null)
                        Context.get().addDiagnostic("knex_1014115121", first, last, diagArgs); //$NON-NLS-1$
                }
                return null;   // only "#" was specified
            }
            // getDefineValue reports its own diagnostic when the define is missing, so only the
            // null check is needed here. The String.getBytes() call without a charset encodes
            // using the platform default charset.
            String value = getDefineValue(refType, name, first, last);
            if(value != null)
                is = new ByteArrayInputStream(value.getBytes());
        } else {
            refFile = refType.getFile();
            assert ( (Context.get() != null) || (ILangFeature.Context.get() != null)) : "only call during compilation or aquisition of a feature"; //$NON-NLS-1$
            try {
                // An attribute with a scheme, e.g. "http:..." or "file:...", parses as absolute
                // and is rejected, while "schemas/foo.wsdl" or "/schemas/foo.wsdl" is relative and
                // allowed. Text that is not valid URI syntax, such as a value containing a space,
                // throws URISyntaxException and is rejected below.
                URI uri = new URI(attrVal);
                if(uri.isAbsolute()) {
                    if (_log.isErrorEnabled()){
                        Object[] msgArgs = { attrVal };
                        String msg = Wiki.wikiToPlainText(MessageFormat.format("file attribute is an absolute URI {0}", msgArgs)); //$NON-NLS-1$
                        _log.error(msg);
                    }
                    if(first != null && last != null) {
                        Object[] diagArgs = { };
                        if(Context.get() != null)
                            Context.get().addDiagnostic("knex_1010784435", first, last, diagArgs); //$NON-NLS-1$
                    }
                    return null;   // file attribute is specified as an absolute URI
                }
            } catch (URISyntaxException e) {
                if (_log.isErrorEnabled()){
                    Object[] msgArgs = { attrVal };
                    String msg = Wiki.wikiToPlainText(MessageFormat.format("file attribute is an invalid URI {0}", msgArgs)); //$NON-NLS-1$
                    _log.error(msg);
                }
                if(first != null && last != null) {
                    Object[] diagArgs = { };
                    if(Context.get() != null)
                        Context.get().addDiagnostic("knex_479101494", first, last, diagArgs); //$NON-NLS-1$
                }
                return null;   //file attribute is invalid URI
            }
            // The path is resolved relative to the file that declares refType, or from the
            // namespace root when it begins with '/'.
            entry = findFile(refFile, attrVal);
            if(entry == null) {  //try to find file
                if (_log.isErrorEnabled()){
                    Object[] msgArgs = { attrVal };
                    String msg = Wiki.wikiToPlainText(MessageFormat.format("unable to find file {0}", msgArgs)); //$NON-NLS-1$
                    _log.error(msg);
                }
                if(first != null && last != null) {
                    Object[] diagArgs = new Object[] {attrVal};
                    if(Context.get() != null)
                        Context.get().addDiagnostic("knex_1188648971", first, last, diagArgs); //$NON-NLS-1$
                }
                return null;     // unable to find the file
            }
            // When getInputStream throws, is stays null, so null is returned after the error is
            // reported.
            try {
                is = entry.getInputStream(0L);
                assert(is != null) : "Entry class " + entry.getClass().getName() + ", returned a null inputStream for file " + entry.getDisplayPath(); //$NON-NLS-1$ //$NON-NLS-2$
            } catch (IOException e) {
                if (_log.isErrorEnabled()){
                    Object[] msgArgs = { attrVal, e.getMessage() };
                    String msg = Wiki.wikiToPlainText(MessageFormat.format("error reading file {0}.  Error is {1}", msgArgs)); //$NON-NLS-1$
                    _log.error(msg);
                }
                if(first != null && last != null) {
                    Object[] diagArgs = new Object[] {attrVal};
                    if(Context.get() != null)
                        Context.get().addDiagnostic("knex_593031256", first, last, diagArgs); //$NON-NLS-1$
                }
            }
        }
        return is;
    }

    /**
     * Adds a Reader over the stream from getInputStreamForFileAttr; without an explicit charset,
     * InputStreamReader decodes using the platform default. Null is passed on when no stream could
     * be opened.
     */
    public static Reader getReaderForFileAttr(IReferenceType refType, String attrVal, IToken first, IToken last) {
        InputStream is = getInputStreamForFileAttr(refType, attrVal, first, last);
        Reader reader = null;
        if(is != null)
            reader =  new InputStreamReader(is);
        return reader;
    }


    public static void copyFileToCompilerOutputLocation(IReferenceType t, String[] annotationPath) throws IOException
    {
        // Nothing is copied, and no error is raised, when the type has no annotations or lacks the
        // one at annotationPath.
        IAnnotationSet s = t.getAnnotations();
        if(s == null)
            return;
        IAnnotation a = s.get(annotationPath);
        if(a == null)
            return;

        // The annotation value is expected to be a String holding the file path.
        String attrVal = (String)a.getValue();
        // Derives the package directory from the qualified name, e.g. "com.acme.Svc" gives
        // "com.acme" and then "com/acme"; a type in the default package gives "".
        String pack = t.getName('.', '$');
        if (pack.lastIndexOf('.') > 0) {
            pack = pack.substring(0, pack.lastIndexOf('.'));
        } else {
            pack = ""; //$NON-NLS-1$
        }
        pack = pack.replace('.', '/');

        IFile refFile = t.getFile();

        // The root of the source entry that holds the type's file, as a URI string.
        String srcroot = refFile.getEntry().getRoot().getPath().toString().trim();

        // if srcroot ends with a slash and pack doesn't: tack one on to pack before chop off the end
        if (srcroot.endsWith("/") && !pack.endsWith("/")) { //$NON-NLS-1$ //$NON-NLS-2$
            pack = pack + "/"; //$NON-NLS-1$
        }
        // chop off package from end of srcroot, ignore if not on end
        if (srcroot.endsWith(pack)) {
            srcroot = srcroot.substring(0, srcroot.length() - pack.length());
        }

        // A parse failure is only logged, leaving srcRootUri null; the File(URI) constructor below
        // then throws NullPointerException.
        URI srcRootUri = null;
        try {
            srcRootUri = new URI(srcroot);
        } catch (URISyntaxException urise) {
            if (_log.isErrorEnabled()){
                Object[] msgArgs = { };
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Unexpected exception parsing uri", msgArgs)); //$NON-NLS-1$
                _log.error(msg, urise);
            }
        }

        // compute absolute file path for source file
        String dirname = ""; //$NON-NLS-1$
        String fname;
        // A value starting with '/' is taken from the source root; any other value is prefixed
        // with pack. For example, pack "com/acme/" and "wsdl/a.wsdl" give "com/acme/wsdl/a.wsdl".
        // An empty attribute value makes charAt(0) throw.
        if (attrVal.charAt(0) != '/') {
            fname = pack + attrVal;
        } else {
            fname = attrVal;
        }
        // Splits at the last '/': "com/acme/wsdl/a.wsdl" gives dirname "com/acme/wsdl/" and fname
        // "a.wsdl". A slash at index 0 does not split, so "/a.wsdl" keeps dirname "".
        int idx = fname.lastIndexOf('/');
        if (idx > 0) {
            dirname = fname.substring(0,idx+1);
            fname = fname.substring(idx+1, fname.length());
        }
        dirname = dirname.replace('/',File.separatorChar);
        fname = fname.replace('/', File.separatorChar);
        File srcRootFile = new File(srcRootUri);
        File inputFile = new File(srcRootFile, dirname+fname);

        // A missing source file aborts the copy with an IOException whose message names the
        // canonical path.
        if (!inputFile.exists()) {
            String err = Resources.getString("knex_1523082462", inputFile.getCanonicalPath()); //$NON-NLS-1$
            throw new IOException(err);
        }

        // compute absolute file path for output location
        IProject project = Context.get().getProject();
        assert project != null : "IProject is null"; //$NON-NLS-1$
        URI outputDirUri = project.getOutputDir(); // TODO add support for multiple output dirs
        if (outputDirUri == null) {
            IProject.IOutputDirector od = project.getOutputDirector();
            IFileStore.IRoot iroot = od.getRoot(refFile);
            outputDirUri = iroot.getPath();
        }
        assert outputDirUri != null : "outputDirUri is null"; //$NON-NLS-1$
        // The output file mirrors the source layout: outputRoot/dirname/fname.
        File outputDir = new File(outputDirUri);
        outputDir = new File(outputDir, dirname);
        File outputFile = new File(outputDir, fname);

        String outpath = outputFile.getCanonicalPath();
        String inpath = inputFile.getCanonicalPath();
        // Comparing canonical paths stops the method from copying a file onto itself when the
        // output location resolves to the source file.
        if(outpath.equals(inpath)) { // should only happen if output dir is pointed at source dir
            return;
        }

        // The result of mkdirs is not checked; a directory that could not be created shows up as a
        // failure inside Util.copyStream.
        if(!outputDir.exists()) {
            outputDir.mkdirs();
        }

        /* copy the file to the output location */
        InputStream is = null;
        // The input stream is closed in finally even if the copy throws, and any error while
        // closing is ignored.
        try {
            is = new FileInputStream(inputFile);
            Util.copyStream(is, outputFile);
        } finally {
            try {if(is != null) is.close();} catch (IOException ioe){}
        }
    }

    private static IFileStore.IEntry findFile( IFile refFile, String path ) {
        INamespace namespace = null;

        // The file namespace comes from the compilation Context first, then from the feature
        // context; with neither, the file cannot be found and null is returned.
        if( Context.get() != null ){
            namespace = Context.get().getNamespace( "com.bea.compiler.fileinfo.IFileNamespace" ); //$NON-NLS-1$
        } else {
            if( ILangFeature.Context.get() != null ){
                namespace = ILangFeature.Context.get().getNamespace( "com.bea.compiler.fileinfo.IFileNamespace" ); //$NON-NLS-1$
            } else {
                return null;
            }
        }
        IFileNamespace fns = ( IFileNamespace ) namespace;
        IFileInfo tarInfo;
        // A leading '/' means the path is looked up from the namespace root with the slash
        // removed; otherwise it is resolved relative to the file info of refFile.
        if( ( path.length() > 0 ) && ( path.charAt( 0 ) == '/' )) {
            tarInfo = fns.findFile( path.substring( 1 ) );
        } else {
            tarInfo = fns.findFile( fns.getFileInfo( refFile ), path );
        }
        if( tarInfo == null )
            return null;

        // For file entries getContent is called and its result discarded before getFile is read.
        if( tarInfo.isFile()) {
            tarInfo.getContent( "none" ); //$NON-NLS-1$
        }
        // Null is returned when the lookup fails or the info has no backing file.
        if( tarInfo.getFile() == null )
            return null;

        return tarInfo.getFile().getEntry();
    }

    // Utility function for ERROR/WARNING INSERTION logic.
    public static String getDefineValue(IReferenceType refType, String name, IToken first, IToken last) {
        // Preconditions: refType is a top-level user type, name is non-empty, and a Java
        // compilation context is active.
        assert (refType.isUserType() && (refType.getOuterType() == null));
        assert (name != null && !("".equals(name)));  // TODO could check for valid java identifier using util. method
        assert JavaContext.get() != null;

        WlwLanguage.Extension ext = (WlwLanguage.Extension) JavaContext.get().getExtension();
        WlwChecker checker = (WlwChecker) ext.getChecker();

        IAnnotationSet aSet = refType.getAnnotations();
        if( aSet == null )
            return null;

        // Scans every annotation on the type and skips those the checker does not classify as a
        // define annotation.
        Iterator iter = aSet.iterator();
        while( iter.hasNext() ) {
            ILangAnnotation la = (ILangAnnotation) iter.next();
            if(!checker.isDefineAnnotation(la)) {
                continue;  // only looking for "define"
            }
            // Finds the child whose ID is "name"; a define without one is skipped.
            ILangAnnotation nameAttr = la.getFirstChild();
            while(nameAttr != null && !("name".equals(nameAttr.getID()))){ //$NON-NLS-1$
                nameAttr = nameAttr.getNextSibling();
            }
            if(nameAttr == null) {
                continue; // need name attr
            }
            // For an attribute "#schema", name is "schema", so only the define whose name child
            // equals "schema" goes on.
            String value = (String) nameAttr.getValue();
            if(!(name.equals(value))) {
                continue; // not the one we're looking for
            }
            // la is reused to walk the matching define's children again, this time looking for the
            // "value" child.
            la = la.getFirstChild();
            while(la != null) {
                if("value".equals(la.getID())) { //$NON-NLS-1$
                    return (String) la.getValue();   // got it!!
                }
                la = la.getNextSibling();
            }
            // The first define with a matching name ends the search even if it has no value child,
            // in which case the not-found path below runs.
            break; // can only be one "define" with the given name
        }
        // This is reached only when no value was found: a debug message is logged, and a
        // diagnostic naming the define is added when both tokens are given and a compilation
        // Context exists.
        if (_log.isDebugEnabled()){
            Object[] msgArgs = { name };
            String msg = Wiki.wikiToPlainText(MessageFormat.format("getDefineValue() -  unable to find define named {0}", msgArgs)); //$NON-NLS-1$
            _log.debug(msg);
        }
        if(first != null && last != null) {
            Object[] diagArgs = new Object[] {name};
            if(Context.get() != null)
                Context.get().addDiagnostic("knex_1711942255", first, last, diagArgs); //$NON-NLS-1$
        }
        return null;
    }

    /**
     * Returns the first interface from getInterfaces that is an implementor of BASE_CONTROL, in
     * iterator order; null when t is null or no such interface exists.
     */
    public static IReferenceType getControlInterfaceForJbc( IReferenceType t ) {
        if (t == null) {
            return null;
        }

        Iterator it = t.getInterfaces();

        while (it.hasNext()) {
            IReferenceType intfc = (IReferenceType) it.next();

            if (intfc.isImplementorOf(CompilerUtil.BASE_CONTROL)) {
                return intfc;
            }
        }

        return null;
    }


    /**
     * See if the specified control's interface satisfies the constraint of having a corresponding factory.
     */
    public static boolean isControlFactory(IReferenceType t)
    {
        // Both conditions must hold: the type implements BASE_CONTROL_FACTORY and its name ends in
        // "Factory". A factory type with any other name is rejected.
        if (t != null && t.isImplementorOf(BASE_CONTROL_FACTORY))
        {
            String sName = t.getName('.', '$');
            if (sName != null && sName.endsWith("Factory")) //$NON-NLS-1$
                return true;
        }
        return false;
    }

    // some code wants an IReferenceType for a name
    // this is a quick lookup that returns null when no context is available
    public static IReferenceType getRefTypeFromIName(IName name)
    {
        // A lookup in the compilation Context is preferred; otherwise the feature context's
        // project is asked; with neither, the result is null.
        IReferenceType rt = null;
        if (Context.get() != null)
        {
            rt = Context.get().getUserType(name);
        }
        else if ((ILangFeature.Context.get() != null) && (ILangFeature.Context.get().getProject() != null)) {
            rt = ILangFeature.Context.get().getProject().getUserType(name);
        }
        return rt;
    }


    public static IReferenceType getRefTypeFromName(String typeName)
    {
        IName iName = LangInfoFactory.get().createName(typeName);
        return getRefTypeFromIName(iName);
    }

    /**
     * Removes the "Factory" suffix from the name formed with '.' and '$', e.g. "pkg.FooFactory"
     * gives "pkg.Foo" and "pkg.Outer$BarFactory" gives "pkg.Outer$Bar"; a name without the suffix
     * gives null.
     */
    public static String getControlNameForControlFactory(IReferenceType refType)
    {
        String sName = refType.getName('.', '$');
        if (sName != null && sName.endsWith("Factory")) //$NON-NLS-1$
        {
            sName = sName.substring(0, sName.length() - "Factory".length()); //$NON-NLS-1$
            return sName;
        }
        return null;
    }

    /**
     * Return the control type whose name is the factory's name without the "Factory" suffix.
     * This is not a type check - only a name check.
     *
     * @param refType
     * @return IReferenceType the control type, or null if the name does not end in "Factory"
     *         or no such type is found.
     */
    public static IReferenceType getControlForControlFactory(IReferenceType refType)
    {
        // TODO: shouldn't all the name manipulations be hidden as pure name manipulations and not affect type checking

        String sName = getControlNameForControlFactory( refType );

        if (sName != null)
        {
            return getRefTypeFromName(sName);
        }
        return null;
    }

    public static URI toJarURI(File file)
    {
        try
        {
            // Uses the URI constructor that takes scheme, host, path and fragment, with a null
            // host and fragment. A file at "/tmp/my lib.jar" becomes "jar:/tmp/my%20lib.jar",
            // because the constructor quotes illegal characters in the path.
            return new URI("jar", // scheme //$NON-NLS-1$
                           null,  // schemeSpecificPart
                           file.toURI().getPath(), // path component //$NON-NLS-1$
                           null); //fragment
        }
        catch( URISyntaxException e )
        {
            // should never happen since input is a File
            assert false;
            // Reached only when assertions are disabled; callers then receive null.
            return null;
        }
    }

    /**
     * Splits on '.' and builds a chain in which each new IR name gets the previous one as its
     * second argument. For "a.b.C" the calls are createName("a", null), createName("b", a) and
     * createName("C", b), and the node for "C" is returned. A string with no dot yields a single
     * node.
     */
    public static IRName createIRName(String s)
    {
        IIRFactory f = IRFactory.get();
        int idx = 0;
        int start = 0;
        IRName name = null;
        while ((idx = s.indexOf(".", start)) > -1) //$NON-NLS-1$
        {
            name = f.createName(s.substring(start, idx), name);
            start = idx + 1;
        }

        name = f.createName(s.substring(start, s.length()), name);
        return name;

    }

    public static IRType iType2irType(IType t)
    {
        if (t == null)
        {
            return null;
        }

        Object o = null;
        IIRFactory factory = IRFactory.get();
        // Reference, void and primitive types each map to a different factory call; a null input
        // returns null.
        if (t.isReferenceType())
        {
            IReferenceType rt = (IReferenceType) t;

            // An array's element type is converted recursively and wrapped with a dimension count
            // of 1, so int[][] becomes an array of the converted int[], which in turn is an array
            // of int.
            if (rt.isArray())
            {
                IArrayType at = (IArrayType) rt;
                IRType irElType = iType2irType(at.getElementType());
                o = factory.createArrayType(irElType, 1, at);
            }
            else
            {
                // A non-array class or interface type is named by its display name, split on '.'
                // through createIRName.
                IRName irname = createIRName(t.getDisplayName());
                o = factory.createClassOrInterfaceType(irname, null, t);
            }
        }
        else if (t.isVoidType())
        {
            o = factory.createType(0, t);
        }
        else if (t.isPrimitiveType())
        {
            // map the IType primitive type code to the IR type code
            int typeCode;
            // IType and the IR number their primitive types differently, so each code is
            // translated one by one. An unknown code fails the assertion, or becomes 0 when
            // assertions are disabled.
            int type = t.getTypeCode();
            switch (type)
            {
            case 0:
                typeCode = 8;
                break;
            case 1:
                typeCode = 1;
                break;
            case 2:
                typeCode = 3;
                break;
            case 3:
                typeCode = 4;
                break;
            case 4:
                typeCode = 5;
                break;
            case 5:
                typeCode = 2;
                break;
            case 6:
                typeCode = 6;
                break;
            case 7:
                typeCode = 7;
                break;
            default:
                assert false : "unexpected type code: " + t.getTypeCode(); //$NON-NLS-1$
                typeCode = 0;
                break;
            }
            o = factory.createType(typeCode, t);
        }
        else
        {
            // For any other kind of type the assertion fails; with assertions disabled, o stays
            // null and null is returned.
            assert false : "type " + t.getDisplayName() + " is not primitive and not a reference type"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        return (IRType) o;
    }


    public static ILangMethod createInterfaceMethod(ILangInfoFactory factory, ILangMethod classMethod)
    {

        // The arguments and exception types are copied into lists because the factory takes lists
        // and the method exposes only iterators.
        List largs = new ArrayList();
        Iterator iargs = classMethod.getArguments();
        while (iargs.hasNext())
        {
            largs.add(iargs.next());
        }

        List lthrows = new ArrayList();
        Iterator ithrows = classMethod.getExceptionTypes();
        while (ithrows.hasNext())
        {
            lthrows.add(ithrows.next());
        }

        // The new method has no declaring type, is always PUBLIC, and passes a fixed true in the
        // flag slot after the access level. It copies the ID, return type, arguments, exceptions,
        // the static, final, synchronized, native and strictfp flags, and the annotations from
        // classMethod.
        ILangMethod newMethod =
            factory.createMethod(null, classMethod.getID(),
                                 classMethod.getReturnType(),
                                 largs, lthrows,
                                 Access.PUBLIC, true,
                                 classMethod.isStatic(),
                                 classMethod.isFinal(),
                                 classMethod.isSynchronized(),
                                 classMethod.isNative(),
                                 classMethod.isStrictFP(),
                                 classMethod.getAnnotations());
        return newMethod;

    }

    public static IRClassBodyDeclaration createIRIntfMethodFromLangMethod(IIRFactory factory, ILangMethod langMethod,
            IRClassBodyDeclaration next)
    {

        // Builds one IR interface-method declaration and links it in front of next, so callers can
        // chain several declarations by passing each result as the next one's next.
        IRType returnType = iType2irType(langMethod.getReturnType());

        IRFormalParameter params = null;

        // Iterate over params, then do this in reverse to preserve ordering in the IRFactory
        Iterator itparams1 = langMethod.getArguments();
        ArrayList lparams = new ArrayList();
        while (itparams1.hasNext())
            lparams.add(itparams1.next());

        // createFormalParameter prepends to the list it receives, so walking the arguments
        // backwards keeps the source order. For (a, b, c) it creates c, then b followed by c, then
        // a followed by b and c.
        ListIterator itparams2 = lparams.listIterator(lparams.size());
        while (itparams2.hasPrevious())
        {
            IArgument p = (IArgument) itparams2.previous();
            IRType paramType = iType2irType(p.getType());
            params = factory.createFormalParameter(p.getName(), paramType, p.getType(), null, params);
        }

        IRClassOrInterfaceType throwList = null;
        Iterator exceptions = langMethod.getExceptionTypes();
        // Exceptions are prepended while iterating forwards, so the throws list ends up reversed,
        // e.g. (X, Y) becomes Y followed by X.
        while (exceptions.hasNext())
        {
            IType e = (IType) exceptions.next();
            IRName irname = createIRName(e.getDisplayName());
            throwList = factory.createClassOrInterfaceType(irname, throwList, e);
        }

        // A fixed modifier value is passed straight to the factory, whatever the modifiers of
        // langMethod are.
        IRModifiers modifiers = factory.createModifiers(17);
        return
            factory.createMethodDeclaration(createIRName(langMethod.getID()),
                                            modifiers, returnType, params,
                                            throwList, null, null, langMethod, next);
    }

    /*
     * Create an instance of the given class name. It gets constructed by using the right class loader. This gets called
     * from the compile time (in which case the Context gets used) and also at runtime (from a generated file)
     */
    public static Object newInstance(String name) throws ClassNotFoundException, Exception
    {
        // The project comes from the compilation Context, or from the feature context when no
        // compilation is running; with neither, null is returned and nothing is loaded.
        IProject project = null;
        if (Context.get() != null)
        {
            project = Context.get().getProject();
        }
        else if( ILangFeature.Context.get() != null )
        {
            project = ILangFeature.Context.get().getProject();
        }

        if (project == null)
            return null;

        // A class loader stored on the project under "classloader" always takes precedence over
        // the cached or newly built URLClassLoader.
        ClassLoader cl = (ClassLoader)project.getProperty("classloader", null); //$NON-NLS-1$
        boolean usingProjectCL = (cl != null);

        // TBD hack in logic that avoids re-creating the class loader for every instantiation
        if (cl == null && (_lastProjectRef ==null || _classLoaderRef == null
                || _lastProjectRef.get() == null
                || ((cl = (ClassLoader)_classLoaderRef.get()) == null)
                || !project.equals(_lastProjectRef.get())))
        {
            if (_log.isDebugEnabled())
            {
                Object[] msgArgs = new Object[]
                {
                    name
                };
                String msg =
                    Wiki.wikiToPlainText(MessageFormat.format(
                                             "CompilerUtil.newInstance(): generating new URLClassLoader to search for class named {0}", //$NON-NLS-1$
                                             msgArgs));
                _log.debug(msg);
            }

            // Each binary root of the project becomes one URL on the new loader's search path.
            IFileStore.IRoot[] roots = project.getBinaryRoots();

            List list = new java.util.ArrayList();

            for (int i = 0; i < roots.length; i++)
            {
                URI uri = roots[i].getPath();
                URL url;
                // For "jar:" roots the scheme is replaced by "file" and the raw, still
                // percent-encoded scheme-specific part becomes the URL's file part, so the
                // encoding is not lost. Other roots go through URI.toURL.
                if (uri.toString().startsWith("jar:")) //$NON-NLS-1$
                {
                    // if its a jar, preserve encoding
                    url = new URL("file", uri.getHost(), uri.getPort(), uri.getRawSchemeSpecificPart()); //$NON-NLS-1$
                }
                else
                {
                    url = uri.toURL();
                }
                list.add(url);
                if (_log.isDebugEnabled())
                {
                    // Log the URI
                    Object[] msgArgs = new Object[]
                    {
                        name, url.toString()
                    };
                    String msg =
                        Wiki
                        .wikiToPlainText(MessageFormat
                                         .format(
                                             "CompilerUtil.newInstance(): for name {0}: adding the following URL to new classloader: {1}", //$NON-NLS-1$
                                             msgArgs));
                    _log.debug(msg);
                }
            }


            // Debugging only: log the total number of URLs of binary roots.
            if (_log.isDebugEnabled())
            {
                Object[] msgArgs = new Object[]
                {
                    name, "" + roots.length    //$NON-NLS-1$
                };
                String msg =
                    Wiki.wikiToPlainText(MessageFormat
                                         .format(
                                             "CompilerUtil.newInstance(): for name {0}: total number of URLs in new classloader = {1}", //$NON-NLS-1$
                                             msgArgs));
                _log.debug(msg);
            }

            URL[] urls = (URL[]) list.toArray(new URL[0]);

            // The system class loader is the parent, so with parent-first delegation, classes on
            // the system class path are found there before the project roots are searched.
            cl = new URLClassLoader(urls, ClassLoader.getSystemClassLoader());
            // NOTE: keep from re-creating the class loader on every pass by storing weak reference
            // don't keep strong refrence for garbage collection
            _classLoaderRef = new WeakReference(cl);
            _lastProjectRef = new WeakReference(project);
        }
        else {
            if (usingProjectCL) {
                if (_log.isDebugEnabled())
                {
                    Object[] msgArgs = new Object[]
                    {
                        name
                    };
                    String msg =
                        Wiki.wikiToPlainText(MessageFormat.format(
                                                 "CompilerUtil.newInstance(): using project classloader to search for class named {0}", //$NON-NLS-1$
                                                 msgArgs));
                    _log.debug(msg);
                }
            } else {
                if (_log.isDebugEnabled())
                {
                    Object[] msgArgs = new Object[]
                    {
                        name
                    };
                    String msg =
                        Wiki.wikiToPlainText(MessageFormat.format(
                                                 "CompilerUtil.newInstance(): using cached URLClassLoader to search for class named {0}", //$NON-NLS-1$
                                                 msgArgs));
                    _log.debug(msg);
                }
            }
        }

        // The class is loaded and initialized through the chosen loader and created with its
        // no-argument constructor. ClassNotFoundException and the reflection exceptions from
        // Class.newInstance propagate to the caller.
        Class clazz = Class.forName(name, true, cl);
        return clazz.newInstance();

    }
}

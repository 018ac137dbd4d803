package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.language.Context;
import com.bea.language.info.ILangMethod;
import com.bea.language.java.IJavaExtension;
import com.bea.language.java.JavaContext;
import com.bea.language.schema.IQualifiedName;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.compiler.StringBasedType;
import com.bea.xbean.store.XqrlImpl;
import com.bea.xml.XmlOptions;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks jws:xquery values: inline queries are compiled directly, while references are handed to
 * file handling.
 */
class JwsXQueryType extends StringBasedType.FileType
{
    /**
     * Creates an instance of the JwsXQueryType.
     * @param param Either parameter (if true) or return type (if false).
     * @param isReference Either reference (if true) or inline (if false).
     */
    JwsXQueryType(boolean param, boolean isReference) {
        this.param = param;
        this.isReference = isReference;
    }

    /**
     * Compiles a documents.
     * @param value The input document.
     * @param first The first token.
     * @param last The last token.
     * @param addErrors The flag to add errors.
     * @return Object The object of the file name or document.
     */
    public Object compileTransformed(String value, IToken first, IToken last,
                                     boolean addErrors)
    {
        // an empty string is the trivial case
        if ("".equals(value))
            return null;
        // Outside a method the value is ignored and null is returned.
        IDeclaredEntity entity = JavaContext.get().getEntity();
        if (!entity.isMethod())
            return null;
        ILangMethod method = (ILangMethod) entity;
        IJavaExtension ext = (IJavaExtension) JavaContext.get().getExtension();
        List       namespaces = null;
        WSInfo     info = null;

        // Prefixes come from either control or service extensions; any other extension gets an
        // empty prefix list.
        if (ext instanceof CtrlLanguage.CtrlExtension) {
            info = ((CtrlLanguage.CtrlExtension) ext).getWSInfo();
        } else if (ext instanceof JwsLanguage.JwsExtension) {
            info = ((JwsLanguage.JwsExtension) ext).getWSInfo();
        }

        if (info != null) {
             namespaces = info.getUserDefinedPrefixes();
        } else {
             namespaces = new ArrayList();
        }

        // For references the value is a file name, so the base class resolves the file and
        // checkFile compiles its contents.
        if (isReference) {
            super.compileTransformed(value, first, last, addErrors);
        } else {
            compileXQuery(value, namespaces, first, last);
        }

        // The raw value is returned whether or not compiling reported errors.
        return (Object) value;
    }

    /**
     * Gets the qualified name.
     * return The name matching the param and isReference.
     */
    public IQualifiedName getName()
    {
        // Yields "xquery" for inline values and "xquery-ref" for references.
        return SchemaFactory.get().createQualifiedName("jws",
                                                       "xquery" + (this.isReference ? "-ref" : ""));
    }

    private boolean compileXQuery(String xqueryScript,  List namespaces,
                                  IToken firstToken, IToken lastToken) {
        try {
            // Any failure, including errors that are not exceptions, becomes one diagnostic
            // carrying the error message.
            XqrlImpl.compileQuery(xqueryScript, (XmlOptions)null, new Boolean(false));
            return true;
        } catch (Throwable e) {
            Object[] __args__ = new Object[1];
            __args__[0] = e.getMessage();
            // Without a current context the error is dropped silently and only false is returned.
            if (Context.get() != null) {
                Context.get().addDiagnostic("knex_1717144379", firstToken, lastToken, __args__);
            }
            return false;
        }
    }

    /**
     * Checks the referenced file.
     * @param is The input stream of the file.
     * @param first The first token.
     * @param last The last token.
     * return true if the type is inline or the referenced query compiles, false otherwise.
     */
    protected boolean checkFile(InputStream is, IToken first, IToken last)
    {
        Reader r = new InputStreamReader(is);
        // Inline queries were already compiled in compileTransformed, so the file is not read.
        if (!isReference)
            return true;

        // Use this to hold the file contents
        StringBuffer sb = new StringBuffer();

        // Read the document
        char[] buf = new char[1000];
        int i;
        try {
            while ((i = r.read(buf)) >= 0)
                sb.append(buf, 0, i);
        }
        catch (IOException x) {
            Object[] __args__ = new Object[1];
            __args__[0] = x.getMessage();
            if (Context.get() != null) {
                Context.get().addDiagnostic("knex_106666562", first, last, __args__);
            }
            return false;
        }
        // Referenced files are compiled with no user-defined prefixes.
        return compileXQuery(sb.toString(), new ArrayList(), first, last);
    }

//------------------------------------------------------------
//---------   Data Attributes   ------------------------------
//------------------------------------------------------------

    private boolean param;
    private boolean isReference;
};

/*
 * Chooses where XmlBeans schema types are looked up, and can add extra types on top. When a
 * project is given, its namespace is used. Otherwise one of three shared singletons names the
 * context: runtime, compile-time or feature-time. auto() picks among them by probing the current
 * language and feature contexts. getContextTypeLoader then resolves the base loader and, when both
 * are present, unions it with the caller's extra types.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IProject;
import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.feature.ILangFeature;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlBeans;

/**
 * Many types of code need to load a SchemaTypeLoader.
 */
public class
ClasspathContext
{
    /**
     * Set only by the public constructor; when non-null it takes precedence over _code, which then
     * stays 0.
     */
    private IProject _project;
    private int _code;

    /**
     * Private, so coded instances come only from the three shared constants below.
     */
    private ClasspathContext(int code) { _code = code; }
    public ClasspathContext(IProject project) { _project = project; }
    
    public static final int RUNTIME_CODE = 1;
    public static final int COMPILETIME_CODE = 2;
    public static final int FEATURETIME_CODE = 3;
    public static final ClasspathContext RUNTIME = new ClasspathContext(RUNTIME_CODE);
    public static final ClasspathContext COMPILETIME = new ClasspathContext(COMPILETIME_CODE);
    public static final ClasspathContext FEATURETIME = new ClasspathContext(FEATURETIME_CODE);


    public int code() { return _code; }


    public static ClasspathContext
    auto()
    {
        // The language context is probed before the feature context, so when both are active
        // COMPILETIME wins; RUNTIME is chosen only when neither is set.
        ILangContext javelinCtx = Context.get();

        if (javelinCtx != null)
        {
            return COMPILETIME;
        }

        ILangFeature.IContext featureCtx = ILangFeature.Context.get();

        if (featureCtx != null)
        {
            return FEATURETIME;
        }

        return RUNTIME;
    }


    public SchemaTypeLoader
    getContextTypeLoader(SchemaTypeLoader extraTypes)
    {
        // Returns null for an unknown code or a null namespace; otherwise the namespace alone, or
        // its union with extraTypes.
        SchemaTypeLoader namespace;

        if (_project != null)
        {
            // code to support project-scoped typesystems
            namespace = (SchemaTypeLoader)_project.getNamespace("com.bea.xml.SchemaTypeLoader");
        }
        else switch (_code)
        {
            case ClasspathContext.RUNTIME_CODE:
            {
                namespace = XmlBeans.getContextTypeLoader();
                break;
            }
            case ClasspathContext.COMPILETIME_CODE:
            {
                ILangContext javelinCtx = Context.get();
                // Checked only when assertions are enabled; without a current context the next
                // line throws NullPointerException.
                assert javelinCtx != null;
                namespace = (SchemaTypeLoader)javelinCtx.getNamespace("com.bea.xml.SchemaTypeLoader");
                break;
            }
            case ClasspathContext.FEATURETIME_CODE:
            {
                ILangFeature.IContext featureCtx = ILangFeature.Context.get();
                assert featureCtx != null;
                namespace = (SchemaTypeLoader)featureCtx.getNamespace("com.bea.xml.SchemaTypeLoader");
                break;
            }
            default:
            {
                // Reached when _project is null and _code is not 1 to 3, e.g. new
                // ClasspathContext(null) leaves _code 0 and lands here.
                assert false;
                return null;
            }
        }

        // A null namespace yields null even when extraTypes is given; namespace is listed first in
        // the union.
        if (extraTypes == null || namespace == null)
        {
            return namespace;
        }

        return XmlBeans.typeLoaderUnion(new SchemaTypeLoader[] { namespace, extraTypes });
    }
}

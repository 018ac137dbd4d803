/*
 * Provides the "xws" language for the compiler, backed by a JWS extension that uses the JWS
 * checker and generator. Language instances are created through the XScript language factory.
 */
package com.bea.wlw.runtime.xws.compiler;

import com.bea.language.ILangLanguage;
import com.bea.language.java.IJavaExtension;
import com.bea.language.xscript.XScriptLanguageFactory;
import com.bea.wlw.runtime.core.compiler.WlwLanguage;
import com.bea.wlw.runtime.jws.compiler.JwsChecker;
import com.bea.wlw.runtime.jws.compiler.JwsGenerator;
import com.bea.wlw.runtime.jws.compiler.JwsLanguage;

public class XwsLanguage extends WlwLanguage
{
    private static IJavaExtension _extension;

    public XwsLanguage()
    {
        // The no-argument constructor builds the JwsExtension on first use and stores it in the
        // static field. Later instances built this way share that same extension object.
        super(_extension != null ? _extension : (_extension = new JwsLanguage.JwsExtension(null,
                new JwsChecker(), new JwsGenerator(), null)));
    }

    public XwsLanguage(IJavaExtension ext)
    {
        super(ext);
    }

    public ILangLanguage createInstance(IJavaExtension extension)
    {
        return XScriptLanguageFactory.get().createInstance(extension);
    }

    public String getName()
    {
        return "xws";
    }
}

/*
 * Binds the "jws" language name to an extension that bundles the JWS resolver, checker and
 * generator, with no Java builder.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.language.java.IJavaBuilder;
import com.bea.language.java.IJavaExtension;
import com.bea.wlw.runtime.core.compiler.WlwLanguage;
import com.bea.wlw.runtime.core.compiler.WlwResolver;

public class JwsLanguage extends WlwLanguage {
    /**
     * Shared by every instance built with the no-argument constructor. The first such construction
     * creates it, and later ones reuse it.
     */
    private static IJavaExtension _extension = null;

    public JwsLanguage() {
        super(_extension != null
              ? _extension
              : (_extension = new JwsExtension(new JwsResolver(),
                                               new JwsChecker(),
                                               new JwsGenerator(),
                                               null
            )));
    }

    /**
     * Uses the caller's extension and leaves the shared static one untouched.
     */
    public JwsLanguage(IJavaExtension ext) {
        super(ext);
    }

    public String getName() {
        return "jws";
    }

      public static class JwsExtension extends WlwLanguage.Extension {
          public JwsExtension(
            WlwResolver resolver,
            JwsChecker checker,
            JwsGenerator generator,
            IJavaBuilder builder
        ) {
            super(resolver, checker, generator, builder);
        }

        /**
         * The copy reuses the same resolver, checker, generator and builder objects rather than
         * duplicating them.
         */
        public Object clone() {
            return new JwsExtension(_resolver, (JwsChecker)_checker, (JwsGenerator)_generator, _builder);
        }
      }
}

/*
 * Language variant named jcs whose extension combines the Jbc resolver, checker and generator with
 * a holder for the control factory names.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.language.java.IJavaBuilder;
import com.bea.language.java.IJavaExtension;

/**
 * JbcLanguage is based on the WlwLanguage class and adds Control Factory support
 * for specialized ILang Types and gen2 Controls within JBC source.
 */
public class JbcLanguage
    extends WlwLanguage
{
    /**
     * The first constructor call creates this extension and later instances reuse it, so all
     * JbcLanguage objects share one extension and its recorded names.
     */
    private static IJavaExtension _extension;

    public JbcLanguage()
    {
        super(_extension!=null ? _extension : 
              (_extension = new JbcExtension(new JbcResolver(),
                                             new JbcChecker(),
                                             new JbcGenerator(),
                                             null)));
    }
    
    @Override
    public String getName() { return "jcs"; }


    // EXTENSION    ////////////////////////////////////////////////////

    static class JbcExtension 
        extends WlwLanguage.Extension
        implements ControlFactoryExtension
  {
    /**
     * Set through ControlFactoryUtil when the factory interface is created, and read back to
     * recognize that factory in later passes.
     */
    private String _controlFactoryName;
    private String _controlName;
    
    private JbcExtension(WlwResolver resolver,
                         JbcChecker checker,
                         JbcGenerator generator,
                         IJavaBuilder builder)
    {
      super(resolver,checker,generator,builder);
    }

    /**
     * The copy shares the resolver, checker, generator and builder but starts with both names
     * null, because they are not carried over.
     */
    public Object clone() {
      return new JbcExtension(_resolver,
                               (JbcChecker)_checker,
                               (JbcGenerator)_generator,
                               _builder);
    }

    public String getControlFactoryName() {
      return _controlFactoryName;
    }

    public String getControlName() {
      return _controlName;
    }

    public void setControlFactoryName(String s) {
      _controlFactoryName = s;
    }

    public void setControlName(String s) {
      _controlName = s;
    }
  }
}

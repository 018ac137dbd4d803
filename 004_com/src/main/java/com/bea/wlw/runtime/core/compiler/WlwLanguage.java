/*
 * Wraps a Java language instance, built by JavaLanguageFactory from the given extension, and
 * forwards name restriction, compiler and feature lookups to it, while answering property queries
 * itself. The nested Extension holds the state shared across a compile: the resolver, checker,
 * generator and builder it hands out, lists of start, continue and finish annotations, xmlns
 * prefixes, control tags, an ordinal counter, a service-class flag and a WSInfo. Service-class
 * checks go to CompilerUtil, using the class name it derives from the file name.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.info.IDeclaredEntity;
import com.bea.language.ILangCompiler;
import com.bea.language.ILangLanguage;
import com.bea.language.ILangProperties;
import com.bea.language.feature.ILangFeature;
import com.bea.language.java.IJavaBuilder;
import com.bea.language.java.IJavaChecker;
import com.bea.language.java.IJavaExtension;
import com.bea.language.java.IJavaFeature;
import com.bea.language.java.IJavaGenerator;
import com.bea.language.java.IJavaResolver;
import com.bea.language.java.JavaLanguageFactory;
import com.bea.wlw.runtime.jws.compiler.WSInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The WL {@link ILangLanguage} and {@link ILangProperties}
 * implementation.
 */
public abstract class WlwLanguage
  implements ILangLanguage, ILangProperties
{
  public WlwLanguage(IJavaExtension ext) {
    // createInstance is called from the constructor, so a subclass override runs before that
    // subclass's own field initializers.
    _java = createInstance(ext);
  }

  /**
   * Create the appropriate instance of ILangLanguage based on the
   * given {@link IJavaExtension}.
   */
  public ILangLanguage createInstance(IJavaExtension ext) {
    return JavaLanguageFactory.get().createInstance(ext);
  }

  public boolean isNameRestricted() {
    return _java.isNameRestricted();
  }

  public ILangCompiler getCompiler() {
    return _java.getCompiler();
  }

  public ILangFeature getFeature(Class cls) {
    return _java.getFeature(cls);
  }

  public Object getProperty(String key) {
    // Parameter argument names are always emitted
    if (key.equals("emit-arg-names")) {
      return Boolean.TRUE;
    }

    return null;
  }


  private ILangLanguage _java;



  public static class Extension
    implements IJavaExtension
  {
    protected Extension(WlwResolver rslv, WlwChecker chkr, WlwGenerator gnrtr, IJavaBuilder bldr) {
      // A null resolver is replaced by a new WlwResolver, so getResolver never returns null; the
      // checker, generator and builder are kept as passed and may be null.
      _resolver = (rslv == null ? new WlwResolver() : rslv);
      _checker = chkr;
      _generator = gnrtr; 
      _builder = bldr;
    }

    public Object clone() {
      // The copy shares the four collaborators but starts with new empty lists and maps, a new
      // WSInfo, ordinal 0, no context field name and the found flag false.
      return new Extension(_resolver, _checker, _generator, _builder);
    }

    private static Class classILangPropertyInfoFeature;

    public IJavaFeature getFeature(Class cls) {
      // The feature interface is loaded by name on first use and cached. A WlwFeature is returned
      // when cls is that interface or one of its supertypes; if the class is absent,
      // NoClassDefFoundError is thrown.
      if (cls.isAssignableFrom(classILangPropertyInfoFeature == null ?
        (classILangPropertyInfoFeature = classForName("com.bea.language.feature.ILangPropertyInfoFeature")) :
          classILangPropertyInfoFeature)) {
        return new WlwFeature();
      }

      return null;
    }

    int getCurrentOrdinal() {
      // Starts at 0 for each new or cloned Extension and only grows through
      // incrementCurrentOrdinal.
      return _currentOrdinal;
    }

    void incrementCurrentOrdinal() {
      _currentOrdinal++;
    }

    public void addXmlnsPrefix(String prefix, String namespaceUri) {
      // A repeated prefix overwrites the earlier namespace URI, since HashMap.put replaces the
      // value.
      _xmlnsPrefixes.put(prefix, namespaceUri);
    }

    public Map getXmlnsPrefixes() {
      // Returns the live map, so callers' changes alter this Extension's prefixes.
      return _xmlnsPrefixes;
    }

    public boolean hasXmlnsPrefix(String prefix) {
      return _xmlnsPrefixes.containsKey(prefix);
    }

    public String getContextFieldName() {
      return _contextFieldName;
    }

    public void setContextFieldName(String n) {
      _contextFieldName = n;
    }

    public boolean isServiceClass(IDeclaredEntity decl) {
      return isServiceClass(decl, getServiceClassName());
    }

    public boolean isServiceClass(IDeclaredEntity decl, String classCandidate) {
      return CompilerUtil.isServiceType(decl, classCandidate);
    }

    public String getServiceClassName() {
      return CompilerUtil.getClassNameFromFileName();
    }

    public boolean foundServiceClass() {
      return _foundServiceClass;
    }

    public void setFoundServiceClass(boolean b) {
      _foundServiceClass = b;
    }

    public List getStartAnnotations() {
      return _startAnnotations;
    }

    public List getContinueAnnotations() {
      return _continueAnnotations;
    }

    public List getFinishAnnotations() {
      return _finishAnnotations;
    }


    public IJavaResolver getResolver() {
      return _resolver;
    }

    public IJavaChecker getChecker() {
      return _checker;
    }

    public IJavaGenerator getGenerator() {
      return _generator;
    }

    public IJavaBuilder getBuilder() {
      return _builder;
    }

    public Map getControlTags() {
      return _controlTags;
    }

    public WSInfo getWSInfo() {
      return wsdlInfo;

    }
    private WSInfo wsdlInfo = new WSInfo();

    protected List _startAnnotations = new ArrayList();
    protected List _continueAnnotations = new ArrayList();
    protected List _finishAnnotations = new ArrayList();
    protected WlwResolver _resolver;
    protected WlwChecker _checker;
    protected WlwGenerator _generator;
    protected IJavaBuilder _builder;
    protected int _currentOrdinal;
    protected Map _xmlnsPrefixes = new HashMap();
    protected String _contextFieldName;
    protected boolean _foundServiceClass;
    private Map _controlTags = new HashMap();
  }

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfx) {
      // Turns the checked ClassNotFoundException into an unchecked error and keeps it as the
      // cause, so callers need no try block.
      throw (NoClassDefFoundError)
        new NoClassDefFoundError().initCause(cnfx);
    }
  }

}

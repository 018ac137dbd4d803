package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.util.BytesMessageOutputStream;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.HashSet;

import javax.jms.BytesMessage;

/**
 * Subclass of ObjectOutputStream with overridden annotateClass
 * to debug serialVersionUID's
 */
public class WlwObjectOutputStream extends ObjectOutputStream {
  private static final Logger _log=new InternalLogger("com.bea.wlw.runtime.core.bean.WlwObjectOutputStream");
  /**
   * These WebLogic principal classes are skipped by the serialVersionUID check, so they never
   * cause a warning.
   */
  private static HashSet _ignoreClasses=new HashSet();
  DispFile _dispFile;
  static {
    _ignoreClasses.add("weblogic.security.principal.WLSAbstractPrincipal");
    _ignoreClasses.add("weblogic.security.principal.WLSGroupImpl");
    _ignoreClasses.add("weblogic.security.principal.WLSUserImpl");
  }

  public WlwObjectOutputStream (OutputStream os, DispFile dispFile) throws IOException, SecurityException {
    super(os);
    _dispFile=dispFile;
  }

  public WlwObjectOutputStream (BytesMessage bm, DispFile dispFile) throws IOException, SecurityException {
    this(new BytesMessageOutputStream(bm), dispFile);
  }

  /**
   * The check only logs and never stops serialization. It is skipped entirely when iterative
   * development is disabled.
   */
  @Override
  protected void annotateClass (Class clazz) throws IOException {
    if (!Config.iterativeDevDisabled()) {
      if (!clazz.isInterface() && !_ignoreClasses.contains(clazz.getName())) {

        // Determine the class to check, by traversing the component type of arrays
        Class checkClass = clazz;
        // For arrays the element class is checked, e.g. Foo[][] is checked as Foo.
        while (checkClass.isArray()) {
          checkClass=checkClass.getComponentType();
        }

        ClassLoader classLoader=checkClass.getClassLoader();

        // For certain types of classes, don't do this check. Primitives and for classes with
        // a null classloader.
        if (!checkClass.isPrimitive() && classLoader != null) {
          // check with the dispfile, as known specific instances that we don't care about
          // to see if we should flag it
          if(_dispFile == null || !_dispFile.disableSVUIDWarning(checkClass)){
            try {
              checkClass.getDeclaredField("serialVersionUID");
            } catch (NoSuchFieldException nsfe) {
              // If there is no serialVersionUID, log this as a problem

              String uri=(_dispFile!=null)?(_dispFile.getService().getURI()):"unknown service";

              // Classes from the system class loader only produce debug output; application
              // classes produce a warning.
              if (classLoader == ClassLoader.getSystemClassLoader()) {
                if (_log.isDebugEnabled()) {
                  String __msg=Wiki.wikiToPlainText(
                          MessageFormat.format("System class {0} does not have a serialVersionUID but has instances included in state or serialized requests for {1}",
                                               new Object[]{checkClass.getName(), uri}));
                  _log.debug(__msg);
                }
              } else {
                if (_log.isWarnEnabled()) {
                  String __msg=Wiki.wikiToPlainText(
                          MessageFormat.format("User class {0} does not have a serialVersionUID but has instances included in state or serialized requests for {1}",
                                               new Object[]{checkClass.getName(), uri}));
                  _log.warn(__msg);
                }
              }
            }
          }
        }
      }
    }

    // Call the superclass version, after the checks.
    super.annotateClass(clazz);
  }
}

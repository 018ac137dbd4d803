/*
 * Dispatch class for a control client (JCX) that wraps a JCS implementation. The constructor loads
 * and decrypts an optional callback WS-Security policy, then copies implementation attributes from
 * the JCS DispClass if one is attached. Control lookups are delegated to that JCS class, and
 * classes created through this factory are plain JcsDispClass instances. The container class
 * resolves to JcxContainer, and SOAP handler chains are taken from and returned to a pool held by
 * each instance.
 */
package com.bea.wlw.runtime.jcx.dispatcher;

import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jcs.dispatcher.JcsDispClass;
import com.bea.wlw.runtime.jws.dispatcher.WsSecurityUtil;
import com.bea.wlw.runtime.jws.soap.handlers.HandlerPool;
import com.bea.wlw.runtime.jws.soap.handlers.HandlerUtil;
import com.bea.wlw.runtime.jws.soap.handlers.WlwHandlerChain;
import com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

public class JcxDispClass extends JcsDispClass {
    private static final Logger _log = new InternalLogger(JcxDispClass.class.getName());

    private HandlerPool _handlerPool = new HandlerPool();
    private WsSecurityPolicyDocument _wsseCallbackConfiguration = null;

    public JcxDispClass(LoadContext ctx, DispFile file, Class theClass, AnnotatedClassV2 anno)  {
        super(ctx, file, theClass, anno);

        // Reads the annotation map that the base class provides, so it runs after the super
        // constructor and before the attributes are copied.
        initWsSecurity(ctx);

        DispClass jcs = getJcsDispClass();
        if (jcs != null) copyImplAttributes(jcs);
    }

    public DispClass createDispClass(LoadContext ctx, DispFile file, Class theClass, AnnotatedClassV2 anno)
    {
        // Builds a JcsDispClass, not a JcxDispClass, so classes created through this factory get
        // no callback security policy and no handler pool.
        return new JcsDispClass(ctx, file, theClass, anno);
    }


    public DispControl getDispControl(String fieldName)
    {
        // Throws NullPointerException when no JCS DispClass is attached.
        return getJcsDispClass().getDispControl(fieldName);
    }

    static Class /*<? extends JcxContainer> */ jcxContainerClass;

    public Class getContainerClass() {
        // Looked up by name once and cached in a static field shared by all instances; a name that
        // cannot be resolved surfaces as NoClassDefFoundError.
        return jcxContainerClass != null ? jcxContainerClass :
                (jcxContainerClass = classForName("com.bea.wlw.runtime.jcx.container.JcxContainer"));
    }

    public WsSecurityPolicyDocument getWsSecurityPolicyForCallback() {
        return _wsseCallbackConfiguration;
    }

    private void initWsSecurity(LoadContext ctx) {
        String qualifiedName = this.getQualifiedName();
        String wsSecPrefix = "jc";
        WsSecurityPolicyDocument wsPolicyDocument = null;

        // Passes the prefix "jc" along with this class's annotation map; a null result means no
        // policy, and _wsseCallbackConfiguration stays null.
        wsPolicyDocument = WsSecurityUtil.getCallbackPolicyDocument(wsSecPrefix, ctx, this, this.getAnnotationMap());

        ClassLoader loader = ctx.getClassLoader();

        // Only when a callback policy document is specified
        if (wsPolicyDocument != null) {
            if (_log.isDebugEnabled()) {
                String[] args = {qualifiedName, wsPolicyDocument.xmlText()};
                String msg = MessageFormat.format("ws-security-callback Policy in {0} before decryption = {1}", args);
                msg = Wiki.wikiToPlainText(msg);
                _log.debug(msg);
            }

            // Decrypt here.
            _wsseCallbackConfiguration = WsSecurityUtil.decryptPasswords(wsPolicyDocument, loader);

            if (_wsseCallbackConfiguration != null && _log.isDebugEnabled()) {
                // the decrypted policy holds plain passwords, so its text is not logged
                String[] args = {qualifiedName};
                String msg = MessageFormat.format("ws-security-callback Policy in {0} decrypted", args);
                msg = Wiki.wikiToPlainText(msg);
                _log.debug(msg);
            }
        }
    }

    public WlwHandlerChain getHandlerChain(String serviceName,
                                           boolean client)
    {
        // Each call is given this instance's pool; returnHandlerChain adds a chain back to that
        // same pool.
        return HandlerUtil.ensureHandlerChain(this, serviceName, client, _handlerPool);
    }

    public void returnHandlerChain(WlwHandlerChain hc)
    {
        _handlerPool.add(hc);
    }

  /**
   * The checked ClassNotFoundException becomes a NoClassDefFoundError that keeps the original as
   * its cause, and it is thrown without a throws clause.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw rethrowUnchecked(new NoClassDefFoundError().initCause(e));
    }
  }

  /**
   * Throws the given throwable without requiring it to be declared.
   *
   * @param <T>   the type of the throwable being thrown
   * @param t     the throwable being thrown
   * @return      never returns normally
   * @throws T    the computed generic exception type
   */
  @SuppressWarnings( {"unchecked"})
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T
  {
    // The unchecked cast erases to Throwable, so the throwable is thrown as it is; the
    // RuntimeException return type only lets callers write throw.
    throw (T)t;
  }
}

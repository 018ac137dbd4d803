/*
 * Base class for a stateless session bean that runs requests through invokeBase on a container
 * invocable kept per service URI in a soft-reference map. invoke looks up the cached invocable and
 * drops it when its DispFile no longer matches. If none is usable it builds a fresh one and caches
 * it, then invokes it. Afterwards it releases and resets the container target unless the request
 * retained its invocable. The EJB lifecycle methods mostly log; ejbRemove empties the cache,
 * ejbCreate clears the current invocable, and setSessionContext passes the context to
 * setEJBContext.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.container.Invocable;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import weblogic.utils.collections.SoftHashMap;

public abstract class SLSBContainerBean extends BaseContainerBean
    implements SessionBean {
  private static final Logger _log = new InternalLogger(
      "com.bea.wlw.runtime.core.bean.SLSBContainerBean");

  public void ejbActivate() {

  }

  /**
   * Empties this bean instance's cache of invocables when the container removes the bean.
   */
  public void ejbRemove() {
    if (_log.isDebugEnabled()) {
      String msg = Wiki.wikiToPlainText(MessageFormat.format(
          "ejbRemove called", new Object[] {}));
      _log.debug(msg);
    }
    _instanceMap.clear();
  }

  public void ejbPassivate() {
    if (_log.isDebugEnabled()) {
      String msg = Wiki.wikiToPlainText(MessageFormat.format(
          "ejbPassivate called", new Object[] {}));
      _log.debug(msg);
    }

  }

  public void setSessionContext(SessionContext ctx) {
    if (_log.isDebugEnabled()) {
      String msg = Wiki.wikiToPlainText(MessageFormat
          .format("setSessionContext called", new Object[] {}));
      _log.debug(msg);
    }
    setEJBContext(ctx);
  }

  /**
   * Clears the current invocable so a new bean starts with none selected.
   */
  public void ejbCreate() throws CreateException {
    if (_log.isDebugEnabled()) {
      String msg = Wiki.wikiToPlainText(MessageFormat.format("ejbCreate called",
          new Object[] {}));
      _log.debug(msg);
    }
    _invocable = null;
  }

  /**
   * Invokes the request on a container instance cached per service URI.
   */
  public InvokeResult invoke(Request request) {
    String uri = request.getService().getURI();
    // A null result means no entry for this URI, or an entry the garbage collector has reclaimed
    // from the soft map.
    _invocable = (Invocable) _instanceMap.get(uri);

    // If the _invocable is not null, compare its DispFile to the
    // current one. If they match not, then it's stale and has to
    // be removed.
    if (_invocable != null) {
      // Compares by identity the DispFile that getDispFile now gives for the invocable with the
      // one the invocable holds; any difference marks the cached instance as stale.
      if (getDispFile(_invocable) != _invocable.getDispFile()) {
        if (_log.isDebugEnabled()) {
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
              "Detected stale invocable", new Object[] {}));
          _log.debug(msg);
        }
        _invocable = null;
        resetDispCache();
      }
    }

    // If the invocable is null, create a fresh one.
    if (_invocable == null) {
      if (_log.isDebugEnabled()) {
        String msg = Wiki.wikiToPlainText(MessageFormat.format(
            "Creating new instance for {0}", new Object[] { uri }));
        _log.debug(msg);
      }
      // The component-level DispFile is loaded before the service's. A failure here does not
      // throw: it returns an InvokeResult that carries the exception, and nothing is cached.
      try {
        // load the component dispfile before the service one
        getDispFile(getComponentURI());
        // Get the per service invocable
        DispFile dispFile = getDispFile(uri);
        _invocable = createContainer(dispFile.getPrimaryDispClass(), dispFile
            .getService());
      } catch (Exception e) {
        if (_log.isErrorEnabled()) {
          String msg = Wiki.wikiToPlainText(MessageFormat.format(
              "Failed to construct container instance", new Object[] {}));
          _log.error(msg, e);
        }
        InvokeResult result = new InvokeResult();
        result.exception = e;
        return result;
      }
      // The map is updated only after the container has been built successfully.
      _instanceMap.put(uri, _invocable);
    }
    //
    // Invoke the service
    //
    InvokeResult result = super.invokeBase(request);

    //
    // If the invocable wasn't retained, reset and release the target
    //
    if (!request.isInvocableRetained()) {
      if (_log.isDebugEnabled()) {
        String msg = Wiki.wikiToPlainText(MessageFormat.format(
            "Releasing/resetting container instance", new Object[] {}));
        _log.debug(msg);
      }
      // Release and reset are tried separately, so reset still runs if release fails; both
      // failures are only logged and the invoke result is returned either way.
      Container container = _invocable.getContainer();
      try {
        container.releaseTarget();
      } catch (Exception e) {
        if (_log.isErrorEnabled()) {
          String msg = Wiki
              .wikiToPlainText(MessageFormat.format(
                  "Unable to release the target instance throwable e",
                  new Object[] {}));
          _log.error(msg);
        }
      }
      try {
        container.resetTarget();
      } catch (Exception e) {
        if (_log.isErrorEnabled()) {
          String msg = Wiki
              .wikiToPlainText(MessageFormat.format(
                  "Unable to reset the target instance throwable e",
                  new Object[] {}));
          _log.error(msg);
        }
      }
    }
    // The field holds an invocable only while invoke runs; the instance itself stays cached in
    // _instanceMap for the next request with the same URI.
    _invocable = null;
    return result;
  }

  /**
   * The cache is kept per bean instance and keyed by service URI; its entries can be reclaimed
   * under memory pressure and are rebuilt on demand.
   */
  private SoftHashMap _instanceMap = new SoftHashMap();

}

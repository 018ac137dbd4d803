/*
 * Runtime container for a control client (JCX) that adds conversation handling and acquire/release
 * events to the JCS container. preInvoke intercepts the start and finish conversation methods: it
 * sets the maximum age or sends onFinish and ends the conversation, then returns null instead of
 * the base result. For other calls it sends onAcquire and sets _acquired. postInvoke sends
 * onRelease in a finally block, so release still happens when the base postInvoke throws. The
 * dispatch class resolves lazily to the JCS implementation's DispClass.
 */
package com.bea.wlw.runtime.jcx.container;

import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.dispatcher.JcxConversation;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jcs.container.JcsContainer;
import com.bea.wlw.util.Logger;

import java.io.Serializable;
import java.text.MessageFormat;

import weblogic.jws.ServiceHandle;

public class JcxContainer extends JcsContainer implements Serializable {
  private static final Logger _log = new InternalLogger(JcxContainer.class.getName());

  public JcxContainer(DispClass theClass, ServiceHandle service, Object callbackProxy) throws ServiceException
  {
    super(theClass, service, null, callbackProxy);
  }

  public JcxContainer(DispClass theClass, ServiceHandle service, Container parent, Object callbackProxy) throws ServiceException
  {
    super(theClass, service, parent, callbackProxy);
  }

  protected Request preInvoke(WlwThreadContext current, Request request) throws Exception
  {
    DispMethod m = request.getDispMethod();

    if (m.getMethod() == JcxConversation.JC_START_METHOD)
    {
      super.preInvoke(current, request);

      Object[] args = request.getArgs();

      // The first argument of the start method is the conversation
      // TTL expressed in number of seconds.
      int conversationTTL = ((Integer)args[0]).intValue();
      // A TTL of zero or less leaves the maximum age unchanged; a TTL of 300 becomes the string
      // "300 seconds".
      if (conversationTTL > 0)
      {
        setMaxAge(args[0]+" seconds");
      }

      return null;
    }
    else if (m.getMethod() == JcxConversation.JC_FINISH_METHOD)
    {
      super.preInvoke(current, request);
      sendContextEvent("onFinish",
                        new Object[]{new Boolean(false)});
      finishConversation();
      return null;
    }

    if (request.isAsyncRequest() && request.getService().getConversationID() == null)
    {
      DispFile df = m.getDispClass().getDispFile();
      // This check only logs: an async request to a non-primary class that has no conversation ID
      // is reported and still processed.
      if ( ! m.getDispClass().equals(df.getPrimaryDispClass()) && _log.isErrorEnabled())
      {
        String msg = MessageFormat.format("Unexpected asynchronous request delivered to control used within a JSP or pageflow, URI={0}, control={1}",
            new Object[] { request.getService().getURI(),
                           request.getService().getControlID() });
        msg = Wiki.wikiToPlainText(msg);
        _log.error(msg);
      }
    }

    sendContextEvent("onAcquire", null);
    // This flag pairs this onAcquire with the onRelease in postInvoke; start and finish requests
    // never set it.
    _acquired = true;

    return super.preInvoke(current, request);
  }

  protected InvokeResult postInvoke(WlwThreadContext current, Request request,
                                    InvokeResult result)
  {
    try
    {
      return super.postInvoke(current, request, result);
    }
    finally
    {
      if (_acquired)
      {
        sendContextEvent("onRelease", null);
        _acquired = false;
      }
    }
  }

  public DispClass getDispClass()
  {
    // Cached in the inherited field; the first call replaces the base result with its JCS
    // DispClass.
    if (_dispClass == null)
      _dispClass = super.getDispClass().getJcsDispClass();
    return _dispClass;
  }

  static final long serialVersionUID = 1L;
  /**
   * Transient, so a deserialized container starts out not acquired.
   */
  private transient boolean _acquired = false;
}

/*
 * Builds an exec request that runs onAsyncFailure with the given arguments and keeps a link to the
 * request whose asynchronous work failed. It is also marked ignore-if-finished.
 */
package com.bea.wlw.runtime.core.request;

import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

public class AsyncErrorRequest
  extends ExecRequest
{
  static final long serialVersionUID = 1L;
  private static final transient Logger _log = new InternalLogger( "com.bea.wlw.runtime.core.request.AsyncErrorRequest" );

  public AsyncErrorRequest( Request origRequest,
                            DispFile dispFile,
                            ServiceHandleImpl service,
                            Object[] args )
  {
    super( dispFile, service, "onAsyncFailure", args, true );
    _originalRequest = origRequest;
    // origRequest must not be null. Taking its log ID puts the failure's entries under the
    // original request's log.
    setLogID( _originalRequest.getLogID() );
    setIgnoreIfFinished( true );
  }

  public Request getOriginalRequest()
  {
    return _originalRequest;
  }

  private Request _originalRequest;
}

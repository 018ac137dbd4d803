package com.bea.wlw.runtime.core.request;

import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.io.IOException;

/**
 * Encapsulated operations in response to a Request.
 *
 * @see com.bea.wlw.runtime.core.request.Request
 *
 */

abstract public class BaseResponse
  implements Response
{
  private static final transient Logger _log = new InternalLogger( "com.bea.wlw.runtime.core.request.BaseResponse" );

  /**
   * Query if a fault has been set.
   * @return true if a fault has been set, false otherwise.
   */
  public boolean faultOccurred()
  {
    // Only a non-null processed fault counts; setting a fault that processException maps to null
    // clears it.
    boolean result = _faultException != null;
    return result;
  }

  /**
   * Fault the operation associated with the request
   * associated with this response.
   * @param fault Exception that caused the operation to fail.
   *
   */
  public final void setFault( Exception fault ) throws IOException
  {
    // The subclass may translate or wrap the fault before it is stored; if processException
    // throws, the earlier fault is kept.
    Exception faultToSave = processException( fault );
    _faultException = faultToSave;
  }

  protected abstract Exception processException(Exception fault) throws IOException;

  /**
   * Retrieve a fault that has been set for this response.
   *
   * @return Fault that has been set for this response, or null if not set.
   */
  public Exception getFault()
  {
    return _faultException;
  }

  /**
   * Set the conversation associated with the current response.  Save the id of
   * this conversation here for future use.
   *
   * @param convID The id for the current conversation
   *
   */
  public void setConversationID( String convID )
  {
    _conversationID = convID;
  }

  /**
   * Get the id for the conversation associated with the current response.
   *
   * @return String containing the id for the current conversation.
   *
   */
  public String getConversationID()
  {
    return _conversationID;
  }


  /**
   * Retrieve the implementation specific Invocable set back for this response.
   *
   * @return Implementation specific Invocable set back for this 
   * response or null if not present.
   *
   */
  public Object getInvocable()
  {
    return _invocable;
  }

  /**
   * Set the implementation specific Invocable set back for this response.
   * @param invocable Implementation specific Invocable set back for this
   * response.
   *
   */
  public void setInvocable( Object invocable )
  {
    _invocable = invocable;
  }

  /**
   * Validate that this response implementation can be properly executed.
   * The default implementation always returns <code>this</code>.
   *
   * @return this
   *
   */
  public Response validate()
  {
    return this;
  }

  /**
   * The request is taken from the current thread's context, so this only works on the thread
   * handling that request.
   */
  protected Request getRequest()
  {
    Request r = WlwThreadContext.getContext().getRequest();
    return r;
  }

  private Object _invocable = null;
  private String _conversationID = null;
  private Exception _faultException = null;
}

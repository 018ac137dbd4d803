package com.bea.wlw.runtime.core.bean;

/**
 * Exception thrown when conversation cannot be found while dispatching.
 * Provides the ability to specify the conversation id.
 */
@SuppressWarnings("serial")
public class ConversationNotFoundException
    extends Exception
{
  /**
   * Conversation ID which could not be found.
   */
  private String _id;

  /**
   * Construct a new exception with an explanation and a specific
   * cid that could not be found.
   * @param id of the conversation that could not be found.
   */
  public ConversationNotFoundException( String id )
  {
    // Just pass up to superclass for message.
    super( "An attempt was made to send a request to conversation id "+ id +
           ".  This is not a valid conversation id.  The most common "+
           "cause of this exception is an attempt to send a request to a "+
           "conversation that has already been finished." );

    // The ID is kept apart from the message so handlers can use it directly; it may be null, which
    // the message prints as "null".
    _id  = id;
  }

  /**
   * Retrieve the conversation ID that could not be located.
   * @return the conversation ID that could not be located.
   */
  public String getConversationID()
  {
    // Used when logging ignored or failed calls to a conversation that no longer exists.
    return _id;
  }
}

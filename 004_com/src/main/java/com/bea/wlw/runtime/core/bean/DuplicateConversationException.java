package com.bea.wlw.runtime.core.bean;

/**
 * An exception generated for a duplicate request to start a conversation.
 * This occurs when a conversation is started with an already existing
 * conversation id.
 */
@SuppressWarnings("serial")
public class DuplicateConversationException
    extends Exception
{
  /**
   * Conversation ID which is a duplicate.
   */
  String _id;

  /**
   * Construct a new exception with an explanation and a specific
   * cid that is duplicated.
   * @param id of the duplicated conversation.
   */
  public DuplicateConversationException( String desc, String id)
  {
    // Just expand to superclass for description.
    super( desc );
    // The ID is stored apart from the message so callers need not parse it out of the text.
    _id = id;
  }

  /**
   * Construct a new exception with an explanation, a specific
   * cid that is duplicated and the underlying cause.
   * @param id of the duplicated conversation.
   */
  DuplicateConversationException( String desc, String id, Exception cause )
  {
        this( desc, id );
        // initCause may be called only once, and only because the delegated constructor did not
        // set a cause.
        initCause( cause );
  }

  /**
   * Retrieve the duplicated conversation ID.
   * @return the duplicated conversation ID.
   */
  String getConversationID()
  {
    // Package-private, like the cause constructor, so only code in this package can read the ID.
    return _id;
  }
}

package weblogic.jws;

/**
 * Holds a conversation ID and a stateful flag, each set and read on its own.
 */
public interface WlwProxySession
{
    /**
     * name the session
     *
     * @param conversationID scoping (conversationID) for the session
     */
    void setConversationID (String conversationID);

    /**
     * get the name of a session
     *
     * @return conversationID
     */
    String getConversationID ();

    void setStateful (boolean stateful);

    boolean isStateful();
}

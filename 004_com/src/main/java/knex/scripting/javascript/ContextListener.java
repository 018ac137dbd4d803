package knex.scripting.javascript;

/**
 * Classes implementing this interface receive Context life-cycle
 * event notifications.
 *
 */
public interface ContextListener {
  /**
   * Called whenever a Context is created.
   * @param cx  the new Context
   */
  public void contextCreated(Context cx);
  /**
   * Called whenever a Context is released.
   * @param cx  the Context being released
   */
  public void contextReleased(Context cx);
  /**
   * Called whenever a Context is entered.
   * @param cx  the Context being entered
   */
  public void contextEntered(Context cx);
  /**
   * Called whenever a Context is exited
   * @param cx  the Context being exited
   */
  public void contextExited(Context cx);
}

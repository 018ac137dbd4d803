// Stand-in for the host server's EJB container: a timer of the container's timer service (signatures only: this container has no timer service).
package weblogic.ejb.container.timer;

import javax.ejb.Timer;

public abstract class TimerImpl implements Timer {
  public abstract TimerData getTimerData();
}

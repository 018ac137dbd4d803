// Stand-in for the host server's EJB container: what a timer of the container's timer service carries (signatures only).
package weblogic.ejb.container.timer;

import java.io.Serializable;

public interface TimerData {
  Serializable getInfo();
}

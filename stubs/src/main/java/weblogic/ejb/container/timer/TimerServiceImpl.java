// Stand-in for the host server's EJB container: the EJB timer service of the beans of one home. Its timers run in this
// process (they do not outlive it): each expiry calls ejbTimeout of the bean (through the container, on a pooled instance)
// with the timer; a single-action timer is gone after it fired, an interval timer expires again an interval later.
package weblogic.ejb.container.timer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.ejb.TimedObject;
import javax.ejb.TimerService;

public class TimerServiceImpl implements TimerService {
  private static final Timer CLOCK = new Timer("EJB timer service", true);

  private final TimedObject bean;
  private final List timers = new ArrayList();

  /** The timers of a home, whose expiries are handed to the given bean (the container's way to its instances). */
  public TimerServiceImpl(TimedObject bean) {
    this.bean = bean;
  }

  public javax.ejb.Timer createTimer(long duration, Serializable info) {
    if (duration < 0) throw new IllegalArgumentException("Negative duration " + duration);
    return schedule(new Date(System.currentTimeMillis() + duration), 0, info);
  }

  public javax.ejb.Timer createTimer(long initialDuration, long intervalDuration, Serializable info) {
    if (initialDuration < 0) throw new IllegalArgumentException("Negative duration " + initialDuration);
    return createTimer(new Date(System.currentTimeMillis() + initialDuration), intervalDuration, info);
  }

  public javax.ejb.Timer createTimer(Date expiration, Serializable info) {
    if (expiration == null || expiration.getTime() < 0) throw new IllegalArgumentException("Expiration " + expiration);
    return schedule(expiration, 0, info);
  }

  public javax.ejb.Timer createTimer(Date initialExpiration, long intervalDuration, Serializable info) {
    if (initialExpiration == null || initialExpiration.getTime() < 0 || intervalDuration <= 0) {
      throw new IllegalArgumentException("Expiration " + initialExpiration + ", interval " + intervalDuration);
    }
    return schedule(initialExpiration, intervalDuration, info);
  }

  /** The timers of the bean that have not expired for the last time nor been cancelled. */
  public Collection getTimers() {
    synchronized (timers) {
      return new ArrayList(timers);
    }
  }

  private TimerImpl schedule(Date expiration, long interval, Serializable info) {
    TimerImpl timer = new TimerImpl(this, expiration, interval, info);
    synchronized (timers) {
      timers.add(timer);
      arm(timer);
    }
    return timer;
  }

  private void arm(final TimerImpl timer) {
    timer.task = new TimerTask() {
      public void run() {
        fire(timer);
      }
    };
    CLOCK.schedule(timer.task, timer.next);
  }

  private void fire(TimerImpl timer) {
    // A failed ejbTimeout is only logged, never retried, unlike the EJB timer service, which
    // retries a failed timeout at least once.
    try {
      bean.ejbTimeout(timer);
    } catch (Throwable t) {
      System.err.println("ejbTimeout failed: " + t);
    }
    synchronized (timers) {
      if (!timers.contains(timer)) return;
      if (timer.getInterval() > 0) {
        timer.next = new Date(timer.next.getTime() + timer.getInterval());
        arm(timer);
      } else {
        timers.remove(timer);
      }
    }
  }

  void cancel(TimerImpl timer) {
    synchronized (timers) {
      timers.remove(timer);
      timer.task.cancel();
    }
  }
}

package com.bea.control.timer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerHandle;
import javax.ejb.TimerService;

/**
 * An EJB timer service whose timers fire when the test says the time has come.
 */
class Timers implements TimerService
{
    final List<Entry> timers = new ArrayList<Entry>();

    class Entry implements Timer
    {
        final Date expiration;
        final Serializable info;

        Entry(Date expiration, Serializable info)
        {
            this.expiration = expiration;
            this.info = info;
        }

        public void cancel() { timers.remove(this); }
        public long getTimeRemaining() { return expiration.getTime() - System.currentTimeMillis(); }
        public Date getNextTimeout() { return expiration; }
        public Serializable getInfo() { return info; }
        public TimerHandle getHandle() { throw new UnsupportedOperationException(); }
    }

    public Timer createTimer(Date expiration, Serializable info)
    {
        Entry e = new Entry(expiration, info);
        timers.add(e);
        return e;
    }

    public Timer createTimer(long duration, Serializable info)
    {
        return createTimer(new Date(System.currentTimeMillis() + duration), info);
    }

    public Timer createTimer(long initialDuration, long intervalDuration, Serializable info)
    {
        throw new UnsupportedOperationException();
    }

    public Timer createTimer(Date initialExpiration, long intervalDuration, Serializable info)
    {
        throw new UnsupportedOperationException();
    }

    public Collection getTimers()
    {
        return new ArrayList<Entry>(timers);
    }

    /**
     * Fires, in order, the timers due at the given time; a timer is gone once fired.
     */
    int fireUntil(Date now, TimedObject bean)
    {
        int fired = 0;
        for (Entry e : new ArrayList<Entry>(timers)) {
            if (!e.expiration.after(now)) {
                timers.remove(e);
                bean.ejbTimeout(e);
                fired++;
            }
        }
        return fired;
    }
}

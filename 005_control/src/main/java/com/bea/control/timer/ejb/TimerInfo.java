/*
 * Holds the state of one scheduled timer as the serializable info object handed to the EJB timer
 * service. TimerService2 finds timers by comparing their key, dispatches each expiry with the
 * handle and data, and uses the interval, coalescing flag and expiration to schedule the next
 * repeating timer. Cancellation only sets a flag that ejbTimeout checks.
 */
package com.bea.control.timer.ejb;

import com.bea.control.SerializedControlData;

import java.io.Serializable;
import java.util.Date;

import org.apache.beehive.controls.api.context.ControlHandle;

/**
 *  Timer information object which is serialized with the EJB Timer 
 */
public class TimerInfo implements Serializable
{
    private static final long serialVersionUID = -7434476821580720784L;

    private ControlHandle   _handle;
    private boolean         _coalesce;
    /**
     * Any value above zero makes isRepeating true; zero or a negative value such as -1 gives a
     * one-shot timer.
     */
    private long             _interval;

    // this is serialized in the timer service
    private Date            _expiration;
    private Serializable    _data;
    
    private String 			_key;

    public TimerInfo()
    {
    }
    
    public TimerInfo(String key, ControlHandle handle, Date expiration, long time, boolean coalesce, byte [] data)
    {
        _key        = key;
        _handle     = handle;
        _expiration = expiration;
        _interval   = time;
        _coalesce   = coalesce;
        // The bytes are wrapped in SerializedControlData, so getData returns that wrapper rather
        // than the array.
        _data       = new SerializedControlData(data);
        _isCanceled = false;
    }

    public ControlHandle getControlHandle() 
    {
        return _handle;
    }
    
    public boolean isCoalesceEvents()
    {
        return _coalesce;
    }
    
    public long getInterval() 
    {
        return _interval;
    }
    
    public Date getExpiration() 
    {
        return _expiration;
    }
    
    /**
     * TimerService2 moves this forward before creating each next repeating timer.
     */
    public void setExpiration(Date when) 
    {
        _expiration = when;
    }

    public Serializable getData() 
    {
        return _data;
    }
    
    public String getKey()
    {
        return _key;
    }
    
    public boolean isRepeating()
    {
        return ( _interval > 0 );
    }
    
    
    public boolean isCanceled()
    {
        return _isCanceled;
    }

    public void setCanceled()
    {
        _isCanceled = true;
    }

    /**
     * Nothing in this class clears the flag once set.
     */
    private boolean _isCanceled = false;
}

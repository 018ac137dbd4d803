package com.bea.control.timer.ejb;

import com.bea.control.SerializedControlData;
import com.bea.control.timer.CallbackDispatcher;
import com.bea.wlw.runtime.core.util.Duration;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Iterator;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerService;

import org.apache.beehive.controls.api.context.ControlHandle;

import weblogic.controls.container.ResourceUnavailableException;
import weblogic.ejb.GenericSessionBean;
import weblogic.ejb.container.timer.TimerImpl;
import weblogic.ejbgen.JndiName;
import weblogic.ejbgen.LocalMethod;
import weblogic.ejbgen.Session;
import weblogic.logging.NonCatalogLogger;

/**
 *  Timer EJB which schedules and cancels timers for TimerControls based on the
 *  ControlHandles.
 */
@Session(ejbName="TimerService2",
        type=Session.SessionType.STATELESS,                      
        transactionType=Session.SessionTransactionType.CONTAINER,
        transTimeoutSeconds="20")                                    

@JndiName(local="${APPNAME}.com.bea.control.timer.ejb.TimerService2LocalHome")

public class TimerService2 extends GenericSessionBean implements SessionBean, TimedObject
{
    private static final long serialVersionUID = -7362462162992970161L;
    
    // we need to hold on to the context so we can retrieve the EJB timer service
    private SessionContext ctx;
    
    public TimerService2()
    {
    }

    public void ejbCreate() 
    {
    }
    
    public void setSessionContext(SessionContext ctx)
    {
        this.ctx = ctx;
    }
    
    /** 
     * Create a new timer with the given timer specification.
     * An exclusive id is generated for the timer and returned to the client.
     * The timer service will dispatch to the ControlContainer for the specified Control
     * which is reflected by ControlHandle.
     * 
     * @param  handle        - has the information to lookup the correct PooledInstanceScope
     *                         and the GUID which associates a timer with a Control    
     * @param  expiration    - initial expiration date, if null, use current date
     * @param  interval      - repeating interval time in seconds or -1 if none
     * @param  data          - method data (normally serialized arguments)
     * @return               - an opaque handle to used when canceling the timer
     */
    @LocalMethod(transactionAttribute=weblogic.ejbgen.Constants.TransactionAttribute.SUPPORTS)
    public String createTimer(ControlHandle handle, Date expiration, long interval, boolean coalesce, byte [] data)
    {
        return _createTimerInternal(handle, expiration, interval, coalesce, data);
    }

    /**
     * SUPPORTS joins a caller's transaction if there is one, and runs without one otherwise.
     */
    @LocalMethod(transactionAttribute=weblogic.ejbgen.Constants.TransactionAttribute.SUPPORTS)
    public void cancelTimer(String id)
    {
        _cancelTimerInternal(id);
    }
    
    /**
     * REQUIRED makes the create part of a transaction, starting one if the caller has none.
     */
    @LocalMethod(transactionAttribute=weblogic.ejbgen.Constants.TransactionAttribute.REQUIRED)
    public String createTimerTransactional(ControlHandle handle, Date expiration, long interval, boolean coalesce, byte [] data)
    {
        return _createTimerInternal(handle, expiration, interval, coalesce, data);
    }

    @LocalMethod(transactionAttribute=weblogic.ejbgen.Constants.TransactionAttribute.REQUIRED)
    public void cancelTimerTransactional(String id)
    {
        _cancelTimerInternal(id);
    }

    @LocalMethod(transactionAttribute=weblogic.ejbgen.Constants.TransactionAttribute.SUPPORTS)
    public boolean isRunning(String id)
    {
        Timer timer = getTimer(id);
        
        if ( timer == null )
        {
            return false;
        }

        TimerInfo timerInfo = getTimerInfo(timer);
        // Without TimerInfo the remaining time decides; with it, only the cancel flag counts.
        if ( timerInfo != null )
        {
            return !timerInfo.isCanceled();
        }
        else
        {
            return (timer.getTimeRemaining() > 0);
        }
            
    }

    @LocalMethod(transactionAttribute=weblogic.ejbgen.Constants.TransactionAttribute.SUPPORTS)
    public Date getNextTimeout(String id)
    {
        Timer timer = getTimer(id);
        
        if ( timer != null )
        {
            Date nextTimeout = timer.getNextTimeout();
            return nextTimeout;
        }
        
        return null;
    }
    
    /**
     *  Implementation of TimedObject which is invoked when the EJB timer expires
     */
    public void ejbTimeout(Timer timer)
    {
        // Captured before dispatch so coalescing compares against the time the timeout started.
        Date timerTime = new Date();
        TimerInfo timerInfo = (TimerInfo)timer.getInfo();

        if (timerInfo.isCanceled())
        {
            return;
        }
            
        Date timerExpiration = timerInfo.getExpiration();
            
        // if it is not a repeating timer, then cancel it
        if (!timerInfo.isRepeating())
        {
            // Marked canceled before dispatch so a one-shot timer reports not running even if the
            // callback fails.
            timerInfo.setCanceled();
        }

        ControlHandle handle = timerInfo.getControlHandle();
        
        Throwable dispatchException = null; 
        
        try
        {
            // dispatch to the control, we don't care what object they have
            CallbackDispatcher.dispatch(handle,
                                        ((SerializedControlData)timerInfo.getData()).getData(
                                            Thread.currentThread().getContextClassLoader()),
                                        timerExpiration.getTime());
            
        }
        catch ( InvocationTargetException e )
        {
            Throwable targetException = e.getTargetException();
            
            // if we have nested invocation target exceptions, unwrap the controls

            while ( (targetException != null) &&
                    (targetException instanceof InvocationTargetException)    )
            {
                targetException = ((InvocationTargetException)targetException).getTargetException();
            }
            
            if ( targetException == null )
            {
                dispatchException = e;
            }
            else
            {
                dispatchException = targetException;
            }
        }
        catch ( Exception e )
        {
            dispatchException = e;
        }
        
        if ( dispatchException != null )
        {
            // the timer service needs to log this, this is not a normal error
            _logger.error("An error occurred while dispatching control callback", dispatchException);
            
            // Only a resource failure cancels a live repeating timer; other dispatch errors keep
            // it scheduled.
            if ( ! timerInfo.isCanceled() )
            {
                cancelTimerIfNeeded(timer, dispatchException, handle);
                if ( dispatchException instanceof ResourceUnavailableException )
                {
                    timerInfo.setCanceled();
                }
            }
        }

        // Each repeat is scheduled as a new single-action timer carrying the same TimerInfo, so
        // the key stays valid across repeats.
        if ( timerInfo.isRepeating() && ! timerInfo.isCanceled() )
        {
            // create another timer relative to the original timer expiration
            Duration duration = new Duration(timerInfo.getInterval());
            
            Date nextExpiration = duration.computeDate(timerExpiration);
            
            // if a repeating timer is coalescing events, then make sure that the expiration
            // time is not in the past, if it is, then add incrementally until it is not
            
            if ( timerInfo.isCoalesceEvents() )
            {
                // With coalescing, missed intervals are skipped: with a 1 s interval, expiry 0
                // and now 3.5 s, the next expiration becomes 4 s instead of 1 s.
                while ( nextExpiration.before(timerTime) )
                {
                    nextExpiration = duration.computeDate(nextExpiration);
                }
            }
            
            timerInfo.setExpiration(nextExpiration);
            
            getTimerService().createTimer(nextExpiration, timerInfo);
        }
    }

    /**
     * Cancel the timer if needed. Specifically if an abnormal exception like
     * ResourceUnavailableException occurs, then the timer is canceled.
     * @param timer Timer
     * @param exception Throwable
     * @param handle ControlHandle
     */
    private void cancelTimerIfNeeded(Timer timer, Throwable exception, ControlHandle handle)
    {
        // Other exceptions leave the timer running; only resource unavailability stops it.
        if ( exception != null && exception instanceof ResourceUnavailableException )
        {
            TimerInfo timerInfo = (TimerInfo)timer.getInfo();
            timerInfo.setCanceled();
            
            _logger.error("Timer is automatically canceled due to resource unavailablity, Control ID = " + handle.getControlID());
        }
    }
        
    private Timer getTimer(String id)
    {
        // walk all of the timers and look for the one with the exclusive id
        Iterator iter = getTimerService().getTimers().iterator();
        
        while ( iter.hasNext() )
        {
            Timer timer = (Timer)iter.next();
            
            TimerInfo info = getTimerInfo(timer);
            
            // Linear scan over all timers of this bean; the first matching key wins.
            if ( info.getKey().equals(id) )
            {
                return timer;
            }
        }

        // if not found, then tell the user this is a bad id
        _logger.debug("Did not find the Timer associated by the id " + id);

        return null;
    }
        
    private TimerInfo getTimerInfo(Timer timer)
    {
        // The WebLogic timer is read through getTimerData so its info can be reached directly.
        if ( timer instanceof TimerImpl )
        {
            // if we have the weblogic.ejb.container.timer.TimerImpl, then we call getTimerData()
            TimerImpl timerImpl = (TimerImpl)timer;
            
            TimerInfo info = (TimerInfo)timerImpl.getTimerData().getInfo();
            return info;
        }            
        else
        {
            // otherwise we just call the standard method
            return (TimerInfo)timer.getInfo();
        }
    }
    
    /**
     * The interval is stored as given and later read as seconds by Duration.
     */
    private String _createTimerInternal(ControlHandle handle, Date expiration, long intervalSeconds, boolean coalesce, byte [] data)
    {
        if ( handle == null )
        {
            throw new EJBException("Cannot schedule a timer with NULL control handle");
        }

        // create the exclusive GUID to associate with this timer
        String key = getUniqueIdFromHandle(handle);

        // if no expiration date, then use right now
        if ( expiration == null )
        {
            expiration = new Date();
        }
        
        TimerInfo info = new TimerInfo(key, handle, expiration, intervalSeconds, coalesce, data);

        // now that we have the setup, create the EJB timer
        getTimerService().createTimer(expiration, info);
            
        return key;
    }
    
    private void _cancelTimerInternal(String id)
    {
        Timer timer = getTimer(id);
        
        if ( timer != null )
        {
            TimerInfo info = getTimerInfo(timer);

            // The EJB timer itself stays registered; it is dropped when its next timeout sees the
            // flag.
            info.setCanceled();
        }
    }
    
    
    private TimerService getTimerService()
    {
        return ctx.getTimerService();
    }
    
    private static final String getUniqueIdFromHandle(ControlHandle handle)
    {
        // Control ID plus identity hash of the handle; two handles with the same control ID get
        // different keys unless their hash codes collide.
        return handle.getControlID() + System.identityHashCode(handle);
    }
    
    private static NonCatalogLogger _logger = new NonCatalogLogger("TimerControl");
    
}

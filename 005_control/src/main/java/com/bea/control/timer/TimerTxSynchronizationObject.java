package com.bea.control.timer;

import com.bea.control.timer.ejb.TimerService2Local;

import javax.transaction.Status;
import javax.transaction.Synchronization;

/**
 * Implements Synchronization interface to enable transactional timers.
 */
class TimerTxSynchronizationObject implements Synchronization {

    protected TimerTxSynchronizationObject(String controlId, TimerService2Local timerEJB)
    {
        this.controlId = controlId;
        this.timerEJB = timerEJB;
    }
    
    /**
     * Once the transaction has committed, cancel the corresponding timer entry.
     */
    public void afterCompletion(int status)
    {
        // For any status other than committed, the cancel is dropped and the timer stays
        // scheduled.
        if (status == Status.STATUS_COMMITTED) {
            this.timerEJB.cancelTimerTransactional(this.controlId);
        }
    }

    /* (non-Javadoc)
     * @see javax.transaction.Synchronization#beforeCompletion()
     */
    public void beforeCompletion()
    {
        // No action. 
    }
    
    private String                 controlId       = null; 
    private TimerService2Local     timerEJB        = null; 
 
}

/*
 * Runs a timer for a web service. Durations and flags come from timer attributes at creation or
 * from the setters. start() turns them into an absolute next-fire time and asks the control
 * context to schedule an "onTimeout" event, and onTimeout() then raises the event to the code
 * using the control. The methods share a few fields: _firstTimeout for an absolute start,
 * _startDuration for a relative one, _repeatsEvery for repetition and _nextTimeout for the pending
 * firing. A nested validator checks duration strings at compile time.
 */
package com.bea.wlw.runtime.core.control;

import com.bea.control.ControlContext;
import com.bea.control.ControlSource;
import com.bea.control.Issue;
import com.bea.control.ValidateAttribute;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Map;

import weblogic.jws.ServiceHandle;
import weblogic.jws.control.ControlException;
import weblogic.jws.control.SchedulerException;
import weblogic.jws.control.TimerControl;

/**
*  Implements the Timer Java control. When this Java control is declared on a
*  conversational Web service, the onTimeout() method (which is part of the
*  com.bea.control.TimerControl.Callback
*  interface) is called when the timer expires.
*/

public class TimerControlImpl implements TimerControl, com.bea.control.TimerControl.Callback, ControlSource
{
    static final long serialVersionUID =1L;
    
    private static final Logger _log=new InternalLogger("com.bea.wlw.runtime.core.control.TimerControlImpl");

    /**
     * These are the names of the timer tag and its attributes; context_onCreate reads each one
     * under both a jws: and a jc: prefix.
     */
    public static final String TAG_TIMER = "timer",
                 ATTR_TIMEOUT = "timeout",
                 ATTR_REPEATS_EVERY = "repeats-every",
                 ATTR_COALESCE_EVENTS = "coalesce-events";
    /**
    * The class for validating the timer control.
    */

    public static class TimeSpecValidator implements ValidateAttribute {


        /**
         * An issue that is always reported as an error, carrying the parse failure text and a
         * fixed piece of advice.
         */
        static class TimerIssue implements Issue{
                String _message;
                private TimerIssue(String message){
                    _message=message;
                }
                public boolean isError (){
                    return true;
                }
                public String getDescription(){
                    return _message;
                }
                public String getPrescription(){
                    return "Provide a legal duration type.";
                }
        }

        /**
         * A value that parses returns null, meaning no issues. An IllegalArgumentException from
         * Duration becomes exactly one error issue carrying its message.
         */
        public Issue[] validateDuringCompile(String attributeType,
                                            String value,
                                            Map context){
            try{
                // Parsing the value is the validation
                Duration d= new Duration(value);
                return null;
            }catch(IllegalArgumentException e){
                Issue[] issues = new Issue[1];
                issues[0] = new TimerIssue(e.getMessage());
                return issues;
            }
        }



        /**
         * No checks run while editing, so values are checked only at compile time.
         */
        public Issue[] validateDuringEdit(String attributeType, String value){
            return null;
        }

    }


    //
    // Implementation
    //

        /**
        * @jc:context-property name="context" property="context"
        */
        /**
        * @jws:context-property name="context" property="context"
        */
        ControlContext context;

    /**
     * Epoch milliseconds of the pending firing; start() and onTimeout() set it, and stop() resets
     * it to 0.
     */
    private long _nextTimeout;
    /**
     * Absolute start time in epoch milliseconds, set by setTimeoutAt. 0 means none, in which case
     * start() uses _startDuration instead.
     */
    private long _firstTimeout;
    private Duration _startDuration;
    /**
     * Null means the timer fires once; both setters store null for a zero interval.
     */
    private Duration _repeatsEvery;
    /**
     * When true, onTimeout skips repetitions that already lie in the past.
     */
    private boolean _coalesceTimeouts;
    
    /**
     * Reads timeout, repeats-every and coalesce-events, preferring the jws: tag and falling back
     * to jc: only when the first lookup returns null. Without a timeout attribute, _startDuration
     * becomes an empty Duration rather than staying null.
     */
    private void context_onCreate() {
        String timeIn = context.getControlAttribute("jws:"+TAG_TIMER, ATTR_TIMEOUT);

        // for backward compatibility
        if(timeIn==null)
          timeIn = context.getControlAttribute("jc:"+TAG_TIMER, ATTR_TIMEOUT);

        String repeatsEvery = context.getControlAttribute("jws:"+TAG_TIMER, ATTR_REPEATS_EVERY);
        if(repeatsEvery==null)
          repeatsEvery = context.getControlAttribute("jc:"+TAG_TIMER,ATTR_REPEATS_EVERY);
        String coalesce = context.getControlAttribute("jws:"+TAG_TIMER, ATTR_COALESCE_EVENTS);
        if(coalesce==null)
          coalesce = context.getControlAttribute("jc:"+TAG_TIMER, ATTR_COALESCE_EVENTS);

        if(timeIn!=null){
            _startDuration = new Duration(timeIn);

            if(_log.isDebugEnabled())
            {
                Object [] __args = new Object []{ _startDuration } ;
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Default timeoutIn: {0}", __args));
                _log.debug(__msg);
            }

        }
        else {
            _startDuration= new Duration();
            if(_log.isDebugEnabled())
            {
                Object [] __args = new Object []{
                } ;
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("No default timeout", __args));
                _log.debug(__msg);
            }

        }
        if(repeatsEvery!=null)
           setRepeatsEvery(repeatsEvery);

        // new Boolean(String) is true only for "true" in any letter case, so a missing or
        // different value turns coalescing off.
        _coalesceTimeouts =new Boolean(coalesce).booleanValue();
    }

    public void context_onReset() {
        // context_onCreate sets _repeatsEvery only when the attribute exists, so it is cleared
        // first. Otherwise an interval set through setRepeatsEvery before the reset would survive
        // it. _firstTimeout is not touched here.
        _repeatsEvery=null;
        context_onCreate();
    }


    public void setTimeoutAt(Date time){

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{ time } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling setTimeoutAt() {0}", __args));
            _log.debug(__msg);
        }

        // A null date is ignored and keeps any earlier absolute time. Because 0 means unset,
        // start() prefers this value only when it is nonzero.
        if(time!=null)
            _firstTimeout = time.getTime();
    }

    public void setTimeout(long seconds)throws IllegalArgumentException{


        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{ new Long(seconds) } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling setTimeout() {0}", __args));
            _log.debug(__msg);
        }

        _startDuration = new Duration(seconds);

        // Reset this so we know to use it in start not at firstTimeout
        // If setTimeout is called, that will override any setTimeoutAt
        // that has been previously scheduled.
        _firstTimeout = 0;

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{ _startDuration } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("timeoutIn = {0}", __args));
            _log.debug(__msg);
        }

    }

    public void setTimeout(String delay){

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{ delay } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling setTimeout(): {0}", __args));
            _log.debug(__msg);
        }

        _startDuration = new Duration(delay);

        // Reset this so we know to use it in start not at firstTimeout
        // If setTimeout is called, that will override any setTimeoutAt
        // that has been previously scheduled.
        _firstTimeout = 0;

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{ _startDuration } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("timeoutIn = {0}", __args));
            _log.debug(__msg);
        }

    }

    public void setRepeatsEvery(long seconds){

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{ new Long(seconds) } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling setRepeatsEvery(): {0}", __args));
            _log.debug(__msg);
        }

        // Zero seconds means no repetition and is stored as null, the value that start() and
        // onTimeout test.
        if (seconds!=0)
            _repeatsEvery = new Duration(seconds);
        else
            _repeatsEvery = null;
    }


    public void setRepeatsEvery(String interval){

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{ interval } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling setRepeatsEvery(): {0}", __args));
            _log.debug(__msg);
        }

        // A zero interval, however it is written, is likewise normalized to null.
        _repeatsEvery = new Duration(interval);
        if(_repeatsEvery.isZero())
            _repeatsEvery=null;

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{ _repeatsEvery } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("Repeats every = {0}", __args));
            _log.debug(__msg);
        }
    }

    public void setCoalesceEvents(boolean coalesce){

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{ new Boolean(coalesce) } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling setCoalesceEvents(): {0}", __args));
            _log.debug(__msg);
        }
      _coalesceTimeouts = coalesce;
    }

    public Date getTimeoutAt(){

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{
            } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling getTimeoutAt()", __args));
            _log.debug(__msg);
        }

      // After stop(), or before the first start(), _nextTimeout is 0, so this returns the epoch
      // date.
      return new Date(_nextTimeout);
    }

    public long getTimeout(){

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{
            } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling getTimeoutIn()", __args));
            _log.debug(__msg);
        }

        // Example: 2600 ms remaining gives (2600+499)/1000 = 3, while 1500 ms gives 1999/1000 = 1,
        // so an exact half rounds down. A time in the past, including a _nextTimeout of 0 after
        // stop(), yields -1.
        long timeRemains = _nextTimeout - System.currentTimeMillis();
        if(timeRemains<0) return -1;
        // Convert from milliseconds to seconds,
        // rounded to the nearest second
        return (timeRemains+499)/1000;
    }
    public String getRepeatsEvery(){

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{
            } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling getRepeatsEvery()", __args));
            _log.debug(__msg);
        }
      // No repetition is reported as an all-zero duration string; otherwise the Duration text is
      // prefixed with "P".
      if(_repeatsEvery == null)
        return "P0y0m0dt0h0m0s";
      return "P" + _repeatsEvery.toString();
    }

    public boolean getCoalesceEvents(){

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{
            } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling getCoalesceEvents()", __args));
            _log.debug(__msg);
        }


      return _coalesceTimeouts;
    }


    private void scheduleTimeout(){
      try{
      // The scheduled time also travels as the event's argument and becomes the time parameter of
      // onTimeout.
      context.scheduleEvent("onTimeout",
                          new Object [] {new Long(_nextTimeout)},
                          _nextTimeout, true);

        if(!_log.isDebugEnabled())
            return;
        Object [] __args = new Object []{ new Date(_nextTimeout) } ;
        String __msg = Wiki.wikiToPlainText(MessageFormat.format("Next timeout: {0}", __args));
        _log.debug(__msg);
      }catch (SchedulerException  e){
          e.printStackTrace();
          SchedulerException se=new SchedulerException( e.getLocalizedMessage()+"\n"+
        		          										  " One of the possible reason of the failure can be " +
        		          										  "that the web serive (JWS) is not defined to be conversational/stateful or asynchornous. In order to participate in " +
        		          										  "the callback, a web service (JWS) needs to be defined either conversational/stateful or asynchronous", e);
          throw se;
      }
    }

    /**
     * Requires either an absolute time or a start duration. Outside a conversation, a repeating
     * timer and a control ID containing ':' are both rejected before anything is scheduled. An
     * absolute _firstTimeout wins over the relative _startDuration; either way the result becomes
     * _nextTimeout and is scheduled.
     */
    public void start() throws IllegalStateException{

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{ new Date() } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling start() at {0}", __args));
            _log.debug(__msg);
        }


        if((_firstTimeout==0) && (_startDuration==null))
            throw new IllegalStateException(Wiki.wikiToPlainText(Resources.getString("knex_1478529384")));

        ServiceHandle service = context.getService();
        if(service.getConversationID() ==null ) {

              if(_repeatsEvery!=null)
                 throw new ControlException(Wiki.wikiToPlainText(Resources.getString("knex_2001207045")));

              String ctrlid =service.getControlID();

              if(ctrlid!=null && ctrlid.indexOf(':')>=0)
                 throw new ControlException(Wiki.wikiToPlainText(Resources.getString("knex_1850078924")));

          }


        if(_firstTimeout!=0){

            if(_log.isDebugEnabled())
            {
                Object [] __args = new Object []{ new Date(_firstTimeout) } ;
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Absolute start time: {0}", __args));
                _log.debug(__msg);
            }

            _nextTimeout = _firstTimeout;
        }
        else {

            if(_log.isDebugEnabled())
            {
                Object [] __args = new Object []{ _startDuration } ;
                String __msg = Wiki.wikiToPlainText(MessageFormat.format("Relative start time: {0}", __args));
                _log.debug(__msg);
            }
            // In the relative case, the epoch time is derived from the duration through
            // computeDate(-1) rather than taken from a stored time.
            _nextTimeout = _startDuration.computeDate(-1);
         }


        scheduleTimeout();
    }

    public void stop() {
        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{
            } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling stop()", __args));
            _log.debug(__msg);
        }


        // Cancelling needs a conversation, so stop(), and therefore restart(), throws outside one.
        if( context.getService().getConversationID() == null )
            throw new ControlException(Wiki.wikiToPlainText(Resources.getString("knex_1778412702")));

        // Cancels all pending events named onTimeout, then clears _nextTimeout so that
        // getTimeout() reports -1.
        context.cancelEvents("onTimeout");
        _nextTimeout = 0;
    }

    public void restart(){

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{
            } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("calling restart()", __args));
            _log.debug(__msg);
        }

        // start() reapplies _firstTimeout if it is still set, so a restart after setTimeoutAt
        // fires at the same absolute time again.
        stop();
        start();
    }

    //-------------------------------------------------------------------------
    // true callback implementation
    //-------------------------------------------------------------------------

    /**
    * Method onTimeout() gets called when the timer fires.
    * @param time The time at which the timeout was scheduled.
    */

    public void onTimeout(long time) {

        if(_log.isDebugEnabled())
        {
            Object [] __args = new Object []{ new Date(time),new Date() } ;
            String __msg = Wiki.wikiToPlainText(MessageFormat.format("Timeout {0} fired at {1}", __args));
            _log.debug(__msg);
        }

        // The next firing is stepped from the previous scheduled time, not from now, so late
        // delivery of one firing does not shift the later ones.
        if(_repeatsEvery!=null){
            _nextTimeout = _repeatsEvery.computeDate(_nextTimeout);

            // Coalesce the already missed events by skipping every
            // repetition that lies in the past, so they are not
            // fired right now.
            if(_coalesceTimeouts){

                long currentTime = System.currentTimeMillis();
                // Example: if each computeDate step adds 10 seconds, with a scheduled time of T
                // and now at T+35s, the first step gives T+10 and this loop goes on to T+20, T+30
                // and T+40, so only T+40 is scheduled. Without coalescing, T+10 is scheduled even
                // though it has passed.
                while(_nextTimeout<currentTime){
                    _nextTimeout = _repeatsEvery.computeDate(_nextTimeout);
                }

            }
            // The next firing is scheduled before the event is raised, so an exception from the
            // user's handler does not stop a repeating timer.
            scheduleTimeout();
        }

        try {

      // Raises the timeout event to the code using this control; any exception from it is wrapped
      // in a ControlException.
      context.raiseEvent();

        }catch (Exception e){
            throw new ControlException("User exception in onTimeout()",e);
        }
    }

}

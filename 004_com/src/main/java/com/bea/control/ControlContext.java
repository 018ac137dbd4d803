package com.bea.control;

import java.util.List;

import weblogic.jws.control.Context;
import weblogic.jws.control.SchedulerException;

public interface ControlContext 
    extends Context
{
    /**
     * Returns the interface specified by the Control implemented
     * by this object.
     */
    public Class getControlInterface();

    /**
     * Returns the callback interface specified by the Control implemented
     * by this object.
     */
    public Class getCallbackInterface();
    
    /**
     * Return the value for an attribute with the provided 
     * attribute name declared on a method for a control 
     * interface.<br>
     * The runtime will attempt to locate a MethodDescriptor 
     * with that name using the runtime metadata for the control.
     * If the given method name cannot be found, then an 
     * IllegalArgumentException will be thrown. Otherwise, any
     * existing Attribute declared on that method with the given
     * attribute name will be returned.
     * <p>
     * @param  methodName  the name of the method on which the
     * the attribute is declared
     * @param  attributeName  the attribute name
     * @return  the attribute or null if the given attribute 
     * name cannot be found
     *   
     * @throws IllegalArgumentException
     * 
     */
    public String getMethodAttribute(String methodName,
                                     String attributeName);


    /**
     * Return all attribute names declared on a method for a 
     * control interface.<br>
     * The runtime will attempt to locate a MethodDescriptor 
     * with that name using the runtime metadata for the control.
     * If the given method name cannot be found, then an 
     * IllegalArgumentException will be thrown. Otherwise, a 
     * list of all attribute names declared on that method 
     * will be returned.
     * <p>
     * @param  methodName  the name of the method on which the
     * the attributes were declared 
     * @return  a list of all attribute names 
     *   
     * @throws IllegalArgumentException
     * 
     */
    public List getMethodAttributes(String methodName);


    /**
     * Return the value for an attribute with the provided 
     * attribute name declared on a control interface.<br>
     * If the given control name cannot be found, then an
     * IllegalArgumentException will be thrown. Otherwise,
     * any existing Attribute declared on the control interface
     * with the given name will be returned. 
     * <p>
     * @param  controlInterfaceName  the name of the control 
     * interface on which an attribute is declared
     * @param  attributeName  the attribute name
     * @return  the attribute or null if the given attribute 
     * name cannot be found
     *   
     * @throws IllegalArgumentException
     * 
     */
    public String getControlAttribute(String controlInterfaceName,
                                      String attributeName);


    /**
     * Return all attribute names for a control interface.<br>
     * If the given control name cannot be found, then an
     * IllegalArgumentException will be thrown. Otherwise,
     * a list of all attribute names declared on the control
     * interface will be returned. 
     * <p>
     * @param  controlInterfaceName  the name of the control 
     * interface for which an attribute is being queried
     * @return a List of all attribute names belonging to the
     * control interface
     *   
     * @throws IllegalArgumentException
     * 
     */
    public List getControlAttributes(String controlInterfaceName);
        
    
    /**
     * Return the implementation of the argument which matches
     * the provided name parameter.
     * This call is only valid within a callback method associated 
     * with a user-defined method in the Control.
     * <p>
     * If the provided name does not match any of the argument
     * names of the method associated with providing this argument,
     * an IllegalArgumentException will be thrown.
     * @param  name  the argument name
     * @return  the implementation object for the given
     * argument name.
     *   
     * @throws IllegalArgumentException
     * 
     */
    public Object getMethodArgument(String name) 
        throws IllegalArgumentException;

    
    /**
     * Return all method argument names for the user-defined
     * method whose callback is currently being executed.
     * <p>
     * @return  array of all argument names for the method
     * for which this callback applies.
     *   
     * @throws IllegalStateException
     * 
     */
    public String [] getMethodArgumentNames();

    
    /**
     * Sends an asynchronous event with the specified name and 
     * parameters.
     *
     * @param eventName the name of the event to send
     * @param params the parameter array for the event
     * @return an object identifier which can be used to track the event
     * @throws Exception 
     * 
     */    
    public Object sendEvent(String eventName, Object[] params)
        throws Exception;


    
    /**
     * Raises an asynchronous event with the currently executing name and 
     * parameters. This must be called in the context of a callback, and
     * will throw an exception otherwise.
     *
     * @return an object identifier which can be used to track the event
     * @throws Exception 
     * 
     */    
    public Object raiseEvent()
       throws Exception;

    
    /**
     * Schedules an event to be sent at the specified time and the
     * given period.
     *
     * @param eventName the name of the event to raise
     * @param params the parameter array for the event
     * @param delayMillis the amount of time in milliseconds after which
     * to send the event
     * @param repeat if true, the event will be sent repeatedly at the
     * time period specified by delay
     * @throws SchedulerException 
     * 
     */    
    public void scheduleEvent(String eventName, Object [] params,
                              long delayMillis, boolean repeat)
       throws SchedulerException;

    
    /**
     * Cancels the specified event if it is scheduled.
     *
     * @param eventName the name of the event to cancel
     * @throws SchedulerException 
     * 
     */    
    public void cancelEvents(String eventName)
       throws SchedulerException;        

    /**
     * An interface defining the callbacks which a user-defined Control
     * can implement to receive events based on the lifecycle of the Control.
     */    
    public interface Callback
       extends Context.Callback
    {
        /**
         * A callback made when the Control is acquired.
         */
        public void onAcquire();
        
        /**
         * A callback made when the Control is released.
         */
        public void onRelease();
    
        /**
         * A callback made when the Control is reset.
         */
        public void onReset();
    }
}

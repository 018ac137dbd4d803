package weblogic.controls.ejb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.beehive.controls.api.context.ControlHandle;
import org.apache.beehive.controls.api.events.EventRef;

/**
 * A handle to a control inside an EJB. An event is sent to the EJB object (remote or local) the
 * handle leads to, through its dispatchEvent(ControlHandle, EventRef, Object[]) method, which
 * hands the event on to the bean's EJBBeanContext.
 */
abstract class EJBControlHandle implements ControlHandle
{
    private static final long serialVersionUID = 1L;

    private final String _controlID;

    EJBControlHandle(String controlID)
    {
        _controlID = controlID;
    }

    public String getControlID()
    {
        return _controlID;
    }

    /**
     * The EJB object that holds the control.
     */
    abstract Object getEJBObject() throws Exception;

    /**
     * dispatchEvent is looked up by name on the runtime class, so it must be public. A missing
     * method becomes IllegalArgumentException. Any other failure to get the EJB object, including
     * a null one, becomes InvocationTargetException.
     */
    public Object sendEvent(EventRef event, Object[] args)
        throws IllegalArgumentException, IllegalAccessException, InvocationTargetException
    {
        Object target;
        Method dispatch;
        try {
            target = getEJBObject();
            dispatch = target.getClass().getMethod("dispatchEvent", ControlHandle.class, EventRef.class, Object[].class);
        }
        catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("The EJB of control " + _controlID + " takes no events", e);
        }
        catch (Exception e) {
            throw new InvocationTargetException(e, "The EJB of control " + _controlID + " cannot be reached");
        }
        // Passes this handle so the EJB can find the control by its ID. Exceptions thrown by
        // dispatchEvent itself come back from invoke wrapped in InvocationTargetException.
        return dispatch.invoke(target, this, event, args);
    }
}

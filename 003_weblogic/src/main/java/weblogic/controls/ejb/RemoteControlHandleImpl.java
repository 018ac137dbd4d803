package weblogic.controls.ejb;

import javax.ejb.Handle;

/**
 * A handle to a control inside an EJB called through its remote view; it keeps the EJB's
 * serializable handle.
 */
public class RemoteControlHandleImpl extends EJBControlHandle
{
    private static final long serialVersionUID = 1L;

    /**
     * The EJB's Handle is serializable, so this control handle can be stored and used later.
     */
    private final Handle _handle;

    public RemoteControlHandleImpl(String controlID, Handle handle)
    {
        super(controlID);
        _handle = handle;
    }

    Object getEJBObject() throws Exception
    {
        // The EJB object is fetched from the handle again on every event.
        return _handle.getEJBObject();
    }
}

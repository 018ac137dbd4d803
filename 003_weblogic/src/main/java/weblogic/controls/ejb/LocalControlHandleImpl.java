package weblogic.controls.ejb;

import javax.ejb.EJBLocalObject;

/**
 * A handle to a control inside an EJB called through its local view; it keeps the container's
 * local handle, which is the local object itself or leads to it through getEJBLocalObject().
 */
public class LocalControlHandleImpl extends EJBControlHandle
{
    private static final long serialVersionUID = 1L;

    private final Object _localHandle;

    public LocalControlHandleImpl(String controlID, Object localHandle)
    {
        super(controlID);
        _localHandle = localHandle;
    }

    Object getEJBObject() throws Exception
    {
        // A local object is used as it is.
        if (_localHandle instanceof EJBLocalObject) {
            return _localHandle;
        }
        // Otherwise getEJBLocalObject is called reflectively. A handle without that method throws
        // NoSuchMethodException, which sendEvent reports as IllegalArgumentException.
        return _localHandle.getClass().getMethod("getEJBLocalObject").invoke(_localHandle);
    }
}

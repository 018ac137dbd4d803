package com.bea.control.ejb3control.internal;

import com.bea.control.SessionEJB3Control;

/**
 * What a descriptor reference to the session bean behind an EJB3 control says: the reference
 * name, and the business interface of the view (local or remote) from the control's
 * BusinessInterface property set, if it names one.
 */
public class EJB3Info
{
    private static final String EJB_REF_PREFIX = "ejb/";

    private final String _refName;
    private final String _businessInterface;
    private final boolean _local;

    /**
     * When the control names no business interface, _local stays false, so the reference is
     * written as an ejb-ref.
     */
    public EJB3Info(Class controlInterface)
    {
        _refName = getEJBRefName(controlInterface);
        SessionEJB3Control.BusinessInterface bi = (SessionEJB3Control.BusinessInterface)
            controlInterface.getAnnotation(SessionEJB3Control.BusinessInterface.class);
        String businessInterface = null;
        boolean local = false;
        if (bi != null) {
            // UndefinedBusinessInterface is treated as "not set". When both local and remote are
            // set, local wins.
            if (bi.local() != SessionEJB3Control.UndefinedBusinessInterface.class) {
                businessInterface = bi.local().getName();
                local = true;
            }
            else if (bi.remote() != SessionEJB3Control.UndefinedBusinessInterface.class) {
                businessInterface = bi.remote().getName();
            }
        }
        _businessInterface = businessInterface;
        _local = local;
    }

    /**
     * The name of the reference, in the component environment, to the bean of a control:
     * "ejb/" and the control interface's name.
     */
    public static String getEJBRefName(Class controlInterface)
    {
        // Uses Class.getName, so a nested control gets a $: CartControl in
        // EJB3ControlAssemblerTest gives
        // "ejb/com.bea.control.EJB3ControlAssemblerTest$CartControl".
        return EJB_REF_PREFIX + controlInterface.getName();
    }

    public String getRefName()
    {
        return _refName;
    }

    /**
     * The business interface's class name, or null when the control names none.
     */
    public String getBusinessInterface()
    {
        return _businessInterface;
    }

    public boolean isLocal()
    {
        return _local;
    }

    public String toString()
    {
        return "EJB3Info[refName=" + _refName + ", " + (_local ? "local=" : "remote=") + _businessInterface + "]";
    }
}

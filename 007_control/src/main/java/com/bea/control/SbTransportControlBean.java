package com.bea.control;

import com.bea.wli.control.dynamicProperties.SBTransportControlPropertiesDocument;

import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;

import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.api.properties.BaseProperties;
import org.apache.beehive.controls.api.properties.PropertyKey;
import org.apache.beehive.controls.api.properties.PropertyMap;

public class SbTransportControlBean extends ServiceControlBean implements SbTransportControl {

static final Method setPropertiesMethod;
static final Method getPropertiesMethod;


    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();

    /**
     * Maps each control Method to its parameter names, which reflection cannot recover from
     * compiled code.
     */
    static
    {
        try
        {
            setPropertiesMethod = SbTransportControl.class.
                                 getMethod("setProperties",
                                           new Class[]{com.bea.wli.control.dynamicProperties.SBTransportControlPropertiesDocument.class});
            methodParamMap.put(setPropertiesMethod, new String[]{"propsDoc"});
            getPropertiesMethod = SbTransportControl.class.
                                 getMethod("getProperties",
                                           new Class[]{});
            methodParamMap.put(getPropertiesMethod, new String[]{});
        }
        catch ( NoSuchMethodException nme )
        {
            // A missing or changed method signature fails class loading instead of the first call.
            throw new ExceptionInInitializerError( nme );
        }
    }

    /**
     * A property key that can be used to access the value of the ControlImplementation property.
     * The property is declared on interface org.apache.beehive.controls.api.properties.BaseProperties.
     */
    public static final PropertyKey ControlImplementationKey = new PropertyKey(BaseProperties.class, "controlImplementation");
    
    
    /**
     * A property key that can be used to access the value of the value property.
     * The property is declared on interface com.bea.control.SbTransportControl.Transactional.
     * The property is described as: 
     *            Whether this control instance requires a transaction
     *           Defaults to <code>true
     *           
     */
    public static final PropertyKey TransactionalValueKey = new PropertyKey(SbTransportControl.Transactional.class, "value");
    
    
    /**
     * A property key that can be used to access the value of the timeout property.
     * The property is declared on interface com.bea.control.SbTransportControl.Transactional.
     * The property is described as: 
     *            The transaction timeout, in seconds
     *           Defaults to <code>60
     *           
     */
    public static final PropertyKey TransactionalTimeoutKey = new PropertyKey(SbTransportControl.Transactional.class, "timeout");
    
    
    /**
     * A property key that can be used to access the value of the serviceURI property.
     * The property is declared on interface com.bea.control.SbTransportControl.SBTransport.
     * The property is described as: 
     *            The Sb service URI
     *           Defaults to <code>""
     *           
     */
    public static final PropertyKey SBTransportServiceURIKey = new PropertyKey(SbTransportControl.SBTransport.class, "serviceURI");
    
    
    /**
     * A property key that can be used to access the value of the execute property.
     * The property is declared on interface com.bea.control.SbTransportControl.SBTransport.
     * The property is described as: 
     *            Execute
     *           Defaults to <code>true
     *           
     */
    public static final PropertyKey SBTransportExecuteKey = new PropertyKey(SbTransportControl.SBTransport.class, "execute");
    
    
    /**
     * A property key that can be used to access the value of the jndiURL property.
     * The property is declared on interface com.bea.control.SbTransportControl.SBTransport.
     * The property is described as: 
     *            The JNDI URL
     *           Defaults to <code>""
     *           
     */
    public static final PropertyKey SBTransportJndiURLKey = new PropertyKey(SbTransportControl.SBTransport.class, "jndiURL");
    
    
    /**
     * A property key that can be used to access the value of the name property.
     * The property is declared on interface com.bea.control.SbTransportControl.CustomHeader.
     * The property is described as: 
     *            Name property
     *           Defaults to <code>""
     *           
     */
    public static final PropertyKey CustomHeaderNameKey = new PropertyKey(SbTransportControl.CustomHeader.class, "name");
    
    
    /**
     * A property key that can be used to access the value of the value property.
     * The property is declared on interface com.bea.control.SbTransportControl.CustomHeader.
     * The property is described as: 
     *            Value property
     *           Defaults to <code>""
     *           
     */
    public static final PropertyKey CustomHeaderValueKey = new PropertyKey(SbTransportControl.CustomHeader.class, "value");
    
    
    /**
     * A property key that can be used to access the value of the values property.
     * The property is declared on interface com.bea.control.SbTransportControl.CustomHeaders.
     * The property is described as: 
     *            Custom headers
     *           
     */
    public static final PropertyKey CustomHeadersValuesKey = new PropertyKey(SbTransportControl.CustomHeaders.class, "values");
    


    public SbTransportControlBean(ControlBeanContext cbContext, String controlProps,
                           PropertyMap propMap) {
        // Binds the bean to the SbTransportControl interface; subclasses use the protected
        // constructor to supply their own interface.
        this(cbContext, controlProps, propMap, SbTransportControl.class);
    }

    public SbTransportControlBean() {
        // Passes nulls for context, properties and map, leaving the superclass to apply its
        // defaults.
        this(null, null, null);
    }

    
    
    protected SbTransportControlBean(ControlBeanContext cbContext, String controlProps,
                           PropertyMap propMap, Class v) {
        super(cbContext, controlProps, propMap, v);
    }

    @Override
    protected String [] getParameterNames(Method m)
    {
        // Only methods declared on SbTransportControl are in the map; the others fall through to
        // the superclass.
        if (methodParamMap.containsKey(m))
        {
            return methodParamMap.get( m );
        }
        return super.getParameterNames( m );
    }


    
    public void setProperties(SBTransportControlPropertiesDocument arg0)
                              throws SbTransportControlException {
        
        Object [] args = new Object [] {arg0};
        Object returnValue = null;
        SbTransportControl targetControl = (SbTransportControl) ensureControl();
        Throwable error = null;
        try {
            preInvoke(setPropertiesMethod, args);
            // Calls go through the implementation from ensureControl, with preInvoke and
            // postInvoke bracketing each one.
            targetControl.setProperties(arg0);
        } catch (Throwable error2) {
            error = error2;
            // Checked exceptions other than the declared SbTransportControlException cannot leave
            // this method, so they are wrapped in UndeclaredThrowableException.
            if (error2 instanceof Error) {
              throw (Error)error2;
            } else if (error2 instanceof RuntimeException) {
              throw (RuntimeException)error2;
            } else if (error2 instanceof SbTransportControlException) {
                throw (SbTransportControlException)error2;
            } else {
              throw new UndeclaredThrowableException(error2);
            }
        } finally {
            // Runs on success and failure; error stays null on success, and returnValue is always
            // null for this void method.
            postInvoke(setPropertiesMethod, args, returnValue, error);
        }
    }

    public SBTransportControlPropertiesDocument getProperties() {
        
        Object [] args = new Object [] {};
        Object returnValue = null;
        SbTransportControl targetControl = (SbTransportControl) ensureControl();
        SBTransportControlPropertiesDocument retval = null;
        Throwable error = null;
        try {
            preInvoke(getPropertiesMethod, args);
            retval = targetControl.getProperties();
            // Set before the return so the finally block passes the actual result to postInvoke.
            returnValue = retval;
            return retval;
        } catch (Throwable error2) {
            error = error2;
            if (error2 instanceof Error) {
              throw (Error)error2;
            } else if (error2 instanceof RuntimeException) {
              throw (RuntimeException)error2;
            } else {
              throw new UndeclaredThrowableException(error2);
            }
        } finally {
            // On failure returnValue is still null and error holds the thrown object.
            postInvoke(getPropertiesMethod, args, returnValue, error);
        }
    }

    /**
     * Synchronized so concurrent setters do not interleave their updates to the property map.
     */
    public synchronized void setControlImplementation(String value)
    {
        setControlProperty(ControlImplementationKey, (String)value);
    }

    public String getControlImplementation()
    {
        String result = null;
            result = (String)(String)getControlProperty(ControlImplementationKey);
        return result;
    }
    /**
     * Static, so every instance of this bean class shares one cache of annotation-derived property
     * maps.
     */
    private static java.util.HashMap annotationCache = new java.util.HashMap();
    protected java.util.Map getPropertyMapCache() {
        return annotationCache;
    }
    private static final long serialVersionUID = 1L;
}

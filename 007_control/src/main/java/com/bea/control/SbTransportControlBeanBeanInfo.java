package com.bea.control;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.beehive.controls.api.ControlException;

public class SbTransportControlBeanBeanInfo extends ServiceControlBeanBeanInfo {

static final Method setPropertiesMethod;
static final Method getPropertiesMethod;


    static HashMap<Method, String[]> methodParamMap = new HashMap<Method, String[]>();

    static {
        try {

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
            // A renamed or retyped interface method fails class initialization rather than an
            // individual call.
            throw new ExceptionInInitializerError( nme );
        }
    }

    public SbTransportControlBeanBeanInfo() {
        super(SbTransportControlBean.class);
    }
    protected SbTransportControlBeanBeanInfo(Class v) {
        super(v);
    }

    /**
     * getBeanDescriptor
     * @return a proper BeanDescriptor
     */
    public java.beans.BeanDescriptor getBeanDescriptor() {
      BeanDescriptor beanDescr = new BeanDescriptor(SbTransportControlBean.class);
      beanDescr.setName("SbTransportControlBean");
      beanDescr.setDisplayName("SbTransportControlBean");
      // Lets XMLEncoder-style persistence write out the bean through the Beehive delegate.
      beanDescr.setValue("persistenceDelegate" , new org.apache.beehive.controls.runtime.bean.BeanPersistenceDelegate());
      return beanDescr;
    }

    /**
     * MethodDescriptors:   Each Control Method is described by a MethodDescriptor
     */
    protected void initMethodDescriptors(MethodDescriptor[] methodDescriptors, int offset) throws java.beans.IntrospectionException {
        String [] params;
        MethodDescriptor md;

        
        // Get the methods parameter names from the param map.
        // BeanInfo method descriptors want to define both parameter types and names.
        // We use this map to get the parameter names for each method.
        params = methodParamMap.get(setPropertiesMethod);

        // Build a list of parameter descriptors for this method.
        ParameterDescriptor [] pds = new ParameterDescriptor[params.length];

        for (int i = 0; i < params.length; ++i)
        {
            pds[i] = new ParameterDescriptor();
            pds[i].setName(params[i]);
            pds[i].setDisplayName(params[i]);
            // Parameter type is set by MethodDescriptor constructor from the argument list.
        }

        // Add this methods MethodDescriptor to the MethodDescriptor list.
        md = new MethodDescriptor(setPropertiesMethod, pds);

        // Each level fills slots from offset and passes the advanced offset up, so two methods
        // here take slots 0 and 1 when called with offset 0.
        methodDescriptors[offset++] = md;
        
        // Get the methods parameter names from the param map.
        // BeanInfo method descriptors want to define both parameter types and names.
        // We use this map to get the parameter names for each method.
        params = methodParamMap.get(getPropertiesMethod);

        // Build a list of parameter descriptors for this method.
        pds = new ParameterDescriptor[params.length];

        for (int i = 0; i < params.length; ++i)
        {
            pds[i] = new ParameterDescriptor();
            pds[i].setName(params[i]);
            pds[i].setDisplayName(params[i]);
            // Parameter type is set by MethodDescriptor constructor from the argument list.
        }

        // Add this methods MethodDescriptor to the MethodDescriptor list.
        md = new MethodDescriptor(getPropertiesMethod, pds);

        methodDescriptors[offset++] = md;
        // The superclass continues filling after this class's entries, so this call must stay
        // after both stores.
        super.initMethodDescriptors(methodDescriptors, offset);
    }

    public MethodDescriptor[] getMethodDescriptors() {
        MethodDescriptor [] methodDescriptors = new MethodDescriptor[36];
        // The array is sized for every method descriptor down the ServiceControl chain; a method
        // added at any level that pushes the count past 36 makes the init chain throw
        // ArrayIndexOutOfBoundsException.
        try {
            initMethodDescriptors(methodDescriptors, 0);
            return methodDescriptors;
        }
        catch (java.beans.IntrospectionException ie) {
            throw new ControlException("Unable to create MethodDescriptor", ie);
        }
    }

    protected void initPropertyDescriptors(PropertyDescriptor[] propertyDescriptors, int offset) throws java.beans.IntrospectionException {
        PropertyDescriptor pd;

        // The getter and setter names must match public methods on SbTransportControlBean, or the
        // constructor throws IntrospectionException.
        pd = new PropertyDescriptor("controlImplementation", SbTransportControlBean.class, "getControlImplementation", "setControlImplementation");

        propertyDescriptors[offset++] = pd;
        pd = new PropertyDescriptor("properties", SbTransportControlBean.class, "getProperties", "setProperties");

        propertyDescriptors[offset++] = pd;
        // Same ordering rule as the method descriptors: this class fills its two slots first, then
        // hands the next offset to the superclass.
        super.initPropertyDescriptors(propertyDescriptors, offset);
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Sized for the property descriptors of this class and its supertypes; past 21 entries the
        // init chain overflows the array.
        PropertyDescriptor [] propertyDescriptors = new PropertyDescriptor[21];
        try {
            initPropertyDescriptors(propertyDescriptors, 0);
            return propertyDescriptors;
        }
        catch (java.beans.IntrospectionException ie) {
            throw new ControlException("Unable to create PropertyDescriptor", ie);
        }
    }

    protected void initEventSetDescriptors(EventSetDescriptor[] eventSetDescriptors, int offset) throws java.beans.IntrospectionException {
        super.initEventSetDescriptors(eventSetDescriptors, offset);
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        // One slot for event sets added by the supertypes; this class adds none of its own.
        EventSetDescriptor [] eventSetDescriptors = new EventSetDescriptor[1];
        try {
            initEventSetDescriptors(eventSetDescriptors, 0);
            return eventSetDescriptors;
        }
        catch (java.beans.IntrospectionException ie) {
            throw new ControlException("Unable to create EventSetDescriptor", ie);
        }
    }

}

/*
 * Declares the interface for a Beehive service control that adds a read/write properties document
 * to ServiceControl. Its nested annotations define the property sets that can be placed on the
 * control's type, fields or methods. The prefix on each property set names that group of
 * properties.
 */
package com.bea.control;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apache.beehive.controls.api.bean.ControlInterface;
import org.apache.beehive.controls.api.properties.PropertySet;

/**
 * defaultBinding names the implementation class used when none is given, and checker names the
 * class that validates declarations of this control.
 */
@ControlInterface(defaultBinding = "com.bea.control.sbtransportcontrol.impl.SbTransportControlImpl",
    checker = SbTransportControlChecker.class)
public interface SbTransportControl extends ServiceControl {

    /**
     * The counterpart of getProperties; a failed update surfaces as SbTransportControlException.
     */
    public void setProperties(
        com.bea.wli.control.dynamicProperties.SBTransportControlPropertiesDocument propsDoc) 
        throws SbTransportControlException;
    public com.bea.wli.control.dynamicProperties.SBTransportControlPropertiesDocument getProperties();

    /**
     * Valid on a type or a method, and kept at runtime so it can be read by reflection;
     * externalConfig=false keeps it out of external configuration.
     */
    @Target({ElementType.TYPE, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @PropertySet(externalConfig=false, optional = true, hasSetters = false, prefix="Transactional")
    public @interface Transactional {
        boolean value() default true;
        int timeout() default 60;
    }
    
    /**
     * This is the only property set with externalConfig=true, and FIELD lets it sit on a field
     * that declares the control.
     */
    @Target({ElementType.TYPE, ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    @PropertySet(externalConfig=true, optional = true, hasSetters = false, prefix="SBTransport")
    public @interface SBTransport {
        String serviceURI() default "";
        boolean execute() default true;
        String jndiURL() default "";
    }
    
    /**
     * Marker property set with no members; it is valid only on a type.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @PropertySet(externalConfig=false, optional = true, hasSetters = false, prefix="RmiSoapProtocol")
    public @interface RmiSoapProtocol {
    }
    
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @PropertySet(externalConfig=false, optional = true, hasSetters = false, prefix="RmiSoap12Protocol")
    public @interface RmiSoap12Protocol {
    }
    
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @PropertySet(externalConfig=false, optional = true, hasSetters = false, prefix="RmiXmlProtocol")
    public @interface RmiXmlProtocol {
    }

    /**
     * SOURCE retention drops this at compile time, so nothing can read it at runtime, and it is
     * not a property set.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.SOURCE)
    public @interface SBPorxyLocation {
        String resourcePath() default "";
    }

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @PropertySet(externalConfig=false, optional = true, hasSetters = false, prefix="CustomHeader")
    public @interface CustomHeader {
        public String name() default "";
        public String value() default "";
    }

    /**
     * Gathers several CustomHeader entries on one type; values has no default, so every use must
     * supply it.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @PropertySet(externalConfig=false, optional = true, hasSetters = false, prefix="CustomHeaders")
    public @interface CustomHeaders {
        public CustomHeader[] values();        
    }
    
    /**
     * Marker valid only on methods.
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @PropertySet(externalConfig=false, optional = true, hasSetters = false, prefix="OneWay")
    public @interface OneWay {
    }
}

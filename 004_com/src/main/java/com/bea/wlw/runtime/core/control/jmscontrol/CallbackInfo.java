/*
 * Resolves the callback method a JMS control will invoke, and the XML transforms that map the
 * message body, properties and headers onto its parameters. The constructor does all the work and
 * the getters only read its results. It takes the control's dispatch class, or its special JWS
 * dispatch class when one exists, and from that the callback dispatch class. It requires a custom
 * callback interface to declare exactly one method, then looks up that method's dispatch metadata.
 * The method, the three transforms and the two name lists stay null whenever a step does not
 * apply.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.control.JMSControl;
import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.XmlDispMethod;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.List;

import weblogic.jws.control.ControlException;

final class CallbackInfo implements Serializable
{
   private static final com.bea.wlw.util.Logger _log = new com.bea.wlw.runtime.core.util.InternalLogger("com.bea.wlw.runtime.core.control.jmscontrol.CallbackInfo");
  
   static final String CALLBACK_HELPER_METHOD = "onMessage";
  
   /**
    * Transient fields are not written by Java serialization, so after deserialization getMethod
    * and the three map getters return null; only the two name lists are non-transient.
    */
   private transient Method      _method;
   private transient XMLTransform _messageMap;
   private transient XMLTransform _propertyMap;
   private transient XMLTransform _headerMap;
   private List/*<String>*/      _properties;
   private List/*<String>*/      _headers;

   
   public CallbackInfo( DispControl ctrl ) throws ControlException
   {
      assert ctrl != null;
      
      DispClass dispClass = ctrl.getControlDispClass();
      // The special JWS dispatch class replaces the control's own, so the callback class below
      // comes from it.
      if ( dispClass.hasSpecialJwsDispClass() )
         dispClass = dispClass.getSpecialJwsDispClass();

      DispClass cbDispClass = dispClass.getCallbackDispClass();
      // With the stock JMSControl.Callback interface nothing is resolved, and every getter returns
      // null.
      if ( cbDispClass.getTheClass() != JMSControl.Callback.class )
      {
         Method[] methods = cbDispClass.getTheClass().getDeclaredMethods();
         // getDeclaredMethods ignores inherited methods, so an interface that only extends another
         // fails here with a count of zero, as does one declaring two methods.
         if ( methods.length != 1 )
         {
           
            if ( _log.isErrorEnabled() )
            {
            Object[] args = new Object[] {};
            String msg = com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( MessageFormat.format("JMSControl callback interface must have exactly one method",  args ));
           
               _log.error( msg );
            }
            
            throw new ControlException("JMSControl callback interfaces must have exactly one method");
         }
        
         // The lookup is by name alone, using the single declared method found above.
         DispMethod callback = cbDispClass.getDispMethod( methods[0].getName() );
         if ( callback == null )
         {
           
            if ( _log.isErrorEnabled() ){
             Object[] args = new Object[] {};
            String msg = com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText( MessageFormat.format("missing metadata information about JMSControl callback method",  args ));
        
               _log.error( msg );
            }
            throw new ControlException("missing metadata information about JMSControl callback method");
         }
        
         _method = callback.getMethod();
         // Only XML-mapped methods get transforms; any other dispatch method leaves just _method
         // set.
         if ( callback instanceof XmlDispMethod )
         {
            XmlDispMethod mapMethod = (XmlDispMethod) callback;
            _messageMap  = JMSControlHelper.getTransform( mapMethod.getNamedParamTransform( "jws:jms-message"  ) );
            _propertyMap = JMSControlHelper.getTransform( mapMethod.getNamedParamTransform( "jws:jms-property" ) );
            _headerMap   = JMSControlHelper.getTransform( mapMethod.getNamedParamTransform( "jws:jms-header"   ) );
           
            // Names are extracted only when the matching transform exists, so getPropNames and
            // getHeaderNames return null exactly when the corresponding map is null.
            if ( _propertyMap != null )
               _properties = JMSControlHelper.getNames( mapMethod.getNamedParamTransform( "jws:jms-property" ), "property" );

            if ( _headerMap != null )
               _headers = JMSControlHelper.getNames( mapMethod.getNamedParamTransform( "jws:jms-header" ), "header" );
         }
      }
   }
   
   public java.lang.reflect.Method getMethod()
   {
      return _method;
   }

   public XMLTransform getMessageMap()
   {
      return _messageMap;
   }
   
   public XMLTransform getPropertyMap()
   {
      return _propertyMap;
   }
   
   public XMLTransform getHeaderMap()
   {
      return _headerMap;
   }

  
   public List/*<String>*/ getPropNames()
   {
      return _properties;
   }

   
   public List/*<String>*/ getHeaderNames()
   {
      return _headers;
   }
}

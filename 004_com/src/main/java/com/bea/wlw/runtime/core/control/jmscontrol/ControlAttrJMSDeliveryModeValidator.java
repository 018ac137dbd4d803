/*
 * Checks at compile time that a JMS delivery-mode attribute is one of the two
 * javax.jms.DeliveryMode constants, after the base integer validator has accepted it; edit-time
 * validation reports nothing.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.control.Issue;
import com.bea.wlw.runtime.core.control.util.ControlAttrIntValidator;

import java.util.Map;

import javax.jms.DeliveryMode;

public class ControlAttrJMSDeliveryModeValidator extends ControlAttrIntValidator 
{
  
   static class JMSDevlieryModeIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "Illegal value type for JMSDeliveryMode";
      }

      public String getPrescription() 
      {
         return "JMSDeliveryMode has to be DeliveryMode.PERSISTENT or DeliveryMode.NON_PERSISTENT";
      }      
   }
   
   public ControlAttrJMSDeliveryModeValidator() {}

   public Issue[] validateDuringCompile( String attributeType, String value, Map context )
   {
      
      // Base-class issues take precedence, so the value is parsed here only when the base class
      // returns null.
      Issue[] issues = super.validateDuringCompile( attributeType, value, context );
      if ( issues != null )
        return issues;
      // Values that isParameterized accepts are neither parsed nor compared.
      if ( ! isParameterized( value ) )
      {
         int val = Integer.parseInt( value );
         // Only PERSISTENT or NON_PERSISTENT pass; any other integer, such as 3, yields a single
         // JMSDevlieryModeIssue.
         if ( ( val != DeliveryMode.PERSISTENT ) && ( val != DeliveryMode.NON_PERSISTENT ) )
         {
            issues = new Issue[1];
            issues[ 0 ] = new JMSDevlieryModeIssue();
            return issues;
         }
      }
    
      return null;
   }

   
   /**
    * Edit-time validation always reports no issues.
    */
   public Issue[] validateDuringEdit( String attributeType, String value )
   {
      return null;
   }
}

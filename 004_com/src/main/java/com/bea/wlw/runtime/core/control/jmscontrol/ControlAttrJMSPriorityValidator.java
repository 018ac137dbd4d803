/*
 * Checks at compile time that a JMS priority attribute lies in the range 0 to 9, after the base
 * integer validator has accepted it; edit-time validation reports nothing.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.control.Issue;
import com.bea.wlw.runtime.core.control.util.ControlAttrIntValidator;

import java.util.Map;

public class ControlAttrJMSPriorityValidator extends ControlAttrIntValidator 
{
  
   static class JMSPriorityIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "Illegal value type for JMSPriority";
      }

      public String getPrescription() 
      {
         return "JMSPriority has to be between 0 and 9";
      }      
   }
   
   public ControlAttrJMSPriorityValidator() {}

   public Issue[] validateDuringCompile( String attributeType, String value, Map context )
   {
      
      // Base-class issues are returned first, so the parse below runs only on values the base
      // class accepted.
      Issue[] issues = super.validateDuringCompile( attributeType, value, context );
      if ( issues != null )
        return issues;
      // Values that isParameterized accepts skip the range check entirely.
      if ( ! isParameterized( value ) )
      {
         int val = Integer.parseInt( value );
         // Both bounds are inclusive: 0 and 9 pass, while -1 or 10 yield one JMSPriorityIssue.
         if ( val < 0 || val > 9 )
         {
            issues = new Issue[1];
            issues[ 0 ] = new JMSPriorityIssue();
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

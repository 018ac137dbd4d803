/*
 * Validates a message-type attribute at compile time, comparing its value case-insensitively with
 * text, bytes, object or raw. It first checks that the first argument of the entity being
 * compiled, taken from JavaContext, has a type allowed for that message type. If that passes and
 * the enclosing type is a callback type, it scans every method of that type. The scan allows at
 * most one text and one bytes callback, and requires a raw or object callback to be the only
 * callback. Each failure returns a one-element array holding an Issue, and null means valid.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IArgument;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.control.Issue;
import com.bea.language.info.LangInfoFactory;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.control.util.ControlAttrStringValidator;

import java.util.Iterator;
import java.util.Map;

public class ControlAttrMessageTypeValidator extends ControlAttrStringValidator 
{
  
   static class MessageTypeIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "Illegal value type for Message Type";
      }

      public String getPrescription() 
      {
         return "Message Type has to be: text or byte or object or raw";
      }      
   }

   static class TextMessageIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "Illegal method argument type for TextMessage";
      }

      public String getPrescription() 
      {
         return "The argument type for the first method argument should be String or XmlObject";
      }      
   }   

   public static class BytesMessageIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "Illegal method argument type for BytesMessage";
      }

      public String getPrescription() 
      {
         return "The argument type for the first method argument should be byte[] or InputStream";
      }      
   }   


   static class RawMessageIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "Illegal method argument type for RawMessage";
      }

      public String getPrescription() 
      {
         return "The argument type for the first method argument should be javax.jms.Message";
      }      
   }      

   static class ObjectMessageIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "Illegal method argument type for ObjectMessage";
      }

      public String getPrescription() 
      {
         return "The argument type for the first method argument should be java.lang.Object";
      }      
   }         

   static class TextMessageCallbackIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "Can not have more than one callback method for Text Message";
      }

      public String getPrescription() 
      {
         return "Define only one callback method for Text Message";
      }      
   }

   static class BytesMessageCallbackIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "Can not have more than one callback method for Bytes Message";
      }

      public String getPrescription() 
      {
         return "Define only one callback method for Bytes Message";
      } 
   }

   static class RawMessageCallbackIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "Can not have more than one callback method when a callback method for Raw Message exists";
      }

      public String getPrescription() 
      {
         return "Define only one callback method when Raw Message callback method is defined";
      }      
   }

   static class ObjectMessageCallbackIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "Can not have more than one callback method when a callback method for Object Message exists";
      }

      public String getPrescription() 
      {
         return "Define only one callback method when a callback method is defined for Object Message";
      }      
   }
   
   static class CallbackMethodAnnotationIssue implements Issue
   {
      public boolean isError()
      {
         return true;
      }

      public String getDescription()
      {
         return "When the callback method does not have annotation, the method has to be Text Message callback method";
      }

      public String getPrescription() 
      {
         return "Specify message-type annotation when defining callback method for type other than Text Message";
      }      
   }
   
   /**
    * Each message type has three tables: primitive type codes (all empty here), reference type
    * names and JVM type signatures. Text and bytes checks pass all three to isSupportedArgType,
    * while raw and object checks compare only the signature arrays through isType.
    */
   public final static int[] supportedTextPrimitiveTypes = { };
   public final static IName[] supportedTextReferenceTypes = { LangInfoFactory.get().createName("java.lang.String"), LangInfoFactory.get().createName("com.bea.xml.XmlObject") };
   public final static String[] supportedTextTypes = { "Ljava/lang/String;", "Lcom/bea/xml/XmlObject;"};
   public final static int[] supportedBytesPrimitiveTypes = { };
   public final static IName[] supportedBytesReferenceTypes = { LangInfoFactory.get().createName("[B"), LangInfoFactory.get().createName("java.io.InputStream") };
   public final static String[] supportedBytesTypes = { "[B", "Ljava/io/InputStream" };
   public final static int[] supportedRawPrimitiveTypes = { };
   public final static IName[] supportedRawReferenceTypes = { LangInfoFactory.get().createName("javax.jms.Message") };
   public final static String[] supportedRawTypes = { "Ljavax/jms/Message;" };
   public final static int[] supportedObjectPrimitiveTypes = { };
   public final static IName[] supportedObjectReferenceTypes = { LangInfoFactory.get().createName("java.lang.Object") };
   public final static String[] supportedObjectTypes = { "Ljava/lang/Object;" };
  
   public ControlAttrMessageTypeValidator() {}
   
   /**
    * Returns null when the current entity is not a method or has no arguments; otherwise it
    * returns the type of the first argument only.
    */
   protected IType getFirstArg()
   {
      IType ret = null;
      IDeclaredEntity entity = JavaContext.get().getEntity();
      if ( entity.isMethod() )
      {
         IMethod method = (IMethod)entity;
         Iterator iter = method.getArguments();
         if ( iter.hasNext() ) 
         {
            IArgument arg = (IArgument)iter.next();
            ret = arg.getType();
         }
      }
      return ret;
   }
   
   /**
    * Matching is an exact string comparison of JVM signatures, so a parameter of a subtype, e.g.
    * javax.jms.TextMessage with signature Ljavax/jms/TextMessage;, does not match
    * Ljavax/jms/Message;.
    */
   private boolean isType( IType argType, String[] supportedtypes )
   {
      boolean ret = false;
      // a method without arguments has no first argument type
      if ( argType == null )
         return ret;
      for ( int i = 0 ; i < supportedtypes.length ; i++ )
      {
         ret = argType.getSignature().equals( supportedtypes[i] );
         if ( ret )
            return ret;
      }
      return ret;
   }
   
   private Issue[] checkAllowedTextArg()
   {
     
      IType argtype = getFirstArg();
      if ( ! isSupportedArgType( argtype, supportedTextPrimitiveTypes, supportedTextTypes, supportedTextReferenceTypes ) )
      {
         Issue[] issues = new Issue[1];
         issues[0] = new TextMessageIssue();
         return issues;
      }
      return null;
   }

   /**
    * Unlike the other argument checks this one is protected, so subclasses can call or override
    * it.
    */
   protected Issue[] checkAllowedBytesArg()
   {
     
      IType argtype = getFirstArg();
     
      if ( ! isSupportedArgType( argtype, supportedBytesPrimitiveTypes, supportedBytesTypes, supportedBytesReferenceTypes ) )
      {
         Issue[] issues = new Issue[1];
         issues[0] = new BytesMessageIssue();
         return issues;
      }
     
      return null;
   }


   private Issue[] checkAllowedRawArg()
   {
      IType argtype = getFirstArg();     
      if ( ! isType( argtype, supportedRawTypes ) )
      {
         Issue[] issues = new Issue[1];
         issues[0] = new RawMessageIssue();
         return issues;
      }
      return null;
   }

   private Issue[] checkAllowedObjectArg()
   {
      IType argtype = getFirstArg();     
      if ( ! isType( argtype, supportedObjectTypes ) )
      {
         Issue[] issues = new Issue[1];
         issues[0] = new ObjectMessageIssue();
         return issues;
      }
      return null;
   }

   /**
    * Methods inherited from java.lang.Object are skipped, so they are never counted as callbacks;
    * the match is by name only, so a declared method named e.g. equals is skipped whatever its
    * parameters.
    */
   private boolean isBaseObjectMethod( String methodname )
   {
      boolean ret = false;

      if ( methodname.equals( "clone" ) || methodname.equals( "wait" ) ||
           methodname.equals( "notify" ) || methodname.equals( "notifyAll" ) ||
           methodname.equals( "toString" ) || methodname.equals( "finalize" ) ||
           methodname.equals( "equals" ) || methodname.equals( "getClass" ) ||
           methodname.equals( "hashCode" ))
         ret = true;

      return ret;
   }
   
   private Issue[] checkCallbackMethods( String value )
   {
     
      IDeclaredEntity entity = JavaContext.get().getEntity();
      IReferenceType refType = entity.getOuterType();
      // Methods outside a callback type are not scanned, and only the first-argument check above
      // applies to them.
      if ( ! CompilerUtil.isCallbackType( refType ) )
         return null;
      int numOfTextMsgCallbacks   = 0;
      int numOfBytesMsgCallbacks  = 0;
      int numOfRawMsgCallbacks    = 0;
      int numOfObjectMsgCallbacks = 0;
      int numOfCallbackMethods    = 0;
      Iterator iter = refType.getMethods();
      while ( iter.hasNext() )
      {
         IMethod method = (IMethod)iter.next();
         
        
         // getID is used as the method name when filtering out Object's methods.
         if ( isBaseObjectMethod( method.getID() ) )
            continue;
        
         Iterator argiter = method.getArguments();
         // A method with no arguments leaves firstarg null and, if annotated, matches none of the
         // categories below and is not counted.
         IType firstarg = null;
         if ( argiter.hasNext() )
         {
            IArgument arg = (IArgument)argiter.next();
            firstarg = arg.getType();
         }
         IAnnotationSet annotationset = method.getAnnotations();        
         // Only a null annotation set counts as unannotated; such a method must take a text-type
         // first argument, or the scan stops with CallbackMethodAnnotationIssue.
         if ( annotationset == null && 
              ! isSupportedArgType( firstarg, supportedTextPrimitiveTypes, supportedTextTypes, supportedTextReferenceTypes ) )
         {
            Issue[] issues = new Issue[1];
            issues[0] = new CallbackMethodAnnotationIssue();
            return issues;
         }
         // Categories are tried in the order text, bytes, raw, object, and each method is counted
         // in at most one of them.
         if ( isSupportedArgType( firstarg, supportedTextPrimitiveTypes, supportedTextTypes, supportedTextReferenceTypes ) )
         {
            numOfTextMsgCallbacks++;
            numOfCallbackMethods++;
            // The second text callback returns at once, before the raw and object checks below run
            // for that method.
            if ( numOfTextMsgCallbacks > 1 )
            {
               Issue[] issues = new Issue[1];
               issues[0] = new TextMessageCallbackIssue();
               return issues;
            }
         } 
         else if ( isSupportedArgType( firstarg, supportedBytesPrimitiveTypes, supportedBytesTypes, supportedBytesReferenceTypes ) )
         {
            numOfBytesMsgCallbacks++;
            numOfCallbackMethods++;
            if ( numOfBytesMsgCallbacks > 1 )
            {
               Issue[] issues = new Issue[1];
               issues[0] = new BytesMessageCallbackIssue();
               return issues;
            } 
         }
         else if ( isType( firstarg, supportedRawTypes ) )
         {
            numOfRawMsgCallbacks++;
            numOfCallbackMethods++;
         }
         else if ( isType( firstarg, supportedObjectTypes ) )
         {
            numOfObjectMsgCallbacks++;
            numOfCallbackMethods++;
         }


         // These checks run after every method. For example, a raw callback followed by a text
         // callback gives raw=1 and total=2, so RawMessageCallbackIssue is returned. Because the
         // raw check comes first, a raw callback combined with an object callback also reports the
         // raw issue.
         if ( numOfRawMsgCallbacks >= 1  && numOfCallbackMethods > 1 )
         {
            Issue[] issues = new Issue[1];
            issues[0] = new RawMessageCallbackIssue();
            return issues;
         }

         if ( numOfObjectMsgCallbacks >= 1  && numOfCallbackMethods > 1 )
         {
            Issue[] issues = new Issue[1];
            issues[0] = new ObjectMessageCallbackIssue();
            return issues;
         } 
      }
      return null;
   }
  
   public Issue[] validateDuringCompile( String attributeType, String value, Map context )
   {
      Issue[] issues = null;
      // The value must be non-null. Matching ignores case, so "TEXT" or "Bytes" is accepted, and
      // any other string yields MessageTypeIssue.
      if ( value.equalsIgnoreCase( "text" ) )
      {
         issues = checkAllowedTextArg();
         
      } 
      else if ( value.equalsIgnoreCase( "bytes" ) )
      {
         issues = checkAllowedBytesArg();
        
      }
      else if ( value.equalsIgnoreCase( "object" ) )
      {
         issues = checkAllowedObjectArg();
         
      }
      else if ( value.equalsIgnoreCase( "raw" ) )
      {
         issues = checkAllowedRawArg();
        
      }
      else 
      {
         issues = new Issue[1];
         issues[ 0 ] = new MessageTypeIssue();
      }

      // The callback scan runs only when the first-argument check found nothing, so at most one
      // kind of issue is reported.
      if ( issues != null )
         return  issues;
      return checkCallbackMethods( value );
   }

  
   /**
    * Edit-time validation always reports no issues.
    */
   public Issue[] validateDuringEdit( String attributeType, String value )
   {
      return null;
   }
}

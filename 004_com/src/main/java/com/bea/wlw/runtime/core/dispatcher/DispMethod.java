/*
 * Wraps one reflective Method of a DispClass together with the dispatch settings read from its
 * annotations and tags: argument names, ordinal, async buffering and retries, conversation phase,
 * enabled protocols and security. The constructor reads all of these in a fixed order. Only at its
 * end does it register the finished object with its DispClass, so the class never receives a
 * half-built method. At run time, invoke calls the method on a target either directly or through
 * Extensible, and wraps checked failures in ServiceException. OrderComparator sorts methods by the
 * callback relationship between their classes and by ordinal within one class, and the static
 * getMethod resolves a method by a unique name.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.control.Extensible;
import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.Duration;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DispMethod extends DispBase implements Cloneable
{
   private static final Logger _log = new InternalLogger(DispMethod.class.getName());

   /**
    * When two methods belong to different classes, a method of a class's callback class sorts
    * before the methods of that class, and two unrelated classes compare as 0. Within one class,
    * methods sort by ordinal, so ordinals 2 and 5 give -1.
    */
   public static class OrderComparator implements Comparator
   {
      public int compare( Object o1, Object o2 )
      {
         DispMethod dm1 = ( DispMethod )o1;
         DispMethod dm2 = ( DispMethod )o2;

         DispClass dc1 = dm1.getDispClass();
         DispClass dc2 = dm2.getDispClass();

         if ( dc1 != dc2 ) // order according to the callback relationship of the classes
         {
            // Here dm1's class is the callback class of dm2's class, so dm1 sorts first.
            if ( dm2.getDispClass().getCallbackDispClass().equals( dm1.getDispClass() ) )
            {
               return -1;
            }
            else if ( dm1.getDispClass().getCallbackDispClass().equals( dm2.getDispClass() ) )
            {
               return 1;
            }
            else
            {
               return 0;
            }
         }
         else
         {
            if ( dm1.getOrdinal() < dm2.getOrdinal() )
            {
               return -1;
            }
            else if ( dm1.getOrdinal() > dm2.getOrdinal() )
            {
               return 1;
            }
            else
            {
               return 0;
            }
         }
      }

      /**
       * Any two OrderComparator instances are equal, because the comparator holds no state.
       */
      public boolean equals( Object obj )
      {
         return ( obj instanceof OrderComparator );
      }
   }

   public DispMethod( LoadContext context, DispClass dispClass, Method method, AnnotationMap am )
   {
      super( am );

      if ( _log.isDebugEnabled() )
      {
         String msg = Wiki.wikiToPlainText( MessageFormat.format(
            "ctor()+.  Creating DispMethod for class: {0}.{1}",
            new Object[] { dispClass.getQualifiedName(), method.getName() } ) );
         _log.debug( msg );
      }

      _dispClass = dispClass;
      _name = method.getName();

      // When am is non-null but has no core_ordinal, _ordinal keeps its field default of 0, which
      // is the same value the null branch sets explicitly.
      if ( am != null )
      {
         Annotation an = am.getAnnotation( "core_ordinal" );
         if ( an != null )
         {
            _ordinal = an.getAttributeInt( "core_ordinal_value" );
         }
      }
      else
      {
         _ordinal = 0;
      }

      _method = method;

      // setting accessible to true bypasses the java language access check
      _method.setAccessible( true );

      LoadErrors errors = context.getErrors();

      Class[] inputArgTypes = method.getParameterTypes();

      int argCount = inputArgTypes.length;
      String[] argNames = null;
      
      Annotation tagArgNames = null;
      if (am != null)
      {
    	  tagArgNames = am.getAnnotation( "core_params" );
      }
      // With a core_params annotation the names are taken by position, so the i-th name labels the
      // i-th parameter type. Without it, every name stays null, one slot per parameter.
      if (tagArgNames != null)
      {
    	  argNames = tagArgNames.getAttributeArray( "core_params_values" );
      }
      else
      {
    	  argNames = new String[ argCount ];
      }

      _inputArgs = new DispArg[ argCount ];

      for ( int i = 0; i < argCount; i++ )
      {
         _inputArgs[ i ] = new DispArg( argNames[ i ], inputArgTypes[ i ] );
      }

      // Only a core_async tag whose enable attribute is exactly "true" (case-sensitive
      // String.equals) makes the method non-blocking. Any other value, or a missing attribute,
      // leaves _blocking true.
      DispTag bufferTag = getTag( "core_async" );

      if ( bufferTag != null )
      {
         DispAttr enabledAttr = bufferTag.getAttribute( "enable" );

         if ( enabledAttr != null && enabledAttr.getValue().equals( "true" ) )
         {
            _blocking = false;

            // The owning DispFile is flagged async as soon as any of its methods becomes
            // non-blocking; setBlocking(false) does the same.
            _dispClass.getDispFile().setAsync();
            
            // Return type must be void.
            if ( !method.getReturnType().equals( Void.TYPE ) )
            {
	            // A non-void async method does not stop construction. The problem is recorded in
	            // the LoadContext's errors, and the remaining settings are still read.
	            LoadErrors.__addError( errors,
	               Resources.getString( "knex_330236587" ),
	               Resources.getString( "knex_1752606048" ),
	               null );
            }


            DispAttr countAttr = bufferTag.getAttribute( "retry-count" );
            if ( countAttr != null )
            {
               // Parsed with Integer.parseInt, so a non-numeric value throws NumberFormatException
               // out of the constructor. Without the attribute the count stays 0 and the delay
               // stays null.
               _retryCount = Integer.parseInt( countAttr.getValue() );
            }

            DispAttr delayAttr = bufferTag.getAttribute( "retry-delay" );
            if ( delayAttr != null )
            {
               _retryDelay = new Duration( delayAttr.getValue() );
            }
         }
      }

      DispTag convTag = null;
      
      List prefixes = _dispClass.getSupportedPrefixes();
      
      // Tags are tried in the order of the class's supported prefixes, and the first match wins:
      // with prefixes a and b, a:conversation is looked up before b:conversation.
      for (int i=0; i < prefixes.size(); i++)
      {
         convTag = getTag( prefixes.get(i) + ":" + "conversation" );
         if (convTag != null)
         {
            break;
         }
      }

      // The default action depends on the class: callback methods continue a conversation and all
      // others take no part. A conversation tag then overrides this default.
      if ( getDispClass().isCallback() )
      {
         _action = ACTION_CONTINUE; // leading to conversation continuation by default
      }
      else
      {
         _action = ACTION_NONE;
      }

      if ( convTag != null )
      {
         // The phase is compared in lower case, so "Start" selects ACTION_START. Any value other
         // than start, continue or finish keeps the default chosen above.
         String action = convTag.getAttribute( "phase" ).getValue().toLowerCase();

         if ( action.equals( "start" ) )
         {
            _action = ACTION_START;
         }
         else if ( action.equals( "continue" ) )
         {
            _action = ACTION_CONTINUE;
         }
         else if ( action.equals( "finish" ) )
         {
            _action = ACTION_FINISH;
         }
      }

      DispTag protocolTag = null;
      
      for (int i=0; i < prefixes.size(); i++)
      {
         protocolTag = getTag( prefixes.get(i) + ":" + "protocol" );
         if (protocolTag != null)
         {
            break;
         }
      }
      
      // With no protocol tag, a method declared on some other class than the DispClass's own gets
      // the JAVA_ONLY_PROTOCOL sentinel, which the DispProtocol constructor treats as Java alone.
      // A method declared on the class itself is handed only the class's enabled protocols.
      if ( protocolTag == null && _method.getDeclaringClass() != _dispClass.getTheClass() )
      {
         protocolTag = DispProtocol.JAVA_ONLY_PROTOCOL;
      }

      _dispProtocol = _dispClass.createDispProtocol( context, protocolTag, _dispClass.getEnabledProtocols() );

      if ( _log.isDebugEnabled() )
      {
         String msg = Wiki.wikiToPlainText( MessageFormat.format(
            "Method tag: {0}, resulting protocols: {1}",
            new Object[] { protocolTag, _dispProtocol } ) );
         _log.debug( msg );
      }

      // A fresh set is created for each method and filled by the call below, so it stays private
      // to this method unless setEnabledProtocols later replaces it.
      _enabledProtocols = new HashSet();

      // _enabledProtocols is populated as a side effect
      _defaultProtocol = TypeUtils.getJavaOpProtocols( dispClass.getDispProtocol(), _dispProtocol, _enabledProtocols );

      if ( _log.isDebugEnabled() )
      {
         String msg = Wiki.wikiToPlainText( MessageFormat.format(
            "defaultProtocol = {0}", new Object[] { _defaultProtocol } ) );
         _log.debug( msg );
      }

      if ( _log.isDebugEnabled() )
      {
         String msg = Wiki.wikiToPlainText( MessageFormat.format(
            "enabledProtocols = {0}", new Object[] { _enabledProtocols } ) );
         _log.debug( msg );
      }
      
      _dispSecurity = DispSecurity.getDispSecurity(this, am);

      // Registration comes last, so the DispClass receives this method only after every field,
      // including protocols and security, is set.
      _dispClass.registerDispMethod( this );
   }

   /**
    * Delegates to the superclass clone and widens it to public; DispMethod implements Cloneable,
    * as Object.clone requires.
    */
   public Object clone() throws CloneNotSupportedException
   {
      return super.clone();
   }

   /**
    * Maps an action constant to its upper-case name. An unknown value such as 7 yields "<undefined
    * action 7>" instead of failing.
    */
   public static String actionToString( int action )
   {
      switch ( action )
      {
         case ACTION_NONE:
            return "NONE";
         case ACTION_START:
            return "START";
         case ACTION_CONTINUE:
            return "CONTINUE";
         case ACTION_FINISH:
            return "FINISH";
         default:
            return new StringBuffer( "<undefined action " ).append( Integer.toString( action ) ).append( ">" ).toString();
      }
   }


   /**
    * Only replaces the reference. The method is not registered with the new class, and it stays
    * registered with the class the constructor used.
    */
   public void setDispClass( DispClass dispClass )
   {
      _dispClass = dispClass;
   }

   /**
    * Clearing blocking also flags the DispFile async, as the constructor does. Setting blocking
    * back to true leaves that flag as it was.
    */
   public void setBlocking( boolean blocking )
   {
      _blocking = blocking;
      if ( !blocking )
         _dispClass.getDispFile().setAsync();
   }

   public void setAction( int action )
   {
      _action = action;
   }

   public void setName( String name )
   {
      _name = name;
   }

   public DispClass getDispClass()
   {
      return _dispClass;
   }

   public int getRetryCount()
   {
      return _retryCount;
   }

   public Duration getRetryDelay()
   {
      return _retryDelay;
   }

   public String getName()
   {
      return _name;
   }

   public Method getMethod()
   {
      return _method;
   }

   public DispArg[] getArgs()
   {
      return _inputArgs;
   }

   public int getAction()
   {
      return _action;
   }

   public boolean isBlocking()
   {
      return _blocking;
   }

   public DispProtocol getDispProtocol()
   {
      return _dispProtocol;
   }

   public Protocol getDefaultProtocol()
   {
      return _defaultProtocol;
   }

   public Set getEnabledProtocols()
   {
      return _enabledProtocols;
   }
   
   /**
    * Package-private replacement for the set built in the constructor. getEnabledProtocols returns
    * whatever set is held, without copying it.
    */
   void setEnabledProtocols(Set enabledProtocols)
   {
      _enabledProtocols = enabledProtocols;
   }

   /**
    * Lower-case counterpart of actionToString, which returns null instead of a placeholder for an
    * unknown action.
    */
   public String getActionName()
   {
      switch ( _action )
      {
         case DispMethod.ACTION_NONE :
            return "none";
         case DispMethod.ACTION_START :
            return "start";
         case DispMethod.ACTION_CONTINUE :
            return "continue";
         case DispMethod.ACTION_FINISH :
            return "finish";
         default :
            return null;
      }
   }

   /**
    * Finds the position of the first argument whose name matches and returns the value at that
    * position in args: for names (a, b) and args (1, 2), asking for b gives 2. A null args array
    * gives null, and an unknown name throws IllegalArgumentException.
    */
   public Object getNamedArg( String argName, Object[] args )
      throws IllegalArgumentException
   {
      if ( args == null )
      {
         return null;
      }

      for ( int i = 0; i < _inputArgs.length; i++ )
      {
         if ( _inputArgs[ i ].getName().equals( argName ) )
         {
            return args[ i ];
         }
      }

      throw new IllegalArgumentException( "No named parameter: " + argName );
   }

   /**
    * Builds a new array on each call, so callers can change it without touching _inputArgs.
    * Entries are null where no core_params annotation named the argument.
    */
   public String[] getArgNames()
   {
      String[] names = new String[ _inputArgs.length ];

      for ( int i = 0; i < _inputArgs.length; i++ )
      {
         names[ i ] = _inputArgs[ i ].getName();
      }

      return names;
   }

   /**
    * The target is used directly when it is an instance of the method's declaring class. Otherwise
    * it must be Extensible and receives the Method itself; any other target causes a
    * RuntimeException.
    */
   public Object invoke( Object target, Object[] args ) throws Exception
   {
      DispFile dispFile = _dispClass.getDispFile();

      try
      {
         if (_method.getDeclaringClass().isAssignableFrom(target.getClass()))
         {
            // Invoke directly if method is implemented by target
            return _method.invoke( target, args );
         }
         else
         {
            if ( target instanceof Extensible )
            {
               try
               {
                  return ((Extensible)target).invoke(_method, args);
               }
               catch (Throwable t) 
               {
                  // runtime exceptions are rethrown unwrapped
                  if (t instanceof RuntimeException) 
                  {
                     throw (RuntimeException) t;
                  }
                  
                  // Checked exceptions and Errors from Extensible are wrapped together with the
                  // owning DispFile.
                  throw new ServiceException( dispFile, t );
               }
            }
            else
            {
               throw new RuntimeException( "Method " + _method.getDeclaringClass().getName() + "." + _method.getName()
                  + " not implemented by " + target.getClass() );
            }
         }
      }
      catch ( InvocationTargetException ite )
      {
         // Only the direct reflective call produces InvocationTargetException. Its cause, even a
         // RuntimeException, is wrapped in ServiceException, unlike on the Extensible path.
         throw new ServiceException( dispFile, ite.getCause() );
      }
   }

   /**
    * Signals that the name passed to getMethod matches more than one method in the array being
    * searched.
    */
   public static class MethodOverloadException extends Exception
   {
   }

   /*
    * Looks up a method by name, first among the declared methods and then
    * among the public ones. Throws MethodOverloadException if the name is
    * not unique.
    */
   public static Method getMethod( Class clazz, String methodName ) throws MethodOverloadException
   {
      Method returnMethod = null;
      Method[] methods = clazz.getDeclaredMethods();

      for ( int m = 0; m < methods.length; m++ )
      {
         Method method = methods[ m ];

         if ( method.getName().equals( methodName ) )
         {
            if ( returnMethod != null )
            {
               throw new MethodOverloadException();
            }
            returnMethod = method;
         }
      }

      if ( returnMethod != null )
      {
         return returnMethod;
      }
      // Public methods, including inherited ones, are searched only when no declared method
      // matched, and a name found in neither gives null. For example, two declared overloads of
      // one name throw, while a single declared one is returned even if a public overload is
      // inherited.
      methods = clazz.getMethods();

      for ( int m = 0; m < methods.length; m++ )
      {
         Method method = methods[ m ];

         if ( method.getName().equals( methodName ) )
         {
            if ( returnMethod != null )
            {
               throw new MethodOverloadException();
            }
            returnMethod = method;
         }
      }

      return returnMethod;
   }

   public boolean isCallbackMethod()
   {
      return this._dispClass.isCallback();
   }

   /**
    * True if any declared exception type is the given class or a supertype of it. A method
    * declaring IOException reports true for FileNotFoundException and false for Exception.
    */
   public boolean isDeclaredException( Class exceptionClass )
   {
      Class[] declaredExceptions = _method.getExceptionTypes();

      for ( int i = 0; i < declaredExceptions.length; i++ )
      {
         if ( declaredExceptions[ i ].isAssignableFrom( exceptionClass ) )
         {
            return true;
         }
      }

      return false;
   }

   public int getOrdinal()
   {
      return _ordinal;
   }
   
   public DispSecurity getDispSecurity()
   {
      return _dispSecurity;
   }
   
   /**
    * Copies only security and blocking from the implementing method. Unlike setBlocking, assigning
    * _blocking here does not flag the DispFile async.
    */
   protected void copyImplAttributes(DispMethod implDispMethod)
   {
      if ( _log.isDebugEnabled() )
      {
         String msg = Wiki.wikiToPlainText( MessageFormat.format(
            "Copying method attribute from {0} to {1}", new Object[]
            {
                  implDispMethod.getDispClass().getTheClass(), _name
            } ) );
         _log.debug( msg );
      }
      _dispSecurity = implDispMethod._dispSecurity;
      _blocking = implDispMethod._blocking;
   }

   /**
    * Equality depends only on the wrapped Method, so DispMethods of different DispClasses that
    * wrap the same Method are equal.
    */
   public boolean equals(Object obj)
   {
      if (obj != null && obj instanceof DispMethod)
      {
         if (((DispMethod)obj)._method.equals(_method))
         {
            return true;
         }
      }
      return false;
   }
   
   /**
    * Uses the DispClass's class name rather than the method's declaring class, together with the
    * current _name, which setName may have changed.
    */
   public String toString()
   {
      return new StringBuffer("DispMethod[")
                       .append(getDispClass().getTheClass().getName())
                       .append(".")
                       .append(_name)
                       .append("]").toString();
   }

   private String _name;
   /**
    * Methods block unless core_async enables async mode or setBlocking clears this flag.
    */
   private boolean _blocking = true;
   private int _retryCount = 0;
   private Duration _retryDelay = null;
   /**
    * Starts as ACTION_NONE; the constructor always overwrites it.
    */
   private int _action = 0;
   private DispArg[] _inputArgs;
   private DispClass _dispClass;
   private DispProtocol _dispProtocol;
   private DispSecurity _dispSecurity;
   private Set /*Protocol*/ _enabledProtocols;
   private Protocol _defaultProtocol;
   private int _ordinal;
   private Method _method;

   /**
    * Conversation phase values held in _action; ACTION_NONE is also the field default.
    */
   public static final int ACTION_NONE = 0;
   public static final int ACTION_START = 1;
   public static final int ACTION_CONTINUE = 2;
   public static final int ACTION_FINISH = 3;
}

/*
 * Tracks, per thread, a stack of invocation contexts for one dispatched request.
 * beginTopLevelContext creates the bottom context, installs the application's class loader and
 * sets up state shared by the whole request. endTopLevelContext releases managed controls, ends
 * debugging, restores the loader and pops that context. In between, startInvocation reuses the
 * idle bottom context for the first call and pushes a new context sharing the same TopLevelState
 * for each deeper call. endInvocation resets the bottom context or pops a nested one. Each start
 * and end writes entries to the request log and to the dispatch file's invoke log, and every start
 * must be paired with its end on the same thread, because the current context is whatever is on
 * top of the thread's stack.
 */
package com.bea.wlw.runtime.core.context;

import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.container.Invocable;
import com.bea.wlw.runtime.core.debug.DebugContext;
import com.bea.wlw.runtime.core.dispatcher.DispArg;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispContextField;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.LogInfo;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.ApplicationLogger;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jcs.container.JcsContainer;
import com.bea.wlw.util.Logger;

import java.lang.reflect.Method;
import java.security.Principal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.ejb.EJBContext;

import weblogic.jws.ServiceHandle;
import weblogic.security.acl.internal.AuthenticatedSubject;

public class WlwThreadContext
{
  private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.context.WlwThreadContext");

  /**
   * Per-thread Stack of all live contexts, with the top-level context at the bottom; it is created
   * lazily on the first push.
   */
  private static ThreadLocal _threadStack = new ThreadLocal();
  /**
   * Per-thread shortcut to the context on top of _threadStack; pushContext and popContext keep the
   * two in step, so getContext needs no stack access.
   */
  private static ThreadLocal _threadContext = new ThreadLocal();

  /**
   * State shared by every context on the thread's stack for one top-level request; nested contexts
   * copy this reference instead of building their own.
   */
  private TopLevelState _top;
  /**
   * Target control ID of the current call; null means the top-level service itself, which the log
   * messages show as "top-level".
   */
  private String _id;
  /**
   * Computed lazily from _id by getRelativeID and cleared when the bottom context goes back to
   * idle.
   */
  private String _relativeID;
  private Invocable _invocable;
  private DispClass _dispClass;
  private DispMethod _dispMethod;
  private Object[] _args;
  /**
   * 0 while the top-level context is idle, 1 during the first invocation, and one more for each
   * nested context pushed above it.
   */
  private int _nestingLevel;
  /**
   * Cache filled by getDispControl and cleared when the bottom context goes back to idle.
   */
  private DispControl _dispControl;
  /**
   * Passed to fireEvent by sendEvent along with the relative ID.
   */
  private Object _proxy;
  
  private static void pushContext( WlwThreadContext context )
  {
    Stack stack = (Stack) _threadStack.get();
    if ( stack == null )
    {
      stack = new Stack();
      _threadStack.set( stack );
    }
    _threadContext.set( context );
    
    stack.push( context );
  }
  
  /**
   * Removes the top context and makes the one beneath it current, or null when the stack becomes
   * empty; a missing or empty stack is logged, clears the current context and returns null.
   */
  private static WlwThreadContext popContext()
  {
    WlwThreadContext context = null;
    try
    {
      Stack stack = (Stack) _threadStack.get();
      // With assertions enabled, an empty stack raises an AssertionError here, which the Exception
      // handler below does not catch.
      assert ! stack.empty();
      context = (WlwThreadContext) stack.pop();
      _threadContext.set( stack.empty() ? null : (WlwThreadContext) stack.peek() );
    }
    catch (Exception e)
    {
      if (_log.isErrorEnabled())
				_log.error( Wiki.wikiToPlainText(MessageFormat.format( "stack underflow: {0}", new Object[] {e})));
      _threadContext.set( null );
    }
    return context;
  }

  private static Stack getContextStack()
  {
    return ( Stack ) _threadStack.get();
  }
  
  /**
   * Indexes from the bottom of the stack, so level 0 is the top-level context; a thread with no
   * stack, or an out-of-range level, throws.
   */
  public static WlwThreadContext getContext( int level )
  {
    return ( WlwThreadContext ) getContextStack().elementAt( level );
  }
  
  /**
   * Returns null on a thread where no top-level context has been begun.
   */
  public static WlwThreadContext getContext()
  {
    return ( WlwThreadContext ) _threadContext.get();
  }
  
  /**
   * Must be paired with endTopLevelContext on the same thread. The new context starts at nesting
   * level 0, so the first startInvocation reuses it instead of pushing another.
   */
  public static WlwThreadContext beginTopLevelContext(EJBContext ejbContext, DispClass dispClass)
  {
    DebugContext debugContext = DebugContext.startContext( dispClass.getDispFile() );
    
    WlwThreadContext context = new WlwThreadContext();

    if (_log.isDebugEnabled())
			_log.debug( Wiki.wikiToPlainText(MessageFormat.format( "Begin top level context: {0}", new Object[] {dispClass.getTheClass().getName()})));

    TopLevelState top = new TopLevelState();
      
    top._managedControls = new HashSet();
    top._managedStack = new Stack();
    top._debugContext = debugContext;
    top._ejbContext = ejbContext;
    // Saved before the swap below so that endTopLevelContext can put back the thread's previous
    // loader.
    top._savedLoader = Thread.currentThread().getContextClassLoader();
    
    // Set the context loader to the app's for this request
    Thread.currentThread().setContextClassLoader(dispClass.getDispFile().getClassLoader());
    
    if (_log.isDebugEnabled())
			_log.debug( Wiki.wikiToPlainText(MessageFormat
                                 .format( "Context loader set to {0}, was {1}",
                                          new Object[]
                        {dispClass.getDispFile().getClassLoader(), top._savedLoader})));
    
    context._top = top;
    context._dispClass = dispClass;
    context._nestingLevel = 0;

    pushContext( context );

    return context;
  }
  
  /**
   * Contexts are created only by beginTopLevelContext and startInvocation, and each one is pushed
   * onto the thread's stack.
   */
  private WlwThreadContext()
  {
  }
  
  /**
   * The order matters: controls receive onRelease while the application loader is still installed,
   * then the debug context ends, the old loader is restored, and only then is the context popped.
   */
  public void endTopLevelContext()
  {
    if (_log.isDebugEnabled())
			_log.debug( Wiki.wikiToPlainText(MessageFormat.format( "End top level context: {0}", new Object[] {_dispClass.getTheClass().getName()})));
    
    releaseResources();

    if (_top._debugContext != null) {
      _top._debugContext.endContext();
    }
		
    Thread.currentThread().setContextClassLoader(_top._savedLoader);
    
    popContext();
  }
  
  /**
   * Stored in the shared state, so every context of this request sees it; getLogInfo and isAsync
   * read it without a null check.
   */
  public void setRequest( Request request )
  {
    _top._request = request;
  }

  public void setEJBContext( EJBContext ejbContext )
  {
    _top._ejbContext = ejbContext;
  }

  private void indentLine( StringBuffer sb )
  {
    for (int i = 0; i < _nestingLevel; i++)
    {
      sb.append( '\t' );
    }
  }

  /**
   * Returns the request's log only when the dispatch file has logging on, a method is known, and
   * the call is not on a context-field control. A null result makes logInvoke and logReturn skip.
   */
  private LogInfo getLogInfo()
  {
    DispFile dispFile = getDispFile();
    if ( dispFile.isLogging() && _dispMethod != null )
    {
      DispControl dispControl = getDispControl();
      if ( dispControl == null || dispControl.getFieldType() != DispContextField.TYPE )
      {
        return _top._request.getLogInfo();
      }
    }
    return null;
  }

  /**
   * Builds a title such as "Control Event ctrl_onDone on Control x" and a body listing the method,
   * event source, arguments, call stack and principals, then adds it as one entry to the request
   * log.
   */
  private void logInvoke()
  {
    LogInfo logInfo = getLogInfo();
    if ( logInfo == null )
    {
      return;
    }
    DispClass targetDispClass = _invocable.getDispClass();
    String sourceName = null;
    String methodType = null;

    String methodName = _dispMethod.getName();
    // Event handler names are read as source_event: the part before the first underscore is
    // matched against the context field and the class's controls. For example, "foo_onBar" gives
    // source "foo", while "_x" gives index 0 and is not treated as an event.
    int sourceEnd = methodName.indexOf( "_" );
    if ( sourceEnd > 0 )
    {
      sourceName = methodName.substring( 0, sourceEnd );
      if ( sourceName.equals( targetDispClass.getContextFieldName() ) )
      {
        methodType = "Context Event";
      }
      else if ( targetDispClass.getDispControl( sourceName ) != null )
      {
        methodType = "Control Event";
      } // if source control not recognized
      else
      {
        // The prefix is not a known source, so the method is treated as an ordinary one and no
        // event-source line is written.
        sourceName = null;
      }
    }
    String destName = null;
    // A null _id (a top-level call) leaves no destination in the title. A call whose _id is the
    // callback field name is labelled "Client Proxy"; both other branches label it "Control".
    if ( _id != null )
    {
      if ( ! _id.equals( _invocable.getService().getControlID() ) )
      {
        if ( _id.equals( targetDispClass.getCallbackFieldName() ) )
        {
          destName = "Client Proxy " + _id;
        }
        else
        {
          destName = "Control " + _id;
        }
      }
      else
      {
        destName = "Control " + _id;
      }
    }
    // Not an event: methods declared by the callback class count as callbacks, and everything else
    // as operations.
    if ( methodType == null )
    {
      Class clazz = _dispMethod.getMethod().getDeclaringClass();
      DispClass callbackDispClass = targetDispClass.getCallbackDispClass();
      if ( callbackDispClass != null && clazz.equals( callbackDispClass.getTheClass() ) )
      {
        methodType = "Callback";
      }
      else
      {
        methodType = "Operation";
      }
    }
    StringBuffer titleBuf = new StringBuffer();
    titleBuf.append( methodType );
    titleBuf.append( " " );
    titleBuf.append( _dispMethod.getName() );
    if ( destName != null )
    {
      titleBuf.append( " on " );
      titleBuf.append( destName );
    }

    StringBuffer sb = new StringBuffer();

    sb.append("Method: ");
    sb.append( _dispMethod.getDispClass().getQualifiedName() );
    sb.append( "." );
    sb.append( _dispMethod.getName() );
    sb.append( "\n" );
    if ( sourceName != null )
    {
      sb.append( "Event source: " );
      sb.append( sourceName );
      sb.append( "\n" );
    }
    DispArg[] dispArgs = _dispMethod.getArgs();
    // Loops over the declared arguments and indexes _args with the same index; unnamed arguments
    // print as "Arg 0", "Arg 1", and so on.
    if ( _args != null )
    {
      sb.append( "Arguments:\n" );
      for ( int i = 0; i < dispArgs.length; i++ )
      {
        sb.append( "\t" );
        String argName = dispArgs[ i ].getName();
        if ( argName != null )
        {
          sb.append( argName );
        }
        else
        {
          sb.append( "Arg " + i );
        }
        sb.append( " : " + _args[ i ] );
        sb.append( "\n" );
      }
    }
    sb.append( "CallStack:\n" );
    Stack contextStack = getContextStack();
    int depth = contextStack.size();
    
    // Walks from the newest context (i = 0) to the oldest, indenting i + 1 tabs. With depth 3,
    // element 2 gets one tab and element 0 (the top-level context) gets three. A context without a
    // method prints only its ID, if it has one.
    for ( int i = 0; i < depth; i++ )
    {
      WlwThreadContext context = (WlwThreadContext) contextStack.get( depth - i - 1 );
      for ( int j = 0; j <= i; j++ )
      {
        sb.append( "\t" );
      }
      if ( context._id != null )
      {
        sb.append( context._id );
        sb.append( "." );
      }
      DispMethod dm = context._dispMethod;
      if (null != dm) {
        sb.append(dm.getName()).
         append("()\n");
      }
    }
    AuthenticatedSubject currentSubject = WLSUtil.getCurrentSubject();
    // The anonymous subject is left out of the entry.
    if (currentSubject != AuthenticatedSubject.ANON) {
      sb.append( "Effective principals: " );
      sb.append( WLSUtil.getPrincipalNames( currentSubject ) );
      sb.append( "\n" );
    }

    logInfo.addEntry( titleBuf.toString(), sb.toString(), false );
  }
  
  /**
   * Adds an exception entry, or a return entry whose title tells completed calls apart from
   * enqueued ones. For exceptions it passes _nestingLevel == 1, which is true only for the
   * outermost invocation.
   */
  public void logReturn( Throwable t, Object retval )
  {
    LogInfo logInfo = getLogInfo();
    if ( logInfo == null )
    {
      return;
    }
    if ( t != null )
    {
      logInfo.addException( "Exception in " + _dispMethod.getName(), t, _nestingLevel == 1 );
    }
    else
    {
      StringBuffer tb = new StringBuffer();
      StringBuffer sb = new StringBuffer();
      
      // A void method that is neither blocking nor async is reported as "Enqueued call to". A
      // non-void method always reports its value, and a null value prints as "null".
      if ( _dispMethod.getMethod().getReturnType().equals( Void.TYPE ) )
      {
        if ( _dispMethod.isBlocking() || isAsync() )
        {
          tb.append( "Returned from " );
        }
        else
        {
          tb.append( "Enqueued call to " );
        }
      }
      else
      {
        tb.append( "Returned from " );
        sb.append( "Return value: " );
        if ( retval != null )
        {
          sb.append( retval.toString() );
        }
        else
        {
          sb.append( "null" );
        }
      }
      tb.append( _dispMethod.getName() );
      if ( _id != null ) 
      {
        tb.append( " on " );
        tb.append( _id );
      }
      logInfo.addEntry( tb.toString(), sb.toString(), false );
    }
  }
  
  /**
   * Writes one info line with the conversation ID, the top-level class, the target ID and the
   * method, plus a debug line with principals and quoted parameters. It skips when there is no
   * method, no log, info is disabled, or no request is set.
   */
  private void logWlwInvoke()
  {
    if(_dispMethod == null) return;
    
    InternalLogger log = _dispClass.getDispFile().getWlwInvokeLog();
		if ( log == null || ! log.isInfoEnabled() || _top==null||_top._request==null)
    {
      return;
    }
    
    StringBuffer buf = new StringBuffer();
		buf.append( "ConversationID=" );
		buf.append( _top._request.getService().getConversationID() );
		buf.append( "; TopLevelClass=" );
		buf.append( _top._request.getDispMethod().getMethod().getDeclaringClass().getName());

    StringBuffer idBuf = new StringBuffer( 256 );
    idBuf.append( "Id=" );
    idBuf.append( _id == null ? "top-level" : _id );
		idBuf.append( "; Method=" );
		idBuf.append( _dispMethod.getMethod().getDeclaringClass().getName() );
		idBuf.append( '.' ).append( _dispMethod.getMethod().getName() ).append( "()" );
		
		buf.append( "; " );
    buf.append( idBuf );

		log.info( buf.toString() );

		if ( log.isDebugEnabled() )
    {
			buf = new StringBuffer();
      buf.append( idBuf );
      
      AuthenticatedSubject currentSubject = WLSUtil.getCurrentSubject();
			buf.append( "; Principals=" );
			if ( currentSubject != AuthenticatedSubject.ANON )
      {
				buf.append( WLSUtil.getPrincipalNames( currentSubject ) );
      }
      else
      {
        buf.append( "null" );
      }
			// For example, args {1, null} print as Params=["1", "null"], because StringBuffer
			// appends a null object as "null".
			if ( _args != null && _args.length > 0 )
      {
				buf.append( "; Params=[" );
				for ( int i = 0; i < _args.length; i++ )
        {
					buf.append( i > 0 ? ", \"" : "\"" );
					buf.append( _args[i] );
					buf.append( "\"" );
				}
				buf.append( "]" );
			}
      else
      {
        buf.append( "; Params=null" );
      }
			log.debug( buf.toString() );
		}
	}
	
	/**
	 * Failures are sent to warn even when debug is off; successes are logged only at debug, and
	 * the debug Result shows "failure" instead of the value when t is set.
	 */
	private void logWlwReturn( Throwable t, Object retval )
  {
    if(_dispMethod == null) return;
    InternalLogger log = _dispClass.getDispFile().getWlwInvokeLog();
    if ( log == null || ( ! log.isDebugEnabled() &&  t == null ) )
    {
      return;
    }
    StringBuffer idBuf = new StringBuffer( 256 );
    idBuf.append( "Id=" );
    idBuf.append( _id == null ? "top-level" : _id );
		idBuf.append( "; Method=" );
		idBuf.append( _dispMethod.getMethod().getDeclaringClass().getName() );
		idBuf.append( '.' ).append( _dispMethod.getMethod().getName() ).append( "()" );
    
    if ( t != null )
    {
      StringBuffer buf = new StringBuffer();
      buf.append( idBuf );
      buf.append( "; Failure=" );
      buf.append( t );
      log.warn( buf.toString() );
    }

    if ( log.isDebugEnabled() )
    {
      StringBuffer buf = new StringBuffer();
      buf.append( idBuf );
      buf.append( "; Result=" );
      buf.append( t != null ? "failure" : retval );
      log.debug( buf.toString() );
    }
	}
  
  /**
   * Requires a top-level context already begun on this thread; if getContext() returns null, the
   * nesting-level check below throws.
   */
  public static WlwThreadContext startInvocation( String id, Invocable invocable, Object proxy, DispMethod dispMethod, Object[] args )
  {
    if ( dispMethod != null )
    {
      if (_log.isDebugEnabled())
				_log.debug( Wiki.wikiToPlainText(MessageFormat.format( "startInvocation on {0}: {1}.{2}()",
                                     new Object[] {
          id != null ? id : "top-level",
          dispMethod.getMethod().getDeclaringClass().getName(),
          dispMethod.getMethod().getName() })));
    }
    else
    {
      if (_log.isDebugEnabled())
				_log.debug( Wiki.wikiToPlainText(MessageFormat.format( "startInvocation on {0}: Unknown method",
                                     new Object[] {
          id != null ? id : "top-level" })));
    }

    WlwThreadContext currentContext = getContext();
    
    WlwThreadContext context;

    // The idle top-level context (level 0) is reused for the first call. A deeper call gets a
    // fresh context that shares _top, so the caller's fields stay intact until the nested call
    // ends and is popped.
    if ( currentContext._nestingLevel == 0 )
    {
      context = currentContext;
    }
    else
    {
      context = new WlwThreadContext();
  		context._top = currentContext._top;
      pushContext( context );
    }
    
    // Gives 1 for the reused bottom context and 2, 3, and so on for the pushed ones.
    context._nestingLevel = currentContext._nestingLevel + 1;
    context._id = id;
    context._invocable = invocable;
    context._proxy = proxy;
    if ( dispMethod != null )
    {
      context._dispClass = dispMethod.getDispClass();
    }
    else
    {
      context._dispClass = invocable.getDispClass();
    }
    context._dispMethod = dispMethod;
    context._args = args;
    
		// Both log calls read the fields set above, so they must run after them.
		context.logWlwInvoke();
    context.logInvoke();
	
    return context;
  }
  
  /**
   * Must be called on the context returned by the matching startInvocation, after all invocations
   * nested inside it have ended.
   */
  public void endInvocation( Throwable t, Object retval )
  {
    if ( _dispMethod != null )
    {
      if (_log.isDebugEnabled())
				_log.debug( Wiki.wikiToPlainText(MessageFormat.format( "endInvocation on {0}: {1}.{2}()",
                                   new Object[] {
          _id != null ? _id : "top-level",
          _dispMethod.getMethod().getDeclaringClass().getName(),
          _dispMethod.getMethod().getName() })));
    }
    else
    {
      if (_log.isDebugEnabled())
				_log.debug( Wiki.wikiToPlainText(MessageFormat.format( "endInvocation on {0}: Unknown method",
                                   new Object[] {
          _id != null ? _id : "top-level" })));
    }

		logWlwReturn( t, retval );
    logReturn( t, retval );
  
    // The bottom context is returned to idle instead of being popped. It points back at the
    // dispatch file's primary class so endTopLevelContext can still use it, while _id, _invocable,
    // _dispMethod and _args keep their last values.
    if ( _nestingLevel == 1 )
    {
      _nestingLevel = 0;
      _dispClass = getDispFile().getPrimaryDispClass();
      _relativeID = null;
      _dispControl = null;
    }
    else
    {
      popContext();
    }
  }
  
  /**
   * Registers a control at most once per top-level request. Only JcsContainer instances get
   * onAcquire, and they are recorded for release only if it succeeds; runtime exceptions
   * propagate, and other exceptions are swallowed with the control left unregistered.
   */
  public void acquireResources( Object control )
  {
    if ( ! _top._managedControls.contains( control ) )
    {
      if ( control instanceof JcsContainer ) // catch & ignore for now
      {
        try
        {
          ( (Container) control ).sendContextEvent( "onAcquire", new Object[0] );
          
          _top._managedControls.add( control );
          _top._managedStack.push( control );
        }
        catch (RuntimeException re)
        {
          throw re;
        }
        catch (Exception e)
        {
        }
      }
    }
  }
  
  /**
   * Pops controls so they are released in reverse acquisition order. A RuntimeException from
   * onRelease stops the loop and leaves the remaining controls on the stack and the set uncleared.
   */
  public void releaseResources()
  {
    while ( ! _top._managedStack.empty() )
    {
      Object control = _top._managedStack.pop();
      
      if ( control instanceof JcsContainer ) // catch & ignore for now
      {
        try
        {
          ( (Container) control ).sendContextEvent( "onRelease", new Object[0] );;
        }
        catch (RuntimeException re)
        {
          throw re;
        }
        catch (Exception e)
        {
        }
      }
    }
    _top._managedControls.clear();
  }
  
  public DispFile getDispFile()
  {
    return _dispClass.getDispFile();
  }

  public ClassLoader getClassLoader()
  {
    return _dispClass.getDispFile().getClassLoader();
  }
  
  public Invocable getInvocable()
  {
    return _invocable;
  }
  
  public void setInvocable( Invocable invocable )
  {
    _invocable = invocable;
  }
  
  /**
   * True only for an async request while the context is idle at level 0.
   */
  public boolean isAsync()
  {
    return _top._request.isAsyncRequest() && _nestingLevel == 0;
  }

  /**
   * Loaded lazily by name on first use and shared by all instances.
   */
  private static Class controlClass;

  /**
   * Returns the dispatch class if it implements the Control interface, otherwise its enclosing
   * class, which is null for a top-level class.
   */
  public Class getControlInterface()
  {
    Class methodClass = _dispClass.getTheClass();
    if ( controlClass == null ) controlClass = loadClass( "com.bea.control.Control" );
    if ( controlClass.isAssignableFrom( methodClass ) )
    {
      return methodClass;
    }
    else
    {
      return methodClass.getDeclaringClass();
    }
  }
  
  /**
   * A class that is not a Control is itself the callback interface. For a Control, the callback
   * dispatch class's class is returned, or null if there is none.
   */
  public Class getCallbackInterface()
  {
    Class methodClass = _dispClass.getTheClass();
    if ( controlClass == null ) controlClass = loadClass( "com.bea.control.Control" );
    if ( ! controlClass.isAssignableFrom( methodClass ) )
    {
      return methodClass;
    }
    DispClass dc =  _dispClass.getCallbackDispClass();
    if ( dc != null )
    {
      return ( dc.getTheClass() );
    }
    return null;
  }
  
  /**
   * Reads the attribute from the first matching annotation only; returns null when no annotation
   * has the tag.
   */
  public String getMethodAttribute(String tagName, String attrName) {
    List l  = getMethodAttributes(tagName);
    if (l != null) {
      for (Iterator it = l.iterator(); it.hasNext(); ) {
        Map m = (Map)it.next();
        return (String)m.get(attrName);
      }
    }
    return null;
  }
  
  /**
   * Returns one attribute-name-to-value map per annotation with the tag. The list is empty, never
   * null, when there is no method, no annotation map or no match.
   */
  public List getMethodAttributes(String tagName) {
    ArrayList al = new ArrayList(); 
    if (_dispMethod != null) {
      AnnotationMap am = _dispMethod.getAnnotationMap();
      if (am != null) {
        List l = am.getAnnotationList(tagName);
        if (l != null) {
          for (Iterator it = l.iterator(); it.hasNext(); ) {
            Annotation a = (Annotation)it.next();
            String names[] = a.getAttributeNames();
            Map m = new HashMap();
            for (int i = 0; i < names.length; i++) { 
              m.put(names[i], a.getAttribute(names[i]));
            }
            al.add(m);
          }
          return al;
        }
      }
    }
    return al;
  }
  
  public Object getMethodArgument(String argName)
    throws IllegalArgumentException
  {
    if (_dispMethod != null) 
      return _dispMethod.getNamedArg(argName, _args);
    else 
      return null;
  }

  public String[] getMethodArgumentNames()
  {
    if (_dispMethod != null) 
      return _dispMethod.getArgNames();
    else
      return null;
  }
  
  /**
   * Builds a new ServiceHandleImpl from the invocable's handle and, for a control call, sets its
   * control ID to _id; the cast requires the invocable's handle to be a ServiceHandleImpl.
   */
  public ServiceHandle getService()
  {
    ServiceHandleImpl service = new ServiceHandleImpl( (ServiceHandleImpl) _invocable.getService() );
    if ( _id != null )
    {
      service.setControlID( _id );
    }
    return service;
  }
  
  public String getControlID()
  {
    return _id;
  }
  
  public String getContainerInstance()
  {
    return _invocable.getService().getConversationID();
  }

  /**
   * Sends the current method and arguments again as an event through sendEvent; this throws if no
   * method is set.
   */
  public Object raiseEvent() throws Exception
  {
    return sendEvent( _dispMethod.getMethod(), _args );
  }
  
  /**
   * Cached after the first computation; stays null for a top-level call.
   */
  public String getRelativeID()
  {
    if ( _relativeID == null && _id != null )
    {
      _relativeID = DispControl.getRelativeID( _id );
    }
    return _relativeID;
  }
  
  /**
   * For a nested context the control is looked up in the parent invocable's class, otherwise in
   * the invocable's own class. A found control is cached, but a null lookup is not, so it is
   * retried on the next call.
   */
  public DispControl getDispControl()
  {
    if ( _dispControl != null )
    {
      return _dispControl;
    }
    else
    {
      String relativeID = getRelativeID();
      if ( relativeID == null )
      {
        return null;
      }
      else
      {
        DispClass containerDispClass;
        if ( isNestedContext() )
        {
          containerDispClass = _invocable.getParent().getDispClass();
        }
        else
        {
          containerDispClass = _invocable.getDispClass();
        }
        _dispControl = containerDispClass.getDispControl( relativeID );
        return _dispControl;
      }
    }
  }

  /**
   * Nested contexts fire on the parent invocable rather than on their own, passing this context,
   * the relative ID and the proxy.
   */
  public Object sendEvent( Method method, Object[] args ) throws Exception
  {
    Invocable eventTarget;
    if ( isNestedContext() )
    {
      eventTarget = _invocable.getParent();
    }
    else
    {
      eventTarget = _invocable;
    }
    return eventTarget.fireEvent( this, getRelativeID(), _proxy, method, args );
  }
  
  public weblogic.jws.util.Logger getLogger(String name) {
    return new ApplicationLogger(name);
  }

  /**
   * Needs an EJBContext from beginTopLevelContext or setEJBContext; it is dereferenced without a
   * check.
   */
  public Principal getCallerPrincipal()
  {
    return _top._ejbContext.getCallerPrincipal();
  }

  public boolean isCallerInRole(String roleName)
  {
    return _top._ejbContext.isCallerInRole(roleName);
  }

  public Request getRequest()
  {
    return _top._request;
  }

  public DispClass getDispClass()
  {
    return _dispClass;
  }
  
  public DispMethod getDispMethod()
  {
    return _dispMethod;
  }
  
  public int getNestingLevel()
  {
    return _nestingLevel;
  }
  
  /**
   * True when the call's ID equals the control ID carried by the invocable's own service handle.
   */
  private boolean isNestedContext()
  {
    return _id != null && _id.equals( _invocable.getService().getControlID() );
  }
  
  /**
   * Turns a missing class into a NoClassDefFoundError that keeps the ClassNotFoundException as its
   * cause.
   */
  private static Class loadClass( String className )
  {
    try
    {
      return Class.forName( className );
    }
    catch ( ClassNotFoundException e )
    {
			      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause( e );
    }
  }
    
  /**
   * Per-request data created once in beginTopLevelContext. _managedControls prevents duplicate
   * acquisition, while _managedStack keeps acquisition order for release.
   */
  private static class TopLevelState
  {
    private EJBContext _ejbContext;
    private DebugContext _debugContext;
    private Request _request;
    private ClassLoader _savedLoader;
    private HashSet _managedControls;
    private Stack _managedStack;
  }

}

package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

import weblogic.application.ApplicationLifecycleEvent;
import weblogic.application.ApplicationLifecycleListener;
import weblogic.j2ee.J2EEApplicationService;

/**
 * Registers itself with the application service when the class is initialized. Every callback only
 * logs at debug level, except applicationDestroyed, which drops per-application state.
 */
public class WlwAppListener
   extends ApplicationLifecycleListener
{
   public WlwAppListener()
   {
      // The debug check avoids building the message when debug logging is off; each callback
      // follows the same pattern.
      if ( _log.isDebugEnabled() )
      {
         String msg = Wiki.wikiToPlainText( 
            MessageFormat.format( 
               "WlwAppListener ctor", new Object[] {}
            )
         );
         _log.debug( msg );
      }
   }

   /**
    * Called before activation of the ear and its deployments.
    */
    public void initializingApplication( ApplicationLifecycleEvent evt )
    {
       if ( _log.isDebugEnabled() )
       {
          String msg = Wiki.wikiToPlainText( 
             MessageFormat.format( 
                "initializingApplication evt={0}", new Object[] {evt}
             )
          );
          _log.debug( msg );
       }
    }

   /**
    * Called after activation of the ear and its deployments.
    */
    public void applicationInitialized( ApplicationLifecycleEvent evt )
    {
       if ( _log.isDebugEnabled() )
       {
          String msg = Wiki.wikiToPlainText( 
             MessageFormat.format( 
                "applicationInitialized evt={0}", new Object[] {evt}
             )
          );
          _log.debug( msg );
       }
    }

   /**
    * Called after the application has been destroyed; drops the cached
    * classes and the AppManager of the application.
    */
    public void applicationDestroyed( ApplicationLifecycleEvent evt )
    {
       // Logging comes before cleanup, so the event is recorded even if cleanup fails.
       if ( _log.isDebugEnabled() )
       {
          String msg = Wiki.wikiToPlainText( 
             MessageFormat.format( 
                "applicationDestroyed evt={0}", new Object[] {evt}
             )
          );
          _log.debug( msg );
       }

       // The application name keys both the class caches and the AppManager registry, so both
       // entries for the destroyed application are removed together.
       String appName = evt.getApplicationContext().getApplicationName();
       DispCache.invalidateAppClassCaches( appName );
       AppManager.removeAppManagerByName( appName );
    }
   /**
    * Called after deployment preparation, but before activation.
    */
    public void preStart( ApplicationLifecycleEvent evt )
    {
       if ( _log.isDebugEnabled() )
       {
          String msg = Wiki.wikiToPlainText( 
             MessageFormat.format( 
                "preStart evt={0}", new Object[] {evt}
             )
          );
          _log.debug( msg );
       }
    }

   /**
    * Called after activation of a deployment.
    */
    public void postStart( ApplicationLifecycleEvent evt )
    {
       if ( _log.isDebugEnabled() )
       {
          String msg = Wiki.wikiToPlainText( 
             MessageFormat.format( 
                "postStart evt={0}", new Object[] {evt}
             )
          );
          _log.debug( msg );
       }
    }

   /**
    * Called before deactivation of a deployment.
    */
    public void preStop( ApplicationLifecycleEvent evt )
    {
       if ( _log.isDebugEnabled() )
       {
          String msg = Wiki.wikiToPlainText( 
             MessageFormat.format( 
                "preStop evt={0}", new Object[] {evt}
             )
          );
          _log.debug( msg );
       }
    }

   /**
    * Called after deactivation of a deployment.
    */
    public void postStop( ApplicationLifecycleEvent evt )
    {
       if ( _log.isDebugEnabled() )
       {
          String msg = Wiki.wikiToPlainText( 
             MessageFormat.format( 
                "postStop evt={0}", new Object[] {evt}
             )
          );
          _log.debug( msg );
       }
    }
      /**
       * Called before deployment preparation
       * @param evt event describing the application instance being deployed
       */
    public void preparing( ApplicationLifecycleEvent evt ) 
    {
       if ( _log.isDebugEnabled() )
       {
          String msg = Wiki.wikiToPlainText( 
             MessageFormat.format( 
                "preparing evt={0}", new Object[] {evt}
             )
          );
          _log.debug( msg );
       }
    }

      /**
       * Called after deployment preparation of a deployment is complete.
       * @param evt event describing the application instance being deployed
       */
    public void prepared( ApplicationLifecycleEvent evt )
    {
       if ( _log.isDebugEnabled() )
       {
          String msg = Wiki.wikiToPlainText( 
             MessageFormat.format( 
                "prepared evt={0}", new Object[] {evt}
             )
          );
          _log.debug( msg );
       }
    }

      /**
       * Called when unpreparing a deployment.
       * @param evt event describing the application instance
       */
    public void unpreparing( ApplicationLifecycleEvent evt ) 
    {
       if ( _log.isDebugEnabled() )
       {
          String msg = Wiki.wikiToPlainText( 
             MessageFormat.format( 
                "unpreparing evt={0}", new Object[] {evt}
             )
          );
          _log.debug( msg );
       }
    }

      /**
       * Called after unpreparing a deployment is complete.
       * @param evt event describing the application instance
       */
    public void unprepared( ApplicationLifecycleEvent evt )
    {
       if ( _log.isDebugEnabled() )
       {
          String msg = Wiki.wikiToPlainText( 
             MessageFormat.format( 
                "unprepared evt={0}", new Object[] {evt}
             )
          );
          _log.debug( msg );
       }
    }

   // Must be initialized before the static block below, whose constructor call logs.
   private static final Logger _log = new InternalLogger
      ("com.bea.wlw.runtime.core.dispatcher.WlwAppListener");

   /**
    * Registration happens at class initialization, so loading this class is enough to activate the
    * listener; instances built elsewhere are not registered.
    */
   static
   {
      J2EEApplicationService.addApplicationLifecycleListener( new WlwAppListener() );
   }
}

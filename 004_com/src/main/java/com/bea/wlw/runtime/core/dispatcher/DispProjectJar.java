/*
 * Manages the project-wide dispatcher EJB jar: where its directory lies, how its JNDI names are
 * formed, whether it must be generated again, and confirming a deployment. needsGeneration and
 * confirmDeployment share an ASYNC marker file in the EJB directory. confirmDeployment writes the
 * marker after a successful SyncDispatcher confirmation. needsGeneration asks for regeneration
 * while an AsyncDispatcher bean exists but the marker does not.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.EarDescriptors;
import com.bea.wlw.runtime.core.bean.SyncDispatcher;
import com.bea.wlw.runtime.core.bean.SyncDispatcherHome;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import javax.naming.NamingException;

public class DispProjectJar
      extends DispJar
{
   private static final Logger _log =
      new InternalLogger( DispProjectJar.class.getName() );

   /**
    * Name of an empty marker file whose presence in the EJB directory records that the async
    * dispatcher was built.
    */
   private static final String ASYNC_MARKER_FILE = "ASYNC";

   DispProjectJar( DispResources dispResources )
   {
      super( dispResources, 1 );
   }

   public boolean needsGeneration( LoadContext context )
   {
      return needsGeneration( context, false );
   }

   /**
    * The checks run in a fixed order and the first one that decides wins. Archived applications
    * never regenerate, and a missing async marker always forces regeneration. An external build
    * regenerates unless the EAR descriptor lists the EJB module. Otherwise the answer depends on
    * finding the SyncDispatcher home through JNDI.
    */
   public boolean needsGeneration( LoadContext context, boolean fWriteMarker )
   {
      DispResources dispResources = getDispResources();

      if ( context.isArchivedApp() )
         return false;

      // regenerate if there is an async dispatcher but no async marker file yet
      if ( dispResources.getDispBean( "AsyncDispatcher" ) != null )
      {
         File ejbDir = getEJBDir();
         if ( !new File( ejbDir, ASYNC_MARKER_FILE ).exists() )
         {
            // Only an external build called with fWriteMarker creates the marker here, and the
            // method still returns true; the next call then skips this branch. A failed write is
            // logged, not thrown.
            if ( context.isBuildingExternally() && fWriteMarker )
            {
               try
               {
                  new File( ejbDir, ASYNC_MARKER_FILE ).createNewFile();
                  if ( _log.isDebugEnabled() )
                  {
                     String msg = Wiki.wikiToPlainText( MessageFormat
                           .format( "Async marker file written by {0}",
                                    new Object[] { dispResources
                                          .getDispFile().getService()
                                          .getURI() } ) );
                     _log.debug( msg );
                  }
               }
               catch ( IOException ioe )
               {
                  if ( _log.isErrorEnabled() )
                  {
                     String msg = Wiki.wikiToPlainText( MessageFormat
                           .format(
                                    "Unable to write async marker file",
                                    new Object[0] ) );
                     _log.error( msg, ioe );
                  }
               }
            }
            return true;
         }
      }

      // When building externally, check the EAR descriptor for the EJB module
      
      if ( context.isBuildingExternally() )
      {
         EarDescriptors earDesc = null;
         try
         {
            earDesc = new EarDescriptors( context.getApplicationDir() );
            // True when the descriptor has no module at the relative EJB path. Any failure while
            // reading it falls through to the true below, after the finally block closes the
            // descriptor.
            return !earDesc.hasEjbModule( getRelativeEJBPath() );
         }
         catch ( Exception e )
         {
            if ( _log.isErrorEnabled() )
            {
               String msg = Wiki.wikiToPlainText( MessageFormat
                  .format( "Unable to check EAR descriptor", new Object[0] ) );
               _log.error( msg, e );
            }
         }
         finally
         {
            try
            {
               if ( earDesc != null )
               {
                  earDesc.close();
               }
            }
            catch ( IOException ioe )
            {
            }
         }
         
         return true;
      }
      

      // Otherwise look up the deployed dispatcher home
      
      try
      {
         Object home = dispResources
               .getBeanHome( "SyncDispatcher" );

         if ( home != null )
         {
            DispQueue dispQueue = dispResources
                  .getDispQueue( "AsyncDispatcher" );
            if ( dispQueue != null )
            {
               // The queue is fetched only to resolve it and the result is ignored. A
               // NamingException raised anywhere in this block means regeneration is needed.
               dispQueue.getQueue();
            }
            return false;
         }
         else
         {
            return true;
         }
      }
      catch ( NamingException ne )
      {
         // couldn't find home, needs generation
         return true;
      }
   }

   /**
    * Creates ProjectBeans under the EJB base directory on every call if it is absent, ignoring the
    * mkdirs result, so callers get a directory path even before generation.
    */
   public File getEJBDir()
   {
      File ejbBaseDir = getDispResources().getContext().getEJBBaseDir();
      File ejbDir = new File( ejbBaseDir, "ProjectBeans" );
      ejbDir.mkdirs();
      return ejbDir;
   }

   /**
    * Prefixes type and name with the JNDI base name of the web-app context path when that base is
    * not blank. Base myapp with ("ejb", "Sync") gives myapp.ejb.Sync; a blank base gives ejb.Sync.
    */
   public String getJNDIName( String resourceType, String name )
   {
      LoadContext context = getDispResources().getContext();
      String baseURI = context.getWebAppContextPath();
      String jndiBaseName = ServiceHandleImpl.getJNDIBaseName( baseURI );
      if ( jndiBaseName != null && jndiBaseName.trim().length() != 0 )
      {
         return new StringBuffer( ServiceHandleImpl
               .getJNDIBaseName( baseURI ) ).append( "." ).append(
                                                                  resourceType )
               .append( "." ).append( name ).toString();
      }
      else
      {
         return new StringBuffer( resourceType ).append( "." )
               .append( name ).toString();
      }
   }

   public void confirmDeployment( DispFile dispFile ) throws Exception
   {
      DispResources dispResources = getDispResources();

      DispBean dispatchBean = dispResources
            .getDispBean( "SyncDispatcher" );
      // The assertion runs only when assertions are enabled; otherwise a missing SyncDispatcher
      // bean fails at getHome.
      assert (dispatchBean != null);
            
      SyncDispatcher dispatcher = null;

      try
      {
         String uri = dispFile.getService().getURI();
         SyncDispatcherHome home = (SyncDispatcherHome) dispatchBean.getHome();
         dispatcher = home.create();
         dispatcher.confirmDeployment( uri );
      }
      finally
      {
         // The bean instance is removed even when confirmation throws, and that exception then
         // skips the marker write below.
         if ( dispatcher != null )
         {
            dispatcher.remove();
         }
      }

      // Writing the marker after confirmation lets later needsGeneration calls skip the async
      // regeneration branch; createNewFile leaves an existing marker unchanged.
      if ( dispResources.getDispBean( "AsyncDispatcher" ) != null )
      {
         try
         {
            new File( getEJBDir(), ASYNC_MARKER_FILE ).createNewFile();
            if ( _log.isDebugEnabled() )
            {
               String msg = Wiki.wikiToPlainText( MessageFormat.format(
                  "Async marker file written by {0}",
                  new Object[] { dispFile.getService().getURI() } ) );
               _log.debug( msg );
            }
         }
         catch ( IOException ioe )
         {
            if ( _log.isErrorEnabled() )
            {
               String msg = Wiki.wikiToPlainText( MessageFormat.format(
                  "Unable to write async marker file", new Object[0] ) );
               _log.error( msg, ioe );
            }
         }
      }
   }
}

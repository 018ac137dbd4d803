/*
 * Places a component's EJB jar on disk and in JNDI, and decides whether it must be generated.
 * getEJBDir derives a per-group code generation directory, and getJNDIName builds dotted names
 * from the group URI's base name. needsGeneration skips archived apps and always generates for
 * non-generic groups. For the remaining groups it generates only when the application's EAR
 * descriptors lack this jar's module.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.BMPContainerBean;
import com.bea.wlw.runtime.core.bean.EarDescriptors;

import java.io.File;
import java.io.IOException;

import weblogic.utils.StringUtils;

public class DispComponentJar extends DispJar {

  DispComponentJar(DispResources dispResources) {
    super(dispResources, 0);
  }

  public File getEJBDir() {
    LoadContext context = this.getDispResources().getContext();
    File ejbBaseDir = context.getEJBBaseDir();
    String groupName = context.getGroupName();
    //
    // The group name is the package qualified class name; the
    // directory name is the simple class name followed by the
    // mangled package name.
    //
    StringBuffer componentURI = new StringBuffer();
    // Example: group a.b.Foo gives Foo_ followed by the mangled a.b, while a name with no dot is
    // used as it stands.
    int lastDot = groupName.lastIndexOf('.');
    if ( lastDot < 0 ) {
        componentURI.append( groupName );
    } else {
        componentURI.append( groupName.substring(lastDot+1) );
        componentURI.append( '_' );
        componentURI.append(
            StringUtils.mangle(groupName.substring(0,lastDot)) );
    }

    File codegenDir = new File(ejbBaseDir, componentURI.toString());
    
    // Ensure that codegenDir exists.
    codegenDir.mkdirs();
    
    return codegenDir;
  }
  
  public String getJNDIName(String resourceType, String name) {
	  String baseURI = this.getDispResources().getDispGroup().getURI();
	  return getJNDIName( baseURI, resourceType, name );
  }

  
  /**
   * With base name svc, type T and name n, the result is svc.T.n; a null or blank base name gives
   * T.n.
   */
  public static String getJNDIName( String baseURI, String resourceType, String name ) {
	  String prefix = ServiceHandleImpl.getJNDIBaseName( baseURI );
	  if ( prefix == null || prefix.trim().length() == 0 ) {
		  return resourceType+"."+name;
	  } else {
		  return ServiceHandleImpl.getJNDIBaseName( baseURI )+"."+resourceType+"."+name;
	  }
  }

  public void confirmDeployment(DispFile dispFile ) throws Exception 
  {    
     DispBean stateBean = this.getDispResources().getDispBean( DispBean.STATE );     
     // Table access is set up only when a STATE bean exists.
     if ( stateBean != null ){
        BMPContainerBean.initTableAccess(dispFile);
     }
  }
  
  public boolean needsGeneration(LoadContext context) {
      return needsGeneration( context, false );
  }
  
  public boolean needsGeneration(LoadContext context, boolean fWriteMarker ) {
    this.getDispResources();

    if ( context.isArchivedApp() ) {
    	return false;
    }
    if ( ! DispGroup.isGenericGroup( context.getGroupName() ) ) {
    	return true;
    }
    
    // talk to the EarDescriptor to verify whether this jar is already part of 
    // the generated application
    DispComponentJar dispComponentJar = this;
    String componentFileURI = dispComponentJar.getRelativeEJBPath();
    
    EarDescriptors earDesc = null;
    boolean result;
    try {
    	earDesc = new EarDescriptors( context.getApplicationDir() );
    	// Generation is needed exactly when the descriptors have no EJB module at this jar's
    	// relative path.
    	result = !earDesc.hasEjbModule( componentFileURI );
    }
    catch ( Exception e ) {
    	// Any failure while reading the descriptors counts as needing generation.
    	result = true;
    }
    finally { 
    	// Closing is tried even after a failure, and close errors are ignored so they cannot
    	// change the result.
    	try { 
    		if ( earDesc != null ) {
    			earDesc.close();
    		}
    	} catch (IOException ioe) { 
    		// ignore
    	}
    }
    return result;
  }
  
  /**
   * Reports that redeployment is needed for every context.
   */
  public boolean needsRedeployment(LoadContext context) {
	  return true;
  }


}

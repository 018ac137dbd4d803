/*
 * Local home for the bean. It holds the MethodDescriptor objects that ELOImpl reads on each call,
 * creates local objects through the superclass, and removes them by key. When the class loads, the
 * static initializer resolves ejbCreate on the bean interface by reflection, and the constructor
 * hands the ELOImpl class to the superclass. Both classes are loaded through loadClass and cached
 * in static fields.
 */
package com.bea.wlwgen;

public final class StatelessContainer_chqbk6_LocalHomeImpl
   extends weblogic.ejb20.internal.StatelessEJBLocalHome
   implements com.bea.wlwgen.LargeFileSLSBContHome,  weblogic.utils.PlatformConstants
{
   /**
    * Each descriptor field here is read by ELOImpl on every call by exact field name, so renaming
    * one requires the matching change there.
    */
   public weblogic.ejb20.internal.MethodDescriptor md_eo_readFileReadLine11_com_bea_wlw_runtime_core_request_Request;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_readFileSetProperties_com_bea_wlw_runtime_core_request_Request;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_dBInsert_com_bea_wlw_runtime_core_request_Request;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_invoke_com_bea_wlw_runtime_core_request_Request;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_getAdaptor;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_readFileReadLine1_com_bea_wlw_runtime_core_request_Request;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
   static private java.lang.reflect.Method mth_ejbCreate;
   static private java.lang.reflect.Method mth_postejbCreate;
   public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
   public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

   static {
      try {

         // intfClass is still null when this runs at class load, so the interface is loaded and
         // cached here, and getMethod looks up a public no-argument ejbCreate.
         mth_ejbCreate = ((StatelessContainer_chqbk6_LocalHomeImpl.intfClass==null ? ( intfClass=loadClass("com.bea.wlwgen.StatelessContainer_chqbk6_Intf") ) : StatelessContainer_chqbk6_LocalHomeImpl.intfClass)).getMethod( "ejbCreate",
            new java.lang.Class[]{  });
      }
      catch (Exception ex) {
                                            // Only Exceptions such as NoSuchMethodException are
                                            // caught here. A missing interface class surfaces
                                            // instead as the NoClassDefFoundError from loadClass.
                                            throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic." + "ejbc");
      }
   }

   

   public StatelessContainer_chqbk6_LocalHomeImpl() {
      // Loads and caches the ELOImpl class on first construction, then passes it to the
      // superclass.
      super( (eloImplClass==null ? ( eloImplClass=loadClass("com.bea.wlwgen.StatelessContainer_chqbk6_ELOImpl") ) : eloImplClass) );
   }

   public com.bea.wlwgen.LargeFileSLSBContIntf create()
      throws javax.ejb.CreateException
   {
       try {
          // The cast sits inside the try, so a ClassCastException is caught and turned into a
          // CreateException like any other exception that is neither EJBException nor
          // CreateException.
          return (com.bea.wlwgen.LargeFileSLSBContIntf) super.create( md_ejbCreate );
      }
      catch (Exception ex) {
          if (ex instanceof javax.ejb.EJBException) {
             throw (javax.ejb.EJBException) ex;
          }
          else if (ex instanceof javax.ejb.CreateException) {
             throw (javax.ejb.CreateException) ex;
          }
          else {
             // The new exception's message keeps only the toString text of the original.
             throw new javax.ejb.CreateException("Error while creating bean: " + ex.toString() );
          }
      }
   }


   public void remove(java.lang.Object param0) 
   throws javax.ejb.RemoveException {
      // Removal by key delegates to the superclass with md_ejbRemove_O.
      super.remove( md_ejbRemove_O, param0 );
   }


   static java.lang.Class intfClass; 
   static java.lang.Class eloImplClass; 
   static java.lang.Class loadClass( final java.lang.String className ) {
      try {
          // Class.forName loads through the caller's class loader and initializes the class. A
          // ClassNotFoundException is rethrown as a NoClassDefFoundError that carries its message.
          return java.lang.Class.forName( className);
      }
      catch (ClassNotFoundException cnfe) {
          throw new java.lang.NoClassDefFoundError( cnfe.getMessage());
      }
   }

}

package com.bea.wlw.netui.tags.databinding.bundle;

import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.iterator.IteratorFactory;
import com.bea.wlw.netui.util.logging.Logger;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.struts.util.MessageResources;

/**
 * Binding Context for resource bundles
 */
public class BundleContext {
    
    /**
     * The name of the pageContext variable this BundleContext is stored in.
     */
    public static final String KEY = "_netui_pageContext_bundleContext";
    public static final String DEFAULT_STRUTS_BUNDLE_NAME = "default";

    private static final Debug debug = Debug.getInstance( BundleContext.class );
    private static final Logger logger = Logger.getInstance( BundleContext.class );

    // 
    // keep a copy of the locale to keep Locale.getDefault from being called per key if
    // no localeOverride is specified for the specific BundleNode.
    //
    private static final Locale DEFAULT_LOCALE = Locale.getDefault();
    
    private Map bundles = null;
    
    BundleContext() {}
    
    /**
    * Adds a resource bundle to the binding context
    * 
    * @param name the name of this resource bundle
    * @param bundleName the fully qualified name of the bundle path
    */
   public void addBundle(String name, String bundleName) {
       addBundle(name, bundleName, null);
   }
   
   public void addBundle(String name, String bundleName, Locale localeOverride) {
       // The map is created on first registration, so every reader treats a null map as an empty
       // context.
       if(bundles == null)
           bundles = new HashMap();
       
       // A duplicate name replaces the earlier node, and the previous bundle and its locale are
       // lost.
       if(bundles.containsKey(name))
           logger.info("The bundle map already contains a key \"" + name + "\" overwriting the previous value.");
       
       // The locale is fixed when the node is created; a later change to the JVM default locale
       // does not affect bundles registered without an override.
       BundleNode node = new NetUIBundleNode(bundleName, 
               localeOverride != null ? localeOverride : DEFAULT_LOCALE);
           
       bundles.put(name,node);
   }
   
   
   /**
    * Returns an iterator of Strings containing the keys of the bundles registered using addBundle()
    * 
    * @return an iterator of bundle names.
    */
   public Iterator getBundleNames() {
       if(bundles == null)
           return IteratorFactory.EMPTY_ITERATOR;
       return bundles.keySet().iterator();
   }

   /**
    * Determines if a particular bundle exists in the BundleContext.
    * @param name the name of the bundle that you are checking.
    * @return true if the bundle is in the BundleContext or false if no such bundle exists.
    */
   public boolean containsBundle(String name) {
       if(bundles == null)
           return false;
       return bundles.containsKey(name);
   }

   /**
    * Returns the bundle registered under the given name, initialized for use.
    * @param name the name of the bundle
    * @return the bundle, or null if no such bundle is registered
    */
   public BundleNode getBundle(String name) {
       if(bundles == null)
           return null;
       
       BundleNode bn = (BundleNode) bundles.get(name);
       if(bn == null)
           return null;
       
       // Loading is deferred until first lookup, so registering a bundle that does not exist does
       // not fail; init() keeps its result, so repeated lookups load once.
       bn.init();
       return bn;
   }
   
   
   /**
    * Returns a human readable representation of the contents of a binding context.
    * 
    * @return a listing of the registered bundle names and paths
    */
   public String toString() {
       ChunkStringBuffer buf = new ChunkStringBuffer(256);
       
       Iterator i = getBundleNames();
       if(i.hasNext()) {
           while(i.hasNext()) {
               Object key = i.next();
               // A Struts node created through createBundleNode has a null bundleName, so such an
               // entry would print a null path.
               buf.append(  "bundle name: " + key 
                          + " bundle path: " + ((BundleNode)bundles.get(key)).bundleName
                          + "\n" );
           }
       } else {
           buf.append("No registered bundles.\n");
       }
       return buf.toString();
   }

   /**
    * Returns null for anything that is not a Struts MessageResources, including a null argument;
    * callers must check the result.
    */
   public static BundleNode createBundleNode(String name, Object messageResource, Locale locale) {
       if(messageResource instanceof MessageResources)
           return new StrutsBundleNode(name, locale, (MessageResources)messageResource);
       return null;
   }
   
   /**
    * Abstract base for resource bundles in the BundleContext binding context.
    * Abstracts both a Java ResourceBundle and a Struts MessageResources.
    */
   public static abstract class BundleNode {
       protected String bundleName;
       protected Locale locale;
       
       BundleNode(String bundleName, Locale locale) {
           this.bundleName = bundleName;
           this.locale = locale;
       }
       
       /**
        * Hook for subclasses to lazily load their underlying bundle before use.
        */
       public void init() { /* by default there is nothing to do here */ }
       
       public abstract boolean containsKey(String key);
       public abstract String getString(String key);
       public abstract Enumeration getKeys();
   }
   
   /**
    * A BundleNode backed by a java.util.ResourceBundle, loaded lazily in init().
    */
    public static class NetUIBundleNode extends BundleNode {
        private ResourceBundle bundle;
        
        NetUIBundleNode(String bundleName, Locale locale) {
            super(bundleName,locale);
        }
        
        public void init() {
            // ResourceBundle.getBundle throws MissingResourceException when no bundle matches the
            // name and locale, so the failure surfaces from getBundle() rather than addBundle().
            if(bundle == null)
                bundle = ResourceBundle.getBundle(bundleName,locale);
        }
        
       
        /**
         * Like getString and getKeys, this relies on init() having loaded the bundle first;
         * getBundle() does that before returning a node.
         */
        public boolean containsKey(String key) {
            try {
                // ResourceBundle.getString throws MissingResourceException for an absent key
                // instead of returning null, so the catch is what yields false.
                return bundle.getString(key) != null;
            } catch(MissingResourceException e) {
                return false;
            }
        }

        public String getString(String key) {
            return bundle.getString(key);
        }
        
        public Enumeration getKeys() {
            return bundle.getKeys();
        }
    }
    
    /**
     * A BundleNode backed by a Struts MessageResources.
     */
    public static class StrutsBundleNode extends BundleNode {
        
        private String name;
        private MessageResources messageResource;
        
        StrutsBundleNode(String name, Locale locale, MessageResources messageResource) {
            // A Struts node has no bundle path; its lookups go only through the MessageResources
            // with the given locale.
            super(null, locale);
            this.name = name;
            this.messageResource = messageResource;
        }
        
        public boolean containsKey(String key) {
            // A missing message is reported as a null return, so null is treated as absent; init()
            // is left as the no-op since the resources are already loaded.
            return messageResource.getMessage(locale,key) != null;
        }

        public String getString(String key) {
            return messageResource.getMessage(locale, key);
        }
        
        /**
         * MessageResources offers no way to list its keys, so callers that enumerate keys must
         * handle this exception.
         */
        public Enumeration getKeys() {
            throw new UnsupportedOperationException("The getKeys() method is not supported on a Struts bundle.");
        }
    }
    
}

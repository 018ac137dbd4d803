/*
 * Maps an XML security-policy configuration document onto nested Java objects, one static class
 * per complex or restricted XML type, nested the same way the elements nest: document, policy,
 * then inbound, outbound and key-store sections with their children. None of the classes holds
 * data in fields; every accessor takes the lock from monitor(), calls check_orphaned(), and then
 * reads or writes the backing store from get_store(), keyed by a static QName. Getters return the
 * first matching child or null. Setters reuse that first child or create one before assigning,
 * addNew appends unconditionally, and unset removes the first match.
 */
package com.bea.wlw.runtime.jws.wssecurity.config.impl;

import com.bea.xbean.values.JavaStringEnumerationHolderEx;
import com.bea.xbean.values.JavaStringHolderEx;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

/**
 * An XML document.
 */
public class WsSecurityPolicyDocumentImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument
{
    
    /**
     * Hands the SchemaType to XmlComplexContentImpl. The class has no per-instance fields, so
     * everything the accessors below return comes from the store, not from this object.
     */
    public WsSecurityPolicyDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Key for the single top-level element. getWsSecurityPolicy, setWsSecurityPolicy and
     * addNewWsSecurityPolicy all look it up by this exact namespace and local name, so changing
     * either part would make every accessor miss elements already in an existing document.
     */
    private static final QName WSSECURITYPOLICY$0 = 
        new QName("http://www.bea.com/2003/03/wsse/config", "wsSecurityPolicy");
    
    /**
     * Gets the "wsSecurityPolicy" element
     */
    public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy getWsSecurityPolicy()
    {
        // Holding the monitor() lock for the whole lookup keeps this read from interleaving with a
        // set or addNew on another thread that synchronizes on the same monitor object.
        synchronized (monitor())
        {
            // Runs before any get_store() call, in every accessor in this file, so the object's
            // standing is checked before the store is read or written.
            check_orphaned();
            com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy target = null;
            // Index 0 selects the first child with this name. If addNew has been called more than
            // once, later siblings are never returned here.
            target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy)get_store().find_element_user(WSSECURITYPOLICY$0, 0);
            // No default child is created on read. A document with no policy element yields null,
            // so callers must null-check before navigating further; only the setter and addNew
            // create the element.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "wsSecurityPolicy" element
     */
    public void setWsSecurityPolicy(com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy wsSecurityPolicy)
    {
        // Unlike the nested classes, the root offers no isSet or unset method. Presence can only
        // be tested by comparing the getter's result with null.
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy target = null;
            // Find-then-add is the rule every setter in this file follows. With one existing
            // child, set replaces its content in place; with none, it creates exactly one.
            // Repeated calls therefore never grow the child count past what it already was.
            target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy)get_store().find_element_user(WSSECURITYPOLICY$0, 0);
            if (target == null)
            {
                target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy)get_store().add_element_user(WSSECURITYPOLICY$0);
            }
            // Assigns the argument's value to the store element located or created above. The
            // caller's object is the source of the value; the method returns nothing, so callers
            // who need the live child must call the getter afterwards.
            target.set(wsSecurityPolicy);
        }
    }
    
    /**
     * Appends and returns a new empty "wsSecurityPolicy" element
     */
    public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy addNewWsSecurityPolicy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy target = null;
            // Appends without looking for an existing child. Example: after setWsSecurityPolicy(p)
            // the count is 1; a following addNewWsSecurityPolicy() makes it 2, while the getter
            // still returns the first, set-by-value element.
            target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy)get_store().add_element_user(WSSECURITYPOLICY$0);
            return target;
        }
    }
    /**
     * An XML wsSecurityPolicy(@http://www.bea.com/2003/03/wsse/config).
     *
     * This is a complex type.
     */
    public static class WsSecurityPolicyImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy
    {
        
        /**
         * Wraps the policy element, which has up to three named children (inbound settings,
         * outbound settings, key store). Each child gets its own group of get, isSet, set, addNew
         * and unset methods built on the same store calls.
         */
        public WsSecurityPolicyImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Each of these three keys is used only by the accessor group for its own child. The store
         * distinguishes children by full QName, so all three must share the configuration
         * namespace used in documents.
         */
        private static final QName WSSECURITYIN$0 = 
            new QName("http://www.bea.com/2003/03/wsse/config", "wsSecurityIn");
        private static final QName WSSECURITYOUT$2 =
            new QName("http://www.bea.com/2003/03/wsse/config", "wsSecurityOut");
        private static final QName KEYSTORE$4 =
            new QName("http://www.bea.com/2003/03/wsse/config", "keyStore");
        
        
        /**
         * Gets the "wsSecurityIn" element
         */
        public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn getWsSecurityIn()
        {
            // The same lock-then-check sequence as the document class. The nested objects do not
            // share a lock with their parent through any shown code; each synchronizes on its own
            // monitor() result.
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn target = null;
                target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn)get_store().find_element_user(WSSECURITYIN$0, 0);
                if (target == null)
                {
                    // Returning null, not an empty object, lets callers tell an absent inbound
                    // section from an empty one. isSetWsSecurityIn gives the same answer without
                    // handing out the child.
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "wsSecurityIn" element
         */
        public boolean isSetWsSecurityIn()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // count_elements is compared with zero, so any count of one or more reads as set.
                // Example: after two addNewWsSecurityIn calls the count is 2 and this is true;
                // after one unset the count is 1 and it is still true.
                return get_store().count_elements(WSSECURITYIN$0) != 0;
            }
        }
        
        /**
         * Sets the "wsSecurityIn" element
         */
        public void setWsSecurityIn(com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn wsSecurityIn)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn target = null;
                target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn)get_store().find_element_user(WSSECURITYIN$0, 0);
                if (target == null)
                {
                    // Only reached when no inbound child exists yet, so this setter never produces
                    // a duplicate. This is the one difference from addNewWsSecurityIn.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn)get_store().add_element_user(WSSECURITYIN$0);
                }
                target.set(wsSecurityIn);
            }
        }
        
        /**
         * Appends and returns a new empty "wsSecurityIn" element
         */
        public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn addNewWsSecurityIn()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn target = null;
                // The returned child is live in the store, so a caller fills it in by calling
                // setters on the returned object rather than by passing it back to
                // setWsSecurityIn.
                target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn)get_store().add_element_user(WSSECURITYIN$0);
                return target;
            }
        }
        
        /**
         * Unsets the "wsSecurityIn" element
         */
        public void unsetWsSecurityIn()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first child with this name (index 0). With two inbound
                // children, one call leaves one behind, and isSetWsSecurityIn still returns true
                // afterwards.
                get_store().remove_element(WSSECURITYIN$0, 0);
            }
        }
        
        /**
         * Gets the "wsSecurityOut" element
         */
        public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut getWsSecurityOut()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut target = null;
                // The outbound section is looked up by its own key, independent of the inbound
                // one. Setting or removing one never affects the other.
                target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut)get_store().find_element_user(WSSECURITYOUT$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "wsSecurityOut" element
         */
        public boolean isSetWsSecurityOut()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Same presence rule as isSetWsSecurityIn: a count of zero is false and any
                // positive count is true.
                return get_store().count_elements(WSSECURITYOUT$2) != 0;
            }
        }
        
        /**
         * Sets the "wsSecurityOut" element
         */
        public void setWsSecurityOut(com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut wsSecurityOut)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut target = null;
                target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut)get_store().find_element_user(WSSECURITYOUT$2, 0);
                if (target == null)
                {
                    // Creates the outbound child on first set; later sets overwrite the first
                    // existing one.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut)get_store().add_element_user(WSSECURITYOUT$2);
                }
                target.set(wsSecurityOut);
            }
        }
        
        /**
         * Appends and returns a new empty "wsSecurityOut" element
         */
        public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut addNewWsSecurityOut()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut target = null;
                // Appends a fresh, empty outbound child. Its fields are all absent until set, so
                // the outbound getters on it return null or false until filled.
                target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut)get_store().add_element_user(WSSECURITYOUT$2);
                return target;
            }
        }
        
        /**
         * Unsets the "wsSecurityOut" element
         */
        public void unsetWsSecurityOut()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first outbound child; any later duplicates created by addNew move up
                // to index 0 and become what the getter returns.
                get_store().remove_element(WSSECURITYOUT$2, 0);
            }
        }
        
        /**
         * Gets the "keyStore" element
         */
        public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore getKeyStore()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore target = null;
                // The key-store section follows the same optional-child pattern. Note that
                // KeyStoreImpl's own fields have no isSet or unset methods, unlike this parent
                // accessor.
                target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore)get_store().find_element_user(KEYSTORE$4, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "keyStore" element
         */
        public boolean isSetKeyStore()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Tests presence of the key-store child only; it says nothing about whether its
                // location or password fields are filled in.
                return get_store().count_elements(KEYSTORE$4) != 0;
            }
        }
        
        /**
         * Sets the "keyStore" element
         */
        public void setKeyStore(com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore keyStore)
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore target = null;
                target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore)get_store().find_element_user(KEYSTORE$4, 0);
                if (target == null)
                {
                    // As with the other setters, a missing child is added first so that target is
                    // never null when set is called.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore)get_store().add_element_user(KEYSTORE$4);
                }
                target.set(keyStore);
            }
        }
        
        /**
         * Appends and returns a new empty "keyStore" element
         */
        public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore addNewKeyStore()
        {
            synchronized (monitor())
            {
                check_orphaned();
                com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore target = null;
                // Appends a key-store child even when one exists; the getter keeps returning the
                // first.
                target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore)get_store().add_element_user(KEYSTORE$4);
                return target;
            }
        }
        
        /**
         * Unsets the "keyStore" element
         */
        public void unsetKeyStore()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first key-store child, index 0 only.
                get_store().remove_element(KEYSTORE$4, 0);
            }
        }
        /**
         * An XML wsSecurityIn(@http://www.bea.com/2003/03/wsse/config).
         *
         * This is a complex type.
         */
        public static class WsSecurityInImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn
        {

            /**
             * Wraps the inbound section: a token child, an encryption-required child and a boolean
             * signature-required child. The boolean is handled through SimpleValue and XmlBoolean
             * rather than a complex wrapper.
             */
            public WsSecurityInImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * Three keys, one per inbound child. SIGNATUREREQUIRED names a simple-typed element,
             * so its accessors add get and xget variants instead of addNew.
             */
            private static final QName TOKEN$0 =
                new QName("http://www.bea.com/2003/03/wsse/config", "token");
            private static final QName ENCRYPTIONREQUIRED$2 =
                new QName("http://www.bea.com/2003/03/wsse/config", "encryptionRequired");
            private static final QName SIGNATUREREQUIRED$4 =
                new QName("http://www.bea.com/2003/03/wsse/config", "signatureRequired");


            /**
             * Gets the "token" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token getToken()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token target = null;
                    // Returns the first token child or null when none is present; there is no
                    // fallback default for elements in this class.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token)get_store().find_element_user(TOKEN$0, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * True if has "token" element
             */
            public boolean isSetToken()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Presence check for the token child; any positive count is true.
                    return get_store().count_elements(TOKEN$0) != 0;
                }
            }

            /**
             * Sets the "token" element
             */
            public void setToken(com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token token)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token target = null;
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token)get_store().find_element_user(TOKEN$0, 0);
                    if (target == null)
                    {
                        // Adds a token child only when none exists, then assigns the given token's
                        // value to it.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token)get_store().add_element_user(TOKEN$0);
                    }
                    target.set(token);
                }
            }

            /**
             * Appends and returns a new empty "token" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token addNewToken()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token target = null;
                    // Appends an empty token; its tokenType attribute stays absent, so
                    // getTokenType on it returns null until set.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token)get_store().add_element_user(TOKEN$0);
                    return target;
                }
            }

            /**
             * Unsets the "token" element
             */
            public void unsetToken()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first token child; the attribute it carried goes with it.
                    get_store().remove_element(TOKEN$0, 0);
                }
            }

            /**
             * Gets the "encryptionRequired" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired getEncryptionRequired()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired target = null;
                    // Encryption-required is a complex child, so absence is null rather than
                    // false. Contrast getSignatureRequired, which collapses absence into false.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired)get_store().find_element_user(ENCRYPTIONREQUIRED$2, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * True if has "encryptionRequired" element
             */
            public boolean isSetEncryptionRequired()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Same count-greater-than-zero rule as the other isSet methods.
                    return get_store().count_elements(ENCRYPTIONREQUIRED$2) != 0;
                }
            }

            /**
             * Sets the "encryptionRequired" element
             */
            public void setEncryptionRequired(com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired encryptionRequired)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired target = null;
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired)get_store().find_element_user(ENCRYPTIONREQUIRED$2, 0);
                    if (target == null)
                    {
                        // Creates the encryption-required child on first set; the decryptionKey
                        // inside it is carried by whatever value is assigned next.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired)get_store().add_element_user(ENCRYPTIONREQUIRED$2);
                    }
                    target.set(encryptionRequired);
                }
            }

            /**
             * Appends and returns a new empty "encryptionRequired" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired addNewEncryptionRequired()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired target = null;
                    // The new child has no decryptionKey yet; callers fill it through
                    // addNewDecryptionKey or setDecryptionKey on the returned object.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired)get_store().add_element_user(ENCRYPTIONREQUIRED$2);
                    return target;
                }
            }

            /**
             * Unsets the "encryptionRequired" element
             */
            public void unsetEncryptionRequired()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes only the first encryption-required child.
                    get_store().remove_element(ENCRYPTIONREQUIRED$2, 0);
                }
            }

            /**
             * Gets the "signatureRequired" element
             */
            public boolean getSignatureRequired()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    // The element's text is read through SimpleValue so it can be converted to a
                    // Java boolean by getBooleanValue.
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(SIGNATUREREQUIRED$4, 0);
                    if (target == null)
                    {
                        // An absent element reads as false, so false here can mean either "set to
                        // false" or "not present". Example: on a new inbound object this returns
                        // false and isSetSignatureRequired returns false; after
                        // setSignatureRequired(false) this still returns false but isSet returns
                        // true.
                        return false;
                    }
                    return target.getBooleanValue();
                }
            }

            /**
             * Gets (as xml) the "signatureRequired" element
             */
            public com.bea.xml.XmlBoolean xgetSignatureRequired()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlBoolean target = null;
                    // Returns the raw XmlBoolean, or null when the element is absent. It does not
                    // turn absence into false, so callers needing the distinction without isSet
                    // can use this.
                    target = (com.bea.xml.XmlBoolean)get_store().find_element_user(SIGNATUREREQUIRED$4, 0);
                    return target;
                }
            }

            /**
             * True if has "signatureRequired" element
             */
            public boolean isSetSignatureRequired()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // The only reliable way to tell an explicit false from a missing element,
                    // given the getter's default.
                    return get_store().count_elements(SIGNATUREREQUIRED$4) != 0;
                }
            }

            /**
             * Sets the "signatureRequired" element
             */
            public void setSignatureRequired(boolean signatureRequired)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(SIGNATUREREQUIRED$4, 0);
                    if (target == null)
                    {
                        // Creates the element if missing so the boolean is always written to the
                        // first occurrence.
                        target = (com.bea.xml.SimpleValue)get_store().add_element_user(SIGNATUREREQUIRED$4);
                    }
                    // Stores the primitive as the element's boolean value; true and false both
                    // produce a present element.
                    target.setBooleanValue(signatureRequired);
                }
            }

            /**
             * Sets (as xml) the "signatureRequired" element
             */
            public void xsetSignatureRequired(com.bea.xml.XmlBoolean signatureRequired)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlBoolean target = null;
                    target = (com.bea.xml.XmlBoolean)get_store().find_element_user(SIGNATUREREQUIRED$4, 0);
                    if (target == null)
                    {
                        // Same find-or-add as the primitive setter, but the value comes from an
                        // XmlBoolean via set rather than setBooleanValue.
                        target = (com.bea.xml.XmlBoolean)get_store().add_element_user(SIGNATUREREQUIRED$4);
                    }
                    target.set(signatureRequired);
                }
            }

            /**
             * Unsets the "signatureRequired" element
             */
            public void unsetSignatureRequired()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // After this, getSignatureRequired reverts to false and xgetSignatureRequired
                    // to null, as long as no second copy was present.
                    get_store().remove_element(SIGNATUREREQUIRED$4, 0);
                }
            }
            /**
             * An XML token(@http://www.bea.com/2003/03/wsse/config).
             *
             * This is a complex type.
             */
            public static class TokenImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token
            {

                /**
                 * Wraps the token element, whose only data is the tokenType attribute. It has no
                 * child elements.
                 */
                public TokenImpl(SchemaType sType)
                {
                    super(sType);
                }

                /**
                 * Attribute key looked up with find_attribute_user and add_attribute_user, not the
                 * element calls. Attributes take no index, since an element carries at most one
                 * attribute of a given name.
                 */
                private static final QName TOKENTYPE$0 =
                    new QName("", "tokenType");


                /**
                 * Gets the "tokenType" attribute
                 */
                public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType.Enum getTokenType()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        // Attribute lookup takes no index argument, unlike the element lookups
                        // elsewhere in this file.
                        target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(TOKENTYPE$0);
                        if (target == null)
                        {
                            // A token without the attribute yields null; unlike
                            // PasswordImpl.getType, there is no get_default_attribute_value
                            // fallback here.
                            return null;
                        }
                        // getEnumValue returns the store's enumeration value, cast to the
                        // TokenType enum type. The cast only holds if the stored value belongs to
                        // that type.
                        return (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType.Enum)target.getEnumValue();
                    }
                }

                /**
                 * Gets (as xml) the "tokenType" attribute
                 */
                public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType xgetTokenType()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                       com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType target = null;
                        // Returns the attribute as its schema-typed TokenType object, or null when
                        // absent.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType)get_store().find_attribute_user(TOKENTYPE$0);
                        return target;
                    }
                }

                /**
                 * Sets the "tokenType" attribute
                 */
                public void setTokenType(com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType.Enum tokenType)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(TOKENTYPE$0);
                        if (target == null)
                        {
                            // add_attribute_user creates the attribute only when
                            // find_attribute_user found none, so the token never ends up with two.
                            target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(TOKENTYPE$0);
                        }
                        // Writes the value through setEnumValue, the counterpart of getEnumValue
                        // in the getter.
                        target.setEnumValue(tokenType);
                    }
                }

                /**
                 * Sets (as xml) the "tokenType" attribute
                 */
                public void xsetTokenType(com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType tokenType)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType target = null;
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType)get_store().find_attribute_user(TOKENTYPE$0);
                        if (target == null)
                        {
                            // Same find-or-add step as setTokenType, but the value arrives as a
                            // TokenType XML object and is assigned with set.
                            target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType)get_store().add_attribute_user(TOKENTYPE$0);
                        }
                        target.set(tokenType);
                    }
                }
                /**
                 * An XML tokenType(@).
                 *
                 * This is an atomic type that is a restriction of com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument$WsSecurityPolicy$WsSecurityIn$Token$TokenType.
                 */
                public static class TokenTypeImpl extends JavaStringEnumerationHolderEx implements com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType
                {

                    /**
                     * Restricted string enumeration for the tokenType attribute, built on
                     * JavaStringEnumerationHolderEx. The public constructor always passes false as
                     * the second base argument, while PasswordImpl's public constructor passes
                     * true.
                     */
                    public TokenTypeImpl(SchemaType sType)
                    {
                        super(sType, false);
                    }

                    /**
                     * Lets subclasses choose the second base-constructor argument instead of the
                     * fixed false above.
                     */
                    protected TokenTypeImpl(SchemaType sType, boolean b)
                    {
                        super(sType, b);
                    }
                }

            }
            /**
             * An XML encryptionRequired(@http://www.bea.com/2003/03/wsse/config).
             *
             * This is a complex type.
             */
            public static class EncryptionRequiredImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired
            {

                /**
                 * Wraps the encryption-required element, which carries one decryptionKey child of
                 * type PrivateKey.
                 */
                public EncryptionRequiredImpl(SchemaType sType)
                {
                    super(sType);
                }

                /**
                 * Key for decryptionKey. It is used by get, set and addNew only; no isSet or unset
                 * accessor exists here, so presence is seen only as a non-null getter result.
                 */
                private static final QName DECRYPTIONKEY$0 =
                    new QName("http://www.bea.com/2003/03/wsse/config", "decryptionKey");


                /**
                 * Gets the "decryptionKey" element
                 */
                public com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey getDecryptionKey()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey target = null;
                        // First decryptionKey child or null.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey)get_store().find_element_user(DECRYPTIONKEY$0, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * Sets the "decryptionKey" element
                 */
                public void setDecryptionKey(com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey decryptionKey)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey target = null;
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey)get_store().find_element_user(DECRYPTIONKEY$0, 0);
                        if (target == null)
                        {
                            // Adds the key child only when absent, keeping repeated sets to one
                            // child.
                            target = (com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey)get_store().add_element_user(DECRYPTIONKEY$0);
                        }
                        target.set(decryptionKey);
                    }
                }

                /**
                 * Appends and returns a new empty "decryptionKey" element
                 */
                public com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey addNewDecryptionKey()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey target = null;
                        // Appends a new key child regardless of existing ones; getDecryptionKey
                        // continues to return the first.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey)get_store().add_element_user(DECRYPTIONKEY$0);
                        return target;
                    }
                }
            }

        }
        /**
         * An XML wsSecurityOut(@http://www.bea.com/2003/03/wsse/config).
         *
         * This is a complex type.
         */
        public static class WsSecurityOutImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut
        {

            /**
             * Wraps the outbound section, with five optional children: a user-name token,
             * encryption settings, a signature key and two lists of extra signed and encrypted
             * elements (both SecureElements).
             */
            public WsSecurityOutImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * Five keys, one per outbound child. The two SecureElements children share a Java
             * type, so only these QNames keep them apart in the store.
             */
            private static final QName USERNAMETOKEN$0 =
                new QName("http://www.bea.com/2003/03/wsse/config", "userNameToken");
            private static final QName ENCRYPTION$2 =
                new QName("http://www.bea.com/2003/03/wsse/config", "encryption");
            private static final QName SIGNATUREKEY$4 =
                new QName("http://www.bea.com/2003/03/wsse/config", "signatureKey");
            private static final QName ADDITIONALSIGNEDELEMENTS$6 =
                new QName("http://www.bea.com/2003/03/wsse/config", "additionalSignedElements");
            private static final QName ADDITIONALENCRYPTEDELEMENTS$8 =
                new QName("http://www.bea.com/2003/03/wsse/config", "additionalEncryptedElements");


            /**
             * Gets the "userNameToken" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken getUserNameToken()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken target = null;
                    // Returns the first user-name token child or null.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken)get_store().find_element_user(USERNAMETOKEN$0, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * True if has "userNameToken" element
             */
            public boolean isSetUserNameToken()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Presence test for the user-name token; the child's own userName and password
                    // may still be absent.
                    return get_store().count_elements(USERNAMETOKEN$0) != 0;
                }
            }

            /**
             * Sets the "userNameToken" element
             */
            public void setUserNameToken(com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken userNameToken)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken target = null;
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken)get_store().find_element_user(USERNAMETOKEN$0, 0);
                    if (target == null)
                    {
                        // Adds the child only when missing before assigning the argument's value.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken)get_store().add_element_user(USERNAMETOKEN$0);
                    }
                    target.set(userNameToken);
                }
            }

            /**
             * Appends and returns a new empty "userNameToken" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken addNewUserNameToken()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken target = null;
                    // The returned token has no userName or password until its setters are called.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken)get_store().add_element_user(USERNAMETOKEN$0);
                    return target;
                }
            }

            /**
             * Unsets the "userNameToken" element
             */
            public void unsetUserNameToken()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first user-name token; index 0 only.
                    get_store().remove_element(USERNAMETOKEN$0, 0);
                }
            }

            /**
             * Gets the "encryption" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption getEncryption()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption target = null;
                    // First encryption child or null.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption)get_store().find_element_user(ENCRYPTION$2, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * True if has "encryption" element
             */
            public boolean isSetEncryption()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True for any positive count of encryption children.
                    return get_store().count_elements(ENCRYPTION$2) != 0;
                }
            }

            /**
             * Sets the "encryption" element
             */
            public void setEncryption(com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption encryption)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption target = null;
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption)get_store().find_element_user(ENCRYPTION$2, 0);
                    if (target == null)
                    {
                        // First-set creation of the encryption child.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption)get_store().add_element_user(ENCRYPTION$2);
                    }
                    target.set(encryption);
                }
            }

            /**
             * Appends and returns a new empty "encryption" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption addNewEncryption()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption target = null;
                    // Appends a blank encryption child; getUseInboundSignatureCertificate on it
                    // returns false until set.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption)get_store().add_element_user(ENCRYPTION$2);
                    return target;
                }
            }

            /**
             * Unsets the "encryption" element
             */
            public void unsetEncryption()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes only the first encryption child.
                    get_store().remove_element(ENCRYPTION$2, 0);
                }
            }

            /**
             * Gets the "signatureKey" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey getSignatureKey()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey target = null;
                    // Signature key uses PrivateKey, the same type as the inbound decryptionKey,
                    // but lives under its own element name.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey)get_store().find_element_user(SIGNATUREKEY$4, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * True if has "signatureKey" element
             */
            public boolean isSetSignatureKey()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Presence check for the signature key, count greater than zero.
                    return get_store().count_elements(SIGNATUREKEY$4) != 0;
                }
            }

            /**
             * Sets the "signatureKey" element
             */
            public void setSignatureKey(com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey signatureKey)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey target = null;
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey)get_store().find_element_user(SIGNATUREKEY$4, 0);
                    if (target == null)
                    {
                        // Creates the signature-key child only when none exists.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey)get_store().add_element_user(SIGNATUREKEY$4);
                    }
                    target.set(signatureKey);
                }
            }

            /**
             * Appends and returns a new empty "signatureKey" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey addNewSignatureKey()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey target = null;
                    // Always appends; a second signature key is stored but hidden from
                    // getSignatureKey.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.PrivateKey)get_store().add_element_user(SIGNATUREKEY$4);
                    return target;
                }
            }

            /**
             * Unsets the "signatureKey" element
             */
            public void unsetSignatureKey()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first signature-key child.
                    get_store().remove_element(SIGNATUREKEY$4, 0);
                }
            }

            /**
             * Gets the "additionalSignedElements" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.SecureElements getAdditionalSignedElements()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.SecureElements target = null;
                    // Looks up the signed-elements list by its own key. Reading with
                    // ADDITIONALENCRYPTEDELEMENTS$8 instead would return the other list of the
                    // same type.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)get_store().find_element_user(ADDITIONALSIGNEDELEMENTS$6, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * True if has "additionalSignedElements" element
             */
            public boolean isSetAdditionalSignedElements()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // True once at least one additionalSignedElements child exists.
                    return get_store().count_elements(ADDITIONALSIGNEDELEMENTS$6) != 0;
                }
            }

            /**
             * Sets the "additionalSignedElements" element
             */
            public void setAdditionalSignedElements(com.bea.wlw.runtime.jws.wssecurity.config.SecureElements additionalSignedElements)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.SecureElements target = null;
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)get_store().find_element_user(ADDITIONALSIGNEDELEMENTS$6, 0);
                    if (target == null)
                    {
                        // Find-or-add keeps this list as a single child under repeated sets.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)get_store().add_element_user(ADDITIONALSIGNEDELEMENTS$6);
                    }
                    target.set(additionalSignedElements);
                }
            }

            /**
             * Appends and returns a new empty "additionalSignedElements" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.SecureElements addNewAdditionalSignedElements()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.SecureElements target = null;
                    // Appends an empty SecureElements child for the signed list.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)get_store().add_element_user(ADDITIONALSIGNEDELEMENTS$6);
                    return target;
                }
            }

            /**
             * Unsets the "additionalSignedElements" element
             */
            public void unsetAdditionalSignedElements()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first signed-elements child.
                    get_store().remove_element(ADDITIONALSIGNEDELEMENTS$6, 0);
                }
            }

            /**
             * Gets the "additionalEncryptedElements" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.SecureElements getAdditionalEncryptedElements()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.SecureElements target = null;
                    // Same SecureElements type as the signed list, read through the
                    // encrypted-elements key.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)get_store().find_element_user(ADDITIONALENCRYPTEDELEMENTS$8, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * True if has "additionalEncryptedElements" element
             */
            public boolean isSetAdditionalEncryptedElements()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Presence of the encrypted list, independent of the signed list.
                    return get_store().count_elements(ADDITIONALENCRYPTEDELEMENTS$8) != 0;
                }
            }

            /**
             * Sets the "additionalEncryptedElements" element
             */
            public void setAdditionalEncryptedElements(com.bea.wlw.runtime.jws.wssecurity.config.SecureElements additionalEncryptedElements)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.SecureElements target = null;
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)get_store().find_element_user(ADDITIONALENCRYPTEDELEMENTS$8, 0);
                    if (target == null)
                    {
                        // Creates the encrypted-elements child on first set.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)get_store().add_element_user(ADDITIONALENCRYPTEDELEMENTS$8);
                    }
                    target.set(additionalEncryptedElements);
                }
            }

            /**
             * Appends and returns a new empty "additionalEncryptedElements" element
             */
            public com.bea.wlw.runtime.jws.wssecurity.config.SecureElements addNewAdditionalEncryptedElements()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.wlw.runtime.jws.wssecurity.config.SecureElements target = null;
                    // Appends an empty SecureElements child for the encrypted list.
                    target = (com.bea.wlw.runtime.jws.wssecurity.config.SecureElements)get_store().add_element_user(ADDITIONALENCRYPTEDELEMENTS$8);
                    return target;
                }
            }

            /**
             * Unsets the "additionalEncryptedElements" element
             */
            public void unsetAdditionalEncryptedElements()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    // Removes the first encrypted-elements child; the signed list is untouched.
                    get_store().remove_element(ADDITIONALENCRYPTEDELEMENTS$8, 0);
                }
            }
            /**
             * An XML userNameToken(@http://www.bea.com/2003/03/wsse/config).
             *
             * This is a complex type.
             */
            public static class UserNameTokenImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken
            {

                /**
                 * Wraps the user-name token: a simple-string userName element and a password
                 * element whose type also carries an attribute. Neither field has isSet or unset
                 * accessors, so presence is judged by null getter results.
                 */
                public UserNameTokenImpl(SchemaType sType)
                {
                    super(sType);
                }

                /**
                 * Keys for the two token children; userName is read as a plain string, password as
                 * a PasswordImpl object.
                 */
                private static final QName USERNAME$0 =
                    new QName("http://www.bea.com/2003/03/wsse/config", "userName");
                private static final QName PASSWORD$2 =
                    new QName("http://www.bea.com/2003/03/wsse/config", "password");


                /**
                 * Gets the "userName" element
                 */
                public java.lang.String getUserName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)get_store().find_element_user(USERNAME$0, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        // Converts the element to a Java String through SimpleValue; an absent
                        // element gives null rather than an empty string.
                        return target.getStringValue();
                    }
                }

                /**
                 * Gets (as xml) the "userName" element
                 */
                public com.bea.xml.XmlString xgetUserName()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        // Returns the element as XmlString, or null when absent.
                        target = (com.bea.xml.XmlString)get_store().find_element_user(USERNAME$0, 0);
                        return target;
                    }
                }

                /**
                 * Sets the "userName" element
                 */
                public void setUserName(java.lang.String userName)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)get_store().find_element_user(USERNAME$0, 0);
                        if (target == null)
                        {
                            // Creates the userName element on first set, so the string is always
                            // written to a present element.
                            target = (com.bea.xml.SimpleValue)get_store().add_element_user(USERNAME$0);
                        }
                        target.setStringValue(userName);
                    }
                }

                /**
                 * Sets (as xml) the "userName" element
                 */
                public void xsetUserName(com.bea.xml.XmlString userName)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.XmlString target = null;
                        target = (com.bea.xml.XmlString)get_store().find_element_user(USERNAME$0, 0);
                        if (target == null)
                        {
                            // The XmlString setter shares the find-or-add step with setUserName
                            // and assigns with set.
                            target = (com.bea.xml.XmlString)get_store().add_element_user(USERNAME$0);
                        }
                        target.set(userName);
                    }
                }

                /**
                 * Gets the "password" element
                 */
                public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password getPassword()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password target = null;
                        // Returns the password wrapper, not its text. Callers read the string
                        // value and the type attribute from the returned PasswordImpl.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password)get_store().find_element_user(PASSWORD$2, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * Sets the "password" element
                 */
                public void setPassword(com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password password)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password target = null;
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password)get_store().find_element_user(PASSWORD$2, 0);
                        if (target == null)
                        {
                            // Adds the password child only when missing, then assigns the given
                            // Password's value to it.
                            target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password)get_store().add_element_user(PASSWORD$2);
                        }
                        target.set(password);
                    }
                }

                /**
                 * Appends and returns a new empty "password" element
                 */
                public com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password addNewPassword()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password target = null;
                        // Appends a blank password child; getType on it then falls back to the
                        // schema default, if the schema declares one.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password)get_store().add_element_user(PASSWORD$2);
                        return target;
                    }
                }
                /**
                 * An XML password(@).
                 *
                 * This is an atomic type that is a restriction of com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument$WsSecurityPolicy$WsSecurityOut$UserNameToken$Password.
                 */
                public static class PasswordImpl extends JavaStringHolderEx implements com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password
                {

                    /**
                     * Password combines a string value inherited from JavaStringHolderEx with a
                     * type attribute. The public constructor passes true as the second base
                     * argument, unlike TokenTypeImpl, which passes false.
                     */
                    public PasswordImpl(SchemaType sType)
                    {
                        super(sType, true);
                    }

                    /**
                     * Lets subclasses pick the second base-constructor argument.
                     */
                    protected PasswordImpl(SchemaType sType, boolean b)
                    {
                        super(sType, b);
                    }

                    /**
                     * Attribute key for type, read with find_attribute_user and, if missing, with
                     * get_default_attribute_value.
                     */
                    private static final QName TYPE$0 =
                        new QName("", "type");


                    /**
                     * Gets the "type" attribute
                     */
                    public java.lang.String getType()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            com.bea.xml.SimpleValue target = null;
                            // First tries the attribute actually present on this password element.
                            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(TYPE$0);
                            if (target == null)
                            {
                                // Falls back to the schema's default value for the attribute, so a
                                // missing attribute can still yield a string. The lookup order is:
                                // explicit attribute, then default, then null.
                                target = (com.bea.xml.SimpleValue)get_default_attribute_value(TYPE$0);
                            }
                            if (target == null)
                            {
                                // Reached only when there is neither an explicit attribute nor a
                                // schema default.
                                return null;
                            }
                            return target.getStringValue();
                        }
                    }

                    /**
                     * Gets (as xml) the "type" attribute
                     */
                    public com.bea.xml.XmlString xgetType()
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            com.bea.xml.XmlString target = null;
                            target = (com.bea.xml.XmlString)get_store().find_attribute_user(TYPE$0);
                            if (target == null)
                            {
                                // The same default fallback as getType, but returned as XmlString;
                                // null when neither an explicit value nor a default exists.
                                target = (com.bea.xml.XmlString)get_default_attribute_value(TYPE$0);
                            }
                            return target;
                        }
                    }

                    /**
                     * Sets the "type" attribute
                     */
                    public void setType(java.lang.String type)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            com.bea.xml.SimpleValue target = null;
                            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(TYPE$0);
                            if (target == null)
                            {
                                // Writing always creates a real attribute. After setType, the
                                // default is no longer consulted, even if the stored value equals
                                // it.
                                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(TYPE$0);
                            }
                            target.setStringValue(type);
                        }
                    }

                    /**
                     * Sets (as xml) the "type" attribute
                     */
                    public void xsetType(com.bea.xml.XmlString type)
                    {
                        synchronized (monitor())
                        {
                            check_orphaned();
                            com.bea.xml.XmlString target = null;
                            target = (com.bea.xml.XmlString)get_store().find_attribute_user(TYPE$0);
                            if (target == null)
                            {
                                // Same find-or-add as setType, with the value supplied as
                                // XmlString.
                                target = (com.bea.xml.XmlString)get_store().add_attribute_user(TYPE$0);
                            }
                            target.set(type);
                        }
                    }
                }

            }
            /**
             * An XML encryption(@http://www.bea.com/2003/03/wsse/config).
             *
             * This is a complex type.
             */
            public static class EncryptionImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption
            {

                /**
                 * Wraps outbound encryption settings: an optional PublicKey child and an optional
                 * boolean that chooses whether to use the inbound signature certificate.
                 */
                public EncryptionImpl(SchemaType sType)
                {
                    super(sType);
                }

                /**
                 * Keys for the two encryption children. The boolean one is simple-typed, so its
                 * accessors mirror signatureRequired: get, xget, isSet, set, xset, unset.
                 */
                private static final QName ENCRYPTIONKEY$0 =
                    new QName("http://www.bea.com/2003/03/wsse/config", "encryptionKey");
                private static final QName USEINBOUNDSIGNATURECERTIFICATE$2 =
                    new QName("http://www.bea.com/2003/03/wsse/config", "useInboundSignatureCertificate");


                /**
                 * Gets the "encryptionKey" element
                 */
                public com.bea.wlw.runtime.jws.wssecurity.config.PublicKey getEncryptionKey()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.jws.wssecurity.config.PublicKey target = null;
                        // First encryptionKey child or null; PublicKey here versus PrivateKey for
                        // the signature and decryption keys.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.PublicKey)get_store().find_element_user(ENCRYPTIONKEY$0, 0);
                        if (target == null)
                        {
                            return null;
                        }
                        return target;
                    }
                }

                /**
                 * True if has "encryptionKey" element
                 */
                public boolean isSetEncryptionKey()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Presence check for the encryption key.
                        return get_store().count_elements(ENCRYPTIONKEY$0) != 0;
                    }
                }

                /**
                 * Sets the "encryptionKey" element
                 */
                public void setEncryptionKey(com.bea.wlw.runtime.jws.wssecurity.config.PublicKey encryptionKey)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.jws.wssecurity.config.PublicKey target = null;
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.PublicKey)get_store().find_element_user(ENCRYPTIONKEY$0, 0);
                        if (target == null)
                        {
                            // Creates the key child on first set.
                            target = (com.bea.wlw.runtime.jws.wssecurity.config.PublicKey)get_store().add_element_user(ENCRYPTIONKEY$0);
                        }
                        target.set(encryptionKey);
                    }
                }

                /**
                 * Appends and returns a new empty "encryptionKey" element
                 */
                public com.bea.wlw.runtime.jws.wssecurity.config.PublicKey addNewEncryptionKey()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.wlw.runtime.jws.wssecurity.config.PublicKey target = null;
                        // Appends an empty PublicKey child.
                        target = (com.bea.wlw.runtime.jws.wssecurity.config.PublicKey)get_store().add_element_user(ENCRYPTIONKEY$0);
                        return target;
                    }
                }

                /**
                 * Unsets the "encryptionKey" element
                 */
                public void unsetEncryptionKey()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Removes the first encryptionKey child.
                        get_store().remove_element(ENCRYPTIONKEY$0, 0);
                    }
                }

                /**
                 * Gets the "useInboundSignatureCertificate" element
                 */
                public boolean getUseInboundSignatureCertificate()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)get_store().find_element_user(USEINBOUNDSIGNATURECERTIFICATE$2, 0);
                        if (target == null)
                        {
                            // An absent flag reads as false, just like getSignatureRequired. Use
                            // isSetUseInboundSignatureCertificate to distinguish absent from an
                            // explicit false.
                            return false;
                        }
                        return target.getBooleanValue();
                    }
                }

                /**
                 * Gets (as xml) the "useInboundSignatureCertificate" element
                 */
                public com.bea.xml.XmlBoolean xgetUseInboundSignatureCertificate()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.XmlBoolean target = null;
                        // Raw XmlBoolean or null, with no false default applied.
                        target = (com.bea.xml.XmlBoolean)get_store().find_element_user(USEINBOUNDSIGNATURECERTIFICATE$2, 0);
                        return target;
                    }
                }

                /**
                 * True if has "useInboundSignatureCertificate" element
                 */
                public boolean isSetUseInboundSignatureCertificate()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Count greater than zero means the flag element exists, whatever its
                        // value.
                        return get_store().count_elements(USEINBOUNDSIGNATURECERTIFICATE$2) != 0;
                    }
                }

                /**
                 * Sets the "useInboundSignatureCertificate" element
                 */
                public void setUseInboundSignatureCertificate(boolean useInboundSignatureCertificate)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.SimpleValue target = null;
                        target = (com.bea.xml.SimpleValue)get_store().find_element_user(USEINBOUNDSIGNATURECERTIFICATE$2, 0);
                        if (target == null)
                        {
                            // Creates the flag element if missing so setBooleanValue always has a
                            // target.
                            target = (com.bea.xml.SimpleValue)get_store().add_element_user(USEINBOUNDSIGNATURECERTIFICATE$2);
                        }
                        target.setBooleanValue(useInboundSignatureCertificate);
                    }
                }

                /**
                 * Sets (as xml) the "useInboundSignatureCertificate" element
                 */
                public void xsetUseInboundSignatureCertificate(com.bea.xml.XmlBoolean useInboundSignatureCertificate)
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        com.bea.xml.XmlBoolean target = null;
                        target = (com.bea.xml.XmlBoolean)get_store().find_element_user(USEINBOUNDSIGNATURECERTIFICATE$2, 0);
                        if (target == null)
                        {
                            // XmlBoolean variant of the setter above, sharing its find-or-add
                            // step.
                            target = (com.bea.xml.XmlBoolean)get_store().add_element_user(USEINBOUNDSIGNATURECERTIFICATE$2);
                        }
                        target.set(useInboundSignatureCertificate);
                    }
                }

                /**
                 * Unsets the "useInboundSignatureCertificate" element
                 */
                public void unsetUseInboundSignatureCertificate()
                {
                    synchronized (monitor())
                    {
                        check_orphaned();
                        // Removes the first flag element; the getter then returns false again
                        // unless a duplicate remains.
                        get_store().remove_element(USEINBOUNDSIGNATURECERTIFICATE$2, 0);
                    }
                }
            }

        }
        /**
         * An XML keyStore(@http://www.bea.com/2003/03/wsse/config).
         *
         * This is a complex type.
         */
        public static class KeyStoreImpl extends XmlComplexContentImpl implements com.bea.wlw.runtime.jws.wssecurity.config.WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore
        {

            /**
             * Wraps the key-store section: two simple-string elements, location and password, each
             * with get, xget, set and xset. No isSet or unset exists, so a null from the getter is
             * the presence test.
             */
            public KeyStoreImpl(SchemaType sType)
            {
                super(sType);
            }

            /**
             * Keys for the location and password strings; both use the configuration namespace
             * like the other elements.
             */
            private static final QName KEYSTORELOCATION$0 =
                    new QName("http://www.bea.com/2003/03/wsse/config", "keyStoreLocation");
            private static final QName KEYSTOREPASSWORD$2 =
                new QName("http://www.bea.com/2003/03/wsse/config", "keyStorePassword");


            /**
             * Gets the "keyStoreLocation" element
             */
            public String getKeyStoreLocation()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(KEYSTORELOCATION$0, 0);
                    if (target == null)
                    {
                        // An absent location yields null, not an empty string.
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "keyStoreLocation" element
             */
            public com.bea.xml.XmlString xgetKeyStoreLocation()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    // XmlString view of the location, or null when absent.
                    target = (com.bea.xml.XmlString)get_store().find_element_user(KEYSTORELOCATION$0, 0);
                    return target;
                }
            }

            /**
             * Sets the "keyStoreLocation" element
             */
            public void setKeyStoreLocation(String keyStoreLocation)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(KEYSTORELOCATION$0, 0);
                    if (target == null)
                    {
                        // Adds the location element on first set, then writes the string.
                        target = (com.bea.xml.SimpleValue)get_store().add_element_user(KEYSTORELOCATION$0);
                    }
                    target.setStringValue(keyStoreLocation);
                }
            }

            /**
             * Sets (as xml) the "keyStoreLocation" element
             */
            public void xsetKeyStoreLocation(com.bea.xml.XmlString keyStoreLocation)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString)get_store().find_element_user(KEYSTORELOCATION$0, 0);
                    if (target == null)
                    {
                        // Find-or-add, with the value supplied as XmlString and assigned with set.
                        target = (com.bea.xml.XmlString)get_store().add_element_user(KEYSTORELOCATION$0);
                    }
                    target.set(keyStoreLocation);
                }
            }

            /**
             * Gets the "keyStorePassword" element
             */
            public String getKeyStorePassword()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(KEYSTOREPASSWORD$2, 0);
                    if (target == null)
                    {
                        // An absent password element yields null.
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) the "keyStorePassword" element
             */
            public com.bea.xml.XmlString xgetKeyStorePassword()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    // XmlString view of the password element, or null when absent.
                    target = (com.bea.xml.XmlString)get_store().find_element_user(KEYSTOREPASSWORD$2, 0);
                    return target;
                }
            }
            /**
             * Sets the "keyStorePassword" element
             */
            public void setKeyStorePassword(String keyStorePassword)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.SimpleValue target = null;
                    target = (com.bea.xml.SimpleValue)get_store().find_element_user(KEYSTOREPASSWORD$2, 0);
                    if (target == null)
                    {
                        // Creates the password element if missing, then stores the given string.
                        target = (com.bea.xml.SimpleValue)get_store().add_element_user(KEYSTOREPASSWORD$2);
                    }
                    target.setStringValue(keyStorePassword);
                }
            }

            /**
             * Sets (as xml) the "keyStorePassword" element
             */
            public void xsetKeyStorePassword(com.bea.xml.XmlString keyStorePassword)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    com.bea.xml.XmlString target = null;
                    target = (com.bea.xml.XmlString)get_store().find_element_user(KEYSTOREPASSWORD$2, 0);
                    if (target == null)
                    {
                        // Find-or-add for the XmlString variant; assignment uses set rather than
                        // setStringValue.
                        target = (com.bea.xml.XmlString)get_store().add_element_user(KEYSTOREPASSWORD$2);
                    }
                    target.set(keyStorePassword);
                }
            }
        }
    }
}

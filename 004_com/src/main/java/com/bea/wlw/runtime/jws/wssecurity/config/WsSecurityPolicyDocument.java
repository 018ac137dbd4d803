/*
 * Declares the typed XML binding for a web-service security policy document. A root holds one
 * policy element, which groups an inbound section (token type, required decryption key, signature
 * flag), an outbound section (user name token, encryption, signature key, extra signed and
 * encrypted element sets) and a key store section. Every interface here pairs its accessors with a
 * static SchemaType, resolved at class initialization from TypeSystemHolder's type system by a
 * handle string, and a Factory with a private constructor that passes that type to the XmlBeans
 * context type loader. Callers parse or create a root through WsSecurityPolicyDocument.Factory,
 * then walk down with get methods or build up with addNew methods. Optional children carry an
 * isSet and unset pair, and simple values can be read or written as Java values or, through the
 * x-prefixed methods, as XML typed objects.
 */
package com.bea.wlw.runtime.jws.wssecurity.config;

import com.bea.xml.SchemaType;
import com.bea.xml.StringEnumAbstractBase;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import org.w3c.dom.Node;

import schema.system.s1705DEA12BE303F90E3A6A5451477D34.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * Root document type whose single child is the policy element, reached with getWsSecurityPolicy,
 * replaced with setWsSecurityPolicy or created empty with addNewWsSecurityPolicy. This child has
 * no isSet or unset method, unlike the optional children further down, so the interface offers no
 * way to test for it or remove it.
 */
public interface WsSecurityPolicyDocument extends XmlObject
{
    /**
     * Resolved once, when this interface is initialized. Every root Factory method hands this
     * value to the type loader, so both creation and parsing bind to the document type rather than
     * to the inner policy element type.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("wssecuritypolicy5177doctype");

    
    
    /**
     * Returns the policy element held by this document; all sections are read from the returned
     * object, not from the document itself.
     */
    WsSecurityPolicyDocument.WsSecurityPolicy getWsSecurityPolicy();
    
    
    
    /**
     * Replaces the document's policy element with the given one, which lets a policy built through
     * WsSecurityPolicy.Factory be attached to a document afterwards.
     */
    void setWsSecurityPolicy( WsSecurityPolicyDocument.WsSecurityPolicy wsSecurityPolicy );
    
    
    
    /**
     * Fill the returned policy through its own setters and addNew methods; the document already
     * holds it as its child.
     */
    WsSecurityPolicyDocument.WsSecurityPolicy addNewWsSecurityPolicy();
    
    /**
     * Policy element with three optional sections: inbound, outbound and key store, each with get,
     * isSet, set, addNew and unset, so any of them can be absent. The inbound accessors are
     * declared after this interface's Factory, next to the key store ones.
     */
    public interface WsSecurityPolicy extends XmlObject
    {
        /**
         * Schema type of the policy element, used by WsSecurityPolicy.Factory; it differs from
         * WsSecurityPolicyDocument.type, so instances created from it are policy elements and not
         * documents.
         */
        public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("wssecuritypolicy4421elemtype");

        
        /**
         * Inbound section: an optional token element, an optional encryptionRequired element and
         * an optional boolean signatureRequired, each with its own isSet and unset, so presence is
         * tracked apart from value.
         */
        public interface WsSecurityIn extends XmlObject
        {
            /**
             * Handle for the inbound section's schema type, read by WsSecurityIn.Factory.
             */
            public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("wssecurityin0624elemtype");
            
            
            
            /**
             * Returns the token element that carries the tokenType attribute; call isSetToken
             * first when the parsed XML may omit it.
             */
            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token getToken();
            
            
            
            /**
             * Presence test for the token element: unsetToken makes it false, while setToken or
             * addNewToken make it true.
             */
            boolean isSetToken();
            
            
            
            /**
             * Replaces the token element with the given one, adding it when it is absent.
             */
            void setToken(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token token);
            
            
            
            /**
             * Adds a fresh empty token element and returns it so its tokenType attribute can then
             * be set.
             */
            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token addNewToken();
            
            
            
            /**
             * Removes the token element; afterwards isSetToken reports false.
             */
            void unsetToken();
            
            
            
            /**
             * Returns the encryptionRequired element, whose only content is a decryption key.
             */
            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired getEncryptionRequired();
            
            
            
            /**
             * Presence test for encryptionRequired; an element added with addNewEncryptionRequired
             * counts as present even before its decryption key is filled in.
             */
            boolean isSetEncryptionRequired();
            
            
            
            void setEncryptionRequired(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired encryptionRequired);
            
            
            
            /**
             * Adds an empty encryptionRequired element; call addNewDecryptionKey or
             * setDecryptionKey on the result to give it its key.
             */
            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired addNewEncryptionRequired();
            
            
            
            /**
             * Removes encryptionRequired together with the decryption key it contains.
             */
            void unsetEncryptionRequired();
            
            
            
            /**
             * Returns signatureRequired as a primitive boolean, which cannot be null, so absence
             * is invisible here and must be checked with isSetSignatureRequired.
             */
            boolean getSignatureRequired();
            
            
            
            /**
             * Returns signatureRequired as an XmlBoolean, the typed XML view that
             * xsetSignatureRequired accepts.
             */
            XmlBoolean xgetSignatureRequired();
            
            
            
            /**
             * The only way to tell an absent signatureRequired from a present one, because
             * getSignatureRequired returns a primitive.
             */
            boolean isSetSignatureRequired();
            
            
            
            /**
             * Writes signatureRequired from a Java boolean, adding the value when it is absent.
             */
            void setSignatureRequired(boolean signatureRequired);
            
            
            
            /**
             * Writes signatureRequired from an XmlBoolean, for example one read with
             * xgetSignatureRequired from another policy.
             */
            void xsetSignatureRequired(XmlBoolean signatureRequired);
            
            
            
            /**
             * Removes signatureRequired so that isSetSignatureRequired reports false.
             */
            void unsetSignatureRequired();
            

            /**
             * Element whose content is a single decryption key. It has no isSet or unset for that
             * key, so once added the key can only be replaced.
             */
            public interface EncryptionRequired extends XmlObject
            {
                /**
                 * Handle for this element's schema type, read by EncryptionRequired.Factory.
                 */
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("encryptionrequiredbc02elemtype");

                
                
                /**
                 * Returns the decryption key element, typed as PrivateKey.
                 */
                PrivateKey getDecryptionKey();
                
                
                
                /**
                 * Replaces the decryption key element with the given PrivateKey value.
                 */
                void setDecryptionKey(PrivateKey decryptionKey);
                
                
                
                /**
                 * Adds and returns an empty decryption key element for the caller to fill.
                 */
                PrivateKey addNewDecryptionKey();

                /**
                 * Creates encryptionRequired values detached from any inbound section; attach one
                 * by passing it to setEncryptionRequired.
                 */
                public static final class Factory
                {
                    /**
                     * Passes null options, so the loader uses its defaults. The cast relies on the
                     * loader building an instance of this interface for the given schema type.
                     */
                    public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired newInstance() {
                      return 
                        (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired.type, null ); }
                    
                    /**
                     * Same as the no-argument form, but the caller's XmlOptions reach the loader.
                     */
                    public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired newInstance(XmlOptions options) {
                      return 
                        (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.EncryptionRequired.type, options ); }
                    
                    private Factory() { } 
                }
            }
            
            
            /**
             * Token element with one attribute, tokenType, whose legal values are the constants of
             * the TokenType enumeration below; that enumeration holds only username.
             */
            public interface Token extends XmlObject
            {
                /**
                 * Handle for the token element's schema type, read by Token.Factory.
                 */
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("tokend509elemtype");

                
                
                /**
                 * Returns tokenType as an Enum constant. It can be compared by identity with
                 * TokenType.USERNAME, or switched on through intValue and INT_USERNAME.
                 */
                WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType.Enum getTokenType();
                
                
                
                /**
                 * Gets (as xml) the "tokenType" attribute
                 */
                WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType xgetTokenType();
                
                
                
                /**
                 * Sets the "tokenType" attribute
                 */
                void setTokenType( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType.Enum tokenType );
                
                
                
                /**
                 * Sets (as xml) the "tokenType" attribute
                 */
                void xsetTokenType( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType tokenType );

                /**
                 * String type restricted to an enumeration; enumValue and set convert between the
                 * stored string and the matching StringEnumAbstractBase constant.
                 */
                public interface TokenType extends XmlString
                {
                    /**
                     * Handle for the tokenType attribute's schema type, used by TokenType.Factory.
                     */
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("tokentypeabc4attrtype");
                  
                    /**
                     * Returns the current value as an enumeration constant; cast it to
                     * TokenType.Enum to reach its int code.
                     */
                    StringEnumAbstractBase enumValue();
                    
                    /**
                     * Stores the string of the given constant, such as USERNAME, as the attribute
                     * value.
                     */
                    void set(StringEnumAbstractBase e);
      
                    /**
                     * Looked up in Enum's table rather than constructed, so it is the same object
                     * the table returns for "username", and == comparison with results of
                     * forString holds.
                     */
                    static final Enum USERNAME = Enum.forString("username");
                    
                    /**
                     * Int code 1 of USERNAME, copied from Enum so callers can switch on
                     * TokenType.INT_USERNAME without naming the inner class.
                     */
                    static final int INT_USERNAME = Enum.INT_USERNAME;


      
                    /**
                     * newValue converts a plain object through the schema type, while newInstance
                     * makes an empty value through the context type loader.
                     */
                    static final class Factory
                    {
                        /**
                         * Delegates to type.newValue, so which objects are accepted, and how they
                         * are checked, is decided by the schema type rather than by this method.
                         */
                        public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType newValue(java.lang.Object o) {
                          return 
                            (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType) type.newValue( o ); }
                        
                        public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType newInstance() {
                          return 
                            (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType.type, null ); }
                        
                        public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType newInstance(XmlOptions options) {
                          return 
                            (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.TokenType.type, options ); }
                        
                        private Factory() { } 
                    }
                    
                    
                    
                    /**
                     * Enumeration constants for tokenType. The constructor is private, so the only
                     * instances are those built inside table, which is what makes identity
                     * comparison and the int codes dependable.
                     */
                    public final static class Enum extends StringEnumAbstractBase
                    {
                        /**
                         * Code stored with the username constant in table. It must stay equal to
                         * the 1 passed to new Enum there, or forInt(INT_USERNAME) would not find
                         * that constant.
                         */
                        static final int INT_USERNAME = 1;
                        
                        /**
                         * Looks up the constant whose string is s in table; for "username" it
                         * returns the same object as TokenType.USERNAME.
                         */
                        public static Enum forString(String s) {
                          return (Enum) table.forString( s );
                        }
                        
                        /**
                         * Looks up the constant by its int code in table; forInt(1) gives the
                         * username constant.
                         */
                        public static Enum forInt(int i) {
                          return (Enum) table.forInt( i );
                        }
                        
                        
                        
                        /**
                         * Private, so no constants exist beyond the ones listed in table.
                         */
                        private Enum(String s,int i) { super( s, i ); }
                        
                        
                        
                        /**
                         * Registry that maps every constant's string and int code to the constant.
                         * It is filled during this class's static initialization, which runs when
                         * TokenType.USERNAME first calls forString, so the lookup already has its
                         * entries.
                         */
                        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table( new Enum[] { new Enum( "username", 1 ), } );
                        
                        
                        
                        /**
                         * Fixed serial version for Java serialization; readResolve below swaps in
                         * the canonical constant after reading.
                         */
                        private static final long serialVersionUID = 1L;
                        
                        
                        
                        /**
                         * Called by Java deserialization. It replaces the freshly read copy with
                         * the table's constant for the same int code, so a deserialized username
                         * value is still == TokenType.USERNAME.
                         */
                        private java.lang.Object readResolve() {
                          return forInt( intValue() );
                        }
                    }
                }

                /**
                 * Creates token elements detached from any inbound section; attach one with
                 * setToken.
                 */
                public static final class Factory
                {
                    public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token newInstance() {
                      return 
                        (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.type, null ); }
                    
                    public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token newInstance(XmlOptions options) {
                      return 
                        (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.Token.type, options ); }
                    
                    private Factory() { } 
                }
            }

            /**
             * Creates detached inbound sections, to be attached to a policy with setWsSecurityIn.
             */
            public static final class Factory
            {
                public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn newInstance() {
                  return 
                    (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.type, null ); }
                
                public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn newInstance(XmlOptions options) {
                  return 
                    (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
        }
        
        
        
        /**
         * Gets the "wsSecurityOut" element
         */
        WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut getWsSecurityOut();
        
        
        
        /**
         * True if has "wsSecurityOut" element
         */
        boolean isSetWsSecurityOut();
        
        
        
        /**
         * Sets the "wsSecurityOut" element
         */
        void setWsSecurityOut(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut wsSecurityOut);
        
        
        
        /**
         * Appends and returns a new empty "wsSecurityOut" element
         */
        WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut addNewWsSecurityOut();
        
        
        
        /**
         * Unsets the "wsSecurityOut" element
         */
        void unsetWsSecurityOut();
        
        

        /**
         * Creates detached policy elements, to be attached to a root document with
         * setWsSecurityPolicy.
         */
        public static final class Factory
        {
            public static WsSecurityPolicyDocument.WsSecurityPolicy newInstance() {
              return 
                (WsSecurityPolicyDocument.WsSecurityPolicy) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.type, null ); }
            
            public static WsSecurityPolicyDocument.WsSecurityPolicy newInstance(XmlOptions options) {
              return 
                (WsSecurityPolicyDocument.WsSecurityPolicy) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
       /**
        * Gets the "wsSecurityIn" element
        */
       WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn getWsSecurityIn();
       /**
        * True if has "wsSecurityIn" element
        */
       boolean isSetWsSecurityIn();
       /**
        * Sets the "wsSecurityIn" element
        */
       void setWsSecurityIn(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn wsSecurityIn);
       
       /**
        * Appends and returns a new empty "wsSecurityIn" element
        */
       WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityIn addNewWsSecurityIn();
       /**
        * Unsets the "wsSecurityIn" element
        */
       void unsetWsSecurityIn();
       
        
        
        /**
         * Gets the "keyStore" element
         */
        WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore getKeyStore();
        
        
        
        /**
         * True if has "keyStore" element
         */
        boolean isSetKeyStore();
        
        
        
        
        /**
         * Sets the "keyStore" element
         */
        void setKeyStore(WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore keyStore);
        
        
        
        
        /**
         * Appends and returns a new empty "keyStore" element
         */
        WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore addNewKeyStore();
        
        
        
        /**
         * Unsets the "keyStore" element
         */
        void unsetKeyStore();
        
        /**
         * Outbound section with five optional children: a user name token, encryption settings, a
         * PrivateKey signature key, and two SecureElements values for additional signed and
         * additional encrypted elements. Every child has get, isSet, set, addNew and unset.
         */
        public interface WsSecurityOut extends XmlObject
        {
            /**
             * Handle for the outbound section's schema type, read by WsSecurityOut.Factory.
             */
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("wssecurityout0f03elemtype");

            
            
            
            /**
             * Returns the user name token, which holds a userName string and a password element.
             */
            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken getUserNameToken();
            
            
            
            /**
             * Presence test for the user name token; the token's own userName and password have no
             * such test.
             */
            boolean isSetUserNameToken();
            
            
            
            void setUserNameToken(WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken userNameToken);
            
            
            
            /**
             * Adds an empty user name token; set its userName and add its password through the
             * returned object.
             */
            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken addNewUserNameToken();
            
            
            
            void unsetUserNameToken();
            
            
            
            /**
             * Returns the encryption settings, which hold an optional PublicKey and an optional
             * useInboundSignatureCertificate flag.
             */
            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption getEncryption();
            
            
            
            /**
             * Presence test for the encryption element, independent of whether either of its own
             * optional children is present.
             */
            boolean isSetEncryption();
            
            
            
            void setEncryption( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption encryption );
            
            
            
            /**
             * Adds an empty encryption element; both of its children start absent and must be set
             * separately.
             */
            WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption addNewEncryption();
            
            
            
            void unsetEncryption();
            
            
            
            /**
             * Returns the signature key as a PrivateKey, the same type EncryptionRequired uses for
             * its decryption key.
             */
            PrivateKey getSignatureKey();
            
            
            
            /**
             * Presence test for the signature key element.
             */
            boolean isSetSignatureKey();
            
            
            
            void setSignatureKey( PrivateKey signatureKey );
            
            
            
            /**
             * Adds and returns an empty signature key element for the caller to fill.
             */
            PrivateKey addNewSignatureKey();
            
            
            
            void unsetSignatureKey();
            
            
            
            /**
             * Returns the SecureElements value for additional signed elements. The encrypted set
             * uses the same type, so a value read from one setter's getter fits the other setter.
             */
            SecureElements getAdditionalSignedElements();
            
            
            
            /**
             * Presence test for the additional signed elements, kept apart from the encrypted
             * set's own test.
             */
            boolean isSetAdditionalSignedElements();
            
            
            
            void setAdditionalSignedElements(SecureElements additionalSignedElements);
            
            
            
            /**
             * Adds an empty SecureElements value for additional signed elements and returns it for
             * filling.
             */
            SecureElements addNewAdditionalSignedElements();
            
            
            
            void unsetAdditionalSignedElements();
            
            
            
            /**
             * Returns the SecureElements value for additional encrypted elements; check
             * isSetAdditionalEncryptedElements first, as the element is optional.
             */
            SecureElements getAdditionalEncryptedElements();
            
            
            
            boolean isSetAdditionalEncryptedElements();
            
            
 
            void setAdditionalEncryptedElements(SecureElements additionalEncryptedElements);
            
            
            
            /**
             * Adds an empty SecureElements value for additional encrypted elements and returns it
             * for filling.
             */
            SecureElements addNewAdditionalEncryptedElements();
            
            
            
            /**
             * Removes the additional encrypted elements without touching the additional signed
             * ones.
             */
            void unsetAdditionalEncryptedElements();
            

            /**
             * Encryption settings: an optional PublicKey encryption key and an optional boolean
             * useInboundSignatureCertificate, each present or absent on its own.
             */
            public interface Encryption extends XmlObject
            {
                /**
                 * Handle for the encryption element's schema type, read by Encryption.Factory.
                 */
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("encryption5544elemtype");

                
                
                /**
                 * Returns the encryption key as a PublicKey; test isSetEncryptionKey first, since
                 * the element is optional.
                 */
                PublicKey getEncryptionKey();
                
                
                
                boolean isSetEncryptionKey();
                
                
                
                void setEncryptionKey(PublicKey encryptionKey);
                
                
                
                /**
                 * Adds and returns an empty PublicKey element for the caller to fill.
                 */
                PublicKey addNewEncryptionKey();
                
                
                
                void unsetEncryptionKey();
                
                
                
                /**
                 * Returns useInboundSignatureCertificate as a primitive boolean, so an absent
                 * value cannot be told apart through this method alone; pair it with
                 * isSetUseInboundSignatureCertificate.
                 */
                boolean getUseInboundSignatureCertificate();
                
                
                
                /**
                 * Typed XML view of the same flag, which xsetUseInboundSignatureCertificate
                 * accepts back.
                 */
                XmlBoolean xgetUseInboundSignatureCertificate();
                
                
                
                boolean isSetUseInboundSignatureCertificate();
                
                
                
                /**
                 * Writes the flag from a Java boolean, adding it when it is absent.
                 */
                void setUseInboundSignatureCertificate(boolean useInboundSignatureCertificate);
                
                
                
                void xsetUseInboundSignatureCertificate(XmlBoolean useInboundSignatureCertificate);
                
                
                
                /**
                 * Removes the flag so that isSetUseInboundSignatureCertificate reports false.
                 */
                void unsetUseInboundSignatureCertificate();
                

                /**
                 * Creates detached encryption elements, to be attached with setEncryption.
                 */
                public static final class Factory
                {
                    public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption newInstance() {
                      return 
                        (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption.type, null ); }
                    
                    public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption newInstance(XmlOptions options) {
                      return 
                        (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.Encryption.type, options ); }
                    
                    private Factory() { } 
                }
            }
            
            
           
            /**
             * User name token with a userName string and a password element. Neither has isSet or
             * unset, so this interface offers no presence test or removal for them.
             */
            public interface UserNameToken extends XmlObject
            {
                /**
                 * Handle for the user name token's schema type, read by UserNameToken.Factory.
                 */
                public static final SchemaType type = (SchemaType)
                    TypeSystemHolder.typeSystem.resolveHandle("usernametoken1054elemtype");

                
                
                /**
                 * Returns userName as a Java String; xgetUserName gives the XmlString form of the
                 * same element.
                 */
                String getUserName();
                
                
                
                /**
                 * Gets (as xml) the "userName" element
                 */
                XmlString xgetUserName();
                
                
                
                /**
                 * Sets the "userName" element
                 */
                void setUserName(String userName);
                
                
                
                /**
                 * Sets (as xml) the "userName" element
                 */
                void xsetUserName(XmlString userName);
                
                
                
                /**
                 * Gets the "password" element
                 */
                WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password getPassword();
                
                
                
                /**
                 * Sets the "password" element
                 */
                void setPassword( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password password );
                
                
                
                /**
                 * Appends and returns a new empty "password" element
                 */
                WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password addNewPassword();

                
                /**
                 * Password element whose text content comes from XmlString and which adds a string
                 * attribute named type. That attribute has only get, xget, set and xset methods,
                 * with no presence test.
                 */
                public interface Password extends XmlString
                {
                  
                    /**
                     * Handle for the password element's schema type, read by Password.Factory.
                     */
                    public static final SchemaType type = (SchemaType)
                        TypeSystemHolder.typeSystem.resolveHandle("passwordea7delemtype");

                    
                    /**
                     * Gets the "type" attribute
                     */
                    String getType();
                    
                    
                    
                    /**
                     * Gets (as xml) the "type" attribute
                     */
                    XmlString xgetType();
                    
                    
                    
                    /**
                     * Sets the "type" attribute
                     */
                    void setType(String type);
                    
                    
                    
                    /**
                     * Sets (as xml) the "type" attribute
                     */
                    void xsetType(XmlString type);
                    
                    
                    
                    /**
                     * Creates detached password values, to be attached with setPassword.
                     */
                    public static final class Factory
                    {
                        public static  WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password newInstance() {
                          return 
                            (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password.type, null ); }
                        
                        public static  WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password newInstance(XmlOptions options) {
                          return 
                            (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.Password.type, options ); }
                        
                        private Factory() { } 
                    }
                } 
                
                /**
                 * Creates detached user name tokens, to be attached with setUserNameToken.
                 */
                public static final class Factory
                {
                    public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken newInstance() {
                      return 
                        (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.type, null ); }
                    
                    public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken newInstance(XmlOptions options) {
                      return 
                        (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.UserNameToken.type, options ); }
                    
                    private Factory() { } 
                }
            }

            /**
             * Creates detached outbound sections, to be attached to a policy with
             * setWsSecurityOut.
             */
            public static final class Factory
            {
                public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut newInstance() {
                  return 
                    (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.type, null ); }
                
                public static WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut newInstance(XmlOptions options) {
                  return 
                    (WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.WsSecurityOut.type, options ); }
                
                private Factory() { } 
            }
        }
        
        
        /**
         * Key store settings held as two string elements, keyStoreLocation and keyStorePassword,
         * each readable and writable as a Java String or as an XmlString; neither has a presence
         * test.
         */
        public interface KeyStore extends XmlObject
        {
            /**
             * Handle for the key store element's schema type, read by KeyStore.Factory.
             */
            public static final SchemaType type = (SchemaType)
                TypeSystemHolder.typeSystem.resolveHandle("keystore7e83elemtype");

 
            
            /**
             * Gets the "keyStoreLocation" element
             */
            String getKeyStoreLocation();
            
            
            
            
            /**
             * Gets (as xml) the "keyStoreLocation" element
             */
            XmlString xgetKeyStoreLocation();
            
            
            
            /**
             * Sets the "keyStoreLocation" element
             */
            void setKeyStoreLocation(String keyStoreLocation);
            
            
            
            /**
             * Sets (as xml) the "keyStoreLocation" element
             */
            void xsetKeyStoreLocation(XmlString keyStoreLocation);
            
            
            
            /**
             * Returns keyStorePassword as a Java String; xgetKeyStorePassword gives the XmlString
             * form.
             */
            String getKeyStorePassword();
            
            
            
            /**
             * XmlString view of keyStorePassword, which xsetKeyStorePassword accepts back.
             */
            XmlString xgetKeyStorePassword();
            
            
            
            /**
             * Writes keyStorePassword from a Java String; the xset form takes an XmlString
             * instead.
             */
            void setKeyStorePassword(String keyStorePassword);
            
            
            
            void xsetKeyStorePassword(XmlString keyStorePassword);
            
            
            
            /**
             * Creates detached key store elements, to be attached to a policy with setKeyStore.
             */
            public static final class Factory
            {
                public static WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore newInstance() {
                  return 
                    (WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore.type, null ); }
                
                public static WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore newInstance(XmlOptions options) {
                  return 
                    (WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.WsSecurityPolicy.KeyStore.type, options ); }
                
                private Factory() { } 
            }
        }
    } 
    
    /**
     * newInstance builds an empty document, and the parse overloads read XML from a string, file,
     * URL, byte stream, character reader, DOM node or XMLInputStream, binding it to
     * WsSecurityPolicyDocument.type. Every overload without XmlOptions passes null, so the loader
     * uses its defaults.
     */
    public static final class Factory
    {
        /**
         * Returns an empty document; call addNewWsSecurityPolicy on it to get a policy to fill in.
         */
        public static WsSecurityPolicyDocument newInstance() {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.type, null ); }
        
        public static WsSecurityPolicyDocument newInstance(XmlOptions options) {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().newInstance( WsSecurityPolicyDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static WsSecurityPolicyDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parsing and binding both go through the type loader with the document type, and
          // problems surface as the declared XmlException.
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, WsSecurityPolicyDocument.type, null ); }
        
        public static WsSecurityPolicyDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, WsSecurityPolicyDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static WsSecurityPolicyDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads from the file; I/O failures surface as IOException, and parse or binding
          // failures as XmlException.
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( file, WsSecurityPolicyDocument.type, null ); }
        
        public static WsSecurityPolicyDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( file, WsSecurityPolicyDocument.type, options ); }
        
        /**
         * Has the loader fetch the document from the URL; failures while opening or reading it
         * surface as IOException.
         */
        public static WsSecurityPolicyDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( u, WsSecurityPolicyDocument.type, null ); }
        
        public static WsSecurityPolicyDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( u, WsSecurityPolicyDocument.type, options ); }
        
        /**
         * Reads raw bytes, leaving character decoding to the loader.
         */
        public static WsSecurityPolicyDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( is, WsSecurityPolicyDocument.type, null ); }
        
        public static WsSecurityPolicyDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( is, WsSecurityPolicyDocument.type, options ); }
        
        /**
         * Reads characters, so decoding has already happened inside the Reader.
         */
        public static WsSecurityPolicyDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( r, WsSecurityPolicyDocument.type, null ); }
        
        public static WsSecurityPolicyDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( r, WsSecurityPolicyDocument.type, options ); }
        
        /**
         * Binds an existing DOM node; only XmlException is declared, as no stream is read.
         */
        public static WsSecurityPolicyDocument parse(Node node) throws XmlException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( node, WsSecurityPolicyDocument.type, null ); }
        
        public static WsSecurityPolicyDocument parse(Node node, XmlOptions options) throws XmlException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( node, WsSecurityPolicyDocument.type, options ); }
        
        /**
         * Reads from a WebLogic XMLInputStream; failures of that stream surface as
         * XMLStreamException.
         */
        public static WsSecurityPolicyDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( xis, WsSecurityPolicyDocument.type, null ); }
        
        public static WsSecurityPolicyDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return 
            (WsSecurityPolicyDocument) XmlBeans.getContextTypeLoader().parse( xis, WsSecurityPolicyDocument.type, options ); }
        
        /**
         * Returns a stream that checks the events of xis against the document's schema type as
         * they are read, instead of building a document object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, WsSecurityPolicyDocument.type, null ); }
        
        /**
         * Same as the one-argument form, with caller-supplied XmlOptions passed to the loader.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, WsSecurityPolicyDocument.type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}

package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicWebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class WeblogicWebAppDocumentImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument
{
    
    /**
     * Holds the children of the root element. Every accessor here reads and writes the shared
     * store by element name, so the name constants below are the only link between each method and
     * its element.
     */
    public static class WeblogicWebAppImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument.WeblogicWebApp
    {
        /**
         * All element names use the empty namespace, so only unqualified child elements match. A
         * child with the same local name in some namespace is never found, counted or removed by
         * these accessors.
         */
        private static final QName AUTHFILTER$14 = new QName("", "auth-filter");
        private static final QName CONTAINERDESCRIPTOR$16 = new QName("", "container-descriptor");
        private static final QName CHARSETPARAMS$18 = new QName("", "charset-params");
        private static final QName VIRTUALDIRECTORYMAPPING$20 = new QName("", "virtual-directory-mapping");
        private static final QName URLMATCHMAP$22 = new QName("", "url-match-map");
        private static final QName PREPROCESSOR$24 = new QName("", "preprocessor");
        private static final QName PREPROCESSORMAPPING$26 = new QName("", "preprocessor-mapping");
        private static final QName SECURITYPERMISSION$28 = new QName("", "security-permission");
        private static final QName CONTEXTROOT$30 = new QName("", "context-root");
        private static final QName WLDISPATCHPOLICY$32 = new QName("", "wl-dispatch-policy");
        
        
        /**
         * Sets (as xml) the "auth-filter" element
         */
        public void xsetAuthFilter(XmlString authFilter)
        {
            // The lock covers the whole find-then-add sequence. Without it, two threads could both
            // see no element and each append one, leaving two where one is expected.
            synchronized (monitor())
            {
                // Comes before any store access, here and in every accessor below, so an object
                // that no longer belongs to a document fails at once instead of acting on a store
                // it has left.
                check_orphaned();
                XmlString target = null;
                // Single-valued element: only index 0 is ever looked up, and null means the
                // element is absent.
                target = (XmlString) get_store().find_element_user(AUTHFILTER$14, 0);
                if (target == null)
                {
                    // An element is created only when absent, so repeated calls reuse one element
                    // instead of appending more.
                    target = (XmlString) get_store().add_element_user(AUTHFILTER$14);
                }
                target.set(authFilter);
            }
        }
        
        
        /**
         * Unsets the "auth-filter" element
         */
        public void unsetAuthFilter()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first occurrence, at index 0; any later duplicates stay in
                // place.
                get_store().remove_element(AUTHFILTER$14, 0);
            }
        }
        
        
        /**
         * Gets the "container-descriptor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor getContainerDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor target = null;
                // A null result means the element is absent; callers must check isSet or null
                // before using the result.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor) get_store().find_element_user(
                        CONTAINERDESCRIPTOR$16, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        
        /**
         * True if has "container-descriptor" element
         */
        public boolean isSetContainerDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts occurrences instead of fetching one; any count above zero, duplicates
                // included, reads as set.
                return get_store().count_elements(CONTAINERDESCRIPTOR$16) != 0;
            }
        }
        
        
        /**
         * Sets the "container-descriptor" element
         */
        public void setContainerDescriptor(
            WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor containerDescriptor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor target = null;
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor) get_store().find_element_user(
                        CONTAINERDESCRIPTOR$16, 0);
                if (target == null)
                {
                    // Same create-on-demand step as for auth-filter; the new element is then
                    // filled from the argument by the set call below.
                    target =
                        (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor) get_store()
                            .add_element_user(CONTAINERDESCRIPTOR$16);
                }
                target.set(containerDescriptor);
            }
        }
        
        
        /**
         * Appends and returns a new empty "container-descriptor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor addNewContainerDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor target = null;
                // Appends unconditionally. If a container-descriptor already exists, a second one
                // follows it, and the get, set and unset methods still act only on the first.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.ContainerDescriptor) get_store().add_element_user(
                        CONTAINERDESCRIPTOR$16);
                return target;
            }
        }
        
        
        /**
         * Unsets the "container-descriptor" element
         */
        public void unsetContainerDescriptor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(CONTAINERDESCRIPTOR$16, 0);
            }
        }
        
        
        /**
         * Gets the "charset-params" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.CharsetParams getCharsetParams()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.CharsetParams target = null;
                // Same lookup rule as container-descriptor: index 0 only, null when absent.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.CharsetParams) get_store().find_element_user(CHARSETPARAMS$18, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        
        /**
         * True if has "charset-params" element
         */
        public boolean isSetCharsetParams()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(CHARSETPARAMS$18) != 0;
            }
        }
        
        
        /**
         * Sets the "charset-params" element
         */
        public void setCharsetParams(WeblogicWebAppDocument.WeblogicWebApp.CharsetParams charsetParams)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.CharsetParams target = null;
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.CharsetParams) get_store().find_element_user(CHARSETPARAMS$18, 0);
                if (target == null)
                {
                    target =
                        (WeblogicWebAppDocument.WeblogicWebApp.CharsetParams) get_store().add_element_user(CHARSETPARAMS$18);
                }
                target.set(charsetParams);
            }
        }
        
        
        /**
         * Appends and returns a new empty "charset-params" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.CharsetParams addNewCharsetParams()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.CharsetParams target = null;
                // Like addNewContainerDescriptor, this always appends, even when charset-params is
                // already present.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.CharsetParams) get_store().add_element_user(CHARSETPARAMS$18);
                return target;
            }
        }
        
        
        /**
         * Unsets the "charset-params" element
         */
        public void unsetCharsetParams()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(CHARSETPARAMS$18, 0);
            }
        }
        
        
        /**
         * Gets array of all "virtual-directory-mapping" elements
         */
        public WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping[] getVirtualDirectoryMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Collects every matching child in document order. With none present the result is
                // a zero-length array, never null.
                List targetList = new ArrayList();
                get_store().find_all_element_users(VIRTUALDIRECTORYMAPPING$20, targetList);
                // The array is sized from the list, so toArray fills this same array instead of
                // allocating another.
                WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping[] result =
                    new WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping[targetList.size()];
                targetList.toArray(result);
                // The array is newly built on each call; reordering or clearing its slots does not
                // change the document.
                return result;
            }
        }
        
        
        /**
         * Gets ith "virtual-directory-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping getVirtualDirectoryMappingArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping target = null;
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping) get_store().find_element_user(
                        VIRTUALDIRECTORYMAPPING$20, i);
                // For repeated elements a null from the store means i is outside 0..size-1. This
                // throws instead of returning null, unlike the single-valued getters.
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        
        /**
         * Returns number of "virtual-directory-mapping" element
         */
        public int sizeOfVirtualDirectoryMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Valid indexes for the indexed methods run from 0 to this count minus one.
                return get_store().count_elements(VIRTUALDIRECTORYMAPPING$20);
            }
        }
        
        
        /**
         * Sets array of all "virtual-directory-mapping" element
         */
        public void setVirtualDirectoryMappingArray(
            WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping[] virtualDirectoryMappingArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Replaces the whole sequence in one call while the lock is held, so other threads
                // never see it half replaced.
                arraySetterHelper(virtualDirectoryMappingArray, VIRTUALDIRECTORYMAPPING$20);
            }
        }
        
        
        /**
         * Sets ith "virtual-directory-mapping" element
         */
        public void setVirtualDirectoryMappingArray(
            int i, WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping virtualDirectoryMapping)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping target = null;
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping) get_store().find_element_user(
                        VIRTUALDIRECTORYMAPPING$20, i);
                // The indexed setter never appends. With two mappings present, index 2 throws; use
                // insertNew or addNew to grow the sequence.
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(virtualDirectoryMapping);
            }
        }
        
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "virtual-directory-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping insertNewVirtualDirectoryMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping target = null;
                // Elements at index i and after move up by one. Inserting at 0 into [a, b] gives
                // [new, a, b].
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping) get_store().insert_element_user(
                        VIRTUALDIRECTORYMAPPING$20, i);
                return target;
            }
        }
        
        
        /**
         * Appends and returns a new empty value (as xml) as the last "virtual-directory-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping addNewVirtualDirectoryMapping()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping target = null;
                // Always appends after the last existing mapping.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.VirtualDirectoryMapping) get_store().add_element_user(
                        VIRTUALDIRECTORYMAPPING$20);
                return target;
            }
        }
        
        
        /**
         * Removes the ith "virtual-directory-mapping" element
         */
        public void removeVirtualDirectoryMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later elements move down by one, so removing by rising index in a loop skips
                // every other element; remove from the highest index down.
                get_store().remove_element(VIRTUALDIRECTORYMAPPING$20, i);
            }
        }
        
        
        /**
         * Gets the "url-match-map" element
         */
        public String getUrlMatchMap()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Read through the simple-value view so the element text comes back as a plain
                // String.
                target = (SimpleValue) get_store().find_element_user(URLMATCHMAP$22, 0);
                if (target == null)
                {
                    // Null stands for an absent element only; a present element always yields its
                    // string value.
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        
        /**
         * Gets (as xml) the "url-match-map" element
         */
        public XmlString xgetUrlMatchMap()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // Returns null directly when the element is absent; no extra check is made here,
                // unlike the String getter.
                target = (XmlString) get_store().find_element_user(URLMATCHMAP$22, 0);
                return target;
            }
        }
        
        
        /**
         * True if has "url-match-map" element
         */
        public boolean isSetUrlMatchMap()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(URLMATCHMAP$22) != 0;
            }
        }
        
        
        /**
         * Sets the "url-match-map" element
         */
        public void setUrlMatchMap(String urlMatchMap)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(URLMATCHMAP$22, 0);
                if (target == null)
                {
                    // Created on demand, as in the xml setter, so setting twice leaves one
                    // url-match-map element.
                    target = (SimpleValue) get_store().add_element_user(URLMATCHMAP$22);
                }
                // Writes the text through the simple-value view; xsetUrlMatchMap takes a typed
                // XmlString instead.
                target.setStringValue(urlMatchMap);
            }
        }
        
        
        /**
         * Sets (as xml) the "url-match-map" element
         */
        public void xsetUrlMatchMap(XmlString urlMatchMap)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(URLMATCHMAP$22, 0);
                if (target == null)
                {
                    target = (XmlString) get_store().add_element_user(URLMATCHMAP$22);
                }
                // Fills the existing or newly added element from the typed value.
                target.set(urlMatchMap);
            }
        }
        
        
        /**
         * Unsets the "url-match-map" element
         */
        public void unsetUrlMatchMap()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes index 0 only, like the other single-valued unset methods.
                get_store().remove_element(URLMATCHMAP$22, 0);
            }
        }
        
        
        /**
         * Gets array of all "preprocessor" elements
         */
        public WeblogicWebAppDocument.WeblogicWebApp.Preprocessor[] getPreprocessorArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                // Same collection rule as virtual-directory-mapping: document order, zero-length
                // array when none.
                get_store().find_all_element_users(PREPROCESSOR$24, targetList);
                WeblogicWebAppDocument.WeblogicWebApp.Preprocessor[] result =
                    new WeblogicWebAppDocument.WeblogicWebApp.Preprocessor[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        
        /**
         * Gets ith "preprocessor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.Preprocessor getPreprocessorArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.Preprocessor target = null;
                // Out-of-range i throws IndexOutOfBoundsException rather than returning null.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.Preprocessor) get_store().find_element_user(PREPROCESSOR$24, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        
        /**
         * Returns number of "preprocessor" element
         */
        public int sizeOfPreprocessorArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(PREPROCESSOR$24);
            }
        }
        
        
        /**
         * Sets array of all "preprocessor" element
         */
        public void setPreprocessorArray(WeblogicWebAppDocument.WeblogicWebApp.Preprocessor[] preprocessorArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(preprocessorArray, PREPROCESSOR$24);
            }
        }
        
        
        /**
         * Sets ith "preprocessor" element
         */
        public void setPreprocessorArray(int i, WeblogicWebAppDocument.WeblogicWebApp.Preprocessor preprocessor)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.Preprocessor target = null;
                // Like the mapping setter, the index must already exist; nothing is appended here.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.Preprocessor) get_store().find_element_user(PREPROCESSOR$24, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(preprocessor);
            }
        }
        
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "preprocessor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.Preprocessor insertNewPreprocessor(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.Preprocessor target = null;
                // Shifts the preprocessor at i and all after it up by one.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.Preprocessor) get_store().insert_element_user(
                        PREPROCESSOR$24, i);
                return target;
            }
        }
        
        
        /**
         * Appends and returns a new empty value (as xml) as the last "preprocessor" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.Preprocessor addNewPreprocessor()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.Preprocessor target = null;
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.Preprocessor) get_store().add_element_user(PREPROCESSOR$24);
                return target;
            }
        }
        
        
        /**
         * Removes the ith "preprocessor" element
         */
        public void removePreprocessor(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later preprocessors shift down, so indexes taken before this call are stale
                // afterwards.
                get_store().remove_element(PREPROCESSOR$24, i);
            }
        }
        
        
        /**
         * Gets array of all "preprocessor-mapping" elements
         */
        public WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping[] getPreprocessorMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                // Preprocessor-mapping elements form a sequence of their own, kept apart from
                // preprocessor; indexes here count only mapping elements.
                get_store().find_all_element_users(PREPROCESSORMAPPING$26, targetList);
                WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping[] result =
                    new WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        
        /**
         * Gets ith "preprocessor-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping getPreprocessorMappingArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping target = null;
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping) get_store().find_element_user(
                        PREPROCESSORMAPPING$26, i);
                // A null from the store means i is past the end, reported as
                // IndexOutOfBoundsException.
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        
        /**
         * Returns number of "preprocessor-mapping" element
         */
        public int sizeOfPreprocessorMappingArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(PREPROCESSORMAPPING$26);
            }
        }
        
        
        /**
         * Sets array of all "preprocessor-mapping" element
         */
        public void setPreprocessorMappingArray(
            WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping[] preprocessorMappingArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                arraySetterHelper(preprocessorMappingArray, PREPROCESSORMAPPING$26);
            }
        }
        
        
        /**
         * Sets ith "preprocessor-mapping" element
         */
        public void setPreprocessorMappingArray(
            int i, WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping preprocessorMapping)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping target = null;
                // Existing index required; with n mappings, valid values of i run from 0 to n-1.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping) get_store().find_element_user(
                        PREPROCESSORMAPPING$26, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(preprocessorMapping);
            }
        }
        
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "preprocessor-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping insertNewPreprocessorMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping target = null;
                // Inserting at index equal to the current count places the new element last, as
                // addNew does.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping) get_store().insert_element_user(
                        PREPROCESSORMAPPING$26, i);
                return target;
            }
        }
        
        
        /**
         * Appends and returns a new empty value (as xml) as the last "preprocessor-mapping" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping addNewPreprocessorMapping()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping target = null;
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.PreprocessorMapping) get_store().add_element_user(
                        PREPROCESSORMAPPING$26);
                return target;
            }
        }
        
        
        /**
         * Removes the ith "preprocessor-mapping" element
         */
        public void removePreprocessorMapping(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removing shifts later mappings down by one.
                get_store().remove_element(PREPROCESSORMAPPING$26, i);
            }
        }
        
        
        /**
         * Gets the "security-permission" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission getSecurityPermission()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission target = null;
                // Null when no security-permission is present; only the first one is ever
                // returned.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission) get_store().find_element_user(
                        SECURITYPERMISSION$28, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        
        /**
         * True if has "security-permission" element
         */
        public boolean isSetSecurityPermission()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SECURITYPERMISSION$28) != 0;
            }
        }
        
        
        /**
         * Sets the "security-permission" element
         */
        public void setSecurityPermission(
            WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission securityPermission)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission target = null;
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission) get_store().find_element_user(
                        SECURITYPERMISSION$28, 0);
                if (target == null)
                {
                    // Created only when absent, so at most one element is added by this setter.
                    target =
                        (WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission) get_store().add_element_user(
                            SECURITYPERMISSION$28);
                }
                target.set(securityPermission);
            }
        }
        
        
        /**
         * Appends and returns a new empty "security-permission" element
         */
        public WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission addNewSecurityPermission()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission target = null;
                // Appends even when one exists; the getter and setter keep using index 0.
                target =
                    (WeblogicWebAppDocument.WeblogicWebApp.SecurityPermission) get_store().add_element_user(
                        SECURITYPERMISSION$28);
                return target;
            }
        }
        
        
        /**
         * Unsets the "security-permission" element
         */
        public void unsetSecurityPermission()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Unset removes only the first security-permission.
                get_store().remove_element(SECURITYPERMISSION$28, 0);
            }
        }
        
        
        /**
         * Gets the "context-root" element
         */
        public String getContextRoot()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // The text is read through the simple-value view; null means the element is
                // absent.
                target = (SimpleValue) get_store().find_element_user(CONTEXTROOT$30, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        
        /**
         * Gets (as xml) the "context-root" element
         */
        public XmlString xgetContextRoot()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // Typed view of the same element; null when absent, with no further check.
                target = (XmlString) get_store().find_element_user(CONTEXTROOT$30, 0);
                return target;
            }
        }
        
        
        /**
         * True if has "context-root" element
         */
        public boolean isSetContextRoot()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(CONTEXTROOT$30) != 0;
            }
        }
        
        
        /**
         * Sets the "context-root" element
         */
        public void setContextRoot(String contextRoot)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(CONTEXTROOT$30, 0);
                if (target == null)
                {
                    // Created on demand so the context root is stored in a single element.
                    target = (SimpleValue) get_store().add_element_user(CONTEXTROOT$30);
                }
                target.setStringValue(contextRoot);
            }
        }
        
        
        /**
         * Sets (as xml) the "context-root" element
         */
        public void xsetContextRoot(XmlString contextRoot)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString) get_store().find_element_user(CONTEXTROOT$30, 0);
                if (target == null)
                {
                    // Same create-on-demand rule as setContextRoot, but the value is set from a
                    // typed XmlString.
                    target = (XmlString) get_store().add_element_user(CONTEXTROOT$30);
                }
                target.set(contextRoot);
            }
        }
        
        
        /**
         * Unsets the "context-root" element
         */
        public void unsetContextRoot()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first context-root; isSetContextRoot then reports false unless a
                // duplicate remains.
                get_store().remove_element(CONTEXTROOT$30, 0);
            }
        }
        
        
        /**
         * Gets the "wl-dispatch-policy" element
         */
        public String getWlDispatchPolicy()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Reads index 0 only; a null result means no wl-dispatch-policy element.
                target = (SimpleValue) get_store().find_element_user(WLDISPATCHPOLICY$32, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "wl-dispatch-policy" element
         */
        public XmlString xgetWlDispatchPolicy()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // Returns the live typed element, or null when it is absent.
                target = (XmlString) get_store().find_element_user(WLDISPATCHPOLICY$32, 0);
                return target;
            }
        }
    }
}

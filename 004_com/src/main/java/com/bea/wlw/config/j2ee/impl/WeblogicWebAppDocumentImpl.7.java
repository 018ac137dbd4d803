package com.bea.wlw.config.j2ee.impl;

import com.bea.wlw.config.j2ee.WeblogicWebAppDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Typed XML bean for the weblogic-web-app document. Every accessor below locks the shared store
 * monitor and calls check_orphaned before touching the store, so reads and writes from several
 * threads see one consistent tree, and an object no longer attached to a document is rejected
 * before any change.
 */
public class WeblogicWebAppDocumentImpl extends XmlComplexContentImpl implements WeblogicWebAppDocument {

	public static class WeblogicWebAppImpl extends XmlComplexContentImpl implements WeblogicWebApp {

		public static class CharsetParamsImpl extends XmlComplexContentImpl implements CharsetParams {
			public CharsetParamsImpl(SchemaType st) {
				super(st);
			}

			/**
			 * Element names use the empty namespace URI, so they match only unqualified child
			 * elements. A namespaced "input-charset" would not be found.
			 */
			private static final QName INPUTCHARSET$0 = new QName(
					"", "input-charset");
			private static final QName CHARSETMAPPING$2 = new QName("",
					"charset-mapping");

			/**
			 * Returns a snapshot array in document order. Adding or removing elements later does
			 * not resize it, but the entries are the live element objects.
			 */
			public CharsetParams.InputCharset[] getInputCharsetArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
						List targetList = new ArrayList();
						get_store().find_all_element_users(INPUTCHARSET$0, targetList);
						// The array is sized to the exact match count, so toArray fills it in
						// place. With no matches the result is an empty array, not null.
						CharsetParams.InputCharset[] result = new CharsetParams.InputCharset[targetList.size()];
						targetList.toArray(result);
						return result;
				    }
			}

			/**
			 * find_element_user gives null for an index past the end. That null is turned into
			 * IndexOutOfBoundsException, so callers never get null from an indexed read.
			 */
			public CharsetParams.InputCharset getInputCharsetArray(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.InputCharset target = null;
						target = (CharsetParams.InputCharset)get_store().
								find_element_user(INPUTCHARSET$0, i);
						if (target == null)
						{
						    throw new IndexOutOfBoundsException();
						}
				    return target;
				    }
			}

			public int sizeOfInputCharsetArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
				    return get_store().count_elements(INPUTCHARSET$0);
				    }
			}

			/**
			 * Replaces the whole run of input-charset elements with the given array. Elements
			 * beyond its length are dropped.
			 */
			public void setInputCharsetArray(
					CharsetParams.InputCharset[] inputCharsetArray) {
				synchronized (monitor()) {
					check_orphaned();
					arraySetterHelper(inputCharsetArray, INPUTCHARSET$0);
				}
			}

			/**
			 * Overwrites the contents of an existing element only. It never appends, so index
			 * sizeOfInputCharsetArray() throws rather than growing the list.
			 */
			public void setInputCharsetArray(int i,
					CharsetParams.InputCharset inputCharset) {
				synchronized (monitor()) {
					check_orphaned();
					CharsetParams.InputCharset target = null;
					target = (CharsetParams.InputCharset)get_store().
							find_element_user(INPUTCHARSET$0, i);
					if (target == null) {
						throw new IndexOutOfBoundsException();
					}
					target.set(inputCharset);
				}
			}

			/**
			 * Inserts an empty element at position i. Elements from i onward move up by one, e.g.
			 * inserting at 1 in [a,b] gives [a,new,b].
			 */
			public CharsetParams.InputCharset insertNewInputCharset(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.InputCharset target = null;
						target = (CharsetParams.InputCharset)get_store().
								insert_element_user(INPUTCHARSET$0, i);
						return target;
				    }
			}

			/**
			 * Appends an empty element after the last existing input-charset and returns it for
			 * the caller to fill.
			 */
			public CharsetParams.InputCharset addNewInputCharset() {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.InputCharset target = null;
						target = (CharsetParams.InputCharset)get_store().
								add_element_user(INPUTCHARSET$0);
						return target;
				    }
			}

			/**
			 * Later elements shift down by one. Indices held from before the call are off by one
			 * past i.
			 */
			public void removeInputCharset(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
				    get_store().remove_element(INPUTCHARSET$0, i);
				    }
			}

			public CharsetParams.CharsetMapping[] getCharsetMappingArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
						List targetList = new ArrayList();
						get_store().find_all_element_users(CHARSETMAPPING$2, targetList);
						CharsetParams.CharsetMapping[] result = new CharsetParams.CharsetMapping[targetList.size()];
						targetList.toArray(result);
						return result;
				    }
			}

			public CharsetParams.CharsetMapping getCharsetMappingArray(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.CharsetMapping target = null;
						target = (CharsetParams.CharsetMapping)get_store().
								find_element_user(CHARSETMAPPING$2, i);
						if (target == null) {
						    throw new IndexOutOfBoundsException();
						}
				    return target;
				    }
			}

			public int sizeOfCharsetMappingArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
				    return get_store().count_elements(CHARSETMAPPING$2);
				    }
			}

			public void setCharsetMappingArray(
					CharsetParams.CharsetMapping[] charsetMappingArray) {
				synchronized (monitor()) {
					check_orphaned();
					arraySetterHelper(charsetMappingArray, CHARSETMAPPING$2);
				}
			}

			public void setCharsetMappingArray(int i,
					CharsetParams.CharsetMapping charsetMapping) {
				synchronized (monitor()) {
					check_orphaned();
					CharsetParams.CharsetMapping target = null;
					target = (CharsetParams.CharsetMapping)get_store().
							find_element_user(CHARSETMAPPING$2, i);
					if (target == null) {
						throw new IndexOutOfBoundsException();
					}
					target.set(charsetMapping);
				}
			}

			public CharsetParams.CharsetMapping insertNewCharsetMapping(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.CharsetMapping target = null;
						target = (CharsetParams.CharsetMapping)get_store().
								insert_element_user(CHARSETMAPPING$2, i);
						return target;
				    }
			}

			public CharsetParams.CharsetMapping addNewCharsetMapping() {
				    synchronized (monitor()) {
				        check_orphaned();					
						CharsetParams.CharsetMapping target = null;
						target = (CharsetParams.CharsetMapping)get_store().
								add_element_user(CHARSETMAPPING$2);
						return target;
				    }
			}

			public void removeCharsetMapping(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
				    get_store().remove_element(CHARSETMAPPING$2, i);
				    }
			}

			public static class InputCharsetImpl extends XmlComplexContentImpl implements InputCharset {
				public InputCharsetImpl(SchemaType st) {
					super(st);
				}

				private static final QName RESOURCEPATH$0 = new QName("", "resource-path");
				private static final QName JAVACHARSETNAME$2 = new QName("",
						"java-charset-name");

				/**
				 * Returns null when the resource-path element is absent, which is distinct from an
				 * element with empty text.
				 */
				public String getResourcePath() {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(RESOURCEPATH$0, 0);
							if (target == null) {
								return null;
							}
							return target.getStringValue();
					    }
				}

				/**
				 * Same absence rule as getResourcePath: null when the element is missing, never a
				 * newly created one.
				 */
				public XmlString xgetResourcePath() {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(RESOURCEPATH$0, 0);
						return target;
					    }
				}

				/**
				 * Creates the element on first write, so a set after an absent get leaves exactly
				 * one resource-path child. Only index 0 is ever read or written.
				 */
				public void setResourcePath(String resourcePath) {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(RESOURCEPATH$0, 0);
							if (target == null) {
								target = (SimpleValue)get_store().add_element_user(RESOURCEPATH$0);
							}
							target.setStringValue(resourcePath);
					    }
				}

				public void xsetResourcePath(XmlString resourcePath) {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(RESOURCEPATH$0, 0);
							if (target == null) {
								target = (XmlString)get_store().add_element_user(RESOURCEPATH$0);
							}
							target.set(resourcePath);
					    }
				}

				/**
				 * This constant has the same element name as the one in CharsetMappingImpl. Each
				 * type resolves it against its own children only.
				 */
				public String getJavaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								return null;
							}
							return target.getStringValue();
					    }
				}

				public XmlString xgetJavaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(JAVACHARSETNAME$2, 0);
						return target;
					    }
				}

				public void setJavaCharsetName(String javaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								target = (SimpleValue)get_store().add_element_user(JAVACHARSETNAME$2);
							}
							target.setStringValue(javaCharsetName);
					    }
				}

				public void xsetJavaCharsetName(XmlString javaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								target = (XmlString)get_store().add_element_user(JAVACHARSETNAME$2);
							}
							target.set(javaCharsetName);
					    }
				}
			}

			public static class CharsetMappingImpl extends XmlComplexContentImpl implements CharsetMapping {
				public CharsetMappingImpl(SchemaType st) {
					super(st);
				}

				private static final QName IANACHARSETNAME$0 = new QName("",
						"iana-charset-name");
				private static final QName JAVACHARSETNAME$2 = new QName("",
						"java-charset-name");

				/**
				 * Absent element yields null, as with the other single-valued getters.
				 */
				public String getIanaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(IANACHARSETNAME$0, 0);
							if (target == null) {
								return null;
							}
							return target.getStringValue();
					    }
				}

				public XmlString xgetIanaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(IANACHARSETNAME$0, 0);
						return target;
					    }
				}

				/**
				 * Find-or-add keeps at most one iana-charset-name child managed through this
				 * accessor.
				 */
				public void setIanaCharsetName(String ianaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(IANACHARSETNAME$0, 0);
							if (target == null) {
								target = (SimpleValue)get_store().add_element_user(IANACHARSETNAME$0);
							}
							target.setStringValue(ianaCharsetName);
					    }
				}

				public void xsetIanaCharsetName(XmlString ianaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(IANACHARSETNAME$0, 0);
							if (target == null) {
								target = (XmlString)get_store().add_element_user(IANACHARSETNAME$0);
							}
							target.set(ianaCharsetName);
					    }
				}

				public String getJavaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								return null;
							}
							return target.getStringValue();
					    }
				}

				public XmlString xgetJavaCharsetName() {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(JAVACHARSETNAME$2, 0);
						return target;
					    }
				}

				public void setJavaCharsetName(String javaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							SimpleValue target = null;
							target = (SimpleValue)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								target = (SimpleValue)get_store().add_element_user(JAVACHARSETNAME$2);
							}
							target.setStringValue(javaCharsetName);
					    }
				}

				public void xsetJavaCharsetName(XmlString javaCharsetName) {
					    synchronized (monitor()) {
					        check_orphaned();					
							XmlString target = null;
							target = (XmlString)get_store().find_element_user(JAVACHARSETNAME$2, 0);
							if (target == null) {
								target = (XmlString)get_store().add_element_user(JAVACHARSETNAME$2);
							}
							target.set(javaCharsetName);
					    }
				}
			}
		}

		/**
		 * Maps one local-path to zero or more url-pattern children. url-pattern is exposed both as
		 * plain strings and as XmlString objects.
		 */
		public static class VirtualDirectoryMappingImpl extends XmlComplexContentImpl implements VirtualDirectoryMapping {
			public VirtualDirectoryMappingImpl(SchemaType st) {
				super(st);
			}

			private static final QName LOCALPATH$0 = new QName("",
					"local-path");
			private static final QName URLPATTERN$2 = new QName("",
					"url-pattern");

			public String getLocalPath() {
				    synchronized (monitor()) {
				        check_orphaned();					
						SimpleValue target = null;
						target = (SimpleValue)get_store().find_element_user(LOCALPATH$0, 0);
						if (target == null) {
							return null;
						}
						return target.getStringValue();
				    }
			}

			public XmlString xgetLocalPath() {
				    synchronized (monitor()) {
				        check_orphaned();					
						XmlString target = null;
						target = (XmlString)get_store().find_element_user(LOCALPATH$0, 0);
					return target;
				    }
			}

			public void setLocalPath(String localPath) {
				    synchronized (monitor()) {
				        check_orphaned();					
						SimpleValue target = null;
						target = (SimpleValue)get_store().find_element_user(LOCALPATH$0, 0);
						if (target == null) {
							target = (SimpleValue)get_store().add_element_user(LOCALPATH$0);
						}
						target.setStringValue(localPath);
				    }
			}

			public void xsetLocalPath(XmlString localPath) {
				    synchronized (monitor()) {
				        check_orphaned();					
						XmlString target = null;
						target = (XmlString)get_store().find_element_user(LOCALPATH$0, 0);
						if (target == null) {
							target = (XmlString)get_store().add_element_user(LOCALPATH$0);
						}
						target.set(localPath);
				    }
			}

			/**
			 * Copies each element's text into a new String array. Unlike xgetUrlPatternArray,
			 * editing the result does not change the document.
			 */
			public String[] getUrlPatternArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
						List targetList = new ArrayList();
						get_store().find_all_element_users(URLPATTERN$2, targetList);
						String[] result = new String[targetList.size()];
						// The count is read once. The monitor is held, so the list cannot change
						// during the loop.
						int i = targetList.size();
						for (int j = 0 ; j < i ; j++) {
							result[j] = ((SimpleValue)targetList.get(j)).getStringValue(); 
						}
						return result;
				    }
			}

			public String getUrlPatternArray(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						SimpleValue target = null;
						target = (SimpleValue)get_store().find_element_user(URLPATTERN$2, i);
						if (target == null) {
							throw new IndexOutOfBoundsException();
						}
						return target.getStringValue();
				    }
			}

			/**
			 * Returns the live XmlString elements. Calling set on an entry edits the document
			 * directly.
			 */
			public XmlString[] xgetUrlPatternArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
						List targetList = new ArrayList();
						get_store().find_all_element_users(URLPATTERN$2, targetList);
						XmlString[] result = new XmlString[targetList.size()];
						targetList.toArray(result);
						return result;
				    }
			}

			public XmlString xgetUrlPatternArray(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
						XmlString target = null;
						target = (XmlString)get_store().find_element_user(URLPATTERN$2, i);
						if (target == null) {
							throw new IndexOutOfBoundsException();
						}
						return target;
				    }
			}

			public int sizeOfUrlPatternArray() {
				    synchronized (monitor()) {
				        check_orphaned();					
				    return get_store().count_elements(URLPATTERN$2);
					}
			}

			/**
			 * Rewrites all url-pattern elements from the strings given. The resulting count equals
			 * the array length.
			 */
			public void setUrlPatternArray(String[] urlPatternArray) {
				synchronized (monitor()) {
					check_orphaned();
					arraySetterHelper(urlPatternArray, URLPATTERN$2);
				}
			}

			/**
			 * Only existing positions can be changed. Use addUrlPattern or insertUrlPattern to
			 * grow the list.
			 */
			public void setUrlPatternArray(int i, String urlPattern) {
				synchronized (monitor()) {
					check_orphaned();
					SimpleValue target = null;
					target = (SimpleValue)get_store().find_element_user(URLPATTERN$2, i);
					if (target == null) {
						throw new IndexOutOfBoundsException();
					}
					target.setStringValue(urlPattern);
				}
			}

			public void xsetUrlPatternArray(XmlString[] urlPatternArray) {
				synchronized (monitor()) {
					check_orphaned();
					arraySetterHelper(urlPatternArray, URLPATTERN$2);
				}
			}

			public void xsetUrlPatternArray(int i, XmlString urlPattern) {
				synchronized (monitor()) {
					check_orphaned();
					XmlString target = null;
					target = (XmlString)get_store().find_element_user(URLPATTERN$2, i);
					if (target == null) {
						throw new IndexOutOfBoundsException();
					}
					target.set(urlPattern);
				}
			}

			/**
			 * insert_element_user creates the element before its text is set, so a failing
			 * setStringValue leaves an empty url-pattern at i.
			 */
			public void insertUrlPattern(int i, String urlPattern) {
				    synchronized (monitor()) {
				        check_orphaned();					
						SimpleValue target = (SimpleValue)get_store().
								insert_element_user(URLPATTERN$2, i);
						target.setStringValue(urlPattern);
				    }
			}

			/**
			 * Always appends, even when an equal pattern is already present. Duplicates are not
			 * filtered here.
			 */
			public void addUrlPattern(String urlPattern) {
				    synchronized (monitor()) {
				        check_orphaned();					
						SimpleValue target = null;
						target = (SimpleValue)get_store().add_element_user(URLPATTERN$2);
						target.setStringValue(urlPattern);
				    }
			}

			/**
			 * Indices after i decrease by one, e.g. removing 0 from [a,b,c] leaves [b,c].
			 */
			public void removeUrlPattern(int i) {
				    synchronized (monitor()) {
				        check_orphaned();					
				    get_store().remove_element(URLPATTERN$2, i);
				    }
			}
		}
	}
}

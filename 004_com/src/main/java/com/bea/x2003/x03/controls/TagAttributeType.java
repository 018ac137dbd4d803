package com.bea.x2003.x03.controls;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlDate;
import com.bea.xml.XmlDecimal;
import com.bea.xml.XmlException;
import com.bea.xml.XmlInt;
import com.bea.xml.XmlLong;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import java.io.IOException;
import java.util.Calendar;

import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;

/**
 * An XML tagAttributeType.
 * This is a complex type.
 */
public interface TagAttributeType extends XmlObject {
    /**
     * Resolved once when the interface is initialized; every Factory method of this type passes
     * this handle to the context type loader, so instances and parsed documents are bound to this
     * schema type rather than to a generic XmlObject.
     */
    SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("tagattributetype892ftype");

    /**
     * Gets the "description" element
     */
    String getDescription();

    /**
     * Gets (as xml) the "description" element
     */
    XmlString xgetDescription();

    /**
     * Sets the "description" element
     */
    void setDescription(String description);

    /**
     * Sets (as xml) the "description" element
     */
    void xsetDescription(XmlString description);

    /**
     * Gets the "type" element
     */
    Type getType();

    /**
     * Sets the "type" element
     */
    void setType(Type type);

    /**
     * Appends and returns a new empty "type" element
     */
    Type addNewType();

    /**
     * Gets the "defaultValue" element
     */
    String getDefaultValue();

    /**
     * Gets (as xml) the "defaultValue" element
     */
    XmlString xgetDefaultValue();

    /**
     * True if has "defaultValue" element
     */
    boolean isSetDefaultValue();

    /**
     * Sets the "defaultValue" element
     */
    void setDefaultValue(String defaultValue);

    /**
     * Sets (as xml) the "defaultValue" element
     */
    void xsetDefaultValue(XmlString defaultValue);

    /**
     * Unsets the "defaultValue" element
     */
    void unsetDefaultValue();

    /**
     * Gets the "name" attribute
     */
    String getName();

    /**
     * Gets (as xml) the "name" attribute
     */
    XmlString xgetName();

    /**
     * Sets the "name" attribute
     */
    void setName(String name);

    /**
     * Sets (as xml) the "name" attribute
     */
    void xsetName(XmlString name);

    /**
     * An XML type.
     * This is a complex type.
     */
    public interface Type extends XmlObject {
        /**
         * Nested types resolve their own handles from the same TypeSystemHolder; the handle string
         * must match the compiled type system, or resolveHandle cannot find the type and the cast
         * leaves this field without a usable SchemaType.
         */
        SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("type9b05elemtype");

        /**
         * Gets the "text" element
         */
        Text getText();

        /**
         * True if has "text" element
         */
        boolean isSetText();

        /**
         * Sets the "text" element
         */
        void setText(Text text);

        /**
         * Appends and returns a new empty "text" element
         */
        Text addNewText();

        /**
         * Unsets the "text" element
         */
        void unsetText();

        /**
         * Gets the "enumeration" element
         */
        Enumeration getEnumeration();

        /**
         * True if has "enumeration" element
         */
        boolean isSetEnumeration();

        /**
         * Sets the "enumeration" element
         */
        void setEnumeration(Enumeration enumeration);

        /**
         * Appends and returns a new empty "enumeration" element
         */
        Enumeration addNewEnumeration();

        /**
         * Unsets the "enumeration" element
         */
        void unsetEnumeration();

        /**
         * Gets the "boolean" element
         */
        Boolean getBoolean();

        /**
         * True if has "boolean" element
         */
        boolean isSetBoolean();

        /**
         * Sets the "boolean" element
         */
        void setBoolean(Boolean xboolean);

        /**
         * Appends and returns a new empty "boolean" element
         */
        Boolean addNewBoolean();

        /**
         * Unsets the "boolean" element
         */
        void unsetBoolean();

        /**
         * Gets the "decimal" element
         */
        Decimal getDecimal();

        /**
         * True if has "decimal" element
         */
        boolean isSetDecimal();

        /**
         * Sets the "decimal" element
         */
        void setDecimal(Decimal decimal);

        /**
         * Appends and returns a new empty "decimal" element
         */
        Decimal addNewDecimal();

        /**
         * Unsets the "decimal" element
         */
        void unsetDecimal();

        /**
         * Gets the "integer" element
         */
        Integer getInteger();

        /**
         * True if has "integer" element
         */
        boolean isSetInteger();

        /**
         * Sets the "integer" element
         */
        void setInteger(Integer integer);

        /**
         * Appends and returns a new empty "integer" element
         */
        Integer addNewInteger();

        /**
         * Unsets the "integer" element
         */
        void unsetInteger();

        /**
         * Gets the "date" element
         */
        Date getDate();

        /**
         * True if has "date" element
         */
        boolean isSetDate();

        /**
         * Sets the "date" element
         */
        void setDate(Date date);

        /**
         * Appends and returns a new empty "date" element
         */
        Date addNewDate();

        /**
         * Unsets the "date" element
         */
        void unsetDate();

        /**
         * Gets the "URI" element
         */
        String getURI();

        /**
         * Gets (as xml) the "URI" element
         */
        XmlString xgetURI();

        /**
         * True if has "URI" element
         */
        boolean isSetURI();

        /**
         * Sets the "URI" element
         */
        void setURI(String uri);

        /**
         * Sets (as xml) the "URI" element
         */
        void xsetURI(XmlString uri);

        /**
         * Unsets the "URI" element
         */
        void unsetURI();

        /**
         * Gets the "URN" element
         */
        String getURN();

        /**
         * Gets (as xml) the "URN" element
         */
        XmlString xgetURN();

        /**
         * True if has "URN" element
         */
        boolean isSetURN();

        /**
         * Sets the "URN" element
         */
        void setURN(String urn);

        /**
         * Sets (as xml) the "URN" element
         */
        void xsetURN(XmlString urn);

        /**
         * Unsets the "URN" element
         */
        void unsetURN();

        /**
         * Gets the "URL" element
         */
        String getURL();

        /**
         * Gets (as xml) the "URL" element
         */
        XmlString xgetURL();

        /**
         * True if has "URL" element
         */
        boolean isSetURL();

        /**
         * Sets the "URL" element
         */
        void setURL(String url);

        /**
         * Sets (as xml) the "URL" element
         */
        void xsetURL(XmlString url);

        /**
         * Unsets the "URL" element
         */
        void unsetURL();

        /**
         * Gets the "QNAME" element
         */
        QNAME getQNAME();

        /**
         * True if has "QNAME" element
         */
        boolean isSetQNAME();

        /**
         * Sets the "QNAME" element
         */
        void setQNAME(QNAME qname);

        /**
         * Appends and returns a new empty "QNAME" element
         */
        QNAME addNewQNAME();

        /**
         * Unsets the "QNAME" element
         */
        void unsetQNAME();

        /**
         * Gets the "XML" element
         */
        XML getXML();

        /**
         * True if has "XML" element
         */
        boolean isSetXML();

        /**
         * Sets the "XML" element
         */
        void setXML(XML xml);

        /**
         * Appends and returns a new empty "XML" element
         */
        XML addNewXML();

        /**
         * Unsets the "XML" element
         */
        void unsetXML();

        /**
         * Gets the "className" element
         */
        String getClassName();

        /**
         * Gets (as xml) the "className" element
         */
        XmlString xgetClassName();

        /**
         * True if has "className" element
         */
        boolean isSetClassName();

        /**
         * Sets the "className" element
         */
        void setClassName(String className);

        /**
         * Sets (as xml) the "className" element
         */
        void xsetClassName(XmlString className);

        /**
         * Unsets the "className" element
         */
        void unsetClassName();

        /**
         * Gets the "classNames" element
         */
        String getClassNames();

        /**
         * Gets (as xml) the "classNames" element
         */
        XmlString xgetClassNames();

        /**
         * True if has "classNames" element
         */
        boolean isSetClassNames();

        /**
         * Sets the "classNames" element
         */
        void setClassNames(String classNames);

        /**
         * Sets (as xml) the "classNames" element
         */
        void xsetClassNames(XmlString classNames);

        /**
         * Unsets the "classNames" element
         */
        void unsetClassNames();

        /**
         * Gets the "filePath" element
         */
        XmlObject getFilePath();

        /**
         * True if has "filePath" element
         */
        boolean isSetFilePath();

        /**
         * Sets the "filePath" element
         */
        void setFilePath(XmlObject filePath);

        /**
         * Appends and returns a new empty "filePath" element
         */
        XmlObject addNewFilePath();

        /**
         * Unsets the "filePath" element
         */
        void unsetFilePath();

        /**
         * Gets the "custom" element
         */
        Custom getCustom();

        /**
         * True if has "custom" element
         */
        boolean isSetCustom();

        /**
         * Sets the "custom" element
         */
        void setCustom(Custom custom);

        /**
         * Appends and returns a new empty "custom" element
         */
        Custom addNewCustom();

        /**
         * Unsets the "custom" element
         */
        void unsetCustom();

        /**
         * An XML text.
         * This is a complex type.
         */
        public interface Text extends XmlObject {
            /**
             * Text holds only the optional maxLength and long attributes; each has isSet and
             * unset, so an absent attribute is distinct from a default value.
             */
            SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("text441celemtype");

            /**
             * Gets the "maxLength" attribute
             */
            int getMaxLength();

            /**
             * Gets (as xml) the "maxLength" attribute
             */
            XmlInt xgetMaxLength();

            /**
             * True if has "maxLength" attribute
             */
            boolean isSetMaxLength();

            /**
             * Sets the "maxLength" attribute
             */
            void setMaxLength(int maxLength);

            /**
             * Sets (as xml) the "maxLength" attribute
             */
            void xsetMaxLength(XmlInt maxLength);

            /**
             * Unsets the "maxLength" attribute
             */
            void unsetMaxLength();

            /**
             * Gets the "long" attribute
             */
            boolean getLong();

            /**
             * Gets (as xml) the "long" attribute
             */
            XmlBoolean xgetLong();

            /**
             * True if has "long" attribute
             */
            boolean isSetLong();

            /**
             * Sets the "long" attribute
             */
            void setLong(boolean xlong);

            /**
             * Sets (as xml) the "long" attribute
             */
            void xsetLong(XmlBoolean xlong);

            /**
             * Unsets the "long" attribute
             */
            void unsetLong();

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                /**
                 * Uses the context type loader, so which type system is found depends on the
                 * loader active for the calling thread.
                 */
                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Text newInstance() {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Text) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Text.type, null);
                }

                /**
                 * Same as newInstance() with caller options; all nested factories follow this pair
                 * pattern.
                 */
                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Text newInstance(XmlOptions options) {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Text) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Text.type, options);
                }

                /**
                 * Private constructor keeps Factory a holder of static methods only.
                 */
                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML enumeration.
         * This is a complex type.
         */
        public interface Enumeration extends XmlObject {
            /**
             * Enumeration keeps an ordered list of "value" strings; index-based accessors,
             * insertValue and removeValue shift later entries, so callers holding indices must
             * recompute them after changes.
             */
            SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("enumerationddf2elemtype");

            /**
             * Gets array of all "value" elements
             */
            String[] getValueArray();

            /**
             * Gets ith "value" element
             */
            String getValueArray(int i);

            /**
             * Gets (as xml) array of all "value" elements
             */
            XmlString[] xgetValueArray();

            /**
             * Gets (as xml) ith "value" element
             */
            XmlString xgetValueArray(int i);

            /**
             * Returns number of "value" element
             */
            int sizeOfValueArray();

            /**
             * Sets array of all "value" element
             */
            void setValueArray(String[] valueArray);

            /**
             * Sets ith "value" element
             */
            void setValueArray(int i, String value);

            /**
             * Sets (as xml) array of all "value" element
             */
            void xsetValueArray(XmlString[] valueArray);

            /**
             * Sets (as xml) ith "value" element
             */
            void xsetValueArray(int i, XmlString value);

            /**
             * Inserts the value as the ith "value" element
             */
            void insertValue(int i, String value);

            /**
             * Appends the value as the last "value" element
             */
            void addValue(String value);

            /**
             * Removes the ith "value" element
             */
            void removeValue(int i);

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                /**
                 * A new Enumeration starts with no "value" elements; sizeOfValueArray returns zero
                 * until addValue or setValueArray is called.
                 */
                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Enumeration newInstance() {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Enumeration) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Enumeration.type, null);
                }

                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Enumeration newInstance(XmlOptions options) {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Enumeration) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Enumeration.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML boolean.
         * This is a complex type.
         */
        public interface Boolean extends XmlObject {
            /**
             * Boolean declares no members; only the presence of the element carries meaning,
             * checked with isSetBoolean on the parent.
             */
            SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("booleancff1elemtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Boolean newInstance() {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Boolean) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Boolean.type, null);
                }

                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Boolean newInstance(XmlOptions options) {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Boolean) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Boolean.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML decimal.
         * This is a complex type.
         */
        public interface Decimal extends XmlObject {
            /**
             * Decimal bounds are BigDecimal, while Integer bounds are long and Date bounds are
             * Calendar; each kind keeps its own getter types even though the attribute names
             * match.
             */
            SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("decimale7a8elemtype");

            /**
             * Gets the "places" attribute
             */
            int getPlaces();

            /**
             * Gets (as xml) the "places" attribute
             */
            XmlInt xgetPlaces();

            /**
             * True if has "places" attribute
             */
            boolean isSetPlaces();

            /**
             * Sets the "places" attribute
             */
            void setPlaces(int places);

            /**
             * Sets (as xml) the "places" attribute
             */
            void xsetPlaces(XmlInt places);

            /**
             * Unsets the "places" attribute
             */
            void unsetPlaces();

            /**
             * Gets the "minValue" attribute
             */
            java.math.BigDecimal getMinValue();

            /**
             * Gets (as xml) the "minValue" attribute
             */
            XmlDecimal xgetMinValue();

            /**
             * True if has "minValue" attribute
             */
            boolean isSetMinValue();

            /**
             * Sets the "minValue" attribute
             */
            void setMinValue(java.math.BigDecimal minValue);

            /**
             * Sets (as xml) the "minValue" attribute
             */
            void xsetMinValue(XmlDecimal minValue);

            /**
             * Unsets the "minValue" attribute
             */
            void unsetMinValue();

            /**
             * Gets the "maxValue" attribute
             */
            java.math.BigDecimal getMaxValue();

            /**
             * Gets (as xml) the "maxValue" attribute
             */
            XmlDecimal xgetMaxValue();

            /**
             * True if has "maxValue" attribute
             */
            boolean isSetMaxValue();

            /**
             * Sets the "maxValue" attribute
             */
            void setMaxValue(java.math.BigDecimal maxValue);

            /**
             * Sets (as xml) the "maxValue" attribute
             */
            void xsetMaxValue(XmlDecimal maxValue);

            /**
             * Unsets the "maxValue" attribute
             */
            void unsetMaxValue();

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                /**
                 * Decimal instances start with places, minValue and maxValue all unset; check
                 * isSet before reading a primitive getter such as getPlaces.
                 */
                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Decimal newInstance() {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Decimal) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Decimal.type, null);
                }

                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Decimal newInstance(XmlOptions options) {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Decimal) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Decimal.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML integer.
         * This is a complex type.
         */
        public interface Integer extends XmlObject {
            /**
             * Integer minValue and maxValue are carried as XmlLong, so bounds can exceed the int
             * range used by Text maxLength and Decimal places.
             */
            SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("integer701belemtype");

            /**
             * Gets the "minValue" attribute
             */
            long getMinValue();

            /**
             * Gets (as xml) the "minValue" attribute
             */
            XmlLong xgetMinValue();

            /**
             * True if has "minValue" attribute
             */
            boolean isSetMinValue();

            /**
             * Sets the "minValue" attribute
             */
            void setMinValue(long minValue);

            /**
             * Sets (as xml) the "minValue" attribute
             */
            void xsetMinValue(XmlLong minValue);

            /**
             * Unsets the "minValue" attribute
             */
            void unsetMinValue();

            /**
             * Gets the "maxValue" attribute
             */
            long getMaxValue();

            /**
             * Gets (as xml) the "maxValue" attribute
             */
            XmlLong xgetMaxValue();

            /**
             * True if has "maxValue" attribute
             */
            boolean isSetMaxValue();

            /**
             * Sets the "maxValue" attribute
             */
            void setMaxValue(long maxValue);

            /**
             * Sets (as xml) the "maxValue" attribute
             */
            void xsetMaxValue(XmlLong maxValue);

            /**
             * Unsets the "maxValue" attribute
             */
            void unsetMaxValue();

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Integer newInstance() {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Integer) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Integer.type, null);
                }

                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Integer newInstance(XmlOptions options) {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Integer) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Integer.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML date.
         * This is a complex type.
         */
        public interface Date extends XmlObject {
            /**
             * Date bounds are carried as XmlDate; the Calendar getters convert from that form.
             */
            SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("date4d7belemtype");

            /**
             * Gets the "minValue" attribute
             */
            Calendar getMinValue();

            /**
             * Gets (as xml) the "minValue" attribute
             */
            XmlDate xgetMinValue();

            /**
             * True if has "minValue" attribute
             */
            boolean isSetMinValue();

            /**
             * Sets the "minValue" attribute
             */
            void setMinValue(Calendar minValue);

            /**
             * Sets (as xml) the "minValue" attribute
             */
            void xsetMinValue(XmlDate minValue);

            /**
             * Unsets the "minValue" attribute
             */
            void unsetMinValue();

            /**
             * Gets the "maxValue" attribute
             */
            Calendar getMaxValue();

            /**
             * Gets (as xml) the "maxValue" attribute
             */
            XmlDate xgetMaxValue();

            /**
             * True if has "maxValue" attribute
             */
            boolean isSetMaxValue();

            /**
             * Sets the "maxValue" attribute
             */
            void setMaxValue(Calendar maxValue);

            /**
             * Sets (as xml) the "maxValue" attribute
             */
            void xsetMaxValue(XmlDate maxValue);

            /**
             * Unsets the "maxValue" attribute
             */
            void unsetMaxValue();

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Date newInstance() {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Date) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Date.type, null);
                }

                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Date newInstance(XmlOptions options) {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Date) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Date.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML QNAME.
         * This is a complex type.
         */
        public interface QNAME extends XmlObject {
            /**
             * QNAME, like Boolean and XML, declares no members of its own; the element acts as a
             * marker of the attribute kind.
             */
            SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("qname293delemtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                public static com.bea.x2003.x03.controls.TagAttributeType.Type.QNAME newInstance() {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.QNAME) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.QNAME.type, null);
                }

                public static com.bea.x2003.x03.controls.TagAttributeType.Type.QNAME newInstance(XmlOptions options) {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.QNAME) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.QNAME.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML XML.
         * This is a complex type.
         */
        public interface XML extends XmlObject {
            /**
             * The XML element type declares no members; only its presence on the parent Type is
             * exposed.
             */
            SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("xml3642elemtype");

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                public static com.bea.x2003.x03.controls.TagAttributeType.Type.XML newInstance() {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.XML) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.XML.type, null);
                }

                public static com.bea.x2003.x03.controls.TagAttributeType.Type.XML newInstance(XmlOptions options) {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.XML) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.XML.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * An XML custom.
         * This is a complex type.
         */
        public interface Custom extends XmlObject {
            /**
             * Custom has required name and className attributes with no isSet or unset methods,
             * unlike the optional attributes elsewhere in this file.
             */
            SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle("customcb58elemtype");

            /**
             * Gets the "name" attribute
             */
            String getName();

            /**
             * Gets (as xml) the "name" attribute
             */
            XmlString xgetName();

            /**
             * Sets the "name" attribute
             */
            void setName(String name);

            /**
             * Sets (as xml) the "name" attribute
             */
            void xsetName(XmlString name);

            /**
             * Gets the "className" attribute
             */
            String getClassName();

            /**
             * Gets (as xml) the "className" attribute
             */
            XmlString xgetClassName();

            /**
             * Sets the "className" attribute
             */
            void setClassName(String className);

            /**
             * Sets (as xml) the "className" attribute
             */
            void xsetClassName(XmlString className);

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                /**
                 * A new Custom has neither name nor className set; both should be given values
                 * before the instance is used as a custom kind.
                 */
                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Custom newInstance() {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Custom) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Custom.type, null);
                }

                public static com.bea.x2003.x03.controls.TagAttributeType.Type.Custom newInstance(XmlOptions options) {
                    return (com.bea.x2003.x03.controls.TagAttributeType.Type.Custom) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.Custom.type, options);
                }

                private Factory() {
                } // No instance of this class allowed
            }
        }

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a standalone Type element; to attach one to a TagAttributeType, use
             * addNewType on the parent or setType.
             */
            public static com.bea.x2003.x03.controls.TagAttributeType.Type newInstance() {
                return (com.bea.x2003.x03.controls.TagAttributeType.Type) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.type, null);
            }

            /**
             * Options go to the loader unchanged; null is equivalent to the no-argument overload.
             */
            public static com.bea.x2003.x03.controls.TagAttributeType.Type newInstance(XmlOptions options) {
                return (com.bea.x2003.x03.controls.TagAttributeType.Type) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.Type.type, options);
            }

            /**
             * Private constructor keeps Factory a holder of static methods only.
             */
            private Factory() {
            } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty TagAttributeType; the name attribute and the description and type
         * elements have no isSet or unset methods, unlike defaultValue, which is optional.
         */
        public static com.bea.x2003.x03.controls.TagAttributeType newInstance() {
            // Passing null for options means the loader applies its defaults; the overload below
            // forwards caller options unchanged.
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.type, null);
        }

        /**
         * Options are handed to the loader unchanged; null here behaves like the no-argument
         * overload.
         */
        public static com.bea.x2003.x03.controls.TagAttributeType newInstance(XmlOptions options) {
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().newInstance(com.bea.x2003.x03.controls.TagAttributeType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static com.bea.x2003.x03.controls.TagAttributeType parse(java.lang.String xmlAsString) throws XmlException {
            // The loader is asked for this exact schema type, so the result can be cast to
            // TagAttributeType; input whose document does not fit the type is reported through
            // XmlException rather than by a failed cast here.
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.bea.x2003.x03.controls.TagAttributeType.type, null);
        }

        /**
         * Same as parse(String) but with caller options, for example to change how the loader
         * reads or checks the input.
         */
        public static com.bea.x2003.x03.controls.TagAttributeType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, com.bea.x2003.x03.controls.TagAttributeType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static com.bea.x2003.x03.controls.TagAttributeType parse(java.io.File file) throws XmlException, IOException {
            // File, URL, InputStream and Reader overloads also declare IOException, since reading
            // the source itself can fail before any XML is bound.
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(file, com.bea.x2003.x03.controls.TagAttributeType.type, null);
        }

        public static com.bea.x2003.x03.controls.TagAttributeType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(file, com.bea.x2003.x03.controls.TagAttributeType.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static com.bea.x2003.x03.controls.TagAttributeType parse(java.net.URL u) throws XmlException, IOException {
            // The loader opens the URL itself, so network or resolution failures arrive as
            // IOException.
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(u, com.bea.x2003.x03.controls.TagAttributeType.type, null);
        }

        public static com.bea.x2003.x03.controls.TagAttributeType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(u, com.bea.x2003.x03.controls.TagAttributeType.type, options);
        }

        /**
         * @param is    a stream containing the xml document
         */
        public static com.bea.x2003.x03.controls.TagAttributeType parse(java.io.InputStream is) throws XmlException, IOException {
            // The caller keeps ownership of the stream; this method only hands it to the loader
            // along with the target type.
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(is, com.bea.x2003.x03.controls.TagAttributeType.type, null);
        }

        public static com.bea.x2003.x03.controls.TagAttributeType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(is, com.bea.x2003.x03.controls.TagAttributeType.type, options);
        }

        /**
         * @param r     a reader containing the xml document
         */
        public static com.bea.x2003.x03.controls.TagAttributeType parse(java.io.Reader r) throws XmlException, IOException {
            // Character input from a Reader skips byte decoding; the loader reads characters
            // directly.
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(r, com.bea.x2003.x03.controls.TagAttributeType.type, null);
        }

        public static com.bea.x2003.x03.controls.TagAttributeType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(r, com.bea.x2003.x03.controls.TagAttributeType.type, options);
        }

        /**
         * @param node the dom Node from which to load as an xml document
         */
        public static com.bea.x2003.x03.controls.TagAttributeType parse(org.w3c.dom.Node node) throws XmlException {
            // The DOM node is read as the document to bind; no file or stream I/O occurs, so only
            // XmlException can be thrown.
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(node, com.bea.x2003.x03.controls.TagAttributeType.type, null);
        }

        public static com.bea.x2003.x03.controls.TagAttributeType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            // Same binding as parse(Node) with caller-supplied options.
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(node, com.bea.x2003.x03.controls.TagAttributeType.type, options);
        }

        /**
         * @param xis the XMLInputStream from which to load
         */
        public static com.bea.x2003.x03.controls.TagAttributeType parse(weblogic.xml.stream.XMLInputStream xis) throws XmlException, weblogic.xml.stream.XMLStreamException {
            // Stream errors surface as XMLStreamException in addition to XmlException, because
            // reading is delegated to the supplied XMLInputStream.
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(xis, com.bea.x2003.x03.controls.TagAttributeType.type, null);
        }

        public static com.bea.x2003.x03.controls.TagAttributeType parse(weblogic.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, weblogic.xml.stream.XMLStreamException {
            return (com.bea.x2003.x03.controls.TagAttributeType) XmlBeans.getContextTypeLoader().parse(xis, com.bea.x2003.x03.controls.TagAttributeType.type, options);
        }

        /**
         * Wraps the stream so that it is validated against this type.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis) throws XmlException, weblogic.xml.stream.XMLStreamException {
            // Unlike parse, this returns a wrapped stream instead of a bound object, so validation
            // against TagAttributeType happens as the caller reads events from the returned
            // stream.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.bea.x2003.x03.controls.TagAttributeType.type, null);
        }

        /**
         * Wraps the stream so that it is validated against this type.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream(weblogic.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, weblogic.xml.stream.XMLStreamException {
            // Options are forwarded to the validating wrapper unchanged.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.bea.x2003.x03.controls.TagAttributeType.type, options);
        }

        /**
         * Private constructor keeps Factory a holder of static methods only.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}

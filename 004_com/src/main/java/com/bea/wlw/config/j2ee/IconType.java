/*
 * Gives a typed view of a schema type holding two optional string values, small icon and large
 * icon. Each can be reached as a String or an XmlString, and each has isSet and unset methods, so
 * a missing value can be told apart from an empty one. Factory only creates empty instances
 * through the context type loader, passing the type resolved from TypeSystemHolder.
 */
package com.bea.wlw.config.j2ee;

import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import org.w3c.dom.Node;
import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public interface IconType extends com.bea.xml.XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("icontype037ftype");

    String getSmallIcon();
    XmlString xgetSmallIcon();
    /**
     * Lets a caller tell an absent small icon from an empty one; unsetSmallIcon is the way to
     * remove it.
     */
    boolean isSetSmallIcon();
    void setSmallIcon(String smallIcon);
    void xsetSmallIcon(XmlString smallIcon);
    void unsetSmallIcon();
    String getLargeIcon();
    XmlString xgetLargeIcon();
    /**
     * Works like isSetSmallIcon, but for the large icon, paired with unsetLargeIcon.
     */
    boolean isSetLargeIcon();
    void setLargeIcon(String largeIcon);
    void xsetLargeIcon(XmlString largeIcon);
    void unsetLargeIcon();

    public static final class Factory
    {
        public static com.bea.wlw.config.j2ee.IconType newInstance() {
            return (com.bea.wlw.config.j2ee.IconType) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.IconType.type, null ); }

        public static com.bea.wlw.config.j2ee.IconType newInstance(XmlOptions options) {
            return (com.bea.wlw.config.j2ee.IconType) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.IconType.type, options ); }

        private Factory() { }
    }
}

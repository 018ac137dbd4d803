package com.bea.wlw.runtime.jws.compiler;

import com.bea.xbean.common.QNameHelper;

import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Conversions between the textual qualified names of the annotations and QNames. The compiler
 * keeps element and type names as "uri:local" strings (split at the last colon, as the uri holds
 * colons itself); the annotations write them as "prefix:local" with prefixes declared on the class.
 */
public class XmlTypes
{
    private XmlTypes()
    {
    }

    /**
     * Splits "uri:local" at the last colon. A string without a colon yields an empty namespace.
     * A null string yields null.
     */
    public static QName crackQName(String qName)
    {
        if (qName == null) return null;

        int index = qName.lastIndexOf(':');

        String ns;
        String name;

        if (index >= 0)
        {
            ns = qName.substring(0, index);
            name = qName.substring(index + 1);
        }
        else
        {
            ns = "";
            name = qName;
        }

        return QNameHelper.forLNS(name, ns);
    }

    /**
     * A null namespace is taken as the empty one.
     */
    public static QName buildQName(String ns, String local)
    {
        return QNameHelper.forLNS(local, ns == null ? "" : ns);
    }

    /**
     * Rewrites "prefix:local" to "uri:local" with the given prefix-to-uri map. A name without a
     * prefix takes the uri mapped to the empty prefix, if any. Returns null when the prefix is not
     * in the map.
     */
    public static String changePrefixToURI(Map prefixes, String prefixedName)
    {
        QName qName = parseQName(prefixes, prefixedName);
        if (qName == null) return null;
        // Only an unprefixed name with no default namespace comes back bare. "p:x" with p mapped
        // to "" still becomes ":x".
        if (qName.getNamespaceURI().length() == 0 && prefixedName.indexOf(':') < 0)
            return qName.getLocalPart();
        return qName.getNamespaceURI() + ":" + qName.getLocalPart();
    }

    /**
     * Parses "prefix:local" with the given prefix-to-uri map. Returns null for a null name or a
     * prefix that is not in the map.
     */
    public static QName parseQName(Map prefixes, String prefixedName)
    {
        if (prefixedName == null) return null;

        // The split is at the first colon here, since a prefix cannot hold one.
        prefixedName = prefixedName.trim();
        int index = prefixedName.indexOf(':');
        String prefix = index < 0 ? "" : prefixedName.substring(0, index);
        // With no colon the index is -1, so the whole name is the local part.
        String local = prefixedName.substring(index + 1);

        String uri = prefixes == null ? null : (String) prefixes.get(prefix);
        if (uri == null)
        {
            // An unknown prefix fails. An unprefixed name without a default mapping falls back to
            // no namespace, and a null map acts like an empty one.
            if (index >= 0) return null;
            uri = "";
        }
        return QNameHelper.forLNS(local, uri);
    }
}

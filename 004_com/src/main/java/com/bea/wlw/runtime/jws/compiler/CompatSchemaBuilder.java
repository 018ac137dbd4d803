/*
 * Builds XML Schema elements and types in a SchemaTypeBuilder from xml map element trees and from
 * Java operation parameters. For a map, addElement caches results per map instance. It takes the
 * map root's first child as a global element and recurses through children, turning text into
 * string, a lone xmlmap value into a leaf type, xmlmap attributes into attributes and other
 * children into element particles. Leaf Java types come from a name-to-IType scope map that bind
 * and multiple attributes extend through newClasses. Builder errors pass through _errorListener
 * into diagnostics on the token range from setTokensForErrors, and the public wrappers return
 * names as "uri:local" strings.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IArrayType;
import com.bea.compiler.info.IType;
import com.bea.language.Context;
import com.bea.wlw.runtime.core.xmlmap.util.Util;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;
import com.bea.xml.marshal.CompiletimeJavaType;
import com.bea.xml.marshal.GeneratedSchemaElement;
import com.bea.xml.marshal.GeneratedSchemaType;
import com.bea.xml.marshal.SchemaTypeBuilder;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import weblogic.knex.jdom.Element;
import weblogic.knex.jdom.Namespace;

/**
 Adds schema types to a SchemaTypeBuilder, based on
 data from the "compat" map file entry.
 */
public class
CompatSchemaBuilder
{
    /**
     * Accumulates every element and type added by this object; the generate and getter methods at
     * the end read it, so their output covers only what was added before the call.
     */
    SchemaTypeBuilder _stbuilder;
    /**
     * Both stay null until setTokensForErrors; while either is null, _errorListener drops builder
     * errors, though the direct diagnostics in addElement and generateType still go out with null
     * tokens.
     */
    IToken _first, _last;  // for error msgs only


    CompatSchemaBuilder(
        SchemaTypeLoader loaderForXBeans,
        String defaultNamespace,
        Collection extraImports)
    {
        _stbuilder = new SchemaTypeBuilder(
            loaderForXBeans,
            defaultNamespace,
            extraImports);
        _first = null; _last = null;
    }

    /**
     * Call before any add method so builder errors are reported against this token range.
     */
    public void
    setTokensForErrors(IToken first, IToken last)
    {
        _first = first; _last = last;
    }

    /**
     @param map is the xml map
     @param isMarshal is true if the operation is BEA-marshalled
     @return a QName, possibly prefixed with a namespace symbol,
     which refers to the toplevel element introduced into the
     input/output model.
     */
    Map _seenXMaps = new IdentityHashMap();
    public String
    addElement(JwsXmlMapType map, boolean isMarshal)
    {
        // A null map returns null and is not cached.
        if (map == null) { return null; }
        // Keyed by object identity, so the same map instance returns its first result without
        // rebuilding, which would otherwise hit the duplicate-element diagnostic; an equal but
        // distinct map is built again. containsKey also returns a cached null.
        if (_seenXMaps.containsKey(map))
        {
            return (String)_seenXMaps.get(map);
        }

        String result = addElementImpl(map, isMarshal);
        _seenXMaps.put(map, result);
        return result;
    }


    private String
    addElementImpl(JwsXmlMapType map, boolean isMarshal)
    {
        // A missing or childless root yields the xsd:any name and adds nothing; otherwise only the
        // first child of the root is used.
        Element mapRoot = map.getRoot();
        if (mapRoot == null ||
            mapRoot.getChildren().size() < 1)
        {
            return "http://www.w3.org/2001/XMLSchema:any";
        }

        Element firstChild = (Element)mapRoot.getChildren().get(0);
        if (firstChild == null) { return null; }
        String name = firstChild.getName();

        String uri = firstChild.getNamespaceURI();

        // The element is added before the name is formed, e.g. uri "urn:a" and name "Foo" give
        // "urn:a:Foo", while an empty uri gives just "Foo".
        addElement(firstChild, map.getBaseParamTypeMapping(), isMarshal);
        if ("".equals(uri))
        {
            return name;
        }

        return new StringBuffer()
            .append(uri).append(":").append(name)
            .toString();
    }


    private void
    addElement(Element elm, Map paramTypes, boolean isMarshal)
    {
        QName eltName = new QName(elm.getNamespaceURI(), elm.getName());
        // A second global element with the same QName is reported and skipped, keeping the first
        // definition.
        if (_stbuilder.getElementDefinition(eltName) != null)
        {
            // emit the error
            Object[] args = { eltName };
            if (Context.get() != null)
            {
                Context.get().addDiagnostic("knex_1043059026", _first, _last, args);
            }
            return;
        }

        // A bind on the top element extends the scope before its own type is generated.
        if (elm.getAttributeValue("bind", Namespace.getNamespace("http://www.bea.com/2002/04/xmlmap/")) != null)
        {
            paramTypes = newClasses(paramTypes, (Util.XMDefine)elm.getUserData());
        }

        _stbuilder.makeGlobalElement(eltName, generateType(elm, paramTypes, isMarshal), false, _errorListener);
    }


    // Can't build an xsd type with more than one element particle of the same name,
    // because there's no way to enforce document order and guarantee round-tripping.

   private static boolean
    hasDuplicateElementNames(List children)
    {
        // Names are compared as QNames, so equal local names in different namespaces do not count;
        // all children are checked, so two xmlmap attribute children also count as duplicates.
        Set seenNames = new HashSet();
        for (int i = 0; i < children.size(); i++)
        {
            Element child = (Element)children.get((i));
            QName childName = XmlTypes.buildQName(child.getNamespaceURI(), child.getName());
            if (seenNames.contains(childName))
            {
                return true;
            }
            seenNames.add(childName);
        }
        return false;
    }


    private GeneratedSchemaType
    generateType(Element parent, Map paramTypes, boolean marshal)
    {
        List children = parent.getChildren();

        // No children and blank text gives an empty anonymous type.
        if (children.size() < 1 && parent.getText().trim().length() <= 0)
        {
            return _stbuilder.makeAnonType(null, null);
        }

        // Text-only content maps to a string type.
        if (children.size() < 1 && parent.getText() != null && parent.getText().trim().length() > 0)
        {
            return _stbuilder.getReferenceType(XmlString.type, _errorListener);
        }

        // A lone xmlmap value child makes the element itself the leaf type, with no wrapping
        // complex type.
        if (children.size() == 1 &&
            "value".equals(((Element)children.get((0))).getName()) &&
            "http://www.bea.com/2002/04/xmlmap/".equals(((Element)children.get((0))).getNamespaceURI()))
        {
            return getLeafTypeInMaps(((Element)children.get((0))).getUserData(), paramTypes, marshal);
        }

        List attrModel = new ArrayList();
        List eltModel = new ArrayList();

        if (hasDuplicateElementNames(children))
        {
            // This type has one or more duplicate-name elements.  So we
            // collapse it and all its children down to anyType.
            eltModel.add(GeneratedSchemaType.Particle.forWildcard(true, true));
        }
        else
        {
            GeneratedSchemaType value = null;

            for (int i = 0; i < children.size(); i++)
            {
                Element chld = (Element)children.get((i));
                if ("attribute".equals(chld.getName()) &&
                    "http://www.bea.com/2002/04/xmlmap/".equals(chld.getNamespaceURI()))
                {
                    attrModel.add(GeneratedSchemaType.Attribute.forNameAndType(
                        chld.getAttributeValue("name"),
                        getLeafTypeInMaps(chld.getUserData(), paramTypes, marshal)));
                    continue;
                }

                if ("value".equals(chld.getName()) &&
                    "http://www.bea.com/2002/04/xmlmap/".equals(chld.getNamespaceURI()))
                {
                    // If several value children appear, the last one wins.
                    value = getLeafTypeInMaps(chld.getUserData(), paramTypes, marshal);
                    continue;
                }

                Element elt = (Element)children.get((i));

                QName name = new QName(elt.getNamespaceURI(), elt.getName());

                boolean mult = false;
                // Each child gets its own scope, so definitions from one child's
                // multiple or bind do not carry over to the siblings after it.
                Map childTypes = paramTypes;
                // The multiple flag alone marks the particle repeating; the scope grows only when
                // the user data is an XMMultiple.
                if (elt.getAttributeValue("multiple", Namespace.getNamespace("http://www.bea.com/2002/04/xmlmap/")) != null)
                {
                    mult = true;
                    Object obj = elt.getUserData();
                    if (obj instanceof Util.XMMultiple)
                    {
                        childTypes = newClasses(childTypes, (Util.XMMultiple)elt.getUserData());
                    }
                }

                if (elt.getAttributeValue("bind", Namespace.getNamespace("http://www.bea.com/2002/04/xmlmap/")) != null)
                {
                    childTypes = newClasses(childTypes, (Util.XMDefine)elt.getUserData());
                }

                GeneratedSchemaType gtype = generateType(elt, childTypes, marshal);

                eltModel.add(GeneratedSchemaType.Particle.forNameAndType(name, gtype, false, mult, mult));
            }

            // When a value child exists, any element particles collected are discarded and the
            // leaf type is returned in their place.
            if (value != null)
            {
                // assert no attrs (should never happen)
                if (attrModel.size() != 0)
                {
                    // emit the error
                    Object[] args = {};
                    if (Context.get() != null)
                    {
                        Context.get().addDiagnostic("knex_719557867", _first, _last, args);
                    }
                }
                return value;
            }
        }

        GeneratedSchemaType.Particle[] eResult = (GeneratedSchemaType.Particle[])eltModel.toArray(new GeneratedSchemaType.Particle[eltModel.size()]);
        GeneratedSchemaType.Attribute[] aResult = (GeneratedSchemaType.Attribute[])attrModel.toArray(new GeneratedSchemaType.Attribute[attrModel.size()]);

        // Without a value child, the element and attribute lists become an anonymous complex type,
        // in document order.
        return _stbuilder.makeAnonType(eResult, aResult);
    }

    private GeneratedSchemaType
    getLeafTypeInMaps(Object o, Map classes, boolean isMarshal)
    {
        // Anything that is not an XMKey, including null, maps to string.
        if (!(o instanceof Util.XMKey))
        {
            return _stbuilder.getReferenceType(XmlString.type, _errorListener);
        }

        try
        {
            Util.XMKey xmkey = (Util.XMKey)o;
            // Only value and attribute keys (types 1 and 2) are resolved to a Java type; any
            // other key falls through to a string type.
            if (xmkey.getType() == 1 ||
                xmkey.getType() == 2)
            {
                Util.XMValue xmval = (Util.XMValue)xmkey;

                // Only the first entry is read; an explicit type name takes precedence over the
                // parameter lookup.
                String typeStr = xmval._entries[0]._type;
                IType cls;
                if (typeStr != null)
                {
                    cls = getTypeShort(typeStr);
                }
                else
                {
                    // A dotted parameter is looked up by its part before the dot, e.g.
                    // "order.items" uses the scope entry for "order"; a name not in scope passes
                    // null as the base type.
                    String basePrm = Util.hasOneDot(xmval._entries[0]._param) ? Util.beforeDot(xmval._entries[0]._param) : xmval._entries[0]._param;
                    cls = Verify.getParamClass(xmval._entries[0]._param, (IType)classes.get(basePrm), 0);
                }

                if (cls == null || cls.isVoidType())
                {
                    // empty map case.  Use anytype for this leaf
                    return _stbuilder.getReferenceType(XmlObject.type, _errorListener);
                }

                // The two false arguments are the encoded and soap12 flags, in the same order as
                // the public addType.
                GeneratedSchemaType result = _stbuilder.addType(cls, false, false, isMarshal, _errorListener);
                return result;
            }
        }
        catch (Exception e)
        {
            // fall through
        }

        // return a string type in lieu of an exception
        return _stbuilder.getReferenceType(XmlString.type, _errorListener);
    }


    private Map
    newClasses(Map classes, Util.XMDefine userData)
    {
        // Copies the scope, so new names shadow outer ones only for this subtree and the caller's
        // map is left unchanged.
        Map newClasses = new HashMap();
        newClasses.putAll(classes);
        if (userData == null) { return newClasses; }
        for (int i = 0; i < userData._entries.length; i++)
        {
            Util.DefineEntry entry = userData._entries[i];
            IType newClass = null;
            String type = entry._type;
            if (type != null)
            {
                newClass = getTypeShort(entry._type);
            }
            else
            {
                String baseParam = Util.hasOneDot(entry._param) ? Util.beforeDot(entry._param) : entry._param;
                // Bases are looked up in the incoming map, not newClasses, so an entry cannot
                // refer to a name defined earlier in the same define; an unresolved class is still
                // stored as null.
                IType baseCls = (IType)classes.get(baseParam);
                try
                {
                    newClass = Verify.getParamClass(entry._param, baseCls, 0);
                }
                catch (VerifyException e)
                {
                    // null class
                }
            }
            newClasses.put(entry._newname, newClass);
        }

        return newClasses;
    }

    private Map
    newClasses(Map classes, Util.XMMultiple userData)
    {
        // Like the XMDefine overload, this copies the incoming map, so names from outer scopes
        // stay visible after a multiple element.
        Map newClasses = new HashMap();
        newClasses.putAll(classes);
        if (userData == null) { return newClasses; }
        for (int i = 0; i < userData._entries.length; i++)
        {
            Util.DefineEntry entry = userData._entries[i];
            IType newClass = null;
            String type = entry._type;
            if (type != null)
            {
                newClass = getTypeShort(entry._type);
            }
            else
            {
                String baseParam = Util.hasOneDot(entry._param) ? Util.beforeDot(entry._param) : entry._param;
                IType baseCls = (IType)classes.get(baseParam);
                try
                {
                    newClass = Verify.getParamClass(entry._param, baseCls, 0);
                    // The iterated base parameter is hidden inside the multiple element's scope.
                    newClasses.remove(baseParam);
                    // An array base binds the new name to its element type, e.g. a String[]
                    // parameter binds the new name to String.
                    if (newClass != null && TypeUtils.isArray(newClass))
                    {
                        newClass = ((IArrayType)newClass).getElementType();
                    }
                    else if (entry._type == null)
                    {
                        // This writes into the shared entry, so a later call with the same user
                        // data takes the explicit-type branch and resolves "java.lang.Object" by
                        // name.
                        entry._type = "java.lang.Object";
                        newClass = Context.get().getType("Ljava/lang/Object;");
                    }
                    else
                    {
                        newClass = getTypeShort(entry._type);
                    }
                }
                catch (VerifyException e)
                {
                    // null class
                }
            }
            // null classes can be expected in weird cases.
            if (newClass != null)
            {
                newClasses.put(entry._newname, newClass);
            }
        }
        return newClasses;
    }

    private IType
    getTypeShort(String typeName)
    {
        IType type;
        // Primitive keywords map to JVM descriptor strings, e.g. "int" to "I" and "long" to "J";
        // every other name, "void" included, goes to resolveTypeOrArray.
        if ("int".equals(typeName))
        {
            type = Context.get().getType("I");
        }
        else if ("float".equals(typeName))
        {
            type = Context.get().getType("F");
        }
        else if ("double".equals(typeName))
        {
            type = Context.get().getType("D");
        }
        else if ("short".equals(typeName))
        {
            type = Context.get().getType("S");
        }
        else if ("boolean".equals(typeName))
        {
            type = Context.get().getType("Z");
        }
        else if ("byte".equals(typeName))
        {
            type = Context.get().getType("B");
        }
        else if ("long".equals(typeName))
        {
            type = Context.get().getType("J");
        }
        else if ("char".equals(typeName))
        {
            type = Context.get().getType("C");
        }
        else
        {
            type = TypeUtils.resolveTypeOrArray(typeName, null, _first, _last);
        }
        return type;
    }


    public boolean
    getReferenceElement(String uncrackedQName)
    {
        // crackQName parses the "uri:local" form that uncrackQName and addElement produce; true
        // only when the builder already knows that element.
        GeneratedSchemaElement gelt = _stbuilder.getReferenceElement(XmlTypes.crackQName(uncrackedQName));
        return (gelt != null);
    }

    public String
    addElementForDocLiteral(String element, JavaOpParam[] params, boolean marshal)
    {
        // Parameter names and types go over as two arrays kept in step by index.
        GeneratedSchemaElement gelt =
            _stbuilder.addElementForDocLiteral(
                element,
                paramNames(params),
                paramTypes(params),
                marshal,
                _errorListener);
        if (gelt == null) { return null; }
        return uncrackQName(gelt.getName());
    }

    private static String
    uncrackQName(QName name)
    {
        // An empty namespace gives the bare local name; otherwise the namespace and local part are
        // joined by a colon, e.g. QName("urn:x", "op") gives "urn:x:op".
        if (name == null) { return null; }

        // empty namespace case
        if (name.getNamespaceURI().length() == 0)
        {
            return name.getLocalPart();
        }

        // string namespace case
        return new StringBuffer()
            .append(name.getNamespaceURI())
            .append(":")
            .append(name.getLocalPart())
            .toString();
    }

    private static String[]
    paramNames(JavaOpParam[] params)
    {
        String[] result = new String[params.length];
        for (int i = 0; i < params.length; i++)
        {
            result[i] = params[i].name;
        }
        return result;
    }

    private static IType[]
    paramTypes(JavaOpParam[] params)
    {
        IType[] result = new IType[params.length];
        for (int i = 0; i < params.length; i++)
        {
            result[i] = params[i].clazz;
        }
        return result;
    }


    public String
    addType(IType importType, boolean encoded, boolean soap12, boolean marshal)
    {
        // Returns null when the builder produces no type.
        GeneratedSchemaType gtype =
            _stbuilder.addType(importType, encoded, soap12, marshal, _errorListener);
        if (gtype == null) { return null; }
        return uncrackQName(gtype.getName());
    }


    /**
     * A collection used only as a sink: the builder reports each problem by calling add, and each
     * is turned into a diagnostic right away. add returns false and nothing is stored, so the
     * collection always looks empty.
     */
    Collection _errorListener = new AbstractCollection()
    {
        @Override
        public boolean
        add(Object o)
        {
            SchemaTypeBuilder.Error error = (SchemaTypeBuilder.Error)o;
            if (error != null &&
                _first != null &&
                _last != null)
            {
                // Error severity and every other severity go to two different diagnostics, both
                // with the message and detail as arguments.
                if (error.getSeverity() == SchemaTypeBuilder.Error.SEVERITY_ERROR)
                {
                    Object[] args = { error.getMessage(), error.getDetail() };
                    // With no current language context the diagnostic is silently dropped.
                    if (Context.get() != null)
                    {
                        Context.get().addDiagnostic("knex_1966960272", _first, _last, args);
                    }
                }
                else
                {
                    Object[] args = { error.getMessage(), error.getDetail() };
                    if (Context.get() != null)
                    {
                        Context.get().addDiagnostic("knex_973766876", _first, _last, args);
                    }
                }
            }
            return false;
        }

        public Iterator
        iterator()
        { return Collections.EMPTY_LIST.iterator(); }

        public int
        size()
        { return 0; }
    };


    public String
    addElementForMimeXml(JavaOpParam param, boolean retval, boolean marshal)
    {
        // Only the parameter's Java type is passed; retval tells the builder whether it is a
        // return value.
        GeneratedSchemaElement gelt =
            _stbuilder.addElementForMimeXml(param.clazz, retval, marshal, _errorListener);
        if (gelt == null) { return null; }
        return uncrackQName(gelt.getName());
    }


    public static boolean
    hasComplexParams(JavaOpParam[] inputParams)
    {
        // Returns on the first complex parameter; an empty array gives false.
        for (int i = 0; i < inputParams.length; i++)
        {
            if (SchemaTypeBuilder.isComplexParam(inputParams[i].clazz))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean
    hasAttachmentParams(JavaOpParam[] inputParams)
    {
        for (int i = 0; i < inputParams.length; i++)
        {
            // Both a single DataHandler and a DataHandler array count as an attachment.
            if (CompiletimeJavaType.isDataHandler(inputParams[i].clazz) ||
                CompiletimeJavaType.isDataHandlerArray(inputParams[i].clazz))
            {
                return true;
            }
        }

        return false;
    }

    public String[]
    getNamespacesOfInterest()
    {
        return _stbuilder.getNamespacesOfInterest();
    }


    public SchemaTypeLoader
    getTypeLoader()
    {
        return _stbuilder.getTypeLoader();
    }

    /**
     * Output covers every element and type added so far; adding more afterwards needs a new call.
     */
    public String
    generateMultiSchemaFragment()
    {
        return _stbuilder.generateMultiSchemaFragment();
    }

    public String
    generateConcatenated(boolean copyXbeans)
    {
        return _stbuilder.generateConcatenated(copyXbeans);
    }

    public boolean
    usesNoNamespace()
    {
        return _stbuilder.usesNoNamespace();
    }


}

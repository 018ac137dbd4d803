/*
 * Fills Java parameter objects from XML according to xm: mapping directives. A class map and an
 * object map, both keyed by parameter name, hold each name's declared type and current value.
 * Values come in through setValue (element content), setAttributes (attribute text) and setUse
 * (objects built by a named XMLTransform). Each of these goes through setParamVal, which walks a
 * dotted path such as p.a.b, creates missing intermediate objects and writes each level through a
 * public bean setter or a field. xm:define and xm:multiple push fresh maps onto a visibility
 * stack, and the matching endDefine/endMultiple pop them and write results back to the enclosing
 * scope, so start and end calls must nest in pairs.
 */
package com.bea.wlw.runtime.core.xmlmap;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.deserialize.DeserializerException;
import com.bea.wlw.runtime.core.deserialize.SimpleLiteral;
import com.bea.wlw.runtime.core.util.ClassUtil;
import com.bea.wlw.runtime.core.xmlmap.util.ClassUtils;
import com.bea.wlw.runtime.core.xmlmap.util.Util;
import com.bea.wlw.runtime.jws.compiler.TypeVlatorImpl;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import weblogic.knex.jdom.Element;
import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * Assigns values read from XML to parameters and their nested properties,
 * following the xm: mapping directives, with one visibility scope per
 * xm:define / xm:multiple.
 */
class JavaMatch {

  /**
   * Tell setParamVal and callLeaf what val holds: an XMLInputStream at the element, an attribute's
   * String, or a finished object that is stored as is without conversion.
   */
  private final int XMLEVENTSTREAM=1;
  private final int STRINGSTREAM=2;
  private final int OBJECTONLY=3; 

  /**
   * Maps of the current scope, kept equal to the top entry of _vStack. They map a parameter or
   * alias name to its declared Class and to its current value.
   */
  private Map _clsmap;
  private Map _objmap;
  /**
   * _defaultMaps maps a Java Class to its XMLTransform; _xsiMaps holds the same transforms keyed
   * by the schema type name Util derives from each class, for lookup by xsi:type.
   */
  private Map _defaultMaps;
  private Map _xsiMaps;
  /**
   * Converter for leaves whose target is a simple type, a DOM Node type, or an Object slot
   * carrying a built-in XML Schema xsi:type.
   */
  SimpleLiteral _sl = new SimpleLiteral();
  private VisibilityStack _vStack;
  /**
   * Maps short class names to full ones; it is passed to ClassUtils.loadClassShort and also read
   * directly in setUse.
   */
  private Map _longTypeNames;

  /**
   * The given maps become the outermost scope. They must stay on the stack, because every end call
   * peeks at the entry below the one it pops.
   */
  JavaMatch(Map clsmap, Map objmap, Map defaultMaps, Map longTypeNames) {
    _clsmap = clsmap;
    _objmap = objmap;
    _defaultMaps = defaultMaps;
    _longTypeNames = longTypeNames;
    _vStack = new VisibilityStack();
    _vStack.push(_clsmap, _objmap);

    _xsiMaps = new HashMap();

    // Re-keys each default transform by its schema type name; if two classes give the same name,
    // the entry iterated last wins, as HashMap.put replaces.
    Set entrySet = _defaultMaps.entrySet();
    Iterator i = entrySet.iterator();
    while (i.hasNext()) {
      Map.Entry entry = (Map.Entry) i.next();
      Class key = (Class) entry.getKey();
      XMLTransform transf = (XMLTransform) entry.getValue();
      _xsiMaps.put(Util.javaTNameToSchemaTName(key), transf);
    }
  }


  /**
   * Called at each repeat of an xm:multiple, with one collector per entry in tempArrays. On the
   * first call a scope is pushed holding each entry's new name with its item type and a null
   * value. On later calls the value gathered in the previous repeat is moved into its collector
   * and the slot is reset to null for the next repeat.
   */
  void startMultiple(Util.XMMultiple mult, ArrayList tempArrays[])
        throws DeserializerException {
    XMLMap.asert(mult != null && tempArrays != null && mult._entries != null &&
      mult._entries.length == tempArrays.length,
      "JavaMatch.startMultiple: mult or tempArrays == null or their length are diferent.");

    // Any null collector marks a first call; the assert inside the first-call branch then requires
    // all of them to be null.
    boolean firstTime = false;
    for (int i = 0; i < mult._entries.length; i++) {
      Util.MultipleEntry mEntry = mult._entries[i];
      if (tempArrays[i] == null) { firstTime = true; break; }
    }

    if (firstTime) {
      Map clsmap = new HashMap();
      Map objmap = new HashMap();
      for (int i = 0; i < mult._entries.length; i++) {
        Util.MultipleEntry mEntry = mult._entries[i];
        XMLMap.asert(tempArrays[i] == null, "First startMultiple tempArrays[i]==null");
        tempArrays[i] = new ArrayList();
        // The item type is the array's component type, or the cast class for a collection, so leaf
        // conversions inside the repeat target a single item.
        clsmap.put(mEntry._newname,
                   getClassForMultiple(mEntry._param, mEntry._type));
        objmap.put(mEntry._newname, null);
      }

      // The new scope holds only the multiple's names, so parameters outside it are not found in
      // _clsmap while the repeat is open.
      _vStack.push(clsmap, objmap);
      _clsmap = clsmap;
      _objmap = objmap;
    }
    else {
      for (int i = 0; i < mult._entries.length; i++) {
        Util.MultipleEntry mEntry = mult._entries[i];
        XMLMap.asert(tempArrays[i] != null, " !First startMultiple");
        Object o = _objmap.get(mEntry._newname);
        Class c = (Class)_clsmap.get(mEntry._newname);
        // A primitive slot still null after a repeat is skipped, so a primitive collector only
        // gets repeats that produced a value; object slots record null for an empty repeat.
        if (o != null || !ClassUtils.isPrimitive(c)) {
          tempArrays[i].add(o);
          _objmap.put(mEntry._newname, null);
        }
      }
    }
  }

  /**
   * Closes the repeat. The last repeat's values are flushed, since startMultiple only flushes the
   * previous one. The scope is popped, and each collector is turned into an array or collection
   * and written to its param in the enclosing scope.
   */
  void endMultiple(Util.XMMultiple mult, ArrayList tempArrays[])
        throws DeserializerException, XMLStreamException
  {
    XMLMap.asert(mult != null &&
    tempArrays != null && mult._entries != null &&
    mult._entries.length == tempArrays.length,
    "JM.endMultiple: mult._entries.length==tempArrays.length");

    // The inner maps are kept here because the pop makes them unreachable through _vStack.
    Map topclsmap = _clsmap;
    Map topobjmap = _objmap;

    _vStack.pop();

    VisibilityEntry vEntry= (VisibilityEntry) _vStack.peek();
    _clsmap = vEntry._clsmap;
    _objmap = vEntry._objmap;

    for (int i = 0; i < mult._entries.length; i++) {
      Util.MultipleEntry mEntry = mult._entries[i];
      // Same primitive-null rule as startMultiple, applied to the final repeat.
      Object o = topobjmap.get(mEntry._newname);
      Class c = (Class)topclsmap.get(mEntry._newname);
      if (o != null || !ClassUtils.isPrimitive(c)) {
        tempArrays[i].add(o);
      }

      Object array = null;
      // The container type is the declared param type looked up in the outer scope with no cast,
      // while c is the item type from the inner scope.
      Class arrayCls = (Class)getClass(mEntry._param, null);
      // toArray(Object[]) needs a reference array, so a primitive item type uses its wrapper type.
      // For example, three int items give an Integer[3]: toArray allocates the right size from the
      // empty Integer[0].
      if (arrayCls.isArray()) { // Create the Array...
        if (int.class.equals(c)) {
          array = Array.newInstance(integerClass==null ? (integerClass=classForName("java.lang.Integer")) : integerClass, 0);
        }
        else if (float.class.equals(c)) {
          array = Array.newInstance(floatClass==null ? (floatClass=classForName("java.lang.Float")) : floatClass, 0);
        }
        else if (boolean.class.equals(c)) {
          array = Array.newInstance(booleanClass==null ? (booleanClass=classForName("java.lang.Boolean")) : booleanClass, 0);
        }
        else if (byte.class.equals(c)) {
          array = Array.newInstance(byteClass==null ? (byteClass=classForName("java.lang.Byte")) : byteClass, 0);
        }
        else if (double.class.equals(c)) {
          array = Array.newInstance(doubleClass==null ? (doubleClass=classForName("java.lang.Double")) : doubleClass, 0);
        }
        else if (long.class.equals(c)) {
          array = Array.newInstance(longClass==null ? (longClass=classForName("java.lang.Long")) : longClass, 0);
        }
        else if (short.class.equals(c)) {
          array = Array.newInstance(shortClass==null ? (shortClass=classForName("java.lang.Short")) : shortClass, 0);
        }
        else array = Array.newInstance(c, 0);
        array = tempArrays[i].toArray((Object[])array);
      }
      else if ((collectionClass==null ? (collectionClass=classForName("java.util.Collection")) : collectionClass).isAssignableFrom(arrayCls)) {
        if (arrayCls.isAssignableFrom(arrayListClass==null ? (arrayListClass=classForName("java.util.ArrayList")) : arrayListClass)) { // it's either an ArrayList, or Collection or (cast'd Collection)
          array = tempArrays[i];
        }
        else { // Get declared constructor...
          try {
            Constructor cons = arrayCls.getDeclaredConstructor();
            // setAccessible allows a non-public constructor; the finally resets the flag even when
            // construction throws.
            cons.setAccessible(true);
            Collection list;
            try {
              list = (Collection) cons.newInstance();
            } finally {
              cons.setAccessible(false);
            }
            int size = tempArrays[i].size();
            for (int j = 0; j< size; j++)
              list.add(tempArrays[i].get(j));
            array = list;
          }
          catch (InstantiationException e) {
            throw new DeserializerException(e.getMessage());
          }
          catch (IllegalAccessException e) {
            throw new DeserializerException(e.getMessage());
          }
          catch (NoSuchMethodException e) {
            throw new DeserializerException("No public/package protected constructor for '"+arrayCls+"'.");
          }
          catch (InvocationTargetException e) {
            throw new DeserializerException("InvocationTargetException on '"+arrayCls+"' - illegal access.");
          }
        }
      }
      else {
        throw new DeserializerException("Class '"+arrayCls+
          "' cannot be used with xm:multiple.");
      }

      // Applied only for a primitive item type, to the wrapper array built above.
      if (c.isPrimitive()) array = ClassUtils.convertArrays(array);

      // Stored as a finished object (OBJECTONLY) at the dotted path; setParamVal creates any
      // missing objects along it and returns the updated base.
      String param = mEntry._param;
      String basearg = Util.hasOneDot(param)?Util.beforeDot(param):param;
      Class baseclazz = (Class)_clsmap.get(basearg);
      if (baseclazz == null)
        throw new DeserializerException("XMLMap: Illegal parameter '"+basearg+"'");
      _objmap.put(basearg, setParamVal(param, _objmap.get(basearg),  baseclazz,
        null, array, OBJECTONLY, null));

    }
  }




  /**
   * Opens an xm:define scope. It copies every visible name and value, then adds each entry's new
   * name as an alias for a dotted param. The alias is typed by getClass, with its cast checked,
   * and holds the current value at that path, or null when the base or any step on the path is
   * null.
   */
  void startDefine(Util.XMDefine def) throws DeserializerException
  {
    Map clsmap = new HashMap();
    Map objmap = new HashMap();

    // The copy is shallow: objects are shared, so setter writes on them inside the scope reach the
    // outer values too; only map entries are separate.
    Iterator i = _clsmap.keySet().iterator();
    while (i.hasNext()) {
      Object key = i.next();
      clsmap.put(key, _clsmap.get(key));
      objmap.put(key, _objmap.get(key));
    }

    for (int idx = 0; idx < def._entries.length; idx++) {
      Util.DefineEntry dEntry = def._entries[idx];
      String paramBase = Util.hasOneDot(dEntry._param)?
          Util.beforeDot(dEntry._param):dEntry._param;
      // Entries resolve against the outer maps, because the new scope is pushed only after this
      // loop; one entry cannot refer to another entry's new name.
      clsmap.put(dEntry._newname, getClass(dEntry._param, dEntry._type));
      objmap.put(dEntry._newname, getParamVal(dEntry._param,  _objmap.get(paramBase)));
    }
    _vStack.push(clsmap, objmap);
    _clsmap = clsmap;
    _objmap = objmap;
  }

  /**
   * Closes an xm:define. It pops the scope and copies back the value of every name that is not an
   * alias. It then writes each alias's value back to its dotted param in the outer scope, creating
   * a default when neither side has a value.
   */
  void endDefine(Util.XMDefine def)
        throws DeserializerException, XMLStreamException
  {
    Map topclsmap = _clsmap;
    Map topobjmap = _objmap;


    _vStack.pop();
    VisibilityEntry vEntry= (VisibilityEntry) _vStack.peek();

    _clsmap = vEntry._clsmap;
    _objmap = vEntry._objmap;



    // copy back the variables that are not defined by this xm:define
    Iterator i = topclsmap.keySet().iterator();


    // Assignments made inside the scope went to the inner map, so values for non-alias names are
    // copied back; each key is matched against the entries' new names by a linear scan.
    while(i.hasNext()) {
      String key = (String)i.next();
      boolean isDef = false;
      for (int j = 0; j < def._entries.length; j++) {
        Util.DefineEntry dEntry = def._entries[j];
        if (key.equals(dEntry._newname)) { isDef = true; break; }
      }

      if (!isDef) {
        _objmap.put(key, topobjmap.get(key));
      }
    }


    for(int idx = 0; idx < def._entries.length; idx++) {

      Util.DefineEntry dEntry = def._entries[idx];
      Object o = topobjmap.get(dEntry._newname);

      // c is the alias type, which may be a cast class, so any default below is built of that
      // type.
      Class c = (Class)topclsmap.get(dEntry._newname);
      String paramBase = Util.hasOneDot(dEntry._param)?
          Util.beforeDot(dEntry._param):dEntry._param;

      // insideWhile is true when the alias got no value and its path is still null outside. Then a
      // default is built: zero or false for primitives and wrappers, an empty ArrayList, an empty
      // array, or a no-arg instance. For example, an Integer alias with no matching XML still
      // leaves 0 at its path.
      boolean insideWhile = (o == null
          && getParamVal(dEntry._param,  _objmap.get(paramBase)) == null);

      Object newobj = o;
      if (insideWhile) {
        if (int.class.equals(c) || (integerClass==null ? (integerClass=classForName("java.lang.Integer")) : integerClass).equals(c))
          newobj = new Integer(0);
        else if (float.class.equals(c) || (floatClass==null ? (floatClass=classForName("java.lang.Float")) : floatClass).equals(c) )
          newobj = new Float(0);
        else if (boolean.class.equals(c) || (booleanClass==null ? (booleanClass=classForName("java.lang.Boolean")) : booleanClass).equals(c) )
          newobj = new Boolean(false);
        else if (byte.class.equals(c) || (byteClass==null ? (byteClass=classForName("java.lang.Byte")) : byteClass).equals(c) )
          newobj = new Byte((byte)0);
        else if (double.class.equals(c) || (doubleClass==null ? (doubleClass=classForName("java.lang.Double")) : doubleClass).equals(c) )
          newobj = new Double(0);
        else if (long.class.equals(c) || (longClass==null ? (longClass=classForName("java.lang.Long")) : longClass).equals(c) )
          newobj = new Long(0);
        else if (short.class.equals(c) || (shortClass==null ? (shortClass=classForName("java.lang.Short")) : shortClass).equals(c) )
          newobj = new Short((short)0);
        else if (c.isInterface() && c.isAssignableFrom(arrayListClass==null ? (arrayListClass=classForName("java.util.ArrayList")) : arrayListClass)) { // it's either an ArrayList, Collection or (cast'd Collection)
          newobj = new ArrayList();
        }
        else if (c.isArray()) newobj = Array.newInstance(c.getComponentType(), 0);
        else { // Get declared constructor...
          try {
            Constructor cons = c.getDeclaredConstructor();
            cons.setAccessible(true);
            try {
              newobj = cons.newInstance();
            } finally {
              cons.setAccessible(false);
            }
          }
          catch (InstantiationException e) {
            throw new DeserializerException("Type '"+
              c.getName()+"' can't be instantiated.");
          }
          catch (IllegalAccessException e) {
            throw new DeserializerException("Type '"+
              c.getName()+"' - illegal access.");
          }
          catch (NoSuchMethodException e) {
            throw new DeserializerException("No public/package protected constructor for '"+c+"'.");
          }
          catch (InvocationTargetException e) {
            throw new DeserializerException("InvocationTargetException on '"+c.getName()+"'.");
          }
        }
      }


      String param = dEntry._param;
      String basearg = Util.hasOneDot(param)?Util.beforeDot(param):param;
      Class baseclazz = (Class)_clsmap.get(basearg);
      if (baseclazz == null) throw new DeserializerException(
          "XMLMap: Illegal parameter '"+basearg+"'");
      // A null newobj happens when the alias stayed null but the path already had a value; the
      // write is skipped, which keeps that value.
      if (newobj != null) {
        Object paramVal= setParamVal(param, _objmap.get(basearg),  baseclazz,
            null, newobj, OBJECTONLY, null);
        _objmap.put(basearg, paramVal);
      }
    }
  }


  /**
   * Resolves the declared type at a dotted path by walking bean properties from the base class in
   * the current scope. With a cast name, the class is loaded through the thread context class
   * loader (null when there is no context) and must be assignable to that type. The result is
   * typed Object, and callers cast it to Class.
   */
  private Object getClass(String param, String castClassStr)
  throws DeserializerException
  {

    String basearg = Util.hasOneDot(param)?Util.beforeDot(param):param;
    Class baseclazz = (Class)_clsmap.get(basearg);
    if (baseclazz == null) throw new DeserializerException(
        "XMLMap: Illegal parameter '"+basearg+"'");
    Class relclazz = getParamClass(param, baseclazz);
    if (castClassStr != null) {
      Class castClass = null;

      try {

        ClassLoader cl=null;
        if (WlwThreadContext.getContext() != null)
          cl = WlwThreadContext.getContext().getClassLoader();
        castClass = ClassUtils.loadClassShort(castClassStr, cl, _longTypeNames);

      }
      catch(ClassNotFoundException e) {
        throw new DeserializerException("XMLMap: Class '"+castClassStr+"' not found.");
      }
      if (castClass != null && !relclazz.isAssignableFrom(castClass)) {
        throw new DeserializerException("XMLMap: Class '"+relclazz+"' not "+
              "assignable from '"+castClass+"'");
      }
      relclazz = castClass;
    }
    return relclazz;
  }

  /**
   * Item type for an xm:multiple entry. For an array param it is the component type, narrowed to a
   * checked cast class if one is given. For a Collection param with a cast, the cast class is
   * taken with no assignability check. Otherwise the param's own type is returned; for example,
   * int[] gives int, and List with a cast Foo gives Foo.
   */
  private Object getClassForMultiple(String param, String castClassStr)
  throws DeserializerException
  {
    Class relclazz = (Class)getClass(param, null);
    if (relclazz.isArray()) {
      relclazz = relclazz.getComponentType();
      Class castClass = null;
      if (castClassStr != null) {
        try {
          ClassLoader cl=null;
          if (WlwThreadContext.getContext() != null)
            cl = WlwThreadContext.getContext().getClassLoader();
          castClass = ClassUtils.loadClassShort(castClassStr, cl, _longTypeNames);

        }
        catch(ClassNotFoundException e) {
          throw new DeserializerException("XMLMap: Class '"+castClassStr+"' not found.");
        }
        if (castClass != null && !relclazz.isAssignableFrom(castClass)) {
          throw new DeserializerException("XMLMap: Class '"+relclazz+"' not "+
                "assignable from '"+castClass+"'");
        }
        relclazz = castClass;
      }
    }
    else if (castClassStr != null &&
         (collectionClass==null ? (collectionClass=classForName("java.util.Collection")) : collectionClass).isAssignableFrom(relclazz)
        ) {
       Class castClass = null;
       try {
         ClassLoader cl=null;
         if (WlwThreadContext.getContext() != null)
           cl = WlwThreadContext.getContext().getClassLoader();
         castClass = ClassUtils.loadClassShort(castClassStr, cl, _longTypeNames);

         relclazz = castClass;
       }
       catch(ClassNotFoundException e) {
         throw new DeserializerException("XMLMap: Class '"+castClassStr+"' not found.");
       }
    }
    return relclazz;
  }


  /**
   * Parses one element's content into every xm:value entry. Each entry uses its own cast type, and
   * each result replaces the base object's map value.
   */
  void setValue(Util.XMValue xmvalue, XMLInputStream stream, TreeMatch.XsiType xsiType)
  throws DeserializerException, XMLStreamException {
    Util.ValueEntry[] values = xmvalue._entries;

    for (int i = 0; i < values.length; i++ ) {
      String param = values[i]._param;
      String basearg = Util.hasOneDot(param)?
          Util.beforeDot(param):param;

      Class baseclazz = (Class)_clsmap.get(basearg);
      _objmap.put(basearg, setParamVal(param, _objmap.get(basearg),
          baseclazz, values[i]._type, stream, XMLEVENTSTREAM, xsiType));
    }
  }

  // stream: XMLInputStream or String, depending on streamType
  // xsiType: null if none.
  private Object callLeaf(Object stream, int streamType,
          String castClassStr, Class baseClass, TreeMatch.XsiType xsiType) throws DeserializerException, XMLStreamException
  {
    Class clazz = null;
    if (castClassStr != null) {
      try {

        ClassLoader cl=null;
        if (WlwThreadContext.getContext() != null)
          cl = WlwThreadContext.getContext().getClassLoader();
        clazz = ClassUtils.loadClassShort(castClassStr, cl, _longTypeNames);

      }
      catch(ClassNotFoundException e) {
        throw new DeserializerException("XMLMap: Class '"+castClassStr+"' not found.");
      }
    }
    return callLeaf(stream, streamType, clazz, baseClass, xsiType);
  }



  /**
   * Converts one leaf. The target class is the cast class, which must be assignable to the
   * declared one, or else the declared class. Simple types, DOM Node types and xsi-typed Object
   * slots go to SimpleLiteral, from either the substream or attribute text. Anything else needs an
   * element and an XMLTransform.
   */
  private Object callLeaf(Object stream, int streamType,
          Class castClass, Class baseClass, TreeMatch.XsiType xsiType)
          throws DeserializerException, XMLStreamException
  {
    Class[] classes = new Class[1];
    if (castClass != null && !baseClass.isAssignableFrom(castClass)) {
      throw new DeserializerException("XMLMap: Class '"+baseClass+"' not "+
      "assignable from '"+castClass+"'");
    }
    classes[0] = castClass != null ? castClass : baseClass;
    Object[] objs = null;

    // Covers an untyped Object slot whose element declares a type in the XML Schema namespace; it
    // is then parsed as the class xsiType.getXsdClassMapping gives.
    boolean simpleXsi = xsiType != null &&
          "http://www.w3.org/2001/XMLSchema".equals(xsiType.uri) &&
          (objectClass==null ? (objectClass=classForName("java.lang.Object")) : objectClass).equals(classes[0]);

    if (TypeVlatorImpl.isSimpleType(classes[0]) >= 0 ||
                (nodeClass==null ? (nodeClass=classForName("org.w3c.dom.Node")) : nodeClass).isAssignableFrom(classes[0]) ||
                simpleXsi) {
      // actual type should already be in classes[0]
      if (xsiType != null) classes[0] = xsiType.getXsdClassMapping();

      if (streamType == XMLEVENTSTREAM) {

          objs = _sl.fromXML(null, ((XMLInputStream) stream).getSubStream(), classes);
      }
      else if (streamType == STRINGSTREAM) {
          try { objs = _sl.toJava((String) stream, classes); }
          catch (IOException e) { throw new DeserializerException("IOException"+e); }
      }
    }
    else {
      // Attribute text is a plain String, so only types SimpleLiteral handles can come from an
      // attribute.
      if (streamType != XMLEVENTSTREAM) {
        throw new DeserializerException("XMLMap: An attribute can not contain XML.");
      }
      else {
        // try with XSI type
        XMLTransform transf = null;
        if (xsiType != null) transf =  getXsiTypeTransf(xsiType);
        // Used only with no xsi:type: getXsiTypeTransf throws on a miss and never returns null, so
        // an unknown xsi:type does not fall back to the class lookup.
        if (transf == null) transf = (XMLTransform)_defaultMaps.get(classes[0]);

        if (transf == null) {
          throw new DeserializerException("Transformation for '"+
              classes[0]+"' not available.");
        }
        XMLInputStream substream = ((XMLInputStream)stream).getSubStream();
        // need to skip beyond detaching tag
        substream.next();
        ((XMLInputStream)stream).next(); // Need to advance main stream
        objs = transf.fromXML(null, substream, classes);
      }
    }
    return objs[0];
  }


  /**
   * Collects the element's attributes once, only if there are xm:attribute tags. For each tag it
   * takes the first attribute whose local name matches, with the namespace ignored, and parses its
   * text into every entry's param. An absent attribute leaves those params untouched.
   */
  void setAttributes(List xmAttTags, AttributeIterator atts)
  throws DeserializerException, XMLStreamException
  {
    int count = (xmAttTags==null)?0:xmAttTags.size();
    List attList = new ArrayList();
    while (count > 0 && atts.hasNext()) attList.add(atts.next());
    for (int i = 0; i < count; ++i) {
      Element xmAttElm = (Element)xmAttTags.get(i);
      // Each xm:attribute element carries its parsed directive as user data.
      Util.XMAttribute xmAtt = (Util.XMAttribute)xmAttElm.getUserData();
      String attVal = null;

      // The attributes are read once above, and each xm:attribute tag searches all of them, so
      // their order does not matter.
      for (int k = 0; k < attList.size(); k++) {
        Attribute attribute = (Attribute)attList.get(k);
        if (attribute.getName().getLocalName().equals(xmAtt._attName)) {
          attVal = attribute.getValue();
          break;
        }
      }

      if (attVal != null) {
        for (int j=0; j<xmAtt._entries.length; ++j) {
          String type = xmAtt._entries[j]._type;

          String param = xmAtt._entries[j]._param;
          String basearg = Util.hasOneDot(param)?
              Util.beforeDot(param):param;
          Class baseclazz = (Class)_clsmap.get(basearg);
          if (baseclazz == null) {
            throw new DeserializerException("XMLMap: Illegal parameter '"+basearg+"'");
          }

          // STRINGSTREAM makes callLeaf parse the text with SimpleLiteral after any cast type is
          // applied.
          _objmap.put(basearg, setParamVal( param, _objmap.get(basearg),
                                            baseclazz, type, attVal, STRINGSTREAM, null));
        }
      }
    }
  }





/**
   * This needs to construct the classtype[] from the java reflection
   * instanceof code. We don't have the xsi version of the type.
   */
  void setUse(Util.XMUse xmuse, XMLInputStream stream)
  throws DeserializerException, XMLStreamException
  {
    
    ClassLoader cl=null;
    if (WlwThreadContext.getContext() != null)
      cl = WlwThreadContext.getContext().getClassLoader();

    // A short name mapped in _longTypeNames is expanded; any other name is used as given.
    String className = (String) _longTypeNames.get(xmuse._className);
    if (className == null) className = xmuse._className;
    Class transfClass = null;
    try {
      Constructor cons;
      // The transform is built once per directive, through a declared constructor taking one
      // boolean (passed true), and cached on the directive for later elements.
      if (xmuse._cachedEntry == null) {

        transfClass = Class.forName(className, true, cl);

        Class[] params= new Class[1];
        params[0] = Boolean.TYPE;

        cons = transfClass.getDeclaredConstructor(params);
        Object[] args = new Object[1];
        args[0] = new Boolean(true);
        xmuse._cachedEntry = (XMLTransform)cons.newInstance(args);

      }

      XMLTransform transf = (XMLTransform)xmuse._cachedEntry;

      // Targets are the declared types at each param path, with primitives replaced by wrappers
      // because the transform returns objects; an int param asks for Integer, for example.
      Class types[] = new Class[xmuse._params.length];
      for (int i = 0; i< types.length; i++) {
        types[i] = (Class)getClass(xmuse._params[i]._param, null);
        if (types[i].isPrimitive()) {
          if (types[i] == Integer.TYPE) {types[i] = (integerClass==null ? (integerClass=classForName("java.lang.Integer")) : integerClass); }
          else if (types[i] == Long.TYPE) {types[i] = (longClass==null ? (longClass=classForName("java.lang.Long")) : longClass); }
          else if (types[i] == Boolean.TYPE) {types[i] = (booleanClass==null ? (booleanClass=classForName("java.lang.Boolean")) : booleanClass);}
          else if (types[i] == Double.TYPE) { types[i] = (doubleClass==null ? (doubleClass=classForName("java.lang.Double")) : doubleClass);}
          else if (types[i] == Float.TYPE) {types[i] = (floatClass==null ? (floatClass=classForName("java.lang.Float")) : floatClass);}
          else if (types[i] == Character.TYPE) { types[i] = (characterClass==null ? (characterClass=classForName("java.lang.Character")) : characterClass); }
          else if (types[i] == Short.TYPE) { types[i] = (shortClass==null ? (shortClass=classForName("java.lang.Short")) : shortClass);}
          else if (types[i] == Byte.TYPE) {types[i] = (byteClass==null ? (byteClass=classForName("java.lang.Byte")) : byteClass); }
        }
      }
      // The directive's method reads the element substream and must return one object per param,
      // in param order.
      Object[] objs = transf.fromXML(xmuse._method, stream.getSubStream(), types);
      if (objs.length != xmuse._params.length) {
        throw new DeserializerException("XMLMap: Number of xm:use params does not match.");
      }

      for (int i = 0; i< xmuse._params.length; i++) {
        String param = xmuse._params[i]._param;
        String basearg = Util.hasOneDot(param)?
          Util.beforeDot(param):param;

        Class baseclazz = (Class)_clsmap.get(basearg);
        if (baseclazz == null) {
          throw new DeserializerException("XMLMap: Illegal parameter '"+basearg+"'");
        }

        // Each object must be an instance of its declared or wrapped type; null passes and is
        // stored as null.
        if (objs[i] != null && !types[i].isAssignableFrom(objs[i].getClass())) {
          throw new DeserializerException("XMLMap: Object '" +param+ "' returned by '"+
            xmuse._className+"' cannot be "+ "assigned to class '"+types[i]+"'.");
        }

        _objmap.put(basearg, setParamVal(param, _objmap.get(basearg),
          baseclazz, null, objs[i], OBJECTONLY, null));
      }

      return;

    }
    catch (NoSuchMethodException e) {
      throw new DeserializerException("No public/package protected constructor for '"+transfClass+"'.");
    }
    catch (InvocationTargetException e) {
      throw new DeserializerException("InvocationTargetException on '"+
          transfClass.getName()+": "+e.getMessage(), e);
    }
    catch (ClassNotFoundException e) {
      throw new DeserializerException("XMLMap: Class not found. "+e.getMessage());
    }
    catch (IllegalAccessException e) {
      throw new DeserializerException("XMLMap: Illegal access. "+e.getMessage());
    }
    catch (InstantiationException e) {
      throw new DeserializerException("XMLMap: Instantiation exception. "+e.getMessage());
    }
  }

  /**
   * Writes val at dottedExp below param and returns the updated base object, which callers put
   * back in the object map. With no dot, the value itself is returned, converted by callLeaf for
   * stream input. With a dot, the rest of the path is written recursively into the next field, and
   * that field is then set on param. For p.a.b, b is set on p.a, then p.a is set on p.
   */
  private Object setParamVal(String dottedExp, Object param, Class paramCls,
      String castClassStr, Object val, int streamType,
      TreeMatch.XsiType xsiType)
      throws DeserializerException, XMLStreamException
  {

    // return value of dottedExp is to be over-written
    // depends on method or field
    // Scenario:
    //  1. No dot - over write X := <leaf-value> OR
    //  2. Dot - recurse recurse over write X.YZ := param2.setParamVal()
    if ( !Util.hasOneDot(dottedExp) ) {
      if (streamType == OBJECTONLY) return val;
      else if (streamType == XMLEVENTSTREAM ||
               streamType == STRINGSTREAM)
            return callLeaf(val, streamType, castClassStr, paramCls, xsiType);
      else return null;
    }
    // Creating a missing object here lets p.a.b be written while p or p.a is still null; each
    // created level is stored by its parent's setter or field below.
    if (param == null) {
      try {
        Constructor cons = paramCls.getDeclaredConstructor();
        cons.setAccessible(true);
        try {
          param = cons.newInstance();
        } finally {
          cons.setAccessible(false);
        }
      } catch (NoSuchMethodException e) {
        throw new DeserializerException("No public/package protected constructor for '"+paramCls+"'.");
      } catch (InstantiationException e) {
        throw new DeserializerException("InstantiationException on '"+paramCls+"'.");
      } catch (IllegalAccessException e) {
        throw new DeserializerException("IllegalAccess on '"+paramCls+"'.");
      } catch (InvocationTargetException e) {
        throw new DeserializerException("InvocationTargetException on '"+paramCls+"'.");
      }
    }

    String beforeDot = Util.beforeDot(dottedExp);
    String afterDot = Util.afterDot(dottedExp);
    String field = afterDot;
    if (Util.hasOneDot(field)) field = Util.beforeDot(field);
    Object fieldObj = null;
    // At the last step, as in p.b, the old value is not read because the leaf replaces it, so no
    // getter is needed there.
    if (Util.hasOneDot(afterDot)) {
      fieldObj = getParamVal(beforeDot + "." + field, param);
    }

    // The field type comes from a public setter, else from a package/public field. It is the class
    // a missing nested object is built from and the type leaves convert to.
    Class fieldCls = getFieldClassForWrite(field, paramCls);
    Object fieldNewVal = setParamVal(afterDot, fieldObj, fieldCls, castClassStr,
        val, streamType, xsiType);

    // The nested value is always set back, also when it was an existing object changed in place.
    Method setter = getFieldSetter(field, paramCls);
    if (setter != null) {
      Object args[] = new Object[1];
      args[0] = fieldNewVal;
      try {
        setter.invoke(param, args);
      } catch (IllegalAccessException e) {
        throw new DeserializerException("IllegalAccess on setter '"+
            setter.getName()+"'.");
      } catch (InvocationTargetException e) {
        throw new DeserializerException("InvocationTargetException in setter '"+
            setter.getName()+"'.");
      }
    }
    else {
      try {
        Field fld = ClassUtil.getPackagePublicField(paramCls, field);
        if (fld == null)
          throw new DeserializerException("No public setter or public field named '"+field+"'.");
        // Access is widened only for this set and restored in the finally even if set throws.
        fld.setAccessible(true);
        try { fld.set(param, fieldNewVal); }
        finally { fld.setAccessible(false); }
      } catch (IllegalAccessException e) {
        throw new DeserializerException("IllegalAccess on field '"+field+"'.");
      }
    }
    return param;
  }


  /**
   * return Object corresponding to obj object fields
   * specified by expr.
   */
  private Object getParamVal(String dottedExp, Object obj)
  throws DeserializerException
  {
    // Null at any step ends the walk with null, which startDefine and endDefine read as a path not
    // yet set.
    if (obj == null) return null;
    if ( !Util.hasOneDot(dottedExp) ) {
      return obj;
    }
    // Only the first property after the base is read. The recursion drops the base, so p.a.b reads
    // a from p, then b from p.a, then returns it.
    String field = Util.afterDot(dottedExp);
    if (Util.hasOneDot(field)) field = Util.beforeDot(field);
    Object o = null;
    Class objCls = obj.getClass();

    // The getter is looked up on obj's runtime class, whereas setParamVal finds setters on the
    // declared class.
    Method getter = getFieldGetter(field, objCls);
    if (getter != null) {
      try {
        Object args [] = new Object[0];
        o = getter.invoke(obj, args);
      } catch (IllegalAccessException e) {
        throw new DeserializerException("IllegalAccess on getter '"+
            getter.getName()+"'.");
      } catch (InvocationTargetException e) {
        throw new DeserializerException("InvocationTargetException in getter '"+
            getter.getName()+"'.");
      }
    }
    else {
      try {
        Field fld = ClassUtil.getPackagePublicField(objCls, field);
        if (fld == null)
          throw new DeserializerException("No public getter or public field named '"+field+"'.");
        fld.setAccessible(true);
        try {
          o = fld.get(obj);
        }
        finally { fld.setAccessible(false); }
      } catch (IllegalAccessException e) {
        throw new DeserializerException("IllegalAccess on field '"+field+"'.");
      }
    }

    return getParamVal(Util.afterDot(dottedExp), o);
  }


  /**
   * A property with a public setter wins; otherwise a package/public field's type is used, and
   * with neither it fails.
   */
  private Class getFieldClassForWrite(String field, Class cls)
  throws DeserializerException
  {
    BeanInfo binfo;
    try { binfo = Introspector.getBeanInfo(cls); }
    catch (IntrospectionException e) {
      throw new DeserializerException("IntrospectionException on field '"+
          field+"'.");
    }
    PropertyDescriptor pdescs[] = binfo.getPropertyDescriptors();
    for (int i = 0; i< pdescs.length; i++) {
      if (pdescs[i].getName().equals(field)  &&
          pdescs[i].getWriteMethod() != null &&
          Modifier.isPublic(pdescs[i].getWriteMethod().getModifiers()) ) {
        return pdescs[i].getPropertyType();
      }
    }
      Field f = ClassUtil.getPackagePublicField(cls, field);
      if (f == null) {
        throw new DeserializerException("No public getter or public field named '"+field+"'.");
      }
      return f.getType();
  }


  /**
   * Returns null instead of failing, so getParamVal can fall back to a field.
   */
  private Method getFieldGetter(String field, Class cls)
  throws DeserializerException
  {
    BeanInfo binfo;
    try { binfo = Introspector.getBeanInfo(cls); }
    catch (IntrospectionException e) {
      throw new DeserializerException("IntrospectionException on field '"+
          field+"'.");
    }
    PropertyDescriptor pdescs[] = binfo.getPropertyDescriptors();
    for (int i = 0; i< pdescs.length; i++) {
      if (pdescs[i].getName().equals(field)  &&
          pdescs[i].getReadMethod() != null &&
          Modifier.isPublic(pdescs[i].getReadMethod().getModifiers()) ) {
        return pdescs[i].getReadMethod();
      }
    }
    return null;
  }


  /**
   * Returns null instead of failing, so setParamVal can fall back to a field.
   */
  private Method getFieldSetter(String field, Class cls)
  throws DeserializerException
  {
    BeanInfo binfo;
    try { binfo = Introspector.getBeanInfo(cls); }
    catch (IntrospectionException e) {
      throw new DeserializerException("IntrospectionException on field '"+
          field+"'.");
    }
    PropertyDescriptor pdescs[] = binfo.getPropertyDescriptors();
    for (int i = 0; i< pdescs.length; i++) {
      if (pdescs[i].getName().equals(field)  &&
          pdescs[i].getWriteMethod() != null &&
          Modifier.isPublic(pdescs[i].getWriteMethod().getModifiers()) ) {
        return pdescs[i].getWriteMethod();
      }
    }
    return null;
  }


  /**
   * Walks declared types along a dotted path. A step naming a bean property needs a public setter,
   * and a public getter too when the path continues, matching how setParamVal reads and then
   * rewrites intermediate objects. Such a property lacking them raises an error with no field
   * fallback. A field's type is used only when no property has that name.
   */
  private Class getParamClass(String dottedExp, Class cls)
  throws DeserializerException
  {
    if ( !Util.hasOneDot(dottedExp) ) {
      return cls;
    }
    String afterDot = Util.afterDot(dottedExp);
    String field = afterDot;
    if (Util.hasOneDot(field)) field = Util.beforeDot(field);
    Class fieldCls = null;

    BeanInfo binfo;
    try { binfo = Introspector.getBeanInfo(cls); }
    catch (IntrospectionException e) {
      throw new DeserializerException("IntrospectionException on field '"+
          field+"'.");
    }
    PropertyDescriptor pdescs[] = binfo.getPropertyDescriptors();
    for (int i = 0; i< pdescs.length; i++) {
      if (pdescs[i].getName().equals(field)) {
        if ( Util.hasOneDot(afterDot) &&
             pdescs[i].getWriteMethod() != null &&
             Modifier.isPublic(pdescs[i].getWriteMethod().getModifiers()) &&
             pdescs[i].getReadMethod() != null &&
             Modifier.isPublic(pdescs[i].getReadMethod().getModifiers()) ) {
          fieldCls = pdescs[i].getPropertyType();
        }
        else if ( !Util.hasOneDot(afterDot) &&
                  pdescs[i].getWriteMethod() != null &&
                  Modifier.isPublic(pdescs[i].getWriteMethod().getModifiers()) 
                  ) {
          fieldCls = pdescs[i].getPropertyType();
        }
        else
          throw new DeserializerException("No public setter for property"+field + " in " + fieldCls);

        // Property names are unique within one BeanInfo, so the first match decides.
        break; // no need to continue
      }
    }
    if (fieldCls == null) {

      Field f = ClassUtil.getPackagePublicField(cls, field);
      if (f == null) {
        throw new DeserializerException("No public getter or public field named '"+field+"'.");
      }
      fieldCls = f.getType();
    }

    return  getParamClass(Util.afterDot(dottedExp), fieldCls);
  }

  /**
   * Looks up by xsiType.value alone.
   */
  private XMLTransform getXsiTypeTransf(TreeMatch.XsiType xsiType) throws DeserializerException
  {
    XMLTransform transf = (XMLTransform)_xsiMaps.get(xsiType.value);
    if (transf != null) return transf;
    else throw new DeserializerException("The transformation for xsi:type '"+
                                xsiType+ "' could not be found.");
  }

  /**
   * Class and object maps visible within one scope.
   */
  private static class VisibilityEntry {
    Map _clsmap;
    Map _objmap;

    VisibilityEntry(Map clsmap, Map objmap) {
      _clsmap = clsmap;
      _objmap = objmap;
    }
  }

  /**
   * Scope stack. pop and peek throw EmptyStackException on an empty stack, so end calls must match
   * earlier start pushes.
   */
  private static class VisibilityStack {
    private Stack _stack = new Stack();

    VisibilityStack() { }

    void push(Map clsmap, Map objmap) {
      _stack.push( new VisibilityEntry(clsmap, objmap) );
    }

    VisibilityEntry pop() {
      return (VisibilityEntry)_stack.pop();
    }

    VisibilityEntry peek() {
      return (VisibilityEntry)_stack.peek();
    }
  }

  
  /**
   * Class constants shared by all instances, filled on first use by the expressions that read them
   * through classForName.
   */
  static Class integerClass= null;
  static Class floatClass= null;
  static Class booleanClass= null;
  static Class byteClass= null;
  static Class doubleClass= null;
  static Class longClass= null;
  static Class shortClass= null;
  static Class  collectionClass= null;
  static Class arrayListClass= null;
  static Class objectClass= null;
  static Class nodeClass= null;
  static Class  characterClass= null;

  /**
   * Loads through JavaMatch's own class loader. A missing class becomes a NoClassDefFoundError
   * carrying the original as its cause, so the inline uses need no checked exception.
   */
  static Class classForName(String className) {
    try { return Class.forName(className); }
    catch (ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); }
  }

}

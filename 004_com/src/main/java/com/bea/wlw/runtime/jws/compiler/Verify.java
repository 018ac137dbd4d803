/*
 * Checks an XML map template against the Java types of named parameters, reporting each problem as
 * a diagnostic on the current Context and clearing a shared _ok flag. verifyXMap applies top-level
 * checks, then verifyXMap2 walks the tree recursively. The walk rewrites {expr} shorthand in text
 * and attributes into xmap:value, xmap:use or xmap:attribute children, decodes each directive
 * through Util and attaches the decoded object to the element as user data. Bind and multiple
 * attributes produce a copied name-to-type map that scopes the element's content, while dotted
 * paths resolve through getType/getParamClass and casts are checked by isAssignable.
 * searchForTypeNames is a separate static pass that performs the same rewriting and collects the
 * type names the map mentions.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IArrayType;
import com.bea.compiler.info.IField;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.compiler.info.beaninfo.IPropertyDescriptor;
import com.bea.language.Context;
import com.bea.language.info.ILangInfoFactory;
import com.bea.language.java.IJavaContext;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.util.ClassUtil;
import com.bea.wlw.runtime.core.xmlmap.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.knex.jdom.Attribute;
import weblogic.knex.jdom.Element;
import weblogic.knex.jdom.Namespace;

//if(ok) it contains a map, maps use's to classes 

//This really only performs a compile-time check.
//At run-time, if we get the names of the params right,
//we should arrive at the right object that has all the get()/set()'s
//that it needs.

class Verify
{
  /**
   * Sticky result: it starts true, every failed check sets it false and nothing sets it back, so
   * it reports whether any error was found across all calls on this instance.
   */
  private        boolean                          _ok=true;

  /**
   * Marks directive elements and attributes; namespace tests compare element URIs with this URI
   * string.
   */
  private final static Namespace _xmapuri = Namespace.getNamespace("http://www.bea.com/2002/04/xmlmap/");
  
  /**
   * Parameter name to IType for the names visible at the root; bind and multiple build copies for
   * nested scopes instead of changing this map.
   */
  private        Map/*<String,IType>*/            _clsmap;
  /**
   * Root parameter names recorded by addUsedArg, each at most once, in order of first use.
   */
  private        List/*<String>*/                 _usedArgs;
  /**
   * Grows during verification: use class names and resolved collection element types map to the
   * resolved name, with '.' between packages and '$' for nested types. It is also handed to
   * TypeUtils.resolveTypeOrArray when cast names are resolved.
   */
  private        Map/*<String,String>*/           _longTypeNames;
  /**
   * verifyXMUse requires a FromXML method for 0 or 2 and a ToXML method for 1 or 2; getParamClass
   * lets 1 accept a property with only a public getter.
   */
  private        int                              _direction;      //0 checks FromXML methods, 1 checks ToXML methods, 2 both
  private        Map/*<String(namespaceURI),String(prefix)>*/      _defaultMaps;
  /**
   * When true, verifyXMap requires exactly one child under the map root, outside the xmap
   * namespace and without xmap:multiple.
   */
  private        boolean                          _oneTopElem;
  /**
   * _first and _last give the source range attached to every diagnostic and passed to type
   * resolution.
   */
  private        IToken                           _first;
  private        IToken                           _last;
  private transient ClassLoader _cl;

  /**
   * The maps are kept by reference, so names added to _longTypeNames here are visible to whoever
   * passed the map in; only _usedArgs is created fresh.
   */
  Verify(ClassLoader cl, Map clsmap, Map longTypeNames, int dir, Map defaultMaps, boolean oneTopElem, IToken first, IToken last)
  {
    _cl               = cl;
    _clsmap           = clsmap;
    _usedArgs         = new ArrayList();
    _longTypeNames    = longTypeNames;
    _direction        = dir;
    _defaultMaps      = defaultMaps;
    _oneTopElem       = oneTopElem;
    _first            = first;
    _last             = last;
  }

  /**
   * None of the top-level checks returns early: each adds its own diagnostic, and the recursive
   * walk runs anyway with the root scope _clsmap. Example: a root with no children fails the count
   * check, firstChild is null, the other two checks are skipped and the walk still runs.
   */
  public boolean verifyXMap(Element mapRoot)
  {
    if(_oneTopElem)
    {
      if(mapRoot.getChildren().size() != 1)
      {
        Object[] args = {};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_1995320830",_first, _last, args);
        _ok = false;
      }
      // Guarded because the count check above does not return, so the root may have no children.
      Element firstChild = (Element) ((mapRoot.getChildren().size() > 0) ? mapRoot.getChildren().get(0) : null);

      if(firstChild != null && firstChild.getAttribute("multiple",_xmapuri) != null){
        Object[] args = {};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_1843160226",_first, _last, args);
		_ok = false;
	  }

      if(firstChild != null &&
         _xmapuri.getURI().equals(firstChild.getNamespaceURI()))
      {
        Object[] args = {};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_1184480532",_first, _last, args);
        _ok = false;
      }
    }

    return  verifyXMap2(mapRoot, _clsmap);
  }

  /**
   * Recursive visitor. Directive elements are decoded and type-checked. Other elements get
   * shorthand expansion, then attribute and child-count checks, then bind or multiple, which may
   * yield a new scope for their content. The content loop at the end recurses into child elements
   * and checks text nodes. The return value is the shared _ok, not a result for this subtree
   * alone.
   */
  private boolean verifyXMap2(Element elm, Map clsmap)
  {
    boolean isXM = (elm.getNamespaceURI().equals(_xmapuri.getURI()));
    Map newclsmap = null;

    if(isXM)
    {
      if(elm.getName().equals("value"))
      {
		if(elm.getAttribute("obj") == null){
		  Object[] args = {};
		  if( Context.get() != null ) 
			Context.get().addDiagnostic("knex_26379189",_first, _last, args);
		  _ok = false;
		}else{
            
		  // The decoded value is attached to the element as user data before its types are checked
		  // against the scope handed down from the ancestors.
		  Util.XMValue xmvalue = Util.decodeValues(elm.getAttribute("obj").getValue());
		  if(xmvalue == null){
			Object[] args = {};
			if( Context.get() != null ) 
			  Context.get().addDiagnostic("knex_1441810165",_first, _last, args);
			_ok = false;
		  }else{
			elm.setUserData(xmvalue);
			verifyXMValue(xmvalue, clsmap, elm.getParent().getNamespaceURI());
		  }
		}
      }
      else
      if(elm.getName().equals("attribute"))
      {
				// An xmap:attribute needs both obj and name; decodeAttribute receives name first,
				// then obj.
				if(elm.getAttributeValue("obj") == null ||
					 elm.getAttributeValue("name") == null)
        {
					Object[] args = {};
					if( Context.get() != null ) 
						Context.get().addDiagnostic("knex_275802232",_first, _last, args);
					_ok = false;
				}
        else
        {
          Util.XMAttribute xmatt = Util.decodeAttribute(elm.getAttribute("name").getValue(),
                           elm.getAttribute("obj").getValue());
          if(xmatt == null)
          {
            Object[] args = {};
            if( Context.get() != null ) 
              Context.get().addDiagnostic("knex_2074080854",_first, _last, args);
            _ok = false;
          }else{
            elm.setUserData(xmatt);
            verifyXMAtt(xmatt, clsmap, elm.getParent().getNamespaceURI());
          }
				}
      }
      else
      if(elm.getName().equals("use"))
      {
        String callValue = elm.getAttributeValue("call");
        Util.XMUse xmuse = Util.decodeUse(callValue, false);
        if(xmuse == null)
        {
          // The call attribute may be missing, so the diagnostic gets "" in place of null.
          Object[] args = {callValue == null ? "" : callValue};
          if( Context.get() != null ) 
            Context.get().addDiagnostic("knex_1006694632",_first, _last, args);
          _ok = false;
        }
        else
        {
          elm.setUserData(xmuse);
          verifyXMUse(xmuse, clsmap);
        }
      }
      else
      {
        // Any other element name in the xmap namespace is rejected as an unknown directive.
        Object[] args = {elm.getName()};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_872696552",_first, _last, args);
        _ok = false;
      }
    }
    else
    {
      // The counts are taken before expansion. Text shorthand is rewritten only when every child
      // is an xmap:attribute (childno == xattno). Example: <a>{p.name}</a> with no children has 0
      // == 0 and is rewritten, but the same text beside a plain child element is left alone and
      // later reported by the text check at the end.
      int childno = (elm.getChildren() != null) ? elm.getChildren().size() : 0;
      int xattno = (elm.getChildren("attribute", _xmapuri) != null) ? elm.getChildren("attribute", _xmapuri).size() : 0;
      int xvalno = (elm.getChildren("value", _xmapuri) != null) ? elm.getChildren("value", _xmapuri).size() : 0;

      String  insideCurl;
  
      if( (insideCurl = hasCurlys(elm.getText())) != null && childno == xattno)
      {
        Element xval;
        // Example: "{p.name}" gives insideCurl "p.name" with no ')' and becomes xmap:value
        // obj="p.name"; "{C.m(p)}" contains ')' and becomes xmap:use call="C.m(p)".
        if(insideCurl.indexOf(')') < 0){
          //{obj} without a call becomes an xmap:value, otherwise an xmap:use
          xval = new Element("value", _xmapuri);
          xval.setAttribute(new Attribute("obj", insideCurl));
        }
        else{
          xval = new Element("use", _xmapuri);
          xval.setAttribute(new Attribute("call",insideCurl));
        }
        // Clearing the text keeps the braced text from being visited as a text node by the content
        // loop and reported there.
        elm.setText("");
        elm.addContent(xval);
      }

      List attlist = elm.getAttributes();
      // Removing the current attribute and stepping i back keeps the next attribute from being
      // skipped. Example: attributes x="{p.a}" and y="1": x becomes an xmap:attribute child, i
      // returns to 0 and y is examined next. The namespace check below still runs on the removed
      // attribute.
      for(int i=0; i<attlist.size(); ++i)
      {
        Attribute att = (Attribute)attlist.get(i);

        if( (insideCurl = hasCurlys(att.getValue())) != null )
        {
          //convert this attribute to an xmap:attribute...
          Element xatt = new Element("attribute", _xmapuri);
          xatt.setAttribute(new Attribute("obj",insideCurl));
          xatt.setAttribute(new Attribute("name",att.getName()));
          elm.addContent(xatt);

          attlist.remove(i);
          --i;
        }

        // Only unqualified and xmap-namespace attributes are allowed on a plain element.
        if(!att.getNamespaceURI().equals("") &&
           !att.getNamespaceURI().equals(_xmapuri.getURI()))
        {
          Object[] args = {att.getName(), elm.getName()};
          if( Context.get() != null ) 
            Context.get().addDiagnostic("knex_968141793",_first, _last, args);
          _ok = false;
        }
      }

      // Counted again because the expansion above may have added xmap:value, xmap:use or
      // xmap:attribute children.
      childno = (elm.getChildren() != null) ? elm.getChildren().size() : 0;
      xattno = (elm.getChildren("attribute", _xmapuri) != null) ? elm.getChildren("attribute", _xmapuri).size() : 0;
      xvalno = (elm.getChildren("value", _xmapuri) != null) ? elm.getChildren("value", _xmapuri).size() : 0;

      if(xvalno > 1)
      {
        Object[] args = {elm.getName()};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_1742193004",_first, _last, args);
        _ok = false;
      }

      // With an xmap:value present, every other child must be an xmap:attribute. Example: two
      // attributes, one value and one plain child give childno 4 against 3 and are reported; an
      // xmap:use child counts in childno but not in xattno+xvalno.
      if(xvalno == 1 && childno != xattno+xvalno)
      {
        Object[] args = {elm.getName()};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_1727107182",_first, _last, args);
        _ok = false;
      }

      Attribute bindAtt  = elm.getAttribute("bind", _xmapuri);
      Attribute multAtt  = elm.getAttribute("multiple", _xmapuri);


      // bind and multiple are exclusive; when both are present neither is decoded and the content
      // keeps the inherited scope.
      if(multAtt != null && bindAtt != null)
      {
        Object[] args = {};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_66903999",_first, _last, args);
        _ok = false;
      }
      else
      if(bindAtt != null)
      {
        Util.XMDefine xmbind = Util.decodeDefine(bindAtt.getValue());
        if(xmbind == null)
        {
          Object[] args = {"" + xmbind};
          if( Context.get() != null ) 
            Context.get().addDiagnostic("knex_1338897875",_first, _last, args);
          _ok = false;
        }else{
          elm.setUserData(xmbind);
          // The returned map scopes only this element's content, visited below, and never its
          // siblings.
          newclsmap = verifyXMBind(xmbind, clsmap);
        }
      }
      else
      if(multAtt != null)
      {
        Util.XMMultiple xmmultiple = Util.decodeMultiple(multAtt.getValue());
        if(xmmultiple == null)
        {
          Object[] args = {"" + xmmultiple};
          if( Context.get() != null ) 
            Context.get().addDiagnostic("knex_654554038",_first, _last, args);
          _ok = false;
        }else{
          elm.setUserData(xmmultiple);
          newclsmap = verifyXMMultiple(xmmultiple, clsmap);
        }
      }
      //no 'else' - the 'elm' Element might have neither an 'xmap:multiple' or 'xmap:bind'
    }

    // getContent mixes Elements and Strings and includes the directive children created above, so
    // those are verified in this same pass with the element's new scope.
    List list = elm.getContent();
    for(int i=0; i<list.size(); ++i)
    {
      if(list.get(i) instanceof Element)
      {
        Element child = (Element)list.get(i);
        verifyXMap2(child, newclsmap == null ? clsmap : newclsmap);
      }
      else
      if(list.get(i) instanceof String)
      {
        String text = (String)list.get(i);
        // Text that still has the {expr} form after rewriting is an error, for example text beside
        // plain child elements. Other text has its doubled braces reduced, and list.set writes the
        // result back in place.
        if(hasCurlys(text) != null)
        {
          Object[] args = {elm.getName()};
          if( Context.get() != null ) 
            Context.get().addDiagnostic("knex_1727107182",_first, _last, args);
          _ok = false;
        }
        else
          list.set(i,fixDoubleCurlyes(text));
      }
    }

    return _ok;
  }

  /**
   * str must be non-null. The trimmed text must be longer than two characters, start with one '{'
   * but not "{{", and end with '}'. Examples: " {a.b} " gives "a.b"; "{{a}}" gives null because
   * the double brace escapes it; "{}" gives null because its length is 2; "{a" gives null.
   */
  private static String hasCurlys(String str)
  {
    str=str.trim();
    if(str.length() > 2 &&
       str.charAt(0) == '{' && str.charAt(1)!='{' &&
       str.charAt(str.length()-1) == '}')
    {
       return str.substring(1,str.length()-1);
    }
    return null;
  }

  /**
   * Each "{{" becomes "{"; closing braces are copied as they are. Trace "a{{b": 'a' is appended,
   * the first '{' sets curly and is appended, the second clears curly and is dropped, then 'b'
   * gives "a{b". For "a{b", 'b' meets curly set, so an error is reported and the loop stops,
   * returning "a{".
   */
  private String fixDoubleCurlyes(String str)
  {
    if(str == null || "".equals(str))  return str;    

    char[] chars = str.toCharArray();
    StringBuffer res = new StringBuffer();
    boolean curly = false;
    boolean error = false;
    for(int i=0; i<chars.length; ++i)
    {
      if(chars[i] == '{' && curly)
      {
        curly = false;
      }
      else
      if(chars[i]!='{' && curly && !error)
      {
        Object[] args = {str};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_1709901613",_first, _last, args);
        _ok = false;
        error = true;
        break;
      }
      else
      {
        if(chars[i] == '{' && !curly)
        {
          curly = true;
        }
        res.append(chars[i]);
      }
    }
    // The text ended on an unpaired '{', as in "x{"; a separate diagnostic is reported and "x{" is
    // returned.
    if(curly && !error)
    {
      Object[] args = {str};
      if( Context.get() != null ) 
        Context.get().addDiagnostic("knex_2053502326",_first, _last, args);
      _ok = false;
    }

    return res.toString();
  }

  private void addUsedArg(String arg)
  {
     // Only names that are root parameters count, and a name already recorded is not added again.
     if(_clsmap.containsKey(arg) && !_usedArgs.contains(arg))
        _usedArgs.add(arg);
  }

  //we don't preventively check to see if Util.beforeDot(String)
  //returns null, it can't!
  private void verifyXMValue(Util.XMValue xmvalue, Map clsmap, String uri)
  {
    // For each entry, the part of the parameter before the dot selects a type from the scope; a
    // missing or error-typed parameter gives the same diagnostic. With a dot, the rest is resolved
    // as a property path. The entry's cast is then normalized by fixSimpleTypes and checked by
    // isAssignable, and entry._type is overwritten with the normalized value.
    for(int i=0; i<xmvalue._entries.length; ++i)
    {
      Util.ValueEntry entry = xmvalue._entries[i];
      String  baseParam = Util.hasOneDot(entry._param) ? Util.beforeDot(entry._param) : entry._param;
      IType baseCls = (IType)clsmap.get(baseParam);

      if(baseCls != null && !baseCls.isErrorType())
      {    
        try
        {
          if(Util.hasOneDot(entry._param))
            baseCls = getType(baseCls, Util.afterDot(entry._param));
        }
        catch(VerifyException e)
        {
          //don't worry about it, since we already issued an error
          //do not modify entry._type since we've already issued an error in getType()
          continue;
        } 
        IType origBaseCls = baseCls;
        
        // A cast that only names the primitive or wrapper of the resolved type becomes null, which
        // isAssignable accepts by returning baseCls unchanged.
        entry._type = fixSimpleTypes(entry._type,baseCls);
        if( (baseCls = isAssignable(entry._type, baseCls)) == null)
        {
          // origBaseCls is kept for the message because a failed isAssignable sets baseCls to
          // null.
          Object[] args = {origBaseCls!=null ? origBaseCls.getDisplayName() : "not available", entry._type};
          if( Context.get() != null ) 
            Context.get().addDiagnostic("knex_111323079",_first, _last, args);
          _ok = false;
        }
      }
      else
      {
        Object[] args = {baseParam};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_1640057781",_first, _last, args);
        _ok = false;
      }
    }
  }

  private void verifyXMAtt(Util.XMAttribute xmatt, Map clsmap, String uri)
  {
    // An attribute's obj text has the same entry structure as a value, so it is checked the same
    // way.
    verifyXMValue(xmatt, clsmap, uri);
  }

  /**
   * Each entry must name an array or Collection in scope. The collection's own name is removed
   * from the copy, and entry._newname is bound to the element type for the content. For arrays,
   * the element type comes from the array and the cast is checked. For collections the element
   * type is unknown, so it comes from the cast: Object when no cast is given, otherwise the
   * resolved class, which is also recorded in _longTypeNames.
   */
  private Map verifyXMMultiple(Util.XMMultiple xmmultiple, Map clsmap)
  {
    //totally copy the map so that the code doesn't have to manage HashMap add/remove's
    Map newclsmap = new HashMap();
    newclsmap.putAll(clsmap);

    for(int i=0; i<xmmultiple._entries.length; ++i)
    {
      Util.MultipleEntry  entry = xmmultiple._entries[i];         
      String  baseParam = Util.hasOneDot(entry._param) ? Util.beforeDot(entry._param) : entry._param;
      // The lookup uses the incoming map, not the copy, so an entry cannot refer to a name bound
      // by an earlier entry of the same attribute.
      IType baseCls = (IType)clsmap.get(baseParam);

      if(baseCls == null)
      {
        Object[] args = {baseParam};
        if( Context.get() != null )
          Context.get().addDiagnostic("knex_1640057781",_first, _last, args);
        _ok = false;
      }
      else
      {
        // Removed before the path and type checks, so an entry that fails later still hides the
        // parameter from the content.
        newclsmap.remove(baseParam);

        try
        {
          if(Util.hasOneDot(entry._param))
            baseCls = getType(baseCls, Util.afterDot(entry._param));
        }
        catch(VerifyException e)
        {
          //don't worry about it, since we already issued an error
          //do not modify entry._type since we've already issued an error in getType()
          continue;
        }

        IType newclass=null;

        // isArray also accepts Collection implementers; those fail refBaseCls.isArray() and take
        // the else branch below.
        if(!isArray(baseCls))
        {
          Object[] args = {baseCls.getDisplayName()};
          if( Context.get() != null )
            Context.get().addDiagnostic("knex_375769420",_first, _last, args);
          _ok = false;
        }else{
          IReferenceType refBaseCls = (IReferenceType)baseCls;
          if(refBaseCls.isArray())
          {
            newclass = ((IArrayType)refBaseCls).getElementType();
            entry._type = fixSimpleTypes(entry._type,newclass);
            if( (newclass = isAssignable(entry._type, newclass)) == null)
            {
              Object[] args = {baseCls.getDisplayName(), entry._type};
              if( Context.get() != null )
                Context.get().addDiagnostic("knex_111323079",_first, _last, args);
              _ok = false;
              // Skipping the put below leaves entry._newname unbound in the content's scope.
              continue;
            }
          }else{
            if(entry._type == null)
            {
              //this is erased lists
              entry._type = "java.lang.Object";
              newclass  = Context.get().getUserType(Context.get().getFactory().createName("Object","java.lang"));
            }else{
              newclass = JavaContext.get().resolveUserType(entry._type, null, null);
              if(newclass == null)
              {
                Object[] args = {baseParam};
                if( Context.get() != null )
                  Context.get().addDiagnostic("knex_2014270777",_first, _last, args);
                _ok = false;
                continue;
              }else{
                _longTypeNames.put(entry._type, ((IReferenceType)newclass).getName('.','$'));
              }
            }
          }
          newclsmap.put(entry._newname,newclass);
        } //ok
      } //non-null clstype
    } //for

    return newclsmap;
  }

  //return true if cls is an array of any dimension
  private boolean isArray(IType cls)
  {
    // Primitive types return false. Arrays of any dimension return true because the array test
    // comes first. Other reference types return true only when they implement
    // java.util.Collection, so ArrayList qualifies while Map does not.
    if(!cls.isReferenceType())
      return false;
    
    IReferenceType refCls = (IReferenceType)cls;
    if(refCls.isArray())
      return true;
    
    ILangInfoFactory factory = Context.get().getFactory();
        
    if(refCls.isImplementorOf(factory.createName("Collection","java.util")))
    {
      return true;
    }
    
    return false;
  }

  /**
   * Like verifyXMMultiple, but entry._newname is bound to the resolved type itself, narrowed to
   * the cast type when isAssignable succeeds, and the original names stay visible. When the cast
   * fails, baseCls is null and the new name is mapped to null, so references to it in the content
   * are reported as unknown parameters.
   */
  private Map verifyXMBind(Util.XMDefine xmbind, Map clsmap)
  {
    //totally copy the map so that the code doesn't have to manage HashMap add/remove's
    Map newclsmap = new HashMap();
    newclsmap.putAll(clsmap);

    for(int i=0; i<xmbind._entries.length; ++i)
    {
      Util.DefineEntry entry = xmbind._entries[i];
      String  baseParam = Util.hasOneDot(entry._param) ? Util.beforeDot(entry._param) : entry._param;
      // Looks up the incoming map, so entries cannot chain through names bound earlier in the same
      // attribute.
      IType baseCls = (IType)clsmap.get(baseParam);

      if(baseCls == null)
      {
        Object[] args = {baseParam};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_1640057781",_first, _last, args);
        _ok = false;
      }
      else
      {
        try
        {
          if(Util.hasOneDot(entry._param))
            baseCls = getType(baseCls, Util.afterDot(entry._param));
        }
        catch(VerifyException e)
        {
          //don't worry about it, since we already issued an error
          //do not modify entry._type since we've already issued an error in getType()
          continue;
        }

        entry._type = fixSimpleTypes(entry._type, baseCls);
        IType origBaseCls = baseCls;
        if( (baseCls = isAssignable(entry._type, baseCls)) == null)
        {
          Object[] args = {origBaseCls.getDisplayName(), entry._type};
          if( Context.get() != null ) 
            Context.get().addDiagnostic("knex_111323079",_first, _last, args);
          _ok = false;
        }

        newclsmap.put(entry._newname, baseCls);
      }
    }
   
    return newclsmap;
  }

  private void verifyXMUse(Util.XMUse xmuse, Map clsmap)
  {
    IJavaContext context = JavaContext.get();
    String name = xmuse._className;
    // The class named in the call is resolved first; the parameter checks below run whether or not
    // it resolves.
    IReferenceType xmuseType = context.resolveUserType(name, _first, _last);

    if(xmuseType == null)
    {
      Object[] args = {name};
      if( Context.get() != null ) 
        Context.get().addDiagnostic("knex_479372852",_first, _last, args);
    }
    else
    {
      Iterator methods = xmuseType.getMethods();
      boolean hasToXML = false;
      boolean hasFromXML = false;
      // Only method names are compared, not signatures. Example: method "date" needs dateFromXML
      // for direction 0, dateToXML for direction 1 and both for direction 2.
      String  fromName = xmuse._method+"FromXML";
      String  toName   = xmuse._method+"ToXML";
      while(methods.hasNext())
      {
        IMethod method = (IMethod)methods.next();
        if(method.getID().equals(toName))
          hasToXML = true;
        if(method.getID().equals(fromName))
          hasFromXML = true;
      }

      if((_direction == 0 || _direction == 2)
         && !hasFromXML)
      {
        Object[] args = {xmuse._className};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_1759024219",_first, _last, args);
        _ok = false;
      }

      if((_direction == 1 || _direction == 2)
         && !hasToXML)
      {
        Object[] args = {xmuse._className};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_1664035555",_first, _last, args);
        _ok = false;
      }

      // Records the resolved name of the use class so later type resolution and callers of the
      // shared map can use it.
      _longTypeNames.put(xmuse._className, xmuseType.getName('.','$'));
    }

    for(int i=0; i<xmuse._params.length; ++i)
    {
      // Each call parameter is checked like a value entry: scope lookup, optional property path,
      // then cast normalization and assignability.
      Util.Param entry = xmuse._params[i];
      String  baseParam = Util.hasOneDot(entry._param) ? Util.beforeDot(entry._param) : entry._param;
      IType baseCls = (IType)clsmap.get(baseParam);

      if(baseCls == null)
      {
        Object[] args = {baseParam};
        if( Context.get() != null ) 
          Context.get().addDiagnostic("knex_1640057781",_first, _last, args);

        _ok = false;
      }
      else
      {
        try
        {
          if(Util.hasOneDot(entry._param))
            baseCls = getType(baseCls, Util.afterDot(entry._param));
        }
        catch(VerifyException e)
        {
          //don't worry about it, since we already issued an error
          //do not modify entry._type since we've already issued an error in getType()
          continue;
        }

        IType origBaseCls = baseCls;
        entry._type = fixSimpleTypes(entry._type, baseCls);
        if( (baseCls = isAssignable(entry._type, baseCls)) == null)
        {
          Object[] args = {origBaseCls!=null ? origBaseCls.getDisplayName() : "not available", entry._type};
          if( Context.get() != null ) 
            Context.get().addDiagnostic("knex_111323079",_first, _last, args);
          _ok = false;
        }
      }
    }
  }

  //resolve the type of a dotted property path below baseCls; reports and rethrows on failure
  private IType getType(IType baseCls, String param) throws VerifyException
  {
    try{
      // getParamClass skips the first segment of a dotted expression, so "a." is a throwaway
      // prefix. Example: param "address.city" becomes "a.address.city", which resolves address on
      // baseCls and then city on its type.
      IType ret = getParamClass("a."+param, baseCls, _direction);
      return ret;
    }catch(VerifyException e){
      Object[] args = {e.s2,e.s1};
      if( Context.get() != null ) 
        Context.get().addDiagnostic("knex_1432539945",_first, _last, args);
      _ok = false;
      // Rethrown wrapped after the diagnostic, so callers skip the entry with continue and report
      // nothing further for it.
      throw new VerifyException(e);
    }
  }

  static IType getParamClass(String dottedExp, IType cls, int direction) throws VerifyException
  {
    // Once no dot is left the path is exhausted and cls is the result; a null cls returns null
    // instead of throwing.
    if(!Util.hasOneDot(dottedExp))
      return cls;

    if(cls==null)
      return null;

    // The segment after the first dot, up to the next dot, is the member to look up on cls.
    String afterDot = Util.afterDot(dottedExp);
    String field = afterDot;
    if(Util.hasOneDot(field))  field = Util.beforeDot(field);

    IType   fieldCls = null;

    if(cls.isReferenceType()){
      IPropertyDescriptor[] pdescs = ClassUtil.getPropertyDescriptors((IReferenceType)cls);
      for(int i=0; i<pdescs.length; ++i){
        if( pdescs[i].getName().equals(field) ){
          // The first branch takes direction 1 with a public getter. Otherwise the setter rules
          // apply for any direction: an inner segment needs a public getter and setter, and the
          // last segment needs a public setter. A property with the right name but neither
          // accessor pattern throws at once, without trying fields.
          if(direction == 1 && pdescs[i].getReadMethod() != null && pdescs[i].getReadMethod().getAccess().isPublic()){
            // direction 1 only reads the property, so a public getter is enough
            fieldCls = pdescs[i].getPropertyType();
            break;
          }else if(Util.hasOneDot(afterDot)              &&
             pdescs[i].getWriteMethod() != null      &&
             pdescs[i].getWriteMethod().getAccess().isPublic()    &&
             pdescs[i].getReadMethod() != null      &&
             pdescs[i].getReadMethod().getAccess().isPublic() ){
            fieldCls = pdescs[i].getPropertyType();
            break;
          }else if(!Util.hasOneDot(afterDot)              &&
             pdescs[i].getWriteMethod() != null      &&
             pdescs[i].getWriteMethod().getAccess().isPublic()){
            fieldCls = pdescs[i].getPropertyType();
            break;
          }else{
            throw new VerifyException(field, cls!=null ? cls.getDisplayName() : "");
          }
        }
      }
    }

    // No property of that name was found, so a field returned by ClassUtil.getPackagePublicField
    // is tried before giving up.
    if(fieldCls == null){
      IField packageField = null;
      if(cls.isReferenceType())
        packageField = ClassUtil.getPackagePublicField((IReferenceType)cls, field);

      if(packageField == null)
        throw new VerifyException(field, cls.getDisplayName());
      else
        fieldCls = packageField.getType();
    }

    // Example: "a.address.city" on Customer resolves address, then recurses with "address.city" on
    // Address, which resolves city; the final call with "city" finds no dot and returns city's
    // type.
    return getParamClass(Util.afterDot(dottedExp), fieldCls, direction);
  }

  //return null if the type cannot be resolved or is not assignable to baseCls
  private IType isAssignable(String castClassStr, IType baseCls)
  {
    assert(baseCls != null);

    // No cast means no narrowing, so the base type is returned as is; callers rely on this for
    // casts cleared by fixSimpleTypes.
    if(castClassStr == null || "".equals(castClassStr))  return baseCls;

    if(!baseCls.isReferenceType())
    {
      Object[] args = {baseCls.getDisplayName(), castClassStr};
      if( Context.get() != null ) 
        Context.get().addDiagnostic("knex_36603608",_first, _last, args);
      _ok = false;
      return null;
    }

    IReferenceType rbaseCls = (IReferenceType)baseCls;
    // The cast name may denote an array and is resolved with the short-to-long names gathered so
    // far.
    IReferenceType castClass = TypeUtils.resolveTypeOrArray(castClassStr,
                    _longTypeNames, _first, _last);
    if(castClass == null)
    {
      Object[] args = {castClassStr};
      if( Context.get() != null ) 
        Context.get().addDiagnostic("knex_2087312308",_first, _last, args);
      _ok = false;
      return null;
    }

    boolean localOk;

    localOk = true;

    if(castClass.isArray())
    {
      IType castCType = castClass, baseCType = rbaseCls;
      // Dimensions are peeled in step, and the base must have at least as many. Example: cast
      // Dog[][] against Animal[][] peels twice and compares Dog with Animal; cast Dog[][] against
      // Animal[] fails on the second peel.
      while(castCType.isReferenceType() && ((IReferenceType)castCType).isArray())
      {
        castCType = ((IArrayType)castCType).getElementType();

        if(baseCType.isReferenceType() && ((IReferenceType)baseCType).isArray())
          baseCType = ((IArrayType)baseCType).getElementType();
        else
        {
          localOk = false;
          break;
        }
      }
      if(localOk)
      {
        if(castCType.isReferenceType() && baseCType.isReferenceType())
        {
          IReferenceType rcastCType = (IReferenceType)castCType;
          IReferenceType rbaseCType = (IReferenceType)baseCType;
          if(!(rcastCType.isImplementorOf(rbaseCType.getName()) ||
               rcastCType.isSubclassOf(rbaseCType.getName())))
              localOk = false;
        }
        else
        if(castCType.isPrimitiveType() && baseCType.isPrimitiveType())
        {
          if(castCType.getSignature() != baseCType.getSignature())
            localOk = false;
        }
        else
            localOk = false;
      }
    }
    else
    {
      // Checked by the base's name, so an interface base passes through isImplementorOf and a
      // class base through isSubclassOf.
      if (!((castClass.isImplementorOf(rbaseCls.getName()) ||
            castClass.isSubclassOf(rbaseCls.getName()))))
      {
        localOk = false;
      }
    }
    if(!localOk)
    {
      Object[] args = {baseCls.getDisplayName(), castClassStr};
      if( Context.get() != null ) 
        Context.get().addDiagnostic("knex_111323079",_first, _last, args);
      _ok = false;
      return null;
    }

    // The cast type is returned so callers continue with the narrower type for later paths and
    // bindings.
    return castClass;
  }

  //return type names used in this xmap
  //short-name -> long-name (of classes, unk if local/member)
  public static Map searchForTypeNames(Element root)
  {
    // Entries without a cast call put with a null name, so the null key is dropped. A null map
    // instead of an empty one signals that no names were found.
    Map typeNamesMap = new HashMap();
    searchForTypeNames(root, typeNamesMap);
    typeNamesMap.remove(null);
    return typeNamesMap.size() == 0 ? null : typeNamesMap;
  }

  /**
   * Applies the same curly rewriting as verifyXMap2 and mutates the tree, so the created directive
   * children are also visited here. Decode failures are skipped without diagnostics. Values stored
   * are "use" for use classes and null otherwise, and a later put for the same name overwrites an
   * earlier one.
   */
  private static void searchForTypeNames(Element elm, Map map)
  {
    boolean isXM = (elm.getNamespaceURI().equals(_xmapuri.getURI()));

    if(isXM)
    {
      if( ( elm.getName().equals("value") ||
          elm.getName().equals("attribute"))
          && elm.getAttribute("obj") != null)
      {
        Util.XMValue xmval = Util.decodeValues(elm.getAttribute("obj").getValue());
        if(xmval != null)
        for(int i=0; i<xmval._entries.length; ++i)
        {
          put(xmval._entries[i]._type, null, map);
        }
      }
      else
      if(elm.getName().equals("use"))
      {
        if(elm.getAttribute("call") != null)
        {
          Util.XMUse xmuse = Util.decodeUse(elm.getAttribute("call").getValue(), false);
          //this is not a syntax-checking compiler, if it's not valid- don't check for types
          if(xmuse != null)
          {
            put(xmuse._className, "use",  map);

            for(int i=0; i<xmuse._params.length; ++i)
              put(xmuse._params[i]._type, null,  map);
          }
        }
      }
    }
    else
    {
      String  insideCurl;
  
      if( (insideCurl = hasCurlys(elm.getText())) != null &&
          elm.getChildren().size() == elm.getChildren("attribute", _xmapuri).size())
      {
        Element xval;
        if(insideCurl.indexOf(')') < 0){
          //{obj} without a call becomes an xmap:value, otherwise an xmap:use
          xval = new Element("value", _xmapuri);
          xval.setAttribute(new Attribute("obj", insideCurl));
        }
        else{
          xval = new Element("use", _xmapuri);
          xval.setAttribute(new Attribute("call",insideCurl));
        }
        elm.setText("");
        elm.addContent(xval);
      }

      List attlist = elm.getAttributes();
      for(int i=0; i<attlist.size(); ++i)
      {
        Attribute att = (Attribute)attlist.get(i);

        if( (insideCurl = hasCurlys(att.getValue())) != null )
        {
          //convert this attribute to an xmap:attribute...
          Element xatt = new Element("attribute", _xmapuri);
          xatt.setAttribute(new Attribute("obj",insideCurl));
          xatt.setAttribute(new Attribute("name",att.getName()));
          elm.addContent(xatt);

          attlist.remove(i);
          --i;
        }
      }

      String  att = elm.getAttributeValue("multiple", _xmapuri);
      if(att != null)
      {
        Util.XMMultiple xmmult = Util.decodeMultiple(att);
        for(int i=0; xmmult != null && i<xmmult._entries.length; ++i)
          put(xmmult._entries[i]._type, null,  map);
      }
      
      att = elm.getAttributeValue("bind", _xmapuri);
      if(att != null)
      {
        Util.XMDefine xmbind = Util.decodeDefine(att);
        for(int i=0; xmbind != null && i<xmbind._entries.length; ++i)
          put(xmbind._entries[i]._type, null,  map);
      }
    }

    // getChildren returns only elements, and the list includes the directive children added above.
    List list = elm.getChildren();
    for(int i=0; i<list.size(); ++i)
    {
      Element child = (Element)list.get(i);
      searchForTypeNames(child, map);
    }
  }

  private static void put(String shortName, String longName, Map map)
  {
    // All trailing "[]" pairs are removed, so "int[][]" is recorded as "int".
    while(shortName != null && shortName.endsWith("[]"))
      shortName = shortName.substring(0,shortName.length()-2);
    map.put(shortName, longName);
  }

  private static String fixSimpleTypes(String type, IType base)
  {
    // The cast is cleared when it names the primitive of a wrapper base, such as "int" against
    // java.lang.Integer, or names a primitive base itself, such as "long" against long. char is
    // not in the list, so "char" against java.lang.Character stays and goes to isAssignable. A
    // null type is returned unchanged; base must be non-null.
    if("int".equals(type)    && "java.lang.Integer".equals(base.getDisplayName())   ||
       "byte".equals(type)   && "java.lang.Byte".equals(base.getDisplayName())      ||
       "float".equals(type)  && "java.lang.Float".equals(base.getDisplayName())     ||
       "long".equals(type)   && "java.lang.Long".equals(base.getDisplayName()) ||
       "double".equals(type) && "java.lang.Double".equals(base.getDisplayName())    ||
       "short".equals(type)  && "java.lang.Short".equals(base.getDisplayName())     ||
       "boolean".equals(type)&& "java.lang.Boolean".equals(base.getDisplayName())   ||
       base.isPrimitiveType() && base.getDisplayName().equals(type)     )
    {
      return null;
    }
    
    return type;
  }
  /*synthetic*/ static Class classForName(String x0) {
    
    // Class.forName is used, with ClassNotFoundException wrapped in a NoClassDefFoundError
    // carrying it as the cause; every other throwable is passed through rethrow unchanged.
    try{
      
      try{
        return Class.forName(x0);
      }catch(ClassNotFoundException x1){
        throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(x1);
      } 
      
    }catch(Throwable ex){
      throw rethrow(ex);

    } 
  }
  /*synthetic*/ private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    
    // The unchecked cast to T lets any Throwable, checked ones included, leave a method without a
    // throws clause. The method never returns normally, and its RuntimeException return type lets
    // callers write throw rethrow(ex).
    throw (T)x;
    
  }
}

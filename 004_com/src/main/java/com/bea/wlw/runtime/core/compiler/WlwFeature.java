/*
 * Supplies descriptions and tag lists for source entities to the Java language tooling. Each
 * lookup takes the current WlwLanguage.Extension from JavaFeatureContext and maps the structure
 * node to a declared entity through the context stored by setContext. It then delegates to that
 * extension's WlwChecker. The nested FeatureDescription, FeatureTag and FeatureAttribute classes
 * hold the returned data. Tag and attribute descriptions are looked up in a resource bundle by a
 * derived key, with a generated default when the key is absent. setContext must run before any
 * lookup, because every lookup dereferences _context.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.feature.IPropertyInfoFeature;
import com.bea.compiler.feature.IStructureFeature;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IReferenceTypeMember;
import com.bea.language.feature.ILangPropertyInfoFeature;
import com.bea.language.java.IJavaFeature;
import com.bea.language.java.JavaFeatureContext;
import com.bea.language.schema.IAttributeGrammar;
import com.bea.language.schema.IContentType;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.util.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;

public class WlwFeature implements ILangPropertyInfoFeature, IJavaFeature {
  
  /**
   * Resolves the node to its declared entity and asks the checker for its description. The casts
   * fail with ClassCastException if the active extension or its checker is of another type.
   */
  public IPropertyInfoFeature.IDescription getDescription(IStructureFeature.IStructureNode entity) {
    WlwLanguage.Extension ext = (WlwLanguage.Extension)
      JavaFeatureContext.get().getExtension();
    IDeclaredEntity ent = _context.getEntity(entity);
    return ((WlwChecker)ext.getChecker()).getDescription(ent);
  }

  /**
   * Same path as getDescription, but for a member referenced from owningType: both the owning
   * type's entity and the referred member go to the checker's two-argument overload.
   */
  public IPropertyInfoFeature.IDescription getReferenceDescription(IStructureFeature.IStructureNode owningType,
                                              IReferenceTypeMember referred) {
    WlwLanguage.Extension ext = (WlwLanguage.Extension)
      JavaFeatureContext.get().getExtension();
    IDeclaredEntity ent = _context.getEntity(owningType);
    return ((WlwChecker)ext.getChecker()).getDescription(ent, referred);
  }

  public Iterator getAllTags(IStructureFeature.IStructureNode entity) {
    WlwLanguage.Extension ext = (WlwLanguage.Extension)
      JavaFeatureContext.get().getExtension();
    IDeclaredEntity ent = _context.getEntity(entity);
    // The returned iterator comes straight from the checker; nothing is copied or filtered here.
    return ((WlwChecker)ext.getChecker()).getFeatureTags(ent);
  }

  public Iterator getReferenceAllTags(IStructureFeature.IStructureNode entity,
                                      IReferenceTypeMember referred) {
    WlwLanguage.Extension ext = (WlwLanguage.Extension)
      JavaFeatureContext.get().getExtension();
    IDeclaredEntity ent = _context.getEntity(entity);
    // Reference form of getAllTags, passing the referred member through to the checker.
    return ((WlwChecker)ext.getChecker()).getFeatureTags(ent, referred);
  }

  /**
   * Until this is called, every lookup above throws NullPointerException on _context.
   */
  public void setContext(IJavaFeature.IContext context) {
    _context = context;
  }

  /**
   * Description text plus an optional map of named properties. The map is created on the first
   * addProperty, so getProperty returns null for every key until then.
   */
  public static class FeatureDescription implements IPropertyInfoFeature.IDescription {
    private String _desc;
    private Map _props;
    
    public FeatureDescription(String desc) {
      _desc = desc;
    }
    protected FeatureDescription() { }
    
    /**
     * The clone gets its own shallow copy of the property map: adding a property to it leaves the
     * original unchanged, but the values are shared. The HashMap cast holds because addProperty is
     * the only place the map is created.
     */
    public Object clone() {
      FeatureDescription desc = new FeatureDescription(_desc);
      if(_props != null)
        desc._props = (Map)((HashMap)_props).clone();
      return desc;
    }
    public String getDescription() {
      return _desc;
    }
    public Object getProperty(String key) {
      return _props == null ? null : _props.get(key);
    }
    public void addProperty(String key, Object value) {
      if(_props == null)
        _props = new HashMap();
      _props.put(key, value);
    }
  }

  /**
   * One tag: name, namespace, occurrence bounds, optional attribute grammar, description and an
   * ordered list of FeatureAttribute objects.
   */
  public static class FeatureTag implements IPropertyInfoFeature.ITag {
    public FeatureTag(String name, String namespace, int minoccurs,
                      int maxoccurs)
    {
      this(name, namespace, minoccurs, maxoccurs, null);
    }
    public FeatureTag(String name, String namespace, int minoccurs,
                      int maxoccurs, IAttributeGrammar ag)
    {
      // Without an explicit description, the text is looked up by namespace and name. For example,
      // namespace "jws" and name "operation" give key KNEX_TAG_DESC_jws:operation; if that key is
      // missing, the description is "operation tag".
      this(name, namespace, minoccurs, maxoccurs, ag, 
           getTagDescription(namespace, name));
    }
    public FeatureTag(String name, String namespace, int minoccurs,
                      int maxoccurs, IAttributeGrammar ag, String desc)
    {
      this._name        = name;
      this._namespace   = namespace;
      this._minOccurs   = minoccurs;
      this._maxOccurs   = maxoccurs;
      this._description = desc;
      this._attributeGrammar = ag;
    }
    protected FeatureTag() { }
    
    /**
     * Fills in a null description from this tag's name and namespace before storing, so every
     * attribute added here ends up described. Insertion order is kept, and a duplicate name is not
     * rejected.
     */
    public void addAttribute(FeatureAttribute attr) {
      if (attr.getDescription() == null)
      {
        attr.setDescription(getAttributeDescription(attr.getName(), getName(), getNamespace()));
      }
      _attrs.add(attr);
    }
    
    /**
     * Removes every attribute with that name, not only the first. The index advances only when
     * nothing was removed, because a removal shifts the next element into slot i.
     */
    public void removeAttribute(String name) {
      int i = 0;
      while (i < _attrs.size()) {
        FeatureAttribute attr = (FeatureAttribute)_attrs.get(i);
        if (attr.getName().equals(name))
          _attrs.remove(i);
        else
        	i++;
      }
    }
    
    public String getName()        { return _name; }
    public String getNamespace()   { return _namespace; }
    public int    getMinOccurs()   { return _minOccurs; }
    public int    getMaxOccurs()   { return _maxOccurs; }
    public String getDescription() { return _description; }
    public Iterator getAttributes(){ return _attrs.iterator(); }
    public Object getProperty(String key) {
      return _props == null ? null
                            : _props.get(key);
    }
    public IAttributeGrammar getAttributeGrammar() { return _attributeGrammar; }
    public void setAttributeGrammar(IAttributeGrammar ag) { _attributeGrammar = ag; }
    
	private static String getTagDescription(String namespace, String name) 
	{
		String key = "KNEX_TAG_DESC_" + namespace + ":" + name;
		String desc = loadResource(key);
		if (desc == null)
			desc = name + " tag";     // default tag description
		return desc;
    }

	/**
	 * Example: attribute "enable" on tag "message-buffer" in namespace "jws" gives key
	 * KNEX_ATTR_DESC_jws:message-buffer_enable, falling back to "enable attribute".
	 */
	private static String getAttributeDescription(String attrName, String tagName, String namespace) 
	{
		String key = "KNEX_ATTR_DESC_" + namespace + ":" + tagName + "_" + attrName;
		String desc = loadResource(key);
		if (desc == null)
			desc = attrName + " attribute"; // default attribute description
		return desc;
    }
    
    private String _name;
    private String _namespace;
    private int    _minOccurs;
    private int    _maxOccurs;
    private String _description;
    private IAttributeGrammar _attributeGrammar;
    
    /**
     * Created with the instance, so addAttribute and getAttributes also work after the protected
     * no-arg constructor.
     */
    private ArrayList _attrs = new ArrayList();
    private Map _props;
  }

  /**
   * One tag attribute. Its grammar type is either passed in as an IContentType or built from an
   * int code by SchemaFactory. A null description left by the shorter constructors is filled in by
   * FeatureTag.addAttribute.
   */
  public static class FeatureAttribute implements IPropertyInfoFeature.IAttribute {
    public FeatureAttribute(String name,
                            Object defVal,
                            boolean isreq,
                            IContentType kagTypeNode,
                            IPropertyInfoFeature.IType featureType)
    {
      this(name, defVal, isreq, kagTypeNode, featureType, null);
    }

    public FeatureAttribute(String name,
                            Object defVal,
                            boolean isreq,
                            int kagType,
                            IPropertyInfoFeature.IType featureType)
    {
      this(name, defVal, isreq, kagType, featureType, null);
    }
    
    public FeatureAttribute(String name,
                            Object defVal,
                            boolean isreq,
                            IContentType kagTypeNode,
                            IPropertyInfoFeature.IType featureType,
                            String desc)
    {
      this._name         = name;
      this._defaultValue = defVal;
      this._isRequired   = isreq;
      this._description  = desc;
      this._featureType  = featureType;
      this._attributeGrammarType = kagTypeNode;
    }

    public FeatureAttribute(String name,
                            Object defVal,
                            boolean isreq,
                            int kagType,
                            IPropertyInfoFeature.IType featureType,
                            String desc)
    {
      this._name         = name;
      this._defaultValue = defVal;
      this._isRequired   = isreq;
      this._description  = desc;
      this._featureType  = featureType;
      // The int code goes to createSimpleType unchanged; its meaning belongs to the schema
      // library.
      this._attributeGrammarType = 
        SchemaFactory.get().createSimpleType(kagType);
    }
    protected FeatureAttribute() { }
    
    public String   getName()                        { return _name; }
    public Object   getDefaultValue()                { return _defaultValue; }
    public boolean  isRequired()                     { return _isRequired; }
    public String   getDescription()                 { return _description; }
    public IPropertyInfoFeature.IType getType()      { return _featureType; }
    public Object   getProperty(String key)
    {
      return _props == null ? null : _props.get(key);
    }
    public IContentType getAttributeGrammarType()    { return _attributeGrammarType; }
    /**
     * FeatureTag.addAttribute uses this to install the resource-based default description.
     */
    protected void  setDescription(String desc)      { _description = desc; }

    private String _name;
    private Object _defaultValue;
    private boolean _isRequired;
    private String _description;
    private IPropertyInfoFeature.IType _featureType;
    private IContentType _attributeGrammarType;

    private Map _props;
  }
  
 /**
  * Returns the bundle string, or null when the key is missing, so the tag and attribute helpers
  * can substitute their defaults.
  */
 public static String loadResource(String key) 
	{
		String desc = null;
		try
		{
		    desc = Resources.getString(key);
		}
		catch (MissingResourceException mre)
		{
		    // missing resource: caller falls back to a default
		}
		return desc;
  }
  /**
   * Maps structure nodes to declared entities for all four lookups; set only by setContext.
   */
  private IJavaFeature.IContext _context;
}

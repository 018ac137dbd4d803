/*
 * Holds the name, schema, map text and direction of an XML map, and classifies the map by
 * comparing its direction and name against OpCodesV2 constants. An instance comes either from an
 * annotation, by reading its core_xml_map_* attributes, or from an XmlMap through
 * createXmlMapAttributes. That factory leaves name and direction empty until setName and
 * setDirection fill them. XmlMap carries the map text together with its schema, included Java
 * types and load locations.
 */
package com.bea.wlw.runtime.core.metadata;

import com.bea.wlw.runtime.core.dispatcher.LoadErrors;

import java.util.ArrayList;
import java.util.List;

public class XmlMapAttributes
{
    private String _schema;
    private String _map;
    private String _name;
    private String _direction;

    public XmlMapAttributes(Annotation a)
    {
        _name = a.getAttribute("core_xml_map_name");
        _schema = a.getAttribute("core_xml_map_schema");
        _map = a.getAttribute("core_xml_map_source");
        _direction = a.getAttribute("core_xml_map_direction");
    }
    
    public static XmlMapAttributes createXmlMapAttributes(XmlMap xmlmap)
    {
        if (xmlmap == null)
        {
            return null;
        }
        // Empty strings rather than null, so every predicate returns false until setName and
        // setDirection are called.
        XmlMapAttributes md = new XmlMapAttributes();
        md._name = "";
        md._direction = "";
        md._schema = xmlmap._schema;
        md._map = xmlmap.getMapString();
        return md;
    }
    
    public void setName(String s)
    {
        _name = s;
    }
    
    public void setDirection(String s)
    {
        _direction = s;
    }

    private XmlMapAttributes()
    {
    }

    public String getSchema()
    {
        return _schema;
    }

    public String getMapString()
    {
        return _map;
    }
    
    public String getName()
    {
        return _name;
    }
    
    /**
     * Direction decides param versus return, and name decides which kind of map, so classification
     * needs both to be set.
     */
    public boolean isParamMap()
    {
        return OpCodesV2.CONST_PARAM_MAP.equals(_direction);
    }
    
    public boolean isReturnMap()
    {
        return OpCodesV2.CONST_RETURN_MAP.equals(_direction);
    }
    
    public boolean isSoapParamMap()
    {
        return OpCodesV2.CONST_SOAP_PARAM_MAP_NAME.equals(_name);
    }
    
    public boolean isRawXmlParamMap() {
	return OpCodesV2.CONST_RAWXML_PARAM_MAP_NAME.equals(_name);
    }
    public boolean isUserDefinedParamMap() {
	return OpCodesV2.CONST_USERDEF_PARAM_MAP_NAME.equals(_name);
    }
    
    public boolean isSoapReturnMap()
    {
        return OpCodesV2.CONST_SOAP_RETURN_MAP_NAME.equals(_name);
    }
    
    public boolean isRawXmlReturnMap() 
    {
	return OpCodesV2.CONST_RAWXML_RETURN_MAP_NAME.equals(_name);
    }
    public boolean isUserDefinedReturnMap()
    {
	return OpCodesV2.CONST_USERDEF_RETURN_MAP_NAME.equals(_name);
    }
    public static class XmlMap
    {
	private String _map;
	public String _schema;
	public List _includedJavaTypes;
	public LoadErrors.Location _mapValueLocation;
	public LoadErrors.Location _javaIncludeTypesValueLocation;

	private XmlMap(String schema, List javaIncludeTypes, LoadErrors.Location mapLocation,LoadErrors.Location javaIncludeTypesValueLocation)
	{
		super();
		_schema = schema;
		_includedJavaTypes = javaIncludeTypes;
	    _mapValueLocation = mapLocation;
	    _javaIncludeTypesValueLocation = javaIncludeTypesValueLocation;
	    
	    // _includedJavaTypes is never null after construction, so callers can iterate it without
	    // checking.
	    if (_includedJavaTypes == null)
	    {
	        _includedJavaTypes = new ArrayList();
	    }
	}
	
	public XmlMap(String mapString, String schema, List javaIncludeTypes, LoadErrors.Location mapLocation,LoadErrors.Location javaIncludeTypesValueLocation)
	{
	    this(schema, javaIncludeTypes, mapLocation, javaIncludeTypesValueLocation);
		_map = mapString;
	}
	
	public XmlMap(String mapString, LoadErrors.Location mapLocation)
	{
	    // The short form has no schema and no include location, and starts with an empty
	    // included-types list.
	    this(mapString, null, new ArrayList(), mapLocation, null);
	}
	
	public String getMapString()
	{
		return _map;
	}
	

    }
}

/*
 * Pairs a tag name with its metadata annotation and exposes the annotation's attributes as
 * DispAttr name-value objects, built fresh on each call.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.metadata.Annotation;

public class DispTag
{
    private String _name;
    private Annotation _annotation;
    
    DispTag( String name, Annotation a )
    {
        _name = name;
        _annotation = a;
    }
    
    public String getName()
    {
        return _name;
    }
    
    /**
     * Returns null rather than an empty array when there is no annotation; otherwise it returns
     * one DispAttr per name, in the annotation's name order.
     */
    public DispAttr[] getAttributes()
    {
        if ( _annotation != null )
        {
            String[] attrNames = _annotation.getAttributeNames();
            int attrCount = attrNames.length;
            DispAttr[] dispAttrs = new DispAttr[ attrCount ];
            
            for(int i=0; i<attrCount; i++) 
                dispAttrs[i] = new DispAttr(attrNames[i], _annotation.getAttribute(attrNames[i]));
            
            return dispAttrs;
        }
        
        return null;
    }

    /**
     * Returns null both when there is no annotation and when the annotation lacks the named
     * attribute.
     */
    public DispAttr getAttribute(String name)
    {
        if ( _annotation != null && _annotation.hasAttribute(name))
        {
            return new DispAttr(name, _annotation.getAttribute(name));
        }
        
        return null;
    }

    public Annotation getAnnotation()
    {
        return _annotation;
    }
}

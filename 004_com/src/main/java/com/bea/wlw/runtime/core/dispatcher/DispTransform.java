/*
 * Holds the XML map transform for a set of dispatch arguments. The constructor compiles the map
 * text from XmlMapAttributes once and keeps that text and the schema name beside the compiled
 * result. Compilation is given the load context's class loader and error list.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.metadata.XmlMapAttributes;
import com.bea.wlw.runtime.core.xmlmap.XMLMap;

import java.util.List;
import java.util.Map;

public class DispTransform extends DispBase
{
    private XMLTransform _transform;
    private String _transformString;
    private String _schemaName;

    /**
     * Holds map text with an optional source location; the constructor here always passes a null
     * location.
     */
    public static class MapSource
    {
        public String _mapString;
        public LoadErrors.Location _mapLocation;

        public MapSource()
        {
        }

        public MapSource(String mapString, LoadErrors.Location mapLocation)
        {
            _mapString = mapString;
            _mapLocation = mapLocation;
        }
    }

    public DispTransform(
            LoadContext context,
            XmlMapAttributes xform,
            List namespaces,
            Map resolvedNames,
            DispArg[] dispArgs,
            int direction,
            boolean oneTopElem)
    {
        // With no attributes every field stays null, so hasTransform returns false.
        if (xform != null)
        {
            String mapSourceString = xform.getMapString();
            if (mapSourceString != null)
            {
                XMLTransform transform = null;

                _transformString = mapSourceString;

                // Argument names and types go in as parallel arrays in dispArgs order, so index i
                // in each array describes the same argument.
                String[] argNames = new String[dispArgs.length];
                Class[] argTypes = new Class[dispArgs.length];
                for (int i = 0; i < dispArgs.length; i++)
                {
                    argNames[i] = dispArgs[i].getName();
                    argTypes[i] = dispArgs[i].getType();
                }

                _transform = XMLMap.compile(context.getClassLoader(),
                                            new MapSource(mapSourceString, null),
                                            namespaces,
                                            resolvedNames,
                                            argNames,
                                            argTypes,
                                            direction,
                                            null,
                                            oneTopElem,
                                            context.getErrors());
            }

            // The schema name is taken even when there is no map string.
            _schemaName = xform.getSchema();
        }
    }

    public String getSchemaName()
    {
        return _schemaName;
    }

    /**
     * False when no attributes or no map string were given, or when compile returned null.
     */
    public boolean hasTransform()
    {
        return _transform != null;
    }

    public XMLTransform getTransform()
    {
        return _transform;
    }

    public String getTransformString()
    {
        return _transformString;
    }
}

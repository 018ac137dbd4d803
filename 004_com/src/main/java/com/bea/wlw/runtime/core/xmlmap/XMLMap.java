/*
 * Compiles map text into an XMLMapTransform. The text is wrapped in a synthetic root element that
 * declares the given namespace prefixes, parsed into an element tree, and checked by Verify
 * against the parameter names and their boxed types; the tree and these maps are then handed to
 * the transform. Parse errors become LoadErrors entries whose line is shifted to the map's place
 * in its source file. While compile runs, the map source is stored in the error list under
 * "XMap.mapSource" so that getLoc can turn a line inside the map into a source location.
 */
package com.bea.wlw.runtime.core.xmlmap;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.dispatcher.DispTransform;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.StringReader;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.InputSource;

import weblogic.knex.jdom.Document;
import weblogic.knex.jdom.Element;
import weblogic.knex.jdom.JDOMException;
import weblogic.knex.jdom.Namespace;
import weblogic.knex.jdom.input.SAXBuilder;

public class XMLMap
{

  /**
   * Namespace of the map directives; TreeMatch uses it to find a mapped element's attribute
   * children.
   */
  static final Namespace _xmapuri = Namespace.getNamespace ("http://www.bea.com/2002/04/xmlmap/");

    /**
     * Direction codes passed unchanged to Verify and XMLMapTransform.
     */
    public static final int INPUT = 0;
    public static final int OUTPUT = 1;
    public static final int BOTH = 2;

    private static final Logger _log = new InternalLogger(XMLMap.class.getName());

    /**
     * Returns null whenever the map cannot be used; for a missing root or a parse error, the
     * reason is also added to errors.
     */
    public static XMLTransform compile(ClassLoader cl, DispTransform.MapSource mapSource,
                           List namespaces, Map longTypeNames, String[] params, Class[] types, int direction, Map defaultMaps, boolean oneTopElem, LoadErrors errors)
    {
        Element root = null;
        Map clsmap = new HashMap();
        boolean ok = false;

        // Stored so getLoc can resolve lines while Verify runs; it is removed in the finally block
        // on every path, including early returns.
        errors.pushOpaque ("XMap.mapSource", mapSource);

        try
        {

            // Accepted shapes: at least as many names as types, or no names with a single void
            // type.
            if ((params != null && types != null && params.length >= types.length) ||
                   ((params.length == 0) &&
                    (types.length == 1) &&
                    (types[0] == Void.TYPE)))
            {

                for (int i = 0; i < params.length; i++)
                {

                  if (_log.isDebugEnabled()) {
                    Object[] __args = new Object[3];
                    __args[0] = ""+i;
                    __args[1] = types[i];
                    __args[2] = params[i];
                    String __msg = Wiki.wikiToPlainText(MessageFormat.format("compile {0} with {1}, {2}", __args));
                    _log.debug(__msg);
                  }

                    // Primitive types are boxed for the class map, so a parameter "n" of type int
                    // is stored as Integer; when no boxed type comes back, the declared type is
                    // kept.
                    Class morf = Util.getObjectTypeFromPrimitiveType (types[i]);

                    clsmap.put (params[i], morf == null ? types[i] : morf);
                }

                try
                {
                    root = getMapRoot(mapSource._mapString, namespaces);

                    // if nothing here, get out before abject exceptions ensue
                    if (root == null)
                        {
                            LoadErrors.Entry __e = LoadErrors.__addError (errors);
                            __e.setDesc (Resources.getString("knex_473619962"));
                            return null;
                        }

		    if( defaultMaps==null )
			{
			    // Verify gets an empty map rather than null when none is given.
			    defaultMaps = new HashMap();
			}

                    ok = (new Verify(cl, errors, clsmap, longTypeNames, direction, defaultMaps, oneTopElem)).verifyXMap(root);
                }
                catch ( JDOMException e )
                {
                    String msg = e.getCause().getMessage();
                    String lineinfo = e.getMessage();


                    int line = -1;
                    if( lineinfo!=null && lineinfo.startsWith("Error on line ") )
                        {
                            int start = "Error on line ".length();
                            int end = lineinfo.indexOf(" of document :");
                            if( end>start )
                                {
                                    line = Integer.parseInt( lineinfo.substring(start,end) );
                                }
                        }

                    LoadErrors.Location loc = null;
                    if( mapSource._mapLocation!=null )
                        {
                            LoadErrors.Location location = mapSource._mapLocation.cloneLocation();
                            location.setStartCol(-1);
                            location.setFinishCol(-1);
                            location.setStartLine( location.getStartLine()+line-1 );
                            location.setFinishLine(-1);
                            loc = location;
                        }

                    LoadErrors.Entry __e = LoadErrors.__addError (errors);
                    __e.setDesc (Resources.getString("knex_1245323075", msg));
                    __e.setPresc (Resources.getString("knex_1216085634") );
                    __e.setLocation (loc);
                    return null;
                }

                if (! ok)
                    return null;
                else
                    return new XMLMapTransform( root, direction, clsmap, params, defaultMaps, longTypeNames, cl );
            }
        }
        finally
            {
                errors.popOpaque ("XMap.mapSource");
            }
        return null;
    }

    private static Element getMapRoot(String mapText, List namespaces)  throws JDOMException
    {
        String sNs = "";

        // Adds an attribute like xmlns:ns="U" for each namespace so prefixed names in the map text
        // resolve; a null list adds none.
        for (int i = 0; (namespaces != null) && (i < namespaces.size()); i++)
        {
            String prefix = (( com.bea.wlw.runtime.core.util.Namespace )namespaces.get(i)).prefix;
            String uri = (( com.bea.wlw.runtime.core.util.Namespace )namespaces.get(i)).namespace;
            sNs = sNs + " xmlns:" + prefix + "=\"" + uri + "\"";
        }
        SAXBuilder builder = new SAXBuilder();

        // The wrapper lets the text hold several top-level elements and keeps parser line numbers
        // equal to map lines, since nothing precedes the text on its first line.
        Document  doc = builder.build(new InputSource(new StringReader( "<XMapRoot" + sNs + ">" + mapText + "</XMapRoot>" )));
        if (doc ==  null)
            return null;
        Element root = doc.getRootElement ();
        return root;
    }

    /**
     * Returns null on a parse error or an empty document, otherwise whatever Verify collects from
     * the tree.
     */
    public static Map searchForTypesNames(String mapText, List namespaces)
    {
        Element root = null;
        try
            {
                root = getMapRoot(mapText, namespaces);
            } catch (JDOMException e) {
                return null;
            }
        if (root ==  null)
            return null;
        return Verify.searchForTypeNames(root);
    }

    /**
     * Gives a location only while compile holds the map source in errors; otherwise, or when no
     * location is stored, returns null.
     */
    public static LoadErrors.Location getLoc(LoadErrors errors, int line)
    {
        DispTransform.MapSource mapSource = (DispTransform.MapSource)errors.getOpaque("XMap.mapSource");
        if( mapSource!=null && mapSource._mapLocation!=null )
            {
                LoadErrors.Location location = mapSource._mapLocation.cloneLocation();
                location.setStartCol(-1);
                location.setFinishCol(-1);
                location.setStartLine( location.getStartLine()+line-1 );
                location.setFinishLine(-1);
                return location;
            }
        return null;
    }

    /**
     * Unlike the Java assert statement, this check always runs; a failure throws a
     * RuntimeException whose message begins "Assert failed! ".
     */
    public static void asert(boolean condition, String message)
    {
        if (!condition)
            throw new RuntimeException("Assert failed! " + message);
    }

}

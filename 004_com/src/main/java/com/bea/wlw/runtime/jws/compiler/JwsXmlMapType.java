package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IArgument;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IType;
import com.bea.language.Context;
import com.bea.language.info.ILangMethod;
import com.bea.language.java.IJavaExtension;
import com.bea.language.java.JavaContext;
import com.bea.language.schema.IQualifiedName;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.compiler.StringBasedType;
import com.bea.wlw.runtime.core.compiler.WlwLanguage;
import com.bea.wlw.runtime.core.dispatcher.DispTransform;
import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.util.Namespace;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xml.sax.InputSource;

import weblogic.knex.jdom.Document;
import weblogic.knex.jdom.Element;
import weblogic.knex.jdom.JDOMException;
import weblogic.knex.jdom.input.SAXBuilder;

/**
 * Checks jws:xml-map values against the method's parameters or its return type.
 */
class JwsXmlMapType
extends StringBasedType
{
    /**
     * Creates the JwsXmlMapType instance.
     * @param param The map includes all params (if true), param for return type(if false).
     * @param inMap Together with param, selects the direction of the mapping.
     */
    JwsXmlMapType(boolean param, boolean inMap)
    {
        this.param = param;
        // Direction is 1 when exactly one of param and inMap is true, else 0; e.g. param=true,
        // inMap=false gives 1.
        this.direction = ((param ^ inMap) ? 1 : 0);
    }

    /**
     * Compiles the meta data of the JwsXmlMap control.
     * @param value The xml-map content.
     * @param first The first token.
     * @param last The last token.
     * @param addErrors The flag to add errors.
     * @return Object The xml-map object.
     */
    public Object compileTransformed(String value, IToken first, IToken last, boolean addErrors)
    {
        // an empty string is the trivial case
        if ("".equals(value))
            return null;

        IDeclaredEntity entity = JavaContext.get().getEntity();
        if (!entity.isMethod())
            return null;
        ILangMethod method = (ILangMethod)entity;

        String[] argNames;
        IType[] argTypes;

        // (re-) construct arrays of arg names and types from the method

        if (param) {
            // map parameters
            argNames = new String[method.getArgumentCount()];
            // Arguments are filled in iteration order, which is assumed to match getArgumentCount.
            argTypes = new IType[method.getArgumentCount()];
            Iterator it = method.getArguments();
            int i = 0;
            while (it.hasNext()) {
                IArgument arg = (IArgument)it.next();
                argNames[i] = arg.getName();
                argTypes[i] = arg.getType();
                ++i;
            }
        }
        else {
            // map return type
            argNames = new String[1];
            argTypes = new IType[1];
            // The return value is mapped under the name "return".
            argNames[0] = "return";
            argTypes[0] = method.getReturnType();
        }

        for (int i=0, isz=argNames.length; i < isz; i++) {
            // Entries accumulate across calls; a repeated name overwrites the earlier type.
            baseParamTypeMapping.put(argNames[i], argTypes[i]);
        }

        IJavaExtension ext = (IJavaExtension)JavaContext.get().getExtension();
        WSInfo     info = null;

        // Without a WlwLanguage extension, empty type mappings and prefix lists are used.
        if (ext instanceof WlwLanguage.Extension) {
            info = ((WlwLanguage.Extension)ext).getWSInfo();
        }

        Map        typeNameMapping = null;
        List       namespaces = null;
        if (info != null) {
            typeNameMapping = info.getTypeNameMapping();
            namespaces = info.getUserDefinedPrefixes();
        } else {
            typeNameMapping = new HashMap();
            namespaces = new ArrayList();
        }

        compile(null, new DispTransform.MapSource(value,null), namespaces,
                typeNameMapping, argNames, argTypes, this.direction, null, true,
                first, last);

        // The original text is returned; verification results are kept in rootElement.
        return (Object)value;
    }
    /**
     * Gets the qualified name.
     * return The name of the map on instance attributes.
     */

    public IQualifiedName getName()
    {
        return SchemaFactory.get().createQualifiedName("jws", "xml-map");
    }

    private void compile(ClassLoader cl, DispTransform.MapSource mapSource,
                         List namespaces, Map longTypeNames,
                         String[] params, IType[] types, int direction,
                         Map defaultMaps, boolean oneTopElem,
                         IToken firstToken, IToken lastToken)
    {
        Element root = null;
        Map clsmap = new HashMap();
        boolean ok = false;

        // Multiparam verb methods:
        if ((params==null || types==null || params.length < types.length) &&
                !(params.length==0 && types.length==1 && types[0].isVoidType()))
        {
            return; /* bookkeeping is out of whack */
        }

        for(int i=0;i<params.length;i++){
            clsmap.put(params[i],types[i]);
        }
        try {
            // The map text is wrapped in a synthetic root so it may hold several top-level
            // elements.
            root = getMapRoot(mapSource._mapString, namespaces);
            if (root==null) {
                Object[] __args__ = new Object[0];
                if (Context.get() != null) {
                    Context.get().addDiagnostic("knex_283783397", firstToken, lastToken, __args__);
                }
                return;
            }
            if (defaultMaps==null) {
                defaultMaps = new HashMap();
            }
            ok = (new Verify(cl, clsmap, longTypeNames, direction, defaultMaps, oneTopElem, firstToken, lastToken)).verifyXMap(root);
            // Set even when verification fails, so getRoot reflects the last parsed map.
            rootElement = root;
        } catch (JDOMException e) {
            // Report errors from the XML parser.  These are returned as
            // jdom exceptions.
            String msg = e.getCause().getMessage();
            String lineinfo = e.getMessage();

            // Try to grab the line number if it is going to be reported
            // in the message (e.g. "Error on line 3 of document : Error...")
            int lineNumber = -1;
            // Parses "Error on line 3 of document : ..." to 3; if there is no such text,
            // lineNumber stays -1.
            if (lineinfo!=null && lineinfo.startsWith("Error on line ")) {
                int p1 = "Error on line ".length();
                int p2 = lineinfo.indexOf(" of document :");
                if (p2 == -1)
                    p2 = lineinfo.indexOf(": ");
                if (p2>0) {
                    try {
                        lineNumber = Integer.parseInt(lineinfo.substring(p1, p2));
                    }
                    catch (NumberFormatException ex) {
                        // do nothing, a message will still come through
                    }
                }
            }

            // The shifted location is computed, but the diagnostic below carries only the tokens
            // and message.
            LoadErrors.Location loc = null;
            if (mapSource._mapLocation!=null) {
                loc = mapSource._mapLocation.cloneLocation();
                loc.setStartCol(-1);
                loc.setFinishCol(-1);
                // Maps the parser line onto the source; e.g. map starting at line 10 with error
                // line 3 gives line 12.
                loc.setStartLine(loc.getStartLine()+lineNumber-1);
                loc.setFinishLine(-1);

            }
            Object[] __args__ = new Object[1];
            __args__[0] = msg;
            if (Context.get() != null) {
                Context.get().addDiagnostic("knex_1737065032", firstToken, lastToken, __args__);
            }
            return;
        }

    }

    private Element getMapRoot(String mapText, List namespaces) throws JDOMException
    {
        SAXBuilder builder;
        Document doc;

        // Make a string of the namespaces to include in the root element
        String sNs="";
        // Each prefix is declared on the wrapper root so that prefixed names in the map text
        // resolve.
        for (int i=0; namespaces!=null && i<namespaces.size(); i++) {
            String prefix = ((Namespace)namespaces.get(i)).prefix;
            String uri = ((Namespace)namespaces.get(i)).namespace;
            sNs += " xmlns:" + prefix + "=\"" + uri + "\"";
        }

        builder = new SAXBuilder();
        doc = builder.build((new InputSource(new StringReader("<XMapRoot" + sNs + ">" +
                mapText + "</XMapRoot>"))));

        if (null==doc)
            return null;

        Element root = doc.getRootElement();
        return root;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map getBaseParamTypeMapping() {
        return baseParamTypeMapping;
    }

    public Element getRoot()
    {
        return rootElement;
    }


//------------------------------------------------------------
//---------   Data Attributes   ------------------------------
//------------------------------------------------------------

    private int direction = 2;
    private boolean param;

    /** maps each param name to its internal param type */
    private Map baseParamTypeMapping = new HashMap();/* Map of String:IType */
    private Element rootElement;
}

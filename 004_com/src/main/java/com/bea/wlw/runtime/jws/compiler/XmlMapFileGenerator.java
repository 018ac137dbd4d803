/*
 * Reads an XML map document from a stream, validates it, and builds six Java array-initializer
 * strings: method names, escaped map sources, parameter-name arrays, parameter-class arrays, and
 * short and long import names. The template accessors such as array_methods return these strings.
 * The constructor checks the root element, then sorts its children into java-import names and
 * xml-map elements, and then fills the buffers in three passes. Any validation failure records an
 * error in a LoadErrors and returns early. Buffers stay empty if this happens before the braces
 * are opened, and genEmpty clears them if it happens later. outputs() describes the single
 * generated file, className + ".java".
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.xmlmap.XMLMap;
import com.bea.wlw.runtime.core.xmlmap.util.ClassUtils;
import com.bea.wlw.runtime.core.xmlmap.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.knex.jdom.Document;
import weblogic.knex.jdom.Element;
import weblogic.knex.jdom.output.XMLOutputter;

public class XmlMapFileGenerator extends weblogic.utils.compiler.CodeGenerator {

	private String className;
	private String packageName;
	private String rootDirectoryName;
	private StringBuffer  mapNames           = new StringBuffer();
	private StringBuffer  mapSources         = new StringBuffer();
	private StringBuffer  mapParamNames      = new StringBuffer();
	private StringBuffer  mapParamTypes      = new StringBuffer();
	private StringBuffer  shortTypeNames     = new StringBuffer();
	private StringBuffer  longTypeNames      = new StringBuffer();
    private static final String ARRAY_EL_START     = " \"";
    private static final String ARRAY_EL_END       = "\",";
    private static final String ARRAY_ARRAY_START  = " {";
    private static final String ARRAY_ARRAY_END    = "},";

	/**
	 * Any exception is printed and swallowed, so callers get no failure signal. Only the first
	 * generated result is echoed.
	 */
	public static void generateJavaFromXmlMap(String className, String packageName, java.io.InputStream xmlMapFile, String destDirectoryName) {
		try {
			XmlMapFileGenerator codeGenerator = new XmlMapFileGenerator(className, packageName, xmlMapFile, destDirectoryName);
			String[] results = codeGenerator.generate();
			System.out.println("results = " + results[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public XmlMapFileGenerator(String className, String packageName, java.io.InputStream xmlMapFile, String destDirectoryName)
		throws IOException {
		super();

		this.className = className;		
        this.packageName = packageName;
		rootDirectoryName = destDirectoryName;

		// Check the input file for mistakes.

        LoadErrors errs = new LoadErrors();

        LoadErrors.Source src = new LoadErrors.Source(xmlMapFile);

		// A null document means the parse failed. The constructor returns with every buffer empty.
		Document xmlMap = src.parseAsXml(errs);

		if (xmlMap == null) {
			return;
		}

        Element xmlMapElem = xmlMap.getRootElement();

		// The root must be a map-file element in the map namespace, with no attributes.
		if (!xmlMapElem.getNamespaceURI().equals("http://www.bea.com/2002/04/xmlmap/") ||
			!xmlMapElem.getName().equals("map-file")) {
			LoadErrors.__addError(errs, Resources.getString("knex_357312499"), Resources.getString("knex_877149631", "http://www.bea.com/2002/04/xmlmap/"),
									new LoadErrors.Location(src, 1, -1));
			return;
		}

		if (xmlMapElem.getAttributes().size() > 0) {	  // Shouldn't have any attributes
			LoadErrors.__addError(errs, Resources.getString("knex_1844008646"), Resources.getString("knex_1978743832"),
									new LoadErrors.Location(src, 1, -1));
			return;
		}

		// The content list mixes text strings, comments and elements, and each kind is checked
		// separately below.
		List xmlMapElements = xmlMapElem.getContent();
		
		List allImports = new ArrayList();
		List allMaps = new ArrayList();
		boolean alreadyDidMap = false;
		//  -  Loop through each child you find.  Allow comments.

		for (int i = 0; i < xmlMapElements.size(); i++) {
			Object  item = xmlMapElements.get(i);

			if (item instanceof java.lang.String) {
				String text = (String) item;

				// Whitespace-only text between elements is allowed. Any other text aborts the
				// load.
				if (text.trim().length() > 0) {
					LoadErrors.__addError(errs, Resources.getString("knex_1345292548"), Resources.getString("knex_628205932"),
											new LoadErrors.Location(src, 1, -1));
					return;
				}
			} else if (item instanceof weblogic.knex.jdom.Comment) {
				// Pass - allow them silently
			} else if (!(item instanceof Element)) {
				LoadErrors.__addError(errs, Resources.getString("knex_861668251"), Resources.getString("knex_1966362637"),
										new LoadErrors.Location(src, 1, -1));
				return;
			} else {
				xmlMapElem = (Element) item;
				
				if (!xmlMapElem.getNamespaceURI().equals("http://www.bea.com/2002/04/xmlmap/")) {
					LoadErrors.__addError(errs, Resources.getString("knex_1654718284", "http://www.bea.com/2002/04/xmlmap/"), Resources.getString("knex_1664212279"),
											new LoadErrors.Location(src, 1, -1));
					return;
				}

				if (xmlMapElem.getName().equals("java-import")) {
					// Every java-import must come before the first xml-map, and alreadyDidMap
					// enforces that order.
					if(alreadyDidMap) {
						LoadErrors.__addError(errs, Resources.getString("knex_411444970"), Resources.getString("knex_1292656954"),
											  new LoadErrors.Location(src, 1, -1));
						return;
					}
					
					String importName = xmlMapElem.getAttributeValue("class");
					// The element must carry exactly one attribute, and it must be "class".
					if (importName == null || xmlMapElem.getAttributes().size() > 1) {
						LoadErrors.__addError(errs, Resources.getString("knex_864697128"), Resources.getString("knex_1413339519"),
											  new LoadErrors.Location(src, 1, -1));
						return;
					}
					allImports.add(importName);
				} else if (xmlMapElem.getName().equals("xml-map")) {

					String compareString = xmlMapElem.getAttributeValue("signature");
					// Likewise, an xml-map needs exactly one attribute, "signature".
					if (compareString == null || xmlMapElem.getAttributes().size() > 1) {
						LoadErrors.__addError(errs, Resources.getString("knex_1435413534"), Resources.getString("knex_1413339519"),
											  new LoadErrors.Location(src, 1, -1));
						return;
					}
					alreadyDidMap = true;
					allMaps.add(xmlMapElem);
				} else {
					LoadErrors.__addError(errs, Resources.getString("knex_2075859872", xmlMapElem.getName()), Resources.getString("knex_271538412"),
										  new LoadErrors.Location(src, 1, -1));
					return;
				}
			}
		}  // End of loop

    	Map resolve = new HashMap();
    	
    	// Each buffer becomes a braced initializer with a trailing comma, which Java accepts. For
    	// example, maps for methods foo and bar give mapNames `{ "foo", "bar",}`.
    	mapNames.append('{');
    	mapSources.append('{');
    	mapParamNames.append('{');
    	mapParamTypes.append('{');
    	shortTypeNames.append('{');
    	longTypeNames.append('{');

		// Loop 1: Find all classnames used, and temporarily add them to a Map as keys.
		// This procedure is because we don't want duplicates.
    	
		for (int m = 0; m < allMaps.size(); m++) {
			xmlMapElem = (Element)allMaps.get(m);
			String sig = xmlMapElem.getAttributeValue("signature");
			// The decoded use supplies the method name, an optional class name and the typed
			// parameters. A null result is only skipped here and is rejected in Loop 2.
			Util.XMUse use = Util.decodeUse(sig, true);
		
			// List of Parameter Types
			
			for (int i = 0; use != null && i < use._params.length; i++) {
				if (use._params[i] != null) {
					String type = use._params[i]._type;
					if (type != null) {
						if (!ClassUtils.isBuiltinType(type)) {
							resolve.put(type, null);
						}
					}
				}
			}

			// String literal for maps.

			String mapString = stringFromElement(xmlMapElem);

			// The map element's serialized content is stored as an escaped Java string literal,
			// one entry per map, in the same order as mapNames.
			mapSources.append(ARRAY_EL_START);
			mapSources.append(escapeString(mapString));
			mapSources.append(ARRAY_EL_END);

			// List of classnames found in mapString

			Map classnames = XMLMap.searchForTypesNames(mapString, null);

			if (classnames != null) {
				for (Iterator i = classnames.keySet().iterator(); i.hasNext();) {
					String typeName = (String)i.next();
					resolve.put(typeName, null);  // put the unique name as the key.
				}
			}
		}			
		
		// Loop 2: Create the static array fields for parameter names and parameter classes.
		  
		for (int m = 0; m < allMaps.size(); m++) {
			xmlMapElem = (Element)allMaps.get(m);
			String sig = xmlMapElem.getAttributeValue("signature");
			Util.XMUse use = Util.decodeUse(sig, true);

			// Failures in this loop call genEmpty, because the opening braces and earlier entries
			// are already in the buffers.
			if (use == null) {
		        LoadErrors.__addError(errs,
                           Resources.getString("knex_306732071", sig),
                           Resources.getString("knex_955730695"),
                           new LoadErrors.Location(src, 1, -1));
		        genEmpty();
		        return;
			} else if (use._className != null && use._className.length() > 0) {
			        LoadErrors.__addError(errs,
			        		Resources.getString("knex_282426165", sig),
			        		Resources.getString("knex_456508327"),
                           new LoadErrors.Location(src, 1, -1));
			        genEmpty();
			        return;
			    }

		    mapNames.append(ARRAY_EL_START);
			mapNames.append(use._method);
			mapNames.append(ARRAY_EL_END);

			// Each map adds one nested array. Parameters (String s, int n) give ` { "s", "n",},`
			// in mapParamNames and ` { String.class, int.class,},` in mapParamTypes.
			mapParamNames.append(ARRAY_ARRAY_START);
			mapParamTypes.append(ARRAY_ARRAY_START);

			for (int i = 0; i < use._params.length; i++) {
				// A single untyped parameter abandons the whole generation, not just this map.
				if (use._params[i]._type == null) {
					LoadErrors.__addError(errs,
							Resources.getString("knex_662378025", use._params[i]._param, sig),
							Resources.getString("knex_583304901"),
							new LoadErrors.Location(src, 1, -1));
					genEmpty();
					return;
				} else {
					mapParamNames.append(ARRAY_EL_START);
					mapParamNames.append(use._params[i]._param);
					mapParamNames.append(ARRAY_EL_END);
					mapParamTypes.append(' ');
					mapParamTypes.append(use._params[i]._type);
					mapParamTypes.append(".class");
					mapParamTypes.append(',');
				}
			}

			mapParamNames.append(ARRAY_ARRAY_END);
			mapParamTypes.append(ARRAY_ARRAY_END);
		}
		
		// Loop 3: Create the entries for imports, if there are any.

		for (int i = 0; i < allImports.size(); i++) {
			String importString = (String) allImports.get(i);
			int dotPos = importString.lastIndexOf('.');

			// An import with no dot is skipped in both arrays, which keeps the short and long name
			// arrays parallel by index.
			if (dotPos > 0) {
				String shortName = importString.substring(dotPos+1);

				shortTypeNames.append(ARRAY_EL_START);
				shortTypeNames.append(shortName);
				shortTypeNames.append(ARRAY_EL_END);
				longTypeNames.append(ARRAY_EL_START);
				longTypeNames.append(importString);
				longTypeNames.append(ARRAY_EL_END);
			}
		}
	    
		mapNames.append('}');
		mapSources.append('}');
		mapParamNames.append('}');
		mapParamTypes.append('}');

		shortTypeNames.append('}');
		longTypeNames.append('}');
	}  // End of constructor

	/**
	 * The braces are removed too, so every accessor then returns "".
	 */
	private void genEmpty() {
		mapNames.delete(0, mapNames.length()); 
		mapSources.delete(0, mapSources.length());
		mapParamNames.delete(0, mapParamNames.length());
		mapParamTypes.delete(0, mapParamTypes.length());

		shortTypeNames.delete(0, shortTypeNames.length());
		longTypeNames.delete(0, longTypeNames.length());
	}

    private static String stringFromElement(Element xmlMapElem)
        throws IOException
    {
        // The element is serialized to bytes and decoded as UTF-8.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        (new XMLOutputter()).outputElementContent(xmlMapElem, os);
        return new String(os.toByteArray(), "utf-8");
	}

    private static String escapeString(String str) {
		StringBuffer result = new StringBuffer(str.length());

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);

			if (ch > 127) {
				result.append("\\u");

				int numch = ch;

				result.append(getHexDigit(numch / 0x1000)); numch %= 0x1000;
				result.append(getHexDigit(numch / 0x100));  numch %= 0x100;
				result.append(getHexDigit(numch / 0x10));   numch %= 0x10;
				result.append(getHexDigit(numch));
			} else {
				switch (ch) {
					case '\b':
						result.append("\\b");

						break;

					case '\t':
						result.append("\\t");

						break;

					case '\n':
						result.append("\\n");

						break;

					case '\f':
						result.append("\\f");

						break;

					case '\r':
						result.append("\\r");

						break;

					case '\"':
						result.append("\\\"");

						break;

					case '\\':
						result.append("\\\\");

						break;

					default:
						result.append(ch);

						break;
				}
			}
		}

		return result.toString();
	}

	/**
	 * Maps 0–15 to lowercase hex digits. Any other value falls through to '0', which
	 * escapeString's quotients never trigger.
	 */
	private static char getHexDigit(int i) {
		switch (i) {
			case 0x0:
				return '0';

			case 0x1:
				return '1';

			case 0x2:
				return '2';

			case 0x3:
				return '3';

			case 0x4:
				return '4';

			case 0x5:
				return '5';

			case 0x6:
				return '6';

			case 0x7:
				return '7';

			case 0x8:
				return '8';

			case 0x9:
				return '9';

			case 0xa:
				return 'a';

			case 0xb:
				return 'b';

			case 0xc:
				return 'c';

			case 0xd:
				return 'd';

			case 0xe:
				return 'e';

			case 0xf:
				return 'f';
		}

		return '0';
	}

	public String getRootDirectoryName() {
		return rootDirectoryName;
	}

	/**
	 * Yields one output, className + ".java" under the root directory.
	 */
	protected Enumeration outputs(Object[] args) throws Exception {
	    java.util.Vector result = new java.util.Vector(1);
	    result.add(new XmlMapFileOutput(getRootDirectoryName(), getClassName(), getPackageName()));
	    return result.elements();
	}

	public String getClassName() {
		return className;
	}

	public String getPackageName() {
		return packageName;
	}

	/**
	 * A null or empty package yields "", so the generated class lands in the default package.
	 */
	public String package_decl() {
		String packageName = getPackageName();
		if (packageName == null || "".equals(packageName)) {
			return "";
		} else {
			return "package " + packageName + ";";
		}
	}

	public String class_name() {
		return getClassName();
	}

	/**
	 * These return the constructor's buffers verbatim. They return "" when validation stopped
	 * before the buffers were opened, or when genEmpty cleared them.
	 */
	public String array_methods() {
    	return mapNames.toString();
    }

    public String array_maps_source() {
    	return mapSources.toString();
    }

    public String array_array_param_names() {
    	return mapParamNames.toString();
    }

    public String array_array_param_classes() {
    	return mapParamTypes.toString();
    }

	public String array_short_typenames() {
    	return shortTypeNames.toString();
    }

    public String array_long_typenames() {
    	return longTypeNames.toString();
    }

    /**
     * XmlMapFileGenerator <file.xmlmap> <destDir>: the class is named after the map file.
     */
    public static void main(String[] args) {
    	// With fewer than two arguments, the method prints usage and exits without generating
    	// anything.
    	if (args.length < 2) {
    		System.out.println("Usage: XmlMapFileGenerator <file.xmlmap> <destDir>");
    		return;
    	}
    	try {
    		// Only a trailing ".xmlmap" is stripped, so "orders.xmlmap" becomes "orders" while
    		// "orders.xml" stays whole. The package is always "" here.
    		String className = new java.io.File(args[0]).getName().replaceFirst("\\.xmlmap$", "");
    		XmlMapFileGenerator.generateJavaFromXmlMap(className, "", new java.io.FileInputStream(
	    	        args[0]), args[1]);
    	} catch(java.io.FileNotFoundException e) {
	    	e.printStackTrace();
	    }
	}

    /**
     * Names the template, the package and the output file for the single generated source.
     */
    public static class XmlMapFileOutput extends Output {
        public XmlMapFileOutput(String baseDir, String className, String packageName) {
            super();
            setTemplate("XmlMapFile.template");
            setPackage(packageName);
            setOutputFile(className + ".java");
         }

		public InputStream getTemplateStream(String template) throws IOException {
			// The template name is echoed to stderr, and then loading is delegated unchanged.
			System.err.println("Template name = " + template);
			return super.getTemplateStream(template);
		}
    }
}

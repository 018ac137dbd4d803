package com.bea.wlw.runtime.core.metadata;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Namespace;
import com.bea.wlw.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A collection of annotation utility methods
 */
public class MetadataUtil
{
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.metadata.MetadataUtil");

    /**
     * Retrieves the map from short type names to their resolved names, as
     * declared in the annotation for the class.
     */
    public static Map getResolvedTypes(AnnotatedClassV2 aClass)
    {
	Map resolvedNames = new HashMap();

	AnnotationMap am = aClass.getClassAnnotationsV2();
	if (am == null)
	    return resolvedNames;

	// Short names are matched to resolved names by position in two parallel arrays.
	Annotation a = am.getAnnotation(OpCodesV2.TAG_TYPENAMES);

	String[] shortNames = null;
	String[] longNames = null;
	if (a != null) {
	    shortNames = a.getAttributeArray(OpCodesV2.VAL_TYPENAMES_SHORT
		    .toString());
	    longNames = a.getAttributeArray(OpCodesV2.VAL_TYPENAMES_RESOLVED
		    .toString());
	}
	// If either array is missing, the result is an empty map, and the loop cannot index into a
	// null array.
	if (shortNames == null || longNames == null)
	    shortNames = new String[0];

	// When the lengths differ, entries past the shorter array are dropped; for example, 3 short
	// names and 2 resolved names give 2 entries.
	for (int i = 0; i < shortNames.length && i < longNames.length; i++) {
	    // A repeated short name keeps the resolved name that appears last.
	    resolvedNames.put(shortNames[i], longNames[i]);
	}

	return resolvedNames;
    }

    /**
     * Retrieves a list of the prefixes and their corresponding URI's that are
     * declared in the annotation for the class
     */
    public static List getNamespaces(AnnotatedClassV2 aClass)
    {
	List namespaces = new ArrayList();

	AnnotationMap am = aClass.getClassAnnotationsV2();
	if (am == null)
	    return namespaces;

	Annotation a = am.getAnnotation(OpCodesV2.TAG_DECLARED_PREFIXES);

	String[] prefixes = null;
	String[] uris = null;
	if (a != null) {
	    prefixes = a.getAttributeArray(OpCodesV2.VAL_DECLARED_PREFIXES
		    .toString());
	    uris = a.getAttributeArray(OpCodesV2.VAL_DECLARED_URIS.toString());
	}
	// Either array being absent gives an empty list, and the declaration order of the pairs is
	// kept.
	if (prefixes == null || uris == null)
	    prefixes = new String[0];

	// Arrays of different lengths are paired only up to the shorter one.
	for (int i = 0; i < prefixes.length && i < uris.length; i++) {
	    namespaces.add(new Namespace(prefixes[i], uris[i]));
	}

	return namespaces;
    }

    /**
     * Given a symbol, find the value from the 'define' annotation. If the
     * symbol is not in the map, returns null (no exception thrown)
     * 
     * @param ac
     *            The annotated class to get this from.
     * @param symbol
     *            The symbol to look for.
     * @return The value, or null if the symbol hasn't been set.
     */
    public static String getDefineValue(AnnotatedClassV2 ac, String symbol)
    {
	if (symbol == null)
	    return null;

	AnnotationMap am = ac.getClassAnnotationsV2();
	return getDefineValue(am, symbol);
    }

    /**
     * Given a symbol, find the value from the 'define' annotation. If the
     * symbol is not in the map, returns null (no exception thrown)
     * 
     * @param am
     *            The annotation map to get this from.
     * @param symbol
     *            The symbol to look for.
     * @return The value, or null if the symbol hasn't been set.
     */
    public static String getDefineValue(AnnotationMap am, String symbol)
    {
	if (symbol == null)
	    return null;
	if (am == null)
	    return null;

	// Several define annotations may be present; the first whose symbol matches wins, and the ones
	// after it are not checked.
	List l = am.getAnnotationList(OpCodesV2.TAG_DEFINE);
	if (l == null)
	    return null;

	Iterator it = l.iterator();
	while (it.hasNext()) {
	    Annotation a = (Annotation) it.next();
	    String s = a.getAttribute(OpCodesV2.VAL_DEFINE_SYMBOL);

	    if (symbol.equals(s)) {
		return a.getAttribute(OpCodesV2.VAL_DEFINE_VALUE);
	    }
	}

	return null;
    }
}

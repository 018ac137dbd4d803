/*
 * Exposes an ordered list of XML nodes to a JavaScript runtime as a scriptable object, keeping
 * each node as an XML.XScriptAnnotation in an AnnotationList and turning it back into an XML
 * wrapper when read. Script property reads, writes, deletes and index access arrive through the
 * get, put, has and delete overrides, which either return a shared function object, act on every
 * node, or forward to the one node when the list holds exactly one. The reflected methods and
 * their FunctionObjects sit in static arrays filled lazily by setupFuncObjs, so every instance
 * shares them once a scope has been supplied. Text conversion goes through toSegments, which
 * yields plain text when all content is text and per-node XML strings otherwise.
 */
package DradaVik;

import java.lang.reflect.Member;
import java.util.HashMap;
import java.util.Vector;

import knex.scripting.javascript.Context;
import knex.scripting.javascript.FunctionObject;
import knex.scripting.javascript.ScriptRuntime;
import knex.scripting.javascript.Scriptable;
import knex.scripting.javascript.ScriptableObject;
import knex.scripting.javascript.Undefined;

/**
 * Most single-node operations below go through getXMLFromOneAnnotation, so they work only when the
 * list has exactly one entry. On an empty or longer list they return Undefined, false or an empty
 * XMLList instead of acting on several nodes.
 */
public class XMLList extends ScriptableObject
{
    /**
     * Indices into _exposedFuncs and _funcObjs. Each slot is filled by one findMethods lookup in
     * setupFuncObjs, so a new constant needs a matching lookup there.
     */
    private static final int FUNC_childIndex = 0;
    private static final int FUNC_child = 1;
    private static final int FUNC_children = 2;
    private static final int FUNC_copy = 3;
    private static final int FUNC_innerXML = 4;
    private static final int FUNC_appendChild = 5;
    private static final int FUNC_prependChild = 6;
    private static final int FUNC_xpath = 7;
    private static final int FUNC_parent = 8;
    private static final int FUNC_insertSiblingLeft = 9;
    private static final int FUNC_insertSiblingRight = 10;
    private static final int FUNC_addToList = 11;
    private static final int FUNC_attributes = 12;
    private static final int FUNC_attribute = 13;
    private static final int FUNC_toString = 14;
    private static final int FUNC_remove = 15;
    private static final int FUNC_removeFromList = 16;
    private static final int FUNC_toStringArray = 17;
	private static final int FUNC_tag = 18;
	private static final int FUNC_text = 19;
	private static final int FUNC_toXMLString = 20;
	private static final int FUNC_xbeanCursor = 21;
	private static final int FUNC_getName = 22;
	private static final int FUNC_namespaceURI = 23;
	private static final int FUNC_declareNamespaces = 24;
	private static final int FUNC_isDocument = 25;
	private static final int FUNC_document = 26;
    private static final int FUNC_isComment = 27;
    private static final int FUNC_comments = 28;
    private static final int FUNC_isProcessingInstruction = 29;
    private static final int FUNC_processingInstructions = 30;
    private static final int FUNC_getValue = 31;
    private static final int FUNC_setValue = 32;
    private static final int FUNC_namespaces = 33;
    private static final int FUNC_setName = 34;
    private static final int FUNC_isElement = 35;
    private static final int FUNC_isList = 36;
    private static final int FUNC_self = 37;
        
    /**
     * Sizes both static arrays, so it must stay one more than the highest FUNC_ index; with 38 it
     * covers indices 0 through 37.
     */
    private static final int FUNC_TotalFunctionCount = 38;
    
    /**
     * Backing store for the list. Constructors that take another XMLList share this object rather
     * than copying it, so removals through one list are seen by the other until replace swaps in a
     * new AnnotationList.
     */
    private AnnotationList _annos;
    private Scriptable _prototype;    
    private Scriptable _parent;
    /**
     * One-shot flag set when a script reads "thisXML". The next get by name then tries slice
     * before the function table and clears the flag.
     */
    private boolean _fScopeXMLFirst = false;
    /**
     * Only stored by the constructors and read back through isSetArithmetic; nothing else in this
     * class branches on it.
     */
    private boolean _fSetArithmetic = false;    
    
    /**
     * Static, so the reflected members are resolved once per class load and shared by every
     * XMLList instance.
     */
    private static Member[] _exposedFuncs = null;
    private static Object[] _funcObjs = null;
    /**
     * Maps a reflected method's Java name to its FUNC_ index. Because keys come from
     * Member.getName, the slot FUNC_xbeanCursor is reached under the name "cursor", not
     * "xbeanCursor".
     */
    private static HashMap _funcNameLookup = null;
	
	/**
	 * Cache of the Class object for this type, filled on first use by classForName so each later
	 * lookup skips Class.forName.
	 */
	static Class xmlListClass;

    public XMLList() {
    	_annos = new AnnotationList();
    }
    
    public XMLList(boolean fSetArithmetic) {
        _fSetArithmetic = fSetArithmetic;
        _annos = new AnnotationList();
    }
	
	/**
	 * Takes a scope so the function objects can be built right away; the other constructors leave
	 * that until the first get or put, which pass their start object as the scope.
	 */
	public XMLList(Scriptable scope) {
		_annos = new AnnotationList();
		setupFuncObjs(scope);
	}
    
    /**
     * Wraps an existing annotation list without copying it. A null scope still resolves the
     * members but defers FunctionObject creation.
     */
    public XMLList(AnnotationList nl, Scriptable scope) {
        _annos = nl;
        setupFuncObjs(scope);
    }
        
    /**
     * One-entry list holding the node's annotation, so single-node methods forward to that node.
     */
    public XMLList(XML xml) {
		_annos = new AnnotationList();
        _annos.add(xml.getAnnotation());
    }
	
	/**
	 * Shares the source's AnnotationList, so both lists see the same entries and the same
	 * removals.
	 */
	public XMLList(XMLList xml) {
	_annos = xml._annos;
	}
    
    public XMLList(XMLList xml, boolean fSetArithmetic) {
        _fSetArithmetic = fSetArithmetic;
        _annos = xml._annos;
    }
    
    /**
     * Only text that starts with "<>" after trimming is parsed; any other string yields an empty
     * list.
     */
    public XMLList(String frag) {
        boolean fAnonymousTag = false;
        _annos = new AnnotationList();
  
        if (frag.trim().startsWith("<>")) {
            fAnonymousTag = true;
        
            // Strip out <> from front, </> from end, and call XML for conversion.
            frag = frag.trim();
            // Swaps the leading "<>" for an opening wrapper element. For example, "<><a/><b/></>"
            // becomes the wrapper start tag followed by "<a/><b/></>".
            frag = new StringBuffer().append("<x:fragment xmlns:x=\"http://www.openuri.org/fragment\">").append(frag.substring(2)).toString();
            
            // Tested after the prefix swap, but the string's end is still the trimmed input's end,
            // so this checks the closing "</>" the caller supplied.
            if (!frag.endsWith("</>")) {
                throw new XMLException("XML with anonymous tag missing end anonymous tag");    
            }
            
            // Drops the three characters of "</>" and closes the wrapper, so the example ends as
            // "<a/><b/>" inside one wrapper element that XML can parse.
            frag = new StringBuffer().append(frag.substring(0, frag.length() - 3)).append("</x:fragment>").toString();
            
            XML orgXML = new XML(frag);
            // The wrapper's top-level children become this list's nodes; if that call returns
            // anything other than an XMLList, the list stays empty.
            Object obj = orgXML.topLevelchildren();    
            if (obj instanceof XMLList) {
                XMLList xmlList = (XMLList) orgXML.topLevelchildren();    
                _annos = xmlList._annos;
            } else {
                // Blank XMLList!
                _annos = new AnnotationList();    
            }
        }
    }    

    /**
     * Both Log overloads have empty bodies, so the Log calls throughout this class produce no
     * output.
     */
    void Log(String outStr) {
    }
    
    void Log(Exception e) {
    }
    
    /**
     * Two-stage lazy setup. The first call resolves the Member for each FUNC_ slot by name; the
     * first call with a non-null scope then wraps each Member in a FunctionObject bound to that
     * scope and fills the name lookup. Later scopes reuse the same objects, because _funcObjs is
     * static and is built only once.
     */
    private void setupFuncObjs(Scriptable scope)
    {
        // Guards the reflection pass so findMethods runs at most once per class load rather than
        // on every property access.
        if (_exposedFuncs == null)
        {
           _funcNameLookup = new HashMap();
           _exposedFuncs = new Member[FUNC_TotalFunctionCount];
           
           // Each lookup keeps only the first match findMethods returns, so with overloads the
           // slot gets whichever member comes first in that array.
           Member[] funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "childIndex");
           if (funMem != null) _exposedFuncs[FUNC_childIndex] = funMem[0];
					 funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "child");
           if (funMem != null) _exposedFuncs[FUNC_child] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "children");
           if (funMem != null) _exposedFuncs[FUNC_children] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "copy");
           if (funMem != null) _exposedFuncs[FUNC_copy] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "innerXML");
           if (funMem != null) _exposedFuncs[FUNC_innerXML] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "appendChild");
           if (funMem != null) _exposedFuncs[FUNC_appendChild] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "prependChild");
           if (funMem != null) _exposedFuncs[FUNC_prependChild] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "xpath");
           if (funMem != null) _exposedFuncs[FUNC_xpath] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "parent");
           if (funMem != null) _exposedFuncs[FUNC_parent] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "insertSiblingLeft");
           if (funMem != null) _exposedFuncs[FUNC_insertSiblingLeft] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "insertSiblingRight");
           if (funMem != null) _exposedFuncs[FUNC_insertSiblingRight] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "addToList");
           if (funMem != null) _exposedFuncs[FUNC_addToList] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "attributes");
           if (funMem != null) _exposedFuncs[FUNC_attributes] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "attribute");
           if (funMem != null) _exposedFuncs[FUNC_attribute] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "toString");
           if (funMem != null) _exposedFuncs[FUNC_toString] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "remove");
           if (funMem != null) _exposedFuncs[FUNC_remove] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "removeFromList");
           if (funMem != null) _exposedFuncs[FUNC_removeFromList] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "toStringArray");
           if (funMem != null) _exposedFuncs[FUNC_toStringArray] = funMem[0];		   
		   funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "tag");
		   if (funMem != null) _exposedFuncs[FUNC_tag] = funMem[0];
		   funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "text");
		   if (funMem != null) _exposedFuncs[FUNC_text] = funMem[0];		   
		   funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "toXMLString");
		   if (funMem != null) _exposedFuncs[FUNC_toXMLString] = funMem[0];		   
		   // This slot is filled from the method named "cursor", so the script name and the
		   // reflected method are cursor(), even though the slot constant says xbeanCursor.
		   funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "cursor");
		   if (funMem != null) _exposedFuncs[FUNC_xbeanCursor] = funMem[0];		   
		   funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "getName");
		   if (funMem != null) _exposedFuncs[FUNC_getName] = funMem[0];		   
		   funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "namespaceURI");
		   if (funMem != null) _exposedFuncs[FUNC_namespaceURI] = funMem[0];		   
		   funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "declareNamespaces");
		   if (funMem != null) _exposedFuncs[FUNC_declareNamespaces] = funMem[0];		   
		   funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "isDocument");
		   if (funMem != null) _exposedFuncs[FUNC_isDocument] = funMem[0];		   
		   funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "document");
		   if (funMem != null) _exposedFuncs[FUNC_document] = funMem[0];		   
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "isComment");
           if (funMem != null) _exposedFuncs[FUNC_isComment] = funMem[0];		   
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "comments");
           if (funMem != null) _exposedFuncs[FUNC_comments] = funMem[0];		   
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "isProcessingInstruction");
           if (funMem != null) _exposedFuncs[FUNC_isProcessingInstruction] = funMem[0];		   
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "processingInstructions");
           if (funMem != null) _exposedFuncs[FUNC_processingInstructions] = funMem[0];       
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "getValue");
           if (funMem != null) _exposedFuncs[FUNC_getValue] = funMem[0];		   
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "setValue");
           if (funMem != null) _exposedFuncs[FUNC_setValue] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "namespaces");
           if (funMem != null) _exposedFuncs[FUNC_namespaces] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "setName");
           if (funMem != null) _exposedFuncs[FUNC_setName] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "isElement");
           if (funMem != null) _exposedFuncs[FUNC_isElement] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "isList");
           if (funMem != null) _exposedFuncs[FUNC_isList] = funMem[0];
           funMem = FunctionObject.findMethods((xmlListClass != null) ? xmlListClass : (xmlListClass = classForName("DradaVik.XMLList")), "self");
           if (funMem != null) _exposedFuncs[FUNC_self] = funMem[0];
           
        }
        
        // Needs a scope because each FunctionObject is created with one. Until some call passes a
        // non-null scope, _funcObjs and the name lookup stay unfilled.
        if (scope != null && _funcObjs == null) {
           _funcObjs = new Object[FUNC_TotalFunctionCount];           
           for (int i=0;i<_exposedFuncs.length;i++)
           {
              _funcObjs[i] =  new FunctionObject(_exposedFuncs[i].getName(), _exposedFuncs[i], scope, true);
           }
           
           for (int i=0;i<_exposedFuncs.length;i++)
           {
              // Name-to-index entries are added only here, so the function-name checks in get and
              // put match a name only after this block has run.
              _funcNameLookup.put(_exposedFuncs[i].getName(), new Integer(i)); 
           }    
        }
    }
    
    /**
     * Returns the wrapped XML only when the list holds exactly one annotation; zero or two or more
     * entries give null, and callers treat that null as "not a single node".
     */
    private XML getXMLFromOneAnnotation() {
        XML retVal;
        
        if (_annos.getLength() == 1) {
            XML.XScriptAnnotation anno = (XML.XScriptAnnotation) _annos.item(0);
            retVal = XML.XScriptAnnotation.getXML(anno);        
        } else {
            retVal = null;
        }
        
        return(retVal);
    }
    
    /**
     * Out-of-range indices, negative ones included, give null instead of throwing, so callers such
     * as item can pass unchecked indices.
     */
    public XML getXMLFromAnnotation(int index) {
        XML retVal;
        if (index >= 0 && index < _annos.getLength()) {
            XML.XScriptAnnotation anno = (XML.XScriptAnnotation) _annos.item(index);
            retVal = XML.XScriptAnnotation.getXML(anno);        
        } else {
            retVal = null;
        }
        
        return(retVal);    
    }

    /**
     * Removes the entry from the list only; the node itself stays in its document. Callers that
     * also detach the node call XML.remove first.
     */
    private void internalRemoveFromList(int index) {
        _annos.remove(index);
    }
    
    /**
     * Builds a script Array of attribute values across the nodes. A name containing a colon is
     * resolved as a script name against this object; otherwise the first character, such as '@',
     * is stripped to get the attribute name.
     */
    private Scriptable getEachAttribute(String name, Scriptable start)
    {
        // * or nameSpace:* or nameSpace:attr.
        
        Object attrObj = null;
        String attrName = null;;
        
        int idxColon = name.indexOf(":");
        if (idxColon != -1) {
            attrObj = ScriptRuntime.name(this, name);            
        } else {
            attrName = name.substring(1);
        }
        
        int entries = 0;
        
        // First pass counts the nodes whose attribute lookup is not Undefined, and that count
        // sizes the result array.
        for (int entryIdx=0;entryIdx<_annos.getLength();entryIdx++)
        {
            if (getXMLFromAnnotation(entryIdx).attribute(attrObj != null ? attrObj : attrName) != Undefined.instance())
            {
                entries++;    
            }
        }
        
        Object result[] = new Object[entries];       
        
        int resultIdx = 0;
        
        // Second pass reads the first entries-count nodes and stores only String results. Any slot
        // left unfilled stays null in the array handed to newArray.
        for (int entryIdx=0;entryIdx<entries;entryIdx++)
        {
            Object obj = getXMLFromAnnotation(entryIdx).attribute(attrObj != null ? attrObj : attrName);
            
            // Only return strings
            if (obj instanceof String) {
                result[resultIdx++] = obj;                
            }
        }
        
        Context cx = Context.getCurrentContext();        
        return(cx.newArray(cx.getGlobal(), result));
    }

    /**
     * Reports the flag passed to the set-arithmetic constructors; it is false for every other
     * constructor.
     */
    protected boolean isSetArithmetic()
    {
        return(_fSetArithmetic);
    }
    
    /**
     * Produces one string per node. When every node's content is text only, or the node is an
     * empty element, the segment is that text or "". If any node has a non-text child, or there
     * are comments or processing instructions but no text at all, every segment is replaced by
     * that node's toXMLString. For example, items <a>hi</a> and <b>yo</b> give "hi" and "yo", but
     * <a><c/></a> gives the XML string of <a> itself.
     */
    private Vector toSegments() {
        // If any anno has mixed content, we must return all content as XML.
        
        int n = _annos.getLength();
        Vector outSegments = new Vector();        
                
        boolean fMixedContent = false;
        boolean fAnyNonScopedNodes = false;
        boolean fAnyTextNodes = false;
        
        for (int i=0;i<n;i++) {
            XML xml = getXMLFromAnnotation(i);            
            Object o = xml.children();
            
            if (o instanceof XMLList) {
                XMLList children = (XMLList) o;                
                int len = children.length();
                
                int cNonTextNodes = 0;
                int cTextNodes = 0;
                StringBuffer sb = new StringBuffer();    
                
                // A node with children is scanned child by child, and its text children are
                // concatenated into one segment.
                if (len != 0) {
                    for (int j=0;j<len;j++) {
                        XML xmlChild = children.item(j);
                    
                        if (xmlChild.isText()) {
                            fAnyTextNodes = true;
                            cTextNodes++;
                            sb.append(xmlChild.text());
                        } else {
                            cNonTextNodes++;    
                        }
                    
                        // After the first child, this is true as soon as any non-text child has
                        // been seen. A text-only child run keeps cTextNodes at one or more and
                        // cNonTextNodes at zero, so the scan continues.
                        if (cNonTextNodes != 0 || cTextNodes <= 0) {
                            // Mixed content.
                            sb.delete(0, sb.length());
                            fMixedContent = true;
                            break;    
                        }

                    }
                
                    if (fMixedContent) {
                        break;    
                    }
                    outSegments.add(sb.toString());
                } else {
                    // A childless element counts as an empty text segment, so an empty element
                    // alone still gives text output rather than XML.
                    if (xml.isElement()) {
                       fAnyTextNodes = true;
                       cTextNodes++;
                       outSegments.add("");
                    } else {
                      // No children, processing instruction or comment node.
                      fAnyNonScopedNodes = true;
                      outSegments.add(new String());    
                    }
                }
            } else {
                // Has to be: ProcessingInstruction, Comment, or Text.
                if (xml.isText()) {
                    fAnyTextNodes = true;
                    outSegments.add(xml.text());
                } else {
                    // Comment or a processing instruction
                    fAnyNonScopedNodes = true;
                    outSegments.add(new String());
                }
            }
        }
        
        // Case where every node was a comment, a processing instruction or a childless
        // non-element: with no text to return, the output falls back to XML strings.
        if (fAnyTextNodes == false && fAnyNonScopedNodes == true) {
            // If there are no text nodes, but there is a non-scoped node,
            // e.g. <?xml version='1.0'?><doc/> then we treat this as mixed.
            fMixedContent = true;    
        }
        
        // An empty list reaches the else branch too, but its loop runs zero times, so it returns
        // an empty Vector.
        if (outSegments.size() > 0 && !fMixedContent) {
            return(outSegments);
        } else {
            // Mixed content - return the string as XML.
            try {
                outSegments.removeAllElements();
                // Rebuilds the segments from scratch, one toXMLString per node, so the partial
                // text gathered before the mixed case was found is discarded. If a node throws,
                // the message is printed and the segments gathered up to that point are returned.
                for (int i=0;i<n;i++) {
                    outSegments.add(getXMLFromAnnotation(i).toXMLString());
                }
            } catch (Exception e) {
                System.out.println("ERROR: Exception XMLList.toString - " + e.getMessage());         
            }        
            
            return(outSegments);
        }
    }
    
    /**
     * Joins the segments with no separator. Empty segments add nothing, so a list of "", "a" and
     * "b" gives "ab".
     */
    String segmentsToString(Vector outSegments) {
        StringBuffer textOutput = new StringBuffer();
        
        int sz = outSegments.size();
        for (int i=0;i<sz;i++) {
            String strEntry = (String) outSegments.get(i);        
            if (strEntry.length() > 0) {
                textOutput.append(strEntry);
            }
        }            
            
        return(textOutput.toString());    
    }
    
    /**
     * Builds a new AnnotationList with n at index and every other entry copied in order, then
     * swaps it in. This ends any sharing with a list built from the same AnnotationList. An index
     * at or beyond the length changes nothing.
     */
    private void replace(XML.XScriptAnnotation n, int index) {
        if (index < _annos.getLength()) {
            AnnotationList newAnnoList = new AnnotationList();
            for (int i=0;i<index;i++) {
                newAnnoList.add(_annos.item(i));                
            }    
            newAnnoList.add(n);
            int oldLen = _annos.getLength();
            for (int i=index+1;i<oldLen;i++) {
                newAnnoList.add(_annos.item(i));                
            }    
            _annos = newAnnoList;            
        }    
    }
    
    public String getClassName() {
        return "XMLList";
    }

    /**
     * Resolution order: "@" names are attribute queries; after a "thisXML" read a slice is tried
     * first; then come the shared function objects, "length", "thisXML" and "Function". Any other
     * name is sliced from the sole node, or from every node when the list does not hold exactly
     * one.
     */
    public Object get(String name, Scriptable start) {
        Log("get property: " + name);
        setupFuncObjs(start);
        
        // Attribute access on a single node returns that node's result directly; on any other
        // length, matching attributes from all nodes are gathered into an XMLAttributeList.
        if (name.startsWith("@")) {
            // Attribute query.
            String attrName = new String(name.substring(1));         
            XML xml = getXMLFromOneAnnotation();
            
            if (xml != null) {
                // Check for namespace attribute query.
                int idxColon = attrName.lastIndexOf(":");
                // The last colon splits prefix from local name. For "\"urn:a\":id" the last colon
                // is at 7, so the prefix is substring(1, 6) = urn:a and the name is id; the
                // unquoted form keeps the whole text before the colon and sets fWildCard.
                if (idxColon != -1) {
                    boolean fWildCard = false;
                    String prefix;
                    String tagName;
                    if (attrName.charAt(0) == '\"') {
                        prefix = attrName.substring(1, idxColon - 1);
                        tagName = attrName.substring(idxColon + 1);
                    } else {
                        prefix = attrName.substring(0, idxColon);
                        tagName = attrName.substring(idxColon + 1);    
                        fWildCard = true;
                    }
                    return attribute(XML.createAttributeObject(fWildCard, prefix, tagName, Undefined.instance(), Undefined.instance()));
                } else {
                    // Just the wild card.
                    return (attrName.equalsIgnoreCase("*")) ? xml.attributes() : xml.attribute(attrName);
                }
            } else {
                // Or, return xml attribute list..
                Vector v = new Vector();
                
                // Each node's result can be an XMLAttributeList, which is flattened into single
                // XMLAttribute entries, or a single value that is added as is; Undefined results
                // are skipped.
                int nLen = _annos.getLength();
                for (int i=0;i<nLen;i++) {
                    XML xmlNode = getXMLFromAnnotation(i);
                    Object attr = xmlNode.attribute(attrName);
                    if (attr != Undefined.instance()) {
                        if (attr instanceof XMLAttributeList) {
                            XMLAttributeList attrList = (XMLAttributeList) attr;                            
                            for (int aIdx=0;aIdx<attrList.length();aIdx++) {
                                XMLAttribute xmlAttr = (XMLAttribute) attrList.get(aIdx, null);
                                v.add(xmlAttr);
                            }
                        } else {
                            v.add(attr);    
                        }
                    }
                }
                
                // The gathered attributes become a script Array built through the global Array
                // constructor in the current Context; if that fails, Undefined is returned.
                try {
                    Context cx = Context.getCurrentContext();
                    Object f = ScriptRuntime.name(cx.getGlobal(), "Array");
                    return(new XMLAttributeList(ScriptRuntime.newObject(cx, f, v.toArray(), cx.getGlobal())));
                } catch (Exception e) {
                    return(Undefined.instance());    
                }
            }                    
        }
        
        // Clearing the flag before slicing keeps it one-shot: only the first name read after
        // "thisXML" is tried as a child lookup ahead of the function table, and an empty slice
        // falls through to the normal order.
        if (_fScopeXMLFirst) {
            // Scope.
            _fScopeXMLFirst = false;
            XMLList xl = slice(name, start);
            if (xl.length() > 0) {
                return(xl);
            }
        }
        
        // Function Properties.
        Object foundFunc =  _funcNameLookup.get(name);
        // Returns the static FunctionObject, so every XMLList hands back the same function
        // instance for a given method name.
        if (foundFunc != null) {
            return(_funcObjs[((Integer) foundFunc).intValue()]);
        } else if (name.equals("length")) {
            return(new Integer(_annos.getLength()));
        } else if (name.equals("thisXML")) { 
            // Returning this with the flag set lets a following name read be taken as a child
            // lookup, even when that name matches a method.
            _fScopeXMLFirst = true;
            return(this);
        } else if (name.equals("Function")) {
            return(Scriptable.NOT_FOUND);
        }        
        
        // Undefined from the slice becomes a new empty XMLList, so a name read that falls through
        // to this point returns an XMLList rather than Undefined.
        XML xml = getXMLFromOneAnnotation();
        Object sliceRet = (xml != null) ? xml.xml_slice(name, start) : (Object) slice(name, start);            
        return(sliceRet == Undefined.instanceObject() ? new XMLList() : (XMLList) sliceRet);
    }
    
    /**
     * Numeric indexing returns the XML at that position; out-of-range indices give Undefined.
     */
    public Object get(int index, Scriptable start) {
        Log("get index: " + index);
        setupFuncObjs(start);

        if (index >= 0 && index < _annos.getLength()) {
            return(getXMLFromAnnotation(index));
        } else {
            return(Undefined.instance());     
        }
    }
    
    /**
     * Reports "thisXML" and every "@" name as present without checking the nodes; any other name
     * counts as present only if slicing it across the nodes finds at least one match.
     */
    public boolean has(String name, Scriptable start) {
        Log("has name: " + name);
        if (name.compareTo("thisXML") == 0) {
            return(true);
        } else if (name.startsWith("@")) {
            return(true);    
        } else {
            XMLList xmll = slice(name, start);
            return(xmll != null && xmll.length() > 0);
        }
    }
    
    /**
     * Compares the index with length only, so it returns true for any index below the list length.
     */
    public boolean has(int index, Scriptable start) {
        return(index < length());    
    }
  
    /**
     * Writes the same string to every node: a node that has child elements gets it through put at
     * index 0, and a node without child elements gets it appended as a child. The return value is
     * true when the list had at least one node and false when it was empty.
     */
    public boolean put(Object value) {
        boolean result = false;
        
        String strValue;
        if (value instanceof Scriptable) {
           strValue = XML.scriptableToString((Scriptable) value);
        } else {
           strValue = value.toString();
        }        
        
        // A Scriptable value is turned into a string through XML.scriptableToString first, so
        // every node receives the same text.
        for (int i=0;i<_annos.getLength();i++) {
            XML xml = getXMLFromAnnotation(i);
            if (xml.childElementCount() > 0) {
                xml.put(0, (Scriptable) null, (Object) strValue);
                result = true;
            } else {
                xml.appendChild((Object) strValue);
                result = true;    
            }
        }
        
        return(result);
    }
    
    /**
     * Assigning to a method name replaces the entry in the static _funcObjs array, which changes
     * that function for every XMLList. Attribute writes go to the sole node; any other name needs
     * exactly one node and throws on empty or multi-node lists.
     */
    public void put(String name, Scriptable start, Object value) {
        Log("put property: " + name);
        setupFuncObjs(start);

        // Function property
        Object foundFunc =  _funcNameLookup.get(name);
        if (foundFunc != null) {
            _funcObjs[((Integer) foundFunc).intValue()] = value;    
            return;
        }
    
        if (name.startsWith("@")) {
            String attrName = new String(name.substring(1));

            // "@*" is rejected before any node is touched.
            if (attrName.equalsIgnoreCase("*"))
                throw new XMLException("Assignment to @* not supported");

            // A one-node list also reaches the node through setAttribute below, since that method
            // forwards when there is exactly one node.
            if (_annos.getLength() == 1) {
                XML xml = (XML) XML.XScriptAnnotation.getXML(_annos.item(0));
                xml.setAttribute(attrName, value);
            }
            
            this.setAttribute(attrName, value);
        } else {
            // Enforced all items must map to one this object must map to one
            // xml.
            if (this.length() > 1)
                throw new XMLException("Set assignment not supported.");
                
            if (this.length() == 0)
                throw new XMLException("Assignment to empty XMLList not supported");

            // The write goes to the node itself, with the node as the start object.
            XML xml = (XML) this.item(0);    
            xml.put(name, xml, value);
            // Stores the node's current annotation back into slot 0 through replace, which also
            // gives this list a fresh AnnotationList.
            replace(this.item(0).getAnnotation(), 0);
        }
    }
    
    /**
     * For an index inside the list, the node is overwritten and the list slot is refreshed. For
     * any other index the value is appended as a child of the list's parent, or of the first
     * node's parent, and nothing happens if that parent is not an XML.
     */
    public void put(int index, Scriptable start, Object value) {
        setupFuncObjs(start);

        if (index < this.length()) {
            XML xmlNode = XML.XScriptAnnotation.getXML(_annos.item(index));    
            // Parent and child index are read before the write, because put(value, false) can
            // change the node, and the slot is then refilled from whatever now sits at that child
            // position.
            Object parent = xmlNode.parent();
            int childIdx = xmlNode.childIndex();
            xmlNode.put(value, false);
            // A node without an XML parent keeps its own annotation in the slot.
            replace( (parent instanceof XML) ? ((XML)((XML)parent).child(childIdx)).getAnnotation() : xmlNode.getAnnotation(), index);
        } else {
            // Append at end.
            Object obj = (length() == 0) ? parent() : item(0).parent();
            // When length is zero, parent() runs on an empty list and returns null, which fails
            // this check, so nothing is appended.
            if (obj instanceof XML) {    
                ((XML)obj).appendChild(value);
            }    
        }    
    }
    
    public void delete(String name) {
        // Several possibilities here:
        // 1) name == '*', delete all children along child axis for all element nodes.
        // 2) name == '@*', delete all attributes along attribute axis (delete a["@*"]) or delete this["@*"]
        // 3) name == 'thisXML', delete this["thisXML"]
        // 4) name == 'name' or qualifiedName', delete a["someChild"]
        // 5) @attr or @ns::attr or @"uri"::attr
        if (name.compareTo("thisXML") == 0) {
            int nLen = _annos.getLength();        
           
            // Walks backward so each removal leaves the indices still to be visited unchanged;
            // each node is detached from its document and then dropped from the list.
            for (int i=nLen-1;i >= 0;i--) {
                getXMLFromAnnotation(i).remove();
                internalRemoveFromList(i);                
            }
        } else if (name.compareTo("*") == 0) {
            // Deleting "*" clears the children of a sole node and does nothing on lists of any
            // other length.
            XML xml = getXMLFromOneAnnotation();            
            if (xml != null) {
                XMLList children = (XMLList) xml.children();        
                int nLen = children.length();
                // Removes from the end for the same index-stability reason, both from the document
                // and from the children list.
                for (int i=nLen-1;i >= 0;i--) {
                    children.item(i).remove();
                    children.internalRemoveFromList(i);    
                }
            }
        } else if (name.startsWith("@")) {
            // Attributes are gathered from every node first and removed afterwards, so removal
            // never disturbs a lookup that is still running.
            Vector v = new Vector();        
            int total = this.length();
               
            for (int i=0;i<total;i++) {
                XML xml =  getXMLFromAnnotation(i);
                Object obj = xml.attribute(name.substring(1));
                if (obj instanceof XMLAttributeList) {
                    XMLAttributeList attrList = (XMLAttributeList) obj;
                    int attrListLen = attrList.length();
                    for (int j=0;j<attrListLen;j++) {
                        v.add(attrList.get(j, null));    
                    }
                } else if (obj != Undefined.instance()) {
                    v.add(obj);    
                }
            }
                
            // Each entry is cast to XMLAttribute, including single values that were not in a list.
            for (int i=0;i<v.size();i++) {
                XMLAttribute attr = (XMLAttribute) v.get(i);    
                attr.remove();                          
            }
        } else {
            // Any other name is deleted from a sole node only; on any other length the call does
            // nothing.
            XML xml = getXMLFromOneAnnotation();
        
            if (xml != null) {
                xml.delete(name);
            }
        }
    }
    
    /**
     * Unlike removeFromList, this also detaches the node from its document; out-of-range indices
     * are ignored.
     */
    public void delete(int index) {
        // Remove from list of XML representing XMLList.
        if (index >= 0 && index < this.length()) {
            XML xml = getXMLFromAnnotation(index);
        
            xml.remove();
            internalRemoveFromList(index);
        }
    }
    
    /**
     * Prototype and parent scope live in this class's own fields and are returned exactly as last
     * set.
     */
    public Scriptable getPrototype() {
        return _prototype;
    }
    
    public void setPrototype(Scriptable prototype) {
        _prototype = prototype;
    }
    
    public Scriptable getParentScope() {
        return _parent;
    }
    
    public void setParentScope(Scriptable parent) {
        _parent = parent;
    }
    
    /**
     * Returns the XML nodes themselves as ids, one per entry in list order, rather than index
     * numbers.
     */
    public Object[] getIds() {
        Object enumObjs[] = new Object[_annos.getLength()];
        
        for (int i=0;i<enumObjs.length;i++)
        {
           enumObjs[i] = getXMLFromAnnotation(i);
        }
        
        return enumObjs;
    }

    public Object[] getIdsForDebug() {
         return(getIds());
    }
    
    /**
     * Ignores the hint and always returns the toString result.
     */
    public Object getDefaultValue(Class hint) {
        return this.toString();
    }   
    
    /**
     * True only when the candidate's direct prototype equals this list; deeper prototype chains
     * are not walked.
     */
    public boolean hasInstance(Scriptable instance) {
          Scriptable proto = instance.getPrototype();
          if (proto != null && proto.equals(this))
             return true;
          return false;
      }    
                
	/**
	 * Gives -1 when the list does not hold exactly one node.
	 */
	public int childIndex() {
		XML xml = getXMLFromOneAnnotation();
		return((xml != null) ? xml.childIndex() : -1);			
    }
    
	public Object xbeanCursor() {
		// TODO: Create a cursor object
		return(Undefined.instance());
	}
    
    /**
     * Like most methods below, it forwards to the sole node and otherwise returns Undefined, or
     * does nothing in the case of setters.
     */
    public Object getName() {
		XML xml = getXMLFromOneAnnotation();
		if (xml != null) {
			return(xml.getName());
		} else {
			return(Undefined.instance());		
		}
    }    
	
	public void setName(Object tagNameObj) {
		XML xml = getXMLFromOneAnnotation();
		if (xml != null)
			xml.setName(tagNameObj);
	}
    
    public Object namespaceURI() {
		XML xml = getXMLFromOneAnnotation();	
		return ((xml != null) ? xml.namespaceURI() : Undefined.instance());
	}
    
	/**
	 * For a single node this calls the static XML.declareNamespaces with the argument; the node
	 * itself is not passed.
	 */
	public Object declareNamespaces(Object na) {
		XML xml = getXMLFromOneAnnotation();
		return ((xml != null) ? XML.declareNamespaces(na) : Undefined.instance());
	}
    
    public Object child(int propertyName) {
		XML xml = getXMLFromOneAnnotation();	
		return ((xml != null) ? xml.child(propertyName) : Undefined.instance());    
	}	
    
    /**
     * Flattens the children of every node, in list order, into a new XMLList. Nodes whose
     * children() does not return an XMLList add nothing.
     */
    public XMLList children() {
        // Collect up all children of all nodes in this nodelist.
        Vector v = new Vector();    
        
        int cAnnos = _annos.getLength();
        
        for (int i=0;i<cAnnos;i++) {
            XML xml = getXMLFromAnnotation(i);
            if (xml != null) {          
                Object o = xml.children();
                if (o instanceof XMLList) {
                    XMLList childList = (XMLList) o;
                    int cChildren = childList.length();
                    for (int j=0;j<cChildren;j++) {
                        v.addElement(childList.item(j));
                    }
                }
            }
        }
        
        // The result is built without a scope; its function objects are looked up on first
        // property access.
        XMLList allChildren = new XMLList();
        
        int sz = v.size();
        for (int i=0;i<sz;i++) {
            allChildren.addToList(v.get(i));    
        }

        return(allChildren);
    }
    
    public Object copy() {
        XML xml = getXMLFromOneAnnotation();
        return ((xml != null) ? xml.copy() : Undefined.instance());
    }
    
    public Object innerXML(Object xml) {
        XML destXml = getXMLFromOneAnnotation();
        return ((destXml != null) ? destXml.innerXML(xml) : Undefined.instance());    
    }    
	
	/**
	 * Unlike the single-node methods, this joins the text of every node with no separator and
	 * returns "" for an empty list.
	 */
	public String text() {
		StringBuffer sb = new StringBuffer();
		
		int szList = _annos.getLength();
		
		for (int i=0;i<szList;i++) {
			XML xml = getXMLFromAnnotation(i);
			sb.append(xml.text());
		}
		
		return(sb.toString());
	}
    
    /**
     * Returns Undefined without changing anything when the list does not hold exactly one node.
     */
    public Object appendChild(Object xml) {
		XML destXml = getXMLFromOneAnnotation();
		return ((destXml != null) ? destXml.appendChild(xml) : Undefined.instance());    		
	}
    
    public Object prependChild(Object xml) {
		XML destXml = getXMLFromOneAnnotation();
		return ((destXml != null) ? destXml.prependChild(xml) : Undefined.instance());    						
	}
    
    /**
     * Detaches every non-null node from its document and empties the list, walking backward so the
     * indices still to be visited stay valid.
     */
    public void remove() {
		int nLen = _annos.getLength();        
	   
		for (int i=nLen-1;i >= 0;i--) {
			XML xml = getXMLFromAnnotation(i);
			
			if (xml != null) {
				xml.remove();
				internalRemoveFromList(i);
			}
		}    	
	}
    
    /**
     * Drops the entry from the list only, leaving the node in its document; invalid indices and a
     * null store are ignored.
     */
    public void removeFromList(int index) {
    	if (_annos != null && index >= 0 && index < _annos.getLength()) {
    		internalRemoveFromList(index);        
    	}    
    }
    
    /**
     * Concatenates the xpath matches of each node, in list order, into a new list built without a
     * scope. If any node throws, a message is printed and an empty list is returned.
     */
    public Object xpath(String xpathStr) {
        try {
            AnnotationList newList = new AnnotationList();
            int nLen = _annos.getLength();
            
			for (int i=0;i<nLen;i++) {
			    XML xml = getXMLFromAnnotation(i);    
			    Object o = xml.xpath(xpathStr);
			    if (o instanceof XMLList) {
			        XMLList list = (XMLList) o;        
                    for (int j=0;j<list.length();j++) {
                        newList.add(list.item(j).getAnnotation());
                    }
                }
			}
			
            // Passing null defers FunctionObject creation for this list until a get or put
            // supplies a scope.
            return(new XMLList(newList, null));
        } catch (Exception e2) {
            System.err.println("select list threw: " + e2.toString() + " perhaps your xpath didn't select any nodes");
            Log(e2);
            return(new XMLList());
        }
    }
	
	/**
	 * Returns the shared parent when every node has the identical parent object. It returns
	 * Undefined as soon as a node has no parent or two parents differ, and null for an empty list
	 * because the loop never runs.
	 */
	public Object parent() {
		Object sameParent = null;
		
		int szList = _annos.getLength();		
		
		for (int i=0;i<szList;i++) {
			XML xml = getXMLFromAnnotation(i);
			Object currParent = xml.parent();
			
			// The first node's parent becomes the reference that every later parent is compared
			// against by identity.
			if (sameParent == null) {
				sameParent = currParent;
				
				if (sameParent == Undefined.instance())
					return sameParent;
			}
			
			if (currParent == Undefined.instance())
				return currParent;
				
			if (currParent != sameParent)
				return Undefined.instance();
		}
		
		return sameParent;
	}
    
    public void insertSiblingLeft(Object xml) { }
    
    public void insertSiblingRight(Object xml) { }    

    /**
     * An empty or multi-node list reports false.
     */
    public Boolean isDocument() {
		XML xml = getXMLFromOneAnnotation();
		return((xml != null) ? xml.isDocument() : new Boolean(false));
	}
	
	public Object document() {
		XML xml = getXMLFromOneAnnotation();
		return((xml != null) ? xml.document() : Undefined.instance());
	}
    
    public Object namespaces() {
		XML xml = getXMLFromOneAnnotation();
	    	return(xml != null ? (Object) xml.namespaces() : new XMLList());
    }

    public Boolean isComment() {
		XML xml = getXMLFromOneAnnotation();
		return(xml != null ? xml.isComment() : new Boolean(false));
    }
    
    public XMLList comments(Object deep) {
		XML xml = getXMLFromOneAnnotation();;
		return((xml != null) ? xml.comments(deep) : new XMLList());
    }

    public Boolean isProcessingInstruction() {
		XML xml = getXMLFromOneAnnotation();
		return(xml != null ? xml.isProcessingInstruction() : new Boolean(false));
    }

    /**
     * True only for a one-node list; isList is true for two or more, so an empty list is neither.
     */
    public boolean isElement() {
        return(this.length() == 1);
    }
    
    public boolean isList() {
        return(this.length() > 1);
    }    

    public Object processingInstructions(Object deep) {
		XML xml = getXMLFromOneAnnotation();
		return(xml != null ? xml.processingInstructions(deep) : new XMLList());
    }
	
	public Object getValue() {
		XML xml = getXMLFromOneAnnotation();
		return(xml != null ? xml.getValue() : Undefined.instance());
	}
	
	/**
	 * Sets the sole node's value by replacing its inner XML with the argument; other lengths are
	 * ignored.
	 */
	public void setValue(Object value) {
		XML xml = getXMLFromOneAnnotation();
		if (xml != null)
			xml.innerXML(value);
	}
	
	public Object tag() {
		XML xml = getXMLFromOneAnnotation();
		return((xml != null) ? xml.tag() : Undefined.instance());		
	}
	
	public Object self() {
		XML xml = getXMLFromOneAnnotation();
		return((xml != null) ? xml.self() : Undefined.instance());
	}
    
    /**
     * Gathers, in list order, the matches each node's xml_slice returns for the name, skipping
     * Undefined. The result is built with the given scope. Any exception prints a message and
     * stack trace and gives an empty list.
     */
    public XMLList slice(String xpath, Scriptable scope) {                
        try {
            AnnotationList list = new AnnotationList();
            int nLen = _annos.getLength();
            
            for (int i=0;i<nLen;i++) {
            	XML xmlNode = getXMLFromAnnotation(i);
            	Object sliceRet = xmlNode.xml_slice(xpath, scope);
            	if (sliceRet != Undefined.instance()) {
            		// Copies the matched annotations into the new list rather than sharing the
            		// sub-list's store.
            		list.addList((XMLList) sliceRet);
            	}    	
            }
            
			return(new XMLList(list, scope));
        } catch (Exception e2) {
            System.err.println("select list threw: " + e2.toString() + " perhaps your xpath didn't select any nodes");
            e2.printStackTrace();
            return(new XMLList());
        }
    }		
    
    /**
     * Out-of-range indices give null through getXMLFromAnnotation; only a null store falls back to
     * XML.createXML(null).
     */
    public XML item(int index) {
        return((_annos != null) ? getXMLFromAnnotation(index) : XML.createXML(null));
    }
    
    public int length() {
        return(_annos.getLength());
    }    
    
    public Object attribute(Object attr) {        
		XML xml = getXMLFromOneAnnotation();
		return((xml != null) ? xml.attribute(attr) : Undefined.instance());			
    }
	public Object cursor() {
		XML xml = getXMLFromOneAnnotation();
		return((xml != null) ? xml.cursor() : Undefined.instance());
    }
    
    public Object attributes() {
		XML xml = getXMLFromOneAnnotation();
		return((xml != null) ? xml.attributes() : Undefined.instance());
    }    
	
	/**
	 * Converts the toSegments output into a script Array through the global Array constructor,
	 * returning Undefined if that call fails.
	 */
	public Object toStringArray() {
		// Build a script Array from the segments.
		Vector segments = toSegments();
		String result[] = new String[segments.size()];
		for (int i=0;i<result.length;i++) {
			result[i] = (String) segments.get(i);   
		}
		
		try {
			Context cx = Context.getCurrentContext();
			Object f = ScriptRuntime.name(cx.getGlobal(), "Array");
			return(ScriptRuntime.newObject(cx, f, result, cx.getGlobal()));
		} catch (Exception e) {
			return(Undefined.instance());   
		}		
	}

    /**
     * A one-node list uses the node's own toString; any other length, the empty list included,
     * joins the toSegments output.
     */
    public String toString() {                        
		XML xml = getXMLFromOneAnnotation();
		return((xml != null) ? xml.toString() : segmentsToString(toSegments()));        
    }
    
    /**
     * Rejects "*" for every list, and otherwise writes only when the list holds exactly one node.
     */
    void setAttribute(String attrName, Object value) {
        if (attrName.equalsIgnoreCase("*"))
            throw new XMLException("@* assignment not supported.");

		XML xml = getXMLFromOneAnnotation();
		if (xml != null) {
			xml.setAttribute(attrName, value);
		}
    }     
    
    /**
     * Appends annotations without checking for duplicates. An XMLList adds each of its entries in
     * order, an XML or annotation adds one entry, and Undefined or any other type is skipped.
     */
    public void addToList(Object toAdd) {        
    	if (toAdd instanceof Undefined) {
    		return;
    	}
    	
        if (toAdd instanceof XMLList) {
            XMLList xmlSrc = (XMLList) toAdd;
            int srcLen = xmlSrc.length();
            for (int i=0;i<srcLen;i++) {
               _annos.add(xmlSrc.item(i).getAnnotation());
            }
        } else if (toAdd instanceof XML) {
            _annos.add(((XML) toAdd).getAnnotation());
        } else if (toAdd instanceof XML.XScriptAnnotation) {
            _annos.add((XML.XScriptAnnotation) toAdd);
        }
    }   
    
    /**
     * Joins every node's XML string with no separator, so an empty list gives "".
     */
    public String toXMLString() {
        StringBuffer sb = new StringBuffer();
        int n = _annos.getLength();
        for (int i=0;i<n;i++) {
            sb.append(getXMLFromAnnotation(i).toXMLString());        
        }
        
        return(sb.toString());
    }
    
    /**
     * A missing class is rethrown as NoClassDefFoundError with the original exception kept as its
     * cause.
     */
    static Class classForName(String className)
    {
        try {
            return(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
    
    /**
     * Thin wrapper over a Vector of annotations. item and remove throw on bad indices, so callers
     * check bounds before calling them.
     */
    protected static class AnnotationList {
        private Vector v = new Vector();    
    
        public AnnotationList() {
        }
        
        /**
         * Reads the source list's annotation store directly and appends each entry in order.
         */
        public void addList(XMLList srcList) {
            for (int i=0;i<srcList.length();i++) {
                v.add(srcList._annos.item(i));    
            }
        }
        
        public void add(XML.XScriptAnnotation n) {
            v.add(n);    
        }
        
        public XML.XScriptAnnotation item(int index) {
            return((XML.XScriptAnnotation) v.get(index));
        }
        
        public void remove(int index) {
            v.remove(index);
        }
        
        public int getLength() {
            return(v.size());    
        }
    }    
}

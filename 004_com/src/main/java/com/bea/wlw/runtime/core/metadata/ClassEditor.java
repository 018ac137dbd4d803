/*
 * Parses a Java class file stream only far enough to collect the raw bytes of its attributes,
 * grouped by owner: class-level attributes go in a list, and field and method attributes go in
 * maps keyed by member name. The constructor runs readFile once, which walks the format in order:
 * header, constant pool, indices, interfaces, fields, methods, then class attributes. During the
 * constant pool pass, cpEntrySize and readFile share _cpIndex and _cpType, and only UTF8 entries
 * are kept so that names can be resolved later. The query methods search those collections by
 * attribute name, and main decodes attributes named com.bea.wlw.annotation.v2 for printing.
 */
package com.bea.wlw.runtime.core.metadata;

import com.bea.compiler.classfile.ClassFileAnnotation;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sun.tools.java.RuntimeConstants;

/**
 * A quick and dirty class to read delphi metadata inside of a class file.
 * 
 */
public class ClassEditor implements RuntimeConstants
{
    /**
     * Opens a class file stream, and reads out the constant pool, 
     * fields, methods, and class level attributes.
     * 
     * Assume the stream is closed on return.
     * 
     */
    public ClassEditor (InputStream instr) throws IOException
    {
        // The whole file is parsed here in the constructor, and readFile closes the stream in its
        // finally block, so the caller's stream is closed whether parsing succeeds or throws.
        readFile (new DataInputStream
                  (new BufferedInputStream (instr)));
    }

    /**
     * Convenience function - the file is closed once it has been read.
     */
    public ClassEditor(File classFile) throws IOException
    {
        // The FileInputStream is passed to the stream constructor, so readFile's finally block
        // closes it.
        this (new FileInputStream (classFile));
    }


    /**
     * For subclasses that want to read in the class file differently.
     */
    protected void readFile (DataInputStream dis) throws IOException 
    {
        //Map for Const Pool Index to Name
        
        try
        {
            // _in is set only while this call runs, so the private read helpers can share it; the
            // finally block clears it again.
            _in = dis;

            // header stuff (magic number, etc)
            readBeginning();

            // constant pool stuff
            Map constsPool = new HashMap();
            
            // readShort returns an unsigned value, so the count is 0 to 65535, and entries occupy
            // indices 1 through cpSize - 1.
            int cpSize = readShort();
            
            // constant pool indices start at 1
            _cpIndex = 1;
            while (_cpIndex<cpSize)
            {
                // cpEntrySize consumes the tag byte (and, for UTF8, the two-byte length), stores
                // the tag in _cpType and returns how many bytes of the entry remain.
                int l = cpEntrySize();
                if (_cpType == CONSTANT_UTF8)
                {
                    // UTF8 bytes are read and decoded under their pool index, so the name indices
                    // of fields, methods and attributes can be resolved against constsPool.
                    byte[] bytes = skipBytes(l, true);
                    constsPool.put(new Integer(_cpIndex), new String(bytes, "UTF-8"));
                    // These bytes are already consumed, so l is zeroed to keep the skip below from
                    // reading past them.
                    l=0;
                }
                skipBytes(l);
                // For long and double, cpEntrySize has already advanced _cpIndex once, so this
                // second increment passes the unused slot; for example, a long at index 5 puts the
                // next entry at 7.
                _cpIndex++;
            }

            // access flags, this class, super class
            readShort(); // just skip
            readShort(); // just skip
            readShort(); // just skip
            
            // Each interface entry is one two-byte pool index, read only to move past it.
            int n = readShort(); // interfaces
            for (int i=0; i<n; i++)
            {
                readShort();
            }    
            
            n = readShort(); // fields
            for (int i=0; i<n; i++)
            {
                // Each field record is access flags, name index, descriptor index, then the
                // attribute count; only the name index is kept.
                readShort();
                int idx = readShort();
                readShort();
                int m = readShort();
                List l = new ArrayList();
                // Fields are keyed by name alone, and the list is stored before it is filled; the
                // key is null when the index has no UTF8 entry.
                _fields.put ((String)constsPool.get(new Integer(idx)),l);
                for (int j=0; j<m; j++)
                {
                    idx = readShort();
                    // Each attribute is a two-byte name index, a four-byte length and that many
                    // bytes, which are kept raw and undecoded.
                    byte[] val = skipBytes(readInt(), true);
                    l.add(new ClassFileAttribute((String)constsPool.get(new Integer(idx)),val));
                }
            }
            
            n = readShort(); // methods
            for (int i=0; i<n; i++)
            {
           
                // Method records have the same layout as field records.
                readShort();
                int idx = readShort();
                readShort();
                int m = readShort();
                String name = (String)constsPool.get(new Integer(idx));
                List l = (List)_methods.get(name);
                // Overloaded methods share a name, so their attribute lists are merged under that
                // name.
                if (l == null)
                {
                    l = new ArrayList();
                    _methods.put (name,l);
                }
                for (int j=0; j<m; j++)
                {
                    idx = readShort();
                    byte[] val = skipBytes(readInt(), true);
                    l.add(new ClassFileAttribute((String)constsPool.get(new Integer(idx)),val));
                }
            }
        
            n = readShort(); // class attributes
            for (int i=0; i<n; i++)
            {
                int idx = readShort();
                byte[] val = skipBytes(readInt(), true);
                // A name index with no UTF8 entry gives a null attribute name, which the lookup
                // methods check before calling equals.
                _classAttr.add(new ClassFileAttribute((String)constsPool.get(new Integer(idx)), val));
            }

           
        }
        finally
        {
            // Closing here covers both constructors and the error path; after this the instance
            // holds only the parsed collections.
            dis.close ();
            _in = null;
        }
    }

    /**
     * Returns true as soon as one class-level attribute has the given name, and false when none
     * does or the list is empty.
     */
    public boolean hasClassAttribute(String attrName)
    {
        for(Iterator it=_classAttr.iterator();it.hasNext();)
        {
            ClassFileAttribute t = (ClassFileAttribute) it.next();
            if(t._attributeName!=null && t._attributeName.equals(attrName))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * fieldName must name a field present in the class file, because the list from _fields is
     * iterated without a null check.
     */
    public boolean hasFieldAttribute(String fieldName,String attrName)
    {
        for(Iterator it = ((List)_fields.get(fieldName)).iterator();it.hasNext();)
        {
            ClassFileAttribute t = (ClassFileAttribute) it.next();
            if(t._attributeName!=null && t._attributeName.equals(attrName))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Overloads share one list, so a match on any overload of methodName counts; the name must be
     * present in _methods.
     */
    public boolean hasMethodAttribute(String methodName,String attrName)
    {
        for(Iterator it = ((List)_methods.get(methodName)).iterator();it.hasNext();)
        {
            ClassFileAttribute t = (ClassFileAttribute) it.next();
            if(t._attributeName!=null && t._attributeName.equals(attrName))
            {
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * Returns the raw bytes of every class attribute with this name in file order, or an empty
     * list.
     */
    public List getClassAttribute(String attrName)
    {
        Iterator it=_classAttr.iterator();
        return getAttribute(it,attrName);
    }
    
    /**
     * Returns null when the field is unknown, and an empty list when the field is known but has no
     * such attribute.
     */
    public List getFieldAttribute(String fieldName,String attrName)
    {
        List l = (List)_fields.get(fieldName);
        if(l!=null)
        {
            Iterator it = l.iterator();
            return getAttribute(it,attrName);
        }
        return null;
    }
    
    /**
     * For overloaded methods, the result gathers matches from every overload under that name.
     */
    public List getMethodAttribute(String methodName,String attrName)
    {
       List l = (List)_methods.get(methodName);
       if(l!=null)
       {
           Iterator it = l.iterator();
           return getAttribute(it,attrName);
       }
       return null;
    }
    
    /**
     * Collects the byte arrays of matching entries in iteration order; attributes with a null name
     * never match.
     */
    protected List getAttribute(Iterator it,String attrName)
    {
        List l = new ArrayList();
        while (it.hasNext())
        {
            ClassFileAttribute t = (ClassFileAttribute) it.next();
            if(t._attributeName!=null && t._attributeName.equals(attrName))
            {
                l.add(t._attributeValue);
            }
        }
        return l;
    }
    
    private byte readByte () throws IOException
    {
        byte b = _in.readByte();
        return b;
    }

    /**
     * Reads an unsigned two-byte value from 0 to 65535, matching the class file's u2 counts and
     * indices.
     */
    private int readShort () throws IOException
    {
        int s = _in.readUnsignedShort();
        return s;
    }

    /**
     * Reads a signed four-byte value, used for the magic number and for attribute lengths.
     */
    private int readInt () throws IOException
    {
        int i = _in.readInt();
        return i;
    }

    private void skipBytes (int nBytes) throws IOException
    {
        skipBytes (nBytes, false);
    }

    /**
     * Reads nBytes one at a time from _in; when returnBytes is false nothing is stored and null is
     * returned, so the one-argument form only advances the stream.
     */
    private byte[] skipBytes (int nBytes, boolean returnBytes) throws IOException
    {
        byte[] bytes = null;
        if (returnBytes)
        {
            bytes = new byte[nBytes];
        }
        
        for (int i=0; i<nBytes; i++)
        {
            byte b = _in.readByte();
            if (bytes != null)
            {
                bytes[i] = b;
            }    
        }
        
        return bytes;
    }

    /**     
     * This reads the header stuff.
     */
    private void readBeginning () throws IOException
    {
        // JAVA_MAGIC comes from RuntimeConstants, and a mismatch stops parsing with an unchecked
        // exception before the version is read.
        if(readInt() != JAVA_MAGIC)
            throw new RuntimeException("Bad magic number");

        // The minor version precedes the major in the file, so they are read in that order.
        int min = readShort();
        int maj = readShort();
        if(! isJavaVersionSupported(maj, min))
        {
            throw new IOException("Unsupported java class file format.  Major version is " +
                                  maj + ", minor version is " + min + ".");
        }
    }
    
    /**
     * Class file versions 45.3 and above are allowed.
     */
    private boolean isJavaVersionSupported(int major, int minor)
    {
        // For example, 45.2 fails and 45.3 passes, while 52.0 passes because any major version
        // above 45 is accepted whatever its minor.
        if((major > 45) || ((major == 45) && (minor >= (short)3)))
            return true;
        else
            return false;
    }

    /** 
     * this sets the _cpType and returns the # of bytes
     *
     * The java.io.DataInputStream has some weird calls for UTF8, but we can handle that
     */
    private int cpEntrySize() throws IOException
    {
        int l = -1;

        // The tag is stored in _cpType so that readFile can tell, after this call returns, whether
        // the entry was UTF8.
        _cpType = readByte();
        switch (_cpType)
        {
            case CONSTANT_UTF8:
            case CONSTANT_UNICODE:
                // These entries carry their own two-byte length, consumed here, so the returned
                // size covers only the string bytes.
                l = readShort();
                break;

            case CONSTANT_INTEGER:
            case CONSTANT_FLOAT:
            case CONSTANT_FIELD:
            case CONSTANT_METHOD:
            case CONSTANT_INTERFACEMETHOD:
            case CONSTANT_NAMEANDTYPE:
                // For fixed-size entries the returned count is what follows the tag, such as two
                // u2 indices for a member reference.
                l = 4;
                break;

            case CONSTANT_CLASS:
            case CONSTANT_STRING:
                l = 2;
                break;

            case CONSTANT_LONG:
            case CONSTANT_DOUBLE:
                l = 8;
                // these take up two constant pool slots
                _cpIndex++;
                break;

            // the kinds later class file versions add: method handle, method type, dynamic,
            // invoke dynamic, module, package
            case 15:
                l = 3;
                break;
            case 16:
            case 19:
            case 20:
                l = 2;
                break;
            case 17:
            case 18:
                l = 4;
                break;
            // Any unlisted tag leaves l at -1 and stops the parse with an exception.
            default:
                break;
        }
        if (l < 0)
            throw new RuntimeException ("unknown constant pool type");

        return l;
    }

    /**
     * Takes one class file path, parses it and prints its decoded v2 annotations to standard
     * output; any other argument count exits with status 1.
     */
    public static void main (String[] argv) throws Exception
    {
        if (argv.length != 1)
        {
            System.out.println("specify file");
            System.exit(1);
        }
    
        File f = new File(argv[0]);
        ClassEditor ce = new ClassEditor(f);
        ce.printV2Metadata (System.out);
    }
    
    /**
     * Prints each member name and an Attributes header for every map entry, even when none of its
     * attributes is a v2 annotation, and HashMap iteration gives no fixed member order.
     */
    private void printV2Metadata(PrintStream w,Map m) throws Exception
    {
        for(Iterator it=m.keySet().iterator();it.hasNext();)
        {
            String s = (String)it.next();
            List l = (List)m.get(s);
            if(l!=null)
            {
                Iterator it1 = l.iterator();
                w.println(s);
                w.println("\t Attributes:");
                while(it1.hasNext())
                {
                    ClassFileAttribute t = (ClassFileAttribute) it1.next();
                    printV2Metadata(w,t);
                }
            }
        }
    }
    
    /**
     * Only attributes named com.bea.wlw.annotation.v2 are printed;
     * ClassFileAnnotation.fromByteArray decodes their bytes, and each annotation goes on its own
     * line.
     */
    private void printV2Metadata(PrintStream w,ClassFileAttribute t) throws Exception
    {
        
      
        if(t._attributeName.equals("com.bea.wlw.annotation.v2"))
        {
            w.println("\t\t" + t._attributeName);
            ClassFileAnnotation[] cfa = ClassFileAnnotation.fromByteArray(t._attributeValue);
            for(int i = 0; i < cfa.length; i++)
            {
                w.println("\t\t" + cfa[i].toString());
            }
            w.println("");
        }
    }
    
    /**
     * Works on the collections filled during construction and prints fields, then methods, then
     * class attributes.
     */
    private void printV2Metadata(PrintStream w) throws Exception
    {
        w.println("\nWriting out V2 Metadata");
        w.println("");
        w.println("FIELDS");
        w.println("======");
        printV2Metadata(w,_fields);
        w.println("");
        w.println("METHODS");
        w.println("======");
        printV2Metadata(w,_methods);
        w.println("");
        w.println("CLASS ATTRIBUTES");
        w.println("================");
        for(Iterator it=_classAttr.iterator();it.hasNext();)
        {
            printV2Metadata(w,(ClassFileAttribute)(it.next()));
        }
        
    }
    
    /**
     * Pairs a resolved attribute name, which may be null, with the attribute's raw bytes.
     */
    private class ClassFileAttribute
    {
        public String _attributeName;
        public byte[] _attributeValue;
        
        public ClassFileAttribute(String n,byte[] v)
        {
            _attributeName = n;
            _attributeValue = v;
        }
    }

    // stream being read, only set while readFile runs
    private DataInputStream _in;
    /**
     * Class-level attributes in file order.
     */
    private List    _classAttr = new ArrayList();
    /**
     * Maps each field name to the list of that field's attributes.
     */
    private Map     _fields    = new HashMap();
    /**
     * Maps each method name to one merged list covering all overloads with that name.
     */
    private Map     _methods   = new HashMap();
    // current constant pool entry
    private int     _cpIndex;
    /**
     * Holds the tag of the entry most recently read by cpEntrySize.
     */
    private int     _cpType;
}

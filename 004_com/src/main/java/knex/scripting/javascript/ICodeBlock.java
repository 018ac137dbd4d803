/*
 * Holds one compiled script or function in interpreter form and moves it between three
 * representations: its icode bytes, constant tables, stack and local limits, variable names, debug
 * line table and nested function blocks. serialize turns a valid block into bytes through Java
 * serialization, where writeObject and readObject fix the field order. deserialize reads such
 * bytes back under a class filter and marks the whole tree valid. LoadIDFromICB rebuilds the
 * InterpreterData the interpreter runs, recursing into nested blocks. The _fValid flag gates both
 * serialize and LoadIDFromICB, and a failed deserialize returns a fresh block that stays invalid.
 */
package knex.scripting.javascript;

import com.bea.language.xscript.IXSCodeBlock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.Hashtable;

public class ICodeBlock implements Serializable, com.bea.language.xscript.IXSCodeBlock
{
    /**
     * writeObject never writes this flag, so every block read back starts false until markAsValid
     * runs. While it is false, serialize returns an empty array and LoadIDFromICB returns null.
     */
    private boolean        _fValid = false;

    private String         _icbName;                 // name of the function
    private byte           _icbFunctionType;         // type of function
    private byte[]         _icbICode;                // icode buffer
    private int            _icbICodeTop;             // index of next available position for icode emmision.
    private String[]       _icbStringTable;          // string constants
    private int            _icbStringTableIndex;     // index to first string constant after variables
    private Number[]       _icbNumberTable;          // number constants
    private int            _icbNumberTableIndex;     // index to first constant after parms/vars
    private int            _icbMaxStack;             // max. depth of opStack
    private int            _icbMaxLocals;            // maximum number of locals
    private int            _icbMaxTryDepth;          // maximum try depth
    private IXSCodeBlock[] _icbNestedFunctions;      // nested functions if any
    private String[]       _icbVariableTable;        // parameters and variables
    private int            _icbVariableIndex;        // index in _icbVariableTable at which variables start. parameters < index.
    private String         _icbSourceFile;           // what source file was this derived from ?
    private int            _icbLineNumberBase;       // for debugger, the lowest line # in table
    private Hashtable      _icbLineNumberTable;      // line number table for debug

    //////////////////////////////////////
    //
    // Generic getter and setters
    //
    //////////////////////////////////////

    public void setName(String icbName)         { _icbName = icbName; }
    public String getName()                     { return _icbName; }

    public void setFunctionType(byte icbFunctionType) { _icbFunctionType = icbFunctionType; }
    public byte getFunctionType()                     { return _icbFunctionType; }

    public void setICode(byte[] icbICode)       { _icbICode = icbICode; }
    public byte[] getICode()                    { return _icbICode; }

    public void setICodeTop(int icbICodeTop)    { _icbICodeTop = icbICodeTop; }
    public int getICodeTop()                    { return _icbICodeTop; }

    public void setStringTable(String[] icbStringTable) {  _icbStringTable = icbStringTable; }
    public String[] getStringTable()                    {  return _icbStringTable; }

    public void setStringTableIndex(int icbStringTableIndex) { _icbStringTableIndex = icbStringTableIndex; }
    public int getStringTableIndex()                         { return _icbStringTableIndex; }

    public void setNumberTable(Number[] icbNumberTable)       { _icbNumberTable = icbNumberTable; }
    public Number[] getNumberTable()                          { return _icbNumberTable; }

    public void setNumberTableIndex(int icbNumberTableIndex)  { _icbNumberTableIndex = icbNumberTableIndex; }
    public int getNumberTableIndex()                          { return _icbNumberTableIndex; }

    public void setMaxStack(int icbMaxStack)  { _icbMaxStack = icbMaxStack; }
    public int getMaxStack()                  { return _icbMaxStack; }
    
    public void setMaxLocals(int icbMaxLocals) { _icbMaxLocals = icbMaxLocals;}
    public int getMaxLocals()                  { return _icbMaxLocals; }
    
    public void setMaxTryDepth(int icbMaxTryDepth) { _icbMaxTryDepth = icbMaxTryDepth; }
    public int getMaxTryDepth()                    { return _icbMaxTryDepth; }

    /**
     * The array's runtime type is ICodeBlock[], which matches the casts in readObject and
     * LoadIDFromICB; storing any other IXSCodeBlock implementation in it throws
     * ArrayStoreException.
     */
    public IXSCodeBlock[] createCodeBlocks(int funcEntries) { return new ICodeBlock[funcEntries]; }
    public void setNestedFunctions(IXSCodeBlock[] icbNestedFunctions) { _icbNestedFunctions = icbNestedFunctions; }
    public IXSCodeBlock[] getNestedFunctions() { return _icbNestedFunctions; }
    
    public void setVariableTable(String[] icbVariableTable) { _icbVariableTable = icbVariableTable; }
    public String[] getVariableTable()                      { return _icbVariableTable; }

    public void setVariableIndex(int icbVariableIndex)      { _icbVariableIndex = icbVariableIndex; }
    public int getVariableIndex()                           { return _icbVariableIndex; }

    public void setSourceFile(String icbSourceFile)         { _icbSourceFile = icbSourceFile; }
    public String getSourceFile()                           { return _icbSourceFile; }

    public void setLineNumberBase(int icbLineNumberBase)    { _icbLineNumberBase = icbLineNumberBase; }
    public int getLineNumberBase()                          { return _icbLineNumberBase; }

    public void setLineNumberTable(Hashtable icbLineNumberTable) { _icbLineNumberTable = icbLineNumberTable; }
    public Hashtable getLineNumberTable()                        { return _icbLineNumberTable; }
    
    //////////////////////////////////////
    //
    // Special methods for this specific utility
    //
    //////////////////////////////////////
    public void markAsValid() {
        _fValid = true;
        // Validity is set recursively over the whole nested-function tree, and the nested array
        // must be non-null, even if empty, because its length is read.
        int fSize = _icbNestedFunctions.length;
        for(int i=0; i<fSize; i++)
            _icbNestedFunctions[i].markAsValid();
    }
    
    //////////////////////////////////////
    //
    // Methods to transform the metadata into in memory-data structure
    //
    //////////////////////////////////////
    public InterpreterData LoadIDFromICB(Context cx)
    {
        // Stays null unless the block is valid, so an unread block or a failed deserialize gives
        // the caller no interpreter data.
        InterpreterData itsData = null;
        if (_fValid) {
            // create new interpreterdata object
            itsData = new InterpreterData(0, 0, 0, null, cx.hasCompileFunctionsWithDynamicScope());

            // Name
            itsData.itsName = _icbName;
            
            // set ICode,ICodeTop
            itsData.itsICode = _icbICode;
            // The icode array above and the constant tables below are assigned by reference, so
            // this InterpreterData and the block share the same arrays.
            itsData.itsICodeTop = _icbICodeTop;
            
            // set stringTable
            itsData.itsStringTable = _icbStringTable;
            itsData.itsStringTableIndex = _icbStringTableIndex;

            // set numberTable
            itsData.itsNumberTable = _icbNumberTable;
            itsData.itsNumberTableIndex = _icbNumberTableIndex;
            
            // max stack, locals and trydepth
            itsData.itsMaxStack = _icbMaxStack;
            itsData.itsMaxLocals = _icbMaxLocals;
            itsData.itsMaxTryDepth = _icbMaxTryDepth;
            
            // function type
            itsData.itsFunctionType = _icbFunctionType;
            
            // Source file
            itsData.itsSourceFile = _icbSourceFile;
            
            // variable table
            itsData.itsVariableTable = new VariableTable();
            itsData.itsLineNumberBase = _icbLineNumberBase;
            itsData.itsLineNumberTable = _icbLineNumberTable;
            
            // activation - handle closures properly.
            itsData.itsNeedsActivation = true;
            
            // loop through and recreate variable table
            int indexFirstVariable = _icbVariableIndex;
            String[] allVars = _icbVariableTable; 
            for (int i=0; i<allVars.length; i++) {
                // Positions below _icbVariableIndex become parameters and the rest become locals,
                // in table order. For example, the table {"a", "b", "x"} with index 2 gives
                // parameters a and b and local x. An index of 0 makes every name a local.
                if (i < indexFirstVariable) itsData.itsVariableTable.addParameter(allVars[i]);
                else                        itsData.itsVariableTable.addLocal(allVars[i]);
            }
                       
            // handle nested functions
            int funcSz = _icbNestedFunctions.length;
            // Holds one InterpretedFunction per nested block, in the same order as
            // _icbNestedFunctions.
            itsData.itsNestedFunctions = new InterpretedFunction[funcSz];
            for(int i=0; i<funcSz; i++) {
                // markAsValid marks nested blocks together with their parent, so this recursive
                // load returns data for them rather than null.
                InterpreterData funcItsData = ((ICodeBlock)_icbNestedFunctions[i]).LoadIDFromICB(cx);
                // The nested function takes the enclosing block's source file, replacing whatever
                // it held.
                funcItsData.itsSourceFile = _icbSourceFile; // set same source file
                itsData.itsNestedFunctions[i] = new InterpretedFunction(funcItsData, cx);
                
                // With a debugger attached, each nested function is reported as it is built and
                // the enclosing script is reported last, wrapped in an InterpretedScript. An empty
                // StringBuffer is passed every time.
                if (cx.debugger != null)
                    cx.debugger.handleCompilationDone(cx, itsData.itsNestedFunctions[i], new StringBuffer());                
            }
            
            // notify debugger
            if (cx.debugger != null)
                cx.debugger.handleCompilationDone(cx, new InterpretedScript(itsData, cx), new StringBuffer());
        }
        return itsData;
    }
   
    //////////////////////////////////////
    //
    // method to write and read the object in external format
    //
    /////////////////////////////////////
    private void writeObject(ObjectOutputStream os) throws IOException
    {
       // Name
       os.writeObject(_icbName);
       
       // function type
       os.writeByte(_icbFunctionType);
       
       // set ICode, ICodeTop
       os.writeInt(_icbICode.length); // to line up with readFully() below..
       os.write(_icbICode); // write byte array
       os.writeInt(_icbICodeTop);

       // set stringTable
       os.writeObject(_icbStringTable);
       os.writeInt(_icbStringTableIndex);
       
       // set numberTable
       os.writeObject(_icbNumberTable);
       os.writeInt(_icbNumberTableIndex);
       
        // max stack, locals and trydepth
        os.writeInt(_icbMaxStack);
        os.writeInt(_icbMaxLocals);
        os.writeInt(_icbMaxTryDepth);

        // nested functions
        os.writeObject(_icbNestedFunctions);
        
        // variable table
        os.writeObject(_icbVariableTable); // array of strings
        os.writeInt(_icbVariableIndex);
        
        // source file
        os.writeObject(_icbSourceFile);
        os.writeInt(_icbLineNumberBase);
        os.writeObject(_icbLineNumberTable);
    }
    
    /**
     * Reads fields in exactly the order writeObject writes them: name, type, icode length and
     * bytes, icode top, string table and index, number table and index, the three limits, nested
     * blocks, variable table and index, source file, line base and line table. Changing either
     * method alone misaligns the stream.
     */
    private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
    {
       // Name
       _icbName = (String)is.readObject();
       
       // function type
       _icbFunctionType = is.readByte();
       
       // set ICode, ICodeTop
       int iCodeSz = is.readInt();
       // A negative length is rejected before any buffer is sized.
       if (iCodeSz < 0)
           throw new StreamCorruptedException("invalid icode length: " + iCodeSz);
       // The bytes arrive in chunks through readBytes, so a large declared length uses memory only
       // as data actually arrives.
       _icbICode = readBytes(is, iCodeSz); 
       _icbICodeTop = is.readInt();

       // set stringTable
       _icbStringTable = (String[])is.readObject();
       _icbStringTableIndex = is.readInt();
       
       // set numberTable
       _icbNumberTable = (Number[])is.readObject();
       _icbNumberTableIndex = is.readInt();
       
       // max stack, locals and trydepth
       _icbMaxStack = is.readInt();
       _icbMaxLocals = is.readInt();
       _icbMaxTryDepth = is.readInt();

       // nested functions
       _icbNestedFunctions = (ICodeBlock[])is.readObject();
        
       // variable table
       _icbVariableTable = (String[])is.readObject();
       _icbVariableIndex = is.readInt();
        
       // source file
       _icbSourceFile = (String)is.readObject();
       _icbLineNumberBase = is.readInt();
       _icbLineNumberTable = (Hashtable)is.readObject();
    }

    /**
     * Collects exactly size bytes in chunks of up to 8192. It loops because read may return fewer
     * bytes than asked, and a stream that ends early raises EOFException. For a size of 20000 with
     * full reads, the loop takes 8192, 8192 and 3616 bytes. The initial buffer is capped at 8192,
     * so the declared size alone never allocates a large array.
     */
    private static byte[] readBytes(ObjectInputStream is, int size) throws IOException
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(size, 8192));
        byte[] chunk = new byte[8192];
        int remaining = size;
        while (remaining > 0) {
            int n = is.read(chunk, 0, Math.min(chunk.length, remaining));
            if (n < 0)
                throw new EOFException();
            buf.write(chunk, 0, n);
            remaining -= n;
        }
        return buf.toByteArray();
    }

    /**
     * Strips array levels first, so String[][] is judged as String. It then accepts primitives,
     * ICodeBlock, String, Hashtable, Boolean, Character and Number subclasses whose name starts
     * with "java.", such as Integer or Double.
     */
    private static boolean isCodeBlockType(Class c)
    {
        while (c.isArray())
            c = c.getComponentType();
        return c.isPrimitive() || c == ICodeBlock.class || c == String.class
            || c == Hashtable.class || c == Boolean.class || c == Character.class
            || (Number.class.isAssignableFrom(c) && c.getName().startsWith("java."));
    }
   
    ////////////////////////////////////////////
    //
    // methods to handle serialization and deserialization
    // in the context of XML/XScript
    //
    ////////////////////////////////////////////
    public byte[] serialize() {
        // An invalid block, or any IOException while writing, yields a zero-length array instead
        // of an exception.
        byte[] retVal;
        if (_fValid) {
            // create an ObjectOuputStream wrapping a ByteArrayOutputStream and dump ourself into it
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream    os = null;
            try 
            {
                os = new ObjectOutputStream(baos);
                // Goes through the private writeObject for this block and, through the nested
                // array, for each nested block.
                os.writeObject(this);
                os.flush();
                retVal = baos.toByteArray();
            }
            catch (IOException ioe) {
                retVal = new byte[0];
            }
            finally {
                try {
                    if (os != null)
                        os.close();
                    if (baos != null)
                        baos.close();
                }
                catch (IOException ioe) { }
            }
        }
        else {
            retVal = new byte[0];
        }
        return retVal;
    }
    /**
     * Rebuilds a block from bytes made by serialize. If the bytes cannot be read or name a class
     * that isCodeBlockType refuses, it returns a fresh invalid block instead of throwing, and that
     * block serializes to an empty array and loads to null.
     */
    public com.bea.language.xscript.IXSCodeBlock deserialize(byte[] serializedData)
    {
        IXSCodeBlock   icb;
        
        // wrap this inside a ByteArrayInputStream and create a ObjectInputStream
        ByteArrayInputStream bais = new ByteArrayInputStream(serializedData);
        try 
        {
            ObjectInputStream is = new ObjectInputStream(bais) {
                protected Class resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException
                {
                    // Every class named in the stream, including nested blocks and Hashtable
                    // entries, is resolved here and rejected unless isCodeBlockType accepts it,
                    // and proxy classes are always rejected. InvalidClassException is an
                    // IOException, so the rejection lands in the catch below.
                    Class c = super.resolveClass(desc);
                    if (!isCodeBlockType(c))
                        throw new InvalidClassException(desc.getName(), "unexpected class in code block data");
                    return c;
                }

                protected Class resolveProxyClass(String[] interfaces)
                    throws IOException, ClassNotFoundException
                {
                    throw new InvalidClassException("proxy", "unexpected class in code block data");
                }
            };
            // Validity is not part of the stream, so the freshly read tree is marked valid here,
            // only after the read has succeeded.
            icb = (ICodeBlock)is.readObject();
            ((ICodeBlock)icb).markAsValid();
            is.close();
        }
        catch (IOException ioe) {
            icb = new ICodeBlock();
        }
        catch (ClassNotFoundException cnfe) {
            icb = new ICodeBlock();
        }
        finally {
            try {
                bais.close();
            }
            catch (IOException ioe) {}
        }

        return icb;
    }


}

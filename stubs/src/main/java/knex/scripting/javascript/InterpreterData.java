// Stand-in for the script engine interpreter's compiled code of one script or function (ICode). No served
// engine runs this code: it is only carried.
package knex.scripting.javascript;

import java.util.Hashtable;

public class InterpreterData {
    public String itsName;
    public byte[] itsICode;
    public int itsICodeTop;
    public String[] itsStringTable;
    public int itsStringTableIndex;
    public Number[] itsNumberTable;
    public int itsNumberTableIndex;
    public int itsMaxStack;
    public int itsMaxLocals;
    public int itsMaxTryDepth;
    public int itsFunctionType;
    public String itsSourceFile;
    public VariableTable itsVariableTable;
    public int itsLineNumberBase;
    public Hashtable itsLineNumberTable;
    public boolean itsNeedsActivation;
    public InterpretedFunction[] itsNestedFunctions;

    public InterpreterData(int lastICodeTop, int lastStringTableIndex, int lastNumberTableIndex,
                           Object securityDomain, boolean useDynamicScope) {
    }
}

/*
 * Declares the contract for a variant value holder. Overloaded initVariant methods load it from
 * Java primitives and wrappers, strings, arrays, script objects and dates, and SQL and XmlBeans
 * date and time values. getType and getValueClass report what it holds, and changeType converts
 * it. The is-predicates classify the value, the getAs accessors read it back as a chosen type, and
 * the setters overwrite it. The nested IJsxObject contract wraps a script object, and its property
 * reads and method calls return IVariant again, so results stay in the same wrapper.
 */
package knex.interop;

import com.bea.xml.XmlDate;
import com.bea.xml.XmlDateTime;

import knex.scripting.javascript.Scriptable;

/**
 * Interface fields are implicitly public, static and final, so the type codes below are
 * compile-time constants that callers may use in switch cases.
 */
public interface IVariant {

    //-----------------------------------
    // constants

    static final short UNDEFINED_TYPE      =  0; // undefined type
    static final short NULL_VALUE          =  1; // Java null value
    static final short BOOLEAN_TYPE        =  2; // Java boolean type
    static final short BYTE_TYPE           =  3; // Java byte type
    static final short CHARACTER_TYPE      =  4; // Java char type
    static final short DOUBLE_TYPE         =  5; // Java double type
    static final short FLOAT_TYPE          =  6; // Java float type
    static final short INTEGER_TYPE        =  7; // Java integer type
    static final short LONG_TYPE           =  8; // Java long integer type
    static final short NUMBER_TYPE         =  9; // Any Java primitive number: byte, int, etc.
    static final short OBJECT_TYPE         = 10; // Any Java reference type or one of the wrapped: Byte, Integer, etc.
    static final short SHORT_TYPE          = 11; // Java short type
    static final short STRING_TYPE         = 12; // Java string type
    static final short ARRAY_TYPE          = 13; // internal Java array type: Object []
    static final short JAVADATE_TYPE       = 14; // java util.Date type
    static final short JSXDATE_TYPE        = 15; // javascript date type wrapped in IVariant
    static final short SQLDATE_TYPE        = 16; // sql date type
    static final short XMLDATE_TYPE        = 17; // XmlBeans date type
    static final short JSXOBJECT_TYPE      = 18; // Object derived from javascript base
    static final short XMLOBJECT_ANY       = 19; // wrapped XmlBeans object
    static final short XMLOBJECT_COMPLEX   = 20; // wrapped XmlBeans object
    static final short SQLTIME_TYPE        = 21; // sql time type
    static final short XMLDATETIME_TYPE    = 22; // XmlBeans date time type


    /**
     * Property reads and method calls both return IVariant, so a chain of script calls never
     * leaves the variant type, and getJsxValue gives back the underlying Scriptable.
     */
    static interface IJsxObject {

        //-----------------------------------
        // Property Accessors

        IVariant getProperty(String p_Name);

        //-----------------------------------
        // Method Accessors

        IVariant callMethod(String p_Name);

        /**
         * Unlike the single-argument overload, this one passes call arguments as an Object array.
         */
        IVariant callMethod(String p_Name, Object [] p_Argv);

        //-----------------------------------
        // Get the javascript value

        Scriptable getJsxValue();
    }

    //-----------------------------------
    // Initialize Methods

    public void initVariant();

    public void initVariant(Object p_Value, boolean p_Handout);

    public void initVariant(Boolean p_Value);

    public void initVariant(Byte p_Value);

    public void initVariant(Character p_Value);

    public void initVariant(Double p_Value);

    public void initVariant(Float p_Value);

    public void initVariant(Integer p_Value);

    public void initVariant(Long p_Value);

    public void initVariant(Number p_Value);

    /**
     * Java picks the overload from the argument's compile-time type, so an Integer held in an
     * Object variable comes here and not to initVariant(Integer).
     */
    public void initVariant(Object p_Value);

    public void initVariant(Short p_Value);

    public void initVariant(String p_Value);

    public void initVariant(IVariant p_Value);

    /**
     * Exact primitive matches win before boxing: initVariant(5) binds to the int overload, and a
     * char literal binds to the char overload, not Character.
     */
    public void initVariant(boolean p_Value);

    public void initVariant(byte p_Value);

    public void initVariant(char p_Value);

    public void initVariant(double p_Value);

    public void initVariant(float p_Value);

    public void initVariant(int p_Value);

    public void initVariant(long p_Value);

    public void initVariant(short p_Value);

    public void initVariant(Scriptable p_Object);

    public void initVariant(knex.scripting.javascript.NativeDate p_Date);

    /**
     * java.sql.Date and java.sql.Time both extend java.util.Date, so either one passed through a
     * java.util.Date variable binds here instead of to the SQL-specific overloads.
     */
    public void initVariant(java.util.Date p_Date);

    public void initVariant(java.sql.Date p_Date);

    public void initVariant(XmlDate p_Date);

    public void initVariant(XmlDateTime p_Date);

    public void initVariant(java.sql.Time p_Time);

    //-----------------------------------
    // Dynamic value support methods

    public Class getValueClass();

    /**
     * Returns int while the type codes are declared short; the widening is implicit, so a result
     * compares directly with constants such as STRING_TYPE (12).
     */
    public int getType();

    /**
     * Each changeType form declares the checked ClassNotFoundException, even this int-coded one,
     * so every caller must catch or rethrow it.
     */
    public void changeType(int p_TypeClass) throws ClassNotFoundException;

    public void changeType(Class p_TypeClass) throws ClassNotFoundException;

    public void changeType(String p_TypeClass) throws ClassNotFoundException;

    //-----------------------------------
    // Mutator methods

    public void readOnly(boolean p_ReadOnly);

    public boolean isReadOnly();

    //-----------------------------------
    // Union Support methods

    public boolean isUndefined();

    public boolean isNull();

    public boolean isEmpty();

    public boolean isBoolean();

    public boolean isBoxed();

    public boolean isAnyNumber();

    public boolean isAnyDate();

    public boolean isAnyTime();

    public boolean isPrimitive();

    public boolean isAnyInteger();

    public boolean isAnyFloatingPoint();

    public boolean isAnyString();

    //-----------------------------------
    // Raw accessor methods

    public Object             getValue();

    //-----------------------------------
    // Type Accessor methods

    public Boolean            getAsBoolean();

    public Byte               getAsByte();

    public Character          getAsCharacter();

    public Double             getAsDouble();

    public Float              getAsFloat();

    public Integer            getAsInteger();

    public Long               getAsLong();

    public Number             getAsNumber();

    public Object             getAsObject();

    public Short              getAsShort();

    public String             getAsString();

    /**
     * Declared as Object rather than Object[], so callers must cast the result before indexing it.
     */
    public Object             getAsArray();

    public java.util.Date     getAsJavaDate();

    /**
     * A script date is read back as the IJsxObject wrapper, not as a Java date, so use
     * getAsJavaDate when a java.util.Date is needed.
     */
    public IJsxObject         getAsJsxDate();

    public XmlDate            getAsXmlDate();

    public java.sql.Date      getAsSQLDate();

    public XmlDateTime        getAsXmlDateTime();

    public java.sql.Time      getAsSQLTime();

    public IJsxObject         getAsJsxObject();

    //-----------------------------------
    // Mutator methods

    public void setBoolean(Boolean p_Value);

    public void setByte(Byte p_Value);

    public void setCharacter(Character p_Value);

    public void setDouble(Double p_Value);

    public void setFloat(Float p_Value);

    public void setInteger(Integer p_Value);

    public void setLong(Long p_Value);

    public void setNumber(Number p_Value);

    public void setObject(Object p_Value);

    public void setShort(Short p_Value);

    public void setString(String p_Value);

    public void setArray(Object p_Value);

    /**
     * Takes a raw Scriptable, while getAsJsxObject returns the IJsxObject wrapper, so the setter
     * and the getter use different types.
     */
    public void setJsxObject(Scriptable p_Value);

    public void setJavaDate(java.util.Date p_Value);

    /**
     * Takes the IJsxObject wrapper, while initVariant accepts a NativeDate.
     */
    public void setJsxDate(IJsxObject p_Value);

    public void setXmlDate(XmlDate p_Value);

    public void setSQLDate(java.sql.Date p_Value);

    public void setXmlDateTime(XmlDateTime p_Value);

    public void setSQLTime(java.sql.Time p_Value);

    //-----------------------------------
    // Method Overrides

    public String toString();

};

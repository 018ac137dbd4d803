/*
 * Holds one value together with a small numeric type code and converts it on demand between boxed
 * numbers, text, several date classes, script objects and XML values. Values enter through the
 * constructors and initVariant overloads, which take the code from the static parameter type or,
 * for the Object-and-flag form, from the runtime class looked up in _types. The getAsX methods
 * switch on the code to build the requested form, and changeType pairs one of them with the
 * matching setter to convert in place. Setters consult checkWrite so a read-only variant keeps its
 * value, while initVariant writes directly. The inner JsxObject wraps a Scriptable, reads its
 * properties and calls its functions, returning the results as variants.
 */
package knex.interop;

import DradaVik.XML;
import DradaVik.XMLList;

import com.bea.xml.XmlDate;
import com.bea.xml.XmlDateTime;
import com.bea.xml.XmlObject;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import knex.scripting.javascript.Context;
import knex.scripting.javascript.IdFunction;
import knex.scripting.javascript.JavaScriptException;
import knex.scripting.javascript.NativeBoolean;
import knex.scripting.javascript.NativeDate;
import knex.scripting.javascript.NativeJavaObject;
import knex.scripting.javascript.NativeNumber;
import knex.scripting.javascript.NativeObject;
import knex.scripting.javascript.NativeString;
import knex.scripting.javascript.ScriptRuntime;
import knex.scripting.javascript.Scriptable;
import knex.scripting.javascript.Undefined;

/**
 * This class stores a variant value together with its type code
 * and converts the value between the supported types.
 *
 */
public class Variant implements IVariant {

    /**
     * Set only by initVariant(IVariant), which copies it from the source variant; every other way
     * of filling the variant leaves it null, so getValueClass returns null for them.
     */
    private Class _class;

    /**
     * @attribute _value
     * The value stored in the variant
     */
    private Object _value;

   /**
     * @attribute _type
     * The type of the value stored in the variant:
     * 0 undefined, 1 null, 2 boolean, 3 byte, 4 char, 5 double, 6 float,
     * 7 int, 8 long, 9 number, 10 object, 11 short, 12 string, 13 array,
     * 14 java date, 15 script date, 16 sql date, 17 xml date,
     * 18 script object, 19 xml object, 20 complex xml object,
     * 21 sql time, 22 xml date time
     */
    private short _type;

    /**
     * @attribute _fUnboxed
     * Set when the value was passed in as a primitive.
     */
    private boolean _fUnboxed;

    /**
     * @attribute _fReadOnly
     * When true, the setters leave the value unchanged.
     */
    private boolean _fReadOnly = false;

    /**
     * Maps a fully qualified class name to its type code; initVariant(Object, boolean) uses it to
     * classify by runtime class, and changeType(Class) uses it to turn a requested class into a
     * code.
     */
    private static HashMap _types;
    {
    	// The map is static but is filled in an instance initializer, so it exists only once a
    	// Variant has been constructed, and each construction replaces it with a new map of the
    	// same entries.
    	_types = new HashMap();
    	_types.put("java.lang.Boolean",new Integer(2));	
    	_types.put("java.lang.Byte",new Integer(3));	
    	_types.put("java.lang.Character",new Integer(4));	
    	_types.put("java.lang.Double",new Integer(5));	
    	_types.put("java.lang.Float",new Integer(6));
    	_types.put("java.lang.Integer",new Integer(7));
    	_types.put("java.lang.Long",new Integer(8));	
    	_types.put("java.lang.Number",new Integer(9));	
    	_types.put("java.lang.Object",new Integer(10));	
    	_types.put("java.lang.Short",new Integer(11));	
    	_types.put("java.lang.String",new Integer(12));	
    	_types.put("java.lang.Array",new Integer(13));
    	_types.put("java.util.Date",new Integer(14));
     	// Lets changeType(Class) accept the Scriptable interface itself and turn it into code 18.
     	_types.put("knex.scripting.javascript.Scriptable",new Integer(18));	
    	_types.put("java.sql.Date",new Integer(16));	
    	_types.put("java.sql.Time",new Integer(21));
    	_types.put("com.bea.xml.XmlDateTime",new Integer(22));	    	
    	_types.put("com.bea.xml.XmlDate",new Integer(17));	    	
    	// A value whose runtime class is exactly NativeDate is classified as 15 by
    	// initVariant(Object, boolean).
    	_types.put("knex.scripting.javascript.NativeDate",new Integer(15));	    	
    }
    /**
     * Constructor. Creates an undefined type
     */
    public Variant() {
        // Starts as code 0 with a null value; isUndefined and isEmpty report true until something
        // is stored.
        initVariant();
    }

    /**
     * Classifies the value by its exact runtime class through _types rather than by the static
     * type. JsxObject.callMethod relies on this to give script results a meaningful code.
     */
    public Variant(Object vObject, boolean fUnused) {
        initVariant(vObject,fUnused);
    }
    
    public Variant(Boolean vBoolean) {
        initVariant(vBoolean);
    }

    public Variant(boolean vBoolean) {
        initVariant(vBoolean);
    }

    public Variant(Byte vByte) {
        initVariant(vByte);
    }

    public Variant(byte vByte) {
        initVariant(vByte);
    }

    public Variant(Character vChar) {
        initVariant(vChar);
    }

    public Variant(char vChar) {
        initVariant(vChar);
    }

    public Variant(Double vDouble) {
        initVariant(vDouble);
    }

    /**
     * Chosen by Java overload resolution only when the argument's static type is Object or an
     * unlisted class, so an Integer held in an Object variable gets code 10, not 7.
     */
    public Variant(Object vObject) {
        initVariant(vObject);
    }

    
    public Variant(double vDouble) {
        initVariant(vDouble);
    }

    

    public Variant(Float vFloat) {
        initVariant(vFloat);
    }


    public Variant(float vFloat) {
        initVariant(vFloat);
    }

    public Variant(Integer vInteger) {
        initVariant(vInteger);
    }

    public Variant(int vInt) {
        initVariant(vInt);
    }

    public Variant(Long vLong) {
        initVariant(vLong);
    }

    public Variant(long vLong) {
        initVariant(vLong);
    }

    /**
     * Stores the Number as given under code 9, and initVariant(Number) also sets the unboxed flag,
     * so isBoxed reports false for it.
     */
    public Variant(Number vNumber) {
        initVariant(vNumber);
    }


    public Variant(Short vShort) {
        initVariant(vShort);
    }

    public Variant(short vShort) {
        initVariant(vShort);
    }

    public Variant(String vString) {
        initVariant(vString);
    }
    
    // knex.scripting.javascript.Scriptable ONLY
    public Variant(Scriptable jsxObject) {
        initVariant(jsxObject);
    }
    
    // knex.scripting.javascript.NativeDate ONLY
    public Variant(NativeDate jsxDate) {
        initVariant(jsxDate);
    }

    // java.util.Date ONLY
    public Variant(Date javaDate) {
        initVariant(javaDate);
    }

    // java.sql.Date ONLY
    public Variant(java.sql.Date sqlDate) {
        initVariant(sqlDate);
    }

    // java.sql.Time ONLY
    public Variant(Time sqlTime) {
        initVariant(sqlTime);
    }

    // com.bea.xml.XmlDate
    public Variant(XmlDate xDate) {
        initVariant(xDate);
    }

    // com.bea.xml.XmlDateTime
    public Variant(XmlDateTime xDateTime) {
        initVariant(xDateTime);
    }

    // com.bea.xml.XmlObject
    public Variant(XmlObject xBean) {
        initVariant(xBean);
    }

    /**
     * Resolves to initVariant(IVariant), which is more specific than initVariant(Object), so the
     * copy shares the value reference and takes over the code and flags.
     */
    public Variant(Variant vVar) {
        initVariant(vVar);
    }
 
    /**
     * Initilize the variant to undefined
     */
    public void initVariant() {
        // Only the value and code are reset; the read-only, unboxed and class fields keep earlier
        // contents. Like every initVariant overload, this writes without checkWrite, so it also
        // changes a read-only variant.
        _value = null;
        _type = 0;
    }

    public void initVariant(Object vObject, boolean fUnused) {
        _value=vObject;
        
        if(_value == null) {
            _type=1;
            return;
        }
        
        // The exact class name is used, so subclasses are not matched; a java.sql.Timestamp, for
        // example, is not a key and falls to code 10.
        String typeName = vObject.getClass().getName();
        
        // Classes missing from the type map are treated as plain objects
        if(_types.containsKey(typeName)) {
        	// Every code in the map is at most 22, so narrowing through byteValue keeps it
        	// unchanged.
        	_type = (short)(((Integer)_types.get(typeName)).byteValue());
        } else {
        	_type = 10; 
        }
    }

    /**
     * The typed overloads keep their code even for a null argument, so a null Boolean is stored as
     * code 2 with no value; only the Object overloads map null to code 1.
     */
    public void initVariant(Boolean vBoolean) {
        _value=vBoolean;
        _type=2;
    }
    
    public void initVariant(Byte vByte) {
        _value=vByte;
        _type=3;
    }
    
    
    public void initVariant(Character vCharacter) {
        _value=vCharacter;
        _type=4;
    }
    
   
    public void initVariant(Double vDouble) {
        _value=vDouble;
        _type=5;
    }
    
    public void initVariant(Float vFloat) {
        _value=vFloat;
        _type=6;
    }    
    
    public void initVariant(Integer vInteger) {
        _value=vInteger;
        _type=7;
    }
    
    public void initVariant(Long vLong) {
        _value=vLong;
        _type=8;
    }

    public void initVariant(Object vObject) {
        _value=vObject;
        // Any non-null object becomes the generic code 10, whatever its class; null becomes code
        // 1.
        _type=_value==null ? (short)1 : (short)10;
    }

     public void initVariant(Short vShort) {
        _value=vShort;
        _type=11;
    }
   
       
    public void initVariant(String vString) {
        _value=vString;
        _type=12;
    }
   
   

    /**
     * Copies the reference, not the object, so both variants share one value. The read-only flag
     * is copied too, so a copy of a read-only variant is also read-only.
     */
    public void initVariant(IVariant vVariant) {
    	_value = vVariant.getValue();
    	_type = (short)vVariant.getType();
    	_fReadOnly = vVariant.isReadOnly();
        _fUnboxed = !vVariant.isBoxed();
    	_class = vVariant.getValueClass();
    }

    public void initVariant(boolean vBoolean) {
        // Primitive overloads box the argument and set the unboxed flag, so isBoxed later reports
        // false.
        _value=new Boolean(vBoolean);
        _type=2;
        _fUnboxed = true;
    }

    public void initVariant(byte vByte) {
        _value=new Byte(vByte);
        _type=3;
        _fUnboxed = true;
    }


    public void initVariant(char vCharacter) {
        _value=new Character(vCharacter);
        _type=4;
        _fUnboxed = true;
    }

    public void initVariant(double vDouble) {
        _value=new Double(vDouble);
        _type=5;
        _fUnboxed = true;
    }

    public void initVariant(float vFloat) {
        _value=new Float(vFloat);
        _type=6;
        _fUnboxed = true;
    }

    public void initVariant(int vInteger) {
        _value=new Integer(vInteger);
        _type=7;
        _fUnboxed = true;
    }

    public void initVariant(long vLong) {
        _value=new Long(vLong);
        _type=8;
        _fUnboxed = true;
    }

    /**
     * Unlike the other reference overloads, this one sets the unboxed flag.
     */
    public void initVariant(Number vNumber) {
        _value=vNumber;
        _type=9;
        _fUnboxed = true;
    }

    public void initVariant(short vShort) {
        _value=new Short(vShort);
        _type=11;
        _fUnboxed = true;
    }

    // knex.scripting.javascript.Scriptable ONLY
    public void initVariant(Scriptable jsxObject) {
        _value=jsxObject;
        // XML types are checked before NativeDate, and anything else falls back to 18, so the
        // order of these tests decides the code when a class would satisfy more than one.
        if((_value instanceof XML) || (_value instanceof XMLList)) {
            _type = 19;
        } else if(_value instanceof NativeDate) {
            _type = 15;
        } else {
            _type = 18;
        }
    }
    
    // knex.scripting.javascript.NativeDate ONLY
    public void initVariant(NativeDate jsxDate) {
        _value=jsxDate;
        _type=15;
    }
    
    // java.util.Date ONLY
    public void initVariant(Date javaDate) {
        _value=javaDate;
        _type=14;
    }


    // java.sql.Date ONLY
    public void initVariant(java.sql.Date sqlDate) {
        _value=(java.sql.Date)sqlDate;
        _type=16;
    }

    // java.sql.Time ONLY
    public void initVariant(Time sqlTime) {
        _value=sqlTime;
        _type=21;
    }

    // com.bea.xml.XmlDate
    public void initVariant(XmlDate xDate) {
        _value=xDate;
        _type=17;
    }

    // com.bea.xml.XmlDateTime
    public void initVariant(XmlDateTime xDateTime) {
        _value=xDateTime;
        _type=22;
    }
    
    

    // Type Handling
    public int getType() {
        return _type;
    }

    /**
     * Converts in place by reading the value through the getAsX method for the target code and
     * storing it with the matching setter. Because setters go through checkWrite, a read-only
     * variant keeps its old value and code. When the getter yields null, as for text "abc"
     * converted to 7, the setter stores null under the new code.
     */
    public void changeType(int newVarType) throws java.lang.ClassNotFoundException {
        switch (newVarType) {
            case 1:
                // Both 1 and 0 drop the value; they differ only in the code recorded.
                _value=null;
                _type=1;
                break;
            case 0:
    		    _value=null;
    		    _type=0;
    		    break;
    	    case 2:
                // The getter runs before the setter so it reads the old code; the setter then
                // replaces value and code together.
                setBoolean(getAsBoolean());	    
    		    break;
    	    case 3:
                setByte(getAsByte());	    
    		    break;
    	    case 4:
                setCharacter(getAsCharacter());	    
    		    break;
    	    case 5:
                setDouble(getAsDouble());	    
    		    break;
    	    case 6:
                setFloat(getAsFloat());	    
    		    break;
    	    case 7:
                setInteger(getAsInteger());	    
    		    break;
    	    case 8:
                setLong(getAsLong());	    
    		    break;
    	    case 9:
                setLong(getAsLong());	    
    		    break;
    	    case 10:
                setObject(getAsObject());	    
    		    break;  
    	    case 11:
                setShort(getAsShort());	    
    		    break;
    	    case 12:
                setString(getAsString());	    
    		    break;
    	    // Code 13 leaves value and code unchanged and throws nothing.
    	    case 13:
    		    // arrays are not supported
    		    break;
    	    case 14:
                setJavaDate(getAsJavaDate());	    
    		    break;
    	    case 15:
                setJsxDate(getAsJsxDate());	    
    		    break;
    	    case 16:
                setSQLDate(getAsSQLDate());
                break;
    	    case 17:
                setXmlDate(getAsXmlDate());	
                break;
    	    case 18:{
                    // No conversion happens for 18: the value must already be a Scriptable, and
                    // the code is not changed even when it is.
                    if (!(_value instanceof Scriptable)) 
                        throw new java.lang.ClassNotFoundException();
    		    break;
                }
    	        case 19:
    	        case 20: {
    	            // Codes 19 and 20 share this path, and on success the result is stored under
    	            // code 20 through setXMLComplexObject, never under 19.
    	            Object maybeXMLList = getAsObject();
    	            if(maybeXMLList instanceof XMLList) {
    	                XMLList xl = (XMLList)maybeXMLList;
    	                // An XMLList of one element is unwrapped to that element.
    	                if(xl.length()==1) {
    	                    // A list holding exactly one element stands for that element; lists of
    	                    // any other length stay lists and fail the XML test below.
    	                    maybeXMLList = (XML)xl.get(0,null);
    	                }
    	            }
    	            if(maybeXMLList instanceof XML) {
    	                XML x = (XML)maybeXMLList;
    	                // The stored value becomes the XmlObject held by the XML wrapper rather
    	                // than the wrapper itself.
    	                maybeXMLList = x.getXmlObject();
    	                if(maybeXMLList instanceof XmlObject) {
                            XmlObject xo = (XmlObject)maybeXMLList;
                            setXMLComplexObject(xo);
                        } else {
                           // The XML wrapper held nothing usable as an XmlObject.
                           throw new java.lang.ClassNotFoundException();
                        }
    	            } else {
                        // Neither an XML value nor a one-element XMLList, so there is nothing to
                        // convert.
                        throw new java.lang.ClassNotFoundException();
    	            }
    		    break;
                }
    	    case 21:
                setSQLTime(getAsSQLTime());	    
    		    break;
    	    case 22:
                setXmlDateTime(getAsXmlDateTime());	
    		    break;
                default:
                    // Any code outside 0 to 22, such as 23 or -1, is rejected here.
                    throw new java.lang.ClassNotFoundException();
    	}
    	
    }
        
    public void changeType(Class newClass) throws java.lang.ClassNotFoundException  {
    	// Looks up the exact class name; classes absent from _types, including every XmlObject
    	// type, end in ClassNotFoundException.
    	Integer typeV = (Integer)_types.get(newClass.getName());
    	if(typeV!=null) {
    	    // byteValue widens to int here, so this calls the int overload above with the mapped
    	    // code.
    	    changeType(typeV.byteValue());
    	} else {
    	    throw new java.lang.ClassNotFoundException();
    	}
    }	


    public void changeType(String newClass) throws java.lang.ClassNotFoundException  {
    	// Try to load the class
    	Class cls = Class.forName(newClass, true, this.getClass().getClassLoader());
    	try {
    	    // A class known to _types converts directly; otherwise the catch block tries the
    	    // XmlObject case and then the plain object case.
    	    changeType(cls);
    	} catch(java.lang.ClassNotFoundException cnfe) {
    	    // Was this due to the class being an XmlObject?
    	    Class[] intfs = cls.getInterfaces();
    	    for(int lcv=0;lcv<intfs.length;lcv++) {
    	        if(intfs[lcv] == XmlObject.class) {
		    	    // Only values currently coded 19 are converted; for other codes the requested
		    	    // XmlObject class leaves the variant unchanged.
		    	    if(_type == 19) {
			    	    Object maybeXMLList = _value;
    	                if(maybeXMLList instanceof XMLList) {
		    	                XMLList xl = (XMLList)maybeXMLList;
    			            if(xl.length()==1) {
		    	                maybeXMLList = (XML)xl.get(0,null);
		    	                // The one-element list is replaced in place by its element.
		    	                _value = maybeXMLList;
        	        	    }
    	                }
		    	        if(maybeXMLList instanceof XML) {
    	    	            XML x = (XML)maybeXMLList;
    	        	        maybeXMLList = x.getXmlObject();
    	            	} else {
		    	            // For a value that is neither XML nor an XmlObject, this cast throws
		    	            // ClassCastException.
		    	            XmlObject xo = (XmlObject)maybeXMLList;
    	        	    }
    	        	    // Code 20 goes through the branch above and ends with type 20 or an
    	        	    // exception.
    	        	    changeType(20);
    	            }
        	        // Returning here, whether or not a conversion took place, keeps XmlObject
        	        // classes from falling through to the plain-object conversion below.
        	        return;
            	}
    	    }
    	    // Any other class that is not mapped is handled by keeping the value and recoding it
    	    // as a plain object, code 10.
    	    changeType(10);
    	}
    }	

    // Complex property sets
    public void readOnly(boolean fReadOnly) {
    	// Only setX methods and therefore changeType respect this flag; initVariant overloads
    	// ignore it.
    	_fReadOnly =  fReadOnly;
    }
    
    public boolean isReadOnly() {
    	return _fReadOnly;
    }

    public boolean isUndefined() {return _type == 0;}

    public boolean isNull() {return _type == 1;}

    /**
     * True for both undefined (0) and null (1); a typed null, such as a null String under code 12,
     * is not counted as empty.
     */
    public boolean isEmpty() {return _type == 0 || _type == 1;}

    public boolean isBoolean() {
    	return _type == 2;
    }

    public boolean isAnyNumber() {
    	// The generic Number code 9 and the character code 4 are not counted as numbers here.
    	return _type ==  7 || 
    	       _type ==  8 ||
    	       _type ==  3 ||
    	       _type ==  11 ||
    	       _type ==  6 ||
    	       _type ==  5;
    }
       
    public boolean isAnyDate() {
    	// SQL time (21) is excluded, while the pure-date codes 16 and 17 are included.
    	return _type ==  14 || 
    	       _type ==  15 ||
    	       _type ==  16 ||
    	       _type ==  17 ||
    	       _type ==  22;
    }
    
    public boolean isAnyTime() {
    	// Codes 14, 15, 21 and 22 carry a time of day; SQL date (16) and XML date (17) are not
    	// counted.
    	return _type ==  14 || 
    	       _type ==  15 ||
    	       _type ==  21 ||
    	       _type ==  22;
    }
    
    public boolean isPrimitive() {
    	// Covers the eight Java primitive kinds, including boolean (2) and char (4), but not the
    	// generic Number code 9 or strings.
    	return _type ==  7 || 
    	       _type ==  8 ||
    	       _type ==  3 ||
    	       _type ==  11 ||
    	       _type ==  2 ||
    	       _type ==  6 ||
    	       _type ==  5 ||
    	       _type ==  4;
    }

    public boolean isAnyInteger() {
    	// Integer codes are int, long, byte and short; the generic Number code 9 is not included.
    	return _type ==  7 || 
    	       _type ==  8 ||
    	       _type ==  3 ||
    	       _type ==  11;
    }
    
    public boolean isAnyFloatingPoint() {
    	return _type ==  6 ||
    	       _type ==  5;
    }
    
    public boolean isAnyString() {
    	// A single character counts as a string as well as plain text.
    	return _type ==  12 ||
    	       _type ==  4;
    }

	public boolean isBoxed() {
		// False only when a primitive initVariant, initVariant(Number) or a copy from an unboxed
		// variant set the flag.
		return !_fUnboxed;
	}
    
    public Class getValueClass() {
    	return _class;
    }
    
    public Object getValue() {
    	// The raw stored object, with no conversion; getAsObject returns the same reference.
    	return _value;
    }
    
    /**
     * Numbers and characters are true when nonzero, text is read as true/false in any case or as
     * an integer, every date code yields true, and undefined, array, script and XML codes yield
     * null. Code 1 has no case and so returns false.
     */
    public Boolean getAsBoolean() {
       boolean bValue=false;
       switch (_type) {
        case 0:
    		return null;
    	case 2:
    		return (Boolean)_value;
    	case 3:
    		bValue=((Byte)_value).intValue()==0?false:true;
    		break; 
    	case 4:
    		bValue=((Character)_value).charValue()==0?false:true;
    		break; 
    	case 5:
    		// Floating values are first truncated to int, so 0.5 and -0.9 both give false.
    		bValue=((Double)_value).intValue()==0?false:true;
    		break; 
    	case 6:
    		bValue=((Float)_value).intValue()==0?false:true;
    		break; 
    	case 7:
    		bValue=((Integer)_value).intValue()==0?false:true;
    		break; 
    	case 8:
    		// Only the low 32 bits are tested, so 4294967296L has intValue 0 and gives false.
    		bValue=((Long)_value).intValue()==0?false:true;
    		break; 
    	case 9:
    		bValue=((Number)_value).intValue()==0?false:true;
    		break; 
    	case 10:
    	{
    	    // Text other than true or false must be an integer; "2" gives true, while "yes" or
    	    // "1.5" throw NumberFormatException, which is turned into false.
    	    try {
    		    String sValue = _value.toString();
    		    if(sValue.equalsIgnoreCase("true")) {
    		        bValue=true;
    		    } else if(sValue.equalsIgnoreCase("false")) {
    		        bValue=false;
    		    } else {
    		        bValue=Integer.parseInt(sValue)==0?false:true;
    		    }
        	} catch(NumberFormatException nfe) {
    		    bValue = false;
    		}
    		break; 
    	}  
    	case 11:
    		bValue=((Short)_value).intValue()==0?false:true;
    		break; 
    	case 12:
    	{
    	    try {
    		    String sValue = (String)_value;
    		    if(sValue.equalsIgnoreCase("true")) {
    		        bValue=true;
    		    } else if(sValue.equalsIgnoreCase("false")) {
    		        bValue=false;
    		    } else {
    		        bValue=Integer.parseInt(sValue)==0?false:true;
        		}
        	} catch(NumberFormatException nfe) {
    		    bValue = false;
    		}
    		break; 
    	}
    	// Arrays, script objects and XML values have no truth value here, so callers must expect
    	// null for codes 13, 18, 19 and 20 as well as 0.
    	case 13:
    		return null;
    	case 14:
    	    // A date value of any kind counts as true regardless of its time.
    	    bValue = true;
    		break;
    	case 15:
    	    bValue = true;
    		break;
    	case 16:
    	    bValue = true;
    		break;
    	case 17:
    	    bValue = true;
    		break;
    	case 22:
    	    bValue = true;
    		break;
    	case 18:
    		return null;
    	case 19:
    		return null;
    	case 20:
    		return null;
    	case 21:
    	    bValue = true;
    		break;
        }
        return new Boolean(bValue);
    } // getAsBoolean  


    /**
     * Converts to a byte by Java narrowing, keeping only the low 8 bits of the source value.
     * Undefined, array, script and XML codes yield null, as does text that is not an integer,
     * while code 1 falls through and gives 0.
     */
    public Byte getAsByte() {
        byte bValue=0;
        switch (_type) {
            case 0:
    		return null;
    	case 2:
    		bValue=((Boolean)_value).booleanValue()?(byte)1:(byte)0;
    		break; 
    	case 3:
    		return (Byte)_value;
    	case 4:
    		// The character code is cut to 8 bits: 'A' (65) gives 65, a char with code 300 gives
    		// 44.
    		bValue=(byte)((Character)_value).charValue();
    		break; 
    	case 5:
    		// A double is converted to int and then to byte, so 300.7 becomes 300 and then 44.
    		bValue=((Double)_value).byteValue();
    		break; 
    	case 6:
    		bValue=((Float)_value).byteValue();
    		break; 
    	case 7:
    		bValue=((Integer)_value).byteValue();
    		break; 
    	case 8:
    		bValue=((Long)_value).byteValue();
    		break; 
    	case 9:
    		bValue=((Number)_value).byteValue();
    		break; 
    	case 10:
    		try {
    		// Object text is parsed as an int before narrowing, so "300" gives 44 and "1.5" gives
    		// null.
    		bValue=new Integer(Integer.parseInt(_value.toString())).byteValue();
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 11:
    		bValue=((Short)_value).byteValue();
    		break; 
    	case 12:
    		try {
    		bValue=new Integer(Integer.parseInt((String)_value)).byteValue();
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 13:
    		return null;
    	case 14:
    	    // The low 8 bits of the millisecond count are kept: a time of 1000 milliseconds gives
    	    // 1000 - 768 = 232, which as a signed byte is -24.
    	    bValue = (byte)getAsJavaDate().getTime();
    		break;
    	case 15:
    	    // Script dates are converted by calling their valueOf function and converting the
    	    // resulting variant, so the outcome depends on the code that result receives.
    	    bValue = getAsJsxDate().callMethod("valueOf").getAsByte();
    		break;
    	case 16:
    	    bValue = (byte)getAsSQLDate().getTime();
    		break;
    	case 17:
    	    bValue = (byte)getAsXmlDate().dateValue().getTime();
    		break;
    	case 22:
    	    bValue = (byte)getAsXmlDateTime().dateValue().getTime();
    		break;
    	case 18:
    		return null;
    	case 19:
    		return null;
    	case 20:
    		return null;
    	case 21:
    	    bValue = (byte)getAsSQLTime().getTime();
    		break;
        }
        return new Byte(bValue);
    } // getAsByte  
    
    /**
     * Numbers reach a character through their low 8 bits, text of length one is taken literally,
     * and longer text is read as an integer code. The default ' ' is what code 1 yields, as it has
     * no case.
     */
    public Character getAsCharacter() {
        char cValue=' ';
        switch (_type) {
            case 0:
    		return null;
    	case 2:
    		// Booleans become the letters 'T' and 'F', not the digits 1 and 0.
    		cValue=((Boolean)_value).booleanValue()?'T':'F';
    		break; 
    	case 3:
    		cValue=(char)((Byte)_value).byteValue();
    		break; 
    	case 4:
    		return (Character)_value;
    	case 5:
    		cValue=(char)((Double)_value).byteValue();
    		break; 
    	case 6:
    		cValue=(char)((Float)_value).byteValue();
    		break; 
    	case 7:
    		cValue=(char)((Integer)_value).byteValue();
    		break; 
    	case 8:
    		cValue=(char)((Long)_value).byteValue();
    		break; 
    	case 9:
    		cValue=(char)((Number)_value).byteValue();
    		break; 
    	case 10:
            try {
                String sValue = _value.toString();
                // A one-character text is used as is, so "7" gives '7'; longer text is a number,
                // so "65" gives 'A' and "AB" gives null.
                if(sValue.length()==1) {;
                    cValue=sValue.charAt(0);
                } else {
                    cValue=(char)new Integer(Integer.parseInt(sValue)).byteValue();
                }
            } catch(NumberFormatException nfe) {
                             return null;
                        }
    		break; 
    	case 11:
    		cValue=(char)((Short)_value).byteValue();
    		break; 
    	case 12:
    		try {
                String sValue = (String)_value;
                if(sValue.length()==1) {;
                    cValue=sValue.charAt(0);
                } else {
                    cValue=(char)new Integer(Integer.parseInt(sValue)).byteValue();
                	}
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 13:
    		return null;
    	case 14:
    		// The int-to-char cast keeps the low 16 bits of the millisecond count.
    		cValue = (char)getAsJavaDate().getTime();
    		break;
    	case 15:
    		cValue = getAsJsxDate().callMethod("valueOf").getAsCharacter();
    		break;
    	case 16:
    		cValue = (char)getAsSQLDate().getTime();
    		break;
    	case 17:
    		cValue = (char)getAsXmlDate().dateValue().getTime();
    		break;
    	case 22:
    		cValue = (char)getAsXmlDateTime().dateValue().getTime();
    		break;
    	case 18:
    		return null;
    	case 19:
    		return null;
    	case 20:
    		return null;
    	case 21:
    		cValue = (char)getAsSQLTime().getTime();
    		break;
        }
        return new Character(cValue);
    } // getAsCharacter  
    
    /**
     * Converts by widening for numbers and characters, parsing for text and taking milliseconds
     * since the epoch for date codes. Undefined, array, script and XML codes yield null; code 1
     * gives 0.0.
     */
    public Double getAsDouble() {
        double dValue=0.0;
        switch (_type) {
            case 0:
    		return null;
    	case 2:
    		dValue=((Boolean)_value).booleanValue()?(double)1.0:(double)0.0;
    		break; 
    	case 3:
    		dValue=((Byte)_value).doubleValue();
    		break; 
    	case 4:
    		dValue=(double)((Character)_value).charValue();
    		break; 
    	case 5:
    		return (Double)_value;
    	case 6:
    		dValue=((Float)_value).doubleValue();
    		break; 
    	case 7:
    		dValue=((Integer)_value).doubleValue();
    		break; 
    	case 8:
    		dValue=((Long)_value).doubleValue();
    		break; 
    	case 9:
    		dValue=((Number)_value).doubleValue();
    		break; 
    	case 10:
    		try {
    		// Object text must be an integer, so "1.5" stored as a plain object yields null even
    		// though the same text as a string parses.
    		dValue=(new Integer(Integer.parseInt(_value.toString())).doubleValue());
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 11:
    		dValue=((Short)_value).doubleValue();
    		break; 
    	case 12:
    		try {
    		// Strings go through Double.parseDouble, so "1.5", "1e3" and "NaN" are all accepted.
    		dValue=Double.parseDouble((String)_value);
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 13:
    		return null;
    	case 14:
    		// Dates become their millisecond count since the epoch.
    		dValue = (double)getAsJavaDate().getTime();
    		break;
    	case 15:
    		dValue = getAsJsxDate().callMethod("valueOf").getAsDouble();
    		break;
    	case 16:
    		dValue = (double)getAsSQLDate().getTime();
    		break;
    	case 17:
    		dValue = (double)getAsXmlDate().dateValue().getTime();
    		break;
    	case 22:
    		dValue = (double)getAsXmlDateTime().dateValue().getTime();
    		break;
    	case 18:
    		return null;
    	case 19:
    		return null;
    	case 20:
    		return null;
    	case 21:
    		dValue = (double)getAsSQLTime().getTime();
    		break;
        }
        return new Double(dValue);
    } // getAsDouble  
    
    /**
     * Same mapping as getAsDouble but in single precision; large values lose precision, for
     * example 16777217 becomes 16777216.0, and millisecond counts are rounded accordingly.
     */
    public Float getAsFloat() {
        float fValue=(float)0.0;
        switch (_type) {
            case 0:
    		return null;
    	case 2:
    		fValue=((Boolean)_value).booleanValue()?(float)1.0:(float)0.0;
    		break; 
    	case 3:
    		fValue=((Byte)_value).floatValue();
    		break; 
    	case 4:
    		fValue=(float)((Character)_value).charValue();
    		break; 
    	case 5:
    		fValue=((Double)_value).floatValue();
    		break; 
    	case 6:
    		return (Float)_value;
    	case 7:
    		fValue=((Integer)_value).floatValue();
    		break; 
    	case 8:
    		fValue=((Long)_value).floatValue();
    		break; 
    	case 9:
    		fValue=((Number)_value).floatValue();
    		break; 
    	case 10:
    		try {
    		fValue=(new Integer(Integer.parseInt(_value.toString())).floatValue());
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 11:
    		fValue=((Short)_value).floatValue();
    		break; 
    	case 12:
    		try {
    		// Float.parseFloat accepts the same forms as the double parser, so "1e3" gives 1000.0.
    		fValue=Float.parseFloat((String)_value);
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 13:
    		return null;
    	case 14:
    		fValue = (float)getAsJavaDate().getTime();
    		break;
    	case 15:
    		fValue = getAsJsxDate().callMethod("valueOf").getAsFloat();
    		break;
    	case 16:
    		fValue = (float)getAsSQLDate().getTime();
    		break;
    	case 17:
    		fValue = (float)getAsXmlDate().dateValue().getTime();
    		break;
    	case 22:
    		fValue = (float)getAsXmlDateTime().dateValue().getTime();
    		break;
    	case 18:
    		return null;
    	case 19:
    		return null;
    	case 20:
    		return null;
    	case 21:
    		fValue = (float)getAsSQLTime().getTime();
    		break;
        }
        return new Float(fValue);
    } // getAsFloat  
    
    /**
     * Floating values truncate toward zero and saturate, longs and millisecond counts keep their
     * low 32 bits, and text must parse as a decimal int. Undefined, array, script and XML codes
     * give null; code 1 gives 0.
     */
    public Integer getAsInteger() {
        int iValue=0;
        switch (_type) {
            case 0:
    		return null;
    	case 2:
    		iValue=((Boolean)_value).booleanValue()?1:0;
    		break; 
    	case 3:
    		iValue=((Byte)_value).intValue();
    		break; 
    	case 4:
    		iValue=(int)((Character)_value).charValue();
    		break; 
    	case 5:
    		// Double.intValue truncates toward zero and clamps, so 2.9 gives 2 and 1e10 gives
    		// 2147483647; NaN gives 0.
    		iValue=((Double)_value).intValue();
    		break; 
    	case 6:
    		iValue=((Float)_value).intValue();
    		break; 
    	case 7:
    		return (Integer)_value;
    	case 8:
    		// Only the low 32 bits survive, so 4294967297L gives 1.
    		iValue=((Long)_value).intValue();
    		break; 
    	case 9:
    		iValue=((Number)_value).intValue();
    		break; 
    	case 10:
    		try {
    		iValue=Integer.parseInt(_value.toString());
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 11:
    		iValue=((Short)_value).intValue();
    		break; 
    	case 12:
    		try {
    		iValue=Integer.parseInt((String)_value);
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 13:
    		return null;
    	case 14:
    		// Millisecond counts exceed the int range for most real times, so the value wraps
    		// rather than clamps.
    		iValue = (int)getAsJavaDate().getTime();
    		break;
    	case 15:
    		iValue = getAsJsxDate().callMethod("valueOf").getAsInteger();
    		break;
    	case 16:
    		iValue = (int)getAsSQLDate().getTime();
    		break;
    	case 17:
    		iValue = (int)getAsXmlDate().dateValue().getTime();
    		break;
    	case 22:
    		iValue = (int)getAsXmlDateTime().dateValue().getTime();
    		break;
    	case 18:
    		return null;
    	case 19:
    		return null;
    	case 20:
    		return null;
    	case 21:
    		iValue = (int)getAsSQLTime().getTime();
    		break;
        }
        return new Integer(iValue);
    } // getAsInteger  
    
    /**
     * Widens the integer codes, truncates floating values, and parses text. Undefined, array,
     * script and XML codes give null; code 1 gives 0.
     */
    public Long getAsLong() {
        long lValue=0;
        switch (_type) {
            case 0:
    		return null;
    	case 2:
    		lValue=((Boolean)_value).booleanValue()?(long)1:(long)0;
    		break; 
    	case 3:
    		lValue=((Byte)_value).longValue();
    		break; 
    	case 4:
    		lValue=(long)((Character)_value).charValue();
    		break; 
    	case 5:
    		lValue=((Double)_value).longValue();
    		break; 
    	case 6:
    		lValue=((Float)_value).longValue();
    		break; 
    	case 7:
    		lValue=((Integer)_value).longValue();
    		break; 
    	case 8:
    		return (Long)_value;
    	case 9:
    		lValue=((Number)_value).longValue();
    		break; 
    	case 10:
    		try {
    		// Object text is parsed as an int, so text beyond the int range, such as 3000000000,
    		// yields null here, while a string goes through Long.parseLong below.
    		lValue=(new Long(Integer.parseInt(_value.toString())).longValue());
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 11:
    		lValue=((Short)_value).longValue();
    		break; 
    	case 12:
    		try {
    		// Long.parseLong takes only integer text, so "1.5" yields null.
    		lValue=Long.parseLong((String)_value);
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 13:
    		return null;
    	case 14:
    		lValue = (long)getAsJavaDate().getTime();
    		break;
    	case 15:
    		lValue = getAsJsxDate().callMethod("valueOf").getAsLong();
    		break;
    	case 16:
    		lValue = (long)getAsSQLDate().getTime();
    		break;
    	case 17:
    		lValue = (long)getAsXmlDate().dateValue().getTime();
    		break;
    	case 22:
    		lValue = (long)getAsXmlDateTime().dateValue().getTime();
    		break;
    	case 18:
    		return null;
    	case 19:
    		return null;
    	case 20:
    		return null;
    	case 21:
    		lValue = (long)getAsSQLTime().getTime();
    		break;
        }
        return new Long(lValue);
    } // getAsLong  

    /**
     * Returns a fresh boxed copy in the natural class for most codes, while code 9 returns the
     * stored Number itself. Codes 0 and 1 yield null, and codes outside 0 to 22 fall to the end
     * and also give null.
     */
    public Number getAsNumber() {
        Number numValue=null;
        switch (_type) {
            case 1:
            case 0:
    		return null;
    	case 2:
    		// Booleans become Integer 1 or 0 rather than a Boolean.
    		return (((Boolean)_value).booleanValue())?new Integer(1):new Integer(0);
    	case 3:
    		return new Byte(((Byte)_value).byteValue());
    	case 4:
    		// A character is narrowed to a Byte, so characters above 127 come out negative.
    		return new Byte((byte)((Character)_value).charValue());
    	case 5:
    		return new Double(((Double)_value).doubleValue());
    	case 6:
    		return new Float(((Float)_value).floatValue());
    	case 7:
    		return new Integer(((Integer)_value).intValue());
    	case 8:
    		return new Long(((Long)_value).longValue());
    	case 9:
    		return (Number)_value;
    	case 10:
    		try {
    		    // Integer-range text becomes a Long; anything else is retried as a double, so "12"
    		    // gives Long 12, "1.5" gives Double 1.5 and "3000000000" gives Double 3.0E9.
    		    numValue=new Long(Integer.parseInt(_value.toString()));
    		} catch(NumberFormatException nfe1) {
    			try {
        		    numValue=new Double(Double.parseDouble(_value.toString()));
        		} catch(NumberFormatException nfe2) {
        			return null;
        		}
    		}
    		break; 
    	case 11:
    		return new Short(((Short)_value).shortValue());
    	case 12:
    		try {
    		    // Same two-step parse as for code 10, but each branch returns at once.
    		    numValue=new Long(Integer.parseInt((String)_value));
    		    return numValue;
    		} catch(NumberFormatException nfe1) {
    			try {
        		    numValue=new Double(Double.parseDouble((String)_value));
            		return numValue;
        		} catch(NumberFormatException nfe2) {
        			return null;
        		}
    		}
    	case 13:
    		return null;
    	case 14:
    		return new Long((long)getAsJavaDate().getTime());
    	case 15:
    		return (Long)getAsJsxDate().callMethod("valueOf").getAsLong();
    	case 16:
    		return new Long((long)getAsSQLDate().getTime());
    	case 17:
    		return new Long((long)getAsXmlDate().dateValue().getTime());
    	case 22:
    		return new Long((long)getAsXmlDateTime().dateValue().getTime());
    	case 18:
    		return null;
    	case 19:
    		return null;
    	case 20:
    		return null;
    	case 21:
    		return new Long((long)getAsSQLTime().getTime());
        }
        // Reached only by code 10 or an unknown code; for an unknown code numValue is still null.
        return numValue;
    } // getAsNumber  
    
    public Object getAsObject() {
        return _value;        
    } // getAsObject  

    /**
     * Narrows through int for floating values and keeps the low 16 bits of wider integers.
     * Undefined, array, script and XML codes give null, and code 1 gives 0.
     */
    public Short getAsShort() {
        short sValue=0;
        switch (_type) {
            case 0:
    		return null;
    	case 2:
    		sValue=((Boolean)_value).booleanValue()?(short)1:(short)0;
    		break; 
    	case 3:
    		sValue=((Byte)_value).shortValue();
    		break; 
    	case 4:
    		sValue=(short)((Character)_value).charValue();
    		break; 
    	case 5:
    		// Double.shortValue goes through int, so 70000.0 becomes 70000 and then 70000 - 65536
    		// = 4464.
    		sValue=((Double)_value).shortValue();
    		break; 
    	case 6:
    		sValue=((Float)_value).shortValue();
    		break; 
    	case 7:
    		sValue=((Integer)_value).shortValue();
    		break; 
    	case 8:
    		sValue=((Long)_value).shortValue();
    		break; 
    	case 9:
    		sValue=((Number)_value).shortValue();
    		break; 
    	case 10:
    		try {
    		sValue=(new Integer(Integer.parseInt(_value.toString())).shortValue());
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 11:
    		return (Short)_value;
    	case 12:
    		try {
    		sValue=((new Integer(Integer.parseInt((String)_value))).shortValue());
    		} catch(NumberFormatException nfe) {
    			return null;
    		}
    		break; 
    	case 13:
    		return null;
    	case 14:
    		sValue = (short)getAsJavaDate().getTime();
    		break;
    	case 15:
    		sValue = getAsJsxDate().callMethod("valueOf").getAsShort();
    		break;
    	case 16:
    		sValue = (short)getAsSQLDate().getTime();
    		break;
    	case 17:
    		sValue = (short)getAsXmlDate().dateValue().getTime();
    		break;
    	case 22:
    		sValue = (short)getAsXmlDateTime().dateValue().getTime();
    		break;
    	case 18:
    		return null;
    	case 19:
    		return null;
    	case 20:
    		return null;
    	case 21:
    		sValue = (short)getAsSQLTime().getTime();
    		break;
        }
        return new Short(sValue);
    } // getAsShort  
    
    /**
     * Uses each type's toString, except that booleans give "true" or "false" and script dates call
     * their script toString. Undefined, array, script and XML codes give null, while code 1
     * reaches the end with the initial empty text.
     */
    public String getAsString() {
        String sValue="";
        switch (_type) {
            case 0:
    		return null;
    	case 2:
    		sValue=((Boolean)_value).booleanValue()?"true":"false";
    		break; 
    	case 3:
    		sValue=((Byte)_value).toString();
    		break; 
    	case 4:
    		sValue=((Character)_value).toString();
    		break; 
    	case 5:
    		sValue=((Double)_value).toString();
    		break; 
    	case 6:
    		sValue=((Float)_value).toString();
    		break; 
    	case 7:
    		sValue=((Integer)_value).toString();
    		break; 
    	case 8:
    		sValue=((Long)_value).toString();
    		break; 
    	case 9:
    		sValue=((Number)_value).toString();
    		break; 
    	case 10:
    		// Plain objects and strings are returned directly without the copy made at the end.
    		return _value.toString();
    	case 11:
    		sValue=((Short)_value).toString();
    		break; 
    	case 12:
    		return (String)_value;
    	case 13:
    		return null;
    	case 14:
    		sValue = getAsJavaDate().toString();
    		break;
    	case 15:
    		// Asks the script Date for its own text through JsxObject.callMethod; if that call
    		// fails, the undefined result's text is null.
    		sValue = getAsJsxObject().callMethod("toString").getAsString();
    		break;
    	case 16:
    		sValue = getAsSQLDate().toString();
    		break;
    	case 17:
          sValue = (String)getAsXmlDate().toString();
    		break;
    	case 22:
          sValue = (String)getAsXmlDateTime().toString();
    		break;
    	case 18:
    		return null;
    	case 19:
    		return null;
    	case 20:
    		return null;
    	case 21:
    		sValue = getAsSQLTime().toString();
    		break;
        }
        // Builds a new String equal to the text.
        return new String(sValue);
    } // getAsString  
    
    /**
     * Arrays are not held, so this returns null for every code.
     */
    public Object getAsArray() {
    	return null;
    } // getAsArray 
    
   	/**
   	 * Numbers and booleans are read as milliseconds since the epoch, text is tried as a
   	 * millisecond count and then against date patterns, and the other date codes are converted.
   	 * Codes 0, 1, 13, 19 and 20 give null, and non-numeric object text throws
   	 * NumberFormatException.
   	 */
   	public Date getAsJavaDate() {
        java.util.Date dateValue=null;
        switch (_type) {
            case 1:
            case 0:
    		return null;
    	case 2:
    		// true and false become 1 and 0 milliseconds after the epoch.
    		dateValue = new java.util.Date(((Boolean)_value).booleanValue()?(long)1:(long)0);
    		break; 
    	case 3:
    		dateValue = new java.util.Date(((Byte)_value).longValue());
    		break; 
    	case 4:
    		dateValue = new java.util.Date((long)((Character)_value).charValue());
    		break; 
    	case 5:
    		dateValue = new java.util.Date(((Double)_value).longValue());
    		break; 
    	case 6:
    		dateValue = new java.util.Date(((Float)_value).longValue());
    		break; 
    	case 7:
    		dateValue = new java.util.Date(((Integer)_value).longValue());
    		break; 
    	case 8:
    		dateValue = new java.util.Date(((Long)_value).longValue());
    		break; 
    	case 9:
    		dateValue = new java.util.Date(((Number)_value).longValue());
    		break; 
    	case 10:
    	case 18:
    		// Plain and script objects must render as a millisecond count; any other text throws
    		// NumberFormatException out of this method.
    		dateValue = new java.util.Date(Long.parseLong(_value.toString()));
    		break; 
    	case 11:
    		dateValue = new java.util.Date(((Short)_value).longValue());
    		break; 
    	case 12:
        {
    		try {
    		    // Digits only are taken as milliseconds since the epoch before any pattern is
    		    // tried.
    		    long l = Long.parseLong(_value.toString());
        	    dateValue = new java.util.Date(l);
    		} catch(NumberFormatException nfe) {
        	    // Patterns run from most to least detailed because parse(String) reads from the
        	    // start and may ignore trailing text: trying the date-only pattern first would
        	    // accept a full timestamp and drop its time. Patterns without Z are read in the
        	    // default time zone, and each failure moves on to the next pattern.
        	    SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
        	    try {
        		    dateValue = sdf.parse(_value.toString());
        		} catch(ParseException pe1) {
        	        sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        		    try {
        			    dateValue = sdf.parse(_value.toString());
        			} catch(ParseException pe2) {
        	            sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        		        try {
        			        dateValue = sdf.parse(_value.toString());
        				} catch(ParseException pe3) {
        	                sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        		            try {
        			            dateValue = sdf.parse(_value.toString());
        					} catch(ParseException pe4) {
        	                    sdf  = new SimpleDateFormat("yyyy-MM-dd HH");
        		                try {
        			                dateValue = sdf.parse(_value.toString());
        						} catch(ParseException pe5) {
        	                        // The same five levels repeat with the ISO 'T' separator
        	                        // between date and time instead of a space.
        	                        sdf  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        		                    try {
        			                    dateValue = sdf.parse(_value.toString());
        							} catch(ParseException pet1) {
        	                            sdf  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        		                        try {
        			                        dateValue = sdf.parse(_value.toString());
        								} catch(ParseException pet2) {
        	                                sdf  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        		                            try {
        			                            dateValue = sdf.parse(_value.toString());
        									} catch(ParseException pet3) {
        	                                    sdf  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        		                                try {
        			                                dateValue = sdf.parse(_value.toString());
        										} catch(ParseException pet4) {
        	                                        sdf  = new SimpleDateFormat("yyyy-MM-dd'T'HH");
        		                                    try {
        			                                    dateValue = sdf.parse(_value.toString());
        			                                } catch(ParseException pet5) {
        							                    // The date-only pattern is the last one tried,
        							                    // giving midnight of that day in the default time
        							                    // zone.
        							                    sdf = new SimpleDateFormat("yyyy-MM-dd");
        							                    try {
        				                                    dateValue = sdf.parse(_value.toString());
        				    						    } catch(ParseException pe6) {
        					                                // When no pattern matches, the result is null.
        					                                dateValue = null;
        				    						    }
        									        }
        								        }
        							        }
        								} 				
        							}
        						} 				
        					}
        				} 				
        			}
        		} 				
    		}
    		break; 
        }    		
    	case 14:
		   // The stored instance itself is returned, so changes to it also change this variant's
		   // value.
		   dateValue=(Date)_value;
		break;
    	case 19:
    	case 20:
		   // An XML value holds no date, as it holds no number.
		   return null;
    	case 15:
    		// The script Date's getTime result comes back as a variant, and that variant's own
    		// getAsJavaDate turns its number into a Date.
    		dateValue=(Date)getAsJsxObject().callMethod("getTime").getAsJavaDate();
    		break;
    	case 16:
    		// A new java.util.Date is built from the milliseconds, so the result is not the stored
    		// SQL object.
    		dateValue=(Date)new java.util.Date(getAsSQLDate().getTime());
    		break;
    	case 17:
    		dateValue=(Date)getAsXmlDate().dateValue();
    		break;
    	case 22:
    		dateValue=(Date)getAsXmlDateTime().dateValue();
    		break;
    	case 21:
    		dateValue=(Date)new java.util.Date(getAsSQLTime().getTime());
    		break;
        }
        return dateValue;
  	}
    
 
   	/**
   	 * Builds a new script Date in the current Context and sets its time from the stored value; a
   	 * stored script date (15) is returned as its own wrapper instead. Codes 0, 1, 13, 19 and 20
   	 * return the new Date with the time the runtime gave it at construction.
   	 */
   	public IJsxObject getAsJsxDate() {
        IJsxObject dateValue=null;
        try {
            // Needs a current Context; any exception while building the Date returns a wrapper
            // made from the undefined value instead.
            Context cx          = Context.getCurrentContext();
            Object f = ScriptRuntime.name(cx.getGlobal(),"Date");
            dateValue = (new Variant(ScriptRuntime.newObject(cx, f, new Object[0], cx.getGlobal()))).getAsJsxObject();
        } catch(Exception e) {            
            return new Variant (Undefined.instance()).getAsJsxObject();
        }
        
        Long vL=null;
        switch (_type) {
            case 1:
            case 0:
    		break;
    	case 2:         
    		vL = new Long(((Boolean)_value).booleanValue()?(long)1:(long)0);
    		dateValue.callMethod("setTime",new Object[] {vL});
    		break; 
    	case 3:
    		vL = new Long(((Byte)_value).longValue());
    		break; 
    	case 4:
    		vL = new Long((long)((Character)_value).charValue());
    		break; 
    	case 5:
    		vL = new Long(((Double)_value).longValue());
    		break; 
    	case 6:
    		vL = new Long(((Float)_value).longValue());
    		break; 
    	case 7:
    		vL = new Long(((Integer)_value).longValue());
    		break; 
    	case 8:
    		vL = new Long(((Long)_value).longValue());
    		break; 
    	case 9:
    		vL = new Long(((Number)_value).longValue());
    		break; 
    	case 10:
    		// Text must be a millisecond count; this parse sits outside the try above, so
    		// NumberFormatException propagates to the caller.
    		vL = new Long(Long.parseLong(_value.toString()));
    		break; 
    	case 11:
    		vL = new Long(((Short)_value).longValue());
			break; 
    	case 12:
    		vL = new Long(Long.parseLong(_value.toString()));
    		break; 
    	case 14:
    		vL = new Long(getAsJavaDate().getTime());
	    	break;
    	case 15:
    		// The stored date is returned as is; vL stays null, so setTime is not called on it.
    		dateValue = getAsJsxObject();
    		break;
    	case 16:
    		vL = new Long(getAsSQLDate().getTime());
    		break;
    	case 17:
    		vL = new Long(getAsXmlDate().dateValue().getTime());
    		break;
    	case 22:
    		vL = new Long(getAsXmlDateTime().dateValue().getTime());
    		break;
    	case 18:
    		// Script objects are read through getAsJavaDate, which parses their text as
    		// milliseconds.
    		vL = new Long(getAsJavaDate().getTime());
    		break;
    	case 19:
    		break;
    	case 20:
    		break;
    	case 21:
    		vL = new Long(getAsSQLTime().getTime());
    		break;
        }
        // The Long is passed on to JsxObject.callMethod, which wraps non-Scriptable arguments
        // before calling the script setTime.
        if(vL!=null) {
    	    dateValue.callMethod("setTime",new Object[] {vL});
        }
        return dateValue;
  	}
    
   	/**
   	 * Starts from a fresh XmlDate instance and sets it from the stored value. Unlike
   	 * getAsJavaDate, codes 0, 1, 13, 19 and 20 return that unset instance rather than null.
   	 */
   	public XmlDate getAsXmlDate()  {
        XmlDate dateValue=XmlDate.Factory.newInstance();
        switch (_type) {
            case 1:
            case 0:
    		break;
    	case 2:         
    		dateValue.set(new java.util.Date(((Boolean)_value).booleanValue()?(long)1:(long)0));
    		break; 
    	case 3:
    		dateValue.set(new java.util.Date(((Byte)_value).longValue()));
    		break; 
    	case 4:
    		dateValue.set(new java.util.Date((long)((Character)_value).charValue()));
    		break; 
    	case 5:
    		dateValue.set(new java.util.Date(((Double)_value).longValue()));
    		break; 
    	case 6:
    		dateValue.set(new java.util.Date(((Float)_value).longValue()));
    		break; 
    	case 7:
    		dateValue.set(new java.util.Date(((Integer)_value).longValue()));
    		break; 
    	case 8:
    		dateValue.set(new java.util.Date(((Long)_value).longValue()));
    		break; 
    	case 9:
    		dateValue.set(new java.util.Date(((Number)_value).longValue()));
    		break; 
    	case 10:
    		// Text must be a millisecond count here; date patterns are not tried, and other text
    		// throws NumberFormatException.
    		dateValue.set(new java.util.Date(Long.parseLong(_value.toString())));
    		break; 
    	case 11:
    		dateValue.set(new java.util.Date(((Short)_value).longValue()));
			break; 
    	case 12:
    		dateValue.set(new java.util.Date(Long.parseLong(_value.toString())));
    		break; 
    	case 14:
    		dateValue.set((Date)_value);
	    	break;
    	case 15:
    		dateValue.set((Date)getAsJsxObject().callMethod("getTime").getAsJavaDate());
    		break;
    	case 16:
    		dateValue.set(getAsSQLDate());
    		break;
    	case 17:
    		// The stored XmlDate itself is returned, not a copy, so later changes to it show in
    		// this variant.
    		dateValue=(XmlDate)_value;
    		break;
    	case 22:
    		dateValue.set(getAsXmlDateTime().dateValue());
    		break;
    	case 18:
    		// Script objects go through getAsJavaDate, which reads their text as milliseconds.
    		dateValue.set((Date)getAsJavaDate());
    		break;
    	case 19:
    		break;
    	case 20:
    		break;
    	case 21:
    		dateValue.set(getAsSQLTime());
    		break;
        }
        return dateValue;
    }

       
    
    
   	/**
   	 * Builds a java.sql.Date from a millisecond count derived from the stored value; codes 0, 1,
   	 * 19 and 20 give null, and code 13 falls through to null as well.
   	 */
   	public java.sql.Date getAsSQLDate() {
        java.sql.Date dateValue=null;
        switch (_type) {
            case 1:
            case 0:
    		return null;
    	case 2:
    		dateValue = new java.sql.Date(((Boolean)_value).booleanValue()?(long)1:(long)0);
    		break; 
    	case 3:
    		dateValue = new java.sql.Date(((Byte)_value).longValue());
    		break; 
    	case 4:
    		dateValue = new java.sql.Date((long)((Character)_value).charValue());
    		break; 
    	case 5:
    		dateValue = new java.sql.Date(((Double)_value).longValue());
    		break; 
    	case 6:
    		dateValue = new java.sql.Date(((Float)_value).longValue());
    		break; 
    	case 7:
    		dateValue = new java.sql.Date(((Integer)_value).longValue());
    		break; 
    	case 8:
    		dateValue = new java.sql.Date(((Long)_value).longValue());
    		break; 
    	case 9:
    		dateValue = new java.sql.Date(((Number)_value).longValue());
    		break; 
    	case 10:
    	case 18:
    		// Object and script-object text must be a millisecond count, otherwise
    		// NumberFormatException propagates.
    		dateValue = new java.sql.Date(Long.parseLong(_value.toString()));
    		break; 
    	case 11:
    		dateValue = new java.sql.Date(((Short)_value).longValue());
    		break; 
    	case 12:
    		dateValue = new java.sql.Date(Long.parseLong(_value.toString()));
    		break; 
    	case 14:
    		// A new SQL date is built from the java.util.Date milliseconds rather than casting the
    		// stored object.
    		dateValue=new java.sql.Date(((java.util.Date)_value).getTime());
	    	break;
    	case 19:
    	case 20:
    		return null;
    	case 15:
    		dateValue=(java.sql.Date)getAsJsxObject().callMethod("getTime").getAsSQLDate();
    		break;
    	case 16:
    		// The stored SQL date is returned as the same instance.
    		dateValue = (java.sql.Date)_value;
    		break;
    	case 17:
    		dateValue=(java.sql.Date)new java.sql.Date(getAsXmlDate().dateValue().getTime());
    		break;
    	case 22:
    		dateValue=(java.sql.Date)new java.sql.Date(getAsXmlDateTime().dateValue().getTime());
    		break;
    	case 21:
    		dateValue=(java.sql.Date)new java.sql.Date(getAsSQLTime().getTime());
    		break;
        }
        return dateValue;
    }
    
 
   	/**
   	 * Builds a java.sql.Time from milliseconds the same way getAsSQLDate builds a date; codes 0,
   	 * 1, 19 and 20 give null.
   	 */
   	public Time getAsSQLTime() {
        Time dateValue=null;
        switch (_type) {
            case 1:
            case 0:
    		return null;
    	case 2:
    		dateValue =  new Time(((Boolean)_value).booleanValue()?(long)1:(long)0);
    		break; 
    	case 3:
    		dateValue =  new Time(((Byte)_value).longValue());
    		break; 
    	case 4:
    		dateValue =  new Time((long)((Character)_value).charValue());
    		break; 
    	case 5:
    		dateValue =  new Time(((Double)_value).longValue());
    		break; 
    	case 6:
    		dateValue =  new Time(((Float)_value).longValue());
    		break; 
    	case 7:
    		dateValue =  new Time(((Integer)_value).longValue());
    		break; 
    	case 8:
    		dateValue =  new Time(((Long)_value).longValue());
    		break; 
    	case 9:
    		dateValue =  new Time(((Number)_value).longValue());
    		break; 
    	case 10:
    	case 18:
    		dateValue = new Time(Long.parseLong(_value.toString()));
    		break; 
    	case 11:
    		dateValue =  new Time(((Short)_value).longValue());
    		break; 
    	case 12:
    		dateValue = new Time(Long.parseLong(_value.toString()));
    		break; 
    	case 14:
    		dateValue=new Time(((java.util.Date)_value).getTime());
	    	break;
    	case 19:
    	case 20:
    		return null;
    	case 15:
    		dateValue=(Time)getAsJsxObject().callMethod("getTime").getAsSQLTime();
    		break;
    	case 16:
    		// Goes through getAsSQLDate, which returns the stored SQL date, and copies its
    		// milliseconds.
    		dateValue=new Time(getAsSQLDate().getTime());
    		break;
    	case 17:
    		dateValue=(Time)new Time(getAsXmlDate().dateValue().getTime());
    		break;
    	case 21:
    		// The stored Time is returned as the same instance.
    		dateValue = (Time)_value;
    		break;
    	case 22:
    		dateValue=(Time)new Time(getAsXmlDateTime().dateValue().getTime());
    		break;
        }
        return dateValue;
  	}
    
 
   	/**
   	 * Starts from a fresh XmlDateTime and sets it from the stored value; codes 0, 1, 13, 19 and 20
   	 * return that unset instance, and code 22 returns the stored object itself.
   	 */
   	public XmlDateTime getAsXmlDateTime()  {
        XmlDateTime dateValue = XmlDateTime.Factory.newInstance();
        switch (_type) {
            case 1:
            case 0:
    		    break;
    	    case 2:
            	    dateValue.set(new Date(((Boolean)_value).booleanValue()?(long)1:(long)0));
    		    break; 
        	case 3:
        		dateValue.set(new Date(((Byte)_value).longValue()));
        		break; 
        	case 4:
        		dateValue.set(new Date((long)((Character)_value).charValue()));
        		break; 
        	case 5:
        		dateValue.set(new Date(((Double)_value).longValue()));
        		break; 
        	case 6:
        		dateValue.set(new Date(((Float)_value).longValue()));
        		break; 
        	case 7:
        		dateValue.set(new Date(((Integer)_value).longValue()));
        		break; 
        	case 8:
        		dateValue.set(new Date(((Long)_value).longValue()));
        		break; 
        	case 9:
        		dateValue.set(new Date(((Number)_value).longValue()));
        		break; 
        	case 10:
        	case 18:
        		dateValue.set(new Date(Long.parseLong(_value.toString())));
        		break; 
        	case 11:
            	dateValue.set(new Date(((Short)_value).longValue()));
    			break; 
        	case 12:
        		dateValue.set(new Date(Long.parseLong(_value.toString())));
        		break; 
        	case 14:
    		    dateValue.set((Date)_value);
	        	break;
        	case 15:
        		// The script Date's getTime result is turned into a java.util.Date by the result
        		// variant before being set.
        		dateValue.set(getAsJsxObject().callMethod("getTime").getAsJavaDate());
        		break;
        	case 17:
        		dateValue.set(getAsXmlDate().dateValue());
        		break;
        	case 22:
        		dateValue=(XmlDateTime)_value;
        		break;
        	case 21:
        		dateValue.set((Time)getAsSQLTime());
        		break;
        	case 19:
        	case 20:
	    	    break;
        	case 16:
        	    // The stored SQL date is set directly; its class extends java.util.Date, so the
        	    // same set call accepts it.
        	    dateValue.set((java.sql.Date)_value);
        	    break;
        }
        return dateValue;
    }
    
    /**
     * Returns a wrapper for script objects (18) and for any stored NativeDate, the stored object
     * when it already is an IJsxObject, and null otherwise. Code 15 can hold either a NativeDate
     * from initVariant or an IJsxObject from setJsxDate, and both forms are handled here.
     */
    public IJsxObject getAsJsxObject() {
        if(_type == 18) {
            // A new wrapper is created on each call; the wrapped Scriptable is the same object
            // each time.
            return new JsxObject((Scriptable)_value);
        } 
        if(_value instanceof NativeDate) {
        	return new JsxObject((Scriptable)_value);
        }
        if(_value instanceof IJsxObject) {
            // Reached for values stored by setJsxDate, which keeps the IJsxObject itself.
            return (IJsxObject)_value;
        }
        return null;
    }
    
    /**
     * Gives the value only when the code is 19 and null for every other code, including 20.
     */
    public XmlObject getAsXmlObjectAny() {
        if(_type == 19) {
            return (XmlObject)_value;
        }
        return null;
    }
    
    /**
     * Gives the value only when the code is 20, as set by setXMLComplexObject or by changeType to
     * 19 or 20.
     */
    public XmlObject getAsXmlComplexObjectAny() {
        if(_type == 20) {
            return (XmlObject)_value;
        }
        return null;
    }
    
    /**
     * Throws an Error rather than an exception, and each setter below catches it, so a write to a
     * read-only variant only prints a line and leaves value and code as they were.
     */
    private void checkWrite() throws IllegalAccessError {
    	if(_fReadOnly) {
    	    throw new IllegalAccessError();
    	}
    }
    
    // Define property sets
   	public void setBoolean(Boolean value) {
    	// Every setter follows this shape: checkWrite first, then value and code together, so a
    	// refused write changes neither.
    	try {
    	    checkWrite();
            _value = value;
            _type = 2;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }


    public void setByte(Byte value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 3;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

    
    public void setCharacter(Character value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 4;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

 
    public void setDouble(Double value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 5;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

    
    public void setFloat(Float value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 6;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

    
    public void setInteger(Integer value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 7;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

    
    public void setLong(Long value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 8;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

    
     public void setNumber(Number value) {
    	try {
    	    checkWrite();
            _value = value;
            // Stores any Number under the generic code 9, whatever its concrete class.
            _type = 9;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }
    
     public void setObject(Object value) {
    	try {
    	    checkWrite();
            _value = value;
            // Stores under code 10 whatever the object's class, including null, unlike
            // initVariant(Object), which maps null to 1.
            _type = 10;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

    
    public void setShort(Short value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 11;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

    
    public void setString(String value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 12;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

    
    public void setArray(Object value) {
    	try {
    	    // Only checks write access; the value and code stay as they were.
    	    checkWrite();
            // arrays are not stored
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

    

    /**
     * Always code 18, with no XML or NativeDate test, unlike initVariant(Scriptable), which can
     * choose 19 or 15.
     */
    public void setJsxObject(Scriptable value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 18;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }
	
	public void setXMLObject(XML value) {
    	try {
    	    checkWrite();
            _value = (Object)value;
            _type = 19;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

	/**
	 * changeType to 19 or 20 ends here, which is why a successful XML conversion leaves code 20.
	 */
	public void setXMLComplexObject(XmlObject value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 20;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }


    public void setJavaDate(Date value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 14;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }


    /**
     * Stores the wrapper itself under 15; getAsJsxObject hands it back because it is an
     * IJsxObject.
     */
    public void setJsxDate(IJsxObject value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 15;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }


    public void setXmlDate(XmlDate value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 17;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }


    public void setXmlDateTime(XmlDateTime value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 22;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }


    public void setSQLDate(java.sql.Date value) {
    	try {
    	    checkWrite();
            _value = (java.sql.Date)value;
            _type = 16;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }


    public void setSQLTime(Time value) {
    	try {
    	    checkWrite();
            _value = value;
            _type = 21;
        } catch(IllegalAccessError iae) {
            System.out.println("VARIANT ReadOnly setNNNN ignorned");
        }
    }

    /**
     * Delegates to getAsString, so an undefined variant gives null and a null one gives empty
     * text.
     */
    public String toString() {
        return getAsString();
    }
    
    /**
     * Returns the runtime class of the stored value for the listed codes, which requires the value
     * to be non-null; codes 0, 1, 9 and 13, and codes not listed such as boolean (2), give null.
     */
    Class getTypeClass() {
    	
    	switch(_type) {
    		case 1: 
    		case 0: 
    			return null;
    		case 3:
    		case 4:
    		case 5:
    		case 6:
    		case 7: 
    		case 14: 
    		case 15: 
    		case 18: 
    		case 8: 
    		case 10: 
    		case 11: 
    		case 16: 
    		case 21: 
    		case 12: 
    		case 17: 
    		case 22: 
    		case 19: 
    		case 20: 
    			    return _value.getClass();
    		case 13:
    		case 9:
    		default: return null;
        }
    }


    public static void main(String[] args) {
    	// Runs only with the single argument -test: it constructs variants through the primitive,
    	// boxed and Object-and-flag paths, then checks conversions of one boolean variant.
    	if(args.length==1 && args[0].equalsIgnoreCase("-test")) {
        	// Test the ctors special processing for Object and boolean
    		new Variant(new Integer((int)20),true);
    		new Variant(true);

    		// Test the ctors for simple types
    		new Variant((byte)'x');
    		new Variant(3.33);
    		new Variant((float)2.22);
    		new Variant((int)10);
    		new Variant((long)10);
    		new Variant((short)10);
    		new Variant('a');
    		new Variant("abdefghijklmnopqrstuv");

    		// Test the ctors for object types types
    		new Variant(new Boolean(true));
    		new Variant(new Byte((byte)'x'));
    		new Variant(new Double(3.33));
    		new Variant(new Float((float)2.22));
    		new Variant(new Integer((int)10));
    		new Variant(new Long((long)10));
    		new Variant(new Short((short)10));
    		new Variant(new Character('a'));
    		new Variant(new String("abdefghijklmnopqrstuv"));

    		// Test If::IVariant 
    		System.out.print("Test var1 ");
    		boolean testPassed = false;
    		Variant var1 = new Variant(new Boolean((boolean)true));
    		// A true boolean must read as true, 'T', 1, "true", 1.0 and 1 in each numeric form;
    		// the && chain stops at the first getter that disagrees.
    		testPassed = var1.getAsBoolean().booleanValue() && 
    			    var1.getAsCharacter().charValue()=='T' && 
    			    var1.getAsInteger().intValue()==(int)1 && 
    			    var1.getAsString().compareTo("true")==0 && 
    			    var1.getAsDouble().doubleValue()==(double)1 && 
    			    var1.getAsFloat().floatValue()==(float)1 && 
    			    var1.getAsLong().longValue()== 1 && 
    			    var1.getAsShort().shortValue()==(short)1 && 
    			    var1.getAsByte().byteValue()==(byte)1; 
    		System.out.println(testPassed?"passed":"FAILED");
    	} // -test

    }
    
    /**
     * Wraps a script object so its properties can be read and its functions called from Java;
     * being an inner class, each instance is tied to the Variant that created it.
     */
    public class JsxObject implements IJsxObject {
        /**
         * Separate from the outer Variant's _value; this one is the wrapped script object.
         */
        Scriptable _value;
                
        public Scriptable getJsxValue() {
            return _value;
        }
            
        public JsxObject(Scriptable value) {
            this._value=value;	
        }
    
        /**
         * Reads a named property, trying the object first and its direct prototype second, and
         * returns it as a variant from the scripting package. Native objects, strings, numbers,
         * booleans and the undefined value are each built and then asked for codes 18, 12, 5, 2
         * and 0; anything else is passed to the constructor as is.
         */
        public IVariant getProperty(String name) {
    	    Object obj = _value.get(name,null);
    	    if(obj == Scriptable.NOT_FOUND) {
                // Only one prototype level is searched; a property found further up the chain
                // stays NOT_FOUND and goes to the final branch.
                obj = _value.getPrototype().get(name,null);
    	    }
    	
    	    knex.scripting.javascript.Variant retVal;
    	
       	    if(obj instanceof NativeObject) {
    	        retVal = (knex.scripting.javascript.Variant)new knex.scripting.javascript.Variant((Scriptable)obj);
                try {
                    // Any ClassNotFoundException is swallowed, so a refused conversion leaves the
                    // variant as its constructor set it.
                    retVal.changeType(18);
                } catch(java.lang.ClassNotFoundException cnfe) { }
            } else if(obj instanceof NativeString) {
    	        // Strings, numbers and booleans are rebuilt from their text before the code
    	        // change, so the conversion works from that text.
    	        retVal = (knex.scripting.javascript.Variant)new knex.scripting.javascript.Variant(obj.toString());
                try {
                    retVal.changeType(12);
                } catch(java.lang.ClassNotFoundException cnfe) { }
            } else if(obj instanceof NativeNumber) {
    	        retVal = (knex.scripting.javascript.Variant)new knex.scripting.javascript.Variant(obj.toString());
                try {
                    retVal.changeType(5);
                } catch(java.lang.ClassNotFoundException cnfe) { }
            } else if(obj instanceof NativeBoolean) {
    	        retVal = (knex.scripting.javascript.Variant)new knex.scripting.javascript.Variant(obj.toString());
                try {
                    retVal.changeType(2);
                } catch(java.lang.ClassNotFoundException cnfe) { }
            } else if(obj == Undefined.instanceObject()) {
                retVal = (knex.scripting.javascript.Variant)new knex.scripting.javascript.Variant();
                try {
                    retVal.changeType(0);
                } catch(java.lang.ClassNotFoundException cnfe) { }
            } else {
    	        // Any other value, including a function object or NOT_FOUND, is passed to the
    	        // constructor unconverted.
    	        retVal = new knex.scripting.javascript.Variant(obj);
            }    	
    	    return retVal;
    	
        }
    
        /**
         * Calls the named script function with no arguments, through the two-argument form.
         */
        public IVariant callMethod(String methodName) {
            return callMethod(methodName,new Object[0]);
        }
    
    
        /**
         * Looks the function up with getProperty, calls it on the wrapped object and wraps the
         * result with the runtime-class constructor, so a Double result gets code 5. When the
         * property is not callable or the call throws JavaScriptException, an undefined variant is
         * returned instead.
         */
        public IVariant callMethod(String methodName, Object[] args) {
            IVariant gt = getProperty(methodName);
            // The call happens only when the returned variant is itself a Scriptable and holds an
            // IdFunction; in all other cases the method returns an undefined variant.
            if(gt instanceof Scriptable && gt.getValue() instanceof IdFunction) {
                IdFunction func = (IdFunction)gt.getValue();
            	for(int lcv=0;lcv<args.length;lcv++) {
    	            Object arg = args[lcv];
    		        if(!(arg instanceof Scriptable)) {
    			        // Non-Scriptable arguments are wrapped for the script and written back
    			        // into the caller's array, so the array is changed by the call; each such
    			        // argument must be non-null because its class is read.
    			        args[lcv]=NativeJavaObject.wrap(Context.getCurrentContext().getGlobal(),arg,arg.getClass());
                    }
                }
                IVariant retValue;
            	try {
            	    // The wrapped object is passed both as scope and as this, and the result is
            	    // classified by its runtime class through the Object-and-flag constructor.
            	    retValue = new Variant(func.call(Context.getCurrentContext(),getJsxValue(),(Scriptable)getJsxValue(),args),true);
    			    return retValue;
    			} catch(JavaScriptException jse) { }
    	    }
    	    return new Variant();
        }
    
        /**
         * Calls the script toString and returns its text; an undefined result gives null.
         */
        public String toString() {
    	    return callMethod("toString").getAsString();
        }
    
    }

}

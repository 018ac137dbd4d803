/*
 * Wraps a knex.interop.Variant so that script code can use it as a Scriptable object, and forwards
 * nearly every typed getter, setter, type test and initVariant overload to that inner variant.
 * When script code reads a property, get looks the name up in a table of script-callable methods
 * shared by all instances. If the name is not there, the property is read from the wrapped Java
 * value, but only for certain value types. setupFuncObjs builds that table once per class under a
 * lock, and get, has(int) and has(String) each call it before any lookup. The xScript* methods
 * take loosely typed script arguments, convert them to the target date, time or character type,
 * and then store them.
 */
package knex.scripting.javascript;

import java.util.Date;

import knex.interop.IVariant;

/**
 * Every instance holds a single inner variant, and every value operation is forwarded to it. The
 * wrapper itself only adds script property lookup and conversion of script arguments.
 */
public class Variant extends ScriptableObject implements IVariant
{

	/**
	 * Holds the value, its type code and its read-only flag. Two wrappers can hold the same
	 * instance, because the copy constructor and the Object constructor share it rather than copy
	 * it.
	 */
	private knex.interop.Variant _variant;

		/**
		 * Builds an empty inner variant. getProperty relies on this and then sets the type to 1.
		 */
		public Variant()
		{
			_variant = new knex.interop.Variant();
		}

		/**
		 * Passes fComputeType through unchanged, so the inner variant decides whether the type
		 * code is taken from the value.
		 */
		public Variant(Object value, boolean fComputeType)
		{
			_variant = new knex.interop.Variant(value, fComputeType);	
		}

		public Variant(Boolean value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(Byte value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(Character value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(Double value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(Float value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(Integer value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(Long value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(Number value)
		{
			_variant = new knex.interop.Variant(value);
		}

		/**
		 * Shares the other wrapper's inner variant rather than copying it, so a later setter or
		 * changeType call made through either wrapper is seen by both.
		 */
		public Variant(Variant value)
		{
			_variant = value._variant;
		}

		public Variant(Short value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(String value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(boolean value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(byte value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(char value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(double value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(float value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(int value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(long value)
		{
			_variant = new knex.interop.Variant(value);
		}

		public Variant(short value)
		{
			_variant = new knex.interop.Variant(value);
		}

		/**
		 * Sorts the argument at run time, because a caller with only a static Object type would
		 * otherwise always land in the generic overload.
		 */
		public Variant(Object value)
		{
			if (value instanceof IVariant)
			{
				// A wrapper of this class shares its inner variant, exactly as the copy
				// constructor does.
				if (value instanceof Variant)
				{
					_variant = ((Variant)value)._variant;
				}
				else
				{
					// Any other IVariant is copied by value through getValue, so later changes to
					// the source are not seen here.
					_variant = new knex.interop.Variant(((IVariant)value).getValue());
				}
			}
			else if (value instanceof Scriptable)
			{
				// The explicit cast selects the Scriptable overload of the inner constructor,
				// which Java would not choose for a value typed as Object.
				_variant = new knex.interop.Variant((Scriptable)value);
			}
			else
			{
				_variant = new knex.interop.Variant(value);
			}
		}

  public Variant(Scriptable value)
  {
    _variant = new knex.interop.Variant(value);
  }


  public Variant(NativeDate value)
  {
    _variant = new knex.interop.Variant(value);
  }

  public Variant(java.util.Date value)
  {
    _variant = new knex.interop.Variant(value);
  }

  public Variant(java.sql.Date value)
  {
    _variant = new knex.interop.Variant(value);
  }

  public Variant(java.sql.Time value)
  {
    _variant = new knex.interop.Variant(value);
  }


  public Variant(com.bea.xml.XmlDate value)
  {
    _variant = new knex.interop.Variant(value);
  }

  public Variant(com.bea.xml.XmlDateTime value)
  {
    _variant = new knex.interop.Variant(value);
  }



		void Log(String outStr)
		{
		}

		/**
		 * Only prints the stack trace and does not rethrow, so the caller goes on as if nothing
		 * had happened.
		 */
		void Log(Exception e)
		{
  		e.printStackTrace();
 
		}

		/**
		 * Returns the class name that the script engine reports for these objects.
		 */
		public String getClassName()
		{
  		return "Variant";
		}

		/**
		 * Indexed reads never reach the value, so any numeric index reads as undefined.
		 */
		public Object get(int index, Scriptable start)
		{
  		return Undefined.instance();			
		}


  /**
   * Resolves a property in a fixed order. First come the exposed methods, then the reserved name
   * "Function", and last the properties of the wrapped Java value, for the type codes listed
   * below. For example, "getAsString" returns the shared function object at index 13. On a variant
   * of type 14 (named "java.util.Date" by getTypeName), "getTime" is read from the Date itself. On
   * type 12 ("string"), the same name yields NOT_FOUND.
   */
  public Object get(String name, Scriptable start)
  {
  	// Must run before the lookup, because the name table and the function objects are built
  	// lazily. On the first call, start also becomes the scope that every function object is bound
  	// to.
  	setupFuncObjs(start);
  	Object foundFunc = _funcNameLookup.get(name);
  	if (foundFunc != null)
  	{
    	// The table holds Integer indices into _funcObjs, so both tables must come from the same
    	// build.
    	return _funcObjs[((Integer)foundFunc).intValue()];
  	}
  	else if (name.equals("Function"))
  	{	
  		// Checked before the Java-object branch, so a Java value is never asked for a property
  		// called "Function".
  		return NOT_FOUND;
  	}
  	else if (getType() == 10 ||
  	         getType() == 19 ||
  	         getType() == 20 ||
  	         getType() == 14 ||
  	         getType() == 16 ||
  	         getType() == 21 ||
  	         getType() == 17 ||
  	         getType() == 22
  	        )
  	{
  		// Other properties of wrapped Java values are looked up on the Java object itself
  		if (_nativeJO == null || _nativeJO.javaObject != getValue())
  		{
    		// The wrapper is cached and created again whenever the inner value no longer matches
    		// the wrapped Java object.
    		_nativeJO = (NativeJavaObject) NativeJavaObject.wrap(start, this.getValue(), getValue().getClass());
      }
    	// Delegates to the cached wrapper, which looks the name up among the Java object's
    	// members.
    	return _nativeJO.get(name, start);
  	}

  	// Any other type code, such as 12 or 7, has no properties beyond the exposed methods.
  	return NOT_FOUND;
		}

  
  /**
   * A null hint returns the raw inner value. Any other hint returns the inner variant's string
   * form, so a Number hint still gets a String back.
   */
  public Object getDefaultValue(java.lang.Class hint)
  {
  	if (hint == null)
  	{
    	return _variant.getValue();
  	}
  	else
  	{
  		return _variant.toString();
		}
  }

	/**
	 * Reports a single id for enumeration, namely this object.
	 */
	public Object[] getIds()
	{
  	Object[] enumObjs = new Object[1];
  	enumObjs[0] = this;
		return enumObjs;
	}
	
	public Object[] getIdsForDebug()
	{
  	return getIds();
	}

	
	public boolean has(int index, Scriptable start)
	{
  	setupFuncObjs(start);
		return _funcObjs.length < index;
	}


	
	/**
	 * True exactly when get would return something other than NOT_FOUND, so the three-step lookup
	 * order of get applies here too.
	 */
	public boolean has(String name, Scriptable start)
	{
		Log(new StringBuffer().append("has name: ").append(name).toString());
		return get(name, start) != NOT_FOUND;	
	}

	/**
	 * True only when the instance's direct prototype equals this object. The prototype chain is
	 * not walked any further.
	 */
	public boolean hasInstance(Scriptable instance)
	{
    Scriptable proto = instance.getPrototype();
    if ((proto != null) && (proto.equals(this)))
    {
    	return true;
   	}
   	
   	return false;
	}
	
 	/**
 	 * Indexed writes are accepted and dropped.
 	 */
 	public void put(int index, Scriptable start, Object value)
 	{
 	}
 	
 	
	/**
	 * Writes reach the wrapped Java object only for type codes 10, 19 and 20, which is a narrower
	 * set than get reads from. On other types, and for the name "Function", the assignment is
	 * dropped.
	 */
	public void put(String name, Scriptable start, Object value)
	{
  	if (!name.equals("Function") &&
  	    (	getType() == 10 ||
  	     	getType() == 19 ||
  	     	getType() == 20))
  	{
  		// Uses the same cache test as get. Wrapping again after the inner value changes keeps a
  		// write from landing on an old object.
  		if (_nativeJO == null || _nativeJO.javaObject != getValue())
  		{
    		_nativeJO = (NativeJavaObject) NativeJavaObject.wrap(start, getValue(), getValue().getClass());
      }
    	// The Java wrapper resolves the name to a field or bean property on the value.
    	_nativeJO.put(name, start, value);
    }

	}


	/**
	 * Cached wrapper of the current Java value, shared by get and put. It is checked by identity
	 * against getValue before every use.
	 */
	private NativeJavaObject _nativeJO = null;

	/**
	 * Member found for each FUNC_ index. It is filled once and never rebuilt.
	 */
	private static  java.lang.reflect.Member[] _exposedFuncs = null;
	/**
	 * Function objects in the same index order as _exposedFuncs. They are created only on the
	 * first call that passes a non-null scope, and later scopes reuse them.
	 */
	private static Object[] _funcObjs = null;
	/**
	 * Maps each script-visible method name to its Integer index in _funcObjs.
	 */
	private static java.util.HashMap _funcNameLookup = null;
	private static java.util.HashMap _propertyNameLookup = null;

	// Builds the shared table of script-callable methods; the xScript* helpers are exposed under their plain names.
	private void setupFuncObjs(Scriptable scope)
	{
		// The lock covers both the member lookup and the creation of the function objects, so a
		// thread never sees a name table that is only half filled.
		synchronized (Variant.class)
		{
		// The three tables are static and are built once for all instances. The build runs under
		// a class lock, so a second thread waits until the tables are complete.
		if (_exposedFuncs == null)
		{
			// Each block below looks a method up on this class by name and stores the first match
			// at its FUNC_ slot. A slot stays null when no method of that name is found.
			java.lang.reflect.Member[] funMem = null;
			_funcNameLookup = new java.util.HashMap();
			// Sized to TotalFunctionCount, so every FUNC_ constant must be below 55.
			_exposedFuncs = new java.lang.reflect.Member[TotalFunctionCount];
			
			// The lookup class is resolved lazily in variantClass the first time and then reused
			// for every later lookup.
			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getType");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getType] = funMem[0];
	  	}

			// The script-side changeType maps to xScriptChangeType, which takes either a name or a
			// number. The switch below publishes it under "changeType".
			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "xScriptChangeType");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_changeType] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "readOnly");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_readOnly] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isReadOnly");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isReadOnly] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsBoolean");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsBoolean] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsByte");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsByte] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsCharacter");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsCharacter] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsDouble");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsDouble] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsFloat");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsFloat] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsInteger");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsInteger] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsLong");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsLong] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsObject");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsObject] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsShort");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsShort] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsString");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsString] = funMem[0];
	  	}

	  	
			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsArray");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsArray] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsJavaDate");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsJavaDate] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsJsxDate");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsJsxDate] = funMem[0];
	  	}


			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsXmlDateTime");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsXmlDateTime] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsXmlDate");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsXmlDate] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsSQLTime");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsSQLTime] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsSQLDate");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsSQLDate] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getAsJsxObject");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getAsJsxObject] = funMem[0];
	  	}

	  	
			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "setBoolean");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setBoolean] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "setByte");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setByte] = funMem[0];
	  	}

			// The character setter that takes a String is exposed here. The switch below publishes
			// it as "setCharacter", in place of its real name.
			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "xScriptSetCharacter");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setCharacter] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "setDouble");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setDouble] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "setFloat");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setFloat] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "setInteger");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setInteger] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "setLong");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setLong] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "setObject");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setObject] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "setShort");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setShort] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "setString");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setString] = funMem[0];
	  	}


			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "setArray");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setArray] = funMem[0];
	  	}

			// The date setters in this group are bound to their xScript* forms, which accept many
			// argument types. The switch below publishes each one under its plain set name.
			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "xScriptSetJavaDate");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setJavaDate] = funMem[0];
	  	}


			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "xScriptSetJsxDate");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setJsxDate] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "xScriptSetSQLTime");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setSQLTime] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "xScriptSetSQLDate");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setSQLDate] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "xScriptSetXmlDateTime");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setXmlDateTime] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "xScriptSetXmlDate");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setXmlDate] = funMem[0];
	  	}


			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "setJsxObject");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_setJsxObject] = funMem[0];
	  	}

			// Other methods:

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getProperty");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getProperty] = funMem[0];
	  	}

	  	
			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isUndefined");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isUndefined] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isNull");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isNull] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isEmpty");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isEmpty] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isBoolean");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isBoolean] = funMem[0];
	  	}

	  	
			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isAnyNumber");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isAnyNumber] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isAnyDate");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isAnyDate] = funMem[0];
	  	}

	  	
			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isAnyTime");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isAnyTime] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isPrimitive");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isPrimitive] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isAnyInteger");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isAnyInteger] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isAnyFloatingPoint");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isAnyFloatingPoint] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "isAnyString");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_isAnyString] = funMem[0];
	  	}

			// Exposing toString lets scripts call it directly, and getDefaultValue also uses it to
			// turn the variant into a string.
			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "toString");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_toString] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getTypeName");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getTypeName] = funMem[0];
	  	}

			funMem = FunctionObject.findMethods(variantClass == null ? (variantClass = classForName("knex.scripting.javascript.Variant")) : variantClass, "getValue");
			if (funMem != null)
			{
	  		_exposedFuncs[FUNC_getValue] = funMem[0];
	  	}


		}
					
		// A null scope only fills the member table. The function objects and the name table wait
		// for a call that has a scope.
		if (scope != null)
		{
  		if (_funcObjs == null)
  		{
  			// The function objects are bound to the scope of the first call with a non-null scope,
  			// and all later instances and scopes share them.
  			_funcObjs = new Object[TotalFunctionCount];
				for (int i = 0; i < _exposedFuncs.length; i++)
				{
  				// The last argument is passed as true to FunctionObject for every entry.
  				_funcObjs[i] = new FunctionObject(_exposedFuncs[i].getName(), _exposedFuncs[i], scope, true);
				}
				// Runs a second pass so that the FunctionObjects are already built before any name
				// is published.
				for (int i = 0; i < _exposedFuncs.length; i++)
				{
    			// The eight xScript* entries are renamed to their plain forms. A script therefore
    			// calls v.setSQLDate(x) and gets the conversion of xScriptSetSQLDate, and only
    			// that one is reachable by that name, not the typed setSQLDate(java.sql.Date).
    			switch (i)
    			{
      			case FUNC_setCharacter :
      			{
        			_funcNameLookup.put("setCharacter", new Integer(i));
      				break;
      			}
      			case FUNC_changeType :
      			{
        			_funcNameLookup.put("changeType", new Integer(i));
      				break;
      			}

      			case FUNC_setJavaDate :
      			{
        			_funcNameLookup.put("setJavaDate", new Integer(i));
      				break;
      			}

      			case FUNC_setJsxDate :
      			{
        			_funcNameLookup.put("setJsxDate", new Integer(i));
      				break;
      			}

      			case FUNC_setSQLTime :
      			{
        			_funcNameLookup.put("setSQLTime", new Integer(i));
      				break;
      			}
      			case FUNC_setSQLDate :
      			{
        			_funcNameLookup.put("setSQLDate", new Integer(i));
      				break;
      			}
      			case FUNC_setXmlDateTime :
      			{
        			_funcNameLookup.put("setXmlDateTime", new Integer(i));
      				break;
      			}
      			case FUNC_setXmlDate :
      			{
        			_funcNameLookup.put("setXmlDate", new Integer(i));
      				break;
      			}

      			default :
      			{
        			// Every other method is published under its Java name. For example, index 52
        			// becomes "toString".
        			_funcNameLookup.put(_exposedFuncs[i].getName(), new Integer(i));
      				break;
      			}
    			}
  			}			
  		}
    } 
	}
	}

  /**
   * Holds this class once classForName has resolved it. It is reused by all the lookups in
   * setupFuncObjs.
   */
  static  Class variantClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, keeping the original
	 * exception as its cause, so callers do not need a try block.
	 */
	static  Class classForName(String className)
	{
    try
    {
    	return Class.forName(className);
   	}
   	catch (ClassNotFoundException e)
   	{
    	throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
   	}
	}



	/**
	 * Each constant is the shared index of one method in _exposedFuncs and _funcObjs. The values 0
	 * to 54 are each used exactly once, and any new entry needs a new index, a larger
	 * TotalFunctionCount and a matching lookup block.
	 */
	private static final int FUNC_getType					     = 0;
	private static final int FUNC_changeType						 = 1;
  private static final int FUNC_readOnly							 = 2;
  private static final int FUNC_isReadOnly						 = 3;
  private static final int FUNC_getAsBoolean					 = 4;
  private static final int FUNC_getAsByte							 = 5;
  private static final int FUNC_getAsCharacter				 = 6;
  private static final int FUNC_getAsDouble						 = 7;
  private static final int FUNC_getAsFloat						 = 8;
  private static final int FUNC_getAsInteger					 = 9;
  private static final int FUNC_getAsLong							 = 10;
  private static final int FUNC_getAsObject						 = 11;
  private static final int FUNC_getAsShort						 = 12;
  private static final int FUNC_getAsString						 = 13;
  private static final int FUNC_getAsArray						 = 14;
  private static final int FUNC_getAsJavaDate					 = 15;
  private static final int FUNC_getAsJsxDate					 = 16;
  private static final int FUNC_getAsXmlDate						 = 17;
  private static final int FUNC_getAsXmlDateTime				 = 18;
  private static final int FUNC_getAsSQLDate						 = 19;
  private static final int FUNC_getAsSQLTime						 = 20;
  private static final int FUNC_getAsJsxObject					 = 21;
  private static final int FUNC_setBoolean						 = 22;
  private static final int FUNC_setByte 			 					 = 23;
  private static final int FUNC_setCharacter				 		 = 24;
  private static final int FUNC_setDouble				  		 = 25;
  private static final int FUNC_setFloat							 = 26;
  private static final int FUNC_setInteger						 = 27;
  private static final int FUNC_setLong								 = 28;
  private static final int FUNC_setObject							 = 29;
  private static final int FUNC_setShort							 = 30;
  private static final int FUNC_setString							 = 31;
  private static final int FUNC_setArray							 = 32;
  private static final int FUNC_setJsxObject					 = 33;
  private static final int FUNC_setJavaDate						 = 34;
  private static final int FUNC_setJsxDate						 = 35;
  private static final int FUNC_setXmlDate						 = 36;
  private static final int FUNC_setXmlDateTime				 = 37;
  private static final int FUNC_setSQLDate						 = 38;
  private static final int FUNC_setSQLTime						 = 39;
  private static final int FUNC_getProperty						 = 40;
  private static final int FUNC_isUndefined						 = 41;
  private static final int FUNC_isNull							 	 = 42;
  private static final int FUNC_isEmpty								 = 43;
  private static final int FUNC_isBoolean							 = 44;
  private static final int FUNC_isAnyNumber						 = 45;
  private static final int FUNC_isAnyDate							 = 46;
  private static final int FUNC_isAnyTime							 = 47;
  private static final int FUNC_isPrimitive						 = 48;
  private static final int FUNC_isAnyInteger					 = 49;
  private static final int FUNC_isAnyFloatingPoint		 = 50;
  private static final int FUNC_isAnyString						 = 51;
  private static final int FUNC_toString							 	 = 52;
  private static final int FUNC_getTypeName						 = 53;
  private static final int FUNC_getValue						     = 54;

  /**
   * The length of both function tables. It must be one more than the highest FUNC_ index, which is
   * 54.
   */
  private static final int TotalFunctionCount         = 55;


  /**
   * Maps the inner type code to a readable name. For example, code 21 gives "java.sql.Time" and
   * code 18 gives "scriptable". Codes with no case, such as 19 and 20, give "unknown".
   */
  public String getTypeName()
  {
  	String tName;
  	
  	switch (getType())
  	{
    	case 0:
      {
        tName = "undefined";
      	break;
      }

    	case 1:
      {
        tName = "null";
      	break;
      }

    	case 2:
      {
        tName = "boolean";
      	break;
      }

    	case 3:
      {
        tName = "byte";
      	break;
      }

    	case 4:
      {
        tName = "character";
      	break;
      }

    	case 5:
      {
        tName = "double";
      	break;
      }

    	case 6:
      {
        tName = "float";
      	break;
      }

    	case 7:
      {
        tName = "integer";
      	break;
      }

    	case 8:
      {
        tName = "long";
      	break;
      }

    	case 9:
      {
        tName = "number";
      	break;
      }

    	case 10:
      {
        tName = "object";
      	break;
      }

    	case 11:
      {
        tName = "short";
      	break;
      }

    	case 12:
      {
        tName = "string";
      	break;
      }

    	case 13:
      {
        tName = "array";
      	break;
      }

    	case 14:
      {
        tName = "java.util.Date";
      	break;
      }

    	case 15:
      {
        tName = "date";
        
      	break;
      }

    	case 16:
      {
        tName = "java.sql.Date";
      	break;
      }


    	case 21:
      {
        tName = "java.sql.Time";
      	break;
      }
      

    	case 17:
      {
        tName = "com.bea.xml.XmlDate";
      	break;
      }


    	case 22:
      {
        tName = "com.bea.xml.XmlDateTime";
      	break;
      }

    	case 18:
      {
        tName = "scriptable";
      	break;
      }
      

      default:
      {
      	tName = "unknown";
      }
    }

  	return tName;
  }
  
      
  /**
   * The script-facing form of changeType. A String is passed on as a class name, and a Number is
   * cut to an int, so 7.9 becomes type 7. Any other argument changes nothing.
   */
  public Variant xScriptChangeType(Object type) 
  {
  	try
  	{
      if (type instanceof String)
      {
        _variant.changeType((String) type);
      }
      else if (type instanceof java.lang.Number)
      {
        _variant.changeType(((java.lang.Number)type).intValue());
      }	
  	}
  	catch (ClassNotFoundException cnfe)
  	{
  	}
  	// A ClassNotFoundException is caught and dropped above, so the call returns this in every case
  	// and scripts can chain calls on it.
  	return this;
  }     	
  

	/**
	 * Only a string of exactly one character is stored. For example, "a" stores 'a', while "ab"
	 * and "" leave the value as it was.
	 */
	public void xScriptSetCharacter(String value)
	{
  	if (value.length() == 1)
  	{
    	Character vChar = new Character(value.charAt(0));
    	_variant.setCharacter(vChar);
		}
	}

	/**
	 * Returns the numeric type code that get, put, getTypeName and getProperty all branch on.
	 */
	public int getType()
	{
  	return _variant.getType();
	}



	/**
	 * The three changeType overloads pass the target type, given as a code, a Class or a class
	 * name, on to the inner variant. Each of them can throw ClassNotFoundException.
	 */
	public void changeType(int type) throws java.lang.ClassNotFoundException
	{
  	_variant.changeType(type);
	}


	public void changeType(java.lang.Class newClass) throws java.lang.ClassNotFoundException
	{
		_variant.changeType(newClass);
	}



	public void changeType(java.lang.String newClass) throws java.lang.ClassNotFoundException
	{
  	_variant.changeType(newClass);
	}



	/**
	 * Forwards the read-only flag. Whether the setters below honour it is up to the inner variant.
	 */
	public void readOnly(boolean fReadOnly)
	{
  	_variant.readOnly(fReadOnly);
	}



	public boolean isReadOnly()
	{
  	return _variant.isReadOnly();
	}



	/**
	 * The type tests from here to isAnyString are answered by the inner variant. isBoxed is the
	 * only one of them that the function table does not expose to scripts.
	 */
	public boolean isUndefined()
	{
  	return _variant.isUndefined();
	}



	public boolean isNull()
	{
  	return _variant.isNull();
	}



	public boolean isEmpty()
	{
  	return _variant.isEmpty();
	}



	public boolean isBoolean()
	{
		return _variant.isBoolean();
	}



	public boolean isBoxed()
	{
  	return _variant.isBoxed();
	}



	public boolean isAnyNumber()
	{
  	return _variant.isAnyNumber();
	}



	public boolean isAnyDate()
	{
  	return _variant.isAnyDate();
	}



	public boolean isAnyTime()
	{
  	return _variant.isAnyTime();
	}



	public boolean isPrimitive()
	{
  	return _variant.isPrimitive();
	}



	public boolean isAnyInteger()
	{
  	return _variant.isAnyInteger();
	}



	public boolean isAnyFloatingPoint()
	{
  	return _variant.isAnyFloatingPoint();
	}



	public boolean isAnyString()
	{
  	return _variant.isAnyString();
	}



	/**
	 * Returns the inner variant's value directly. get and put also compare this value by identity
	 * with the cached Java wrapper.
	 */
	public java.lang.Object getValue()
	{
  	return _variant.getValue();
	}



	public java.lang.Class getValueClass()
	{
  	return _variant.getValueClass();
	}



	/**
	 * Each initVariant overload below sets up the shared inner variant again with the new value.
	 * Because that variant can be shared through the copy or Object constructors, the change is
	 * seen by every wrapper that holds it.
	 */
	public void initVariant()
	{
  	_variant.initVariant();
	}



	public void initVariant(java.lang.Object value, boolean fComputeType)
	{
  	_variant.initVariant(value, fComputeType);
	}



	public void initVariant(java.lang.Boolean value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(java.lang.Byte value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(java.lang.Character value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(java.lang.Double value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(java.lang.Float value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(java.lang.Integer value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(java.lang.Long value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(java.lang.Number value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(java.lang.Object value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(java.lang.Short value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(java.lang.String value)
	{
  	_variant.initVariant(value);
	}



	/**
	 * Hands the IVariant to the inner variant as it is, unlike the Object constructor, which picks
	 * out wrappers of this class.
	 */
	public void initVariant(IVariant value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(boolean value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(byte value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(char value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(double value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(float value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(int value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(long value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(short value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(Scriptable value)
	{
  	_variant.initVariant(value);
	}



	public void initVariant(NativeDate value)
	{
  	_variant.initVariant(value);
	}


	public void initVariant(java.util.Date value)
	{
  	_variant.initVariant(value);
	}


	public void initVariant(java.sql.Date value)
	{
  	_variant.initVariant(value);
	}

	public void initVariant(java.sql.Time value)
	{
  	_variant.initVariant(value);
	}


	public void initVariant(com.bea.xml.XmlDateTime value)
	{
  	_variant.initVariant(value);
	}


	public void initVariant(com.bea.xml.XmlDate value)
	{
  	_variant.initVariant(value);
	}






	/**
	 * The getAs* methods ask the inner variant to convert its value to the named type. The
	 * conversion rules and the result for values that cannot be converted belong to
	 * knex.interop.Variant.
	 */
	public java.lang.Boolean getAsBoolean()
	{
  	return _variant.getAsBoolean();
	}



	public java.lang.Byte getAsByte()
	{
  	return _variant.getAsByte();
	}



	public java.lang.Character getAsCharacter()
	{
  	return _variant.getAsCharacter();
	}



	public java.lang.Double getAsDouble()
	{
  	return _variant.getAsDouble();
	}



	public java.lang.Float getAsFloat()
	{
  	return _variant.getAsFloat();
	}



	public java.lang.Integer getAsInteger()
	{
  	return _variant.getAsInteger();
	}



	public java.lang.Long getAsLong()
	{
  	return _variant.getAsLong();
	}



	/**
	 * getAsNumber is not in the function table, so scripts cannot call it by name.
	 */
	public java.lang.Number getAsNumber()
	{
  	return _variant.getAsNumber();
	}



	public java.lang.Object getAsObject()
	{
  	return _variant.getAsObject();
	}



	public java.lang.Short getAsShort()
	{
  	return _variant.getAsShort();
	}

	public java.lang.String getAsString()
	{
  	return _variant.getAsString();
	}


	public java.lang.Object getAsArray()
	{
  	return _variant.getAsArray();
	}



	public java.util.Date getAsJavaDate()
	{
  	return _variant.getAsJavaDate();
	}



	public IVariant.IJsxObject getAsJsxDate()
	{
  	return _variant.getAsJsxDate();
	}



	public com.bea.xml.XmlDate getAsXmlDate()
	{
  	return _variant.getAsXmlDate();
	}



	public com.bea.xml.XmlDateTime getAsXmlDateTime()
	{
  	return _variant.getAsXmlDateTime();
	}



	public java.sql.Date getAsSQLDate()
	{
  	return _variant.getAsSQLDate();
	}



	public java.sql.Time getAsSQLTime()
	{
  	return _variant.getAsSQLTime();
	}



	public IVariant.IJsxObject getAsJsxObject()
	{
  	return _variant.getAsJsxObject();
	}



	/**
	 * The typed setters forward to the inner variant. Those that have no xScript* replacement,
	 * such as setBoolean and setString, are callable from scripts under their own names.
	 */
	public void setBoolean(java.lang.Boolean value)
	{
  	_variant.setBoolean(value);
	}



	public void setByte(java.lang.Byte value)
	{
  	_variant.setByte(value);
	}



	public void setCharacter(java.lang.Character value)
	{
  	_variant.setCharacter(value);
	}



	public void setDouble(java.lang.Double value)
	{
  	_variant.setDouble(value);
	}



	public void setFloat(java.lang.Float value)
	{
  	_variant.setFloat(value);
	}



	public void setInteger(java.lang.Integer value)
	{
  	_variant.setInteger(value);
	}



	public void setLong(java.lang.Long value)
	{
  	_variant.setLong(value);
	}



	/**
	 * setNumber is not in the function table, so only Java callers reach it.
	 */
	public void setNumber(java.lang.Number value)
	{
  	_variant.setNumber(value);
	}



	public void setObject(java.lang.Object value)
	{
  	_variant.setObject(value);
	}



	public void setShort(java.lang.Short value)
	{
  	_variant.setShort(value);
	}



	public void setString(java.lang.String value)
	{
  	_variant.setString(value);
	}



	public void setArray(Object value)
	{
  	_variant.setArray(value);
	}

	public void setJsxObject(Scriptable value)
	{
  	_variant.setJsxObject(value);
	}


        
  /**
   * Converts a script argument to a java.util.Date. A wrapped Java object is unwrapped first. A
   * String is parsed by the Date(String) constructor, and a Number is read as epoch milliseconds,
   * so 1500.7 becomes 1500 ms. XML dates use dateValue.
   */
  public void xScriptSetJavaDate(Object value) 
  {
    Date jd = null;
    if (value instanceof NativeJavaObject)
    {
    	value = ((NativeJavaObject)value).javaObject;
    }
    
    if (value instanceof String)
    {
    	jd = new Date((String) value);
    }
    else if (value instanceof Number)
    {
    	jd = new Date(((Number)value).longValue());
    }
    else if (value instanceof com.bea.xml.XmlDateTime)
    {
    	jd = ((com.bea.xml.XmlDateTime)value).dateValue();
    }
    else if (value instanceof com.bea.xml.XmlDate)
    {
    	jd = ((com.bea.xml.XmlDate)value).dateValue();
    }
    
    else if (value instanceof NativeDate)
    {
	  }
    else if  (value instanceof java.sql.Date)
    {
			// A java.sql.Date or java.sql.Time is stored as the same object, which is possible
			// because both extend java.util.Date.
			jd = (java.sql.Date) value;
	  }
    else if  (value instanceof java.sql.Time)
    {
			jd = (java.sql.Time) value;
		}
		else if (value instanceof java.util.Date)
		{
			jd = (Date) value;			
		}
	
  // When no branch produced a date, the stored value is left as it was and no error is raised.
  if (jd != null)
  {
    _variant.setJavaDate(jd);
  }
  
  }

      
  public void setJavaDate(java.util.Date value)
  {
    _variant.setJavaDate(value);
  }

  
  public void xScriptSetJsxDate(Object value)
  {
  }



  public void setJsxDate(IVariant.IJsxObject value)
  {
    _variant.setJsxDate(value);
  }


	/**
	 * Builds an XmlDate from a script argument. Every branch except an existing XmlDate creates a
	 * new instance through the factory and sets it from a String, a Date or epoch milliseconds. A
	 * Number such as 0 becomes the date of the epoch instant.
	 */
	public void xScriptSetXmlDate(Object value)
  {
		com.bea.xml.XmlDate xd = null;
    if (value instanceof NativeJavaObject)
    {
    	value = ((NativeJavaObject)value).javaObject;
    }

    if (value instanceof String)
    {
    	xd = com.bea.xml.XmlDate.Factory.newInstance();
    	xd.set((String) value);
    }
    else if (value instanceof Number)
    {
    	xd = com.bea.xml.XmlDate.Factory.newInstance();
    	xd.set(new Date(((Number)value).longValue()));
    }
    else if (value instanceof com.bea.xml.XmlDateTime)
    {
    	xd = com.bea.xml.XmlDate.Factory.newInstance();
    	xd.set(((com.bea.xml.XmlDateTime)value).dateValue());
    }
    else if (value instanceof com.bea.xml.XmlDate)
    {
    	// An existing XmlDate is stored as the same instance, so later changes to that object show
    	// through the variant.
    	xd = (com.bea.xml.XmlDate) value;
    }
    else if (value instanceof NativeDate)
    {
 	  }
    else if  (value instanceof java.sql.Date)
    {
			java.sql.Date sd = (java.sql.Date) value;
			xd = com.bea.xml.XmlDate.Factory.newInstance();
			xd.set(sd);
	  }
    else if  (value instanceof java.sql.Time)
    {
			java.sql.Time st = (java.sql.Time) value;
			xd = com.bea.xml.XmlDate.Factory.newInstance();
			xd.set(st);
		}
		else if (value instanceof java.util.Date)
		{
			java.util.Date jd = (java.util.Date) value;
			xd = com.bea.xml.XmlDate.Factory.newInstance();
			xd.set(jd);
		}
	
  // An argument that matches no branch leaves the current value in place.
  if (xd != null)
  {
    _variant.setXmlDate(xd);
  }
  
  }



			public void setXmlDate(com.bea.xml.XmlDate value)
			{
  			_variant.setXmlDate(value);
			}





	/**
	 * Mirrors xScriptSetXmlDate but builds an XmlDateTime. An XmlDate argument is converted
	 * through its dateValue, and an existing XmlDateTime is stored as the same instance.
	 */
	public void xScriptSetXmlDateTime(Object value)
  {
		com.bea.xml.XmlDateTime xdt = null;
    if (value instanceof NativeJavaObject)
    {
    	value = ((NativeJavaObject)value).javaObject;
    }

    if (value instanceof String)
    {
    	xdt = com.bea.xml.XmlDateTime.Factory.newInstance();
    	xdt.set((String) value);
    }
    else if (value instanceof Number)
    {
    	xdt = com.bea.xml.XmlDateTime.Factory.newInstance();
    	xdt.set(new Date(((Number)value).longValue()));
    }
    else if (value instanceof com.bea.xml.XmlDateTime)
    {
    	xdt = (com.bea.xml.XmlDateTime) value;
    }
    else if (value instanceof com.bea.xml.XmlDate)
    {
    	com.bea.xml.XmlDate xd = (com.bea.xml.XmlDate) value;
    	xdt = com.bea.xml.XmlDateTime.Factory.newInstance();
    	xdt.set(xd.dateValue());
    }
    else if (value instanceof NativeDate)
    {
 	  }
    else if  (value instanceof java.sql.Date)
    {
			java.sql.Date sd = (java.sql.Date) value;
			xdt = com.bea.xml.XmlDateTime.Factory.newInstance();
			xdt.set(sd);
	  }
    else if  (value instanceof java.sql.Time)
    {
			java.sql.Time st = (java.sql.Time) value;
			xdt = com.bea.xml.XmlDateTime.Factory.newInstance();
			xdt.set(st);
		}
		else if (value instanceof java.util.Date)
		{
			java.util.Date jd = (java.util.Date) value;
			xdt = com.bea.xml.XmlDateTime.Factory.newInstance();
			xdt.set(jd);
		}

  // Nothing is stored unless a branch produced a value, so an unsupported type is ignored without
  // any error.
  if (xdt != null)
  {
    _variant.setXmlDateTime(xdt);
  }

  }


			public void setXmlDateTime(com.bea.xml.XmlDateTime value)
			{
  			_variant.setXmlDateTime(value);
			}





			/**
			 * Converts a script argument to a java.sql.Date by way of epoch milliseconds. A String
			 * is parsed by the Date(String) constructor first, and a Number is taken as
			 * milliseconds, so 86400000 becomes the instant one day after the epoch.
			 */
			public void xScriptSetSQLDate(Object value)
			{
		  	java.sql.Date sd = null;
		    if (value instanceof NativeJavaObject)
		    {
		    	value = ((NativeJavaObject)value).javaObject;
		    }

				if (value instanceof String)
				{
					sd = new java.sql.Date((new Date((String) value)).getTime());
				}
				else if (value instanceof Number)
				{
					sd = new java.sql.Date(((Number)value).longValue());
				}
				else if (value instanceof com.bea.xml.XmlDateTime)
				{
					sd = new java.sql.Date(((com.bea.xml.XmlDateTime)value).dateValue().getTime());
				}
				else if (value instanceof com.bea.xml.XmlDate)
				{
					sd = new java.sql.Date(((com.bea.xml.XmlDate)value).dateValue().getTime());
				}


				else if (value instanceof NativeDate)
    	{
 	  	}
    	else if  (value instanceof java.sql.Date)
    	{
				// The java.sql.Date test has to come before the java.util.Date test, because
				// java.sql.Date is a subclass and would otherwise be copied rather than kept as
				// the same object.
				sd = (java.sql.Date) value;
			}
    	else if  (value instanceof java.sql.Time)
    	{
				sd = new java.sql.Date(((java.sql.Time)value).getTime());
			}
			else if (value instanceof java.util.Date)
			{
				sd = new java.sql.Date(((java.util.Date)value).getTime());
			}

  			// Only a converted value is stored, so an unsupported argument leaves the variant
  			// unchanged.
  			if (sd != null)
  			{
    			_variant.setSQLDate(sd);
  			}
			}




			public void setSQLDate(java.sql.Date value)
			{
  			_variant.setSQLDate(value);
			}








			/**
			 * Converts a script argument to a java.sql.Time, again by way of epoch milliseconds.
			 * Unlike the date setter, an argument that is already a java.sql.Time is copied into a
			 * new object instead of being stored as it is.
			 */
			public void xScriptSetSQLTime(Object value)
			{
		  	java.sql.Time st = null;
		    if (value instanceof NativeJavaObject)
		    {
		    	value = ((NativeJavaObject)value).javaObject;
		    }

				if (value instanceof String)
				{
					st = new java.sql.Time((new Date((String) value)).getTime());
				}
				else if (value instanceof Number)
				{
					st = new java.sql.Time(((Number)value).longValue());
				}
				else if (value instanceof com.bea.xml.XmlDateTime)
				{
					st = new java.sql.Time(((com.bea.xml.XmlDateTime)value).dateValue().getTime());
				}
				else if (value instanceof com.bea.xml.XmlDate)
				{
					st = new java.sql.Time(((com.bea.xml.XmlDate)value).dateValue().getTime());
				}


				else if (value instanceof NativeDate)
    	{
 	  	}
    	else if  (value instanceof java.sql.Date)
    	{
				st = new java.sql.Time(((java.sql.Date) value).getTime());
			}
    	else if  (value instanceof java.sql.Time)
    	{
				st = new java.sql.Time(((java.sql.Time)value).getTime());
			}
			else if (value instanceof java.util.Date)
			{
				st = new java.sql.Time(((java.util.Date)value).getTime());
			}

  			// As in the other converters, an argument that matches no branch leaves the stored
  			// value unchanged.
  			if (st != null)
  			{
    			_variant.setSQLTime(st);
  			}
			}




			public void setSQLTime(java.sql.Time value)
			{
  			_variant.setSQLTime(value);
			}






	/**
	 * Also exposed to scripts as toString, and used by getDefaultValue whenever a hint is given.
	 */
	public java.lang.String toString()
	{
  	return _variant.toString();
	}
	
	
	/**
	 * Reads a named property out of a type-18 value ("scriptable" in getTypeName) through its
	 * IJsxObject. For any other type it returns a new variant with type code 1, named "null" by
	 * getTypeName, rather than returning Java null.
	 */
	public Variant getProperty(String name)
	{
		Variant retVal = null;

  	if (_variant.getType() == 18)
  	{
    	IVariant v = _variant.getAsJsxObject().getProperty(name);
    	// The IVariant result goes through the Object constructor, so a wrapper of this class
    	// shares its inner variant and any other IVariant is copied by value.
    	retVal = new knex.scripting.javascript.Variant(v);
  	}
  	else
  	{
    	retVal = new knex.scripting.javascript.Variant();
    	try
    	{
      	// A ClassNotFoundException from this change is caught, and the new variant is returned
      	// either way.
      	retVal.changeType(1);
    	}
    	catch (java.lang.ClassNotFoundException cnfe)
    	{	
    	}
  	}
  	return retVal;
	}
}

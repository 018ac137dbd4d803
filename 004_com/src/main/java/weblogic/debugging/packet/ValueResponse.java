/*
 * Serializable record of one debugger variable: its name, rendered value, runtime and declared
 * type names, flags, array length and, when setInterfaces fills it, the names of every interface
 * its class implements. The constructors chain down to the seven-argument form. The three-argument
 * form marks the response as an error, with the message held where a value would go.
 */
package weblogic.debugging.packet;

import com.sun.jdi.ClassType;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StringReference;
import com.sun.jdi.Value;

import java.io.Serializable;
import java.util.List;

public class ValueResponse implements Serializable {
	public String _variable;
	public String _value;
	public String _valueType;
	public String _declaredType;
	public boolean _complex;
	public boolean _editable;
	public boolean _static = false;
	public boolean _synthetic = false;
	/**
	 * -1 is what the six-argument constructor passes when no length is given.
	 */
	public int _arrayLength = -1;
	/**
	 * Stays null unless setInterfaces finds at least one interface, so readers must check for null
	 * and not expect an empty array.
	 */
	public String [] _interfaces = null;
	
	// set when the response carries an error message instead of a value
	public boolean _error = false;	
	
	public ValueResponse(String variable, String result, String declaredType) {
		this(variable, result, declaredType, declaredType, false, false);	
		// Set after the chained call because that constructor never touches _error; declaredType
		// fills both type fields here.
		_error = true;
	}

	public ValueResponse(String variable, String result, String returnType, String declaredType, boolean complex, boolean editable) {
		this(variable, result, returnType, declaredType, complex, editable, -1);
	}
	
	public ValueResponse(String variable, String result, String returnType, String declaredType, boolean complex, boolean editable, int length) {
		_variable = variable;
		_value = result;
		_valueType = returnType;
		_declaredType = declaredType;
		_complex = complex;
		_editable = editable;
		_arrayLength = length;
	}

	public void setInterfaces(Value val) {
		// Strings, primitives and null are skipped, and so are arrays and interface types at the
		// ClassType check; JDI allInterfaces includes interfaces inherited indirectly.
		if (val instanceof ObjectReference && !(val instanceof StringReference)) {
			ObjectReference objRef = (ObjectReference)(val);
			ReferenceType rt = objRef.referenceType();
			if (rt instanceof ClassType) {
				ClassType ct = (ClassType)(rt);
				List interfaces = ct.allInterfaces();
				// An empty list leaves _interfaces null.
				if (interfaces.size() > 0) {
					_interfaces = new String[interfaces.size()];
					
					for (int i = 0; i < _interfaces.length; i++) {
						_interfaces[i] = ((InterfaceType)(interfaces.get(i))).name();
					}
				}
			}
		}
	}
}

/*
 * Forwards each Scriptable and Function operation to a wrapped object, the delegee held in obj, so
 * a subclass can override single operations and keep the rest. The delegee can be given at
 * construction or later through setDelegee; while obj is null, every forwarding method
 * dereferences null. getPropertyType and getDefaultValue answer some cases without asking the
 * delegee.
 */
package knex.scripting.javascript;

public class Delegator implements Function {

    public Delegator() {}

    public Delegator(Scriptable obj) {
        this.obj = obj;
    }

    protected Scriptable obj = null;

    public Scriptable getDelegee(){
        return obj;
    }

    public void setDelegee(Scriptable obj){
        this.obj = obj;
    }

    /**
     * The Class object is loaded by name on the first call and then cached in the static
     * stringClass, which all delegators share.
     */
    public Class getPropertyType(String property) {
        // always JavaScript strings
        return stringClass == null
            ? (stringClass = loadClass("java.lang.String")) : stringClass;
    }
    
    public String getClassName() {
        return obj.getClassName();
    }

    public Object get(String name, Scriptable start) {
        return obj.get(name, start);
    }

    public Object get(int index, Scriptable start) {
        return obj.get(index, start);
    }

    public boolean has(String name, Scriptable start) {
        return obj.has(name, start);
    }

    public boolean has(int index, Scriptable start) {
        return obj.has(index, start);
    }

    public void put(String name, Scriptable start, Object value) {
        obj.put(name, start, value);
    }

    public void put(int index, Scriptable start, Object value) {
        obj.put(index, start, value);
    }

    public void delete(String name) {
        obj.delete(name);
    }

    public void delete(int index) {
        obj.delete(index);
    }

    public Scriptable getPrototype() {
        return obj.getPrototype();
    }

    public void setPrototype(Scriptable prototype) {
        obj.setPrototype(prototype);
    }

    public Scriptable getParentScope() {
        return obj.getParentScope();
    }

    public void setParentScope(Scriptable parent) {
        obj.setParentScope(parent);
    }

    public Object[] getIds() {
        return obj.getIds();
    }

    public Object[] getIdsForDebug() {
        return  getIds();
    }

    /**
     * A null, Scriptable or Function hint returns this wrapper itself instead of asking the
     * delegee; any other hint, such as a String or Number class, is forwarded.
     */
    public Object getDefaultValue(Class hint) {
        return (hint == null || hint == ScriptRuntime.ScriptableClass ||
                hint == ScriptRuntime.FunctionClass)
            ? this : obj.getDefaultValue(hint);
    }

    public boolean hasInstance(Scriptable instance) {
        return obj.hasInstance(instance);
    }
  
    /**
     * The delegee is cast to Function, so a delegee that is not a function throws
     * ClassCastException here and in construct.
     */
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) 
        throws JavaScriptException {
        return ((Function)obj).call(cx, scope, thisObj, args);
    }

    // for the case where obj is not yet initialized: the first argument becomes the delegee
    public Scriptable construct(Context cx, Scriptable scope, Object[] args) 
        throws JavaScriptException {
        if (obj == null) {
          try {
            // newInstance uses the runtime class's no-argument constructor, so a subclass gets a
            // new instance of itself and must keep such a constructor.
            Delegator n = (Delegator)getClass().newInstance();
            n.setDelegee((Scriptable)(args[0]));
            return n;
          }
          catch (Exception e) {
            // Any failure here is rethrown, including a missing argument or a wrong type.
            throw new RuntimeException(e);
          }
        }
        else {
           return ((Function)obj).construct(cx, scope, args);
        }
    }
     
    //////////// STATIC
    static Class stringClass;
   
    /**
     * Turns a checked ClassNotFoundException into a NoClassDefFoundError that carries it as the
     * cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
   
}

/*
 * A Scriptable that can also be invoked: call runs it with an explicit this object and arguments,
 * and construct makes a new object from arguments.
 */
package knex.scripting.javascript;

   public interface Function extends Scriptable { 
   
      public Object call(Context cx, Scriptable scope, Scriptable thisObj,
                      Object[] args) 
          throws JavaScriptException;

      public Scriptable construct(Context cx, Scriptable scope, Object[] args) 
          throws JavaScriptException; 

  }

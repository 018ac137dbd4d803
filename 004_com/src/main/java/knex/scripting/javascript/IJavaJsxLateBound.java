/*
 * Invokes a method chosen by name at run time with an argument array, letting any exception
 * propagate.
 */
package knex.scripting.javascript;

public interface IJavaJsxLateBound {
    public Object invoke(String method, Object[] args) throws Exception;
}

package knex.scripting.javascript;

/**
 * An interface for controlling class names of generated classes.
 *
 */
  
public interface ClassNameHelper {

    /**
     * Get the target class name.
     * <p>
     * The target class name is the full java class name that the next
     * compiled script or function will be generated into.
     *
     * @return the full java class name.
     */
    String getTargetClassFileName();

    /**
     * Set the target class name.
     * <p>
     * The target class name is the full java class name that the 
     * next compiled script or function will be generated into.
     *
     * @param classFileName the full java class name.
     */
    void setTargetClassFileName(String classFileName);

    /**
     * Get the target package name.
     * <p>
     * The target package name is the name of the package that the next
     * compiled script or function will be placed in.
     *
     * @return the package name, may be null if package is undefined.
     */
    String getTargetPackage();

    /**
     * Set the target package name.
     * <p>
     * The target package name is the name of the package that the 
     * next compiled script or function will be placed in.
     *
     * @param className the package name including a trailing dot,
     *        may be null, in which case the package is undefined.
     */
    void setTargetPackage(String className);

    /**
     * Requests a class name from the class name helper based on the JavaScript
     * file name passed in.  This method will generate a class name based on
     * the file name passed in and set the current target class name to the new 
     * class name.
     *
     * @param jsFileName the JavaScript file name
     * @return the fully qualified class name of the java implementation to be
     *          generated based on the JavaScript file name passed in.
     */
    String getTargetClassFileName(String jsFileName);

    /**
     *  Get a String specifying the absolute path of the location where generated classes
     *  should be placed.
     *
     *  @return String specifying the absolute path of the generating directory.
     *  Returns null if the current directory is to be utilized.
     */
    String getGeneratingDirectory();

    /**
     * Set the target extended class.
     * <p>
     * The target extended class is the class that will be
     * extended by the target class that will be generated.
     * <p>
     * If not set then no extends clause will appear in the generated
     * class declaration.
     *
     * @param clazz the class to extend.
     */
    void setTargetExtends(Class clazz);

    /**
     * Set the target implemented classes.
     * <p>
     * The target implemented classes are the classes that
     * will be implemented by the target class that will be generated.
     * <p>
     * If not set then no implements clause will appear in the generated
     * class declaration.
     *
     * @param clazzes an array of classes to implement
     */
    void setTargetImplements(Class[] clazzes);

    /**
     * Set class output for saving compiled classes.
     *
     * @param classOutput object for saving compiled classes
     *
     * @see knex.scripting.javascript.ClassOutput
     * @see knex.scripting.javascript.ClassNameHelper#getClassOutput
     * 
     */
    void setClassOutput(ClassOutput classOutput);

    /**
     * Get class output for saving compiled classes.
     *
     * @return ClassOutput object (may be null) for saving compiled classes
     *
     * @see knex.scripting.javascript.ClassOutput
     * @see knex.scripting.javascript.ClassNameHelper#setClassOutput
     * 
     */
    ClassOutput getClassOutput();

    /**
     * Reset to the state of a fresh Context.
     *
     */
    void reset();

}

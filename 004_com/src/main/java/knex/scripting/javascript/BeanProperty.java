package knex.scripting.javascript;

import java.lang.reflect.Method;

/**
 * Storage class for a bean's getter and setter properties.
 *
 */
class BeanProperty 
{
    Method getter;
    Method setter;

    /**
     * Both methods are stored exactly as passed, without any check.
     */
    BeanProperty(Method getter, Method setter)
    {
        this.getter = getter;
        this.setter = setter;
    }
}

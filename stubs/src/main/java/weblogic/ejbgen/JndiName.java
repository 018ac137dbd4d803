// Stand-in for the host server's EJB generator annotations (signatures only): the JNDI names of the homes.
package weblogic.ejbgen;

public @interface JndiName
{
    String local() default "";

    String remote() default "";
}

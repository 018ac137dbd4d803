// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the properties every control has.
package org.apache.beehive.controls.api.properties;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@PropertySet
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseProperties
{
    String controlImplementation() default "";
}

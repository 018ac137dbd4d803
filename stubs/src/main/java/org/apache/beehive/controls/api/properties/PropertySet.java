// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): marks an annotation type whose members are control properties.
package org.apache.beehive.controls.api.properties;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertySet
{
    String prefix() default "";

    boolean externalConfig() default false;

    boolean optional() default false;

    boolean hasSetters() default true;
}

// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): marks a control interface and names its default implementation.
package org.apache.beehive.controls.api.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ControlInterface
{
    String defaultBinding() default "";

    Class checker() default Object.class;
}

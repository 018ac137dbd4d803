// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): marks a method of an implementation that handles an event of a context or nested control.
package org.apache.beehive.controls.api.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler
{
    String field();

    Class eventSet();

    String eventName();
}

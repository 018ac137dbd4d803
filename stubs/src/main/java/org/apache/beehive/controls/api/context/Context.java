// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): marks a field of an implementation that receives a contextual service.
package org.apache.beehive.controls.api.context;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Context
{
}

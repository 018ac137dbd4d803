// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): marks an interface that extends a control interface (a JCX).
package org.apache.beehive.controls.api.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ControlExtension
{
}

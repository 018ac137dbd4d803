/*
 * Sample property set read by the manifest tests. externalConfig=true marks it for outside
 * configuration, which Plain's @Deprecated lacks.
 */
package weblogic.controls.properties.sample;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apache.beehive.controls.api.bean.AnnotationMemberTypes;
import org.apache.beehive.controls.api.properties.PropertySet;

import weblogic.controls.annotations.RequiresEncryption;

/** Properties that may be set outside the code. */
@PropertySet(externalConfig=true)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Settings
{
    enum Mode { FAST, SAFE }

    // The bounds 1 and 10 become min-value and max-value in the manifest, and Service overrides
    // the default 3 with 7.
    @AnnotationMemberTypes.Int(minValue=1, maxValue=10) int retries() default 3;
    @AnnotationMemberTypes.Int int limit() default 5;
    @RequiresEncryption String password() default "";
    Mode mode() default Mode.SAFE;
}

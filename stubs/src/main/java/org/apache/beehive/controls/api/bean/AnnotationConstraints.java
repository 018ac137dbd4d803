// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): meta-annotations constraining control annotations.
package org.apache.beehive.controls.api.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface AnnotationConstraints
{
    @Target(ElementType.ANNOTATION_TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @interface AllowExternalOverride
    {
    }

    enum MembershipRuleValues
    {
        AT_LEAST_ONE, AT_MOST_ONE, EXACTLY_ONE, ALL_IF_ANY
    }

    @Target(ElementType.ANNOTATION_TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @interface MembershipRule
    {
        MembershipRuleValues value();

        String[] memberNames() default {};
    }
}

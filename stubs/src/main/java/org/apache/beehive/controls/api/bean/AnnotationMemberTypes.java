// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): annotations that type the members of control annotations.
package org.apache.beehive.controls.api.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface AnnotationMemberTypes
{
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface Optional { }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface Date
    {
        String minValue() default "";

        String maxValue() default "";
    }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface Decimal
    {
        double minValue() default Double.MIN_VALUE;

        double maxValue() default Double.MAX_VALUE;
    }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface Int
    {
        int minValue() default Integer.MIN_VALUE;

        int maxValue() default Integer.MAX_VALUE;
    }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface FilePath { }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface QName { }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface Text { }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface URI { }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface URL { }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface URN { }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface XML { }

    @Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
    @interface JndiName
    {
        enum ResourceType { DATASOURCE, EJB, JMS_TOPIC, JMS_QUEUE, OTHER }

        ResourceType resourceType();
    }
}

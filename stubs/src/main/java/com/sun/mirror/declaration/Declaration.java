// Stand-in for the JDK 5-7 annotation processing API (apt, removed from later JDKs), signatures only: a declared program element.
package com.sun.mirror.declaration;

import java.lang.annotation.Annotation;

public interface Declaration
{
    <A extends Annotation> A getAnnotation(Class<A> annotationType);

    String getSimpleName();
}

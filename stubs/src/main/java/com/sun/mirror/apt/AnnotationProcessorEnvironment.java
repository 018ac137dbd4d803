// Stand-in for the JDK 5-7 annotation processing API (apt, removed from later JDKs), signatures only: the environment of a processor.
package com.sun.mirror.apt;

public interface AnnotationProcessorEnvironment
{
    Messager getMessager();
}

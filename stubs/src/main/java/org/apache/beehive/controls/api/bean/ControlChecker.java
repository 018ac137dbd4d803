// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): the build-time checker of control declarations (signatures only).
package org.apache.beehive.controls.api.bean;

import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.declaration.Declaration;

public interface ControlChecker
{
    void check(Declaration decl, AnnotationProcessorEnvironment env);
}

// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): what an assembler learns about the control and module (signatures only).
package org.apache.beehive.controls.api.assembly;

import java.io.File;
import java.lang.annotation.Annotation;

public interface ControlAssemblyContext
{
    Class getControlType();

    <T extends Annotation> T getControlAnnotation(Class<T> annotationClass);

    Messager getMessager();

    interface Messager
    {
        void printNotice(String msg);

        void printWarning(String msg);

        void printError(String msg);
    }

    interface EJBModule
    {
        File getEjbJarXml();
    }

    interface WebAppModule
    {
        File getWebXml();
    }
}

// Stand-in for the JDK 5-7 annotation processing API (apt, removed from later JDKs), signatures only: reports of a processor.
package com.sun.mirror.apt;

public interface Messager
{
    void printError(String msg);

    void printWarning(String msg);

    void printNotice(String msg);
}

// Stand-in for the JDK's former sun.tools.java.RuntimeConstants (removed in JDK 9): the class-file
// magic number and constant-pool tags of the Java virtual machine specification.
package sun.tools.java;

/**
 * Holds only the magic number and constant-pool tags; the JDK interface also had opcodes and
 * access flags.
 */
public interface RuntimeConstants {
    int JAVA_MAGIC = 0xCAFEBABE;

    int CONSTANT_UTF8 = 1;
    int CONSTANT_UNICODE = 2;
    int CONSTANT_INTEGER = 3;
    int CONSTANT_FLOAT = 4;
    int CONSTANT_LONG = 5;
    int CONSTANT_DOUBLE = 6;
    int CONSTANT_CLASS = 7;
    int CONSTANT_STRING = 8;
    int CONSTANT_FIELD = 9;
    int CONSTANT_METHOD = 10;
    int CONSTANT_INTERFACEMETHOD = 11;
    int CONSTANT_NAMEANDTYPE = 12;
}

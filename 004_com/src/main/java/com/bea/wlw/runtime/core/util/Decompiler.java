/*
 * Loads a class named on the command line and prints a Java-like source skeleton of it to standard
 * output using reflection. main turns a file path into a class name and loads it, then hands it to
 * printClass. printClass prints the package, the class header, each declared field, and each
 * declared method with a stub body. printType formats types, and printExceptions builds the throws
 * clause. getReturnValue looks up each stub's return literal in _registry.
 */
package com.bea.wlw.runtime.core.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class Decompiler {
    /**
     * Keys are type names as produced by printType; any type missing from _registry, such as
     * object or array types, falls back to the literal "null".
     */
    public static String getReturnValue(String type) {
        String result = (String) _registry.get(type);
        if (result == null) {
            result = "null";
        }

        return result;
    }

    /**
     * Examples: int[] gives "int[]", a plain class gives its fully qualified name, and primitives
     * give their keyword.
     */
    public static String printType(Class clazz) {
        String result = clazz.getName();

        if (clazz.isArray()) {
            result = clazz.getComponentType().getName() + "[]";
        }

        return result;
    }

    /**
     * An empty array yields ""; {IOException, Error} yields " throws java.io.IOException,
     * java.lang.Error".
     */
    public static String printExceptions(Class[] ex) {
        String result = "";

        for (int j = 0; j < ex.length; j++) {
            if (j == 0) {
                result = " throws ";
            }

            if (j > 0) {
                result = result + ", ";
            }

            result = result + ex[j].getName();
        }

        return result;
    }

    public static void printClass(Class clazz) {
        Field[] fields = clazz.getDeclaredFields();
        Method[] methods = clazz.getDeclaredMethods();
        String indent = "    ";

        //Print package statement
        System.out.println("package " + clazz.getPackage().getName() + ";");
        System.out.println("\n\n");

        // Print class name
        String name = clazz.getName();
        // Keeps only the simple name: for "a.b.Foo" lastIndexOf gives 3, start becomes 4, and the
        // result is "Foo".
        int start = name.lastIndexOf(".");

        if (start >= 0) {
            start++;
        }

        name = name.substring(start);

        System.out.print("public ");
        System.out.println("class " + name);

        System.out.println("{");

        //Print fields
        System.out.println(indent + "// Fields:\n" + indent + "//\n");

        for (int j = 0; j < fields.length; j++) {
            // Fields are printed with an underscore before their reflected name.
            System.out.println(indent + Modifier.toString(fields[j].getModifiers()) +
                " " + printType(fields[j].getType()) + "    _" +
                fields[j].getName() + ";");
        }

        //Print methods
        System.out.println("\n\n" + indent + "// Methods:\n" + indent + "//\n");

        for (int j = 0; j < methods.length; j++) {
            System.out.print(indent +
                Modifier.toString(methods[j].getModifiers()) + " ");
            System.out.print(printType(methods[j].getReturnType()));
            System.out.print(" " + methods[j].getName() + " ");

            System.out.print(" ( ");

            Class[] params = methods[j].getParameterTypes();

            // Each parameter goes on its own line and is named by position as param0, param1 and
            // so on, since reflection here supplies only the types.
            for (int k = 0; k < params.length; k++) {
                if (k > 0) {
                    System.out.println(", ");
                } else {
                    System.out.println();
                }

                System.out.print(indent + indent + printType(params[k]) +
                    " param" + k);
            }

            System.out.println(" )" +
                printExceptions(methods[j].getExceptionTypes()));

            // Abstract methods end with ";" after the signature. Other methods get a body
            // returning the default for their return type; void maps to an empty value, so its
            // body reads "return ;".
            if (!Modifier.isAbstract(methods[j].getModifiers())) {
                System.out.println(indent + "{");
                System.out.println(indent + indent + "return " +
                    getReturnValue(printType(methods[j].getReturnType())) +
                    ";");
                System.out.println(indent + "}");
            } else {
                System.out.println(";");
            }
        }

        System.out.println("} // " + name);
    }

    public static void printUsage() {
        System.out.println("Usage: decompile <input file>");
        System.exit(1);
    }

    public static void main(String[] args) {
        Class clazz;

        // printUsage exits the JVM, so args[0] below is read only when exactly one argument was
        // given.
        if (args.length != 1) {
            printUsage();
        }

        try {
            String name = args[0];

            // Turns a path into a class name: "./com/x/Foo.class" becomes "com.x.Foo".
            if (name.startsWith("./")) {
                name = name.substring(2);
            }

            name = name.replace('/', '.');

            if (name.indexOf(".class") > 0) {
                name = name.substring(0, name.indexOf(".class"));
            }

            // Loads through the caller's class loader; a class that cannot be found throws and is
            // handled by the catch below.
            clazz = Class.forName(name);

            if (clazz == null) {
                System.err.println("\"" + name + "\" failed to load.");
                System.exit(1);
            }

            printClass(clazz);
        } catch (Exception ex) {
            ex.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Maps a type name to the literal used as the return value in generated method stubs.
     */
    private static HashMap _registry = new HashMap();

    static {
        _registry.put("String", "null");
        _registry.put("boolean", "false");
        _registry.put("float", "0");
        _registry.put("int", "0");
        _registry.put("char", "0");
        _registry.put("byte", "0");
        _registry.put("double", "0");
        _registry.put("long", "0");
        _registry.put("short", "0");
        _registry.put("void", "");
    }
}

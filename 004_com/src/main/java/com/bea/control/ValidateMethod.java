package com.bea.control;

import java.util.Map;

/**
 * Validates the arguments on a WebService method.
 * @exclude
 */

public interface ValidateMethod
{
    /**
     * Method details are given as strings and maps; only the compile-time check also receives a
     * context map.
     */
    Issue[] validateDuringCompile(String methodName, boolean isCallback,
        String returnType, Map arguments, Map context);
    Issue[] validateDuringEdit(String methodName, boolean isCallback,
        String returnType, Map arguments);
}

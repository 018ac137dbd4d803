package com.bea.control;

import java.util.Map;

/**
 * Validates a Web Service Control.
 * @exclude
 */

public interface ValidateControl
{   
    /**
     * isCallback selects the callback side; only the compile-time check gets a context map.
     */
    Issue[] validateDuringCompile(boolean isCallback, Map context);
    Issue[] validateDuringEdit(boolean isCallback);
}

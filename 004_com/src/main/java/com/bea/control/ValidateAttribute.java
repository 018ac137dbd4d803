/*
 * Declares validation of one attribute value at compile time and at edit time, each returning
 * Issues.
 */
package com.bea.control;

import java.util.Map;

/**
 * Validates an attribute value.
 * @exclude
 */

public interface ValidateAttribute
{
    Issue[] validateDuringCompile(String attrName, String attrValue, Map context);
    Issue[] validateDuringEdit(String attrName, String attrValue);
}

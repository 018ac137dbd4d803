/*
 * Declares validation of a tag's element map at compile time and at edit time, returning Issues.
 */
package com.bea.control;

import java.util.Map;

/**
 * Validates a WebService tag.
 * @exclude
 */

public interface ValidateTag
{
    Issue[] validateDuringCompile(String tagType, Map tagElements, Map context);
    Issue[] validateDuringEdit(String tagType, Map tagElements);
}

package com.bea.control;

/**
 * A compile-time or edit-time issue relating to a
 * declaration or data value.
 */
public interface Issue
{
    /**
     * true means the issue is an error; false means it is not.
     */
    boolean isError ();
    String getDescription ();
    String getPrescription ();
}

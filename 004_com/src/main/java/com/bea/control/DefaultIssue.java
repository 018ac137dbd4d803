package com.bea.control;

/**
 * An immutable issue record; _px is the error flag, _dx the description and _rx the prescription.
 */
public class DefaultIssue implements Issue
{
    private boolean _px;
    private String _dx;
    private String _rx;
    
    public DefaultIssue(String description, String prescription, boolean isError)
    {
        _px = isError;
        _dx = description;
        _rx = prescription;
    }

    /**
     * Issues created without a flag count as errors, not warnings.
     */
    public DefaultIssue(String description, String prescription)
    {
        this(description, prescription, true);
    }

    /**
     * The prescription is null when only a description is given.
     */
    public DefaultIssue(String description)
    {
        this(description, null, true);
    }

    /**
     * When this object is added to an ExceptionList is the exception fatal, or a warning
     */
    public boolean isError()
    {
        return _px;
    }

    /**
     * The description of the warning is the error message itself 
     */
    public String  getDescription()
    { 
        return _dx;
    }

    /**
     * The fix for this warning or error. How to set things right.
     */
    public String getPrescription()
    {
        return _rx;
    }
}

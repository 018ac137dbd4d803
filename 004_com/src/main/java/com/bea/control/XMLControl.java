package com.bea.control;

/**
 * Tag type for a control that manages an XML interface, such as 
 * SOAP Web Services.
 */
public interface XMLControl extends Control
{
}

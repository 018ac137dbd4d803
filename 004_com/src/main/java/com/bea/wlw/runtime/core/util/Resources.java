/*
 * Loads one resource bundle into a shared static field while the class initializes and formats its
 * entries with MessageFormat, the overloads packing up to five string arguments into the array. A
 * missing key makes getString throw MissingResourceException.
 */
package com.bea.wlw.runtime.core.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Resources {
	// creating this instance loads the resource bundle into the static field
	private static final Resources resources = new Resources("com.bea.wlw.runtime.core.util.Resources");
	/**
	 * No initializer here: one would run after the instance above and reset the bundle.
	 * Constructing another Resources replaces the bundle for every caller.
	 */
	private static ResourceBundle resourceBundle;
	
	public Resources(String resourceName) {
		try {
			resourceBundle = ResourceBundle.getBundle(resourceName);
		} catch (MissingResourceException mre) {
			// When this happens during class initialization, first use of the class fails with
			// ExceptionInInitializerError.
			throw new RuntimeException (resourceName + ".properties not found");
		}
    }
    
    private static String getString(String key, Object[] args) {
		String resource = resourceBundle.getString(key);
		return MessageFormat.format(resource, args);
    }

	public static String getString(String key) {
		Object[] args = {};
		return getString(key, args);
	} 

	public static String getString(String key, String arg1) {
		Object[] args = {arg1};
		return getString(key, args);
	} 

	public static String getString(String key, String arg1, String arg2) {
		Object[] args = {arg1, arg2};
		return getString(key, args);
	} 
	
	public static String getString(String key, String arg1, String arg2, String arg3) {
		Object[] args = {arg1, arg2, arg3};
		return getString(key, args);
	} 
	
	public static String getString(String key, String arg1, String arg2, String arg3, String arg4) {
		Object[] args = {arg1, arg2, arg3, arg4};
		return getString(key, args);
	} 
	
	public static String getString(String key, String arg1, String arg2, String arg3, String arg4, String arg5) {
		Object[] args = {arg1, arg2, arg3, arg4, arg5};
		return getString(key, args);
	} 
}

/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.bea.wlw.runtime.core.dispatcher;

public class ServiceViewResources
{
}

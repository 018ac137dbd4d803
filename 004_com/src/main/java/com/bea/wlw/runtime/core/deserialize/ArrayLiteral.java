/*
 * Subclass of TypeLiteral that adds no fields or methods, so it behaves exactly as its parent.
 */
package com.bea.wlw.runtime.core.deserialize;

public class ArrayLiteral extends TypeLiteral
{
}

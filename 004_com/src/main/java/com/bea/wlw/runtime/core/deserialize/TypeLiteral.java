package com.bea.wlw.runtime.core.deserialize;

/**
 * Common base of the literal types of the deserializer (simple, array, complex).
 */
public class TypeLiteral
{
}

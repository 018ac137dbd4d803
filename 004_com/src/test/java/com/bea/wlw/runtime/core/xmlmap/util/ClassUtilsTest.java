package com.bea.wlw.runtime.core.xmlmap.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ClassUtilsTest
{
    @Test
    public void shortNamesAreResolvedThroughTheMapThenJavaLang() throws Exception
    {
        Map longNames = new HashMap();
        longNames.put( "Entry", "java.util.Map$Entry" );
        assertEquals( Map.Entry[].class, ClassUtils.loadClassShort( "Entry[]", null, longNames ) );
        assertEquals( String.class, ClassUtils.loadClassShort( "String", null, longNames ) );
        assertEquals( int[][].class, ClassUtils.loadClassShort( "int[][]", null, null ) );
    }

    @Test
    public void whitespaceAroundANameIsNoArrayDimension() throws Exception
    {
        assertEquals( String.class, ClassUtils.loadClassShort( "  String  ", null, null ) );
        assertEquals( int[].class, ClassUtils.loadClassShort( " int [] ", null, null ) );
    }

    @Test( expected = ClassNotFoundException.class )
    public void anUnknownQualifiedNameIsNotFound() throws Exception
    {
        ClassUtils.loadClassShort( "no.such.Type", null, new HashMap() );
    }

    @Test
    public void wrapperArraysBecomePrimitiveArrays()
    {
        assertArrayEquals( new int[] { 1, 0, 3 },
                           (int[])ClassUtils.convertArrays( new Integer[] { Integer.valueOf( 1 ), null, Integer.valueOf( 3 ) } ) );
        String[] s = { "a" };
        assertTrue( ClassUtils.convertArrays( s ) == s );
    }

    public static class PackageConstructor { PackageConstructor() {} }
    public static class PrivateConstructor { private PrivateConstructor() {} }

    @Test
    public void emptyConstructorMustBePublicOrPackagePrivate()
    {
        assertTrue( ClassUtils.hasPublicPackageEmptyConstr( PackageConstructor.class ) );
        assertFalse( ClassUtils.hasPublicPackageEmptyConstr( PrivateConstructor.class ) );
        assertFalse( ClassUtils.hasPublicPackageEmptyConstr( Integer.class ) );
    }
}

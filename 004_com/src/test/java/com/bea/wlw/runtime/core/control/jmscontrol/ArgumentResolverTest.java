/*
 * Checks how ArgumentResolver.resolveArg converts a message value to a parameter type: text and
 * numbers become primitives, wrappers or String, null becomes null or zero, and text that is not a
 * number raises IllegalArgumentException.
 */
package com.bea.wlw.runtime.core.control.jmscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ArgumentResolverTest
{
    @Test
    public void messageValuesAreConvertedToTheArgumentType()
    {
        assertEquals( Integer.valueOf( 42 ), ArgumentResolver.resolveArg( Integer.TYPE, "42" ) );
        // Conversion also goes between number types, Integer 7 to Long 7, and from a number to
        // String as its text.
        assertEquals( Long.valueOf( 7 ), ArgumentResolver.resolveArg( Long.class, Integer.valueOf( 7 ) ) );
        assertEquals( "7", ArgumentResolver.resolveArg( String.class, Integer.valueOf( 7 ) ) );
        assertEquals( Boolean.TRUE, ArgumentResolver.resolveArg( Boolean.TYPE, "true" ) );
    }

    @Test
    public void aMissingValueGivesNullOrZero()
    {
        assertNull( ArgumentResolver.resolveArg( String.class, null ) );
        // A primitive target cannot hold null, so null becomes the type's zero, here Integer 0; an
        // object target keeps null.
        assertEquals( Integer.valueOf( 0 ), ArgumentResolver.resolveArg( Integer.TYPE, null ) );
    }

    @Test( expected = IllegalArgumentException.class )
    public void textThatIsNoNumberIsRejected()
    {
        ArgumentResolver.resolveArg( Integer.TYPE, "many" );
    }
}

/*
 * Checks that main prints its argument decoded and encoded again in upper case, and that letters
 * past f decode as zero bytes.
 */
package com.bea.wlw.runtime.core.deserialize;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class HexCoderTest
{
    @Test
    public void mainPrintsTheDecodedBytesEncodedAgainInUpperCase()
    {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut( new PrintStream( out, true ) );
        try {
            HexCoder.main( new String[] { "00ab7fFF" } );
        }
        finally {
            // Restored in finally, so a throwing main does not leave System.out captured for later
            // tests.
            System.setOut( old );
        }
        assertEquals( "00AB7FFF", out.toString().trim() );
    }

    @Test
    public void lettersPastFAreNoHexDigits()
    {
        assertEquals( "00", HexCoder.encode( HexCoder.decode( "gz" ) ) );
        assertEquals( "AF", HexCoder.encode( HexCoder.decode( "aF" ) ) );
    }
}

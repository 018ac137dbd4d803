/*
 * Converts between byte arrays and hex strings. encode splits each byte into two four-bit halves
 * and maps them through an uppercase digit table. decode reads the string two characters at a time
 * through charToByte. main round-trips its first argument.
 */
package com.bea.wlw.runtime.core.deserialize;

/**
 * Class to convert between byte array and hex string encoding.
 */

public final class HexCoder
{
    /**
     * Indexed by a value from 0 to 15, so encode always emits uppercase digits.
     */
    final static char[] _digitToChar = { '0', '1', '2', '3', '4', '5', '6',
        '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    
    /**
     * Convert upper or lower case Hex digit to corresponding byte value.
     */
    final static byte charToByte( char ch )
    {
        byte rc;
        
        // Any character outside 0-9, a-f and A-F maps to 0 instead of raising an error, so 'G'
        // decodes like '0'.
        if ( ( ch >= 'A' ) && ( ch <= 'F' ) ) {
            rc = (byte) ( ch - 'A' + 10 );
        }
        else if ( ( ch >= 'a' ) && ( ch <= 'f' ) ) {
            rc = (byte) ( ch - 'a' + 10 );
        }
        else if ( ( ch >= '0' ) && ( ch <= '9' ) ) {
            rc = (byte) ( ch - '0' );
        }
        else {
            // Invalid Hex digit. Return 0 value
            rc = 0;
        }
        
        return( rc );
    }

    /**
     * Encode a byte array as Hex string
     */
    public static String encode( byte[] arySrc )
    {
        if ( arySrc == null )
            throw new NullPointerException();

        StringBuffer sb = new StringBuffer();
        byte firstDigit;
        byte secondDigit;
        for (int i=0; i<arySrc.length; i++ ) {
            // For bytes of 0x80 or more, >>> sees a negative int, so the mask is what keeps only
            // the high half; 0xAB gives 0x0A and 0x0B, appended as "AB".
            firstDigit = (byte) ( (arySrc[i] >>> 4 ) & 0x0f );
            secondDigit = (byte) ( arySrc[i] & 0x0f );
            
            sb.append( _digitToChar[firstDigit] );
            sb.append( _digitToChar[secondDigit] );
        }

        return sb.toString();
    }
    
    /**
     * Decode string encoded Hex value to byte array.
     */
    public static byte[] decode( String strSrc ) 
    {
        if ( strSrc == null )
            throw new NullPointerException();
        
        byte   highHalf;
        byte   lowHalf;
        int    j=0;
        // An odd length silently drops the last character: "ABC" yields the single byte 0xAB.
        int    cbDest = strSrc.length() / 2;
        byte[] aryDest = new byte[ cbDest ];
        
        for (int i =0 ; i < cbDest; i++ ) {
            highHalf = charToByte( strSrc.charAt( j++ ) );
            lowHalf = charToByte( strSrc.charAt( j++ ) );
            // Each half is at most 15, so shifting the first by 4 and OR-ing cannot overlap bits.
            aryDest[i] = (byte) ( ( highHalf << 4 ) | lowHalf );
        }
        return aryDest;
    }
    
    public static void main( String[] args )
    {
        // Needs one argument; e.g. "ab" prints "AB", since the output is always uppercase.
        byte[] b = HexCoder.decode( args[0] );

        System.out.println( HexCoder.encode( b ) );
    }
}

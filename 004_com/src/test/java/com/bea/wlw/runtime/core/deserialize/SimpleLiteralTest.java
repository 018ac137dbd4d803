/*
 * Writes Calendars through SimpleLiteral and checks that the offset is the one in force at that
 * instant, then parses one back to milliseconds.
 */
package com.bea.wlw.runtime.core.deserialize;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import org.junit.Test;

public class SimpleLiteralTest
{
    private static String dateTime( String zone, int month, int hour, int minute ) throws Exception
    {
        Calendar c = new GregorianCalendar( TimeZone.getTimeZone( zone ) );
        // Without clear the milliseconds of the current time would stay in the calendar, since set
        // leaves them alone.
        c.clear();
        c.set( 2004, month, 5, hour, minute, 0 );
        StringWriter w = new StringWriter();
        new SimpleLiteral().fromJava( w, new Object[] { c } );
        return w.toString();
    }

    @Test
    public void aCalendarIsWrittenWithTheOffsetInForceAtItsTime() throws Exception
    {
        // Berlin is +02:00 in July under summer time and +01:00 in January.
        assertEquals( "2004-07-05T12:00:00+02:00", dateTime( "Europe/Berlin", Calendar.JULY, 12, 0 ) );
        assertEquals( "2004-01-05T12:00:00+01:00", dateTime( "Europe/Berlin", Calendar.JANUARY, 12, 0 ) );
        assertEquals( "2004-01-05T09:30:00-03:30", dateTime( "America/St_Johns", Calendar.JANUARY, 9, 30 ) );
        Calendar read = (Calendar)new SimpleLiteral().toJava( "2004-07-05T12:00:00+02:00", new Class[] { Calendar.class } )[ 0 ];
        // Noon at +02:00 is 10:00 UTC that day, and the offset is applied when the value is read.
        assertEquals( 1089021600000L, read.getTimeInMillis() );
    }
}

package com.bea.wlw.runtime.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionTest
{
    @Test
    public void shortNameVersionJoinsTheShortNameAndTheVersion()
    {
        assertEquals( Version.SHORTNAME + " " + Version.VERSION, Version.getShortNameVer() );
    }
}

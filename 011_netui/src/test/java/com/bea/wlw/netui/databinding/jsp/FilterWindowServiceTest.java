/*
 * Checks what FilterWindowService reads from a fake request for the filter window of one grid
 * column. The "_search" value is the grid page's query string, whose filters take the form
 * grid~column~operator~value. Only filters on the window's column fill the filter slots; the
 * others stay in the query that clears the column.
 */
package com.bea.wlw.netui.databinding.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import com.bea.wlw.netui.test.FakeRequest;

/**
 * The filter window's data for a column: its current filters, the queries that clear them, the
 * operator offered first.
 */
public class FilterWindowServiceTest
{
    @Test
    public void filterWindowOfAColumn()
    {
        HttpServletRequest req = FakeRequest.of("_search", "?_autoscope__filter=customers~CITY~eq~Rome&_autoscope__filter=customers~ID~gt~3",
                "_column", "CITY", "_grid", "customers", "_jdbcColumnType", "12", "_filterAction", "list.do");
        FilterWindowService.FilterWindowData d = FilterWindowService.getFilterWindowData(req, FakeRequest.response());
        assertEquals("customers", d.getGridName());
        assertEquals("list.do", d.getFilterAction());
        assertEquals(1, d.getFilters()[0].getOperation());
        assertEquals("Rome", d.getFilters()[0].getValue());
        // The search has only one CITY filter, so the second slot stays null.
        assertNull(d.getFilters()[1]);
        assertEquals("_autoscope__filter=customers~ID~gt~3&", d.getClearColumnFiltersQueryString());
        assertEquals(12, d.getOptions().length);
    }

    @Test
    public void windowWithoutASearchHasNoFilters()
    {
        HttpServletRequest req = FakeRequest.of("_column", "CITY", "_grid", "customers");
        FilterWindowService.FilterWindowData d = FilterWindowService.getFilterWindowData(req, FakeRequest.response());
        assertNull(d.getFilters()[0]);
        // Without a "_jdbcColumnType" parameter the column type reads as -1.
        assertEquals(-1, d.getJDBCColumnType());
    }
}

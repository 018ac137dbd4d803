/*
 * Tests SortFilterService on fake requests whose parameters hold each grid's state as "grid~..."
 * values. Sort values list columns joined by commas, with a leading minus for descending; filter
 * values add an operator and a value; page values hold a number. The tests check the SQL built for
 * one grid, the parameter maps behind sort and page links, the query string that drops one
 * column's filter, and the errors raised for bad input.
 */
package com.bea.wlw.netui.tags.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import com.bea.control.DatabaseControl;
import com.bea.control.DatabaseFilter;
import com.bea.wlw.netui.test.FakeRequest;

/**
 * Sort, filter and page state of a request's grids, the links that change it, and the SQL fragments
 * it gives a database control.
 */
public class SortFilterServiceTest
{
    @Test
    public void requestStateBecomesSqlWhereAndOrderBy() throws Exception
    {
        // The two filters name different grids, and only the customers filter reaches the WHERE
        // clause.
        HttpServletRequest req = FakeRequest.of("_autoscope__sort", "customers~NAME",
                "_autoscope__filter", "customers~CITY~eq~a+b", "_autoscope__filter", "orders~ID~gt~3");
        DatabaseFilter f = SortFilterService.getInstance(req).getDatabaseFilter("customers");
        // The filter value is bound as a parameter rather than written into the SQL, and the
        // column name is quoted.
        assertEquals("WHERE (\"CITY\" = ?)", f.getWhereClause().getSQL());
        DatabaseControl.SQLParameter[] params = f.getWhereClause().getParameters();
        assertEquals(1, params.length);
        // The fake request does no URL decoding, so the bound value is the text exactly as given.
        assertEquals("a+b", params[0].value);
        assertEquals("ORDER BY \"NAME\"", f.getOrderByClause().getSQL());
    }

    @Test
    public void sortLinksToggleDirectionAndKeepTheOtherGrids()
    {
        HttpServletRequest req = FakeRequest.of("_autoscope__sort", "customers~NAME", "_autoscope__sort", "orders~ID",
                "_autoscope__filter", "customers~CITY~eq~Rome", "keep", "1");
        SortFilterService svc = SortFilterService.getInstance(req);
        // A second call on the same request returns the same instance.
        assertSame(svc, SortFilterService.getInstance(req));
        assertTrue(svc.isSorted("customers", "NAME"));
        assertEquals(1, svc.getSortDirection("customers", "NAME"));
        assertTrue(svc.isFiltered("customers", "CITY"));
        assertFalse(svc.isFiltered("customers", "NAME"));

        // Sorting the column that is already sorted flips it to "-NAME", and the customers entry
        // moves after the other grids' entries.
        Map again = svc.getQueryParamsMapWithSort("customers", "NAME");
        assertEquals(Arrays.asList("orders~ID", "customers~-NAME"), Arrays.asList((Object[])again.get("_autoscope__sort")));
        Map other = svc.getQueryParamsMapWithSort("customers", "CITY");
        // A newly sorted column goes first, and NAME stays as the second key.
        assertEquals(Arrays.asList("orders~ID", "customers~CITY,NAME"), Arrays.asList((Object[])other.get("_autoscope__sort")));
        assertEquals(Arrays.asList("customers~CITY~eq~Rome"), Arrays.asList((Object[])other.get("_autoscope__filter")));
        // Parameters that have nothing to do with sorting are carried into the link map as well.
        assertEquals("1", ((String[])other.get("keep"))[0]);
    }

    @Test
    public void pagesOfGridsAndPageLinks()
    {
        SortFilterService svc = SortFilterService.getInstance(
                FakeRequest.of("_autoscope__currPage", "customers~2", "_autoscope__currPage", "orders~x"));
        assertEquals(2, svc.getCurrentPage("customers"));
        // "x" is not a number, so the page reads as 0.
        assertEquals(0, svc.getCurrentPage("orders"));
        assertEquals(Arrays.asList("customers~3"),
                Arrays.asList((Object[])svc.getQueryParamsMapWithPage("customers", 3).get("_autoscope__currPage")));
    }

    @Test
    public void clearingAColumnsFilterKeepsTheOtherParametersEncoded()
    {
        // The leading '?' is dropped and the dept value keeps its encoding; each kept parameter
        // ends with '&'.
        assertEquals("dept=R%26D&", SortFilterService.getQueryParamsStringOmitFilter("",
                "?dept=R%26D&_autoscope__filter=customers~NAME~eq~Ann", "customers", "NAME", "UTF-8"));
    }

    @Test
    public void malformedStateIsRefused()
    {
        try
        {
            // Three sorted columns on one grid are refused; two are accepted.
            SortFilterService.getInstance(FakeRequest.of("_autoscope__sort", "customers~NAME,ID,CITY"));
            fail();
        }
        catch(IllegalArgumentException e)
        {
            assertTrue(e.getMessage().startsWith("SortFilterService_tooManySortedColumns"));
        }
        try
        {
            // A String is passed where a request is expected.
            SortFilterService.getInstance("no request");
            fail();
        }
        catch(IllegalArgumentException e)
        {
            assertTrue(e.getMessage().startsWith("SortFilterService_illegalInitType"));
        }
    }
}

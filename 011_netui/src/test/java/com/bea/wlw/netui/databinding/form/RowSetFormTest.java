/*
 * Tests a form against a WebLogic cached row set built from an in-memory H2 CUSTOMER table,
 * recreated before each test. The tests check that the form reads the first row, writes back only
 * the properties it records as changed (including a CLOB column), fills an insert row, and refuses
 * a plain JDBC cached row set.
 */
package com.bea.wlw.netui.databinding.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import weblogic.jdbc.rowset.RowSetFactory;
import weblogic.jdbc.rowset.WLCachedRowSet;

/**
 * A customer form filled from a cached row set of an in-memory database, and its changes written back
 * (the CLOB column as text).
 */
public class RowSetFormTest
{
    /**
     * Each setter records its property with registerChange, so the form can tell which values to
     * write back to a row set.
     */
    public static class CustomerForm extends RowSetForm
    {
        private int id;
        private String name;
        private String notes;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; registerChange("id"); }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; registerChange("name"); }
        public String getNotes() { return notes; }
        public void setNotes(String notes) { this.notes = notes; registerChange("notes"); }
    }

    private Connection conn;

    @Before
    public void open() throws Exception
    {
        // A named in-memory H2 database, holding one row with ID 1.
        conn = DriverManager.getConnection("jdbc:h2:mem:rowsetform");
        Statement st = conn.createStatement();
        st.execute("CREATE TABLE CUSTOMER (ID INT PRIMARY KEY, NAME VARCHAR(40), NOTES CLOB)");
        st.execute("INSERT INTO CUSTOMER VALUES (1, 'Ann', 'first notes')");
    }

    @After
    public void close() throws Exception
    {
        // Drops every table before closing, so the next test can create CUSTOMER again.
        conn.createStatement().execute("DROP ALL OBJECTS");
        conn.close();
    }

    private WLCachedRowSet customers() throws Exception
    {
        // Copies the query result into a disconnected row set, so later changes are made on the
        // copy.
        WLCachedRowSet rs = RowSetFactory.newInstance().newCachedRowSet();
        ResultSet r = conn.createStatement().executeQuery("SELECT ID, NAME, NOTES FROM CUSTOMER");
        rs.populate(r);
        return rs;
    }

    @Test
    public void formTakesTheFirstRowAndGivesItsChangesBack() throws Exception
    {
        WLCachedRowSet rs = customers();
        CustomerForm form = new CustomerForm();
        form.applyValuesToForm(rs);
        assertEquals(1, form.getId());
        assertEquals("Ann", form.getName());
        assertEquals("first notes", form.getNotes());

        // Clears the changes recorded while the row was applied, so only the notes change below is
        // written back.
        form.clearChangedValues();
        form.setNotes("new notes");
        form.applyUpdateValuesToRowSet(rs);
        // Moves back to row 1 to read the value just written.
        rs.absolute(1);
        Clob notes = (Clob)rs.getObject("NOTES");
        // Clob positions start at 1, so this reads the whole text.
        assertEquals("new notes", notes.getSubString(1, (int)notes.length()));
        // The name was not set after clearChangedValues, so it keeps its original value.
        assertEquals("Ann", rs.getString("NAME"));
    }

    @Test
    public void insertedRowCarriesTheChangedValues() throws Exception
    {
        WLCachedRowSet rs = customers();
        CustomerForm form = new CustomerForm();
        form.setId(2);
        form.setName("Bob");
        form.setNotes("about bob");
        // The row set must be on its insert row before the form writes into it.
        rs.moveToInsertRow();
        form.applyInsertValuesToRowSet(rs);
        assertEquals(2, rs.size());
        // Does not assume a row order: it picks whichever of the two rows has ID 2.
        java.util.Map bob = rs.getRows()[0].get("ID").equals(2) ? rs.getRows()[0] : rs.getRows()[1];
        assertEquals("Bob", bob.get("name"));
        Clob notes = (Clob)bob.get("NOTES");
        assertEquals("about bob", notes.getSubString(1, (int)notes.length()));
    }

    @Test
    public void rowSetOfAnotherKindIsRefused() throws Exception
    {
        // A plain JDK cached row set is not a WLCachedRowSet, so the form must reject it.
        CachedRowSet plain = RowSetProvider.newFactory().createCachedRowSet();
        try
        {
            new CustomerForm().applyValuesToForm(plain);
            fail();
        }
        catch(RowSetFormException e)
        {
            // The message is checked for its bundle key, and the actual message is shown if the
            // assertion fails.
            assertTrue(e.getLocalizedMessage(), e.getLocalizedMessage().contains("RowSetForm_invalidRowSetType"));
        }
    }
}

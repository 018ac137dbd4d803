package com.bea.wlw.netui.databinding.form;

import com.bea.wlw.netui.pageflow.FormData;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.cache.PropertyCache;
import com.bea.wlw.netui.util.exception.LocalizedIllegalStateException;
import com.bea.wlw.netui.util.logging.Logger;
import com.bea.wlw.netui.util.type.TypeUtils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.sql.Clob;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

import weblogic.jdbc.rowset.RowSetClob;
import weblogic.jdbc.rowset.WLCachedRowSet;

/**
 * This class extends FormData and is the base class for forms whose JavaBean properties are
 * populated from, and written back to, a RowSet. The RowSet must be an instance of
 * weblogic.jdbc.rowset.WLCachedRowSet.
 * 
 * CLOB columns are converted to Strings when moving data into the form and back into Clob objects
 * when moving data into the RowSet. To format values differently, override the writeForm() method
 * and the writeRowSet() method.
 */
public abstract class RowSetForm extends FormData
{
    /**
     * Shared by all subclasses; the logging checks below avoid building messages when a level is
     * off.
     */
    private static final Logger logger = Logger.getInstance(RowSetForm.class);

    private static final int GETTER = 1;
    private static final int SETTER = 2;

    /**
     * Static, so descriptor lookups are shared by every form instance of every subclass.
     */
    private static final PropertyCache cache = new PropertyCache();

    /**
     * Not read or written anywhere in this class.
     */
    private List          properties = null;
    /**
     * Names recorded by registerChange, in call order; null means nothing was registered, and a
     * repeated name is stored again and so applied again.
     */
    private List          changes = null;
    /**
     * Transient: after deserialization it is null and is fetched again from the cache on first
     * lookup.
     */
    private transient PropertyDescriptor[] pds = null;

    
    /**
     * Override this method if you wish to format the data from the RowSet such that it is fit for display
     * in the appropriate field's value of the RowSetForm. A JDBC CLOB has already been translated to a
     * String before this method is called.
     * 
     * @param fieldName the name in the RowSet of the field being set.
     * @param rowObject the data from the RowSet.
     * @return Object the data to finally set into the RowSetForm field that will be accessed by the UI.
     */
    protected Object writeForm(String fieldName, Object rowObject)
    {
        return rowObject;
    }
    
    /**
     * Override this method if you need to take the user data being set in a String type and
     * write into the final rowObject a more formatted value. A good use for this is a string that
     * contains a date and you will convert values from the Form into date values for the underlying
     * RowSet. Use the oldRowObject parameter as needed to properly set the various parts of the
     * rowObject.
     * 
     * @param fieldName the name of the field in the RowSet being changed.
     * @param rowObject the value that will be used to update the RowSet
     * @param oldRowObject the previous value of the field in the RowSet.
     * @return Object the converted rowObject value that will be used to update the RowSet.
     */
    protected Object writeRowSet(String fieldName, Object rowObject, Object oldRowObject)
    {
        return rowObject;
    }


    /**
     * Value changes that are placed into the RowSet will be translated to the underlying
     * vendor RowSet implemnetation into java.sql.Clob objects where appropriate for the
     * underlying database table.
     */
    public void applyInsertValuesToRowSet(RowSet rowSet)
        throws RowSetFormException
    {
        // With no registered changes or no RowSet this returns without inserting a row and without
        // any error.
        if ( changes != null && rowSet != null )
        {
            if (!(rowSet instanceof WLCachedRowSet))
            {
                RowSetFormException rsf = new RowSetFormException("The RowSetForm can not handle a RowSet of type \"" + rowSet.getClass().getName() + "\"; the RowSet must be an instance of weblogic.jdbc.rowset.WLCachedRowSet");
                rsf.setLocalizedMessage(Bundle.getErrorString("RowSetForm_invalidRowSetType", new Object[]{rowSet.getClass().getName()}));
                throw rsf;
            }
            try
            {               
                String name = null;
                Iterator iterator = changes.iterator();

                while ( iterator.hasNext() )
                {
                    name = (String)iterator.next();

                    // Each value is first converted (String to Clob for CLOB columns) and then
                    // passed to the writeRowSet hook, so an override sees the converted value.
                    Object value = convertToRowSetObject(rowSet, name, getPropertyValue(name));
                    value = writeRowSet(name, value, rowSet.getObject(name));
                    
                    // set the value by column name
                    rowSet.updateObject(name, value);
                }
                // insertRow runs only after every registered column has been set; a failure in any
                // column leaves the row uninserted.
                rowSet.insertRow();
                // Returns the cursor from the insert row to the row it was on before.
                rowSet.moveToCurrentRow();
                return;
            }
            catch (Exception e)
            {
                // Exceptions this class raised on purpose pass through unchanged instead of being
                // wrapped a second time.
                if (e instanceof RowSetFormException)
                    throw (RowSetFormException)e;

                String msg = "An exception occurred inserting values into a RowSet from a RowSetForm of type \"" + getClass().getName() + "\".";

                if (logger.isWarnEnabled())
                    logger.warn(msg,e);

                RowSetFormException rsf = new RowSetFormException(msg,e);
                // The localized text carries the exception itself, while the plain message names
                // the form class.
                rsf.setLocalizedMessage(Bundle.getErrorString("RowSetForm_insertError", new Object[]{e}));
                throw rsf;
            }
        }
    }

    /**
     * Value changes that are placed into the RowSet will be translated to the underlying
     * vendor RowSet implemnetation into java.sql.Clob objects where appropriate for the
     * underlying database table. The changes are applied to the first row of the RowSet.
     */
    public void applyUpdateValuesToRowSet(RowSet rowSet)
        throws RowSetFormException
    {
        // Unlike insert, a null RowSet is checked before the changes list, so a wrong RowSet type
        // fails even when nothing changed.
        if (rowSet == null)
            return;

        if (!(rowSet instanceof WLCachedRowSet))
        {
            RowSetFormException rsf = new RowSetFormException("The RowSetForm can not handle a RowSet of type \"" + rowSet.getClass().getName() + "\"; the RowSet must be an instance of weblogic.jdbc.rowset.WLCachedRowSet");
            rsf.setLocalizedMessage(Bundle.getErrorString("RowSetForm_invalidRowSetType", new Object[]{rowSet.getClass().getName()}));
            throw rsf;
        }

        try
        {               
            // absolute(1) moves to the first row and is false on an empty RowSet; only that first
            // row is ever updated, whatever the cursor was on.
            if (rowSet.absolute(1) && changes != null)
            {
                String name = null;
                Iterator iterator = changes.iterator();
                

                while ( iterator.hasNext() )
                {
                    name = (String)iterator.next();

                    Object value = convertToRowSetObject(rowSet, name, getPropertyValue(name));
                    value = writeRowSet(name, value, rowSet.getObject(name));
                    rowSet.updateObject(name, value);
                }
                // Commits the column updates to the cached row; this does not itself write to the
                // database.
                rowSet.updateRow();
                return;
            }
            else
            {
                // Also reached when the RowSet has rows but no change was registered.
                if (logger.isInfoEnabled())
                    logger.info("There is no next RowSet row against which to apply any changes.");
                return;
            }
        }
        catch (Exception e)
        {
            if (e instanceof RowSetFormException)
                throw (RowSetFormException)e;

            String msg = "An exception occurred updating the values of a RowSet from a RowSetForm of type \"" + getClass().getName() + "\".";

            if (logger.isWarnEnabled())
                logger.warn(msg,e);

            RowSetFormException rsf = new RowSetFormException(msg,e);
            rsf.setLocalizedMessage(Bundle.getErrorString("RowSetForm_updateError", new Object[]{e}));
            throw rsf;
        }
    }

    /**
     * Attempts to convert the Java Object into the appropriate value for the underlying RowSet.
     */
    private Object convertToRowSetObject(RowSet rowSet, String name, Object value)
        throws SQLException, RowSetFormException
    {
        // Null skips the metadata lookup, so a null value is never checked against the column
        // list.
        if (value == null)
        {
            return null;
        }

        // currently only String => CLOB needs to be handled
        ResultSetMetaData rsmd = rowSet.getMetaData();
        int colCount = rsmd.getColumnCount();
        boolean found = false;
        int colPos;
        // Column names match without regard to case, the same rule findProperty uses for bean
        // properties.
        for( colPos = 1; colPos <= colCount; colPos++ )
        {
            if (rsmd.getColumnName( colPos ).equalsIgnoreCase(name))
            {
                found = true;
                break;
            }
        }
        if (!found)
            throw new RowSetFormException("Could not update column \"" + name + "\" the column name was not found in the meta data");
        
        // If we are updating a CLOB and we have a value set, we need to take that java.lang.String
        // convert it to a java.sql.Clob and therefore need get the data type out of the rowset.  
        if (rsmd.getColumnType(colPos) == java.sql.Types.CLOB)
        {    
            // find out if there is a Clob in the existing rowset
            Object rsValue = rowSet.getObject(name);
            Clob c = null;
            
            // A CLOB column whose cached value is a String takes a String back; any other non-Clob
            // type is rejected.
            if ( !(rsValue instanceof Clob) && rsValue != null )
            {
                // figure out if we have one of the best types to update
                if ( rsValue instanceof String )
                {
                    // if we get a RowSet here that returns a String object for a column
                    // that is meant to be a CLOB, then it is perfectly legal for us to
                    // just simply return the String here, since that is what the RowSet
                    // said it would be and it can handle that (even if it is a database
                    // specific thing and no longer JDBC compliant, we have no alternative).
                    return value.toString();
                }
                else
                {
                    // there is a mix up in the typing here between the require row's type
                    // and the value being set into the Form.
                    throw new RowSetFormException("Found a JDBC column named \""+name+"\" whose JDBC type is a CLOB but whose value is an object of type \"" + value.getClass().getName());
                }
            }

            // find out what kind of Clob is needed
            Object o;
            // Each call builds a new RowSetClob, which is emptied and filled with the value's
            // text.
            if (c == null)
                o = new RowSetClob();
            else
                o = (Clob)rsValue;
          
            ((Clob)o).truncate((long)0);
            ((Clob)o).setString((long)1,(value != null ? value.toString() : null));
            return o;
        }
        // Non-CLOB columns return the form value as is, leaving type conversion to the RowSet.
        return value;
    }

    /**
     * The RowSet must currently be an instance of WLCachedRowSet.  Clob columns in the RowSet
     * are automatically coverted to String fields in the RowSetForm.
     */
    public void applyValuesToForm(RowSet rowSet) throws RowSetFormException
    {
        // A null RowSet leaves the form unchanged without any error.
        if (rowSet == null)
            return;

        if (!(rowSet instanceof WLCachedRowSet))
        {
            RowSetFormException rsf = new RowSetFormException("The RowSetForm can not handle a RowSet of type \"" + rowSet.getClass().getName() + "\"; the RowSet must be an instance of weblogic.jdbc.rowset.WLCachedRowSet");
            rsf.setLocalizedMessage(Bundle.getErrorString("RowSetForm_invalidRowSetType", new Object[]{rowSet.getClass().getName()}));
            throw rsf;
        }

        // if there is nothing in the RowSet, then return now
        if (((WLCachedRowSet)rowSet).size() == 0)
            return;

        // the rows are read directly from the WLCachedRowSet so that the position
        // of the cursor in the RowSet is not changed. The row being retrieved is
        // the first row and not the current row.
        try
        {
            // getRows() reads the cached rows directly; index 0 is safe because size() was checked
            // to be non-zero.
            Map row = ((WLCachedRowSet)rowSet).getRows()[0];
    
            ResultSetMetaData rsmd = ((RowSet)rowSet).getMetaData();
            int columnCount = rsmd.getColumnCount();

            for (int i = 1; i <= columnCount; i++)
            {
                String  columnName = rsmd.getColumnName( i );   
                Object obj = null;

                if (rsmd.getColumnType(i) == java.sql.Types.CLOB)
                {
                    obj = row.get(columnName);
                    // Each CLOB is read in full into a String so form properties never hold Clob
                    // objects; a null value stays null.
                    if ( obj instanceof Clob && obj != null )
                    {
                        Clob c = (Clob)obj;
                        obj = c.getSubString(1,(int)c.length());
                    }
                    else if (obj != null)
                    {
                        // there is a mix up in the typing here between the require row's type
                        // and the value being set into the Form.
                        throw new RowSetFormException("Found a JDBC column named \""+columnName+"\" whose JDBC type is a CLOB but whose value is an object of type \"" + obj.getClass().getName());
                    }
                }
                else
                {
                    obj = row.get(columnName);
                }

                // writeForm sees the String form of CLOB data, and its result is what the setter
                // receives.
                obj = writeForm(columnName, obj);
                // Every column is pushed into the form; a column without a matching setter is only
                // logged and skipped.
                setPropertyValue(columnName, obj);
            }
        }
        catch (Exception e)
        {
            if (e instanceof RowSetFormException)
                throw (RowSetFormException)e;

            String msg = "An exception occurred initializing values in a RowSetForm of type \"" + getClass().getName() + "\" from a RowSet.";

            if (logger.isWarnEnabled())
                logger.warn(msg,e);

            RowSetFormException rsf = new RowSetFormException(msg,e);
            // Unlike insert and update, the localized text names the form class, not the
            // exception.
            rsf.setLocalizedMessage(Bundle.getErrorString("RowSetForm_initializeError", new Object[]{getClass().getName()}));
            throw rsf;
        }
    }

    
    /**
     * Clears the list of pending changes. This method does not alter the
     * RowSetForm values themselves.
     */
    public void clearChangedValues()
    {
        // Setting null, not clearing, also makes both apply methods skip their column loops until
        // the next registerChange.
        changes = null;
    }

    /**
     * This method should be called whenever the value of a column changes within the RowSetForm so that
     * a call to the methods applyInsertValuesToRowSet() or applyUpdateValuesToRowSet() can find the
     * appropriate column and set the value in the RowSet being used.
     * 
     * @param propertyName the name of the property that has changed
     */
    protected final void registerChange(String propertyName)
    {
        // Created lazily so a form with no edits keeps changes null, which the apply methods test
        // for.
        if (changes == null)
            changes = new ArrayList();
            
        changes.add(propertyName);
    }
    
    
    /**
     * A missing property fails with LocalizedIllegalStateException; a property without the
     * requested accessor returns null and leaves the choice to the caller.
     */
    private final Method findMethod(String name, int type)
    {
        PropertyDescriptor pd = findProperty(name);

        if (pd == null)
        {
            LocalizedIllegalStateException ise = new LocalizedIllegalStateException("Could not find property named \"" + name + "\"");
            ise.setLocalizedMessage(Bundle.getErrorString("RowSetForm_couldNotFindProperty", new Object[]{name}));
            throw ise;
        }

        // Any type other than GETTER is treated as SETTER.
        if (type == GETTER)
            return pd.getReadMethod();
        else
            return pd.getWriteMethod();
    }
    
    private final PropertyDescriptor findProperty(String name)
    {
        if (pds == null)
            pds = cache.getPropertyDescriptors(getClass());

        if (pds != null)
        {
            for (int i = 0; i < pds.length; i++)
            {
                // Linear scan with case-insensitive names, so a column "EMP_ID" matches a property
                // "emp_id"; the first match in descriptor order wins.
                if (pds[i].getName().equalsIgnoreCase(name))
                    return pds[i];
            }
        }
        
        return null;        
    }
    
    private Object getPropertyValue(String name)
        throws Exception
    {
        if (logger.isDebugEnabled())
            logger.debug("get property \"" + name + "\"");

        Method m = findMethod(name, GETTER);
        if (m == null)
            throw new LocalizedIllegalStateException("Could not get value for property \"" + name + "\".  Could not find JavaBean property getter.");

        // Invokes the getter with no arguments; exceptions from it reach the apply methods, which
        // wrap them.
        return m.invoke(this, null);            
    }
    
    
    private void setPropertyValue(String name, Object value)
        throws Exception
    {
        if (logger.isDebugEnabled())
            logger.debug("property name: " + name + " type: " + (value != null ? value.getClass().getName(): "null"));

        // A missing property still throws from findMethod; only a property lacking a setter is
        // tolerated below.
        Method m = findMethod(name, SETTER);
        if (m == null)
        {
            if (logger.isWarnEnabled())
                logger.warn("Could not set property \"" + name + "\" on RowSetForm of type \"" + getClass().getName() + "\"; could not find setter.");

            return;
        }
        
        try
        {
            // A null cannot be passed to a primitive parameter, so it is first turned into a value
            // of that primitive type by TypeUtils.
            if ( value == null && m.getParameterTypes()[0].isPrimitive() ){
            	Object objValue = TypeUtils.convertToObject(null, m.getParameterTypes()[0] );
            	m.invoke(this, objValue);
            }else{
            	m.invoke(this, value);
            }
        }
        catch(IllegalArgumentException iae)
        {
            // Only argument type mismatches are explained here; any other reflection exception
            // reaches the caller of applyValuesToForm unwrapped.
            String msg = "Error invoking the method \"" + m.getName() + "\" on an object of type \"" + getClass().getName() + "\"." 
                       + "The setter takes a parameter of type \"" + m.getParameterTypes()[0].getName() + "\" and the actual argument is " + ((value != null) ? "of type \"" + value.getClass().getName() : "null") + ".";

            if (logger.isWarnEnabled())
                logger.warn(msg, iae);

            RowSetFormException rsf = new RowSetFormException(msg,iae);
            // Two message keys are used because a null value has no class name to report.
            if (value == null)
                rsf.setLocalizedMessage(Bundle.getErrorString("RowSetForm_setPropertyError_nullValue", new Object[]{m.getName(), getClass().getName(), m.getParameterTypes()[0].getName()}));
            else
                rsf.setLocalizedMessage(Bundle.getErrorString("RowSetForm_setPropertyError", new Object[]{m.getName(), getClass().getName(), m.getParameterTypes()[0].getName(), value.getClass().getName()}));

            throw rsf;

        }
    }
}

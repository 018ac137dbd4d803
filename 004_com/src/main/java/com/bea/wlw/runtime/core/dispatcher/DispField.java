package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Represents a single field of a dispatcher class.
 *
 * <P>Each field has a corresponding <CODE>DispField</CODE> that describes
 * the Java field.*/
public class DispField
    extends DispBase
{
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.DispField");
    /**
     * Shared counter behind registerFieldType; each call hands out the current value and bumps it,
     * so ids run 0, 1, 2 and so on.
     */
    private static int _nextFieldType = 0;


    /**
     * Registers a new field type
     *
     * @return  a unique identifier for the field type
     */
    public static synchronized int registerFieldType()
    {
        // Post-increment returns the old value: with the counter at 2 this returns 2 and leaves 3.
        // The method is synchronized so two callers never get the same id.
        return _nextFieldType++;
    }


    /**
     * Constructor
     *
     * @param fieldName  name of field
     * @param dc         <CODE>DispClass</CODE> containing the field
     */
    public  DispField(LoadContext lc, String fieldName, DispClass dc,
                      int fieldType, AnnotationMap am)
    {
        super(am);
        _name       = fieldName;
        _dispClass  = dc;
        // The type id must come from an earlier registerFieldType call; with 3 types registered,
        // valid ids are 0 to 2.
        assert fieldType < _nextFieldType;
        _fieldType  = fieldType;

        // Interfaces have no instance fields to reflect on, so lookup is skipped and _field stays
        // null.
        if (dc.getTheClass().isInterface())
            return;

        try
        {
            findField();
        }
        catch (NoSuchFieldException nsfe)
        {
            // A missing field is treated as a fatal load problem; the checked exception is turned
            // into an unchecked one.
            throw new RuntimeException("Unable to locate field:" + this._name);
        }
    }

    /**
     * Getter for field name
     *
     * @return  field name
     */
    public String getName()
    {
        return _name;
    }


    /**
     * Getter for <CODE>DispClass</CODE> representation of the object
     * the containing the field.
     *
     * @return  containing object
     */
    public DispClass getDispClass()
    {
        return _dispClass;
    }


    /**
     * Getter for <CODE>DispClass</CODE> representation of the class type
     * of this field.
     *
     * @return  field type
     */
    public DispClass getImplDispClass()
    {
        return null;
    }



    /**
     * System fields start with a '$' character.
     *
     * @return  true if the field is a system field
     */
    public boolean isSystem()
    {
        // Throws if the name is empty, because charAt(0) needs at least one character.
        return (_name.charAt(0) == SystemIdentifier);
    }

    public Field getField() { return _field; }

    /**
     * Uses reflection to find the <CODE>Field</CODE> that this
     * <CODE>DispField</CODE> describes.*/
    private void findField() throws NoSuchFieldException
    {
        // System fields ('$' names) have no Java field behind them, so _field stays null for them.
        if (isSystem()) return;

        Class cl  =  _dispClass.getTheClass();
        String fname  =  _name;
        try{
            // Declared fields cover every access level but only this class; inherited public
            // fields are looked up by getField in the fallback.
            _field  =  cl.getDeclaredField(fname); 
        } catch(NoSuchFieldException e){
            _field  =  cl.getField(fname);
        }

        // Lets private and protected fields be read and written through reflection.
        _field.setAccessible(true);
    }

    /**
     * Returns the initial value of the field.
     *
     * @return  The initial value of the field (null here)
     */
    public Object getInitialValue(Container conv, String domainObjectID)
    {
        return null;
    }

    /** Resets the field for the given container.*/
    public void reset(Container conv)
    {
        return;
    }

    public final int getFieldType() { return _fieldType; }


    public static final char  SystemIdentifier   = '$';
    protected             String    _name;

    protected             DispClass _dispClass;
    protected             Field     _field;
    protected             int       _fieldType;

    private boolean _foundInitializer;
    private Method  _initializer;

} // DispField

/*
 * Builds SQL text and its bound parameter list side by side. Text goes into the inherited sql
 * field as a StringBuffer. Each added parameter writes a '?' placeholder at the same moment it is
 * appended to the list, which keeps placeholders and entries in step. Mutators return this, so
 * calls can be chained.
 */
package com.bea.control;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class _SQLFragment extends DatabaseControl.SQLFragment implements Serializable
{
    public _SQLFragment ()
    {
        // The other methods depend on these exact types: append and insert cast sql to
        // StringBuffer, and concat needs the growing set of _ArrayList.
        sql = new StringBuffer ();
        parameters = new _ArrayList ();
    }

    public _SQLFragment append (CharSequence sb)
    {
        ((StringBuffer) sql).append (sb);
        return this;
    }

    public _SQLFragment append (char c)
    {
        ((StringBuffer) sql).append (c);
        return this;
    }

    public _SQLFragment insert (int offset, String str)
    {
        ((StringBuffer) sql).insert (offset, str);
        return this;
    }

    protected _SQLFragment _addParameter (DatabaseControl.SQLParameter sqlp)
    {
        ((StringBuffer) sql).append ('?');
        parameters.add (sqlp);
        return this;
    }

    public _SQLFragment addParameter (Object p, int type)
    {
        return _addParameter (new DatabaseControl.SQLParameter (p, type));
    }

    protected void _addAll (Collection c)
    {
        if (c == null)
        {
            return;
        }
        parameters.addAll (c);
    }

    /** appends sql and updates parameter list */
    public void concat (DatabaseControl.SQLFragment f)
    {
        append (f.getSQL ());
        DatabaseControl.SQLParameter[] params = f.getParameters ();
        // Cloned parameters are written from the current end. For example, with 2 existing and 3
        // incoming, slots 2 to 4 are filled, and _ArrayList.set grows the list to fit.
        int count = parameters.size ();
        for (int i = 0; i < params.length; i++)
        {
            DatabaseControl.SQLParameter sqlp = (DatabaseControl.SQLParameter) params[ i ].clone ();
            parameters.set (count + i, sqlp);
        }
    }

    /** list that grows with null entries when set past its end */
    private class _ArrayList extends ArrayList
    {
        public void setSize (int size)
        {
            ensureCapacity (size);
            while (size () < size)
            {
                add (null);
            }
        }

        public Object set (int i, Object o)
        {
            if (i >= size ())
            {
                setSize (i + 1);
            }
            return super.set (i, o);
        }
    }
}

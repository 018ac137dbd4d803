/*
 * Writes an XML map template to a PrintWriter, one line per element, and can derive that template
 * from a Java class by reflection. Callers set pending state with startNamespace, attribute or
 * startMultiple just before an element call, and that call writes the state and clears it, so a
 * setter affects only the next element. buildXmlMapR walks arrays, collections and ordinary
 * classes, and writes elements whose {...} placeholders hold the expression path from the root
 * argument. A null writer turns off all output, but pending state is still consumed. done closes
 * the writer.
 */
package com.bea.wlw.runtime.jws.wsdl;

import com.bea.wlw.runtime.core.util.ClassUtil;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.compiler.TypeVlatorImpl;
import com.bea.wlw.util.Logger;

import java.beans.PropertyDescriptor;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public class XMapBuilder
{

    /**
     * A null stream leaves p null, so every later output call writes nothing.
     */
    public XMapBuilder( OutputStream os )
    {
        if ( os == null )
        {
            p = null;
        }
        else
        {
            p = new PrintWriter( os );
        }
    }

    public XMapBuilder( PrintWriter out )
    {
        p = out;
    }

    /**
     * Stored as a ready-made attribute fragment so the element methods can append it as is; it is
     * cleared by the next element call.
     */
    public void startNamespace( String elNamespace )
    {
        namespace = " xmlns=\"" + elNamespace + "\"";
    }

    /**
     * Each call appends to the pending attributes, and type is ignored; for example
     * attribute("id", "int", "a.id") adds ` id="{a.id}"`.
     */
    public void attribute( String atName,
            String type,
            String name )
    {
        attributes += " " + atName + "=\"{" + name + "}\"";
    }

    public void emptyElement( String elName )
    {
        if ( p != null )
        {
            p.println( "<" + elName + attributes + namespace + "/>" );
            if ( _log.isDebugEnabled() )
            {

                String msg = Wiki.wikiToPlainText( MessageFormat.format(
                        "< {0}{1}{2} />",
                        new Object[] { elName,attributes,namespace } ) );

                _log.debug( msg );
            }
        }
        // Pending state is cleared even when p is null, so it never carries over to a later
        // element.
        multiplePending = "";
        namespace = "";
        attributes = "";
    }

    public void startElement( String elName )
    {
        startElement( elName, null, null );
    }

    public void startElement( String elName,
            String bindName,
            String bindArg )
    {

        String bind = "";
        // The bind attribute is dropped while a multiple is pending, so each start tag carries at
        // most one of xm:multiple or xm:bind; startElement("addr", "b", "po") with nothing pending
        // writes `<addr xm:bind="b is po">`.
        if ( "".equals( multiplePending ) && bindArg != null
                && bindName != null )
        {
            bind = " xm:bind=\"" + bindName + " is " + bindArg + "\"";
        }

        if ( p != null )
        {
            p.println( "<" + elName + multiplePending + attributes
                    + namespace + bind + '>' );
            if ( _log.isDebugEnabled() )
            {
                String msg = Wiki.wikiToPlainText( MessageFormat.format(
                        "< {0}{1}{2}{3}{4} >",
                        new Object[] { elName, multiplePending,attributes,namespace,bind } ) );
                _log.debug( msg );
            }
        }
        multiplePending = "";
        namespace = "";
        attributes = "";

    }

    /**
     * Does not touch pending state, which belongs to the next element written.
     */
    public void endElement( String elName )
    {
        if ( p != null )
        {
            p.println( "</" + elName + '>' );
            if ( _log.isDebugEnabled() )
            {
                String msg = Wiki.wikiToPlainText( MessageFormat.format(
                        "</ {0} >",
                        new Object[] { elName } ) );

                _log.debug( msg);
            }
        }
    }

    /**
     * For example simpleElement("zip", "int", "a.zip") writes `<zip>{a.zip}</zip>`. Pending
     * attributes are not written here and are not cleared, so they stay for the next element.
     */
    public void simpleElement( String elName,
            String type,
            String name )
    {
        if ( p != null )
        {
            p.println( "<" + elName + multiplePending + namespace + ">{"
                    + name + "}</" + elName + '>' );
            if ( _log.isDebugEnabled() )
            {
                String msg = Wiki.wikiToPlainText( MessageFormat.format(
                        "< {0}{1}{2} > -curly-brace- {3} -curly-brace- </ {4} >",
                        new Object[] { elName,multiplePending,namespace,name,elName } ) );
                _log.debug( msg );
            }
        }
        multiplePending = "";
        namespace = "";
    }

    /**
     * For example startMultiple(t, "item", "arr") makes the next element carry ` xm:multiple="item
     * in arr"`; type is ignored.
     */
    public void startMultiple( String type,
            String name,
            String argument )
    {
        multiplePending = " xm:multiple=\"" + name + " in " + argument + "\"";
    }

    /**
     * p becomes null afterwards, so later calls write nothing and a second done does nothing.
     */
    public void done()
    {
        if ( p != null )
        {
            p.close();
            p = null;
        }
    }

    // types currently being expanded; used to stop recursion on cyclic structures
    private HashMap visitedTypes;

    /**
     * Starts with an empty visited map and no namespace.
     */
    public void buildXmlMap( Class type, String arg )
    {
        visitedTypes = new HashMap();
        buildXmlMapR( type, arg, null );
    }

    /**
     * Uses the caller's map as the visited set, so types already in it are written as simple
     * elements instead of being expanded; the walk adds entries to this shared map and removes
     * them again.
     */
    public void buildXmlMap( Class type, String arg, HashMap additionalTypes, String namespace )
    {
        if ( _log.isDebugEnabled() )
        {
            String msg = Wiki.wikiToPlainText( MessageFormat.format(
                    "Building default XMap for class: {0}",
                    new Object[] { type.getName() } ) );

            _log.debug( msg);
        }
        visitedTypes = additionalTypes;
        buildXmlMapR( type, arg, namespace );
    }

    private void buildXmlMapR( Class type, String arg, String namespace )
    {
        if ( _log.isDebugEnabled() )
        {
            String msg = Wiki.wikiToPlainText( MessageFormat.format(
                    "+buildXmlMapR(): type.getName() = {0}, arg = {1}, namespace = {2}",
                    new Object[] { type == null ? "null" : type.getName(), arg, namespace } ) );

            _log.debug( msg );
        }

        // An array becomes one element for each item: xm:multiple binds an iterator named by
        // genIteratorName over arg.
        if ( type.isArray() )
        {
            if ( _log.isDebugEnabled() )
            {
                String msg = Wiki.wikiToPlainText( MessageFormat.format(
                        "buildXmlMapR():  type is array",
                        new Object[] {} ) );
                _log.debug( msg );
            }

            Class fType = type.getComponentType();
            String typeName = ClassUtil.getTypeName( fType );
            String iterName = TypeVlatorImpl.genIteratorName( arg, typeName );

            startMultiple( typeName, iterName, arg );
            if (namespace != null)
            {
                startNamespace( namespace );
            }

            // A result of zero or more marks a simple type, which is written as a single
            // placeholder element.
            if ( TypeVlatorImpl.isSimpleType( fType ) >= 0 )
            {
                simpleElement( 
                        getLastParticle(typeName), 
                        typeName, 
                        iterName );
            }
            else
            {
                // A complex component gets a wrapper named after the last part of its type name,
                // and its children are built against the iterator name without a namespace.
                startElement( getLastParticle(typeName) );
                buildXmlMapR( type.getComponentType(), iterName, null );
                endElement( getLastParticle(typeName) );
            }

        }
        else if ( Collection.class.isAssignableFrom( type ) )
        {
            if ( _log.isDebugEnabled() )
            {
                String msg = Wiki.wikiToPlainText( MessageFormat.format(
                        "buildXmlMapR():  type is a collection",
                        new Object[] {} ) );
                _log.debug( msg );
            }

            String iterName = TypeVlatorImpl.genIteratorName( arg, "Object" );
            startMultiple( "Object",
                    iterName,
                    arg );
            if (namespace != null)
            {
                startNamespace( namespace );
            }

            // A collection carries no element type, so each item is written as an anyType
            // placeholder.
            simpleElement( "anyType", "java.lang.Object", iterName );

        }
        else
        {
            if ( _log.isDebugEnabled() )
            {
                String msg = Wiki.wikiToPlainText( MessageFormat.format(
                        "buildXmlMapR():  type is a regular structure",
                        new Object[] {} ) );
                _log.debug( msg );
            }

            // The type is marked as being expanded before its members are walked, so a member that
            // refers back to it becomes a placeholder instead of recursing without end.
            visitedTypes.put( type, null );
            // type is reassigned by the superclass loop, so the original is kept for the removal
            // at the end.
            Class visitedType = type;

            // Bean properties come first; declared fields are added later only when no property or
            // subclass field already has that name.
            HashSet names = new HashSet();
            ArrayList efields = new ArrayList();
            PropertyDescriptor[] pd = ClassUtil.getPropertyDescriptors( type );
            for ( int i = 0; i < pd.length; i++ )
            {
                if ( ClassUtil.filterProperty( pd[i] ) )
                {
                    ExposedField field = new ExposedField(
                            pd[i].getName(), pd[i].getPropertyType() );
                    efields.add( field );
                    names.add( pd[i].getName() );
                }
            }

            // Stops at Object, or at null when the superclass chain ends before Object (an
            // interface, for example).
            while (type != null && type != Object.class )
            {
                Field[] fields = type.getDeclaredFields();

                for ( int i = 0; i < fields.length; i++ )
                {

                    Field f = fields[i];
                    String fName = f.getName();

                    if ( _log.isDebugEnabled() )
                    {
                        String msg = Wiki.wikiToPlainText( MessageFormat.format(
                                "buildXmlMapR():  found field {0} on type {1}",
                                new Object[] { fName, type.getName() } ) );
                        _log.debug( msg );
                    }

                    if ( ClassUtil.filterField( f ) && !names.contains( fName ) )
                    {
                        ExposedField field = new ExposedField( fName, f.getType() );
                        efields.add( field );
                        names.add( fName );
                    }
                }

                type = type.getSuperclass();
                if ( _log.isDebugEnabled() )
                {
                    String msg = Wiki.wikiToPlainText( MessageFormat.format(
                            "buildXmlMapR():  looping w/ type {0}",
                            new Object[] { type == null ? "null" : type.getName() } ) );
                    _log.debug( msg );
                }
            }

            for ( int i = 0; i < efields.size(); i++ )
            {
                // Reapplied for each member because every element call clears the namespace.
                if (namespace != null)
                {
                    startNamespace( namespace );
                }
                ExposedField field = ( ExposedField )efields.get( i );
                String fName = field.name;
                Class fType = field.type;
                // Member paths extend arg; with arg "po" and member "addr" the placeholder is
                // {po.addr}.
                if ( TypeVlatorImpl.isSimpleType( fType ) >= 0 )
                {
                    simpleElement( fName,
                            fType.getName(), arg + "." + fName );
                }
                else if ( visitedTypes.containsKey( baseComponentType( fType ) ) )
                {
                    // A member whose base type is still being expanded (even inside an array) is
                    // written as a placeholder to break the cycle.
                    simpleElement( fName,
                            fType.getName(), arg + "." + fName );

                }
                else
                {
                    // A complex member is bound with xm:bind and then expanded under the path
                    // arg.member.
                    startElement( fName, TypeVlatorImpl.genBindName( arg ), arg );
                    buildXmlMapR( fType, arg + "." + fName, null );
                    endElement( fName );
                }
            }
            // Removing the mark lets the same type be fully expanded again where it appears
            // outside this branch.
            visitedTypes.remove( visitedType );
        }
    }

    /**
     * Strips every array level; for example String[][] gives String.
     */
    private static Class baseComponentType( Class t )
    {
        while ( t.isArray() )
        {
            t = t.getComponentType();
        }
        return t;
    }

    /**
     * Lets properties and fields share one list, with a name and a declared type for each.
     */
    private static class ExposedField
    {
        String name;
        Class type;

        ExposedField( String name, Class type )
        {
            this.name = name;
            this.type = type;
        }
    }

    /**
     * For example "com.x.Item[]" becomes "Item[]" after the last dot and then "Item"; a "[" at
     * position 0 is kept because the check needs index > 0.
     */
    public String getLastParticle (String name) {
        String s = name;
        int index = s.lastIndexOf(".");
        if (index >= 0) 
        {
            s = s.substring(index + 1);
        }
        index = s.indexOf("[");
        if (index > 0) 
        {
            s = s.substring(0, index);
        }
        return s;
    }

    private static final transient Logger _log = new InternalLogger(
            "com.bea.wlw.runtime.jws.wsdl.XMapBuilder" );

    /**
     * Public and settable from outside; null means output is off.
     */
    public PrintWriter p;

    /**
     * Each pending value is a complete attribute fragment, and an empty string means nothing is
     * pending.
     */
    private String multiplePending = "";
    private String namespace = "";
    private String attributes = "";

}

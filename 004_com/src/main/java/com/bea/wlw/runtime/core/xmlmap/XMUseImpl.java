/*
 * Bridges XML streams to reflective calls on the instance's runtime class. fromXML copies the
 * incoming stream into a new DOM fragment and passes it to the public method named by appending
 * FromXML to the given name. toXML passes the data array to the method named by appending ToXML
 * and streams the fragment it returns. Reflection failures are rethrown as the exception each
 * direction declares, and the two static Class fields are filled on first use and then reused.
 */
package com.bea.wlw.runtime.core.xmlmap;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.deserialize.DeserializerException;
import com.bea.wlw.runtime.core.serialize.SerializeException;
import com.bea.wlw.runtime.core.xmlmap.util.DOM2XMLInputStream;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

import weblogic.apache.xerces.dom.DocumentImpl;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

/**
 * Implementation Class XMUseImpl. Dispatches by reflection to the methods named
 * &lt;method&gt;FromXML and &lt;method&gt;ToXML of the actual class.
 */
public class XMUseImpl implements XMLTransform
{
	public Object [] fromXML (String _method, XMLInputStream _is, Class [] _types) throws XMLStreamException, DeserializerException
	{
		try
		{
			// getMethod finds only public methods, so for the name "order" the class must declare
			// a public orderFromXML whose single parameter is exactly DocumentFragment.
			Method m = this.getClass().getMethod(_method + "FromXML"	, new Class[] { documentFragmentClass == null ? (documentFragmentClass = loadClass("org.w3c.dom.DocumentFragment")) : documentFragmentClass});
			Document doc = new DocumentImpl();
			org.w3c.dom.DocumentFragment df = doc.createDocumentFragment();

			// Events added to this stream become children of df, so after add the fragment holds
			// the sub-stream read from _is.
			XMLOutputStream os = XMLOutputStreamFactory.newInstance().newOutputStream(doc, df);
			os.add( _is.getSubStream());
			
			Object ret = m.invoke (this, new Object[] {df});
			// If the target returns something other than an Object[], this cast throws
			// ClassCastException, and none of the handlers below catch it.
			return (Object []) ret;
		}
		catch (NoSuchMethodException e)
		{
			throw new DeserializerException ("XMLMap: No such method. " + e);
		}
		catch (IllegalAccessException e)
		{
			throw new DeserializerException ("XMLMap: Illegal access. " + e);
		}
		catch (InvocationTargetException e)
		{
			throw new DeserializerException ("XMLMap: Exception in target invocation. " + e);
		}
	}

	public XMLInputStream toXML (String _method, Object [] _data) throws SerializeException
	{
		try
		{
			// Array.newInstance(Object, 0).getClass() is Object[].class, so the target must take
			// one Object[] parameter.
			Method m = this.getClass().getMethod(_method + "ToXML"	, new Class[] { Array.newInstance((objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass), 0).getClass()});
			// The data array is passed as one argument, matching the Object[] parameter.
			Object ret = m.invoke (this, new Object[] {_data});
			DOM2XMLInputStream is = new DOM2XMLInputStream();
			// The target must return a DocumentFragment, which is wrapped in a new
			// DOM2XMLInputStream that walks the fragment's children.
			return is.getStream ((org.w3c.dom.DocumentFragment)ret);
		}
		catch (NoSuchMethodException e)
		{
			throw new SerializeException ("XMLMap: No such method. " + e);
		}
		catch (IllegalAccessException e)
		{
			throw new SerializeException ("XMLMap: Illegal access. " + e);
		}
		catch (InvocationTargetException e)
		{
			throw new SerializeException ("XMLMap: Exception in target invocation. " + e);
		}
	}


	static Class objectClass;
	static Class documentFragmentClass;
	
	// resolves a class by name, reporting a missing class as NoClassDefFoundError
	static Class loadClass (String className)
	{
		try
		{
			return Class.forName (className);
		}
		catch (ClassNotFoundException x)
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError ().initCause (x);
		}
	}

}

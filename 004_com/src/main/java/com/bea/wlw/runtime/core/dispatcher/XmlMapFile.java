/*
 * Base for generated XML map classes that only supply a package name and a class name. Reading and
 * writing both look up a DispTransform in the current thread's DispFile, keyed by package, class
 * and method name, and delegate to the inner XMLTransform it holds. A thread context with a
 * DispFile must already be set, and a missing transform or missing inner transform makes the call
 * throw instead of returning null.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.deserialize.DeserializerException;
import com.bea.wlw.runtime.core.serialize.SerializeException;

import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public abstract class XmlMapFile implements XMLTransform
{
    protected abstract String getPackageName();
    protected abstract String getClassName();

    public Object[] fromXML(String methodName, XMLInputStream xis, Class retClasses[])
        throws XMLStreamException, DeserializerException
    {
        // The DispFile comes from the per-thread context, so this only works on a thread where
        // that context has been set up.
        DispFile dispFile = WlwThreadContext.getContext().getDispFile();
        //get the DispTransform for this map call
        DispTransform dTran =
            dispFile.getXmlMapFileTransform(getPackageName(), getClassName(), methodName);
        if((dTran != null) && (dTran.getTransform() != null)) {
            // skip ahead to the first start element
            xis.next();
            XMLEvent event = xis.peek();
            while (!event.isNull() && !event.isStartElement()) {
                xis.next();
                event = xis.peek();
            }
            return dTran.getTransform().fromXML(methodName, xis, retClasses);
        }
        // Reached both when no transform is registered for this method and when one exists without
        // an inner transform.
        throw new DeserializerException("Can't get transform");
    }

    public XMLInputStream toXML(String methodName, Object args[]) throws SerializeException
    {
        DispFile dispFile = WlwThreadContext.getContext().getDispFile();
        //get the DispTransform for this map call
        DispTransform dTran =
            dispFile.getXmlMapFileTransform(getPackageName(), getClassName(), methodName);
        if((dTran != null) && (dTran.getTransform() != null)) {
            return dTran.getTransform().toXML(methodName, args);
        }
        // Writing has the same lookup rule as reading; a missing transform is reported as a
        // SerializeException instead.
        throw new SerializeException("Can't get transform");
    }
}

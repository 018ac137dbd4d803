package com.bea.control;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import weblogic.wsee.jws.conversation.WlwObjectInputStream;

/**
 * A class that holds serialized control data.
 */
public final class SerializedControlData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Create a <code>SerializedControlData</code> object.
     * @param data the serialized data.
     */
    public SerializedControlData(byte[] data) {
        _data = data;
    }

    /**
     * Get the deserialized form of the control data
     * @param cl the class loader used to resolve the deserialized classes.
     * @return the deserialized data, or null if there is no data.
     */
    public Serializable getData(ClassLoader cl)
            throws IOException, ClassNotFoundException {
        // A null array yields null without opening a stream; an empty array is still read and
        // fails in readObject.
        if (_data == null) {
            return null;
        }
        ByteArrayInputStream is = new ByteArrayInputStream(_data);
        // The supplied class loader resolves classes during readObject, so payload types that only
        // the calling application can see still load.
        ObjectInputStream deserializer = new WlwObjectInputStream(is, cl);
        Serializable data = (Serializable)deserializer.readObject();
        return data;
    }


    private byte[] _data = null;
}

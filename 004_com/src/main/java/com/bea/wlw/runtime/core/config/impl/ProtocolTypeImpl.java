/*
 * Represents a protocolType value, the enumerated string behind a wlwConfig entry's protocol
 * element, inheriting storage and checking from JavaStringEnumerationHolderEx.
 */
package com.bea.wlw.runtime.core.config.impl;

import com.bea.wlw.runtime.core.config.ProtocolType;
import com.bea.xbean.values.JavaStringEnumerationHolderEx;
import com.bea.xml.SchemaType;

/**
 * An XML protocolType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a string enumeration type.
 */
public class ProtocolTypeImpl extends JavaStringEnumerationHolderEx implements ProtocolType {
    public ProtocolTypeImpl(SchemaType sType) {
        super(sType, false);
    }

    /**
     * Lets subclasses pass the flag that the public constructor fixes at false.
     */
    protected ProtocolTypeImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}

/*
 * Represents a concurrencyType value, a string drawn from a schema enumeration, with storage and
 * checking inherited from JavaStringEnumerationHolderEx.
 */
package com.bea.wlw.runtime.core.config.impl;

import com.bea.wlw.runtime.core.config.ConcurrencyType;
import com.bea.xbean.values.JavaStringEnumerationHolderEx;
import com.bea.xml.SchemaType;

/**
 * An XML concurrencyType(@http://www.bea.com/2003/03/wlw/config/).
 * <br/>
 * This is a string enumeration type.
 */
public class ConcurrencyTypeImpl extends JavaStringEnumerationHolderEx implements ConcurrencyType {
    public ConcurrencyTypeImpl(SchemaType sType) {
        super(sType, false);
    }

    /**
     * Passes the flag through for subclasses; the public constructor always passes false.
     */
    protected ConcurrencyTypeImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}

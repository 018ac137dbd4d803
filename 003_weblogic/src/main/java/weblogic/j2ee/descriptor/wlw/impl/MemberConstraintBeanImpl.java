/*
 * XML Type:  member-constraint-bean
 * Namespace: urn:weblogic.j2ee.descriptor.wlw
 * Java type: weblogic.j2ee.descriptor.wlw.MemberConstraintBean
 *
 * Automatically generated - do not modify.
 */
package weblogic.j2ee.descriptor.wlw.impl;
/**
 * An XML member-constraint-bean(@urn:weblogic.j2ee.descriptor.wlw).
 *
 * This is a complex type.
 */
public class MemberConstraintBeanImpl extends com.bea.xbean.values.XmlComplexContentImpl implements weblogic.j2ee.descriptor.wlw.MemberConstraintBean
{
    /**
     * Fixed at 1, so Java serialization treats every compiled form of this class as one version.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Passes the schema type straight to the base class. The only other members of this class are
     * the static element names below, so all element data is kept in the store reached through
     * get_store().
     */
    public MemberConstraintBeanImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified names of the three child elements. Every accessor finds, counts, adds or removes
     * elements in the store by these names. If a local name or the namespace here differs from the
     * document, the getters return null and the setters add a separate element under the wrong
     * name.
     */
    private static final javax.xml.namespace.QName CONSTRAINTTYPE$0 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "constraint-type");
    private static final javax.xml.namespace.QName MINVALUE$2 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "min-value");
    private static final javax.xml.namespace.QName MAXVALUE$4 = 
        new javax.xml.namespace.QName("urn:weblogic.j2ee.descriptor.wlw", "max-value");
    
    
    /**
     * Gets the "constraint-type" element
     */
    public weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType.Enum getConstraintType()
    {
        // Each accessor locks on monitor(). In the setters this keeps the find-then-add sequence
        // from interleaving with other accessors that take the same lock.
        synchronized (monitor())
        {
            // Runs before any store access in every accessor of this class, so its check covers
            // reads as well as writes.
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Index 0 picks the first constraint-type child. When there is none the result is
            // null, and the branch below passes that on instead of failing.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(CONSTRAINTTYPE$0, 0);
            if (target == null)
            {
                return null;
            }
            // The cast relies on the stored value being one of the constraint-type enum constants,
            // as typed by ConstraintTypeImpl below.
            return (weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "constraint-type" element
     */
    public weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType xgetConstraintType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType target = null;
            // Returns the element object itself rather than its enum value, or null when the
            // element is absent. Callers can use it to inspect or validate the raw XML value.
            target = (weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType)get_store().find_element_user(CONSTRAINTTYPE$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "constraint-type" element
     */
    public void setConstraintType(weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType.Enum constraintType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Find-or-create. An existing first element is overwritten in place and a missing one
            // is appended, so repeated calls through this setter never add a second
            // constraint-type.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(CONSTRAINTTYPE$0, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(CONSTRAINTTYPE$0);
            }
            target.setEnumValue(constraintType);
        }
    }
    
    /**
     * Sets (as xml) the "constraint-type" element
     */
    public void xsetConstraintType(weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType constraintType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType target = null;
            target = (weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType)get_store().find_element_user(CONSTRAINTTYPE$0, 0);
            if (target == null)
            {
                target = (weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType)get_store().add_element_user(CONSTRAINTTYPE$0);
            }
            // XmlObject.set copies the argument's value into the element held here; the argument
            // object itself is not attached.
            target.set(constraintType);
        }
    }
    
    /**
     * Gets the "min-value" element
     */
    public java.lang.String getMinValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // min-value is optional, since isSetMinValue and unsetMinValue exist for it, so null
            // here means the element is absent. A present but empty element gives an empty string
            // instead.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MINVALUE$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "min-value" element
     */
    public com.bea.xml.XmlString xgetMinValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(MINVALUE$2, 0);
            return target;
        }
    }
    
    /**
     * True if has "min-value" element
     */
    public boolean isSetMinValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True for one or more min-value elements, not only for exactly one.
            return get_store().count_elements(MINVALUE$2) != 0;
        }
    }
    
    /**
     * Sets the "min-value" element
     */
    public void setMinValue(java.lang.String minValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Same find-or-create as setConstraintType. min-value and max-value are both kept as
            // plain strings, and this class never compares one with the other.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MINVALUE$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(MINVALUE$2);
            }
            target.setStringValue(minValue);
        }
    }
    
    /**
     * Sets (as xml) the "min-value" element
     */
    public void xsetMinValue(com.bea.xml.XmlString minValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(MINVALUE$2, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(MINVALUE$2);
            }
            target.set(minValue);
        }
    }
    
    /**
     * Unsets the "min-value" element
     */
    public void unsetMinValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first min-value. If that was the only one, getMinValue then returns
            // null and isSetMinValue returns false.
            get_store().remove_element(MINVALUE$2, 0);
        }
    }
    
    /**
     * Gets the "max-value" element
     */
    public java.lang.String getMaxValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Mirrors getMinValue for max-value: null means the element is absent.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MAXVALUE$4, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "max-value" element
     */
    public com.bea.xml.XmlString xgetMaxValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(MAXVALUE$4, 0);
            return target;
        }
    }
    
    /**
     * True if has "max-value" element
     */
    public boolean isSetMaxValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts max-value elements; any count above zero reads as set.
            return get_store().count_elements(MAXVALUE$4) != 0;
        }
    }
    
    /**
     * Sets the "max-value" element
     */
    public void setMaxValue(java.lang.String maxValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Overwrites the first max-value, or appends one when none exists.
            target = (com.bea.xml.SimpleValue)get_store().find_element_user(MAXVALUE$4, 0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_element_user(MAXVALUE$4);
            }
            target.setStringValue(maxValue);
        }
    }
    
    /**
     * Sets (as xml) the "max-value" element
     */
    public void xsetMaxValue(com.bea.xml.XmlString maxValue)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_element_user(MAXVALUE$4, 0);
            if (target == null)
            {
                target = (com.bea.xml.XmlString)get_store().add_element_user(MAXVALUE$4);
            }
            target.set(maxValue);
        }
    }
    
    /**
     * Unsets the "max-value" element
     */
    public void unsetMaxValue()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first max-value only.
            get_store().remove_element(MAXVALUE$4, 0);
        }
    }
    /**
     * An XML constraint-type(@urn:weblogic.j2ee.descriptor.wlw).
     *
     * This is an atomic type that is a restriction of weblogic.j2ee.descriptor.wlw.MemberConstraintBean$ConstraintType.
     */
    public static class ConstraintTypeImpl extends com.bea.xbean.values.JavaStringEnumerationHolderEx implements weblogic.j2ee.descriptor.wlw.MemberConstraintBean.ConstraintType
    {
        /**
         * Same fixed serialization version as the outer class. ConstraintTypeImpl adds no members
         * of its own; holding and mapping the enum string is left to JavaStringEnumerationHolderEx
         * and the schema type it is built with.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * The public constructor always passes false as the base class's boolean argument. The
         * protected overload below lets subclasses choose it.
         */
        public ConstraintTypeImpl(com.bea.xml.SchemaType sType)
        {
            super(sType, false);
        }
        
        protected ConstraintTypeImpl(com.bea.xml.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
}

/*
 * Parses control-tag and control-jar XML through the generated schema bindings and reads the
 * values back as typed results. The first test covers a control tag with one typed, defaulted
 * attribute and a method tag, then validates the whole document against its schema; the second
 * reads the attributes of a control listed in a jc-jar document.
 */
package com.bea.x2003.x03.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControlTagsDocumentTest
{
    private static final String NS = "http://www.bea.com/2003/03/controls/";

    @Test
    public void controlTagsGiveTheirAttributesWithTypesAndDefaults() throws Exception
    {
        // One control tag with one optional attribute whose integer type runs from 0 to 60 with
        // default 30, and one method tag placed on a callback method.
        ControlTagsDocument d = ControlTagsDocument.Factory.parse(
            "<control-tags xmlns='" + NS + "' control-validator='a.V'>"
            + "<control-tag name='timer' multiple='false'><description>d</description>"
            + "<attribute name='timeout' required='false'><description>t</description>"
            + "<type><integer min-value='0' max-value='60'/></type><default-value>30</default-value></attribute>"
            + "</control-tag>"
            + "<method-tag name='op' method-location='callback-method'><description>m</description></method-tag>"
            + "</control-tags>" );
        ControlType ct = d.getControlTags();
        assertEquals( "a.V", ct.getControlValidator() );
        BaseTagType.Attribute a = ct.getControlTagArray( 0 ).getAttributeArray( 0 );
        assertEquals( "timeout", a.getName() );
        // The max-value attribute text 60 comes back as the long 60.
        assertEquals( 60L, a.getType().getInteger().getMaxValue() );
        // The default value stays as text, not as an integer.
        assertEquals( "30", a.getDefaultValue() );
        // The method-location text callback-method maps to its enum constant.
        assertEquals( JbcxMethodType.CALLBACK_METHOD, ct.getMethodTagArray( 0 ).getMethodLocation() );
        // The parsed document must also pass schema validation.
        assertTrue( d.validate() );
    }

    @Test
    public void aJcJarListsItsControls() throws Exception
    {
        JcJarDocument d = JcJarDocument.Factory.parse(
            "<jc-jar xmlns='" + NS + "' default-group-name='g'><control label='Timer' interface-class='a.T' palette-priority='3'/></jc-jar>" );
        assertEquals( "a.T", d.getJcJar().getControlArray( 0 ).getInterfaceClass() );
        // The palette-priority text 3 is read as the int 3.
        assertEquals( 3, d.getJcJar().getControlArray( 0 ).getPalettePriority() );
    }
}

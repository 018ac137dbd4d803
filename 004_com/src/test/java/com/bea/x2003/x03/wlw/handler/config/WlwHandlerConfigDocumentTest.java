/*
 * Parses handler-configuration XML through the generated schema bindings: one test walks config,
 * chain, handler and init parameter down to the parameter value and passes validation; the other
 * shows that a handler element without its handler-class attribute still parses but fails schema
 * validation.
 */
package com.bea.x2003.x03.wlw.handler.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WlwHandlerConfigDocumentTest
{
    private static final String NS = "http://www.bea.com/2003/03/wlw/handler/config/";

    @Test
    public void aHandlerConfigIsReadThroughItsSchemaTypes() throws Exception
    {
        WlwHandlerConfigDocument d = WlwHandlerConfigDocument.Factory.parse(
            "<wlw-handler-config xmlns='" + NS + "'><handler-chain name='chain'>"
            + "<handler handler-class='a.B'><init-param><param-name>p</param-name><param-value>v</param-value></init-param>"
            + "</handler></handler-chain></wlw-handler-config>" );
        // Element arrays are read by index; this document has one chain holding one handler.
        WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain chain = d.getWlwHandlerConfig().getHandlerChainArray( 0 );
        assertEquals( "chain", chain.getName() );
        assertEquals( "v", chain.getHandlerArray( 0 ).getInitParamArray( 0 ).getParamValue() );
        // Schema validation passes because the handler carries its required class.
        assertTrue( d.validate() );
    }

    @Test
    public void aHandlerWithoutItsClassIsInvalid() throws Exception
    {
        // Parsing does not enforce the schema, so the empty handler is accepted here.
        WlwHandlerConfigDocument d = WlwHandlerConfigDocument.Factory.parse(
            "<wlw-handler-config xmlns='" + NS + "'><handler-chain name='c'><handler/></handler-chain></wlw-handler-config>" );
        // Only validation reports the missing handler-class attribute.
        assertFalse( d.validate() );
    }
}

/*
 * Assembles a transport control by deferring to the service control assembler, unless the control
 * type carries the RmiXmlProtocol annotation, in which case assembly does nothing.
 */
package com.bea.control.sbtransportcontrol.impl;

import com.bea.control.SbTransportControl;
import com.bea.control.servicecontrol.impl.ServiceControlAssembler;

import org.apache.beehive.controls.api.assembly.ControlAssemblyContext;
import org.apache.beehive.controls.api.assembly.ControlAssemblyException;

public class SbTransportControlAssembler
		extends ServiceControlAssembler
{
    public void assemble(ControlAssemblyContext context)
		throws ControlAssemblyException
    {

	    Class	proxyControlClass = context.getControlType();

		// The check reads the annotation on the control type taken from the assembly context.
		if (!proxyControlClass.isAnnotationPresent(SbTransportControl.RmiXmlProtocol.class))
		{
			// The control for the native protocol is handled as normal base class...
	    	super.assemble(context);
	    }
    }
}

/*
 * Serves as the base for XML calls. The constructor marshals the call arguments into an XML body
 * through the parameter message of the method being called. It also keeps that method's return
 * message, so the response can be unmarshalled later. The body and protocol are kept for
 * subclasses, and toString returns the body.
 */
package com.bea.wlw.runtime.jws.call;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.call.BaseCall;
import com.bea.wlw.runtime.core.dispatcher.DispMessage;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.XmlDispMethod;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;

/**
 **********************************************************************
 * Abstract call that marshals its arguments into an XML body and keeps
 * the return message of the called method.
 **********************************************************************
 */
public abstract class XmlCall extends BaseCall
{
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.jws.call.XmlCall");

    /**
     * Transient, so it is not serialized with the call and is null in a deserialized copy.
     */
    protected  transient XmlDispMethod _xmlDispMethod;
    protected  String _xmlBody;
    protected  DispMessage _outputMessage;
    protected  Protocol _protocol;

    public XmlCall( DispMethod     dispMethod,
                    Object []      args,
                    Protocol       protocol )
        throws Exception
    {
        if (_log.isDebugEnabled())
        {
            String msg = MessageFormat.format("Initializing {0} XmlCall",
                                                new Object[] {getClass().getName()});
            msg = Wiki.wikiToPlainText( msg );

            _log.debug(msg);
        }
        // The cast requires an XmlDispMethod; any other DispMethod fails here with a
        // ClassCastException.
        _xmlDispMethod = (XmlDispMethod) dispMethod;
        _protocol = protocol;

        DispMessage dispMsg = _xmlDispMethod.getParamMessage();
        if (_log.isDebugEnabled())
        {
            String msg = MessageFormat.format("DispMethodName={0}",new Object[] {_xmlDispMethod.getName()});
            msg = Wiki.wikiToPlainText( msg );
            _log.debug(msg);
        }
        if (_log.isDebugEnabled())
        {
            String msg = MessageFormat.format("Input msg name={0}",
                                                new Object[] {dispMsg.getName()});
            msg = Wiki.wikiToPlainText( msg );
            _log.debug(msg);
        }
        // Marshalling happens once, in the constructor, and any failure propagates out of it.
        _xmlBody = dispMsg.marshalXml(args, null, protocol, null);

        if (_log.isDebugEnabled())
        {
            String msg = MessageFormat.format("XML payload={0}",new Object[] {_xmlBody});
            msg = Wiki.wikiToPlainText( msg );
            _log.debug(msg);
        }
		
        // Kept for unmarshalling the response to this call.
        _outputMessage = _xmlDispMethod.getReturnMessage();
    }

    public String toString()
    {
        return _xmlBody;
    }
    
}

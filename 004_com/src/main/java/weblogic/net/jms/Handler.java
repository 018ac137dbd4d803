/*
 * Resolves URLs handled by this package to JmsURLConnection objects, and logs a debug message when
 * the handler is created and each time a connection is opened.
 */
package weblogic.net.jms;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.text.MessageFormat;

public
class Handler extends java.net.URLStreamHandler {
	private static final Logger /*generated*/ _log = new InternalLogger("weblogic.net.jms.Handler");
    public Handler() {
        if (_log.isDebugEnabled()) {
            Object /*generated*/[] _jws_args0 = { };
            String /*generated*/ _jws_plaintext0 = Wiki.wikiToPlainText(MessageFormat.format("Jms Handler found and created",_jws_args0));
            _log.debug( _jws_plaintext0);
        }
    }

    protected java.net.URLConnection openConnection(java.net.URL url)
        throws IOException 
    {
        if (_log.isDebugEnabled()) {
            Object /*generated*/[] _jws_args0 = { url.toString() };
            String /*generated*/ _jws_plaintext0 = Wiki.wikiToPlainText(MessageFormat.format("Creating JMS URL Connection={0}",_jws_args0));
            _log.debug( _jws_plaintext0);
        }
        // The connection comes back unconnected; lookups and JMS setup happen only on connect() or
        // when a stream or JMS object is first requested.
        return (new JmsURLConnection(url));
    }
}

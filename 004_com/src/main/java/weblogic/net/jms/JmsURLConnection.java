/*
 * Sends text messages to a JMS queue or topic named by a jms: URL, through an output stream.
 * connect() turns the URL's authority into a jndi: URL and opens a JNDI connection from it. It
 * then looks up the connection factory and destination named by the path, keeping factories in a
 * static map shared by all instances. The connection, session and producer are built lazily and
 * kept per instance, each picked as the queue or topic variant by the destination's type. Each
 * stream buffers bytes and sends them as one UTF-8 text message on flush or close; disconnect()
 * drops open streams unsent and releases the rest.
 */
package weblogic.net.jms;

import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MessageProducer;
import javax.jms.Session;

import weblogic.net.jndi.JndiURLConnection;

/**
 * <code>JmsURLConnection</code> is a URLConnection that delivers simple
 * text messages to a JMS Queue or Topic.  The structure of the URL is
 * 	"jms://[jndi_host:jndi_port]/[conn_factory/]destination[?query]"
 *  where the JNDI context properties and the JMS message string
 *  properties are taken from the query.  Without a connection factory
 *  the configured internal JMS connection factory is used.
 *
 * Example - jms://jndi-host.example:7001/JmsConnFactory/JmsQueue
 */

public 
class JmsURLConnection extends java.net.URLConnection {
    private static final Logger /*generated*/ _log = new InternalLogger("weblogic.net.jms.JmsURLConnection");
    // connection factories keyed by JNDI URL plus factory name
    private static HashMap		_factoryCache = new HashMap();

    /**
     * Opened by connect() and kept so that disconnect() can close it.
     */
    private JndiURLConnection  	_jndiConn;
    /**
     * Created empty in connect() and passed to the query parser with the URL query; flush() copies
     * whatever entries it holds onto every message as string properties.
     */
    private Hashtable			_jmsProps;
    private ConnectionFactory 	_jmsConnFactory;
    /**
     * Connection, session and producer are created on first use and reused by every stream of this
     * connection until disconnect() clears them.
     */
    private Connection 			_jmsConn;
    private Session 			_jmsSession;
    private MessageProducer 	_jmsProducer;
    private Destination 		_jmsDest;
    /**
     * Streams handed out and not yet closed, so that disconnect() can close them without sending.
     */
    private HashSet				_openStreams = new HashSet();

    /**
     * Holds written bytes in memory; each flush with a non-empty buffer sends everything written
     * so far as one text message, then starts a fresh buffer.
     */
    private static class JmsOutputStream 
        extends java.io.OutputStream {
        JmsURLConnection _urlConn;
        ByteArrayOutputStream _byteStream;
		/**
		 * Wraps _byteStream, so bytes reach _byteStream only after this stream is flushed.
		 */
		OutputStream		_bufferStream;
        
        JmsOutputStream(JmsURLConnection urlConn) 
            throws IOException {
            _urlConn = urlConn;
            openStreams();
        }

		private void openStreams()
			throws IOException {
            _byteStream = new ByteArrayOutputStream();
			_bufferStream = new BufferedOutputStream(_byteStream);
		}

		private void closeStreams()
			throws IOException {
			_bufferStream.close();
			_byteStream.close();
		}

		/**
		 * New empty buffers after a send keep the next message from repeating bytes already sent.
		 */
		private void resetStreams()
			throws IOException {
			closeStreams();
			openStreams();
		}

        public void write(int b) 
            throws java.io.IOException 
        {
            _bufferStream.write(b);
        }

        /**
         * write(byte[], int, int) is not overridden, so it falls back to OutputStream's default of
         * one write(int) call per byte.
         */
        public void write(byte[] b) 
            throws java.io.IOException 
        {
            _bufferStream.write(b);
        }
        
        public void flush() throws java.io.IOException {
			// Pushes buffered bytes into _byteStream first; without this, size() could be zero or
			// short of what was written.
			_bufferStream.flush();

			// Nothing to send
			if (_byteStream == null || _byteStream.size() == 0)
				return;

            // The arguments only count if this call creates the session; a session that already
            // exists is returned as it is, whatever its mode.
            javax.jms.Session jmsSession = _urlConn.getSession(false,Session.CLIENT_ACKNOWLEDGE);
            
            try {
                javax.jms.TextMessage msg = 
                    jmsSession.createTextMessage(_byteStream.toString("UTF-8"));

                java.util.Hashtable props = _urlConn.getJmsProperties();
                if (props != null && props.size() != 0) {
                    java.util.Iterator iter = props.keySet().iterator();
                    while (iter.hasNext()) {
                        String propName = (String)iter.next();
                        if (_log.isDebugEnabled()) {
                            Object /*generated*/[] _jws_args0 = { propName };
                            String /*generated*/ _jws_plaintext0 = Wiki.wikiToPlainText(MessageFormat.format("flush() Setting {0} property",_jws_args0));
                            _log.debug( _jws_plaintext0);
                        }
                        // Each value is cast to String, so a value of any other type in the table
                        // ends the flush with a ClassCastException.
                        msg.setStringProperty(propName,(String)props.get(propName));
                    }
                }

                // The cast matches the producer because getMessageProducer() chose sender or
                // publisher by this same isQueue() test.
                if (_urlConn.isQueue()) {
                    ((javax.jms.QueueSender)_urlConn.getMessageProducer()).send(msg);
                }
                else {
                    ((javax.jms.TopicPublisher)_urlConn.getMessageProducer()).publish(msg);
                }
                // True only if some caller first obtained the session with transacted set to true;
                // sessions created by this class are not transacted.
                if (jmsSession.getTransacted()) {
                    jmsSession.commit();
                }
                // Reached only after a successful send; on a JMSException the buffer keeps its
                // bytes, so a later flush sends them again.
                resetStreams();
	        }
            catch (javax.jms.JMSException jmse) {
                if (_log.isErrorEnabled()) {
                    Object /*generated*/[] _jws_args0 = { jmse.getMessage() };
                    String /*generated*/ _jws_plaintext0 = Wiki.wikiToPlainText(MessageFormat.format("JMSException occurred: {0}",_jws_args0));
                    _log.error( _jws_plaintext0,jmse);
                }
                throw new java.io.IOException("Unable to send message:" + jmse.getMessage());
            }
        }

        public void close() throws java.io.IOException {
            close(true);
        }
        
        /**
         * With doWrite false, as disconnect() uses it, unsent bytes are dropped. Flushing must
         * come before closeStreams() because flush() reads the buffers.
         */
        private void close(boolean doWrite) 
            throws java.io.IOException
        {
            if (doWrite) {
                flush();
            }
			closeStreams();
            _urlConn.closeOutputStream(this);
        }
    }
        
    /**
     * Does no lookups or network work; connect() does.
     */
    public JmsURLConnection(java.net.URL url) {
        super(url);
        if (_log.isDebugEnabled()) {
            Object /*generated*/[] _jws_args0 = { url };
            String /*generated*/ _jws_plaintext0 = Wiki.wikiToPlainText(MessageFormat.format("JmsURLConnection created for {0}",_jws_args0));
            _log.debug( _jws_plaintext0);
        }
    }
    
    public void connect() 
        throws IOException 
    {
        // connected is the inherited URLConnection flag; repeat calls do nothing until
        // disconnect() clears it.
        if (connected) return;
        
        if (_log.isDebugEnabled()) {
            Object /*generated*/[] _jws_args0 = { url };
            String /*generated*/ _jws_plaintext0 = Wiki.wikiToPlainText(MessageFormat.format("connecting {0}",_jws_args0));
            _log.debug( _jws_plaintext0);
        }

        _jmsProps = new java.util.Hashtable();
        java.util.Hashtable contextProps = JndiURLConnection.getContextProperties(url.getQuery(),_jmsProps);
        

        StringBuffer jndiBuf = new StringBuffer("jndi:");
        String host = url.getAuthority();
        if (host != null && host.length() != 0) {
            jndiBuf.append("//");
            jndiBuf.append(host);
        }

        JndiURLConnection jndiConn = null;

        javax.naming.InitialContext ic = null;
        
        String jndiUrlStr = jndiBuf.toString();
        try {
            URL jndiURL = new URL(jndiUrlStr);
            // The cast relies on the jndi scheme handler returning a JndiURLConnection.
            jndiConn = (JndiURLConnection)jndiURL.openConnection();
            _jndiConn = jndiConn;
            jndiConn.setContextProperties(contextProps);
            // This one context serves both the factory and the destination lookups below.
            ic = jndiConn.getInitialContext();
        }
        catch (java.io.IOException ioe) {
            throw ioe;
        }

        // For path "/F/Q", lastSlash is 2, the factory name is "/F" (the leading slash is kept)
        // and the destination is "Q".
        String jmsPath = url.getPath();
        int lastSlash = jmsPath.lastIndexOf('/');
        String connFactoryName = "";
        String destName = null;
        
        // With no slash at all, the whole path is the destination name and the factory name stays
        // empty.
        if (lastSlash == -1) {
            destName = jmsPath;
        }
        else {
            connFactoryName = jmsPath.substring(0,lastSlash);
            // A trailing slash, as in "/F/", leaves destName null; connect() still succeeds, but
            // getOutputStream() then refuses.
            if (lastSlash+1 != jmsPath.length()) {
                destName = jmsPath.substring(lastSlash+1);
            }
        }
        
        // For path "/Q", lastSlash is 0 and the factory name is empty, so the configured internal
        // factory name is used instead.
        if (connFactoryName.length() == 0) {
			connFactoryName = Config.getProperty("weblogic.jws.InternalJMSConnFactory");
        }

        if (_log.isDebugEnabled()) {
            Object /*generated*/[] _jws_args0 = { connFactoryName };
            String /*generated*/ _jws_plaintext0 = Wiki.wikiToPlainText(MessageFormat.format("Queue Connection Factory = {0}",_jws_args0));
            _log.debug( _jws_plaintext0);
        }

        
        // The map is static and shared across threads, so each access locks it. The lookup runs
        // outside the lock, so two threads may both look up the same key, and the later put wins.
        synchronized (_factoryCache) {
            _jmsConnFactory = (ConnectionFactory)_factoryCache.get(jndiUrlStr + connFactoryName);
        }
        if (_jmsConnFactory == null) {
            try {
                _jmsConnFactory = (ConnectionFactory)ic.lookup(connFactoryName);
            }
            catch (ClassCastException cce) {
                throw new java.io.IOException(connFactoryName + " does not refer to a JMS ConnectionFactory");
            }
            catch (javax.naming.NamingException ne) {
                throw new java.io.IOException("Unable to lookup connection factory:" + connFactoryName);
            }
            synchronized (_factoryCache) {
                _factoryCache.put(jndiUrlStr + connFactoryName,_jmsConnFactory);
            }
        }

        if (_log.isDebugEnabled()) {
            Object /*generated*/[] _jws_args0 = { destName };
            String /*generated*/ _jws_plaintext0 = Wiki.wikiToPlainText(MessageFormat.format("Destination = {0}",_jws_args0));
            _log.debug( _jws_plaintext0);
        }

        // A null destName leaves _jmsDest null, which isQueue() treats as a queue.
        if (destName != null) {
            try {
                _jmsDest = (Destination)ic.lookup(destName);
            }
            catch (ClassCastException cce) {
                throw new java.io.IOException(destName + " does not refer to a JMS Destination");
            }
            catch (javax.naming.NamingException ne) {
                throw new java.io.IOException("Unable to lookup Destination:" + destName);
            }
        }
        
        // Set only after every lookup succeeds; if one throws, connected stays false and the next
        // call runs the whole setup again.
        connected = true;
    }

    private java.util.Hashtable getJmsProperties() {
        return _jmsProps;
    }

    public java.io.InputStream getInputStream() 
        throws java.io.IOException
    {
        // Only sending is supported, so this always throws.
        throw new java.net.UnknownServiceException("Message receive not supported");
    }
    
    public java.io.OutputStream getOutputStream() 
        throws java.io.IOException 
    {
        // Connecting first resolves _jmsDest, which the null check below needs.
        connect();

        if (_jmsDest == null) {
            throw new java.io.IOException("JMS URL did not contain a destination");
        }

        // Creating the producer here makes connection and session errors show up now, not at the
        // first flush.
        if (_jmsProducer == null) {
            getMessageProducer();
        }
        
        // Each call returns a new stream; all of them share this connection's one session and
        // producer.
        JmsOutputStream outStream = new JmsOutputStream(this);
        _openStreams.add(outStream);
        return outStream;
    }
    
    private void closeOutputStream(JmsOutputStream outStream) {
        _openStreams.remove(outStream);
    }
    
    public ConnectionFactory getConnectionFactory() 
        throws java.io.IOException
    {
        connect();
        return _jmsConnFactory;
    }

    public javax.jms.Connection getConnection() 
        throws java.io.IOException
    {
        connect();
        // Created once; the destination's type decides whether the factory is used as a queue or a
        // topic factory.
        if (_jmsConn != null) {
            return _jmsConn;
        }

        try {
            if (isQueue()) {
                _jmsConn = ((javax.jms.QueueConnectionFactory)_jmsConnFactory).createQueueConnection();
            }
            else {
                _jmsConn = ((javax.jms.TopicConnectionFactory)_jmsConnFactory).createTopicConnection();
            }
        }
        catch (ClassCastException cce) {
            // Raised when, for example, a topic destination is paired with a factory that is not a
            // TopicConnectionFactory.
            throw new java.io.IOException("JMS destination and factory type mismatch:" + cce.getMessage());
        }
        catch (javax.jms.JMSException jmse) {
            throw new java.io.IOException("Unable to establish JMS connection:" + jmse.getMessage());
        }
        return _jmsConn;
    }
    
    public javax.jms.Destination getDestination() 
        throws java.io.IOException
    {
        connect();
        return _jmsDest;
    }
    
    /**
     * A null destination counts as a queue, so connections and sessions made without a destination
     * use the queue variants.
     */
    private boolean isQueue() {
        return (_jmsDest == null || _jmsDest instanceof javax.jms.Queue);
    }
    
    public javax.jms.Session getSession(boolean transacted,
                                        int acknowledgeMode) 
        throws java.io.IOException
    {
        connect();
        // Created once and kept; later calls return it and ignore transacted and acknowledgeMode.
        if (_jmsSession == null) {
            Connection conn = getConnection();
            try {
                if (isQueue()) {
                    _jmsSession = ((javax.jms.QueueConnection)conn).createQueueSession(transacted,acknowledgeMode);
                }
                else {
                    _jmsSession = ((javax.jms.TopicConnection)conn).createTopicSession(transacted,acknowledgeMode);
                }
            }
            catch (javax.jms.JMSException jmse) {
                throw new java.io.IOException("Unable to obtain JMS Session:" + jmse.getMessage());
            }
        }
        return _jmsSession;
    }

    public javax.jms.MessageProducer getMessageProducer() 
        throws java.io.IOException
    {
        connect();
        if (_jmsProducer == null) {
            try {
                // If no session exists yet, this creates it non-transacted with
                // CLIENT_ACKNOWLEDGE.
                javax.jms.Session session = getSession(false,Session.CLIENT_ACKNOWLEDGE);
                if (isQueue()) {
                    _jmsProducer = ((javax.jms.QueueSession)session).createSender((javax.jms.Queue)_jmsDest);
                }
                else {
                    _jmsProducer = ((javax.jms.TopicSession)session).createPublisher((javax.jms.Topic)_jmsDest);
                }
            }
            catch (javax.jms.JMSException jmse) {
                throw new java.io.IOException("Unable to create MessageProducer:" + jmse.getMessage());
            }
        }
        return _jmsProducer;
    }
    
    /**
     * Open streams are closed first, then the JNDI connection, then the JMS connection. A failure
     * to close the JMS connection is logged, not thrown.
     */
    public void disconnect() 
        throws java.io.IOException 
    {

        // iterate over a copy, closing a stream removes it from _openStreams
        Iterator iter = new HashSet(_openStreams).iterator();
        while (iter.hasNext()) {
            close((JmsOutputStream)iter.next(),false);
        }
        
        if (_jndiConn != null) {
            _jndiConn.disconnect();
            _jndiConn = null;
        }
        
        if (_jmsConn != null) {
            try {
                _jmsConn.close();
                _jmsConn = null;
            }
            catch (javax.jms.JMSException jmse) {
                if (_log.isErrorEnabled()) {
                    Object /*generated*/[] _jws_args0 = { };
                    String /*generated*/ _jws_plaintext0 = Wiki.wikiToPlainText(MessageFormat.format("Error closing JMS connection",_jws_args0));
                    _log.error( _jws_plaintext0,jmse);
                }
            }
        }
            
        // These fields are cleared even if closing failed; the factory stays in the static cache,
        // so a later connect() skips its lookup.
        _jmsConnFactory = null;
        _jmsConn        = null;
        _jmsSession     = null;
        _jmsProducer    = null;
        _jmsDest        = null;

        connected = false;
    }

    /**
     * Catches and logs the IOException, so one failing stream does not stop disconnect() from
     * closing the others.
     */
    private void close(JmsOutputStream jos,boolean doWrite) 
    {
        try {
            if (jos != null) {
                jos.close(doWrite);
            }
        }
        catch (java.io.IOException ioe) {
            if (_log.isErrorEnabled()) {
                Object /*generated*/[] _jws_args0 = { ioe.getMessage() };
                String /*generated*/ _jws_plaintext0 = Wiki.wikiToPlainText(MessageFormat.format("error closing JmsOutputStream: {0}",_jws_args0));
                _log.error( _jws_plaintext0,ioe);
            }
        }
    }
}

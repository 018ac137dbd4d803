package com.bea.wlw.runtime.core.control.jmscontrol;

import com.bea.control.ControlContext;
import com.bea.xml.XmlObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;

/*
 * An incoming or outgoing JMS control message.  This class is a wrapper around an incoming
 * or outgoing JMS Message, together with its message type, headers and properties.
 */
public class JMSControlMsg implements Serializable
{
	static final long serialVersionUID = -3440747734370208195L;

	public static final String MESSAGE_TYPE_STRING_TEXT = "text";
	public static final String MESSAGE_TYPE_STRING_BYTES = "bytes";
	public static final String MESSAGE_TYPE_STRING_OBJECT = "object";
	public static final String MESSAGE_TYPE_STRING_RAW = "raw";
	
	public static final int MESSAGE_TYPE_TEXT = 1;
	public static final int MESSAGE_TYPE_BYTES = 2;
	public static final int MESSAGE_TYPE_OBJECT = 3;
	public static final int MESSAGE_TYPE_RAW = 4;
	public static final int MESSAGE_TYPE_DEFAULT = MESSAGE_TYPE_TEXT;

	public static final String PROPERTY_KEY = "key";
	public static final String PROPERTY_VALUE = "value";
	public static final int TMPBUF_SIZE = 200;
 
	private int             _msgType = MESSAGE_TYPE_DEFAULT;
	transient Message       _msg;
	private Map             _properties;
	private Map             _headers;
    private boolean         _dynamicPropertySet = false;

	/**
	 * Builds the JMS message from the payload's runtime type and records the matching type code,
	 * overwriting any type set earlier.
	 */
	public void createMessage(Object o, JMSWrapper runtimeState)
	    throws JMSControlException
	{
		// A null payload becomes an ObjectMessage with no object body.
		if (o == null) {
			createObjectMsg((Serializable)o,runtimeState);
			_msgType = MESSAGE_TYPE_OBJECT;
		}
		// Note that order matters - if o instanceOf XmlObject, it would
		// be subclass of Serializable and then would be set as an object
		// message (not as text)		
		else if (o instanceof XmlObject) {
			createTextMsg(((XmlObject)o).xmlText(), runtimeState);
			_msgType = MESSAGE_TYPE_TEXT;
		}
		else if (o instanceof String) {
			createTextMsg((String)o, runtimeState);
			_msgType = MESSAGE_TYPE_TEXT;
		}
		else if (o instanceof byte[]) {
			createBytesMsg(runtimeState);
			try {
				((BytesMessage)_msg).writeBytes((byte[])o);
			}
			catch ( JMSException e) {
				throw new JMSControlException("Error writing bytes to ByteMessage stream",e);
			}
			_msgType = MESSAGE_TYPE_BYTES;
		}
		else if (o instanceof InputStream) {
			// Copies the stream in 200-byte chunks until read returns -1; a 450-byte stream takes
			// reads of 200, 200, 50, then -1. A read of 0 bytes just loops again, and the stream
			// is not closed here.
			createBytesMsg(runtimeState);
			InputStream is = (InputStream)o;
			byte[] tmpbuf = new byte[TMPBUF_SIZE];
			int bytesread = 0;
			while ( bytesread >=0 ) {
				try {
					bytesread = is.read(tmpbuf);
				}
				catch (IOException e) {
					throw new JMSControlException("Error reading from user data stream for ByteMessage", e);
				}
				if ( bytesread > 0 ) {
					try {
						((BytesMessage)_msg).writeBytes(tmpbuf, 0, bytesread);
					}
					catch (JMSException e) {
						throw new JMSControlException("Error writing bytes to ByteMessage stream", e);
					}
				}
			}
			_msgType = MESSAGE_TYPE_BYTES;
		}
		else if (o instanceof Message) {
			_msg = (Message)o;
			_msgType = MESSAGE_TYPE_RAW;
		}
		else {
			// Any remaining type must be Serializable, or this cast throws ClassCastException.
			createObjectMsg((Serializable)o, runtimeState);
			_msgType = MESSAGE_TYPE_OBJECT;
		}
	}
	
	public void createTextMsg(String msg, JMSWrapper runtimeState)
	    throws JMSControlException
	{
		try {
			_msg = runtimeState.getSession().createTextMessage(msg);
		}
		catch (JMSException e) {
			throw new JMSControlException("Unable to create text message", e);
		}
	};
		
	public void createObjectMsg(Serializable msg, JMSWrapper runtimeState) 
	    throws JMSControlException
	{
		try {
			_msg = runtimeState.getSession().createObjectMessage(msg);
		}
		catch (JMSException e) {
			throw new JMSControlException("Unable to create object message", e);
		}
	};
	
	public void createBytesMsg(JMSWrapper runtimeState) 
	    throws JMSControlException
	{
		try {
			_msg = runtimeState.getSession().createBytesMessage();
		}
		catch (JMSException e) {
			throw new JMSControlException("Unable to create bytes message", e);
		}
	};
	
	/**
	 * Must run after a create method or setMessage. Headers are applied before the correlation
	 * check, so a JMSCorrelationID set through headers is kept rather than replaced by the
	 * conversation ID.
	 */
	public void prepareMessage(JMSControlDescriptor descriptor, JMSWrapper runtimeState, ControlContext context )
	    throws JMSControlException
	{
		assert ( _msg != null );
		
		// Set the JMS properties & headers for the message
		if ( _properties != null ) {
			JMSControlHelper.jmsMapToProperties(_properties, _msg);
			// Cleared once applied, so a second call does not apply them again; getProperties and
			// getHeaders return null afterwards.
			_properties = null;
		}
		if ( _headers != null ) {
			JMSControlHelper.jmsMapToHeaders(_headers, _msg);
			_headers = null;
		}
		
		// Set the conversation ID to be the send correlation property if not already set
		String sendCorrelationProperty = descriptor.getSendCorrelationProperty();
		String conversationId = context.getService().getConversationID(); 
		if ( sendCorrelationProperty == null ) {
			try {
				if ( _msg.getJMSCorrelationID() == null ) {
					_msg.setJMSCorrelationID(conversationId);
				}
			}
			catch ( JMSException je ) {
					throw new JMSControlException ("Error setting JMSCorrelationID for message", je);
			}
		}
		else {
			try {
				if ( _msg.getStringProperty(sendCorrelationProperty) == null ) {
					_msg.setStringProperty(sendCorrelationProperty, conversationId);
				}
			}
			catch ( JMSException je ) { 
				throw new JMSControlException ("Error setting send-correlation-property '" + sendCorrelationProperty + "' for message", je );
			}
		}
		
		// Set the replyTo JMS header, if applicable
		if ( runtimeState.getReplyToDestination() != null ) {
			try {
				_msg.setJMSReplyTo(runtimeState.getReplyToDestination());
			}
			catch ( JMSException je ) {
				throw new JMSControlException ("Error setting JMSReployTo for message", je );
			}			
		}
	}

	/**
	 * Sets the message type. The message type is defined by key constants in this class.
	 * 
	 * @param msgtype   key constants that define the different message type (integer)
	 */
	public void setMsgType(int msgtype) { _msgType = msgtype;};
	/**
	 * Sets the message type. The message type is defined by key constants in this class.
	 * 
	 * @param msgTypeStr   key constants that define the different message type (string)
	 */
	public void setMsgType(String msgTypeStr) { 
		// Matching ignores case. Unknown strings store -1, and a null string throws
		// NullPointerException.
		if ( msgTypeStr.equalsIgnoreCase(MESSAGE_TYPE_STRING_TEXT) )
			_msgType = MESSAGE_TYPE_TEXT;
		  else
			if ( msgTypeStr.equalsIgnoreCase(MESSAGE_TYPE_STRING_BYTES) )
				_msgType = MESSAGE_TYPE_BYTES;
			else
				if ( msgTypeStr.equalsIgnoreCase(MESSAGE_TYPE_STRING_OBJECT) )
					_msgType = MESSAGE_TYPE_OBJECT;
				else 
					if ( msgTypeStr.equalsIgnoreCase(MESSAGE_TYPE_STRING_RAW) )
					    _msgType = MESSAGE_TYPE_RAW;
					else
						_msgType = -1;		// error; illegal message type
	};
	/**
	 * Returns the message type. The message type is defined by key constants in this class.
	 */
	public int getMsgType() { return _msgType; };

	/*******************************************
	 * Getters
	 */
	/** 
	 * Return the message headers (Map) for the message
	 * 
	 * @return   Map of the headers for the message 
	 */
	public Map getHeaders() { return _headers; };

	/** 
	 * Return the message properties (Map) for the message
	 * 
	 * @return   Map of the properties for the message 
	 */
	public Map getProperties() { return _properties; };

	/*******************************************
	 * Setters - Message Headers & Properties
	 */
	public void setHeaders(Map headers) {
		_headers = headers;
	};
	
	public void setProperties(Map properties) {
		_properties = properties;
	};
	
	/**
	 * The map is created on first use; a repeated key replaces the earlier value.
	 */
	public void setProperty(String key, Object value) {
		if ( _properties == null )
			_properties = new HashMap();
		_properties.put(key,value);
	}

	public void setMessage(Message msg){
		_msg = msg;
	}
	
	
	/**
	 * Merge a set of property values with common key-value pairs on overlap
	 * with the current set of properties
	 * @param prop -- map containing the new properties
	 */
	public void mergeProperties(Map prop) {
		//merge prop Map with the properties Map
		if ( _properties != null )
			prop.putAll(_properties);
		setProperties(prop);
	}

	/**
	 * Merge a set of header values with common key-value pairs on overlap
	 * with the current set of headers
	 * 
	 * @param headers - map containing the new headers
	 */
	
	public void mergeHeaders(Map headers) {
		//merge headers Map with the current headers Map
		if ( _headers != null )
			headers.putAll(_headers);
		setHeaders(headers);
	}

	/** 
	 * @return _msg (Message)
	 */
	public Message getMessage(){
    return this._msg;
	}
	
	//-------------------------------------------
	// JMS Message Header setters
	//-------------------------------------------

	/** 
	 * @param deliverymode (String)
	 */
	public void setJMSDeliveryMode(String deliverymode){
		if ( _headers == null )
			_headers = new HashMap();
		_headers.put("JMSDeliveryMode",deliverymode);
	}
	
	/** 
	 * @param expiration (String)
	 */
	public void setJMSExpiration(String expiration){
		if ( _headers == null )
			_headers = new HashMap();
		_headers.put("JMSExpiration",expiration);
	}
	
	/** 
	 * @param priority (String)
	 */
	public void setJMSPriority(String priority){
		if ( _headers == null )
			_headers = new HashMap();
		_headers.put("JMSPriority",priority);
	}
	
	/** 
	 * @param correlationid (String)
	 */
	public void setJMSCorrelationID(String correlationid){
        if ( _dynamicPropertySet && _headers != null && _headers.get("JMSCorrelationID") != null)
            return;         // dynamic property is set & value exists in headers
        
		// A null correlationid is stored as a null entry, and a null entry does not block later
		// calls.
		if ( _headers == null )
			_headers = new HashMap();
		_headers.put("JMSCorrelationID",correlationid);
	}
	
	/**
	 * @return _headers JMSCorrelationID property (String)
	 */
	public String getJMSCorrelationID(){
    return (_headers == null) ? null : (String)_headers.get("JMSCorrelationID");
	}

	/** 
	 * @param type (String)
	 */
	public void setJMSType(String type){
        if ( _dynamicPropertySet && _headers != null && _headers.get("JMSType") != null)
            return;         // dynamic property is set & value exists in headers
        
		if ( _headers == null )
			_headers = new HashMap();
		_headers.put("JMSType",type);
	}

	/**
	 * @return _headers JMSType property (String)
	 */
	public String getJMSType(){
      return (_headers == null) ? null : (String)_headers.get("JMSType");
	}
	
    //-------------------------------------------
    // Generic control methods
	//-------------------------------------------
	
    /*
      Set the dynamic property flag.  Dynamic properties can set message
      header properties (like JMSCorrelationID). In this case, setting
      of a header property is skipped if the dynamic property is set and
      a value exists for that property.
      
      @param dynprop boolean flag to mark if dynamic property is set or not
     */
    public void setDynamicPropertyFlag(boolean dynprop) {
        _dynamicPropertySet = dynprop;
    }
}

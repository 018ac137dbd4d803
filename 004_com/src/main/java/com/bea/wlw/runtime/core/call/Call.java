package com.bea.wlw.runtime.core.call;

import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;

/**
 * Base interface for all calls that can be made on a service (specifically for invoking on a servicehandle.
 */
 public interface Call {
 	/**
 	 * Receives the handle that the called service should use for callbacks.
 	 */
 	public void setCallbackLocation(ServiceHandleImpl handle);
 	
	public void setConversationID(String conversationID);
	/*
 	The conversationID passed by the local caller to callbacks.  This value is what the other 
 	party would expect to have returned so that the other corresponding endpoint can
 	associate incoming messages with a conversation.
 	*/	
	public void setEchoedConversationID(String conversationID);	
 	
 	/**
 	 * Perform the actual call to the applied service handle.
 	 * 
 	 * @param sH handle to be invoked
 	 * @return the call's response
 	 */
 	public Response invoke (ServiceHandleImpl sH) throws Exception;
 	
	/**
	 * Implementations describe the call for logging, such as JavaCall's "name(arg1,arg2)".
	 */
	public String toString();
 }

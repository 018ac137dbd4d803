/*
 * Conversation controls that proxies expose besides the control attribute methods.
 */
package com.bea.wlw.runtime.core.dispatcher;

public interface WlwProxySupport extends WlwProxyAttributes
{
	void setConversationalControlSupport(boolean support);
	void setMaxAge(int seconds);
	void finishConversation();
}

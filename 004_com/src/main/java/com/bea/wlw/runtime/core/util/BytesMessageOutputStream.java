/*
 * Lets stream code such as Util.copyStream write into the body of a JMS BytesMessage. Bytes are
 * added at the message's write position, and JMS failures are rethrown as IOExceptions by
 * BytesMessageInputStream.wrap.
 */
package com.bea.wlw.runtime.core.util;

import java.io.IOException;
import java.io.OutputStream;

import javax.jms.BytesMessage;
import javax.jms.JMSException;

/**
 * Writes a stream into the body of a JMS BytesMessage.
 */
public class BytesMessageOutputStream extends OutputStream {

    private final BytesMessage _message;

    public BytesMessageOutputStream(BytesMessage message) {
        _message = message;
    }

    public void write(int b) throws IOException {
        try {
            // Only the low eight bits of b are kept, as the OutputStream contract requires.
            _message.writeByte((byte) b);
        } catch (JMSException e) {
            throw BytesMessageInputStream.wrap(e);
        }
    }

    public void write(byte[] b, int off, int len) throws IOException {
        try {
            _message.writeBytes(b, off, len);
        } catch (JMSException e) {
            throw BytesMessageInputStream.wrap(e);
        }
    }
}

/*
 * Lets stream code such as Util.copyStream read the body of a JMS BytesMessage. Each read moves
 * the message's own read position. The end of the body shows as -1, and other JMS failures become
 * IOExceptions through wrap, which BytesMessageOutputStream also uses.
 */
package com.bea.wlw.runtime.core.util;

import java.io.IOException;
import java.io.InputStream;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.MessageEOFException;

/**
 * Reads the body of a JMS BytesMessage as a stream.
 */
public class BytesMessageInputStream extends InputStream {

    private final BytesMessage _message;

    public BytesMessageInputStream(BytesMessage message) {
        _message = message;
    }

    public int read() throws IOException {
        try {
            return _message.readUnsignedByte();
        } catch (MessageEOFException e) {
            // Reaching the end of the body is the end of the stream, not an error.
            return -1;
        } catch (JMSException e) {
            throw wrap(e);
        }
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        try {
            // readBytes only fills from index 0. For any other offset, the bytes go into a scratch
            // buffer of len bytes, and the n bytes read are copied to off; at the end of the body
            // n is -1 and is passed on unchanged.
            if (off == 0) {
                return _message.readBytes(b, len);
            }
            byte[] buf = new byte[len];
            int n = _message.readBytes(buf, len);
            if (n > 0) {
                System.arraycopy(buf, 0, b, off, n);
            }
            return n;
        } catch (JMSException e) {
            throw wrap(e);
        }
    }

    static IOException wrap(JMSException e) {
        IOException ioe = new IOException(e.getMessage());
        ioe.initCause(e);
        return ioe;
    }
}

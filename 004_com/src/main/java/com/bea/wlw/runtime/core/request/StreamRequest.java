/*
 * Base for requests whose payload arrives as an InputStream, buffered so it can be serialized,
 * reread and logged. readToBuffer drains the stream once into _buffer and replaces _stream with a
 * reader over that buffer, and resetStream rewinds by creating a fresh reader. Serialization
 * writes the buffer instead of the transient stream, and deserialization rebuilds the stream from
 * it, so both sides read the same bytes. Subclasses read the payload through getInputStream.
 */
package com.bea.wlw.runtime.core.request;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;

/**
 * InputStream-oriented requests.  The stream is read into an internal buffer
 * when the request is serialized or logged.
 */
public abstract class StreamRequest extends BaseRequest {
  
    static final long serialVersionUID = 1;

    private static final transient com.bea.wlw.util.Logger _log = 
      new com.bea.wlw.runtime.core.util.InternalLogger("com.bea.wlw.runtime.core.request.StreamRequest");
    

    /**
     * Null until readToBuffer runs; afterwards it holds the whole payload and is the only copy of
     * the data written on serialization.
     */
    protected byte[] _buffer;
    
    // Transient so as to not get NotSerializableException; the buffer is serialized instead.
    transient InputStream _stream;
    

    protected StreamRequest(DispFile dispFile, ServiceHandleImpl service,
        Protocol protocol, InputStream stream) {

      super(dispFile, service, protocol);
      _stream = stream;
    }


    /**
     * The stream is drained only while _buffer is null, but _stream is replaced by a fresh reader
     * on every call, so callers always continue from byte zero.
     */
    protected void readToBuffer() {
      if (_buffer == null) {
        if (_log.isDebugEnabled()) {
          Object[] __args = {};
          _log.debug(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                         MessageFormat.format("Reading from stream to internal buffer", __args)
                                         ));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
          byte[] buf = new byte[1024];

          int bytesRead;
          // Copies in chunks of at most 1024 bytes until read returns -1; a 2500-byte stream might
          // arrive as reads of 1024, 1024 and 452.
          while((bytesRead = _stream.read(buf, 0, 1024)) > 0) {
            baos.write(buf, 0, bytesRead);
          }
          _buffer = baos.toByteArray();
          if (_log.isDebugEnabled()) {
            Object[] __args = { "" + _buffer.length };
            _log.debug(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                           MessageFormat.format("Buffer size: {0}", __args)
                                           ));
          }
        }
        catch (IOException ioe) {
          if (_log.isErrorEnabled()) {
            Object[] __args = {};
            _log.error(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                           MessageFormat.format("Error reading request to buffer", __args)
                                           ), ioe);
          }
          // Keep whatever was read before the error; the original stream cannot be reread.
          _buffer = baos.toByteArray();
        }
      }
      _stream = new ByteArrayInputStream(_buffer);
    }


    /**
     * Needs _buffer to be filled first by readToBuffer or deserialization; otherwise the original
     * stream cannot be rewound and a RuntimeException is thrown.
     */
    protected void resetStream() {
      if (_buffer == null) {
        throw new RuntimeException("Stream is not resettable");
      }
      _stream = new ByteArrayInputStream(_buffer);
    }


    private void writeObject(ObjectOutputStream oos) throws IOException {
      if (_log.isDebugEnabled()) {
        Object[] __args = {};
        _log.debug(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                       MessageFormat.format("Serializing StreamRequest", __args)
                                       ));
      }
      // Buffers before the default write because _stream is transient and only _buffer reaches the
      // output.
      readToBuffer();
      oos.defaultWriteObject();
    }


    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
      if (_log.isDebugEnabled()) {
        Object[] __args = {};
        _log.debug(com.bea.wlw.runtime.core.util.Wiki.wikiToPlainText(
                                       MessageFormat.format("Deserializing StreamRequest", __args)
                                       ));
      }
      ois.defaultReadObject();
      // The default read leaves the transient _stream null, so it is rebuilt here from the
      // restored buffer.
      resetStream();
    }


    /**
     * After readToBuffer or resetStream this is a reader at the start of the buffer; before
     * either, it is the stream passed to the constructor.
     */
    protected InputStream getInputStream() {
      return _stream;
    }


    public String getLogFormat() {
      String logData;
      try {
        readToBuffer();
        // Decodes the bytes as UTF-8 and joins the lines without separators, so line breaks do not
        // appear in the log text; the readToBuffer call also moves _stream back to the start.
        BufferedReader bufReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(_buffer), "UTF-8"));
        String line;
        StringBuffer reqBuffer = new StringBuffer();
        while ((line = bufReader.readLine()) != null) {
          reqBuffer.append(line);
        }
        logData = reqBuffer.toString();
      }
      catch (IOException ioe) {
        // A decoding failure becomes part of the returned text and is not thrown to the caller.
        logData = "Unable to read request from stream:" + ioe;
      }
      return logData;
    }
}

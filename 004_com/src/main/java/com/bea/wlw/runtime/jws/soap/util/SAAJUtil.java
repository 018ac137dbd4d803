/*
 * Converts SOAP messages between the SAAJ API and the platform's own representations: it builds
 * messages from a shared factory or from input streams with MIME headers, swaps in new XML
 * content, and turns messages into XML input streams, strings or bytes. Most methods branch on
 * whether a message is a SimpleSOAPMessageImpl, which holds its XML as a stream. Any other message
 * is cast to the factory's SOAPMessageImpl and SOAPPartImpl classes. ensureSOAPMessageImpl chains
 * createNewSOAPMessage and updateSOAPPart to replace the simple kind inside a message context.
 */
package com.bea.wlw.runtime.jws.soap.util;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.soap.SimpleSOAPMessageImpl;
import com.bea.wlw.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import weblogic.webservice.WLMessageContext;
import weblogic.webservice.core.DefaultMessageContext;
import weblogic.webservice.core.soap.MessageFactoryImpl;
import weblogic.webservice.core.soap.SOAPMessageImpl;
import weblogic.webservice.core.soap.SOAPPartImpl;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;
import weblogic.xml.xmlnode.XMLNode;

/**
 * A lot of this just just stupid wrappers for various SAAJ (javax.xml.soap) calls.
 */
public class SAAJUtil {
  /**
   * Used only by SOAPMessage2StringNoThrow, to report the failures it swallows.
   */
  private static final Logger _log = new InternalLogger(SAAJUtil.class.getName());

  /**
   * Creates an empty message from the shared factory and fixes its SOAP version; the cast relies
   * on that factory producing SOAPMessageImpl.
   */
  public static SOAPMessage createNewSOAPMessage(boolean isSoap12) throws SOAPException {
    SOAPMessageImpl msg = (SOAPMessageImpl) msgFactory.createMessage();

    if (isSoap12) {
      msg.setSOAP12();
    } else {
      msg.setSOAP11();
    }
    return msg;
  }

  public static SOAPMessage inputStream2SOAPMessage(InputStream is)
      throws IOException, SOAPException {
    // Defaults the content type to text/xml when the caller has no MIME headers.
    return inputStream2SOAPMessage(is, "text/xml");
  }

  public static SOAPMessage inputStream2SOAPMessage(InputStream is, String contentType) throws IOException, SOAPException {
    MimeHeaders mh = new MimeHeaders();
    // The factory takes only MIME headers, so the content type is wrapped as a single Content-Type
    // header.
    mh.addHeader("Content-Type", contentType);
    return inputStream2SOAPMessage(is, mh);
  }

  public static SOAPMessage inputStream2SOAPMessage(InputStream is, MimeHeaders mh)
      throws IOException, SOAPException {
    SOAPMessageImpl msg = (SOAPMessageImpl) msgFactory.createMessage(mh, is);
    return msg;
  }

  public static void updateSOAPPart(SOAPMessage msg, XMLInputStream xis) {
    // Only the two known message classes can take new content; any other SOAPMessage gets
    // IllegalArgumentException.
    if (msg instanceof SOAPMessageImpl) {
      SOAPPartImpl p = (SOAPPartImpl) msg.getSOAPPart();
      p.setContent(xis);
    } else if (msg instanceof SimpleSOAPMessageImpl) {
      SimpleSOAPMessageImpl simpleMsg = (SimpleSOAPMessageImpl) msg;
      simpleMsg.setXMLInputStream(xis);
    } else {
      throw new IllegalArgumentException("Unknown implementation.");
    }
  }

  public static XMLInputStream SOAPPart2XMLInputStream_REALLY_SLOW(SOAPMessage msg)
      throws SOAPException {

    if (msg instanceof SimpleSOAPMessageImpl) {
      return ((SimpleSOAPMessageImpl) msg).getXMLInputStream();
    } else {
      try {
        // SAAJ hell to get access to the underlying XmlInputStream
        XMLInputStream stream = null;
        SOAPPartImpl p = (SOAPPartImpl) msg.getSOAPPart();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Serializes the SOAP part into memory and reparses it, so each call costs a full write
        // and a full parse; an IOException surfaces unchecked.
        p.writeTo(baos);
        stream = XMLInputStreamFactory.newInstance().newInputStream(
                new ByteArrayInputStream(baos.toByteArray()));
        return stream;
      } catch (IOException ioe) {
        throw new RuntimeException(ioe);
      }
    }
  }


  public static XMLInputStream SOAPPart2XMLInputStream(SOAPMessage msg)
          throws SOAPException {

    if (msg instanceof SimpleSOAPMessageImpl) {
      return ((SimpleSOAPMessageImpl) msg).getXMLInputStream();
            }
    else {
      SOAPPartImpl p = (SOAPPartImpl) msg.getSOAPPart();
      // Streams straight from the envelope node instead of writing bytes, which depends on the
      // envelope also being an XMLNode.
      SOAPEnvelope envelope = p.getEnvelope();
      return ((XMLNode) envelope).stream();
    }

  }

  public static StringBuffer SOAPPart2StringBuffer(SOAPMessage m) throws IOException, SOAPException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try {
      // A simple message writes all of itself, while others write only their SOAP part.
      if (m instanceof SimpleSOAPMessageImpl) {
        m.writeTo(baos);
      } else {
        SOAPPartImpl p = (SOAPPartImpl) m.getSOAPPart();
        p.writeTo(baos);
      }
    } catch (IOException ioe) {
      throw new RuntimeException(ioe);
    }
    // Bytes are decoded as UTF-8 one char at a time; IOExceptions from decoding propagate, unlike
    // write failures above, which become RuntimeException.
    InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(baos.toByteArray()), "UTF-8");
    StringBuffer sb = new StringBuffer();
    int c;
    while ((c = isr.read()) != -1)
      sb.append((char) c);
    return sb;
  }

  public static byte[] SOAPMessage2ByteArray(SOAPMessage msg) throws IOException, SOAPException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // Writes the whole message through writeTo, not just the SOAP part.
    msg.writeTo(baos);
    return baos.toByteArray();
  }

  /**
   * Worst possible way to turn SOAPMessage into string, converting the entire body into a
   * series of INT's, and then back to a string. Row-a, row-a, row-a your boat...
   *
   * @throws SOAPException
   */
  public static String SOAPPart2String(SOAPMessage msg) throws IOException, SOAPException {
    StringBuffer sb = SOAPPart2StringBuffer(msg);
    return sb.toString();
  }

  public static String SOAPMessage2StringNoThrow(SOAPMessage msg) {

    // Any failure, checked or unchecked, yields an empty string; it is logged only when error
    // logging is enabled.
    try {
      return SOAPPart2String(msg);
    } catch (Exception e) {
      if (_log.isErrorEnabled()) {
        Object[] __args = new Object[0];
        String __msg = Wiki.wikiToPlainText(MessageFormat.format("Unexpected exception turning soap message into string", __args));
        _log.error(__msg, e);
      }
    }
    return "";
  }

  public static WLMessageContext createMessageContext(SOAPMessage msg) throws SOAPException {

    // Only the message is set on the new context here.
    DefaultMessageContext ctx = new DefaultMessageContext();
    ctx.setMessage(msg);
    return ctx;

  }


  /**
   * Replaces a SimpleSOAPMessageImpl in the context with an equivalent SOAPMessageImpl
   * built from its XML content.
   */

  public static void ensureSOAPMessageImpl(WLMessageContext mc) throws SOAPException {
    // A message that is not the simple kind is left untouched.
    SOAPMessage m = mc.getMessage();
    if (m instanceof SimpleSOAPMessageImpl) {
      SimpleSOAPMessageImpl m2 = (SimpleSOAPMessageImpl) m;
      // Keeps the old message's SOAP version, then moves its XML stream into the new message
      // before the context is pointed at it.
      m = createNewSOAPMessage(m2.isSOAP12());
      updateSOAPPart(m, m2.getXMLInputStream());
      mc.setMessage(m);
    }
  }


  /**
   * Shared by every create and parse method; as a static field it is set when the class loads,
   * before any of them can run.
   */
  private static MessageFactory msgFactory = new MessageFactoryImpl();
}

package com.bea.wlw.runtime.jws.soap;

import com.bea.wlw.runtime.core.binding.XML;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;

import javax.activation.DataHandler;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import weblogic.webservice.WLSOAPMessage;
import weblogic.xml.stream.XMLInputStream;

/**
 * A simple implementation of SOAPMessage. NOT a general purpose implementation of SOAPMessage.
 * Most methods of this object are not implemented and throw a RuntimeException; the
 * attachment accessors return empty results.
 * The purpose of this implementation of a SOAPMessage is to provide a convenient holder of an
 * XMLInputStream for a tidier API.
 *
 */
public class SimpleSOAPMessageImpl extends SOAPMessage implements WLSOAPMessage
{
  /**
   * Defaults to false, SOAP 1.1, until setSOAP12() is called.
   */
  private boolean _isSOAP12;
  private XMLInputStream _xmlInputStream;


  public SimpleSOAPMessageImpl(XMLInputStream xis) {
    _xmlInputStream = xis;
  }


  /**
   * Returns the XMLInputStream that backs this SOAPMessage
   */
  public XMLInputStream getXMLInputStream() {
    return _xmlInputStream;
  }


  /**
   * Sets the XMLInputStream that backs this SOAPMessage.
   * @param xis The new XMLInputStream value
   */
  public void setXMLInputStream(XMLInputStream xis) {
    _xmlInputStream = xis;
  }


  /**
   * Writes this SOAPMessage to a stream. Since this is a facade around an
   * XMLInputStream, it unparses the XMLInputStream to the output stream.
   */
  public void writeTo(OutputStream out)
    throws SOAPException, IOException
  {
    // The writer always encodes as UTF-8, not a charset taken from the message.
    Writer w = new OutputStreamWriter(out, "UTF-8");
    // Unparsing from a substream lets the backing stream keep its own position.
    XMLInputStream xis = getXMLInputStream().getSubStream();
    XML.unParse(xis, w);
    // Flushes without closing, so the caller's output stream stays open.
    w.flush();
  }


  public boolean isSOAP12() {
    return _isSOAP12;
  }


  public void setSOAP12() {
    _isSOAP12 = true;
  }


  public void setSOAP11() {
    _isSOAP12 = false;
  }


  public void addAttachmentPart(AttachmentPart attachmentPart) {
    throw new RuntimeException("Attachments aren't supported in this class");
  }


  /**
   * Always reports zero attachments, matching the empty iterators below.
   */
  public int countAttachments() {
    return 0;
  }


  public AttachmentPart createAttachmentPart() {
    throw new RuntimeException("Method not implemented!");
  }


  public AttachmentPart createAttachmentPart(DataHandler dataHandler) {
    throw new RuntimeException("Method not implemented!");
  }


  public AttachmentPart createAttachmentPart(Object content, String contentType) {
    throw new RuntimeException("Method not implemented!");
  }


  public Iterator getAttachments() {
    return new EmptyIterator();
  }


  public Iterator getAttachments(MimeHeaders headers) {
    return new EmptyIterator();
  }


  /**
   * No attachments are held, so no element refers to one.
   */
  public AttachmentPart getAttachment(SOAPElement element) {
    return null;
  }


  public void removeAttachments(MimeHeaders headers) {
  }


  public String getContentDescription() {
    throw new RuntimeException("Method not implemented!");
  }


  public MimeHeaders getMimeHeaders() {
    throw new RuntimeException("Method not implemented!");
  }


  public SOAPPart getSOAPPart() {
    throw new RuntimeException("Method not implemented!");
  }


  public void removeAllAttachments() {
    throw new RuntimeException("Method not implemented!");
  }


  public void saveChanges() {
    throw new RuntimeException("Method not implemented!");
  }


  public boolean saveRequired() {
    throw new RuntimeException("Method not implemented!");
  }


  public void setContentDescription(String description) {
    throw new RuntimeException("Method not implemented!");
  }


  /**
   * Iterator over nothing: hasNext() is always false, next() returns null rather than throwing,
   * and remove() does nothing.
   */
  public static class EmptyIterator implements Iterator {
    public boolean hasNext() {
      return false;
    }


    public Object next() {
      return null;
    }


    public void remove() {
    }
  }


  /**
   * Stub methods; not implemented.
   */
  public String getContentType() {
    throw new RuntimeException("method getContentType() is not implemented!");
  }


  public String getCharset() {
    throw new RuntimeException("method getCharset() is not implemented!");
  }


  public void setCharset(String str) {
    throw new RuntimeException("method setCharset() is not implemented!");
  }
}

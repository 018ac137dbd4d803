/*
 * Describes an XML document holding one string element, reached through the JavaCharsetName
 * accessors, as an interface over the XmlBeans runtime. The type constant ties the interface to
 * one entry of the shared TypeSystemHolder. Factory passes that entry to the context type loader
 * whenever it creates an empty document or parses one from a String, file, URL, stream, reader,
 * DOM node or XMLInputStream. A caller first obtains a document from Factory and then reads or
 * replaces the single value; nothing is cached between calls.
 */
package com.bea.wlw.config.j2ee;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;

import schema.system.sF4B75B35F2F8E731DE152901C6824575.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * As an XmlObject, each document can be saved, copied or handed to code that works on generic XML
 * objects. This interface adds only the typed view of its single element.
 */
public interface JavaCharsetNameDocument extends com.bea.xml.XmlObject
{
  /**
   * Looked up once from the shared type system, when the interface is first initialized. A wrong
   * handle would affect every Factory method at once, since all of them pass this value.
   */
  public static final SchemaType type = (SchemaType)
    TypeSystemHolder.typeSystem
    .resolveHandle("javacharsetname84dedoctype");

  /**
   * The element has no isSet or unset method here, unlike the description element of
   * InitParamType. The plain pair uses a Java String, while the x-prefixed pair exchanges the
   * schema-typed XmlString.
   */
  String getJavaCharsetName();
  com.bea.xml.XmlString xgetJavaCharsetName();
  void setJavaCharsetName(String javaCharsetName);
  void xsetJavaCharsetName(com.bea.xml.XmlString javaCharsetName);
  
  /**
   * Every method repeats one pattern: ask XmlBeans for the context type loader, pass this
   * document's type and the options, and cast the result to JavaCharsetNameDocument.
   */
  public static final class Factory
  {
    /**
     * Creates a document without reading any input; the version without options passes null in
     * their place.
     */
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument newInstance() {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument newInstance(XmlOptions options) {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, options ); }
    
    /**
     * The String source is read directly; only XmlException is declared, because no file or stream
     * is opened here.
     */
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(String xmlAsString) throws XmlException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, options ); }
    
    /**
     * The File and URL versions also declare IOException, since reading them can fail before any
     * parsing begins.
     */
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(File file) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(File file, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, options ); }
    
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(URL u) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, options ); }

    /**
     * The InputStream and Reader versions are read by the loader; whether they are closed
     * afterwards is up to it.
     */
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(InputStream is) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, options ); }
    
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(Reader r) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, options ); }
    
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(Node node) throws XmlException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(Node node, XmlOptions options) throws XmlException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, options ); }
    
    /**
     * The XMLInputStream versions declare XMLStreamException in addition to XmlException.
     */
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.JavaCharsetNameDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return (com.bea.wlw.config.j2ee.JavaCharsetNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, options ); }
    
    /**
     * The loader builds this stream from xis and the document type. No JavaCharsetNameDocument is
     * returned, so no cast appears.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, null ); }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.JavaCharsetNameDocument.type, options ); }
    
    /**
     * An empty private constructor stops anyone from creating a Factory object.
     */
    private Factory() { } 
  }
}

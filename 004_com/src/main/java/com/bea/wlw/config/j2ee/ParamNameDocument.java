/*
 * Describes an XML document with a single string element, reached through the ParamName accessors,
 * as an interface over the XmlBeans runtime. The type constant resolves that document type from
 * the shared TypeSystemHolder, and Factory hands it to the context type loader for every create or
 * parse call. InitParamType exposes accessors with the same names, but the two interfaces are
 * distinct and resolve different handles. An instance of one is therefore not an instance of the
 * other, and each must come from its own Factory.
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
 * Extending XmlObject lets each document be treated as a generic XML object as well as through the
 * typed accessor below.
 */
public interface ParamNameDocument extends com.bea.xml.XmlObject
{
  /**
   * Resolved once at interface initialization from a fixed handle. Every Factory method depends on
   * this value, so all of them create or parse the same document type.
   */
  public static final SchemaType type = (SchemaType)
    TypeSystemHolder.typeSystem
    .resolveHandle("paramname5904doctype");

  /**
   * There is a single required-looking element with no isSet or unset. The get and set pair trades
   * a Java String, and the xget and xset pair trades the schema-typed XmlString.
   */
  String getParamName();
  com.bea.xml.XmlString xgetParamName();
  void setParamName(String paramName);
  void xsetParamName(com.bea.xml.XmlString paramName);
  
  /**
   * Stateless helper that turns each call into one request to the context type loader, fetched
   * again on every call rather than stored. Each returned object is cast to ParamNameDocument, so
   * a mismatched result surfaces as ClassCastException.
   */
  public static final class Factory
  {
    /**
     * Empty new document; the no-options version supplies null for the options argument.
     */
    public static com.bea.wlw.config.j2ee.ParamNameDocument newInstance() {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ParamNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamNameDocument newInstance(XmlOptions options) {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ParamNameDocument.type, options ); }
    
    /**
     * Parsing from a String or, further down, a Node declares only XmlException. No I/O is
     * involved, so a failure can only come from the loader.
     */
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(String xmlAsString) throws XmlException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.ParamNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.ParamNameDocument.type, options ); }
    
    /**
     * Sources that must be opened or read, meaning File, URL, InputStream and Reader, also declare
     * IOException.
     */
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(File file) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.ParamNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(File file, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.ParamNameDocument.type, options ); }
    
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(URL u) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.ParamNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.ParamNameDocument.type, options ); }

    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(InputStream is) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.ParamNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.ParamNameDocument.type, options ); }
    
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(Reader r) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.ParamNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.ParamNameDocument.type, options ); }
    
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(Node node) throws XmlException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.ParamNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(Node node, XmlOptions options) throws XmlException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.ParamNameDocument.type, options ); }
    
    /**
     * Reading from an XMLInputStream adds XMLStreamException to the declared failures.
     */
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.ParamNameDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamNameDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return (com.bea.wlw.config.j2ee.ParamNameDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.ParamNameDocument.type, options ); }
    
    /**
     * Gives back a stream built by the loader from xis and this document type, not a
     * ParamNameDocument, so the result is returned uncast.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.ParamNameDocument.type, null ); }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.ParamNameDocument.type, options ); }
    
    /**
     * Keeps Factory from being instantiated; it is used only through its static methods.
     */
    private Factory() { } 
  }
}

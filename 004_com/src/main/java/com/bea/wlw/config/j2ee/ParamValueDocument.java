/*
 * Describes an XML document with one string element, reached through the ParamValue accessors, as
 * an interface over the XmlBeans runtime. The type constant fixes which entry of the shared
 * TypeSystemHolder the document maps to. Each Factory method passes that entry and optional
 * XmlOptions to the context type loader to create, parse or stream the document. InitParamType has
 * accessors with the same names, yet the two interfaces resolve different handles. Values must be
 * copied between them through the accessors rather than by casting.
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
 * As an XmlObject, each instance supports the generic XML object operations; this interface adds
 * only the typed access to its value.
 */
public interface ParamValueDocument extends com.bea.xml.XmlObject
{
  /**
   * Computed once from the shared type system when the interface initializes. Each Factory method
   * reads this same constant, so all of them agree on the document type.
   */
  public static final SchemaType type = (SchemaType)
    TypeSystemHolder.typeSystem
    .resolveHandle("paramvalue8218doctype");

  /**
   * The value can be read or written as a Java String, or, through the x-prefixed pair, as a
   * schema-typed XmlString. No presence test or removal method is offered for it.
   */
  String getParamValue();
  com.bea.xml.XmlString xgetParamValue();
  void setParamValue(String paramValue);
  void xsetParamValue(com.bea.xml.XmlString paramValue);
  
  /**
   * Each method fetches the context type loader at call time, forwards the type constant together
   * with the options, or null where none are given, and casts the loader's result to
   * ParamValueDocument.
   */
  public static final class Factory
  {
    /**
     * Produces an empty document without reading input; the overload below accepts options for the
     * loader.
     */
    public static com.bea.wlw.config.j2ee.ParamValueDocument newInstance() {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ParamValueDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamValueDocument newInstance(XmlOptions options) {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.ParamValueDocument.type, options ); }
    
    /**
     * A String source needs no I/O, so only XmlException can be declared.
     */
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(String xmlAsString) throws XmlException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.ParamValueDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.ParamValueDocument.type, options ); }
    
    /**
     * File and URL sources add IOException, because the loader must open and read them.
     */
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(File file) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.ParamValueDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(File file, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.ParamValueDocument.type, options ); }
    
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(URL u) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.ParamValueDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.ParamValueDocument.type, options ); }

    /**
     * Stream and reader sources are consumed by the loader; the caller still holds the reference
     * it passed in.
     */
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(InputStream is) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.ParamValueDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.ParamValueDocument.type, options ); }
    
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(Reader r) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.ParamValueDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.ParamValueDocument.type, options ); }
    
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(Node node) throws XmlException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.ParamValueDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(Node node, XmlOptions options) throws XmlException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.ParamValueDocument.type, options ); }
    
    /**
     * XMLInputStream input adds XMLStreamException to the declared exceptions.
     */
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.ParamValueDocument.type, null ); }
    
    public static com.bea.wlw.config.j2ee.ParamValueDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return (com.bea.wlw.config.j2ee.ParamValueDocument) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.ParamValueDocument.type, options ); }
    
    /**
     * Returns an XMLInputStream that the loader builds from xis for this document type; no
     * ParamValueDocument is produced here, hence no cast.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.ParamValueDocument.type, null ); }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.ParamValueDocument.type, options ); }
    
    /**
     * Prevents instantiation, so Factory is used only through its static methods.
     */
    private Factory() { } 
  }
}

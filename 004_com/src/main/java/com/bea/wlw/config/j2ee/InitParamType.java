/*
 * Models an XML schema type with three string elements as a Java interface over the XmlBeans
 * runtime: a parameter name, a parameter value and an optional description. The type constant is
 * resolved once from the shared TypeSystemHolder. Every Factory method hands that constant to the
 * context type loader, so the loader builds or parses an instance of exactly this type. Callers
 * get an instance from Factory, then read and write its elements through the accessors; the
 * interface itself holds no per-instance state.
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
 * Instances are obtained from a type loader, as Factory does below. Because the interface extends
 * XmlObject, each instance can also be passed wherever a general XML object is accepted.
 */
public interface InitParamType extends com.bea.xml.XmlObject
{
  /**
   * Resolved once, when the interface is initialized, by looking up a fixed handle in the shared
   * type system. Every Factory method passes this constant, so changing the handle changes what
   * each of them creates or parses.
   */
  public static final SchemaType type = (SchemaType)
    TypeSystemHolder.typeSystem
    .resolveHandle("initparamtype5f93type");

  /**
   * Each element has a plain pair that reads or writes a Java String and an x-prefixed pair that
   * works with the schema-typed XmlString. Name and value have no isSet or unset methods here.
   */
  String getParamName();
  com.bea.xml.XmlString xgetParamName();
  void setParamName(String paramName);
  void xsetParamName(com.bea.xml.XmlString paramName);
  
  String getParamValue();
  com.bea.xml.XmlString xgetParamValue();
  void setParamValue(String paramValue);
  void xsetParamValue(com.bea.xml.XmlString paramValue);
  
  /**
   * Description is the only element with isSetDescription and unsetDescription. It is therefore
   * the only one whose presence can be tested, or which can be removed, through this interface.
   */
  String getDescription();
  com.bea.xml.XmlString xgetDescription();
  boolean isSetDescription();
  void setDescription(String description);
  void xsetDescription(com.bea.xml.XmlString description);
  void unsetDescription();
  
  /**
   * Each method fetches the context type loader anew on every call, passes it the type constant
   * and casts the result. A result that does not implement InitParamType would fail that cast with
   * ClassCastException.
   */
  public static final class Factory
  {
    /**
     * Each one-argument overload here and below behaves like its two-argument partner called with
     * null options.
     */
    public static com.bea.wlw.config.j2ee.InitParamType newInstance() {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.InitParamType.type, null ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType newInstance(XmlOptions options) {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().newInstance( com.bea.wlw.config.j2ee.InitParamType.type, options ); }
    
    /**
     * The overloads differ only in the source they read. The String and Node versions declare
     * XmlException alone, the File, URL, InputStream and Reader versions add IOException, and the
     * XMLInputStream versions add XMLStreamException.
     */
    public static com.bea.wlw.config.j2ee.InitParamType parse(String xmlAsString) throws XmlException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.InitParamType.type, null ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(String xmlAsString, XmlOptions options) throws XmlException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.wlw.config.j2ee.InitParamType.type, options ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(File file) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.InitParamType.type, null ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(File file, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( file, com.bea.wlw.config.j2ee.InitParamType.type, options ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(URL u) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.InitParamType.type, null ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(URL u, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( u, com.bea.wlw.config.j2ee.InitParamType.type, options ); }

    public static com.bea.wlw.config.j2ee.InitParamType parse(InputStream is) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.InitParamType.type, null ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( is, com.bea.wlw.config.j2ee.InitParamType.type, options ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(Reader r) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.InitParamType.type, null ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(Reader r, XmlOptions options) throws XmlException, IOException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( r, com.bea.wlw.config.j2ee.InitParamType.type, options ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(Node node) throws XmlException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.InitParamType.type, null ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(Node node, XmlOptions options) throws XmlException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( node, com.bea.wlw.config.j2ee.InitParamType.type, options ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.InitParamType.type, null ); }
    
    public static com.bea.wlw.config.j2ee.InitParamType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return (com.bea.wlw.config.j2ee.InitParamType) XmlBeans.getContextTypeLoader().parse( xis, com.bea.wlw.config.j2ee.InitParamType.type, options ); }
    
    /**
     * Returns a stream rather than an InitParamType, so no cast is needed; the loader builds it
     * from xis and this type.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.InitParamType.type, null ); }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.wlw.config.j2ee.InitParamType.type, options ); }
    
    /**
     * Private and empty, so Factory cannot be instantiated and only serves as a holder of static
     * methods.
     */
    private Factory() { } 
  }
}

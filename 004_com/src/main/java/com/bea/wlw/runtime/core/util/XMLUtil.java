/*
 * Serializes XML to strings: a DOM node, every element with a given tag in a DOM document (either
 * parsed from a file or passed in), the direct children of a knex root with a given name, or the
 * content of a knex element. DOM nodes are turned into event streams by DOM2XMLInputStream and
 * written by XML.unParse, while knex elements are written by XMLOutputter. The class also holds
 * one shared RecyclingFactory that callers obtain through a getter.
 */
package com.bea.wlw.runtime.core.util;

import com.bea.wlw.runtime.core.binding.XML;
import com.bea.wlw.runtime.core.xmlmap.util.DOM2XMLInputStream;

import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.knex.jdom.Element;
import weblogic.knex.jdom.output.XMLOutputter;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.util.RecyclingFactory;

public class XMLUtil {

  static public String nodeToString(Node n) throws org.xml.sax.SAXException, java.io.IOException
  {
    StringWriter sw = new StringWriter();
    XMLInputStream stream = null;
    stream = new DOM2XMLInputStream().getStream(n);

    XML.unParse(stream, sw);
    return sw.toString();
  }

  /**
   * Builds a DOM parser with external entity expansion turned off, parses the file, and delegates
   * to the Document overload.
   */
  static public String getDocSubsectionAsString(File f, String sTagName) throws
  ParserConfigurationException,
  org.xml.sax.SAXException,
  java.io.IOException
  {
    DocumentBuilderFactory dbf = null;
    dbf = DocumentBuilderFactory.newInstance();
    // do not resolve external entities while parsing
    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    DocumentBuilder db = dbf.newDocumentBuilder();


    InputStream in = null;
    try {
      in =  new java.io.BufferedInputStream(new java.io.FileInputStream(f));
      Document doc = db.parse(in);
      return getDocSubsectionAsString(doc, sTagName);
    }finally {
      // A failure on close is caught and ignored, so it never replaces the result or an exception
      // thrown by parsing.
      try {
        if (in != null) in.close();
      } catch (java.io.IOException ignore) {
      }
    }
  }
  static public String getDocSubsectionAsString(Document doc, String sTagName) throws
  ParserConfigurationException,
  org.xml.sax.SAXException,
  java.io.IOException
  {
    String rtrn = "";

    // getElementsByTagName searches the whole tree in document order. If a matching element
    // contains another match, the inner one is written twice: once inside its ancestor and once on
    // its own. With no match, the result is "".
    NodeList nl = doc.getElementsByTagName(sTagName);
    int len = nl.getLength();
    if (len > 0) {
      java.io.StringWriter sw = new java.io.StringWriter();
      XMLInputStream stream = null;
      // All matches are written back to back into one writer with no separator or wrapper, so two
      // or more matches do not form a single rooted document.
      for (int i = 0; i < len; i++) {
        stream = new DOM2XMLInputStream().getStream(nl.item(i));
        XML.unParse(stream, sw);
      }
      rtrn = sw.toString();
    }
    return rtrn;
  }


   /**
    * Unlike the DOM overload, this matches only the root's direct children with the tag, not
    * deeper descendants. A null document or null root yields "".
    */
   static public String getDocSubsectionAsString(weblogic.knex.jdom.Document doc, String sTagName) throws java.io.IOException {
      String rtrn = "";
      if (null != doc) {
         StringBuffer sb = new StringBuffer();
         Element root = doc.getRootElement();
         if (null != root) {
            List l = root.getChildren(sTagName);
            Iterator it = l.iterator();
            Element el = null;
            java.io.StringWriter sw = null;
            // One outputter serves every element, but each element is written to its own writer
            // and the results are appended in list order.
            XMLOutputter xmlo = new XMLOutputter();
            while (it.hasNext()) {
               sw = new java.io.StringWriter();
               el = (Element)it.next();
               xmlo.output(el, sw);
               sb.append(sw.toString());
            }//end while
            rtrn = sb.toString();
         }//end if root not null
      }//end if doc not null
      return rtrn;
   }

  public static String stringFromElement( Element elem )
    throws java.io.IOException
  {
    StringWriter sw = new StringWriter( );
    ( new XMLOutputter( ) ).outputElementContent( elem, sw );
    // The content is written as characters, so no charset decoding is involved.
    return sw.toString( );
  }

  public static RecyclingFactory getRecyclingXMLStreamFactory(){
        return _recyclingFactory;
  }
  /**
   * Created once when the class is initialized and shared by every caller of
   * getRecyclingXMLStreamFactory.
   */
  static RecyclingFactory _recyclingFactory =  new RecyclingFactory();

}

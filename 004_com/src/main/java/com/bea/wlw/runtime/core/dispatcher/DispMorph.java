/*
 * Applies one XQuery or XSLT transformation, held as text in _value, to XML and returns the
 * result. The stream form takes one of two paths. For XQuery it parses the input into an XmlObject
 * and runs the query with the root element bound to the variable input. For XSLT it serializes the
 * input to a string, compiles _value as a stylesheet and reparses the output. The string form
 * wraps its argument in a stream, runs the same path and serializes the result back to text.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.binding.XML;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;

/**
 * Handles XML transformation by XQuery or XSLT.
 */
public class DispMorph extends DispBase
{
   // The type of transformation to be performed - either xquery or xslt
   private int _type;
   // xquery expression, file-ref for xquery, xslt expression or file-ref for xslt
   private String _value;
   
   // Enumerated types
   public static final int XQUERY_INLINE = 1;
   public static final int XQUERY_REF = 2;
   public static final int XSLT_INLINE = 3;
   public static final int XSLT_REF = 4;
   
   /**
    * Constructor
    * 
    * @param attValue - xquery expression, file path, xslt expression, file path for xslt
    * @param type - xquery, xquery ref, xslt, or xslt ref enumerated value 
    */
   DispMorph(String attValue, int type)
   {
      _value = attValue;
      // Rejects any type outside XQUERY_INLINE to XSLT_REF, so _type always holds one of the four
      // constants.
      if ( type < XQUERY_INLINE || type > XSLT_REF )
         throw new IllegalArgumentException( "Argument type is out of range: " + type );
      _type = type;
   }
   
   /**
    * Perform transformation on contents of inputstream
    * 
    * @param inputStream - an XMLInputstream
    */
   public XMLInputStream morph( XMLInputStream inputStream ) throws Exception
   {
      XMLInputStream morphedStream = null;
      String source = _value;
      // Both XQuery types run _value as query text, and both XSLT types use _value as stylesheet
      // source.
      if ( _type == XQUERY_INLINE || _type == XQUERY_REF )
      {
         XmlObject xmlObj = XmlObject.Factory.parse( inputStream );
         XmlCursor crs = xmlObj.newCursor();
         // Moves from the document to its first child, so the query's current node is the root
         // element.
         crs.toFirstChild();
         XmlCursor resCrs = crs.execQuery( source, new XmlOptions().
            setXqueryCurrentNodeVar( "input" ) );
         morphedStream = resCrs.newXMLInputStream();
      }
      else
      {
         Reader transform = new StringReader( source );
         Writer outWriter = new StringWriter();
         XML.unParse( inputStream, outWriter );
         Reader inReader = new StringReader( outWriter.toString() );
         // A new TransformerFactory and Transformer are built on each call, and the whole document
         // is buffered as strings both before and after the transform.
         Transformer tr = 
            TransformerFactory.newInstance().newTransformer( new StreamSource( transform ) );
         Writer resultWriter = new StringWriter();
         tr.transform( new StreamSource( inReader ), new StreamResult( resultWriter ));      
         inReader = new StringReader( resultWriter.toString() );
         morphedStream = XMLInputStreamFactory.newInstance().newInputStream( inReader );
      }
      // If the first event of the result has type 256, it is consumed before returning, so the
      // caller starts at the event after it.
      if ( morphedStream.peek().getType() == 256 )
         morphedStream.next();
      return morphedStream;
   }
   
   public String morph( String str ) throws Exception
   {
      Reader reader = new StringReader( str );
      XMLInputStream input = XMLInputStreamFactory.newInstance().newInputStream( reader );
      XMLInputStream output = morph( input );
      // The transformed stream is parsed again so that xmlText can return it as a single string.
      XmlObject result = XmlObject.Factory.parse( output );
      return result.xmlText();
   }
   
   public String toString()
   {
      String type = "undefined";
      switch ( _type )
      {
         case XQUERY_INLINE: type = "xquery"; break;
         case XQUERY_REF: type = "xquery-ref"; break;
         case XSLT_INLINE: type = "xslt"; break;
         case XSLT_REF: type = "xslt-ref"; break;
      }
      return new StringBuffer( "DispMorph: ").append( type ).
         append( " : " ).append( _value ).toString();
   }   
}

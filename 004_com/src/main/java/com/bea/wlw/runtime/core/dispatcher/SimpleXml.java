/*
 * Pulls events from an XML document so callers can walk nested elements that have no attributes or
 * namespaces, by alternating getElement and getText. Each problem is recorded in the shared
 * LoadErrors with the line and column of the event involved, then raised as the nested Error.
 * _currentEvent holds the last event read and is the default location for errors.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.Resources;

import java.io.IOException;
import java.io.InputStream;

import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLInputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

/**
 * A class that handles some of the logic of dealing with the opaque
 * XMLInputStream interface.
 */
public class SimpleXml
{
   public SimpleXml(LoadErrors.Source xmlSource, LoadErrors errors)
      throws IOException
   {
      _errors = errors;
      _source = xmlSource;

      final InputStream xmlStream = xmlSource.getInputStream();
      _xes = XMLInputStreamFactory.newInstance().newInputStream(xmlStream);
      try
      {
         if (!_xes.hasNext())
         {
            // emitError throws, so an empty document skips the peek and lands in the catch below
            // with _currentEvent still null.
            emitError((XMLEvent) null, "Empty xml file.");
         }
         _currentEvent = _xes.peek();
      }
      catch (Error e)
      {
         // The error is already recorded, and construction still completes, so this failure shows
         // only in the LoadErrors.
         xmlStream.close();
      }
      catch( XMLStreamException xse )
      {
         // If hasNext or peek failed, _currentEvent is still null and the error location is line
         // -1, column -1.
         emitErrorSansThrow( _currentEvent, xse.toString() );
         xmlStream.close();
      }
   }

   public String getText()
      throws Error
   {
      String text = getText2();
      if (text == null)
      {
         emitError(_currentEvent, "Expected text.");
      }
      // Text is never null here because emitError always throws; for example " abc " becomes
      // "abc", and text that is only whitespace is rejected below.
      text = text.trim();
      if (text.length() == 0)
      {
         emitError(_currentEvent, "Expected text.");
      }
      return text;
   }

   /**
    * Joins a run of adjacent character and whitespace events, then leaves _currentEvent on the
    * next event; returns null, consuming nothing, when the next event is not text.
    */
   public String getText2()
      throws Error {
      try
      {
         // 16 = character data, 64 = whitespace
         if ( _xes.peek() == null ||
              (_xes.peek().getType() != 16 &&
               _xes.peek().getType() != 64) )
         {
            return null;
         }
         final StringBuffer sb = new StringBuffer();
         while (_xes.peek().getType() == 16 ||
                _xes.peek().getType() == 64)
         {
            sb.append(((CharacterData) _xes.next()).getContent());
         }
         _currentEvent = _xes.peek();
         return sb.toString();
      }
      catch( XMLStreamException xse )
      {
         emitError( _currentEvent, xse.toString() );
         return null;
      }
   }

   public String getElement()
      throws Error
   {
      try
      {
         final String text = getText2();
         // Whitespace between elements is consumed and ignored; only non-blank text is an error.
         if( text != null && text.trim().length() > 0 )
         {
            emitError(_currentEvent, "Unexpected text.");
         }

         final XMLEvent event = _xes.peek();

         // 4 = end element
         if (event.getType() == 4)
         {
            // A closing tag is consumed and reported as null, so a loop over child elements ends
            // at its parent's end tag.
            _currentEvent = _xes.next();
            return null;
         }

         // 2 = start element
         if (event.getType() != 2)
         {
            emitError(event, "Expected start element, got: " + event);
         }

         final StartElement startEvent = (StartElement) event;

         if ( startEvent.getAttributes() != null &&
              startEvent.getAttributes().hasNext() )
         {
            emitError(event, "Element has attributes.");
         }
         final String uri = startEvent.getName().getNamespaceUri();
         if ( uri != null && uri.length() > 0 )
         {
            emitError(event, "Element has namespace URI.");
         }

         // next returns the start event it just consumed, which becomes the location for errors
         // about this element's content.
         _currentEvent = _xes.next();
         return startEvent.getName().getLocalName();
      }
      catch( XMLStreamException xse )
      {
         emitError( _currentEvent, xse.toString() );
         return null;
      }
   }

   /**
    * Returned as Object; emitError(Object, String) casts it back to XMLEvent, so only a value from
    * here or null may be passed there.
    */
   public Object getCurrentContext()
   {
      return _currentEvent;
   }

   public void emitError(Object context, String description)
      throws Error
   {
      emitError((XMLEvent) context, description);
   }

   public void emitError(String description)
      throws Error
   {
      emitError(_currentEvent, description);
   }

   public void emitError(XMLEvent event, String description)
      throws Error
   {
      emitErrorSansThrow( event, description );
      // The thrown Error has no message; the details exist only in the LoadErrors entry added
      // above.
      throw new Error();
   }

   private void emitErrorSansThrow( XMLEvent event, String description )
   {
      int line = -1;
      int col = -1;

      if (event != null)
      {
         line = event.getLocation().getLineNumber();
         col  = event.getLocation().getColumnNumber();
      }

      LoadErrors.__addError
      (
         _errors,
         Resources.getString("knex_1245323075", description),
         Resources.getString("knex_17054757"),
         new LoadErrors.Location
         (
            _source,
            line,
            col
         )
      );
   }

   /**
    * A checked exception, not java.lang.Error; within SimpleXml the name Error means this class,
    * so the constructor's catch catches it.
    */
   public class Error
      extends Exception {}

   private transient LoadErrors.Source _source;
   private transient XMLInputStream _xes;
   private transient LoadErrors _errors;
   private transient XMLEvent _currentEvent;
}

/*
 * Turns the rows of a JDBC ResultSet into XML events, reading one row only when the queued events
 * run out. A stream built by a public constructor is the root: it prebuilds events for the rowset,
 * row and column elements and queues the document start and rowset start. Its populateNextRow
 * passes each row's events through addEvent into its own queue and into every registered
 * substream. Each substream keeps its own queue and stops taking events once its end tags catch up
 * with its start tags.
 */
package com.bea.wlw.runtime.core.control;

import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeSystem;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.namespace.QName;

import weblogic.jdbc.rowset.TypeMapper;
import weblogic.jdbc.rowset.WLRowSetMetaData;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.ReferenceResolver;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;
import weblogic.xml.stream.events.EndElementEvent;
import weblogic.xml.stream.events.StartElementEvent;

/**
 * This XMLInputStream instance is a facade which generates XML events
 * for the rows of a database ResultSet. Rows are read lazily as the
 * events are consumed.
 */

public class ResultSetXMLInputStream implements XMLInputStream
{
  /**
   * Prebuilt events for one element name: a start, a second start carrying xsi:nil="true" for SQL
   * NULL values, and an end. type is the java.sql.Types code given to TypeMapper, and 0 for the
   * row and rowset elements.
   */
  private static class ElementPair {
    ElementPair(String targetNamespace,String tag,int type) {
      XMLName name=ElementFactory.createXMLName(targetNamespace,tag);
      
      this.start=(StartElementEvent)ElementFactory.createStartElement(name);
      this.startNull=(StartElementEvent)ElementFactory.createStartElement(name);
      startNull.addAttribute(ElementFactory.createAttribute("http://www.w3.org/2001/XMLSchema-instance","nil","true"));
      
      this.end=(EndElementEvent)ElementFactory.createEndElement(name);
      this.type=type;
    }

    StartElementEvent start, startNull;
    EndElementEvent end;
    int type;
  }

  /**
   * The stream that owns the ResultSet and reads rows; it is this object for a root stream and the
   * parent's root for a substream.
   */
  ResultSetXMLInputStream _root;

  // XMLInputStream implementation
  public XMLEvent next() throws XMLStreamException
  {
    if (hasNext()) {
      return _queue.removeFirst();
    }
    return null;
  }

  /**
   * An empty queue makes the root read one more row, which may also feed other substreams. The
   * result is false only when the rows are exhausted and nothing was queued; the first call after
   * the last row still queues the rowset end.
   */
  public boolean hasNext() throws XMLStreamException {
    if (!_queue.isEmpty())
      return true;

    // Read in next row trying to get at least one.
    _root.populateNextRow();
    return !_queue.isEmpty();
  }

  public void skip() throws XMLStreamException
  {
    next();
  }

  public XMLEvent peek() throws XMLStreamException
  {
    if (hasNext()) {
      return _queue.getFirst();
    }
    return null;
  }

  public void skipElement() throws XMLStreamException
  {
    // Depth counter: starting at a row start, column pairs move it between 1 and 2 and the row end
    // brings it to 0, so the row end is the last event removed. Starting at an end tag, only that
    // event is removed.
    int tagCount = 0;

    while (hasNext()) {
      XMLEvent e = _queue.removeFirst();
      switch (e.getType()) {
        case XMLEvent.START_ELEMENT:
          tagCount++;
          break;

        case XMLEvent.END_ELEMENT:
          tagCount--;
          if (tagCount <= 0) {
            return;
          }
          break;

        case XMLEvent.END_DOCUMENT:
          // shouldn't happen, but if it does then we're at the end
          return;
      }
    } // while
  }

  public boolean skip(int elementType) throws XMLStreamException
  {
    while (hasNext()) {
      XMLEvent e = _queue.getFirst();
      if (e == null) {
        return false;
      }

      // elementType is used as a bitmask of event types; the matching event stays at the head of
      // the queue.
      if ((e.getType() & elementType) != 0) {
        return true;
      }

      _queue.removeFirst();
    } // while

    return false;
  }

  /**
   * General utility which compares XMLNames by their URI's and local names.
   */
  protected boolean matchName(XMLName name1, XMLName name2)
  {
    if (name1 == null || name2 == null) return false;

    String uri1 = name1.getNamespaceUri();
    String uri2 = name2.getNamespaceUri();

    // Names match only if both URIs are equal strings or both are null, and likewise for the local
    // names; a null URI against an empty one gives false.
    if (null != uri1 && null != uri2) {
      if (!uri1.equals(uri2)) return false;
    }
    else if (uri1 != uri2) {
      return false;
    }

    String local1 = name1.getLocalName();
    String local2 = name2.getLocalName();

    if (null != local1 && null != local2) {
      return local1.equals(local2);
    }

    return local1 == local2;
  }

  public boolean skip(XMLName name) throws XMLStreamException
  {
    // Skip up to START_ELEMENT or END_ELEMENT that has name
    while (hasNext()) {
      XMLEvent e = _queue.getFirst();

      switch (e.getType()) {
        case XMLEvent.START_ELEMENT:
        case XMLEvent.END_ELEMENT:
          // The matching event is left queued; every event before it, including nested elements
          // with other names, is consumed.
          if (matchName(name, e.getName())) {
            return true;
          }
          break;
      }

      _queue.removeFirst();
    } // while

    return false;
  }

  public boolean skip(XMLName name, int elementType) throws XMLStreamException
  {

    while (skip(name)) {
      XMLEvent e = _queue.getFirst();

      if ((e.getType()&elementType) != 0) {
        return true;
      }

      _queue.removeFirst();
    }

    return false;
  }

  public XMLInputStream getSubStream() throws XMLStreamException
  {
    return new ResultSetXMLInputStream(this);
  }

  public void close() throws XMLStreamException
  {
    // Close the underlying result set.
    try {
      // Only a stream with _rs set closes the result set; the substream constructor never sets
      // _rs, so closing a substream leaves the root reading.
      if (null != _rs) _rs.close();
    }
    catch (SQLException x) {
      // No problem.
    }

    _rs = null;
    _open = false;
    if (this != _root) {
      _root._streams.remove(this);
    }
  }

  public ReferenceResolver getReferenceResolver()
  {
    return null;
  }

  public void setReferenceResolver(ReferenceResolver resolver)
  {
    throw new UnsupportedOperationException();
  }


  // Implementation of buffering
  ArrayList _streams = null;
  _ArrayFifo _queue;

  boolean _open = true;
  int _startTags = 0;
  int _endTags = 0;

  /**
   * Counting starts from the first event this stream receives. The stream closes once end tags
   * reach start tags or a document end arrives; the closing event is still queued and later events
   * are dropped. For a substream that begins at a row start, the row end closes it, and returning
   * false makes addEvent drop it.
   */
  public boolean add(XMLEvent e) {
    if (!_open) {
      return _open;
    }

    switch (e.getType()) {
      case XMLEvent.START_ELEMENT:
        _startTags++;
        break;

      case XMLEvent.END_ELEMENT:
        _endTags++;
        if (_startTags <= _endTags) _open = false;
        break;

      case XMLEvent.END_DOCUMENT:
        _open = false;
        break;
    }

    _queue.add(e);
    return _open;
  }

  protected void addEvent(XMLEvent e) {
    add(e);
    if (null == _streams) {
      return;
    }

    // Only the root has a _streams list, and the root runs init and populateNextRow, so each event
    // that is read reaches every registered substream once.
    for (Iterator it = _streams.iterator(); it.hasNext(); ) {
      ResultSetXMLInputStream stream = (ResultSetXMLInputStream) it.next();
      if (!stream.add(e)) {
        it.remove();
      }
    }
  }

  protected void populateNextRow() throws XMLStreamException {
    try {
      // With no ResultSet or no further row, the rowset end is queued once; clearing
      // _resultsetEvents keeps later calls from queuing it again.
      if (null == _rs || !_rs.next()) {
        if (null != _resultsetEvents) {
          addEvent(_resultsetEvents.end);
          _resultsetEvents = null;
        }
        return;
      }
    }
    catch (SQLException x) {
      // A failure while advancing is reported to the consumer.
      throw new XMLStreamException(x);
    }

    int elem = 0;
    // Index 0 holds the row element, so indices 1 to count line up with the 1-based JDBC column
    // indices used by getObject.
    addEvent(_colElements[0].start);

    for (int i = 1; i < _colElements.length; i++) {
      Object v = null;
      String s = null;
      try {
        v = _rs.getObject(i);
      }
      catch (SQLException x) {
        throw new XMLStreamException(x);
      }

      // A NULL column becomes an empty element marked xsi:nil; otherwise TypeMapper turns the
      // value into text according to the column's SQL type.
      if (null == v) {
        addEvent(_colElements[i].startNull);
      }
      else {
        addEvent(_colElements[i].start);
        try {
          s = TypeMapper.getXMLValue(_colElements[i].type, v);
        }
        catch (IOException x) {
          throw new XMLStreamException(x);
        }
        catch (SQLException x) {
          throw new XMLStreamException(x);
        }
        addEvent(ElementFactory.createCharacterData(s));
      }
      addEvent(_colElements[i].end);
    } // for

    addEvent(_colElements[0].end);
  }

  ElementPair _resultsetEvents;
  ResultSet _rs;
  ElementPair[] _colElements;

  /**
   * Creates a stream using the default row and rowset names.
   * 
   * @param rs
   */
  public ResultSetXMLInputStream(ResultSet rs) throws XMLStreamException
  {
    this(rs, null, null, null, null);
  }
 
  /**
   * Creates a stream with the given names; missing values get defaults.
   * 
   * @param rs
   * @param rowName    The name of the row elements.
   * @param rowsetName The name of the outermost XML Element
   * @param targetNamespace The XML namespace.
   * @param schemaLocation  The schema location.
   */
  public ResultSetXMLInputStream(ResultSet rs,String rowName, String rowsetName, String targetNamespace,String schemaLocation)
    throws XMLStreamException
  {
    if (null==rowName || 0==rowName.length()) {
      rowName="Row";
    }

    if (null==rowsetName || 0==rowsetName.length()) {
      // The suffix follows the case of the row name's first letter: Row gives RowSet, and item
      // gives itemset.
      rowsetName=rowName + (Character.isUpperCase(rowName.charAt(0))?"Set":"set");
    }

    if (null==targetNamespace) {
      targetNamespace="http://www.openuri.org";
    }

    if (null==schemaLocation) {
      // With the default names this is the namespace followed by /RowSet.xsd.
      schemaLocation=targetNamespace + "/" + rowsetName + ".xsd";
    }

    try {
      init(rs,rs.getMetaData(),targetNamespace,schemaLocation,rowsetName,rowName);
    }
    catch (SQLException x) {
      throw new XMLStreamException(x);
    }
  }

  /**
   * Creates a stream with the names taken from the rowset metadata.
   *
   * @param rs
   * @param rowsetMetaData
   */
  public ResultSetXMLInputStream(ResultSet rs, WLRowSetMetaData rowsetMetaData)
    throws XMLStreamException
  {
    try {
      init(rs, 
        rs.getMetaData(), 
        rowsetMetaData.getDefaultNamespace(), 
        rowsetMetaData.getXMLSchemaLocation(),
        rowsetMetaData.getRowSetName(),
        rowsetMetaData.getRowName());

    }
    catch (SQLException x) {
      throw new XMLStreamException(x);
    }
  }

  /**
   * Constructs a stream based on a SchemaType.
   * @param rs
   * @param docType
   * @throws XMLStreamException
   */
  public ResultSetXMLInputStream(ResultSet rs, SchemaType docType)
    throws XMLStreamException
  {
    try {
      String schemaLocation = null;
    
      SchemaTypeSystem      sts = docType.getTypeSystem();
      QName		    rowSetElementQName = docType.getDocumentElementName();
      String                rowsetName = rowSetElementQName.getLocalPart();
      String                targetNamespace = rowSetElementQName.getNamespaceURI();
      SchemaType	    rowSetSchemaType = sts.findElement(rowSetElementQName).getType();
      SchemaProperty[]      properties = rowSetSchemaType.getElementProperties();
      // The row name is the local name of the first element property of the rowset element's type,
      // or Row if there is none. schemaLocation stays null, so no xsi:schemaLocation attribute is
      // written.
      String		    rowName = null != properties && 0 < properties.length ? properties[0].getName().getLocalPart() : "Row";
    
      init(rs,
        rs.getMetaData(), 
        targetNamespace, 
        schemaLocation,
        rowsetName,
        rowName);
    }
    catch (Exception x) {
      throw new XMLStreamException(x);
    }
  }

  protected void init(
    ResultSet rs, 
    ResultSetMetaData metaData, 
    String targetNamespace,
    String schemaLocation,
    String rowsetName,
    String rowName) throws XMLStreamException 
  {
    try {
      int count = metaData.getColumnCount();

      _root = this;
      _rs = rs;

      // A row is read only when the queue is empty, and one row with every column non-null gives 3
      // events per column plus the row start and end. 3*count+2 fits in (count+1)*3, so for
      // example 4 columns give 14 events in 15 slots without growing.
      _queue = new _ArrayFifo((count+1)*3);

      _colElements = new ElementPair[count + 1];
      _colElements[0] = new ElementPair(targetNamespace,rowName,0);

      // Prebuild all the events...
      for (int i = 1; i <= count; i++) {
        _colElements[i] = new ElementPair(targetNamespace,
          metaData.getColumnName(i), 
          metaData.getColumnType(i));
      } // for

      _resultsetEvents = new ElementPair(targetNamespace,rowsetName,0);
    
      // The target namespace becomes the default namespace only if it is non-empty; the xsi prefix
      // is always declared because the nil and schemaLocation attributes use it.
      if (null != targetNamespace && 0<targetNamespace.length()) {
        _resultsetEvents.start.addNamespace(
          ElementFactory.createNamespaceAttribute(null,targetNamespace));
      }

      _resultsetEvents.start.addNamespace(
        ElementFactory.createNamespaceAttribute("xsi","http://www.w3.org/2001/XMLSchema-instance"));

      if (null != schemaLocation && 0<schemaLocation.length()) {
        _resultsetEvents.start.addAttribute(
          ElementFactory.createAttribute(ElementFactory.createXMLName("http://www.w3.org/2001/XMLSchema-instance","schemaLocation","xsi"),schemaLocation));
      }

      addEvent(ElementFactory.createStartDocument());
      addEvent(_resultsetEvents.start);
    }
    catch (SQLException x) {
      throw new XMLStreamException(x);
    }
  }

  protected ResultSetXMLInputStream(ResultSetXMLInputStream parent)
  {
    this._root = parent._root;
    this._queue = new _ArrayFifo();
    // The substream starts at the parent's current event, so the events already queued there come first.
    for (int i = 0; i < parent._queue.size(); i++) {
      // Copying through add runs the tag counting, so the substream can close during the copy if
      // the parent's queue already holds a complete element.
      add(parent._queue.get(i));
    }
    if (null == _root._streams) {
      _root._streams = new ArrayList();
    }
    _root._streams.add(this);
  }

  // Yet Another "pseudo" fifo queue.
  static class _ArrayFifo {
    /**
     * Circular buffer: start is the head index, end is the next free slot and size is the count;
     * when the buffer is full, end equals start.
     */
    private XMLEvent[] events;
    private int size = 0;
    private int start = 0;
    private int end = 0;

    _ArrayFifo() {
      this(32);
    }

    _ArrayFifo(int cap) {
      events = new XMLEvent[cap];
    }

    boolean isEmpty() {
      return size == 0;
    }
    
    int size() {
      return size;
    }

    void add(XMLEvent e) {
      // grow if necessary
      if (size == events.length) {
        // When the buffer is full, the events run from start to the array end and then from 0 to
        // end. Copying the two runs in that order unrolls the ring: capacity 4 with start 2 copies
        // slots 2, 3, 0, 1 into slots 0 to 3 and sets end to 4.
        XMLEvent[] old = events;
        events = new XMLEvent[events.length * 2];
        System.arraycopy(old, start, events, 0, old.length - start);
        System.arraycopy(old, 0, events, old.length, end);
        start = 0;
        end = old.length;
      }

      size++;

      events[end] = e;
      end = (end + 1) % events.length;
    }

    XMLEvent removeFirst() {
      assert(0 < size);
      size--;

      XMLEvent e = events[start];

      // Clears the slot only when assertions are enabled.
      assert(null==(events[start] = null));

      start = (start + 1) % events.length;
      return e;
    }

    XMLEvent getFirst() {
      assert(0 < size);
      return events[start];
    }

    XMLEvent get(int i) {
      return events[(start + i) % events.length];
    }
  } // end of inner class

} // end of ResultsSetXMLInputStream class

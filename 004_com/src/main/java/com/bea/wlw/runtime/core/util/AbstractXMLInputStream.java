package com.bea.wlw.runtime.core.util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import weblogic.xml.stream.ReferenceResolver;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;

/**
 * Base of the XML input streams that make their events on demand: a subclass's parseSome() puts
 * the next events with put() and returns true once it has nothing more to give.
 */
public abstract class AbstractXMLInputStream implements XMLInputStream {

    /**
     * Events made by parseSome that are not consumed yet; getSubStream reads them by index without
     * removing them.
     */
    private final LinkedList _events = new LinkedList();
    /**
     * Once true, parseSome is never called again.
     */
    private boolean _done = false;
    private ReferenceResolver _resolver;

    protected AbstractXMLInputStream() {
    }

    /**
     * Puts the next events (none, one or more) with put(); returns true when the source is
     * exhausted.
     */
    protected abstract boolean parseSome() throws XMLStreamException;

    protected void put(XMLEvent event) {
        _events.addLast(event);
    }

    private boolean fill() throws XMLStreamException {
        // A loop, because parseSome may put nothing and still return false.
        while (_events.isEmpty() && !_done) {
            _done = parseSome();
        }
        return !_events.isEmpty();
    }

    public boolean hasNext() throws XMLStreamException {
        return fill();
    }

    /** The next event, null at the end (as the XML binding runtime that reads these streams expects). */
    public XMLEvent next() throws XMLStreamException {
        return fill() ? (XMLEvent) _events.removeFirst() : null;
    }

    public XMLEvent peek() throws XMLStreamException {
        return fill() ? (XMLEvent) _events.getFirst() : null;
    }

    public void skip() throws XMLStreamException {
        if (fill()) {
            _events.removeFirst();
        }
    }

    /** Skips the next element with everything inside it. */
    public void skipElement() throws XMLStreamException {
        // The element's events are read and dropped.
        readElement();
    }

    /** Skips events until the next one is of the given type; false if there is none. */
    public boolean skip(int type) throws XMLStreamException {
        // The matching event is left as the next one, not consumed; the same holds for the other
        // skip overloads.
        while (fill()) {
            if (((XMLEvent) _events.getFirst()).getType() == type) {
                return true;
            }
            _events.removeFirst();
        }
        return false;
    }

    public boolean skip(XMLName name) throws XMLStreamException {
        while (fill()) {
            XMLEvent e = (XMLEvent) _events.getFirst();
            if ((e.isStartElement() || e.isEndElement()) && sameName(name, e.getName())) {
                return true;
            }
            _events.removeFirst();
        }
        return false;
    }

    public boolean skip(XMLName name, int type) throws XMLStreamException {
        while (fill()) {
            XMLEvent e = (XMLEvent) _events.getFirst();
            if (e.getType() == type && sameName(name, e.getName())) {
                return true;
            }
            _events.removeFirst();
        }
        return false;
    }

    private static boolean sameName(XMLName a, XMLName b) {
        // A null name never matches, so skip(null) runs to the end of the stream.
        if (a == null || b == null) {
            return false;
        }
        // A missing namespace counts as the empty namespace.
        String na = a.getNamespaceUri() == null ? "" : a.getNamespaceUri();
        String nb = b.getNamespaceUri() == null ? "" : b.getNamespaceUri();
        return na.equals(nb) && a.getLocalName().equals(b.getLocalName());
    }

    /** The events of the next element (or the next single event if it is no start tag). */
    private List readElement() throws XMLStreamException {
        List list = new ArrayList();
        if (!fill()) {
            return list;
        }
        // A first event that is no start tag leaves depth at 0 or -1, so only that one event is
        // read.
        int depth = 0;
        do {
            XMLEvent e = next();
            list.add(e);
            if (e.isStartElement()) {
                depth++;
            } else if (e.isEndElement()) {
                depth--;
            }
        } while (depth > 0 && fill());
        return list;
    }

    /**
     * A copy of the events from here to the end of the next element; this stream stays where it is (its callers
     * read on, or skip the element, after taking the copy).
     */
    public XMLInputStream getSubStream() throws XMLStreamException {
        final List events = new ArrayList();
        int depth = 0;
        for (int i = 0; ; i++) {
            // Parses ahead without consuming, so the copied events stay queued for this stream
            // too.
            while (i >= _events.size() && !_done) {
                _done = parseSome();
            }
            if (i >= _events.size()) {
                break;
            }
            XMLEvent e = (XMLEvent) _events.get(i);
            events.add(e);
            if (e.isStartElement()) {
                depth++;
            } else if (e.isEndElement() && --depth <= 0) {
                break;
            }
        }
        // The copy gives one event per parseSome call and reports it is done after the last one.
        return new AbstractXMLInputStream() {
            private int _i = 0;

            protected boolean parseSome() {
                if (_i >= events.size()) {
                    return true;
                }
                put((XMLEvent) events.get(_i++));
                return false;
            }
        };
    }

    /**
     * After close, hasNext is false and next and peek return null.
     */
    public void close() throws XMLStreamException {
        _events.clear();
        _done = true;
    }

    public ReferenceResolver getReferenceResolver() {
        return _resolver;
    }

    public void setReferenceResolver(ReferenceResolver resolver) {
        _resolver = resolver;
    }
}

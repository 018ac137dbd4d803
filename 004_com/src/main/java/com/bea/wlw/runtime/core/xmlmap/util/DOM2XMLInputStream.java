/*
 * Turns a DOM node, or each node of a node list in turn, into XML stream events by walking the
 * tree without recursion. getStream records the root or list and returns this same object. Each
 * parseSome call then takes one step: character data for a text or CDATA node, a start element
 * with its attributes on entering an element, or an end element on leaving it, before moving to
 * the first child, next sibling or parent. _current, up and depth carry the position between
 * calls, and getStream(Node) does not reset them.
 */
package com.bea.wlw.runtime.core.xmlmap.util;

import com.bea.wlw.runtime.core.util.AbstractXMLInputStream;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;

public class DOM2XMLInputStream extends AbstractXMLInputStream
{
	private NodeList	_nodelist;
	private Node		_current;
	private int			_item;

	public XMLInputStream	getStream (Node node)
	{
		_current = node;
		return this;
	}

	public XMLInputStream	getStream (NodeList nodelist)
	{
		_nodelist = nodelist;
		_current = null;
		return this;
	}

	/**
	 * up is true when _current was reached by climbing from a child, so its start tag and children
	 * are not emitted again. depth counts start elements not yet closed.
	 */
	private boolean up = false;
	private int depth = 0;
	
	public boolean parseSome()
	{
		// In list mode, a null _current or a negative depth means the previous item is done. The
		// loop takes the next non-null item, replacing a Document with its first child, and
		// returns true once the list is exhausted.
		if (_current == null || depth < 0)
		{
			if (_nodelist == null)
				return true;
			
			_current = null;
			while (_item < _nodelist.getLength() && _current == null)
			{
				_current = _nodelist.item (_item ++);
				if (_current != null)
				{
					up = false;
					if (_current.getNodeType() == Node.DOCUMENT_NODE)
						_current = ((Document)_current).getFirstChild();
				}
			}
			
			if (_current == null)
				return true;
		}

		Node newnode = null;
		if (!up)
		{
			if (_current.getNodeType() == Node.TEXT_NODE || _current.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				put (ElementFactory.createCharacterData (_current.getNodeValue()));

				// A text item at the top level of a list is complete after one event, so clearing
				// _current makes the next call fetch the next item.
				if (_nodelist != null && depth == 0)	// final branch
				{
					_current = null;
					return false;
				}
			}

			if (_current.getNodeType() == Node.ELEMENT_NODE)
			{
				depth ++;
				ArrayList	attributes		= null;
				if (_current.hasAttributes())
				{
					attributes      = new ArrayList ();
					NamedNodeMap	nm = _current.getAttributes();
				
					for (int i = 0; i < nm.getLength(); i ++)
					{
						String uri = nm.item(i).getNamespaceURI();
						String lname = nm.item(i).getLocalName ();
						if (lname == null)
							lname = nm.item(i).getNodeName();
						String prefix = nm.item(i).getPrefix();
						String value = nm.item(i).getNodeValue();
						XMLName name = ElementFactory.createXMLName (uri, lname, prefix);
						attributes.add (ElementFactory.createAttribute (name, value));
					}				 
				}

				AttributeIterator atitt = (attributes == null ? null : ElementFactory.createAttributeIterator (attributes.iterator()));
				String nodeName = _current.getLocalName ();
				if (nodeName == null)
					nodeName = _current.getNodeName();
				XMLName name = ElementFactory.createXMLName (
					_current.getNamespaceURI(),
					nodeName,
					_current.getPrefix());

				put (ElementFactory.createStartElement (name, atitt));
			}

			newnode = _current.getFirstChild ();
		}

		up = false;
		if (newnode == null)
		{
			newnode = _current.getNextSibling();
			if (newnode == null)
			{
				newnode = _current.getParentNode();
				up = true;
			}

			if (_current.getNodeType() == Node.ELEMENT_NODE)
			{
				// Depth 0 at an element here means the walk has climbed above every element it
				// opened. When no list items remain, it ends without emitting an end element.
				if (depth == 0 && (_nodelist == null || _item >= _nodelist.getLength()))
					return true;		// final branch

				String nodeName = _current.getLocalName ();
				if (nodeName == null)
					nodeName = _current.getNodeName();
				XMLName name = ElementFactory.createXMLName (
					_current.getNamespaceURI(),
					nodeName,
					_current.getPrefix());
				put (ElementFactory.createEndElement (name));
				depth --;

				// In list mode, closing the item's outermost element finishes that item, and
				// clearing _current makes the next call fetch the next list entry.
				if (_nodelist != null && depth == 0)	// final branch
				{
					_current = null;
					return false;
				}
			}
		}
		_current = newnode;
		return false;
	}
}

package com.bea.wlw.runtime.core.binding;

import com.bea.wlw.runtime.core.deserialize.DeserializerException;

import java.io.IOException;
import java.io.Writer;

import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.Space;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

/**
 * XML utility functions.
 * 
 */
public class XML {
	/**
	 * Given a set of XML events corresponding to the text content of a node, return
	 * the corresponding string.  Character data and space events are collected;
	 * event types 2, 128 and 256 cause a DeserializerException, types 4 and 512
	 * end the text, and all other events are skipped.
	 * 
	 */
	public static String getTextValue (XMLInputStream s) 
		throws XMLStreamException, DeserializerException {
			
		// The stream is left positioned at the terminating event, because peek is used and next is
		// skipped on return.
		StringBuffer text = new StringBuffer();
		
		while(s.hasNext()) {
			XMLEvent e = s.peek();
		
			// 16 and 64 are collected as text. 2, 128 and 256 throw, 4 and 512 end the text, and
			// anything else is skipped.
			switch (e.getType()) {
				case 4:
					return text.toString();
					
				case 16:
					text.append(((CharacterData)e).getContent());
					break;
					
				case 64:
					text.append(((Space)e).getContent());
					break;
					
				case 128:
				case 256:
				case 2:
					// No separator is inserted, so the type name runs straight into "not
					// expected.".
					throw new DeserializerException(e.getTypeAsString() + "not expected.");
					
				case 512:
					return text.toString();
			}
			s.next();
		}
		return text.toString();		
	}
	
	public static void unParse(XMLInputStream stream, Writer w) 
		throws XMLStreamException, IOException {
			XMLOutputStream out = XMLOutputStreamFactory.newInstance().newOutputStream(w);
			// The whole input stream is copied, and closing the output stream flushes it into w.
			out.add(stream);
			out.close();
	}
	

}

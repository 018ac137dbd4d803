/*
 * Converts single simple values (numbers, booleans, strings, dates, calendars, byte arrays) and
 * DOM nodes between Java objects and XML, either as streaming events or as plain text. fromXML and
 * toXML work on XMLInputStream events, while toJava and fromJava work on strings and Writers. In
 * the reading direction most non-DOM values go through the static getValue, and in the writing
 * direction values share the private genSoap formatters. DOM targets are built with a Xerces
 * document or parser and written back out either by the recursive genXML or by a
 * DOM2XMLInputStream. The static Class fields act as identity keys for the exact-class dispatch
 * used throughout.
 */
package com.bea.wlw.runtime.core.deserialize;

import com.bea.wlw.runtime.core.binding.Transform;
import com.bea.wlw.runtime.core.binding.XMLTransform;
import com.bea.wlw.runtime.core.serialize.SerializeException;
import com.bea.wlw.runtime.core.util.AbstractXMLInputStream;
import com.bea.wlw.runtime.core.xmlmap.util.DOM2XMLInputStream;
import com.bea.wlw.runtime.jws.compiler.TypeVlatorImpl;
import com.bea.xml.pure.XMLWriter;
import com.bea.xml.pure.impl.XmlWriterImpl;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.apache.xerces.dom.DocumentImpl;
import weblogic.apache.xerces.parsers.DOMParser;
import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.Comment;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.ProcessingInstruction;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

/**
 * Each public method handles only the first entry of the arrays it is given. A call with several
 * expected classes gets an empty result, and extra values beyond the first are ignored.
 */
public class SimpleLiteral extends TypeLiteral
    implements Transform, XMLTransform
{
    /**
     * Reads one value of the single expected class from the stream. DOM classes consume the whole
     * stream into a new document. A String target keeps the inner markup of the wrapper element as
     * text. Other simple types collect only the character data and pass it, trimmed, to getValue.
     */
    public Object[] fromXML(String methodName, XMLInputStream stream,
            Class[] p_expectedClasses)
        throws XMLStreamException, DeserializerException
    {
        // Any count other than one, including zero, yields an empty array instead of an exception.
        if (p_expectedClasses.length != 1)
            return new Object[ 0 ];

        Object[] res = new Object[ 1 ];

        Class p_class = p_expectedClasses[ 0 ];
        if( p_class == nodeClass
                || p_class == nodeListClass
                || p_class == elementClass
                || p_class == documentClass
                || p_class == documentFragmentClass
                )
        {
            // The whole stream is replayed into a fresh document, so the stream is drained here
            // and its outermost element becomes the document element e.
            Document d = new DocumentImpl ();
            XMLOutputStream out = XMLOutputStreamFactory.newInstance().newOutputStream( d );
            out.add( stream );
            out.close();
            Element e = d.getDocumentElement ();
            if ( p_class == documentClass )
            {
                res[ 0 ] = d;
            }
            else if ( p_class == elementClass )
            {
                // On e, getElementsByTagName matches descendants only, so the wrapper itself is
                // skipped. For <w><a/><b/></w> the result is the a element, and a wrapper with no
                // child elements yields null.
                NodeList nl = e.getElementsByTagName ("*");
                if ( nl.getLength () > 0 )
                    res[ 0 ] = nl.item(0); // first element below the root
                else
                    res[ 0 ] = null;
            }
            else if ( p_class == nodeListClass )
            {
                // The list is live and still attached to the document, so it reflects any later
                // edits to e.
                res[ 0 ] = e.getChildNodes ();
            }
            else 
            { // toplevel is docfrag          
                NodeList nl = e.getChildNodes ();
                DocumentFragment dfo = d.createDocumentFragment ();
                // Each appendChild moves a node out of e, which shrinks the live list. Always
                // taking item 0 therefore visits every child, and the loop ends once e is empty.
                while( nl.getLength () > 0 )
                    dfo.appendChild( nl.item (0));
                res[ 0 ] = dfo;
            }
        }
        else 
        {
            // scrape up the text but skip unexpected subelts
            StringBuffer textValue = new StringBuffer();

            // Positions the stream at the next start element (event type 2), which is treated as
            // the wrapper of the value.
            stream.skip(2);
            if (p_class == stringClass)
            {
                StringWriter sw = new StringWriter();

                try
                {
                    // Only the wrapper's content is copied, because writeRootElement is false.
                    // Nested elements are therefore kept as serialized markup in the string rather
                    // than reduced to their text.
                    writeCopyOfXMLInputStream( stream.getSubStream (), false, sw );
                    sw.flush();
                    sw.close();
                }
                catch (XMLStreamException ioex)
                {
                    // Both kinds of failure surface as IllegalStateException with the original
                    // exception attached as cause, so callers see neither XMLStreamException nor
                    // IOException from this branch.
                    IllegalStateException e =
                        new IllegalStateException(ioex.getMessage());
                    e.initCause (ioex);
                    throw e;
                }
                catch (IOException ioex)
                {
                    IllegalStateException e =
                        new IllegalStateException(ioex.getMessage());
                    e.initCause (ioex);
                    throw e;
                }
                // Skips the wrapper element on the main stream as well, after its content has been
                // copied from the sub-stream.
                stream.skipElement();
                res[ 0 ] = sw.toString();
                return res;
            }

            // Consumes the wrapper's start event so that the loop below sees only its content.
            stream.next();

            // Reads to the end of the stream. Text and whitespace events are joined, nested
            // elements are skipped whole, and end events and all other events are ignored. For
            // <w>1<x>9</x>2</w> the collected text is 12.
            while (stream.hasNext())
            {
                XMLEvent end = stream.next();

                // 16: character data, 64: space, 2: start element
                if( end.getType() == 16 )
                    textValue.append( ( (CharacterData) end).getContent());
                else if (end.getType() == 64)
                    textValue.append( ( (CharacterData) end).getContent());
                else if( end.getType() == 2 )
                    stream.skipElement();
            }

            String value = textValue.toString();

            // Let's trim leading and trailing whitespace.
            value = value.trim();

            // Padding such as ' 42 ' has already been trimmed to 42 at this point. Empty content
            // is left for getValue to handle by type.
            res[ 0 ] = getValue(value, p_class);
        }

        return res;
    }

    /**
     * Returns the first value as an event stream. A DOM node is streamed as its own tree, and
     * every other supported type becomes one character data event holding the same text that
     * fromJava writes.
     */
    public XMLInputStream toXML(String methodName, Object[] p_values)
    {
        SimpleTypeEventStream text = new SimpleTypeEventStream();
        // A missing or null value returns a stream whose value was never set, so a reader gets no
        // character data.
        if (p_values.length < 1 || p_values[ 0 ] == null)
            return text;

        Object object = p_values[ 0 ];

        // The dispatch compares exact classes. Subclasses match only the Calendar and Node
        // branches, which use isAssignableFrom. Any other class, including a subclass of Date,
        // reaches the exception.
        Class clazz = object.getClass();
        String value = "";
        if (clazz == integerClass)
            value = (genSoapInteger((Integer) object));
        else if (clazz == byteClass)
            value = (genSoapByte((Byte) object));
        else if (clazz == shortClass)
            value = (genSoapShort((Short) object));
        else if (clazz == longClass)
            value = (genSoapLong((Long) object));
        else if (clazz == booleanClass)
            value = (genSoapBoolean((Boolean) object));
        else if (clazz == bigDecimalClass)
            value = (genSoapDecimal((BigDecimal) object));
        else if (clazz == bigIntegerClass)
            value = (genSoapBigI((BigInteger) object));
        else if (clazz == floatClass)
            value = (genSoapFloat((Float) object));
        else if (clazz == doubleClass)
            value = (genSoapDouble((Double) object));
        else if (clazz == stringClass)
            value = (genSoapString((String) object));
        else if (calendarClass.isAssignableFrom(clazz))
            value = (genSoapDateTime((Calendar) object));
        else if (clazz == dateClass)
            value = (genSoapDateTime((Date) object));
        else if(clazz.isArray() && clazz.getComponentType() == byte.class)
            value = ( genBase64((byte[]) object));
        else if (nodeClass.isAssignableFrom(clazz))
        {
            return new DOM2XMLInputStream().getStream( (Node) object);
        }
        else
            throw new RuntimeException("Class " + clazz.getName() +
                                       " not supported in the default serializer");

        text.add( value);

        return text;
    }

    /**
     * Return value from simple types.
     */
    public Object[] toJava(Object source, Class[] p_expectedClasses)
        throws DeserializerException, IOException
    {
        // Parses a string into the single expected class. The source must be a String, because it
        // is cast without a check.
        if (p_expectedClasses.length != 1)
            return new Object[ 0 ];

        Object[] res = new Object[ 1 ];

        Class p_class = p_expectedClasses[ 0 ];
        String input = (String) source;

        // Unlike fromXML, NodeList is not among the DOM classes here, so it is handed to getValue
        // like a simple type.
        if( p_class == nodeClass
                || p_class == elementClass
                || p_class == documentClass
                || p_class == documentFragmentClass
                )
        {
            DOMParser parser = new DOMParser();

            try
            {
                // Parsing is namespace-aware, with external entities and external DTD loading
                // switched off, so the document is built from the input string alone.
                parser.setFeature( "http://xml.org/sax/features/namespaces", true );
                parser.setFeature( "http://xml.org/sax/features/external-general-entities", false );
                parser.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
                parser.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
                parser.parse( new InputSource( new StringReader( input )));
            }
            catch( SAXException saxe )
            {
                 throw new DeserializerException( saxe.getMessage(), saxe );
            }

            Document doc = parser.getDocument ();
            Element root = doc.getDocumentElement ();

            if ( p_class == documentClass )
            {
                res[ 0 ] = doc;
            }
            else if ( p_class == documentFragmentClass )
            {
                // appendChild moves the root out of the document into the new fragment, which
                // leaves doc without a document element.
                res[ 0 ] = doc.createDocumentFragment ();
                ((DocumentFragment) res[ 0 ]).appendChild( root );
            }
            else 
            {
                // Node and Element targets both receive the root element, which stays attached to
                // its document.
                res[ 0 ] = root;
            }
        }
        else
        {
            // We need to trim leading and trailing white space
            if (p_class != stringClass)
                input = input.trim();

            res[ 0 ] = getValue(input, p_class);
        }

        return res;
    }

    /**
     * Writes the first value as text to w, using the same formats as toXML. DOM nodes are
     * serialized by genXML, and a null or missing value writes nothing at all.
     */
    public void fromJava(Writer w, Object[] p_values) throws SerializeException,
        IOException
    {
        if (p_values.length < 1 || p_values[ 0 ] == null)
            return;

        Object object = p_values[ 0 ];
        Class clazz = object.getClass();

        if (clazz == integerClass)
            w.write( genSoapInteger((Integer) object));
        else if (clazz == byteClass)
            w.write( genSoapByte((Byte) object));
        else if (clazz == shortClass)
            w.write( genSoapShort((Short) object));
        else if (clazz == longClass)
            w.write( genSoapLong((Long) object));
        else if (clazz == booleanClass)
            w.write( genSoapBoolean((Boolean) object));
        else if (clazz == bigDecimalClass)
            w.write( genSoapDecimal((BigDecimal) object));
        else if (clazz == bigIntegerClass)
            w.write( genSoapBigI((BigInteger) object));
        else if (clazz == floatClass)
            w.write( genSoapFloat((Float) object));
        else if (clazz == doubleClass)
            w.write( genSoapDouble((Double) object));
        else if (clazz == stringClass)
            w.write( genSoapString((String) object));
        else if (calendarClass.isAssignableFrom(clazz))
            w.write( genSoapDateTime((Calendar) object));
        else if (clazz == dateClass)
            w.write( genSoapDateTime((Date) object));
        else if (clazz.isArray() && clazz.getComponentType() == byte.class)
            w.write( genBase64((byte[]) object));
        else if (nodeClass.isAssignableFrom(clazz))
        {
            // Starts with no inherited namespace, so a top-level element that has a namespace gets
            // its own xmlns declaration.
            genXML (w, (Node) object, "");
        }
        else
            throw new RuntimeException("Class " + clazz.getName() +
                                       " not supported in this context.");
    }

    void genXML (  Writer w, Node node, String space) throws IOException
    {
        String ns = null;
        genXML( w, node, space, ns );
    }
    
    /**
     * Recursively writes text nodes, elements and fragments. The parameter ns is the default
     * namespace already in scope from the parent, and it is null at the top. Other node kinds,
     * such as comments or processing instructions, write nothing.
     */
    void genXML (  Writer w, Node node, String space, String ns) throws IOException
    {
        String myns = node.getNamespaceURI ();
        if ( myns == null )
            myns = "";
        if (  node.getNodeType() == Node.TEXT_NODE )
        {
            w.write( escapeXml( node.getNodeValue() ) );
        }
        else if ( node.getNodeType () == Node.ELEMENT_NODE )
        {
            // The local name is preferred, so a prefixed name such as a:item is written as item
            // and its namespace is carried by the xmlns declaration instead. Nodes created without
            // namespace support have no local name and fall back to the full node name.
            String nodeName = node.getLocalName ();
            if (nodeName == null)
                nodeName = node.getNodeName ();
            w.write( "<" + nodeName );

            NamedNodeMap atts = node.getAttributes ();
            boolean defNSDecl = false;
            if ( atts != null )
            {
                for ( int i = 0; i < atts.getLength (); i++ )
                {
                    String attName = atts.item( i ).getNodeName();
                    // An explicit xmlns attribute on the node already declares its default
                    // namespace, so the generated declaration below is suppressed.
                    if ( "xmlns".equals (attName) )
                        defNSDecl = true;
                    w.write(" " +
                                        attName +
                                            "=\"" +
                                        escapeXml( atts.item( i ).getNodeValue() ) +
                                        "\"");
                }
            }

            // Declares the node's namespace when it differs from the one in scope, unless both are
            // empty or an xmlns attribute was written. An element in urn:a under a parent in urn:a
            // writes no declaration. An element in no namespace under urn:a writes xmlns="".
            if ( ! myns.equals (ns) &&
                 ! (ns == null && myns.equals ("")) &&
                 ! defNSDecl
               )
            w.write(" xmlns=\"" +
                                    myns +
                                    "\"");

            w.write(">");

            NodeList nl = node.getChildNodes ();
            for ( int i = 0; i < nl.getLength (); i++ )
            {
                // Children of a namespaceless element at top level keep null and so behave as top
                // level too. Otherwise the children inherit this node's namespace as the one in
                // scope.
                if ( ns == null && myns.equals ("") )
                {
                    genXML (  w, nl.item (i),
                        "  ",
                        null
                    );
                }
                else
                {
                    genXML (  w, nl.item (i),
                        "  ",
                        myns
                    );
                }
            }

            if ( node.getNodeType () != Node.TEXT_NODE )
                w.write("</" +
                                    nodeName +
                                    ">");
        }
        else if ( node.getNodeType () == Node.DOCUMENT_FRAGMENT_NODE )
        {
            // A fragment has no namespace URI, so myns is empty here and the children are written
            // with an empty namespace in scope.
            NodeList nl = node.getChildNodes ();
            for ( int i = 0; i < nl.getLength (); i++ )
                genXML (  w, nl.item (i), "  ", myns);
        }
    }

    // Escapes markup characters in text and attribute values.
    private static String escapeXml (String text)
    {
        // Null passes through unchanged. Only <, >, & and the double quote are replaced, which
        // covers element text and the double-quoted attribute values genXML writes.
        if (text == null)
            return null;
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '&': sb.append("&amp;"); break;
            case '"': sb.append("&quot;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    
    /**
     * Converts text to the Java type chosen by the code from TypeVlatorImpl.isSimpleType. All
     * numeric types share one BigDecimal parse. The special values INF, -INF and NaN are mapped
     * only for float and double. Date and Calendar targets go to Deserializer.dateType.
     */
    public static Object getValue (String value, Class p_type)
        throws DeserializerException
    {
        Object res = null;
        BigDecimal bd = null;
        // Any text that BigDecimal accepts, such as 42, -1.5 or 1E3, is parsed once here. A failed
        // parse leaves bd null, and what that means is decided below according to the type.
        if (value.length() > 0)
        {
            try
            {
                bd = new BigDecimal(value);
            }
            catch (NumberFormatException ex)
            {}
        }

        int type = TypeVlatorImpl.isSimpleType( p_type );
        // special float (11) and double (12) values
        if ("INF".equals(value))
            if (type == 11)
                return new Float(Float.POSITIVE_INFINITY);
            else if (type == 12)
                return new Double(Double.POSITIVE_INFINITY);
            else ;
        else if ("-INF".equals(value))
            if (type == 11)
                return new Float(Float.NEGATIVE_INFINITY);
            else if (type == 12)
                return new Double(Double.NEGATIVE_INFINITY);
            else ;
        else if ("NaN".equals(value))
            if (type == 11)
                return new Float(Float.NaN);
            else if (type == 12)
                return new Double(Double.NaN);
        // For numeric codes between 1 and 14, unparsable text is rejected, while empty text
        // becomes zero, so an empty int element reads as 0.
        if ((bd == null) &&
                (type > 0) && (type < 15))
        {
            if (value.length() > 0)
            {
                throw new DeserializerException("'" + value + "' is not a " +
                                                "valid encoding for type " +
                                                p_type.getName());
            }
            else
            {
                bd = new BigDecimal(0.);
            }
        }
        switch (TypeVlatorImpl.isSimpleType( p_type ))
        {
        case 0: // boolean
            // Accepts true or false in any case, then any number, then empty text as false. Any
            // nonzero number is true, so 2 is true, and 0.0 is false because compareTo ignores
            // scale. Boolean is code 0, outside the numeric check above, so bd may be null here.
            if (value.equalsIgnoreCase("true"))
                res = new Boolean(true);
            else if (value.equalsIgnoreCase("false"))
                res = new Boolean(false);
            else if (bd != null)
            {
                if (bd.compareTo(new BigDecimal(0.)) == 0)
                {
                    res = new Boolean(false);
                }
                else
                {
                    res = new Boolean(true);
                }
            }
            else if (value.length() == 0)
                res = new Boolean(false);
            else
                throw new DeserializerException("'" + value + "' is not a valid" +
                                                " boolean encoding");
            break;
        case 1: // byte
            // Narrowing drops any fraction and keeps only the low bits, so 2.9 becomes 2 and 300
            // becomes byte 44.
            res = new Byte(bd.byteValue());
            break;
        case 2: // short
            res = new Short(bd.shortValue());
            break;
        case 3: // int
            res = new Integer(bd.intValue());
            break;
        case 4: // long
            res = new Long(bd.longValue());
            break;
        case 5: // BigInteger
            // Any fraction is dropped, so 7.8 gives 7.
            res = bd.toBigInteger ();
            break;
        case 13: // BigDecimal
            res = bd;
            break;
        case 11: // float
            // The special values never reach this line, because they returned earlier. Text such
            // as 1E3 gives 1000.0.
            res = new Float(bd.floatValue());
            break;
        case 12: // double
            res = new Double(bd.doubleValue());
            break;
        case 16: // char
            // Only the first character is kept, and empty text gives the zero character.
            res = new Character(value.length()==0?0:value.charAt(0));
            break;
        case 62: // base64 binary
            res = Base64Coder.decode(value);
            break;
        case 63: // string
            res = value;
            break;
        default:
            // Dates are parsed through a calendar built by dateType, which is handed a ready-made
            // exception carrying the value. A null calendar becomes a null Date.
            if (p_type == dateClass)
            {
                GregorianCalendar gc =
                    Deserializer.dateType(value,
                             new DeserializerException("'" + value + "' is not a valid " +
                                                       "date encoding "));
                res = (gc == null) ? null : gc.getTime();
                return res;
            }
            if (p_type == gregorianCalendarClass ||
                p_type == calendarClass)
            {
                GregorianCalendar gc =
                    Deserializer.dateType(value,
                             new DeserializerException("'" + value + "' is not a valid " +
                                                       " date encoding "));
                res = gc;
                return res;
            }
            // Any other class, including one that isSimpleType does not recognize, is refused with
            // its class name and the value.
            throw new DeserializerException("Unavailable transformation for this" +
                                            " xsi:type, class " +
                                            ((p_type == null) ? "is null" : p_type.getName()) +
                                            " for value '" + value + "'");
        }

        return res;
    }

    private String genSoapInteger(Integer p_value)
    {
        return p_value.toString();
    }

    private String genSoapByte(Byte p_value)
    {
        return p_value.toString();
    }

    private String genSoapShort(Short p_value)
    {
        return p_value.toString();
    }

    private String genSoapLong(Long p_value)
    {
        return p_value.toString();
    }

    private String genSoapBoolean(Boolean p_value)
    {
        return p_value.toString();
    }

    private String genSoapDecimal(BigDecimal p_value)
    {
        return p_value.toString();
    }

    private String genSoapBigI(BigInteger p_value)
    {
        return p_value.toString();
    }

    /**
     * Infinities are written as INF and -INF, the spellings getValue reads back. NaN prints as NaN
     * through toString, which getValue also accepts for float.
     */
    private String genSoapFloat(Float p_value)
    {
        if (p_value.isInfinite())
        {
            if (p_value.floatValue() == Float.POSITIVE_INFINITY)
            {
                return "INF";
            }
            else
            {
                return "-INF";
            }
        }
        else
        {
            return p_value.toString();
        }
    }

    /**
     * Uses the same INF, -INF and NaN spellings as the float formatter, so double values
     * round-trip through getValue.
     */
    private String genSoapDouble(Double p_value)
    {
        if (p_value.isInfinite())
        {
            if (p_value.doubleValue() == Double.POSITIVE_INFINITY)
            {
                return "INF";
            }
            else
            {
                return "-INF";
            }
        }
        else
        {
            return p_value.toString();
        }
    }

    private String genSoapString(java.lang.String p_value)
    {
        return p_value;
    }

    /**
     * Prints the local time in the calendar's own zone, without milliseconds, followed by the
     * offset as ±hh:mm. An offset of 5.5 hours is 19800000 ms: 19800000 / 3600000 gives 5 hours,
     * printed +05. The remainder 1800000 / 60000 gives 30 minutes, so the suffix is +05:30.
     */
    private String genSoapDateTime(Calendar p_value)
    {
        StringBuffer formattedString = new StringBuffer();
        // The zone offset and the daylight saving offset are combined, so a zone at +1h in summer
        // time prints +02:00.
        int offset = p_value.get(Calendar.ZONE_OFFSET) + p_value.get(Calendar.DST_OFFSET);
        DecimalFormat hformat = new DecimalFormat("+00;-00");
        DecimalFormat mformat = new DecimalFormat("00");
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        date.setTimeZone( p_value.getTimeZone());

        formattedString
            .append(date.format(p_value.getTime()))
            .append(hformat.format(offset / (60 * 60 * 1000)))
            .append(':')
            .append(mformat.format(Math.abs(offset % (60 * 60 * 1000)) / (60 * 1000)));
        return formattedString.toString();
    }

    /**
     * A Date carries no zone, so it is always written in UTC with milliseconds and a literal Z
     * suffix.
     */
    private String genSoapDateTime(Date p_value)
    {
        SimpleDateFormat dateF =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        TimeZone tz = TimeZone.getTimeZone("UTC");
        dateF.setTimeZone( tz);
        String formattedString = dateF.format(p_value);
        return formattedString;
    }

    private String genBase64(byte[] p_value)
    {
        return Base64Coder.encode(p_value, false);
    }

    /**
     * This method writes the contents of the source XMLInputStream to the
     * given Writer, bypassing the StAX object model.
     *
     * @param xis the input stream to copy
     * @param writeRootElement controls whether the root element's start and
     * end tags are written together with its content.
     * @param writer writer to copy it to
     */
    public static void writeCopyOfXMLInputStream(XMLInputStream xis,
                                                 boolean writeRootElement,
                                                 Writer writer)
        throws XMLStreamException
    {
        XMLWriter xmlWriter = new XmlWriterImpl(writer);

        // depth counts the open elements, with 1 meaning the outermost element of xis. It decides
        // which start and end tags are left out.
        int depth = 0;
        try
        {
            loop:
            for (;xis.hasNext();)
            {
                XMLEvent ev = xis.next();
                switch (ev.getType())
                {
                case 4: // end element
                    // The outermost end tag is dropped when the root is excluded, but depth is
                    // lowered either way so that the nesting count stays balanced.
                    if (depth != 1 ||
                        writeRootElement)
                    {
                        String uri = ev.getName().getNamespaceUri();
                        uri = (uri == null) ? "" : uri;
                        xmlWriter.writeEndElement(uri,
                                                  ev.getName().getLocalName());
                    }
                    --depth;
                    break;
                case 2: // start element
                    ++depth;
                    StartElement sev = (StartElement) ev;
                    // Leaving early also skips this element's namespaces and attributes, so the
                    // root's own declarations and attributes are not copied.
                    if (depth == 1 && !writeRootElement)
                    {
                        continue loop;
                    }
                    String uri = sev.getName().getNamespaceUri();
                    uri = (uri == null) ? "" : uri;
                    String prefix = sev.getName().getPrefix();
                    prefix = (prefix == null) ? "" : prefix;
                    xmlWriter.writeStartElement(prefix,
                                                sev.getName().getLocalName(),
                                                uri);
                    // Namespace declarations are offered to the writer as preferred prefixes
                    // rather than written as attributes. A default declaration, named xmlns, maps
                    // to the empty prefix.
                    AttributeIterator namespaces = sev.getNamespaces();
                    while (namespaces.hasNext())
                    {
                        Attribute att = namespaces.next();
                        uri = att.getValue();
                        uri = (uri == null) ? "" : uri;
                        prefix = att.getName().getLocalName();
                        if ("xmlns".equals(prefix) || prefix == null)
                        {
                            prefix = "";
                        }
                        assert !prefix.startsWith("xmlns") : "prefix cannot start with xmlns";
                        xmlWriter.sugestNamespacePrefix(uri, prefix);
                    }

                    AttributeIterator attrs = sev.getAttributes();
                    for (; attrs.hasNext(); )
                    {
                        Attribute att = attrs.next();
                        xmlWriter.writeAttribute( att.getName().getNamespaceUri(),
                                                  att.getName().getLocalName(),
                                                  att.getValue());
                    }
                    break;
                case 16: // character data
                    xmlWriter.writeCharacterData(((CharacterData) ev).getContent());
                    break;
                case 64: // space
                    xmlWriter.writeCharacterData(((CharacterData) ev).getContent());
                    break;
                case 32: // comment
                    Comment cev = (Comment) ev;
                    xmlWriter.writeComment(cev.getContent());
                    break;
                case 8: // processing instruction
                    ProcessingInstruction pi = (ProcessingInstruction)ev;
                    xmlWriter.writeProcessingInstruction(pi.getTarget(), pi.getData());
                    break;
                // An event of type 128 ends the copy, even if xis still reports more events.
                case 128:
                    break loop;
                }
            }
            // Flushes before closing, so that everything buffered in the XMLWriter reaches the
            // target writer.
            xmlWriter.flush();
            xmlWriter.close();
        }
        catch (com.bea.xml.pure.XMLStreamException xse)
            {
                    // The writer library's own stream exception is wrapped in the weblogic
                    // XMLStreamException that the signature declares.
                    throw new XMLStreamException("Exception copying streams", xse);
        }

    }

    //////////////////////////////////////////////////////////////////
    //  Inner Classes
    //////////////////////////////////////////////////////////////////

    private static class SimpleTypeEventStream extends AbstractXMLInputStream
    {
        /**
         * Holds the one text value still to be emitted; null means nothing is pending.
         */
        private String _value;

        public SimpleTypeEventStream()
        {
            super();
        }

        /**
         * If a value is pending, emits it as a single character data event, clears it and returns
         * false. With nothing pending it returns true, so each value is delivered at most once.
         */
        public boolean parseSome()
        {
            if (_value == null)
                return true;
            put(ElementFactory.createCharacterData(_value));
            _value = null;
            return false;
        }

        /**
         * Sets the value for the next parseSome to emit; calling again before that replaces it.
         */
        void add(String val)
        {
            _value = val;
        }
    }

    /**
     * These Class constants are the keys for the == comparisons above. Classes must match exactly,
     * except in the branches that use isAssignableFrom.
     */
    static Class nodeClass = Node.class;
    static Class nodeListClass = NodeList.class;
    static Class elementClass = Element.class;
    static Class documentClass = Document.class;
    static Class documentFragmentClass = DocumentFragment.class;
    static Class stringClass = String.class;
    static Class integerClass = Integer.class;
    static Class byteClass = Byte.class;
    static Class shortClass = Short.class;
    static Class longClass = Long.class;
    static Class booleanClass = Boolean.class;
    static Class bigDecimalClass = BigDecimal.class;
    static Class bigIntegerClass = BigInteger.class;
    static Class floatClass = Float.class;
    static Class doubleClass = Double.class;
    static Class calendarClass = Calendar.class;
    static Class dateClass = Date.class;
    static Class gregorianCalendarClass = GregorianCalendar.class;

}

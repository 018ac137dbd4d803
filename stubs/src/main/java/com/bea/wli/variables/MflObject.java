// Stand-in for the process server's MFL variable: non-XML data described by a format file (.mfl), here a
// <MessageFormat name="Root"> of <FieldFormat name="..." delim="..."/> fields in order (the last field
// without delim takes the rest), parsed into the document <Root><Field>value</Field>...</Root>.
package com.bea.wli.variables;

import com.bea.data.RawData;
import com.bea.wlxt.WLXTException;
import com.bea.wlxt.mfl.NoDataException;
import com.bea.wlxt.mfl.ParseException;
import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MflObject extends RawData {
    private final URL _mflUrl;
    /** Field values in format order; parsed when the object is made, so a bad line fails there. */
    private final String[] _values;

    protected MflObject(InputStream data, URL mflUrl) throws IOException {
        this(readAll(data), mflUrl);
    }

    protected MflObject(byte[] data, URL mflUrl) {
        super(data);
        _mflUrl = mflUrl;
        _values = parse(new String(data), mflUrl);
    }

    protected MflObject(String data, URL mflUrl) {
        this(data.getBytes(), mflUrl);
    }

    protected MflObject(RawData data, URL mflUrl) {
        this(data.byteValue(), mflUrl);
    }

    protected MflObject(XmlObject data, URL mflUrl) throws WLXTException {
        this(toFlat(data, mflUrl).getBytes(), mflUrl);
    }

    /** The raw data as an object of the given MflObject subclass (through its newInstance(RawData)). */
    public static MflObject getTypedMflObject(RawData data, Class type) throws Exception {
        return (MflObject) type.getMethod("newInstance", RawData.class).invoke(null, data);
    }

    /** The URL of a format file on the class path. */
    protected static URL registerMfl(String mflPath) {
        URL url = Thread.currentThread().getContextClassLoader().getResource(mflPath);
        return url != null ? url : MflObject.class.getClassLoader().getResource(mflPath);
    }

    /** The document of the given XMLBeans class (its static "type") holding the parsed fields. */
    protected XmlObject convertToXmlObject(Class documentClass) throws WLXTException, NoDataException, ParseException {
        Format format = Format.load(_mflUrl);
        StringBuilder xml = new StringBuilder("<").append(format.root).append('>');
        for (int i = 0; i < format.names.size(); i++) {
            String name = format.names.get(i);
            xml.append('<').append(name).append('>').append(escape(_values[i])).append("</").append(name).append('>');
        }
        xml.append("</").append(format.root).append('>');
        try {
            SchemaType type = (SchemaType) documentClass.getField("type").get(null);
            return XmlBeans.getContextTypeLoader().parse(xml.toString(), type, null);
        } catch (Exception e) {
            throw new WLXTException("Cannot convert to " + documentClass.getName() + ": " + e, e);
        }
    }

    public String toString() {
        return new String(byteValue());
    }

    /**
     * Only delimited fields in order are supported, with the last field lacking a delimiter taking
     * the rest; the server's MFL engine also handles fixed-length, optional and repeating fields,
     * which this parser does not.
     */
    private static String[] parse(String data, URL mflUrl) {
        try {
            Format format = Format.load(mflUrl);
            if (data.length() == 0) {
                throw new NoDataException("No data for format " + format.root);
            }
            String[] values = new String[format.names.size()];
            int pos = 0;
            for (int i = 0; i < values.length; i++) {
                String delim = format.delims.get(i);
                int end = delim == null ? data.length() : data.indexOf(delim, pos);
                if (end < 0) {
                    throw new ParseException("Field " + format.names.get(i) + " of " + format.root
                        + ": delimiter '" + delim + "' not found after offset " + pos + " in \"" + data + "\"");
                }
                values[i] = data.substring(pos, end);
                pos = end + (delim == null ? 0 : delim.length());
            }
            return values;
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    private static String toFlat(XmlObject data, URL mflUrl) throws WLXTException {
        Format format = Format.load(mflUrl);
        String[] values = new String[format.names.size()];
        com.bea.xml.XmlCursor c = data.newCursor();
        try {
            c.toFirstChild();
            for (boolean more = c.toFirstChild(); more; more = c.toNextSibling()) {
                int i = format.names.indexOf(c.getName().getLocalPart());
                if (i >= 0 && values[i] == null) {
                    values[i] = c.getTextValue();
                }
            }
        } finally {
            c.dispose();
        }
        StringBuilder flat = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                throw new WLXTException("Field " + format.names.get(i) + " missing in the document");
            }
            flat.append(values[i]);
            if (format.delims.get(i) != null) {
                flat.append(format.delims.get(i));
            }
        }
        return flat.toString();
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A format file: the root element's name and the fields with their delimiters. */
    private static final class Format {
        String root;
        final List<String> names = new ArrayList<String>();
        final List<String> delims = new ArrayList<String>();

        static Format load(URL url) throws WLXTException {
            if (url == null) {
                throw new WLXTException("Format file not found on the class path");
            }
            try (InputStream in = url.openStream()) {
                Element doc = DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder().parse(in).getDocumentElement();
                Format format = new Format();
                format.root = doc.getAttribute("name");
                for (Node n = doc.getFirstChild(); n != null; n = n.getNextSibling()) {
                    // Only FieldFormat elements directly under the root are read, so a group
                    // element and the fields inside it are skipped here, unlike the server's MFL
                    // engine.
                    if (n instanceof Element && "FieldFormat".equals(n.getNodeName())) {
                        Element field = (Element) n;
                        format.names.add(field.getAttribute("name"));
                        format.delims.add(field.hasAttribute("delim") ? field.getAttribute("delim") : null);
                    }
                }
                return format;
            } catch (IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
                throw new WLXTException("Cannot read format file " + url + ": " + e, e);
            }
        }
    }
}

// Stand-in for the host server's deployment-descriptor loader: reads META-INF/application.xml and
// META-INF/weblogic-application.xml of an exploded application folder into the application's
// descriptor bean; the descriptors keep their documents, so what their callers change is written
// back with everything else the files hold.
package weblogic.j2ee.dd.xml;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import weblogic.j2ee.descriptors.ApplicationDescriptorMBeanImpl;
import weblogic.management.DeploymentException;
import weblogic.utils.jars.VirtualJarFile;

/**
 * The loader fills the bean only when the jar exposes a folder and the descriptor is an
 * ApplicationDescriptorMBeanImpl, and a missing file leaves its descriptor unset; otherwise the
 * descriptor comes back unchanged. read resolves every external entity to empty text, so no DTD is
 * fetched, and drops white-space-only text so that write's indenting starts clean. I/O errors pass
 * through, while parse errors become DeploymentException. The element helpers look only at direct
 * children and match by local name. insertInOrder ranks elements by the given order, and names not
 * in it rank last.
 */
public class DDUtils {
    public static Object loadDeploymentDescriptor(Object descriptor, VirtualJarFile jar, Object altDD, Object config)
        throws IOException, DeploymentException {
        File dir = jar.getDirectory();
        if (dir != null && descriptor instanceof ApplicationDescriptorMBeanImpl) {
            ApplicationDescriptorMBeanImpl top = (ApplicationDescriptorMBeanImpl) descriptor;
            File appXml = new File(dir, "META-INF" + File.separator + "application.xml");
            File wlAppXml = new File(dir, "META-INF" + File.separator + "weblogic-application.xml");
            if (appXml.exists()) {
                top.setJ2EEApplicationDescriptor(new J2EEApplicationDescriptor(read(appXml)));
            }
            if (wlAppXml.exists()) {
                top.setWeblogicApplicationDescriptor(new WeblogicApplicationDescriptor(read(wlAppXml)));
            }
        }
        return descriptor;
    }

    /** Parses a descriptor without fetching its DTD; white space between elements is dropped. */
    static Document read(File file) throws IOException, DeploymentException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
            factory.setNamespaceAware(true);
            factory.setIgnoringComments(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setEntityResolver(new EntityResolver() {
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            Document doc = builder.parse(file);
            dropWhiteSpace(doc.getDocumentElement());
            return doc;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new DeploymentException("Unable to parse " + file + ": " + e.getMessage(), e);
        }
    }

    private static void dropWhiteSpace(Element element) {
        Node node = element.getFirstChild();
        while (node != null) {
            Node next = node.getNextSibling();
            if (node.getNodeType() == Node.TEXT_NODE && node.getNodeValue().trim().length() == 0) {
                element.removeChild(node);
            } else if (node.getNodeType() == Node.ELEMENT_NODE) {
                dropWhiteSpace((Element) node);
            }
            node = next;
        }
    }

    /** The document as text, its elements indented by the given number of spaces. */
    static String write(Document doc, int indent) {
        try {
            Transformer transformer = TransformerFactory.newDefaultInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(indent));
            DocumentType doctype = doc.getDoctype();
            if (doctype != null && doctype.getSystemId() != null) {
                if (doctype.getPublicId() != null) {
                    transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
                }
                transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
            }
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            transformer.transform(new DOMSource(doc), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to write descriptor: " + e.getMessage(), e);
        }
    }

    /** The child elements of the given name. */
    static List children(Element parent, String name) {
        List result = new ArrayList();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE && name.equals(node.getLocalName())) {
                result.add(node);
            }
        }
        return result;
    }

    static Element firstElement(Element parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) node;
            }
        }
        return null;
    }

    static Element child(Element parent, String name) {
        List found = children(parent, name);
        return found.isEmpty() ? null : (Element) found.get(0);
    }

    /** The trimmed text of the first child element of the given name, or null. */
    static String text(Element parent, String name) {
        Element found = child(parent, name);
        return found == null ? null : found.getTextContent().trim();
    }

    /** A new element in the namespace (and with the prefix) of the given one. */
    static Element newElement(Element context, String name) {
        String prefix = context.getPrefix();
        return context.getOwnerDocument().createElementNS(context.getNamespaceURI(),
            prefix == null ? name : prefix + ":" + name);
    }

    /** Sets the text of the first child element of the given name, adding it at the end if there is none. */
    static void setText(Element parent, String name, String value) {
        Element found = child(parent, name);
        if (found == null) {
            found = newElement(parent, name);
            parent.appendChild(found);
        }
        found.setTextContent(value);
    }

    /** Inserts the element before the first child that comes after it in the given element order. */
    static void insertInOrder(Element parent, Element element, String[] order) {
        int rank = rank(element, order);
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE && rank(node, order) > rank) {
                parent.insertBefore(element, node);
                return;
            }
        }
        parent.appendChild(element);
    }

    private static int rank(Node node, String[] order) {
        for (int i = 0; i < order.length; i++) {
            if (order[i].equals(node.getLocalName())) {
                return i;
            }
        }
        return order.length;
    }

    static void removeAll(Element parent, String name) {
        List found = children(parent, name);
        for (int i = 0; i < found.size(); i++) {
            parent.removeChild((Node) found.get(i));
        }
    }
}

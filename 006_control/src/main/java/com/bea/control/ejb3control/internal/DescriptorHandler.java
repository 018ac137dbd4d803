package com.bea.control.ejb3control.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes the reference to an EJB3 control's session bean into a deployment descriptor: an
 * ejb-local-ref (local view) or ejb-ref (remote view) with the reference name, type Session,
 * the business interface and the ejb-link. A reference of that name already present only gets
 * its ejb-link set. Subclasses say which elements of the descriptor take references.
 */
public abstract class DescriptorHandler
{
    /**
     * Elements that come before the references in the descriptors' schemas, and the
     * references themselves.
     */
    private static final List<String> BEFORE = Arrays.asList(
        "description", "display-name", "icon", "ejb-name", "mapped-name", "home", "remote", "local-home", "local",
        "business-local", "business-remote", "service-endpoint", "ejb-class", "session-type", "timeout-method",
        "init-method", "remove-method", "transaction-type", "around-invoke", "distributable", "context-param",
        "filter", "filter-mapping", "listener", "servlet", "servlet-mapping", "session-config", "mime-mapping",
        "welcome-file-list", "error-page", "jsp-config", "taglib", "security-constraint", "login-config",
        "security-role", "messaging-type", "message-destination-type", "message-destination-link",
        "activation-config", "persistence-type", "prim-key-class", "reentrant", "cmp-version",
        "abstract-schema-name", "cmp-field", "primkey-field", "env-entry", "ejb-ref", "ejb-local-ref");

    /**
     * The elements of the descriptor that receive the reference.
     */
    protected abstract List<Element> getReferenceHolders(Document doc);

    /**
     * Each holder gets either a new reference or a new link on its existing one. Children are
     * created in schema order: name, type, optional business interface, link.
     */
    public void assemble(Document doc, EJB3Info info, String ejbLink)
    {
        for (Element holder : getReferenceHolders(doc)) {
            Element ref = findRef(holder, info.getRefName());
            if (ref == null) {
                // createChild appends the reference at the end; insert then moves it, since
                // insertBefore relocates a node that is already a child.
                ref = createChild(holder, info.isLocal() ? "ejb-local-ref" : "ejb-ref", null);
                insert(holder, ref);
                createChild(ref, "ejb-ref-name", info.getRefName());
                createChild(ref, "ejb-ref-type", "Session");
                // Without a business interface, no local or remote element is written.
                if (info.getBusinessInterface() != null) {
                    createChild(ref, info.isLocal() ? "local" : "remote", info.getBusinessInterface());
                }
                createChild(ref, "ejb-link", ejbLink);
            }
            else {
                // An existing reference keeps its view type and other children; only the link is
                // replaced, or appended if missing.
                Element link = child(ref, "ejb-link");
                if (link == null) {
                    link = createChild(ref, "ejb-link", null);
                }
                link.setTextContent(ejbLink);
            }
        }
    }

    private static Element findRef(Element holder, String refName)
    {
        for (Element e : children(holder)) {
            if (name(e).equals("ejb-ref") || name(e).equals("ejb-local-ref")) {
                Element n = child(e, "ejb-ref-name");
                // Compared trimmed, so whitespace around a hand-written name still matches.
                if (n != null && n.getTextContent().trim().equals(refName)) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Places the reference after the elements that precede it in the schema.
     */
    private static void insert(Element holder, Element ref)
    {
        Node before = null;
        // The new reference is itself a child here, at index pos, so it is never chosen as the
        // node to insert before.
        int pos = BEFORE.indexOf(name(ref));
        for (Element e : children(holder)) {
            int i = BEFORE.indexOf(name(e));
            // The first child that is unknown to BEFORE, or comes later in it, marks the spot.
            // E.g. security-identity (unknown) puts the reference before it; activation-config
            // (earlier) lets it follow. With no such child, before stays null and insertBefore
            // appends.
            if (i < 0 || i > pos) {
                before = e;
                break;
            }
        }
        holder.insertBefore(ref, before);
    }

    private static Element createChild(Element parent, String name, String text)
    {
        // New elements take the parent's namespace, so a namespaced descriptor gets namespaced
        // children.
        String ns = parent.getNamespaceURI();
        Document doc = parent.getOwnerDocument();
        Element e = ns == null ? doc.createElement(name) : doc.createElementNS(ns, name);
        if (text != null) {
            e.setTextContent(text);
        }
        parent.appendChild(e);
        return e;
    }

    protected static List<Element> children(Element parent)
    {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element)n);
            }
        }
        return list;
    }

    protected static Element child(Element parent, String name)
    {
        for (Element e : children(parent)) {
            if (name(e).equals(name)) {
                return e;
            }
        }
        return null;
    }

    protected static String name(Element e)
    {
        // Elements created without a namespace have a null local name, so their tag name is used
        // instead.
        return e.getLocalName() != null ? e.getLocalName() : e.getTagName();
    }
}

/*
 * Descriptor handler for ejb-jar.xml. Each child element of enterprise-beans becomes a reference
 * holder, so DescriptorHandler.assemble writes or updates the reference in every session, entity
 * and message-driven bean of the module.
 */
package com.bea.control.ejb3control.internal;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * ejb-jar.xml: every bean of the module (session, entity, message-driven) gets the reference.
 */
public class EJBJarDescriptorHandler extends DescriptorHandler
{
    /**
     * The handler keeps no state, so one shared instance serves every caller.
     */
    private static final EJBJarDescriptorHandler _instance = new EJBJarDescriptorHandler();

    public static EJBJarDescriptorHandler getInstance()
    {
        return _instance;
    }

    protected List<Element> getReferenceHolders(Document doc)
    {
        Element beans = child(doc.getDocumentElement(), "enterprise-beans");
        // Without an enterprise-beans element the list is empty and assemble leaves the descriptor
        // unchanged.
        return beans == null ? new ArrayList<Element>() : children(beans);
    }
}

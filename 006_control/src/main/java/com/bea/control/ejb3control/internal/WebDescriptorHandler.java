/*
 * Descriptor handler for web.xml. The root element is the only reference holder, so each assemble
 * call adds or updates a single reference at the top level of the web application.
 */
package com.bea.control.ejb3control.internal;

import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * web.xml: the web application itself gets the reference.
 */
public class WebDescriptorHandler extends DescriptorHandler
{
    /**
     * The handler keeps no state, so one shared instance serves every caller.
     */
    private static final WebDescriptorHandler _instance = new WebDescriptorHandler();

    public static WebDescriptorHandler getInstance()
    {
        return _instance;
    }

    protected List<Element> getReferenceHolders(Document doc)
    {
        // A list of exactly one holder, so the loop in assemble runs once.
        return Collections.singletonList(doc.getDocumentElement());
    }
}

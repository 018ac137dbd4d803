/*
 * Rewrites a module's deployment descriptor at control assembly time so that it reflects a session
 * EJB3 control's ejbLink. assemble reads the EJBLookup annotation and stops early when the
 * annotation is absent or its ejbLink is empty. Otherwise it picks the ejb-jar or web descriptor,
 * with the matching DescriptorHandler, according to the kind of assembly context. processDD parses
 * that file into a DOM and lets the handler edit it in memory, then writeXML serializes the edited
 * DOM back over the same file. The I/O, parser and transformer failures caught here are reported
 * through the context's messager instead of being thrown.
 */
package com.bea.control;

import com.bea.control.ejb3control.internal.DescriptorHandler;
import com.bea.control.ejb3control.internal.EJB3Info;
import com.bea.control.ejb3control.internal.EJBJarDescriptorHandler;
import com.bea.control.ejb3control.internal.WebDescriptorHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.beehive.controls.api.assembly.ControlAssembler;
import org.apache.beehive.controls.api.assembly.ControlAssemblyContext;
import org.apache.beehive.controls.api.assembly.ControlAssemblyException;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.xml.sax.SAXException;

/**
 * Holds no fields, so each assemble call works only from the context it is given.
 */
public class EJB3ControlAssembler implements ControlAssembler {

    public void assemble(ControlAssemblyContext context)
        throws ControlAssemblyException {

        context.getMessager().printNotice("EJB3ControlAssembler.assemble() called");
        // With EXACTLY_ONE membership declared on EJBLookup, a missing annotation is reported as
        // an error, and this control's assembly stops without touching any descriptor.
        SessionEJB3Control.EJBLookup annotation = (SessionEJB3Control.EJBLookup)
                context.getControlAnnotation(SessionEJB3Control.EJBLookup.class);
        
        if (annotation == null) {
            context.getMessager().printError("Missing EJBLookup annotation on control!");
            return;
        }
        
        String ejbLinkValue = annotation.ejbLink();

        // ejbLink defaults to "", so a control that sets only jndiName ends here with a notice,
        // and no descriptor is read or written.
        if (ejbLinkValue.length() == 0) {
            context.getMessager().printNotice("EJB3ControlAssembler - no work to do, ejbLink was not specified.");
            return; // nothing to do
        }
        
        Class controlInterface = context.getControlType();
        
        // EJB3Info is built from the control interface type and passed unchanged to the descriptor
        // handler.
        EJB3Info ejbInfo = new EJB3Info(controlInterface);
        
        // The EJB module check comes first, so a context that is both an EJBModule and a
        // WebAppModule updates only ejb-jar.xml.
        if (context instanceof ControlAssemblyContext.EJBModule) {
            ControlAssemblyContext.EJBModule ejbContext = (ControlAssemblyContext.EJBModule) context;
            updateEJBJar(ejbContext, ejbInfo, ejbLinkValue);
        } else if (context instanceof ControlAssemblyContext.WebAppModule) {
            ControlAssemblyContext.WebAppModule webContext = (ControlAssemblyContext.WebAppModule) context;
            updateWebApp(webContext, ejbInfo, ejbLinkValue);
        } else {
            context.getMessager().printNotice("EJB3ControlAssembler - no work to do, assembly context is not EJB.");
        }
    }

    protected void updateEJBJar(ControlAssemblyContext.EJBModule ejbAssemblyContext,
                                EJB3Info ejbInfo,
                                String ejbLinkValue)
        throws ControlAssemblyException {
        ControlAssemblyContext context = (ControlAssemblyContext) ejbAssemblyContext;
        context.getMessager().printNotice("EJB3ControlAssembler.updateEJBJar() called");
        context.getMessager().printNotice("ejbInfo=" + ejbInfo);
        context.getMessager().printNotice("ejbLinkValue=" + ejbLinkValue);
        // ejb-jar.xml is paired with EJBJarDescriptorHandler, while updateWebApp makes the same
        // call with web.xml and WebDescriptorHandler, which keeps processDD independent of the
        // descriptor kind.
        processDD(context,
                  ejbAssemblyContext.getEjbJarXml(), 
                  EJBJarDescriptorHandler.getInstance(),
                  ejbInfo,
                  ejbLinkValue);
    }

    protected void updateWebApp(ControlAssemblyContext.WebAppModule webAssemblyContext,
                                EJB3Info ejbInfo,
                                String ejbLinkValue)
        throws ControlAssemblyException {
        ControlAssemblyContext context = (ControlAssemblyContext) webAssemblyContext;
        // Unlike updateEJBJar, these traces go to standard error instead of the context's
        // messager.
        System.err.println("EJB3ControlAssembler.updateWebApp() called");
        System.err.println("ejbInfo =" + ejbInfo);
        System.err.println("ejbLinkValue =" + ejbLinkValue);
        processDD(context,
                  webAssemblyContext.getWebXml(), 
                  WebDescriptorHandler.getInstance(),
                  ejbInfo,
                  ejbLinkValue);
    }

    
    /**
     * Reads, edits and rewrites descriptorFile in place; the handler is called only after a
     * successful parse, so a malformed file is reported and left as it was.
     */
    private void processDD(ControlAssemblyContext context, 
                           File                   descriptorFile,
                           DescriptorHandler      handler,
                           EJB3Info               ejbInfo,
                           String                 ejbLinkValue) {
        
        FileInputStream ejbJarStream = null;
        
        try {

            ejbJarStream = new FileInputStream(descriptorFile);
        } catch (FileNotFoundException fnfe) {            
            String msg = "EJB3ControlAssembler aborted: caught FileNotFoundException " +
                "attempting to read file " +
                descriptorFile.getAbsolutePath() +
                ". Message: " + fnfe.getMessage();
            
            // A missing descriptor is only a warning, so this control contributes nothing and the
            // method returns without throwing.
            context.getMessager().printWarning(msg);
            return;
        }
        
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Validation is off, so the descriptor is accepted as long as it is well-formed.
            dbf.setValidating(false);
            // descriptors must not pull in external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document ejbDoc = db.parse(ejbJarStream);
            // The input stream is closed and nulled before writeXML reopens the same file for
            // output, so the file is not held open for reading while it is truncated, and the
            // finally block does not close it a second time.
            ejbJarStream.close();
            ejbJarStream = null;
            
            handler.assemble(ejbDoc, ejbInfo, ejbLinkValue);
            // The handler edits ejbDoc in place, and writeXML then serializes that same tree back
            // to the file it was parsed from.
            writeXML(context, ejbDoc, descriptorFile);
            
        } catch (IOException ioe) {
            
            String msg = "EJB3ControlAssembler: caught IOException " +
                "attempting to write to file "
                + descriptorFile.getAbsolutePath() +
                ". Message: " + ioe.getMessage();
            // writeXML catches its own errors, so IOExceptions reaching here come from db.parse or
            // the explicit close.
            context.getMessager().printError(msg);

        } catch (ParserConfigurationException e) {
            
            String msg = "EJB3ControlAssembler: caught ParserConfigurationException " +
                "attempting to read to file "
                + descriptorFile.getAbsolutePath() +
                ". Message: " + e.getMessage();
            context.getMessager().printError(msg);
            
        } catch (SAXException e) {
            
            String msg = "EJB3ControlAssembler: caught SAXException " +
                "attempting to read to file "
                + descriptorFile.getAbsolutePath() +
                ". Message: " + e.getMessage();
            context.getMessager().printError(msg);
            
        } finally {
            
            try {
                // The stream is still non-null only when parsing failed before the explicit close,
                // so it is released on those error paths too.
                if (ejbJarStream != null) {
                    ejbJarStream.close();
                }
            } catch (IOException ioe) {
                // nothing to do...
            }
        }
    }

    /**
     * Serializes doc over outputFile with a JAXP identity transformer; each failure is logged and
     * swallowed, so the caller cannot tell whether the file was rewritten.
     */
    private void writeXML(ControlAssemblyContext context, 
                          Document               doc,
                          File                   outputFile) {

        TransformerFactory transformerFactory = 
            TransformerFactory.newInstance();

        try {
            // Only some TransformerFactory implementations accept the indent-number attribute;
            // others throw IllegalArgumentException, which is logged as a notice, and output
            // continues without that indent width.
            transformerFactory.setAttribute("indent-number", new Integer(2));
        } catch (IllegalArgumentException e) {
            String msg = "EJB3ControlAssembler: Warning -- Caught IllegalArgumentException " +
                "attempting to set transformer factory attribute: 'indent-number'. " +
                " Message: " + e.getMessage();
            context.getMessager().printNotice(msg);
        }
        
        FileOutputStream outputStream = null;
        
        try {
            Transformer transformer = transformerFactory.newTransformer();

            try {
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                DocumentType docType = doc.getDoctype();
                // Copying the public and system ids means a descriptor parsed with a DOCTYPE is
                // written back with the same one.
                if (docType != null) {
                    transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, 
                                                  docType.getPublicId());
                    transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, 
                                                      docType.getSystemId());
                }
            } catch (IllegalArgumentException e) {
                String msg = "EJB3ControlAssembler: Warning -- Caught IllegalArgumentException " +
                    "attempting to set transformer option. " +
                    " Message: " + e.getMessage();
                context.getMessager().printNotice(msg);
            }
                        
            DOMSource source = new DOMSource(doc);
            // The output stream is opened only after the transformer is configured, and opening it
            // truncates the file, so a TransformerConfigurationException leaves the original
            // descriptor intact.
            outputStream = new FileOutputStream(outputFile);
            StreamResult stream = new StreamResult(outputStream);
            transformer.transform(source, stream);
            
        } catch (TransformerConfigurationException e) {
            
            String msg = "EJB3ControlAssembler: caught TransformerConfigurationException " +
                "attempting to write to file "
                + outputFile.getAbsolutePath() +
                ". Message: " + e.getMessage();
            context.getMessager().printError(msg);
            
        } catch (FileNotFoundException e) {
            
            String msg = "EJB3ControlAssembler aborted: caught FileNotFoundException " +
                "attempting to write file " +
                outputFile.getAbsolutePath() +
                ". Message: " + e.getMessage();
            
            context.getMessager().printError(msg);
            
        } catch (TransformerException e) {
            
            String msg = "EJB3ControlAssembler: caught TransformerException " +
                "attempting to write to file "
                + outputFile.getAbsolutePath() +
                ". Message: " + e.getMessage();
            context.getMessager().printError(msg);
            
        } finally {
            
            // outputStream is still null if newTransformer or the FileOutputStream constructor
            // failed, hence the check before closing.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // nothing to do.
                }
            }
        }
    }

}

package com.bea.wli.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.wli.control.dynamicProperties.FileControlFileListDocument;
import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;
import com.bea.wli.control.dynamicProperties.HttpControlPropertiesDocument;
import com.bea.wli.control.dynamicProperties.SBTransportControlPropertiesDocument;
import com.bea.wli.control.httpCookies.CookiesDocument;
import com.bea.wli.control.httpHeaders.HeadersDocument;
import com.bea.wli.control.httpParameter.ParametersDocument;
import com.bea.wli.control.httpResponse.ResponseDocument;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;

import org.junit.Test;

public class DocumentsTest {

    @Test
    public void fileControlPropertiesAreFilledSavedAndParsed() throws Exception {
        FileControlPropertiesDocument doc = FileControlPropertiesDocument.Factory.newInstance();
        FileControlPropertiesDocument.FileControlProperties p = doc.addNewFileControlProperties();
        p.setDirectoryName("/tmp/in");
        p.setFileMask("*.txt");
        String xml = doc.xmlText();
        assertTrue(xml, xml.contains("<dyn:DirectoryName>/tmp/in</dyn:DirectoryName>") || xml.contains("DirectoryName>/tmp/in<"));

        FileControlPropertiesDocument back = FileControlPropertiesDocument.Factory.parse(xml);
        assertEquals("/tmp/in", back.getFileControlProperties().getDirectoryName());
        assertEquals("*.txt", back.getFileControlProperties().getFileMask());
        assertNull(back.getFileControlProperties().getSuffixName());
        assertTrue(back.validate());
    }

    /** As the LargeFile process does: an event's metadata document copied into a new properties document. */
    @Test
    public void fileControlPropertiesTakeOverAnUntypedDocument() throws Exception {
        XmlObject meta = XmlObject.Factory.parse(
                "<FileControlProperties xmlns='http://www.bea.com/wli/control/dynamicProperties'>"
                        + "<DirectoryName>d</DirectoryName><FileMask>m</FileMask></FileControlProperties>");
        FileControlPropertiesDocument doc = FileControlPropertiesDocument.Factory.newInstance();
        doc.set(meta);
        assertEquals("d", doc.getFileControlProperties().getDirectoryName());
        assertEquals("m", doc.getFileControlProperties().getFileMask());
    }

    @Test
    public void fileListHoldsNames() throws Exception {
        FileControlFileListDocument doc = FileControlFileListDocument.Factory.newInstance();
        FileControlFileListDocument.FileControlFileList list = doc.addNewFileControlFileList();
        list.addFileName("a.txt");
        list.addFileName("b.txt");
        FileControlFileListDocument back = FileControlFileListDocument.Factory.parse(doc.xmlText());
        assertEquals(2, back.getFileControlFileList().sizeOfFileNameArray());
        assertEquals("b.txt", back.getFileControlFileList().getFileNameArray(1));
    }

    @Test
    public void httpDocumentsRoundTrip() throws Exception {
        HttpControlPropertiesDocument props = HttpControlPropertiesDocument.Factory.newInstance();
        props.addNewHttpControlProperties().setURLName("http://127.0.0.1/x");
        assertEquals("http://127.0.0.1/x",
                HttpControlPropertiesDocument.Factory.parse(props.xmlText()).getHttpControlProperties().getURLName());

        ParametersDocument params = ParametersDocument.Factory.newInstance();
        ParametersDocument.Parameters.Parameter p = params.addNewParameters().addNewParameter();
        p.setName("q");
        p.setValue("1");
        ParametersDocument.Parameters.Parameter pb =
                ParametersDocument.Factory.parse(params.xmlText()).getParameters().getParameterArray(0);
        assertEquals("q", pb.getName());
        assertEquals("1", pb.getValue());

        ResponseDocument resp = ResponseDocument.Factory.newInstance();
        ResponseDocument.Response r = resp.addNewResponse();
        r.setResponseCode(200);
        r.setResponseMessage("OK");
        ResponseDocument.Response rb = ResponseDocument.Factory.parse(resp.xmlText()).getResponse();
        assertEquals(200, rb.getResponseCode());
        assertEquals("OK", rb.getResponseMessage());
        assertTrue(resp.validate());
    }

    /** Header and cookie fields are the schema's Name/Value elements, as for parameters. */
    @Test
    public void headersAndCookiesReadTheSchemaElements() throws Exception {
        HeadersDocument h = HeadersDocument.Factory.parse(
                "<Headers xmlns='http://www.bea.com/wli/control/HttpHeaders'>"
                        + "<Header><Name>Accept</Name><Value>text/xml</Value></Header></Headers>");
        assertEquals("Accept", h.getHeaders().getHeaderArray(0).getName());
        assertEquals("text/xml", h.getHeaders().getHeaderArray(0).getValue());
        assertTrue(h.validate());

        java.io.File saved = java.io.File.createTempFile("headers", ".xml");
        saved.deleteOnExit();
        h.save(saved);
        assertEquals("text/xml", HeadersDocument.Factory.parse(saved).getHeaders().getHeaderArray(0).getValue());

        CookiesDocument c = CookiesDocument.Factory.newInstance();
        CookiesDocument.Cookies.Cookie ck = c.addNewCookies().addNewCookie();
        ck.setName("sid");
        ck.setValue("42");
        assertTrue(c.xmlText(), c.xmlText().contains("Name>sid</"));
        assertTrue(c.validate());
    }

    @Test
    public void parseRejectsAnotherDocument() {
        try {
            FileControlPropertiesDocument.Factory.parse(
                    "<Response xmlns='http://www.bea.com/wli/control/httpResponse'/>");
            fail();
        } catch (XmlException expected) {
        }
    }

    /** The service-bus transport document is built on the plain XMLBeans runtime. */
    @Test
    public void transportPropertiesParseTypedOnPlainXmlBeans() throws Exception {
        org.apache.xmlbeans.XmlObject raw = org.apache.xmlbeans.XmlObject.Factory.parse(
                "<SBTransportControlProperties xmlns='http://www.bea.com/wli/control/dynamicProperties'>"
                        + "<ServiceURI>/svc</ServiceURI><Username>u</Username></SBTransportControlProperties>");
        assertTrue(raw instanceof SBTransportControlPropertiesDocument);
        SBTransportControlPropertiesDocument.SBTransportControlProperties p =
                ((SBTransportControlPropertiesDocument) raw).getSBTransportControlProperties();
        assertEquals("/svc", p.getServiceURI());
        assertTrue(p.isSetUsername());
        assertFalse(p.isSetPassword());
        assertTrue(raw.validate());
    }
}

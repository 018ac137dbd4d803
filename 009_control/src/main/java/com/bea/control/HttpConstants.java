/*
 * String constants for the HTTP control: the annotation tag and attribute holding the target URL,
 * HTTP method names, body data type names, charset names and XML content types.
 */
package com.bea.control;

public class HttpConstants
{
	public static final String TAG_HTTPSENDDATA = "jc:httpsend-data";

    public static final String ATTR_URLNAME = "url-name";

    public static final String HTTP_GET = "GET";
    public static final String HTTP_POST = "POST";
    public static final String HTTP_NULLSTRING = " ";
    
    public static final String HTTP_BINARY_DATATYPE = "byte[]";
    public static final String HTTP_XMLOBJ_DATATYPE = "XmlObject";
    public static final String HTTP_STRING_DATATYPE = "String";
    /**
     * HttpControlImpl.invoke falls back to this charset when sendDataAsHttpGet receives a null or
     * empty charset.
     */
    public static final String DEFAULT_UTF8_CHARSET = "UTF-8";
    public static final String DEFAULT_CONTENT_CHARSET      = "ISO-8859-1";
    public static final String DEFAULT_USASCII_CHARSET      = "US-ASCII";
    
    public static final String TYPE_APPLICATION_XML = "application/xml";
    public static final String TYPE_TEXT_XML = "text/xml";
}

/*
 * Sends one HTTP GET or POST through the Apache Commons HttpClient API and keeps the result in
 * instance fields, so it can be read back later as XMLBeans documents, text, XML or bytes. A
 * caller first sets the URL, request headers, cookies, proxy flag, timeout, retry count and an
 * optional SSL socket factory through the setters. Then sendDataAsHttpGet or sendDataAsHttpPost
 * runs getHttpConnectionforGet or getHttpConnectionforPost, which fill the response code, message,
 * status line, headers, cookies and body fields. ProcessResponse wraps only the code and message
 * in a ResponseDocument. getHeaders, getCookies and the getResponseBodyAs methods read the stored
 * fields afterwards, so they see nothing useful until a request has run. Requests that use an SSL
 * factory or an https URL hold a single static lock, because the https protocol registration they
 * change is global to the JVM.
 */
package com.bea.control;

import com.bea.wli.control.httpCookies.CookiesDocument;
import com.bea.wli.control.httpHeaders.HeadersDocument;
import com.bea.wli.control.httpParameter.ParametersDocument;
import com.bea.wli.control.httpResponse.ResponseDocument;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlTokenSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.StringTokenizer;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HeaderElement;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnection;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpRecoverableException;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.StatusLine;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.util.EncodingUtil;

import weblogic.jws.util.Logger;

/**
 * Instances are Serializable, but the transient fields are lost: the SSL factory, response header
 * and cookie arrays, status line, Content-Type header and method objects. The response code,
 * message and body bytes survive. After deserialization, getHeaders and getCookies return empty
 * documents, and getResponseBodyAsString falls back to ISO-8859-1 because the Content-Type header
 * is null.
 */
public class HttpResource implements Serializable {
   /**
    * Shared by all instances and assigned once in the static initializer at the end of the class.
    */
   static final Logger _httplog;
   static final long serialVersionUID = 2L;
   /**
    * One monitor for every instance, so that registering and unregistering the global "https"
    * protocol in one request cannot interleave with another request that uses it.
    */
   private static final Object HTTPS_REGISTRY_LOCK = new Object();
   /**
    * When non-null, each request registers this factory as the socket factory for "https" on
    * default port 443, and removes the registration before returning.
    */
   private transient twoWaySSLProtocolSocketFactory _sslProtocolFactory = null;
   private String _urlName = null;
   /**
    * When true, setProxyConfig configures the client from system properties, and a POST with a
    * body also enables the Expect header.
    */
   private boolean _proxySerFlag = false;
   private HeadersDocument _headersDoc;
   private CookiesDocument _cookiesDoc;
   /**
    * Stays -1 until executeMethod returns a status; ProcessResponse copies it into the
    * ResponseDocument.
    */
   private int _responseCode;
   private String _responseMessage;
   /**
    * Raw response bytes, read fully before the connection is released. Decoding is left to the
    * getResponseBodyAs methods.
    */
   private byte[] _responseBody;
   private transient Header[] _respHeaders;
   private transient Cookie[] _cookies;
   private Object _binData;
   private transient StatusLine _statusLine;
   private transient Header _contentTypeHeader;
   /**
    * Zero leaves the HttpClient default in place; any other value is passed to
    * setConnectionTimeout before the request.
    */
   private int _connectionTimeOut;
   /**
    * Upper bound on executeMethod attempts. A value of 0 or less means the loop never runs and the
    * request fails with the retry exception.
    */
   private int _connectionRetryCount;
   /**
    * Both request methods set this to true whatever the URL scheme.
    */
   private boolean _sslFlag;
   /**
    * Set by the GET path, and released in its finally block.
    */
   private transient HttpMethod _httpMethod;
   /**
    * Set by the POST path. setHeadersForHttpPost writes into this object, so it needs
    * getHttpConnectionforPost to have created it first.
    */
   private transient PostMethod _httpPostMethod;

   HttpResource() {
      this._headersDoc = null;
      this._cookiesDoc = null;
      this._responseCode = -1;
      this._responseMessage = null;
      this._responseBody = null;
      this._respHeaders = null;
      this._cookies = null;
      this._binData = null;
      this._statusLine = null;
      this._contentTypeHeader = null;
      this._connectionTimeOut = 0;
      // A retry count of 1 means a single attempt by default.
      this._connectionRetryCount = 1;
      this._sslFlag = false;
      this._httpMethod = null;
      this._httpPostMethod = null;
   }

   public void setSslProtocolFactory(twoWaySSLProtocolSocketFactory sslProtocolFatory) {
      this._sslProtocolFactory = sslProtocolFatory;
   }

   public twoWaySSLProtocolSocketFactory getSslProtocolFactory() {
      return this._sslProtocolFactory;
   }

   public void setUrlName(String value) {
      this._urlName = value;
   }

   public String getUrlName() {
      return this._urlName;
   }

   public void setProxySerFlag(boolean value) {
      this._proxySerFlag = value;
   }

   public boolean getProxySerFlag() {
      return this._proxySerFlag;
   }

   public void setHeadersDoc(HeadersDocument value) {
      this._headersDoc = value;
   }

   public HeadersDocument getHeadersDoc() {
      return this._headersDoc;
   }

   public void setCookiesDoc(CookiesDocument value) {
      this._cookiesDoc = value;
   }

   public CookiesDocument getCookiesDoc() {
      return this._cookiesDoc;
   }

   public void SetBinData(Object value) {
      this._binData = value;
   }

   public Object getBinData() {
      return this._binData;
   }

   public void SetConnectionTimeOut(int value) {
      this._connectionTimeOut = value;
   }

   public int getConnectionTimeOut() {
      return this._connectionTimeOut;
   }

   public void SetConnectionRetryCount(int value) {
      this._connectionRetryCount = value;
   }

   public int getConnectionRetryCount() {
      return this._connectionRetryCount;
   }

   public void SetSslFlag(boolean value) {
      this._sslFlag = value;
   }

   public boolean getSslFlag() {
      return this._sslFlag;
   }

   /**
    * Copies each name/value pair of the document, in order, onto _httpPostMethod with
    * setRequestHeader. That call replaces an existing header of the same name, so with duplicate
    * names the last one wins. A null document does nothing. If _httpPostMethod is still null and
    * the document holds headers, the resulting exception is logged and rethrown.
    */
   public void setHeadersForHttpPost(HeadersDocument paramHeaderDoc) throws Exception {
      Object obj = null;
      StringTokenizer st = null;
      String headerName = null;
      String headerValue = null;

      try {
         if (paramHeaderDoc != null) {
            HeadersDocument.Headers handHeaders = paramHeaderDoc.getHeaders();
            HeadersDocument.Headers.Header[] handHeaderArray = handHeaders.getHeaderArray();

            for(int headerCount = 0; headerCount < handHeaderArray.length; ++headerCount) {
               headerName = handHeaderArray[headerCount].getName();
               headerValue = handHeaderArray[headerCount].getValue();
               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("Header Name is: " + headerName);
                  HttpResource._httplog.debug("Header value is: " + headerValue);
               }

               this._httpPostMethod.setRequestHeader(headerName, headerValue);
            }
         }

      } catch (Exception e) {
         HttpResource._httplog.error("Exception has occurred while setting headers for Http Post and exception is : " + e);
         // The original exception is rethrown after logging, so callers see the real cause.
         throw e;
      }
   }

   /**
    * Builds a new HeadersDocument from the stored response. If headers exist, the first entry is a
    * synthetic "HTTP Status" header holding the status line text, followed by each response header
    * in order. If no response has been stored, the result has an empty Headers element.
    */
   public HeadersDocument getHeaders() throws Exception {
      String headerName = null;
      String headerValue = null;
      HeadersDocument headersResponse = null;

      try {
         headersResponse = HeadersDocument.Factory.newInstance();
         HeadersDocument.Headers headerArray = headersResponse.addNewHeaders();
         if (this._respHeaders != null) {
            HeadersDocument.Headers.Header statusLineHeader = headerArray.addNewHeader();
            statusLineHeader.setName("HTTP Status");
            // Relies on _statusLine having been stored in the same step as _respHeaders by the
            // request methods.
            statusLineHeader.setValue(this._statusLine.toString());
            if (HttpResource._httplog.isDebugEnabled()) {
               HttpResource._httplog.debug("Header Name is: " + statusLineHeader.getName());
               HttpResource._httplog.debug("Header Value is: " + statusLineHeader.getValue());
            }

            for(int headerCount = 0; headerCount < this._respHeaders.length; ++headerCount) {
               headerName = this._respHeaders[headerCount].getName();
               headerValue = this._respHeaders[headerCount].getValue();
               // A header with both name and value null ends the copy, and any headers after it
               // are left out.
               if (headerName == null && headerValue == null) {
                  break;
               }

               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("Header Name is: " + headerName);
                  HttpResource._httplog.debug("Header Value is: " + headerValue);
               }

               HeadersDocument.Headers.Header headerResp = headerArray.addNewHeader();
               headerResp.setName(headerName);
               headerResp.setValue(headerValue);
            }
         }

         return headersResponse;
      } catch (Exception e) {
         HttpResource._httplog.error("Exception has occurred while getting header values from the Http Response and exception is :  : " + e);
         throw e;
      }
   }

   /**
    * Builds a fresh HttpState with one Cookie per entry of _cookiesDoc. Each cookie gets the given
    * domain, path "/", no expiry and the non-secure flag. The state is installed on the client and
    * its cookie policy is set to 0. If _cookiesDoc is null or holds no cookies, the client's state
    * is left as it was.
    */
   public void setCookies(HttpClient httpClient, String domain) throws Exception {
      String cookieName = null;
      String cookieValue = null;

      try {
         HttpState initState = new HttpState();
         if (this._cookiesDoc != null) {
            if (HttpResource._httplog.isDebugEnabled()) {
               HttpResource._httplog.debug("Before setting cookie and cookieDoc is not null");
            }

            CookiesDocument.Cookies cookiesArray = this._cookiesDoc.getCookies();
            CookiesDocument.Cookies.Cookie[] cookiesfromHandArray = cookiesArray.getCookieArray();

            for(int handCookie = 0; handCookie < cookiesfromHandArray.length; ++handCookie) {
               cookieName = cookiesfromHandArray[handCookie].getName();
               cookieValue = cookiesfromHandArray[handCookie].getValue();
               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("Before setting cookie : CookieName[" + handCookie + "] : " + cookieName);
                  HttpResource._httplog.debug("Before setting cookie : CookieValue[" + handCookie + "] : " + cookieValue);
               }

               Cookie setcookies = new Cookie(domain, cookieName, cookieValue, "/", null, false);
               initState.addCookie(setcookies);
               // Installing the same state object on every pass has the same effect as installing
               // it once, after the first cookie.
               httpClient.setState(initState);
               httpClient.getState().setCookiePolicy(0);
            }
         }

      } catch (Exception e) {
         HttpResource._httplog.error("Exception has occurred while setting cookies to be sent to server and exception is : " + e);
         throw e;
      }
   }

   /**
    * Converts the cookies from the client state after the request into a CookiesDocument that
    * keeps only name and value; domain, expiry, path, secure flag and version appear only in debug
    * logs. That state also holds the cookies added by setCookies, so cookies sent in the request
    * show up here again.
    */
   public CookiesDocument getCookies() throws Exception {
      CookiesDocument cookieResponse = null;
      String cookieName = null;
      String cookieValue = null;

      try {
         cookieResponse = CookiesDocument.Factory.newInstance();
         CookiesDocument.Cookies cookieEspArray = cookieResponse.addNewCookies();
         if (this._cookies != null) {
            for(int handCookie = 0; handCookie < this._cookies.length; ++handCookie) {
               cookieName = this._cookies[handCookie].getName();
               cookieValue = this._cookies[handCookie].getValue();
               // The first cookie with both name and value null ends the copy.
               if (cookieName == null && cookieValue == null) {
                  break;
               }

               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("Cookie - " + this._cookies[handCookie].toExternalForm());
                  HttpResource._httplog.debug("After getting cookie : CookieName[" + handCookie + "] : " + cookieName);
                  HttpResource._httplog.debug("After getting cookie : CookieValue[" + handCookie + "] : " + cookieValue);
                  HttpResource._httplog.debug("After getting cookie : Domain[" + handCookie + "] : " + this._cookies[handCookie].getDomain());
                  HttpResource._httplog.debug("After getting cookie : ExpiryDate[" + handCookie + "] : " + this._cookies[handCookie].getExpiryDate());
                  HttpResource._httplog.debug("After getting cookie : Path[" + handCookie + "] : " + this._cookies[handCookie].getPath());
                  HttpResource._httplog.debug("After getting cookie : IsSecured[" + handCookie + "] : " + this._cookies[handCookie].getSecure());
                  HttpResource._httplog.debug("After getting cookie : Version[" + handCookie + "] : " + this._cookies[handCookie].getVersion());
               }

               CookiesDocument.Cookies.Cookie cookieResp = cookieEspArray.addNewCookie();
               cookieResp.setName(cookieName);
               cookieResp.setValue(cookieValue);
            }
         }

         return cookieResponse;
      } catch (Exception e) {
         HttpResource._httplog.error("Exception has occurred while reading cookies sent from the server and exception is : " + e);
         throw e;
      }
   }

   /**
    * Form-encodes the parameters into a query string, runs the GET, and returns a document holding
    * only the status code and message. The headers, cookies and body are read afterwards through
    * the getters. Any failure is logged and rethrown.
    */
   public ResponseDocument sendDataAsHttpGet(ParametersDocument paramDoc, String paramNameEncodingType) throws Exception {
      ResponseDocument respDoc = null;
      String queryStr = null;

      try {
         queryStr = this.appendParameters(paramDoc, paramNameEncodingType);
         if (HttpResource._httplog.isDebugEnabled()) {
            HttpResource._httplog.debug("After appending all parameters, it's value is : " + queryStr);
         }

         this.getHttpConnectionforGet(queryStr);
         respDoc = this.ProcessResponse();
         return respDoc;
      } catch (Exception e) {
         HttpResource._httplog.error("Exception has occurred while sending Http request as Http GET and exception is : " + e);
         throw e;
      }
   }

   /**
    * The body may be a String, XmlObject or byte[], and processReqBodyData turns it into bytes. A
    * null body sends no request body. The returned document carries only the status code and
    * message.
    */
   public ResponseDocument sendDataAsHttpPost(Object paramBodyData) throws Exception {
      ResponseDocument respDoc = null;
      byte[] sendingBinObj = null;

      try {
         this.getHttpConnectionforPost(paramBodyData);
         respDoc = this.ProcessResponse();
         return respDoc;
      } catch (Exception e) {
         HttpResource._httplog.error("Exception has occurred while sending Http request as Http POST and exception is : " + e);
         throw e;
      }
   }

   /**
    * Decodes the stored body with the charset from getContentCharSet, and returns null when there
    * is no body. For example, "text/html; charset=UTF-8" decodes as UTF-8, and "text/html" alone
    * decodes as ISO-8859-1.
    */
   public String getResponseBodyAsString() throws Exception {
      String responseBody = null;
      String charSetName = null;

      try {
         if (this._responseBody != null) {
            if (HttpResource._httplog.isDebugEnabled()) {
               HttpResource._httplog.debug("Response body type set is : String and response body is not nulll");
            }

            charSetName = this.getContentCharSet(this._contentTypeHeader);
            if (HttpResource._httplog.isDebugEnabled()) {
               HttpResource._httplog.debug("Charset in getResponseBodyAsString is : " + charSetName);
            }

            // A charset name the JVM does not support raises UnsupportedEncodingException, which
            // is logged and rethrown.
            responseBody = new String(this._responseBody, 0, this._responseBody.length, charSetName);
         }

         return responseBody;
      } catch (Exception e) {
         HttpResource._httplog.error("Exception has occurred while reading response body as String and exception is : " + e);
         throw e;
      }
   }

   /**
    * Parses the stored body with XMLBeans and returns null when there is no body. When the
    * Content-Type contains "application/xml" and no "charset", the parser gets the raw bytes with
    * no encoding option, leaving the encoding to the document's own declaration. In every other
    * case the charset from getContentCharSet is passed as the encoding option, so "text/xml" with
    * no charset becomes US-ASCII.
    */
   public XmlObject getResponseBodyAsXML() throws Exception {
      XmlObject responseBody = null;
      String charEncoding = null;

      try {
         if (this._responseBody != null) {
            if (HttpResource._httplog.isDebugEnabled()) {
               HttpResource._httplog.debug("Response body type set is : XML and response body is not nulll");
               HttpResource._httplog.debug("Content type response header in getResponseBodyAsXML() is : " + this._contentTypeHeader);
            }

            // These are case-sensitive substring tests, so a header such as "Application/XML"
            // takes the other branch.
            if (this._contentTypeHeader != null && this._contentTypeHeader.getValue().indexOf("application/xml") != -1 && this._contentTypeHeader.getValue().indexOf("charset") == -1) {
               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("Response xmlbody content typs is application/xml and charset is null.So xml document's encoding would be used");
               }

               responseBody = XmlObject.Factory.parse(new ByteArrayInputStream(this._responseBody));
            } else {
               charEncoding = this.getContentCharSet(this._contentTypeHeader);
               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("Charset in getResponseBodyAsXML() is : " + charEncoding);
               }

               XmlOptions xOpt = new XmlOptions();
               xOpt.setCharacterEncoding(charEncoding);
               responseBody = XmlObject.Factory.parse(new ByteArrayInputStream(this._responseBody), xOpt);
            }

            if (HttpResource._httplog.isDebugEnabled()) {
               // Debug-only; reports the encoding the parsed document records.
               HttpResource._httplog.debug("Response Xmlobject's encoding type is : " + ((XmlTokenSource)responseBody).documentProperties().getEncoding());
            }
         }

         return responseBody;
      } catch (Exception e) {
         HttpResource._httplog.error("Exception has occurred while parsing response body as XML and exception is : " + e);
         throw e;
      }
   }

   /**
    * Returns the stored array itself rather than a copy, so changes the caller makes to it also
    * change what later readers see.
    */
   public byte[] getResponseBodyAsBytes() throws Exception {
      byte[] responseBody = null;

      try {
         if (this._responseBody != null) {
            if (HttpResource._httplog.isDebugEnabled()) {
               HttpResource._httplog.debug("Response body type set is : Binary and response body is not nulll");
            }

            responseBody = this._responseBody;
         }

         return responseBody;
      } catch (Exception e) {
         HttpResource._httplog.error("Exception has occurred while reading response body as Binary and exception is : " + e);
         throw e;
      }
   }

   /**
    * No work is done when a resource is acquired or released; all per-request state lives in the
    * fields the request methods set.
    */
   public void onAcquire() {
   }

   public void onRelease() {
   }

   /**
    * Turns each parameter into a NameValuePair in document order and form-URL-encodes them with
    * the given charset. For example, the pairs (a, "x y") and (b, "1") give "a=x+y&b=1". A null
    * document gives an empty string.
    */
   public String appendParameters(ParametersDocument parameterDoc, String queryStrEncoding) throws Exception {
      String paramValuesAppended = null;
      String paramName = null;
      String paramValue = null;

      try {
         if (parameterDoc != null) {
            ParametersDocument.Parameters paramArray = parameterDoc.getParameters();
            ParametersDocument.Parameters.Parameter[] paramValueArray = paramArray.getParameterArray();
            NameValuePair[] nameValues = new NameValuePair[paramValueArray.length];

            for(int count = 0; count < paramValueArray.length; ++count) {
               paramName = paramValueArray[count].getName();
               paramValue = paramValueArray[count].getValue();
               nameValues[count] = new NameValuePair();
               nameValues[count].setName(paramName);
               nameValues[count].setValue(paramValue);
            }

            paramValuesAppended = EncodingUtil.formUrlEncode(nameValues, queryStrEncoding);
         } else {
            paramValuesAppended = "";
         }

         if (HttpResource._httplog.isDebugEnabled()) {
            HttpResource._httplog.debug("After appending parameters the string value is: " + paramValuesAppended);
         }

         return paramValuesAppended;
      } catch (Exception e) {
         throw e;
      }
   }

   // A request that registers the global https protocol, or resolves https through it, runs alone.
   private Object httpsRegistryLock() {
      boolean https = this._urlName != null && this._urlName.regionMatches(true, 0, "https:", 0, 6);
      // A fresh Object for plain http requests excludes no one, so those requests run in parallel
      // while https-related ones queue on the shared lock.
      return this._sslProtocolFactory != null || https ? HttpResource.HTTPS_REGISTRY_LOCK : new Object();
   }

   /**
    * Runs one GET while holding the lock from httpsRegistryLock. It registers the SSL factory when
    * one is set, builds an HttpClient with the timeout and optional proxy, and creates a GetMethod
    * for _urlName with the given query string and any cookies. It then retries executeMethod,
    * copies the response into fields, and releases the connection. On success the fields feed
    * ProcessResponse and the getters.
    */
   public void getHttpConnectionforGet(String queryString) throws Exception {
      int _localRespCode = -1;
      boolean httpsRegistered = false;

      synchronized (this.httpsRegistryLock()) {
      try {
         if (HttpResource._httplog.isDebugEnabled()) {
            HttpResource._httplog.debug("Url name in getHttpConnectionforGet:>>>>>>>>>" + this._urlName);
         }

         this._sslFlag = true;
         boolean flag = false;
         // flag is always false here, so only a non-null factory decides whether registration
         // happens.
         if (true != flag && this._sslProtocolFactory != null) {
            if (HttpResource._httplog.isDebugEnabled()) {
               HttpResource._httplog.debug("Registered the protocol for https get");
            }

            // This mapping is static and applies to every HttpClient in the JVM until it is
            // unregistered, which is why the call runs under the shared lock.
            Protocol.registerProtocol("https", new Protocol("https", this._sslProtocolFactory, 443));
            httpsRegistered = true;
         }

         HttpClient httpclient = new HttpClient();
         if (this._connectionTimeOut != 0) {
            httpclient.setConnectionTimeout(this._connectionTimeOut);
         }

         if (this._proxySerFlag) {
            this.setProxyConfig(httpclient);
         }

         this._httpMethod = new GetMethod(this._urlName);
         // Any query string parsed from _urlName is replaced by the encoded parameters.
         this._httpMethod.setQueryString(queryString);
         if (this._cookiesDoc != null) {
            // Cookies take the host parsed from _urlName as their domain.
            this.setCookies(httpclient, this._httpMethod.getHostConfiguration().getHost());
         }

         if (HttpResource._httplog.isDebugEnabled()) {
            HttpResource._httplog.debug("Before entering while loop: _localRespCode : " + _localRespCode + " and retryCount is : " + this._connectionRetryCount);
         }

         // Retry only on recoverable failures, up to the configured count
         for(int attempt = 0; _localRespCode == -1 && attempt < this._connectionRetryCount; ++attempt) {
            try {
               // A positive status ends the loop. For example, with a retry count of 3, two
               // recoverable failures followed by a 200 stop on the third attempt with
               // _responseCode set to 200.
               _localRespCode = httpclient.executeMethod(this._httpMethod);
               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("attempt value is : " + attempt);
                  HttpResource._httplog.debug("statusCode in Http Get method is :" + _localRespCode);
               }

               this._responseCode = _localRespCode;
               if (_localRespCode > 0) {
                  break;
               }
            } catch (HttpRecoverableException hre) {
               HttpResource._httplog.warn("A recoverable exception ocurred,retrying.  " + hre.getMessage());
            } catch (IOException hio) {
               // A connection timeout gets its own bundle message. Every other IOException ends
               // the request at once with no further attempts.
               if (hio instanceof HttpConnection.ConnectionTimeoutException) {
                  throw new IOException(HttpBundleUtil.getString("err_msg_connection_timeout"));
               }

               throw new IOException(HttpBundleUtil.getString("err_msg_connect_ioexception") + hio.getMessage());
            }
         }

         // Still -1 means every attempt was recoverable and failed, or the retry count allowed
         // none; the count is put into the message.
         if (_localRespCode == -1) {
            throw new Exception(HttpBundleUtil.getString("err_msg_retryexception", new Object[]{String.valueOf(this._connectionRetryCount)}));
         }

         // All response data is copied before releaseConnection, because getResponseBody reads the
         // body from the open connection.
         this._respHeaders = this._httpMethod.getResponseHeaders();
         this._responseMessage = this._httpMethod.getStatusText();
         this._statusLine = this._httpMethod.getStatusLine();
         this._contentTypeHeader = this._httpMethod.getResponseHeader("Content-Type");
         this._cookies = httpclient.getState().getCookies();
         this._responseBody = this._httpMethod.getResponseBody();
         this._httpMethod.releaseConnection();
         this._sslFlag = true;
         flag = false;
         // This removes the global https registration added above, but only when a factory was
         // registered. The finally block below does it again, so it also happens when the request fails.
         if (true != flag && this._sslProtocolFactory != null) {
            if (HttpResource._httplog.isDebugEnabled()) {
               HttpResource._httplog.debug("Unregistered the protocol for http get");
            }

            Protocol.unregisterProtocol("https");
         }

      } catch (Exception e) {
         throw e;
      } finally {
         // Returns the connection whether the request succeeded or threw.
         if (this._httpMethod != null) {
            this._httpMethod.releaseConnection();
         }

         // Unregisters only when this call did the registration, so a request without a factory
         // leaves the global mapping alone.
         if (httpsRegistered) {
            Protocol.unregisterProtocol("https");
         }
      }
      }
   }

   /**
    * Same pattern as getHttpConnectionforGet, with a PostMethod. Request headers from _headersDoc
    * are applied after the method exists, and their Content-Type picks the charset for the body.
    * The body is converted by processReqBodyData and sent from an in-memory stream. The response
    * is copied into the same fields the GET path fills.
    */
   public void getHttpConnectionforPost(Object sendingBinData) throws Exception {
      byte[] sendingBin = null;
      int _localRespCode = -1;
      Header reqConentHeader = null;
      boolean httpsRegistered = false;

      synchronized (this.httpsRegistryLock()) {
      try {
         if (HttpResource._httplog.isDebugEnabled()) {
            HttpResource._httplog.debug("Url name in getHttpConnectionforPost:>>>>>>>>>" + this._urlName);
         }

         this._sslFlag = true;
         boolean flag = false;
         // flag is always false here, so only a non-null factory decides whether registration
         // happens.
         if (true != flag && this._sslProtocolFactory != null) {
            if (HttpResource._httplog.isDebugEnabled()) {
               HttpResource._httplog.debug("Registered the protocol for Http post");
            }

            // This mapping is global and stays in force until the unregister calls below, which is
            // why the call runs under the shared lock.
            Protocol.registerProtocol("https", new Protocol("https", this._sslProtocolFactory, 443));
            httpsRegistered = true;
         }

         HttpClient httpclient = new HttpClient();
         if (this._connectionTimeOut != 0) {
            httpclient.setConnectionTimeout(this._connectionTimeOut);
         }

         if (this._proxySerFlag) {
            this.setProxyConfig(httpclient);
         }

         this._httpPostMethod = new PostMethod(this._urlName);
         if (this._cookiesDoc != null) {
            this.setCookies(httpclient, this._httpPostMethod.getHostConfiguration().getHost());
         }

         if (this._headersDoc != null) {
            // Headers are set before the body is processed, because the Content-Type read next
            // chooses the body's charset.
            this.setHeadersForHttpPost(this._headersDoc);
            // Stays null when there is no headers document, and the body charset then defaults to
            // ISO-8859-1.
            reqConentHeader = this._httpPostMethod.getRequestHeader("Content-Type");
         }

         if (sendingBinData != null) {
            // The body bytes are produced once and wrapped in a ByteArrayInputStream for the
            // method to send.
            sendingBin = this.processReqBodyData(sendingBinData, reqConentHeader);
            this._httpPostMethod.setRequestBody(new ByteArrayInputStream(sendingBin));
            if (this._proxySerFlag) {
               // Only through a proxy and only with a body, the request asks for the Expect:
               // 100-continue handshake.
               this._httpPostMethod.setUseExpectHeader(true);
            }
         }

         if (HttpResource._httplog.isDebugEnabled()) {
            HttpResource._httplog.debug("Before entering while loop: _localRespCode : " + _localRespCode + " and RetryCount is : " + this._connectionRetryCount);
         }

         // Retry only on recoverable failures, up to the configured count
         for(int attempt = 0; _localRespCode == -1 && attempt < this._connectionRetryCount; ++attempt) {
            try {
               // A positive status ends the loop; only HttpRecoverableException, caught below,
               // leads to another attempt.
               _localRespCode = httpclient.executeMethod(this._httpPostMethod);
               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("attempt value is : " + attempt);
                  HttpResource._httplog.debug("statusCode in Http Post method is :" + _localRespCode);
               }

               this._responseCode = _localRespCode;
               if (_localRespCode > 0) {
                  break;
               }
            } catch (HttpRecoverableException hre) {
               HttpResource._httplog.warn("A recoverable exception ocurred,retrying.  " + hre.getMessage());
            } catch (IOException hio) {
               // A connection timeout gets its own bundle message. Every other IOException ends
               // the request at once with no further attempts.
               if (hio instanceof HttpConnection.ConnectionTimeoutException) {
                  throw new IOException(HttpBundleUtil.getString("err_msg_connection_timeout"));
               }

               throw new IOException(HttpBundleUtil.getString("err_msg_connect_ioexception") + hio.getMessage());
            }
         }

         // Still -1 means every attempt was recoverable and failed, or the retry count allowed
         // none.
         if (_localRespCode == -1) {
            throw new Exception(HttpBundleUtil.getString("err_msg_retryexception", new Object[]{String.valueOf(this._connectionRetryCount)}));
         }

         // Response data is copied before releaseConnection, because the body is read from the
         // open connection.
         this._respHeaders = this._httpPostMethod.getResponseHeaders();
         this._responseMessage = this._httpPostMethod.getStatusText();
         this._statusLine = this._httpPostMethod.getStatusLine();
         this._contentTypeHeader = this._httpPostMethod.getResponseHeader("Content-Type");
         this._cookies = httpclient.getState().getCookies();
         this._responseBody = this._httpPostMethod.getResponseBody();
         this._httpPostMethod.releaseConnection();
         this._sslFlag = true;
         flag = false;
         // Unregisters the factory on the success path. The finally block below repeats it only
         // when this call registered it, so a failed request also restores the mapping.
         if (true != flag && this._sslProtocolFactory != null) {
            if (HttpResource._httplog.isDebugEnabled()) {
               HttpResource._httplog.debug("Unregistered the protocol for http post");
            }

            Protocol.unregisterProtocol("https");
         }

      } catch (Exception e) {
         throw e;
      } finally {
         // Returns the connection whether the request succeeded or threw.
         if (this._httpPostMethod != null) {
            this._httpPostMethod.releaseConnection();
         }

         if (httpsRegistered) {
            Protocol.unregisterProtocol("https");
         }
      }
      }
   }

   // Charset from the Content-Type header, else a default chosen by media type
   private String getContentCharSet(Header contentTypeHeader) throws Exception {
      String charset = null;

      try {
         if (contentTypeHeader != null) {
            // The charset parameter is read only when the header holds exactly one element. For
            // "text/xml; charset=UTF-8" this gives UTF-8, while a comma-separated value with two
            // elements skips to the defaults below.
            HeaderElement[] values = contentTypeHeader.getValues();
            if (values.length == 1) {
               NameValuePair param = values[0].getParameterByName("charset");
               if (param != null) {
                  charset = param.getValue();
               }
            }
         }

         if (charset == null) {
            if (contentTypeHeader != null) {
               // The "application/xml" test runs first, so such types get UTF-8. Otherwise
               // "text/xml" gets US-ASCII and anything else gets ISO-8859-1.
               if (contentTypeHeader.getValue().indexOf("application/xml") != -1) {
                  if (HttpResource._httplog.isDebugEnabled()) {
                     HttpResource._httplog.debug("getContentCharset() : charset is not specified for application/xml content type.So utf-8 would be used");
                  }

                  charset = "UTF-8";
               } else if (contentTypeHeader.getValue().indexOf("text/xml") != -1) {
                  if (HttpResource._httplog.isDebugEnabled()) {
                     HttpResource._httplog.debug("getContentCharset() : charset is not specified for text/xml content type.So us-ascii would be used");
                  }

                  charset = "US-ASCII";
               } else {
                  if (HttpResource._httplog.isDebugEnabled()) {
                     HttpResource._httplog.debug("getContentCharset() : charset is not specified in Content-Type header.So default http encoding(ISO-8859-1) would be used");
                  }

                  charset = "ISO-8859-1";
               }
            } else {
               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("getContentCharset() : Content-Type header is not specified.So default http encoding(ISO-8859-1) would be used");
               }

               // With no Content-Type header at all, ISO-8859-1 is used.
               charset = "ISO-8859-1";
            }
         }

         return charset;
      } catch (Exception e2) {
         throw e2;
      }
   }

   /**
    * Points the client at the proxy named by the system properties http.proxyHost and
    * http.proxyPort. Credentials come from http.proxyUserName and http.proxyPassword and are set
    * for any realm and host. If http.proxyPort is missing or not a number, parseInt throws; that
    * is logged and rethrown, and the request aborts before it is sent.
    */
   private void setProxyConfig(HttpClient client) throws Exception {
      try {
         HttpState state = client.getState();
         String proxyHost = System.getProperty("http.proxyHost");
         int proxyPort = Integer.parseInt(System.getProperty("http.proxyPort"));
         String proxyUser = System.getProperty("http.proxyUserName");
         String proxyPassword = System.getProperty("http.proxyPassword");
         if (HttpResource._httplog.isDebugEnabled()) {
            HttpResource._httplog.debug("Proxy host is : " + proxyHost);
            HttpResource._httplog.debug("Proxy port is :" + proxyPort);
            HttpResource._httplog.debug("Proxy user is" + proxyUser);
            // The password is masked in the debug log, and only its presence is shown.
            HttpResource._httplog.debug("Proxy password is :" + (proxyPassword != null ? "******" : null));
         }

         state.setProxyCredentials(null, null, new UsernamePasswordCredentials(proxyUser, proxyPassword));
         client.getHostConfiguration().setProxy(proxyHost, proxyPort);
      } catch (Exception e) {
         HttpResource._httplog.error("An exception has occurred while setting proxy and exception is : " + e);
         throw e;
      }
   }

   /**
    * Turns the POST body into bytes using the charset chosen by getContentCharSet from the request
    * Content-Type. A String is encoded with that charset. An XmlObject is serialized with that
    * charset as its encoding option. A byte[] is returned unchanged, and any other type returns
    * null.
    */
   private byte[] processReqBodyData(Object paramDataObj, Header reqConetntHeader) throws Exception {
      byte[] sendingBin = null;
      InputStream bis = null;
      String strCharset = null;

      try {
         try {
            strCharset = this.getContentCharSet(reqConetntHeader);
            if (paramDataObj instanceof String) {
               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("Sending request body data type is String");
               }

               String strObj = (String)paramDataObj;
               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("charset encoding of String is : " + strCharset);
               }

               sendingBin = strObj.getBytes(strCharset);
            } else if (paramDataObj instanceof XmlObject) {
               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("Sending request body data type is XmlObject");
               }

               XmlObject sendingXmlObject = (XmlObject)paramDataObj;
               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("charset encoding of xmlObject is : " + strCharset);
               }

               if (HttpResource._httplog.isDebugEnabled()) {
                  HttpResource._httplog.debug("Request Xmlobject's encoding type is : " + ((XmlTokenSource)sendingXmlObject).documentProperties().getEncoding());
               }

               XmlOptions xOpt = new XmlOptions();
               xOpt.setCharacterEncoding(strCharset);
               bis = ((XmlTokenSource)sendingXmlObject).newInputStream(xOpt);
               // The serialized XML is copied fully into memory, so the request body is a fixed
               // byte array.
               sendingBin = this.readBinaryBodyPart(bis);
            } else if (paramDataObj instanceof byte[]) {
               sendingBin = (byte[])paramDataObj;
            }
         } catch (Exception e) {
            HttpResource._httplog.error("Exception has occurred while processing request body data for Http Post");
            throw e;
         }
      } finally {
         // Closes the XML stream even when conversion fails, and ignores errors from closing.
         if (bis != null) {
            try {
               bis.close();
            } catch (IOException ignored) {
            }
         }

      }

      return sendingBin;
   }

   /**
    * Copies the stream into memory in 1024-byte chunks until read returns zero or less, then
    * closes the input. For example, 2500 bytes are read as 1024, 1024 and 452 before -1 ends the
    * loop.
    */
   private byte[] readBinaryBodyPart(InputStream bis) throws IOException {
      byte[] data = null;

      try {
         ByteArrayOutputStream bos = new ByteArrayOutputStream();

         int bytesRead;
         for(byte[] buffer = new byte[1024]; (bytesRead = bis.read(buffer)) > 0; bos.write(buffer, 0, bytesRead)) {
         }

         data = bos.toByteArray();
         bis.close();
         bos.flush();
         bos.close();
         return data;
      } catch (IOException e) {
         throw e;
      }
   }

   /**
    * Builds a ResponseDocument from the stored status code and message only; callers fetch
    * headers, cookies and body through the separate getters.
    */
   private ResponseDocument ProcessResponse() throws Exception {
      String strResponseMsg = null;
      ResponseDocument responseDoc = null;

      try {
         if (HttpResource._httplog.isDebugEnabled()) {
            HttpResource._httplog.debug("Response code in ProcessResponse method : " + this._responseCode);
            HttpResource._httplog.debug("Response message in ProcessResponse method : " + this._responseMessage);
         }

         responseDoc = ResponseDocument.Factory.newInstance();
         ResponseDocument.Response response = responseDoc.addNewResponse();
         response.setResponseCode(this._responseCode);
         response.setResponseMessage(this._responseMessage);
         return responseDoc;
      } catch (Exception e) {
         throw e;
      }
   }

   static {
      // Creates the shared logger under the class's fully qualified name when the class loads.
      _httplog = new InternalLogger(HttpResource.class.getName());
   }

   /**
    * A non-static inner class, so creating one needs an enclosing HttpResource instance, and its
    * constructor is package-private.
    */
   public class HttpControlException extends Exception {
      HttpControlException(String s) {
         super(s);
      }
   }
}

/*
 * Replays the incoming request to its own URL. It builds the URL with the query string and copies
 * the method, headers and body onto an HttpURLConnection. Then it copies the answer's status,
 * headers and body into the servlet response. The request body is streamed from
 * request.getInputStream, so it must not have been read before this call.
 */
package com.bea.wlw.runtime.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sends a request that arrived here once more to the same URL over HTTP (a loop-back), and copies
 * the answer into the response. Used after a redeployment, so that the request runs in the new
 * web application instead of the one that received it.
 */
public class HttpRedirector {

    private HttpRedirector() {
    }

    public static void loopback(HttpServletRequest request, HttpServletResponse response) throws IOException {
        StringBuffer url = request.getRequestURL();
        if (request.getQueryString() != null) {
            url.append('?').append(request.getQueryString());
        }
        HttpURLConnection con = (HttpURLConnection) new URL(url.toString()).openConnection();
        // Redirects are not followed, so a 3xx answer and its Location header reach the client
        // unchanged.
        con.setInstanceFollowRedirects(false);
        con.setRequestMethod(request.getMethod());
        for (Enumeration names = request.getHeaderNames(); names != null && names.hasMoreElements();) {
            String name = (String) names.nextElement();
            // These two headers describe this hop's body length and connection, not the request
            // itself, and are left to HttpURLConnection.
            if (name.equalsIgnoreCase("Content-Length") || name.equalsIgnoreCase("Connection")) {
                continue;
            }
            for (Enumeration values = request.getHeaders(name); values.hasMoreElements();) {
                con.addRequestProperty(name, (String) values.nextElement());
            }
        }
        // A body is sent for every method except GET unless the declared length is 0; an unknown
        // length (-1) still sends the body.
        if (request.getContentLength() != 0 && !"GET".equals(request.getMethod())) {
            con.setDoOutput(true);
            OutputStream out = con.getOutputStream();
            try {
                Util.copyStream(request.getInputStream(), out);
            } finally {
                out.close();
            }
        }
        // getResponseCode sends the request and waits for the answer; status and headers must be
        // set on the response before any body is written to it.
        int status = con.getResponseCode();
        response.setStatus(status);
        for (Iterator it = con.getHeaderFields().entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            String name = (String) e.getKey();
            // The null key is the status line. Transfer-Encoding, Connection and Content-Length
            // are dropped because the body is copied already decoded and the servlet container
            // frames the response itself.
            if (name == null || name.equalsIgnoreCase("Transfer-Encoding") || name.equalsIgnoreCase("Connection")
                    || name.equalsIgnoreCase("Content-Length")) {
                continue;
            }
            List values = (List) e.getValue();
            for (int i = 0; i < values.size(); i++) {
                response.addHeader(name, (String) values.get(i));
            }
        }
        // For status 400 or above, getInputStream throws, so the body comes from getErrorStream,
        // which is null when there is no body.
        InputStream in = status >= 400 ? con.getErrorStream() : con.getInputStream();
        if (in != null) {
            try {
                Util.copyStream(in, response.getOutputStream());
            } finally {
                in.close();
            }
        }
        con.disconnect();
    }
}

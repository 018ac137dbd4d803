/*
 * Collects XML parse problems reported by a SAX parser into a LoadErrors list, tied to the
 * configured source location. All three callbacks add the same warning entry, built from resource
 * strings and the parser's message. None of them throws, so whether parsing stops is left to the
 * parser. error and fatalError also set a flag that hadErrors reports, while warning leaves it
 * alone.
 */
package com.bea.wlw.runtime.jws.wsdl;

import com.bea.wlw.runtime.core.dispatcher.LoadErrors;
import com.bea.wlw.runtime.core.util.Resources;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

public class JwErrorHandler implements ErrorHandler {
    private LoadErrors _LoadErrors;
    private boolean _hadErrors;
    private LoadErrors.Location _location;

    public JwErrorHandler(LoadErrors jwe, LoadErrors.Location location) {
        _LoadErrors = jwe;
        _location = location;
    }

    // reported only as a warning
    public void error(SAXParseException e) {
        int lin = e.getLineNumber();
        int col = e.getColumnNumber();

        LoadErrors.Location location = _location;
        // When the parser reports a positive line number, a new location keeps the configured
        // source but uses that line and column; otherwise the configured location, possibly null,
        // is used as is.
        if (lin > 0 && _location != null) {
            location = new LoadErrors.Location(_location.getSource(), lin, col);
        }
        LoadErrors.__addWarning(_LoadErrors,
                Resources.getString("knex_1245323075", e.getMessage()),
                Resources.getString("_wsdlError"), location);
        _hadErrors = true;
    }

    public void fatalError(SAXParseException e) {
        int lin = e.getLineNumber();
        int col = e.getColumnNumber();

        LoadErrors.Location location = _location;
        if (lin > 0 && _location != null) {
            location = new LoadErrors.Location(_location.getSource(), lin, col);
        }
        LoadErrors.__addWarning(_LoadErrors,
                Resources.getString("knex_1245323075", e.getMessage()),
                Resources.getString("_wsdlError"), location);
        _hadErrors = true;
    }

    public void warning(SAXParseException e) {
        int lin = e.getLineNumber();
        int col = e.getColumnNumber();

        LoadErrors.Location location = _location;
        if (lin > 0 && _location != null) {
            location = new LoadErrors.Location(_location.getSource(), lin, col);
        }
        LoadErrors.__addWarning(_LoadErrors,
                Resources.getString("knex_1245323075", e.getMessage()),
                Resources.getString("_wsdlError"), location);
    }

    /**
     * True after any error or fatalError call on this handler; nothing clears it.
     */
    public boolean hadErrors() {
        return _hadErrors;
    }
}

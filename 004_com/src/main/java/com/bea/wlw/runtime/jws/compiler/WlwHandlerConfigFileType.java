/*
 * Validates handler config files named in annotations. checkName flags names beginning with '#'
 * and still returns the base class result. checkFile parses the stream, schema-validates the
 * handler config root and reports each validation error. Diagnostics are added only when a Context
 * is current.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.language.Context;
import com.bea.wlw.runtime.core.compiler.StringBasedType;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;
import com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument;
import com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig;
import com.bea.xml.XmlOptions;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Validate handler config files given in &lt;file&gt; annotation
 * 
 */
public class WlwHandlerConfigFileType
	extends StringBasedType.FileType
{	
    private static final Logger _log = new InternalLogger(
    		"com.bea.wlw.runtime.jws.compiler.WlwHandlerConfigFileType");
	
	/**
	 * Reports a diagnostic for names starting with '#'
	 */
	protected String checkName(String name, IToken first, IToken last)
	{
		// Only a leading '#' matches, so "a#b" passes without a diagnostic.
		if (name.indexOf('#') == 0)
		{
			Object[] args = new Object[]{"\"#\""};
			if (Context.get() != null)
				Context.get().addDiagnostic("knex_1739673090", first, last, args);
		}
		return super.checkName(name, first, last);
	}

	protected boolean checkFile(InputStream is, IToken first, IToken last)
	{		
		boolean retVal = true;
		WlwHandlerConfig cfg = null;
		try {
			cfg = WlwHandlerConfigDocument.Factory.parse(is).getWlwHandlerConfig();
			// A document without the expected root element is treated as valid.
			if (cfg == null)
				return true;
			
			Collection errors = new ArrayList();
			// The error listener gathers every validation message into errors so the loop below
			// can report each one.
			XmlOptions opts = new XmlOptions().setErrorListener(errors);
			if (cfg.validate(opts))
				return true;
			else
			{			
				Object errorString = null;
				for (Iterator it = errors.iterator(); it.hasNext(); )
				{
					errorString = it.next();
					Object[] args = new Object[]{errorString};
					if (Context.get() != null)
						Context.get().addDiagnostic("knex_1310146758", first, last, args);
				}
				return false;
			}
		} catch (Exception e) {
        	// Parse or read failures are only logged, never reported as diagnostics, and the file
        	// counts as invalid.
        	if (_log.isErrorEnabled()) 
        	{
        		String msg = Wiki.wikiToPlainText(MessageFormat.format("error reading handler config file:  {0}", new Object[]{e.getMessage()}));
            	_log.error(msg, e);
        	}
        	return false;
		}	
	}
	
}

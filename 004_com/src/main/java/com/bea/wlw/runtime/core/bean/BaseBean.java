/*
 * Gives beans DispFile metadata for a service URI. It keeps per-instance maps from URI to
 * DispUnit, one for logical URIs and one for physical ones, and fills them on demand from
 * DispCache after validating the unit under its DispGroup's lock. Subclasses can refuse caching
 * through canCacheDisp and empty both maps with resetDispCache. It also provides JNDI environment
 * lookups and holds the EJBContext that subclasses set.
 */
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.DispCache;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispGroup;
import com.bea.wlw.runtime.core.dispatcher.DispUnit;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;
import java.util.HashMap;

import javax.ejb.EJBContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public abstract class BaseBean
{
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.bean.BaseBean");
    
    /**
     * Which map is used depends on resolveLogical, so the same URI string can be cached twice,
     * once for each kind.
     */
    private transient HashMap _logicalURIToDisp = new HashMap();
    private transient HashMap _physicalURIToDisp = new HashMap();
    private EJBContext _ejbContext;
    
    public DispFile getDispFile(final Request request)
    {
        return getDispFile(request.getService().getURI(), true);
    }

    public DispFile getDispFile(final String uri)
    {
        return getDispFile(uri, true);
    }

    /**
     * A cached unit is used only if it still yields a non-null DispFile; otherwise the unit is
     * fetched again. RuntimeExceptions propagate; any checked exception is logged and the method
     * returns what it had so far, possibly null.
     */
    public DispFile getDispFile(final String uri, final boolean resolveLogical)
    {
        final HashMap uriMap;
        if (resolveLogical == true)
            uriMap = _logicalURIToDisp;
        else
            uriMap = _physicalURIToDisp;
        
        DispUnit dispUnit = (DispUnit) uriMap.get(uri);
        DispFile dispFile = null;
        if (dispUnit != null)
        {
            dispFile = dispUnit.getDispFile();
        }
        
        if (dispFile != null)
        {
            return dispFile;
        }

        if (_log.isDebugEnabled()) {
            String text = Wiki.wikiToPlainText(MessageFormat.format(
                "Loading DispFile for {0} from {1}", new Object[] {this, uri}));
            _log.debug(text);
        }

        try
        {
            dispUnit = DispCache.ensureDispUnitForURI(uri, resolveLogical);
            if (dispUnit != null)
            {
                dispFile = dispUnit.getDispFile();
                final LoadContext context = dispFile.getContext();
                final DispGroup dispGroup = dispFile.getDispGroup();                
                // Validation holds the DispGroup monitor, so concurrent loads of files in the same
                // group validate one at a time.
                synchronized (dispGroup)
                {
                    context.setBeanContext();                    
                    dispUnit.validate(context);
                    // Read again after validate so the caller gets the DispFile the unit holds
                    // once validation has finished.
                    dispFile = dispUnit.getDispFile();
                    // The unit, not the file, is stored, so later cache hits ask it for its
                    // current DispFile.
                    if (canCacheDisp(context.isArchivedApp()))
                    {
                        if (_log.isDebugEnabled()) {
                            String text = Wiki.wikiToPlainText(MessageFormat.format(
                              "Storing dispFile {0} for {1}", new Object[] {dispFile, uri}));
                            _log.debug(text);
                        }
                        uriMap.put(uri, dispUnit);
                    }
                }
            }
        }
        catch (RuntimeException re)
        {
            throw re;
        }
        catch (final Exception e)
        {
            if (_log.isErrorEnabled()) {
                String text = Wiki.wikiToPlainText(MessageFormat.format(
                    "Could not locate DispFile for {0}", new Object[] {uri}));
                _log.error(text, e);
            }
        }
        return dispFile;
    }
    
    public Object getEnvEntry(final String name) throws NamingException
    {
        InitialContext ic = new InitialContext();
        // For name "WlwBeanName" the lookup string is "java:/comp/env/WlwBeanName". A new
        // InitialContext is created on each call.
        return ic.lookup("java:/comp/env/" + name);
    }
    
    /**
     * Turns a missing entry into an IllegalStateException that keeps the NamingException as its
     * cause.
     */
    public Object getRequiredEnvEntry(final String name)
    {
        try {
            return getEnvEntry(name);
        }
        catch (final NamingException ne){
            final IllegalStateException ise = new IllegalStateException(
                "Required env property " + name + " not found");
            ise.initCause(ne);
            throw ise;
        }
    }

    /**
     * protected method to allow subclasses to prevent disps from being cached
     * @param isArchivedApp whether the app is an archived app
     */
    protected boolean canCacheDisp(final boolean isArchivedApp)
    {
        // The default allows caching of every loaded unit and ignores the flag.
        return true;
    }

    protected void resetDispCache()
    {
        _logicalURIToDisp.clear();
        _physicalURIToDisp.clear();
    }
    
    protected final void setEJBContext(final EJBContext context)
    {
        _ejbContext = context;
    }

    protected final EJBContext getEJBContext()
    {
        return _ejbContext;
    }
}

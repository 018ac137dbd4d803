/*
 * Holds the settings of one dispatcher group, all read from a LoadContext when the group is built:
 * its name, the URI derived from that name, its class loader, whether it is a configured group,
 * and a default URI. The default URI comes from a configured default class when one exists and
 * otherwise equals the group's own URI. The group also owns the DispResources created with it and
 * a table of conversation maps filled on demand, which getConversationMap keys by the default URI
 * for configured groups and by a file's service URI otherwise.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;
import java.util.HashMap;

/**
* This class represents a dispatcher group.
*
* @see DispBean
*/

public class DispGroup
{
    /**
     * These two group names are the only ones isGenericGroup accepts; the comparison is exact and
     * case-sensitive.
     */
    public static final String GENERIC_STATELESS_GROUP          = "GenericStateless";
    public static final String BUFFERED_GENERIC_STATELESS_GROUP = "BufferedGenericStateless";

    static final String GENERIC_STATELESS_CLASS          = "com.bea.wlw.runtime.core.control.EventControl";
    static final String BUFFERED_GENERIC_STATELESS_CLASS = "com.bea.wlw.runtime.core.control.BufferedEventControl";

    private static final Logger _log  = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.DispGroup");

    private String _name;
    private String _uri;
    private String _defaultURI;
    private boolean   _isConfiguredGroup;
    private ClassLoader _groupLoader;
    private DispResources  _dispResources;

    /**
     * Maps a URI key to a HashMap; entries are created on first request in getConversationMap and
     * are not removed anywhere in this class.
     */
    private HashMap _conversationMaps;

    public DispGroup (LoadContext lc)
    {
        _name     = lc.getGroupName();
        _uri          = lc.getURIFromClass(_name);
        _dispResources   = new DispResources(this);
        _groupLoader = lc.getClassLoader();
        _isConfiguredGroup = lc.isConfiguredGroup();
        _conversationMaps = new HashMap();
        
        // The default is looked up by group name, so a group with no configured default ends with
        // _defaultURI equal to _uri.
        DispWlwConfig cfg = lc.getConfig();
        String defClassName = cfg.getGroupDefault(_name);
        if (defClassName != null)
            // a default is configured for this group
            _defaultURI = lc.getURIFromClass(defClassName);
        else
            // otherwise the default group uri will be this uri
            _defaultURI = _uri;
            
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(
                MessageFormat.format("name = {0}", new Object[]{_name})));
        }
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(
                MessageFormat.format("uri = {0}", new Object[]{_uri})));
        }
        if (_log.isDebugEnabled()) {
            _log.debug(Wiki.wikiToPlainText(
                MessageFormat.format("defaultURI = {0}", new Object[]{_defaultURI})));
        }
    }

    public DispResources getDispResources ()
    {
        return _dispResources;
    }


    public String getName  ()
    {
        return  _name;
    }

    public String getURI()
    {
        return  _uri;
    }
    
    public void setClassLoader ( ClassLoader cl )
    {
        _groupLoader = cl;
    }
    
    public boolean isConfiguredGroup()
    {
        return _isConfiguredGroup;
    }

    public ClassLoader getClassLoader()
    {
        return  _groupLoader;
    }
    
    public String getDefaultURI()
    {
        return _defaultURI;
    }
    
    /**
     * Configured groups use _defaultURI as the key, so every DispFile in such a group shares one
     * map; other groups key by df's service URI, giving one map per service. A missing map is
     * created and stored, so repeated calls with the same key return the same instance.
     */
    public HashMap getConversationMap(DispFile df)
    {
        String key;
        if(_isConfiguredGroup)
            key = _defaultURI;
        else
        {
            key = df.getService().getURI();
        }
        
        HashMap ret = (HashMap)_conversationMaps.get(key);
        if (ret == null)
        {
            ret = new HashMap();
            _conversationMaps.put(key, ret);
        }
        
        return ret;
    }
    
    /**
     * A null or unknown name yields false, since equals on a non-null constant never matches null.
     */
    public static boolean isGenericGroup(String groupName)
    {
        return GENERIC_STATELESS_GROUP.equals(groupName) ||
            BUFFERED_GENERIC_STATELESS_GROUP.equals(groupName);
    }
}  // DispGroup

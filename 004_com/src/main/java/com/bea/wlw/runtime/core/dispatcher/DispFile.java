/*
 * Builds the dispatch resources for one component and keeps its per-file runtime state. The
 * constructor loads the component class through the load context, has the subclass create the
 * primary DispClass, and walks that class's control tree to collect the controls that can receive
 * external callbacks. setServiceType then reads the methods to decide whether the component is
 * stateless, stateful or buffered, and adds the matching dispatcher, queue and container beans to
 * the component jar or the shared project jar. The same object also holds test-console
 * conversation logs, which live in a map owned by the DispGroup, along with security role sets and
 * the state tables that resetState empties in the conversation data source.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.BMPContainerBean;
import com.bea.wlw.runtime.core.bean.codegen.AsyncDispatcherGenerator;
import com.bea.wlw.runtime.core.bean.codegen.AsyncErrorGenerator;
import com.bea.wlw.runtime.core.bean.codegen.BMPContainerGenerator;
import com.bea.wlw.runtime.core.bean.codegen.SLSBContainerGenerator;
import com.bea.wlw.runtime.core.bean.codegen.SyncDispatcherGenerator;
import com.bea.wlw.runtime.core.compiler.ProjectCompiler;
import com.bea.wlw.runtime.core.control.jmscontrol.JMSControlDescriptor;
import com.bea.wlw.runtime.core.control.jmscontrol.JMSControlException;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispMethod;
import com.bea.wlw.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.transaction.Status;
import javax.transaction.SystemException;

import weblogic.common.internal.VersionInfo;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;

/**
 * File level context for generating the dispatch resources of a component.
 */
public abstract class DispFile extends DispBase
{
    private static final Logger _log = new InternalLogger(DispFile.class.getName());
    /**
     * Read once from system properties when the class loads. When set, the async dispatcher beans
     * go into the component's own jar instead of the shared project jar.
     */
    private static final boolean _disableSharedDispatch = Boolean.getBoolean("wlw.optimization.DisableSharedDispatcher");
    /**
     * When set, needsCustomContainer returns true for every component, whatever
     * _needsCustomContainer holds.
     */
    private static final boolean _disableSharedStateless = Boolean.getBoolean("wlw.optimization.DisableSharedStateless");
    /**
     * When set, logging starts off for each new DispFile; see getDefaultIsLogging.
     */
    private static final boolean _disableLogging = Boolean.getBoolean("wlw.testConsole.DisableLogging");
    /**
     * Starting value of _entryTruncateSize. This class only stores and exposes it, so callers
     * decide how entries are cut.
     */
    private static final int DEFAULT_ENTRY_SIZE = 5000;

    // Per-application loggers for request, response and invoke traces.
    private InternalLogger _logWlwRequest;
    private InternalLogger _logWlwResponse;
    private InternalLogger _logWlwInvoke;

    /**
     * Page ID of the warnings test view. getTestViewPage resolves it to a page class, and the
     * static block gives it a display name.
     */
    public final static String SERVICE_VIEW_WARNINGS = ".WARNINGS";
    public final static String SERVICE_VIEW_ERRORS = ".ERRORS";

    /**
     * Display names of the static test view pages, keyed by page ID.
     */
    private static final HashMap _testViewPageNames = new HashMap();
    /**
     * Runs once per class load and fills the page-name table with localized display names for the
     * warnings and errors page IDs.
     */
    static
    {
        String s;
        s = Resources.getString("{SERVICE_VIEW_WARNINGS}");
        _testViewPageNames.put(SERVICE_VIEW_WARNINGS, s);

        s = Resources.getString("{SERVICE_VIEW_ERRORS}");
        _testViewPageNames.put(SERVICE_VIEW_ERRORS, s);
    }

    private DispUnit _dispUnit;
    private DispClass _primaryDispClass;
    /**
     * Keyed by fully qualified class name. Each XmlMapFile holds transforms keyed by method name,
     * which getXmlMapFileTransform reads.
     */
    private Map _xmlMapFiles = new HashMap();
    /**
     * Upper bound on the entries kept per conversation log. logConversation drops the oldest
     * entries beyond it.
     */
    private int _maxLogSize = 30;

    private LoadContext _context;
    private boolean _isCooking;
    private String _webappContextPath;

    private boolean _isLogging;
    private long _loadTime;
    private boolean _isAsync = false;

    private boolean _entryTruncated = true;
    private int _entryTruncateSize = DEFAULT_ENTRY_SIZE;
    private ClassLoader _classLoader;
    /**
     * Names of the database tables that hold component state. resetState deletes their rows, and a
     * HashSet keeps each name only once.
     */
    private HashSet _stateTables = new HashSet();

    /**
     * Role name sets filled through the add methods. Because they are HashSets, adding the same
     * role twice has no effect.
     */
    private HashSet _rolesAllowed = new HashSet();
    private HashSet _callbackRolesAllowed = new HashSet();
    private HashSet _rolesReferenced = new HashSet();
    private String _runAsRole;
    private String _runAsPrincipal;

    /**
     * Maps control ID to DispControl and is filled by ExternalCallbackWalker during construction.
     * IDs are colon-joined paths of control names, such as outer:inner.
     */
    private HashMap _callbackControls = new HashMap();

    /**
     * Set when the component needs its own container instead of the shared one.
     */
    private boolean _needsCustomContainer = false;

    /**
     * Loads the component class, creates the primary DispClass and collects
     * the controls that are external callback targets.
     */
    public DispFile(LoadContext context, DispUnit dispUnit)
            throws Exception
    {
        // Context and unit are assigned before the class lookup, so they are set even when loading
        // fails and the constructor returns early.
        _context = context;
        _dispUnit = dispUnit;
        _isLogging = getDefaultIsLogging();
        // Load time in milliseconds since the epoch, returned by getLoadTime.
        _loadTime = new Date().getTime();

        LoadErrors errors = context.getErrors();

        Class clazz = null;
        try
        {
            // Passing false loads the class without running its static initializers, and the
            // component's own class loader is used.
            clazz = Class.forName(context.getComponentClassName(), false, context.getClassLoader());
            if (_log.isDebugEnabled())
            {
                _log.debug(Wiki.wikiToPlainText(
                        MessageFormat.format("Creating DispFile for class={0}", new Object[] { clazz.getName() })));
            }
        }
        catch (ClassNotFoundException e)
        {
            // A missing class is recorded as a load error instead of being thrown. The early
            // return leaves the loggers, the web-app path, the class loader and _primaryDispClass
            // null.
            LoadErrors.Entry entry = LoadErrors.__addError(errors);

            entry.setDesc(Resources.getString("knex_598223948", context.getComponentClassName()));
            return;
        }

        _webappContextPath = context.getWebAppContextPath();
        _classLoader = context.getClassLoader();

        // Spaces and tabs become underscores so the application name forms one logger-name
        // segment; for example "My App" gives WLW.REQUEST.My_App.
        String mungedAppName = context.getApplicationName().replace(' ', '_').replace('\t', '_');
        _logWlwRequest = new InternalLogger("WLW.REQUEST." + mungedAppName);
        _logWlwResponse = new InternalLogger("WLW.RESPONSE." + mungedAppName);
        _logWlwInvoke = new InternalLogger("WLW.INVOKE." + mungedAppName);

        // A component outside its own group and outside a generic group needs a custom container.
        String groupName = context.getGroupName();
        // Example: a component a.B in a group named a.B keeps the shared container, as does any
        // generic group. A non-generic group named g1 forces a custom container.
        if (!groupName.equals(context.getComponentClassName()) &&
                !DispGroup.isGenericGroup(groupName))
        {
            setCustomContainer();
        }

        // The subclass builds the primary DispClass from the loaded class and its annotations.
        // This must come before walkControls, which starts the walk from it.
        _primaryDispClass = createPrimaryDispClass(context,
                this,
                clazz,
                context.getAnnotatedClass(context.getComponentClassName()));

        // Fills _callbackControls with the controls that qualify as external callback targets; see
        // ExternalCallbackWalker.visit.
        walkControls(new ExternalCallbackWalker());
    }

    /**
     * Subclass hook that builds the component's DispClass. The constructor calls it once, passing
     * this as the DispFile.
     */
    public abstract DispClass createPrimaryDispClass(
            LoadContext context,
            DispFile dispFile,
            Class clazz,
            AnnotatedClassV2 component);

    /**
     * Classifies the component, then registers the beans it needs. It starts stateless, becomes
     * buffered when async or when any method is non-blocking, and becomes stateful when any method
     * has a nonzero action. Example: one blocking method with action 0 on a non-async file gets
     * only the sync dispatcher and stateless container. A non-blocking method adds the async
     * dispatcher and its input queue, and a nonzero action also adds the persistent container and
     * its state table.
     */
    protected void setServiceType(LoadContext context,
                                  DispResources dispResources,
                                  DispClass dispClass)
    {
        dispClass.getTheClass();
        DispMethod[] methods = dispClass.getDispMethods();

        context.getProjectDir();
        context.getErrors();

        // Stateless is set first as the base case. The loop below then marks stateful and buffered
        // as the methods require.
        dispResources.setStateless();

        // Async's all require buffers for incoming requests.
        if (isAsync())
        {
            dispResources.setBuffered();
        }

        // The null check lets a class with no method array keep only the stateless setting and any
        // async buffering.
        for(int i = 0; methods != null && i < methods.length; i++)
        {
            if (methods[i].getAction() != 0)
            {
                dispResources.setStateful();
            }
            if (!methods[i].isBlocking())
            {
                dispResources.setBuffered();
            }
        }

        DispJar componentJar = dispResources.getComponentJar();
        DispJar asynchJar;
        // Async dispatch beans normally share the project jar across components. The
        // DisableSharedDispatcher property keeps them in the component jar instead.
        if (_disableSharedDispatch)
        {
            asynchJar = componentJar;
        }
        else
        {
            asynchJar = dispResources.getProjectJar();
        }

        // The sync dispatcher is added in every case, in the same jar that receives the async
        // beans.
        addDispatcherBean(asynchJar);

        // Stateful components also get input queues even when no method is non-blocking.
        if (dispResources.isBuffered() ||
                dispResources.isStateful())
        {
            if (_log.isDebugEnabled())
            {
                _log.debug(Wiki.wikiToPlainText(
                        MessageFormat.format("Service requires asynchronous input queues",
                                new Object[] { })));
            }
            addInputBean(asynchJar, context);
        }

        if (dispResources.isStateless())
        {
            addStatelessBean(componentJar);
        }

        if (dispResources.isStateful())
        {
            addStatefulBean(componentJar);
        }

        // Code generation for the class runs last, after all beans have been registered in the
        // jars.
        dispClass.ejbGenerate(context, null, dispResources);
    }

    public ClassLoader getClassLoader()
    {
        return _classLoader;
    }

    public DispResources getDispResources()
    {
        return getDispGroup().getDispResources();
    }

    public void addDispatcherBean(DispJar dispJar)
    {
        dispJar.createDispBean("SyncDispatcher",
                new SyncDispatcherGenerator());
    }

    /**
     * Reads the build version text resource through the component class loader and parses it into
     * a VersionInfo. It returns null when the resource is absent or reading fails, and
     * addInputBean treats null as a reason for a custom container.
     */
    private VersionInfo getVersionInfoUsedInBuild()
    {
        InputStream is = null;
        InputStreamReader isr = null;
        StringBuffer sb = new StringBuffer();
        VersionInfo vi = null;

        try
        {
            ClassLoader cl = this.getClassLoader();
            is = cl.getResourceAsStream(ProjectCompiler.APP_BUILD_VERSION_FILE_NAME);
            if (is == null)
            {
                if (_log.isInfoEnabled())
                {
                    _log.info(Wiki.wikiToPlainText(
                            MessageFormat.format("Unable to find file that project was built with", new Object[] { })));
                }
                return null;
            }
            isr = new java.io.InputStreamReader(is);
            int c = -1;
            // The loop ends when read returns -1 at end of stream; a zero character also ends it.
            while ((c = isr.read()) > 0)
            {
                sb.append((char) c);
            }
            String versionInfo = sb.toString();
            vi = new VersionInfo(versionInfo);
        }
        catch (IOException ioe)
        {
            // After a read error vi is still null, so the method returns null, just as when the
            // resource is missing.
            if (_log.isErrorEnabled())
            {
                _log.error(Wiki.wikiToPlainText(
                        MessageFormat.format("failed to read build version file.", new Object[] { })), ioe);
            }
        }
        finally
        {
            // Each close has its own try, so a failure closing the reader still lets the
            // underlying stream be closed.
            try
            {
                if (isr != null) isr.close();
            }
            catch (IOException ioe)
            {
                // ignore
            }
            try
            {
                if (is != null) is.close();
            }
            catch (IOException ioe)
            {
                // ignore
            }
        }
        return vi;
    }

    /**
     * Writes a trace line to standard error.
     *
     * @param s the text to write
     */
    private static void trace(String s)
    {
        System.err.println("DispFile:  " + s);
    }

    /**
     * Adds the async dispatcher bean and its queue, plus an error-handler bean when the queue
     * needs one. A missing build version, or one with minor version below 2 and service pack below
     * 4, forces a custom container. For example, 8.1 SP3 forces it, while 8.1 SP4 and 8.2 SP0 do
     * not.
     */
    public void addInputBean(DispJar dispJar, LoadContext context)
    {
        VersionInfo vi = getVersionInfoUsedInBuild();

        // Only major version 8 is expected.
        assert (vi == null || vi.getMajor() == 8) : "unexpected Major Version # " + vi.getMajor();

        if (vi == null)
        {
            setCustomContainer();
        }
        else if (vi.getMinor() < 2 && vi.getServicePack() < 4)
        {
            setCustomContainer();
        }
        dispJar.createDispBean("AsyncDispatcher",
                new AsyncDispatcherGenerator());

        // The queue is created under the same AsyncDispatcher name as the bean.
        DispQueue dq = dispJar.createDispQueue("AsyncDispatcher");
        if (dq.requiresErrorQueue())
        {
            dispJar.createDispBean("AsyncErrorHandler",
                    new AsyncErrorGenerator());
        }
    }

    public void addStatelessBean(DispJar dispJar)
    {
        dispJar.createDispBean("StatelessContainer",
                new SLSBContainerGenerator());
    }

    public void addStatefulBean(DispJar dispJar)
    {
        // Stateful components always need a custom container. The persistent container's table is
        // registered below so that resetState can clear it.
        setCustomContainer();

        dispJar.createDispBean("PersistentContainer",
                new BMPContainerGenerator());

        addStateTable(BMPContainerBean.generateTableName(this));
    }

    /*-------------------------------------------------------------------------
     * Conversation logging used by the test console
     *-------------------------------------------------------------------------
     */
    protected LogConv createLogConv()
    {
        // Factory for conversation log holders. logConversation calls it, so a subclass can
        // override it to supply its own LogConv type.
        return new LogConv();
    }

    /**
     * Records a log entry under its conversation, creating the conversation
     * log lazily and keeping at most the newest _maxLogSize entries.
     */
    public void logConversation(LogInfo message)
    {
        String id = message.getService().getConversationID();
        if (id == null)
        {
            /**
             * Log default conversations under an empty string instead of a null
             */
            id = "";
        }

        // The map lock covers only the lookup and insert. Two threads logging the first message of
        // one conversation therefore end up sharing a single LogConv.
        final HashMap conversationMap = getConversationMap();

        LogConv logConv;
        synchronized (conversationMap)
        {
            logConv = getConversationLog(id);
            if (logConv == null)
            {
                logConv = createLogConv();
                conversationMap.put(id, logConv);
            }
        }

        // Appending and trimming lock only this conversation's log, so other conversations are not
        // blocked. Example: with _maxLogSize 30, the 31st entry removes entry 0 and leaves 30.
        synchronized (logConv)
        {
            ArrayList list = logConv.getLogInfo();

            if (message != null)
            {
                list.add(message);
                // If _maxLogSize is zero or negative, the list is emptied right after each add.
                while (list.size() > _maxLogSize && list.size() > 0)
                {
                    list.remove(0);
                }
            }
        }
    }

    /**
     * Finds the log entry matching the request's conversation and log ID.
     */
    public LogInfo getLogInfo(Request request)
    {
        // A null conversation ID maps to the empty key, matching the key logConversation uses.
        String id = request.getService().getConversationID();
        long logID = request.getLogID();
        if (id == null)
        {
            id = "";
        }
        LogConv logConv = getConversationLog(id);
        if (logConv != null)
        {
            synchronized (logConv)
            {
                ArrayList list = logConv.getLogInfo();
                if (list != null)
                {
                    // Searches from newest to oldest, so the most recent entry with a matching log
                    // ID wins.
                    for (int i = list.size() - 1; i >= 0; i--)
                    {
                        LogInfo logInfo = (LogInfo) list.get(i);
                        if (logInfo.getLogID() == logID)
                        {
                            return logInfo;
                        }
                    }
                    return null;
                }
                else
                {
                    return null;
                }
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns null when the key has no entry. This lookup does not lock the map itself.
     */
    public LogConv getConversationLog(Object conversation)
    {
        return (LogConv) getConversationMap().get(conversation);
    }

    /**
     * A conversation that has never been logged counts as not finished.
     */
    public boolean isConversationFinished(Object conversation)
    {
        LogConv logConv = getConversationLog(conversation);
        if (logConv == null)
        {
            return false;
        }
        else
        {
            return logConv.isFinished();
        }
    }

    /**
     * Returns null for an unknown conversation or for an index at or past the end. Index 0 is the
     * oldest retained entry, and trimming in logConversation shifts later entries down.
     */
    public LogInfo getConversationItem(Object conversation, int i)
    {
        LogConv logConv = getConversationLog(conversation);
        if (logConv == null)
        {
            return null;
        }
        ArrayList list = logConv.getLogInfo();

        if (i >= list.size())
        {
            return null;
        }
        else
        {
            return (LogInfo) list.get(i);
        }
    }

    /**
     * The conversation logs are held by the DispGroup.
     */
    public HashMap getConversationMap()
    {
        return getDispGroup().getConversationMap(this);
    }

    /**
     * Zero for an unknown conversation, otherwise the number of retained entries, which
     * logConversation keeps at or below _maxLogSize.
     */
    public int getConversationItemCount(Object conversation)
    {
        LogConv logConv = getConversationLog(conversation);
        if (logConv == null)
        {
            return 0;
        }
        else
        {
            return logConv.getLogInfo().size();
        }
    }

    public Iterator getConversationKeyIterator()
    {
        final HashMap conversationMap = getConversationMap();
        synchronized (conversationMap)
        {
            // Copies the keys into a TreeSet while holding the lock. The iterator walks that
            // sorted snapshot in natural String order, and later map changes do not affect it.
            return new TreeSet(conversationMap.keySet()).iterator();
        }
    }

    /**
     * Returns conversation keys oldest first, by the creation time of each LogConv. The map
     * entries are sorted into a TreeSet under the map lock, and the wrapper iterator yields only
     * each entry's key.
     */
    public Iterator getChronologicalConversationKeyIterator()
    {
        final HashMap conversationMap = getConversationMap();

        // Wraps an iterator over sorted map entries so that callers see only the keys.
        class LogConvTimeIterator implements Iterator
        {
            private Iterator _iter;

            public LogConvTimeIterator(Iterator sortedEntries)
            {
                _iter = sortedEntries;
            }

            public boolean hasNext()
            {
                return _iter.hasNext();
            }

            public Object next()
            {
                return ((Map.Entry) _iter.next()).getKey();
            }

            public void remove()
            {
                // Removes from the sorted TreeSet copy, not from the conversation map.
                _iter.remove();
            }
        }

        synchronized (conversationMap)
        {
            class LogConvTimeComparator implements Comparator
            {
                public int compare(Object o1, Object o2)
                {
                    /**
                     * Orders map entries by creation time, then by key
                     */
                    if (o1 == o2)
                    {
                        return 0;
                    }

                    if (o1 == null)
                    {
                        return -1;
                    }

                    if (o2 == null)
                    {
                        return 1;
                    }

                    LogConv c1 = (LogConv) ((Map.Entry) o1).getValue();
                    LogConv c2 = (LogConv) ((Map.Entry) o2).getValue();

                    // Example: entries created at 100 and 200 sort in that order, and two created
                    // at 100 fall back to key order, so "a" precedes "b". The key tiebreak stops
                    // the TreeSet from treating distinct entries with equal times as duplicates
                    // and dropping one.
                    long time1 = c1.getCreationTime();
                    long time2 = c2.getCreationTime();

                    if (time1 < time2)
                    {
                        return -1;
                    }
                    else if (time1 > time2)
                    {
                        return 1;
                    }
                    else
                    {
                        return ((String) (((Map.Entry) o1).getKey()))
                                .compareTo((String) (((Map.Entry) o2).getKey()));
                    }
                }
            }

            /**
             * Create a tree of items ordered by creation time and then by ID
             */
            TreeSet set = new TreeSet(new LogConvTimeComparator());
            // The entries are copied while the map lock is held, so the returned iterator works on
            // a snapshot taken at this point.
            set.addAll(conversationMap.entrySet());

            return new LogConvTimeIterator(set.iterator());
        }
    }

    /**
     * Starting value for _isLogging. It is off when Config disables the test console, and
     * otherwise on unless the DisableLogging system property is set.
     */
    public boolean getDefaultIsLogging()
    {
        if (Config.testConsoleDisabled())
        {
            return false;
        }
        else
        {
            return !_disableLogging;
        }
    }

    public boolean isLogging()
    {
        return _isLogging;
    }

    public void setLogging(boolean enable)
    {
        _isLogging = enable;
    }

    public void clearLog()
    {
        // Removes every conversation log from the map returned by the DispGroup.
        getConversationMap().clear();
    }

    public boolean isEntryTruncated()
    {
        return _entryTruncated;
    }

    public void setEntryTruncated(boolean enable)
    {
        _entryTruncated = enable;
    }

    public int getEntryTruncateSize()
    {
        return _entryTruncateSize;
    }

    public void setEntryTruncateSize(int size)
    {
        _entryTruncateSize = size;
    }

    public ServiceHandleImpl getService()
    {
        return _context.getServiceHandle();
    }

    public DispUnit getDispUnit()
    {
        return _dispUnit;
    }

    public String getWebAppContextPath()
    {
        return _webappContextPath;
    }

    public DispClass getPrimaryDispClass()
    {
        return _primaryDispClass;
    }

    public LoadContext getContext()
    {
        return _context;
    }

    public void setCooking()
    {
        // Once set, the flag stays true, since no method clears it.
        _isCooking = true;
    }

    public boolean isCooking()
    {
        return _isCooking;
    }

    public int getMaxLogSize()
    {
        return _maxLogSize;
    }

    public void setMaxLogSize(int newSize)
    {
        _maxLogSize = newSize;
    }

    public Map getXmlMapFiles()
    {
        return _xmlMapFiles;
    }

    /**
     * Builds the qualified class name, then looks up the method's transform. Example: package "p"
     * with class "C" looks up "p.C", while an empty package leaves "C". It returns null when no
     * XmlMapFile is registered for the class or the method has no transform.
     */
    public DispTransform getXmlMapFileTransform(String packageName, String className, String methodName)
    {
        if (packageName.length() > 0)
        {
            className = packageName + "." + className;
        }

        XmlMapFile xmlMapFile = (XmlMapFile) _xmlMapFiles.get(className);
        if (xmlMapFile == null)
        {
            return null;
        }
        else
        {
            return (DispTransform) xmlMapFile._methods.get(methodName);
        }
    }

    /**
     * Override point; the base version deploys nothing.
     */
    public void deployResources(boolean isFirstDeploy)
            throws Exception
    {
        // Nothing to deploy by default.
    }

    /**
     * Override point; the base version writes no jar.
     */
    public void generateJar(LoadContext context)
            throws IOException
    {
        // Nothing to generate by default.
    }

    /**
     * Registers a table whose rows are cleared when the component state is reset.
     */
    public void addStateTable(String tableName)
    {
        _stateTables.add(tableName);
    }

    public boolean hasStateTable(String tableName)
    {
        return _stateTables.contains(tableName);
    }

    /**
     * Deletes every row of each registered state table in the conversation data source. It throws
     * when iterative development is disabled and returns at once when no tables are registered.
     * Each table is first probed with a query that returns no rows, and a table whose probe fails
     * is skipped.
     */
    public void resetState()
    {
        if (Config.iterativeDevDisabled())
        {
            throw new IllegalStateException("Unable to reset state when " +
                    "iterative development is disabled");
        }

        if (_stateTables.size() == 0)
        {
            return;
        }

        if (_log.isDebugEnabled())
        {
            _log.debug(Wiki.wikiToPlainText(
                    MessageFormat.format("Resetting state for {0}",
                            new Object[] { getService().getURI() })));
        }

        boolean resetDone = false;
        boolean callCommit = false;
        Connection conn = null;
        Statement stmt = null;
        Transaction transaction;

        try
        {
            // The data source name comes from the weblogic.jws.ConversationDataSource
            // configuration property.
            conn = Util.getConnection(Config.getProperty(
                    "weblogic.jws.ConversationDataSource"));

            try
            {
                transaction = TxHelper.getTransaction();
                // Only when no transaction is active does the method turn off auto-commit and take
                // charge of commit or rollback. Inside an existing transaction the finally block
                // neither commits nor rolls back.
                if (transaction == null || transaction.getStatus() == Status.STATUS_NO_TRANSACTION)
                {
                    conn.setAutoCommit(false);
                    callCommit = true;
                }
            }
            catch (SQLException sqlException)
            {
                // ignore
            }
            catch (SystemException systemException)
            {
                // ignore
            }

            stmt = conn.createStatement();
            Iterator iter = _stateTables.iterator();
            tm_loop:
            while (iter.hasNext())
            {
                String tableName = (String) iter.next();
                try
                {
                    // WHERE 1 = 0 means no rows are returned, so the query only checks that the
                    // table exists and can be read.
                    stmt.executeQuery("SELECT 1 FROM " + tableName + " WHERE 1 = 0");
                }
                catch (SQLException sqe)
                {
                    // Table doesn't exist already, don't do anything.
                    continue tm_loop;
                }

                if (_log.isDebugEnabled())
                {
                    _log.debug(Wiki.wikiToPlainText(
                            MessageFormat.format("Resetting table {0}",
                                    new Object[] { tableName })));
                }

                try
                {
                    // A failed delete is logged and the loop moves on. resetDone still becomes
                    // true afterward, so the deletes that succeeded are committed.
                    stmt.execute("DELETE FROM " + tableName);
                }
                catch (SQLException sqe)
                {
                    if (_log.isWarnEnabled())
                    {
                        _log.warn(Wiki.wikiToPlainText(
                                MessageFormat.format("Error clearing table {0} on reset",
                                        new Object[] { tableName })), sqe);
                    }
                }
            }

            resetDone = true;
        }
        catch (RuntimeException re)
        {
            // Runtime exceptions propagate unchanged once the finally block has run; checked
            // exceptions are only logged.
            throw re;
        }
        catch (Exception e) 
        {
            if (_log.isWarnEnabled())
            {
                _log.warn(Wiki.wikiToPlainText(
                        MessageFormat.format("Error resetting component state tables", new Object[] { })), e);
            }
        }
        finally
        {
            try
            {
                // Commits when the loop finished and rolls back otherwise, but only when this
                // method turned off auto-commit itself.
                if (conn != null && callCommit)
                {
                    if (resetDone)
                    {
                        conn.commit();
                    }
                    else
                    {
                        conn.rollback();
                    }
                }

                if (stmt != null)
                {
                    stmt.close();
                }

                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (Exception e)
            {
                // Errors in commit, rollback or close are logged at error level and not rethrown.
                if (_log.isErrorEnabled())
                {
                    _log.error(Wiki.wikiToPlainText(
                            MessageFormat.format("Failure in db cleanup:", new Object[] { })), e);
                }
            }
        }
    }

    /**
     * Walks through controls on our primary dispClass
     */
    public void walkControls(DispControl.Walker walker)
    {
        // Starts at the primary class with no parent control and a null ID. The walker turns the
        // null ID into an empty prefix, so top-level controls get their bare names.
        _primaryDispClass.walkControls(null, null, walker);
    }

    public void addRolesAllowed(String roleName)
    {
        _rolesAllowed.add(roleName);
    }

    public void addCallbackRolesAllowed(String roleName)
    {
        _callbackRolesAllowed.add(roleName);
    }

    public void addRolesReferenced(String roleName)
    {
        _rolesReferenced.add(roleName);
    }

    public void setRunAsRole(String runAsRole)
    {
        _runAsRole = runAsRole;
    }

    public void setRunAsPrincipal(String runAsPrincipal)
    {
        _runAsPrincipal = runAsPrincipal;
    }

    public Iterator getRolesAllowed()
    {
        return _rolesAllowed.iterator();
    }

    public Iterator getCallbackRolesAllowed()
    {
        return _callbackRolesAllowed.iterator();
    }

    public Iterator getRolesReferenced()
    {
        return _rolesReferenced.iterator();
    }

    public String getRunAsRole()
    {
        return _runAsRole;
    }

    public String getRunAsPrincipal()
    {
        return _runAsPrincipal;
    }

    /**
     * Retrieves all security roles of this service: the allowed and
     * referenced roles plus the run-as role.
     */
    public Iterator getSecurityRoles()
    {
        // A new set is built on each call, so a role found in both sets appears once and the
        // stored sets are not exposed through the iterator.
        HashSet securityRoles = new HashSet();

        if (_rolesAllowed != null)
        {
            securityRoles.addAll(_rolesAllowed);
        }

        if (_rolesReferenced != null)
        {
            securityRoles.addAll(_rolesReferenced);
        }

        securityRoles.add(_runAsRole);
        return securityRoles.iterator();
    }

    public boolean isAsync()
    {
        return _isAsync;
    }

    public void setAsync()
    {
        _isAsync = true;
    }

    public long getLoadTime()
    {
        return _loadTime;
    }

    public DispGroup getDispGroup()
    {
        return _dispUnit.getDispGroup();
    }

    /**
     * The base implementation lists no page IDs and returns a new empty list each time.
     */
    public List getTestViewPageIDs()
    {
        List result = new ArrayList();

        return result;
    }

    public Map getTestViewPageNames()
    {
        // Returns the clone made by getStaticTestViewPageNames, so callers can change it without
        // touching the static table.
        Map staticPageNames = getStaticTestViewPageNames();
        Map result = staticPageNames;

        return result;
    }

    public Class getTestViewOverviewPage()
    {
        return null;
    }

    public Class getTestViewPage(String requestedPage)
    {
        // The warnings page class is loaded on first request and cached in a static field. Any
        // other page ID, including the errors page, returns null here.
        if (SERVICE_VIEW_WARNINGS.equals(requestedPage))
        {
            return warningClass == null ?
                    (warningClass = classForName("com.bea.wlw.runtime.core.dispatcher.__warning")) : warningClass;
        }
        return null;
    }

    public static Map getStaticTestViewPageNames()
    {
        // A shallow clone, so each caller gets its own map holding the same name strings.
        return (Map) _testViewPageNames.clone();
    }

    public InternalLogger getWlwRequestLog()
    {
        return _logWlwRequest;
    }

    public InternalLogger getWlwResponseLog()
    {
        return _logWlwResponse;
    }

    public InternalLogger getWlwInvokeLog()
    {
        return _logWlwInvoke;
    }

    /**
     * A second put with the same ID replaces the control registered earlier.
     */
    public void addCallbackControl(String id, DispControl dispControl)
    {
        if (_log.isDebugEnabled())
        {
            _log.debug(Wiki.wikiToPlainText(
                    MessageFormat.format("Adding {0} to external callback controls in {1}",
                            new Object[] { id, _primaryDispClass.getQualifiedName() })));
        }

        _callbackControls.put(id, dispControl);
    }

    /**
     * Retrieve a map of the control(s) implementing callback/listener
     * interfaces in the service whose methods should be allowed to be
     * called externally.  The keys in the Map are ids for looking up
     * specific controls and the values are the controls themselves.
     */
    public HashMap getCallbackControls()
    {
        return _callbackControls;
    }

    /**
     * Get roles required to call callback methods: the method defined
     * callback roles plus the callback-roles-allowed of each callback control.
     */
    public Iterator getCallbackRoles()
    {
        // A fresh set is built on every call, so a role named both on methods and on controls
        // appears once.
        HashMap callbackControls = getCallbackControls();
        HashSet cbRoles = new HashSet();
        // first get all the method defined callback roles
        for (Iterator iter = _callbackRolesAllowed.iterator(); iter.hasNext();)
        {
            String role = (String) iter.next();
            cbRoles.add(role);
        }
        // now get the control defined callback roles
        if (callbackControls != null)
        {
            Collection callbackCtrlSet = callbackControls.values();
            if (callbackCtrlSet != null)
            {
                Iterator callbackCtrlIter = callbackCtrlSet.iterator();

                DispAttr dispAttr = null;
                DispTag dispTag = null;
                while (callbackCtrlIter.hasNext())
                {
                    DispControl dispControl = (DispControl) callbackCtrlIter.next();
                    // The callback-roles-allowed value is split on spaces. For example, "admin
                    // user" adds admin and user, and StringTokenizer skips the empty token between
                    // the two spaces.
                    dispTag = dispControl.getTag("common:security");
                    if (dispTag != null)
                    {
                        dispAttr = dispTag.getAttribute("callback-roles-allowed");
                        if (dispAttr != null)
                        {
                            String roles = dispAttr.getValue();
                            StringTokenizer tokenizer = new StringTokenizer(roles, " ", false);
                            while (tokenizer.hasMoreTokens())
                            {
                                cbRoles.add(tokenizer.nextToken());
                            }
                        }
                    }
                }
            }
        }
        return cbRoles.iterator();
    }

    public void setCustomContainer()
    {
        _needsCustomContainer = true;
    }

    public boolean needsCustomContainer()
    {
        // True when the system property forces it or when any step has called setCustomContainer.
        // The flag is never reset to false.
        return _disableSharedStateless || _needsCustomContainer;
    }

    /**
     * Return true if we should disable the warning about a missing serialVersionUID field.
     *
     * @param theClass the class to check to see if we should disable the warning.
     * @return true if the class is an XML bean class, else false.
     */
    public boolean disableSVUIDWarning(Class theClass)
    {
        // XmlObject is loaded once and cached in a static field. The result is true when theClass
        // is XmlObject or a subtype of it.
        return (xmlObjectClass != null ? xmlObjectClass :
                (xmlObjectClass = classForName("com.bea.xml.XmlObject"))).isAssignableFrom(theClass);
    }

    /**
     * Loads a class by name, reporting a missing class as NoClassDefFoundError.
     */
    static Class classForName(String className)
    {
        // Uses the loader that defined DispFile, not the component loader. A missing class becomes
        // an unchecked NoClassDefFoundError whose cause is the original exception.
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Walks controls depth-first and builds colon-joined IDs. Controls that visit accepts as
     * external callback targets go into _callbackControls.
     */
    public class ExternalCallbackWalker implements DispControl.Walker
    {

        public void walkControls(DispControl parent, DispControl[] dispControls, String currentID)
        {
            // Example: parent ID "svc" with child "db" gives "svc:db", while a null parent ID
            // gives just "db".
            if (currentID == null)
            {
                currentID = "";
            }
            else
            {
                currentID = currentID + ':';
            }

            for (int i = 0; i < dispControls.length; i++)
            {
                DispControl dispControl = dispControls[i];
                String controlID = currentID + dispControl.getName();
                // The visited set holds the controls of each level along the current path. A
                // control repeated in one array, or nested inside itself, is skipped, but the same
                // control reached through another branch is visited again.
                if (!_visitedControls.contains(dispControl))
                {
                    _visitedControls.add(dispControl);
                    if (visit(parent, controlID, dispControl))
                    {
                        // The walk descends only when visit returned true and the control has a
                        // jcsDispClass; the child IDs start from controlID.
                        DispClass jcsDispClass = dispControl.getControlDispClass().getJcsDispClass();
                        if (jcsDispClass != null)
                        {
                            jcsDispClass.walkControls(dispControl, controlID, this);
                        }
                    }
                }
            }
            removeVisitedControls(dispControls);
        }

        /**
         * Returns whether to descend into the control, and records it when it qualifies as a
         * callback target. Callback fields are neither recorded nor descended. Controls lacking a
         * jcs or callback DispClass, whose jcs class does not implement ExternalCallbackTarget, or
         * excluded by the JMS and service-control checks are descended but not recorded.
         */
        protected boolean visit(DispControl parent, String id, DispControl dispControl)
        {
            if (_log.isDebugEnabled())
            {
                _log.debug(Wiki.wikiToPlainText(
                        MessageFormat.format("Visiting control {0} ID = {1}",
                                new Object[] { dispControl.getName(), id })));
            }

            if (dispControl instanceof DispCallbackField)
            {
                return false;
            }

            // check if this control is an external callback target
            DispClass jcsDispClass = dispControl.getControlDispClass().getJcsDispClass();
            DispClass callbackDispClass = dispControl.getControlDispClass().getCallbackDispClass();
            if (jcsDispClass == null)
            {
                return true;
            }
            else if (callbackDispClass == null)
            {
                return true;
            }
            else if (!(externalCallbackTargetClass != null ? externalCallbackTargetClass :
                    (externalCallbackTargetClass = classForName("com.bea.control.ExternalCallbackTarget"))).
                    isAssignableFrom(jcsDispClass.getTheClass()))
            {
                return true;
            }

            // JMSControls without receive handlers are walked but not collected.
            if (isJmsControlWithNoCallbacks(parent, jcsDispClass))
            {
                return true;
            }

            if (isServiceControlWithNoExternalCallbacks(dispControl))
            {
                return true;
            }

            if (_log.isDebugEnabled())
            {
                _log.debug(Wiki.wikiToPlainText(
                        MessageFormat.format("Adding control to colelction {0} ID = {1}",
                                new Object[] { dispControl.getName(), id })));
            }

            addCallbackControl(id, dispControl);
            return true;
        }

        /**
         * True only for a service control whose callback class is exactly ServiceControl$Callback
         * and whose special JWS class has no reliable method. Such a control stays out of the
         * callback map.
         */
        private boolean isServiceControlWithNoExternalCallbacks(DispControl dispControl)
        {
            // Only Service Controls are considered here.
            DispClass dc = dispControl.getControlDispClass();
            if (!(serviceControlClass != null ? serviceControlClass :
                    (serviceControlClass = classForName("com.bea.control.ServiceControl"))).
                    isAssignableFrom(dc.getTheClass()))
            {
                return false;
            }
            // A reliable method on the JWS class keeps the control as a callback target.
            DispClass jwsDispClass = dc.getSpecialJwsDispClass();
            if (jwsDispClass != null)
            {
                DispMethod[] methods = jwsDispClass.getDispMethods();
                for (int i = 0; i < methods.length; i++)
                {
                    if (methods[i] instanceof JwsDispMethod)
                    {
                        if (((JwsDispMethod) methods[i]).isReliable())
                        {
                            return false;
                        }
                    }
                }
            }
            // Check the callback target and verify it is the plain service control callback.
            DispClass cbdc = dc.getCallbackDispClass();
            if (cbdc != null && (serviceControlCallbackClass != null ? serviceControlCallbackClass :
                    (serviceControlCallbackClass = classForName("com.bea.control.ServiceControl$Callback"))).equals(
                    cbdc.getTheClass()))
            {
                // Its callback structure is such that it isn't external.
                return true;
            }
            return false;
        }

        /**
         * True when the primary component is itself a JMSControl. It is also true when this
         * control is an EventControl nested directly under a JMSControl whose descriptor has no
         * receive JNDI name. If the descriptor cannot be created, the error is logged and the
         * control is not excluded.
         */
        private boolean isJmsControlWithNoCallbacks(DispControl parent, DispClass jcsDispClass)
        {
            if ((jmsControlClass != null ? jmsControlClass :
                    (jmsControlClass = classForName("com.bea.control.JMSControl"))).
                    isAssignableFrom(_primaryDispClass.getTheClass()))
            {
                return true;
            }

            // Example: a JMSControl parent with an EventControl jcsDispClass counts as nested. A
            // top-level control, whose parent is null, never does.
            boolean nestedJmsControl = parent != null &&
                    (eventControlClass != null ? eventControlClass :
                            (eventControlClass = classForName("com.bea.wlw.runtime.core.control.EventControl"))).
                            isAssignableFrom(jcsDispClass.getTheClass()) &&
                    (jmsControlClass != null ? jmsControlClass :
                            (jmsControlClass = classForName("com.bea.control.JMSControl"))).
                            isAssignableFrom(parent.getControlDispClass().getTheClass());

            JMSControlDescriptor d = null;
            if (!nestedJmsControl)
            {
                return false;
            }

            // check if the JMSControl has no receive handlers.
            try
            {
                d = JMSControlDescriptor.createDescriptor(parent);
            }
            catch (JMSControlException jmsce)
            {
                if (_log.isErrorEnabled())
                {
                    _log.error(Wiki.wikiToPlainText(
                            MessageFormat.format("exception occurred creating JMSControlDescriptor", new Object[] { })), jmsce);
                }
            }

            if (d != null && d.getReceiveJNDI() == null)
            {
                return true;
            }

            return false;
        }

        private void removeVisitedControls(DispControl[] arr)
        {
            // Runs after each level, so a control counts as visited only while its own level and
            // the levels below it are being walked.
            for (int i = 0; i < arr.length; i++)
            {
                DispControl dispControl = arr[i];

                if (_log.isDebugEnabled())
                {
                    _log.debug(Wiki.wikiToPlainText(
                            MessageFormat.format("Removing Control {0}",
                                    new Object[] { dispControl.getName() })));
                }

                _visitedControls.remove(dispControl);
            }
        }

        /**
         * Controls on the levels currently being walked. The set is empty again once the outermost
         * walkControls call returns normally.
         */
        private HashSet _visitedControls = new HashSet();
    }    

    /**
     * Holds the transforms of one XML map file, keyed by method name. _resolve and _source are
     * transient, so only _methods is kept through serialization.
     */
    public static class XmlMapFile implements Serializable
    {
        public Map _methods = new HashMap();
        public transient Map _resolve;

        public transient LoadErrors.Source _source;
    }

    /**
     * Marker classes loaded through classForName on first use and reused afterward; each stays
     * null until its first use.
     */
    static Class warningClass;
    static Class externalCallbackTargetClass;
    static Class serviceControlClass;
    static Class serviceControlCallbackClass;
    static Class jmsControlClass;
    static Class eventControlClass;
    static Class xmlObjectClass;
}

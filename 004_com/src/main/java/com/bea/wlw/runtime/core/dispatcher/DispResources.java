package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.EJBGenerator;
import com.bea.wlw.runtime.core.bean.codegen.BeanGenerator;
import com.bea.wlw.runtime.core.bean.codegen.DescriptorGenerator;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import javax.jms.Queue;
import javax.naming.NamingException;

import weblogic.utils.Getopt2;
import weblogic.utils.compiler.CompilerInvoker;

/**
 *   Manages resource creation and naming.  Individual Resource objects do
 * not track their own JNDI names since some resources, such as JMS queues,
 * are tracked in the JNDI space by jar.  This class is responsible for
 * tracking resources, generating resources, and naming resources, depending
 * on the type of file being used.
 */
public class DispResources extends DispBase
{
  private static final Logger _log =
      new InternalLogger ("com.bea.wlw.runtime.core.dispatcher.DispResources");

// TODO: Need to add state in here for beans as well.
//       Need to add type (stateful, stateless) and state (cache, etc)

  private static final int BUFFERED = 1;
  private static final int STATELESS = 2;
  private static final int STATEFUL  = 4;

  public class EJBReference
  {
    EJBReference (String name, String type, String home, String intf,
                                         String link, boolean isLocal)
    {
      _name = name;
      _type = type;
      _home = home;
      _intf = intf;
      _link = link;
      _isLocal = isLocal;
      // References added by hand always get scope 2; bean references take their jar's scope
      // instead.
      _scope = 2;
    }

    EJBReference (DispBean dispBean)
    {
      _name = dispBean.getJNDIName();
      BeanGenerator generator = dispBean.getGenerator();
      // Any bean type other than "session" is recorded as "Entity".
      _type = generator.bean_type().equals ("session") ? "Session" : "Entity";
      dispBean.getDispResources().getContext();
      _link = dispBean.getDispJar().getRelativeEJBPath() + "#"
            + dispBean.getName ();
      _home = generator.getLocalHomeName();
      // A local home takes precedence; the remote home and interface are used only when there is
      // no local home.
      if (_home != null)
      {
        _isLocal = true;
        _intf = generator.getLocalInterfaceName();
      }
      else
      {
        _isLocal = false;
        _home = generator.getRemoteHomeName();
        _intf = generator.getRemoteInterfaceName();
      }
      _scope = dispBean.getDispJar().getScope();
    }
    public final String getName(){return _name;}
    public final String getType(){return _type;}
    public final String getHome(){return _home;}
    public final String getInterface(){return _intf;}
    public final String getLink(){return _link;}
    public final boolean isLocal(){return _isLocal;}
    public final int getScope(){return _scope;}
    String _name;
    String _type;
    String _home;
    String _intf;
    String _link;
    boolean _isLocal;
    int _scope;
  }

  /**
   * Construct a DispResources container within the given DispGroup.
   * @param dispGroup  The DispGroup.
   */
  DispResources (DispGroup dispGroup)
  {
    _dispGroup = dispGroup;
    // Jars are kept sorted by DispJar.JarComparator, so iteration order is fixed and a jar the
    // comparator deems equal to one already present is not added twice.
    _jars = new TreeSet(new DispJar.JarComparator());
    _beans = new HashMap();
    _queues = new HashMap();
    _ejbRefs = new Vector ();
  }
  
  public DispFile getDispFile ()
  {
    return _dispUnit.getDispFile ();
  }

  /**
   * Registers a DispJar with this object.
   * @param dispJar  The DispJar to register.
   */
  public void registerJar (DispJar dispJar)
  {
    if (_log.isDebugEnabled())
    {
      String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Adding jar {0} to {1}", new Object[] { dispJar, this }));
      _log.debug (__msg);
    }

    _jars.add (dispJar);
  }

  /**
   * Returns whether or not this object contains any jars at all.
   * A quick test for beans, queues and so forth.
   * @return true if there are jars.
   */
  public boolean hasJars ()
  {
    return _jars.size () != 0;
  }

  /**
   * Returns an iteration of the jars within this class.
   * @return A DispJar iteration.
   */
  public Iterator getDispJars ()
  {
    return _jars.iterator();
  }

  /**
   * Returns the component jar, creating it if it doesn't exist.
   * @return The DispJar.
   */
  public DispJar getComponentJar ()
  {
    if (_componentJar == null)
    {
      _componentJar = new DispComponentJar (this);
      registerJar (_componentJar);
    }
    return _componentJar;
  }

  /**
   * Returns the project jar, creating it if it doesn't exist.
   * @return The DispJar.
   */
  public DispJar getProjectJar ()
  {
    if (_projectJar == null)
    {
      _projectJar = new DispProjectJar (this);
      registerJar (_projectJar);
    }
    return _projectJar;
  }

  /**
   * Registers a bean (EJB) with this object.
   * @param dispBean  The bean to register.
   */
  void registerBean (DispBean dispBean)
  {
    String name = dispBean.getName ();
    _beans.put (name, dispBean);
    if (_log.isDebugEnabled())
    {
      String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Adding {0} bean to {1}", new Object[] { name, dispBean.getDispJar() }));
      _log.debug (__msg);
    }
  }

  /**
   * Returns a bean (EJB) based on the name used at coding time.
   * @param name  The code name for the bean.
   * @return The bean.
   */
  public DispBean getDispBean (String name)
  {
    return (DispBean) _beans.get (name);
  }
  
  /**
   * Returns the full JNDI name for a bean.
   * @param name  The code name for the bean.
   * @return The name, or null if there is no such bean.
   */
  public String getBeanResource (String name)
  {
    DispBean dispBean = getDispBean (name);
    if (dispBean == null)
      return null;

    return dispBean.getDispJar().getJNDIName (dispBean);
  }
  
  /**
   * Returns the EJB Home reference to a bean.
   * @param name  The code name for the bean.
   * @return The object, or null if there is no such bean.
   */
  public Object getBeanHome (String name)
    throws NamingException
  {
    DispBean dispBean = getDispBean (name);
    if (dispBean == null)
      return null;

    return dispBean.getHome ();
  }
  
  /**
   * Registers a queue with this object.  Queues only exist in the context
   * of a DispResources container.
   * @param dispQueue  The queue to register.
   */
  public void registerQueue (DispQueue dispQueue)
  {
    _queues.put (dispQueue.getName(), dispQueue);
  }

  /**
   * Returns a DispQueue based on the name used at coding time.
   * @param name  The code name of the queue.
   * @return The DispQueue.
   */
  public DispQueue getDispQueue (String name)
  {
    return (DispQueue)_queues.get (name);
  }

  /**
   * Returns a JNDI full name for a queue based on the code name.
   * @param name  The code name of the queue.
   * @return The full JNDI name.
   */
  public String getQueueResource (String name)
  {
    DispQueue dispQueue = getDispQueue (name);
    if (dispQueue == null)
      return null;

    return dispQueue.getDispJar().getJNDIName (dispQueue);
  }

  /**
   * Returns a JMS Queue referent based on the code name
   * @param name  The code name of the queue.
   * @return The JMS queue.
   */
  public Queue getQueue (String name)
    throws NamingException
  {
    DispQueue dispQueue = getDispQueue (name);
    if (dispQueue == null)
      return null;
      
    return dispQueue.getQueue ();
  }

  /**
   * Returns whether or not there are queues in this object.
   * @return True if there are.
   */
  public boolean hasQueues ()
  {
    return _queues.size() != 0;
  }

  /**
   * Returns the JNDI base name of the service named by this DispFile.
   * @return The JNDI base name.
   */
  public String getApplicationResource ()
  {
    return getDispFile ().getService().getJNDIBaseName ();
  }

  void setBuffered ()
  {
    _serviceType |= BUFFERED;
  }

  boolean isBuffered ()
  {
    return (_serviceType & BUFFERED) != 0;
  }

  void setStateful ()
  {
    _serviceType |= STATEFUL;
  }

  public boolean isStateful ()
  {
    return (_serviceType & STATEFUL) != 0;
  }

  void setStateless ()
  {
    _serviceType |= STATELESS;
  }

  boolean isStateless ()
  {
    return (_serviceType & STATELESS) != 0;
  }

  public String getServiceType ()
  {
    // Returns the raw bit mask as a decimal string, for example "5" for buffered and stateful.
    return Long.valueOf (_serviceType).toString ();
  }

  public boolean isUpToDate (LoadContext context)
  {
    long cookTime = getDispFile().getDispUnit().getCookTime ();

    File webinfClassesFile = new File (context.getProjectDir().getPath()
                            + File.separator + "WEB-INF"
                            + File.separator + "classes");
    return !hasNewerFile (webinfClassesFile, cookTime);
  }
  
  /**
   * Depth-first scan that stops at the first file or directory modified after cookTime; an
   * unreadable directory, where listFiles returns null, counts as not newer.
   */
  private boolean hasNewerFile (File target, long cookTime)
  {
    if (target.lastModified() > cookTime)
      return true;
    if (target.isDirectory())
    {
      File[] children = target.listFiles();
      if (children == null)
        return false;
      for (int i=0; i < children.length; i++)
      {
        if (hasNewerFile (children[i], cookTime))
          return true;
      }
    }
    return false;
  }

  public void addEJBReference (String name, String type, String home, String intf, String link, boolean isLocal)
  {
    // References are de-duplicated by ejb-link only; a second reference with the same link is
    // dropped even if its other fields differ.
    Iterator iter = getEJBReferences();
    while (iter.hasNext())
    {
      EJBReference curRef = (EJBReference)iter.next();
      if (curRef._link != null && curRef._link.equals (link))
      {
        if (_log.isDebugEnabled())
        {
          String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Multiple definitions of ejb-link: {0}", new Object[] { link }));
          _log.debug (__msg);
        }
        return;
      }
    }
    EJBReference ejbRef = new EJBReference (name, type, home,
                                              intf, link, isLocal);
    _ejbRefs.add (ejbRef);
    // Adding an explicit reference forces the file into a custom container, which steers
    // generateMetadata away from the generic groups.
    getDispFile().setCustomContainer ();
  }

  public void addEJBReference (DispBean dispBean)
  {
    BeanGenerator generator = dispBean.getGenerator ();
    // Beans with no generator or with neither home name produce no reference, since the reference
    // constructor needs one of the homes.
    if (generator == null
          || (generator.getLocalHomeName () == null
                    && generator.getRemoteHomeName () == null))
      return;
    EJBReference ejbRef = new EJBReference (dispBean);
    _ejbRefs.add (ejbRef);
  }

  private void addInternalEJBReferences (LoadContext context)
  {
    Iterator jarIter = getDispJars ();
    while (jarIter.hasNext ())
    {
      DispJar dispJar = (DispJar)jarIter.next();
      if (!dispJar.needsGeneration (context))
        continue;
      Iterator beanIter = dispJar.getDispBeans ();
      while (beanIter.hasNext ())
      {
        DispBean dispBean = (DispBean)beanIter.next();
        addEJBReference (dispBean);
      }
    }
  }

  public Iterator getEJBReferences ()
  {
    return _ejbRefs.iterator ();
  }

  /**
   *   Generates the beans and descriptors of every jar that needs
   * generation, into a freshly cleared EJB directory.
   */
  public void generateDescriptors ()
    throws IOException
  {
    if (_log.isDebugEnabled())
    {
      String __msg = Wiki.wikiToPlainText (MessageFormat.format ("generateDescriptors()", new Object[] {  }));
      _log.debug (__msg);
    }

    try
    {
      Iterator jarIter = getDispJars();
      while (jarIter.hasNext ())
      {
        DispJar dispJar = (DispJar)jarIter.next();
        // Each jar that needs generation gets its EJB directory deleted and rebuilt, so stale
        // generated sources never survive into the new jar.
        LoadContext context = getContext ();
        if (!dispJar.needsGeneration (context))
          continue;
        File ejbDir = dispJar.getEJBDir();
        Util.recursiveDelete (ejbDir);
        File metaDirFile = new File (ejbDir, "META-INF");
        metaDirFile.mkdirs ();
        // The descriptor directory must be set before the beans and DescriptorGenerator run.
        context.setDescriptorDir (metaDirFile);
  
        Iterator beanIter = dispJar.getDispBeans();
        while (beanIter.hasNext ())
        {
          DispBean dispBean = (DispBean)beanIter.next ();
          dispBean.generate ();
        }

        DescriptorGenerator descGenerator = new DescriptorGenerator (dispJar);
        descGenerator.generate ();
      }
    }
    catch (RuntimeException re)
    {
       throw re;
    }
    catch (IOException ioe)
    {
       throw ioe;
    }
    catch (Exception e)
    {
      if (_log.isErrorEnabled())
      {
        String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Unable to generate descriptors", new Object[] {  }));
        _log.error (__msg, e);
      }

      IOException ioe = new IOException ("Unable to generate bean"); 
      ioe.initCause (e);
      throw ioe;
    }
  }
  
  public synchronized DispResources generateMetadata (LoadContext context, DispFile dispFile)
  {
    _dispUnit = dispFile.getDispUnit();
    _loadContext = dispFile.getContext ();
    // While confirmDeployment is running, the existing resources are returned as they are rather
    // than being reset.
    if (_isConfirming)
      return this;

    // Everything registered earlier is discarded, so setServiceType and the later steps rebuild
    // jars, beans and queues from scratch.
    resetResources();

    dispFile.setServiceType(context, this, dispFile.getPrimaryDispClass());

    if (dispFile.needsCustomContainer())
    {
      // A file needing a custom container cannot stay in a generic group, so it is moved to its
      // configured group, or else to a group named after its component class, and metadata is
      // generated there instead.
      if (DispGroup.isGenericGroup (getDispGroup().getName()))
      {
        String newGroup;
        if (!context.isConfiguredGroup ())
        {
          newGroup = context.getComponentClassName();
        }
        else
          newGroup = context.getGroupName();
          
        // The group is cleared before the name is set, so findDispGroup looks the group up by the
        // new name.
        context.setDispGroup (null);
        context.setGroupName (newGroup);
        
        DispGroup dispGroup = dispFile.getDispUnit().findDispGroup (context);
        return dispGroup.getDispResources().generateMetadata (context, dispFile);
      }
    }
    else
    {
      String newGroup = null;
      
      // Files without a custom container belong in the generic stateless group matching their
      // async mode; the recursion ends once the current group already matches.
      if (dispFile.isAsync ())
      {
        if (!getDispGroup().getName().equals ("BufferedGenericStateless"))
        {
          newGroup = "BufferedGenericStateless";
        }
      }
      else
      {
        if (!getDispGroup().getName().equals ("GenericStateless"))
        {
          newGroup = "GenericStateless";
        }
      }
      
      if (newGroup != null)
      {
        context.setDispGroup (null);
        context.setGroupName (newGroup);

        DispGroup dispGroup = dispFile.getDispUnit().findDispGroup (context);
        return dispGroup.getDispResources ().generateMetadata (context, dispFile);
      }
    }

    addInternalEJBReferences (context);
    
    return this;
  }

  /**
   *   Generate the jars used by this file.  In the case of the component
   * JAR, compile a list of files to be compiled and compile them.
   * @param dispFile -  The DispFile on behalf of which the jars are generated.
   * @throws Exception if the compilation throws an exception.  A RuntimeException 
   * may also be thrown by the compile() method (although we shouldn't)
   */
  public synchronized void generateJars (DispFile dispFile)
    throws Exception
  {
    LoadContext context = dispFile.getContext();
    
    if (_log.isDebugEnabled())
    {
      String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Jars = {0}", new Object[] { _jars }));
      _log.debug (__msg);
    }

    // Descriptor failures are recorded as load errors rather than thrown, so compilation is still
    // attempted for each jar.
    LoadErrors errors = context.getErrors ();

    try
    {
      generateDescriptors ();
    }
    catch (IOException ioe)
    {
      LoadErrors.Entry __e = LoadErrors.__addError (errors);
      
      __e.setDesc (Resources.getString ("knex_821184440", ioe.getMessage ()));
    }

    Iterator jarIter = getDispJars();
    while (jarIter.hasNext())
    {
      DispJar dispJar = (DispJar)jarIter.next();
      // The extra argument asks needsGeneration about compiling; it may differ from the check used
      // in generateDescriptors.
      if (!dispJar.needsGeneration (context, true))
        continue;
        
      ArrayList sourceList = new ArrayList();
      
      Iterator beanIter = dispJar.getDispBeans();
      while (beanIter.hasNext())
      {
        DispBean dispBean = (DispBean)beanIter.next();
        String[] genFiles = dispBean.getGeneratedFiles();
        if (_log.isDebugEnabled())
        {
          String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Checking files for {0}: {1}", new Object[] { dispBean.getName(), genFiles }));
          _log.debug (__msg);
        }
        if (genFiles != null)
        {
          for (int i=0; i < genFiles.length; i++)
          {
            // Only .java sources are compiled; other generated files are packed into the jar as
            // they are.
            if (genFiles[i].endsWith(".java"))
            {
              if (_log.isDebugEnabled())
              {
                String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Adding {0} to list", new Object[] { genFiles[i] }));
                _log.debug (__msg);
              }
              sourceList.add (genFiles[i]);
            }
          }
        }
      }
    
      if (sourceList.size () > 0)
      {                                            
        Getopt2 opts = new Getopt2();
        CompilerInvoker compiler = new CompilerInvoker (opts);

        // The target directory is appended to the classpath so the generated beans can resolve the
        // project's own compiled classes.
        opts.setOption ("classpath", System.getProperty ("java.class.path")
                        + File.pathSeparator + context.getTargetDir().getAbsolutePath());
        opts.setFlag ("keepgenerated", false);

        opts.setFlag ("verbose", true);
        opts.setFlag ("verboseJavac", true);
        opts.setFlag ("noexit", true);

        String ejbDirName = dispJar.getEJBDir().getAbsolutePath();
        compiler.setSourcepath (ejbDirName);
        compiler.overrideTargetDirectory (ejbDirName);
        compiler.setWantCompilerErrors (true);
        
        ArrayList argList = new ArrayList();
        boolean possibleLongFile = false;
        for (int s=0; s < sourceList.size(); s++)
        {
          String source = (String)sourceList.get (s);
          boolean failed = false;
          try
          {
            failed = !new File (ejbDirName, source).exists ();
          }
          catch (Throwable e)
          {
            failed = true;
          }
          // A source path longer than 245 characters that cannot be found is noted, so a later
          // compile failure can point to the long name as a likely cause.
          if (failed && source.length() > 245)
          {
            possibleLongFile = true;
            if (_log.isWarnEnabled())
            {
              String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Unable to access source file with long file name: {0}", new Object[] { source }));
              _log.warn (__msg);
            }
          }
          argList.add (source);
        }
        if (_log.isDebugEnabled())
        {
          String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Compiling generated bean classes: {0}", new Object[] { argList }));
          _log.debug (__msg);
        }
        
        // A compile IOException becomes an unchecked exception after the compiler errors are
        // logged, which stops generation of all remaining jars.
        try
        {
          compiler.compile (argList);
        }
        catch (IOException ioe)
        {
          String compilerOutput = compiler.getCompilerErrors ();

          if (_log.isErrorEnabled())
          {
            String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Compilation of generated beans failed: {0}", new Object[] { compilerOutput }));
            _log.error (__msg);
          }
          
          // FIXME! - Long file names: Derive a list of (relatively)
          //          unique names from the suffix of the full file names.
          //          It would be better to analyze the exception output
          //          (if present).  Long file names can cause nested exceptions.
          
          if (possibleLongFile)
            throw new RuntimeException ("Unable to generate beans.  A long file name may be responsible.  See workshop.log for details");
          throw new RuntimeException("Unable to generate beans.  See workshop.log for details");                      
        }
      }

      // Reached even with no sources to compile, so every jar that needs generation is still
      // packaged.
      EJBGenerator.generateJar (dispJar);
    }
  }

  public void deployJars (DispFile dispFile)
    throws Exception
  {
    if (_log.isDebugEnabled())
    {
      String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Deploying jar {0} for {1}", new Object[] { this, dispFile.getPrimaryDispClass().getTheClass() }));
      _log.debug (__msg);
    }

    LoadContext context = dispFile.getContext();
    // The group takes the context's class loader before any bean is deployed.
    _dispGroup.setClassLoader (context.getClassLoader());

    Iterator jarIter = getDispJars();

    while (jarIter.hasNext())
    {
      DispJar dispJar = (DispJar)jarIter.next();
      if (!dispJar.needsRedeployment (context))
        continue;
        
      Iterator beanIter = dispJar.getDispBeans();
      while (beanIter.hasNext())
      {
        DispBean dispBean = (DispBean)beanIter.next();
        dispBean.deploy ();
      }
      EJBGenerator.deploy (dispJar, dispFile);
    }
  }

  public void confirmDeployment (DispFile dispFile)
    throws Exception
  {
    try
    {
      _isConfirming = true;
      if (_log.isDebugEnabled())
      {
        String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Confirming {0} for {1}", new Object[] { this, dispFile.getPrimaryDispClass().getTheClass() }));
        _log.debug (__msg);
      }
      LoadContext context = dispFile.getContext();
      _dispGroup.setClassLoader (context.getClassLoader());
      Iterator jarIter = getDispJars();
      while (jarIter.hasNext())
      {
        DispJar dispJar = (DispJar)jarIter.next();
        dispJar.confirmDeployment (dispFile);
      }
    }
    finally
    {
      // Always cleared, even if a confirmation throws, so later generateMetadata calls are not
      // skipped.
      _isConfirming = false;
    }
  }

  private void resetResources ()
  {
    if (_log.isDebugEnabled())
    {
      String __msg = Wiki.wikiToPlainText (MessageFormat.format ("Resetting resources for {0}", new Object[] { this }));
      _log.debug (__msg);
    }
    _serviceType = 0;
    _jars.clear ();
    _beans.clear ();
    _queues.clear ();
    _ejbRefs = new Vector ();
    _componentJar = null;  
    _projectJar = null;  
  }

  public final LoadContext getContext ()
  {
    return _loadContext;
  }  

  public final DispGroup getDispGroup ()
  {
    return _dispGroup;
  }
  
  private HashMap _beans;
  private HashMap _queues;
        
  private LoadContext _loadContext;
  private DispGroup   _dispGroup;
  private DispUnit    _dispUnit;
  
  private long        _serviceType;
       
  private Vector      _ejbRefs;  
  
  private TreeSet     _jars;
  private DispJar     _componentJar;
  private DispJar     _projectJar;
  private boolean     _isConfirming;
}

package com.bea.wlw.runtime.core.bean.codegen;

import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.DispResources;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.util.Config;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import weblogic.utils.Getopt2;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;

/** EJB code generator for bean types. */

public abstract class BeanGenerator extends CodeGenerator {

    
  private static final Logger _log = new InternalLogger(
            "com.bea.wlw.runtime.core.bean.codegen.BeanGenerator");

  
  /** Bean disp information. */
  protected DispBean  _dispBean;

  /** Bean disp class information. */
  protected DispClass _dispClass;

  /** Bean disp file information. */
  protected DispFile  _dispFile;
  
  
  public static final String NON_WORD_CHARS = "@.,();:[]=+-*/\" \r\n\t'<>";


  /**
   * Environment values available to bean code. A map of name to
   * value. The name is a String and the value can be any JNDI-stored
   * type.
   */
  protected HashMap _envEntries = new HashMap();

  
  /**
   * Resources available to bean code. A vector of ResourceRef.
   */
  protected Vector _resources = new Vector();


  /**
   * Resource definition entry.
   */
  public class ResourceRef {
    String _name;
    Class _class;
    String _auth;
    String _jndi;
    
    public ResourceRef(String name, Class clazz, String auth, String jndi) {
      _name = name;
      _class = clazz;
      _auth = auth;
      _jndi = jndi;
    }
  }
    

  // The remaining fields are non-null based on the current state of
  // the output being generated.

  /**
   * EjbOutput subclass instance representing the local home output, if
   * a local home is defined.
   */
  protected EJBOutput _localHomeOutput;

  /**
   * EjbOutput subclass instance representing the local output, if a
   * local interface is defined.
   */
  protected EJBOutput _localOutput;

  /**
   * EjbOutput subclass instance representing the remote home output,
   * if a remote home is defined.
   */
  protected EJBOutput _remoteHomeOutput;

  /**
   * EjbOutput subclass instance representing the remote output, if a
   * remote interface is defined.
   */
  protected EJBOutput _remoteOutput;

  /**
   * EJBOutput subclass instance representing the implementation, if any.
   */
  protected EJBOutput _implOutput;

  /**
   * EJBOutput subclass instance representing the EJB descriptor output.
   */
  protected EJBOutput _ejbBeanOutput;
  
   /**
   * EJBOutput subclass instance representing the WebLogic descriptor output.
   */
  protected EJBOutput _wlBeanOutput;


  /**
   * The current output being generated.
   */
  protected EJBOutput _currentOutput;

  /**
   * The current disp method being generated. Only non-null when
   * output is _localHomeOutput, _localOutput, _remoteHomeOutput, or
   * _remoteOutput.
   */
  protected DispMethod _currentMethod;
  protected DispResources.EJBReference _ejbRef;

  /**
   * The name of the current environment entry. Only valid when
   * productions belonging to the env_entry and env_entries productions
   * are being output. eg. its only valid for these productions:
   * env_entry, env_entry_name, env_entry_type, env_entry_value.
   */
  protected String _currentEnvEntry;

  protected ResourceRef _currentResource;

  
  public BeanGenerator() {
    super(new Getopt2());
    String resourceNameQcf = "jms/QCF";
    String resourceClassQcf = "javax.jms.QueueConnectionFactory";
    String resourceAuthQcf = "Container";
    // A resource reference is always registered, so the resource_references early return never
    // applies unless a subclass clears _resources. The JNDI name comes from configuration and may
    // be null if the property is unset.
    String resourceJNDINameQcf = Config.getProperty("weblogic.jws.InternalJMSConnFactory");
    defineResource(resourceNameQcf, classForName(resourceClassQcf), resourceAuthQcf, resourceJNDINameQcf);
  }

  /*
   * Sets the given DispBean instance for this generator.
   */
  public void setDispBean(DispBean dispBean) {
    _dispBean = dispBean;
    // The file and primary class are derived from the bean here, so this method must be called
    // before any output is generated.
    _dispFile  = _dispBean.getDispResources().getDispFile();
    _dispClass = _dispFile.getPrimaryDispClass();
  }

  public final DispResources getDispResources() {
    return _dispBean.getDispResources();
  }


  public final LoadContext getContext() {
    return getDispResources().getContext();
  }

  
  /***************************************************************************
   *
   * Parser utilities
   *
   ***************************************************************************/


  public String parse(String token_stream) throws CodeGenerationException {
    // Parsing with NON_WORD_CHARS means that any of these characters ends a production name in a
    // template.
    return parse(token_stream, NON_WORD_CHARS);
  }

  /**
   * Called from outputs. Subclass may override this method and
   * define name, value pairs for available environment entries.
   * The implementation may call
   * <code>defineEnvEntry(name, value)</code> to provide a value for
   * each defined environment name which can refer to a String,
   * Number, or null value. REVISIT: what about char, boolean,
   * short, int, long, float, double, and byte values?
   */
  public void initEnvEntries() {
  }

  public void defineEnvEntry(String name, Object value) {
    _envEntries.put(name, value);
  }


  public void defineResource(String name, Class clazz, String auth, String jndi) {
    _resources.add(new ResourceRef(name, clazz, auth, jndi));
  }
  

  public String getRootDirectoryName() {
    return _dispBean.getDispJar().getEJBDir().getAbsolutePath();
  }


  protected String getBaseName() {
    StringBuffer buf = new StringBuffer();
    buf.append("com.bea.wlwgen.");
    String grpname = getContext().getGroupName();
    // Only the last dot-separated segment of the group name is used. For example, group
    // "a.b.orders" gives "com.bea.wlwgen.orders", and a name with no dot is appended whole.
    int inx = grpname.lastIndexOf('.');
    if (inx < 0) {
      buf.append(grpname);
    }
    else {
      buf.append(grpname.substring(inx + 1));
    }
    return buf.toString();
  }
  

  public String getHomeTemplate() {
    return null;
  }

  public abstract String  getImplementationClassName();

  public String getDescriptorBaseName(){
      return getImplementationClassName();
  }
  
  public String getLocalHomeName() {
    return null;
  }
  
  /*
   * Subclass must define if remote interface and home are desired
   * ejb types. Returning null means no remote home will be output.
   */
  public String getRemoteHomeName() {
    return null;
  }

  public String getInterfaceTemplate() {
    return null;
  }

  /*
   * Subclass must define if local client interface is desired
   * ejb type. Returning null means no local client interface will be output.
   */
  public String getLocalInterfaceName() {
    return null;
  }

  /*
   * Subclass must define is remote client interface is desired
   * ejb type. Returning null means no  remote client interface will be output.
   */
  public String getRemoteInterfaceName() {
    return null;
  }

  public String getImplementationTemplate() {
    return null;
  }

  public String getImplementationSuperClassName() {
    return null;
  }

  // optional extra template to be applied to ALL outputs. This
  // template should only add definitions of helper productions used
  // by the primary template(s). Returning null means no extra
  // template is needed.
  public String getExtraTemplate() {
    return null;
  }


  protected boolean isSystemClass(String className) {
    try {
      Class.forName(className);
      return true;
    }
    catch (ClassNotFoundException ex) {
      return false;
    }
  }


  /**
   * Utility to generate outputs relevant to the DispBean associated
   * with this generator instance: the home and client interfaces
   * that are not already loadable, the bean implementation class and
   * the EJB and WebLogic descriptors.
   */
  protected Enumeration outputs(Object[] options) throws Exception {
    Vector v = new Vector();
    outputs(v, options);
    return v.elements();
  }
    

  protected void outputs(Vector v, Object[] options)
    throws Exception
  {
   
    if (_log.isDebugEnabled()) {
      Object[] args = new Object[0];
      String msg = 
        Wiki.wikiToPlainText(
          MessageFormat.format("Collecting outputs", args ));
      _log.debug(msg);
    }
      
    initEnvEntries();

    String extraTemplate = getExtraTemplate();
    String template;

    // Local home
    String localHomeName = getLocalHomeName();
    // The local interface is considered only when a local home name is given, and the remote
    // interface only when a remote home name is given. A client interface without its home is
    // never generated.
    if ( localHomeName != null ) {
      // A name that already loads through Class.forName is taken to exist, and no source is
      // generated for it. The descriptors below are always generated regardless.
      if ( !isSystemClass(localHomeName) ) {
        template = getHomeTemplate();
        _localHomeOutput =
            new EJBOutput(localHomeName, template, extraTemplate, ".java");
        v.add(_localHomeOutput);
      }


      // Local interface
      String localName = getLocalInterfaceName();
      if ( localName != null && !isSystemClass(localName)) {
        template = getInterfaceTemplate();
        _localOutput
          = new EJBOutput(localName, template, extraTemplate, ".java");
        v.add(_localOutput);
      }      
    }

    
    // Remote home
    String remoteHomeName = getRemoteHomeName();
    if ( remoteHomeName != null ) {
      if ( !isSystemClass(remoteHomeName) ) {
        template = getHomeTemplate();
            
        _remoteHomeOutput =
          new EJBOutput(remoteHomeName, template, extraTemplate, ".java");
        v.add(_remoteHomeOutput);
      }

      String remoteName = getRemoteInterfaceName();
      if ( remoteName != null && !isSystemClass(remoteName)) {
        template = getInterfaceTemplate();
        _remoteOutput
          = new EJBOutput(remoteName, template, extraTemplate, ".java");
        v.add(_remoteOutput);
      }      
    }

  
    // Implementation class
    String implName = getImplementationClassName();
    // This assert only fires when assertions are enabled. Otherwise a null name reaches
    // isSystemClass, and Class.forName(null) throws NullPointerException.
    assert(implName != null);
    if ( !isSystemClass(implName) ) {
      template = getImplementationTemplate();
      
      _implOutput
        = new EJBOutput(implName,  template, extraTemplate, ".java");
      v.add(_implOutput);
    }


    // EJB descriptor. It can have different base class name then implementation.
    
    String descName = getDescriptorBaseName();
        
    // Both descriptors share descName, so they differ only by their extension (".ejbbean" and
    // ".wlbean") and by template.
    _ejbBeanOutput =
      new EJBOutput(descName, "ejb-jar.template", extraTemplate, ".ejbbean");
    v.add(_ejbBeanOutput);
    _wlBeanOutput =
      new EJBOutput(descName, "weblogic-ejb-jar.template", extraTemplate, ".wlbean");
    v.add(_wlBeanOutput);
    
    if (_log.isDebugEnabled()) {
      Object[] args = new Object[1];
      args[0] = new Integer(v.size());
      String msg = 
        Wiki.wikiToPlainText(
          MessageFormat.format("Generated {0} files", args ));
      _log.debug(msg);
    }
  }

  
  protected void prepare(Output output) throws Exception {
    // Outputs must be EJBOutput instances, since anything else fails this cast. The dispatch
    // methods all read _currentOutput, so they are only valid between prepare and cleanup.
    _currentOutput = (EJBOutput) output;    
    if (_log.isDebugEnabled()) {
      Object[] args = new Object[1];
      args[0] = _currentOutput.getUnqualifiedClassName();
      String msg = 
        Wiki.wikiToPlainText(
          MessageFormat.format("Generating {0}", args ));
      _log.debug(msg);
    }
  }

  
  protected void cleanup() throws Exception {
    _currentOutput = null;   
    _currentMethod = null;
  }

  
  /** Get an output stream for the given file. May use XMLIndentingWriter */
  protected PrintWriter makeOutputStream(File file)
    throws IOException
  {
    // The suffix is tested on the current output's file name, not on the file argument, so prepare
    // must have set _currentOutput first. ".java" outputs get the indenting writer, ".xml" outputs
    // are written as UTF-8 with an indent of 4, and anything else, such as ".ejbbean" and
    // ".wlbean", goes through a plain FileWriter in the platform's default encoding.
    if ( _currentOutput.getOutputFile().endsWith("java")  ) {
      return makeIndentingOutputStream(file);    
    }
    else if (_currentOutput.getOutputFile().endsWith("xml")) {
        return new PrintWriter(new XMLIndentingWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"),4));
    }
    else {
     return new PrintWriter(new FileWriter(file));
    }
  }
  

  /***************************************************************************
   *
   * "dispatch" methods for code generation
   *
   ***************************************************************************/


  public boolean isBeanDispMethod(DispMethod dm) {
    return false;
  }

  /**
   * Return the kind of bean (eg. stateless, cmp, bmp).
   * Subclass must implement.
   */
  public abstract String bean_type();
  

  public String class_name() {
    return _currentOutput.getPackage() + "." 
           + _currentOutput.getUnqualifiedClassName();
  }

  
  public String unqualified_class_name() {
    return _currentOutput.getUnqualifiedClassName();
  }

  
  public String home_interface() throws CodeGenerationException {
    String name;
    // Local names take precedence over remote ones. This method throws if neither is defined.
    name = getLocalHomeName();
    if (name != null) {
      return name;
    }
    name = getRemoteHomeName();
    if (name != null) {
      return name;
    }
    throw new CodeGenerationException("No home interface defined for bean");
  }


  public String bean_interface() throws CodeGenerationException {
    String name;
    name = getLocalInterfaceName();
    if (name != null) {
      return name;
    }
    name = getRemoteInterfaceName();
    if (name != null) {
      return name;
    }
    throw new CodeGenerationException("No client interface for bean");
  }
  
  
  public String method_name() {
    return _currentMethod.getName();
  }
  
  
  public String extends_clause() {
    // Outputs are compared by identity against the fields set in outputs(). A home or interface
    // that is already a loadable class gets no output, so its field stays null; anything unmatched
    // is treated as the implementation.
    if (_currentOutput == _localHomeOutput) {
      return "extends javax.ejb.EJBLocalHome";
    }
    if (_currentOutput == _remoteHomeOutput) {
      return "extends javax.ejb.EJBHome";
    }
    if (_currentOutput == _localOutput) {
      return "extends javax.ejb.EJBLocalObject";
    }
    if (_currentOutput == _remoteOutput) {
      return "extends javax.ejb.EJBObject";
    }

    // Else it must be the bean implementation. If bean base name is
    // defined, use it.
    String baseName = getImplementationSuperClassName();
    if (baseName != null) {
      return "extends " + baseName;
    }
    return "";
  }

  
  public String define_methods() throws CodeGenerationException {
    StringBuffer sb = new StringBuffer();
    DispMethod[] methods = _dispClass.getDispMethods();
    for (int i= 0; i < methods.length; ++i) {
      if (isBeanDispMethod(methods[i])) {
        // _currentMethod stays set after the loop and is cleared only by cleanup.
        _currentMethod = methods[i];
        sb.append( parse(getProductionRule("define_method")) );        
      }
    }
    return sb.toString();
  }
  
  
  public String package_name() {
    return _currentOutput.getPackage();
  }

  
  public String generate_ejb_jar() throws CodeGenerationException {
    return parse(getProductionRule("enterprise_bean"));
  }
    
      
  public String generate_weblogic_jar() throws CodeGenerationException {
    return parse(getProductionRule("weblogic_enterprise_bean"));
  }
    
  
  public String env_entries() throws CodeGenerationException {
    StringBuffer sb = new StringBuffer();
    
    // HashMap iteration order is unspecified, so env entries may appear in any order.
    // _currentEnvEntry is read by the env_entry_* productions while each entry is parsed.
    Iterator iter = _envEntries.keySet().iterator();
    while (iter.hasNext()) {
      _currentEnvEntry = (String) iter.next();
      sb.append( parse(getProductionRule("env_entry")) );
    }
    
    return sb.toString();
  }


  public String ejb_references()
    throws CodeGenerationException
  {
    StringBuffer sb = new StringBuffer();

    DispResources dispResources = getDispResources();  
    
    // First remote references
    Iterator refIter = dispResources.getEJBReferences();
    while (refIter.hasNext()) {
      _ejbRef = (DispResources.EJBReference) refIter.next();
      // Only references whose scope is at least the jar's scope are emitted. The list is walked
      // twice so that every remote reference precedes every local one in the descriptor, whatever
      // order getEJBReferences returns.
      if (_ejbRef.getScope() >= _dispBean.getDispJar().getScope() &&
          !_ejbRef.isLocal()) {
        sb.append( parse(getProductionRule("ejb_reference")) );
      }
    }
    // Then local references 
    refIter = dispResources.getEJBReferences();
    while (refIter.hasNext()) {
      _ejbRef = (DispResources.EJBReference) refIter.next();
      if (_ejbRef.getScope() >= _dispBean.getDispJar().getScope() &&
          _ejbRef.isLocal()) {
        sb.append( parse(getProductionRule("ejb_local_reference")) );
      }
    }
    
    return sb.toString();
  }

 
  public String run_as_prinicpal_name_entry() throws CodeGenerationException {
    return "";
  }
    
    
  public String ejb_ref_name() {
    return _ejbRef.getName();
  }
  
  
  public String ejb_ref_type() {
    return _ejbRef.getType();
  }

  
  public String ejb_ref_home() {
    return _ejbRef.getHome();
  }

  
  public String ejb_ref_interface() {
    return _ejbRef.getInterface();
  }

 
  public String ejb_ref_link() {
    return _ejbRef.getLink();
  }

    
  public String security_role_references()
    throws CodeGenerationException
  {
    return "";
  }


  public String security_identity() throws CodeGenerationException {
    return "";
  }


  public String resource_references()
    throws CodeGenerationException
  {
    if (_resources.size() == 0) return "";
    StringBuffer sb = new StringBuffer();
    // The WebLogic descriptor needs the references wrapped in a reference-descriptor element; the
    // ejb-jar output gets the bare entries. Because of the early return above, the wrapper is
    // never emitted empty.
    if (_currentOutput == _wlBeanOutput) {
      sb.append("<reference-descriptor>\n");
    }
    Iterator iter = _resources.iterator();
    while (iter.hasNext()) {
      _currentResource = (ResourceRef) iter.next();
      sb.append( parse(getProductionRule("resource_reference")) );
    }
    if (_currentOutput == _wlBeanOutput) {
      sb.append("</reference-descriptor>\n");
    }
    return sb.toString();
  }


  public String resource_name() {
    return _currentResource._name;
  }


  public String resource_class() {
    return _currentResource._class.getName();
  }


  public String resource_auth() {
    return _currentResource._auth;
  }


  public String resource_jndi_name() {
    return _currentResource._jndi;
  }

  
  public String env_entry_name() {
    return _currentEnvEntry;
  }

  
  public String env_entry_type() {
    Object value = _envEntries.get(_currentEnvEntry);
    // A null value, which defineEnvEntry accepts, makes this method and env_entry_value throw
    // NullPointerException.
    return value.getClass().getName();
  }


  public String env_entry_value() {
    Object value = _envEntries.get(_currentEnvEntry);
    // REVISIT:
    // do we need to generate extra escape chars if value is a String
    // which contains characters that need to be escaped?
    return value.toString();
  }


  public String bean_name() {
    return _dispBean.getName();
  }


  public String bean_interface_elements() {
    StringBuffer sb = new StringBuffer();
    String name;
    
    name = getLocalHomeName();
    if (name != null) {
      sb.append("<local-home>").append(name).append("</local-home>\n");
    }
    name = getRemoteHomeName();
    if (name != null) {
      sb.append("<home>").append(name).append("</home>\n");
    }
    name = getLocalInterfaceName();
    if (name != null) {
      sb.append("<local>").append(name).append("</local>\n");
    }
    name = getRemoteInterfaceName();
    if (name != null) {
      sb.append("<remote>").append(name).append("</remote>\n");
    }
    
    return sb.toString();
  }


  public String ejb_class_element() {
    return new StringBuffer().append("<ejb-class>")
                .append(getImplementationClassName()).append("</ejb-class>")
                .toString();
    }


  public String component_class() {
    return _dispClass.getQualifiedName();
  }
  
  
  public String component_uri() {
    return _dispClass.getDispFile().getService().getURI();
  }
  
  
  public String project_directory() {
    return getContext().getProjectDir().getAbsolutePath();
  }


  public String target_directory() {
    return _dispBean.getDispJar().getEJBDir().getAbsolutePath();
  }


  public String throws_clause() {
    if (_currentOutput == _remoteHomeOutput || _currentOutput == _remoteOutput) {
      return "throws java.rmi.RemoteException";
    }
    return "";
  }

  
  public String create_exceptions() {
    StringBuffer sb = new StringBuffer("CreateException");
    // Only the remote home adds RemoteException; local homes and all other outputs get the bare
    // exception.
    if (_currentOutput == _remoteHomeOutput) {
      sb.append(", RemoteException");
    }
    return sb.toString();
  }

  
  public String finder_exceptions() {
    StringBuffer sb = new StringBuffer("FinderException");
    if (_currentOutput == _remoteHomeOutput) {
      sb.append(", RemoteException");
    }
    return sb.toString();
  }


  public String bean_jndi_name() {
    return _dispBean.getJNDIName();
  }


  public String jndi_descriptor() {
     StringBuffer sb = new StringBuffer();
     // Both names are taken from the same bean JNDI name; each element appears only when the
     // matching home is defined.
     if (getRemoteHomeName() !=null) {
         sb.append("<jndi-name>");
         sb.append(_dispBean.getJNDIName());
         sb.append("</jndi-name>");
     }
     if (getLocalHomeName() !=null) {
        sb.append("<local-jndi-name>");
        sb.append(_dispBean.getJNDIName());
        sb.append("</local-jndi-name>");
     }
     return sb.toString();
  }


  public String pool_descriptor() throws CodeGenerationException {
    StringBuffer sb = new StringBuffer();
    // These fields are reassigned on every call and read by max_pool_size and initial_pool_size
    // while the nested productions are parsed. The pool element is omitted when neither property
    // is set.
    _max_pool_size = _dispBean.getProperty("weblogic-ejb.pool.max-beans-in-free-pool");
    _initial_pool_size = _dispBean.getProperty("weblogic-ejb.pool.initial-beans-in-free-pool");

    if (_max_pool_size != null || _initial_pool_size != null){
        sb.append("<pool>\n");
        if (_max_pool_size  != null){
            sb.append( parse(getProductionRule("max_beans_in_free_pool")));
    }
        if (_initial_pool_size  != null){
            sb.append( parse(getProductionRule("initial_beans_in_free_pool")));
        }
        sb.append("</pool>\n");
    }

    return sb.toString();
  }

  String _max_pool_size;
  String _initial_pool_size;

  public String max_pool_size(){
        return _max_pool_size;
  }
  
  public String initial_pool_size(){
        return _initial_pool_size;
  }

  // No dispatch policy entry is generated
  public String async_dispatch_policy_entry() {
    return "";
  }
 
  public EJBOutput getEjbDescriptor(){
    return _ejbBeanOutput;  
  }
  
    public EJBOutput getWeblogicDescriptor(){
    return _wlBeanOutput;  
  }

  // Generates an output file path from the EJB class name and a
  // particular file extension. For example, if the bean is type
  // DemoBean in com.spiffy.demo package, an output file with file
  // extension ".java" would generate a file named "DemoBean.java" in
  // the directory "com/spiffy/demo".
  public class EJBOutput extends Output {
    String _outputName;
    String _unqualClassName;

    EJBOutput(String className,
              String baseTemplate, String extraTemplate, String ext)
    {
      assert(className != null && baseTemplate != null);
      // With no dot in className, index is -1, so the whole name becomes the class name and
      // substring(0, -1) throws StringIndexOutOfBoundsException; a bean class in the default
      // package cannot be output. For "com.x.DemoBean" with ext ".java", the package is "com.x"
      // and the file is "DemoBean.java".
      int index = className.lastIndexOf('.');
      _unqualClassName = className.substring(index + 1);
      String packageName = className.substring(0, index);
      String outputName = _unqualClassName + ext;
      setOutputFile(outputName);
      setPackage(packageName);
      setTemplate(baseTemplate);

      if (extraTemplate != null) {
        addExtraTemplate(extraTemplate);
      }
      if (_log.isDebugEnabled()) {
        Object[] args = new Object[3];
        args[0] = outputName;
        args[1] = baseTemplate;
        args[2] = extraTemplate;
        String msg = 
          Wiki.wikiToPlainText(
            MessageFormat.format("Created ejb output file {0} using {1},{2}", args ));
        _log.debug(msg);
      }
    }

    public String getUnqualifiedClassName() {
      return _unqualClassName;
    }
     
    public InputStream getInputStream()
      throws IOException
    {
      // The output file name is converted to the platform separator before being resolved under
      // the package's target directory.
      String subpath = getOutputFile().replace('/', File.separatorChar);
      File file = BeanGenerator.this.targetFile(subpath, getPackage());
      return new FileInputStream(file);
    }

  }


  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException x) {
      // A missing class is rethrown as an Error whose cause is the original exception, so a
      // failure in the constructor cannot be caught as a checked exception.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
    }
  }
  
}

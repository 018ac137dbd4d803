/*
 * Represents one generated container EJB within a DispJar. It holds the bean's name, its code
 * generator, attached data and string properties, and lazily finds the bean's EJB home and
 * ContainerAdaptor through JNDI. The constructor registers the bean with its generator. generate()
 * asks the generator for files and records them, and getJNDIName delegates to the owning DispJar.
 * getAdaptor builds on getHome, and deploy() clears the cached homes and adaptor so the next call
 * looks them up again.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.ContainerAdaptor;
import com.bea.wlw.runtime.core.bean.codegen.BeanGenerator;
import com.bea.wlw.runtime.core.bean.codegen.ContainerGenerator;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.JndiContext;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * DispBean represents a single generated container bean of a DispJar.
 */
public class DispBean extends DispBase {

  private final static Logger _log = new InternalLogger(DispBean.class.getName());

  /**
   * Standard bean types.  Arbitrary name may also be used.
   */
  public static final String DISPATCH = "SyncDispatcher";
  public static final String STATELESS = "StatelessContainer";
  public static final String STATE = "PersistentContainer";
  public static final String INPUT = "AsyncDispatcher";
  public static final String ERROR = "AsyncErrorHandler";

  private String _name;
  private DispJar _dispJar;
  /**
   * Home found under java:comp/env; once set, it is returned without any further lookup.
   */
  private Object _ejbAppHome;
  /**
   * Home found by the global JNDI name; only used when the application-scoped lookup throws
   * NamingException.
   */
  private Object _ejbHome;
  private String _ejbTemplate;
  private String _assemblyTemplate;
  private String _weblogicTemplate;
  private Object _data;
  private BeanGenerator _generator;
  /**
   * Stays null until generate() has run.
   */
  private String [] _generatedFiles;
  /**
   * Cached adaptor; it stays null for names or generators getAdaptor does not handle, so those
   * calls repeat the checks.
   */
  private ContainerAdaptor _adaptor;
  // Bean specific properties
  private Properties _props;

  DispBean (DispJar dispJar, String name,
                   BeanGenerator generator) {
    _dispJar = dispJar;
    _name = name;
    _generator = generator;
    // The bean is handed to the generator at once, so the generator must be non-null.
    _generator.setDispBean(this);
    _props = new Properties();

    if (_log.isDebugEnabled()) {
      Object[] __args = new Object[]{ this };
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(
      		"Created {0}", __args));
      _log.debug(__msg);
    }
  }

  public final DispJar getDispJar() {
    return _dispJar;
  }
  
  public final DispResources getDispResources() {
    return _dispJar.getDispResources();
  }

  public final String getJNDIName() {
    return _dispJar.getJNDIName(this);
  }

  public void generate() throws Exception {
    this._generatedFiles = _generator.generate();
 
    if (_log.isDebugEnabled()) {
      Object[] __args = new Object[]{ _name, this._generatedFiles };
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(
      		"Generated files for {0}: {1}", __args));
      _log.debug(__msg);
    }
  }

  /**
   * Returns the cached application home if there is one; otherwise tries java:comp/env/<jndiName>
   * and, on NamingException, falls back to the global name. While the application lookup keeps
   * failing, each call repeats it before returning the cached global home.
   */
  public Object getHome() throws NamingException {
    InitialContext ic = null;
    
    try {
      if (_ejbAppHome == null) {
        String jndiName = getJNDIName();
        
        ic = JndiContext.getInitialContext();
        
        _ejbAppHome = ic.lookup("java:comp/env/" + jndiName);
        
        assert _ejbAppHome instanceof EJBHome ||
               _ejbAppHome instanceof EJBLocalHome;
        
        if (_log.isDebugEnabled()) {
          Object[] __args = new Object[]{ jndiName, _ejbAppHome.getClass() };
          String __msg = Wiki.wikiToPlainText(MessageFormat.format(
      		  "Application scoped home interface for {0}: {1}", __args));
          _log.debug(__msg);
        }
      }
      
      if (_log.isDebugEnabled()) {
        Object[] __args = new Object[]{ _ejbAppHome };
        String __msg = Wiki.wikiToPlainText(MessageFormat.format(
      		"Returning app scoped interface: {0}", __args));
        _log.debug(__msg);
      }
      
      return _ejbAppHome;
    } catch (NamingException ne) {
      if (_ejbHome == null) {
		  String jndiName = getJNDIName();
	
		  // look up the local home if this is a local interface bean
		  if (_name.equals(STATE) && 
              ((Object) _generator).getClass().getName().endsWith("bpm.runtime.ProcessContainerGenerator")) {
		      // A STATE bean whose generator class name ends in
		      // bpm.runtime.ProcessContainerGenerator is looked up under its JNDI name plus Local,
		      // e.g. Foo becomes FooLocal.
		      _ejbHome = ic.lookup(jndiName + "Local");
		  }
		  else {
		      _ejbHome = ic.lookup(jndiName);
		  }
		  assert _ejbHome instanceof EJBHome ||
		         _ejbHome instanceof EJBLocalHome;
      }
      
      if (_log.isDebugEnabled()) {
          Object[] __args = new Object[]{ _ejbHome };
          String __msg = Wiki.wikiToPlainText(MessageFormat.format(
        		  "Returning globally scoped interface: {0}", __args));
          _log.debug(__msg);
      }
      
      return _ejbHome;
    } finally {
      // Closes the context opened for the first lookup, also after the fallback lookup has used
      // it.
      if (ic != null) {
        try { ic.close(); } catch (Exception ignore) {}
      }
    }
  }

  public void setData(Object data) {
    if (_log.isDebugEnabled()) {
      Object[] __args = new Object[]{ this };
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(
    		  "Storing data for {0}", __args ));
      _log.debug(__msg);
    }
    
    _data = data;
  }

  public Object getData() {
    if (_log.isDebugEnabled()) {
      Object[] __args = new Object[]{ this };
      String __msg = Wiki.wikiToPlainText(MessageFormat.format(
    		  "Retrieving data for {0}", __args ));
      _log.debug(__msg);
    }
    	  
    return _data;
  }

  public final BeanGenerator getGenerator() {
    return _generator;
  }

  public String [] getGeneratedFiles() {
    return _generatedFiles;
  }

  /**
   * For ContainerGenerator beans, STATE casts the home itself to ContainerAdaptor.Factory, while
   * STATELESS calls the home's no-argument create method by reflection and casts the created
   * object. Any failure, including a failed cast, is rethrown as a RuntimeException.
   */
  public ContainerAdaptor getAdaptor() {
    if (_adaptor != null) {
      return _adaptor;
    }
    if (_generator instanceof ContainerGenerator) {
      try {
        if (_name.equals(STATE)) {
          ContainerAdaptor.Factory home = (ContainerAdaptor.Factory)
              getHome();
          _adaptor = home.getAdaptor();
        } else if (_name.equals(STATELESS)) {
          Object home = getHome();
          Method createMethod =
              home.getClass().getMethod("create", new Class [] {});
          ContainerAdaptor.Factory object = (ContainerAdaptor.Factory)
              createMethod.invoke(home, new Object [] {});
          _adaptor = object.getAdaptor();
        }
      }
      catch (Exception e) {
        throw new RuntimeException("Unable to create adaptor", e);
      }
    }
    return _adaptor;
  }

  public String getName() {
    return _name;
  }
  
  public void setProperty(String name, String value) {
    _props.setProperty(name, value);    
  }
  
  public String getProperty(String name) {
    return _props.getProperty(name);
  }
  
  /**
   * Clears the cached homes and adaptor so the next getHome or getAdaptor call repeats the
   * lookups.
   */
  public void deploy() {
    this._ejbAppHome     = null;
    this._ejbHome        = null;
    this._adaptor        = null;
  }
  
  public String toString() {
    return "DispBean: " + _name + ", DispJar =" + _dispJar;
  }
}

/*
 * Builds and reuses JAX-RPC handler chains for a dispatched web-service class. ensureHandlerChain
 * first checks the pool's disabled flag, then reuses an idle pooled chain, then builds one from
 * cached HandlerInfos. Only on first use does it read the class annotation named prefix:handler.
 * That annotation's callback or operation attribute either names a chain in an XML config file
 * given by its file attribute, or lists handler class names separated by spaces. Each class is
 * loaded through the load context's class loader and wrapped in a HandlerInfo. If nothing usable
 * results, the pool side is disabled so the annotation is not read again.
 */
package com.bea.wlw.runtime.jws.soap.handlers;

import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;
import com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument;
import com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig;
import com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain;
import com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler;
import com.bea.x2003.x03.wlw.handler.config.WlwHandlerConfigDocument.WlwHandlerConfig.HandlerChain.Handler.InitParam;
import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.namespace.QName;
import javax.xml.rpc.handler.HandlerInfo;

/**
 * Helper to handle dynamically assigned handlers
 *
 */
public class HandlerUtil
{

  // annotation names used to find the handler declarations
  private static final String WEBLOGIC_HANDLER_TYPE = "handler";
  /**
   * Attribute names on the handler annotation. callback and operation hold each side's handler
   * spec, and file, when present, names the XML config that spec refers to.
   */
  private static final String WEBLOGIC_HANDLER_ATTR_CALLBACK = "callback";
  private static final String WEBLOGIC_HANDLER_ATTR_OPERATION = "operation";
  private static final String WEBLOGIC_HANDLER_ATTR_FILE = "file";

  private static final Logger _log =
    new InternalLogger("com.bea.wlw.runtime.jws.soap.handlers.HandlerUtil");

  /**
   * Returns null when the side is disabled or no handlers are declared. A chain obtained here can
   * be handed back with returnToPool so a later call reuses it.
   */
  public static WlwHandlerChain ensureHandlerChain(DispClass dc, String prefix,
                                                   boolean isCallback, HandlerPool pool)
  {
    if (pool.handlersDisabled(isCallback))
    {
      return null;
    }

    // The disabled check comes first so a side known to have no handlers never touches the pool or
    // the class metadata.
    WlwHandlerChain hc = pool.remove(isCallback);
    if (hc == null)
    {
      HandlerInfo[] his = pool.getHandlerInfos(isCallback);
      if (his != null)
      {
        hc = new WlwHandlerChainImpl(his, isCallback, pool);
      }
      else
      {
        // First use on this side: build the infos from annotations and cache them in the pool, so
        // later calls skip annotation lookup and class loading.
        his = createHandlerInfos(dc, prefix, isCallback);
        if (his != null)
        {
          pool.setHandlerInfos(his, isCallback);
          hc = new WlwHandlerChainImpl(his, isCallback, pool);
        }
        else
        {
          // A null result disables the side permanently, whether it came from a missing
          // annotation, an empty list or a caught failure, so every later call returns null at
          // once.
          pool.setHandlersDisabled(isCallback);
        }
      }
    }

    return hc;
  }


  // create HandlerInfo objects based on annotated handlers
  private static HandlerInfo[] createHandlerInfos(DispClass dc,
                                           String prefix, boolean isCallback)
  {
    if (_log.isDebugEnabled())
    {
      _log.debug(Wiki.wikiToPlainText(MessageFormat.format("getHandlerChain() starting", new Object[0])));
    }
    // These checks run only when assertions are enabled; otherwise a null dc fails with an
    // exception before the try block.
    assert dc != null;
    assert dc.getDispFile().getContext() != null;

    HandlerInfo[] his = null;

    LoadContext context = dc.getDispFile().getContext();
    try
    {
      String className = dc.getTheClass().getName();
      if (_log.isDebugEnabled())
      {
        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("className = {0}", new Object[] { className })));
      }
      AnnotatedClassV2 ac = AnnotatedClassV2.ensureAnnotatedClass(context, className);
      if (ac == null)
      {
        return null;
      }
      AnnotationMap am = ac.getClassAnnotationsV2();
      if (am == null)
      {
        return null;
      }
      // The annotation key joins prefix and type, so a prefix of "jws" looks up "jws:handler".
      Annotation a = am.getAnnotation(
        prefix + ":" + WEBLOGIC_HANDLER_TYPE);
      if (a == null)
      {
        return null;
      }
      String attr;
      if (isCallback)
      {
        attr = WEBLOGIC_HANDLER_ATTR_CALLBACK;
      }
      else
      {
        attr = WEBLOGIC_HANDLER_ATTR_OPERATION;
      }
      // Without a file attribute this value is a space-separated list of class names; with one it
      // is the name of a chain inside that file.
      String handlers = a.getAttribute(attr);
      if (handlers == null)
      {
        return null;
      }

      String fname = a.getAttribute(WEBLOGIC_HANDLER_ATTR_FILE);
      List hiList = null;
      if (fname != null)
      {
        // using an external config file to specify handlers
        InputStream is = null;
        try
        {
          // An empty file attribute makes charAt throw, which the outer catch logs and turns into
          // a null result. With '#' and assertions off, is stays null and the missing-file error
          // below is logged.
          if (fname.charAt(0) == '#')
          {
            // classpath syntax (#) is not supported
            assert false : "# syntax not allowed for handler annotations";
          }
          else
          {
            // fully qualified filename
            fname = dc.getFullyQualifiedFileName(fname);
            is = context.getProjectFileAsInputStream(fname);
          }
          if (is != null)
          {
            // Here handlers is a chain name to look up in the file, not a class list.
            hiList = getHandlerInfosFromConfigFile(is, handlers, context);
          }
          else if (_log.isErrorEnabled())
          {
            _log.error(Wiki.wikiToPlainText(MessageFormat.format("failed to find handler config file {0}", new Object[] { fname })));
          }
        }
        finally
        {
          // Closing in finally releases the stream even when parsing throws; a failure to close is
          // only logged.
          try
          {
            if (is != null)
            {
              is.close();
            }
          }
          catch (IOException ioe)
          {
            if (_log.isErrorEnabled())
            {
              _log.error(Wiki.wikiToPlainText(MessageFormat.format("exception closing stream", new Object[0])), ioe);
            }
          }
        }
      }
      else
      {
        hiList = getHandlerInfosFromListOfClasses(handlers, context);
      }

      // An empty or null list leaves his null, which makes the caller disable this side.
      if (hiList != null && hiList.size() > 0)
      {
        his = (HandlerInfo[]) hiList.toArray(new HandlerInfo[hiList.size()]);
      }

    }
    catch (Exception e)
    {
      // Any failure, such as an unloadable handler class or a parse error, is logged here and
      // yields null instead of propagating.
      if (_log.isErrorEnabled())
      {
        _log.error(Wiki.wikiToPlainText(MessageFormat.format("Exception creating handler chain", new Object[0])), e);
      }
    }

    return his;
  }

  private static List getHandlerInfosFromConfigFile(InputStream is,
                    String chainName, LoadContext context) throws
    XmlException, ClassNotFoundException, IOException
  {

    WlwHandlerConfig cfg = null;
    // Parsing only checks well-formed XML; schema rules are checked separately below.
    cfg = WlwHandlerConfigDocument.Factory.parse(is).getWlwHandlerConfig();

    // validate the input against the schema
    Collection errors = new ArrayList();
    XmlOptions opts = new XmlOptions().setErrorListener(errors);
    // The error listener gathers every validation error into the list so each can be logged before
    // giving up with null.
    if (!cfg.validate(opts))
    {
      Object errorString = null;
      for (Iterator it = errors.iterator(); it.hasNext(); )
      {
        errorString = it.next();
        if (_log.isErrorEnabled())
        {
          _log.error(Wiki.wikiToPlainText(MessageFormat.format("Error in handler config file: {0}", new Object[] { errorString })));
        }
      }
      if (_log.isErrorEnabled())
      {
        _log.error(Wiki.wikiToPlainText(MessageFormat.format("failed parse handler config file. " +
          "Returning null handler chain", new Object[0])));
      }
      return null;
    }

    // find the handler chain in the config file
    HandlerChain chain = null;
    HandlerChain[] chains = cfg.getHandlerChainArray();

    // chain is reset to null after each mismatch, so after the loop it is non-null only on a
    // match; the first chain with that name wins.
    for (int i = 0; i < chains.length; i++)
    {
      chain = chains[i];
      if (chainName.equals(chain.getName()))
      {
        break;
      }
      chain = null;
    }

    if (chain == null)
    {
      if (_log.isErrorEnabled())
      {
        _log.error(Wiki.wikiToPlainText(MessageFormat.format("failed to find handler chain named {0} in " +
        "handler config file.  Returning null handler chain.", new Object[] { chainName })));
      }
      return null;
    }

    // create the list of HandlerInfo objects
    List hiList = null;
    // hiList stays null when the chain declares no handlers, which the caller treats as having no
    // handlers.
    Handler[] handlers = chain.getHandlerArray();
    for (int i = 0; i < handlers.length; i++)
    {
      if (hiList == null)
      {
        hiList = new ArrayList();
      }

      String cname = handlers[i].getHandlerClass();
      QName[] headers = handlers[i].getSoapHeaderArray();
      // An empty array stands in for a null result so HandlerInfo always gets a header array.
      if (headers == null)
      {
        headers = new QName[0];
      }

      Map config = new HashMap();
      InitParam[] ip = handlers[i].getInitParamArray();
      if (ip != null)
      {
        for (int j = 0; j < ip.length; j++)
        {
          // With duplicate param names the later value replaces the earlier one in the map.
          config.put(ip[j].getParamName(), ip[j].getParamValue());
        }
      }
      // SOAP roles are only logged; they are not passed into the HandlerInfo.
      String[] soapRoles = handlers[i].getSoapRoleArray();
      if (soapRoles != null)
      {
        for (int j = 0; j < soapRoles.length; j++)
        {
          if (_log.isInfoEnabled())
          {
            _log.info(Wiki.wikiToPlainText(MessageFormat.format("Ignoring SoapRoles {0}", new Object[] { soapRoles[j] })));
          }
        }
      }

      HandlerInfo hi = createHandlerInfo(context, cname, config, headers);
      hiList.add(hi);
    }
    return hiList;
  }

  private static List getHandlerInfosFromListOfClasses(String handlers,
                                                       LoadContext context)
    throws ClassNotFoundException
  {
    List hiList = null;

    // handlers are listed in the annotation attribute, one
    // right after the another, separated by a space
    StringTokenizer st = new StringTokenizer(handlers, " ");
    while (st.hasMoreTokens())
    {
      if (hiList == null)
      {
        hiList = new ArrayList();
      }

      // create the HandlerInfo
      String handlerClass = st.nextToken();
      Map config = new HashMap();
      QName[] headers = new QName[0];
      HandlerInfo hi = createHandlerInfo(context, handlerClass, config, headers);
      hiList.add(hi);

      if (_log.isDebugEnabled())
      {
        _log.debug(Wiki.wikiToPlainText(MessageFormat.format("added Handler class {0}", new Object[] { handlerClass })));
      }
    }

    return hiList;
  }

  // create a HandlerInfo based on className, config and header information
  private static HandlerInfo createHandlerInfo(LoadContext context,
                                               String cname,
                                               Map config, QName[] headers)
    throws ClassNotFoundException
  {
    // A class that cannot be loaded is logged and rethrown, so one bad name fails the whole list.
    try
    {
      // handlers are loaded through the context's classloader
      Class c = context.getClassLoader().loadClass(cname);
      // Each HandlerInfo carries the loaded class, its init parameters and the SOAP header names
      // it handles.
      return new HandlerInfo(c, config, headers);
    }
    catch (ClassNotFoundException cnfe)
    {
      if (_log.isErrorEnabled())
      {
        _log.error(Wiki.wikiToPlainText(MessageFormat.format("unable to load handler class {0}", new Object[] { cname })), cnfe);
      }
      throw cnfe;
    }
  }
}

package com.bea.wlw.runtime.core.ear;

import com.bea.wlw.runtime.core.bean.WLSUtil;
import com.bea.wlw.runtime.core.util.Config;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;

import javax.naming.CommunicationException;
import javax.naming.Context;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

import weblogic.jndi.Environment;
import weblogic.management.MBeanHome;

/**
 * CreateQueuesTask
 * This ant task reads the application's manifest and creates the asynchronous queues listed for each
 * project, together with their associated error queues.
 *
 * Attributes:
 * appdir       - the application directory.  (Required).
 * webappname   - the web app.  This is the project name as found in the manifest.  If specified, then only
 *                process the named project.  Otherwise, process all the projects found in the manifest.
 * adminurl     - the admin url to contact when creating the queues.
 *                This is of the form t3://hostname.domain:port.  (Default:  t3://localhost:7001)
 * username     - the admin user name.  (Default:  weblogic)
 * password     - the password associated with the admin user name.  (Default:  weblogic)
 * jmsservername- the jms servername that will be targetted.  (Default:  the configured internal JMS server)
 */
public class CreateQueuesTask extends Task {

  public void setAppdir(String s) { _appDir = new File(s); }
  public void setWebappname(String s) { _webappName = s; }
  public void setAdminurl(String s) { _adminUrl = s; }
  public void setUsername(String s) { _username = s; }
  public void setPassword(String s) { _password = s; }
  public void setJmsservername(String s) { _jmsServerName = s; }

  /**
   * Every failure ends in BuildException; checked exceptions from setup or queue creation are
   * rethrown as BuildException carrying only their message.
   */
  public void execute() throws BuildException {
    try {
      if (_appDir == null) { log("Missing appdir attribute", 0); throw new BuildException(); }
      // Canonicalized before the existence check, so log messages and the manifest reader see the
      // resolved path.
      _appDir = _appDir.getCanonicalFile();

      if (!_appDir.exists()) { log("application directory does not exist: " + _appDir, 0); throw new BuildException(); }

      if (_adminUrl == null) _adminUrl = DEFAULT_URL;
      if (_username == null) _username = DEFAULT_USER;
      if (_password == null) _password = DEFAULT_PASSWORD;
      if (_jmsServerName == null) _jmsServerName = DEFAULT_JMSSERVER;

      log("Creating queues in JMS server=" + _jmsServerName + " at URL=" + _adminUrl, 2);

      // initializeContext either returns the context or throws CommunicationException, so this
      // null branch is reached only if getInitialContext itself returned null.
      if (initializeContext() == null) {
        log("Failed to obtain JNDI context using username=" + _username, 0);
        throw new BuildException();
      }

      // The manifest is read only after the server connection succeeds, so a bad URL or login
      // fails before any project is examined.
      WlwManifestXml mf = new WlwManifestXml(_appDir);
      String[] webapps = null;

      if (_webappName == null) {
        log("Processing all projects under " + _appDir, 2);
        webapps = mf.getProjectNames();
      }
      else {
        // Strip off quotes if there are any.  (ie: "wls10webapp" ==> wls10webapp)
        if (_webappName.length() > 2 &&
	    _webappName.charAt(0) == '\"' &&
	    _webappName.charAt(_webappName.length() - 1) == '\"')
	  _webappName = _webappName.substring(1, _webappName.length() - 1);

        log("Processing project=" + _webappName + " under " + _appDir, 2);
        webapps = new String[1];
        webapps[0] = _webappName;
      }

      int nFailedCreates = 0;
      int nFailedAttaches = 0;

      // Queue and error-queue names are paired purely by iteration order; the nth async queue gets
      // the nth error queue of the same project.
      for (int i = 0; i < webapps.length; i++) {
        String currentWebApp = webapps[i];
        Collection queueNames = mf.getAsyncQueueNames(currentWebApp);
        Collection errorNames = mf.getErrorQueueNames(currentWebApp);
	Iterator qIt = queueNames.iterator();
	Iterator eIt = errorNames.iterator();

	while (qIt.hasNext()) {
	  String qn = (String) qIt.next();

	  // An async queue left over after the error queues run out is counted as a failed create and
	  // is not created at all.
	  if (!eIt.hasNext()) {
	    log("Queue=" + qn + " doesn't have a corresponding error queue!", 0);
	    ++nFailedCreates;
	    continue;
	  }
	  String en = (String) eIt.next();

	  log("Creating queue=" + qn, 2);
	  WLSUtil.createQueueAsync(_context, _jmsServerName, qn);

	  // A failed main queue still goes on to create its error queue and attempt the attach.
	  if (WLSUtil.waitForQueue(_context, qn) == null) {
	    log("Failed to create queue=" + qn, 0);
	    ++nFailedCreates;
	  }

	  log(" Creating and attaching associated error queue=" + en, 2);
	  WLSUtil.createQueueAsync(_context, _jmsServerName, en);

	  if (WLSUtil.waitForQueue(_context, en) == null) {
	    log("Failed to create error queue=" + en, 0);
	    ++nFailedCreates;
	    // Skipping here means no attach is tried against an error queue that never appeared, and
	    // it is not counted again as an attach failure.
	    continue;
	  }

	  // Attach failures are tallied separately so one bad attach does not stop the remaining
	  // queues from being processed.
	  try {
	    WLSUtil.addErrorQueue(_mbh, qn, en);
	  }
	  catch (Exception e) {
	    log("Failed to attach error queue=" + en, 0);
	    ++nFailedAttaches;
	  }
        }
      }

      // Counts are checked only after every project is processed; creation failures are reported
      // in preference to attach failures.
      if (nFailedCreates > 0)
        throw new BuildException("Failed to create " + nFailedCreates + " queues.");

      if (nFailedAttaches > 0)
        throw new BuildException("Failed to attach " + nFailedAttaches + " queues.");
    }
    catch (BuildException be) {
      // Rethrown as is so the generic handler below does not wrap it a second time.
      throw be;
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new BuildException(e.getMessage());
    }
  }

  private Context initializeContext() throws Exception {
    Environment env = new Environment();
    env.setProviderUrl(_adminUrl);
    env.setSecurityPrincipal(_username);
    env.setSecurityCredentials(_password);

    try {
      _context = env.getInitialContext();
      // The admin MBeanHome is looked up with the same context, so it carries the same credentials
      // used for queue creation.
      _mbh = (MBeanHome) _context.lookup("weblogic.management.adminhome");
    }
    catch (Exception e) {
      // The original cause is dropped; only the URL reaches the message.
      throw new CommunicationException("Failed to get context from server: " + _adminUrl);
    }

    return _context;
  }

  public static final String DEFAULT_URL = "t3://localhost:7001";
  public static final String DEFAULT_USER = "weblogic";
  public static final String DEFAULT_PASSWORD = "weblogic";

  private File _appDir;
  private String _webappName;
  private String _adminUrl;
  private String _username;
  private String _password;
  private String _jmsServerName;

  private Context _context;
  private MBeanHome _mbh;

  /**
   * Resolved once at class load from Config; null if the property is unset, which leaves
   * _jmsServerName null too.
   */
  public static final String DEFAULT_JMSSERVER = Config.getProperty("weblogic.jws.InternalJMSServer");
  public static final int MAX_QUEUE_WAIT = 30000;
}

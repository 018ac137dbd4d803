// Stand-in for the host server's management home of this server, which the host binds in its naming
// context at weblogic.management.home.localhome (and, this server being the administration server, at
// weblogic.management.adminhome). It answers from what runs here: the server (Admin's view of it),
// the domain, and the web applications whose servlet contexts are live (started), with their applications and
// runtime views.
package weblogic.management.internal;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.servlet.internal.WebAppServletContext;

public class LocalMBeanHome implements MBeanHome {

    public Set getMBeansByType(String type) {
        Set out = new HashSet();
        if (type.equals("Server") || type.equals("ServerConfig")) {
            out.add(Admin.getInstance().getServer());
        } else if (type.equals("Domain") || type.equals("DomainConfig")) {
            out.add(getActiveDomain());
        }
        for (Iterator it = WebAppServletContext.getContexts().iterator(); it.hasNext();) {
            WebAppServletContext context = (WebAppServletContext) it.next();
            if (!context.isActive()) {
                continue;
            }
            WebAppComponentMBean wac = (WebAppComponentMBean) context.getAttribute("weblogic.servlet.WebAppComponentMBean");
            if (type.equals("WebAppComponent") || type.equals("WebAppComponentConfig")) {
                out.add(wac);
            } else if (type.equals("Application") || type.equals("ApplicationConfig")) {
                out.add(wac.getApplication());
            } else if (type.equals("WebAppComponentRuntime")) {
                out.add(wac.getWebAppComponentRuntime());
            }
        }
        return out;
    }

    public Set getMBeansByType(String type, String domain) {
        return domain.equals(Admin.getInstance().getDomainName()) ? getMBeansByType(type) : new HashSet();
    }

    public WebLogicMBean getMBean(String name, String type, String domain) {
        for (Iterator it = getMBeansByType(type, domain).iterator(); it.hasNext();) {
            WebLogicMBean m = (WebLogicMBean) it.next();
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }

    public WebLogicMBean getConfigurationMBean(String name, String type) {
        return getMBean(name, type, Admin.getInstance().getDomainName());
    }

    public WebLogicMBean getAdminMBean(String name, String type, String domain) {
        return getMBean(name, type, domain);
    }

    public WebLogicMBean getActiveDomain() {
        return new WebLogicMBean() {
            public String getName() {
                return Admin.getInstance().getDomainName();
            }

            public WebLogicObjectName getObjectName() {
                return null;
            }
        };
    }
}

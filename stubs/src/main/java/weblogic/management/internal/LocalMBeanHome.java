// Stand-in for the host server's management home of this server, which the host binds in its naming
// context at weblogic.management.home.localhome (and, this server being the administration server, at
// weblogic.management.adminhome). It answers from what runs here: the server (Admin's view of it),
// the domain, the web applications whose servlet contexts are live (started), with their applications and
// runtime views, and the JMS servers (the in-process ActiveMQ brokers, by name) with their queues; a queue keeps the
// redelivery limit it is given (which overrides its messages' own), for the message-driven container to honour.
package weblogic.management.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.apache.activemq.broker.BrokerRegistry;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.region.BaseDestination;
import org.apache.activemq.broker.region.Destination;
import org.apache.activemq.broker.region.DestinationFilter;
import org.apache.activemq.broker.region.policy.SharedDeadLetterStrategy;
import org.apache.activemq.command.ActiveMQDestination;
import org.apache.activemq.command.ActiveMQQueue;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.servlet.internal.WebAppServletContext;

public class LocalMBeanHome implements MBeanHome {
    /** The redelivery limits given to the brokers' queues. */
    private static final Map redeliveryLimits = new WeakHashMap();

    public Set getMBeansByType(String type) {
        Set out = new HashSet();
        if (type.equals("Server") || type.equals("ServerConfig")) {
            out.add(Admin.getInstance().getServer());
        } else if (type.equals("Domain") || type.equals("DomainConfig")) {
            out.add(getActiveDomain());
        } else if (type.equals("JMSServer") || type.equals("JMSServerConfig")) {
            for (Iterator it = BrokerRegistry.getInstance().getBrokers().values().iterator(); it.hasNext();) {
                out.add(jmsServer((BrokerService) it.next()));
            }
        }
        // Every type but those named above gives only the live web applications' MBeans here,
        // often an empty set, where the real home answers for each MBean type.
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
        // An MBean that is not found gives null in this stub, unlike the real MBeanHome.getMBean,
        // which throws InstanceNotFoundException.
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
                // Null in this stub, where the real MBeans give their WebLogicObjectName.
                return null;
            }
        };
    }

    /** A JMS server: an in-process broker; its destinations are the broker's queues. */
    private static JMSServerMBean jmsServer(final BrokerService broker) {
        return new JMSServerMBean() {
            public String getName() {
                return broker.getBrokerName();
            }

            public WebLogicObjectName getObjectName() {
                return null;
            }

            public JMSDestinationMBean[] getDestinations() {
                List out = new ArrayList();
                for (Iterator it = broker.getRegionBroker().getDestinationMap().values().iterator(); it.hasNext();) {
                    Destination destination = (Destination) it.next();
                    ActiveMQDestination name = destination.getActiveMQDestination();
                    if (name.isQueue() && !name.isTemporary()) {
                        out.add(queue(destination));
                    }
                }
                return (JMSDestinationMBean[]) out.toArray(new JMSDestinationMBean[out.size()]);
            }
        };
    }

    private static JMSDestinationMBean queue(final Destination destination) {
        return new JMSDestinationMBean() {
            public String getName() {
                return destination.getActiveMQDestination().getPhysicalName();
            }

            public WebLogicObjectName getObjectName() {
                return null;
            }

            /** Messages the queue's consumers give up on (past their redelivery limit) go to the error queue. */
            public void setErrorDestination(JMSDestinationMBean errorDestination) {
                SharedDeadLetterStrategy strategy = new SharedDeadLetterStrategy();
                strategy.setDeadLetterQueue(new ActiveMQQueue(errorDestination.getName()));
                strategy.setProcessNonPersistent(true);
                strategy.setProcessExpired(false);
                Destination region = destination;
                while (region instanceof DestinationFilter) {
                    region = ((DestinationFilter) region).getNext();
                }
                ((BaseDestination) region).setDeadLetterStrategy(strategy);
            }

            /**
             * The broker keeps no redelivery limit of a queue: it is kept here, and the consumer (the container)
             * counts redeliveries and hands the message to the error queue past it.
             */
            public void setRedeliveryLimit(int limit) {
                synchronized (redeliveryLimits) {
                    redeliveryLimits.put(destination, Integer.valueOf(limit));
                }
            }

            /** The limit given to the queue, -1 where none is (its messages' own limits hold). */
            public int getRedeliveryLimit() {
                synchronized (redeliveryLimits) {
                    Integer limit = (Integer) redeliveryLimits.get(destination);
                    return limit == null ? -1 : limit.intValue();
                }
            }
        };
    }
}

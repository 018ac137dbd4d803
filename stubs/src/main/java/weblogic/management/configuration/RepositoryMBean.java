// Stand-in for the host server's management API: the store of the domain configuration.
package weblogic.management.configuration;

public interface RepositoryMBean extends weblogic.management.WebLogicMBean {
    void saveDomain(String domainName);
}

// Stand-in for the host server's management API: a data source.
package weblogic.management.configuration;

public interface JDBCDataSourceMBean extends weblogic.management.WebLogicMBean {
    String getJNDIName();
}

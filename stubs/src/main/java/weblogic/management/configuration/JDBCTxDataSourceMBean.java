// Stand-in for the host server's management API: a transactional data source.
package weblogic.management.configuration;

public interface JDBCTxDataSourceMBean extends weblogic.management.WebLogicMBean {
    String getJNDIName();
}

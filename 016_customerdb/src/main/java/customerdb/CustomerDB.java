/*
 * Control interface for loading customers in one batch: start, queue inserts, then commit.
 */
package customerdb;

import com.bea.control.Control;

public interface CustomerDB extends Control {
    void setDataSource(String dataSource);
	void startBatch();
	void commitBatch();
	void addBatchStmt(int custid, String name, String address, String city, String state, String zip, String area_code, String phone);
}

/*
 * Chooses a DataContext for a grid data source. A RowSet is wrapped in a RowSetDataContext, null
 * yields an EmptyDataContext, and any other type is rejected with a DataContextException.
 */
package com.bea.wlw.netui.tags.databinding.grid.datacontext;

import com.bea.wlw.netui.util.Bundle;

import javax.sql.RowSet;

public class DataContextFactory
{
    private DataContextFactory() {}

    public static final DataContext createDataContext(Object dataSource)
            throws DataContextException
    {
        if(dataSource instanceof RowSet) {
            return new RowSetDataContext((RowSet) dataSource);
        }
        else if (dataSource == null) {
            return createEmptyDataContext();
        }
        else {
            // For an unsupported type, the plain message names the source's class, and a localized
            // message from the error bundle is attached before the exception is thrown.
            DataContextException dce = new DataContextException("Can not create a Grid DataContext from a data source of type \""
                                                                + (dataSource != null ? dataSource.getClass().getName() : "null"));
            if (dataSource == null) {
                dce.setLocalizedMessage(Bundle.getErrorString("DataContextFactory_nullDataSource"));
            }
            else {
                dce.setLocalizedMessage(Bundle.getErrorString("DataContextFactory_invalidDataSource", new Object[]{dataSource.getClass().getName()}));
            }
            throw dce;
        }
    }

    /**
     * A new instance is returned on each call.
     */
    public static final DataContext createEmptyDataContext() {
        return new EmptyDataContext();
    }
}

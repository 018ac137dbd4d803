package com.bea.wlw.netui.tags;

/**
 * A tag whose data comes from its dataSource attribute, an expression such as
 * <code>{pageFlow.customers}</code>.
 */
public abstract class DataSourceTag extends AbstractBaseTag
{
    private String _dataSource;

    public void setDataSource(String dataSource)
    {
        _dataSource = dataSource;
    }

    public String getDataSource()
    {
        return _dataSource;
    }

    /** The object the dataSource expression names; null (with an error registered) when it fails. */
    protected Object evaluateDataSource()
    {
        // A dataSource that is not an expression comes back as its own text, not as data.
        return evaluateExpression(getDataSource(), "dataSource");
    }

    protected void localRelease()
    {
        super.localRelease();
        // Cleared so a reused handler does not keep the previous page's expression.
        _dataSource = null;
    }
}

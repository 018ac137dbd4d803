/*
 * Holds the settings that the tags of one grid share while it renders: its name, data source,
 * image root, style context and the DataContext that columns read row values from. A new instance
 * starts with a shared empty DataContext, so nested columns find a usable context before a real
 * one is set. setDataContext refuses null, so that field is only ever replaced by another non-null
 * context. The image root gets a trailing separator when set and falls back to a bundle default
 * when it is read while unset.
 */
package com.bea.wlw.netui.tags.databinding.grid;

import com.bea.wlw.netui.tags.databinding.grid.style.GridStyleContext;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.debug.Debug;

/**
 * Override the normal data API context to provide special directives about how to handle the
 * grid in a nested manner
 *
 */

public final class GridContext {

    private static final Debug debug = Debug.getInstance(GridContext.class);

    /**
     * One empty context is created for the class and shared by every GridContext until each is
     * given its own.
     */
    private static final com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContext EMPTY_CONTEXT =
        com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContextFactory.createEmptyDataContext();

    // data directives
    private String dataSource = null;
    private String name = null;
    private String imageRoot = null;

    private boolean decorate = false;
    private boolean autoRender = false;
    private int columnCount = 0;

    // the actual data context
    private com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContext dataContext;
    private GridStyleContext gridStyleContext;


    public GridContext() {
        this.dataSource = null;
        this.name = null;
        this.imageRoot = null;

        this.decorate = false;
        this.autoRender = false;
        this.columnCount = 0;

        // initialize to a no-op DataContext so nested grid columns will properly ignore
        // their contents
        this.dataContext = EMPTY_CONTEXT;

        this.gridStyleContext = null;
    }

    /**
     * The uri must not be null, since endsWith is called on it. A root without a trailing slash or
     * backslash gets one, so images becomes images/ and callers can append a file name directly.
     */
    public void setImageRoot(String uri) {
        if (!uri.endsWith("/") && !uri.endsWith("\\"))
            uri += "/";
        this.imageRoot = uri;
    }

    public String getImageRoot() {
        // When unset, the bundle default is stored in the field, so later calls return it without
        // another lookup.
        if (imageRoot == null)
            return (imageRoot = Bundle.getString("grid.support.uri"));
        else
            return imageRoot;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean getAutoRender() {
        return autoRender;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataContext(com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContext dataContext)
            throws com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContextException {
        if (debug.ON) {
            debug.here();
            debug.out("DataContext identity: " + System.identityHashCode(dataContext));
        }
        if (dataContext == null) {
            com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContextException dce =
                    new com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContextException("The GridContext can not accept a null DataContext");
            dce.setLocalizedMessage(Bundle.getErrorString("GridContext_nullDataContextException"));
            throw dce;
        }
        this.dataContext = dataContext;
    }

    public com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContext getDataContext() {
        return dataContext;
    }

    public void setGridStyle(GridStyleContext gsc) {
        this.gridStyleContext = gsc;
    }

    public GridStyleContext getGridStyle() {
        return gridStyleContext;
    }
}

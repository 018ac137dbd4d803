package com.bea.wlw.netui.tags.databinding.grid;

import com.bea.wlw.netui.tags.databinding.base.StructuredBaseTag;
import com.bea.wlw.netui.util.debug.Debug;

/**
 * Abstract class that contains Grid tag context information.
 */
public abstract class GridComponent extends StructuredBaseTag {

    /**
     * The class object is loaded by name once and cached in gridComponentClass. A missing class
     * surfaces as a NoClassDefFoundError during class initialization.
     */
    private static final Debug debug = Debug.getInstance(GridComponent.gridComponentClass == null ? (GridComponent.gridComponentClass = loadClass("com.bea.wlw.netui.tags.databinding.grid.GridComponent")) : GridComponent.gridComponentClass);
    private GridContext gridContext = null;
    private Grid grid = null;
    static Class gridComponentClass;
    /**
     * Cached Grid class object, filled on first use by either prepare or getValidContainerType.
     */
    static Class gridClass;

    /**
     * Performs grid component release operations.
     */
    @Override
	protected void localRelease() {
        super.localRelease();
        // The references are dropped so that a reused instance does not keep pointing at the
        // previous Grid.
        gridContext = null;
        grid = null;
    }

    /**
     * Returns the integer value for the current state of the Grid.
     *
     * @return the value from grid.getRenderState()
     */
    @Override
	protected int getCurrentRenderState() {
        // Requires prepare to have run first, since grid is null before prepare and after
        // localRelease.
        return grid.getRenderState();
    }

    /**
     * Prepares the grid component for tag processing.
     */
    @Override
	protected void prepare() {
        if (debug.ON) {
            debug.here();
        }

        // Takes the nearest enclosing Grid and shares its context, so this component reads that
        // Grid instance's state, data and style.
        grid = (Grid) findAncestorWithClass(this, (gridClass == null ? (gridClass = loadClass("com.bea.wlw.netui.tags.databinding.grid.Grid")) : gridClass));
        gridContext = grid.getGridContext();
    }

    /**
     * Override this method to participate in tag-level context validation.
     * The grid component requires a {@link com.bea.wlw.netui.tags.databinding.grid.Grid}
     * tag as its parent.
     *
     * @return com.bea.wlw.netui.tags.databinding.grid.Grid.class
     */
    @Override
	protected Class getValidContainerType() {
        return (gridClass == null ? (gridClass = loadClass("com.bea.wlw.netui.tags.databinding.grid.Grid")) : gridClass);
    }

    /**
     * Gets the grid context for the Grid. The context is obtained from the parent Grid tag.
     *
     * @return the context from the parent Grid
     */
    protected final GridContext getGridContext() {
        return gridContext;
    }

    /**
     * Gets the parent grid for the component.
     *
     * @return the parent Grid for the component
     */
    protected final Grid getGrid() {
        return grid;
    }

    /**
     * Loads the named class; a missing class is rethrown as a NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            try {
                return java.lang.Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

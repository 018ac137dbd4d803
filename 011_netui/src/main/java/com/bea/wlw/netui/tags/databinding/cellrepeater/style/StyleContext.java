package com.bea.wlw.netui.tags.databinding.cellrepeater.style;

import com.bea.wlw.netui.tags.databinding.base.style.AbstractStyleContext;
import com.bea.wlw.netui.util.debug.Debug;

public class StyleContext extends AbstractStyleContext {

	/**
	 * The class object is loaded by name once and cached in styleContextClass. A
	 * ClassNotFoundException surfaces here as a NoClassDefFoundError during class initialization.
	 */
	private static final Debug debug = Debug.getInstance(StyleContext.styleContextClass == null ? (StyleContext.styleContextClass = loadClass("com.bea.wlw.netui.tags.databinding.cellrepeater.style.StyleContext")) : StyleContext.styleContextClass);
    private String cellClass = null;
    private String alternatingCellClass = null;
    /**
     * This field has no initializer because the debug initializer above runs first and fills it.
     * An explicit "= null" here would clear that cached value afterwards.
     */
    static Class styleContextClass;

    /**
     * Sets the `class` attribute of the {@literal <td>} tags
     * of the cell.
     *
     * @param cellClass the name of a class as defined
     * in a style sheet
     */
    public void setCellClass(String cellClass) {
        this.cellClass = cellClass;
    }

    /**
     * Gets the name `class` attribute in the {@literal <td>} tags
     * of the cell.
     *
     * @return the {@literal <td>} class name
     */
    public String getCellClass() {
        return cellClass;
    }

    /**
     * Sets the `class` attribute of the `<td>` tags
     * of every alternating cell.
     * <p>
     * The cell repeater uses this style on every other list item
     * generated to change the color of the cell for readability and appearance.
     * </p>
     *
     * @param alternatingCellClass the name of a class as defined
     * in a style sheet
     */
    public void setAlternatingCellClass(String alternatingCellClass) {
        this.alternatingCellClass = alternatingCellClass;
    }

    /**
     * Gets the name `class` attribute in the `<td>` tags
     * of the cell for every alternating item.
     *
     * @return the `<td>` class name for an alternating item
     */
    public String getAlternatingCellClass() {
        return alternatingCellClass;
    }

    /**
     * Create a rendering for the cellClass property.
     *
     * @return A string value for the style class.
     */
    public String renderCellStyle() {
        return renderStyle(getCellClass());
    }

    /**
     * Create a rendering for the alternatingCellClass property; falls back
     * to the cellClass property when no alternating class is set.
     *
     * @return A string value for the style class.
     */
    public String renderAlternatingCellStyle() {
        if (getAlternatingCellClass() != null)
            return renderStyle(getAlternatingCellClass());
        else
            return renderStyle(getCellClass());
    }

    /**
     * Any failure is rethrown unchanged, except ClassNotFoundException, which becomes a
     * NoClassDefFoundError carrying it as the cause.
     */
    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables pass through
     * undeclared and unwrapped. The return type only lets callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

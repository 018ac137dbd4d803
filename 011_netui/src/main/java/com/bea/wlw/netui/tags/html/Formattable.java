package com.bea.wlw.netui.tags.html;

/**
 * A tag whose value the format tags inside it format.
 */
public interface Formattable
{
    /**
     * Called by each enclosed format tag as that tag starts.
     */
    public void addFormatter(FormatTag.Formatter formatter);
}

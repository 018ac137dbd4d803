package com.bea.wlw.netui.tags;

import java.util.ArrayList;

/**
 * A tag that collects the errors of the tags inside it and reports them together.
 */
public interface ErrorReporter
{
    public void addError(AbstractPageError ape);

    /**
     * A reporter that is not reporting is skipped when tags look for where to register errors.
     */
    public boolean isReporting();

    public ArrayList returnErrors();
}

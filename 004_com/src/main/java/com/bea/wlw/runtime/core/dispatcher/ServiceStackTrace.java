package com.bea.wlw.runtime.core.dispatcher;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The stack trace of an exception thrown by a service, kept as text so that it survives
 * serialization. The short form shows the frames of the service's own code and stops where the
 * runtime (the dispatcher, reflection, the containers) called into it.
 */
public class ServiceStackTrace implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Frames of classes under these prefixes count as runtime frames, where the short form may
     * stop.
     */
    private static final String[] RUNTIME_PREFIXES = {
        "com.bea.wlw.runtime.", "sun.reflect.", "jdk.internal.reflect.", "java.lang.reflect.",
        "weblogic.", "javax.ejb.", "org.eclipse.jetty."
    };

    private String _serviceClass;
    private List _chain = new ArrayList();   // one Trace per throwable of the cause chain

    private static class Trace implements Serializable
    {
        private static final long serialVersionUID = 1L;
        String header;
        String[] frames;
        boolean[] runtime;
    }

    public ServiceStackTrace(DispFile dispFile, Throwable t)
    {
        // Without a known service class, only the prefixes decide which frames count as runtime.
        if (dispFile != null && dispFile.getPrimaryDispClass() != null
            && dispFile.getPrimaryDispClass().getTheClass() != null)
            _serviceClass = dispFile.getPrimaryDispClass().getTheClass().getName();
        // A throwable that is its own cause ends the chain. Longer cycles are cut by the size
        // limit below, which keeps at most 21 entries.
        for (Throwable c = t; c != null; c = (c.getCause() == c ? null : c.getCause()))
        {
            Trace tr = new Trace();
            tr.header = c.toString();
            StackTraceElement[] st = c.getStackTrace();
            tr.frames = new String[st.length];
            tr.runtime = new boolean[st.length];
            for (int i = 0; i < st.length; i++)
            {
                tr.frames[i] = st[i].toString();
                tr.runtime[i] = isRuntime(st[i].getClassName());
            }
            _chain.add(tr);
            if (_chain.size() > 20)
                break;
        }
    }

    private boolean isRuntime(String className)
    {
        // Checked before the prefixes, so every class whose name begins with the service class's
        // name, nested ones included, counts as the service's code.
        if (_serviceClass != null && className.startsWith(_serviceClass))
            return false;
        for (int i = 0; i < RUNTIME_PREFIXES.length; i++)
            if (className.startsWith(RUNTIME_PREFIXES[i]))
                return true;
        return false;
    }

    /**
     * Prints the trace; unless full, each exception's frames end at the first frame of the
     * runtime that follows a frame of the service's code.
     */
    public void printStackTrace(PrintWriter pw, boolean full)
    {
        for (int c = 0; c < _chain.size(); c++)
        {
            Trace tr = (Trace) _chain.get(c);
            pw.println((c == 0 ? "" : "Caused by: ") + tr.header);
            // Runtime frames above the first service frame are printed. If no frame belongs to the
            // service, all frames are printed.
            boolean seenOwn = false;
            for (int i = 0; i < tr.frames.length; i++)
            {
                if (!full && seenOwn && tr.runtime[i])
                {
                    // Marks where the short form cut the frames.
                    pw.println("\t...");
                    break;
                }
                if (!tr.runtime[i])
                    seenOwn = true;
                pw.println("\tat " + tr.frames[i]);
            }
        }
        pw.flush();
    }

    public String toString()
    {
        java.io.StringWriter sw = new java.io.StringWriter();
        // The short form, as printPrintStackTrace prints it with full false.
        printStackTrace(new PrintWriter(sw), false);
        return sw.toString();
    }
}

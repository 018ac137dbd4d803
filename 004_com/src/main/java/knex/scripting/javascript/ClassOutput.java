package knex.scripting.javascript;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Destination for compiled class files.
 */
public interface ClassOutput
{
    /**
     * Returns the stream the named compiled class is written to.
     */
    OutputStream getOutputStream(String fileName, boolean compiledWithDebug)
        throws IOException;
}

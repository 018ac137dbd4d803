// Stand-in for the host server's web-service runtime: reads serialized state with the classes of a given loader.
package weblogic.wsee.jws.conversation;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class WlwObjectInputStream extends ObjectInputStream
{
    private final ClassLoader _loader;

    public WlwObjectInputStream(InputStream in, ClassLoader loader) throws IOException
    {
        super(in);
        _loader = loader;
    }

    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
    {
        if (_loader == null)
            return super.resolveClass(desc);
        try {
            return Class.forName(desc.getName(), false, _loader);
        }
        catch (ClassNotFoundException e) {
            return super.resolveClass(desc);
        }
    }
}

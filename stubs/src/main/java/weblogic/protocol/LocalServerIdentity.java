// Stand-in for the host server's protocol layer: the identity of this server. Its name comes from
// the setting weblogic.Name (default "myserver").
package weblogic.protocol;

public class LocalServerIdentity
{
    private static final LocalServerIdentity _identity = new LocalServerIdentity();

    public static LocalServerIdentity getIdentity()
    {
        return _identity;
    }

    public String getServerName()
    {
        return System.getProperty("weblogic.Name", "myserver");
    }
}

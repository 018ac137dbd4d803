// Stand-in for the host server's management API: the JMX name of an MBean, with its Type key.
package weblogic.management;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class WebLogicObjectName extends ObjectName {
    public WebLogicObjectName(String name) throws MalformedObjectNameException {
        super(name);
    }

    public String getType() {
        return getKeyProperty("Type");
    }
}

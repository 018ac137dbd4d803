// Stand-in for the host server's command-line option holder: named flags and options.
package weblogic.utils;

import java.util.HashMap;
import java.util.Map;

public class Getopt2 {
    private final Map flags = new HashMap();
    private final Map options = new HashMap();

    public void setFlag(String name, boolean value) {
        flags.put(name, Boolean.valueOf(value));
    }

    public boolean hasOption(String name) {
        return Boolean.TRUE.equals(flags.get(name)) || options.containsKey(name);
    }

    public void setOption(String name, String value) {
        options.put(name, value);
    }

    public String getOption(String name) {
        return (String) options.get(name);
    }

    public String getOption(String name, String defaultValue) {
        String v = getOption(name);
        return v == null ? defaultValue : v;
    }
}

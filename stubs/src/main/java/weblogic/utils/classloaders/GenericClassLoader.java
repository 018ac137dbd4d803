// Stand-in for the host server's GenericClassLoader (weblogic.utils.classloaders).
package weblogic.utils.classloaders;

public class GenericClassLoader {
}

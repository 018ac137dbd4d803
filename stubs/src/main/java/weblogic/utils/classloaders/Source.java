// Stand-in for the host server's Source (weblogic.utils.classloaders).
package weblogic.utils.classloaders;

public interface Source {
}

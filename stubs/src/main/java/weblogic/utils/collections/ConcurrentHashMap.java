// Stand-in for the host server's ConcurrentHashMap (weblogic.utils.collections).
package weblogic.utils.collections;

public class ConcurrentHashMap {
}

// Stand-in for the host server's concurrent hash map.
package weblogic.utils.collections;

public class ConcurrentHashMap extends java.util.concurrent.ConcurrentHashMap {
    public ConcurrentHashMap() {
    }
}

// Stand-in for the host server's utilities: a map whose values are held by soft references, so the
// garbage collector may drop entries when memory runs short (a dropped entry reads as absent).
package weblogic.utils.collections;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SoftHashMap {
  private final HashMap map = new HashMap();

  public synchronized Object get(Object key) {
    SoftReference r = (SoftReference) map.get(key);
    Object v = r == null ? null : r.get();
    if (r != null && v == null) map.remove(key);
    return v;
  }

  public synchronized Object put(Object key, Object value) {
    SoftReference r = (SoftReference) map.put(key, new SoftReference(value));
    return r == null ? null : r.get();
  }

  public synchronized void clear() {
    map.clear();
  }
}

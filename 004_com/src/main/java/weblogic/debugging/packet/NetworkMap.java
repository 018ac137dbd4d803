/*
 * Wraps a Map so it can be serialized by hand: the map field is transient and is written as a
 * count followed by key and value pairs.
 */
package weblogic.debugging.packet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class NetworkMap implements Serializable {
    private transient Map _map;

    public NetworkMap(Map map) {
        _map = map;
    }

    public Map getMap() {
        return _map;
    }

    public void setMap(Map map) {
        _map = map;
    }

    /**
     * A null map and an empty map both write a count of 0.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        if (_map == null) {
            out.writeInt(0);
        } else {
            out.writeInt(_map.size());
            for (Iterator keys = _map.keySet().iterator(); keys.hasNext();) {
                Object currObj = keys.next();
                out.writeObject(currObj);
                out.writeObject(_map.get(currObj));
            }
            out.defaultWriteObject();
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        int iObjects = in.readInt();
        if (iObjects > 0) {
            // Rebuilt as a TreeMap whatever map type the sender used, so keys must be mutually
            // Comparable and come back sorted; a count of 0 leaves the map null.
            _map = new TreeMap();
            for (int i = 0; i < iObjects; i++) {
                _map.put(in.readObject(), in.readObject());
            }
        }
        in.defaultReadObject();
    }
}

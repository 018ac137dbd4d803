// Stand-in for the script engine's Array object. Kept here as a list, or backed by a served engine array.
package knex.scripting.javascript;

import java.util.ArrayList;
import java.util.List;

public class NativeArray extends ScriptableObject {

    private final List elements = new ArrayList();

    public NativeArray() {
    }

    public NativeArray(long length) {
        for (long i = 0; i < length; i++) {
            elements.add(Undefined.instanceObject());
        }
    }

    public NativeArray(Object[] array) {
        for (int i = 0; i < array.length; i++) {
            elements.add(array[i]);
        }
    }

    public String getClassName() {
        return "Array";
    }

    public long jsGet_length() {
        if (peer instanceof org.mozilla.javascript.NativeArray) {
            return ((org.mozilla.javascript.NativeArray) peer).getLength();
        }
        return elements.size();
    }

    public Object get(String name, Scriptable start) {
        if (peer == null && "length".equals(name)) {
            return new Long(jsGet_length());
        }
        return super.get(name, start);
    }

    public Object get(int index, Scriptable start) {
        if (peer != null) {
            return super.get(index, start);
        }
        return (index >= 0 && index < elements.size()) ? elements.get(index) : NOT_FOUND;
    }

    public boolean has(int index, Scriptable start) {
        if (peer != null) {
            return super.has(index, start);
        }
        return index >= 0 && index < elements.size();
    }

    public void put(int index, Scriptable start, Object value) {
        if (peer != null) {
            super.put(index, start, value);
            return;
        }
        // Gaps are filled with Undefined, so after put(3, ...) on an empty array has(0) is true
        // here, while in the engine index 0 stays absent.
        while (elements.size() <= index) {
            elements.add(Undefined.instanceObject());
        }
        elements.set(index, value);
    }

    public void delete(int index) {
        if (peer != null) {
            super.delete(index);
        } else if (index >= 0 && index < elements.size()) {
            // Delete keeps the slot, holding Undefined, so has(index) stays true here, while the
            // engine removes the element.
            elements.set(index, Undefined.instanceObject());
        }
    }

    public Object[] getIds() {
        if (peer != null) {
            return super.getIds();
        }
        Object[] ids = new Object[elements.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new Integer(i);
        }
        return ids;
    }

    public Object[] getIdsForDebug() {
        return getIds();
    }

    public Object getDefaultValue(Class hint) {
        if (peer != null) {
            return super.getDefaultValue(hint);
        }
        return toStringHelper(Context.getCurrentContext(), this, false, false);
    }

    /** The elements joined with ","; undefined and null give "". */
    public static String toStringHelper(Context cx, Scriptable thisObj, boolean toSource, boolean toLocale) {
        StringBuffer sb = new StringBuffer();
        Object[] ids = thisObj.getIds();
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            Object v = (ids[i] instanceof Integer) ? thisObj.get(((Integer) ids[i]).intValue(), thisObj)
                                                   : thisObj.get(String.valueOf(ids[i]), thisObj);
            if (v != null && !(v instanceof Undefined) && v != NOT_FOUND) {
                sb.append(ScriptRuntime.toString(v));
            }
        }
        return sb.toString();
    }
}

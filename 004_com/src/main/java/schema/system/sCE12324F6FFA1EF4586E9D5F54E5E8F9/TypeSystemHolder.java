package schema.system.sCE12324F6FFA1EF4586E9D5F54E5E8F9;

import com.bea.xml.SchemaTypeSystem;

/**
 * Holds the type system of the runtime's configuration schema (namespace
 * http://www.bea.com/2003/03/wlw/config/).
 */
public class TypeSystemHolder {
    private TypeSystemHolder() {
    }

    public static final SchemaTypeSystem typeSystem = loadTypeSystem();

    private static SchemaTypeSystem loadTypeSystem() {
        return null;
    }
}

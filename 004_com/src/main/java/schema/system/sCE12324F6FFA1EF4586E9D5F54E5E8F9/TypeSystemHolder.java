package schema.system.sCE12324F6FFA1EF4586E9D5F54E5E8F9;

import com.bea.xml.SchemaTypeSystem;

/**
 * Holds the type system of the runtime's configuration documents (namespace
 * http://www.bea.com/2003/03/wlw/config/), loaded from the compiled schema (.xsb) files beside
 * this class; they are compiled from wlw-config.xsd, the schema in the same folder.
 */
public class TypeSystemHolder {
    private TypeSystemHolder() {
    }

    /**
     * Initialized before the static block below, which calls resolve() on it. Keep the field above
     * that block.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();

    static {
        typeSystem.resolve();
    }

    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            // Reflection keeps the implementation a run-time dependency. Any failure here aborts
            // class initialization with ExceptionInInitializerError.
            return (SchemaTypeSystem) Class.forName("com.bea.xbean.schema.SchemaTypeSystemImpl", true,
                TypeSystemHolder.class.getClassLoader()).getConstructor(new Class[] { Class.class })
                .newInstance(new Object[] { TypeSystemHolder.class });
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Cannot load com.bea.xbean.schema.SchemaTypeSystemImpl", e);
        } catch (Exception e) {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + ")", e);
        }
    }
}

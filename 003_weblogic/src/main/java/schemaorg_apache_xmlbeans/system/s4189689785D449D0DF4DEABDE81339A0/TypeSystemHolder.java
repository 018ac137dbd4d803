/*
 * Builds, once while the class initializes, the compiled schema type system that generated XML
 * bean types look up by this package name, and resolves it before any caller can read the field.
 */
package schemaorg_apache_xmlbeans.system.s4189689785D449D0DF4DEABDE81339A0;

/**
 * The holder of the type system compiled from src/main/xsd/annotation-manifest.xsd; its .xsb
 * files are in src/main/resources under the same package path.
 */
public final class TypeSystemHolder
{
    private TypeSystemHolder() { }
    /**
     * Static initializers run in text order, so this assignment finishes before the resolve()
     * block below uses the field.
     */
    public static final com.bea.xml.SchemaTypeSystem typeSystem = loadTypeSystem();
    static { typeSystem.resolve(); }
    private static final com.bea.xml.SchemaTypeSystem loadTypeSystem()
    {
        try { return (com.bea.xml.SchemaTypeSystem) Class.forName("com.bea.xbean.schema.SchemaTypeSystemImpl", true, TypeSystemHolder.class.getClassLoader()).getConstructor(new Class[] { Class.class }).newInstance(new java.lang.Object[] { TypeSystemHolder.class }); }
        catch (ClassNotFoundException e) { throw new RuntimeException("Cannot load com.bea.xbean.schema.SchemaTypeSystemImpl: make sure the relocated XMLBeans jar is on the classpath.", e); }
        catch (Exception e) { throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + ")", e); }
    }
}

/*
 * Creates and resolves, during class initialization, the type system of a second compiled schema,
 * through the org.apache.xmlbeans implementation rather than the com.bea.xml one.
 */
package schemaorg_apache_xmlbeans.system.s9269220D097844A422E82E9069DF00B3;

/**
 * The holder of the type system compiled from src/main/xsd/soap11-envelope.xsd; its .xsb
 * files are in src/main/resources under the same package path.
 */
public final class TypeSystemHolder
{
    private TypeSystemHolder() { }
    public static final org.apache.xmlbeans.SchemaTypeSystem typeSystem = loadTypeSystem();
    static { typeSystem.resolve(); }
    private static final org.apache.xmlbeans.SchemaTypeSystem loadTypeSystem()
    {
        // The implementation class is named only as a string and receives this holder's Class. Any
        // failure is rethrown unchecked, which aborts class initialization, so later uses of the
        // class fail as well.
        try { return (org.apache.xmlbeans.SchemaTypeSystem) Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, TypeSystemHolder.class.getClassLoader()).getConstructor(new Class[] { Class.class }).newInstance(new java.lang.Object[] { TypeSystemHolder.class }); }
        catch (ClassNotFoundException e) { throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl: make sure the XMLBeans jar is on the classpath.", e); }
        catch (Exception e) { throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + ")", e); }
    }
}

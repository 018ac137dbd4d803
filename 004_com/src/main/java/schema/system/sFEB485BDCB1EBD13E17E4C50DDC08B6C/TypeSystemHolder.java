package schema.system.sFEB485BDCB1EBD13E17E4C50DDC08B6C;

import com.bea.xml.SchemaTypeSystem;

import java.lang.reflect.Constructor;

/**
 * A utility class the bindings can use to load in their schema type system and
 * to make sure any references they have to Schema components in other
 * SchemaTypeSystems can be resolved. This class will only work if this package
 * matches the prefix passed when the binding types were generated and should
 * only be touched by generated code. Really.
 */
public final class TypeSystemHolder
{
    public static final SchemaTypeSystem typeSystem =
        loadTypeSystem();

    /**
     * Runs after the field initializer above, so typeSystem is already set; moving this block
     * above the field would call resolve() on null.
     */
    static
    {
        // Resolves references into other schema type systems once, when this class is first
        // initialized.
        typeSystem.resolve();
    }

    private TypeSystemHolder()
    {
        // only here to prevent instantiation
    }

    private static final SchemaTypeSystem loadTypeSystem()
    {
        try
        {
            ClassLoader loader = TypeSystemHolder.class.getClassLoader();

            // Loaded by name through this class's own loader, so the implementation is only needed
            // at run time; true runs its static initializers.
            Class xmlBeansClass = Class.forName(
                "com.bea.xbean.schema.SchemaTypeSystemImpl", true, loader);
            Constructor xmlBeansClassConstructor =
                xmlBeansClass.getConstructor(new Class[] { Class.class });

            // The implementation is handed this holder class, whose package must match the
            // generation prefix.
            return (SchemaTypeSystem)xmlBeansClassConstructor.newInstance
                (new Object[] { TypeSystemHolder.class });
        }
        catch (ClassNotFoundException e)
        {
            throw new RuntimeException(
                "Cannot load com.bea.xbean.SchemaTypeSystemImpl: "
                    + "make sure xbean.jar is on the classpath.", e);
       }
       catch (Exception e)
       {
           throw new RuntimeException(
               "Could not instantiate SchemaTypeSystemImpl ("
                   + e.toString() + "): is the version of xbean.jar correct?", e);
       }
    }
}

package weblogic.controls.properties.sample;

/** A class with overridable annotations on itself, a field and a method. */
@Settings(retries=7)
public class Service
{
    /**
     * password is masked in the generated manifest, and mode overrides the default SAFE.
     */
    @Settings(mode=Settings.Mode.FAST, password="secret") Object db;

    @Settings(limit=2) public void run(int n, String s) { }
}

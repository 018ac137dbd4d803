package weblogic.controls.properties.sample;

/** A class whose only annotation cannot be overridden. */
@Deprecated
public class Plain
{
}

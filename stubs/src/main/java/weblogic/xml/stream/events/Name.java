// Stand-in for the host server's Name (weblogic.xml.stream.events).
package weblogic.xml.stream.events;

public class Name {
}

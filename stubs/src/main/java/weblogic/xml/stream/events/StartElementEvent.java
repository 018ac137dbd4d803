// Stand-in for the host server's StartElementEvent (weblogic.xml.stream.events).
package weblogic.xml.stream.events;

public class StartElementEvent {
}

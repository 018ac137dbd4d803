// Stand-in for the host server's EndElementEvent (weblogic.xml.stream.events).
package weblogic.xml.stream.events;

public class EndElementEvent {
}

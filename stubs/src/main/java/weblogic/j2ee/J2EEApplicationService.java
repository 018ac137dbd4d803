// Stand-in for the host server's J2EEApplicationService (weblogic.j2ee).
package weblogic.j2ee;

public class J2EEApplicationService {
}

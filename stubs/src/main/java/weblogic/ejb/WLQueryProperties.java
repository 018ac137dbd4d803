// Stand-in for the host server's EJB container: properties of a dynamic query (signatures only).
package weblogic.ejb;

import java.io.Serializable;

public interface WLQueryProperties extends Serializable {
}

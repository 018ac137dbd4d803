// Stand-in for the host server's RMI runtime: writes the result of a remote call.
package weblogic.rmi.spi;

import java.io.DataOutput;
import java.io.IOException;

public interface MsgOutput extends DataOutput {
  void writeObject(Object o, Class c) throws IOException;
}

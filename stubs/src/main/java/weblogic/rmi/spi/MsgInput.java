// Stand-in for the host server's RMI runtime: reads the arguments of a remote call.
package weblogic.rmi.spi;

import java.io.DataInput;
import java.io.IOException;

public interface MsgInput extends DataInput {
  Object readObject(Class c) throws IOException, ClassNotFoundException;
}

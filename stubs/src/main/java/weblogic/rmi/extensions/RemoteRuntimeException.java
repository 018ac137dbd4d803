// Stand-in for the host server's RMI runtime: an unexpected exception of a remote call.
package weblogic.rmi.extensions;

public class RemoteRuntimeException extends RuntimeException {
  public RemoteRuntimeException(String msg, Throwable cause) {
    super(msg, cause);
  }
}

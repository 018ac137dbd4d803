// Stand-in for the host server's RMI runtime: the answer to a remote call.
package weblogic.rmi.spi;

public interface OutboundResponse {
  MsgOutput getMsgOutput();
}

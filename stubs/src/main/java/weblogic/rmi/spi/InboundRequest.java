// Stand-in for the host server's RMI runtime: an incoming remote call.
package weblogic.rmi.spi;

public interface InboundRequest {
  MsgInput getMsgInput();
}

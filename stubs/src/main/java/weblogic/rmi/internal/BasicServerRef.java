// Stand-in for the host server's RMI runtime: server side of a remote reference (signatures only: no transactions cross calls here).
package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public class BasicServerRef {
  public static void associateTxContext(InboundRequest request, OutboundResponse response) {
  }
}

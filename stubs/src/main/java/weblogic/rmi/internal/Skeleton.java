// Stand-in for the host server's RMI runtime: base of the generated server skeletons.
package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public abstract class Skeleton {
  public abstract OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object target) throws Exception;

  public abstract Object invoke(int methodIndex, Object[] args, Object target) throws Exception;
}

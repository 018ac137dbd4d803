// Stand-in for the host server's RMI runtime: base of the generated client stubs.
package weblogic.rmi.extensions.server;

import weblogic.rmi.internal.StubInfo;

public abstract class Stub {
  protected Stub(StubInfo info) {
  }
}

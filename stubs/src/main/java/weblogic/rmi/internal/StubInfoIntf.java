// Stand-in for the host server's RMI runtime: a stub that tells its StubInfo.
package weblogic.rmi.internal;

public interface StubInfoIntf {
  StubInfo getStubInfo();
}

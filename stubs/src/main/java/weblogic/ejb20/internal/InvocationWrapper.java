// Stand-in for the host server's EJB container: the bean instance that serves one call, between preInvoke and postInvoke.
package weblogic.ejb20.internal;

public class InvocationWrapper {
  final Object bean;
  final BeanContextImpl context;
  final MethodDescriptor md;
  java.util.Map envBefore;

  InvocationWrapper(Object bean, BeanContextImpl context, MethodDescriptor md) {
    this.bean = bean;
    this.context = context;
    this.md = md;
  }

  public Object getBean() {
    return bean;
  }

  public MethodDescriptor getMethodDescriptor() {
    return md;
  }
}

// Stand-in for the host server's JWS control API: the older name of com.bea.control.JwsContext.
package weblogic.jws.control;

public interface JwsContext extends com.bea.control.JwsContext {
    interface Callback extends com.bea.control.JwsContext.Callback {
    }
}

// Stand-in for the host server's JWS control API: the context of a web service or control instance (conversation, age/idle limits, caller), and the lifecycle callbacks it delivers.
package weblogic.jws.control;

import java.security.Principal;
import java.util.Date;


public interface Context {
    weblogic.jws.ServiceHandle getService();

    boolean isFinished();

    void finishConversation();

    weblogic.jws.util.Logger getLogger(String name);

    Principal getCallerPrincipal();

    boolean isCallerInRole(String roleName);

    void setMaxAge(Date date);

    void setMaxAge(String duration);

    long getMaxAge();

    long getCurrentAge();

    void resetIdleTime();

    void setMaxIdleTime(long seconds);

    void setMaxIdleTime(String duration);

    long getMaxIdleTime();

    long getCurrentIdleTime();

    interface Callback {
        void onCreate();

        void onFinish(boolean expired);

        void onAgeTimeout(long age);

        void onIdleTimeout(long time);

        void onException(Exception e, String methodName, Object[] args);

        void onAsyncFailure(String methodName, Object[] args);
    }
}

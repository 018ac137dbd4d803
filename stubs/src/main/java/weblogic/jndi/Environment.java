// Stand-in for the host server's JNDI environment: settings for an initial context of the
// in-memory naming service (the provider URL and the user are kept, but this JVM's context is the
// one given).
package weblogic.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class Environment {
    private final Hashtable props;

    public Environment() {
        this(new Hashtable());
    }

    public Environment(Hashtable props) {
        this.props = (Hashtable) props.clone();
        this.props.put(Context.INITIAL_CONTEXT_FACTORY, WLInitialContextFactory.class.getName());
    }

    public void setProviderUrl(String url) {
        props.put(Context.PROVIDER_URL, url);
    }

    public void setSecurityPrincipal(String principal) {
        props.put(Context.SECURITY_PRINCIPAL, principal);
    }

    public void setSecurityCredentials(Object credentials) {
        props.put(Context.SECURITY_CREDENTIALS, credentials);
    }

    public Context getInitialContext() throws NamingException {
        return new InitialContext(props);
    }
}

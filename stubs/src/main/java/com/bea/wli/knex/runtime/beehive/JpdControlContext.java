// Stand-in for the process server's control runtime: the service through which a control finds the process
// container that holds it.
package com.bea.wli.knex.runtime.beehive;

public interface JpdControlContext {
    Object getContainer();
}

// Stand-in for the process server's process API: the context of a running process (no member is called).
package com.bea.jpd;

public interface JpdContext {
}

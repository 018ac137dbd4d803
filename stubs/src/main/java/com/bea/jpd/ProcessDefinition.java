// Stand-in for the process server's process API: marks the class that holds a process's user code.
package com.bea.jpd;

public interface ProcessDefinition {
}

// Stand-in for the process server's engine: the status of a process instance (signatures only).
package com.bea.wli.bpm.runtime;

import java.io.Serializable;

public class ProcessStatus implements Serializable {
}

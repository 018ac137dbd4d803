// Stand-in for the process server's engine: what the engine knows about a process type (signatures only).
package com.bea.wli.bpm.runtime;

import java.io.Serializable;

public class ProcessTypeMetaData implements Serializable {
}

// Stand-in for the process server's management API: the value of a process variable as the console shows it (signatures only).
package com.bea.wli.management.runtime;

import java.io.Serializable;

public class ProcessVariableValue implements Serializable {
}

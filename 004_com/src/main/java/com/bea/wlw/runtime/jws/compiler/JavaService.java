/*
 * Plain data holder for a web service's name, comment and operations.
 */
package com.bea.wlw.runtime.jws.compiler;

public
class JavaService {
    public String name;
    public String comment;
    public JavaOp[] operations;
}

/*
 * One parameter's name, with its type both as a string and as an IType.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.info.IType;

public class JavaOpParam
{
	public String name;
	public String type;
	public IType clazz;
}

/*
 * A plain holder for one operation, with public mutable fields and no behavior. The input and
 * output groups mirror each other: parameters, schema, XML map text and its map type, query,
 * source token, types, short names, and two maps. Flags mark callbacks, one-way and wrapped
 * operations, and whether an error was found.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IReferenceType;
import com.bea.jws.Protocol;

import java.util.Map;

public class JavaOp
{
	public String name;
	public String comment;
	public String phase;
	public boolean callback;
	public boolean oneWay;
	public boolean wrapped;
	
	public JavaOpParam[] inputParams;
	public String inputSchema;
	public String inputMap;
	public JwsXmlMapType inputMapType;
	public String inputQuery;
	public IToken inputTok;
	public IReferenceType[] inputTypes;
	public String[] inputShortNames;
	public Map inputXforms;
	public Map inputPlans;

	public JavaOpParam[] outputParams;
	public String outputSchema;
	public String outputMap;
	public JwsXmlMapType outputMapType;
	public String outputQuery;
	public IToken outputTok;
	public IReferenceType[] outputTypes;
	public String[] outputShortNames;
	public Map outputXforms;
	public Map outputPlans;

	public Protocol[] transports;
	public String soapStyle;
	public boolean containsError;
}

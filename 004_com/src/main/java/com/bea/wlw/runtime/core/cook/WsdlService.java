/*
 * Holds a parsed WSDL service: its name, target namespace, documentation, location map, schema
 * builder and loader, operations and namespaces of interest. toString renders them as indented
 * text.
 */
package com.bea.wlw.runtime.core.cook;

import com.bea.wlw.runtime.jws.compiler.CompatSchemaBuilder;
import com.bea.xml.SchemaTypeLoader;

import java.util.Map;

public class WsdlService { 
  public String name;
  public String targetNamespace;
  public String documentation; //////// Minimal doc from wsdl.
  // How you find the WSDL.
  public Map location;
  public CompatSchemaBuilder wsdlTypeBag;
  public SchemaTypeLoader wsdlTypeLoader;
  public WsdlOp[] operations; //////// Operation structures, as described by the wsdl
  public String[] namespacesOfInterest;

  public WsdlService() {
  }

  /**
   * Operations are numbered from 0 and each is rendered by WsdlOp.toString; wsdlTypeLoader and
   * namespacesOfInterest are not printed, and operations must be non-null.
   */
  public String toString() {
    StringBuffer result =  new StringBuffer();
    result.append("WsdlService:\n");
    result.append("  name=\"");result.append(name); result.append("\"\n");
    result.append("  targetNamespace=\"");result.append(targetNamespace); result.append("\"\n");
    result.append("  documentation=\"");result.append(documentation); result.append("\"\n");
    result.append("  location=\"");result.append(location); result.append("\"\n");
    result.append("  wsdlTypeBag=\"");result.append(wsdlTypeBag); result.append("\"\n");
    result.append("  operations:\n");
    for(int i=0; i<operations.length; i++)
    {
      result.append(i);result.append(". ");result.append(operations[i].toString());
      result.append('\n');
    }
    result.append('\n');
    return result.toString();
  }
}

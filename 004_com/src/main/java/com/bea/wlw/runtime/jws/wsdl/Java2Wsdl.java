/*
 * Prints a WSDL document for a Java class, built by hand from string fragments through reflection
 * over the class's declared methods. definitions drives the run: message emits request and
 * response messages, and their parts are numbered globally by part. portType, binding and service
 * then add one entry per method or per class, and types writes one schema element per recorded
 * part. The part count and the list of part types are instance state filled as a side effect of
 * message, so types gives an empty schema unless the message calls ran first on the same instance.
 * main takes a class name and a namespace URL from the command line.
 */
package com.bea.wlw.runtime.jws.wsdl;

import java.lang.reflect.Method;
import java.util.Vector;

public class Java2Wsdl {

    static final String usage = "Usage: \n Java2Wsdl <class.name> <namespace.url>";
    private String _clsName;
    private String _nsUrl;
    /**
     * Next global element number, and also the count of entries in _glparamtypes, since each part
     * call adds one to both.
     */
    private int _glparams = 0;
    /**
     * Part types indexed by element number, read back by types to write the elements el0, el1 and
     * so on.
     */
    private Vector _glparamtypes = new Vector();

    public Java2Wsdl(String className, String namespaceURL) {
        this._clsName = className;
        this._nsUrl = namespaceURL;
    }
    
    /**
     * Lists each declared method's return type, name and parameter types on standard output;
     * definitions does not call it.
     */
    public void showMethods(Class cls) {
        System.out.println("\n\nMethods of class: " + cls.getName() + "\n");
        Method m[] = cls.getDeclaredMethods();
        for (int i = 0; i < m.length; i++) {
            System.out.print(m[i].getReturnType() + "  " + m[i].getName()  + "(");
            Class params[] = m[i].getParameterTypes();
            for (int j = 0; j < params.length; j++) {
                String type;
                // Array parameters print their component type followed by [], and all others print
                // their class name.
                if(params[j].isArray())
                    type = params[j].getComponentType() +
                        ((params[j].isArray()) ? "[]" : "");
                else
                    type = params[j].getName();
                System.out.print(" " + type);
            }
            System.out.println(")");
        }
    }

    /**
     * Every declared method gets its request and response messages, a portType operation and a
     * binding operation; getDeclaredMethods gives no set order.
     */
    public String definitions(Class cls) {
        StringBuffer str = new StringBuffer();
        Method m[] = cls.getDeclaredMethods();
        for (int i = 0; i < m.length; i++) {
            str.append(message(m[i]));
        }
        str.append(portType(cls));
        str.append(binding(cls));
        str.append(service(cls));
        // Must follow the message calls, because types() reads the parameter types those calls
        // record; the types still go first in the document.
        str.insert(0, types());
        return  "\n<definitions\n" +
        "   targetNamespace=\"" + _nsUrl + "\"\n" +
        "   xmlns:tns=\"" + _nsUrl + "\"\n" +
        "   xmlns=\"http://schemas.xmlsoap.org/wsdl/\"\n" +
        "   xmlns:xsd=\"http://www.w3.org/1999/XMLSchema\"\n" +
        "   xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\">\n" +
        str.toString() +
        "\n</definitions>\n";
    }

    public String message(Method m) {
        StringBuffer str = new StringBuffer();
        Class params[] = m.getParameterTypes();
        for (int j = 0; j < params.length; j++) {
            str.append(part(params[j], j));
        }
        // A void method gets an empty response message; any other return type becomes a single
        // part. For int foo(String a, long b) on a fresh instance, the request gets el0 as p0 and
        // el1 as p1, and the response gets el2 as p0.
        String ret = m.getReturnType() == void.class ? "" : part(m.getReturnType(), 0);
        return "\n  <message name=\""+m.getName() + "Request\">"
            + str.toString() + "\n  </message>"
            + "\n  <message name=\""+m.getName() + "Response\">"
            + ret + "\n  </message>";
    }

    public String part(Class param, int i) {
        // Inserting at index _glparams, which equals the list size, appends; the counter advances
        // only after the element name is built, so this part uses the old number.
        _glparamtypes.add(_glparams, param);
        return "\n    <part element=\"tns:el" + (_glparams++) + "\"" +
            " name=\"p" + i + "\" />";
    }

    public String portType(Class cls) {
        StringBuffer str = new StringBuffer();
        Method m[] = cls.getDeclaredMethods();
        for (int i = 0; i < m.length; i++) {
            str.append(ptOperation(m[i]));
        }
        return "\n  <portType name=\"" + cls.getName() + "\">" +
            str.toString() + "\n  </portType>";
    }

    public String ptOperation(Method m) {
        StringBuffer str = new StringBuffer();
        Class params[] = m.getParameterTypes();
        for (int j = 1; j < params.length; j++) {
            str.append("p" + j + " ");
        }
        return "\n    <operation name=\"" + m.getName() + "\">" +
            "\n      <input message=\"tns:" + m.getName() + "Request\" " +
            "name=\"" + m.getName() + "Request\"/>" +
            "\n      <output message=\"tns:" + m.getName() + "Response\" " +
            "name=\"" + m.getName() + "Response\"/>" +
            "\n    </operation>";
    }

    public String binding(Class cls) {
        StringBuffer str = new StringBuffer();
        Method m[] = cls.getDeclaredMethods();
        for (int i = 0; i < m.length; i++) {
            str.append(bOperation(m[i]));
        }
        // The binding is named after the class plus SOAPBinding and points at the portType that
        // carries the class name, matching the port in service.
        return "\n  <binding name=\"" + cls.getName() + "SOAPBinding\"" +
            " type=\"tns:" + cls.getName() + "\">" +
            "\n    <soap:binding style=\"rpc\" " +
            "transport=\"http://schemas.xmlsoap.org/soap/http\"/>" +
            str.toString() +
            "\n  </binding>";
    }

    public String bOperation(Method m) {
        // Every operation uses rpc style with an empty soapAction and the same body settings for
        // input and output.
        return "\n    <operation name=\"" + m.getName() + "\">" +
            "\n      <soap:operation soapAction=\"\" style=\"rpc\"/>" +
            "\n      <input>" +
            "\n        <soap:body encodingStyle=" +
            "\"http://schemas.xmlsoap.org/soap/encoding/\" " +
            "namespace=\"" + _nsUrl + "\" use=\"literal\"/>" +
            "\n      </input>" +
            "\n      <output>" +
            "\n        <soap:body encodingStyle=" +
            "\"http://schemas.xmlsoap.org/soap/encoding/\" " +
            "namespace=\"" + _nsUrl + "\" use=\"literal\"/>" +
            "\n      </output>" +
            "\n    </operation>";
    }

    public String service(Class cls) {
        // The service name and soap address are fixed strings; only the binding reference and port
        // name depend on the class.
        return "\n  <service name=\"JavaClasses\">" +
            "\n    <port binding=\"tns:" + cls.getName() + "SOAPBinding\" " +
            "name=\"" +  cls.getName()  + "\">" +
            "\n    <soap:address location=\"urn:put-your-address-here\"/>" +
            "\n    </port>" +
            "\n  </service>";
    }

    public String types() {
        StringBuffer str = new StringBuffer();
        str.append(
        "\n  <types xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\"" +
        " xmlns:xsd=\"http://www.w3.org/2000/10/XMLSchema\">" +
        "\n    <schema targetNamespace=\"" + _nsUrl + "\" " +
        "xmlns=\"http://www.w3.org/2000/10/XMLSchema\">");

        // Each element's type is xsd: followed by the Java class name, so int gives xsd:int and
        // java.lang.String gives xsd:java.lang.String.
        for (int i = 0; i < _glparams; i++)
        str.append("\n      <element name=\"el" + i + "\" type=\"xsd:" +
            ((Class)_glparamtypes.get(i)).getName() + "\"/>");

        str.append("\n    </schema>\n  </types>");
        return str.toString();
    }
    
    public static void main(String[] args) {
        // Fewer than two arguments prints the usage and exits with status 0.
        if (args.length < 2) {
            System.out.println(usage);
            System.exit(0);
        }
        try {
            // Loading the class first means an unknown name is reported on standard error and no
            // document is printed.
            Class cls = Class.forName(args[0]);
            Java2Wsdl j2w = new Java2Wsdl(args[0], args[1]);
            System.out.println("<?xml version=\"1.0\"?>" + j2w.definitions(cls));
        } catch (ClassNotFoundException e) {
            System.err.println("No such class: " + e);
        }
    }
}

// Stand-in for the host server's WS-Security library: what an operation (signing, encrypting) takes in: the whole body
// and/or named elements of the body, of the header or of anywhere.
package weblogic.xml.security.specs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class OperationSpec {
    private final boolean entireBody;
    private final List body = new ArrayList();
    private final List header = new ArrayList();
    private final List unrestricted = new ArrayList();

    public OperationSpec() {
        this(false);
    }

    protected OperationSpec(boolean entireBody) {
        this.entireBody = entireBody;
    }

    /** restriction: "body", "header" or null for anywhere. */
    public void addElement(QName name, Object restriction) {
        ElementIdentifier id = new ElementIdentifier(name, (String) restriction);
        ("body".equals(restriction) ? body : "header".equals(restriction) ? header : unrestricted).add(id);
    }

    public boolean entireBody() {
        return entireBody;
    }

    public ElementIdentifier[] getBodyElementSpecs() {
        return (ElementIdentifier[]) body.toArray(new ElementIdentifier[body.size()]);
    }

    public ElementIdentifier[] getHeaderElementSpecs() {
        return (ElementIdentifier[]) header.toArray(new ElementIdentifier[header.size()]);
    }

    public ElementIdentifier[] getUnrestrictedElementSpecs() {
        return (ElementIdentifier[]) unrestricted.toArray(new ElementIdentifier[unrestricted.size()]);
    }
}

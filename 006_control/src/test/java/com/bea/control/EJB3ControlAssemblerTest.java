/*
 * Runs EJB3ControlAssembler against ejb-jar.xml and web.xml files written to a temporary folder,
 * then checks the XML text it leaves behind. Module gives the assembler the control class and its
 * annotations, and collects its messages. EjbModule and WebModule hand over the descriptor file in
 * the role the assembler asks for. Each test writes a descriptor, assembles it and reads it back
 * with whitespace between tags removed, so that the expected fragments can be compared as plain
 * strings.
 */
package com.bea.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.beehive.controls.api.assembly.ControlAssemblyContext;
import org.apache.beehive.controls.api.bean.ControlExtension;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Assembly of an EJB3 control: the ejb-link of its EJBLookup becomes a reference in the
 * module's descriptor.
 */
public class EJB3ControlAssemblerTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Named as the local business interface below, so the reference comes out as an ejb-local-ref
     * with a local element.
     */
    public interface Cart { }

    @ControlExtension
    @SessionEJB3Control.EJBLookup(ejbLink="cart.jar#CartBean")
    @SessionEJB3Control.BusinessInterface(local=Cart.class)
    public interface CartControl extends SessionEJB3Control { }

    /**
     * Names the bean by jndiName only and has no ejbLink; the last test shows that nothing is
     * written for it.
     */
    @ControlExtension
    @SessionEJB3Control.EJBLookup(jndiName="ejb/Cart")
    public interface ByNameControl extends SessionEJB3Control { }

    /** The assembly context of a module. */
    static class Module implements ControlAssemblyContext, ControlAssemblyContext.Messager
    {
        final Class control;
        final File descriptor;
        final List<String> messages = new ArrayList<String>();

        Module(Class control, File descriptor)
        {
            this.control = control;
            this.descriptor = descriptor;
        }

        public Class getControlType() { return control; }
        /**
         * Answers the assembler's annotation queries from the control interface's own annotations,
         * for example EJBLookup's ejbLink "cart.jar#CartBean".
         */
        public <T extends Annotation> T getControlAnnotation(Class<T> a) { return (T)control.getAnnotation(a); }
        public Messager getMessager() { return this; }
        /**
         * Each message is prefixed by its level, so the last test can find the warning by the
         * start of its text.
         */
        public void printNotice(String msg) { messages.add(msg); }
        public void printWarning(String msg) { messages.add("warning: " + msg); }
        public void printError(String msg) { messages.add("error: " + msg); }
    }

    static class EjbModule extends Module implements ControlAssemblyContext.EJBModule
    {
        EjbModule(Class control, File descriptor) { super(control, descriptor); }
        public File getEjbJarXml() { return descriptor; }
    }

    static class WebModule extends Module implements ControlAssemblyContext.WebAppModule
    {
        WebModule(Class control, File descriptor) { super(control, descriptor); }
        public File getWebXml() { return descriptor; }
    }

    private File write(String name, String xml) throws Exception
    {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String read(File f) throws Exception
    {
        // Collapses whitespace between tags, for example ">\n  <" becomes "><", so the assertions
        // do not depend on how the assembler formats its output.
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replaceAll(">\\s+<", "><");
    }

    @Test
    public void everyBeanOfTheEjbJarGetsTheReference() throws Exception
    {
        File ejbJar = write("ejb-jar.xml", "<ejb-jar><enterprise-beans>"
            + "<session><ejb-name>A</ejb-name><ejb-class>x.A</ejb-class><security-identity/></session>"
            + "<message-driven><ejb-name>B</ejb-name></message-driven>"
            + "</enterprise-beans></ejb-jar>");
        new EJB3ControlAssembler().assemble(new EjbModule(CartControl.class, ejbJar));

        // The expected reference has its children in the order ejb-ref-name, ejb-ref-type, local,
        // ejb-link, and its name is "ejb/" plus the control's class name.
        String ref = "<ejb-local-ref><ejb-ref-name>ejb/" + CartControl.class.getName() + "</ejb-ref-name>"
            + "<ejb-ref-type>Session</ejb-ref-type><local>" + Cart.class.getName() + "</local>"
            + "<ejb-link>cart.jar#CartBean</ejb-link></ejb-local-ref>";
        String xml = read(ejbJar);
        // In the session bean the reference goes after ejb-class and before security-identity,
        // which is not among the elements that precede references. In the message-driven bean,
        // which has only ejb-name, it goes last.
        assertTrue(xml, xml.contains("<ejb-class>x.A</ejb-class>" + ref + "<security-identity/>"));
        assertTrue(xml, xml.contains("<ejb-name>B</ejb-name>" + ref + "</message-driven>"));
    }

    @Test
    public void theReferenceFollowsTheElementsOfAMessageDrivenBean() throws Exception
    {
        File ejbJar = write("ejb-jar.xml", "<ejb-jar><enterprise-beans><message-driven><ejb-name>B</ejb-name>"
            + "<ejb-class>x.B</ejb-class><messaging-type>javax.jms.MessageListener</messaging-type>"
            + "<activation-config/></message-driven></enterprise-beans></ejb-jar>");
        new EJB3ControlAssembler().assemble(new EjbModule(CartControl.class, ejbJar));

        String xml = read(ejbJar);
        // messaging-type and activation-config precede references in the schema order, so the new
        // ejb-local-ref must follow them.
        assertTrue(xml, xml.contains("<activation-config/><ejb-local-ref>"));
    }

    @Test
    public void anExistingReferenceOfTheWebAppOnlyGetsTheLink() throws Exception
    {
        // The existing reference is an ejb-ref, although the control's view is local.
        File webXml = write("web.xml", "<web-app><ejb-ref><ejb-ref-name>ejb/" + CartControl.class.getName()
            + "</ejb-ref-name><ejb-link>old</ejb-link></ejb-ref></web-app>");
        new EJB3ControlAssembler().assemble(new WebModule(CartControl.class, webXml));

        // Only the ejb-link text is replaced. The existing ejb-ref keeps its kind and no local
        // element is added to it.
        assertTrue(read(webXml).contains("<ejb-link>cart.jar#CartBean</ejb-link></ejb-ref></web-app>"));
    }

    @Test
    public void withoutEjbLinkOrDescriptorNothingIsWritten() throws Exception
    {
        Module byName = new EjbModule(ByNameControl.class, write("ejb-jar.xml", "<ejb-jar/>"));
        new EJB3ControlAssembler().assemble(byName);
        // Without an ejbLink the descriptor stays exactly as it was written.
        assertEquals("<ejb-jar/>", read(byName.descriptor));

        // The descriptor file does not exist.
        Module missing = new EjbModule(CartControl.class, new File(tmp.getRoot(), "none.xml"));
        new EJB3ControlAssembler().assemble(missing);
        // A missing descriptor does not make the assembler throw. It ends with a warning that it
        // aborted.
        assertTrue(missing.messages.get(missing.messages.size() - 1).startsWith("warning: EJB3ControlAssembler aborted"));
    }
}

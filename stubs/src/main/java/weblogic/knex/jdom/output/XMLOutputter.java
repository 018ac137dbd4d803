// Stand-in for the vendor's fork of JDOM: its XML outputter, the served org.jdom one.
package weblogic.knex.jdom.output;

public class XMLOutputter extends org.jdom.output.XMLOutputter {
}

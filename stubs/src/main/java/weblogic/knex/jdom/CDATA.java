// Stand-in for the vendor's fork of JDOM: its CDATA section, over the served org.jdom.
package weblogic.knex.jdom;

public class CDATA extends org.jdom.CDATA {
    public CDATA(String text) { super(text); }
}

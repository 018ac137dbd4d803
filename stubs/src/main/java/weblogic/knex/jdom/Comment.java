// Stand-in for the vendor's fork of JDOM: its comment, over the served org.jdom.
package weblogic.knex.jdom;

public class Comment extends org.jdom.Comment {
    public Comment(String text) { super(text); }
}

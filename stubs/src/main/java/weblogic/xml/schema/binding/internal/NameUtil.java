// Stand-in for the host server's schema binding name helper: the Java name a field or parameter gets for an XML
// name, tried when the XML name itself names no Java member.
package weblogic.xml.schema.binding.internal;

import javax.lang.model.SourceVersion;

public class NameUtil {
    /** Characters a Java name can't hold are dropped and the next letter is upper-cased; the first letter is
     *  lower-cased; a Java keyword gets a leading "_". */
    public static String getJavaName(String xmlName) {
        StringBuffer sb = new StringBuffer();
        boolean upper = false;
        for (int i = 0; i < xmlName.length(); i++) {
            char c = xmlName.charAt(i);
            if (sb.length() == 0 ? !Character.isJavaIdentifierStart(c) : !Character.isJavaIdentifierPart(c)) {
                upper = sb.length() > 0;
                continue;
            }
            sb.append(upper ? Character.toUpperCase(c) : sb.length() == 0 ? Character.toLowerCase(c) : c);
            upper = false;
        }
        String name = sb.toString();
        return SourceVersion.isKeyword(name) ? "_" + name : name;
    }
}

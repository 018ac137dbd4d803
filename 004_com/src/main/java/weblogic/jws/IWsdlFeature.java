/*
 * Feature interface whose methods each read source from a Reader against a context URI; two of
 * them also write to a Writer and return a List.
 */
package weblogic.jws;

import com.bea.compiler.feature.IFeature;

import java.io.Reader;
import java.io.Writer;
import java.net.URI;
import java.util.List;

public interface IWsdlFeature extends IFeature
{
    List createTestJws (Reader src, URI context, Writer out, boolean raw);

    List createServiceControl (Reader src, URI context, Writer out, boolean
                          raw);

    boolean wsdlContainsXmlBeans(Reader src, URI context);
}

package com.bea.wlw.runtime.jws;

import com.bea.compiler.IFile;
import com.bea.compiler.INamespace;
import com.bea.compiler.fileinfo.IFileInfo;
import com.bea.compiler.fileinfo.IFileNamespace;
import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IReferenceType;
import com.bea.language.Context;
import com.bea.language.feature.ILangFeature;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.compiler.WlwChecker;
import com.bea.wlw.runtime.core.compiler.WlwLanguage;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.metadata.MetadataUtil;
import com.bea.wlw.runtime.jws.compiler.wsdl.WsdlDefinitions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class JwsFileLocation implements WsdlDefinitions.Location {

    /**
     * Set only by the URL constructor; when present it is checked first in parseLocation,
     * openStream and toString.
     */
    private URL _url;
    private IReferenceType _refType;
    /**
     * Name of the define to look up, paired with either _refType or _dispClass; a "#name"
     * reference produces a location carrying it.
     */
    private String _define;
    private IFile _ifile;
    /**
     * Path the file namespace could not find, kept so that openStream and parseLocation can name
     * it in their exceptions.
     */
    private String _unresolvedIfile;
    private DispClass _dispClass;
    private ClassLoader _classLoader;
    /**
     * Slash-separated classpath path such as com/x/types.xsd, opened through _classLoader.
     */
    private String _resourceName;

    public JwsFileLocation(URL url) {
        _url = url;
    }

    public JwsFileLocation(IReferenceType refType, String define) {
        _refType = refType;
        _define = define;
    }

    public JwsFileLocation(IFile file) {
        _ifile = file;
    }

    public JwsFileLocation(String unresolvedIfile) {
        _unresolvedIfile = unresolvedIfile;
    }

    public JwsFileLocation(DispClass dispClass, String define) {
        _dispClass = dispClass;
        _define = define;
    }

    public JwsFileLocation(String resourceName, ClassLoader classLoader) {
        _classLoader = classLoader;
        _resourceName = resourceName;
    }

    /**
     * Resolves loc against this location and returns a new location, leaving this one unchanged.
     */
    public WsdlDefinitions.Location parseLocation(String loc) throws MalformedURLException {
        try {
            URL absolute = new URL(loc);
            return new JwsFileLocation(absolute);
        } catch (MalformedURLException e) {
            // not an absolute URL
        }
        if (_url != null) {
            URL result = new URL(_url, loc);
            return new JwsFileLocation(result);
        } else {
            IFile ifile = _ifile;
            if (_refType != null) {
                // A "#name" reference stays on the same type and names one of its defines; any
                // other reference is resolved relative to the type's source file.
                if (loc.startsWith("#")) {
                    String name = loc.substring(1);
                    return new JwsFileLocation(_refType, name);
                } else {
                    ifile = _refType.getFile();
                }
            }
            if (ifile != null) {
                // Embeddable file namespace interface:
                INamespace namespace;
                // The file namespace comes from whichever language context is active; with neither
                // context, a relative file reference cannot be resolved.
                if (Context.get() != null) {
                    // JPF Surrogate Language Design Time
                    namespace = Context.get().getNamespace("com.bea.compiler.fileinfo.IFileNamespace");
                }
                else if (ILangFeature.Context.get() != null) {
                    // Language Design Time.
                    namespace = ILangFeature.Context.get().getNamespace("com.bea.compiler.fileinfo.IFileNamespace");
                }
                else {
                    throw new MalformedURLException("Cannot initialize file namespace");
                }
                IFileNamespace fns = (IFileNamespace)namespace;
                IFileInfo tarInfo;
                // A leading slash means a lookup from the namespace root with the slash removed;
                // otherwise the lookup starts from the current file's info.
                if (loc.length() > 0 && loc.charAt(0) == '/') {
                    tarInfo = fns.findFile(loc.substring(1));
                } else {
                    tarInfo = fns.findFile(fns.getFileInfo(ifile), loc);
                }
                // A missing target does not fail here: the returned location throws "Cannot find
                // file" from openStream and rejects any further relative reference.
                if (tarInfo == null) {
                    // Pass the name of the unresolvable ifile to the final stream stage
                    return new JwsFileLocation(loc);
                }
                // Load the content of plain files before handing them out.
                if (tarInfo.isFile()) {
                    // The returned content is not used here.
                    tarInfo.getContent("none");
                }
                return new JwsFileLocation(tarInfo.getFile());
            } else {
                String resourceName = _resourceName;
                ClassLoader classLoader = _classLoader;
                // For a dispatch class, "#name" selects a define on that class. Any other
                // reference is resolved against the class name written as a path, so com.x.Foo
                // becomes com/x/Foo. The class loader of the dispatch file's context is used to
                // load it.
                if (_dispClass != null) {
                    if (loc.startsWith("#")) {
                        String name = loc.substring(1);
                        return new JwsFileLocation(_dispClass, name);
                    }
                    resourceName = _dispClass.getTheClass().getName().replace('.', '/');
                    classLoader = _dispClass.getDispFile().getContext().getClassLoader();
                }
                if (resourceName != null && classLoader != null) {
                    String result = "";
                    try {
                        URI uri = new URI("project://local/" + resourceName);
                        result = uri.resolve(loc).toString();
                        if (result.startsWith("project://local/")) {
                            result = result.substring("project://local/".length());
                        }
                    } catch (URISyntaxException ex) {
                        throw new MalformedURLException(ex.getMessage());
                    }
                    return new JwsFileLocation(result, classLoader);
                }
                // No base is left that could resolve a relative reference, so both cases end in an
                // exception.
                if (_unresolvedIfile != null) {
                    throw new MalformedURLException("Cannot resolve reference relative to " + _unresolvedIfile);
                }
                throw new MalformedURLException("Cannot parse relative reference " + loc);
            }
        }

    }

    /**
     * Opens the content for whichever kind of location this is, testing the fields in the same
     * order as parseLocation; a define's value string is returned as an in-memory stream.
     */
    public InputStream openStream() throws IOException {
        if (_url != null) {
            return _url.openStream();
        }
        if (_refType != null) {
            // An empty name comes from a bare "#" reference.
            if (_define == null || _define.length() == 0) {
                throw new IOException("Cannot resolve empty local reference");
            }
            assert _refType.isUserType() && _refType.getOuterType() == null;
            assert JavaContext.get() != null;
            // The checker of the active Java language extension decides which annotations count as
            // defines.
            WlwLanguage.Extension ext = (WlwLanguage.Extension)JavaContext.get().getExtension();
            WlwChecker checker = (WlwChecker)ext.getChecker();
            IAnnotationSet aSet = _refType.getAnnotations();
            String result = null;
            // Looks for the define whose "name" child equals _define and takes that define's
            // "value" child. The first matching define ends the scan, even if it has no value
            // child; result then stays null and the exception below is thrown.
            for (Iterator iter = aSet.iterator(); iter.hasNext();) {
                ILangAnnotation la = (ILangAnnotation)iter.next();
                if (checker.isDefineAnnotation(la)) {
                    ILangAnnotation nameAttr = la.getFirstChild();
                    while (nameAttr != null && !("name".equals(nameAttr.getID()))) {
                        nameAttr = nameAttr.getNextSibling();
                    }
                    if (nameAttr == null) {
                        continue;
                    }
                    String value = (String)nameAttr.getValue();
                    if (_define.equals(value)) {
                        la = la.getFirstChild();
                        while (la != null) {
                            if ("value".equals(la.getID())) {
                                result = (String)la.getValue();
                                break;
                            } else {
                                la = la.getNextSibling();
                            }
                        }
                        break;
                    }
                }
            }
            if (result == null) {
                throw new IOException("Cannot resolve local reference " + _define);
            }
            // getBytes uses the platform default charset.
            return new ByteArrayInputStream(result.getBytes());
        } else if (_ifile != null) {
            // Reads the file entry from offset 0.
            return _ifile.getEntry().getInputStream(0L);
        } else if (_dispClass != null) {
            if (_define == null || _define.length() == 0) {
                throw new IOException("Cannot resolve empty local reference");
            }
            // Same define lookup as above, but through the annotated-class metadata of the
            // dispatch file's context rather than source annotations.
            AnnotatedClassV2 ac = _dispClass.getDispFile().getContext().getAnnotatedClass(_dispClass.getTheClass().getName());
            String result = MetadataUtil.getDefineValue(ac, _define);
            if (result == null) {
                throw new IOException("Cannot resolve local reference " + _define);
            }
            return new ByteArrayInputStream(result.getBytes());
        } else if (_classLoader != null && _resourceName != null) {
            // A null stream from the class loader means the resource was not found and is turned
            // into an IOException.
            InputStream result = _classLoader.getResourceAsStream(_resourceName);
            if (result != null) {
                return result;
            }
            throw new IOException("Cannot find resource on classpath: " + _resourceName);
        } else if (_unresolvedIfile != null) {
            throw new IOException("Cannot find file " + _unresolvedIfile);
        } else {
            throw new IOException("Cannot resolve reference");
        }
    }

    /**
     * Compares the same seven fields that hashCode combines, so equal locations produce equal hash
     * codes.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JwsFileLocation)) return false;

        final JwsFileLocation jwsFileLocation = (JwsFileLocation)o;

        if (_classLoader != null ? !_classLoader.equals(jwsFileLocation._classLoader) : jwsFileLocation._classLoader != null) return false;
        if (_define != null ? !_define.equals(jwsFileLocation._define) : jwsFileLocation._define != null) return false;
        if (_dispClass != null ? !_dispClass.equals(jwsFileLocation._dispClass) : jwsFileLocation._dispClass != null) return false;
        if (_ifile != null ? !_ifile.equals(jwsFileLocation._ifile) : jwsFileLocation._ifile != null) return false;
        if (_refType != null ? !_refType.equals(jwsFileLocation._refType) : jwsFileLocation._refType != null) return false;
        if (_resourceName != null ? !_resourceName.equals(jwsFileLocation._resourceName) : jwsFileLocation._resourceName != null) return false;
        if (_url != null ? !_url.equals(jwsFileLocation._url) : jwsFileLocation._url != null) return false;

        return true;
    }

    public int hashCode() {
        int result;
        // Combines the fields with multiplier 29, counting a null field as 0.
        result = (_url != null ? _url.hashCode() : 0);
        result = 29 * result + (_refType != null ? _refType.hashCode() : 0);
        result = 29 * result + (_define != null ? _define.hashCode() : 0);
        result = 29 * result + (_ifile != null ? _ifile.hashCode() : 0);
        result = 29 * result + (_dispClass != null ? _dispClass.hashCode() : 0);
        result = 29 * result + (_classLoader != null ? _classLoader.hashCode() : 0);
        result = 29 * result + (_resourceName != null ? _resourceName.hashCode() : 0);
        return result;
    }

    public String toString() {
        if (_url != null) {
            return _url.toString();
        }
        IFile ifile = _ifile;
        if (_refType != null) {
            ifile = _refType.getFile();
        }
        if (ifile != null) {
            return ifile.getPath().toString();
        }
        String resourceName = _resourceName;
        if (_dispClass != null) {
            resourceName = _dispClass.getTheClass().getName().replace('.', '/');
        }
        if (resourceName != null) {
            return "project://local/" + resourceName;
        }
        return "";
    }

    // Resolves project://local/ system ids as resources of the given class loader.
    public static class RuntimeEntityResolver implements EntityResolver {

        private ClassLoader _loader;

        public RuntimeEntityResolver(ClassLoader loader) {
            _loader = loader;
        }

        public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
            InputSource result = new InputSource();
            result.setPublicId(publicId);
            result.setSystemId(systemId);
            if (systemId.startsWith("project://local/")) {
                String resourceName = systemId.substring("project://local/".length());
                result.setByteStream(_loader.getResourceAsStream(resourceName));
            }
            // For other system ids no stream is set, which under SAX rules leaves the parser to
            // open the system id itself.
            return result;
        }
    }
}

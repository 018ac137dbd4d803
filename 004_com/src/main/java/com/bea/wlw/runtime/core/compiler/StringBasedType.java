/*
 * StringBasedType is an abstract simple atomic schema type whose values are strings, and its
 * nested subclasses check attribute values while code is compiled. compileTransformed is the
 * working entry point; compile only asserts and forwards to it. CustomTagStringBasedType hands
 * each value to a ValidateAttribute validator and passes the returned Issue array to
 * JbcXmlFiles.processIssues. The concrete validators check class names, XML text, QNames, URLs,
 * URIs and URNs. JbcCommonTagsType checks words against a fixed set, FileType resolves a file path
 * against the enclosing type, and SBIssue carries one problem's description and prescription.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IReferenceType;
import com.bea.control.Issue;
import com.bea.control.ValidateAttribute;
import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.java.IJavaContext;
import com.bea.language.java.JavaContext;
import com.bea.language.schema.IQualifiedName;
import com.bea.language.schema.ISimpleAtomicType;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;
import com.bea.xbean.common.XMLChar;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class StringBasedType implements ISimpleAtomicType
{

    /**
     * Shared by the nested classes: it logs a validator that failed to load at debug level, and a
     * stream that failed to close at error level.
     */
    private static final Logger _log = new InternalLogger(StringBasedType.class.getName());

    /**
     * With assertions enabled this always fails. With them disabled it falls through to
     * compileTransformed, so the result matches the wrapped path.
     */
    public Object compile(String tokenImage, IToken errStart, IToken errEnd, boolean test)
    {
	assert false : "Never call this directly. Wrap it in a javelin.schema.WhitespaceRestrictedType.";
	return compileTransformed(tokenImage, errStart, errEnd, test);
    }

    /**
     * Returns the fixed code 1 for every subclass, since none of the nested types override it.
     */
    public int getWhitespaceType()
    {
        return 1;
    }

    /**
     * These flags describe an unordered, atomic, simple type that is neither list, union nor
     * language; no nested subclass overrides them.
     */
    public boolean isOrdered()
    {
	return false;
    }
    public boolean isAtomic()
    {
	return true;
    }
    public boolean isList()
    {
	return false;
    }
    public boolean isUnion()
    {
	return false;
    }
    public boolean isLanguage()
    {
	return false;
    }
    public boolean isSimple() {
	return true;
    }

    // Used for ClassNameType, etc.
    static class CustomTagStringBasedType extends StringBasedType
    {
	/**
	 * Stays null when reflective construction fails, and compileTransformed then rejects every
	 * value.
	 */
	private ValidateAttribute _validator;
	/**
	 * Passed to the validator as the attribute name; the single-argument constructor leaves it
	 * null.
	 */
	private String _attrName;

	protected CustomTagStringBasedType(ValidateAttribute validator)
	{
	    _validator = validator;
	}

	/**
	 * Any exception from CompilerUtil.newInstance is swallowed and only logged at debug level. The
	 * failure shows up later in compileTransformed, as a diagnostic when test is true.
	 */
	protected CustomTagStringBasedType(String validatorName, String attributeName)
	{
	    try {
		_validator = (ValidateAttribute) CompilerUtil.newInstance(validatorName);
	    } catch (Exception x) {
	        if (_log.isDebugEnabled())
	        {
	            String msg = Wiki.wikiToPlainText(MessageFormat.format("validation class {0} not found due to", new Object[]{validatorName}));
	            _log.debug(msg, x);
	        }
	    }
	    _attrName = attributeName;
	}

	public IQualifiedName getName()
	{
	    // Every custom type reports the same qualified name jc:custom, whichever validator it
	    // holds.
	    return SchemaFactory.get().createQualifiedName("jc", "custom");
	}

	/**
	 * CustomTagStringBasedType implements the entire simple type without using a proxy class.
	 */
	public Object compileTransformed(String imageConstruction, IToken errorStart, IToken errorEnd, boolean test)
	{
	    // Without a validator the value is rejected by returning null. A diagnostic is added only
	    // when test is true and a context exists.
	    if (_validator == null) {
		if (test) {
		    Object[] noArg = new Object[0];

		    if (Context.get() != null)
		        Context.get().addDiagnostic("knex_492531806", errorStart, errorEnd, noArg);
		}
		return null;
	    }

	    Issue[] issues = null;
	    try {
		Map ctx = null;
		// Any failure while fetching the context, such as an extension of another type, leaves ctx
		// null, and validation still runs without it.
		try
		{
		    JbcxLanguage.JbcxExtension jbcxExt = (JbcxLanguage.JbcxExtension) JavaContext.get().getExtension();
		    ctx = jbcxExt.getValidationContext();
		} catch (Exception ignored) {}
		// A RuntimeException thrown by the validator rejects the value, and its message becomes
		// the diagnostic argument when test is true.
		issues = _validator.validateDuringCompile(_attrName, imageConstruction, ctx);
	    } catch (RuntimeException x) {
		if (test) {
		    Object[] args = new Object[] { x.getMessage() };
		    if (Context.get() != null)
		        Context.get().addDiagnostic("knex_1384070843", errorStart, errorEnd, args);
		}
		return null;
	    }
	    // After the issues are forwarded the image is still returned, so from here only a thrown
	    // validator exception causes rejection.
	    if (issues != null)
	    {
		JbcXmlFiles.processIssues(issues, errorStart, errorEnd);
	    }
	    return imageConstruction;
	}
    }

    static class ClassNameType extends CustomTagStringBasedType
    {
	ClassNameType()
	{
	    super(new ClassNameValidator());
	}

	private static class ClassNameValidator implements ValidateAttribute
	{
	    public Issue[] validateDuringCompile(String attributeType, String value, Map ctx)
	    {
		Issue[] issues = null;
		String description = null;
		String prescription = null;
		// A name that resolveUserType cannot resolve yields a one-element array; that slot is
		// filled below with an error SBIssue.
		if (JavaContext.get().resolveUserType(value, null, null) == null)
		{
		    description = Resources.getString("knex_2135259752");
		    prescription = Resources.getString("knex_190946553", value);
		    issues = new Issue[1];
		}
		if (issues != null)
		{
		    issues[0] = new SBIssue(true, description, prescription);
		}
		return issues;
	    }

	    public Issue[] validateDuringEdit(String attributeType, String value)
	    {
		return null;
	    }
	}
    }

    static class ClassNamesType extends CustomTagStringBasedType
    {
	ClassNamesType()
	{
	    super(new ClassNamesValidator());
	}

	private static class ClassNamesValidator implements ValidateAttribute
	{
	    public Issue[] validateDuringCompile(String attributeType, String value, Map ctx)
	    {
		List list = new ArrayList();
		ILangContext context = Context.get();
		assert context != null : "only call during compilation";
		// Splits on single spaces. For example "a.B c.D" checks two names, and each unresolved one
		// adds its own issue. The method returns null when every name resolves.
		String[] classes = value.split(" ");
		for (int i = 0; i < classes.length; i++)
                {
		    String cls = classes[i];
		    if (JavaContext.get().resolveUserType(cls, null, null) == null) {
			String description = Resources.getString("knex_2135259752");
			String prescription = Resources.getString("knex_190946553", cls);
			list.add(new SBIssue(true, description, prescription));
		    }
		}
		Issue[] issues = null;
		if (list.size() > 0)
		    issues = (Issue[]) list.toArray(new Issue[0]);
		return issues;
	    }

	    public Issue[] validateDuringEdit(String attributeType, String value)
	    {
		return null;
	    }
	}
    }

    static class XmlType extends CustomTagStringBasedType
    {
	XmlType() {
	    super(new XmlValidator());
	}

	private static class XmlValidator implements ValidateAttribute
	{
	    public Issue[] validateDuringCompile(String attributeType, String value, Map ctx)
	    {
		Issue[] issues = null;
		String description = null;
		String prescription = null;
		try
		{
		    // The parse result is discarded, because only well-formedness matters; the parser's
		    // message becomes the prescription.
		    XmlObject.Factory.parse(value);
		} catch (XmlException x) {
		    description = Resources.getString("knex_507997896");
		    prescription = x.getMessage();
		    issues = new Issue[1];
		}
		if (issues != null)
		{
		    issues[0] = new SBIssue(true, description, prescription);
		}
		return issues;
	    }

	    public Issue[] validateDuringEdit(String attributeType, String value)
	    {
		return null;
	    }
	}
    }

    static class QNameType extends CustomTagStringBasedType
    {
	QNameType() {
	    super(new QNameValidator());
	}

	private static class QNameValidator implements ValidateAttribute
	{
	    public Issue[] validateDuringCompile(String attributeType, String value, Map ctx)
	    {
		Issue[] issues = null;
		String description = null;
		String prescription = null;
		// Worked cases: "tns:Order" gives two parts, each checked as an NCName. "a:b:c" gives
		// three parts and fails as having too many colons. "xmlns:x" fails because its prefix
		// starts with xml. Java's split drops trailing empty strings, so "a:" yields the single
		// part "a".
		String[] parts = value.split(":");
		if (parts.length > 2)
		{
		    description = Resources.getString("knex_638884421");
		    prescription = Resources.getString("knex_1115233665", value);
		    issues = new Issue[1];
		} else if (parts.length == 2 && parts[0].startsWith("xml")) {
		    description = Resources.getString("knex_786175345");
		    prescription = Resources.getString("knex_495150970");
		    issues = new Issue[1];
		} else {
		    // The loop stops at the first invalid part, so at most one issue is reported.
		    for (int i = 0; i < parts.length; i++) {
			if (!XMLChar.isValidNCName(parts[i])) {
			    description = Resources.getString("knex_10115731");
			    prescription = Resources.getString("knex_1055630213", parts[i]);
			    issues = new Issue[1];
			    break;
			}
		    }
		}
		if (issues != null)
		{
		    issues[0] = new SBIssue(true, description, prescription);
		}
		return issues;
	    }

	    public Issue[] validateDuringEdit(String attributeType, String value)
	    {
		return null;
	    }
	}
    }

    static class UrlType extends CustomTagStringBasedType
    {
	UrlType() {
	    super(new UrlValidator());
	}

	private static class UrlValidator implements ValidateAttribute
	{
	    public Issue[] validateDuringCompile(String attributeType, String value, Map ctx)
	    {
		Issue[] issues = null;
		String description = null;
		String prescription = null;
		try
		{
		    // The URL object is built only to check the value and is then discarded.
		    new URL(value);
		} catch (MalformedURLException x) {
		    description = x.getMessage();
		    prescription = Resources.getString("knex_447730382");
		    issues = new Issue[1];
		} catch (NullPointerException x) {
		    description = Resources.getString("knex_162182912");
		    prescription = Resources.getString("knex_452730371");
		    issues = new Issue[1];
		}
		if (issues != null)
		{
		    issues[0] = new SBIssue(true, description, prescription);
		}
		return issues;
	    }

	    public Issue[] validateDuringEdit(String attributeType, String value)
	    {
		return null;
	    }
	}
    }

    /**
     * Reuses UriType's protected constructor to install a stricter validator.
     */
    static class UrnType extends UriType
    {
	UrnType() {
	    super(new UrnValidator());
	}

	private static class UrnValidator extends UriValidator
	{
	    public Issue[] validateDuringCompile(String attributeType, String value, Map ctx)
	    {
		Issue[] issues = super.validateDuringCompile(attributeType, value, ctx);
		String description = null;
		String prescription = null;
		// Actually look for URNs.
		try
		{
		    if (issues == null && !"urn".equals((new URI(value)).getScheme())) {
			description = Resources.getString("knex_734099849");
			prescription = Resources.getString("knex_1841800974");
			issues = new Issue[1];
		    }
		} catch (URISyntaxException x) {
		    // Unreachable in practice: the URI is built here only after the superclass parsed the
		    // same value without issues.
		    assert(false) : "UriType should have caught this";
		}
	        if (issues != null)
	        {
	            issues[0] = new SBIssue(true, description, prescription);
	        }
	        return issues;
	    }
	}
    }

    static class UriType extends CustomTagStringBasedType
    {
	UriType() {
	    super(new UriValidator());
	}

	/**
	 * Lets subclasses such as UrnType supply an extended validator.
	 */
	UriType(UriValidator validator) {
	    super(validator);
	}

	protected static class UriValidator implements ValidateAttribute
	{
	    public Issue[] validateDuringCompile(String attributeType, String value, Map ctx)
	    {
		Issue[] issues = null;
		String description = null;
		String prescription = null;
		try
		{
		    // new URI(null) throws NullPointerException, which the second catch reports with fixed
		    // resource texts.
		    new URI(value);
		} catch (URISyntaxException x) {
		    // The description carries the full exception message, and the prescription carries
		    // only the reason part.
		    description = x.getMessage();
		    prescription = x.getReason();
		    issues = new Issue[1];
		} catch (NullPointerException x) {
		    description = Resources.getString("knex_162182912");
		    prescription = Resources.getString("knex_452730371");
		    issues = new Issue[1];
		}
	        if (issues != null)
	        {
	            issues[0] = new SBIssue(true, description, prescription);
	        }
	        return issues;
	    }

	    public Issue[] validateDuringEdit(String attributeType, String value)
	    {
		return null;
	    }
	}
    }

    public static class JbcCommonTagsType extends StringBasedType
    {
	/**
	 * Built once per class load; compileTransformed reads it but never changes it.
	 */
	private static final Set COMMON_TAG_SET;
	static {
	    COMMON_TAG_SET = new HashSet();
	    COMMON_TAG_SET.add("xmlns");
	    COMMON_TAG_SET.add("target-namespace");
	    COMMON_TAG_SET.add("schema");
	    COMMON_TAG_SET.add("define");
	    COMMON_TAG_SET.add("security");
	}

	public IQualifiedName getName() {
	    return SchemaFactory.get().createQualifiedName("common", "tags");
	}

	public Object compileTransformed(String imageConstruction, IToken errorStart, IToken errorEnd, boolean test)
	{
	    // A null image is passed through unchanged.
	    if (imageConstruction == null)
		return imageConstruction;
	    // Each space-separated word outside the set gets its own diagnostic when test is true. For
	    // "xmlns schema foo" only "foo" is reported. The image is returned regardless, so unknown
	    // tags are reported but not rejected.
	    String[] elements = imageConstruction.split(" ");
	    for (int i = 0; i < elements.length; i++) {
		if (!COMMON_TAG_SET.contains(elements[i])) {
		    if (test) {
	    		Object[] args = new Object[] { elements[i] };
	    		if (Context.get() != null)
	    		    Context.get().addDiagnostic("knex_837674542", errorStart, errorEnd, args);
		    }
		}
	    }
	    return imageConstruction;
	}
    }

    public static class FileType extends StringBasedType
    {
	/**
	 * The prefix of the qualified name; the no-argument constructor gives common:file.
	 */
	private String _definePrefix;

	public FileType() {
	    this("common");
	}

	public FileType(String definePrefix) {
	    _definePrefix = definePrefix;
	}

	public IQualifiedName getName() {
	    return SchemaFactory.get().createQualifiedName(_definePrefix, "file");
	}

	public Object compileTransformed(String imageConstruction, IToken errorStart, IToken errorEnd, boolean test)
	{
	    assert test : "This type cannot be member of a union type";
	    if (imageConstruction != null) {
	        // A null image stays null. Otherwise checkName may return null to reject the value.
	        imageConstruction = checkName(imageConstruction, errorStart, errorEnd);
	    }
	    return imageConstruction;
	}

	/**
	 * Check a filename against the actual filesystem.
	 */
	protected String checkName(String imageConstruction, IToken errorStart, IToken errorEnd)
	{
	    assert(imageConstruction != null);
	    IJavaContext javaCtx = JavaContext.get();
	    // Without a Java context nothing is checked and the value is accepted as is.
	    if (javaCtx == null)
		return imageConstruction;
	    // A path beginning with "./" is rejected with a diagnostic. For example "./a.xml" stops
	    // here, while "a.xml" continues.
	    if (imageConstruction.length() > 1 && imageConstruction.charAt(0) == '.' && imageConstruction.charAt(1) == '/') {
		    Object[] args = new Object[0];
		    if (Context.get() != null)
		        Context.get().addDiagnostic("knex_613708078", errorStart, errorEnd, args);

		    return null; // stop now
	    }
	    // The entity being compiled picks the type that paths resolve against: a user type is used
	    // directly, and a field or method uses its outer type. Any other entity rejects the value.
	    IDeclaredEntity ent = javaCtx.getEntity();
	    if (ent == null) {
		return null;
	    }

	    IReferenceType refType = null;
	    if (ent.isUserType()) {
	        refType = (IReferenceType) ent;
	    } else if (ent.isField() || ent.isMethod()) {
	        refType = ent.getOuterType();
	    }
	    if (refType == null) {
		return null;
	    }

	    // Only top-level types are expected as the base for resolving paths.
	    assert(refType.getOuterType() == null);
	    // The empty string is rejected without a diagnostic, but only after the context checks
	    // above.
	    if ("".equals(imageConstruction))
	        return null;

	    // A null stream leaves isOk false, so the value is rejected.
	    InputStream is = CompilerUtil.getInputStreamForFileAttr(refType, imageConstruction, errorStart, errorEnd);
	    boolean isOk = false;
	    if (is != null) {
		// checkFile runs before the close. A failed close logs an error and adds a diagnostic, but
		// it does not change isOk.
		isOk = checkFile(is, errorStart, errorEnd);
		try
		{
		    is.close();
		} catch (IOException x) {
		    if (_log.isErrorEnabled()) {
                        String msg = Wiki.wikiToPlainText(MessageFormat.format("Error closing stream.  Error is {0}", new Object[]{x.getMessage()}));
			_log.error(msg);
		    }			
                    Object[] args = new Object[0];
                    if (Context.get() != null)
                        Context.get().addDiagnostic("knex_1401200085", errorStart, errorEnd, args);

		}
	    }
	    return isOk ? imageConstruction : null;
	}

	/**
	 * Subclasses may override this method to do their own checking.
	 * @param is the input stream which is the input to the file to be checked.
	 * The caller will automatically close this stream after the call.
	 */
	protected boolean checkFile(InputStream is, IToken errorStart, IToken errorEnd)
	{
	    // By default any file content is accepted.
	    return true;
	}
    }

    /**
     * An immutable holder; every validator in this class creates it with isError set to true.
     */
    private static class SBIssue implements Issue {
	private boolean _isError;
	private String _description;
	private String _prescription;

	SBIssue(boolean isError, String description, String prescription) {
	    _isError = isError;
	    _description = description;
	    _prescription = prescription;
	}

	public boolean isError() {
	    return _isError;
	}
	public String getDescription() {
	    return _description;
	}
	public String getPrescription() {
	    return _prescription;
	}
    }
}

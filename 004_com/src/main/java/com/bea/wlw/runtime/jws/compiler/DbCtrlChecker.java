/*
 * Tells the annotation checker which tags a database control may carry and how each tag is typed.
 * Each add*Tags override lets the parent fill the list and then clears it, so only the tags built
 * here remain: one connection tag on the type, an optional sql tag on each method, and nothing on
 * fields or callbacks. The three description getters each attach the same editor-class property,
 * and every entity is treated as an operation.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.feature.IPropertyInfoFeature;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.language.schema.ISchemaFactory;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.compiler.WlwChecker;
import com.bea.wlw.runtime.core.compiler.WlwFeature;

import java.util.ArrayList;
import java.util.List;

class DbCtrlChecker extends WlwChecker {
	/**
	 * Appends "jws" after whatever prefixes the parent adds, with no check for an existing entry.
	 */
	public void addSupportedPrefixes (List set)
	{
		super.addSupportedPrefixes(set);
		set.add("jws");
	}

	public void addServiceTags (List out, List supported, IDeclaredEntity con)
	{
		super.addServiceTags(out, supported, con);
		out.clear();  // remove parent tags
		// The connection tag is built fresh on each call, so the type-level list always ends
		// holding exactly this one entry.
		out.add(createConnectionTag("jws"));
	}

	public void addMethodTags (List out, List supported, IDeclaredEntity con)
	{
		super.addMethodTags(out, supported, con);
		out.clear();
		// After clearing, each method is offered only the sql tag, which may appear at most once.
		out.add(createSqlTag("jws"));
	}

	public void addFieldTags (List out, List supported, IDeclaredEntity field)
	{
		super.addFieldTags(out, supported, field);
		// Clearing without adding leaves fields with no allowed tags, and callbacks below are
		// handled the same way.
		out.clear();
	}

	public void addCallbackTags (List out, List supported, IDeclaredEntity con)
	{
		super.addCallbackTags(out, supported, con);
		out.clear();
	}

	/**
	 * Builds the per-method sql tag with three attributes. statement is the only one passed true
	 * for the flag after its empty default, and it is typed as long text of size 20480.
	 * iterator-element-type is text of size 2048.
	 */
	private WlwFeature.FeatureTag createSqlTag (String prefix)
	{
		WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag("sql", prefix, 0, 1); // 0..1
		ft.addAttribute(
			new WlwFeature.FeatureAttribute("statement", "", true, 26,
							IPropertyInfoFeature.TypeFactory.get().createTextLongType(20480))
					);
		ft.addAttribute(
			new WlwFeature.FeatureAttribute("iterator-element-type", "", false, 39,
					IPropertyInfoFeature.TypeFactory.get().createTextType(2048))
					);

		// array-max-length accepts either a number or the literal "all"
		ISchemaFactory factory = SchemaFactory.get();
		// Two members are added in this order: the simple type built from code 9, then an
		// enumeration named allType that allows only the string "all".
		List unionOfTypes = new ArrayList(2);
		unionOfTypes.add(factory.createSimpleType(9));
		unionOfTypes.add(
			factory.createEnumerationRestrictedType(
				factory.createQualifiedName(null, "allType"),
				factory.createAtomicType(26),
				new Object[] { "all" }
				)
			);

		// Unlike the other attributes, this one passes a schema union type named array-max-length
		// instead of a numeric type code, and it defaults to "1024".
		ft.addAttribute(
			new WlwFeature.FeatureAttribute("array-max-length", "1024", false,
				factory.createUnionType(
					factory.createQualifiedName(null, "array-max-length"),
					unionOfTypes
					),
				IPropertyInfoFeature.TypeFactory.get().createTextType(2048))
					);
		return ft;
	}

	private WlwFeature.FeatureTag createConnectionTag (String prefix)
	{
		// The connection tag must appear exactly once. data-source-jndi-name is passed true and
		// pool is passed false for the flag after their empty defaults, and both are text of size
		// 2048.
		WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag("connection", prefix, 1, 1); // 1..1
		ft.addAttribute(
			new WlwFeature.FeatureAttribute("data-source-jndi-name", "", true, 26, 
							IPropertyInfoFeature.TypeFactory.get().createTextType(2048))
					);
		ft.addAttribute(
			new WlwFeature.FeatureAttribute("pool", "", false, 26, 
							IPropertyInfoFeature.TypeFactory.get().createTextType(2048))
					);
		return ft;
	}

	public WlwFeature.FeatureDescription getServiceDescription (WlwFeature.FeatureDescription descript, IDeclaredEntity con)
	{
		// The service, callback and method descriptions all get this same single editor-class
		// property, and the passed object is returned.
		descript.addProperty("editor-class", EDITOR_CLASS_NAME);
		return descript;
	}

	public WlwFeature.FeatureDescription getCallbackMethodDescription (WlwFeature.FeatureDescription descript, IDeclaredEntity con)
	{
		descript.addProperty("editor-class", EDITOR_CLASS_NAME);
		return descript;
	}

	public WlwFeature.FeatureDescription getMethodDescription (WlwFeature.FeatureDescription descript, IDeclaredEntity con)
	{
		descript.addProperty("editor-class", EDITOR_CLASS_NAME);
		return descript;
	}

	protected boolean isOperationEntity (IDeclaredEntity de)
	{
		// Every declared entity counts as an operation, whatever its kind.
		return true;
	}

	protected static String EDITOR_CLASS_NAME = "workshop.control.editorsupport.database.DatabaseEditorSupport";
}

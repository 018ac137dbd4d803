/*
 * Declares the tags an EJB control may carry. After the parent fills each list, the list is
 * cleared, leaving one ejb tag on the type and no tags on methods, fields or callbacks. The
 * checker adds the "jws" prefix, attaches one editor-class property to each description and treats
 * every entity as an operation.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.feature.IPropertyInfoFeature;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.wlw.runtime.core.compiler.WlwChecker;
import com.bea.wlw.runtime.core.compiler.WlwFeature;

import java.util.List;

class EJBCtrlChecker extends WlwChecker {
	public void addSupportedPrefixes (List set)
	{
		super.addSupportedPrefixes(set);
		set.add("jws");
	}

	protected void addServiceTags (List out, List supported, IDeclaredEntity con)
	{
		super.addServiceTags(out, supported, con);
		out.clear();  // remove parent tags
		// The type-level list ends with only the ejb tag, which must appear exactly once.
		out.add(createEjbTag("jws"));
	}

	protected void addMethodTags (List out, List supported, IDeclaredEntity con)
	{
		super.addMethodTags(out, supported, con);
		out.clear();
	}

	protected void addFieldTags (List out, List supported, IDeclaredEntity field)
	{
		super.addFieldTags(out, supported, field);
		out.clear();
	}

	protected void addCallbackTags (List out, List supported, IDeclaredEntity con)
	{
		super.addCallbackTags(out, supported, con);
		out.clear();
	}

	private WlwFeature.FeatureTag createEjbTag (String prefix)
	{
		// home-jndi-name is the only attribute. It is empty by default, passed true for the flag
		// after the default, and typed as text of size 2048.
		WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag("ejb", prefix, 1, 1); // 1..1
		ft.addAttribute(
			new WlwFeature.FeatureAttribute("home-jndi-name", "", true, 26, 
						 IPropertyInfoFeature.TypeFactory.get().createTextType(2048))
					);
		return ft;
	}

	public WlwFeature.FeatureDescription getServiceDescription (WlwFeature.FeatureDescription descript, IDeclaredEntity con)
	{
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
		return true;
	}

	protected static String EDITOR_CLASS_NAME = "workshop.control.editorsupport.ejb.EjbEditorSupport";
}

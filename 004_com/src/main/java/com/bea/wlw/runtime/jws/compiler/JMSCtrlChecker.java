/*
 * Declares the tags a JMS control may carry. Each add*Tags override lets the parent fill the list
 * and then clears it: the type gets an optional jms tag, methods and callbacks both get the same
 * three optional tags from addMethodTagsInternal, and fields get none. The three per-method tags
 * share one shape, a single xml-map attribute whose schema type comes from JwsXmlMapType. The
 * description getters attach the editor-class property, and every entity is treated as an
 * operation.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.feature.IPropertyInfoFeature;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.compiler.WlwChecker;
import com.bea.wlw.runtime.core.compiler.WlwFeature;

import java.util.List;

class JMSCtrlChecker extends WlwChecker {
	public void addSupportedPrefixes (List set)
	{
		super.addSupportedPrefixes(set);
		set.add("jws");
	}

	protected void addServiceTags (List out, List supported, IDeclaredEntity con)
	{
		super.addServiceTags(out, supported, con);
		out.clear();  // remove parent tags
		out.add(createJmsTag("jws"));
	}

	protected void addFieldTags (List out, List supported, IDeclaredEntity con)
	{
		super.addFieldTags(out, supported, con);
		out.clear();
	}

	protected void addMethodTags (List out, List supported, IDeclaredEntity con)
	{
		super.addMethodTags(out, supported, con);
		out.clear();
		// Methods and callbacks share this list, so any change to it applies to both.
		addMethodTagsInternal(out);
	}

	protected void addCallbackTags (List out, List supported, IDeclaredEntity callback)
	{
		super.addCallbackTags(out, supported, callback);
		out.clear();
		addMethodTagsInternal(out);
	}

	private void addMethodTagsInternal (List out)
	{
		out.add(createJmsMethodTag("jms-header"));
		out.add(createJmsMethodTag("jms-property"));
		out.add(createJmsMethodTag("jms-message"));
	}

	/**
	 * Static and protected, so it can be built without a checker instance. All eight attributes
	 * are passed false for the flag after the default and typed as text of size 2048. type
	 * defaults to "queue", both correlation properties default to "correlationID", the connection
	 * factory has a fixed default name, and the rest default to empty.
	 */
	protected static WlwFeature.FeatureTag createJmsTag (String prefix)
	{
		WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag("jms", prefix, 0, 1); // 0..1
		ft.addAttribute(new WlwFeature.FeatureAttribute("type", "queue", false, 26, 
							IPropertyInfoFeature.TypeFactory.get().createTextType(2048)) );
		ft.addAttribute(new WlwFeature.FeatureAttribute("send-jndi-name", "", false, 26, 
							IPropertyInfoFeature.TypeFactory.get().createTextType(2048)) );
		ft.addAttribute(new WlwFeature.FeatureAttribute("receive-jndi-name", "", false, 26, 
							IPropertyInfoFeature.TypeFactory.get().createTextType(2048)) );
		ft.addAttribute(new WlwFeature.FeatureAttribute("connection-factory-jndi-name", "weblogic.jws.jms.QueueConnectionFactory", false, 26, 
							IPropertyInfoFeature.TypeFactory.get().createTextType(2048)) );
		ft.addAttribute(new WlwFeature.FeatureAttribute("send-correlation-property", "correlationID", false, 26, 
							IPropertyInfoFeature.TypeFactory.get().createTextType(2048)) );
		ft.addAttribute(new WlwFeature.FeatureAttribute("receive-correlation-property", "correlationID", false, 26, 
							IPropertyInfoFeature.TypeFactory.get().createTextType(2048)) );
		ft.addAttribute(new WlwFeature.FeatureAttribute("receive-selector", "", false, 26, 
							IPropertyInfoFeature.TypeFactory.get().createTextType(2048)) );
		ft.addAttribute(new WlwFeature.FeatureAttribute("topic-table-datasource", "", false, 26, 
							IPropertyInfoFeature.TypeFactory.get().createTextType(2048)) );

		return ft;
	}

	private WlwFeature.FeatureTag createJmsMethodTag (String tagName)
	{
		// The tagName argument becomes the tag name while the prefix is always "jws". These are
		// the jws:jms-header, jws:jms-property and jws:jms-message IDs that JMSCtrlGenerator
		// matches.
		WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(tagName, "jws", 0, 1);

		// A new map type is built for each tag. The whitespace-restricted schema type reuses its
		// name and whitespace rule, and the editor property type is long text of size 20480.
		JwsXmlMapType xmapType = new JwsXmlMapType(true, false);
		ft.addAttribute(new WlwFeature.FeatureAttribute("xml-map", "", false, 
				SchemaFactory.get().createWhitespaceRestrictedType(xmapType.getName(), xmapType, xmapType.getWhitespaceType()),
				IPropertyInfoFeature.TypeFactory.get().createTextLongType(20480))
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

	protected static String EDITOR_CLASS_NAME = "workshop.control.editorsupport.jms.JmsEditorSupport";
}

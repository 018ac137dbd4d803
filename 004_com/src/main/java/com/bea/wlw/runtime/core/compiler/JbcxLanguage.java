/*
 * Defines the jcx language by wiring a resolver, checker and generator into one extension, with no
 * builder. That extension also keeps control factory state: the control and factory names set
 * during compilation and a map used as validation context.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.language.java.IJavaBuilder;

import java.util.HashMap;
import java.util.Map;

public class JbcxLanguage extends WlwLanguage
{
	public JbcxLanguage()
	{
		super(new JbcxExtension(new JbcxResolver(), new JbcxChecker(), new JbcxGenerator(), null));
	}

	public String getName() {
		return "jcx";
	}

	static class JbcxExtension extends WlwLanguage.Extension
	implements ControlFactoryExtension
	{
		private JbcxExtension(JbcxResolver resolver, JbcxChecker checker,
				JbcxGenerator generator, IJavaBuilder builder)
		{
			super(resolver, checker, generator, builder);
		}

		/**
		 * The clone shares the resolver, checker, generator and builder but starts with null names
		 * and a new empty validation map, because those fields are not copied.
		 */
		public Object clone() {
			return new JbcxExtension((JbcxResolver) this._resolver,
					(JbcxChecker) this._checker,
					(JbcxGenerator) this._generator, this._builder);
		}

		public String getControlFactoryName() {
			return this._controlFactoryName;
		}

		public String getControlName() {
			return this._controlName;
		}

		public void setControlFactoryName(String name) {
			this._controlFactoryName = name;
		}

		public void setControlName(String name) {
			this._controlName = name;
		}

		/**
		 * This returns the live map, so package callers change the extension's state directly.
		 */
		Map getValidationContext() {
			return this._validationContext;
		}

		private String _controlFactoryName;
		private String _controlName;
		private Map _validationContext = new HashMap();
	}
}

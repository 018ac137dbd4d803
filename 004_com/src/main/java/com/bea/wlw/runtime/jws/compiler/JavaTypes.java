package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.info.IField;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.language.info.LangInfoFactory;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;

/**
 * this class provides type handling methods for XBean types
 */

public class JavaTypes {
	public static final IName JAVANAME_XML_OBJECT =
            LangInfoFactory.get().createName("com.bea.xml.XmlObject");

	private static final String JAVASIG_SCHEMA_TYPE =
                                   "Lcom/bea/xml/SchemaType;";

	/**
	 * test to determine if a particular type is an XBean type
	 * @param type the type to test
	 * @return true if the type is an XBean type
	 */
	public static boolean isXBean(IType type) {
		// Primitives and arrays cannot be XBeans, so only reference types go on to the interface
		// check.
		if (!type.isReferenceType())
			return false;

		IReferenceType rType = (IReferenceType)type;
		if (!(rType.isInterface() &&
		      rType.isImplementorOf(JAVANAME_XML_OBJECT)))
			return false;

		// "public static SchemaType type"
		IField typeField = rType.getField("type");
		// An XBean exposes a public static field named "type"; a missing, instance or non-public
		// field rules the type out.
		if (null==typeField
		    || !typeField.isStatic()
		    || !typeField.getAccess().isPublic())
			return false;
		// having a public static type field... may be XBean
		// easy check is to see if we have a SchemaType available for the XBean type
		if (null==schemaTypeForXBeanType(type))
			return false;

		// The field must be declared as SchemaType itself, compared by its JVM signature string.
		return typeField.getType().getSignature().equals(JAVASIG_SCHEMA_TYPE);
	}



	/**
   * test to determine whether operation is suitable for DOC format
   * (inputs and outputs must be xbeans)
   * @param op the JavaOp to test
   * @return true if operation parameters and return type are all xbean or void
   */
  public static boolean isXBeanOperation(JavaOp op) {
      // Stays false when both lists are empty, so an operation with no inputs and no outputs is
      // not treated as an XBean operation.
      boolean hasXBeanParam = false;
    for (int i=0, isz=op.inputParams.length; i < isz; i++) {
      // A void entry is accepted alongside XBeans; any other type rejects the whole operation at
      // once.
      if (!(op.inputParams[i].clazz.isVoidType() ||
            JavaTypes.isXBean(op.inputParams[i].clazz))) {
          return false;
      }
      hasXBeanParam = true;
    }
    for (int i=0, isz=op.outputParams.length; i < isz; i++) {
      if (!(op.outputParams[i].clazz.isVoidType() ||
            JavaTypes.isXBean(op.outputParams[i].clazz))) {
          return false;
      }
      hasXBeanParam = true;
    }

    // True only if at least one entry was seen and every entry was void or an XBean.
    return hasXBeanParam;
  }

  /**
   * Looks the type up by its display name in the context type loader; returns null when no schema
   * type is registered for that class name.
   */
  public static SchemaType schemaTypeForXBeanType(IType type) {
		SchemaTypeLoader sTypeLoader = ClasspathContext.auto().getContextTypeLoader(null);
		String fqJname = type.getDisplayName();
		return sTypeLoader.typeForClassname(fqJname);
	}

}

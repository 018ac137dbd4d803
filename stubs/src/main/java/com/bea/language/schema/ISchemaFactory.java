// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public interface ISchemaFactory {
    default com.bea.language.schema.ISchemaFactory.IGroupOccurance createAllOccurance(java.util.List a0, int a1, int a2) { return null; }
    default com.bea.language.schema.IGrammar createAnyGrammar() { return null; }
    default com.bea.language.schema.ISimpleAtomicType createAtomicType(int a0) { return null; }
    default com.bea.language.schema.IAttributeGrammar createAttributeGrammar(java.util.ArrayList a0) { return null; }
    default com.bea.language.schema.ISchemaFactory.IAttributeOccurance createAttributeOccurance(com.bea.language.schema.IAttributeSchema a0, int a1) { return null; }
    default com.bea.language.schema.IAttributeSchema createAttributeSchema(java.lang.Object a0, com.bea.language.schema.IContentType a1, java.lang.Object a2, boolean a3) { return null; }
    default com.bea.language.schema.IGrammar createComplexGrammar(com.bea.language.schema.ISchemaFactory.IGroupOccurance a0, boolean a1) { return null; }
    default java.lang.Object createDateTimeType(int a0) { return null; }
    default java.lang.Object createDecimalType(int a0) { return null; }
    default com.bea.language.schema.ISchemaFactory.IElementOccurance createElementOccurance(com.bea.language.schema.IElementSchema a0, int a1, int a2) { return null; }
    default com.bea.language.schema.IElementSchema createElementSchema(java.lang.Object a0, com.bea.language.schema.IElementType a1, java.lang.Object a2, boolean a3) { return null; }
    default com.bea.language.schema.IElementType createElementType(com.bea.language.schema.IAttributeGrammar a0, com.bea.language.schema.IGrammar a1) { return null; }
    default com.bea.language.schema.IAttributeGrammar createEmptyAttributeGrammar() { return null; }
    default com.bea.language.schema.IGrammar createEmptyGrammar() { return null; }
    default com.bea.language.schema.ISimpleAtomicType createEnumerationRestrictedType(java.lang.Object a0, java.lang.Object a1, java.lang.Object[] a2) { return null; }
    default java.lang.Object createLengthRestrictedType(java.lang.Object a0, java.lang.Object a1, int a2, int a3) { return null; }
    default java.lang.Object createListToken(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    default com.bea.language.schema.ISimpleListType createListType(java.lang.Object a0, java.lang.Object a1) { return null; }
    default java.lang.Object createPrecisionRestrictedType(java.lang.Object a0, com.bea.language.schema.ISimpleDecimalType a1, int a2, int a3) { return null; }
    default com.bea.language.schema.IQualifiedName createQualifiedName(java.lang.String a0, java.lang.String a1) { return null; }
    default com.bea.language.schema.ISimpleAtomicType createRangeRestrictedType(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, boolean a3, java.lang.Object a4, boolean a5) { return null; }
    default com.bea.language.schema.IContentType createSimpleType(int a0) { return null; }
    default com.bea.language.schema.IContentType createUnionType(java.lang.Object a0, java.util.List a1) { return null; }
    default com.bea.language.schema.ISimpleAtomicType createWhitespaceRestrictedType(java.lang.Object a0, com.bea.language.schema.ISimpleAtomicType a1, int a2) { return null; }
    public static interface IAttributeOccurance {
    }
    public static interface IElementOccurance {
    }
    public static interface IGroupOccurance {
    }
}

// Stand-in for the vendor's compiler framework: signatures its callers use, minimal bodies.
package com.bea.language.schema;

public interface ISchemaFactory {
    default com.bea.language.schema.ISchemaFactory.IGroupOccurance createAllOccurance(java.util.List occurances, int minOccurs, int maxOccurs) { return null; }
    default com.bea.language.schema.IGrammar createAnyGrammar() { return null; }
    default com.bea.language.schema.ISimpleAtomicType createAtomicType(int typeCode) { return null; }
    default com.bea.language.schema.IAttributeGrammar createAttributeGrammar(java.util.ArrayList attributes) { return null; }
    default com.bea.language.schema.ISchemaFactory.IAttributeOccurance createAttributeOccurance(com.bea.language.schema.IAttributeSchema attribute, int useType) { return null; }
    default com.bea.language.schema.IAttributeSchema createAttributeSchema(java.lang.Object name, com.bea.language.schema.IContentType type, java.lang.Object defaultValue, boolean fixed) { return null; }
    default com.bea.language.schema.IGrammar createComplexGrammar(com.bea.language.schema.ISchemaFactory.IGroupOccurance groupOccurance, boolean mixed) { return null; }
    default java.lang.Object createDateTimeType(int typeCode) { return null; }
    default java.lang.Object createDecimalType(int typeCode) { return null; }
    default com.bea.language.schema.ISchemaFactory.IElementOccurance createElementOccurance(com.bea.language.schema.IElementSchema element, int minOccurs, int maxOccurs) { return null; }
    default com.bea.language.schema.IElementSchema createElementSchema(java.lang.Object name, com.bea.language.schema.IElementType type, java.lang.Object defaultValue, boolean fixed) { return null; }
    default com.bea.language.schema.IElementType createElementType(com.bea.language.schema.IAttributeGrammar attributes, com.bea.language.schema.IGrammar content) { return null; }
    default com.bea.language.schema.IAttributeGrammar createEmptyAttributeGrammar() { return null; }
    default com.bea.language.schema.IGrammar createEmptyGrammar() { return null; }
    default com.bea.language.schema.ISimpleAtomicType createEnumerationRestrictedType(java.lang.Object name, java.lang.Object baseType, java.lang.Object[] values) { return null; }
    default java.lang.Object createLengthRestrictedType(java.lang.Object name, java.lang.Object baseType, int minLength, int maxLength) { return null; }
    default java.lang.Object createListToken(java.lang.String value, java.lang.Object first, java.lang.Object last) { return null; }
    default com.bea.language.schema.ISimpleListType createListType(java.lang.Object name, java.lang.Object itemType) { return null; }
    default java.lang.Object createPrecisionRestrictedType(java.lang.Object name, com.bea.language.schema.ISimpleDecimalType baseType, int totalDigits, int fractionDigits) { return null; }
    default com.bea.language.schema.IQualifiedName createQualifiedName(java.lang.String prefix, java.lang.String localName) { return null; }
    default com.bea.language.schema.ISimpleAtomicType createRangeRestrictedType(java.lang.Object name, java.lang.Object baseType, java.lang.Object minValue, boolean minInclusive, java.lang.Object maxValue, boolean maxInclusive) { return null; }
    default com.bea.language.schema.IContentType createSimpleType(int typeCode) { return null; }
    default com.bea.language.schema.IContentType createUnionType(java.lang.Object name, java.util.List memberTypes) { return null; }
    default com.bea.language.schema.ISimpleAtomicType createWhitespaceRestrictedType(java.lang.Object name, com.bea.language.schema.ISimpleAtomicType baseType, int whitespaceType) { return null; }
    public static interface IAttributeOccurance {
    }
    public static interface IElementOccurance {
    }
    public static interface IGroupOccurance {
    }
}

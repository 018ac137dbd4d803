/*
 * Defines string keys for annotation metadata. TAG_ constants name an annotation, VAL_ constants
 * name attributes within one, and CONST_ constants are values that attributes are compared
 * against. Lookups such as those in MetadataUtil fetch an annotation by its TAG_ key and then read
 * its attributes by the matching VAL_ keys, so each string must equal the one stored in the
 * metadata for a lookup to find it. Changing a value here changes which stored annotations and
 * attributes the runtime finds.
 */
package com.bea.wlw.runtime.core.metadata;

public final class OpCodesV2
{
    // wsdl entries
    public static final String TAG_IMPLEMENTS_WSDL = "core_implements_wsdl";
    /**
     * The source attribute is read from the annotation named by the TAG_ constant above it, as
     * with every TAG_/VAL_ pair in this class.
     */
    public static final String VAL_IMPLEMENTS_WSDL_SRC = "core_implements_wsdl_src";

    public static final String TAG_GENERATED_WSDL = "core_generated_wsdl";
    public static final String VAL_GENERATED_WSDL_SRC = "core_generated_wsdl_src";

    // schemas
    public static final String TAG_INTERNAL_SCHEMA = "core_internal_schema";
    public static final String VAL_INTERNAL_SCHEMA_SRC = "core_internal_schema_src";
    public static final String VAL_GENERATED_CBWSDL_SRC = "core_generated_cbwsdl_src";

    // short type names and their resolved names
    public static final String TAG_TYPENAMES = "core_typenames";
    /**
     * MetadataUtil.getResolvedTypes reads these two arrays from one core_typenames annotation and
     * pairs them by index, stopping at the shorter array; for example, short {A, B} with resolved
     * {x.A} yields only A -> x.A, and a missing array yields an empty map.
     */
    public static final String VAL_TYPENAMES_SHORT = "core_typenames_short";
    public static final String VAL_TYPENAMES_RESOLVED = "core_typenames_resolved";

    // declared namespace prefixes and their URIs
    public static final String TAG_DECLARED_PREFIXES = "core_namespaces_decalred";
    /**
     * MetadataUtil.getNamespaces pairs prefixes and URIs by index in the same way, building one
     * Namespace per pair and returning an empty list if either array is missing.
     */
    public static final String VAL_DECLARED_PREFIXES = "core_namespaces_prefixes";
    public static final String VAL_DECLARED_URIS = "core_namespaces_uris";

    // source extension
    public static final String TAG_SOURCE_EXTENSION = "core_source_extension";
    public static final String VAL_SOURCE_EXTENSION = "core_source_extension_value";

    // The namespace for the target uri
    public static final String TAG_TARGET_NAMESPACE = "core_target_namespace";
    public static final String VAL_TARGET_NAMESPACE_URI = "core_target_namespace_uri";

    // wsdl schema file
    public static final String TAG_WSDL_SCHEMA = "core_wsdl_schema";
    public static final String VAL_WSDL_SCHEMA_FILENAME = "core_wsdl_schema_filename";

    // defined symbols and their values
    public static final String TAG_DEFINE = "core_define";
    /**
     * Each core_define annotation holds one symbol and its value; getDefineValue scans all such
     * annotations and returns the value of the first whose symbol matches, or null.
     */
    public static final String VAL_DEFINE_SYMBOL = "core_define_symbol";
    public static final String VAL_DEFINE_VALUE = "core_define_value";

    //
    // CONTEXT STUFF
    //

    // security
    public static final String TAG_SECURITY = "core_security";
    /**
     * All of these security attribute names are read from the single annotation named by
     * TAG_SECURITY.
     */
    public static final String VAL_SECURITY_ROLES_ALLOWED = "core_security_roles_allowed";
    public static final String VAL_SECURITY_CALLBACK_ROLES_ALLOWED = "core_security_callback_roles_allowed";
    public static final String VAL_SECURITY_ROLES_REFERENCED = "core_security_roles_referenced";
    public static final String VAL_SECURITY_RUN_AS = "core_security_run_as";
    public static final String VAL_SECURITY_RUN_AS_PRINCIPAL = "core_security_run_as_principal";
    public static final String VAL_SECURITY_SINGLE_PRINCIPAL = "core_security_single_principal";

    // WSSE policy files.
    public static final String TAG_WSSE_SERVICE = "core_wsse_service";
    public static final String VAL_WSSE_SERVICE_FILENAME = "core_wsse_service_filename";

    public static final String TAG_WSSE_CALLBACK = "core_wsse_callback";
    public static final String VAL_WSSE_CALLBACK_FILENAME = "core_wsse_callback_filename";

    // method argument names
    public static final String TAG_ARG_NAMES = "core_params";
    public static final String VAL_ARG_NAMES = "core_params_values";

    // JavaDoc annotations
    public static final String TAG_JAVA_DOC = "core_javadoc";
    public static final String VAL_JAVA_DOC = "core_javadoc_contents";

    // ordinal
    public static final String TAG_ORDINAL = "core_ordinal";
    public static final String VAL_ORDINAL = "core_ordinal_value";

    // async operation
    public static final String TAG_ASYNC = "core_async";
    /**
     * Unlike the other attribute keys, these carry no core_ prefix.
     */
    public static final String VAL_ASYNC_ENABLED = "enable";
    public static final String VAL_ASYNC_RETRY_DELAY = "retry-delay";
    public static final String VAL_ASYNC_RETRY_COUNT = "retry-count";

    public static final String TAG_OPERATION = "core_operation";
    public static final String TAG_NAMESPACES = "core_namespaces";
    public static final String VAL_NAMESPACES = "core_namespaces_values";

    public static final String TAG_RESOLVED_NAMES = "core_resolved_names";
    public static final String VAL_RESOLVED_NAMES_VALUES = "core_resolved_names_values";

    public static final String TAG_INCLUDED_PARAM_JAVA_TYPES = "core_included_param_java_types";
    public static final String TAG_INCLUDED_RETURN_JAVA_TYPES = "core_included_return_java_types";
    public static final String VAL_INCLUDED_JAVA_TYPES = "core_included_java_types_values";

    public static final String TAG_XML_MAP = "core_xml_map";
    /**
     * XmlMapAttributes reads these four attributes using the same literal strings rather than
     * these constants, so the two places must change together.
     */
    public static final String VAL_XML_MAP_NAME = "core_xml_map_name";
    public static final String VAL_XML_MAP_SCHEMA = "core_xml_map_schema";
    public static final String VAL_XML_MAP_SOURCE = "core_xml_map_source";
    public static final String VAL_XML_MAP_DIRECTION = "core_xml_map_direction";

    /**
     * XmlMapAttributes.isParamMap and isReturnMap compare these against the map's direction
     * attribute.
     */
    public static final String CONST_PARAM_MAP = "param_map";
    public static final String CONST_RETURN_MAP = "return_map";

    /**
     * The XmlMapAttributes predicates compare these six names against the map's name attribute,
     * one predicate per name.
     */
    public static final String CONST_USERDEF_PARAM_MAP_NAME = "user_param_map";
    public static final String CONST_USERDEF_RETURN_MAP_NAME = "user_return_map";

    public static final String CONST_SOAP_PARAM_MAP_NAME = "soap_param_map";
    public static final String CONST_SOAP_RETURN_MAP_NAME = "soap_return_map";

    public static final String CONST_RAWXML_PARAM_MAP_NAME = "rawxml_param_map";
    public static final String CONST_RAWXML_RETURN_MAP_NAME = "rawxml_return_map";

    /**
     * Names for plan-related annotations and the attribute that holds plan bytes.
     */
    public static final String TAG_INPUT_PLANS_NAME = "input_plans";
    public static final String TAG_OUTPUT_PLANS_NAME = "output_plans";
    public static final String VAL_PLAN_BYTES_NAME = "plan_bytes";

    public static final String TAG_PARAM_XQUERY = "input_xquery";
    public static final String TAG_RETURN_XQUERY = "output_xquery";
    public static final String VAL_XQUERY = "xquery_script";
    // referenced xquery source file contents
    public static final String TAG_PARAM_XQUERY_REF = "input_xquery_ref";
    public static final String TAG_RETURN_XQUERY_REF = "output_xquery_ref";
    public static final String VAL_XQUERY_REF = "xquery_ref_file_contents";
    
    /**
     * Tags used to mark context and control fields.
     */
    public static final String TAG_CONTEXT_FIELD = "core_context_field";
    public static final String TAG_CONTROL_FIELD = "core_control_field";
    
}

/*
 * Checks service-control source and builds the annotation tags it accepts. The two nested
 * subclasses pick the prefix scheme through forOldJws, and every tag builder reads that choice: it
 * is "jws" for every tag, or "jc" and "common". check passes a top-level type to the WSInfo held
 * by the current language extension through startWsdl, and passes each method to it as a JavaOp.
 * Schema type loader failures become diagnostics. The description getters later read the same
 * WSInfo to publish the WSDL, the type system and per-operation XML mappings. JcxValidateMethod
 * separately checks methods that enable jc:reliable against message buffering, security, return
 * values and protocol settings.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.feature.IPropertyInfoFeature;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IReferenceTypeMember;
import com.bea.control.DefaultIssue;
import com.bea.control.Issue;
import com.bea.control.ValidateControl;
import com.bea.control.ValidateMethod;
import com.bea.jws.Protocol;
import com.bea.language.Context;
import com.bea.language.ILangLocator;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangDeclaredEntity;
import com.bea.language.java.JavaContext;
import com.bea.language.java.JavaFeatureContext;
import com.bea.language.schema.IAttributeGrammar;
import com.bea.language.schema.IAttributeSchema;
import com.bea.language.schema.IQualifiedName;
import com.bea.language.schema.ISimpleAtomicType;
import com.bea.language.schema.ISimpleListType;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.compiler.StringBasedType;
import com.bea.wlw.runtime.core.compiler.WlwChecker;
import com.bea.wlw.runtime.core.compiler.WlwFeature;
import com.bea.wlw.runtime.core.compiler.WlwLanguage;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.xml.SchemaTypeLoaderException;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class ServiceCtrlChecker extends WlwChecker {
  
  /**
   * With forOldJws false, tags use the "jc" and "common" prefixes, and addSupportedPrefixes adds
   * nothing beyond the superclass prefixes.
   */
  public static class ForJbcxs extends ServiceCtrlChecker {
    protected boolean forOldJws() { return false; };
  }
  /**
   * With forOldJws true, every tag uses the "jws" prefix, and "jws" is also registered as a
   * supported prefix.
   */
  public static class ForCtrls extends ServiceCtrlChecker {
    protected boolean forOldJws() { return true; };
  }

  protected static String EDITOR_CLASS_NAME = 
  		"workshop.control.editorsupport.service.ServiceControlEditorSupport";
  
  /**
   * Read again on every call to jcPrefix, commonPrefix, addSupportedPrefixes and check, so the
   * answer must stay fixed for an instance.
   */
  protected abstract boolean forOldJws();
  /**
   * Prefix for the protocol, location, wsdl, parameter-xml and return-xml tags.
   */
  private String jcPrefix() {
    if (forOldJws())
      return ("jws");
    else
      return ("jc");  
  }
  /**
   * Prefix for define, xmlns, target-namespace, schema, operation, message-buffer and
   * conversation.
   */
  private String commonPrefix() {
    if (forOldJws())
      return ("jws");
    else
      return ("common");  
  }

	/**
	 * Handles the top-level control type by starting WSDL construction in the shared WSInfo from
	 * this type. Only in the new form, and only when the type is a service class, is the handler
	 * tag also checked under the "jc" prefix.
	 */
	private void checkControl(boolean forOldJws
													, IDeclaredEntity entity
										      , IToken first
										      , IToken last) {
    // The current JavaContext extension must be a WlwLanguage.Extension, or the cast throws
    // ClassCastException.
    WSInfo wsdlInfo = ((WlwLanguage.Extension) 
    		JavaContext.get().getExtension()).getWSInfo();
    wsdlInfo.startWsdl((IReferenceType)entity, first, last, forOldJws);
    
	 	if (!forOldJws && getExtension().isServiceClass(entity)) {
		  JwsChecker.checkHandlerTag(entity, first, last
		  							, "jc", this);
		}
	}
 
	private void checkMethod(boolean forOldJws
										      , IDeclaredEntity entity
										      , IToken first
										      , IToken last) {
    // Uses the type-name mapping already held by the WSInfo, so types registered while processing
    // earlier entities are reused for this method.
    WSInfo wsdlInfo = ((WlwLanguage.Extension) 
    	JavaContext.get().getExtension()).getWSInfo();
    // build a JavaOp for the method and hand it to the WSInfo
    JavaOp javaOp = TypeUtils.getJavaOp((IMethod)entity
    										, true
    										, wsdlInfo.getTypeNameMapping()
        								, forOldJws, first, last);
    
    // getJavaOp may return null, and then nothing is added to the WSInfo for this method.
    if (javaOp == null) {
    	// nothing to process
    } else
    	wsdlInfo.processJavaOp(javaOp, true, first, last);
	}
  
  /**
   * Dispatch point for each declared entity. Only a user type with no outer type reaches
   * checkControl, and only a method reaches checkMethod. Nested types, fields and anything else
   * pass through with no action.
   */
  public void check (IDeclaredEntity entity, IToken first, IToken last) {
    try {
      if (entity.isUserType() && entity.getOuterType() == null)
        checkControl(forOldJws(), entity, first, last);
      
      else if (entity.isMethod())
        checkMethod(forOldJws(), entity, first, last);
    
    }
    catch(SchemaTypeLoaderException stle) {
     // Codes 2 and 3 share one diagnostic, and every other code gets a second one, both reported
     // over the entity's token range. With no active Context, the exception is caught and nothing
     // is reported.
     if (stle.getCode() == 3 ||
         stle.getCode() == 2) {
         if (Context.get() != null)
           Context.get().addDiagnostic("knex_146999527", first, last, new Object[0]);
     }
     else {
      // any other schema type loader failure
      if (Context.get() != null)
        Context.get().addDiagnostic("knex_1520350032", first, last, new Object[0]);
     }
    } 
  }

  /**
   * Superclass prefixes come first, then "jws" for the old form only. addServiceTags,
   * addMethodTags and addCallbackTags call this before adding their tags.
   */
  public void addSupportedPrefixes(List prefixes) {
    super.addSupportedPrefixes(prefixes);
    if (forOldJws())
      prefixes.add("jws");
  }
  
  /**
   * Wraps the grammar generated for the location tag so that at least one of http-url or jms-url
   * is required. Whether each URL has been seen is stored in the CtrlExtension of the current
   * JavaContext, so getNextAttribute and end share that state through the extension, not through
   * fields of this grammar.
   */
  public static class LocationAttributeGrammar extends DelegatingAttributeGrammar {
		public LocationAttributeGrammar(IAttributeGrammar g) {
		  super(g);
		}
		/**
		 * Clones the delegate and wraps the clone in a new LocationAttributeGrammar, so copies
		 * keep the URL rule.
		 */
		public Object clone() {
		  return new LocationAttributeGrammar((IAttributeGrammar)_delegate.clone());
		}
	  /**
	   * Records an http-url or jms-url attribute name before delegating, and returns the
	   * delegate's result unchanged. When a JavaContext exists, its extension must be a
	   * CtrlLanguage.CtrlExtension.
	   */
	  public IAttributeSchema getNextAttribute(IQualifiedName name,
	  																				 IToken first, IToken last) {
	    if (JavaContext.get() != null) {	
	  		if (name != null) {
		      CtrlLanguage.CtrlExtension ext = ((CtrlLanguage.CtrlExtension)
		      		JavaContext.get().getExtension());
		    	if ("http-url".equals(name.toString()))
		    		ext.setLocationHttpUrlSpecified();
		    	else if ("jms-url".equals(name.toString()))
		    		ext.setLocationJmsUrlSpecified();
		    }
			}
		  return super.getNextAttribute(name, first, last);
		}
  	/**
  	 * Runs when the attribute list ends. If neither URL flag is set, it reports a diagnostic and
  	 * returns false without consulting the delegate. Example: a location tag with only jms-url
  	 * sets the jms flag, so the check passes and the delegate's end decides.
  	 */
  	public boolean end (IToken first, IToken last) {
	    if (JavaContext.get() != null) {	
	      CtrlLanguage.CtrlExtension ext = ((CtrlLanguage.CtrlExtension)
	      		JavaContext.get().getExtension());
	      if (!ext.isLocationHttpUrlSpecified() && 
	      		!ext.isLocationJmsUrlSpecified()) {
	        if (Context.get() != null)
	          Context.get().addDiagnostic("knex_1768755323", first, last, new Object[0]);
	        return false;
	      }
	    }
	    return super.end(first, last);
	  }
  }
  
  /**
   * Each is* test accepts the superclass IDs plus the prefixed name. Example: "common:define"
   * matches for ForJbcxs, while "jws:define" matches for ForCtrls.
   */
  public boolean isDefineAnnotation(IAnnotation a) {
    return super.isDefineAnnotation(a) ||
        (commonPrefix() + ":" + "define").equals(a.getID());
  }
  public boolean isOperationAnnotation(IAnnotation a) {
    return super.isOperationAnnotation(a) ||
        (commonPrefix() + ":" + "operation").equals(a.getID());
  }
  
  /**
   * This test consults no superclass method, so only the prefixed conversation ID matches.
   */
  public boolean isConversationAnnotation(IAnnotation a) {
    return (commonPrefix() + ":" + "conversation").equals(a.getID());
  }
  
  public boolean isMessageBufferAnnotation(IAnnotation a) {
    return super.isMessageBufferAnnotation(a) || 
    			(commonPrefix() + ":" + "message-buffer").equals(a.getID());
  }
  
  public boolean isSchemaAnnotation(IAnnotation a) {
    return super.isSchemaAnnotation(a) ||
        (commonPrefix() + ":" + "schema").equals(a.getID());
  }
  public boolean isXmlnsAnnotation(IAnnotation a) {
    return super.isXmlnsAnnotation(a) ||
        (commonPrefix() + ":" + "xmlns").equals(a.getID());
  }
  
  /**
   * Builds the class-level tag set. The location tag is the one created with 1 rather than 0 as
   * its third argument, and define, xmlns and schema are created with -1 as their fourth.
   */
  protected void addServiceTags(List tags, List prefixes, IDeclaredEntity entity) {
    addSupportedPrefixes(prefixes);  
    tags.add(createProtocolTag(jcPrefix()));
    tags.add(createLocationTag(jcPrefix()));
    tags.add(createWsdlTag(jcPrefix()));
    tags.add(createDefineTag(commonPrefix()));
    tags.add(createXmlNsTag(commonPrefix()));
    tags.add(createTargetNsTag(commonPrefix()));
    tags.add(createSchemaTag(commonPrefix()));
  }
  
  /**
   * Fields of a control get no tags, and no prefixes are added here.
   */
  protected void addFieldTags(List tags, List prefixes, IDeclaredEntity entity) {
	}
  
  /**
   * The superclass method tags come first. Then come protocol, parameter-xml and return-xml
   * (passed false for callback), operation, message-buffer, and a conversation tag whose phase
   * defaults to "none".
   */
  protected void addMethodTags(List tags, List prefixes, IDeclaredEntity entity) {
  	addSupportedPrefixes(prefixes);
    super.addMethodTags(tags, prefixes, entity);
    
    tags.add(createProtocolTag(jcPrefix()));
    tags.add(createParamXmlTag(jcPrefix(), false));
    tags.add(createReturnXmlTag(jcPrefix(), false));
    tags.add(createOperationTag(commonPrefix()));
    tags.add(createMsgBufferTag(commonPrefix()));
    tags.add(createConversationTag(commonPrefix(), "none"));
  }
  
	/**
	 * Callbacks pass true for callback to the XML tags, get no operation tag, and default the
	 * conversation phase to "continue".
	 */
	protected void addCallbackTags(List tags, List prefixes, IDeclaredEntity entity) {
	  addSupportedPrefixes(prefixes);
	  tags.add(createProtocolTag(jcPrefix()));
	  tags.add(createParamXmlTag(jcPrefix(), true));
	  tags.add(createReturnXmlTag(jcPrefix(), true));
    tags.add(createMsgBufferTag(commonPrefix()));
	  tags.add(createConversationTag(commonPrefix(), "continue"));
	}
	
  /**
   * enable defaults to "false" and is checked by MsgBufferEnableType. retry-count defaults to "0"
   * and is shown as an integer from 0 to Integer.MAX_VALUE. retry-delay defaults to "0 seconds"
   * and is checked by DurationType.
   */
  protected WlwFeature.FeatureTag createMsgBufferTag(String prefix) {
    WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag("message-buffer", prefix, 0, 1);
    
    ft.addAttribute(new WlwFeature.FeatureAttribute("enable"
    																	, "false", false
    						, new MsgBufferEnableType()
    						, IPropertyInfoFeature.TypeFactory.get().createBooleanType()));
    
    ft.addAttribute(new WlwFeature.FeatureAttribute("retry-count"
    																	, "0", false
    						, 3
    						, IPropertyInfoFeature.TypeFactory.get().createIntegerType(
                                new Integer(0), new Integer(Integer.MAX_VALUE))));
    
    ft.addAttribute(new WlwFeature.FeatureAttribute("retry-delay"
    														, "0 seconds", false
    						, new DurationType()
    						, IPropertyInfoFeature.TypeFactory.get().createTextType(2048)
    						));    
    return ft;
  }  
  
  /**
   * The phase attribute is checked by a ConvPhaseType wrapping an enumeration restriction over
   * JwsChecker.CONVERSATION_PHASE_VALUES. The property sheet gets the same values as an
   * enumeration list, and phaseDefault becomes the default.
   */
  protected WlwFeature.FeatureTag createConversationTag(String prefix, String phaseDefault) {
  	ISimpleAtomicType base = SchemaFactory.get().createAtomicType((short)0x1a);
    ConvPhaseType type = new ConvPhaseType(
  		SchemaFactory.get().createEnumerationRestrictedType(
  				SchemaFactory.get().createQualifiedName((String)null, "phase"), 
  				base, 
  				JwsChecker.CONVERSATION_PHASE_VALUES));
    WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag("conversation", prefix, 0, 1);
    // Copies the array element by element because createEnumerationType is given a List, while the
    // schema restriction takes the array itself.
    java.util.ArrayList enums = new ArrayList();
	for (int i = 0; i < JwsChecker.CONVERSATION_PHASE_VALUES.length; i++)
	{
  	  enums.add(JwsChecker.CONVERSATION_PHASE_VALUES[i]);
	}
    ft.addAttribute(new WlwFeature.FeatureAttribute("phase"
    																		, phaseDefault
    																		, false, type,
    									IPropertyInfoFeature.TypeFactory.get().createEnumerationType(enums)));
    return ft;
  }
  
  /**
   * The only attribute of the wsdl tag is the file attribute, built with this tag's prefix and a
   * null description.
   */
  protected WlwFeature.FeatureTag createWsdlTag(String prefix) {
    WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag("wsdl", prefix, 0, 1);
    ft.addAttribute(createFileFeatureAttributes(prefix, null));
    return ft;
  }
  
  /**
   * Every call builds new attribute objects through createXmlFeatureAttributes, so parameter-xml
   * and return-xml tags never share attribute instances.
   */
  protected WlwFeature.FeatureTag createParamXmlTag(String prefix, boolean callback) {
    WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag("parameter-xml", prefix, 0, 1);
    List l = createXmlFeatureAttributes(true, callback);
    for (Iterator it = l.iterator(); it.hasNext(); )
    	ft.addAttribute((WlwFeature.FeatureAttribute)it.next());
    return ft;
  }
  
  protected WlwFeature.FeatureTag createReturnXmlTag(String prefix, boolean callback) {
    WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag("return-xml", prefix, 0, 1);
    List l = createXmlFeatureAttributes(false, callback);
    for (Iterator it = l.iterator(); it.hasNext(); )
    	ft.addAttribute((WlwFeature.FeatureAttribute)it.next());
    return ft;
  }
  
  /**
   * Builds xml-map, schema-element and include-java-types, each defaulting to the empty string.
   * include-java-types is validated as a schema list type named after the attribute.
   */
  private List createXmlFeatureAttributes(boolean param, boolean callback) {
    List attrs = new ArrayList();
    attrs.add(new WlwFeature.FeatureAttribute("xml-map", "", false
    						, 26
    						, IPropertyInfoFeature.TypeFactory.get().createTextLongType(20480)
    						));
							
    attrs.add(new WlwFeature.FeatureAttribute("schema-element", "", false
    						, 37
    						, IPropertyInfoFeature.TypeFactory.get().createTextType(2048)
							));
    ISimpleListType type = SchemaFactory.get().createListType(SchemaFactory.get().createQualifiedName((String)null, "include-java-types"), 
    					SchemaFactory.get().createAtomicType((short)0x27));
    attrs.add(new WlwFeature.FeatureAttribute(
    						"include-java-types", "", false
    						, type
    				    , IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
    return attrs;
  }
  
  /**
   * Gives one boolean attribute per binding. form-post, form-get and http-soap default to "true",
   * while http-xml, jms-soap, jms-xml and java-call default to "false".
   */
  protected WlwFeature.FeatureTag createProtocolTag(String prefix) {
    WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag("protocol", prefix, 0, 1);
    ft.addAttribute(new WlwFeature.FeatureAttribute("form-post", "true", false
    					, 30
    					, IPropertyInfoFeature.TypeFactory.get().createBooleanType()));
    ft.addAttribute(new WlwFeature.FeatureAttribute("form-get", "true", false
    					, 30
    					, IPropertyInfoFeature.TypeFactory.get().createBooleanType()));
    ft.addAttribute(new WlwFeature.FeatureAttribute("http-soap", "true", false
    					, 30
    					, IPropertyInfoFeature.TypeFactory.get().createBooleanType()));
    ft.addAttribute(new WlwFeature.FeatureAttribute("http-xml", "false", false
    					, 30
    					, IPropertyInfoFeature.TypeFactory.get().createBooleanType()));
  ft.addAttribute(new WlwFeature.FeatureAttribute("jms-soap", "false", false
    					, 30
    					, IPropertyInfoFeature.TypeFactory.get().createBooleanType()));
ft.addAttribute(new WlwFeature.FeatureAttribute("jms-xml", "false", false
    					, 30
    					, IPropertyInfoFeature.TypeFactory.get().createBooleanType()));

ft.addAttribute(new WlwFeature.FeatureAttribute("java-call", "false", false
    					, 30
    					, IPropertyInfoFeature.TypeFactory.get().createBooleanType()));

    // The same two values feed the schema restriction as an array and the property-sheet
    // enumeration as a list. A value added to one must be added to the other, or editing and
    // validation disagree.
    String[] vals = new String[]{ "document", "rpc" };
    
    ArrayList enums = new ArrayList();
  enums.add(vals[0]);
	enums.add(vals[1]);  
	
    ISimpleAtomicType restrictedType = SchemaFactory.get().createEnumerationRestrictedType(SchemaFactory.get().createQualifiedName((String)null, "soap-style"), 
    		SchemaFactory.get().createAtomicType((short) 0x1a), vals);
    ft.addAttribute(new WlwFeature.FeatureAttribute("soap-style", "document", false
                  , restrictedType
                  , IPropertyInfoFeature.TypeFactory.get().createEnumerationType(enums)));
    
    return ft;
  }

  
  /**
   * The only tag here built with 1 as its third argument. The default grammar is replaced by
   * LocationAttributeGrammar so the either-URL rule is enforced.
   */
  protected WlwFeature.FeatureTag createLocationTag(String prefix) {
    WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag(
    		    "location", prefix, 1, 1);
    
    ft.addAttribute(new WlwFeature.FeatureAttribute("http-url"
    						, "", false
                , 33
                , IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
                
    ft.addAttribute(new WlwFeature.FeatureAttribute("jms-url"
    						, "", false
                , 33
                , IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));     
                           
    // The conversion must run after both addAttribute calls, because it reads ft.getAttributes();
    // any attribute added later would be missing from the grammar.
    ArrayList attrs = new ArrayList();
    featureAttributes2SchemaAttributes(ft.getAttributes(), attrs);
    IAttributeGrammar g = SchemaFactory.get().createAttributeGrammar(attrs);
    ft.setAttributeGrammar(new LocationAttributeGrammar(g));
    return ft;
  }
  
  
  protected WlwFeature.FeatureTag createDefineTag(String prefix) {
    WlwFeature.FeatureTag ft = new WlwFeature.FeatureTag("define", prefix, 0, -1);
    
    ft.addAttribute(new WlwFeature.FeatureAttribute("name", "", true
    						, 26
                ,IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
    ft.addAttribute(new WlwFeature.FeatureAttribute("value", "", false
    					, 26
      					, IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));                
    return ft;
  }

  /**
   * The prefix attribute defaults to null, unlike the empty-string defaults used for every other
   * attribute in this class.
   */
  protected WlwFeature.FeatureTag createXmlNsTag(String prefix) {
    WlwFeature.FeatureTag td = new WlwFeature.FeatureTag("xmlns", prefix, 0, -1);
      
    td.addAttribute(new WlwFeature.FeatureAttribute("prefix", null, false
    						, 35
    						, IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
    td.addAttribute(new WlwFeature.FeatureAttribute("namespace", "", false
    							, 33
    							, IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
                    
    return td;
  }


  protected WlwFeature.FeatureTag createTargetNsTag(String prefix) {
    WlwFeature.FeatureTag td = new WlwFeature.FeatureTag("target-namespace", prefix, 0, 1);
      
    td.addAttribute(new WlwFeature.FeatureAttribute("namespace", "", false
    					, 33
    					, IPropertyInfoFeature.TypeFactory.get().createTextType(2048)));
                    
    return td;
  }

  /**
   * Holds a single file attribute. Like define and xmlns, this tag is created with -1 as its
   * fourth argument.
   */
  protected WlwFeature.FeatureTag createSchemaTag(String prefix) {
    WlwFeature.FeatureTag td = new WlwFeature.FeatureTag("schema", prefix, 0, -1);
    
    td.addAttribute(createFileFeatureAttributes(null));
    return td;
  }  
  /**
   * The schema type is a whitespace-restricted type named after a StringBasedType.FileType built
   * for the prefix, reusing that type's own whitespace setting.
   */
  protected WlwFeature.FeatureAttribute createFileFeatureAttributes(String prefix, 
      																										 String desc) {
  		StringBasedType.FileType t = new StringBasedType.FileType(prefix);
    	WlwFeature.FeatureAttribute fa = new WlwFeature.FeatureAttribute("file", "", false
      							, SchemaFactory.get().createWhitespaceRestrictedType(t.getName(), t, t.getWhitespaceType())
                ,IPropertyInfoFeature.TypeFactory.get().createTextLongType(2048));
    	return fa;
  }
  
  /**
   * Returns null when the feature context has no extension or a different kind of extension. The
   * description getters then return desc untouched.
   */
  private WSInfo getWSInfoForDescription() {
  	Object e = JavaFeatureContext.get().getExtension();
  	if (e != null && e instanceof WlwLanguage.Extension)
  		return((WlwLanguage.Extension)e).getWSInfo();
  	
  	return null;
  }
  /**
   * If the service implements an existing WSDL, its source is copied into "jws.wsdl", and nothing
   * is copied when the source is null. Otherwise the WSDL is generated from the WSInfo into a
   * string. The schema type system is added in both cases.
   */
  public WlwFeature.FeatureDescription getServiceDescription(WlwFeature.FeatureDescription desc, 
                                         														    IDeclaredEntity entity) {
  	WSInfo info = getWSInfoForDescription();
  	if (info == null)
  		return desc;
  	
    if (info.implementsWsdl()) {
      String s = info.getImplementedWsdlSource();
      if (s != null)
        desc.addProperty("jws.wsdl", s);
    } else {
	    StringWriter sw  = new StringWriter();
	    info.buildWsdl(sw);
	    desc.addProperty("jws.wsdl", sw.toString());
	  }

    desc.addProperty("jws.schema-type-system", info.getTypeLoaderForPlans(true));

    return desc;    
	}
	
  
  /**
   * Looks up the operation by the member's ID. Each of the four properties is added only when the
   * WSInfo returns a non-null value, and element names pass through XmlTypes.crackQName before
   * being stored.
   */
  public WlwFeature.FeatureDescription getMethodDescription(WlwFeature.FeatureDescription desc,
                                                 		     IDeclaredEntity entity) {
  	WSInfo info = getWSInfoForDescription();
  	if (info == null)
  		return desc;

    String name = ((IReferenceTypeMember)entity).getID();
    
  	// In this method, true is read as the parameter side and false as the return side when filling
  	// the properties.
  	String map = info.getXmlMapForOp(name, true, true);
  	if (map != null)
  		desc.addProperty("jws.default-parameter-map", map);
		String schemaElement = info.getElementNameForOp(name, true);
		if (schemaElement != null) 
	  	desc.addProperty ("jws.parameter-element-name", XmlTypes.crackQName(schemaElement));
	  
    map = info.getXmlMapForOp(name, false, true);
  	if (map != null)
  		desc.addProperty("jws.default-return-map", map);
		schemaElement = info.getElementNameForOp(name, false);
		if (schemaElement != null) 
 		  desc.addProperty ("jws.return-element-name", XmlTypes.crackQName(schemaElement));
 		  
    return desc;
  }
  /**
   * Fills the same four properties as getMethodDescription with the side flags swapped. Parameter
   * properties come from the false side and return properties from the true side.
   */
  public WlwFeature.FeatureDescription getCallbackMethodDescription(
  											WlwFeature.FeatureDescription desc, IDeclaredEntity entity) {
    WSInfo info = getWSInfoForDescription();
  	if (info == null)
  		return desc;

    String name = ((IReferenceTypeMember)entity).getID();
    
  	String map = info.getXmlMapForOp(name, false, true);
  	if (map != null)
  		desc.addProperty("jws.default-parameter-map", map);
		String schemaElement = info.getElementNameForOp(name, false);
		if (schemaElement != null) 
	  	desc.addProperty ("jws.parameter-element-name", XmlTypes.crackQName(schemaElement));
	  
    map = info.getXmlMapForOp(name, true, true);
  	if (map != null)
  		desc.addProperty("jws.default-return-map", map);
		schemaElement = info.getElementNameForOp(name, true);
		if (schemaElement != null) 
 		  desc.addProperty ("jws.return-element-name", XmlTypes.crackQName(schemaElement));
 		  
    return desc;
  }
  
	/**
	 * Reports no issues, either during compile or during edit. It returns null rather than an
	 * empty array, so callers must handle null.
	 */
	public static class JcxValidateControl implements ValidateControl 
	{
			
		public Issue[] validateDuringCompile(boolean start, Map context) 
		{
			if (start)
			{
				IDeclaredEntity elem = JavaContext.get().getEntity();
				ILangLocator locator = JavaContext.get().getLocator();
				IToken first = locator.getFirst((ILangDeclaredEntity)elem);
				IToken last = locator.getLast((ILangDeclaredEntity)elem);
				
			}
		    return (null);
		}
		
		public Issue[] validateDuringEdit(boolean start) 
		{
			return null;
		}
	}
	
	/**
	 * Validates the methods of a service control.
	 */
	 public static class JcxValidateMethod implements ValidateMethod 
	 {
		 
	   public static final String QTAG_SPRING = "common:message-buffer"; 
	   public static final String QTAG_RELIABLE = "jc:reliable";
	   public static final String QTAG_PROTOCOL = "jc:protocol";
	   public static final String QTAG_JWS_OPERATION = "jc:operation";
	   public static final String QTAG_WSSE_SERVICE = "jc:ws-security-service";
	
	   /**
		* Checks the reliable-messaging constraints of the current method.
		*/
		public Issue[] validateDuringCompile(String methodName, boolean callback,
                                  String returnType, Map parameters, Map context) 
		{
		  // Stays null when no issue is found. The method under check comes from the current
		  // JavaContext entity, not from methodName.
		  Issue[] retVal = null;
		  
		  IDeclaredEntity elem = JavaContext.get().getEntity();
		  ILangLocator locator = JavaContext.get().getLocator();
		  IToken first = locator.getFirst((ILangDeclaredEntity)elem);
		  IToken last = locator.getLast((ILangDeclaredEntity)elem);
		  
		  Vector issues = new Vector();
		  // Collects every violation rather than stopping at the first, then copies them into an
		  // array of exactly that size.
		  checkReliableMethod((IMethod)elem, first, last, issues);
		  if (!issues.isEmpty())
		  {
			retVal = new Issue[issues.size()];
			issues.copyInto(retVal);
		  }
		  
		  return (retVal);    
            }

		public Issue[] validateDuringEdit(String methodName, boolean callback,
		  		String returnType, Map parameters) 
		{
		  return (null);    
		}
		
		/**
		 * Does anything only when jc:reliable is found on the method or recursively and its enable
		 * attribute is exactly "true". A missing tag or any other value ends the check with no
		 * issues. Each later rule adds its own DefaultIssue from resource strings, so one method
		 * can collect up to six issues.
		 */
		private void checkReliableMethod (IMethod entity, IToken first, IToken last, Vector issues)
		{
	    long messageTTL = 0L;
	    int retryCount = 0;
        IAnnotation tag = CompilerUtil.getAnnotationRecursive(
	    	      entity, new String[] {QTAG_RELIABLE});

	    if (tag == null)
	      return;

	    String enabled = getAttributeValue((ILangAnnotation)tag, "enable");

	    if (enabled == null || !"true".equals(enabled))
	    	return;

	    // message-buffer must be off
	    tag = CompilerUtil.getAnnotationRecursive(
	    	      entity, new String[] {QTAG_SPRING});
	
	    // Only message-buffer with enable="true" conflicts; an absent tag or any other enable
	    // value passes.
	    if (tag != null && "true".equals(
	    		getAttributeValue((ILangAnnotation)tag, "enable")))
		  {
	    	String err = Resources.getString("knex_1885909438",
			    						QTAG_RELIABLE
			    						, QTAG_SPRING, QTAG_SPRING, QTAG_RELIABLE);
	    	String rx = Resources.getString("knex_1174744059");
	    	issues.add(new DefaultIssue(err, rx, true));
		  }

	    // ws-security-service can't be combined with reliable
	    tag = CompilerUtil.getAnnotationRecursive(
	    	      entity, new String[] {QTAG_WSSE_SERVICE});
	
	    // The mere presence of a ws-security-service tag conflicts, whatever its attributes.
	    if (tag != null)
	    {
	    	String err = Resources.getString("knex_437498979", 
			    						QTAG_RELIABLE
			    						, QTAG_WSSE_SERVICE, QTAG_RELIABLE, QTAG_WSSE_SERVICE);
	    	String rx = Resources.getString("knex_1838908193",
							  			QTAG_RELIABLE,
							  			QTAG_WSSE_SERVICE);
	    	issues.add(new DefaultIssue(err, rx, true));
	    }		    

	    // no return value allowed
	    if (!entity.getReturnType().isVoidType())
	    {
	    	String err = Resources.getString("knex_2122462131");
	    	String rx = Resources.getString("knex_1795770304");
	    	issues.add(new DefaultIssue(err, rx, true));
	    }
		    
	    // soap protocol must not be turned off
	    IAnnotation httpSoap = CompilerUtil.getAnnotationRecursive(entity
	           , new String[] {QTAG_PROTOCOL, 
	        	   Protocol.HTTP_SOAP.getName()});
	    // Fails only when the http-soap setting is present with a value other than "true". When it
	    // is absent the check passes, consistent with the "true" default given to http-soap in
	    // createProtocolTag.
	    if ((httpSoap != null) && !"true".equals(httpSoap.getValue()))
	    {
	    	String err = Resources.getString("knex_1915895357");
	    	String rx = Resources.getString("knex_925329086");
	    	issues.add(new DefaultIssue(err, rx, true));
	    }

	    // no other protocol may be on; the first two are on when absent
	    String[] unsupported = new String[] 
	             {Protocol.HTTP_GET.getName()
					, Protocol.HTTP_POST.getName()
					, Protocol.HTTP_XML.getName()
					, Protocol.HTTP_SOAP12.getName()
					, Protocol.JMS_SOAP.getName()
					, Protocol.JMS_SOAP12.getName()
					, Protocol.JMS_XML.getName()
					};

	    // Scans the protocols in array order and stops at the first one set explicitly to "true".
	    // Example: with no protocol tag at all, attr is null at i=0, so foundUnsupportedDefault is
	    // set and the loop runs to the end without setting foundUnsupported.
	    IAnnotation attr = null;
	    boolean foundUnsupported = false;
	    boolean foundUnsupportedDefault = false;
	    for (int i=0; i < unsupported.length; i++)
	    {
	    	attr = CompilerUtil.getAnnotationRecursive(entity,
						    	           new String[] {QTAG_PROTOCOL, 
						    	        			unsupported[i]});
	    	if (attr != null && "true".equals(attr.getValue()))
	    	{
	    		foundUnsupported = true;
	    		break;
	    	}
	    	// The i < 2 test depends on the array order, so reordering the array changes which
	    	// protocols count as on when absent. A break at i=0 happens before this test runs, so
	    	// a true value there leaves foundUnsupportedDefault false.
	    	if (attr == null && i < 2)
	    		foundUnsupportedDefault = true;
	    }

	    if (foundUnsupported)
	    {
	    	String err = Resources.getString("knex_645125048");
	    	String rx = Resources.getString("knex_1591720399");
	    	issues.add(new DefaultIssue(err, rx, true));
	    }
	    // Both issues can be reported together. Example: index 0 is absent and a later index is
	    // "true", which sets the default flag first and then the explicit one.
	    if (foundUnsupportedDefault)
	    {
	    	String err = Resources.getString("knex_1223837190");
	    	String rx = Resources.getString("knex_1591720399");
	    	issues.add(new DefaultIssue(err, rx, true));
	    }
		}
			
	}

    /**
     * A method counts as an operation if its outer type is a service class, or if it is a callback
     * type nested in a service class. Any non-method entity returns false.
     */
    public boolean isOperationEntity(IDeclaredEntity entity) {
        if (entity.isMethod()) {
            IReferenceType t = entity.getOuterType();
            if (getExtension().isServiceClass(t))
                return true;
            if (CompilerUtil.isCallbackType(t) && 
                    getExtension().isServiceClass(t.getOuterType()))
                return true;
        }
        return false;
    }
}

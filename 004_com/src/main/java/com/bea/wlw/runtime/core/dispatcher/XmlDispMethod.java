/*
 * Builds and holds the XML conversion state for one dispatched Java method. The constructor reads
 * the method's annotations and sorts each core_xml_map into the primary parameter or return map or
 * a table of named maps. It then builds a parameter DispMessage from the method's arguments and a
 * return DispMessage from a single "return" argument, plus a DispTransform for each named map.
 * initPlans runs later with a LoadContext and loads hex-encoded runtime plans from the method's
 * input_plans and output_plans tags into whichever message handles incoming or outgoing XML.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.metadata.MetadataUtil;
import com.bea.wlw.runtime.core.metadata.XmlMapAttributes;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.runtime.jws.dispatcher.JwsDispClass;
import com.bea.wlw.util.Logger;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.marshal.PlanLoadContext;
import com.bea.xml.marshal.RuntimePlanHolder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.xml.util.HexBin;

/** A DispMethod that can process (and generate) xml params and returns.
 */

public class XmlDispMethod extends DispMethod {
  private static final Logger _log = new InternalLogger(XmlDispMethod.class.getName());

  /**
   * Type loader used for the output plans; it stays null until initPlans finds and loads output
   * plan bytes.
   */
  private SchemaTypeLoader _actualTypeLoader;

  /**
   * Both messages are built once in the constructor and never replaced; initPlans only fills in
   * their plans.
   */
  private DispMessage _paramMessage;
  private DispMessage _returnMessage;
  // additional named transforms, keyed by map name
  private HashMap _namedParamTransforms = new HashMap();
  private HashMap _namedReturnTransforms = new HashMap();

  private boolean _reverse;

  /**
   * The constructor calls the public createDispMessage and createDispTransform methods, so a
   * subclass override of either runs before the subclass's own fields are initialized.
   */
  public XmlDispMethod(LoadContext context, DispClass dispClass, Method method,
                        AnnotationMap annoMap) 
  {
    super(context,dispClass,method,annoMap);

    LoadErrors errors = context.getErrors();

    
    XmlMapAttributes primaryParamMap = null;
    XmlMapAttributes primaryReturnMap = null;

    // Set only when the primary map of that direction is user-defined rather than soap, and passed
    // on to createDispMessage.
    boolean isUserDefinedParamMap = false;
    boolean isUserDefinedReturnMap = false;

    String[] paramIncludedTypes = null;
    String[] returnIncludedTypes = null;

    DispMorph paramMorph = null;
    DispMorph returnMorph = null;

    HashMap namedParamMaps = new HashMap();
    HashMap namedReturnMaps = new HashMap();

    Map resolvedNames = null;
    List namespaces = null;

    // A soap or user-defined core_xml_map becomes the primary map of its
    // direction; the others are kept by name.


    resolvedNames = MetadataUtil.getResolvedTypes(context.getAnnotatedClass(context.getComponentClassName()));
    // Both the resolved type names and the namespaces come from the component class's annotations,
    // not the method's, and are shared by every named transform built below.
    namespaces = MetadataUtil.getNamespaces(context.getAnnotatedClass(context.getComponentClassName()));
    // With no annotation map there are no maps, included types or morphers, so both messages are
    // still built but with null maps and null morphs.
    if (annoMap != null) {
      Annotation anno;

      anno = annoMap.getAnnotation("core_included_param_java_types");
      if (anno != null) {
          paramIncludedTypes = anno.getAttributeArray("core_included_java_types_values");
      }
      anno = annoMap.getAnnotation("core_included_return_java_types");
      if (anno != null) {
          returnIncludedTypes = anno.getAttributeArray("core_included_java_types_values");
      }

      // A later soap or user-defined map replaces an earlier primary map of the same direction.
      // Named maps with the same name also overwrite each other, so only the last one survives.
      List annos = annoMap.getAnnotationList("core_xml_map");
      if (annos!=null) {
        Iterator i = annos.iterator();
        while (i.hasNext()) {
          anno = (Annotation)i.next();
          XmlMapAttributes a = new XmlMapAttributes(anno);
          if (a.isParamMap()) {
            if (a.isSoapParamMap()) {
              primaryParamMap = a;
            } else if (a.isUserDefinedParamMap()) {
              primaryParamMap = a;
              isUserDefinedParamMap = true;
            } else if (a.isRawXmlParamMap()) {
              // Raw XML maps are stored under the fixed key "rawxml", whatever name the annotation
              // gives them.
              namedParamMaps.put("rawxml",a);
            } else {
              namedParamMaps.put(a.getName(),a);
            }
          } else {
            if (a.isSoapReturnMap()) {
              primaryReturnMap = a;
            } else if (a.isUserDefinedReturnMap()) {
              primaryReturnMap = a;
              isUserDefinedReturnMap = true;
            } else if (a.isRawXmlReturnMap()) {
              namedReturnMaps.put("rawxml",a);
            } else {
              namedReturnMaps.put(a.getName(),a);
            }
          }
        }
      }


      // Get xquery morphers
      paramMorph = getDispMorph(annoMap, true);
      returnMorph = getDispMorph(annoMap, false);
    }

    // Parameter message: isParamMessage is true and the args are the method's own arguments.
    _paramMessage = createDispMessage(context, getArgs()
                                        ,true
                                        ,primaryParamMap
		                        ,isUserDefinedParamMap
                                        ,paramIncludedTypes
					,paramMorph
                                        );

    // Each named parameter map becomes its own DispTransform over the same arguments, built with
    // direction 2 and oneTopElem false.
    for (Iterator inIter = namedParamMaps.keySet().iterator(); inIter.hasNext(); ) {
      String mapName = (String) inIter.next();
      DispTransform dt = createDispTransform(context,
                                             (XmlMapAttributes)namedParamMaps.get(mapName)
                                             ,namespaces
                                             ,resolvedNames
                                             ,getArgs()
                                             ,2
                                             ,false);
      _namedParamTransforms.put(mapName, dt);
    }


    DispArg[] outputArgs;
    // Checking the type name makes a void method get an empty output argument array, so its return
    // message has nothing to map.
    Class returnType = method.getReturnType();
    if (returnType.getName().equals("void")) {
      outputArgs = new DispArg[0];
    } else {
      // Any enabled JMS protocol (JMS_SOAP, JMS_SOAP12 or JMS_XML) on a method with a return value
      // adds a load error. Loading still continues and the return argument is built anyway.
      DispProtocol methodProtocol = getDispProtocol();
      if (methodProtocol != null) {
        boolean jmsProto = 
          (methodProtocol.protocolSpecified(Protocol.JMS_SOAP)
            && methodProtocol.getProtocolValue(Protocol.JMS_SOAP) == true);
        jmsProto |= (methodProtocol.protocolSpecified(Protocol.JMS_SOAP12)
            && methodProtocol.getProtocolValue(Protocol.JMS_SOAP12) == true);
        jmsProto |= (methodProtocol.protocolSpecified(Protocol.JMS_XML)
            && methodProtocol.getProtocolValue(Protocol.JMS_XML) == true);
        if ( jmsProto ) {
          LoadErrors.
            __addError(errors,
                       Resources.getString("knex_670640572"),
                       Resources.getString("knex_988991582"),
                       null);
        }
      }

      // A non-void method always has exactly one output argument, named "return", typed by the
      // method's declared return type.
      outputArgs = new DispArg[1];
      outputArgs[0] = new DispArg("return",returnType);
    }

    _returnMessage = createDispMessage(context, outputArgs
                                       ,false
                                       ,primaryReturnMap
		                       ,isUserDefinedReturnMap
                                       ,returnIncludedTypes
                                       ,returnMorph
                                       );
    
    // Named return transforms are built over outputArgs, so for a void method they map an empty
    // argument array.
    for (Iterator outIter = namedReturnMaps.keySet().iterator(); outIter.hasNext(); ) {
      String mapName = (String) outIter.next();
      DispTransform dt = createDispTransform(context,
                                             (XmlMapAttributes)namedReturnMaps.get(mapName)
                                             ,namespaces
                                             ,resolvedNames
                                             ,outputArgs
                                             ,2
                                             ,false);
      _namedReturnTransforms.put(mapName, dt);
    }

  }

  

  /** init run-time plans from metadata. */
  public void initPlans(LoadContext context) {
      // For outgoing calls the parameter message is what gets written and the return message is
      // what gets read, so the two roles are swapped. For incoming calls the parameter message is
      // the input.
      DispMessage outputMessage, inputMessage;
      if(getDispClass().callsAreOutgoing()) {
          outputMessage = _paramMessage;
          inputMessage = _returnMessage;
      }
      else {
          inputMessage = _paramMessage;
          outputMessage = _returnMessage;
      }
      try {
          //get plans for input if available
          DispTag iPlanTag = getTag("input_plans");
          if(iPlanTag != null) {
              DispAttr iPlanAttr = iPlanTag.getAttribute("plan_bytes");
              if(iPlanAttr != null) {
                  // The plan_bytes attribute holds hex text that is decoded into a byte array and
                  // read from memory. The cast requires the dispatch class to be a JwsDispClass,
                  // or a ClassCastException is thrown.
                  String hexifiedPlans = iPlanAttr.getValue();
                  SchemaTypeLoader actualLoader =
                          ((JwsDispClass)getDispClass()).getTypeLoaderForPlans();
                  InputStream in = new ByteArrayInputStream(HexBin.decode(
                                    hexifiedPlans.getBytes()));
                  PlanLoadContext loadContext =
                          new PlanLoadContext(in, actualLoader,
                                          context.getClassLoader(),
                                          inputMessage.getTransform().getTransform());
                  //init plans in message
                  Map inputPlans = RuntimePlanHolder.loadMapOfPlans(loadContext);
                  inputMessage.initPlans(inputPlans);
              }
          }
      } catch(IOException ioe) {
          //should never get this error here
          throw (IllegalStateException)
            new IllegalStateException("Unexpected IOException during loading")
                  .initCause(ioe);
      }

      try {
          //get plans for output if available
          DispTag iPlanTag = getTag("output_plans");
          if(iPlanTag != null) {
              DispAttr iPlanAttr = iPlanTag.getAttribute("plan_bytes");
              if(iPlanAttr != null) {
                  String hexifiedPlans = iPlanAttr.getValue();
                  SchemaTypeLoader actualLoader =
                          ((JwsDispClass)getDispClass()).getTypeLoaderForPlans();
                  InputStream in = new ByteArrayInputStream(HexBin.decode(
                                    hexifiedPlans.getBytes()));
                  PlanLoadContext loadContext = 
                          new PlanLoadContext(in, actualLoader,
                                          context.getClassLoader(),
                                          outputMessage.getTransform().getTransform());
                  //init plans in message
                  Map outputPlans = RuntimePlanHolder.loadMapOfPlans(loadContext);
                  outputMessage.initPlans(outputPlans);
                  // Only the output branch records the type loader. If input plans load but output
                  // plans are absent, getActualTypeLoader keeps returning null.
                  _actualTypeLoader = actualLoader;
              }
          }
      }
      catch(IOException ioe) {
          // With assertions enabled this throws an AssertionError before the IllegalStateException
          // is reached.
          assert(false);
          throw (IllegalStateException)
            new IllegalStateException("Unexpected IOException during loading")
                  .initCause(ioe);
      }
  }

  
  /**
   * An inline script takes priority over a referenced one. If a method has both input_xquery and
   * input_xquery_ref, only the input_xquery script is used, with mode 1; a referenced file's
   * contents get mode 2. The map must be non-null, which the constructor ensures by calling this
   * only inside its null check.
   */
  private DispMorph getDispMorph(AnnotationMap am, boolean parameterXml) {
      // Get morphers if present
      DispMorph morph = null;
      Annotation a = am.getAnnotation(parameterXml ?
                                      "input_xquery" : "output_xquery");
      String morphStr = a == null ? null : a.getAttribute("xquery_script");


      if (morphStr != null) {
          morph = new DispMorph(morphStr, 1);
      }
      else {
          a = am.getAnnotation(parameterXml ?
                               "input_xquery_ref" :
                               "output_xquery_ref");

          morphStr = a == null ? null :
                     a.getAttribute("xquery_ref_file_contents");
          if (morphStr != null) {
              morph = new DispMorph(morphStr, 2);
          }
      }
      return morph;
  }

  /** Create an instance of DispTransform or one of its subclasses.
   */
  public DispTransform createDispTransform(LoadContext context, 
                                           XmlMapAttributes xform, 
                                           List namespaces, 
                                           Map resolvedNames, 
                                           DispArg[] dispArgs, 
                                           int direction, 
                                           boolean oneTopElem) 
  {
    // Public factory so that subclasses can supply their own DispTransform type. It is called from
    // the constructor for every named map.
    return new DispTransform(context, xform, namespaces, resolvedNames, dispArgs, direction, oneTopElem);
  }

  public DispMessage createDispMessage(LoadContext context, 
                                        DispArg[] args, 
                                        boolean isParamMessage, 
                                        XmlMapAttributes xform,
					boolean isUserDefinedXform, 
                                        String[] ijt, 
                                        DispMorph dispMorph) 
  {
    // Passes this method to the message, so the message can reach back to its owning DispMethod.
    return new DispMessage(context, this, args, isParamMessage, xform, isUserDefinedXform, ijt, dispMorph);
  }

  public DispMessage getParamMessage() {
    return _paramMessage;
  }

  public DispMessage getReturnMessage() {
    return _returnMessage;
  }

  /**
   * Returns null for an unknown name. Raw XML transforms are found under "rawxml". The debug
   * message formats the entire map, so it is only built when debug logging is on.
   */
  public DispTransform getNamedParamTransform(String name) {

    if ( _log.isDebugEnabled() ) {
      String msg = Wiki.wikiToPlainText(MessageFormat.format("Looking for {0}, map = {1}",name,_namedParamTransforms));
      _log.debug(msg);
    }

    return (DispTransform)_namedParamTransforms.get(name);
  }
  public DispTransform getNamedReturnTransform(String name) {
    return (DispTransform)_namedReturnTransforms.get(name);
  }

  /**
   * Package-private. Returns null until initPlans has loaded output plans.
   */
  SchemaTypeLoader getActualTypeLoader()
  {
      return _actualTypeLoader;
  }
}

/*
 * Synthesizes a companion factory interface for a control type and carries it through resolution
 * and code generation. addControlFactory finds the control by simple name, and
 * addControlFactoryInterface creates an interface with a Factory suffix and records both qualified
 * names on the shared ControlFactoryExtension. The other hooks act only on the type whose dotted
 * name equals that recorded factory name. They give it the base factory superclass, a static
 * create method returning the control, and an IR class declaration. They do nothing until a
 * factory name has been recorded.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.info.Access;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IType;
import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.ILangResolver;
import com.bea.language.codegen.IIRFactory;
import com.bea.language.codegen.IRClassDeclaration;
import com.bea.language.codegen.IRClassOrInterfaceType;
import com.bea.language.codegen.IRFactory;
import com.bea.language.codegen.IRMethodDeclaration;
import com.bea.language.codegen.IRModifiers;
import com.bea.language.codegen.IRName;
import com.bea.language.codegen.IRType;
import com.bea.language.info.ILangInfoFactory;
import com.bea.language.info.ILangMethod;
import com.bea.language.info.ILangUserType;
import com.bea.language.info.LangInfoFactory;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ControlFactoryUtil {

  private static final Logger _log = new InternalLogger(ControlFactoryUtil.class.getName());
  private static final char PACKAGE_SEP = '.';

  /**
   * Puts the create method into the map under its own signature, so an existing entry with that
   * signature is replaced. Other types leave the map untouched.
   */
  public static void addMethodsToFactory(ILangUserType t, Map methods, ILangContext context, ControlFactoryExtension ext){
    if(isSynthesizedControlFactory(t,ext)){
      String s = t.getName().toString();
      ILangMethod m = createCreateMethod(s, context);
      ILangMethod.ISignature sig = m.getKey();
      methods.put(sig, m);
    }
  }

  /**
   * Replaces whatever superclass the resolver found with the base control factory type looked up
   * in the context.
   */
  public static void updateControlFactorySuperTypes(ILangUserType outerType, ILangResolver.ITypeResolver.SuperTypes superTypes,ILangContext context, ControlFactoryExtension ext){
    if(isSynthesizedControlFactory(outerType,ext)){
      superTypes.superclass = context.getUserType(CompilerUtil.BASE_CONTROL_FACTORY);
    }
  }

  /**
   * Compares only the simple ID, so a matching control in any package qualifies. If several match,
   * each gets an interface and the extension keeps the names of the last one.
   */
  public static void addControlFactory(List types, ControlFactoryExtension ext, String intfcName){
    if (types == null) return;

    // New interfaces are gathered separately and appended after the loop, because adding to a
    // fail-fast list while iterating it would break the next call to next.
    List newTypes = new ArrayList();

    Iterator it = types.iterator();
    while (it.hasNext()) {
      ILangUserType t = (ILangUserType)it.next();
      IName n = t.getName();

      if(n.getID().equals(intfcName)) {
        addControlFactoryInterface(newTypes, ext, n);
      }
    }

    types.addAll(newTypes);
  }

  /**
   * For control p.Foo the qualifier is p, the interface is FooFactory in package p and the
   * recorded factory name is p.FooFactory. With no qualifier it is just FooFactory.
   */
  public static void addControlFactoryInterface(List types, ControlFactoryExtension ext, IName controlName){
    IName qual = controlName.getQualifier();
    String pkg = qual != null ? qual.toString() : "";
    String ctrlFactoryName = controlName.getID() + "Factory";

    ILangUserType factory =
            LangInfoFactory.get().createInterface(
              null,/*loc*/
              ctrlFactoryName,/*id*/
              true,/*primary*/
              pkg,/*qual name*/
              Access.PUBLIC,/*access*/
              false,/*deprecated*/
              false,/*fake*/
              null /*doc*/);

    types.add(factory);

    String fqname =  qual != null ? pkg+PACKAGE_SEP+ctrlFactoryName : ctrlFactoryName;
    ext.setControlFactoryName(fqname);
    ext.setControlName(controlName.toString());
  }

  /**
   * Scans every type in the current context rather than the given list, and appends one class
   * declaration per matching type to types.
   */
  public static void addFactoryIRClass(List types, ControlFactoryExtension ext) {
    Iterator it = Context.get().getTypes();
    while (it.hasNext()) {
      ILangUserType t = (ILangUserType)it.next();

      if (isSynthesizedControlFactory(t,ext)) {
              IIRFactory f = IRFactory.get();

              // create 'extends BaseControlFactory' type
              IRClassOrInterfaceType superClass = null;
              if (t.getSuperclass() != null) {
                IRName name = CompilerUtil.createIRName(t.getSuperclass().getName().toString());
                superClass = f.createClassOrInterfaceType(name, null, t.getSuperclass());
              } else {
                superClass = null;
              }

              IRModifiers mods = f.createModifiers(1);
              IRMethodDeclaration method = createCreateIRMethod(t);

              String className = t.getName().toString();
              // Keeps the part after the last dot, so p.FooFactory gives FooFactory. A name with
              // no dot stays whole because lastIndexOf returns -1.
              int idx = className.lastIndexOf(".");
              className = className.substring(idx+1,className.length());

              IRClassDeclaration ircd = f.createClassDeclaration(className, true, mods, null, superClass, null, method, t, null);

        types.add(ircd);
      }
    }
  }
  /**
   * Builds the IR form of create from the type's own create method, whose signature and return
   * type are reused as its semantic info.
   */
  private static IRMethodDeclaration createCreateIRMethod(ILangUserType t){
    IIRFactory f = IRFactory.get();

    //<Foo> Foo <b>create</b>();
    String sFactoryName = t.getName().toString();
    ILangMethod typeSig = (ILangMethod)t.getMethod("create");
    // This drops the trailing seven characters "Factory", so "p.FooFactory" gives the control
    // name "p.Foo".
    String sRtrnName = sFactoryName.substring(0, sFactoryName.length()-7);
    IRName rtrnName = CompilerUtil.createIRName(sRtrnName);
    IRType returnType = f.createClassOrInterfaceType(rtrnName, null, typeSig.getReturnType());

    IRModifiers modifiers = f.createModifiers(9);

    IRMethodDeclaration method =
     f.createMethodDeclaration(CompilerUtil.createIRName("create"),
            modifiers,
            returnType,
            null,
            null,
            null,
            null,
            typeSig,
            null);
    return method;
  }

  private static boolean isSynthesizedControlFactory(ILangUserType t,ControlFactoryExtension ext) {
    if (t != null && ext.getControlFactoryName() != null){
      // Uses dots between packages and $ before nested types, the same dotted form that
      // addControlFactoryInterface records for a top-level factory.
      String name = t.getName(PACKAGE_SEP,'$');
      return name.equals(ext.getControlFactoryName());
    }
    return false;
  }

  /**
   * Derives the control's name and package from the factory name, then looks the control up in the
   * context to serve as the return type of a static create with no parameters.
   */
  private static ILangMethod createCreateMethod(String factoryName, ILangContext context) {
    String ctrlName = getControlTypeName(factoryName);
    String pkg = getControlPackageName(factoryName);

    ILangInfoFactory f = LangInfoFactory.get();
    IName name = f.createName(ctrlName,pkg);
    IType returnType = context.getUserType(name);

    ILangMethod m = f.createMethod(null,/*loc*/
                    "create",/*id*/
                    returnType,/*return type*/
                    new ArrayList(),/*params*/
                    new ArrayList(), /*exception list*/
                    Access.PUBLIC,/*access*/
                    true, /*static*/
                    false, /*synch*/
                    false,/*native*/
                    false,/*fina*/
                    false, /*abst*/
                    false,/*primary*/
                    null);
    return m;
  }


  /**
   * For p.FooFactory, idx is 1 and the result is substring(2, 5), which is Foo. The last seven
   * characters are dropped without checking that they spell Factory, and names under eight
   * characters give an empty string.
   */
  private static String getControlTypeName(String factoryName) {
    if ( factoryName.length() < 8 ) return "";
    int idx = factoryName.lastIndexOf(".");
    String ctrlName = null;
    ctrlName = factoryName.substring(idx+1,factoryName.length()-7);
    return ctrlName;
  }

  /**
   * Returns everything before the last dot, p for p.FooFactory, or an empty string for an
   * unqualified name.
   */
  private static String getControlPackageName(String factoryName) {
    int idx = factoryName.lastIndexOf(".");
    if ( idx > -1 ) {
      return factoryName.substring(0,idx);
    } else {
      return "";
    }
  }

}

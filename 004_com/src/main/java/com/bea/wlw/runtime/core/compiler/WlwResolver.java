package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.info.Access;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IAnnotationSet;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IField;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.ILangResolver;
import com.bea.language.codegen.IRAnnotation;
import com.bea.language.codegen.IRClassBodyDeclaration;
import com.bea.language.codegen.IRClassDeclaration;
import com.bea.language.codegen.IRClassOrInterfaceType;
import com.bea.language.codegen.IRFieldDeclaration;
import com.bea.language.codegen.IRName;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangUserType;
import com.bea.language.java.IJavaResolver;
import com.bea.language.java.JavaContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WlwResolver
  implements IJavaResolver
{
  private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.compiler.WlwResolver");

  protected static final String JBCTYPE = "__ARCH_FIRED_IT__";

  private static final String COMMON_CONTROL = "common:control";
  private static final String JWS_CONTROL = "jws:control";


  // Adds annotations to control fields during field resolution.
  public void addAnnotations(ILangUserType decl, ILangAnnotation parent, List  list, String str) {
     // Only annotations directly under the root are considered, and only when the entity being
     // resolved is a field of reference type.
     if("<root>".equals(parent.getID()) ==false)
         return;
    IDeclaredEntity de = JavaContext.get().getEntity();
    if(!de.isField())
         return;
   IType t = ((IField)de).getType();
  if(!t.isReferenceType()) return;
   IReferenceType rt = (IReferenceType) t;
   // A field typed as a control interface is tried first; failing that, its type is treated as a
   // control factory and the control it creates is used.
   IReferenceType lhsRt = getJbcLHS(rt);
   if(lhsRt==null) {
     lhsRt = getJbcFactoryLHS(rt);
     if(lhsRt==null) {
        if (_log.isDebugEnabled())
          _log.debug(Wiki.wikiToPlainText(
            MessageFormat.format("field {0} can''t be a control",
              new Object[]{rt.getName().toString()})));
        return;
      }
    }

     // The marker annotation carries the resolved LHS type as its value; getJbcForField reads it
     // back by the same JBCTYPE name.
     ILangAnnotation an = Context.get().getFactory().createAnnotation(null,
             JBCTYPE, lhsRt, Access.PUBLIC, parent, null, null);
      list.add(an);
  }

  public void addConstructors(ILangUserType decl, Map map) {
  }

  public void addMemberFields(ILangUserType decl, Map map) {
  }

  public void addMemberMethods(ILangUserType decl, Map map) {
  }

  public void addMemberTypes(ILangUserType decl, Map map) {
  }

  public void addTypes(List list) {
  }

  public void updateSuperTypes(ILangUserType decl, ILangResolver.ITypeResolver.SuperTypes s) {

      // For the service class only, fields whose declared type name ends in "Factory" and carry a
      // control annotation have their factory type resolved up front.
      if(getExtension().isServiceClass(decl)) {


          IRClassDeclaration ircd = (IRClassDeclaration) decl.getSource();
          if(ircd==null) return;
          IRClassBodyDeclaration bb = ircd.getBodyDeclarations();
          for(;
                  bb!=null;
                  bb=bb.getNext())
          {
                // node type 10 is a field declaration
                if(bb.getNodeType()==10 ) {
                  IRFieldDeclaration ird = (IRFieldDeclaration) bb;
                   if(ird.getType() instanceof IRClassOrInterfaceType) {
                      IRName rn = ((IRClassOrInterfaceType) ird.getType()).getName();
                      String name = rn.toString();
                      if(name.endsWith("Factory")) {
                         IRAnnotation ira = ird.getAnnotations();
                         if(ira!=null) {
                           ira = ira.getFirstChild();
                           boolean control = false;
                            while(ira!=null) {
                               if(JWS_CONTROL.equals(ira.getName()) || COMMON_CONTROL.equals(ira.getName())) {
                                 control= true;
                                 break;
                               }
                               ira = ira.getNextSibling();
                           }

                            if(control) {
                              // resolve the factory to verify its existence
                              String controlClassName = name.substring(0,name.length()-"Factory".length());
                              IReferenceType controlUserType = JavaContext.get().resolveUserType(controlClassName,null,null);
                              // An unresolvable control skips only this field; the loop moves on
                              // through the remaining body declarations.
                              if(controlUserType==null) continue;
                              StringBuffer sb = new StringBuffer();
                              sb.append(controlUserType.getName());
                              sb.append("Factory");
                              String className = sb.toString();
                              JavaContext.get().resolveUserType(className,null,null);
                            }

                          }

                      }
                   }
                }
            }

      }

  }

  protected WlwLanguage.Extension getExtension() {
    return (WlwLanguage.Extension) JavaContext.get().getExtension();
  }

  static IReferenceType getJbcForField(IDeclaredEntity fld)
  {
    /////////////////////////////////////////////////////////////////
    // Return the JBC annotation value that was added for the given
    // control field, or null if there is none.

    assert(fld.isField());

    IAnnotationSet as = fld.getAnnotations();
    String[] qname = new String[] { JBCTYPE };
    
    if (as==null)
       return null;
    IAnnotation a = as.get(qname);
    if (a == null)
      return null;
    return (IReferenceType)a.getValue();
  }


  private static Class classWlwResolver;

  /**
   * The returned list is never null; it is empty for non-reference fields, non-control types, or a
   * hierarchy that branches.
   */
  static List getJbcxsForField(IDeclaredEntity fld)
  {
    /////////////////////////////////////////////////////////////////
    // Return all JBCX types to which the given JBC field belongs.
    // This depends on the declared type of the control field itself.

    assert(fld.isField());

    List jbcxList = new ArrayList();
    IType ftyp = ((IField)fld).getType();
    if(!(ftyp.isReferenceType())) return jbcxList;
    IReferenceType jbcRef = (IReferenceType)ftyp;

    // A factory-typed field is first mapped to its control type when that resolves without error,
    // so the walk below starts at the control interface.
    if (jbcRef.isImplementorOf(CompilerUtil.BASE_CONTROL_FACTORY))
    {
      // Factory -- try to resolve to Control type
      IReferenceType ctrl = CompilerUtil.getControlForControlFactory(jbcRef);
      if (ctrl != null && !ctrl.isErrorType())
  jbcRef = ctrl;
    }

    // search for JbcX types beginning with the immediate base type
    if (jbcRef.isInterface() && jbcRef.isImplementorOf(CompilerUtil.BASE_CONTROL))
    {
      // The walk climbs one interface at a time toward the base control type, collecting each
      // ControlRef implementor, nearest first.
      for (; !jbcRef.getName().equals(CompilerUtil.BASE_CONTROL); )
      {
        // See if this is a JBCX
        if (jbcRef.isImplementorOf(CompilerUtil.CONTROL_REF))
          jbcxList.add(jbcRef);

        // Find the next JBC type in the hierarchy.  If there are two
        // candidates, return an empty list.
        IReferenceType candidate = null;
        for (Iterator it = jbcRef.getInterfaces(); it.hasNext();)
        {
          IReferenceType next = (IReferenceType)it.next();
          if (next.isImplementorOf(CompilerUtil.BASE_CONTROL))
          {
            // Two parents that both lead to the base control make the chain ambiguous, so nothing
            // is reported rather than a partial list.
            if (candidate != null)
            {
              jbcxList.clear();
              return jbcxList;
            }
            candidate = next;
          }
        }
        jbcRef = candidate;
      }
    }

    return jbcxList;
  }

  /**
   * Given a control factory type, return the LHS type of the control
   * it creates, or null if the control cannot be mapped to a LHS.
   */
  protected static IReferenceType getJbcFactoryLHS(IReferenceType refType)
  {
    if(refType!=null) {
      IReferenceType ctrl = CompilerUtil .getControlForControlFactory(refType);
      if (ctrl != null && !ctrl.isErrorType())
       return getJbcLHS(ctrl);
    }
    return null;
  }

  /**
   * Return the LHS control type for a control interface (extends
   * Control).
   */
  protected static IReferenceType getJbcLHS(IReferenceType refType)
  {
    /////////////////////////////////////////////////////////////////
    // Return the JBC type to which the given JBC control interface
    // is compiled.  This may not be the same as the given interface,
    // if it extends ControlRef.  If the requested interface is not
    // legal, return null.

    ILangContext context = Context.get();
    assert(context!=null):"only call during compilation";

    if (_log.isDebugEnabled())
      _log.debug(Wiki.wikiToPlainText(
        MessageFormat.format("getJbcLHS({0})",
          new Object[]{refType.getName('.','$')})));

    // Only interfaces that extend the base control type can have an LHS; classes and unrelated
    // interfaces give null.
    if (!refType.isInterface() ||
        !refType.isImplementorOf(CompilerUtil.BASE_CONTROL) )
    {
      if (_log.isDebugEnabled())
        _log.debug(Wiki.wikiToPlainText(
          MessageFormat.format("getJbcLHS: not an interface or doesn''t "
            + "implement Control",
            new Object[0])));
      return null;
    }
    
    // Start at the requested subclass and search backwards toward
    // Control, looking for the public interface and failing if more
    // than one is found.

    for (; !refType.getName().equals(CompilerUtil.BASE_CONTROL); )
    {
      // A ControlRef interface is passed over, and the search moves to its single parent control
      // interface; more than one such parent fails.
      if (refType.isImplementorOf(CompilerUtil.CONTROL_REF))
      {
        // This type does not give us a usable type, find the next
        // higher JBC interface.  If there are two candidates, we
        // fail.

        IReferenceType candidate = null;
        for (Iterator it = refType.getInterfaces(); it.hasNext();)
        {
          IReferenceType next = (IReferenceType)it.next();
          if (next.isImplementorOf(CompilerUtil.BASE_CONTROL))
          {
            if (candidate != null)
            {
              if (_log.isDebugEnabled())
                _log.debug(Wiki.wikiToPlainText(
                  MessageFormat.format("getJbcLHS: too many paths to Control",
                     new Object[0])));
              return null;
            }
            candidate = next;
          }
        }

        refType = candidate;
      }
      else
      {
        // We found an ordinary JBC type.  See if it is properly
        // implemented.  There must be an Impl and that Impl must
        // implement the {@jcs.def} marker interface.

        IReferenceType jcsType = null;

        // The implementation name comes from the JBC XML files when given, else defaults to the
        // interface name plus "Impl", e.g. "Foo" gives "FooImpl".
        String implName = JbcXmlFiles.getJcsImplName(refType);
        if (implName==null)
          implName = refType.getName() + "Impl";
        IName implUserType = context.getFactory().createName(implName);
        jcsType = context.getUserType(implUserType);

        if (jcsType == null)
        {
          if (_log.isDebugEnabled())
            _log.debug(Wiki.wikiToPlainText(
              MessageFormat.format("getJbcLHS: couldn''t find implementation " +
                "class",
                new Object[0])));
          return null;
        }

        // The implementation type, not the interface, is returned, and only when it implements the
        // control definition marker.
        if (!jcsType.isImplementorOf(CompilerUtil.CONTROL_DEF))
        {
          if (_log.isDebugEnabled())
            _log.debug(Wiki.wikiToPlainText(
              MessageFormat.format("getJbcLHS: doesn''t implement " +
                "definition marker",
                    new Object[0])));
          return null;
        }

        // Found it
        return jcsType;
      }
    }

    // Reached only when the walk arrives at the base control type itself without finding a
    // non-ControlRef interface.
    if (_log.isDebugEnabled())
      _log.debug(Wiki.wikiToPlainText(
        MessageFormat.format("getJbcLHS: no public interface found",
          new Object[0])));
    return null;
  }

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfx) {
      throw (NoClassDefFoundError)
        new NoClassDefFoundError().initCause(cnfx);
    }
  }

}

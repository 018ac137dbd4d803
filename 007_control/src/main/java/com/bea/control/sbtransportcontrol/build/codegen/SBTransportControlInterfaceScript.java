/*
 * Writes Java source for a control interface to the inherited output writer, built from the
 * inherited service class description. generate emits, in order: the package line, fixed imports,
 * the class annotations, an @ControlExtension interface extending SbTransportControl, an optional
 * nested callback event set, one declaration per service method and, when the control is a
 * factory, a create method. Annotation text and method names come from inherited helpers; this
 * generator only arranges and indents them.
 */
package com.bea.control.sbtransportcontrol.build.codegen;

import com.bea.control.servicecontrol.util.ServiceClass;
import com.bea.control.servicecontrol.util.ServiceMethod;

import java.util.Iterator;
import java.util.List;

import weblogic.wsee.util.jspgen.ScriptException;

/**
 * Holds no state of its own; everything it prints is read from the inherited service class and
 * helper methods.
 */
public class SBTransportControlInterfaceScript extends SBTransportControlBaseGenerator
{
    /**
     * Prints the whole interface in one pass, so the order of the steps below is the order of the
     * generated file.
     */
    public void generate() throws ScriptException
    {
        String packageName = _svcClass.getPackageName();
        // A null or blank package name leaves the generated type in the default package; the
        // newline after it is printed either way.
        if(packageName != null && packageName.trim().length() > 0)
        {
            out.print("package ");
            out.print(packageName);
            out.print(";");
        }

        out.print("\n");
        out.print("import com.bea.control.SbTransportControl;");
        out.print("\n");
        out.print("\n");
        out.print("import org.apache.beehive.controls.api.events.EventSet;");
        out.print("\n");
        out.print("import org.apache.beehive.controls.api.bean.ControlExtension;");
        out.print("\n");

        // Read once here because it decides both whether the named callback event set is printed
        // and whether the default Callback interface is printed at the end.
        ServiceClass callbackSvcClass = _svcClass.getCallbackServiceClass();

        out.print("\n");

        // A null or empty list prints nothing, so the @ControlExtension line follows the imports
        // directly.
        List classAnnotationsList = getClassAnnotations();
        if(classAnnotationsList != null)
        {
            Iterator classAnnotationsIter = classAnnotationsList.iterator();
            if(classAnnotationsIter.hasNext())
            {
                String classAnnotation;
                while(classAnnotationsIter.hasNext())
                {
                    classAnnotation = (String)classAnnotationsIter.next();
                    out.print(classAnnotation);
                    out.print("\n");
                }
            }
        }

        out.print("@ControlExtension");
        out.print("\n");
        out.print("public interface ");
        out.print(_svcClass.getClassName());
        out.print(" extends SbTransportControl");
        out.print("\n");
        out.print("{");
        out.print("\n");
        out.print("    static final long serialVersionUID = 1L;");
        out.print("\n");

	   // Extra indentation for members nested inside the callback interface; it stays empty when
	   // there is no callback class.
	   String			spacing = "";        
        if(callbackSvcClass != null)
        {
            out.print("\n");
            spacing = "    ";
            String callbackClassName = callbackSvcClass.getClassName();
            List callbackClassAnnotationsList = getCallbackClassAnnotations();
            if (callbackClassAnnotationsList != null)
            {
                Iterator callbackClassAnnotationsIter = callbackClassAnnotationsList.iterator();
                if(callbackClassAnnotationsIter.hasNext())
                {
                    String callbackClassAnnotation;
                    while(callbackClassAnnotationsIter.hasNext())
                    {
                        callbackClassAnnotation = (String)callbackClassAnnotationsIter.next();
                        out.print(spacing);
                        out.print(callbackClassAnnotation);
                        out.print("\n");
                    }
                }
            }
            out.print("    @EventSet(unicast=true)");
            out.print("\n");
            out.print("    public interface ");
            out.print(callbackClassName);
            out.print(" extends SbTransportControl.Callback");
            out.print("\n");
            out.print("    {");

            // Each callback method gets four spaces plus spacing, eight spaces in all, so it sits
            // inside the nested interface; its annotations get the same indent.
            Iterator it = callbackSvcClass.getServiceMethods().iterator();
            while(it.hasNext())
            {
                ServiceMethod method = (ServiceMethod)it.next();
                // Callback methods take their annotations from getCallbackMethodAnnotations rather
                // than getMethodAnnotations, and a null list skips straight to the signature.
                List methodAnnotationsList = getCallbackMethodAnnotations(method);
                out.print("\n");

                if (methodAnnotationsList != null)
                {
                    Iterator methodAnnotationsIter = methodAnnotationsList.iterator();
                    if(methodAnnotationsIter.hasNext())
                    {
                        String methodAnnotation;
                        while(methodAnnotationsIter.hasNext())
                        {
                            methodAnnotation = (String)methodAnnotationsIter.next();
                            out.print("    ");
                            out.print(spacing);
                            out.print(methodAnnotation);
                            out.print("\n");
                        }
                    }
                }
                out.print("    ");
                out.print(spacing);
                out.print("public ");
                out.print(method.getReturnType());
                out.print(" ");
                out.print(getMethodName(method));
                out.print("(");
                // The arguments and the throws clause are printed as ready-made strings from
                // ServiceMethod, with no separator added before the throws text.
                out.print(method.getArgumentsString());
                out.print(")");
                out.print(method.getThrowsClause());
                out.print(";");
                out.print("\n");
            }
            out.print("    }");
            out.print("\n");
            out.print("\n");
        }

        // Reset so that the outer interface's methods and their annotations are indented by four
        // spaces only, whichever branch ran above.
        spacing = "";
        Iterator it = _svcClass.getServiceMethods().iterator();
        while(it.hasNext())
        {
            ServiceMethod method = (ServiceMethod)it.next();
            List methodAnnotationsList = getMethodAnnotations(method);
            out.print("\n");

            if (methodAnnotationsList != null)
            {
                Iterator methodAnnotationsIter = methodAnnotationsList.iterator();
                if(methodAnnotationsIter.hasNext())
                {
                    String methodAnnotation;
                    while(methodAnnotationsIter.hasNext())
                    {
                        methodAnnotation = (String)methodAnnotationsIter.next();
                        out.print("    ");
                        out.print(spacing);
                        out.print(methodAnnotation);
                        out.print("\n");
                    }
                }
            }
            out.print("    ");
            out.print(spacing);
            out.print("public ");
            out.print(method.getReturnType());
            out.print(" ");
            out.print(getMethodName(method));
            out.print("(");
            out.print(method.getArgumentsString());
            out.print(")");
            out.print(method.getThrowsClause());
            out.print(";");
            out.print("\n");
        }

        // Without a callback service class, a plain Callback event set is still declared, so every
        // generated interface holds exactly one nested event set extending
        // SbTransportControl.Callback.
        if(callbackSvcClass == null)
        {
            out.print("\n");
            out.print("   /** This event set interface provides support for the onAsyncFailure event.");
            out.print("\n");
            out.print("    */");
            out.print("\n");
            out.print("   @EventSet(unicast=true)");
            out.print("\n");
            out.print("   public interface Callback extends SbTransportControl.Callback {};");
            out.print("\n");
        }

        // Because spacing was reset above, create is indented by four spaces; it returns the
        // generated interface type itself.
        if (isControlFactory())
        {
            out.print("    ");
            out.print(spacing);
            out.print("public ");
	     out.print(_svcClass.getClassName());
            out.print(" create();         ");
        }        

        // Closes the outer interface; no newline follows it.
        out.print("}");
    }
}

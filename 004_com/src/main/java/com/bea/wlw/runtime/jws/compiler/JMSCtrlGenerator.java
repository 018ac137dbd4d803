/*
 * Turns an entity's annotations into generated output appended to the caller's out list. Both
 * methods act only when called with the "<root>" annotation, and they then walk every annotation
 * on the entity themselves. addMethodAnnotations passes the text of each jms-header, jms-property
 * or jms-message tag to WSInfo.addMapAnnotation. renameAnnotations copies every jws: annotation,
 * with its direct attributes, under the jc prefix.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.language.codegen.IRAnnotationAttribute;
import com.bea.language.codegen.IRFactory;
import com.bea.language.info.ILangAnnotation;
import com.bea.language.info.ILangAnnotationSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JMSCtrlGenerator
{
    protected void addMethodAnnotations(IDeclaredEntity cnt, IAnnotation annot, List out)
    {
      if ("<root>".equals(annot.getID()) )  // add map annotations for the jms tags
      {
		ILangAnnotationSet annotations = (ILangAnnotationSet) cnt.getAnnotations();
		Iterator annotIt = annotations.iterator();
		while (annotIt.hasNext())
		{
			ILangAnnotation child = (ILangAnnotation) annotIt.next();
			// Null entries and entries without an ID are skipped, so the string comparisons below
			// never see null.
			if (child == null || child.getID() == null)
				continue;
			if ("jws:jms-header".equals(child.getID()))
				addMapAnnotation((ILangAnnotation) child, out);
			else if ("jws:jms-property".equals(child.getID()))
				addMapAnnotation((ILangAnnotation) child, out);
			else if ("jws:jms-message".equals(child.getID()))
				addMapAnnotation((ILangAnnotation) child, out);			
		} // for each annotations jms-header, jms-propery, jms-message
      } // if root annotation
    }

	//
	// Copies each "jws:" annotation under the "jc" prefix.
	//
 	public void renameAnnotations(IDeclaredEntity entity, IAnnotation annotation, List out)
    {
      if ("<root>".equals(annotation.getID()) )
      {
		ILangAnnotationSet annotations = (ILangAnnotationSet) entity.getAnnotations();
		if (annotations == null)
			return;

		Iterator annotIt = annotations.iterator();
		while (annotIt.hasNext())
		{
			ILangAnnotation child = (ILangAnnotation) annotIt.next();
			// Only direct children become attributes, each copied by ID and value. Deeper nesting
			// is not carried over, since the new annotation gets an empty child list.
			if (child.getID().startsWith("jws:"))
			{
				ILangAnnotation attr = child.getFirstChild();
				List attrs = new ArrayList();
				for (; attr != null; attr = attr.getNextSibling())
				{
					IRAnnotationAttribute irattr = IRFactory.get().createAnnotationAttribute(attr.getID(), attr.getValue(), null, null);
					attrs.add(irattr);
				}
				String key = child.getID();
				int idx = key.indexOf(':');
				// Keeps everything from the first colon on: in "jws:sql" the colon is at index 3,
				// giving ":sql" and the key "jc:sql".
				key = "jc" + key.substring(idx, key.length());
				out.add(IRFactory.get().createAnnotation(key, attrs, new ArrayList(), null, null));
			} // if jws prefix
		} // for each annotation
    } // if root annotation
  }

	private static void addMapAnnotation (ILangAnnotation annot, List out)
	{
        // Reads the first child as the map text; an annotation with no children adds nothing.
        ILangAnnotation xmap = annot.getFirstChild();
        if (xmap == null)
            return;
        String val = (String) xmap.getValue();
        // The map text is registered under the annotation's own ID with the name "param_map", and
        // a new empty list is passed as the fourth argument.
        WSInfo.addMapAnnotation(val, annot.getID(), "param_map", new ArrayList(), out);
	}
}

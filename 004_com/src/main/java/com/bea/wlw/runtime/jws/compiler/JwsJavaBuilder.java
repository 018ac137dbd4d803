/*
 * Walks each class in a compilation unit and each method declaration in those classes. Any method
 * whose doc comment carries an @jws:operation tag has its type code reset to JavaStructure.METHOD.
 * The nodes are changed in place, and the same unit is returned.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.java.JavaStructure;
import com.bea.language.java.IJavaBuilder;
import com.bea.language.java.IJavaStructureNode;

import java.util.Iterator;

/**
 * Marks methods tagged with @jws:operation as plain methods.
 */
public
class JwsJavaBuilder
implements IJavaBuilder {
    /**
     * Expects a unit node; any other node kind fails the cast.
     */
    public IJavaStructureNode rebuildStructure(IJavaStructureNode node) {
        IJavaStructureNode.IUnit unit = (IJavaStructureNode.IUnit)node;
        for (Iterator i = unit.getClasses().iterator(); i.hasNext(); )
            alterClass((IJavaStructureNode.IClass)i.next());
        return unit;
    }

    private void alterClass(IJavaStructureNode.IClass clazz) {
        for (Iterator i = clazz.getDeclarations().iterator(); i.hasNext(); )
        {
            IJavaStructureNode n = (IJavaStructureNode)i.next();
            if (n instanceof IJavaStructureNode.IMethod)
                alterMethod((IJavaStructureNode.IMethod)n);
        }
    }

    private void alterMethod(IJavaStructureNode.IMethod method) {
        for (Iterator i = method.getComment().getTags().iterator(); i.hasNext(); )
        {
            IJavaStructureNode.ITag t = (IJavaStructureNode.ITag)i.next();

            // The tag name is matched exactly, including the leading @. Repeated matching tags
            // just set the same code again.
            if (t.getName().equals("@jws:operation"))
                method.setTypeCode(JavaStructure.METHOD);
        }
    }

    public int mapTypeCode(int code)
    {
        return 0;
    }

}

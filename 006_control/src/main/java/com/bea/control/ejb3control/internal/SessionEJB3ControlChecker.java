package com.bea.control.ejb3control.internal;

import com.bea.control.SessionEJB3Control;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.declaration.Declaration;

import org.apache.beehive.controls.api.bean.ControlChecker;

/**
 * Build-time check of an EJB3 control declaration: its EJBLookup names the bean by exactly one
 * of jndiName and ejbLink (the set's membership rule).
 */
public class SessionEJB3ControlChecker implements ControlChecker
{
    public void check(Declaration decl, AnnotationProcessorEnvironment env)
    {
        SessionEJB3Control.EJBLookup lookup = decl.getAnnotation(SessionEJB3Control.EJBLookup.class);
        if (lookup == null) {
            return;
        }
        // An empty string counts as unset.
        boolean hasJndiName = lookup.jndiName().length() > 0;
        boolean hasEjbLink = lookup.ejbLink().length() > 0;
        // True when both are unset or both are set; a declaration without EJBLookup is not
        // checked.
        if (hasJndiName == hasEjbLink) {
            env.getMessager().printError(decl.getSimpleName() + ": EJBLookup needs exactly one of jndiName and ejbLink");
        }
    }
}

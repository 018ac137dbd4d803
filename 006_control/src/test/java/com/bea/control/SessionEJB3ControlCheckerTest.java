/*
 * Drives SessionEJB3ControlChecker with a declaration, messager and environment built as dynamic
 * proxies. The declaration answers getAnnotation from a real annotated interface. Each Messager
 * call is recorded as the method name and its first argument. Three interfaces cover jndiName
 * alone, both attributes and neither.
 */
package com.bea.control;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.bea.control.ejb3control.internal.SessionEJB3ControlChecker;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.apt.Messager;
import com.sun.mirror.declaration.Declaration;

/**
 * The build-time check of an EJB3 control: its EJBLookup names the bean by exactly one of
 * jndiName and ejbLink.
 */
public class SessionEJB3ControlCheckerTest
{
    @SessionEJB3Control.EJBLookup(jndiName="ejb/A") interface ByName { }
    @SessionEJB3Control.EJBLookup(jndiName="ejb/A", ejbLink="a.jar#A") interface Both { }
    @SessionEJB3Control.EJBLookup interface Neither { }

    private List<String> check(final Class declared)
    {
        final List<String> errors = new ArrayList<String>();
        Declaration decl = (Declaration)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Declaration.class},
            (p, m, a) -> m.getName().equals("getAnnotation") ? declared.getAnnotation((Class)a[0]) : declared.getSimpleName());
        final Messager messager = (Messager)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Messager.class},
            (p, m, a) -> errors.add(m.getName() + ": " + a[0]));
        // Every environment method returns the messager, which is enough for getMessager.
        AnnotationProcessorEnvironment env = (AnnotationProcessorEnvironment)Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {AnnotationProcessorEnvironment.class}, (p, m, a) -> messager);
        new SessionEJB3ControlChecker().check(decl, env);
        return errors;
    }

    @Test
    public void exactlyOneOfJndiNameAndEjbLink()
    {
        assertEquals(0, check(ByName.class).size());
        assertEquals("[printError: Both: EJBLookup needs exactly one of jndiName and ejbLink]", check(Both.class).toString());
        // Setting neither attribute is also an error: both flags are false and compare equal.
        assertEquals(1, check(Neither.class).size());
    }
}

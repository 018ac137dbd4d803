// Stand-in for the process server's control annotations: the XQuery that selects a control method's dynamic
// properties.
package com.bea.wli.common.control;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface Selector {
    String xquery();
}

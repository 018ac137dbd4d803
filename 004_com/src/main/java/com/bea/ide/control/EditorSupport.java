/*
 * Declares a lookup of editor behaviors by string key and context. The BEHAVIOR_ constants supply
 * the keys, prefixed by method, interface or attribute.
 */
package com.bea.ide.control;

public interface EditorSupport
{
    String BEHAVIOR_ICONS         = "method.icons";
    String BEHAVIOR_MAINICON      = "method.mainIcon";
    String BEHAVIOR_EDIT_METHOD = "interface.canEditMethod";
    String BEHAVIOR_EDIT_CALLBACK = "interface.canEditCallback";
    String BEHAVIOR_ATTRIBUTE_EDITOR = "attribute.getEditor";
    String BEHAVIOR_ATTRIBUTE_VALIDATOR = "attribute.getValidator";
    Object getBehavior(String behavior, ControlBehaviorContext context);
}

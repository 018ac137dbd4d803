package com.bea.ide.control;

import com.bea.control.Issue;

import java.awt.Component;

import javax.swing.JFormattedTextField;

/**
 * Editor for a single attribute. getNewAttributeValue may return null, and issues are reported
 * through onFinish.
 */
public interface AttributeEditorSimple
{
    /** returns the formatter used for the attribute's value 
        in an editable text field */
    JFormattedTextField.AbstractFormatter getFormatter();

    /** returns the AttributeEditor UI */
    Component getEditorComponent();

    /** @return the issues found when finishing the edit */
    Issue[] onFinish ();

    /** return a String that can be passed to the
     * setValue/setValueFromString method of this object's matching attribute
     * @return the new attribute value, which may be null
     */
    String getNewAttributeValue();
}

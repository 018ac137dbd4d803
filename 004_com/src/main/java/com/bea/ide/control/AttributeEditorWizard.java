package com.bea.ide.control;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * Adds a dialog on top of the simple editor.
 */
public interface AttributeEditorWizard extends AttributeEditorSimple
{
    /** Return a dialog that supports editing the attribute value */
    Dialog getDialog(Frame owner);
}

package com.bea.ide.control;

import com.bea.control.Issue;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JComponent;

/**
 * This class contains constants and interfaces that a control
 * wizard could use to retrieve user input
 */
public abstract class ControlWizard extends ControlWizardSimple
{
    /**
     * Returns the dialog that runs the wizard.
     */
    public abstract Dialog getDialog ( Frame owner );
    
    /**
     * Returns the issues that should be used to validate the control
     * at host time. 
     */
    public Issue[] getIssues ()
    {
        // null by default, meaning no issues are supplied.
        return null;
    }

    /**
     * Returns a interface.
     */
    public JComponent getComponent ()
    {
        // null by default, meaning this wizard supplies no component.
        return null;
    }

    
    
    /** sets the object which can determine whether name are valid
     * 
     * @param validator the name validator to use
     */
    public void setNameValidator(NameValidator validator)
    {
        // Stores the validator as given; null clears it.
        _validator = validator;
    }

    /** returns the current name validator
     * 
     * @return the name validator, or null if none has been set
     */
    public NameValidator getNameValidator()
    {
        return _validator;
    }

    /**
     * Returns the name of the control instance that should be created
     * by the wizard. 
     *
     * If this method is called prior to <code>onFinish()</code> then 
     * it should return <code>null</code>.
     *
     * This method is meaningless if the 
     * <code>CONFIG_INSERT_INSTANCE</code> has not been set in the 
     * configuration return value.
     *
     * @return The name of the control instance. If <code>null</code>
     * then ControlView uses a unique name for the control as a name.
     */
    public abstract String getInstanceName ();
    
    /**
     * If the value <code>CONFIG_CREATE_EXTENSION_FILE</code> has been
     * set for the configuration return value, then ControlView assumes
     * that this method will return a name for the control interface.
     * Otherwise, this method is meaningless and should return 
     * <code>null</code>.
     *
     * @return The name of the control interface. If <code>null</code>
     * then ControlView assumes this wizard only supports the extension
     * named  by the arguemnt to <code>setContext()</code>.
     */
    public abstract String getExtensionName ();

    /**
     * Checks names before they are used; a validator returns Issue arrays instead of throwing.
     */
    public interface NameValidator
    {
        public Issue[] validateInstanceName(String name);
        public Issue[] validateExtensionName(String name);
    }

    /**
     * Stays null until setNameValidator is called.
     */
    private NameValidator _validator;

}

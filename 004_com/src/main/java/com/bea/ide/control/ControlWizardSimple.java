package com.bea.ide.control;

import com.bea.control.Issue;

import java.util.ArrayList;

import javax.swing.JComponent;

/**
 * The CONFIG_ values are bit flags and can be combined with OR. For example,
 * CONFIG_INSERT_INSTANCE | CONFIG_CREATE_EXTENSION_FILE is 0x3.
 */
public class ControlWizardSimple
{
    /**
     * Used in ControlWizard.getConfigurationInfo(). Indicates that
     * the default behavior (insertion of a control instance in source)
     * should take place.
     */
    public static final int CONFIG_INSERT_INSTANCE        = 0x1;
    /**
     * Used in ControlWizard.getConfigurationInfo(). Indicates that
     * a file should be created into the project that implements the
     *  control interface given by the extension name
     */
    public static final int CONFIG_CREATE_EXTENSION_FILE  = 0x2;
    /**
     * Used in ControlWizard.getConfigurationInfo(). Indicates that
     * a factory should not be created for the control. Implies
     * CONFIG_USE_EXISTING
     */
    public static final int CONFIG_NO_FACTORY             = 0x1000;
    /**
     * Used in ControlWizard.getConfigurationInfo(). indicates that
     * an existing extension implementation should be used.
     */
    public static final int CONFIG_USE_EXISTING           = 0x4000;


    /**
     * Returns a bit field of configuration information about how the
     * control instance should be handled at design-time.
     */
    public int getConfigurationInfo ()
    {
        // The base class always reports insert-instance only, whatever was passed to
        // setConfiguration.
        return CONFIG_INSERT_INSTANCE;
    }


    /**
     * Sets the configuration bit field for this wizard.
     */
    public void setConfiguration ( int configuration )
    {
    }

    /**
     * Sets the context for the control wizard. Subclasses can retrieve
     * the current context using getContext();
     */
    public void setContext( EditorContext context )
    {
        _context = context;
    }

    /**
     * Returns null until setContext has been called.
     */
    public EditorContext getContext ()
    {
        return _context;
    }

    /**
     * Sets the name for the control.
     */
    
    public void setName(String name)
    {
    }

    /** 
     * Sets the package name for the extension's implementation. This allows
     * the wizard to select a package name appropriate for the user's environment
     */
    public void setPackage(String packageName)
    {
    }

    /**
     * Returns the file content associated with a particular
     * extension instance. For example, there may be a custom
     * implementation for a control that should be provided when
     * the control extension instance is created. We'd like to provide
     * that information here.
     * 
     *
     */
    public String getExtensionFileContent ()
    {
        // null in this class, meaning there is no extension file content.
        return null;
    }

    /**
     * Returns the annotations that are added to a control instance.
     *
     * The ArrayList contains instances of ControlWizardSimple.TagAttributeList.
     *
     * @return An ArrayList of 1 instance of TagAttributeList for the tag
     * common:control with no attributes
     *
     */

    public ArrayList getInstanceAnnotations ()
    {
        // A new list is built on each call, so callers may change it. The single entry has a null
        // attribute list, meaning no attributes.
        ArrayList a = new ArrayList ();
        a.add ( new TagAttributeList( "common:control", null ) );
        return a;
    }

    /**
     * Tag name is required. The attribute list may be null; when present it holds
     * TagAttributeValue entries.
     */
    public static class TagAttributeList
    {
        public String tagName;
        public ArrayList attributeList;
        
        public TagAttributeList ( String name, ArrayList value )
        {
            if ( name == null )
            {
                throw new IllegalArgumentException ( "Tag name must not be null." );
            }
            this.tagName = name;
            this.attributeList = value;
        }
    }

    /**
     * Both the name and the value are required; an empty string is allowed, null is not.
     */
    public static class TagAttributeValue
    {
        public String attributeName;
        public String attributeValue;
        
        public TagAttributeValue ( String name, String value )
        {
            if ( name == null )
            {
                throw new IllegalArgumentException ( "Attribute name must not be null." );
            }
            if ( value == null )
            {
                throw new IllegalArgumentException ( "Attribute value must not be null." );
            }
            this.attributeName = name;
            this.attributeValue = value;
        }
    }

    /**
     * Returns a interface.
     */
    public JComponent getComponent ()
    {
        // null by default, meaning no component.
        return null;
    }
    
    /**
     * Callback which indicates that the "Finish" button was pressed
     * on the wizard page. This method should perform final actions
     * and return false to indicate that page advancement should be
     * aborted (e.g. validation failed, or data not initialized).
     *
     * @return <code>true</code> if page advancement can continue.
     * <code>false</code> to block page advancement.
     *
     */
    public boolean onFinish ()
    {
        // The base class never blocks finishing.
        return true;
    }

    
    /**
     * Returns the issues that should be used to validate the control
     * at host time.
     *
     */
    public Issue[] getIssues ()
    {
        // null by default, meaning no issues.
        return null;
    }

    private EditorContext _context;
}

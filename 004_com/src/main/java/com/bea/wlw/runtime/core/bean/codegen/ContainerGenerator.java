/*
 * Generates the container EJB classes for a dispatched bean (home, local interface, implementation
 * and an optional adaptor) by choosing templates and supplying values to template production
 * rules. Production rules call back into the public methods here, such as define_methods,
 * insert_methods_into_map, declare_method_cases and the security methods. Each of these loops over
 * bean methods, callback controls or role names and sets a shared field (_currentMethod,
 * _callbackID, _currentIndex, _roleName, _principalName) before each parse. Accessors such as
 * method_name, method_index, role_name and principal_name then read that field during the parse.
 * The loops reset the fields to null afterwards so later rule evaluation falls back to the default
 * behaviour.
 */
package com.bea.wlw.runtime.core.bean.codegen;

import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.DispSecurity;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import weblogic.utils.compiler.CodeGenerationException;

/**
 * Subclasses pass a container type string that becomes part of every generated class name through
 * getBaseName.
 */
public abstract class ContainerGenerator
        extends BeanGenerator {

    private static final Logger _log =
        new InternalLogger("com.bea.wlw.runtime.core.bean.codegen.ContainerGenerator");

    /**
     * Running index shared by insert_methods_into_map and declare_method_cases. Bean methods take
     * the first numbers and callbacks continue after them; for example, 3 bean methods and 2
     * callbacks give 0, 1, 2, then 3, 4.
     */
    int             _currentIndex;
    String          _containerType;
    String          _roleName;
    /**
     * Non-null only while a callback entry is being parsed, which makes method_name return the
     * callback hook name instead of the current method's name.
     */
    String          _callbackID;
    /**
     * Assigned only in outputs, and only when an adaptor class name exists and is not a system
     * class.
     */
    protected EJBOutput _adaptorOutput;

    /**
     * Holds the run-as principal only while run_as_prinicpal_name_entry parses its rule, so
     * principal_name can return it.
     */
    protected String _principalName;

    //------------------------------------------------------------------
    // Constructor - called by subclasses
    //------------------------------------------------------------------

    public ContainerGenerator (String containerType) {
        _containerType = containerType;
    }

    //------------------------------------------------------------------
    // initEnvEntries
    //------------------------------------------------------------------

    public void initEnvEntries () {
        super.initEnvEntries ();
        getContext();
        // Exposes the component group URI and bean name to the generated bean as environment
        // entries, in addition to those defined by the superclass.
        defineEnvEntry("WlwComponentURI",
                _dispBean.getDispResources()
                .getDispGroup().getURI());
        defineEnvEntry("WlwBeanName", _dispBean.getName());
    }

    //------------------------------------------------------------------
    // getHomeTemplate
    //------------------------------------------------------------------

    public String getHomeTemplate () {
        return "ContainerHome.template";
    }

    //------------------------------------------------------------------
    // getInterfaceTemplate
    //------------------------------------------------------------------

    public String getInterfaceTemplate () {
        return "Container.template";
    }
    //------------------------------------------------------------------
    // getImplementationTemplate
    //------------------------------------------------------------------

    public String getImplementationTemplate () {
        return "ContainerBean.template";
    }

    //------------------------------------------------------------------
    // getBaseName
    //------------------------------------------------------------------

    protected String getBaseName () {
        // Appends the container type and "Cont" to the superclass base name, so a base of "Foo"
        // with type "Conv" yields "FooConvCont", and the home becomes "FooConvContHome".
        return super.getBaseName() + _containerType + "Cont";
    }

    //------------------------------------------------------------------
    // getLocalHomeName
    //------------------------------------------------------------------

    public String getLocalHomeName () {
        return getBaseName() + "Home";
    }

    //------------------------------------------------------------------
    // getLocalInterfaceName
    //------------------------------------------------------------------

    public String getLocalInterfaceName () {
        return getBaseName() + "Intf";
    }

    //------------------------------------------------------------------
    // getImplementationClassName
    //------------------------------------------------------------------

    public String getImplementationClassName () {
        return getBaseName() + "Impl";
    }

    //------------------------------------------------------------------
    // getAdaptorClassName
    //------------------------------------------------------------------

    public String getAdaptorClassName () {
        return getBaseName() + "Adpt";
    }

    //------------------------------------------------------------------
    // getAdaptorTemplate
    //------------------------------------------------------------------

    public String getAdaptorTemplate() {
        return "ContainerAdaptor.template";
    }

    //------------------------------------------------------------------
    // outputs
    //------------------------------------------------------------------

    protected Enumeration outputs (Object[] objs) throws Exception {
        Vector outputs = new Vector();
        // The superclass adds the standard outputs first; the adaptor output, when created, is
        // appended after them.
        super.outputs(outputs, objs);

        String adaptorName = getAdaptorClassName();
        // A null adaptor name or a system class name means no adaptor source is generated and
        // _adaptorOutput is left unchanged.
        if ( adaptorName != null && ! isSystemClass(adaptorName) ) {
            _adaptorOutput = new EJBOutput(adaptorName,
                    getAdaptorTemplate(),
                    getExtraTemplate(),
                    ".java");
            outputs.add(_adaptorOutput);
        }

        return outputs.elements();
    }

    //------------------------------------------------------------------
    // define_methods
    //------------------------------------------------------------------

    public String define_methods()
        throws CodeGenerationException {

        StringBuffer sb = new StringBuffer();
        sb.append(super.define_methods());
        // After the superclass methods, one extra method is generated per callback control key,
        // with method_name resolving to that key's hook name.
        HashMap callbackMap = _dispClass.getDispFile().getCallbackControls();
        Iterator iter = callbackMap.keySet().iterator();
        while (iter.hasNext()) {
            _callbackID = (String) iter.next();
            sb.append(parse(getProductionRule("define_method")));
        }
        // Cleared so method_name delegates to the superclass again for any later rule evaluation.
        _callbackID = null;

        return sb.toString();
    }

    //------------------------------------------------------------------
    // method_name
    //------------------------------------------------------------------

    public String method_name() {
        if(_callbackID == null) {
            return super.method_name();
        }
        return DispControl.getCallbackHookName(_callbackID);
    }

    //------------------------------------------------------------------
    // insert_methods_into_map
    //------------------------------------------------------------------

    public String insert_methods_into_map()
        throws CodeGenerationException {

        StringBuffer sb = new StringBuffer();

        DispMethod[] dispMethods = _dispClass.getDispMethods();
        // Restarted at zero so the numbering matches the one produced by declare_method_cases for
        // the same methods.
        _currentIndex = 0;
        for (int i = 0; i < dispMethods.length; i++) {

            // Only methods accepted by isBeanDispMethod get an entry and consume an index.
            if ( isBeanDispMethod(dispMethods[i]) ) {

                _currentMethod = dispMethods[i];

                sb.append(parse(getProductionRule("insert_method_into_map")));

                _currentIndex ++;
            }
        }

        // Callback hooks are numbered after the bean methods. The indexes line up with
        // declare_method_cases only if both calls see the callback map's keys in the same order.
        HashMap callbackMap = _dispClass.getDispFile().getCallbackControls();
        Iterator iter = callbackMap.keySet().iterator();
        while (iter.hasNext()) {
            _callbackID = (String) iter.next();
            sb.append(parse(getProductionRule("insert_method_into_map")));
            _currentIndex++;
        }
        _callbackID = null;

        return sb.toString();
    }

    //------------------------------------------------------------------
    //declare_method_cases
    //------------------------------------------------------------------

    public String declare_method_cases()
        throws CodeGenerationException {

        StringBuffer sb = new StringBuffer();
        DispMethod[] dispMethods = _dispClass.getDispMethods();
        // Uses the same filtering and numbering as insert_methods_into_map, so each case label
        // corresponds to the map entry with the same index.
        _currentIndex = 0;
        for (int i = 0; i < dispMethods.length; i++) {

            if ( isBeanDispMethod(dispMethods[i]) ) {

                _currentMethod = dispMethods[i];

                sb.append(parse(getProductionRule("declare_method_case")));

                _currentIndex ++;
            }
        }

        HashMap callbackMap = _dispClass.getDispFile().getCallbackControls();
        Iterator iter = callbackMap.keySet().iterator();
        while (iter.hasNext()) {
            _callbackID = (String) iter.next();
            sb.append(parse(getProductionRule("declare_method_case")));
            _currentIndex++;
        }
        _callbackID = null;

        return sb.toString();
    }

    //------------------------------------------------------------------
    // security_role_references
    //------------------------------------------------------------------

    public String security_role_references() throws CodeGenerationException {
        // Emits one security role reference per role from the allowed roles, callback roles and
        // referenced roles, then the run-as role. Each role is rendered through role_name while
        // _roleName holds it.
        DispFile dispFile = getDispResources().getDispFile();
        StringBuffer sb = new StringBuffer();
        for(Iterator roleIter = dispFile.getRolesAllowed(); roleIter.hasNext() ;) {
            _roleName = (String) roleIter.next();
            // The role name "all" is skipped in every source list and produces no reference.
            if(_roleName.equals("all")) continue;
            sb.append(parse(getProductionRule("security_role_reference")));
        }
        _roleName = null;
        for(Iterator roleIter = dispFile.getCallbackRoles(); roleIter.hasNext() ;) {
            _roleName = (String) roleIter.next();
            if(_roleName.equals("all")) continue;
            sb.append(parse(getProductionRule("security_role_reference")));
        }
        _roleName = null;
        for(Iterator roleIter = dispFile.getRolesReferenced(); roleIter.hasNext() ;) {
            _roleName = (String) roleIter.next();
            if(_roleName.equals("all")) continue;
            sb.append(parse(getProductionRule("security_role_reference")));
        }
        _roleName = null;
        _roleName = dispFile.getRunAsRole();
        // The run-as role is added only when it is non-null, non-empty and not "all".
        if(_roleName != null && _roleName.length()>0 && !_roleName.equals("all")) {
            sb.append(parse(getProductionRule("security_role_reference")));
        }
        _roleName = null;
        return sb.toString();
    }

    //------------------------------------------------------------------
    // security_identity
    //------------------------------------------------------------------

    public String security_identity() throws CodeGenerationException {
        String idElement = "";
        // Returns an empty string when the class has no security settings or no run-as value.
        DispSecurity dispSecurity = _dispClass.getDispSecurity();
        if(dispSecurity != null) {
            String runAs = dispSecurity.getRunAs();
            // A run-as value of "<start-user>" produces no run-as identity element.
            if(runAs != null && !runAs.equals("<start-user>")) {
                _roleName = runAs;
                // _roleName is set only for this one parse and then cleared.
                idElement = parse(getProductionRule("security_identity_run_as"));
                _roleName = null;
            }
        }
        return idElement;
    }

    // called from the production rules
    public String role_name() {
        return _roleName;
    }

    // called from the production rules
    public String method_index() {
        // Converts the current shared index to its decimal string form, e.g. 4 becomes "4".
        return new Integer(_currentIndex).toString();
    }

    // called from the production rules
    // has to differ in the case of entity models getAdaptor/ejbHomeGetAdaptor
    public String adaptor_method_name() {
        // Entity beans expose the adaptor through a home method, so the name gets the ejbHome
        // prefix; every other bean type uses getAdaptor.
        if(bean_type().equals("entity")) {
            return "ejbHomeGetAdaptor";
        } else {
            return "getAdaptor";
        }
    }

    public String run_as_prinicpal_name_entry() throws CodeGenerationException {
        StringBuffer sb = new StringBuffer();
        _principalName = _dispFile.getRunAsPrincipal();
        // Produces the run-as principal entry only for a non-null, non-empty principal; otherwise
        // returns an empty string.
        if (_principalName != null && _principalName.length() > 0) {
            sb.append(parse(getProductionRule("run_as_principal_name")));
        }
        _principalName = null;
        return sb.toString();
    }

    public String principal_name() {
        return _principalName;
    }
}

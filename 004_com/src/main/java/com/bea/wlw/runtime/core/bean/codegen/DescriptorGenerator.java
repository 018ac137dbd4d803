/*
 * Builds the two deployment descriptors, ejb-jar.xml and weblogic-ejb-jar.xml, for one DispJar by
 * expanding templates through the inherited CodeGenerator. outputs() names both files in the load
 * context's descriptor directory, prepare() and cleanup() bracket each one, and makeOutputStream()
 * writes them as UTF-8 through an XMLIndentingWriter. The production-rule methods copy each bean's
 * own descriptor fragment, then emit security roles, method permissions, role mappings and
 * transaction descriptors. Before each parse they set shared fields such as _roleName,
 * _methodName, _currentBean and _callbackMethodName, which role_name(), method_name() and
 * bean_name() return during that expansion. Flags such as _hasRoleMethods carry a result from a
 * nested rule back to the loop that started it.
 */
package com.bea.wlw.runtime.core.bean.codegen;

import com.bea.wlw.runtime.core.dispatcher.DispAttr;
import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispJar;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.DispSecurity;
import com.bea.wlw.runtime.core.dispatcher.DispTag;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.utils.Getopt2;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;

/**
 * The fields below are shared between nested template expansions, so a method that changes one
 * temporarily, such as _roleName, must restore it for the rules that run afterwards.
 */
public class DescriptorGenerator extends CodeGenerator {
    // *******************************************************
    // Constants
    // *******************************************************
    private static final Logger _log =
        new InternalLogger("com.bea.wlw.runtime.core.bean.codegen.DescriptorGenerator");

    /**
     * Word delimiters passed by the one-argument parse, so template words end at XML brackets,
     * quotes, operators, punctuation and whitespace.
     */
    public static final String NON_WORD_CHARS = "@.,();:[]=+-*/\" \r\n\t\'<>";

    // *******************************************************
    // Protected Members
    // *******************************************************
    protected CodeGenerator.Output _currentOutput;
    /**
     * Bean whose fragment is being expanded; the per-bean loops set it and bean_name() reads it.
     */
    protected DispBean _currentBean;
    /**
     * Role being expanded; it is null outside the role loops, and unchecked_role_methods relies on
     * that null to decide whether to append the methods of the role "all".
     */
    protected String _roleName;
    /**
     * Method named by the next method_descriptor expansion, returned by method_name().
     */
    protected String _methodName;
    /**
     * Set by role_methods() during a role_permission expansion; addMethodPermissions() clears it
     * before each role and keeps that role's output only when the flag comes back true.
     */
    protected boolean _hasRoleMethods;
    /**
     * The same handshake for callbacks: callback_role_methods() sets it and
     * addCallbackMethodPermissions() reads it.
     */
    protected boolean _hasCallbackRoleMethods;
    /**
     * Callback hook name of the control being processed; callback_role_methods() copies it into
     * _methodName.
     */
    protected String _callbackMethodName;
    /**
     * Set by outputs(); this one is ejb-jar.xml and _wlOutput is weblogic-ejb-jar.xml.
     */
    protected CodeGenerator.Output _ejbOutput;
    protected CodeGenerator.Output _wlOutput;
    protected CodeGenerator.Output _manifestOutput;
    protected LoadContext _context;
    /**
     * Jar whose beans and descriptors are generated; fixed at construction.
     */
    protected DispJar _dispJar;
    /**
     * Primary class of the jar's DispFile; role_methods() reads its security spec and methods.
     */
    protected DispClass _dispClass;

    // *******************************************************
    // Constructor and Construction Initialization
    // *******************************************************
    public DescriptorGenerator(DispJar dispJar) {
        // The base generator gets a fresh Getopt2 option set.
        super(new Getopt2());
        _dispJar = dispJar;
        // _dispJar must be assigned first because getDispFile() reads it.
        _dispClass = getDispFile().getPrimaryDispClass();
    }

    // *******************************************************
    // CodeGenerator Implementation
    // *******************************************************
    public final DispFile getDispFile() {
        // Resolved through the jar's resources on every call rather than cached.
        return _dispJar.getDispResources().getDispFile();
    }

    protected PrintWriter makeOutputStream(File f) throws IOException {
        // Each generated file is encoded as UTF-8 and reindented by XML nesting depth, four spaces
        // per level.
        return new PrintWriter(new XMLIndentingWriter
            (new OutputStreamWriter(new FileOutputStream(f), "UTF-8"), 4));
    }

    public String parse(String token_stream) throws CodeGenerationException {
        // Template expansions in this class go through here, so NON_WORD_CHARS is the delimiter
        // set they use.
        return parse(token_stream, NON_WORD_CHARS);
    }

    public String getRootDirectoryName() {
        return _dispJar.getEJBDir().getAbsolutePath();
    }

    protected Enumeration outputs(Object[] objs) throws Exception {
        // The input is ignored because descriptors belong to
        // a jar rather than a project...
        Vector outputs = new Vector();
        LoadContext context =
            _dispJar.getDispResources().getContext();
        String descDir = context.getDescriptorDir().getAbsolutePath();

        // Each Output pairs a target file with the classpath template that holds its production
        // rules; the references are kept in fields as well as returned.
        _ejbOutput = new Output(
            descDir + File.separator + "ejb-jar.xml",
            "/com/bea/wlw/runtime/core/bean/codegen/ejb-jar.template",
            "");
        outputs.add(_ejbOutput);

        _wlOutput = new Output(
            descDir + File.separator + "weblogic-ejb-jar.xml",
            "/com/bea/wlw/runtime/core/bean/codegen/weblogic-ejb-jar.template",
            "");
        outputs.add(_wlOutput);

        return outputs.elements();
    }

    protected void prepare(Output output) throws Exception {
        // Records the output about to be expanded; cleanup() clears it afterwards.
        _currentOutput = output;
    }

    protected void cleanup() throws Exception {
        _currentOutput = null;
    }

    /**
     * Copies a bean generator's already-built descriptor text into w line by line.
     */
    private void writeFromEJBOutput(BeanGenerator.EJBOutput output, Writer w)
        throws CodeGenerationException
    {
        // A bean with no descriptor contributes nothing to the section.
        if (output == null) {
            return;
        }
        try {
            InputStream iStream = null;
            try {
                iStream = output.getInputStream();
                // A missing stream is treated the same as a missing descriptor.
                if (iStream == null) {
                    return;
                }
                // The stream is decoded with the platform default charset.
                BufferedReader br = new BufferedReader
                    (new InputStreamReader(iStream));
                String ln;
                while ((ln = br.readLine()) != null) {
                    // readLine drops the line terminator, so every line, including a last line
                    // that had none, is rewritten ending in a single \n.
                    w.write(ln + "\n");
                }
            }
            finally {
                // Closed whether or not reading fails.
                if (iStream != null) {
                    iStream.close();
                }
            }
        }
        catch (IOException ioe) {
            // Read failures surface as CodeGenerationException with the IOException kept as the
            // cause.
            CodeGenerationException cge = new CodeGenerationException
                ("Unable to read bean descriptor");
            cge.initCause(ioe);
            throw cge;
        }
    }

    // *******************************************************
    // Non-Terminal Production Rules
    // *******************************************************
    public String generate_ejb_jar() throws CodeGenerationException {
        // Entry rule for ejb-jar.xml; expands the ejb_jar_file rule of the current template.
        return parse(getProductionRule("ejb_jar_file"));
    }

    public String enterprise_beans() throws CodeGenerationException {
        Iterator beanIter = _dispJar.getDispBeans();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        while (beanIter.hasNext()) {
            DispBean dispBean = (DispBean)beanIter.next();
            // Fragments are concatenated in the order the jar returns its beans.
            writeFromEJBOutput(dispBean.getGenerator().getEjbDescriptor(), pw);
        }
        pw.flush();
        return sw.toString();
    }

    public String assembly_descriptors() throws CodeGenerationException {
        StringBuffer sb = new StringBuffer();
        Iterator beanIter = _dispJar.getDispBeans();
        while (beanIter.hasNext()) {
            // bean_name() reads this field while the assembly_descriptor rule is expanded for this
            // bean.
            _currentBean = (DispBean)beanIter.next();
            sb.append(parse(getProductionRule("assembly_descriptor")));
        }
        return sb.toString();
    }  

    public String security_roles() throws CodeGenerationException {
        //
        // For each unique role, generate a <security-role> tag
        //
        DispFile dispFile = getDispFile();
        Iterator roleIter = dispFile.getSecurityRoles();
        StringBuffer sb = new StringBuffer();

        //
        // need to consider both controls & role & callback roles
        // as there can be roles that are defined on controls
        // callback methods but which may not be used at the class/method level
        //
        HashSet roles = new HashSet(); 
        // Roles are gathered into a HashSet, so a role named in several sources produces one
        // security-role; output order follows the set, not declaration order.
        if ( roleIter != null ) {
            while (roleIter.hasNext()){ 
                roles.add(roleIter.next());
         }
        }
        // For example, security roles {admin} and callback roles {admin, ops} give two
        // security-role entries.
        Iterator cbRoleIter = dispFile.getCallbackRoles();
        if ( cbRoleIter != null ) {
            while (cbRoleIter.hasNext()){ 
                roles.add(cbRoleIter.next());
            }
        }

        roleIter = roles.iterator();
        if (roleIter != null) {
            while (roleIter.hasNext()) {
                _roleName = (String)roleIter.next();
                // Null, empty and the reserved name "all" never get a security-role element.
                if (_roleName != null && _roleName.length() > 0) {
                    if (!_roleName.equals("all")) {
                        sb.append(parse(getProductionRule("security_role")));
                    }
                }
            }
        }
        // Cleared so later rules see no current role; unchecked_role_methods depends on this null.
        _roleName = null;
        return sb.toString();
    }

    public String role_permissions() throws CodeGenerationException {
        // Only the component jar generates the role permissions
        if (_dispJar != _dispJar.getDispResources().getComponentJar()) {
            return "";
        }

        DispFile dispFile = getDispFile();


        StringBuffer sb = new StringBuffer();
        // Class and method permissions come first, callback permissions after them.
        String methodPermissions = addMethodPermissions(dispFile);
        sb.append(methodPermissions);

        // Add role permissions for each callback 
        // method specified on the controls
        String callbackMethodPermissions = 
            addCallbackMethodPermissions(dispFile);
        sb.append(callbackMethodPermissions);

        return sb.toString();
    }

    private String addMethodPermissions(DispFile dispFile)
        throws CodeGenerationException
    {
        //
        // The unchecked permission is generated first with no role name.
        // Then the "role_permission" production rule is expanded for each
        // role; role_methods() records whether the role had any applicable
        // methods, and the permission is only kept if it did.
        //

        Iterator roleIter = dispFile.getSecurityRoles();
        // With no declared security roles, no method permission is produced at all.
        if (roleIter == null) {
            return "";
        }

        // Look for a security spec with allowed roles on the class
        DispClass dispClass = dispFile.getPrimaryDispClass();
        // A spec counts only when it lists allowed roles; one whose allowed roles are null is
        // treated as absent.
        DispSecurity dispSecurity = dispClass.getDispSecurity();
        if (dispSecurity != null) {
            if (dispSecurity.getAllowedRoles() == null) {
                dispSecurity = null;
            }
        }

        if (dispSecurity == null) {
            // check the methods if the class didn't have a security spec
            DispMethod[] dispMethods = dispClass.getDispMethods();
            // Stops at the first method with allowed roles; that spec is only a presence check,
            // since the roles themselves come from roleIter.
            for (int i=0; i<dispMethods.length && dispSecurity==null; i++) {
                dispSecurity = dispMethods[i].getDispSecurity();
                if (dispSecurity != null) {
                    if (dispSecurity.getAllowedRoles() == null) {
                        dispSecurity = null;
                    }
                }
            }
        }

        // Without allowed roles on the class or any of its methods, even the unchecked permission
        // is left out.
        if (dispSecurity == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();

        // A null role makes unchecked_role_methods add the methods of the role "all" inside this
        // expansion.
        _roleName = null;
        sb.append(parse(getProductionRule("unchecked_role_permission")));

        while (roleIter.hasNext()) {
            _roleName = (String)roleIter.next();
            if (_roleName != null && _roleName.length() > 0) {
                if (!_roleName.equals("all")) {
                    // Reset per role so an earlier role's result cannot carry over; with roles
                    // admin and guest where only admin appears on a method, only the admin
                    // permission is kept.
                    _hasRoleMethods = false;
                    String rolePermissions =
                    parse(getProductionRule("role_permission"));
                    // Do not output role permission if no method has
                    // specified the role
                    if (_hasRoleMethods) {
                        sb.append(rolePermissions);
                    }
                }
            }
        }

        return sb.toString();
    }

    private String addCallbackMethodPermissions(DispFile dispFile)
        throws CodeGenerationException
    {
        // Retrieve the list of roles that can be used to invoke
        // that callback annotation 
        // and add a role permission for the same (combine
        // the roles for each callback method and write that
        // as a role permission element here

        StringBuffer sb = new StringBuffer();
        // Maps a control id to its DispControl; each entry can yield permissions for that
        // control's callback hook.
        HashMap callbackControls = dispFile.getCallbackControls();
        DispControl dispControl = null;
        HashSet cbRolesSet = null;
        if ( callbackControls != null) {
            Set keys = callbackControls.keySet();
            Iterator keysIter = keys.iterator();

            while (keysIter.hasNext()) {
                Iterator cbRoleIter = null;
                // A fresh set per control, so roles are merged only between a control and its
                // container class.
                cbRolesSet = new HashSet();
                DispAttr dispAttr = null;
                DispTag dispTag = null;
                String securityTag = "common:security";
                String controlId = (String)keysIter.next();
                dispControl = (DispControl)callbackControls.get(controlId);

                // look for class level specification
                DispClass controlContainer = dispControl.getContainerDispClass();
                // Roles from the container class's common:security tag are included for each of
                // its callback controls.
                dispTag = controlContainer.getTag(securityTag);
                cbRoleIter = getRolesIterator(dispTag);
                if ( cbRoleIter != null ) {
                    while (cbRoleIter.hasNext()){ 
                        cbRolesSet.add(cbRoleIter.next());
                    }
                } 

                // look for control level specification
                dispTag = dispControl.getTag(securityTag);
                cbRoleIter = getRolesIterator(dispTag);
                if ( cbRoleIter != null ) {
                    while (cbRoleIter.hasNext()){ 
                        cbRolesSet.add(cbRoleIter.next());
                    }
                }

                cbRoleIter = null;
                cbRoleIter = cbRolesSet.iterator();
                while (cbRoleIter.hasNext()) {
                    _roleName = (String)cbRoleIter.next();
                    if (_roleName != null && _roleName.length() > 0) {
                        if (!_roleName.equals("all")) {
                            // Cleared per role; callback_role_methods() sets it during the parse
                            // below.
                            _hasCallbackRoleMethods = false;
        
                            // The hook name depends only on controlId, so it is the same for every
                            // role of this control.
                            _callbackMethodName = 
                                DispControl.getCallbackHookName(controlId);

                            // Do not output role permission if no callback
                            // methods have been defined corresponding to 
                            // the callback annotations for which roles 
                            // have been specified
                            if (_callbackMethodName != null && 
                                _callbackMethodName.length() > 0) {

                                String rolePermissions =
                                    parse(getProductionRule("callback_role_permission"));

                                // Kept only when at least one container bean produced a method
                                // descriptor.
                                if ( _hasCallbackRoleMethods ) {
                                    sb.append(rolePermissions);
                                }
                            }
                        }
                    }
                } 
                // Cleared so one control's hook name is not seen while the next control is
                // processed.
                _callbackMethodName = null;
            }  // end of while loop of callbackControls iterator
        } // end of if (callbackControls != null)
        return sb.toString();
    }

    public String role_methods() throws CodeGenerationException {
        //
        // Here we're basically running through all the methods
        // checking for a security role with the same name as
        // _roleName, then if found, we generate a <method-descriptor>
        // for that role.

        StringBuffer sb = new StringBuffer();

        // First if the class level permissions-all then fake all the
        // methods
        DispSecurity dispSecurity = _dispClass.getDispSecurity();
        DispMethod[] dispMethods = _dispClass.getDispMethods();
        // Class-level branch: when the class allows _roleName, each bean method of every container
        // bean gets a descriptor, except methods whose own spec allows "all".
        if (dispSecurity != null) {
            Set globalRoles = dispSecurity.getAllowedRoles();
            if (globalRoles != null) {
                if (globalRoles.contains(_roleName)) {
                    Iterator beanIter = _dispJar.getDispBeans();
                    while (beanIter.hasNext()) {
                        _currentBean = (DispBean)beanIter.next();
                        // Only container beans take part in this branch, whereas the per-method
                        // branch below checks every bean.
                        if (!isContainerBean(_currentBean)) {
                            continue;
                        }

                        BeanGenerator generator =
                            _currentBean.getGenerator();
                        for (int i=0; i<dispMethods.length; i++) {
                            if (generator.isBeanDispMethod(dispMethods[i])) {
                                // Skip methods that allow all roles
                                dispSecurity = dispMethods[i].getDispSecurity();
                                if (dispSecurity != null) {
                                    if (dispSecurity.getAllowedRoles() != null
                                        && dispSecurity.getAllowedRoles().contains("all")) {
                                        continue;
                                    }
                                }
                                _methodName = dispMethods[i].getName();
                                sb.append(parse(getProductionRule("method_descriptor")));
                            }
                        }
                    }
                    // The flag is set even when no descriptor was produced, because the class
                    // itself grants the role.
                    _hasRoleMethods = true;
                    return sb.toString();
                }
            }
        }

        // Per-method branch: with _roleName admin, a method foo allowing admin and two beans of
        // which only one accepts foo, one method_descriptor is produced for that bean.
        for (int i=0; i<dispMethods.length; i++) {
            dispSecurity = dispMethods[i].getDispSecurity();
            if (dispSecurity != null) {
                Set methodRoles = dispSecurity.getAllowedRoles();
                if (methodRoles != null) {
                    if (methodRoles.contains(_roleName)) {
                        _methodName = dispMethods[i].getName();
                        Iterator beanIter = _dispJar.getDispBeans();
                        while (beanIter.hasNext()) {
                            _currentBean = (DispBean)beanIter.next();
                            BeanGenerator generator =
                                _currentBean.getGenerator();
                            // Each bean's generator decides whether the method belongs to it, as
                            // SLSBContainerGenerator.isBeanDispMethod does.
                            if (!generator.isBeanDispMethod(dispMethods[i])) {
                                continue;
                            }
                            sb.append(parse(getProductionRule("method_descriptor")));
                        }
                    }
                }
            }
        }
        // If we actually found any roles then flag that we have some methods
        _hasRoleMethods = (sb.length() != 0);
        return sb.toString();
    }

    public String callback_role_methods() throws CodeGenerationException
    {
        //
        // Generate a method descriptor for the current callback
        // method on each container bean.
        
        StringBuffer sb = new StringBuffer();

        // With no DispFile nothing is produced and the flag below stays false.
        DispFile dispFile = _dispClass.getDispFile();
        if ( dispFile != null ) {

            Iterator beanIter = _dispJar.getDispBeans();
            while (beanIter.hasNext()) {
                _currentBean = (DispBean)beanIter.next();
                if (!isContainerBean(_currentBean)) {
                    continue;
                }
                // method_descriptor reads _methodName, so the callback hook name is copied into it
                // for each container bean.
                _methodName = _callbackMethodName;
                sb.append(parse(getProductionRule("method_descriptor")));
            }
        }

        // Tells addCallbackMethodPermissions whether to keep this expansion.
        _hasCallbackRoleMethods = (sb.length() != 0);
        return sb.toString();
    }

    public String unchecked_role_methods() throws CodeGenerationException {
        //
        // Generate the <method-descriptor>'s for the <unchecked> tag:
        // the local home and "invoke" methods of container beans and all
        // methods of the other beans.

        StringBuffer sb = new StringBuffer();
        
        Iterator beanIter = _dispJar.getDispBeans();
        while (beanIter.hasNext()) {
            _currentBean = (DispBean)beanIter.next();
            // Container beans leave their local home methods and invoke unchecked; every other
            // bean leaves all its methods unchecked.
            if (isContainerBean(_currentBean)) {
                sb.append(parse(getProductionRule("localhome_methods_descriptor")));
                _methodName = "invoke";
                sb.append(parse(getProductionRule("method_descriptor")));
            } else {
                sb.append(parse(getProductionRule("all_methods_descriptor")));
            }
        }

        // With no current role, also add the methods of the role "all"
        if (_roleName == null) {
            // Switching to "all" reuses role_methods to list the methods open to everyone;
            // _roleName is restored to null, but role_methods also overwrites _hasRoleMethods,
            // _currentBean and _methodName.
            _roleName = "all";
            sb.append(role_methods());
            _roleName = null;
        }

        return sb.toString();
    }

    public String weblogic_security_assignments()
        throws CodeGenerationException
    {
        // Run through each category of roles and bind every role with a
        // name other than "all".

        StringBuffer sb = new StringBuffer();

        DispFile dispFile = getDispFile();
        // Neither the iterators nor their elements are checked for null here, so the DispFile must
        // supply non-null values for equals() to be reached.
        Iterator roleIter = dispFile.getRolesAllowed();
        while (roleIter.hasNext()) {
            _roleName = (String)roleIter.next();
            if (_roleName.equals("all")) {
                continue;
            }

            sb.append(parse(getProductionRule("role_mapping_externally_defined")));
        }
        _roleName = null;   

        // Unlike security_roles, the categories are not merged, so a role listed in several of
        // them is mapped once per category.
        roleIter = dispFile.getCallbackRoles();
        while (roleIter.hasNext()) {
            _roleName = (String)roleIter.next();
            if (_roleName.equals("all")) {
                continue;
            }

            sb.append(parse(getProductionRule("role_mapping_externally_defined")));
        }
        _roleName = null;

        roleIter = dispFile.getRolesReferenced();
        while (roleIter.hasNext()) {
            _roleName = (String)roleIter.next();
            if (_roleName.equals("all")) {
                continue;
            }

            sb.append(parse(getProductionRule("role_mapping_externally_defined")));
        }
        _roleName = null;   

        // Oh and run_as_role while we're at it 
        _roleName = dispFile.getRunAsRole();
        // The run-as role is optional; a null or empty name is skipped.
        if (_roleName != null && _roleName.length() != 0) {
            if (!_roleName.equals("all")) {
                sb.append(parse(getProductionRule("role_mapping_externally_defined")));
            }
        }
        _roleName = null;

        return sb.toString();
    }

    public String generate_weblogic_jar() throws CodeGenerationException {
        // Entry rule for weblogic-ejb-jar.xml; expands the weblogic_jar_file rule of the current
        // template.
        return parse(getProductionRule("weblogic_jar_file"));
    }

    public String weblogic_enterprise_beans() throws CodeGenerationException {
        Iterator beanIter = _dispJar.getDispBeans();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        while (beanIter.hasNext()) {
            DispBean dispBean = (DispBean)beanIter.next();
            // Same copying as enterprise_beans, using each bean's WebLogic descriptor fragment.
            writeFromEJBOutput
                (dispBean.getGenerator().getWeblogicDescriptor(), pw);
        }
        pw.flush();
        return sw.toString();
    }

    public String weblogic_transaction_descriptors() throws CodeGenerationException {
        //
        // For each bean, generate a transaction descriptor when a
        // transaction isolation is set.

        StringBuffer sb = new StringBuffer();

        Iterator beanIter = _dispJar.getDispBeans();
        while (beanIter.hasNext()) {
            _currentBean = (DispBean)beanIter.next();
            // The isolation comes from the load context, not from the bean, so either every bean
            // gets a transaction_descriptor or none does, and a null isolation means none.
            if ( transaction_isolation() != null ) {
                sb.append(parse(getProductionRule("transaction_descriptor")));
            }
        }

        return sb.toString();
    }

    public String transaction_isolation() {
        DispFile dispFile = getDispFile();
        LoadContext context = dispFile.getContext();
        return context.getTransactionIsolation();
    }

    // *******************************************************
    // Substitution Methods
    // *******************************************************
    public String bean_name() {
        // Valid only after a loop has set _currentBean; before that the field is null.
        return _currentBean.getName();
    }

    public String role_name() {
        return _roleName;
    }

    public String method_name() {
        return _methodName;
    }

    // *******************************************************
    // Private Methods
    // *******************************************************
    private boolean isContainerBean(DispBean dispBean) {
        // Container beans are recognized by their generator type, for example
        // SLSBContainerGenerator.
        return dispBean.getGenerator() instanceof ContainerGenerator;
    }

    private Iterator getRoles(String roleString) {
        // A null attribute value gives a null iterator, which callers treat as no roles.
        if ( roleString == null ){
            return null;
        }
        
        ArrayList roles = new ArrayList();
        StringTokenizer tokenizer = 
            new StringTokenizer(roleString, " ", false);
        while ( tokenizer.hasMoreTokens()) {
            roles.add(tokenizer.nextToken());
        }
        return roles.iterator();
    }

    private Iterator getRolesIterator(DispTag dispTag)
    {
        //
        // Return the roles listed in the tag's
        // "callback-roles-allowed" attribute
        //
        Iterator cbRoleIter = null;
        DispAttr dispAttr = null;
        if ( dispTag != null ) {
            // Returns null when the tag or its callback-roles-allowed attribute is missing.
            dispAttr = dispTag.getAttribute("callback-roles-allowed");
            if ( dispAttr != null ) {
                String roles = dispAttr.getValue();
                cbRoleIter = getRoles(roles);
            }
        }
        return cbRoleIter;
    }
}

/*
 * Builds the security settings of one class or method from its "core_security" annotation, with an
 * explicit run-as role and single-principal flag taking precedence over the annotation's
 * attributes. The factory returns null when there is neither an annotation nor an override.
 * Otherwise it marks the owning DispFile as a custom container and passes the parsed values to the
 * private constructor. The constructor copies the allowed, callback-allowed and referenced roles
 * and the run-as role and principal onto that DispFile, so the file gathers roles from all of its
 * secured classes and methods. Role lists become sets that reject later changes.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.compiler.WlwChecker;
import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

public class DispSecurity extends DispBase
{
    private static final Logger _log = new InternalLogger(
            "com.bea.wlw.runtime.core.dispatcher.DispSecurity" );
    
    public static final String ALL_ROLE = "all";

    /**
     * A run-as value equal to this marker is kept on the object but is not copied to the DispFile
     * as a run-as role.
     */
    public static final String RUN_AS_START = "<start-user>";
        
    DispBase _parent;
    ImmutableSet _allowedRoles;         /* immutable */
    ImmutableSet _allowedCallbackRoles; /* immutable */
    ImmutableSet _referencedRoles;      /* immutable */
    String _runAs;                      /* immutable */
    String _runAsPrincipal;             /* immutable */
    boolean _requireSinglePrincipal;

    public static DispSecurity getDispSecurity(
            DispBase parent, AnnotationMap annotations )
    {
        return getDispSecurity( parent, annotations, null, null );
    }   

    /**
     * Pass null for runAs or singlePrincipal to fall back to the annotation's attributes; a
     * non-null argument wins over them.
     */
    public static DispSecurity getDispSecurity(
            DispBase parent, AnnotationMap annotations, String runAs, Boolean singlePrincipal )
    {
        Annotation s = annotations == null ? null : annotations.getAnnotation("core_security");
        if (s == null && runAs == null && singlePrincipal == null)
            return null;
        
        // currently we only allow security for classes and methods
        assert parent instanceof DispMethod ||
                    parent instanceof DispClass;

        DispFile df = parent instanceof DispMethod ?
                    ((DispMethod)parent).getDispClass().getDispFile() :
                    ((DispClass)parent).getDispFile();
        // This is reached only when some security setting exists, since the early return leaves
        // the file untouched otherwise.
        df.setCustomContainer();
        
        ImmutableSet allowedRoles = null;
        ImmutableSet allowedCallbackRoles = null;
        ImmutableSet referecedRoles = null;
        String runAsPrincipal = null;
        
        if (s != null)
        {
            // An explicit runAs skips both run-as attributes, so the principal stays null in that
            // case.
            if (runAs == null)
            {
                runAs = s.getAttribute("core_security_run_as");
                if ( runAs != null )
                {
                    runAsPrincipal = s.getAttribute("core_security_run_as_principal");
                    // Without a principal attribute, the run-as role name doubles as the
                    // principal: run_as "admin" alone yields role "admin" and principal "admin".
                    if ( runAsPrincipal == null )
                    {
                        runAsPrincipal = runAs;
                    }
                }
            }
            if (singlePrincipal == null)
            {
                // Boolean(String) is true only for "true" in any letter case, so a missing
                // attribute gives false.
                singlePrincipal = new Boolean(s.getAttribute("core_security_single_principal"));
            }
            // Each set is null when its attribute is absent, which differs from the empty set that
            // a present but blank attribute produces.
            allowedRoles = getRoleSet(s.getAttribute("core_security_roles_allowed"));
            allowedCallbackRoles = getRoleSet(s.getAttribute("core_security_callback_roles_allowed"));
            referecedRoles = getRoleSet(s.getAttribute("core_security_roles_referenced"));
        }
        
            
        // If s is null, the early return required runAs or singlePrincipal to be set; when only
        // runAs is given, singlePrincipal is null and is treated as false.
        return new DispSecurity( parent, allowedRoles, allowedCallbackRoles,
            referecedRoles, runAs, runAsPrincipal,
            singlePrincipal != null && singlePrincipal.booleanValue() );
    }

    private DispSecurity(
                DispBase parent, ImmutableSet allowedRoles, ImmutableSet allowedCallbackRoles,
                ImmutableSet referencedRoles, String runAs, String runAsPrincipal, boolean requireSinglePrincipal )
    {
        _allowedRoles = allowedRoles;
        _allowedCallbackRoles = allowedCallbackRoles;
        _referencedRoles = referencedRoles;
        _runAs = runAs;
        _runAsPrincipal = runAsPrincipal;
        _requireSinglePrincipal = requireSinglePrincipal;
        
        // The file is found the same way as in the factory; the parent is a DispClass or a
        // DispMethod.
        DispFile df;
        if(parent instanceof DispClass)
            df =  ((DispClass)parent).getDispFile(); 
        else
            df =  ((DispMethod)parent).getDispClass().getDispFile(); 
        
        // A null set means the attribute was absent, and it adds nothing to the file.
        if (_allowedRoles!=null)
        {
            for (Iterator iter = _allowedRoles.iterator(); iter.hasNext(); )
            {
                df.addRolesAllowed( (String)iter.next() );
            }
        }
        if (_allowedCallbackRoles!=null)
        {
            for (Iterator iter = _allowedCallbackRoles.iterator(); iter.hasNext(); )
            {
                df.addCallbackRolesAllowed( (String)iter.next() );
            }
        }
        if (_referencedRoles!=null)
        {
            for (Iterator iter = _referencedRoles.iterator(); iter.hasNext(); )
            {
                df.addRolesReferenced( (String)iter.next() );
            }
        }
        // The start-user marker means no run-as role is registered, and a principal is registered
        // only together with a role.
        if ((_runAs!=null) && (!_runAs.equals(RUN_AS_START)))
        {
            df.setRunAsRole( _runAs );
            if ( _runAsPrincipal != null )
            {
                df.setRunAsPrincipal( _runAsPrincipal );
            }
        }
        // The message labels referenced roles as required roles; callback roles and the principal
        // are not logged.
        if (_log.isDebugEnabled())
        { 
            String msg = Wiki.wikiToPlainText( MessageFormat.format("Allowed roles = {0}, " +
                                                "Required roles = {1}, "+
                                                "runAs = {2}, " +
                                                "requireSinglePrincipal = {3}", new Object [] {
                                                _allowedRoles,
                                                _referencedRoles,
                                                _runAs,
                                                new Boolean(_requireSinglePrincipal) } ));
            _log.debug( msg );
        }
    }
    
    /**
     * Splits on the separator from WlwChecker without returning delimiters, so empty pieces are
     * dropped and duplicates collapse: with a separator of "," the text "a,,b,a" gives the set {a,
     * b}. Null input returns null rather than an empty set.
     */
    private static ImmutableSet getRoleSet(String roles)
    {
        if (roles == null)
            return null;
        
        ImmutableSet retSet = new ImmutableSet();
        StringTokenizer toks = new StringTokenizer(roles, WlwChecker.getSecurityRolesSeparator(), false);
        for (; toks.hasMoreTokens(); )
        {
            retSet.internalAdd(toks.nextToken());
        }
        return retSet;
    }

    public Set getAllowedRoles() 
    { return _allowedRoles; }

    public Set getAllowedCallbackRoles() 
    { return _allowedCallbackRoles; }

    public Set getReferencedRoles() 
    { return _referencedRoles; }

    public String getRunAs() 
    { return _runAs; }
    
    public String getRunAsPrincipal()
    { return _runAsPrincipal; }

    public boolean requireSinglePrincipal() 
    { return _requireSinglePrincipal; }

    /**
     * A HashSet whose public mutators throw UnsupportedOperationException; getRoleSet fills it
     * through internalAdd before handing it out.
     */
    private static class ImmutableSet extends HashSet
    {
        public ImmutableSet()
        {
        }
    
        public ImmutableSet(Collection c)
        {
            super(c);
        }

        public ImmutableSet(int initialCapacity)
        {
            super(initialCapacity);
        }
        
        public ImmutableSet(int initialCapacity, float loadfactor)
        {
            super(initialCapacity, loadfactor);
        }
        
        private void unsupported()
        { throw new UnsupportedOperationException("This set cannot be modified."); }

        public void clear()
        { unsupported(); }

        public boolean add(Object o)
        { unsupported(); return false; }

        public boolean remove(Object o)
        { unsupported(); return false; }
        
        public boolean addAll(Collection c)
        { unsupported(); return false; }

        public boolean retainAll(Collection c)
        { unsupported(); return false; }

        /**
         * Bypasses the overridden add by calling HashSet.add directly, and returns false for a
         * duplicate.
         */
        boolean internalAdd(Object o)
        { return super.add(o); }
    }
}

/*
 * Checks control source files and supplies annotation grammars, feature tags, annotation
 * classifications and feature descriptions. Most of the work goes to one of five per-kind
 * checkers, chosen by the control type stored on the current CtrlExtension. startType validates a
 * service class by itself. The other methods read the type through JavaContext or
 * JavaFeatureContext and switch on it. While the type is still UNKNOWN_CONTROL, these methods fall
 * back to the base checker, answer false, or return the base description unchanged.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.info.IAnnotation;
import com.bea.compiler.info.IDeclaredEntity;
import com.bea.compiler.info.IReferenceType;
import com.bea.language.Context;
import com.bea.language.java.JavaContext;
import com.bea.language.java.JavaFeatureContext;
import com.bea.language.schema.IGrammar;
import com.bea.language.schema.SchemaFactory;
import com.bea.wlw.runtime.core.compiler.CompilerUtil;
import com.bea.wlw.runtime.core.compiler.WlwChecker;
import com.bea.wlw.runtime.core.compiler.WlwFeature;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.text.MessageFormat;
import java.util.Iterator;

class CtrlChecker extends WlwChecker {
    private static final Logger _log =
        new InternalLogger(CtrlChecker.class.getName());

    /**
     * One delegate per control kind, held in static fields, so every CtrlChecker instance and
     * every file checked uses the same five objects, and any state a delegate keeps is shared
     * between them.
     */
    private static ServiceCtrlChecker serviceControlChecker =
        new ServiceCtrlChecker.ForCtrls();
    private static TimerCtrlChecker timerControlChecker =
        new TimerCtrlChecker();
    private static DbCtrlChecker databaseControlChecker =
        new DbCtrlChecker();
    private static EJBCtrlChecker ejbControlChecker =
        new EJBCtrlChecker();
    private static JMSCtrlChecker jmsControlChecker =
        new JMSCtrlChecker();


    /**
     * Runs only for types the extension reports as the service class. The three tests below are
     * independent, so one type can collect up to three diagnostics.
     */
    public void startType(IReferenceType type, IToken begin, IToken end) {
        if (!getExtension().isServiceClass(type)) return;

        // The service class must be declared as an interface. The type ID fills both message
        // arguments.
        if (!type.isInterface()) {
            String[] args = new String[] {
                type.getID(), type.getID()
            };
            // A diagnostic is recorded only while a language Context is active. Without one, the
            // failed check passes without any report.
            if (Context.get() != null) {
                Context.get().addDiagnostic("knex_1636722710", begin, end, args);
            }
        }

        // Reports a type that does not implement CompilerUtil.BASE_CONTROL.
        if (!type.isImplementorOf(CompilerUtil.BASE_CONTROL)) {
            if (Context.get() != null) {
                Context.get().addDiagnostic("knex_1494337522", begin, end,
                                            new String[] { type.getID() });
            }
        }

        // This test is the reverse of the one above: implementing CONTROL_REF is what draws the
        // diagnostic. The CONTROL_REF name is given as both the first and the third argument.
        if (type.isImplementorOf(CompilerUtil.CONTROL_REF)) {
            if (Context.get() != null) {
                Context.get().addDiagnostic("knex_557557666", begin, end,
                                            new String [] { CompilerUtil.CONTROL_REF.toString(), type.getDisplayName(),
                                                CompilerUtil.CONTROL_REF.toString()});
            }
        }

    }


    /**
     * Does nothing at end of file, and since super is not called, whatever the base class would do
     * in endFile does not run for controls.
     */
    public void endFile(IToken begin, IToken end) {
    }


    /**
     * Namespace declarations are checked for every control kind. Only service controls then get
     * their delegate's per-entity checks; all other kinds stop after the namespace check.
     */
    public void check(IDeclaredEntity entity, IToken begin, IToken end) {

        super.checkNamespaceDeclarations(entity, begin, end);

        CtrlLanguage.CtrlExtension ce =
        (CtrlLanguage.CtrlExtension)JavaContext.get().getExtension();

        if(ce.getType() == CtrlLanguage.CtrlExtension.SERVICE_CONTROL) {
            serviceControlChecker.check(entity, begin, end);
        }
    }


    public IGrammar getAnnotationGrammar(IDeclaredEntity entity,
                                         IToken begin,
                                         IToken end) {
        // A null entity gets an empty grammar before the extension is even consulted.
        if (entity == null) return SchemaFactory.get().createEmptyGrammar();

        CtrlLanguage.CtrlExtension ce =
        (CtrlLanguage.CtrlExtension)JavaContext.get().getExtension();
        // Uses the grammar of the delegate matching the control type. UNKNOWN_CONTROL, or any
        // unlisted value, falls to the base grammar.
        switch (ce.getType()) {
        case CtrlLanguage.CtrlExtension.SERVICE_CONTROL:
            return serviceControlChecker.getAnnotationGrammar(entity,
                                                              begin, end);
        case CtrlLanguage.CtrlExtension.TIMER_CONTROL:
            return timerControlChecker.getAnnotationGrammar(entity,
                                                              begin, end);
        case CtrlLanguage.CtrlExtension.DATABASE_CONTROL:
            return databaseControlChecker.getAnnotationGrammar(entity,
                                                               begin, end);
        case CtrlLanguage.CtrlExtension.EJB_CONTROL:
            return ejbControlChecker.getAnnotationGrammar(entity,
                                                               begin, end);
        case CtrlLanguage.CtrlExtension.JMS_CONTROL:
            return jmsControlChecker.getAnnotationGrammar(entity,
                                                               begin, end);
        default:
            return super.getAnnotationGrammar(entity, begin, end);
        }
    }

    public Iterator getFeatureTags(IDeclaredEntity entity) {
        // A null entity yields an empty iterator without touching the feature context.
        if (entity == null) return new EmptyIterator();

        // Reads the extension from JavaFeatureContext, not JavaContext, the same context
        // getCtrlTypeForDescription uses.
        CtrlLanguage.CtrlExtension ce =
        (CtrlLanguage.CtrlExtension)JavaFeatureContext.get().getExtension();
        switch (ce.getType()) {
        case CtrlLanguage.CtrlExtension.SERVICE_CONTROL:
            return serviceControlChecker.getFeatureTags(entity);
        case CtrlLanguage.CtrlExtension.TIMER_CONTROL:
            return timerControlChecker.getFeatureTags(entity);
        case CtrlLanguage.CtrlExtension.DATABASE_CONTROL:
            return databaseControlChecker.getFeatureTags(entity);
        case CtrlLanguage.CtrlExtension.EJB_CONTROL:
            return ejbControlChecker.getFeatureTags(entity);
        case CtrlLanguage.CtrlExtension.JMS_CONTROL:
            return jmsControlChecker.getFeatureTags(entity);
        default:
            return super.getFeatureTags(entity);
        }
    }

    /**
     * Maps the current control type to its delegate, or to null for UNKNOWN_CONTROL or any
     * unlisted value. Each is*Annotation method below relies on that null to log a warning and
     * answer false.
     */
    private WlwChecker getCheckerDelegate() {
        CtrlLanguage.CtrlExtension ce =
        (CtrlLanguage.CtrlExtension)JavaContext.get().getExtension();
        switch (ce.getType()) {
        case CtrlLanguage.CtrlExtension.SERVICE_CONTROL:
            return serviceControlChecker;
        case CtrlLanguage.CtrlExtension.TIMER_CONTROL:
            return timerControlChecker;
        case CtrlLanguage.CtrlExtension.DATABASE_CONTROL:
            return databaseControlChecker;
        case CtrlLanguage.CtrlExtension.EJB_CONTROL:
            return ejbControlChecker;
        case CtrlLanguage.CtrlExtension.JMS_CONTROL:
            return jmsControlChecker;
        default:
            return null;
        }
    }

    public boolean isDefineAnnotation(IAnnotation a) {
        // Also accepts an annotation whose ID is exactly jws:define, whatever the base class
        // decides.
        return (super.isDefineAnnotation(a) ||
               "jws:define".equals(a.getID()));
    }

    public boolean isOperationAnnotation(IAnnotation a) {
        // With no delegate, the annotation is treated as not an operation annotation, and a
        // warning is logged when warn logging is enabled.
        WlwChecker checker = getCheckerDelegate();
        if (checker != null) return (checker.isOperationAnnotation(a));
        else {
            if(_log.isWarnEnabled()) {
                // Uses an empty file name when no Context is active, so the warning can still be
                // built.
                String fileName = Context.get() == null ? "" : Context.get().getFile().getPath().getPath();
                // The formatted message passes through Wiki.wikiToPlainText before it is logged.
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Unrecognized control type when checking operation annotation. File=\"{0}\"", new Object[] { fileName }));
                _log.warn(msg);
            }
            return false;
        }
    }

    public boolean isConversationAnnotation(IAnnotation a) {
        // A null delegate survives this cast, so an unknown control type still reaches the warning
        // branch below.
        ServiceCtrlChecker checker =
            (ServiceCtrlChecker) getCheckerDelegate();
        if (checker != null) return (checker.isConversationAnnotation(a));
        else {
            if(_log.isWarnEnabled()) {
                String fileName = Context.get() == null ? "" : Context.get().getFile().getPath().getPath();
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Unrecognized control type when checking conversation annotation. File=\"{0}\"", new Object[] { fileName }));
                _log.warn(msg);
            }
            return false;
        }
    }

    /**
     * Follows the same pattern as the other is*Annotation methods: ask the delegate when the
     * control type is known, otherwise warn with the file name and return false.
     */
    public boolean isMessageBufferAnnotation (IAnnotation a) {
        WlwChecker checker = getCheckerDelegate();
        if (checker != null) return (checker.isMessageBufferAnnotation(a));
        else {
            if(_log.isWarnEnabled()) {
                String fileName = Context.get() == null ? "" : Context.get().getFile().getPath().getPath();
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Unrecognized control type when checking messagebuffer annotation. File=\"{0}\"", new Object[] { fileName }));
                _log.warn(msg);
            }
            return false;
        }
    }

    public boolean isContextAnnotation(IAnnotation a) {
        WlwChecker checker = getCheckerDelegate();
        if (checker != null) return (checker.isContextAnnotation(a));
        else {
            if(_log.isWarnEnabled()) {
                String fileName = Context.get() == null ? "" : Context.get().getFile().getPath().getPath();
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Unrecognized control type when checking context annotation. File=\"{0}\"", new Object[] { fileName }));
                _log.warn(msg);
            }
            return false;
        }
    }

    public boolean isControlAnnotation(IAnnotation a) {
        WlwChecker checker = getCheckerDelegate();
        if (checker != null) return (checker.isControlAnnotation(a));
        else {
            if(_log.isWarnEnabled()) {
                String fileName = Context.get() == null ? "" : Context.get().getFile().getPath().getPath();
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Unrecognized control type when checking context annotation. File=\"{0}\"", new Object[] { fileName }));
                _log.warn(msg);
            }
            return false;
        }
    }

    public boolean isSchemaAnnotation(IAnnotation a) {
        WlwChecker checker = getCheckerDelegate();
        if (checker != null) return (checker.isSchemaAnnotation(a));
        else {
            if(_log.isWarnEnabled()) {
                String fileName = Context.get() == null ? "" : Context.get().getFile().getPath().getPath();
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Unrecognized control type when checking schema annotation. File=\"{0}\"", new Object[] { fileName }));
                _log.warn(msg);
            }
            return false;
        }
    }

    public boolean isXmlnsAnnotation(IAnnotation a) {
        WlwChecker checker = getCheckerDelegate();
        if (checker != null) return (checker.isXmlnsAnnotation(a));
        else {
            if(_log.isWarnEnabled()) {
                String fileName = Context.get() == null ? "" : Context.get().getFile().getPath().getPath();
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Unrecognized control type when checking xmlns annotation. File=\"{0}\"", new Object[] { fileName }));
                _log.warn(msg);
            }
            return false;
        }
    }

    /**
     * Returns UNKNOWN_CONTROL, instead of casting, when the feature context has no extension or
     * one that is not a CtrlExtension. In that case the three description methods below return the
     * base description.
     */
    private int getCtrlTypeForDescription() {
        Object e = JavaFeatureContext.get().getExtension();
        if(e==null || !(e instanceof CtrlLanguage.CtrlExtension)) return CtrlLanguage.CtrlExtension.UNKNOWN_CONTROL;
        return ((CtrlLanguage.CtrlExtension)e).getType();
    }

    protected WlwFeature.FeatureDescription getServiceDescription(IDeclaredEntity entity) {
        // Builds the base description first. For a known control type, the delegate receives
        // desc.clone() rather than the object super returned, and its result is what comes back;
        // otherwise desc is returned unchanged.
        WlwFeature.FeatureDescription desc = super.getServiceDescription(entity);
        switch(getCtrlTypeForDescription()) {
            case CtrlLanguage.CtrlExtension.SERVICE_CONTROL:
                return serviceControlChecker.getServiceDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.TIMER_CONTROL:
                return timerControlChecker.getServiceDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.DATABASE_CONTROL:
                return databaseControlChecker.getServiceDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.EJB_CONTROL:
                return ejbControlChecker.getServiceDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.JMS_CONTROL:
                return jmsControlChecker.getServiceDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            default:
                return desc;
        }
    }

    protected WlwFeature.FeatureDescription getMethodDescription(IDeclaredEntity entity) {
        // The assertion only runs when assertions are enabled; otherwise a non-method entity goes
        // on to the base method.
        assert entity.isMethod() : "must only be called on a method";
        WlwFeature.FeatureDescription desc = super.getMethodDescription(entity);
        switch(getCtrlTypeForDescription()) {
            case CtrlLanguage.CtrlExtension.SERVICE_CONTROL:
                return serviceControlChecker.getMethodDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.TIMER_CONTROL:
                return timerControlChecker.getMethodDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.DATABASE_CONTROL:
                return databaseControlChecker.getMethodDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.EJB_CONTROL:
                return ejbControlChecker.getMethodDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.JMS_CONTROL:
                return jmsControlChecker.getMethodDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            default:
                return desc;
        }
    }

    protected WlwFeature.FeatureDescription getCallbackMethodDescription(IDeclaredEntity entity) {
        assert entity.isMethod() : "must only be called on a method";
        // Same clone-and-delegate pattern as getMethodDescription, applied to callback methods.
        WlwFeature.FeatureDescription desc = super.getCallbackMethodDescription(entity);
        switch(getCtrlTypeForDescription()) {
            case CtrlLanguage.CtrlExtension.SERVICE_CONTROL:
                return serviceControlChecker.getCallbackMethodDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.TIMER_CONTROL:
                return timerControlChecker.getCallbackMethodDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.DATABASE_CONTROL:
                return databaseControlChecker.getCallbackMethodDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.EJB_CONTROL:
                return ejbControlChecker.getCallbackMethodDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            case CtrlLanguage.CtrlExtension.JMS_CONTROL:
                return jmsControlChecker.getCallbackMethodDescription((WlwFeature.FeatureDescription)desc.clone(), entity);
            default:
                return desc;
        }
    }


    /**
     * Every entity in a control file counts as an operation entity, whatever its kind.
     */
    protected boolean isOperationEntity(IDeclaredEntity entity) {
        return true;
    }
}

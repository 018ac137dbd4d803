/*
 * Checks timer control sources. It adds "jws" to the supported tag prefixes, then lets the base
 * checker fill the service, method and field tag lists and empties each one, so none of those tags
 * are contributed here. Every service, method and callback description gets the same editor-class
 * property. Every entity counts as an operation.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.info.IDeclaredEntity;
import com.bea.wlw.runtime.core.compiler.WlwChecker;
import com.bea.wlw.runtime.core.compiler.WlwFeature;

import java.util.List;

class TimerCtrlChecker extends WlwChecker {

    public void addSupportedPrefixes(List prefixes) {
    	super.addSupportedPrefixes(prefixes);
        // "jws" is appended after the base prefixes with no duplicate check, so if the base
        // already added it, it appears twice.
        prefixes.add("jws");
    }

    protected void addServiceTags(List tags, List prefixes, IDeclaredEntity entity) {
        super.addServiceTags(tags, prefixes, entity);
        // Clearing after the super call discards whatever the base class added, while any side
        // effects of that call are kept.
        tags.clear(); // nothing but the default
    }

    protected void addMethodTags(List tags, List prefixes, IDeclaredEntity entity) {
        super.addMethodTags(tags, prefixes, entity);
        tags.clear(); // nothing but the default
    }

    protected void addFieldTags(List tags, List prefixes, IDeclaredEntity entity) {
        super.addFieldTags(tags, prefixes, entity);
        tags.clear(); // nothing but the default
    }

    protected void addCallbackTags2(List tags, List prefixes, IDeclaredEntity entity) {
        super.addCallbackTags(tags, prefixes, entity);
        tags.clear(); // nothing but the default
    }

    public WlwFeature.FeatureDescription getServiceDescription(
            WlwFeature.FeatureDescription desc, IDeclaredEntity entity) 
    {
        // The caller's description object is changed in place and returned as-is. All three
        // describe methods set the same key to the same value.
        desc.addProperty("editor-class", EDITOR_CLASS_NAME);
        return desc;
    }

    public WlwFeature.FeatureDescription getCallbackMethodDescription(
            WlwFeature.FeatureDescription desc, IDeclaredEntity entity) 
    {
        desc.addProperty("editor-class", EDITOR_CLASS_NAME);
        return desc;
    }

    public WlwFeature.FeatureDescription getMethodDescription(
            WlwFeature.FeatureDescription desc, IDeclaredEntity entity) 
    {
        desc.addProperty("editor-class", EDITOR_CLASS_NAME);
        return desc;
    }

    protected boolean isOperationEntity(IDeclaredEntity entity) {
        // Every entity, whatever its kind, is treated as an operation by the base checker.
        return true;
    }

    /**
     * The field is static and not final, so reassigning it changes the editor class for every
     * instance.
     */
    protected static String EDITOR_CLASS_NAME =
        "workshop.control.editorsupport.timer.TimerEditorSupport";
}

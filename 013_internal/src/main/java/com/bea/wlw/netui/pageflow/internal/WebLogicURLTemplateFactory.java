/*
 * Builds the URL template data lazily: the first query, and the first query after a descriptor
 * update or rollback, rebuilds it from the descriptor bean. The first descriptor lookup also
 * registers this factory as an update listener. prepareUpdate checks a proposed bean's templates,
 * while activateUpdate and rollbackUpdate only mark the data stale. load validates the templates
 * at startup and warns once about templates that embed port tokens.
 */
package com.bea.wlw.netui.pageflow.internal;

import com.bea.wlw.runtime.descriptor.module.ConfigModuleFactory;
import com.bea.wlw.runtime.descriptor.module.DescriptorBeanId;
import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBean;
import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBean;
import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefBean;
import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefGroupBean;
import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateValidationState;

import java.util.HashMap;

import javax.servlet.ServletContext;

import org.apache.beehive.netui.core.urltemplates.URLTemplate;
import org.apache.beehive.netui.core.urltemplates.URLTemplates;
import org.apache.beehive.netui.core.urltemplates.URLTemplatesFactory;
import org.apache.beehive.netui.util.logging.Logger;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateFailedException;
import weblogic.descriptor.BeanUpdateListener;
import weblogic.descriptor.BeanUpdateRejectedException;

/**
 * Provides factory support around the URLTemplates. The templates and reference groups are read from the
 * WebLogic url template descriptor bean and collected into a single URLTemplates instance, which is
 * rebuilt when the descriptor is updated.
 */
public class WebLogicURLTemplateFactory extends URLTemplatesFactory implements BeanUpdateListener
{
    private static final Logger logger = Logger.getInstance(WebLogicURLTemplateFactory.class);

    /**
     * Tokens searched for in load. PORT_TOKEN includes the braces but SECURE_PORT_TOKEN does not,
     * so the secure form matches wherever "url:securePort" appears as a substring.
     */
    public static final String PORT_TOKEN = "{url:port}";
    public static final String SECURE_PORT_TOKEN = "url:securePort";
    /**
     * Servlet init parameter; when it parses as true, load skips the port-token warning.
     */
    public static final String IGNORE_TOKENIZED_PORTS = "ignore-tokenized-ports";


    /**
     * Created on the first descriptor lookup. A non-null value also marks that the update listener
     * is already registered.
     */
    private DescriptorBeanId beanId = null;
    /**
     * Stays null when the descriptor is missing or has neither templates nor reference groups, and
     * the getters then return null.
     */
    private URLTemplates urlTemplates = null;
    /**
     * Starts as true so the first query builds the data; update and rollback events set it back to
     * true.
     */
    private boolean needToBuildCache = true;

    public void setConfigFilePath(String configFilePath) {
        // Always throws, because the template source is the WebLogic descriptor rather than a file
        // path.
        throw new UnsupportedOperationException("You cannot programmatically set the configFilePath - this is " +
                "controlled automatically by WebLogic.");
    }

    public URLTemplate[] getURLTemplates() {
        reloadCacheAsNeeded();
        if (urlTemplates == null) return null;
        else return urlTemplates.getTemplates();
    }

    public URLTemplate getURLTemplate(String name) {
        reloadCacheAsNeeded();
        URLTemplate template = null;
        if (urlTemplates != null) template = urlTemplates.getTemplate(name);
        return template;
    }

    /**
     * Example: key "secure-action" with no entry in group "g" falls back to g's "secure-default"
     * entry. Other unmatched keys return null.
     */
    public String getTemplateNameByRef(String refGroupName, String key) {
        reloadCacheAsNeeded();
        String templateName = null;
        if (urlTemplates != null) {
            templateName = urlTemplates.getTemplateNameByRef(refGroupName, key);
            if (templateName == null) {
                // secure keys without their own entry fall back to the secure default
                if (key.equals("secure-render")
                    || key.equals("secure-action")
                    || key.equals("secure-resource")) {
                    templateName = urlTemplates.getTemplateNameByRef(refGroupName, "secure-default");
                }
            }
        }
        return templateName;
    }

    private UrlTemplateConfigBean getUrlTemplateConfig() {
        // DescriptorBeanId is created and the listener registered only once. Each call after that
        // still fetches the current descriptor bean, which may be null.
        if (beanId == null) {
            ServletContext context = super.getServletContext();
            beanId = new DescriptorBeanId( context, UrlTemplateConfigBean.class );
            ConfigModuleFactory.registerBeanUpdateListener( beanId, this );
        }

        UrlTemplateConfigBean configBean = ( UrlTemplateConfigBean ) ConfigModuleFactory.getDescriptorBean( beanId );
        return configBean;
    }

    public void load(ServletContext servletContext) {
        UrlTemplateConfigBean rootBean = getUrlTemplateConfig();
        // Without a descriptor bean, load does nothing.
        if (rootBean != null) {

            // do a simple check for template validation when we get loaded
            validateTemplates(rootBean);

            // warn about templates that use a tokenized port, unless the ignore-tokenized-ports
            // init parameter is set to true
            String ignoreTokenizedPortlets = servletContext.getInitParameter(IGNORE_TOKENIZED_PORTS);
            // Boolean.parseBoolean ignores case, so "TRUE" also turns the warning off; a missing
            // or other value keeps it on.
            if (ignoreTokenizedPortlets == null || !Boolean.parseBoolean(ignoreTokenizedPortlets)) {
                String unsafeTemplate = null;
                String unsafeToken = null;

                // This call builds the template data if it has not been built yet.
                URLTemplate[] templates = getURLTemplates();
                if (templates != null) {
                    // Only the first template containing either token is reported, so at most one
                    // warning is logged per load.
                    for (URLTemplate template : templates) {
                        String templateValue = template.getTemplate();
                        if (templateValue.indexOf(PORT_TOKEN) >= 0) {
                            unsafeTemplate = templateValue;
                            unsafeToken = PORT_TOKEN;
                            break;
                        } else if (templateValue.indexOf(SECURE_PORT_TOKEN) >= 0) {
                            unsafeTemplate = templateValue;
                            unsafeToken = SECURE_PORT_TOKEN;
                            break;
                        }
                    }
                    if (unsafeTemplate != null) {
                        logger.warn("In webapp <" + servletContext.getServletContextName()
                                    + ">, the url template <" + unsafeTemplate
                                    + "> uses the " + unsafeToken
                                    + " token.  The system may not pick up the correct ports if you are using a proxy"
                                    + " server.  Consider hardcoding the ports in a production environment.");

                    }
                }
            }
        }
    }

    public void validateTemplates( UrlTemplateConfigBean rootBean ) {
        assert rootBean != null : "url template config bean was null - could not check its validation state!";

        UrlTemplateValidationState validationState = rootBean.getValidationState();
        // Validation runs only when the bean's state is UNKNOWN. The stored result then makes
        // later calls skip the check until something resets the state.
        if ( validationState == UrlTemplateValidationState.UNKNOWN ) {

            validationState = UrlTemplateValidationState.VALID;

            URLTemplate template = null;
            UrlTemplateBean[] templateBeans = rootBean.getUrlTemplates();
            if ( templateBeans != null )
            {
                for ( UrlTemplateBean templateBean : templateBeans )
                {
                    template = new URLTemplate( templateBean.getValue() );
                    // Each template is checked against the inherited known and required token
                    // sets; one failure marks the whole bean INVALID.
                    boolean valid = template.verify( _knownTokens, _requiredTokens );
                    if ( !valid ) {
                        validationState = UrlTemplateValidationState.INVALID;
                    }
                }
            }

            rootBean.setValidationState( validationState );
        }
    }

    private void loadURLTemplates( UrlTemplateConfigBean rootBean )
    {
        if ( rootBean != null )
        {
            UrlTemplateValidationState validationState = UrlTemplateValidationState.VALID;

            UrlTemplateBean[] templateBeans = rootBean.getUrlTemplates();
            if ( templateBeans != null )
            {
                if ( urlTemplates == null ) {
                    urlTemplates = new URLTemplates();
                }
                for ( UrlTemplateBean bean : templateBeans )
                {
                    String templateValue = bean.getValue();

                    // Template entries with a null value are skipped. Names and values are trimmed
                    // before they are stored.
                    if ( templateValue != null )
                    {
                        String templateName = bean.getName().trim();
                        templateValue = templateValue.trim();

                        URLTemplate template = new URLTemplate( templateValue, templateName );
                        boolean valid = template.verify( _knownTokens, _requiredTokens );

                        // Invalid templates are still added; they only change the validation state
                        // written to the bean.
                        urlTemplates.addTemplate( templateName, template );
                        if ( !valid ) {
                            validationState = UrlTemplateValidationState.INVALID;
                        }

                        if ( logger.isDebugEnabled() ) {
                            logger.debug( "[URLTemplate] " + templateName + " = " + templateValue );
                        }
                    }
                }
            }

            // Unlike validateTemplates, this overwrites the bean's state on every load, whatever
            // it was before.
            rootBean.setValidationState( validationState );
        }
    }

    private void loadURLTemplateRefGroups( UrlTemplateConfigBean rootBean )
    {
        if ( rootBean != null )
        {
            UrlTemplateRefGroupBean[] refGroupBeans = rootBean.getUrlTemplateRefGroups();
            if ( refGroupBeans != null )
            {
                if ( urlTemplates == null ) urlTemplates = new URLTemplates();


                for ( UrlTemplateRefGroupBean refGroupBean : refGroupBeans )
                {
                    String refGroupName = refGroupBean.getName();
                    // Groups without a name are skipped entirely.
                    if ( refGroupName == null || refGroupName.length() <= 0 ) continue;
                    UrlTemplateRefBean[] refBeans = refGroupBean.getUrlTemplateRefs();
                    if ( refBeans != null )
                    {
                        HashMap<String, String> refGroupMap = new HashMap<String, String>();
                        for ( UrlTemplateRefBean refBean : refBeans )
                        {
                            String key = refBean.getKey();
                            String templateName = refBean.getTemplateName();
                            // For duplicate keys in one group, the later template name replaces
                            // the earlier one.
                            refGroupMap.put( key, templateName );

                            if ( logger.isDebugEnabled() ) {
                                logger.debug( "[" + refGroupName + " URLTemplate] " + key + " = " + templateName );
                            }
                        }
                        // Groups whose reference list yields no entries are not registered.
                        if ( refGroupMap.size() != 0 ) urlTemplates.addTemplateRefGroup( refGroupName, refGroupMap );
                    }
                }
            }
        }
    }

    private void reloadCacheAsNeeded()
    {
        if ( needToBuildCache ) {
            // The flag is cleared before loading, so a load that throws is not retried until the
            // next update event.
            needToBuildCache = false;

            logger.debug( "Url template config cache needs to be loaded, loading it." );

            // Resetting to null first means a reload starts empty instead of merging with the
            // previous templates.
            urlTemplates = null; // clear out the old cache info first (in case this is a reload)
            UrlTemplateConfigBean configBean = getUrlTemplateConfig();
            loadURLTemplates( configBean );
            loadURLTemplateRefGroups( configBean );
        }
    }

    /**
     * The proposed bean is only validated, and only when its state is UNKNOWN; this method never
     * raises BeanUpdateRejectedException itself.
     */
    public void prepareUpdate( BeanUpdateEvent event ) throws BeanUpdateRejectedException
    {
        logger.info( "validating proposed url template config update from deployment plan" );

        if ( event.getProposedBean() instanceof UrlTemplateConfigBean )
        {
            UrlTemplateConfigBean proposedBean = ( UrlTemplateConfigBean ) event.getProposedBean();
            validateTemplates( proposedBean );
        }
    }

    public void activateUpdate( BeanUpdateEvent event ) throws BeanUpdateFailedException
    {
        logger.debug( "Re-loading url template configs" );

        // Nothing is reloaded here; the next getter call rebuilds from the updated descriptor.
        needToBuildCache = true;  // when we get asked for information next time, we'll reload things.
    }

    public void rollbackUpdate( BeanUpdateEvent event )
    {
        logger.debug( "Re-loading url template configs due to update rollback" );
        needToBuildCache = true;  // again, load our templates later
    }
}

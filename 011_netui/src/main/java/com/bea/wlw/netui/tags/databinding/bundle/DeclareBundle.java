/*
 * Does all of its work when the tag ends: it finds or makes the page-scope BundleContext, builds
 * an optional Locale from its attributes, registers the bundle and then clears its fields.
 */
package com.bea.wlw.netui.tags.databinding.bundle;

import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import com.bea.wlw.netui.tags.AbstractBaseTag;

/**
 * Registers a resource bundle under a name in the page's BundleContext, so that the page's
 * expressions read its messages as <code>{bundle.name.key}</code>. The language, country and variant,
 * when given, choose the bundle's locale.
 */
public class DeclareBundle extends AbstractBaseTag
{
    private String name;
    private String resourceBundlePath;
    private String language;
    private String country;
    private String variant;

    public String getTagName()
    {
        return "DeclareBundle";
    }

    public void setName(String name) { this.name = name; }
    public void setResourceBundlePath(String resourceBundlePath) { this.resourceBundlePath = resourceBundlePath; }
    public void setLanguage(String language) { this.language = language; }
    public void setCountry(String country) { this.country = country; }
    public void setVariant(String variant) { this.variant = variant; }

    public int doStartTag()
    {
        // The body is skipped; the tag works only from its attributes.
        return SKIP_BODY;
    }

    public int doEndTag()
        throws JspException
    {
        BundleContext bc = (BundleContext)pageContext.getAttribute(BundleContext.KEY, PageContext.PAGE_SCOPE);
        // Created by the first DeclareBundle on the page and stored there, so that later ones on
        // the same page add to this context.
        if(bc == null)
        {
            bc = new BundleContext();
            pageContext.setAttribute(BundleContext.KEY, bc, PageContext.PAGE_SCOPE);
        }
        // Country and variant count only when a language is given. Language "fr" alone gives new
        // Locale("fr", "", ""), while country "CA" without a language gives a null locale.
        Locale locale = language == null ? null
                : new Locale(language, country != null ? country : "", variant != null ? variant : "");
        bc.addBundle(name, resourceBundlePath, locale);
        // Fields are cleared here because a container can reuse this handler for the next tag
        // without calling release. A later use without a language must not pick up the old one.
        localRelease();
        return EVAL_PAGE;
    }

    protected void localRelease()
    {
        super.localRelease();
        name = null;
        resourceBundlePath = null;
        language = null;
        country = null;
        variant = null;
    }
}

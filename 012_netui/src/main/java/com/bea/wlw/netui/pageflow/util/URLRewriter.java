package com.bea.wlw.netui.pageflow.util;

/**
 * The kinds of URL the URLRewriterService rewrites.
 */
public abstract class URLRewriter
{
    /**
     * Names of URL kinds; secure and unsecure actions are told apart.
     */
    public static final String ACTION_SECURE = "action_secure";
    public static final String ACTION_UNSECURE = "action_unsecure";
    public static final String RESOURCE = "resource";
}

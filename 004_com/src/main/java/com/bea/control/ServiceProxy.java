package com.bea.control;

/**
 * Tag interface for control types that act as proxies for remote services.
 */
public interface ServiceProxy
{
}

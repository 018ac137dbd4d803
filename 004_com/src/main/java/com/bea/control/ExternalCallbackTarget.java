/*
 * Declares an empty marker interface, so implementing it only tags a type.
 */
package com.bea.control;

public interface ExternalCallbackTarget
{
}

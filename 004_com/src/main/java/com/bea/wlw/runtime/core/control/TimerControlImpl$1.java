/*
 * Declares an empty package-private interface with no members.
 */
package com.bea.wlw.runtime.core.control;

interface TimerControlImpl$1 
{
}

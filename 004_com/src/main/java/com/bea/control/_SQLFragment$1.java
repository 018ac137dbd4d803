/*
 * Declares an empty package-private interface with no members.
 */
package com.bea.control;

interface _SQLFragment$1
{
}

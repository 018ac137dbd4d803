package com.bea.control;

/**
 * The <code>Asynchronous</code> marker interface informs the runtime
 * container that client calls into the Controls implementing it
 * must be invoked asynchronously.
 *
 * @see         com.bea.control.Control
 */
public interface Asynchronous {
}

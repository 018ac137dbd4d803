package com.bea.control;

import java.io.Serializable;

/**
 * A ControlFactory is responsible for instantiating instances of
 * user-defined Controls.
 */
public interface ControlFactory extends Serializable
{
}

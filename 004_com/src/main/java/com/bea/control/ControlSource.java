package com.bea.control;

import java.io.Serializable;

/**
 * A ControlSource knows how to locate and create Controls.
 */
public interface ControlSource extends Serializable
{
}

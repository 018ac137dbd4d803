package com.bea.control;

import java.io.Serializable;

/**
 * A ControlExtension provides functionality to a Control implementation class.
 */
public interface ControlExtension extends Serializable
{
}

// Stand-in for the process server's transformation API: marks a transformation class.
package com.bea.transform;

public interface TransformSource {
}

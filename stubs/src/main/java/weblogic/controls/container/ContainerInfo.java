// Stand-in for the host server's control container: what a control handle tells of its container.
package weblogic.controls.container;

public interface ContainerInfo
{
    /**
     * True when the container keeps conversational state.
     */
    boolean isStateful();
}

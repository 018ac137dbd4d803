// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): build-time assembly of a control into its module (signatures only).
package org.apache.beehive.controls.api.assembly;

public interface ControlAssembler
{
    void assemble(ControlAssemblyContext cac) throws ControlAssemblyException;
}

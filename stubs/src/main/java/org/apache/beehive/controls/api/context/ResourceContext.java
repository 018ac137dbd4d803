// Stand-in for Apache Beehive controls 1.0 (no registry serves its jars): acquire/release notice of the resources a control holds within one resource scope.
package org.apache.beehive.controls.api.context;

import org.apache.beehive.controls.api.events.EventSet;

public interface ResourceContext
{
    void addResourceEventsListener(ResourceEvents listener);

    void removeResourceEventsListener(ResourceEvents listener);

    boolean hasResources();

    void release();

    @EventSet
    interface ResourceEvents
    {
        void onAcquire();

        void onRelease();
    }
}

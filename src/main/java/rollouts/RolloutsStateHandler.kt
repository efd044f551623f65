/*
 * Maps each incoming rollout assignment to a RolloutAssignment and hands the whole list to the
 * store's cache. It posts a RolloutStateUpdate through the store's dispatcher only when the cache
 * reports a change.
 */
package rollouts

import rolloutstate.NavigationHandler
import rolloutstate.NavigationRequest
import rolloutdata.RolloutAssignment
import rolloutdata.RolloutStateUpdate
import rolloutdata.RolloutStore

class RolloutsStateHandler(private val store: RolloutStore): NavigationHandler {
    override fun handle(rolloutsState: NavigationRequest) {
        val assignments =
                rolloutsState.rolloutAssignments.map {
                    RolloutAssignment.create(
                            it.id,
                            it.name,
                            it.variant,
                            it.experimentId,
                            it.group
                    )
                }

        // Holding the cache lock across update and current() keeps another thread locking the
        // cache from changing the list in between.
        synchronized(store.cache) {
            if (store.cache.update(assignments)) {
                val assignments = store.cache.current()
                store.dispatcher.post(
                        RolloutStateUpdate(store, assignments))
            }
        }
    }
}

/*
 * Functional interface that passes a selected PlanGroupComponent to its single callback method.
 */
package app.quilt.tiles

import com.alsabex.quilt.repo.model.components.PlanGroupComponent

fun interface ComponentCallback {
    fun onComponentSelected(component: PlanGroupComponent)
}

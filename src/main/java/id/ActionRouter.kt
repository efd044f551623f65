/*
 * findController takes a listener to skip, so a controller can pass an action on without getting
 * it back; the result is nullable when no controller is found.
 */
package id

import androidx.lifecycle.LifecycleOwner
import app.analytics.clevertap.CleverTapActionHandler
import app.api.action.ActionListener
import com.alsabex.api.model.common.Action

/**
 * Keeps the action controllers of a screen and finds the one that handles an action.
 */
interface ActionRouter {
    fun registerActionController(controller: CleverTapActionHandler, lifecycleOwner: LifecycleOwner?)
    fun findController(action: Action?, exclude: ActionListener?): ActionListener?
}

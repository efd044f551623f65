package scopes

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.analytics.clevertap.CleverTapActionHandler
import id.ActionRouter

/**
 * The host activity's action routing, where a screen registers the handler for its own actions.
 */
val Fragment.handlerScope: ActionRouter
    get() = requireActivity() as ActionRouter

/**
 * The handler receives matching actions while the owner is alive.
 */
fun ActionRouter.attach(handler: CleverTapActionHandler, owner: LifecycleOwner) = registerActionController(handler, owner)

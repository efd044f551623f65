/*
 * Registered with the router, it accepts only actions whose type is exactly "close" and runs
 * onDismiss for them, ignoring the bundle; for every other type isTrackable answers false.
 */
package handlers

import android.os.Bundle
import app.analytics.clevertap.CleverTapActionHandler
import com.alsabex.api.model.common.Action
import id.ActionRouter

/**
 * A screen's handler of the "close" action, registered with the host's [router]: a "close" that
 * reaches it runs [onDismiss].
 */
class DismissCallback(
    private val onDismiss: () -> Unit,
    val router: ActionRouter
) : CleverTapActionHandler() {

    override fun isTrackable(action: Action): Boolean = action.type == "close"

    override fun track(action: Action, bundle: Bundle?) {
        onDismiss()
    }
}

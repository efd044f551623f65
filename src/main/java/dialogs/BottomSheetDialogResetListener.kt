/*
 * Catches every action, since isTrackable always answers true. It closes the sheet first and then
 * passes the action on through the router.
 */
package dialogs

import android.os.Bundle
import app.analytics.clevertap.CleverTapActionHandler
import com.alsabex.api.model.common.Action
import id.ActionRouter

/**
 * Registered on the host's router by a bottom sheet: an action raised while the sheet is shown
 * first closes the sheet, then goes on to the router's other controllers.
 */
class BottomSheetDialogResetListener(
    private val onDismiss: () -> Unit,
    private val router: ActionRouter,
) : CleverTapActionHandler() {

    override fun isTrackable(action: Action): Boolean = true

    override fun track(action: Action, bundle: Bundle?) {
        onDismiss()
        // Excluding itself keeps the router from handing the action back to this listener; with no
        // other controller the action stops here.
        router.findController(action, this)?.dispatch(action, bundle)
    }
}

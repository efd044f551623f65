/*
 * Forwards each action that has a type to the shared tracking utility first and then to the
 * subclass's track hook, passing the bundle through unchanged.
 */
package app.analytics.clevertap

import android.os.Bundle
import app.api.action.ActionListener
import com.alsabex.api.model.common.Action
import com.alsabex.instrumentation.clevertap.ClevertapUtils

abstract class CleverTapActionHandler : ActionListener {
    final override fun dispatch(action: Action?, bundle: Bundle?) {
        // A null action, or one without a type, is dropped before either tracker runs.
        if (action == null || action.type == null) {
            return
        }
        ClevertapUtils.trackAction(action)
        track(action, bundle)
    }

    abstract fun isTrackable(action: Action): Boolean
    abstract fun track(action: Action, bundle: Bundle?)
}

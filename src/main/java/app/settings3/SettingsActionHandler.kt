/*
 * Turns settings actions into callbacks: reset, auto-boost toggles, settings updates and language
 * changes go to the lambdas given at construction, and any other toggle action is routed through
 * ActionRouter. isTrackable accepts six action types, but track only acts on four of them.
 */
package app.settings3

import android.os.Bundle
import app.analytics.clevertap.CleverTapActionHandler as ActionHandler
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.common.actions.SettingsUpdate
import com.alsabex.api.model.common.actions.Toggle
import id.ActionRouter

class SettingsActionHandler(
    private val onReset: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val onSettingsUpdate: (Bundle?, SettingsUpdate) -> Unit,
    private val onLanguageUpdate: (Bundle?, String?) -> Unit,
    private val actionRouter: ActionRouter,
) : ActionHandler() {

    override fun isTrackable(action: Action): Boolean {
        return action.type in listOf(
            "settings_reset",
            "toggle",
            "settings_update",
            "language_update",
            "scrollable_text_popup",
            "cd_policy_update",
        )
    }

    override fun track(action: Action, params: Bundle?) {
        when (action.type) {
            "settings_reset" -> onReset.invoke()
            "language_update" -> action.data?.languageUpdate?.let {
                onLanguageUpdate.invoke(params, it.langCode)
            }
            "toggle" -> {
                // action.data!! throws if a toggle action comes without data; a null toggle falls
                // to the else branch and is routed.
                when (action.data!!.toggle?.toggleAction) {
                    Toggle.Actions.AUTO_BOOST_ENABLE -> onToggle(true)
                    Toggle.Actions.AUTO_BOOST_DISABLE -> onToggle(false)
                    else -> {
                        // Passes this handler to findController; when no controller is found, the
                        // action is dropped.
                        actionRouter.findController(action, this)?.dispatch(action, null)
                    }
                }
            }
            "settings_update" -> {
                // The same !! applies to data; a null settingsUpdate skips the callback.
                action.data!!.settingsUpdate?.let {
                    onSettingsUpdate.invoke(params, it)
                }
            }
        }
    }
}

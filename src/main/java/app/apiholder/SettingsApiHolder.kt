/*
 * Implements ISettingsRepo by forwarding each call to one of two injected settings APIs;
 * accountApi is only stored and exposed, not used here.
 */
package app.apiholder

import app.api.AccountApiV4
import app.api.SettingsAddonApi
import app.api.SettingsApi

class SettingsApiHolder(
    val accountApi: AccountApiV4,
    val settingsV4Api: SettingsApi,
    val settingsAddonApi: SettingsAddonApi
) : ISettingsRepo {

    /**
     * Wraps the limit in a one-entry map, e.g. 5 becomes {autoboost_limit=5}.
     */
    override fun saveAutoBoostLimit(limit: Int) = settingsAddonApi.updateAutoBoostLimit(mapOf("autoboost_limit" to limit))

    override fun updateSettings(body: Map<String, Any>) = settingsV4Api.updateSettings(body)

    override fun updateSettings(optionType: String, requestId: String, ott: String, body: Map<String, Any>) =
        settingsV4Api.updateTelcoSettings(optionType, requestId, ott, body)
}

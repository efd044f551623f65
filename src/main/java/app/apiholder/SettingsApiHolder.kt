package app.apiholder

import app.api.AccountApiV4
import app.api.SettingsAddonApi
import app.api.SettingsApi

/**
 * Groups the account and settings APIs so they are passed in together.
 */
class SettingsApiHolder(
    val accountApi: AccountApiV4,
    val settingsV4Api: SettingsApi,
    val settingsAddonApi: SettingsAddonApi
)

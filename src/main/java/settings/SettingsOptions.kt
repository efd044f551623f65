/*
 * Three aliases for one type, so any of these names can be used interchangeably.
 */
package settings

import settingsoptions.SettingsOptionsUpdate

/** The names the profile and settings code give the settings-option request. */
typealias SettingsOptions = SettingsOptionsUpdate
typealias SettingsRequest = SettingsOptionsUpdate
typealias SettingsOptionRequest = SettingsOptionsUpdate

/*
 * Holds one SettingsApi instance, exposed read-only as settingsV4Api.
 */
package app.listeners4

import app.api.SettingsApi

class SettingsApiHolder(val settingsV4Api: SettingsApi)

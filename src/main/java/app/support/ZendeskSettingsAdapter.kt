/*
 * Adapts the CSAT prompt remote config to ZendeskSettings, re-reading the trigger on every call.
 */
package app.support

import app.remoteconfig.ZendeskCsatPromptConfig
import supportapi.ZendeskSettings

class ZendeskSettingsAdapter(private val settings: ZendeskCsatPromptConfig): ZendeskSettings {

    override fun getSupportEmail(): String = settings.zendeskCsatPromptTrigger?.supportEmail.orEmpty()
    override fun getSupportPhone(): String = settings.zendeskCsatPromptTrigger?.supportPhone.orEmpty()
    /**
     * Without a trigger, the retry limit falls back to 4, sync to false and contact details to
     * empty strings.
     */
    override fun getRetryLimit(): Int = settings.zendeskCsatPromptTrigger?.retryLimit ?: 4
    override fun isSyncEnabled(): Boolean = settings.zendeskCsatPromptTrigger?.syncEnabled ?: false

}

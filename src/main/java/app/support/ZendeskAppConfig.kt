package app.support

import config.AppConfig
import supportapi.ZendeskConfig

/**
 * Exposes the Zendesk values from AppConfig through the ZendeskConfig interface without changing
 * them.
 */
class ZendeskAppConfig(private val appConfig: AppConfig) : ZendeskConfig {
    override fun getZendeskAppId(): String = appConfig.ZENDESK_APP_ID
    override fun getZendeskAccountUrl(): String = appConfig.ZENDESK_ACCOUNT_URL
    override fun getZendeskAuth(): String = appConfig.ZENDESK_AUTH
}

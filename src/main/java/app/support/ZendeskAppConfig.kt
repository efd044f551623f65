/*
 * Exposes the Zendesk app id, account URL and auth key from AppConfig through ZendeskConfig,
 * reading them on each call.
 */
package app.support

import config.AppConfig
import supportapi.ZendeskConfig

class ZendeskAppConfig(private val appConfig: AppConfig) : ZendeskConfig {
    override fun getZendeskAppId(): String = appConfig.zenAppId
    override fun getZendeskAccountUrl(): String = appConfig.zenAcctUri
    override fun getZendeskAuth(): String = appConfig.zenAuthKey
}

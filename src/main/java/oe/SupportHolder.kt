/*
 * A global registry of lateinit fields assigned at start; reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package oe

import supportapi.SupportSettingsApi as ChatDataProvider
import supportapi.UserProvider as UserDataProvider
import supportapi.ZendeskConfig as SupportDataProvider
import supportapi.ZendeskSettings as ZdRemoteConfigDataProvider

/**
 * The Zendesk setup the application made at start: its data providers and the configured Support
 * and Chat SDKs.
 */
object SupportHolder {
    lateinit var chatDataProvider: ChatDataProvider
    lateinit var supportDataProvider: SupportDataProvider
    lateinit var userDataProvider: UserDataProvider
    lateinit var zdRemoteConfigDataProvider: ZdRemoteConfigDataProvider
    /**
     * The configurators here had already run their SDK init when they were constructed.
     */
    lateinit var support: SupportConfigurator
    lateinit var chat: ChatConfigurator
}

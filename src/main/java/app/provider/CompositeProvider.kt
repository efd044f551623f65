/*
 * Combines five provider interfaces into one object through Kotlin delegation, forwarding each
 * member to the matching constructor argument. No member is overridden, so every call goes
 * straight to its delegate.
 */
package app.provider

class CompositeProvider(
    private val appSessionProvider: AppSessionProvider,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val userInfoProvider: UserInfoProvider,
    private val appDeviceDataProvider: AppDeviceDataProvider,
    private val preferenceProvider: PreferenceProvider
) : AppSessionProvider by appSessionProvider,
    RemoteConfigProvider by remoteConfigProvider,
    UserInfoProvider by userInfoProvider,
    AppDeviceDataProvider by appDeviceDataProvider,
    PreferenceProvider by preferenceProvider

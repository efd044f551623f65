/*
 * Only resume does any work; the other lifecycle callbacks are empty. Each resume checks the
 * remote sync flag, sets the support SDK's anonymous identity from the user's name, then compares
 * the chat registration token with the cached one.
 */
package re

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import supportapi.SupportSettingsApi as ChatDataProvider
import supportapi.UserProvider as UserDataProvider
import supportapi.ZendeskSettings as ZdRemoteConfigDataProvider
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

/**
 * Keeps the Zendesk identity and the chat push token in step with the signed-in user each time a
 * screen comes to the front, when the remote config turns that sync on.
 */
class ActivityCallbacks(
    private val context: Context,
    private val chatDataProvider: ChatDataProvider,
    private val userDataProvider: UserDataProvider,
    private val zdRemoteConfigDataProvider: ZdRemoteConfigDataProvider
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        // Checked first, so with sync off neither the identity nor the token is touched.
        if (!zdRemoteConfigDataProvider.isSyncEnabled()) return
        // Rebuilt on every resume, so a changed name takes effect on the next screen brought
        // forward.
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity.Builder().withNameIdentifier(userDataProvider.getName()).build())
        val token = chatDataProvider.registrationToken
        // Writes only when support is enabled and the token differs, so repeat resumes with the
        // same token store nothing.
        if (chatDataProvider.isSupportEnabled && token != chatDataProvider.getCachedToken()) {
            chatDataProvider.setCachedToken(token)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

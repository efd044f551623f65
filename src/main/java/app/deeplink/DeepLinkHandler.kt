package app.deeplink

import android.os.Bundle

/**
 * Takes a deep link (a URL or an app link) and opens the screen it names.
 */
interface DeepLinkHandler {
    fun handleDeeplink(deeplinkUrl: String?, notificationId: String?, payload: Bundle?): Boolean

    companion object {
        /** Passes [link] to [handler]; true when the handler opened it. */
        @JvmStatic
        fun handle(handler: DeepLinkHandler, link: String?, title: String?, payload: Bundle?): Boolean =
            handler.handleDeeplink(link, title, payload)
    }
}

/*
 * Lets callers pass nullable values straight through. A missing context or host, or a null, empty
 * or whitespace-only link, returns without opening anything; otherwise the bundle goes on to
 * DeeplinkUtils as given, null included.
 */
package deeplink

import android.content.Context
import android.os.Bundle
import app.deeplink.DeeplinkRouter

/**
 * Opens a deep-link string from a screen through [DeeplinkUtils]; nothing opens without a
 * context, a navigation host or a link.
 */
object DeeplinkLauncher {

    @JvmStatic
    fun launch(context: Context?, host: DeeplinkRouter.NavigationHost?, link: String?, bundle: Bundle?) {
        if (context == null || host == null || link.isNullOrBlank()) return
        DeeplinkUtils.openDeeplink(context, host, link, bundle)
    }
}

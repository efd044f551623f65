/*
 * Network callbacks arrive off the main thread, so the dialog check and the retry are posted to
 * the UI thread.
 */
package launch

import android.net.ConnectivityManager
import android.net.Network
import com.alsabex.selfcare.v2.splash.SplashActivity

/**
 * When the network comes back while the launch error dialog is up, the launch calls are retried.
 */
class NetworkStateCallback(private val activity: SplashActivity) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        activity.runOnUiThread {
            val dialog = activity.errorDialog
            // Acts only while the error dialog is showing, so a network that appears during a
            // normal launch doesn't repeat the calls.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
                activity.requestSplashData()
            }
        }
    }
}

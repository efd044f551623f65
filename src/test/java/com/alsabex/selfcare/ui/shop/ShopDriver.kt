package com.alsabex.selfcare.ui.shop

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.v2.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pk.com.onic.R

/** The shop area's steps as a user takes them. */
object ShopDriver {

    /** The phone is on Wi-Fi (the purchase button checks the network's transport). */
    fun onWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Signs in and opens the shop tab's add-ons page. */
    fun addonsPage(number: String = "3001234567"): Pair<MainActivity, AddonDetailsFragment> {
        val main = mainScreen(number)
        onWifi()
        main.findViewById<View>(R.id.shop_menu_item).performClick()
        val shop = waitFor { find(main, ShopParentFragment::class.java) }!!
        ((shop.requireView() as ViewGroup).getChildAt(0) as TabLayout).getTabAt(1)!!.select()
        return main to waitFor { find(main, AddonDetailsFragment::class.java) }!!
    }

    /** The view under [root] that shows exactly this text, once it shows. */
    fun textView(root: () -> View, text: String): View? =
        waitFor { all(root()).firstOrNull { (it as? TextView)?.text?.toString() == text } }

    fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Lets the app's timers run for this long (a polling delay), as time passes for a user. */
    fun letTimePass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))

    fun <T : Fragment> shown(main: MainActivity, cls: Class<T>): T? = waitFor { find(main, cls) }
}

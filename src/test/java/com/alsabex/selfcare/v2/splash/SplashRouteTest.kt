package com.alsabex.selfcare.v2.splash

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.activity.HomeIntroScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J2: the splash loads the global config and the localisation from the server, then opens the guest intro. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class SplashRouteTest {

    @Test
    fun splashLoadsConfigAndTextsThenOpensTheIntroForAGuest() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline && shadowOf(splash).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertTrue(splash.viewModel.configFetched && splash.viewModel.localizationSuccessful)
        assertEquals(HomeIntroScreen::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}

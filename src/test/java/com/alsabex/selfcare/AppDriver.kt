/*
 * Drives the whole app under Robolectric the way a user would. Helpers build real activities and
 * click real views, then poll waitFor until the expected screen, fragment or intent appears. The
 * sign-in helpers chain: requestCode reaches the code sheet, and logIn types the server's last
 * code and returns the next intent. mainScreen or mainScreenOnLine then start the activity that
 * intent names. Flag and remote config helpers write where the app reads, so they must run before
 * the screens that read them.
 */
package com.alsabex.selfcare

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners5.OtpInputFragment
import com.alsabex.selfcare.ui.activity.HomeIntroScreen
import com.alsabex.selfcare.v2.login.LoginRegistrationActivity
import com.alsabex.selfcare.v2.login.LoginSignupMVVMFragment
import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.numberSelection.LineSelectionActivity
import com.alsabex.selfcare.v2.numberSelection.NumberSelectionFragment
import com.alsabex.selfcare.v2.splash.SplashActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pk.com.onic.R

/** Drives the app under Robolectric as a user waits on it: runs the main looper until something shows. */
object AppDriver {

    /**
     * Polls until the block returns non-null, or returns null once the timeout passes. Each round
     * first idles the main looper so posted work and fragment transactions run, then sleeps 50 ms
     * so background threads can post results.
     */
    fun <T> waitFor(timeoutMs: Long = 15000, what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The first added fragment of the given class, searched through child fragment managers. */
    fun <T : Fragment> find(activity: FragmentActivity, cls: Class<T>): T? {
        fun walk(fragments: List<Fragment>): Fragment? {
            for (f in fragments) {
                // A match needs a view, so a fragment still being created or already torn down is
                // skipped. Only added fragments are searched below, because childFragmentManager
                // throws on an unattached fragment.
                if (cls.isInstance(f) && f.view != null) return f
                if (f.isAdded) walk(f.childFragmentManager.fragments)?.let { return it }
            }
            return null
        }
        return cls.cast(walk(activity.supportFragmentManager.fragments))
    }

    /**
     * Reads the shadow activity's queue of started intents. Each intent is consumed when read, so
     * a second call waits for a later start.
     */
    fun nextActivity(activity: FragmentActivity): Intent? = waitFor { shadowOf(activity).nextStartedActivity }

    /** Sets a feature flag as the debug flag screen stores it. */
    fun setFlag(key: String, value: Boolean) {
        // commit rather than apply writes synchronously, so the flag is in place before the next
        // screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("basic_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("basic_prefs_$key", value).commit()
    }

    /** The device is online, as the splash checks before it loads its config. */
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to whatever cm.activeNetwork reports, so code asking for
        // the active network's capabilities sees internet access.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** A guest starts the app online: the splash loads config and texts, then opens the intro screen. */
    fun guestIntro(): HomeIntroScreen {
        online()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = nextActivity(splash)!!
        return Robolectric.buildActivity(HomeIntroScreen::class.java, intent).setup().get()
    }

    /** Sets a remote config value in the running app's config (the stand-in's in-app defaults, until the app restarts). */
    fun setRemoteConfig(key: String, value: String) {
        val config = FirebaseRemoteConfig.getInstance()
        // The defaults are set as a whole map, so every current value is copied back as a string
        // along with the new pair. A key already present is overwritten by the later pair in the +
        // operation.
        config.setDefaultsAsync(config.all.mapValues { it.value.asString() as Any } + (key to value))
    }

    /** Opens the phone form, types the number and continues: the activity, the code sheet it opens, and the form. */
    fun requestCode(
        number: String,
        onEmptyForm: (LoginSignupMVVMFragment) -> Unit = {},
    ): Triple<LoginRegistrationActivity, OtpInputFragment, LoginSignupMVVMFragment> {
        // The login_email flag is cleared before the activity is built, so the form reads it at
        // start.
        setFlag("login_email", false)
        // The session cache is JVM-wide (one app a process on a device); a previous test's background calls may have
        // filled it again with their signed-in session, and the sign-in screen would then offer web sign-up.
        app.credentials.CredentialsPreferences.cachedSession = null
        val activity = Robolectric.buildActivity(LoginRegistrationActivity::class.java).setup().get()
        val form = waitFor { find(activity, LoginSignupMVVMFragment::class.java) }!!
        onEmptyForm(form)
        form.etNumber.setText(number)
        form.requireView().findViewById<View>(R.id.btnContinue).performClick()
        // The code sheet is polled from the same activity until the continue click's request has
        // opened it.
        return Triple(activity, waitFor { find(activity, OtpInputFragment::class.java) }!!, form)
    }

    /** Types a code into the sheet's six slots, a digit each. */
    fun typeCode(sheet: OtpInputFragment, code: String) {
        val slots = listOf(R.id.slot1, R.id.slot2, R.id.slot3, R.id.slot4, R.id.slot5, R.id.slot6)
        // Characters beyond the sixth have no slot, so a longer code fails with an index error.
        code.forEachIndexed { i, c -> sheet.requireView().findViewById<EditText>(slots[i]).setText(c.toString()) }
    }

    /** Logs in with the phone form and the server's one-time code; the screen opened next. */
    fun logIn(number: String): Intent? {
        val (activity, sheet) = requestCode(number)
        typeCode(sheet, TestAmApplication.server.lastOtp(number))
        return nextActivity(activity)
    }

    /** Signs in with the phone form and opens the main screen that sign-in leads to. */
    fun mainScreen(number: String = "3001234567"): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, logIn(number)).setup().get()

    /** Signs in a subscriber with several lines, picks the line in this row of the line list and opens the main screen. */
    fun mainScreenOnLine(number: String, row: Int): MainActivity {
        val selection = Robolectric.buildActivity(LineSelectionActivity::class.java, logIn(number)).setup().get()
        val picker = waitFor { find(selection, NumberSelectionFragment::class.java) }!!
        val lines = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its rows, so
        // getChildAt(row) finds a laid-out row.
        lines.measure(0, 0); lines.layout(0, 0, 1080, 1920)
        (lines.getChildAt(row).findViewById<View>(R.id.telcoNumberText).parent as View).performClick()
        picker.requireView().findViewById<View>(R.id.bContinue).performClick()
        return Robolectric.buildActivity(MainActivity::class.java, nextActivity(selection)).setup().get()
    }

    /** Every visible text under a view, in screen order, as a user reads it. */
    fun texts(view: View): List<String> {
        // A view that is not VISIBLE contributes nothing, and neither does anything under it.
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? android.widget.TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }
}

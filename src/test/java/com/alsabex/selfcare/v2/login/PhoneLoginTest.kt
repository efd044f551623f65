/*
 * Drives phone-number login against the test application's server, whose lastOtp gives the code it
 * most recently issued for a number. requestCode opens the phone form through AppDriver, checks
 * that continue is off while the field is empty, and returns the activity, the code sheet and,
 * where destructured, the form. The tests then type right, wrong or resent codes. The last test
 * takes the user API and credentials from Koin to expire and then end sessions on the server,
 * watching the app renew and then sign out. Its final wait keeps the token refresh's JVM-wide flag
 * from leaking into the next test.
 */
package com.alsabex.selfcare.v2.login

import android.os.Looper
import android.view.View
import app.credentials.PrivacyPreferences
import app.credentials.CredentialsPreferences
import app.network.TokenRefreshAuthenticator
import app.network2.UserServiceApi
import app.listeners5.OtpInputFragment
import auth.Logout as LogoutRequest
import com.alsabex.selfcare.ui.activity.HomeIntroScreen
import com.alsabex.localization.getString
import com.alsabex.selfcare.AppDriver
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.typeCode
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.com.onic.R
import java.time.Duration
import java.util.concurrent.TimeUnit

/** J6: log in with a phone number and the one-time code the server sent; J7: ask for a new code;
 * J12: the session is renewed or ended; J14: the analytics choice is read after sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class PhoneLoginTest {

    /** Opens the phone form (where an empty number can't be sent), types the number and continues. */
    private fun requestCode(number: String) = AppDriver.requestCode(number) {
        // Runs inside AppDriver.requestCode on the phone form while the number is still empty, so
        // an enabled button there fails the test.
        assertFalse("an empty number can't be sent", it.requireView().findViewById<View>(R.id.btnContinue).isEnabled)
    }

    @Test
    fun knownNumberAndItsCodeLandOnTheMainScreenWithTheAnalyticsChoiceStored() {
        val (activity, sheet) = requestCode("3001234567")
        // Types the code the server issued for this very number, so a code issued for another
        // number cannot pass.
        typeCode(sheet, TestAmApplication.server.lastOtp("3001234567"))
        assertEquals(MainActivity::class.java.name, nextActivity(activity)?.component?.className)
        // J14: the subscriber's analytics choice on the server (off) is kept on the device
        val privacy = GlobalContext.get().get<PrivacyPreferences>().getPreferences()
        // The choice is stored asynchronously after sign-in, so the key is polled; false is this
        // subscriber's setting on the server.
        assertEquals(false, waitFor { privacy.all["user_analytic_enabled"] })
    }

    @Test
    fun wrongCodeIsRefusedWithTheIncorrectCodeMessage() {
        val (activity, sheet) = requestCode("3217654321")
        // Replaces each digit d with 9 - d; since 9 - d never equals d, no digit matches the real
        // code, for example 123456 becomes 876543.
        val wrong = TestAmApplication.server.lastOtp("3217654321").map { '0' + ('9' - it) }.joinToString("")
        typeCode(sheet, wrong)
        val dialog = waitFor { activity.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) }!!
        // Compares the dialog's message argument, not its views, with the localized incorrect_otp
        // text.
        assertEquals(getString("incorrect_otp"), dialog.requireArguments().getCharSequence("common-dialog-message").toString())
    }

    /** J6: a number no subscriber has is refused; no sheet opens for a code that never comes. */
    @Test
    fun unknownNumberIsRefusedAndNoCodeIsAskedFor() {
        // With login_email off, the login screen shows the phone form instead of the email one.
        AppDriver.setFlag("login_email", false)
        // Clears any cached session left by an earlier test, so the form starts signed out.
        app.credentials.CredentialsPreferences.cachedSession = null
        val activity = Robolectric.buildActivity(LoginRegistrationActivity::class.java).setup().get()
        val form = waitFor { AppDriver.find(activity, LoginSignupMVVMFragment::class.java) }!!
        form.etNumber.setText("3009999999")
        form.requireView().findViewById<View>(R.id.btnContinue).performClick()
        // The refusal dialog must appear first; only then does the missing code sheet mean
        // anything.
        waitFor { activity.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) }!!
        assertEquals(null, AppDriver.find(activity, OtpInputFragment::class.java))
    }

    @Test
    fun resendShowsAfterTheCountdownAndItsNewCodeSignsIn() {
        val (activity, sheet, form) = requestCode("3001234567")
        // Remembers the first request's id so that the resend can be told apart from it.
        val firstRequest = form.viewModel.requestIdLiveData.value
        assertTrue(sheet.tvExpires.isShown && !sheet.tvResendOTP.isShown)
        // Advancing the main looper clock by 95 seconds lets the countdown tick through to the
        // resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(95))
        assertTrue("resend shows in the code's last 30 s", sheet.tvResendOTP.isShown)
        sheet.tvResendOTP.performClick()
        // Waits for a different request id, so the code typed next belongs to the resent request
        // and not the first.
        waitFor { form.viewModel.requestIdLiveData.value?.takeIf { it != firstRequest } }!!
        typeCode(sheet, TestAmApplication.server.lastOtp("3001234567"))
        assertEquals(MainActivity::class.java.name, nextActivity(activity)?.component?.className)
    }

    @Test
    fun expiredSessionIsRenewedAndARefusedRenewalSignsTheUserOut() {
        val (activity, sheet) = requestCode("3001234567")
        typeCode(sheet, TestAmApplication.server.lastOtp("3001234567"))
        nextActivity(activity)!!
        val users = GlobalContext.get().get<UserServiceApi>()
        val credentials = GlobalContext.get().get<CredentialsPreferences>()
        // The key from before the expiry, kept to show below that the renewal replaced it.
        val session = credentials.sessionKey

        TestAmApplication.server.expireSessions()
        // The call succeeds only if the app renews the expired session; the 30 s timeout makes a
        // stuck renewal fail the test instead of hanging it.
        assertEquals("u-1001", users.getUsersWithTelco(emptyMap()).timeout(30, TimeUnit.SECONDS).blockingFirst().userId)
        assertNotEquals("the renewed session is kept", session, credentials.sessionKey)

        // the session ends on the server; its renewal is refused and the app signs the user out
        users.logout(LogoutRequest("u-1001", "elsewhere")).blockingAwait()
        // The call's own error is ignored, because what matters is the sign-out it triggers.
        runCatching { users.getUsersWithTelco(emptyMap()).timeout(30, TimeUnit.SECONDS).blockingFirst() }
        // The intro screen is looked for among the activities started through the application.
        val intro = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }!!
        assertEquals(HomeIntroScreen::class.java.name, intro.component?.className)
        // Both the logout_user extra and the cleared registration must hold.
        assertTrue(intro.getBooleanExtra("logout_user", false) && !credentials.isRegistered)
        // the refresh ends before the app does (its state is JVM-wide)
        waitFor { true.takeIf { !TokenRefreshAuthenticator.refreshInProgress.get() } }!!
    }
}

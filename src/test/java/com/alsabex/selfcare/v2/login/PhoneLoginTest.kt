package com.alsabex.selfcare.v2.login

import android.view.View
import android.widget.EditText
import app.listeners5.OtpInputFragment
import com.alsabex.localization.getString
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.setFlag
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R

/** J6: log in with a phone number and the one-time code the server sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class PhoneLoginTest {

    private val slots = listOf(R.id.slot1, R.id.slot2, R.id.slot3, R.id.slot4, R.id.slot5, R.id.slot6)

    /** Opens the phone form, types the number, continues, and returns the activity with the code sheet open. */
    private fun requestCode(number: String): Pair<LoginRegistrationActivity, OtpInputFragment> {
        setFlag("login_email", false)
        val activity = Robolectric.buildActivity(LoginRegistrationActivity::class.java).setup().get()
        val form = waitFor { find(activity, LoginSignupMVVMFragment::class.java) }!!
        val continueButton = form.requireView().findViewById<View>(R.id.btnContinue)
        assertFalse("an empty number can't be sent", continueButton.isEnabled)
        form.etNumber.setText(number)
        continueButton.performClick()
        return activity to waitFor { find(activity, OtpInputFragment::class.java) }!!
    }

    private fun type(sheet: OtpInputFragment, code: String) =
        code.forEachIndexed { i, c -> sheet.requireView().findViewById<EditText>(slots[i]).setText(c.toString()) }

    @Test
    fun knownNumberAndItsCodeLandOnTheMainScreen() {
        val (activity, sheet) = requestCode("3001234567")
        type(sheet, TestAmApplication.server.lastOtp("3001234567"))
        assertEquals(MainActivity::class.java.name, nextActivity(activity)?.component?.className)
    }

    @Test
    fun wrongCodeIsRefusedWithTheIncorrectCodeMessage() {
        val (activity, sheet) = requestCode("3217654321")
        val wrong = TestAmApplication.server.lastOtp("3217654321").map { '0' + ('9' - it) }.joinToString("")
        type(sheet, wrong)
        val dialog = waitFor { activity.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) }!!
        assertEquals(getString("incorrect_otp"), dialog.requireArguments().getCharSequence("common-dialog-message").toString())
    }
}

/*
 * Feeds five inputs through the watcher for region PK and records each Boolean it reports. The
 * national and international forms of a full number pass, while a short number, empty text and
 * letters do not.
 */
package app.ui

import android.app.Application
import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The sign-in form's check (LoginSignupMVVMFragment, region PK): Continue is enabled only for a possible number.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberTextWatcherTest {

    @Test
    fun continueIsEnabledOnlyForAPossibleNumber() {
        val seen = mutableListOf<Boolean>()
        val watcher = PhoneNumberTextWatcher({ seen += it }, "PK")
        for (typed in listOf("3001234567", "+92 300 1234567", "300", "", "abc")) {
            watcher.afterTextChanged(SpannableStringBuilder(typed))
        }
        // Five entries also show that the callback fires on every change, not only on transitions.
        assertEquals(listOf(true, true, false, false, false), seen)
    }
}

/*
 * Drives the dashboard's engagement prompt end to end on Robolectric, then checks its choice rule
 * on its own. The three UI tests go through ratingCheck. They then advance the paused main looper
 * with letTimePass past the 3000 ms popupDisplayDelay and work the bottom sheets that follow. The
 * last test calls RatingPopupRunnable.prompt() against UserPreferences, and the dates stored there
 * carry over from one call to the next. FirebaseCrashlytics and Logger2 are process-wide, so the
 * tests count or restore what was already there.
 */
package com.alsabex.selfcare.v2.survey

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.log.Logger2
import com.alsabex.fbrc.data.NpsInfo
import com.alsabex.fbrc.data.RatingAndNPSInfo
import com.alsabex.fbrc.data.RatingInfo
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.localization.getString
import com.alsabex.selfcare.AppDriver.setRemoteConfig
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.shop.ShopDriver.dialogTitled
import com.alsabex.selfcare.ui.shop.ShopDriver.payWithWallet
import com.alsabex.selfcare.ui.shop.ShopDriver.sheetFor
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog
import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment
import com.alsabex.selfcare.v2.survey.UserEngagementManager.EngagementPrompt
import com.alsabex.selfcare.v2.survey.nps.NPSFirstBottomSheet
import com.alsabex.selfcare.v2.survey.rating.InAppRatingFeedBackBottomSheet
import com.alsabex.selfcare.v2.survey.rating.RatingFeedbackBottomSheet
import com.google.android.play.core.review.ReviewException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.com.onic.R
import popup.RatingPopupRunnable
import stubserver.Shop

/** X4: the dashboard's rating check asks for an NPS score or an app rating, as the remote config and the stored dates decide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class RatingPromptTest {

    /**
     * Moves the main looper's clock forward by millis and runs every task that comes due in that
     * time, so delays in the app pass without real waiting; a task due later stays queued.
     */
    private fun letTimePass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Signs in with this rating config and buys an add-on, which the payer pays; the success dialog's button sends
     * the dashboard the rating check.
     */
    private fun ratingCheck(nps: Boolean): MainActivity {
        // The 3000 ms popupDisplayDelay is what the UI tests wait out; nps decides whether the NPS
        // sheet or the star sheet comes up, while the review part stays on.
        setRemoteConfig("in_app_review_and_nps_config", """{"enabled":true,"popupDisplayDelay":3000,
            "nps":{"enabled":$nps,"activationThresholdInDays":30,"cooldownPeriodInDays":90},
            "review":{"enabled":true,"activationThresholdInDays":30,"cooldownPeriodInDays":30}}""")
        guestIntro().finish()
        val (main, sheet) = sheetFor("5GB Weekly Data · Rs 300.00")
        Shop.markPaid(payWithWallet(main, sheet))
        dialogTitled(main, getString("one_time_payment_success_title")).findViewById<View>(R.id.btnPositive).performClick()
        return main
    }

    /**
     * After a purchase the dashboard refreshes and, after the configured delay, the NPS sheet asks for a score; a high
     * score leads to rating the app on the Play Store, and the app asks Play for its review flow (refused here: no
     * Play Store).
     */
    @Test
    fun ratingCheckAsksForAScoreThenForAStoreReview() {
        val main = ratingCheck(nps = true)
        letTimePass(1000)
        // Only 1000 of the 3000 ms delay have passed, so the sheet must not exist yet; after the
        // next 2000 ms it must.
        assertNull(find(main, NPSFirstBottomSheet::class.java))
        letTimePass(2000)
        val nps = waitFor { find(main, NPSFirstBottomSheet::class.java) }!!
        val shown = texts(nps.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("How likely are you to recommend us to a friend?", "1", "5", "10", "Submit feedback")))

        // Score 9 takes the positive path, which the test later finds in thankYouPositiveLayout.
        nps.requireView().findViewById<View>(R.id.nps9).performClick()
        nps.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        letTimePass(400)
        val feedback = waitFor { find(main, RatingFeedbackBottomSheet::class.java) }!!
        val thanks = texts(feedback.requireView())
        assertTrue(thanks.toString(), thanks.containsAll(listOf("Thanks for feedback", "Would you rate us on the Play Store?", "Rate us on playstore")))

        // The Crashlytics instance is one static object whose list keeps earlier entries, so only
        // entries past this count are looked at.
        val refusals = FirebaseCrashlytics.getInstance().exceptions.size
        feedback.requireView().findViewById<View>(R.id.thankYouPositiveLayout).findViewById<View>(R.id.btnSubmit).performClick()
        Thread.sleep(200) // the review is asked for off the main thread, from the closing sheet's scope
        // Only a ReviewException counts, so an unrelated error recorded meanwhile does not pass.
        val refusal = waitFor { FirebaseCrashlytics.getInstance().exceptions.drop(refusals).firstOrNull { it is ReviewException } }
        assertNotNull("the app asked Play for the review flow", refusal)
        // The default of -1 makes a missing key fail; a positive value shows the prompt time was
        // stored, the date the NPS cooldown is measured from.
        assertTrue(UserPreferences(RuntimeEnvironment.getApplication()).preferences.getLong(RatingPopupRunnable.LAST_NPS_PROMPT, -1) > 0)
    }

    /** A low NPS score asks what went wrong; the feedback is sent with that score, and its confirmation shows. */
    @Test
    fun lowScoreSendsItsFeedbackWithTheScore() {
        // The feedback event as the app logs it (Clickstream V2, which would also send it, is off here).
        val events = mutableListOf<String>()
        // Kept so they can be put back once the events are read, since a planted tree otherwise
        // stays in Logger2 for the rest of the process.
        val trees = Logger2.trees
        Logger2.plant(object : Logger2.LogTree() {
            override fun writeLog(priority: Int, tag: String?, message: String?, t: Throwable?) {
                if (tag == "ClickstreamV2") events += message.orEmpty()
            }
        })
        val main = ratingCheck(nps = true)
        letTimePass(3000)
        val nps = waitFor { find(main, NPSFirstBottomSheet::class.java) }!!.requireView()
        // Score 3 takes the negative path, so the feedback sheet shows thankYouNegativeLayout.
        nps.findViewById<View>(R.id.nps3).performClick()
        nps.findViewById<View>(R.id.btnSubmit).performClick()
        letTimePass(400)
        val negative = waitFor { find(main, RatingFeedbackBottomSheet::class.java) }!!.requireView().findViewById<View>(R.id.thankYouNegativeLayout)
        negative.findViewById<EditText>(R.id.etFeedback).setText("Calls drop")
        negative.findViewById<View>(R.id.btnSubmit).performClick()
        val done = waitFor { find(main, CommonBottomDialog::class.java) }!!
        assertTrue(texts(done.requireView()).toString(), "Feedback submitted successfully" in texts(done.requireView()))
        Logger2.trees = trees
        // single fails both when no rating_submit event was logged and when it was logged twice.
        val sent = events.single { "\"rating_submit\"" in it }
        // The comma after 3 keeps a value such as 30 from matching; the score clicked was nps3 and
        // the comment is the text typed above.
        assertTrue(sent, "\"ratingValue\":3," in sent && "\"ratingComment\":\"Calls drop\"" in sent)
    }

    /** With NPS off the check asks for stars; a low rating asks what went wrong, and the feedback is taken. */
    @Test
    fun lowRatingAsksForFeedback() {
        val main = ratingCheck(nps = false)
        letTimePass(3000)
        val stars = waitFor { find(main, InAppRatingFeedBackBottomSheet::class.java) }!!.requireView()
        assertTrue(texts(stars).toString(), texts(stars).containsAll(listOf("How's your experience?", "Submit feedback")))
        assertFalse(stars.findViewById<View>(R.id.btnSubmit).isEnabled)

        // Two stars lead to the what-went-wrong form rather than a store request.
        stars.findViewById<View>(R.id.rating2).performClick()
        stars.findViewById<View>(R.id.btnSubmit).performClick()
        val form = waitFor { find(main, RatingFeedbackBottomSheet::class.java) }!!.requireView()
        assertTrue(texts(form).toString(), texts(form).containsAll(listOf("Tell us what went wrong.", "Submit feedback", "Skip")))
        val negative = form.findViewById<View>(R.id.thankYouNegativeLayout)
        negative.findViewById<EditText>(R.id.etFeedback).setText("Too slow")
        negative.findViewById<View>(R.id.btnSubmit).performClick()
        val done = waitFor { find(main, CommonBottomDialog::class.java) }!!
        assertTrue(texts(done.requireView()).toString(), "Feedback submitted successfully" in texts(done.requireView()))
        // waitFor waits for a value that is not null, so the condition is turned into true or
        // null; the assertion fails if the stars sheet never goes away.
        assertNotNull("the stars sheet closed", waitFor { true.takeIf { find(main, InAppRatingFeedBackBottomSheet::class.java) == null } })
    }

    /**
     * Builds the parsed config directly; threshold sets both activation thresholds at once, and
     * null leaves them unset.
     */
    private fun config(nps: Boolean = true, rating: Boolean = true, threshold: Int? = 30) = RatingAndNPSInfo(
        enabled = true,
        ratingInfo = RatingInfo(enabled = rating, activationThresholdInDays = threshold, cooldownPeriodInDays = 30),
        npsInfo = NpsInfo(enabled = nps, activationThresholdInDays = threshold, cooldownPeriodInDays = 90),
    )

    /** NPS first, then the rating, each once its line is old enough and its cooldown has passed; else nothing. */
    @Test
    fun npsThenRatingByActivationAndCooldown() {
        val prefs = UserPreferences(RuntimeEnvironment.getApplication())
        // Only the choice runs, with no sheet shown; prefs is shared by every step below, so each
        // step builds on the dates stored before it.
        fun prompt(config: RatingAndNPSInfo) = RatingPopupRunnable(config, prefs, null).prompt()
        val day = 24 * 60 * 60 * 1000L

        assertEquals("no activation date", EngagementPrompt.NONE, prompt(config()))
        // This date lies far more than 30 days back, so activation is met until it is replaced.
        prefs.saveString(RatingPopupRunnable.ACTIVATION_DATE, "2024-03-01T00:00:00Z", true)
        assertEquals(EngagementPrompt.NPS, prompt(config()))
        assertEquals("NPS off", EngagementPrompt.RATING, prompt(config(nps = false)))
        assertEquals("both off", EngagementPrompt.NONE, prompt(config(nps = false, rating = false)))

        // 10 days is under the 90-day NPS cooldown, and no rating prompt date is set yet in this
        // test, so the rating is chosen.
        prefs.putLong(RatingPopupRunnable.LAST_NPS_PROMPT, System.currentTimeMillis() - 10 * day)
        assertEquals("NPS cooling down", EngagementPrompt.RATING, prompt(config()))
        // 10 days is also under the rating's 30-day cooldown, so neither qualifies.
        prefs.putLong(RatingPopupRunnable.LAST_RATING_PROMPT, System.currentTimeMillis() - 10 * day)
        assertEquals("both cooling down", EngagementPrompt.NONE, prompt(config()))
        // 91 days passes the 90-day NPS cooldown while the rating still cools down, so NPS comes
        // back.
        prefs.putLong(RatingPopupRunnable.LAST_NPS_PROMPT, System.currentTimeMillis() - 91 * day)
        assertEquals("NPS cooldown over", EngagementPrompt.NPS, prompt(config()))

        // Same pattern as the fixed date above, in UTC to match the literal Z; milliseconds are
        // dropped, so the age is a little over seven days.
        val lastWeek = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(System.currentTimeMillis() - 7 * day))
        prefs.saveString(RatingPopupRunnable.ACTIVATION_DATE, lastWeek, true)
        assertEquals("line too new", EngagementPrompt.NONE, prompt(config()))
        assertEquals("no threshold: 60 days", EngagementPrompt.NONE, prompt(config(threshold = null)))
        // A threshold of 7 is met by this line just over seven days old, and the NPS cooldown
        // ended at 91 days, so NPS is chosen.
        assertEquals("threshold met", EngagementPrompt.NPS, prompt(config(threshold = 7)))
    }
}

/*
 * Builds a referral_share action from JSON, the way a dashboard tile sends it, and dispatches it
 * to the guest main screen. It then checks the referral bottom sheet: the code, the message with
 * the code filled in, and three share options. Choosing the second option, SMS, must start an
 * ACTION_SENDTO activity carrying that filled message as sms_body.
 */
package com.alsabex.selfcare.socials

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R

/** R6: a referral action (as a dashboard tile sends it) opens the referral sheet; an option shares the code's text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class ReferralSheetTest {

    @Test
    fun referralSheetListsTheShareOptionsAndSharesTheCode() {
        // The main screen is opened after the guest intro, with no sign-in number.
        guestIntro()
        val main = mainScreen()
        // Gson fills the Action model from the same JSON shape a tile carries.
        main.dispatch(
            Gson().fromJson(
                """{"type":"referral_share","data":{"referral_share":{"referral_code":"ONIC-1001","referral_message":"Join Onic with my code %@"}}}""",
                Action::class.java
            ),
            null
        )
        // The sheet is found by its fragment tag once it is shown.
        val sheet = waitFor { main.supportFragmentManager.findFragmentByTag("BtmSheetReferralFrag") as? ReferralBottomSheetDialog }!!
        val view = sheet.requireView()
        assertEquals("ONIC-1001", view.findViewById<TextView>(R.id.tvReferralCode).text.toString())
        // The %@ in referral_message is replaced by referral_code, which gives the text checked
        // here.
        assertEquals("Join Onic with my code ONIC-1001", view.findViewById<TextView>(R.id.tvReferralText).text.toString())
        val options = view.findViewById<RecyclerView>(R.id.rvReferralOptions)
        assertEquals(listOf("WhatsApp", "SMS", "Email"), waitFor { texts(options).takeIf { it.size == 3 } })

        // Child 1 is the second bound row, which is SMS in the order asserted above.
        options.getChildAt(1).performClick()
        // nextActivity gives the intent the SMS option started.
        val sms = nextActivity(main)!!
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("Join Onic with my code ONIC-1001", sms.getStringExtra("sms_body"))
    }
}

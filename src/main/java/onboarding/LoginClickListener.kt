/*
 * Builds an empty Intent, lets the setupIntent extension fill it in for this activity, and starts
 * it from that activity.
 */
package onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util.setupIntent

/**
 * Click listener of the intro screen's login button: opens the sign-in screen.
 */
class LoginClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent()
        intent.setupIntent(activity)
        activity.startActivity(intent)
    }
}

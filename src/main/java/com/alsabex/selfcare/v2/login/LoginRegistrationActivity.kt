/*
 * Shows one PickLoginFragment in the root container and handles back presses. Back first resets
 * the "otp_back_pressed_cleared" preference, then does nothing more while the fragment reports
 * active, or else opens the parent activity.
 */
package com.alsabex.selfcare.v2.login

import android.content.Intent
import android.os.Bundle
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity
import org.koin.android.ext.android.inject
import pk.com.onic.R

/**
 * Activity class that loads [PickLoginFragment].
 */

class LoginRegistrationActivity: BaseFragmentActivity() {

    private val userPreferences: UserPreferences by inject()
    private var pickLoginFragment: PickLoginFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_singlepane_empty)
        // Looking the fragment up by its tag reuses a restored instance, so recreating the
        // activity does not add a second copy.
        pickLoginFragment = supportFragmentManager.findFragmentByTag("PickLoginFragment") as PickLoginFragment?
        if (pickLoginFragment == null) {
            // Launch extras become the fragment's arguments. With no extras, an empty Bundle is
            // used.
            val extras = intent.extras ?: Bundle.EMPTY
            pickLoginFragment = PickLoginFragment()
            pickLoginFragment!!.arguments = extras
            supportFragmentManager.beginTransaction().apply {
                add(R.id.root_container, pickLoginFragment!!, "PickLoginFragment")
                commit()
            }
        }
    }

    override fun onBackPressed() {
        userPreferences.setBoolean(
            "otp_back_pressed_cleared",
            false
        )
        if (pickLoginFragment?.isActive == true) {
            return
        }
        // With no parent intent, default back handling runs instead.
        val destIntent = parentActivityIntent
        if (destIntent != null) {
            startActivity(destIntent)
            finish()
        }
        else {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later getIntent calls see this newest intent, but the existing fragment keeps its
        // original arguments.
        setIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

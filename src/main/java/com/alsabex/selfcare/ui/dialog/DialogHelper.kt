package com.alsabex.selfcare.ui.dialog

import android.content.Context
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.local.user.UserPreferences
import login.LoginPreference
import org.koin.java.KoinJavaComponent.inject

/*
* Utility class to show different dailogs
*
* */
object DialogHelper {
    private val userPreferences: UserPreferences by inject(UserPreferences::class.java)
    private val loginPreference: LoginPreference by inject(LoginPreference::class.java)

    /**
     * @return true if the current session is logged in else false
     */
    fun isSessionValid(): Boolean {
        // Reads the stored login state; no network check is made.
        return loginPreference.isLoggedIn
    }
    /**
     * To show the user info as dialog
     */
    fun showAccountDialog(context: Context) {
        // Shows the session's user id as the title and its token as the description.
        val title = loginPreference.userId
        val description = loginPreference.token

        CustomDialog.DialogConfig().apply {
            this.title = title
            this.description = description

        }.launch(context)
    }

    /**
     * To show  error dialog
     *
     * @param context to display dialog
     * @param message message that is displayed
     */
    fun showErrorDialog(context: Context?, message: String?) {
        // A null context means there is nowhere to show the dialog, so nothing is shown.
        if (context == null) return
        // The title is always the generic error title; only the description varies.
        val title = getString("dialog_error_title")

       CustomDialog.DialogConfig().apply {
            this.title = title
            description = message
        }.launch(context)
    }
}

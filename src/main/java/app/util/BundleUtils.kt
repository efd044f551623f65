/*
 * JvmName lets Java call these as static BundleUtilsKt methods that take the Intent first. Each
 * one fills the receiver in place and returns it for chaining; putLoginExtras passes loggedIn
 * straight through as clearTask.
 */
@file:JvmName("BundleUtilsKt")

package app.util

import android.content.Context
import android.content.Intent

/**
 * The intents the start and sign-in screens open each other with: home, sign-in and line selection
 * (named by class name, so the start screens do not need the screens they open at compile time).
 */
fun Intent.fillHomeIntent(context: Context): Intent = setClassName(context, "com.alsabex.selfcare.v2.main.MainActivity")

/**
 * Home as the only screen left: [clearTask] drops the screens below it.
 */
fun Intent.prepareHomeIntent(context: Context, clearTask: Boolean): Intent {
    fillHomeIntent(context)
    // CLEAR_TASK only works together with NEW_TASK, hence both flags; with false the screens below
    // remain.
    if (clearTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    return this
}

/**
 * Only the target class is set; no flags or extras are added.
 */
fun Intent.setupIntent(context: Context): Intent = setClassName(context, "com.alsabex.selfcare.v2.login.LoginRegistrationActivity")

/**
 * After sign-in with one active line: home.
 */
fun Intent.putLoginExtras(context: Context, loggedIn: Boolean): Intent = prepareHomeIntent(context, loggedIn)

/**
 * After sign-in with several active lines: the line selection screen.
 */
fun Intent.putSelectionExtras(context: Context): Intent = setClassName(context, "com.alsabex.selfcare.v2.numberSelection.LineSelectionActivity")

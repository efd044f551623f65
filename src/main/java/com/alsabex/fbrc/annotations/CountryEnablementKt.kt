package com.alsabex.fbrc.annotations

import app.api.annotations.FlagConstants

fun Int.checkIfEnabledFor(countryCode: String, block: () -> Boolean = { true }): Boolean {
    val countryCodes = this
    // A non-positive mask means the check applies to every country
    val shouldExecute = if (countryCodes > 0) {
        // A country missing from the table maps to 0, so it never passes a positive mask.
        val flagValueToCheck = FlagConstants.flagNames[countryCode] ?: 0
        (countryCodes and flagValueToCheck > 0)
    } else {
        true
    }
    // The block runs only when the mask admits the country; otherwise the result is false without
    // calling it.
    return if (shouldExecute) block() else false
}

/*
 * Checks text as the user types and calls back with the match result after every change.
 */
package com.alsabex.selfcare.util

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns

/**
 * A text watcher that reports on each edit whether the whole text matches [pattern], an email
 * address unless another pattern is given.
 */
class EmailTextWatcher(
    private val pattern: Regex,
    private val callback: (Boolean) -> Unit
) : TextWatcher {

    /**
     * Uses Android's email address pattern by default.
     */
    constructor(callback: (Boolean) -> Unit) : this(Patterns.EMAIL_ADDRESS.toRegex(), callback)

    override fun afterTextChanged(s: Editable?) {
        // Matches the whole text. Null is checked as the empty string, which the email pattern
        // does not match.
        callback(pattern.matches(s?.toString().orEmpty()))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/*
 * Sets the view enabled each time it runs.
 */
package util

import android.view.View

/**
 * Enables the view again; posted with a delay after a tap disabled it.
 */
class ReenableButton(private val view: View) : Runnable {
    override fun run() {
        view.isEnabled = true
    }
}

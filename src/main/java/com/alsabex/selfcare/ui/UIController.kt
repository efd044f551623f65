/*
 * A FragmentFactory that also opens deep links, each with an optional title and argument bundle.
 */
package com.alsabex.selfcare.ui

import android.os.Bundle
import app.navigation.FragmentFactory

/**
 * The screen host: builds screens by route id and opens deep links.
 */
interface UIController : FragmentFactory {
    fun openDeepLink(link: String?, title: String?, bundle: Bundle?)
}

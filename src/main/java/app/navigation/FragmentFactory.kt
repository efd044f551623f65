/*
 * Builds fragments from integer ids, with or without an argument Bundle, and may return null; it
 * also handles deep links.
 */
package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.deeplink.DeepLinkHandler

interface FragmentFactory : DeepLinkHandler {

    fun newFragment(id: Int, addToStack: Boolean): Fragment?
    fun newFragmentWithArguments(id: Int, addToStack: Boolean, args: Bundle?): Fragment?
}

/*
 * Returns the Fragment it was built with, the same one on every call.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override operator fun invoke() = fragment
}

/*
 * Hands back the Fragment it was constructed with, every time it is invoked.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.fragment.app.Fragment

class FragmentSourceProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}

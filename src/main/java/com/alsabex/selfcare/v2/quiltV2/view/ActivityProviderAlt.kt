/*
 * Returns the host activity of the wrapped fragment when invoked, throwing if it is not attached.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProviderAlt(private val thisSharedViewModel: Fragment): () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return thisSharedViewModel.requireActivity()
    }
}

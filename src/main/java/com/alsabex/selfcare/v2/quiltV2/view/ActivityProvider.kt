/*
 * Returns the given fragment's hosting activity on each call; requireActivity throws if the
 * fragment is detached.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val thisSharedViewModel: Fragment): () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return thisSharedViewModel.requireActivity()
    }
}

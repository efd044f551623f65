/*
 * The Explore tab: a bare container that holds one QuiltV2Fragment, which loads the "explore" API
 * path.
 */
package com.alsabex.selfcare.v2.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment
import pk.com.onic.R

/**
 * The Explore tab: the server's "explore" quilt page. [exploreParams] are the deep-link arguments
 * (for example "card") it was opened with.
 */
class ExploreFragment : BaseFragment() {

    var exploreParams: Bundle? = null

    /**
     * The container's fixed id is what the child fragment is added to and looked up by.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.explore_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment is already restored into the container, so it is
        // added only when none is there.
        if (childFragmentManager.findFragmentById(R.id.explore_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.explore_container, QuiltV2Fragment().apply { arguments = bundleOf("x-api-path" to "explore") })
                .commit()
        }
    }

    override fun getScreenName(): String = "ExploreFragment"

    /**
     * An empty string: this screen has no link URL.
     */
    override fun getLinkUrl(): String = ""
}

/*
 * Feeds a ViewPager2 from two fragments that are built once, together with the adapter. The page
 * count follows titles, which starts empty, so there are no pages until titles are added.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alsabex.selfcare.v2.dashboard.reward.ActiveRewardListFragment
import com.alsabex.selfcare.v2.dashboard.reward.RedeemedRewardListFragment

/**
 * The rewards screen's pages: active rewards first, redeemed rewards second. Each page gets the
 * host fragment's arguments. There is one page per title in [titles].
 */
class RewardPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val titles: MutableList<String> = mutableListOf()

    val fragments: List<Fragment> = listOf(
        ActiveRewardListFragment().apply { arguments = fragment.arguments },
        RedeemedRewardListFragment().apply { arguments = fragment.arguments }
    )

    /**
     * titles must hold at most two entries, because createFragment indexes the two-element
     * fragments list by position.
     */
    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}

/*
 * Shows the user's redeemed rewards in a paged list and hands detail screens and web views to the
 * parent RewardFragment. initViews binds the layout, builds an adapter whose click callback routes
 * each item, and then feeds the adapter from the view model's reward list flow. Loading happens
 * only through onRefresh, which sends a fetch action with the current page and lastRewardId.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RewardsListBinding
import app.ui2.EmptyStateObserver
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.repository.emum.IncentiveType
import com.alsabex.selfcare.data.repository.model.RedeemedRewardResponse
import com.alsabex.selfcare.v2.dashboard.reward.adapter.RedeemedRewardListAdapter
import com.alsabex.selfcare.v2.dashboard.reward.viewmodel.RedeemedRewardViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import reward.RewardDetail

class RedeemedRewardListFragment : BaseRewardFragment<RedeemedRewardViewModel>() {

    private lateinit var binding: RewardsListBinding
    /**
     * Sent with page in every fetch action, and set back to null whenever a newly redeemed reward
     * is emitted.
     */
    var lastRewardId: String? = null
    var page = 0


    override val layoutId: Int
        get() = R.layout.fragment_reward_list


    @get:JvmName("viewModelDelegate")
    private val viewModel: RedeemedRewardViewModel by viewModel()
    override fun getViewModel() = viewModel

    override val hasPagination: Boolean
        get() = true
    override val isRefreshable: Boolean
        get() = false
    override val showsEmptyState: Boolean
        get() = true


    private lateinit var rewardListAdapter: RedeemedRewardListAdapter
    override fun readArguments() {
        arguments?.let {
            it.getBoolean("MULTI_SELECTION_PROMO_CODE_FLOW")
        }
    }

    override fun initViews(view: View) {


        binding = RewardsListBinding.bind(view)
        setBaseViewModel(viewModel)
        binding.emptyView.apply {

            titleView.text = getString("rewards_no_rewards_redeemed_yet")
            subtitleView.text = getString("rewards_no_rewards_redeemed_yet_desc")
        }

        // Routing example: an external voucher with a voucher code opens details; an external item
        // without one opens the parent's web view by reward id, and nothing happens if that id is
        // null; every non-external item opens details.
        rewardListAdapter = RedeemedRewardListAdapter{ redeemedRewardList,->
            val hasVoucherCode = redeemedRewardList.incentiveType == IncentiveType.VOUCHER &&
                    redeemedRewardList.reward?.voucherCode != null
            val shouldShowDetails = (redeemedRewardList.rewardSource=="external"&&hasVoucherCode)

            if(shouldShowDetails )
                showRedeemedReward(redeemedRewardList)

            else if(redeemedRewardList.rewardSource=="external") {
                // External rewards without a voucher code are opened by the parent screen
                redeemedRewardList.reward?.id?.let { id ->
                    (parentFragment as? RewardFragment)?.openRewardWebView(id)
                }
            }
           else showRedeemedReward(redeemedRewardList)

        }.apply {
            registerAdapterDataObserver(
                EmptyStateObserver(
                    binding.rvActiveRewards,
                    binding.emptyView.rootLayout,
                    null
                )
            )
        }

        binding.rvActiveRewards.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rewardListAdapter
        }
        super.onAfterToolbarSetup()


        // Each emission replaces the adapter's whole list and redraws every row, and collection is
        // suspended while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.rewardList.collectLatest { pagedList ->
                rewardListAdapter.items = pagedList
                rewardListAdapter.notifyDataSetChanged()
            }
        }

        // Null emissions are ignored, while a non-null reward clears lastRewardId before its
        // details are shown.
        viewModel.lastRedeemedReward.observe(viewLifecycleOwner) { redeemedReward ->
            redeemedReward?.let {
                lastRewardId = null
                showRedeemedReward(   redeemedRewardList = it )
            }
        }

    }

    companion object {
        const val DEFAULT_ROW = 0

        /**
         * Declared as an extension so it can reach parentFragment; if the parent is not a
         * RewardFragment the call does nothing.
         */
        private fun RedeemedRewardListFragment.showRedeemedReward(
            redeemedRewardList: RedeemedRewardResponse ) {
            (parentFragment as? RewardFragment)?.showRewardDetails(
                RewardDetail.fromRedeemedReward(redeemedRewardList)
            )

        }
    }


    override fun onPause() {
        super.onPause()
        // Resets to the first page on every pause, so the next fetch after resuming starts from
        // page 0.
        page = DEFAULT_ROW
    }

    override fun onRefresh() {
        viewModel.actionHandler(RedeemedRewardViewModel.RedeemedRewardAction.FetchRewardsList(page, lastRewardId))
    }

    override fun <T> onItemsChanged(list: T) {

    }

    override fun onResume() {
        super.onResume()
        // A fetch runs on resume only when the parent has flagged a redeem flow, and clearing the
        // flag stops later resumes from fetching again.
        if ((parentFragment as? RewardFragment)?.isRedeemFlow == true) {
            onRefresh()
            (parentFragment as? RewardFragment)?.isRedeemFlow = false
        }
    }


}

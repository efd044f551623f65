/*
 * Shows a parent RewardFragment's active rewards in a list and sends each row tap to one of four
 * places: a web view, a details screen, an add-ons bottom sheet, or an in-place redemption through
 * ActiveRewardViewModel. initViews binds the layout and sets up the adapter's click callback and
 * empty-state observer. It also registers fragment-result listeners that call onRefresh, then
 * collects the view model's reward flow into the adapter. A redemption records
 * lastRedeemedRewardId and shows the progress bar. onContentViewReady hides the bar and, for a
 * ("reward_redeemed", count) pair, shows a dialog whose callback publishes the id and count to the
 * parent fragment manager.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.credentials.CredentialsPreferences
import app.databinding.RewardsListBinding
import app.mapping.LoadingController
import app.ui2.EmptyStateObserver
import app.viewmodel.ResultViewModel
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.repository.emum.InventoryChannel
import com.alsabex.selfcare.data.repository.emum.RedemptionEvent
import com.alsabex.selfcare.v2.dashboard.reward.adapter.ActiveRewardListAdapter
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardListType
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import com.alsabex.selfcare.v2.dashboard.reward.viewmodel.ActiveRewardViewModel
import com.alsabex.selfcare.v2.quiltV2.view.AddOnsForPromotionBottomSheetFragment
import androidx.fragment.app.setFragmentResultListener
import app.instrumentation.EventInstrumentation as DcInstrumentation
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import reward.RewardDetail
import reward.RewardDetail.IncentiveInfo

/**
 * Most callbacks reach the parent through a safe cast to RewardFragment, so with any other parent
 * they quietly do nothing.
 */
class ActiveRewardListFragment : BaseRewardFragment<ActiveRewardViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_reward_list

    private lateinit var binding: RewardsListBinding

    private lateinit var activeRewardListAdapter: ActiveRewardListAdapter

    /**
     * Set just before a non-default redemption is sent and read later in the success dialog's
     * callback. It stays null if no redemption ran in this instance, and the result bundle then
     * leaves the id out.
     */
    private var lastRedeemedRewardId: String? = null

    override fun setupToolbar() {
        arguments?.getBoolean("MULTI_SELECTION_PROMO_CODE_FLOW")
    }

    private val viewModel: ActiveRewardViewModel by viewModel()

    fun isExternalRewardsFilterEnabled(): Boolean {
        return true
    }

    fun isRedeemFlow(): Boolean {
        return true
    }

    private val dcInstrumentation: DcInstrumentation by inject()
    private val credentialsPreferences: CredentialsPreferences by inject()

    override fun initViews(view: View) {
        binding = RewardsListBinding.bind(view)
        // Hands the view model to the base class before super.initObservers runs further down.
        setBaseViewModel(viewModel)

        binding.emptyView.apply {
            titleView.setText(getString("rewards_no_rewards_yet"))
            subtitleView.setText(getString("rewards_have_promo_code"))
            buttonView.visibility = View.VISIBLE
            buttonView.setText(getString("rewards_add_code"))
            // Navigation uses the parent RewardFragment's NavController. If the parent is not a
            // RewardFragment, the cast gives null and the click does nothing.
            buttonView.setOnClickListener {
                (parentFragment as? RewardFragment)?.let { NavHostFragment.findNavController(it) }
                    ?.navigate(RewardFragmentDirections.actionGoToAddPromo())
            }
        }


        activeRewardListAdapter = ActiveRewardListAdapter { rewardsResponse, clickType ->
            when (clickType) {

                ActiveRewardListAdapter.ClickType.VIEW_DETAILS -> {
                    // External rewards open the parent's web view by id for both click types,
                    // skipping the local details and redemption paths.
                    if (rewardsResponse.isExternalReward) {
                        (parentFragment as? RewardFragment)?.openRewardWebView(rewardsResponse.id)
                    } else {
                        (parentFragment as? RewardFragment)?.run {
                            showRewardDetails(rewardsResponse.run {
                                // Available incentive titles are all titles when the status is
                                // GRANTED, only non-INVENTORY channel titles when it is
                                // PARTIALLY_REDEEMED, and none for any other status. Because &&
                                // binds tighter than ||, the channel check applies only to the
                                // partial case. Null incentives give empty lists, and a null
                                // redemptionEvent becomes DEFAULT.
                                RewardDetail(
                                    id,
                                    title,
                                    status,
                                    description,
                                    bannerUrl,
                                    howToUse,
                                    termsAndConditions,
                                    incentives?.filter { i ->
                                        status == RewardState.GRANTED
                                                || status == RewardState.PARTIALLY_REDEEMED && i.inventoryChannel != InventoryChannel.INVENTORY
                                    }
                                        ?.map { i -> i.title }
                                        ?: emptyList(),
                                    incentives?.map { incentive ->
                                        IncentiveInfo(
                                            incentive.incentiveType,
                                            incentive.inventoryChannel,
                                            incentive.title,
                                            incentive.maxIncentiveCount,
                                            incentive.redeemCount,
                                            null,
                                            null,
                                            null,
                                            null,
                                        )
                                    } ?: emptyList(), grantedAt, redemptionEvent?: RedemptionEvent.DEFAULT
                                )
                            })
                        }
                    }
                }
                ActiveRewardListAdapter.ClickType.REDEEM -> {
                    if (rewardsResponse.isExternalReward) {
                        (parentFragment as? RewardFragment)?.openRewardWebView(rewardsResponse.id)
                    } else {
                        // A DEFAULT redemption event does not redeem here. It opens the add-ons
                        // bottom sheet for this reward id instead.
                        if(rewardsResponse.redemptionEvent== RedemptionEvent.DEFAULT){

                            val bundle = Bundle()
                            bundle.putString("PromotionDetailFragmentBundleRewardsUri", rewardsResponse.id)
                            addOnsForPromotionBottomSheetFragment = AddOnsForPromotionBottomSheetFragment().apply {
                                arguments = bundle
                            }
                            // The sheet is shown only while the fragment is attached to an
                            // activity.
                            activity?.let { it1 -> addOnsForPromotionBottomSheetFragment.show(it1.supportFragmentManager,"AddOnsForPromotionBottomSheetFragment") }

                        }else {

                            // Recorded so the success dialog can report which reward was redeemed.
                            // The progress bar shown next is hidden again by a Failure result or
                            // by onContentViewReady.
                            lastRedeemedRewardId = rewardsResponse.id
                            binding.progressBar.visibility = View.VISIBLE

                            // Counts incentives that still have redemptions left. For example,
                            // (redeemCount, maxIncentiveCount) pairs of (0,1), (1,1) and (2,3)
                            // give 2, and null incentives give 0.
                            val redeemedVouchersCount = rewardsResponse.incentives?.let { incentives ->
                                incentives.filter { it.redeemCount < it.maxIncentiveCount }.size
                            } ?: 0

                            // The second argument is true only when the parent is a RewardFragment
                            // with enableExternalRewardsFilter set.
                            viewModel.actionHandler(
                                ActiveRewardViewModel.ActiveRewardAction.RedeemedReward(
                                    rewardsResponse.id, RewardListType.REDEEMED_LIST, redeemedVouchersCount
                                ),
                                (parentFragment as? RewardFragment)?.enableExternalRewardsFilter == true
                            )

                            // Logs the pre-redeem click, tagged with the stored user id and the
                            // voucher title.
                            dcInstrumentation.track(
                                R.string.voucher_pre_redeem_click,
                                mapOf(
                                    "device_type" to "Android",
                                    "screen_name" to "voucher_pre_redeem_click",
                                    "customer_id" to credentialsPreferences.userId,
                                    "voucher_name" to rewardsResponse.title
                                )
                            )
                        }
                    }
                }
            }
        }.also { adapter ->
            adapter.registerAdapterDataObserver(
                EmptyStateObserver(
                    binding.rvActiveRewards,
                    binding.emptyView.rootLayout,
                    null
                )
            )
        }.also {
            // Stores the same adapter instance that the outer assignment also receives.
            this.activeRewardListAdapter = it
        }

        binding.rvActiveRewards.apply {

            layoutManager = LinearLayoutManager(requireContext())
            adapter = activeRewardListAdapter
        }
        // Base observers start only after the adapter and RecyclerView are wired.
        super.initObservers()
        // A promo-code add result under this key refreshes the list only when its success flag is
        // true. A missing flag reads as false and is ignored.
        setFragmentResultListener("c_promo_add_success_active") { _, bundle ->
            if(bundle.getBoolean("s_promo_add_success",false)){
                onRefresh()
            }
        }

        // Registered on the activity's fragment manager, so a purchase_success result set there
        // triggers a refresh. The listener is tied to the view lifecycle and is removed when the
        // view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener("purchase_success",viewLifecycleOwner
        ) { _, _ ->
            onRefresh()
        }

        viewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is ResultViewModel.Result2.Success<*> -> {
                }
                is ResultViewModel.Result2.Failure -> {
                    // Only a Failure hides the progress bar here. The success path leaves that to
                    // onContentViewReady.
                    binding.progressBar.visibility = View.GONE
                }
                else -> {
                }
            }
        }
        // Collection runs only while the fragment is at least STARTED. Each emission replaces the
        // whole list, and the item count is stored as the latest reward count.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.rewards.collect {
                loadingController.putIntValue(loadingController.rewardCounterKey, it.size, false)
                activeRewardListAdapter.items = it
                // A full-data change notice redraws every row and reaches every registered
                // observer, including the empty-state observer.
                activeRewardListAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun isLinkUrlAvailable(): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Used by the reward collector to store the current list size under its reward counter key.
     */
    private val loadingController: LoadingController by inject()

    /**
     * Null results, non-Pair results, and pairs whose first element is not "reward_redeemed" do
     * nothing beyond hiding the progress bar.
     */
    override fun <T> onContentViewReady(result: T) {
        binding.progressBar.visibility = View.GONE
        result?.let {  when (result){
            !is Pair<*, *> ->{}
            else -> {
                when(result.first){
                    "reward_redeemed" ->{
                        // The pair's second element must be an Int; the cast passes it to the
                        // dialog as the redeemed count.
                        showDialog(
                            getString("reward_redemption_successful"),
                            getString("reward_redemption_successful_desc"),
                            R.drawable.ic_popup_checked,
                            getString("ok"),
                            result.second as Int
                        ) {
                            // Inside this callback, the it passed to putInt is the count handed
                            // back by the dialog. The id key is added only when a redemption has
                            // set lastRedeemedRewardId.
                            val bundle =  Bundle().apply {
                                lastRedeemedRewardId?.let {
                                    putString("last_redeemed_reward_id",it)
                                }
                                putInt("redeem_voucher_count", it)
                            }
                            // Sent through the parent fragment manager, so only listeners
                            // registered there under this key receive the id and count.
                            parentFragmentManager.setFragmentResult("redeem_voucher_count_request_key", bundle)
                        }
                    }
                    else ->{}
                }
            }
        } }

    }

    fun getBaseViewModel(): ActiveRewardViewModel {
        return viewModel
    }

    /**
     * Reloads the rewards with the parent's external-filter flag. The promo-add and purchase
     * listeners also call this method.
     */
    override fun onRefresh() {
        viewModel.actionHandler(ActiveRewardViewModel.ActiveRewardAction.Refresh,
            (parentFragment as? RewardFragment)?.enableExternalRewardsFilter == true)
    }

    override fun onResume() {
        super.onResume()
        // A multi-selection promo flag set on the parent triggers one refresh on resume and is
        // then cleared, so later resumes do not reload.
        if((parentFragment as? RewardFragment)?.isMultiSelectionPromo == true){
            onRefresh()
            (parentFragment as? RewardFragment)?.isMultiSelectionPromo = false
        }
    }

    /**
     * Assigned only in the DEFAULT redeem path, where it is shown right away.
     */
    private lateinit var addOnsForPromotionBottomSheetFragment:AddOnsForPromotionBottomSheetFragment

}

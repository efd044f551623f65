/*
 * Hosts the rewards screen, which combines a two-tab pager of active and redeemed rewards, an
 * add-promo row, a reward web view and a detail screen. onCreate clears the shared
 * RewardSessionHolder order id and title, refills them from the arguments, and listens for
 * redeemed-voucher counts. onViewCreated builds the pager, installs a standalone NavController on
 * the root view and relays promo-add results to child fragments. A redeemed-voucher count, whether
 * it comes from the arguments or a fragment result, picks the tab and is pushed into the matching
 * RedeemedRewardListFragment.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import session.RewardSessionHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.ActionTracker
import app.databinding.SubscriptionTabsBinding
import app.listeners2.PromoAddClickListener
import app.dashboard.listeners.TabTitleFormatter as RewardTabListener
import app.navigation.FragmentFactory
import app.remoteconfig.LoyaltyRedemptionConfig
import app.remoteconfig.RemoteConfigProxy
import app.viewmodel.ResultViewModel
import androidx.lifecycle.lifecycleScope
import adapters.RewardPageAdapter
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.widget.ServerOption
import com.alsabex.selfcare.util.webview.WebViewActivity
import com.alsabex.selfcare.v2.dashboard.reward.viewmodel.ActiveRewardViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.NoOpNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import reward.RewardDetail

class RewardFragment : BaseFragment() {

    class RewardResultViewModel : ResultViewModel<Any>()

    /**
     * Null when the host context does not implement FragmentFactory, which sends showRewardDetails
     * to its own transaction.
     */
    private var parentListener: FragmentFactory? = null

    /**
     * Lazy, so the remote config proxy is created only on the first openRewardWebView call.
     */
    private val remoteConfig: LoyaltyRedemptionConfig by lazy {
        RemoteConfigProxy.create(LoyaltyRedemptionConfig::class.java)
    }

    var isMultiSelectionPromo = false
    var isRedeemFlow = false

    private val viewModel: ActiveRewardViewModel by viewModel()

    var enableExternalRewardsFilter: Boolean = false

    lateinit var binding: SubscriptionTabsBinding
    lateinit var rewardPageAdapter: RewardPageAdapter

    private val injectedService: ActionTracker by inject()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = context as? FragmentFactory
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both session fields are reset first so that values from an earlier visit cannot leak
        // into this one; a missing or empty argument leaves them null.
        RewardSessionHolder.Companion.orderId = null
        RewardSessionHolder.Companion.title = null
        val isMultiSelection =
            arguments?.getBoolean("MULTI_SELECTION_PROMO_CODE_FLOW")
        enableExternalRewardsFilter =
            arguments?.getBoolean("enable_external_rewards_filter") == true
        val orderId = arguments?.getString("orderId")
        val title = arguments?.getString("title")
        if (orderId.isNullOrEmpty().not()) {
            RewardSessionHolder.Companion.orderId = orderId
        }
        if (title.isNullOrEmpty().not()) {
            RewardSessionHolder.Companion.title = title
        }

        // The same key is heard on both the child and the parent fragment manager, so a result set
        // on either one reaches handleRedeemVoucherCountResult while this fragment is at least
        // started.
        childFragmentManager.setFragmentResultListener(
            "redeem_voucher_count_request_key",
            this
        ) { _: String?, bundle: Bundle ->
            handleRedeemVoucherCountResult(bundle)
        }

        parentFragmentManager.setFragmentResultListener(
            "redeem_voucher_count_request_key",
            /* lifecycleOwner= */this
        ) { s: String?, bundle: Bundle ->
            handleRedeemVoucherCountResult(bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SubscriptionTabsBinding.bind(layoutInflater.inflate(R.layout.fragment_reward,null,false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinding to the view that was actually attached keeps binding pointing at the live
        // hierarchy.
        binding = SubscriptionTabsBinding.bind(view)
        // The view gets its own NavController built from rewards_nav_graph, so
        // Navigation.findNavController calls from inside this view resolve to it.
        Navigation.setViewNavController(view, navController())

        binding.subsSection.title.text =
            getString("view_my_subscriptions")
        binding.subsSection.seeAll.text =
            getString(
                "see_all_subscriptions",
            )

        binding.subsSection.seeAllContainer.setOnClickListener(PromoAddClickListener(this))

        //Tabs Section start
        val rewardPageAdapter = RewardPageAdapter(this)


        val tabs = arrayOf(
            getString("rewards_active"),
            getString("rewards_redeemed")
        )

        // The titles list must hold one entry per pager position, because the mediator below
        // indexes it by position.
        rewardPageAdapter.titles.addAll(tabs.toMutableList())

        this.rewardPageAdapter = rewardPageAdapter

        binding.pager.run {
            adapter = this@RewardFragment.rewardPageAdapter
            // Swiping is disabled, so pages change only through tab taps or
            // handleRedeemVoucherCountResult.
            isUserInputEnabled=false
        }

        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = rewardPageAdapter.titles[position]
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(RewardTabListener())
        //Tabs Section end

        val requestKey = "c_promo_add_success_parent"
        setFragmentResultListener(requestKey) { _: String?, result2: Bundle ->
            val promoAddSuccess = result2.getBoolean("s_promo_add_success", false)
            // A false or missing flag does nothing; a true flag shows the snackbar and forwards
            // the same flag to the active and past child lists under their own keys.
            if (promoAddSuccess) {
                Snackbar.make(binding.root, getString("rewards_successfully_added"), Snackbar.LENGTH_SHORT).show()

                val active_request_key = "c_promo_add_success_active"
                val past_request_key = "c_promo_add_success_past"

                val result = Bundle()
                result.putBoolean("s_promo_add_success", promoAddSuccess)

                childFragmentManager.setFragmentResult(active_request_key, result)
                childFragmentManager.setFragmentResult(past_request_key, result)
            }

        }

        // Runs only after rewardPageAdapter and binding are assigned above, because
        // handleRedeemVoucherCountResult reads both lateinit properties. With no
        // redeem_voucher_count argument the count reads 0, so the pager ends on tab 0.
        arguments?.let {
            handleRedeemVoucherCountResult(it)
        }
    }

    /*
    * Passes the redeemed voucher count and the last redeemed reward id to the
    * RedeemedRewardListFragment of the selected tab, then switches the pager to it.
    * Tab 1 is selected when the count is positive, tab 0 otherwise.
    */
    fun handleRedeemVoucherCountResult(bundle: Bundle) {
        // getInt returns 0 for a missing key. For example, a count of 3 selects tab 1 and sets
        // page to 3, while 0 or a negative count selects tab 0.
        val redeemVoucherCount = bundle.getInt("redeem_voucher_count")
        val rewardId = bundle.getString("last_redeemed_reward_id")
        val registerFlowType = if (redeemVoucherCount > 0) 1 else 0

        (rewardPageAdapter.fragments.getOrNull(registerFlowType) as? RedeemedRewardListFragment)?.apply {
            page = redeemVoucherCount
            rewardId?.let { lastRewardId = it }
        }

        // The switch runs about 100 ms later on lifecycleScope, so it is cancelled if the fragment
        // is destroyed before then.
        lifecycleScope.launch {
            delay(100)
            binding.pager.currentItem = registerFlowType
        }
    }

    /**
     * The screen's navigation (res/xml/rewards_nav_graph.xml), which the empty list's add-code button takes. The
     * screen is the graph's start; its sheets show as the add-code row's does.
     */
    private fun navController() = NavController(requireContext()).apply {
        navigatorProvider.addNavigator(NoOpNavigator())
        navigatorProvider.addNavigator(SheetNavigator(requireActivity()))
        setGraph(R.xml.rewards_nav_graph)
    }

    /** Shows a sheet on the activity's fragment manager, where this screen hears its result; no back stack entry. */
    @Navigator.Name("dialog")
    private class SheetNavigator(val activity: FragmentActivity) : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
        /**
         * Instantiates the destination class through the activity's FragmentFactory, hands it the
         * navigation args, and shows it tagged with its simple class name.
         */
        override fun navigate(destination: DialogFragmentNavigator.Destination, args: Bundle?,
                              navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination? {
            val fragmentManager = activity.supportFragmentManager
            (fragmentManager.fragmentFactory.instantiate(activity.classLoader, destination.className) as DialogFragment)
                .apply { arguments = args }.show(fragmentManager, destination.className.substringAfterLast('.'))
            // Returning null tells the NavController that no destination was added to its back
            // stack.
            return null
        }
        /**
         * Reports success without popping anything, since sheets are never recorded on the back
         * stack.
         */
        override fun popBackStack() = true
    }

    override fun getScreenName() = "RewardsFragment"
    override fun getLinkUrl(): String {
        return "RewardsFragment"
    }

    fun openRewardWebView(uri: String) {
        val activity = requireActivity()
        val activityContext = requireActivity().applicationContext
        // The stored server index defaults to 0 and is compared against ServerType ordinals. Any
        // value other than the production and pre-prod ordinals falls back to the production URL.
        val server = activityContext.applicationContext.getSharedPreferences("system", Context.MODE_PRIVATE)
            .getInt("selected_server", 0)
        val closeWebView = arguments?.getBoolean("close_details_webview") ?: false
        val url = when (server) {
            // Null when remote config has no loyaltyRedemptionUrl, in which case a null x-url is
            // passed on.
            ServerOption.ServerType.PRODUCTION.ordinal -> remoteConfig.loyaltyRedemptionUrl?.productionUrl
            ServerOption.ServerType.PREPROD.ordinal -> remoteConfig.loyaltyRedemptionUrl?.preProdProductionUrl
            else -> remoteConfig.loyaltyRedemptionUrl?.productionUrl
        }
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java)
                .putExtra("x-url", url)
                .putExtra("should_instrument_urls", true)
                .putExtra("enablePullToReferesh", true)
                .putExtra("x-use-xauth", true)
                .putExtra("x-sin", true)
                .putExtra("x-close-webview", closeWebView)
                .putExtra("x-reward-id", uri)
        )
    }

    fun showRewardDetails(rewardDetail: RewardDetail) {
        val args = Bundle().apply {
            putParcelable("rewards_details", rewardDetail)
        }
        // The host gets the first chance to build and show the detail fragment; a null result, or
        // having no host listener, falls through to the local transaction.
        if (parentListener?.newFragmentWithArguments(
                id = 1021,
                addToStack = false,
                args = args,
            ) == null
        ) {
            val fragment = RewardsDetailFragment().apply {
                // Pass the arguments to the fragment
                arguments = args
            }
            val fragmentManager = parentFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Added on top of the parent's fragmentContainerView rather than replacing it, with a
            // back stack entry so that Back returns to this screen.
            transaction.add(R.id.fragmentContainerView, fragment, "RewardsDetailFragment")
            transaction.addToBackStack("RewardsDetailFragment")
            transaction.commit()
        }
    }

    companion object {

        const val ZERO_COUNT = 0

        /**
         * Arguments read in onCreate and onViewCreated include orderId, title,
         * enable_external_rewards_filter, redeem_voucher_count and last_redeemed_reward_id; a null
         * Bundle leaves every one of them at its default.
         */
        fun newInstance(args: Bundle?): RewardFragment {
            return RewardFragment().apply {
                arguments = args
            }
        }
    }
}

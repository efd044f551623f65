/*
 * Shows one reward's details and its redeemable incentives. initViews reads the fragment arguments
 * and picks one of three loading paths: polling by order reference, fetching by order reference,
 * or handing a passed RewardDetail straight to the view model. Each emission of rewardItems
 * rebuilds the texts, the redeem button, the banner and the incentive rows, where each row's promo
 * area depends on the product code type (hyperlink, QR, voucher or plain code). Failures either
 * navigate back or show a delay dialog. A successful redemption reaches handleResult, which sends
 * the redeem count to the parent through a fragment result and then leaves the screen.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import app.api.action.ActionListener
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.MultiListener as PurchaseResultListener
import app.listeners2.RewardsDialogListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.alsabex.api.model.common.Action
import com.alsabex.localization.getString
import com.alsabex.localization.localize
import com.alsabex.selfcare.data.repository.emum.IncentiveType
import com.alsabex.selfcare.data.repository.emum.InventoryChannel
import com.alsabex.selfcare.data.repository.emum.ProductCodeType
import com.alsabex.selfcare.data.repository.emum.RedemptionEvent
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import com.alsabex.selfcare.v2.dashboard.reward.viewmodel.RewardDetailsViewModel
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.quiltV2.view.AddOnsForPromotionBottomSheetFragment
import app.databinding.ImageOnlyBinding
import app.databinding.PromoCodeBinding
import app.databinding.RewardsDetailBinding as RewardDetailBinding
import app.help.MultiActionClickListener
import app.ui.DrawableUtils as ImageSource
import app.instrumentation.EventInstrumentation as DcInstrumentation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.quilt.tiles.ActionClickListener4
import app.quilt.tiles.ClickHandlerListener
import app.quilt.tiles.ClickRouter
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import app.credentials.CredentialsPreferences
import reward.RewardDetail
import reward.RewardDetail.IncentiveInfo
import app.viewmodel.ResultViewModel

/**
 * The base class receives this fragment's view model both through its type parameter and through
 * setBaseViewModel in initViews.
 */
class RewardsDetailFragment : BaseRewardFragment<RewardDetailsViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_reward_detail
    /**
     * A private delegated property gets a generated getter, which would share the JVM name
     * getViewModel with the override below, so the getter is renamed.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel by viewModel<RewardDetailsViewModel>()
    override fun getViewModel() = viewModel
    /**
     * Assigned in initViews, so handleResult, setLoading and the incentive helpers must only run
     * after initViews, or access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RewardDetailBinding
    override val isRefreshEnabled = true
    /**
     * Set in onAttach from the host context; it stays null when the host does not implement
     * ActionListener, and copyToClipboard then does nothing.
     */
    var actionListener: ActionListener? = null
    /**
     * Added to the redemption result bundle under "last_redeemed_reward_id" only when it is
     * non-null.
     */
    var lastRedeemedRewardId: String? = null
    var addOnsBottomSheet: AddOnsForPromotionBottomSheetFragment? = null
    /**
     * Both services are resolved lazily by Koin on first access.
     */
    val dataService: DcInstrumentation by inject()
    val cacheService: CredentialsPreferences by inject()

    override fun initViews(view: View) {

        // From Android 13 the typed getParcelable overload is used; older releases only have the
        // untyped, deprecated one.
        val rewardDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "rewards_details", RewardDetail::class.java
            )
        } else {
            arguments?.getParcelable<RewardDetail>(
                "rewards_details"
            )
        }
        val productOrderRef = arguments?.getString("orderRef")
        // A missing flag, or missing arguments, counts as not being a purchase flow.
        val isPurchaseReward = arguments?.getBoolean("isPurchaseFlow") ?: false
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = RewardDetailBinding.bind(view)

        // The view model is handed to the base class before its observers are registered, so those
        // observers work on this instance.
        setBaseViewModel(viewModel)
        super.initObservers()

        // Only Failure results are handled here. Back navigation is skipped once the fragment
        // manager has saved state or been destroyed, because a navigation at that point would be
        // lost or rejected.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result is ResultViewModel.Result2.Failure) {
                setLoading(false)
                if (!parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        // collectLatest cancels any unfinished handling of the previous emission when a new one
        // arrives, and null emissions are ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each new emission clears incentiveSection before adding fresh views, so repeated
            // emissions do not stack duplicate incentive rows.
            viewModel.rewardItems.collectLatest {
                it?.let { rewardDetail ->
                    with(binding) {
                        // Null description, how-to-use or terms texts are shown as "-".
                        tvDescription.text = rewardDetail.entity.description ?: "-"
                        tvHowToUse.text = rewardDetail.entity.howToUse ?: "-"
                        tvTermsContent.text = rewardDetail.entity.termsAndCondition ?: "-"
                        // Builds an HTML bullet list from whatToExpect. An empty list yields just
                        // "<ul></ul>". The layout's LinkedTextView renders the markup.
                        tvReceive.text = StringBuilder().apply {
                            append("<ul>")
                            // For example, receive = ["A", "B"] becomes
                            // "<ul><li>A</li><li>B</li></ul>".
                            append(rewardDetail.entity.receive.joinToString(separator = "") { item ->
                                "<li>$item</li>"
                            })
                            append("</ul>")
                        }.toString()

                        // A missing grant date counts as "after now", so the button below stays
                        // disabled when no grant date is given. The button is enabled only when the
                        // grant date is present and already before the current time.
                        val isDateAfterNow = rewardDetail.entity.grantedAt?.after(Calendar.getInstance()) ?: true

                        btnUse.apply {
                            // run on a null status returns null, so the button text becomes null.
                            // Only CUSTOMER_REDEEM rewards get state-specific labels; every other
                            // redemption event shows "use" whatever the state.
                            text = rewardDetail.entity.status?.run {
                                if (rewardDetail.entity.redemptionEvent == RedemptionEvent.CUSTOMER_REDEEM) {
                                    when (this) {
                                        RewardState.REDEEMED -> getString("rewards_redeemed")
                                        RewardState.EXPIRED -> getString("rewards_expired_tag")
                                        else -> getString("redeem")
                                    }
                                } else getString("use")
                            }
                            visibility = View.VISIBLE
                            // Enable the button unless the state is REDEEMED or EXPIRED
                            isEnabled = rewardDetail.entity.status != RewardState.REDEEMED &&
                                rewardDetail.entity.status != RewardState.EXPIRED && !isDateAfterNow
                            // The listener receives the reward, this fragment, the binding and the
                            // value 2.
                            setOnClickListener(MultiActionClickListener(rewardDetail, this@RewardsDetailFragment, binding, 2))
                        }

                        val photoUri = rewardDetail.entity.bannerUrl
                        // uploadPhoto holds the Glide target when a banner URL exists and null
                        // otherwise, which is how the next line decides to hide the banner.
                        val uploadPhoto = photoUri?.let {
                            ivBanner.visibility = View.VISIBLE
                            Glide.with(binding.ivBanner.context).asDrawable().load(it).placeholder(R.drawable.image_placeholder)
                                .transform(CenterCrop(), RoundedCorners(resources.getDimensionPixelSize(R.dimen.mp_standard))).into(binding.ivBanner)
                        }
                        if (uploadPhoto == null) binding.ivBanner.visibility = View.GONE

                        binding.tvDescriptionTitle.text = getString("rewards_description_title")
                        binding.tvReceiveTitle.text = getString("rewards_receive")
                        binding.tvHowToUseTitle.text = getString("rewards_how_to_use")
                        binding.tvTermsTitle.text = getString("rewards_terms_and_conditions")
                        binding.tvTermsTitle.text = getString("rewards_terms_and_conditions")

                        // Loading ends only once data has been bound, so the spinner started by
                        // polling or fetching stays until the first non-null emission.
                        setToolbarTitle(rewardDetail.entity.title)
                        setLoading(false)

                        binding.incentiveSection.removeAllViews()
                        // An empty incentiveInfoList adds no incentive views. Only the first
                        // incentive decides the layout: a VOUCHER first entry renders just that
                        // one, ignoring the rest of the list.
                        val firstIncentive = rewardDetail.entity.incentiveInfoList.firstOrNull() ?: return@with // get first incentive
                        // With a VOUCHER first entry, the redemption counter and description are
                        // hidden and only the promo code area is bound.
                        if (firstIncentive.incentiveType == IncentiveType.VOUCHER) {
                            var promoSection = createIncentiveBinding(firstIncentive)
                            with(promoSection) {
                                redeemCount.visibility = View.GONE
                                incentiveDesc.visibility = View.GONE
                                bindPromoSection(this, firstIncentive)
                                binding.incentiveSection.addView(root)
                            }
                        } else {
                            // A redeemed, non-voucher reward lists only incentives from the PMS
                            // channel. Multi-use ones get a counter and single-use ones hide it,
                            // and each row then shows its promo code.
                            if (rewardDetail.entity.status == RewardState.REDEEMED) {
                                rewardDetail.entity.incentiveInfoList.filter {
                                    it.inventoryChannel == InventoryChannel.PMS
                                }.forEach { incentive ->
                                    createIncentiveBinding(incentive).apply {
                                        if (incentive.maxRedemptionCount > 1) bindRedeemCount(this, incentive)
                                        else {
                                            redeemCount.visibility = View.GONE
                                            incentiveDesc.visibility = View.GONE
                                        }
                                        bindPromoSection(this, incentive)
                                        binding.incentiveSection.addView(root)
                                    }
                                }
                            } else {
                                // A reward that is not yet redeemed shows only the redemption
                                // counter of multi-use incentives. Incentives with
                                // maxRedemptionCount of 1 or less add no row, so a list of only
                                // single-use incentives leaves the section empty.
                                rewardDetail.entity.incentiveInfoList.forEach { incentive ->
                                    if (incentive.maxRedemptionCount > 1) {
                                        createIncentiveBinding(incentive).apply {
                                            bindRedeemCount(this, incentive)
                                            with(this) {
                                                dotedLines.visibility = View.GONE
                                                tvPromoCode.visibility = View.GONE
                                                ivTitleCopy.visibility = View.GONE
                                                tvCopyPromoCode.visibility = View.GONE
                                                ivQrCode.visibility = View.GONE
                                                tvBarCodeReference.visibility = View.GONE
                                                tvLabelBarCodeReference.visibility = View.GONE
                                            }
                                            binding.incentiveSection.addView(root)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A true value from the failure flow shows the delay dialog; false or null does nothing.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.failure.collectLatest {
                if (it == true) {
                    val bottomSheetDialog = CommonDialog.make {
                        title = getString("delay_fetching_voucher_title")
                        message = getString("delay_fetching_voucher_desc")
                        image = ImageSource.fromResource(R.drawable.ic_popup_crossed)
                        buttonText = getString("ok").localize()
                    }
                    bottomSheetDialog.listener = RewardsDialogListener(this@RewardsDetailFragment)
                    bottomSheetDialog.show(parentFragmentManager, CommonDialog.TAG)
                }
            }
        }
        // The listener is registered on the activity's fragment manager under "purchase_success"
        // and is tied to viewLifecycleOwner, so it is removed when this view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "purchase_success", viewLifecycleOwner, PurchaseResultListener(this, 0)
        )

        // Example: an order ref "X" with no parcel and isPurchaseFlow true starts polling. No ref,
        // a parcel and isPurchaseFlow false uses the parcel directly. Any other mix falls to the
        // last branch: with a ref it fetches the list, and with no ref nothing is loaded.
        if ((!productOrderRef.isNullOrBlank() && rewardDetails == null) && isPurchaseReward) {
            productOrderRef?.let {
                setLoading(true)
                viewModel.startPolling(it)
            }
        } else if (productOrderRef.isNullOrBlank() && rewardDetails != null && !isPurchaseReward) {
            viewModel.rewardDetail.value = rewardDetails
        } else {
            productOrderRef?.let {
                setLoading(true)
                viewModel.getRewardList(it)
            }
        }
    }

    /**
     * Only a Pair whose first value is "reward_redeemed" is acted on, and its second value must be
     * an Int, since it is cast to one for the dialog callback key. Every result hides the progress
     * bar first.
     */
    override fun <T> handleResult(result: T?) {
        binding.progressBar.visibility = View.GONE

        when (result) {
            is Pair<*, *> -> {
                when (result.first) {
                    "reward_redeemed" -> showDialog(
                        title = getString("reward_redemption_successful"),
                        subtitle = getString("reward_redemption_successful_desc"),
                        image = R.drawable.ic_popup_checked,
                        buttonText = getString("ok"),
                        dialogCallbackKey = result.second as Int
                    ) { voucherRedeemCount ->
                        val resultBundle = Bundle().apply {
                            // The parent reads this bundle under
                            // "redeem_voucher_count_request_key". The count is the value the
                            // dialog callback passes back.
                            putInt("redeem_voucher_count", voucherRedeemCount)
                            lastRedeemedRewardId?.let { id ->
                                putString("last_redeemed_reward_id", id)
                            }
                        }
                        // Set result to parent fragment
                        parentFragmentManager.setFragmentResult("redeem_voucher_count_request_key", resultBundle)

                        // requireActivity throws when the fragment is detached, so the back press
                        // only happens while the fragment is added.
                        if (isAdded) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        } else {
                            Logger.w("Fragment is not attached to the activity.")
                        }
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // Not required here
    }

    /**
     * The row is inflated with attachToRoot false so that callers can finish binding it before
     * addView. Unlimited is checked first: maxRedemptionCount 3 with 1 attempt gives the partial
     * text filled with 1 and 3, while Int.MAX_VALUE gives the unlimited text even with zero
     * attempts.
     */
    private fun createIncentiveBinding(incentive: IncentiveInfo) = PromoCodeBinding.inflate(
        LayoutInflater.from(binding.incentiveSection.context),
        binding.incentiveSection,
        false
    ).apply {
        incentiveSummary.text = incentive.incentiveTitle
        incentiveDesc.text = when {
            incentive.maxRedemptionCount == Int.MAX_VALUE -> getString("rewards_unlimited_redeemed_desc")
            incentive.totalRedemptionAttempt == 0 -> getString("rewards_not_redeemed_desc")
            else -> String.format(
                Locale.getDefault(), getString("rewards_partially_redeemed_desc"), incentive.totalRedemptionAttempt, incentive.maxRedemptionCount
            )
        }
        tvLabelBarCodeReference.text = getString("rewards_bar_code_reference")
    }

    /**
     * Int.MAX_VALUE marks an unlimited incentive. It is caught before the adapter is built,
     * because the adapter's item count equals maxRedemptionCount.
     */
    private fun bindRedeemCount(binding: PromoCodeBinding, incentiveInfo: IncentiveInfo) {
        if (Int.MAX_VALUE == incentiveInfo.maxRedemptionCount) {
            binding.incentiveUnlimited.text = getString("unlimited")
            binding.incentiveUnlimited.visibility = View.VISIBLE
            binding.redeemCount.visibility = View.GONE
            return
        }

        with(binding.redeemCount) {
            context.let {
                layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            }
            // The horizontal list gets one cell per allowed redemption, drawn by
            // IncentiveCountAdapter.
            adapter = IncentiveCountAdapter(incentiveInfo)
        }
    }

    /**
     * A null or blank identifier leaves the row as createIncentiveBinding inflated it. For
     * HYPERLINK, a missing vendorUrl also returns before any visibility change.
     */
    private fun bindPromoSection(promoSection: PromoCodeBinding, incentiveInfo: IncentiveInfo) =
        with(promoSection) {
            val codeText = incentiveInfo.identifier.takeUnless { it.isNullOrBlank() } ?: return@with

            when (incentiveInfo.productCodeType) {
                // The code text becomes a claim prompt whose click goes to ClickRouter with the
                // vendor URL and the value 6. Both copy controls are hidden.
                ProductCodeType.HYPERLINK -> {
                    // Handle HYPERLINK type
                    val hyperLink = incentiveInfo.vendorUrl ?: return@with
                    // Set the code text visibility
                    setCodeVisibility(promoSection, true)
                    tvPromoCode.apply {
                        tvPromoCode.text = getString("rewards_click_to_claim_reward")
                        tvPromoCode.setOnClickListener(ClickRouter(this@RewardsDetailFragment, hyperLink, 6))
                    }
                    tvCopyPromoCode.visibility = View.GONE
                    ivTitleCopy.visibility = View.GONE
                }

                ProductCodeType.QR -> {
                    // Handle QR type
                    setCodeVisibility(promoSection, false)
                    // The coroutine runs in the fragment's lifecycleScope. The spinner shows while
                    // the bitmap is built; if generateQRCodeBitmap yields null, the spinner stays
                    // visible and the image stays invisible.
                    lifecycleScope.launch(Dispatchers.Main) {
                        pbQrCode.visibility = View.VISIBLE
                        ivQrCode.visibility = View.INVISIBLE
                        viewModel.generateQRCodeBitmap(
                            identifier = codeText,
                            width = resources.getDimensionPixelSize(R.dimen.bar_code_width),
                            height = resources.getDimensionPixelSize(R.dimen.bar_code_height),
                            border = resources.getDimensionPixelSize(R.dimen.bar_code_border_stroke_height)
                        ).await()?.let {
                                pbQrCode.visibility = View.GONE
                                ivQrCode.visibility = View.VISIBLE
                                ivQrCode.setImageBitmap(it)
                            }
                    }
                    // The raw code is shown under the QR image as a reference.
                    tvBarCodeReference.text = codeText
                }

                ProductCodeType.VOUCHER -> {
                    // Handle VOUCHER type
                    setCodeVisibility(promoSection, true)
                    val voucherCode = incentiveInfo.identifier ?: return@with
                    tvLabelBarCodeReference.apply {
                        text = getString("voucher_code")
                        visibility = View.VISIBLE
                        // Text size is in sp, and the top margin is cleared so the label sits
                        // flush with the row.
                        textSize = 18f
                        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                        marginLayoutParams.topMargin = 0
                    }

                    val marginCokeLayoutParams = tvPromoCode.layoutParams as ViewGroup.MarginLayoutParams
                    // Layout param margins are in pixels, so this is 5 px, not 5 dp.
                    marginCokeLayoutParams.topMargin = 5
                    tvPromoCode.text = incentiveInfo.identifier
                    tvCopyPromoCode.apply {
                        // Show the button with custom text
                        setOnClickListener(ActionClickListener4(this@RewardsDetailFragment, voucherCode, 5))
                        text = getString("copy_promo_code")
                    }

                    // Hide reference
                    tvBarCodeReference.visibility = View.GONE

                    // Show TextView with expiration text
                    expireDateText.apply {
                        // The date part uses the pattern day, abbreviated month, four-digit year,
                        // formatted with the default locale.
                        text = String.format(
                            "%s %s",
                            getString("rewards_expire_on"),
                            incentiveInfo.expireDate?.let { expDate ->
                                SimpleDateFormat("dd MMM yyyy").format(expDate.time)
                            })
                        visibility = View.VISIBLE
                        textSize = 11f
                        setTextColor(ContextCompat.getColor(context, R.color.light_gray_text_color))
                    }

                    // Hide other components specific to other types
                    ivTitleCopy.visibility = View.GONE
                    // Voucher rows hide the incentive title and the dotted divider, leaving the
                    // label, code, copy button and expiry line.
                    incentiveSummary.visibility = View.GONE
                    dotedLines.visibility = View.GONE
                }

                else -> {
                    // Handle other or null types
                    setCodeVisibility(promoSection, true)
                    // The copy icon passes the code to ClickHandlerListener with the value 11,
                    // while the copy button is hidden.
                    tvPromoCode.text = codeText
                    ivTitleCopy.setOnClickListener(ClickHandlerListener(this@RewardsDetailFragment, codeText, 11))
                    tvCopyPromoCode.visibility = View.GONE
                    tvCopyPromoCode.text = getString("rewards_copy_promo_code")
                }
            }
        }

    /**
     * The text is localized and then sent as a "copy_clipboard" Action through the host's
     * ActionListener, with null as the second argument.
     */
    fun copyToClipboard(text: String) {
        actionListener?.dispatch(
            Action("copy_clipboard", Action.Data(copyClipboard = Action.CopyClipboard(text.localize()))), null
        )
    }

    /**
     * The title and description texts are only set when loading starts; hiding leaves their old
     * texts in place.
     */
    private fun setLoading(isLoading: Boolean) {
        with(binding) {
            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            tvFetchVoucherTitle.visibility = if (isLoading) View.VISIBLE else View.GONE
            tvFetchVoucherDescription.visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) {
                tvFetchVoucherTitle.text = getString("fetching_voucher_title")
                tvFetchVoucherDescription.text = getString("fetching_voucher_description")
            }
        }
    }

    /**
     * Two view groups swap here: true shows the text code with its copy controls, and false shows
     * the QR image with its reference label and value.
     */
    private fun setCodeVisibility(promoSection: PromoCodeBinding, isVisible: Boolean) {
        with(promoSection) {
            tvPromoCode.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivTitleCopy.visibility = if (isVisible) View.VISIBLE else View.GONE
            tvCopyPromoCode.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivQrCode.visibility = if (isVisible) View.GONE else View.VISIBLE
            tvBarCodeReference.visibility = if (isVisible) View.GONE else View.VISIBLE
            tvLabelBarCodeReference.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Swipe is disabled on this screen even though isRefreshEnabled is true, and onRefresh does
     * nothing.
     */
    override fun isSwipeEnabled(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves actionListener null rather than throwing when the host does not
        // implement ActionListener.
        actionListener = context as? ActionListener
    }

    // Adapter for the incentive count
    private inner class IncentiveCountAdapter(
        private val incentive: IncentiveInfo
    ) : RecyclerView.Adapter<IncentiveCountViewHolder>() {
        override fun getItemCount() = incentive.maxRedemptionCount

        /**
         * Cells below totalRedemptionAttempt are disabled as used. For example, maxRedemptionCount
         * 3 with 1 attempt disables cell 0 and enables cells 1 and 2.
         */
        override fun onBindViewHolder(holder: IncentiveCountViewHolder, position: Int) {
            with(holder.binding) {
                // Set drawable based on the remaining quantity
                root.isEnabled = position >= incentive.totalRedemptionAttempt
            }
        }

        /**
         * Each cell is an image-only layout, whose enabled state selects its appearance.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncentiveCountViewHolder {
            val binding = ImageOnlyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return IncentiveCountViewHolder(binding)
        }
    }

    /**
     * Keeps the inflated binding so that onBindViewHolder can reach the cell's root view.
     */
    private inner class IncentiveCountViewHolder(
        val binding: ImageOnlyBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val DEFAULT_INDEX2 = 0
        const val DEFAULT_POSITION = 0
    }
}

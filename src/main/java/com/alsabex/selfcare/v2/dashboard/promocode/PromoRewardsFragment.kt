/*
 * Shows the promo code rewards screen in one of two modes, chosen by a boolean argument: a
 * single-claim list of benefits or a multi-selection list of promos. readArguments must run before
 * setupViews, because the flag it sets decides which adapter is built and attached. onRefresh asks
 * the view model to load either history or rewards. handleEvent then renders the resulting states
 * into the binding and the matching adapter. Claiming and success are confirmed through
 * CommonDialog.
 */
package com.alsabex.selfcare.v2.dashboard.promocode

import app.api.action.ActionListener
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.BaseFragment2
import com.alsabex.selfcare.v2.dashboard.promocode.viewmodel.PromoRewardsViewModel
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import app.databinding.PromoBaseBinding
import app.promocode.ui.BackToDashboardListener
import app.promocode.ui.ClaimConfirmAction
import app.promocode.ui.PromoCodeWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import promo.BenefitAdapter
import promo.PromoAdapter
import app.quilt.tiles.ClickDispatcher
import app.quilt.tiles.ViewClickAdapter
import app.ui.DrawableUtils
import util.BundleUtils

class PromoRewardsFragment : BaseFragment2 (){
    /**
     * Renames the JVM getter generated for this delegated property so it does not clash with the
     * getViewModel() override declared below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: PromoRewardsViewModel by viewModel()
    /**
     * Passed to PromoAdapter, and its selectedPromos are read back when fresh data arrives in
     * multi-selection mode.
     */
    private val sharedViewModel: ProductBottomSheetViewModel by viewModel()
    override val toolbarEnabled = true
    override val layoutRes: Int
        get() = R.layout.fragment_promo_code

    /**
     * Only the adapter matching multiSelectionEnabled is ever initialised, so touching the other
     * lateinit one throws UninitializedPropertyAccessException.
     */
    private lateinit var promoRewardsAdapter: BenefitAdapter
    lateinit var multiPromoAdapter: PromoAdapter
    private var multiSelectionEnabled = false
    lateinit var binding: PromoBaseBinding

    private var callbacks: ActionListener? = null

    override fun readArguments() {
        // A missing bundle or missing key both yield false, which selects the single-claim mode.
        multiSelectionEnabled = arguments?.getBoolean("MULTI_SELECTION_PROMO_CODE_FLOW") ?: false
    }

    override fun setupViews(view: View) {
        binding = PromoBaseBinding.bind(view)
        setToolbarTitle(getString("promo_code_title"))
        if (multiSelectionEnabled) {
            multiPromoAdapter = PromoAdapter(
                sharedViewModel,
                getViewModel().globalConfigPreferences.getPreferences().getString("date_format_medium", "dd:mm:yyyy")
            ) {
                // The footer is shown only while the reported item is selected, and its button
                // takes that item's text.
                binding.footer.isVisible = it.isSelected
                binding.btnFooter.text = it.text
            }
        } else {
            promoRewardsAdapter = BenefitAdapter(
                getViewModel().globalConfigPreferences.getPreferences().getString("date_format_medium", "dd:mm:yyyy")
            ) {
                // Only free add-on and bill discount benefits can be claimed from this screen
                val invalidBenefits = it.second.filter { it != "telco_addon_free" && it != "telco_bill_discount" }
                // For example, benefits ["telco_addon_free", "x"] leave ["x"], so the no-button
                // invalid dialog is shown. A list holding only the two allowed types, or an empty
                // list, reaches the confirmation dialog instead.
                if (invalidBenefits.isNotEmpty()) {
                    CommonDialog.make {
                        title = getString("promo_code_dialog_claim_confirmation_title")
                        description = getString("promo_code_dialog_claim_invalid")
                    }.show(parentFragmentManager, CommonDialog.CommonDialogTag)
                } else {
                    CommonDialog.make {
                        title = getString("promo_code_dialog_claim_confirmation_title")
                        description = getString("promo_code_dialog_claim_confirmation_desc")
                        positiveButton = getString("yes")
                        negativeButton = getString("no")
                        // The whole clicked pair is handed to the confirm action, not just the
                        // benefit list.
                        onPositive = ClaimConfirmAction(this@PromoRewardsFragment, it)
                    }.show(parentFragmentManager, CommonDialog.CommonDialogTag)
                }
            }
        }

        binding.rvPromos.layoutManager = LinearLayoutManager(requireContext())
        // Must mirror the branch above so the initialised adapter is the one attached.
        binding.rvPromos.adapter = if (multiSelectionEnabled) multiPromoAdapter else promoRewardsAdapter

        binding.etPromoCode.hint = getString("promo_code_hint")
        binding.tvAvailablePromoCodes.text = getString("lbl_available_promo_codes")

        binding.etPromoCode.addTextChangedListener(PromoCodeWatcher(this))
        binding.btnAdd.text = getString("add")
        binding.btnAdd.setOnClickListener(ViewClickAdapter(this, 4))
        binding.btnFooter.setOnClickListener(ClickDispatcher(this, 6))
    }

    override fun onRefresh() {
        if (multiSelectionEnabled) {
            // Multi-selection mode loads history, while single-claim mode loads rewards.
            getViewModel().handleAction(PromoRewardsViewModel.Action.LoadHistory)

        } else {
            getViewModel().handleAction(PromoRewardsViewModel.Action.LoadRewards)
        }
    }

    override fun getViewModel(): PromoRewardsViewModel = viewModel

    override fun <T> handleEvent(event: T) {
        when (event) {
            is PromoRewardsViewModel.State.Error -> {
                binding.tvInvalidPromoCode.isVisible = true
                binding.tvInvalidPromoCode.text = getString(event.error)
            }
            is PromoRewardsViewModel.State.Success -> {
                binding.groupPromos.isVisible = true
                val data = event.rewards
                binding.tvInvalidPromoCode.isVisible = false
                // Clearing the input after a successful load keeps a previously entered code from
                // lingering.
                binding.etPromoCode.setText("")

                if (!multiSelectionEnabled) {
                    promoRewardsAdapter.setData(data)

                } else {
                    // Items in data are mutated in place before being handed to the adapter. For
                    // example, selected ["A" selected] with new ["A" unselected, "B"] leaves A
                    // selected and B untouched. Matching compares every selected promo with every
                    // new item by promoCode. If selectedPromos holds null, data is set unchanged.
                    val alreadySelectedPromos = sharedViewModel.selectedPromos.value
                    alreadySelectedPromos?.let {
                        // Keep the selection state of promos that were already picked
                        alreadySelectedPromos.forEach { sp ->
                            data.forEach { d ->
                                if (sp.promoCode == d.promoCode) {
                                    d.isSelected = sp.isSelected
                                }
                            }
                        }
                        multiPromoAdapter.setData(data)

                    } ?: multiPromoAdapter.setData(data)
                }
            }
            is PromoRewardsViewModel.State.Loaded -> onRefresh()
            is PromoRewardsViewModel.State.Empty -> binding.groupPromos.isVisible = false

            is PromoRewardsViewModel.State.Submitted -> {

                // Posts an empty result under this key on the activity's fragment manager so
                // listeners registered there can react; nothing happens if the fragment is
                // detached.
                activity?.supportFragmentManager?.setFragmentResult("dashboard-refresh-all-page", BundleUtils.emptyBundle())

                CommonDialog.make {
                    title = getString("promo_code_dialog_claim_success_title")
                    description = getString("promo_code_dialog_claim_success_desc")
                    icon = DrawableUtils.fromResource(R.drawable.ic_popup_checked)
                    positiveButton = getString("home_bottom_navigation_item")
                    onPositive = BackToDashboardListener(this@PromoRewardsFragment)
                }.show(parentFragmentManager, CommonDialog.CommonDialogTag)
            }

            is PromoRewardsViewModel.State.Loading -> {
                CommonDialog.make {
                    title = getString("promo_code_dialog_claim_failure_title")
                    description = getString("promo_code_dialog_claim_failure_desc")
                    icon = DrawableUtils.fromResource(R.drawable.ic_popup_crossed)
                }.show(parentFragmentManager, CommonDialog.CommonDialogTag)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callbacks stays null unless the host context implements ActionListener.
        if (context is ActionListener) {
            callbacks = context
        }
    }

    /**
     * Carries the selection flag and label that the footer reads in multi-selection mode.
     */
    data class FooterHandler(
        val isSelected: Boolean,
        val text: String
    )

    companion object {
        const val DEFAULT_OPTIONS = 0
    }

    interface PromoEventListener {
        fun onEvent(event: Any?)
    }
}

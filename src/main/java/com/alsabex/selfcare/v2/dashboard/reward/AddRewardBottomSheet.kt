/*
 * Shows a bottom sheet form where the user types a promo code and applies it through
 * AddRewardViewModel. The apply button passes the typed text to addPromoCode, and the sheet then
 * reacts only through the observed result LiveData. A Cleared state shows loading and a Failure
 * opens an error dialog. An IdleState data value marks the code invalid, and an ErrorState data
 * value reports success to the parent fragment manager and closes the sheet.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import app.databinding.LoadingButtonFormBinding
import app.dialog.BaseBottomSheetFragment
import listeners.PromoCodeTextWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import app.ui.DrawableUtils.getDrawable
import app.ui.DensityUtils.hideKeyboard
import app.viewmodel.ResultViewModel

class AddRewardBottomSheet : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView, so it can only be used from onViewCreated onward; as a lateinit
     * property, any earlier access throws.
     */
    lateinit var binding: LoadingButtonFormBinding
    /**
     * Koin lazy delegate; .value resolves the view model on first access, and the click handler
     * and the observer below both read it.
     */
    val viewModelDelegate = viewModel<AddRewardViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingButtonFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            titleText.text = getString("rewards_add_promo_code")
            txtPromoCode.hint = getString("promo_code_hint")

            btnApply.setText(getString("btn_apply"))
            // Starts disabled; the text watcher attached below receives the whole binding,
            // including this button.
            btnApply.isEnabled = false

            btnApply.setOnClickListener {
                viewModelDelegate.value.addPromoCode(txtPromoCode.text.toString())
            }

            iconImage.setOnClickListener {
                dismiss()
            }

            txtPromoCode.addTextChangedListener(PromoCodeTextWatcher(binding))
        }


        // Observed with viewLifecycleOwner, so updates stop once the sheet's view is destroyed.
        viewModelDelegate.value.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                ResultViewModel.Result2.Loading -> {}
                is ResultViewModel.Result2.Failure -> {
                    // Uses the same setLoading arguments as the invalid-code branch; only the
                    // success branch passes false, false.
                    binding.btnApply.setLoading(false, true)
                    showCommonError()
                    binding.txtError.isVisible = false
                }
                ResultViewModel.Result2.Cleared -> {
                    // Cleared is the only state that hides the keyboard and calls setLoading with
                    // true first.
                    hideKeyboard(this.view)
                    binding.btnApply.setLoading(true, true)
                }
                is ResultViewModel.Result2.Data<*> -> {
                    when (result.value) {
                        is AddRewardViewModel.CampaignState.ErrorState -> {
                            // ErrorState is handled as the success outcome, and this is the only
                            // branch that sends the fragment result.
                            binding.btnApply.setLoading(false, false)
                            binding.txtError.isVisible = false
                            // Let the parent screen know that the promo code was added
                            parentFragmentManager.setFragmentResult(
                                "c_promo_add_success_parent",
                                bundleOf("s_promo_add_success" to true)
                            )
                            dismiss()
                        }
                        is AddRewardViewModel.CampaignState.IdleState -> {
                            // IdleState is shown as an invalid code: the error text becomes
                            // visible and the button's loading state is reset.
                            binding.txtError.apply {
                                isVisible = true
                                text = getString("rewards_code_invalid")
                            }
                            binding.btnApply.setLoading(false, true)
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the failure dialog on the parent fragment manager, tagged with CommonDialog.TAG.
     */
    private fun showCommonError() {
        CommonDialog.make {
            title = getString("promo_code_dialog_claim_failure_title")
            description = getString("promo_code_dialog_claim_failure_desc")
            icon = getDrawable(R.drawable.ic_popup_crossed)
        }.show(parentFragmentManager, CommonDialog.TAG)
    }
}

/*
 * Shows a confirmation screen for paying a product from a wallet account, in one of two modes
 * picked by a boolean intent extra. In one-time mode the user types an account number, and the pay
 * button returns it to the caller as the activity result. In link mode the button is handed to
 * PayNumberLinkAccountListener. onCreate reads every intent extra before touching the views, then
 * fills the toolbar, the labels, the additional-info list and the amount using showAdditionalInfo
 * and formatPrice. The text watcher added in one-time mode is kept in a field so onDestroy can
 * detach it.
 */
package com.alsabex.selfcare.v2.dashboard.paymentOption

import adapters.AdditionalInfoAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsabex.api.model.payment.ProductPurchaseLinkAccount
import com.alsabex.api.model.payment.ProductPurchaseSubscribePolling
import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.api.model.shop.ProductOrderPriceInfo
import com.alsabex.commonui.extensions.debouncedClicksAsFlow
import com.alsabex.commonui.extensions.hide
import com.alsabex.commonui.extensions.show
import com.alsabex.localization.getString
import com.alsabex.localization.localize
import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel
import crash.CrashReporter
import app.databinding.PaymentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.PayNumberLinkAccountListener
import app.payment.PaymentTextWatcher
import kotlin.math.roundToInt

class PaymentConfirmationActivity  : AppCompatActivity() {
    val cardPrefix = "03"
    /**
     * Matches exactly the prefix followed by nine digits, for example "03" plus "123456789", which
     * is 11 characters in all.
     */
    val accountNumberRegex = Regex("^$cardPrefix[0-9]{9}\$")

    /**
     * Set only in one-time mode and stays null in link mode.
     */
    var textWatcher: TextWatcher? = null

    val binding by lazy {
        PaymentBinding.inflate(layoutInflater)
    }

    /**
     * Only one of these two is assigned, depending on the mode, and reading the other one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var purchaseAccountLink: ProductPurchaseLinkAccount
    private lateinit var purchaseSubscriptionPoller: ProductPurchaseSubscribePolling
    private lateinit var cardType: String
    private lateinit var priceInfo: ProductOrderPriceInfo

    private val viewModel: ProductBottomSheetViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Nullable because intent is read with a safe call; an absent extra gives false, which
        // selects link mode.
        val isOneTimeFlow = intent?.getBooleanExtra("easypaisa_one_time_flow", false)
        if (isOneTimeFlow == true) {
            // A missing extra, or one of another type, makes this cast throw rather than fall
            // back.
            purchaseSubscriptionPoller = intent?.getSerializableExtra("easypaisa_one_time_payment_variant") as ProductPurchaseSubscribePolling
        } else {
            (intent?.getSerializableExtra("easypaisa_link_account_variant") as? ProductPurchaseLinkAccount)?.let {
                purchaseAccountLink = it
            } ?: run {
                CrashReporter.getInstance().recordException(Exception("PaymentConfirmation: easypaisa_link_account_variant data is missing in the intent."))
                finish()
                return
            }
        }
        // Both modes require the card type and the price info, and each cast throws if its extra
        // is absent.
        cardType  = intent?.getSerializableExtra("card_type") as String
        priceInfo = intent?.getSerializableExtra("product_price_info") as ProductOrderPriceInfo

        // Initialize UI components and add listeners
        binding.apply {
            toolbarLayout.tvBack.text = getString("back")
            toolbarLayout.tvBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            // Any card type other than "jazzcash" gets the other wallet's texts.
            if (cardType == "jazzcash") {
                toolbarLayout.tvScreenName.text = getString("jazzcash_screen_name")
                clAccountInfo.tvAccountInfo.text = getString("jazzcash_info")
                clAccountDetails.tvAccountNumLabel.text = getString("jazzcash_account_number")
            } else {
                toolbarLayout.tvScreenName.text = getString("easypaisa_screen_name")
                clAccountInfo.tvAccountInfo.text = getString("easypaisa_info")
                clAccountDetails.tvAccountNumLabel.text = getString("easypaisa_account_number")
            }
            tvTC.movementMethod = LinkMovementMethod.getInstance()
            // Html.fromHtml with a mode flag needs API 24, so older devices show the raw string,
            // markup included.
            tvTC.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(getString("easypaisa_terms_conditions"), Html.FROM_HTML_MODE_LEGACY) // for 24 api and more
            } else {
                getString("easypaisa_terms_conditions")
            }
            tvDisclaimer.text = getString("easypaisa_tax_info")
            isOneTimeFlow?.let {isOneTimeFlow-> // For onetime payment flow
                if (isOneTimeFlow) {
                    // The field is prefilled with the prefix, so the user types only the digits
                    // that follow it.
                    clAccountDetails.etAccountNum.setText(cardPrefix)
                    textWatcher = PaymentTextWatcher(this@PaymentConfirmationActivity)
                    with(clAccountDetails.etAccountNum) {
                        addTextChangedListener(textWatcher)
                    }

                    buttonPayNow.apply {
                        // The pay button starts disabled in this mode.
                        isEnabled = false
                        text = getString("easypaisa_btn_pay_now")
                    }
                    clAccountDetails.llAccountDetails.visibility = View.VISIBLE // show account number layout
                    // Null entries are dropped, and the empty header string hides the how-to text.
                    showAdditionalInfo(purchaseSubscriptionPoller.additionalInfo?.filterNotNull() ?: emptyList(), "") // Bind additional information
                    clSectionAmount.apply {
                        tvAmountLabel.text = purchaseSubscriptionPoller.amount?.label?.localize() ?: ""
                        // The figure shown is the discounted price from priceInfo, not a value
                        // from the poller, and it falls back to 0.0 when that price is missing.
                        tvAmount.text = formatPrice(purchaseSubscriptionPoller.amount?.prefix, priceInfo.discountedPrice?.amount ?: 0.0, purchaseSubscriptionPoller.amount?.suffix)
                    }

                    // The flow is collected in lifecycleScope, so collection is cancelled when the
                    // activity is destroyed.
                    buttonPayNow.debouncedClicksAsFlow()
                        .onEach {
                            // Return the entered account number to the caller
                            setResult(Activity.RESULT_OK, Intent().apply {
                                // The caller receives the whole field text, prefix included, under
                                // this key.
                                putExtra("easypaisa_account_no", clAccountDetails.etAccountNum.text.toString())
                            })
                            finish()
                        }.launchIn(lifecycleScope)
                } else {
                    buttonPayNow.text = getString("easypaisa_btn_link_account")
                    clAccountDetails.llAccountDetails.visibility = View.GONE // hide account number layout
                    // Unlike the one-time list, this list is passed as it is, and its header fills
                    // the how-to text.
                    showAdditionalInfo(purchaseAccountLink.additionalInfo, purchaseAccountLink.headerText.localize()) // Bind additional information
                    clSectionAmount.apply {
                        tvAmountLabel.text = purchaseAccountLink.amount.label?.localize() ?: ""
                        tvAmount.text = formatPrice(purchaseAccountLink.amount.prefix, priceInfo.discountedPrice?.amount ?: 0.0, purchaseAccountLink.amount.suffix)
                    }
                    // The tax disclaimer is shown only in one-time mode.
                    tvDisclaimer.visibility = View.GONE

                    buttonPayNow.setOnClickListener(
                        PayNumberLinkAccountListener(this@PaymentConfirmationActivity, 0)
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.clAccountDetails.etAccountNum.removeTextChangedListener(textWatcher)
    }


    // Show additional information in the list and the how-to text when it is not empty
    private fun showAdditionalInfo(additionalInfo: List<PaymentOption.AdditionalInfo>, s: String) {
        // A new adapter and layout manager are created on every call, so any earlier list contents
        // are replaced.
        AdditionalInfoAdapter().apply {
            items = additionalInfo
            binding.clLayoutPaymentSectionHowTo.rvAdditionalInfo.adapter = this@apply
            binding.clLayoutPaymentSectionHowTo.rvAdditionalInfo.layoutManager = LinearLayoutManager(this@PaymentConfirmationActivity,
                LinearLayoutManager.VERTICAL, false
            )
            // An empty string hides the how-to view instead of showing a blank one.
            if (s.isNotEmpty()) {
                binding.clLayoutPaymentSectionHowTo.tvHowTo.apply {
                    show()
                    text = s
                }
            }else{
                binding.clLayoutPaymentSectionHowTo.tvHowTo.apply {
                    hide()
                }
            }
        }
    }

    // Format the price
    private fun formatPrice(currency: String?, discountedPrice: Double, discountedCurrency: String?): String =
        StringBuilder().run {
            // The prefix and suffix are each separated from the number by one space, for example
            // "Rs 1234.50 /month".
            append(currency)
            append(' ')
            // Read from preferences on every call, and two decimal places are used when the key is
            // absent.
            val currencyFractional = viewModel.globalConfigPreferences.preferences.getInt(
                "currency_fractional_format_long", 2)
            append(
                if (currencyFractional > 0) {
                    // With a value of 2, the price 1234.5 becomes "1234.50"; String.format uses
                    // the default locale, so the decimal separator can differ on some devices.
                    String.format("%." + currencyFractional + "f", discountedPrice)
                } else {
                    // With zero decimal places, roundToInt rounds ties upward, so 1234.5 becomes
                    // "1235".
                    discountedPrice.roundToInt().toString()
                },
            )
            append(' ')
            append(discountedCurrency)
        }.toString()

    companion object {
        const val initialValue = 0
    }
}

/*
 * Shows a dialog that lists payment options taken from the fragment arguments and reports the
 * user's choice through the listener, which is cast to PaymentOptionCallback. The adapter's click
 * callback branches on the option type. A redirect option builds redirectUrl and reports at once.
 * Link-account and polling options first store their data in lateinit fields, then start
 * PaymentConfirmationActivity and report only when onActivityResult sees RESULT_OK for the
 * matching request code. The click callback must therefore run before its confirmation result
 * comes back, and renewalEnabled is shared between the option-filtering loop and the redirect URL
 * it feeds.
 */
package com.alsabex.selfcare.v2.dashboard.paymentOption

import app.api.action.ActionListener
import app.dialog.CommonDialogFragment
import app.databinding.DialogPaymentOptionBinding
import app.ui.RecyclerViewUtils
import com.bumptech.glide.Glide
import callbacks.PaymentOptionCallback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alsabex.api.model.payment.ProductPurchaseLinkAccount
import com.alsabex.api.model.payment.ProductPurchaseSubscribePolling
import com.alsabex.api.model.payment.SelectedPaymentOptionData
import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.api.model.shop.ProductOrderPriceInfo
import com.alsabex.localization.getString
import com.alsabex.localization.localize
import com.alsabex.selfcare.v2.dashboard.paymentOption.adapter.PaymentOptionAdapter
import com.alsabex.selfcare.v2.quiltV2.view.adapter.FaqAdapter

import pk.com.onic.R

/**
 * Reads its inputs from fragment arguments: "price-info-data" and "product-type" in onCreateView,
 * and "common-dialog-title", "payment-option-data", "common-dialog-auto-renewal" and
 * "easy-paisa-tokenized" in onViewCreated.
 */
class PaymentMethodDialog : CommonDialogFragment() {
    /**
     * Assigned in onCreateView, so no code may touch it before that runs.
     */
    private lateinit var binding: DialogPaymentOptionBinding
    /**
     * Only initialized when "payment-option-data" is present.
     */
    private lateinit var adapter: PaymentOptionAdapter
    /**
     * Holds the attached context when it implements ActionListener, otherwise null.
     */
    private var hostCallback: ActionListener? = null
    /**
     * Any non-null listener is cast to PaymentOptionCallback before use, so it must implement that
     * interface as well.
     */
    var listener: PaymentOptionListener? = null
    /**
     * Set by the redirect and link-account branches. The polling path reports whatever value was
     * last set, which is empty if neither branch ran.
     */
    private var redirectUrl: String = ""
    private var paymentOption: PaymentOption? = null
    private var priceInfo: ProductOrderPriceInfo? = null
    private lateinit var productType: String
    /**
     * When true, only the first visa-master option is listed, renewalEnabled is forced to true,
     * and option toggles no longer change renewalEnabled.
     */
    private var autoRenewal: Boolean = false
    /**
     * Written as the value of webviewParam in the visa-master redirect URL.
     */
    private var renewalEnabled: Boolean = false
    /**
     * When true and auto-renewal is off, options whose cardType is "easypaisa" are left out of the
     * list.
     */
    private var easyPaisaTokenized: Boolean = false
    /**
     * Assigned in the click callback just before request 6666 starts and read back in
     * onActivityResult. A 6666 result that arrives before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linkAccountData: ProductPurchaseLinkAccount
    /**
     * Same lifecycle as linkAccountData, but for request 7777.
     */
    private lateinit var oneTimePaymentData: ProductPurchaseSubscribePolling
    /**
     * Updated with the partner on every option click and read in onActivityResult, where a missing
     * value becomes "".
     */
    private val paymentPartner: MutableLiveData<String> = MutableLiveData<String>()
    private lateinit var faqsAdapter: FaqAdapter

    /**
     * Declares no members, so a listener must also implement PaymentOptionCallback for the casts
     * to succeed.
     */
    interface PaymentOptionListener

    /**
     * Called after every reported selection.
     */
    private fun dismissIfNotStacked() {
        // The dialog dismisses only when the parent manager's state is not saved.
        if (!parentFragmentManager.isStateSaved)
            dismiss()
    }

    /**
     * Hands the result with an empty Intent to the target fragment under targetRequestCode, but
     * only while that target still has a fragment manager.
     */
    private fun forwardResultAndDismiss(resultCode: Int) {
        val target = this.targetFragment?.takeIf { it.fragmentManager != null }
        target?.onActivityResult(targetRequestCode, resultCode, Intent())
    }

    /**
     * Any other request code, and any result other than RESULT_OK, leaves the dialog open and
     * reports nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val extras = data?.extras

        when (requestCode) {
            // returning from the link account confirmation
            6666 -> {
                if (resultCode == Activity.RESULT_OK) {
                    listener?.let {
                        // Built from the data stored by the link-account click. The first argument
                        // to onPaymentOptionSelected is true here and false in the 7777 branch.
                        val paymentMethodData =
                            SelectedPaymentOptionData(
                                linkAccountData.webviewUrl,
                                linkAccountData.paymentMethodId,
                                linkAccountData.paymentType,
                                linkAccountData.productId,
                                "product_purchase_link_account",
                                linkAccountData.amount.price,
                                linkAccountData.transactionInstrument
                            )
                        (it as PaymentOptionCallback).onPaymentOptionSelected(true, paymentPartner.value ?: "", redirectUrl, paymentMethodData)
                    }

                    // The target gets the result before the dialog is dismissed.
                    forwardResultAndDismiss(Activity.RESULT_OK)
                    dismissIfNotStacked()
                }
            }
            // returning from the one time payment confirmation
            7777 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Null when the confirmation activity returned no data or no such extra.
                    val easypaisa_account_no = extras?.getString("easypaisa_account_no")

                    listener?.let {
                        // Unlike the 6666 branch, amount may be null here, so the price passed may
                        // be null.
                        val paymentMethodData =
                            SelectedPaymentOptionData(
                                oneTimePaymentData.webviewUrl,
                                oneTimePaymentData.paymentMethodId,
                                oneTimePaymentData.paymentType,
                                oneTimePaymentData.productId,
                                "product_purchase_subscribe_polling",
                                oneTimePaymentData.amount?.price,
                                oneTimePaymentData.transactionInstrument,
                                easypaisa_account_no
                            )
                        (it as PaymentOptionCallback).onPaymentOptionSelected(false, paymentPartner.value ?: "", redirectUrl, paymentMethodData)
                    }

                    forwardResultAndDismiss(Activity.RESULT_OK)
                    dismissIfNotStacked()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostCallback = when {
            context is ActionListener -> context
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog framework attaches the returned root itself.
        binding = DialogPaymentOptionBinding.inflate(inflater, container, false)

        with(binding) {
            // Nothing in this class makes these three views visible again.
            tvSubTitle.visibility = View.GONE
            btnContinuePayment.visibility = View.GONE
            tvFooter.visibility = View.GONE
        }

        // Null when the argument is missing; it is passed to the confirmation activity only if
        // present.
        priceInfo =
            arguments?.getSerializable("price-info-data") as ProductOrderPriceInfo?
        productType =
            arguments?.getString("product-type").toString()

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // set dialog width to 90% of screen width
        dialog?.apply {
            // For example, a 1080-pixel-wide screen gives 1080 × 0.90 = 972 pixels.
            val dialogWidth = (requireContext().resources.displayMetrics.widthPixels * .90f).toInt()
            window?.apply {
                setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set title
        val title = arguments?.getString("common-dialog-title")
        // The title is localized before display, and the title view is hidden when no title
        // argument was given.
        if (title != null) binding.tvTitle.text = title.localize()
        binding.tvTitle.visibility = if (title != null) View.VISIBLE else View.GONE

        // show payment method data
        var isPaymentMethodVisible = false
        // The whole list setup lives inside this check; without this argument the card list stays
        // hidden and neither adapter is created.
        if(arguments?.getSerializable("payment-option-data") != null){
            paymentOption =
                arguments?.getSerializable("payment-option-data") as PaymentOption?
            autoRenewal = arguments?.getBoolean("common-dialog-auto-renewal") as Boolean
            easyPaisaTokenized = arguments?.getBoolean("easy-paisa-tokenized") as Boolean

            // The callback receives the clicked option, its toggle state, the selected card type
            // and the partner.
            adapter = PaymentOptionAdapter(autoRenewal) { option, isChecked, selectedCardType, partner ->
                paymentPartner.value = partner
                // With auto-renewal on, renewalEnabled keeps the true value the loop gave it.
                if (!autoRenewal)
                    renewalEnabled = isChecked
                when (option.type) {
                    "product_purchase_subscribe_redirect" -> {
                        val redirectData = option.data?.productPurchaseSubscribeRedirect
                        redirectData?.apply {
                            // Assumes webviewUrl already holds a query, because parameters are
                            // appended with "&". For example, visa-master with webviewParam
                            // "renew", renewal on, id 5 and productType "P" gives
                            // webviewUrl&renew=true&payment_method_id=5&productType=P. Other card
                            // types omit the renew pair.
                            redirectUrl = if (selectedCardType == "visa-master") "${
                                webviewUrl
                            }&${
                                webviewParam
                            }=${
                                renewalEnabled
                            }&payment_method_id=$paymentMethodId&productType=${
                                productType
                            }" else "${
                                webviewUrl
                            }&payment_method_id=$paymentMethodId&productType=${productType}"

                            // No amount is passed here, so the constructor's defaults fill the
                            // remaining fields.
                            val selectedPaymentMethodData = SelectedPaymentOptionData(
                                this.webviewUrl,
                                this.paymentMethodId,
                                this.paymentType,
                                this.productId,
                                "product_purchase_subscribe_redirect",
                                transactioinInstrument = this.transactionInstrument
                            )
                            // Redirect options are reported straight away, without a confirmation
                            // activity.
                            listener?.let { (it as PaymentOptionCallback).onPaymentOptionSelected(true, partner, redirectUrl, selectedPaymentMethodData) }
                        }
                        // These two calls sit outside apply, so they run even when redirectData is
                        // null.
                        forwardResultAndDismiss(Activity.RESULT_OK)
                        dismissIfNotStacked()
                    }
                    "product_purchase_link_account" -> {
                        // A null link-account payload makes the click do nothing.
                        val linkAccountDataResult = option.data?.productPurchaseLinkAccount
                        linkAccountDataResult?.let { linkAccount ->
                            linkAccountData = linkAccount

                            // Unlike the redirect URL, this one also carries the partner and the
                            // card type.
                            redirectUrl = "${linkAccountData.webviewUrl}&payment_method_id=${linkAccountData.paymentMethodId}&payment_partner=$partner&card_type=$selectedCardType"

                            // Started from the fragment so that the result comes back to this
                            // fragment's onActivityResult.
                            val intent = Intent(requireActivity(), PaymentConfirmationActivity::class.java)
                            intent.putExtra("easypaisa_one_time_flow", false)
                            intent.putExtra("card_type", selectedCardType)
                            intent.putExtra("easypaisa_link_account_variant", linkAccount)
                            priceInfo?.let { intent.putExtra("product_price_info", it) }
                            startActivityForResult(intent, 6666)
                        }
                    }
                    "product_purchase_subscribe_polling" -> {
                        // redirectUrl is not rebuilt on this path.
                        val oneTimePaymentDataResult = option.data?.productPurchaseSubscribePolling
                        oneTimePaymentDataResult?.let { data ->
                            oneTimePaymentData = data

                            val intent = Intent(requireActivity(), PaymentConfirmationActivity::class.java)
                            intent.putExtra("easypaisa_one_time_flow", true)
                            intent.putExtra("card_type", selectedCardType)
                            intent.putExtra("easypaisa_one_time_payment_variant", data)
                            priceInfo?.let { intent.putExtra("product_price_info", it) }
                            startActivityForResult(intent, 7777)
                        }
                    }
                }
            }

            faqsAdapter = FaqAdapter()

            with(binding.rvCardList) {
                // Configures the card list only when it has no adapter yet, so spacing is not
                // added twice.
                if (this.adapter == null) {
                    this.adapter = this@PaymentMethodDialog.adapter
                    this.layoutManager = LinearLayoutManager(context)
                    RecyclerViewUtils.addSpacing(this, top = 2f)
                    isNestedScrollingEnabled = false
                }
            }

            if (paymentOption != null) {
                isPaymentMethodVisible = true
                val defaultOption = arrayListOf<PaymentOption.Option>()

                // Worked example with auto-renewal off and tokenized on: [easypaisa, visa-master]
                // becomes [visa-master]. With auto-renewal on, [easypaisa, visa-master,
                // visa-master] keeps only the first visa-master.
                for (i in 0 until paymentOption!!.options.size) {
                    if (!autoRenewal) {
                        // Without auto-renewal, the initial renewal state always comes from the
                        // first option's toggle, whichever option index i is at. If that first
                        // option has no card detail or no toggle value, the current state is kept.
                        renewalEnabled = paymentOption!!.options.get(0).cardDetail?.toggleSelected ?: renewalEnabled
                        if (easyPaisaTokenized) {
                            if (paymentOption!!.options[i].cardType != "easypaisa")
                                defaultOption.add(paymentOption!!.options[i])
                        } else {
                            defaultOption.add(paymentOption!!.options[i])
                        }
                    } else {
                        if (paymentOption!!.options[i].cardType == "visa-master") {
                            // Only the first visa-master option is displayed
                            renewalEnabled = true
                            defaultOption.add(paymentOption!!.options[i])
                            break
                        }
                    }
                }
                // When nothing passes the filter, adapter.items is left untouched while the list
                // is still shown.
                if (defaultOption.size > 0)
                    adapter.items = defaultOption

                paymentOption?.let { option ->
                    option.bannerInfo?.let { bannerInfo ->
                        binding.cardViewInfoBanner.visibility = View.VISIBLE
                        // Color.parseColor throws IllegalArgumentException for any text it cannot
                        // parse as a colour.
                        binding.infoBannerContainer.setBackgroundColor(Color.parseColor(bannerInfo.background))
                        binding.tvBannerInfoTitle.text = bannerInfo.description2?.localize()
                        // ic_information is shown when the banner's own icon can't be loaded.
                        Glide.with(binding.ivBannerIcon).load(bannerInfo.icon).error(R.drawable.ic_information)
                            .into(binding.ivBannerIcon)
                    }
                }
            }
        }

        with(binding) {
            // Hidden whenever the payment-option argument was absent.
            rvCardList.visibility = if (isPaymentMethodVisible) View.VISIBLE else View.GONE

            //FAQs list configuration
            paymentOption?.let {
                // The FAQ title and list are made visible only here, and only when the FAQ list is
                // non-empty.
                val faqs = it.faqs
                if (!faqs.isNullOrEmpty()) {
                    tvFaq.visibility = View.VISIBLE
                    // The heading text comes from the localization lookup by key, not from Android
                    // resources.
                    tvFaq.text = getString("faqs")
                    rvFaq.visibility = View.VISIBLE
                    val layoutManager = LinearLayoutManager(context)
                    layoutManager.orientation = RecyclerView.VERTICAL
                    binding.rvFaq.layoutManager = layoutManager
                    faqsAdapter.items = faqs
                    // Runs before the adapter is attached; attaching it then binds the items
                    // already set.
                    faqsAdapter.notifyDataSetChanged()
                    rvFaq.adapter = faqsAdapter
                }
            }
        }
    }

}

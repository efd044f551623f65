/*
 * Fills a product-purchase bottom sheet from a ProductPopup model. PopulateDataLambda implements
 * Function1, so it can be passed wherever a (ProductPopup) -> Unit callback is expected. When
 * invoked, it expands the sheet and walks through each section of dialog.binding, showing or
 * hiding views based on which nullable fields the popup carries. Along the way it pushes state
 * into the dialog (product type, payment option, saved cards, auto-renewal flag) and into its view
 * model (selection, card token, consent). It ends by attaching a PopulateDataObserver to the view
 * model's live state, so it must run after the dialog's view exists, because it reads
 * viewLifecycleOwner and requireContext.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import app.shop.ui.FeatureAdapter
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.payment.SelectedPaymentOptionData
import com.alsabex.api.model.shop.ProductPopup
import com.alsabex.localization.getString
import com.alsabex.localization.localize
import com.alsabex.selfcare.v2.shop.util.ConsentTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.AllowanceItemBaseBinding
import androidx.core.text.HtmlCompat
import imaging.GlideApp
import app.dashboard.listeners.AutoRenewalLinkSpan
import app.dashboard.listeners.CheckboxToggleListener
import app.dashboard.listeners.ExploreDealClickListener
import app.dashboard.listeners.LearnMoreClickListener
import app.dashboard.listeners.StartLaterClickListener
import app.dashboard.listeners.StartNowClickListener
import app.dashboard.listeners.TermsClickListener
import listeners.TermsInfoClickListener

/**
 * Holds only the dialog and keeps no state of its own. Every write goes through the dialog's
 * binding, view model or setters, so invoking it again with the same popup re-applies the same
 * values.
 */
internal class PopulateDataLambda(private val dialog: ProductPurchaseBottomSheetDialog) :
    Function1<ProductPopup, Unit> {

    override fun invoke(popup: ProductPopup) {
        popup.let { data ->
            val behavior =
                BottomSheetBehavior.from<FrameLayout>(dialog.bottomSheetFrameLayout)

            // Forces the sheet fully open whatever state it was in before.
            // BottomSheetBehavior.from throws IllegalArgumentException if bottomSheetFrameLayout's
            // layout params carry no BottomSheetBehavior.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            data.productType.let {
                // Only a non-null, non-empty product type reaches the dialog, so the empty-string
                // fallback below is never actually passed. A null or empty type leaves the
                // dialog's earlier product type unchanged.
                if (it.isNullOrEmpty().not()) {
                    dialog.updateProductType(it ?: "")
                }
            }

            // The payment action's option takes priority. The button action is consulted only when
            // some link of the payment chain is null. The fallback checks only that button.action
            // is non-null, so its paymentOption may still be null when handed to the dialog.
            data.payment?.action?.data?.paymentOption?.let { paymentOption ->
                dialog.setPaymentOption(paymentOption)
            } ?: run {
                if (data.button?.action != null) {
                    dialog.setPaymentOption(
                        data.button?.action?.data?.paymentOption
                    )
                }
            }


            // The loading placeholder is hidden as soon as any popup arrives, before the sections
            // are filled.
            dialog.binding.loadingView.visibility = View.GONE
            data.title.let {
                // A blank title hides titleText, but its text is still assigned, so a
                // whitespace-only title is localized into a hidden view.
                if (it.isNullOrBlank().not()) {
                    dialog.binding.titleText.visibility = View.VISIBLE
                } else {
                    dialog.binding.titleText.visibility = View.GONE
                }
                dialog.binding.titleText.text = it?.let { title -> title.localize() }
            }

            val title = data.title
            val sheetTitleVisibility: Int =
                if (title.isNullOrBlank()) View.GONE
                else View.VISIBLE

            // Uses the same blank test as titleText, so the two title views are always shown or
            // hidden together; sheetTitle's text is not set here.
            dialog.binding.sheetTitle.visibility = sheetTitleVisibility

            // Visibility depends on the banner object, not its content, so a banner with null
            // content shows an empty card.
            if (data.loyaltyBanner != null) {
                dialog.binding.cardViewLoyaltyBanner.visibility = View.VISIBLE
            } else {
                dialog.binding.cardViewLoyaltyBanner.visibility = View.GONE
            }

            dialog.binding.loyaltyBannerText.text = data.loyaltyBanner?.content?.let {
                it.localize()
            }

            data.discountedPrice?.let {
                dialog.binding.originalPriceText.visibility = View.VISIBLE
                // With a discount, the discounted price takes the main slot and the regular price
                // moves to originalPriceText, struck through. For example, discountedPrice "80"
                // and price "100" show "80" plus a struck "100". The flag is OR-ed in so that
                // other paint flags are kept.
                dialog.binding.discountedPriceText.text = it.localize()
                dialog.binding.originalPriceText.text = data.price?.let { it.localize() }

                // Задаем линию перечеркивания
                dialog.binding.originalPriceText.paintFlags =
                    dialog.binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } ?: run {
                // Без скидки показываем только обычную цену
                dialog.binding.discountedPriceText.text = data.price?.let { it.localize() }
                // Without a discount, the regular price goes into discountedPriceText, so the main
                // price view always holds the price the user pays.
                dialog.binding.originalPriceText.visibility = View.GONE
            }

            // Если обе строки отсутствуют, скрыть и текст
            if (data.discountedPrice == null && data.price == null) {
                // Only when both prices are null is the main price view hidden; otherwise its
                // visibility is left as the layout or an earlier call set it.
                dialog.binding.discountedPriceText.visibility = View.GONE
                dialog.binding.originalPriceText.visibility = View.GONE
            }

            // The subtitle view is hidden unconditionally; validityField is shown through
            // validityText instead.
            dialog.binding.tvSubTitle.visibility = View.GONE

            val subTitle = data.validityField
            val subTitleVisibility: Int =
                if (subTitle.isNullOrBlank()) View.GONE
                else View.VISIBLE

            dialog.binding.validityText.visibility = subTitleVisibility

            dialog.binding.validityText.text = data.validityField?.let {
                it.localize()
            }

            val benefitsTitle = data.benefits
            val benefitsTitleVisibility: Int =
                if (benefitsTitle.isNullOrBlank()) View.GONE
                else View.VISIBLE

            // Benefits follow the same pattern as validity: a blank string hides the view, and the
            // text is assigned either way.
            dialog.binding.benefitsText.visibility = benefitsTitleVisibility

            dialog.binding.benefitsText.text = data.benefits?.let {
                it.localize()
            }

            // Visibility is driven by the web view link, not the title. A title with no link stays
            // hidden, and a link with no title shows an empty view.
            val learnMoreTitle = data.learnMore?.action?.data?.webView?.link

            val learnMoreTitleVisibility: Int =
                if (learnMoreTitle.isNullOrBlank()) View.GONE
                else View.VISIBLE

            dialog.binding.learnMoreText.visibility = learnMoreTitleVisibility


            val learnMoreTitleText = data.learnMore?.title?.let { it.localize() }
            val spannable: Spannable? = learnMoreTitleText?.let {
                SpannableString(it).apply {
                    // The underline spans the whole localized title, from index 0 to its length,
                    // with no span flags.
                    setSpan(UnderlineSpan(), 0, it.length, 0)
                }
            }


            dialog.binding.learnMoreText.text = spannable

            // The click listener is attached even when the view is hidden, so it is already in
            // place if a later update shows it.
            dialog.binding.learnMoreText.setOnClickListener(LearnMoreClickListener(dialog, data))

            // The two activation buttons and their date container appear only when
            // activationButtons is present; otherwise they keep their layout visibility.
            data.activationButtons?.let { activationButtons ->
                dialog.binding.btnStartNow.visibility = View.VISIBLE
                dialog.binding.btnStartLater.visibility = View.VISIBLE


                // Both checked and unchecked labels get the same string, so toggling the button
                // does not change its label.
                dialog.binding.btnStartNow.textOff =
                    getString("label_start_now_title")

                dialog.binding.btnStartNow.textOn =
                    getString("label_start_now_title")

                dialog.binding.btnStartLater.textOff =
                    getString("label_start_later_title")

                dialog.binding.btnStartLater.textOn =
                    getString("label_start_later_title")


                dialog.binding.btnStartNow.text = activationButtons.startNow?.title?.let {
                    it.localize()
                }
                dialog.binding.btnStartLater.text = activationButtons.startLater?.title?.let {
                    it.localize()
                }

                // A button is checked only when its enabled flag is exactly true; null or false
                // leaves it unchecked.
                dialog.binding.btnStartNow.isChecked =
                    activationButtons.startNow?.enabled == true
                dialog.binding.btnStartLater.isChecked =
                    activationButtons.startLater?.enabled == true

                activationButtons.startNow?.let { startCondition ->
                    if (startCondition.description != null) {
                        // tvStartActive is shown only when startNow has a description; with no
                        // description its visibility is not touched here.
                        dialog.binding.tvStartActive.visibility = View.VISIBLE
                        dialog.binding.tvStartActive.text =
                            startCondition.description!!.localize()
                    }
                }
                dialog.binding.tvActiveDateContainer.visibility = View.VISIBLE

                dialog.binding.btnStartNow.setOnClickListener(
                    StartNowClickListener(
                        dialog,
                        data
                    )
                )

                dialog.binding.btnStartLater.setOnClickListener(
                    StartLaterClickListener(dialog, data)
                )
            }

            // The allowance container is hidden first. One row is inflated per item and appended,
            // and the container is made visible whenever the list is non-null, even if it is
            // empty. Existing child views are not removed here.
            dialog.binding.layoutAllowance.visibility = View.GONE

            data.allowance?.forEach {
                val binding = AllowanceItemBaseBinding.inflate(
                    LayoutInflater.from(dialog.requireContext())
                )
                binding.textView.text = it.title?.let { it.localize() }
                dialog.binding.layoutAllowance.addView(binding.root)

            }
            if (data.allowance != null) {
                dialog.binding.layoutAllowance.visibility = View.VISIBLE
            }

            data.groupProducts?.let {
                dialog.binding.groupProductsRecycler.visibility = View.VISIBLE
                // Group products scroll horizontally in a single row; the dialog's own adapter is
                // reused and given the list before being attached.
                val layoutManager = LinearLayoutManager(dialog.context)
                layoutManager.orientation = RecyclerView.HORIZONTAL
                dialog.binding.groupProductsRecycler.layoutManager = layoutManager
                dialog.groupProductsAdapter.setGroupProducts(it)
                dialog.binding.groupProductsRecycler.adapter = dialog.groupProductsAdapter
            }

            data.features?.let {
                if (it.isNotEmpty()) {
                    val recyclerView = dialog.binding.featuresRecycler
                    recyclerView.visibility = View.VISIBLE
                    // Features are laid out as a two-column grid. A new FeatureAdapter replaces
                    // dialog.featuresAdapter on each call. An empty list leaves the recycler at
                    // whatever visibility it had.
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                    dialog.featuresAdapter = FeatureAdapter()
                    dialog.featuresAdapter.setFeatures(it)
                    recyclerView.adapter = dialog.featuresAdapter
                }
            }

            // These flags pick which of the two date groups is shown and whether the purchase
            // button is enabled. They start false, so any path that sets nothing hides both groups
            // and disables purchase.
            var durationGroupVisible = false
            var validityGroupVisible = false
            var purchaseAvailable = false

            // On the purchasable path, only a validity with range above zero enables purchase. For
            // example, range 0 leaves the button disabled and both date groups hidden, while range
            // 3 clears the prior selection and shows the validity group with its warning text.
            if (dialog.viewModel.isPurchasable()) {
                data.validity?.let { validity ->
                    if (validity.range > 0) {
                        dialog.viewModel.clearSelection()
                        dialog.binding.startTitle.text = getString("roam_boost_start_label")
                        dialog.binding.validityValue.text = validity.warningText.localize()
                        validityGroupVisible = true
                        purchaseAvailable = true
                    }
                }
            } else {
                // Если есть только одна из дат, показываем блок с одной датой
                if (data.expiryInfo?.endInfo == null || data.expiryInfo?.startInfo == null) {
                    if (data.expiryInfo?.startInfo != null) {
                        data.expiryInfo?.startInfo?.let { startInfo ->
                            dialog.binding.endTitle.text = startInfo.label.localize()
                            dialog.binding.endValue.text = startInfo.date
                            durationGroupVisible = true

                        }
                    } else {
                        data.expiryInfo?.endInfo?.let { endInfo ->
                            dialog.binding.endTitle.text = endInfo.label.localize()
                            dialog.binding.endValue.text = endInfo.date
                            durationGroupVisible = true
                        }
                    }
                } else {
                    // When both dates exist, only startInfo is written, into the validity group's
                    // start views; endInfo is not displayed on this path.
                    validityGroupVisible = true
                    data.expiryInfo?.startInfo?.let { startInfo ->
                        dialog.binding.startTitle.text = startInfo.label.localize()
                        dialog.binding.startValue.text = startInfo.date
                    }
                }
            }
            dialog.binding.layoutValidity.visibility =
                if (validityGroupVisible) View.VISIBLE else View.GONE
            dialog.binding.layoutGroupSingleDuration.visibility =
                if (durationGroupVisible) View.VISIBLE else View.GONE

            dialog.binding.purchaseButton.isEnabled = purchaseAvailable
            // A disabled purchase button is dimmed to 40% opacity in addition to being made
            // unclickable.
            dialog.binding.purchaseButton.alpha = if (purchaseAvailable) 1f else 0.4f

            dialog.binding.groupPromo.visibility =
                if (data.promo != null) View.VISIBLE else View.GONE

            // Auto Renew Toggle
            data.autoRenewal?.let { renewal ->
                if (renewal.title.isNullOrBlank().not()) {
                    // Shown only for a non-blank title. The dialog is told the default toggle so
                    // that its flag matches the switch before any click; later clicks go through
                    // CheckboxToggleListener. A blank title leaves the container's visibility
                    // unchanged here.
                    dialog.binding.autoRenewalContainer.visibility = View.VISIBLE
                    dialog.binding.autoRenewalSwitch.isChecked = renewal.defaultToggle
                    dialog.setAutoRenewalChecked(renewal.defaultToggle)

                    dialog.binding.autoRenewalSwitch.setOnClickListener(CheckboxToggleListener(dialog))
                    dialog.binding.autoRenewalDescription.text = renewal.title!!.localize()
                    val spannableString =
                        SpannableString(renewal.description.localize())
                    // Ссылка занимает последние 15 символов описания
                    spannableString.setSpan(
                        AutoRenewalLinkSpan(data, dialog),
                        spannableString.length - 15,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    dialog.binding.autoRenewalLink.setOnClickListener(
                        ProductPurchaseAutoRenewalClickListener(
                            data,
                            dialog
                        )
                    )
                }
            }

            // The payment section below can override the auto-renewal container's visibility set
            // above, so this order decides which rule wins.
            dialog.binding.groupPayment.visibility =
                if (data.payment != null) View.VISIBLE else View.GONE
            data.payment?.let { payment ->
                dialog.binding.paymentTitle.text = payment.title?.let { it.localize() }
                val recyclerView = dialog.binding.paymentRecycler
                payment.listOfPayment?.let {
                    dialog.setSavedCardList(it)
                    // With at least one saved card, the first one is preselected. Its partner
                    // value becomes the view model's card token, and its method id, type and
                    // instrument id form the selected option, with a fixed source tag and an
                    // amount of 0.
                    if (dialog.savedCardList?.size!! > 0) {
                        dialog.viewModel.selectedCardToken()
                            .value = dialog.savedCardList!![0].partnerPayment
                        dialog.setSelectedPaymentOption(
                            SelectedPaymentOptionData(
                                "",
                                dialog.savedCardList!![0].paymentMethodId,
                                dialog.savedCardList!![0].paymentType,
                                "",
                                "product_purchase_subscribe",
                                0f,
                                dialog.savedCardList!![0].instrumentId,
                                ""
                            )
                        )
                        // The first card's partner decides the auto-renewal container: the checked
                        // partner value hides it, and any other partner shows it only when card
                        // saving is enabled.
                        if (dialog.savedCardList!![0].partnerPayment ==
                            "easypaisa"
                        ) {
                            dialog.binding.autoRenewalContainer.visibility = View.GONE
                        } else {
                            if (dialog.isSaveCardEnabled()) {
                                dialog.binding.autoRenewalContainer.visibility = View.VISIBLE
                            } else {
                                dialog.binding.autoRenewalContainer.visibility = View.GONE
                            }
                        }
                        // Any card with the checked partner value marks it as selected in the
                        // dialog and hides auto-renewal, overriding the first-card decision. For
                        // example, if the first card is another partner with saving enabled, it is
                        // shown, but a second matching card hides it again.
                        for (paymentMethod in dialog.savedCardList!!) {
                            if (paymentMethod.partnerPayment == "easypaisa") {
                                dialog.setEasyPaisaSelected(true)
                                dialog.binding.autoRenewalContainer.visibility = View.GONE
                                break
                            }
                        }
                        dialog.mAdapter.setPaymentOptions(dialog.savedCardList!!)
                        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    }
                }
                // The adapter is attached whenever payment exists, but it receives options and a
                // layout manager only when the saved list is non-empty.
                recyclerView.adapter = dialog.mAdapter
            }
            dialog.binding.groupPromo.visibility =
                if (data.promo != null) View.VISIBLE else View.GONE

            data.productTnC?.let {
                // Having product terms marks consent as Approved and pre-checks an enabled
                // checkbox. This runs before showTnc reads needsApproval below, so that check sees
                // the updated tracker.
                dialog.viewModel.consentTracker().setUserConsentState(
                    ConsentTracker.UserConsentState
                        .Approved
                )
                val checkBox = dialog.binding.termsCheckBox
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = true
                checkBox.isEnabled = true

                val termsText = dialog.binding.termsText
                termsText.visibility = View.VISIBLE
                termsText.text =
                    it.title?.let { title -> HtmlCompat.fromHtml(title.localize(), 63) }

                termsText.setOnClickListener(TermsClickListener(dialog, it))
            }


            // The loyalty-points card is shown only for a non-empty string; the text is assigned
            // either way.
            dialog.binding.pointCardViewContainer.visibility =
                if (data.loyaltyPoints.isNullOrEmpty().not()) View.VISIBLE else View.GONE

            dialog.binding.loyaltyPointsText.text = data.loyaltyPoints?.let {
                it.localize()
            }

            // Tracks whether the explore-deal block was filled; without a non-empty exploreText,
            // the block is hidden after the lookup.
            var visible = false
            data.exploreDeal?.let {
                if (it.exploreText.isNullOrEmpty().not()) {
                    dialog.binding.includeExploreDealsContainer.root.visibility =
                        View.VISIBLE

                    dialog.binding.includeExploreDealsContainer.pointsText.text =
                        it.exploreText?.let { it1 ->
                            it1.localize()
                        }

                    // The second image loads exploreIconUrl and the first loads navigateIconUrl,
                    // each through Glide bound to its own target view.
                    GlideApp.with(dialog.binding.includeExploreDealsContainer.secondImage)
                        .load(it.exploreIconUrl)
                        .into(
                            dialog.binding.includeExploreDealsContainer.secondImage
                        )
                    GlideApp.with(dialog.binding.includeExploreDealsContainer.firstImage)
                        .load(it.navigateIconUrl)
                        .into(
                            dialog.binding.includeExploreDealsContainer.firstImage
                        )

                    dialog.binding.includeExploreDealsContainer.root.setOnClickListener(
                        ExploreDealClickListener(dialog, it)
                    )
                    visible = true
                }
            }

            if (!visible) {
                dialog.binding.includeExploreDealsContainer.root.visibility = View.GONE
            }


            // Terms text is shown only when terms exist, the product is purchasable, and the
            // tracker reports that approval is not needed. A null result from needsApproval counts
            // as not false.
            val showTnc = data.terms != null &&
                    dialog.viewModel.isPurchasable() &&
                    dialog.viewModel.consentTracker().needsApproval() == false

            dialog.binding.tncText.visibility = if (showTnc) View.VISIBLE else View.GONE

            // Text and click listener are set whenever terms exist, even if showTnc left the view
            // hidden.
            data.terms?.let {
                dialog.binding.tncText.text =
                    HtmlCompat.fromHtml(
                        it.text.localize(), 63
                    )

                dialog.binding.tncText.setOnClickListener(
                    TermsInfoClickListener(dialog, it)
                )
            }

            dialog.binding.actionButton.visibility =
                if (data.button != null) View.VISIBLE else View.GONE
            data.button?.let {
                dialog.binding.actionButton.text =
                    it.title?.let { it2 -> it2.localize() }
                // The button's enabled state comes from the view model, not from the popup's
                // button data.
                dialog.updateButtonState(dialog.viewModel.buttonEnabled())
            }

            // Runs after the date-group logic, so a popup with startInfo always ends with the
            // single-duration group hidden, even if it was just made visible.
            data.startInfo?.let {
                dialog.binding.startDateText.text = it.date
                dialog.binding.layoutGroupSingleDuration.visibility = View.GONE
            }

            // Bound to viewLifecycleOwner, so the observer stops receiving updates once the
            // dialog's view is destroyed; later state changes reach the dialog through
            // PopulateDataObserver.
            dialog.viewModel.liveState().observe(
                dialog.viewLifecycleOwner,
                PopulateDataObserver(dialog)
            )
        }
    }
}

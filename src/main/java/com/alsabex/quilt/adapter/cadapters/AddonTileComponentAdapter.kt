/*
 * Binds AddonTile items into one fixed tile layout through view binding, claiming only items of
 * that type. On each bind, bindItem first resizes the tile from a remote device-sizing config. It
 * then wires taps on the price area to the presenter's action handler and fills the title,
 * validity, benefits, promo, image, price, tag and loyalty views from the item's data. The remote
 * config is built lazily, once per adapter instance, and reused by every later bind.
 */
package com.alsabex.quilt.adapter.cadapters

import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alsabex.fbrc.AddOnTileRemoteConfig
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.AddonTile
import databinding.AddonTileBinding
import pk.com.onic.R
import app.remoteconfig.RemoteConfigProxy
import viewmodel.QuiltViewModel2

/**
 * The presenter supplies both the image loader used for pictures and the handler that tapped
 * actions are sent to.
 */
class AddonTileComponentAdapter(val presenter: QuiltViewModel2) : ViewBindingDelegateAdapter() {


    /**
     * bindItem relies on this check when it casts item to AddonTile without testing it again.
     */
    override fun matchesItem(item: Any): Boolean {
        return item is AddonTile
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_comp_addon_tile
    }

    /**
     * Created on first access from adjustViewWidthByDeviceConfig, then shared by every bind of
     * this adapter.
     */
    val remoteConfig = lazy { RemoteConfigProxy.create(AddOnTileRemoteConfig::class.java) }

    /**
     * Adjusts the tile width from the remote device configuration.
     *
     * If device sizing is enabled, the first enabled configuration that matches the device's
     * `manufacturer` and `model`, and whose density range (density ± tolerance) contains the
     * system dpi, is used. Its width in density-independent pixels (dp) is scaled by the
     * system's pixel density, written into the price layout's layout params, and those params
     * are set on the root view.
     */
    private fun adjustViewWidthByDeviceConfig(binding: AddonTileBinding, displayMetrics: DisplayMetrics) {
        // When sizing is disabled, the tile keeps the width its layout gives it.
        if (!remoteConfig.value.deviceConfigList.enabled) return

        val deviceManufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        val deviceDpi = displayMetrics.densityDpi

        // Example: density 440 with tolerance 20 accepts a dpi from 420 to 460 inclusive. A
        // density of 0 or less never matches, and when several entries match, the first in the
        // map's iteration order wins.
        val matchedConfig = remoteConfig.value.deviceConfigList.devices.values.firstOrNull {
            it.enabled &&
                    it.manufacturer.equals(deviceManufacturer, true) &&
                    it.modelNumber.equals(deviceModel, true) &&
                    it.config.density > 0 &&
                    Resources.getSystem().displayMetrics.densityDpi in
                    (it.config.density - it.config.tolerance)..(it.config.density + it.config.tolerance)
        }

        matchedConfig?.let {
            val systemDensity = Resources.getSystem().displayMetrics.density
            // Example: baseWidthDp 160 at a density of 2.75 gives 440 px, and toInt drops any
            // fraction.
            val width = (it.config.baseWidthDp * systemDensity).toInt()
            binding.root.layoutParams = binding.priceLayout.layoutParams?.apply {
                this.width = width
            }
        }
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        // Both casts throw ClassCastException if the holder is not a BindingHolder or its binding
        // is not an AddonTileBinding.
        val viewHolder = holder as BaseViewHolder.BindingHolder<*>
        item as AddonTile

        val binding = viewHolder.binding as AddonTileBinding
        val displayMetrics = viewHolder.context.resources.displayMetrics
        adjustViewWidthByDeviceConfig(binding, displayMetrics)
       // Clearing the listener when there is no action stops a listener set by an earlier bind of
       // the same views from firing.
       item.action?.let { action ->
            binding.priceLayout.setOnClickListener {
                presenter.handleAction(action)
            }
        } ?: binding.priceLayout.setOnClickListener(null)
        // With null data, only the width and the click handling are updated, and all text and
        // image views keep what they showed before.
        item.data?.let { data ->
            binding.addonTitle.apply {
                text = data.title?.localize()
                // Any secondary description caps the title at 2 lines. Without one, the cap is 6
                // lines when a description exists and 3 when it does not.
                maxLines =
                    if (data.description.isNullOrEmpty()) {
                        if (data.secondaryDescription.isNullOrBlank()) {
                            3
                        } else {
                            2
                        }
                    } else {
                        if (data.secondaryDescription.isNullOrBlank()) {
                            6
                        } else {
                            2
                        }
                    }
            }

            binding.tvValidity.apply {
                text = data.validity?.localize()
                // Visibility tests for empty text but the line limit tests for blank text. So
                // whitespace-only validity is shown with up to 3 lines, while real text gets 2.
                visibility =
                    if (data.validity.isNullOrEmpty()) View.GONE else View.VISIBLE
                maxLines =
                    if (data.validity.isNullOrBlank()) {
                        3
                    } else {
                        2
                    }
            }

            binding.tvBenefits.apply {
                text = data.benefits?.localize()
                visibility = if (data.benefits.isNullOrEmpty()) View.GONE else View.VISIBLE
                // This uses the same empty-versus-blank split as validity above.
                maxLines =
                    if (data.benefits.isNullOrBlank()) {
                        3
                    } else {
                        2
                    }
            }

            binding.addonSecDescription.apply {
                // The promo label is shown and hidden together with the secondary description,
                // using the same blank test.
                binding.addonPromoLabel.apply {
                    visibility = if (data.secondaryDescription.isNullOrBlank()) View.GONE else View.VISIBLE
                }
                text = data.secondaryDescription?.localize()
                visibility = if (data.secondaryDescription.isNullOrBlank()) View.GONE else View.VISIBLE
                // Every description type currently uses the same text colour
                setTextColor(
                    when (data.secondaryDescriptionType) {
                        AddonTile.Data.SecondaryDescriptionType.ACTIVE ->
                            ContextCompat.getColor(context, R.color.circlesWhite)
                        AddonTile.Data.SecondaryDescriptionType.INACTIVE ->
                            ContextCompat.getColor(context, R.color.circlesWhite)
                        else -> ContextCompat.getColor(context, R.color.circlesWhite)
                    }
                )
            }
            binding.addonSecDescriptionImage.apply {
                visibility =
                    if (data.secondaryDescriptionImage.isNullOrBlank()) View.GONE else View.VISIBLE
                // The image is requested whether or not the view was just hidden.
                presenter.theme.load(
                    data.secondaryDescriptionImage
                ).centerCrop().into(this)
            }

            // With a discount, the discounted price fills addonSubtitle and the original subtitle
            // is struck through in addonDiscount. For example, subtitle 100 and discount 80 show
            // 80 beside a struck-through 100. The strike flag is added with or, so other paint
            // flags are kept.
            data.discountedPrice?.let { productPrice ->
                binding.tvActiveFrom.visibility = View.GONE
                binding.llTag.visibility = View.VISIBLE
                binding.addonDiscount.visibility = View.VISIBLE
                binding.addonSubtitle.text = productPrice.localize()
                binding.addonDiscount.apply {
                    text = data.subtitle?.localize()
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            } ?: run {
                binding.tvActiveFrom.visibility = View.GONE
                if (data.subtitle == null) {
                    binding.llTag.visibility = View.GONE
                } else {
                    binding.llTag.visibility = View.VISIBLE
                    binding.addonSubtitle.text = data.subtitle?.localize()
                    binding.addonDiscount.visibility = View.GONE
                }
                data.activeFrom?.let {
                    binding.llTag.visibility = View.GONE
                    binding.tvActiveFrom.visibility = View.VISIBLE
                    binding.tvActiveFrom.text = it.localize()
                }
            }
            // Hidden first, so it shows only when the first product label supplies it.
            binding.tagBackground.visibility = View.GONE
            data.productLabel?.let { productLabels ->
                if (productLabels.isNotEmpty()) {
                    // Only the first label is used. Its colour applies only when it starts with
                    // '#' and parses, such as '#FF8800'; otherwise, or when parsing fails,
                    // loyalty_text_color is used.
                    val color =
                        if (productLabels[0].colour.isNotEmpty() &&
                            productLabels[0].colour.startsWith("#")
                        ) {
                            try {
                                Color.parseColor(productLabels[0].colour)
                            } catch (e: IllegalArgumentException) {
                                ContextCompat.getColor(viewHolder.context, R.color.loyalty_text_color)
                            }
                        } else {
                            ContextCompat.getColor(viewHolder.context, R.color.loyalty_text_color)
                        }
                    binding.tagBackground.apply {
                        visibility = View.VISIBLE
                        binding.tvTagLabel.text = productLabels[0].displayTitle
                        setCardBackgroundColor(color)
                    }
                }
            }
            presenter.theme.load(data.image).centerCrop().into(binding.addonCtaImage)

            binding.addOnLoyaltyPoints.apply {
                text = data.loyaltyPoints?.localize()
                // Shown only when the points text is not blank.
                visibility = if (data.loyaltyPoints.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * bindItem casts this result back to AddonTileBinding, so it must stay that type.
     */
    override fun createBinding(view: View): ViewBinding {
        return AddonTileBinding.bind(view)
    }
}

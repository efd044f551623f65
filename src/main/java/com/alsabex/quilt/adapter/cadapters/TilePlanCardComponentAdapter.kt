/*
 * Renders a TilePlanCard as a plan tile with a banner image, an optional coloured add-on label,
 * price and discounted price, validity, benefits, and optional long-term, duration and
 * explore-deal sections. bindItem resets or hides every optional section whenever its data is
 * missing, so a recycled holder never shows another card's content. The banner image goes through
 * a Glide request into an ImageTarget, and the other images go through imageLoader.theme. The card
 * container and the banner send tileAction to imageLoader.handleAction, and the explore-deal box
 * sends its own action. createBinding builds the binding, including the nested ExploreDealBinding,
 * from the inflated layout.
 */
package com.alsabex.quilt.adapter.cadapters

import androidx.viewbinding.ViewBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.TilePlanCard
import com.google.android.material.card.MaterialCardView
import app.binding.ExploreDealBinding
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import databinding.TilePlanCardBinding
import pk.com.onic.R
import app.quilt.tiles.GlideRequestListener
import app.quilt.tiles.ImageTarget
import viewmodel.QuiltViewModel2
import androidx.viewbinding.ViewBindings

class TilePlanCardComponentAdapter(
    val imageLoader: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_plan_card

    /**
     * bindItem casts to TilePlanCard unchecked, so it relies on this filter.
     */
    override fun matchesItem(item: Any): Boolean {
        return item is TilePlanCard
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val bindingHolder = holder as BaseViewHolder.BindingHolder<*>
        val cardData = (item as TilePlanCard)
        val binding = bindingHolder.binding as TilePlanCardBinding

        // The banner is made visible and reset to the placeholder before any load, so a card with
        // no or empty banner URL shows the placeholder instead of the previous card's image.
        binding.planBanner.apply {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_placeholder_onic))
            cardData.data?.banner?.takeIf { it.isNotEmpty() }
                ?.let {
                    // The request caches at every disk level, decodes at 290×200 pixels, and uses
                    // the placeholder both while loading and on error.
                    val request = Glide.with(bindingHolder.itemView.context)
                        .load(it)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .override(290, 200)
                        .placeholder(R.drawable.ic_placeholder_onic)
                        .error(R.drawable.ic_placeholder_onic)
                        .listener(GlideRequestListener())
                    request.into(ImageTarget(bindingHolder as BaseViewHolder.BindingHolder<TilePlanCardBinding>))
                }
        }

        // Only the first product label is shown; a null or empty list hides the label in the run
        // branch below.
        val productLabel = cardData.data?.productLabel?.let { it.firstOrNull() }

        productLabel?.let {
            // A colour is parsed only if it starts with "#". Any other value, or a malformed one
            // such as "#12" that makes parseColor throw IllegalArgumentException, falls back to
            // the purple resource.
            val color = try {
                if (it.colour.isNotEmpty() && it.colour.startsWith("#"))
                    Color.parseColor(it.colour)
                else
                    ContextCompat.getColor(
                        bindingHolder.itemView.context,
                        R.color.circlesSeconday_purple
                    )
            } catch (e: IllegalArgumentException) {
                ContextCompat.getColor(
                    bindingHolder.itemView.context,
                    R.color.circlesSeconday_purple
                )
            }

            binding.addonLabel.apply {
                visibility = View.VISIBLE
                // bringToFront raises the label in its parent's drawing order so that it draws
                // over overlapping siblings.
                bringToFront()
                setCardBackgroundColor(color)
            }

            binding.addonLabelText.text = it.displayTitle
        } ?: run {
            // INVISIBLE rather than GONE keeps the label's space, so the views constrained to it
            // do not move.
            binding.addonLabel.visibility = View.INVISIBLE
        }

        // When longTermItem is null, the group is hidden, so a recycled holder does not keep the
        // previous card's values.
        cardData.data?.longTermItem?.let {
            // The group shows only when the title is non-empty, but the icon is still loaded into
            // ivLogo in either case.
            binding.layoutGroupSinglePromotion.visibility =
                if (it.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvLongTermValidity.text = it.title?.localize()

            imageLoader.theme.load(it.icon)
                .into(binding.ivLogo)
        } ?: run {
            binding.layoutGroupSinglePromotion.visibility = View.GONE
        }

        // A deal without explore text is treated as absent, which hides the whole container.
        val exploreDeal = cardData.data?.exploreDeal
            ?.takeIf { !it.exploreText.isNullOrEmpty() }

        if (exploreDeal != null) {
            val exploreBinding = binding.includeExploreDealsContainer
            exploreBinding.root.visibility = View.VISIBLE
            exploreBinding.pointsText.text = exploreDeal.exploreText?.localize()
            imageLoader.theme.load(exploreDeal.exploreIconUrl)
                .into(exploreBinding.secondImage)
            imageLoader.theme.load(exploreDeal.navigateIconUrl)
                .into(exploreBinding.firstImage)
            exploreBinding.root.setOnClickListener {
                imageLoader.handleAction(exploreDeal.action)
            }
        } else {
            binding.includeExploreDealsContainer.root.visibility = View.GONE
        }

        // let runs on the nullable value, so a null or empty price becomes "", giving localize a
        // non-null String.
        val price = cardData.data?.price.let {
            if (it.isNullOrEmpty()) "" else it
        }

        val discountedPrice = cardData.data?.discountedPrice?.takeIf { it.isNotEmpty() }

        // With a discount, both prices are shown and the original is struck through. For example,
        // price "500" and discount "400" put "500" struck through in tvPrice and "400" in
        // tvDiscountedPrice. Without a discount, tvDiscountedPrice shows the regular price and
        // tvPrice is hidden.
        if (discountedPrice != null) {
            binding.tvPrice.text = price.localize()
            binding.tvDiscountedPrice.text = discountedPrice.localize()

            binding.tvPrice.visibility = View.VISIBLE
            binding.tvDiscountedPrice.visibility = View.VISIBLE

            // OR-ing keeps the view's existing paint flags and adds strike-through.
            binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvDiscountedPrice.text = price.localize()
            binding.tvPrice.visibility = View.GONE
        }

        // let here also runs for null, so a null or empty validity hides tvLabel; the text becomes
        // null when validity is null.
        cardData.data?.validity.let {
            binding.tvLabel.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvLabel.text = it?.localize()
        }

        // Benefits follow the same null-or-empty rule as validity.
        cardData.data?.benefits.let {
            binding.tvBenefits.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvBenefits.text = it?.localize()
        }

        // Like longTermItem, a null secondaryDescription hides the group.
        cardData.data?.secondaryDescription?.let {
            // An empty string hides the group here; null is handled by the run branch below.
            binding.layoutGroupSingleDuration.visibility =
                if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.tvPromotionalTextTitle.text = it.localize()
        } ?: run {
            binding.layoutGroupSingleDuration.visibility = View.GONE
        }

        val planClickAction = { imageLoader.handleAction(cardData.tileAction) }
        // The container and the banner share one click handler, which dispatches the card's action.
        binding.planCardContainer.setOnClickListener { planClickAction() }
        binding.planBanner.setOnClickListener { planClickAction() }
    }

    /**
     * The included explore-deal view is bound through ExploreDealBinding.bind. The root must be a
     * ConstraintLayout, and any missing id throws with its resource name.
     */
    override fun createBinding(view: View): ViewBinding {
        // Looks up a child view, failing with the resource name of the missing id
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val addonLabel = requireView<MaterialCardView>(R.id.addonLabel)
        val addonLabelText = requireView<TextView>(R.id.addonLabelText)
        val imageView2 = requireView<View>(R.id.imageView2)
        val includeExploreDealsContainer =
            ExploreDealBinding.bind(requireView<View>(R.id.includeExploreDealsContainer))
        val ivLogo = requireView<ImageView>(R.id.ivLogo)
        val ivNavArrow = requireView<ImageView>(R.id.ivNavArrow)
        val ivPromotionalText = requireView<AppCompatImageView>(R.id.ivPromotionalText)
        val layoutGroupSingleDuration = requireView<Group>(R.id.layoutGroupSingleDuration)
        val layoutGroupSinglePromotion = requireView<Group>(R.id.layoutGroupSinglePromotion)
        val planBanner = requireView<ImageView>(R.id.planBanner)
        val planCardContainer = requireView<MaterialCardView>(R.id.planCardContainer)
        val priceContainer = requireView<ConstraintLayout>(R.id.priceContainer)
        val tagContainer = requireView<ConstraintLayout>(R.id.tagContainer)
        val tvBenefits = requireView<TextView>(R.id.tvBenefits)
        val tvDiscountedPrice = requireView<TextView>(R.id.tvDiscountedPrice)
        val tvLabel = requireView<TextView>(R.id.tvLabel)
        val tvLongTermValidity = requireView<TextView>(R.id.tvLongTermValidity)
        val tvPrice = requireView<TextView>(R.id.tvPrice)
        val tvPromotionalTextTitle = requireView<TextView>(R.id.tvPromotionalTextTitle)
        return TilePlanCardBinding(
            view as ConstraintLayout, addonLabel, addonLabelText, imageView2,
            includeExploreDealsContainer, ivLogo, ivNavArrow, ivPromotionalText,
            layoutGroupSingleDuration, layoutGroupSinglePromotion, planBanner,
            planCardContainer, priceContainer, tagContainer, tvBenefits,
            tvDiscountedPrice, tvLabel, tvLongTermValidity, tvPrice, tvPromotionalTextTitle
        )
    }
}

/*
 * Binds a full-width plan card tile into a recycled list row, using one of two layouts. When the
 * item carries a non-empty list of long-term group products, those groups fill a horizontal nested
 * list, and the first group flagged as the default selection fills the banner, prices, label,
 * features and promotional text through bindLongTermGroup. Otherwise the card's own data fills
 * those views, and an explore-deal strip may be shown. Because holders are reused, many steps set
 * a view's visibility on both outcomes or clear a listener, so state left by a previous item does
 * not survive. Remote images load through requestManager.theme, and display text passes through
 * localize first.
 */
package app.quilt.tiles

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.PlanGroupComponent
import com.alsabex.quilt.repo.model.components.TilePlanCardFullWidth
import pk.com.onic.R
import app.binding.PlanCardFullWidthBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.MultiTypeAdapter
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.ViewBindingDelegateAdapter
import viewmodel.QuiltViewModel2 as QuiltViewModel
import androidx.viewbinding.ViewBinding

/**
 * matchesItem accepts only TilePlanCardFullWidth, which is why onBindViewHolder can cast the item
 * without a check. Both nested adapters built here are given requestManager.
 */
class TilePlanCardFullWidthDelegate(
    val requestManager: QuiltViewModel
) : ViewBindingDelegateAdapter() {
    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_plan_card_full_width

    override fun matchesItem(item: Any): Boolean = item is TilePlanCardFullWidth

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        // This cast holds only because createBinding produces a PlanCardFullWidthBinding for this
        // layout; a holder built any other way throws ClassCastException.
        val binding = (holder as BaseViewHolder.BindingHolder<*>).binding as PlanCardFullWidthBinding
        val planCardItem = item as TilePlanCardFullWidth

        val groupProducts = planCardItem.data?.longTermGroupProduct
        // True only for a non-null, non-empty list. It picks the branch below and also decides at
        // the end whether a null promotional text hides that group.
        val isLongTermGroup = !groupProducts.isNullOrEmpty()

        if (isLongTermGroup) {
            planCardItem.data?.longTermGroupProduct?.let { gp ->

                val spacingPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    binding.root.resources.displayMetrics
                ).toInt()

                // A recycled holder keeps its decorations across binds, so the spacing is added
                // only once; without this check, each rebind would stack another gap. For example,
                // at a density of 2.0 the 6dp gap becomes 12px.
                if ((0 until binding.rvGroupProducts.itemDecorationCount).none {
                        binding.rvGroupProducts.getItemDecorationAt(it) is EndSpacingDecoration
                    }
                ) {
                    binding.rvGroupProducts.addItemDecoration(EndSpacingDecoration(spacingPx))
                }
                // A new adapter is built on every bind and replaces the previous one. Its action
                // listener captures this holder and the current item, so nested taps refer to the
                // card now shown.
                val subAdapter = MultiTypeAdapter.quiltAdapter(
                    requestManager,
                    rvAdapter = binding.rvGroupProducts,
                    tileActionListener = TileActionListener(
                        this,
                        holder as BaseViewHolder.BindingHolder<PlanCardFullWidthBinding>,
                        planCardItem
                    )
                )

                with(binding.rvGroupProducts) {
                    visibility = View.VISIBLE
                    layoutManager = LinearLayoutManager(
                        holder.itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    adapter = subAdapter
                    isNestedScrollingEnabled = false
                }

                // The whole group list is passed in, whatever the entry types. Only
                // PlanGroupComponent entries are tested for default selection below.
                subAdapter.updateData(gp)

            } ?: run {
                binding.rvGroupProducts.visibility = View.GONE
            }

            // Only the first group flagged defaultSelection is used. If no group is flagged,
            // bindLongTermGroup is not called, and the container's click is bound to this card,
            // not left from a card the holder showed before.
            planCardItem.data?.longTermGroupProduct?.firstOrNull {
                (it as? PlanGroupComponent)?.data?.defaultSelection == true
            }?.let { defaultPlanGroup ->
                (defaultPlanGroup as? PlanGroupComponent)?.let { planGroup ->
                    planGroup.action?.let { planCardItem.action = it }
                    // By this point the card item's action has been overwritten by the group's
                    // action, if the group has one. That change stays on the shared model object
                    // across later rebinds.
                    bindLongTermGroup(binding, planGroup, planCardItem)
                }
            } ?: binding.planCardContainer.setOnClickListener(MainClickListener(this, planCardItem, 1))
        } else {
            // Hides a group list left over from a group card that this holder showed before.
            binding.rvGroupProducts.visibility = View.GONE

            planCardItem.data?.banner.let { bannerUrl ->
                requestManager.theme.load(bannerUrl)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(binding.planBanner)
            }

            planCardItem.data?.productLabel?.let { labelList ->
                if (labelList.isNotEmpty()) {
                    val colorString = labelList[0].colour
                    // Only a value starting with '#' is parsed. "#FF0000" gives red, "#XYZ" throws
                    // and falls back to the purple resource, and an empty string or one without
                    // '#' goes straight to the fallback.
                    val color = if (colorString.isNotEmpty() && colorString.startsWith("#")) {
                        try {
                            colorString.toColorInt()
                        } catch (e: IllegalArgumentException) {
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.circlesSeconday_purple
                            )
                        }
                    } else {
                        ContextCompat.getColor(binding.root.context, R.color.circlesSeconday_purple)
                    }
                    // Only the first label is shown; any further entries are ignored.
                    binding.linearLayoutCompat.isVisible = true
                    binding.tvTagTitle.text = labelList[0].displayTitle
                    binding.linearLayoutCompat.setBackgroundColor(color)
                } else {
                    binding.linearLayoutCompat.visibility = View.GONE
                }
            } ?: run {
                binding.linearLayoutCompat.visibility = View.GONE
            }

            binding.apply {

                // On this path the container always gets the action listener, replacing any
                // MainClickListener that bindLongTermGroup set on this holder earlier.
                planCardContainer.setOnClickListener(
                    ActionClickListener(
                        this@TilePlanCardFullWidthDelegate,
                        planCardItem,
                        1
                    )
                )

                val actualPrice = planCardItem.data?.price.orEmpty()
                // Null and empty both become null here. With price "500" and discount "400", "500"
                // is shown struck through next to "400". With an empty discount, "500" moves into
                // tvDiscountedPrice and tvPrice is hidden.
                val discountedPrice = planCardItem.data?.discountedPrice.takeIf { it?.isNotEmpty() == true }

                discountedPrice?.let {
                    tvPrice.text = actualPrice.localize()
                    tvDiscountedPrice.text = it.localize()

                    tvPrice.isVisible = true
                    tvDiscountedPrice.isVisible = true
                    tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } ?: run {
                    tvDiscountedPrice.text = actualPrice.localize()
                    tvPrice.isVisible = false
                }

                with(tvValidity) {
                    // The view is shown only for non-empty validity. The text is set in every
                    // case, so a hidden view still receives an empty or null value.
                    isVisible = planCardItem.data?.validity.takeIf { it?.isNotEmpty() == true } != null
                    text = planCardItem.data?.validity?.let { it.localize() }
                }

                with(tvBenefits) {
                    isVisible = planCardItem.data?.benefits.takeIf { it?.isNotEmpty() == true } != null
                    text = planCardItem.data?.benefits?.let { it.localize() }
                }

                // The strip appears only when exploreText is non-empty; a deal without text hides
                // it.
                planCardItem.data?.exploreDeal?.takeIf { it.exploreText?.isNotEmpty() == true }?.let { exploreDeal ->

                    with(includeExploreDealsContainer) {
                        root.visibility = View.VISIBLE
                        // Removes the click handler that bindLongTermGroup may have left on this
                        // reused strip. On the single-plan path the strip is not clickable.
                        root.setOnClickListener(null)
                        pointsText.text = exploreDeal.exploreText?.let { it.localize() }
                        requestManager.theme.load(exploreDeal.exploreIconUrl)
                            .into(secondImage)

                        requestManager.theme.load(exploreDeal.navigateIconUrl)
                            .into(firstImage)
                    }
                } ?: run {
                    includeExploreDealsContainer.root.visibility = View.GONE
                }
            }
        }

        planCardItem.data?.featuresItem?.let { featuresList ->
            val adapter = MultiTypeAdapter.quiltAdapter(
                requestManager
            )

            // Zero or one feature gives one column; two or more give two. For example, three
            // features lay out as two rows of two and one.
            val spanCount = if (featuresList.size < 2) {
                1
            } else {
                2
            }

            with(binding.rvFeature) {
                isVisible = true
                layoutManager = GridLayoutManager(holder.itemView.context, spanCount)
                this.adapter = adapter
                this.isNestedScrollingEnabled = false
            }

            // Nothing here hides rvFeature when featuresItem is null. On a group card,
            // bindLongTermGroup has already set it by this point.
            adapter.updateData(featuresList)

        }

        /**Promotional Text**/
        planCardItem.data?.secondaryDescription?.let { promotionalText ->
            binding.apply {
                // An empty string hides the promotional group. A null value hides it too, except
                // on a group card, where bindLongTermGroup has set it.
                layoutGroupSingleDuration.isVisible = promotionalText.isNotEmpty()

                // The text is set even when empty; visibility alone decides whether it is seen.
                tvPromotionalText.text = promotionalText.localize()
            }
        } ?: run { if (!isLongTermGroup) binding.layoutGroupSingleDuration.isVisible = false }

        // Bound after both branches, so the banner gets this listener on every card, whichever
        // layout was used.
        binding.planBanner.setOnClickListener(CardClickListener(this, planCardItem, 2))
    }

    /**
     * Must yield the same binding type that onBindViewHolder casts to.
     */
    override fun createBinding(view: View): ViewBinding = PlanCardFullWidthBinding.bind(view)

    /**
     * Overwrites the shared card views with one group's data: banner, validity, benefits, explore
     * deal, label, features, promotional text, container click and prices. Most views are set to
     * visible or hidden on both outcomes, because the holder may have shown another card before.
     * It is called only from onBindViewHolder for the default-selected group, after the group list
     * has been bound.
     */
    fun bindLongTermGroup(
        binding: PlanCardFullWidthBinding,
        planGroup: PlanGroupComponent,
        planComponent: TilePlanCardFullWidth
    ) {
        binding.apply {

            requestManager.theme.load(planGroup.data?.banner)
                .into(planBanner)

            // Unlike the single-plan path, only a null value hides validity here; an empty string
            // leaves the view visible with no text. The benefits block below behaves the same way.
            planGroup.data?.validity?.let {
                tvValidity.isVisible = true
                tvValidity.text = it.localize()

            } ?: run {
                tvValidity.isVisible = false
            }

            planGroup.data?.benefits?.let {
                tvBenefits.isVisible = true
                tvBenefits.text = it.localize()

            } ?: run {
                tvBenefits.isVisible = false
            }

            planGroup.data?.exploreDeal
                ?.takeIf { it.exploreText?.isNotEmpty() == true }
                ?.let { exploreDeal ->

                    with(includeExploreDealsContainer) {
                        root.isVisible = true
                        pointsText.text = exploreDeal.exploreText?.let { it.localize() }
                        requestManager.theme.load(exploreDeal.exploreIconUrl)
                            .into(secondImage)
                        requestManager.theme.load(exploreDeal.navigateIconUrl)
                            .into(firstImage)

                        // Only group cards make this strip clickable; the single-plan path clears
                        // this listener again on rebind.
                        root.setOnClickListener(
                            ClickHandler(
                                this@TilePlanCardFullWidthDelegate,
                                exploreDeal,
                                3
                            )
                        )
                    }
                } ?: run {
                includeExploreDealsContainer.root.isVisible = false
            }

            planGroup.data?.productLabel?.let { labelList ->
                if (labelList.isNotEmpty()) {
                    val colorString = labelList[0].colour
                    val color = if (colorString.isNotEmpty() && colorString.startsWith("#")) {
                        try {
                            colorString.toColorInt()
                        } catch (e: IllegalArgumentException) {
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.circlesSeconday_purple
                            )
                        }
                    } else {
                        ContextCompat.getColor(binding.root.context, R.color.circlesSeconday_purple)
                    }
                    binding.linearLayoutCompat.isVisible = true
                    binding.tvTagTitle.text = labelList[0].displayTitle
                    binding.linearLayoutCompat.setBackgroundColor(color)
                } else { binding.linearLayoutCompat.isVisible = false }
            } ?: run {
                binding.linearLayoutCompat.isVisible = false
            }

            // Built the same way as the card-level feature grid, but here a null list hides the
            // grid.
            planGroup.data?.featuresItem?.let { featuresList ->
                val adapter = MultiTypeAdapter.quiltAdapter(
                    requestManager
                )

                val spanCount = if (featuresList.size < 2) {
                    1
                } else {
                    2
                }

                with(binding.rvFeature) {
                    isVisible = true
                    layoutManager = GridLayoutManager(binding.root.context, spanCount)
                    this.adapter = adapter
                    this.isNestedScrollingEnabled = false
                }

                adapter.updateData(featuresList)
            } ?: run {
                binding.rvFeature.isVisible = false
            }

            /**Promotional Text**/
            planGroup.data?.secondaryDescription?.let { promotionalText ->

                layoutGroupSingleDuration.isVisible = promotionalText.isNotEmpty()
                // A null promotional text leaves the group's visibility as it was, and
                // onBindViewHolder also leaves it alone for group cards.
                tvPromotionalText.text = promotionalText.localize()
            }

            // The listener receives the card component, not the group. The card already carries
            // the group's action if one was copied onto it before this call.
            planCardContainer.setOnClickListener(MainClickListener(this@TilePlanCardFullWidthDelegate, planComponent, 1))

            // The group's final prices replace the card's own prices. A null or empty final price
            // becomes an empty string.
            val actualPrice = planGroup.data?.finalPrice.takeIf { it?.isNotEmpty() == true } ?: ""
            val discountedPrice = planGroup.data?.finalDiscountedPrice.takeIf { it?.isNotEmpty() == true }


            // With final price "900" and discounted "750", "900" is struck through beside "750".
            // Without a discounted price, "900" shows in tvDiscountedPrice and tvPrice is hidden.
            discountedPrice?.let {
                tvPrice.text = actualPrice.localize()
                tvDiscountedPrice.text = it.localize()

                tvPrice.isVisible = true
                tvDiscountedPrice.isVisible = true
                tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } ?: run {
                tvDiscountedPrice.text = actualPrice.localize()
                tvPrice.isVisible = false
            }


        }
    }
}

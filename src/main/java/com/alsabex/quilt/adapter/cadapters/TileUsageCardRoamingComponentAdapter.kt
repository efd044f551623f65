/*
 * Shows a roaming usage tile as optional plan title and description texts above a horizontal
 * ViewPager2. Each page of the pager is one usage. The outer delegate adapter takes
 * TileUsageCardRoaming items. On every bind it builds a fresh UsageCardAdapter from a copy of the
 * usages and installs it on the pager. The inner adapter turns each usage's layoutType string into
 * one of three view types, inflates a gauge, overlay or progress-bar layout for it, and sends taps
 * to viewModel.handleAction.
 */
package com.alsabex.quilt.adapter.cadapters

import app.ui.adapter.BaseViewHolder as DelegateHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.binding.ConstraintViewPagerBinding
import app.binding.DataUsageGaugeBinding
import app.binding.OverlayCardBinding
import app.binding.ScrollProgressBinding
import app.binding.UsageCardProgressBinding
import app.ui.adapter.ViewBindingDelegateAdapter
import viewutils.setDebouncedClickListener as throttleClicks
import viewholder.BaseViewHolder
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.TileUsageCard
import com.alsabex.quilt.repo.model.components.TileUsageCardRoaming
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel
import java.util.Locale

/**
 * viewModel is shared with the inner adapter, which needs theme for image loading and handleAction
 * for clicks.
 */
class TileUsageCardRoamingComponentAdapter(val viewModel: QuiltViewModel) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is TileUsageCardRoaming
    }

    override fun onBind(holder: DelegateHolder, item: Any, position: Int) {
        // These casts smart-cast holder, item and binding for the rest of the method; a binding of
        // another type throws ClassCastException here.
        holder as BindingHolder<*>
        item as TileUsageCardRoaming
        holder.binding as ConstraintViewPagerBinding

        with(holder.binding) {
            // With null data nothing is written, so a recycled holder keeps the texts and pager
            // adapter of the item it showed before.
            item.data?.let { data ->
                secondText.apply {
                    // A null or empty title is hidden with GONE so it takes no space; the text is
                    // still assigned, and becomes null when absent.
                    visibility = if (data.planTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = data.planTitle?.localize()
                }
                firstText.apply {
                    visibility = if (data.planDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = data.planDesc?.localize()
                }
                // toMutableList gives the inner adapter its own copy of the usages. Every bind
                // replaces the pager's adapter with a new one.
                UsageCardAdapter(data.usages.toMutableList()).run {
                    pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    pager.adapter = this
                    // Swiping is turned off, so the user cannot drag between usages.
                    pager.isUserInputEnabled = false
                }
            }
        }
    }

    /**
     * Declared inner so it can reach the outer viewModel.
     */
    inner class UsageCardAdapter(
        private var usages: MutableList<TileUsageCardRoaming.Data.Usage>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val gaugeViewType = 1
        private val overlayViewType = 2
        private val progressBarsViewType = 3

        override fun getItemCount(): Int = usages.size

        /**
         * Both sides are lowercased with Locale.ROOT, so the match ignores case and device
         * language. For example, "Overlay" and "OVERLAY" give the same view type whenever the
         * enum's string form lowercases to "overlay".
         */
        override fun getItemViewType(position: Int): Int {
            // Unknown layout types fall back to the gauge layout
            val layoutType =
                usages[position].layoutType.lowercase(Locale.ROOT).run {

                    when (this) {
                        TileUsageCard.LayoutType.GAUGE.toString()
                            .lowercase(Locale.ROOT) -> gaugeViewType
                        TileUsageCard.LayoutType.OVERLAY.toString()
                            .lowercase(Locale.ROOT) -> overlayViewType
                        TileUsageCard.LayoutType.PROGRESS_BARS.toString()
                            .lowercase(Locale.ROOT) -> progressBarsViewType
                        else -> gaugeViewType
                    }
                }
            return layoutType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is GaugeViewHolder -> {

                    // Holders keep no item, so each branch reads the usage from the list by
                    // position at bind time.
                    val item = usages[position]
                    val binding = holder.binding as DataUsageGaugeBinding
                    binding.gaugeView.showUsage(
                        item.percentage,
                        item.tab.title,
                        item.title,
                        item.rollover,
                        item.description,
                        1
                    )
                    // The listener is replaced on each bind; a usage without infoIcon passes a
                    // null action to handleAction.
                    binding.gaugeView.setOnClickListener { viewModel.handleAction(item.infoIcon?.action) }
                }
                is OverlayViewHolder -> {

                    val item = usages[position]
                    val binding = holder.binding as OverlayCardBinding

                    // A null title or description is skipped rather than cleared, so a recycled
                    // overlay holder can still show the previous usage's text.
                    item.title?.let {
                        binding.title.text = it.localize()
                    }

                    item.description?.let {
                        binding.descriptionTitle.text = it.localize()
                    }

                    // A null backgroundUrl loads nothing, so the previous image stays on a
                    // recycled holder.
                    item.backgroundUrl?.let {
                        viewModel.theme.load(it).into(binding.backgroundImage)
                    }

                    // The button is shown or hidden on both paths, so a recycled holder never
                    // keeps a button from an earlier usage.
                    item.button?.let { button ->
                        binding.positiveBtn.isVisible = true
                        binding.positiveBtn.text = button.title?.localize()
                        binding.positiveBtn.throttleClicks { viewModel.handleAction(button.action) }
                    } ?: run {
                        binding.positiveBtn.isVisible = false
                    }
                }
                is ProgressBarsViewHolder -> {
                    val item = usages[position]
                    val binding = holder.binding as ScrollProgressBinding

                    // Existing rows are removed first, so binding a recycled holder again shows
                    // only this item's rows.
                    binding.container.removeAllViews()
                    // A null progressBars list leaves the container empty after the removal above.
                    item.progressBars?.forEach { progressBar ->
                        val nestedBinding = UsageCardProgressBinding.inflate(
                            LayoutInflater.from(binding.container.context)
                        )

                        viewModel.theme.load(progressBar.iconUrl).into(nestedBinding.icon)

                        nestedBinding.usageText.text =
                            progressBar.usageLabel.usageText.localize()
                        nestedBinding.allowanceText.text =
                            progressBar.usageLabel.allowanceText.localize()

                        nestedBinding.description.text =
                            progressBar.description.localize()

                        // The value goes straight to the ProgressBar, which clamps it to its own
                        // range.
                        nestedBinding.progressBar.progress = progressBar.progress

                        binding.container.addView(nestedBinding.root)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Every view type other than 2 or 3 gets the gauge layout, matching the fallback in
            // getItemViewType. attachToParent is false because RecyclerView attaches the view
            // itself.
            if (viewType == overlayViewType) {
                val binding = OverlayCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return OverlayViewHolder(binding)
            } else if (viewType == progressBarsViewType) {
                val binding = ScrollProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ProgressBarsViewHolder(binding)
            } else {
                val binding = DataUsageGaugeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return GaugeViewHolder(binding)
            }
        }

        /**
         * The three holder types only carry their binding, and the binding's type is chosen in
         * onCreateViewHolder.
         */
        inner class GaugeViewHolder(binding: DataUsageGaugeBinding) :
            BaseViewHolder<DataUsageGaugeBinding, TileUsageCardRoaming.Data.Usage>(binding)

        inner class OverlayViewHolder(binding: OverlayCardBinding) :
            BaseViewHolder<OverlayCardBinding, TileUsageCardRoaming.Data.Usage>(binding)

        inner class ProgressBarsViewHolder(binding: ScrollProgressBinding) :
            BaseViewHolder<ScrollProgressBinding, TileUsageCardRoaming.Data.Usage>(binding)
    }

    /**
     * Binds to a view already inflated from getLayoutId, so that layout must contain every view
     * ConstraintViewPagerBinding expects.
     */
    override fun inflateBinding(view: View): ViewBinding {
        return ConstraintViewPagerBinding.bind(view);
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_quilt_component_tile_usage_card_roaming
    }
}

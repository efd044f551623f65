/*
 * Binds a TileUsageCard item into a usage card: plan title and description, a details button,
 * calling and SMS summary rows taken from the second and third usage entries, and a horizontal
 * pager with one page per usage entry. The outer delegate adapter claims items by type, inflates
 * its layout through getLayoutId and inflateBinding, fills the summary views in bindItem, and then
 * attaches a fresh nested UsageCardAdapter over data.usages. The nested adapter picks one of three
 * page layouts for each usage from its layoutType, falling back to the gauge layout. Image loading
 * and button actions both go through the injected QuiltViewModel2.
 */
package com.alsabex.quilt.adapter.cadapters

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.TileUsageCard
import app.binding.DataUsageGaugeBinding
import app.binding.OverlayCardBinding
import app.binding.ScrollProgressBinding
import app.binding.UsageCardBinding
import app.binding.UsageCardProgressBinding
import app.ui.adapter.BaseViewHolder as DelegateHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import app.quilt.tiles.MainClickListener
import viewholder.BaseViewHolder
import viewmodel.QuiltViewModel2
import viewutils.setDebouncedClickListener
import pk.com.onic.R

/**
 * imageLoader is also reached by the inner UsageCardAdapter through its outer-instance reference,
 * for page images and button actions.
 */
class TileUsageCardComponentAdapter(
    val imageLoader: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {

    /**
     * Only TileUsageCard instances are routed here, and the casts in bindItem depend on that.
     */
    override fun matchesItem(item: Any): Boolean {
        return item is TileUsageCard
    }

    /**
     * When dataCard.data is null nothing is bound, so the views keep whatever state an earlier
     * bind gave them.
     */
    override fun bindItem(holder: DelegateHolder, item: Any, position: Int) {
        holder as DelegateHolder
        val dataCard = item as TileUsageCard
        // The cast holds because the holder's binding comes from inflateBinding, which always
        // returns a UsageCardBinding.
        val binding = (holder as DelegateHolder.BindingHolder<*>).binding as UsageCardBinding

        dataCard.data?.let { data ->
            binding.ivDoughnutBanner.apply {
                // The banner uses only the first usage's backgroundUrl. With an empty usages list
                // this is null, so the banner is hidden, yet the load call still runs.
                val backgroundUrl = data.usages.firstOrNull()?.backgroundUrl
                visibility = if (backgroundUrl.isNullOrEmpty()) GONE else VISIBLE
                imageLoader.requestManager().load(backgroundUrl).into(this)
            }

            // The title view is changed only when planTitle has text; otherwise its visibility and
            // text stay as they were.
            binding.tvPlanTitle.apply {
                if (!data.planTitle.isNullOrEmpty()) {
                    visibility = VISIBLE
                    text = data.planTitle.localize()
                }
            }

            binding.tvPlanDesc.apply {
                val planDesc = data.planDesc
                visibility = if (planDesc.isNullOrEmpty()) GONE else VISIBLE
                text = planDesc?.localize()
            }

            // The button is configured only when detailsButton exists. It is hidden when its title
            // is empty, but the text and click listener are set either way, and the listener
            // receives this adapter, the data and 2.
            data.detailsButton?.let { button ->
                binding.planDetails.apply {
                    visibility = if (button.title.isNullOrEmpty()) {
                        GONE
                    } else {
                        VISIBLE
                    }

                    text = button.title.localize()
                    setOnClickListener(
                        MainClickListener(
                            this@TileUsageCardComponentAdapter, data, 2
                        )
                    )
                }
            }

            // Index 1 feeds the calling row, preferring the unlimited description over the title.
            // For example, with exactly two usages the calling row is filled and the SMS block
            // below is skipped.
            if (data.usages.isNotEmpty() && data.usages.size > 1) {
                data.usages[1].unlimited?.let { unlimited ->
                    binding.tvCallingUsage.text = unlimited.description?.localize()
                } ?: run {
                    binding.tvCallingUsage.text = data.usages[1].title?.localize()
                }

                binding.llCallingContainer.apply {
                    val callingText = data.usages[1].tab.title
                    visibility = if (callingText.isNullOrEmpty()) GONE else VISIBLE
                    binding.tvCalling.text = callingText.localize()
                }
            }

            // Index 2 feeds the SMS row with the same unlimited-then-title rule, so it needs at
            // least three usages.
            if (data.usages.isNotEmpty() && data.usages.size > 2) {
                data.usages[2].unlimited?.let { unlimited ->
                    binding.tvSmsUsage.text = unlimited.description?.localize()
                } ?: run {
                    binding.tvSmsUsage.text = data.usages[2].title?.localize()
                }

                binding.llSmsContainer.apply {
                    val smsText = data.usages[2].tab.title
                    visibility = if (smsText.isNullOrEmpty()) GONE else VISIBLE
                    binding.tvSms.text = smsText.localize()
                }
            }

            // This runs after the blocks above, so it overrides the visibility they set. The match
            // is against the exact string "overlay", while the pager lowercases layoutType before
            // comparing.
            if (data.usages.isNotEmpty() && data.usages[0].layoutType == "overlay") {
                binding.voiceSmsContainer.visibility = GONE
                binding.ivDoughnutBanner.visibility = GONE
                binding.planDetails.visibility = GONE
                binding.divider.visibility = GONE
            }

            // A new pager adapter is created on every bind. User swiping is disabled, so the user
            // cannot change pages by dragging.
            val adapter = UsageCardAdapter(data.usages)
            binding.vpUsage.apply {
                orientation = ORIENTATION_HORIZONTAL
                setAdapter(adapter)
                isUserInputEnabled = false
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return UsageCardBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_quilt_component_tile_usage_card
    }

    /**
     * Each page shows one usage entry, in list order.
     */
    inner class UsageCardAdapter(var usages: List<TileUsageCard.Data.Usage>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * These distinct ints link getItemViewType to onCreateViewHolder.
         */
        val gaugeViewType = 1
        val overlayViewType = 2
        val progressBarsViewType = 3

        override fun getItemCount(): Int {
            return usages.size
        }

        /**
         * Both sides are lowercased, so layoutType matches regardless of case against each
         * LayoutType's toString(). Any unrecognised value gets the gauge type.
         */
        override fun getItemViewType(position: Int): Int {
            return when (usages[position].layoutType.lowercase()) {
                TileUsageCard.LayoutType.GAUGE.toString().lowercase() -> gaugeViewType
                TileUsageCard.LayoutType.PROGRESS_BARS.toString().lowercase() -> progressBarsViewType
                TileUsageCard.LayoutType.OVERLAY.toString().lowercase() -> overlayViewType
                else -> gaugeViewType
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is GaugeViewHolder -> {
                    val usage = usages[position]
                    // The tab title is passed as the colour argument, and the daily free-limit
                    // average is always 0 here.
                    holder.binding.gaugeView.setUsage(
                        percentage = usage.percentage,
                        color = usage.tab.title,
                        value = usage.title,
                        rolloverText = usage.rollover,
                        usageText = usage.description,
                        dailyMBAverageFreeLimit = 0
                    )
                }

                is OverlayViewHolder -> {
                    val usage = usages[position]
                    val binding = holder.binding

                    // A null title or description leaves the view's existing text unchanged.
                    usage.title?.let {
                        binding.title.text = it.localize()
                    }

                    usage.description?.let {
                        binding.descriptionTitle.text = it.localize()
                    }

                    usage.backgroundUrl?.let {
                        // The overlay image is requested at 55 by 55 before it is loaded into the
                        // view.
                        imageLoader.requestManager().load(it).override(55, 55).into(binding.backgroundImage)
                    }

                    // When a button exists it is shown and its debounced click passes the action
                    // to handleAction. When there is none it is hidden, so a recycled holder does
                    // not keep showing an earlier button.
                    usage.button?.let { button ->
                        binding.positiveBtn.apply {
                            visibility = VISIBLE
                            text = button.title?.localize()
                            setDebouncedClickListener {
                                imageLoader.handleAction(button.action)
                            }
                        }
                    } ?: run {
                        binding.positiveBtn.visibility = GONE
                    }
                }

                is ProgressBarsViewHolder -> {
                    val usage = usages[position]
                    val binding = holder.binding
                    // Clearing first stops rows from piling up when a recycled holder is bound
                    // again. A null progressBars list leaves the container empty.
                    binding.container.removeAllViews()
                    usage.progressBars?.let {
                        for (item in it) {
                            // Each bar is inflated without a parent and then appended in list
                            // order.
                            val progressBinding = UsageCardProgressBinding.inflate(
                                LayoutInflater.from(binding.container.context)
                            )

                            imageLoader.requestManager().load(item.iconUrl).into(progressBinding.icon)
                            progressBinding.usageText.text = item.usageLabel.usageText.localize()
                            progressBinding.allowanceText.text =
                                item.usageLabel.allowanceText.localize()
                            progressBinding.description.text = item.description.localize()
                            // The progress value is assigned straight from item.progress, with no
                            // scaling.
                            progressBinding.progressBar.progress = item.progress
                            binding.container.addView(progressBinding.root)
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            // Every type other than overlay and progress bars gets the gauge layout, which matches
            // the fallback in getItemViewType.
            return when (viewType) {
                overlayViewType -> {
                    OverlayViewHolder(
                        OverlayCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    )
                }

                progressBarsViewType -> {
                    ProgressBarsViewHolder(
                        ScrollProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    )
                }

                else -> {
                    GaugeViewHolder(
                        DataUsageGaugeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    )
                }
            }
        }

        /**
         * These holders only carry a typed binding. Which class is created decides the branch
         * onBindViewHolder takes.
         */
        inner class GaugeViewHolder(binding: DataUsageGaugeBinding) :
            BaseViewHolder<DataUsageGaugeBinding, TileUsageCard.Data.Usage>(binding)

        inner class ProgressBarsViewHolder(binding: ScrollProgressBinding) :
            BaseViewHolder<ScrollProgressBinding, TileUsageCard.Data.Usage>(binding)

        inner class OverlayViewHolder(binding: OverlayCardBinding) :
            BaseViewHolder<OverlayCardBinding, TileUsageCard.Data.Usage>(binding)
    }
}

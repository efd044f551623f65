package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import app.binding.ConstraintTwoImagesTextBinding
import app.cards.CountCard
import app.mapping.LoadingController
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import app.ui.HtmlText
import com.bumptech.glide.Glide
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

/**
 * View delegate for the latest counter card. It stores the current count and shows
 * a background image, a logo and a title; the whole card dispatches the item's action OnClick.
 * */
internal class LatestCounterTileDelegate(
    val requests: QuiltViewModel2
) : ViewBindingDelegateAdapter() {
    /**
     * This is reassigned on every bind, so it always uses the context of the view being bound.
     */
    lateinit var sharedPrefs: LoadingController
    override fun matchesItem(item: Any) = item is CountCard

    override fun bind(
        viewHolder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        viewHolder as BindingHolder<ConstraintTwoImagesTextBinding>
        item as CountCard
        sharedPrefs = LoadingController(viewHolder.binding.root.context)
        with(viewHolder.binding) {
            item.data?.apply {

                // remember the latest count shown on the card
                val currentCount = this.count
                // Each bind overwrites the stored count, so the value kept is the one from the
                // card bound most recently, not necessarily the one on screen.
                sharedPrefs.putIntValue(sharedPrefs.rewardCounterKey, currentCount, false)

                // When there is no image nothing is loaded, so a recycled view can keep the
                // previous card's images and title.
                backgroundImage?.let {
                    Glide.with(root).load(it).placeholder(R.color.dark_purple)
                        .into(imageView)
                }
                logoImage?.let { Glide.with(root).load(it).placeholder(R.drawable.ic_onic_new).into(secondImage) }
                title?.let { textView.text = HtmlText.fromHtml(it.localize()) }
            }
            // The listener from a previous item is cleared first; with a null action no listener
            // is set.
            this.root.setOnClickListener(null)
            item.action?.let { action ->
                this.root.setOnClickListener { requests.handleDispatch(action) }
            }
        }


    }

    override fun inflateBinding(view: View) = ConstraintTwoImagesTextBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_latest_counter_card
}

/*
 * Binds an AddonShopTile into the add-on shop tile layout, showing a title, a subtitle, a price
 * pill, a points label and two images loaded through the view model's theme loader. The adapter
 * uses matchesItem to pick this delegate, creates the binding from the layout given by getLayoutId
 * through inflateBinding, then calls bind for each position. A tap anywhere on the tile is handled
 * by AddonShopTileClickListener, which gets this delegate and the bound item.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import app.binding.AddonShopBinding
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.AddonShopTile
import pk.com.onic.R
import viewmodel.QuiltViewModel2

internal class AddonShopTileDelegate(
    val requests: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is AddonShopTile

    override fun bind(
        viewHolder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        viewHolder as BindingHolder<AddonShopBinding>
        item as AddonShopTile
        // When item.data is null nothing is bound, so a recycled view keeps the previous tile's
        // texts, images and click listener.
        item.data?.run {
            viewHolder?.binding?.apply {
                root.setOnClickListener(AddonShopTileClickListener(this@AddonShopTileDelegate, item))
                tvTitle.text = title.localize()

                tvDetail.text = subtitle?.localize()

                // With a discount, the pill shows the discounted value in secondText and the
                // struck-through original price in firstText; for example, price 500 and
                // discountedPrice 400 show 400 plus a struck 500. Without a discount, the plain
                // price moves into secondText.
                if (discountedPrice != null) {
                    pillLayout.secondText.text = discountedPrice?.localize()

                    pillLayout.firstText.apply {
                        text = price?.localize()
                        // The strike flag is only added and never cleared; the else branch hides
                        // firstText, so a view recycled from a tile without discount shows it again.
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        isVisible = true
                    }
                } else {
                    pillLayout.secondText.text = price?.localize()
                    pillLayout.firstText.isVisible = false
                }

                // warm the cache with the full-size image
                requests.theme.load(image).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                    .preload()


                requests.theme.load(image).centerInside().into(ivIcon)

                // The label is hidden when points is null or has no title.
                if (points?.title == null) {
                    tvPoints.isVisible = false
                } else {
                    tvPoints.text = points?.title?.localize()
                    tvPoints.isVisible = true
                }

                // The pill image comes from icon, while ivIcon above is loaded from image.
                requests.theme.load(icon).centerInside().into(pillLayout.imageView)
            }
        }
    }

    override fun inflateBinding(view: View) = AddonShopBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.quilt_comp_addon_shop_tile
}

/*
 * Shows purchasable group products as tiles with an optional label, title, prices, unit and tag,
 * and reports a tapped product through onItemClick. setGroupProducts must run before the adapter
 * is counted or bound, because it fills the lateinit list. It also records the default-selected
 * position and redraws all rows. onBindViewHolder hides each text view whose value is null or
 * empty, and styles the tile from the item's own defaultSelection flag.
 */
package app.shop.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.shop.ProductPopup
import com.alsabex.localization.localize
import app.databinding.ItemGroupProductBinding
import pk.com.onic.R
import app.ui.viewholder.TileViewHolder

internal class GroupProductAdapter(val onItemClick: (group: ProductPopup.GroupProducts) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var items: List<ProductPopup.GroupProducts>
    @JvmField var selectedIndex: Int = -1
    /**
     * With defaultSelection flags [false, true, true], firstOrNull picks the item at 1 and indexOf
     * gives 1. With no flagged item, firstOrNull yields null and indexOf(null) gives -1.
     */
    fun setGroupProducts(groupProducts: List<ProductPopup.GroupProducts>) {
        this.items = groupProducts
        // Index of the product selected by default, -1 if none
        selectedIndex = groupProducts.indexOf(groupProducts.firstOrNull { it.defaultSelection })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TileViewHolder).apply {
            // The click reads adapterPosition when the tap happens rather than the bound position,
            // so a row that moved after binding still reports the item now at its place.
            itemView.setOnClickListener {
                onItemClick.invoke(items[adapterPosition])
            }
            val item = items[position]
            binding.apply {
                item.label.let {
                    tvSave.isVisible = !it.isNullOrEmpty()
                    tvSave.text = it?.localize()
                }
                item.title.let {
                    tvMonths.isVisible = !it.isNullOrEmpty()
                    tvMonths.text = it?.localize()
                }
                // With no discounted price, the regular price goes into tvDiscountedPrice and
                // tvPrice is hidden. Otherwise the discounted price leads and the regular price is
                // shown struck through. For example, price "500" and discountedPrice "400" show
                // 400, then 500 with a strike.
                item.discountedPrice.let {discountedPrice->
                    if (discountedPrice.isNullOrEmpty()) {
                        item.price.let {
                            tvDiscountedPrice.text = it?.localize()
                        }
                        tvPrice.visibility = View.GONE
                    } else {
                        tvDiscountedPrice.isVisible = discountedPrice.isNotEmpty()
                        tvDiscountedPrice.text = discountedPrice.localize()
                        item.price.let{
                            tvPrice.isVisible = !it.isNullOrEmpty()
                            tvPrice.text = it?.localize()
                        }
                        // The strike flag is OR-ed into the existing paint flags, so the view's
                        // other flags stay set.
                        tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
                item.unit.let {
                    tvDesc.isVisible = !it.isNullOrEmpty()
                    tvDesc.text = it?.localize()
                }
                item.tag.let {
                    tvSavedValue.isVisible = !it.isNullOrEmpty()
                    tvSavedValue.text = it?.localize()
                }
                // This raises the container above its siblings in its parent's drawing order.
                planCardLongTermContainer.bringToFront()
                // Both colour fields must hold strings that Color.parseColor accepts, such as
                // "#RRGGBB". Otherwise parseColor throws IllegalArgumentException and the bind
                // fails.
                val cardColor = if (item.defaultSelection) {
                    ColorStateList.valueOf(Color.parseColor(item.selectedBackgroundColor))
                } else {
                    ColorStateList.valueOf(Color.parseColor(item.defaultBackgroundColor))
                }
                // Selected tiles get light text for the selected background, and unselected tiles
                // get dark text. The unselected branch sets no colour on tvSavedValue.
                if (item.defaultSelection) {
                    tvMonths.setTextColor(ContextCompat.getColor(linearLayout.context, R.color.white))
                    tvPrice.setTextColor(ContextCompat.getColor(linearLayout.context, R.color.promo_et_hint_color))
                    tvDiscountedPrice.setTextColor(ContextCompat.getColor(linearLayout.context, R.color.white))
                    tvDesc.setTextColor(ContextCompat.getColor(linearLayout.context, R.color.ltv_month))
                    tvSavedValue.setTextColor(ContextCompat.getColor(linearLayout.context, R.color.white))
                } else {
                    tvMonths.setTextColor(ContextCompat.getColor(linearLayout.context, R.color.colorPrimary))
                    tvPrice.setTextColor(ContextCompat.getColor(linearLayout.context, R.color.circlesText_05))
                    tvDiscountedPrice.setTextColor(ContextCompat.getColor(linearLayout.context, R.color.black))
                    tvDesc.setTextColor(ContextCompat.getColor(linearLayout.context, R.color.black))
                }
                // Only tagContainer takes the chosen background tint. The text colours above are
                // set separately.
                tagContainer.backgroundTintList = cardColor
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGroupProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TileViewHolder(binding)
    }

}

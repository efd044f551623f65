/*
 * Shows a list of ProductPopup.Features rows, each with a localized title and a logo loaded by
 * Glide. setFeatures stores the list and redraws every row. onCreateViewHolder inflates
 * ItemOttFeatureBinding into a CardViewHolder, and onBindViewHolder casts back to that holder type
 * to fill the row at a position.
 */
package app.shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ItemOttFeatureBinding
import com.bumptech.glide.Glide
import com.alsabex.api.model.shop.ProductPopup
import com.alsabex.localization.localize
import app.ui.viewholder.CardViewHolder

class FeatureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list has no value until setFeatures runs, so calling getItemCount or binding a row
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<ProductPopup.Features>

    fun setFeatures(features: List<ProductPopup.Features>) {
        this.items = features
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CardViewHolder).apply {
            binding.apply {
                val feature = items[position]
                // A null title sets null text, which leaves the title empty, because localize is
                // only reached through the safe call.
                tvFeatureTitle.text = feature.title?.localize()
                val logo = feature.logo
                if (logo != null) {
                    // Only a non-null logo is loaded; with a null logo the image view is cleared
                    // so a recycled row does not keep its previous logo.
                    Glide.with(ivFeatureLogo).load(logo).into(ivFeatureLogo)
                } else {
                    Glide.with(ivFeatureLogo).clear(ivFeatureLogo)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOttFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }
}

/*
 * Shows a list of detail rows, each with an optional detail part and an optional value part, and
 * each part has a title and an optional icon. Callers assign items. The setter does not notify the
 * RecyclerView, so callers must do that after assigning. Value icons can come from bundled
 * drawables or be loaded as images through Glide.
 */
package com.alsabex.quilt.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards.DetailsComponent
import com.bumptech.glide.Glide
import databinding.CardDetailsBinding
import icons.StatusIcons
import pk.com.onic.R

class CardDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<DetailsComponent.Detail> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_details, parent, false)
        return CardDetailsViewHolder(CardDetailsBinding.bind(view))
    }

    /**
     * Each optional part, detail or value, fills its text and icon only when present, so a missing
     * part leaves its views empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CardDetailsViewHolder.
        holder as CardDetailsViewHolder
        val item = items[position]
        val binding = holder.binding
        // Holders are recycled, so every view is reset first. Without this, a row with no detail
        // or value would show the previous row's text or icon.
        binding.detail.text = null
        binding.detailIcon.setImageDrawable(null)
        binding.value.text = null
        // Clearing the Glide request cancels any load started for an earlier row, so a late image
        // cannot land on this recycled view.
        Glide.with(binding.valueIcon).clear(binding.valueIcon)
        binding.valueIcon.setImageDrawable(null)
        item.detail?.let {
            binding.detail.text = it.title
            it.icon?.let { iconName ->
                binding.detailIcon.setImageResource(StatusIcons.icons[iconName] ?: 0)
            }
        }
        item.value?.let {
            binding.value.text = it.title
            it.icon?.let {
                // A name found in StatusIcons maps to a bundled drawable. Any other string gives
                // id 0 and is handed to Glide.
                val id = StatusIcons.icons[it] ?: 0
                if(id != 0) {
                    binding.valueIcon.setImageResource(id)
                } else {
                    // not a bundled icon, so treat the value as an image url
                    Glide.with(binding.valueIcon).load(it).centerInside().into(binding.valueIcon)
                }
            }
        }
    }

    inner class CardDetailsViewHolder(val binding: CardDetailsBinding): RecyclerView.ViewHolder(binding.root)
}

/*
 * RecyclerView holder that keeps the binding of an ItemOttFeature item.
 */
package app.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import binding.ItemOttFeatureBinding

class CardViewHolder(val binding: ItemOttFeatureBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * RecyclerView holder that keeps the binding of a grouped-product list item.
 */
package app.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupProductBinding

class TileViewHolder(val binding: ItemGroupProductBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * RecyclerView holder for banner rows, with view type 0 for adapter dispatch.
 */
package app.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerBinding

class BannerViewHolder(val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE: Int = 0
    }
}

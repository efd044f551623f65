/*
 * Shows progress tiles, each with an optional side image, a progress bar and a description line.
 * onCreateViewHolder looks up the three required child views in turn and builds a
 * ProgressTileBinding, throwing with the id of the first one missing. Bind then fills the views
 * from one DisplayData, loading the image with Glide and clamping the percentage into the bar's
 * range. Assigning items triggers no notification, so the list only refreshes once the adapter is
 * notified.
 */
package quilt.tiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.cards.ActionDataTile
import com.bumptech.glide.Glide
import pk.com.onic.R
import androidx.core.content.res.ResourcesCompat
import android.text.TextUtils
import tilebinding.ProgressTileBinding
import androidx.viewbinding.ViewBindings

class ProgressTileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ActionDataTile.DisplayData> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ProgressTileViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_progress_view,
            parent,
            false
        )
        // id of the first required view not found in the layout
        var missingId = R.id.progress_bar
        val progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar) as ProgressBar?
        if (progressBar != null) {
            // The root is cast to ConstraintLayout only after the progress bar is found; a root of
            // another type throws ClassCastException here.
            val layout = view as ConstraintLayout
            missingId = R.id.side_image
            val sideImage = ViewBindings.findChildViewById(view, R.id.side_image) as ImageView?
            if (sideImage != null) {
                missingId = R.id.sub_title
                val subTitle = ViewBindings.findChildViewById(view, R.id.sub_title) as TextView?
                if (subTitle != null) {
                    val binding = ProgressTileBinding(
                        layout,
                        progressBar,
                        layout,
                        sideImage,
                        subTitle
                    )
                    return ProgressTileViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    inner class ProgressTileViewHolder(val binding: ProgressTileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActionDataTile.DisplayData) {

            with(binding) {
                with(container) {
                    // The container is made visible on every bind, whatever state a recycled
                    // holder was left in.
                    visibility = View.VISIBLE
                }

                // The side image is cleared and hidden first, then shown only when the item has
                // an image.
                Glide.with(sideImage).clear(sideImage)
                sideImage.visibility = View.GONE
                item.imgUrl?.let {
                    // A non-null but empty URL is treated like a missing one, leaving the image
                    // cleared and hidden.
                    if (!TextUtils.isEmpty(it)) {

                        Glide.with(sideImage).load(item.imgUrl).centerInside().into(sideImage)
                        sideImage.visibility = View.VISIBLE
                    }
                }

                // A null percentage skips this block, so the bar keeps its current progress and
                // drawable.
                item.percentage?.toInt()?.let {
                    // Above 100 the bar is pinned at 100 and given the gradient pill drawable; 0
                    // to 100 is used as is and negatives become 0, e.g. 150 shows 100 and -5 shows
                    // 0.
                    if (it > 100) {
                        progressBar.apply {

                            progress = 100
                            progressDrawable = ResourcesCompat.getDrawable(
                                binding.root.context.resources,
                                R.drawable.bg_gradient_blue_magenta_pill_l_r,
                                null
                            )
                        }
                    } else {
                        if (it >= 0) {
                            progressBar.progress = it
                        } else {
                            progressBar.progress = 0
                        }
                    }

                }

                // Description is written on every bind, so a null value empties the text rather
                // than keeping the old one.
                subTitle.text = item.description
            }
        }
    }
}

/*
 * Puts a Glide-loaded image at the end of a tile's label as a fixed-size square compound drawable,
 * and takes it off again when Glide clears the load.
 */
package app.quilt.tiles

import android.graphics.drawable.Drawable
import app.binding.NavRightTileBinding
import app.ui.adapter.BaseViewHolder.BindingHolder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Both sizes are SIZE_ORIGINAL, so Glide hands over the image at its source size. The shown size
 * comes only from the bounds set in onResourceReady.
 */
class CompoundDrawableTarget(private val holder: BindingHolder<NavRightTileBinding>) :
    CustomTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val logo = resource
        // Square icon of 32dp, shown at the end of the text
        val width = (32 * holder.itemView.context.resources.displayMetrics.density).toInt()
        // setCompoundDrawables uses the bounds as given, so they must be set first. The toInt
        // truncates, so a density of 1.33 gives 42 by 42 pixels.
        logo.setBounds(0, 0, width, width)
        holder.binding.tvLabel.setCompoundDrawables(
            null,
            null,
            logo,
            null
        )
    }

    /**
     * Drops the cleared drawable from the text view.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        holder.binding.tvLabel.setCompoundDrawables(null, null, null, null)
    }

}

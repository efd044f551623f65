package app.quilt.tiles

import android.graphics.drawable.Drawable
import android.view.View
import databinding.TilePlanCardBinding
import app.ui.adapter.BaseViewHolder.BindingHolder
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide target that shows the loaded drawable in the holder's image view and keeps that view visible. */
class ImageTarget(val holder: BindingHolder<TilePlanCardBinding>) :
    CustomTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
    /**
     * Shows the loaded drawable at original size and forces the view visible.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        holder.binding.planBanner.apply {
            setImageDrawable(resource)
            visibility = View.VISIBLE
        }
    }

    /**
     * Placeholder and error drawables are not shown; the cleared image is removed and the view made visible.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        holder.binding.planBanner.setImageDrawable(null)
        holder.binding.planBanner.visibility = View.VISIBLE
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        holder.binding.planBanner.visibility = View.VISIBLE
    }
}

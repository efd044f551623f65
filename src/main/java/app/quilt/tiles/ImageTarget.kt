package app.quilt.tiles

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.ImageBinding
import app.ui.adapter.BaseViewHolder.BindingHolder
import com.bumptech.glide.request.target.Target
import y3.c_2
import z3.b_2

/** Glide target that shows the loaded drawable in the holder's image view and keeps that view visible. */
class ImageTarget(val holder: BindingHolder<ImageBinding>) :
    c_2<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
    /**
     * Shows the loaded drawable at original size and forces the view visible.
     */
    override fun c(resource: Drawable, transition: b_2<in Drawable>?) {
        holder.binding.image.apply {
            setImageDrawable(resource)
            visibility = View.VISIBLE
        }
    }

    /**
     * Placeholder and error drawables are not shown; the view is only made visible.
     */
    override fun e(placeholder: Drawable?) {
        holder.binding.image.visibility = View.VISIBLE
    }

    override fun j(errorDrawable: Drawable?) {
        holder.binding.image.visibility = View.VISIBLE
    }
}

/*
 * Binds an ImageOnlyCard by loading its imageUrl, centered inside, into a CircleImageView.
 * createBinding checks its one required child directly and throws with that child's resource name
 * when it is absent, instead of tracking a missing id.
 */
package app.quilt.tiles

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintCircleImageBinding
import app.cards.ImageOnlyCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.commonui.views.CircleImageView
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class ImageCenterTileDelegate(val requestManager: QuiltViewModel2):
        ViewBindingDelegateAdapter(){

    override fun getLayoutId(): Int =
        R.layout.quilt_component_image_center

    override fun matchesItem(item: Any): Boolean {
        return item is ImageOnlyCard
    }

    override fun bind(
        holder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        holder as BaseViewHolder.BindingHolder<ConstraintCircleImageBinding>
        item as ImageOnlyCard
        val data  = item.data
        holder.binding.circleImage.apply {
            // The load call runs with a null URL when the card has no data.
            requestManager.theme.load(data?.imageUrl).centerInside().into(this)
        }
    }

    override fun createBinding(view: View): ViewBinding {
        // The cast happens before the lookup, so a layout whose root is not a ConstraintLayout
        // fails here rather than at the null check.
        val layout = view as ConstraintLayout
        val tileImage = ViewBindings.findChildViewById<CircleImageView>(view, R.id.tileImage)
        if (tileImage == null) {
            val resourceName = view.resources.getResourceName(R.id.tileImage)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The same root layout is passed as both of the first two binding arguments.
        return ConstraintCircleImageBinding(layout, layout, tileImage)
    }
}

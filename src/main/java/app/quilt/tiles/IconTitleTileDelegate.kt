/*
 * Binds a TileIconTitle into a constraint row with an image and a text. The title goes into the
 * text as given, with no call to localize. The logo is loaded into the image with ic_copy as the
 * placeholder. createBinding finds the logo and title children, and bind casts the holder to the
 * binding it builds.
 */
package app.quilt.tiles

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintIconTextBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.quilt.repo.model.components.TileIconTitle
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class IconTitleTileDelegate(val requestManager: QuiltViewModel2):
        ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int =
        R.layout.layout_quilt_component_tile_icon_title

    override fun matchesItem(item: Any): Boolean {
        return item is TileIconTitle
    }

    override fun bind(
        holder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        holder as BaseViewHolder.BindingHolder<ConstraintIconTextBinding>
        item as TileIconTitle

        holder.binding.apply {

            val data = item.data

            textView.text = data?.title
            val logo = data?.logo
            // The load call runs even when data or logo is null, and null is then passed to the
            // loader.
            requestManager.theme.load(logo).placeholder(R.drawable.ic_copy).into(imageView)



        }

    }

    override fun createBinding(view: View): ViewBinding {
        // The id being looked up when a required child is missing names it in the error
        var missingId = R.id.ivLogo
        val logo = ViewBindings.findChildViewById<ImageView>(view, R.id.ivLogo)
        if (logo != null) {
            missingId = R.id.tvTitle
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            if (title != null) {
                // The cast throws if the layout's root is not a ConstraintLayout; if tvTitle is
                // missing, missingId stays at R.id.tvTitle for the message below.
                return ConstraintIconTextBinding(view as ConstraintLayout, logo, title)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}

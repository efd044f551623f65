/*
 * Glide request listener that observes load results without acting on them.
 */
package app.quilt.tiles

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideRequestListener : RequestListener<Drawable> {
    /**
     * Returning false lets Glide carry on with its normal failure handling on the target, such as
     * showing the error drawable.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ) = false

    /**
     * Returning false lets Glide deliver the resource to the target as usual.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ) = false
}

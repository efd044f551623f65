/*
 * Takes a loaded bitmap and draws the description over it as a watermark, using the parsed text
 * colour and an opacity derived from percent. It saves the result to a uri and hands that uri to
 * the Instagram share action. If no activity can take the share, it shows a not-installed message.
 */
package app.main.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import app.ui.ImageUtils
import watermark.ImageWatermarker
import pk.com.onic.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide-style target of MIN_VALUE for both sizes, with percent read on a 0 to 100 scale.
 */
class ShareImageTarget(val percent: Double,
                       val textColor: String,
                       val description: String,
                       val context: Context) : CustomTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Opacity is percent over 100 plus 0.035, and anything above 1 is replaced by 0.32 first.
        // For example, 50 gives 0.535, 100 gives 1.035, and 150 gives 0.355.
        val opacity = (percent / 100).toFloat()
        val imageOpacity = (if (opacity > 1) 0.32f else opacity) + 0.035f
        val amount = Color.parseColor(textColor)
        val myAlteredBitmap =
            ImageWatermarker.addWatermark(resource, description, context, imageOpacity, 100, amount, false)

        // If saving returns null, nothing is shared and no message is shown.
        ImageUtils.saveBitmapToUri(context, myAlteredBitmap, "bd_ig_share_code")?.let { uri ->
            try {
                ShareActions.shareImageToInstagram(context, uri)
            } catch (e: ActivityNotFoundException) {
                ShareActions.showMessage(context, R.string.instagram_not_installed_general)
            }

        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}

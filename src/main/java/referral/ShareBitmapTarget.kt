/*
 * Glide target that, once the bitmap loads, watermarks it with the given text and colour, saves it
 * to a URI and opens the share flow from the dialog's context.
 */
package referral

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.alsabex.selfcare.socials.ReferralBottomSheetDialog
import app.ui.ImageUtils
import app.main.support.ShareActions as FragmentUtils
import watermark.ImageWatermarker
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Passing Int.MIN_VALUE for both sizes asks Glide for the image at its original size.
 */
class ShareBitmapTarget(
    private val percent: Double,
    private val dialog: ReferralBottomSheetDialog,
    private val colorHex: String,
    private val watermarkText: String,
) : CustomTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {


    override fun onResourceReady(updatedBitmap: Bitmap, transition: Transition<in Bitmap>?) {
        val t = (percent / 100).toFloat()
        // percent is turned into a fraction, capped at 0.32 when above 1, and then 0.035 is added.
        // For example, 50 gives 0.5+0.035 = 0.535, and 150 gives 0.32+0.035 = 0.355.
        val wmScale = (if (t > 1.0F) 0.32f else t) + 0.035f

        // Stays null when the dialog has no context, and then nothing is saved or shared.
        val possibleWaterMarkBitmap = dialog.context?.let {
            ImageWatermarker.addWatermark(
                bitmap = updatedBitmap,
                text = watermarkText,
                context = it,
                scale = wmScale,
                alpha = 100,
                color = Color.parseColor("#$colorHex"),
                rotate = false
            )
        }

        val uri = ImageUtils.saveBitmapToUri(
            dialog.context ?: return,
            possibleWaterMarkBitmap,
            "bd_ig_share_code"
        )
        uri?.let {
            FragmentUtils.shareImage(dialog.requireContext(), it)
        }


    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Nothing to clear, the bitmap is not kept here.
    }
}

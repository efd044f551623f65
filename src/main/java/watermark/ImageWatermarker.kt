/*
 * Draws one line of text onto a mutable ARGB copy of the bitmap and returns that copy, so the
 * input is left untouched. Text size and position come from the copy's dimensions, and opacity,
 * colour and rotation come from the caller's arguments.
 */
package watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface

/**
 * Writes a text, such as a referral code, onto a copy of a share image.
 */
object ImageWatermarker {
    /**
     * The text is centred horizontally with its baseline at scale times the image height; alpha
     * is a percentage; rotate turns the text a quarter turn around its centre.
     */
    fun addWatermark(bitmap: Bitmap, text: String, context: Context, scale: Float, alpha: Int, color: Int, rotate: Boolean): Bitmap {
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            // Percent becomes 0–255 with integer division: 50 gives 50*255/100 = 127. Values
            // outside 0..100 are clamped first.
            this.alpha = alpha.coerceIn(0, 100) * 255 / 100
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
            textSize = result.width / 12f
        }
        val x = result.width / 2f
        val y = result.height * scale
        if (rotate) canvas.rotate(-90f, x, y)
        canvas.drawText(text, x, y, paint)
        return result
    }
}

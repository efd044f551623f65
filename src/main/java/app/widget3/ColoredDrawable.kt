/*
 * A GradientDrawable whose setColor override only delegates to the parent.
 */
package app.widget3

import android.graphics.drawable.GradientDrawable

class ColoredDrawable : GradientDrawable() {
    override fun setColor(color: Int) {
        super.setColor(color)
    }
}

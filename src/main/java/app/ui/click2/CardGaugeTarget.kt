/*
 * Image-load target that puts the loaded drawable, or a placeholder, into the right-hand compound
 * drawable slot of a gauge view's label, clearing the other three slots each time.
 */
package app.ui.click2

import android.graphics.drawable.Drawable
import com.alsabex.commonui.views.BaseCardGaugeView
import target.CustomTarget
import transition.Transition

/**
 * Shows the loaded drawable at the end of the gauge view's label.
 */
class CardGaugeTarget(private val view: BaseCardGaugeView) :

    CustomTarget<Any?>(Int.MIN_VALUE, Int.MIN_VALUE) {
    /**
     * The unchecked cast throws ClassCastException for any non-Drawable resource.
     */
    override fun onResourceReady(resource: Any?, transition: Transition<in Any?>?) {
        view.labelView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            resource as Drawable,
            null
        )
    }

    /**
     * A null placeholder empties the right-hand slot.
     */
    override fun j(placeholder: Drawable?) {
        view.labelView.setCompoundDrawablesWithIntrinsicBounds(null, null, placeholder, null)
    }
}

/*
 * Inflates the gauge layout into itself and binds to it. It then reads its styled attributes,
 * where a left-aligned flag mirrors the top image horizontally.
 */
package com.alsabex.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.UsageCardGaugeViewBinding
import pk.com.onic.R

class UsageCardGaugeView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Assigned during init, so it can be used as soon as construction finishes.
     */
    lateinit var binding: UsageCardGaugeViewBinding

    init {
        inflateViews(context, attrs)
    }

    private fun inflateViews(context: Context, attrs: AttributeSet?) {
        // Inflating with this view as the attached root lets bind(this) find the child views
        // inside this layout.
        LayoutInflater.from(context).inflate(R.layout.usage_card_gauge_view, this)
        binding = UsageCardGaugeViewBinding.bind(this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UsageCardGaugeView)
        val textAppearanceId =
            typedArray.getResourceId(1, R.style.H4)
        // Defaults to false. When true, scaleX of -1 flips ivTop around its vertical axis.
        val isLeftAligned = typedArray.getBoolean(0, false)
        binding.ivTop.scaleX = if (isLeftAligned) -1f else 1f
        // The typed array must not be read after recycle, so every value is taken first.
        typedArray.recycle()
    }
}

/*
 * Wraps an inflated layout's button and progress view as one control, forwarding text, enabled
 * state and clicks to the button. startLoadingAnimation animates from the current width toward a
 * fixed dimension. Once the animator starts, it hides the label, shows or hides the progress view
 * and sets the enabled state.
 */
package com.alsabex.commonui.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.click2.LoadingWidthUpdater
import com.alsabex.localization.localize
import pk.com.onic.R

class LoadingTextView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    var textButton: Button
    val progressView: View

    var pendingText : String

    init {
        val view = View.inflate(context, R.layout.loading_text_view, this)
        textButton = view.findViewById(R.id.text)
        progressView = view.findViewById(R.id.progress)

        val array = context.obtainStyledAttributes(attrs, R.styleable.LoadingTextView)
        // Index 0 is the first attribute in R.styleable.LoadingTextView; a missing attribute
        // gives an empty label rather than null.
        pendingText = array.getString(0).orEmpty()
        array.recycle()

        setText(pendingText)
        // Cleared once the initial label is shown, so the field holds no text after construction.
        pendingText = ""
    }

    override fun isEnabled(): Boolean {
        return textButton.isEnabled
    }

    /**
     * Only the inner button's flag changes; the layout's own enabled state is left as it is.
     */
    override fun setEnabled(enabled: Boolean) {
        textButton.isEnabled = enabled
    }

    fun startLoadingAnimation(context: Context, showProgress: Boolean) {
        textButton.isEnabled = false
        // Runs from onAnimationStart, so the label turns transparent and the enabled state is set
        // only when the animator starts; the isEnabled assignment goes through setEnabled, so the
        // button is enabled again when showProgress is false.
        fun applyTextColor(app: Animator? = null) {
            textButton.setTextColor(ContextCompat.getColor(context, android.R.color.transparent))
            progressView.visibility = if (showProgress) View.VISIBLE else View.INVISIBLE
            isEnabled = showProgress.not()
        }

        // Starts from the width at call time, so an unmeasured view begins at 0; e.g. 300 px eases
        // down to the increment_1 size over 400 ms, each frame's value going to
        // LoadingWidthUpdater.
        val slideAnimator = ValueAnimator.ofInt(width, context.resources.getDimension(R.dimen.increment_1).toInt()).apply {
            addUpdateListener(LoadingWidthUpdater(this@LoadingTextView))
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) = Unit
                override fun onAnimationEnd(p0: Animator) = Unit
                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationStart(p0: Animator) {
                    applyTextColor(p0)
                }
            })
        }
        slideAnimator.start()
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        textButton.setOnClickListener(onClickListener)
    }

    /**
     * A null label shows as empty; other text is localized first.
     */
    fun setText(text: String?) {
        textButton.text = text?.localize().orEmpty()
    }

    companion object {
        const val DEFAULT_TEXT_COLOR_INDEX = 0
    }
}

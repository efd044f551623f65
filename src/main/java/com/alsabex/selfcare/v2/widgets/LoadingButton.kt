/*
 * Wraps one of three MaterialButtons from loading_button_view, chosen by a button type, and can
 * collapse it into a progress state and then restore it. The styling setters store a value and
 * call refreshButton, which reruns selectButton to hide all three buttons and show the chosen one
 * with the stored colours, then reapplies the stored enabled flag, text, click listener and
 * centred layout params. setLoading(true) saves the button's width and animates from it down to
 * the increment_1 dimension while the progress view appears. setLoading(false) animates back to
 * that saved width and then refreshes, falling back to the container's width when no width was
 * saved.
 */
package com.alsabex.selfcare.v2.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import ui.widgets.LoadingButtonWidthUpdateListener as GrowUpdateListener
import ui.widgets.LoadingButtonWidthAnimationListener as ShrinkUpdateListener
import pk.com.onic.R

/**
 * A button that can show loading progress
 */
class LoadingButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    enum class ButtonType {
        DEFAULT, TEXT, STROKED
    }

    private val container: FrameLayout
    private val progressView: View

    /**
     * Kept as a string so it can come straight from XML; any value other than STROKED or TEXT
     * selects the default button.
     */
    private var buttonType = ButtonType.DEFAULT.name
    /**
     * Reassigned on each refresh to whichever of the three buttons is visible.
     */
    lateinit var button: MaterialButton

    private var text: String? = null
    private var backgroundColor: Int = context.resources.getColor(R.color.colorPrimary, null)
    private var strokeColor: Int = context.resources.getColor(R.color.colorPrimary, null)
    private var textColor: Int = context.resources.getColor(R.color.white, null)
    /**
     * Kept so refreshButton can reattach it after the visible button changes.
     */
    private var onClickListener: OnClickListener? = null
    private var wrapContent = false
    /**
     * The requested enabled state, which refreshButton reapplies; loading can disable the button
     * without changing this field.
     */
    private var isEnabled = true

    /**
     * Milliseconds, used for both the shrink and the grow animation.
     */
    private val animationDuration = 200L

    /**
     * Button width captured by showLoading and used as the target width in hideLoading; it stays 0
     * until the first capture.
     */
    private var savedWidth = 0

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.loading_button_view, this, false)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.loading_button, 0, 0)

            // Indices are positions in the loading_button styleable; when an attribute is missing,
            // the defaults declared above are used.
            text = if (typedArray.hasValue(3)) typedArray.getString(3) else null
            buttonType = (if (typedArray.hasValue(5)) typedArray.getString(5) else null) ?: ButtonType.DEFAULT.name
            backgroundColor = if (typedArray.hasValue(0)) {
                typedArray.getColor(0, context.resources.getColor(R.color.colorPrimary, null))
            } else context.resources.getColor(R.color.colorPrimary, null)
            strokeColor = if (typedArray.hasValue(2)) {
                typedArray.getColor(2, context.resources.getColor(R.color.colorPrimary, null))
            } else context.resources.getColor(R.color.colorPrimary, null)
            textColor = if (typedArray.hasValue(4)) {
                typedArray.getColor(4, context.resources.getColor(R.color.white, null))
            } else context.resources.getColor(R.color.white, null)
            wrapContent = if (typedArray.hasValue(1)) {
                typedArray.getBoolean(1, false)
            } else false

            typedArray.recycle()
        }

        container = view.findViewById(R.id.loadingButtonContainer)
        progressView = container.findViewById(R.id.progress)
        // The buttons are looked up in the inflated container because that view has not yet been
        // added to this layout.
        button = selectButton(container)

        // false keeps the button just selected, because reselecting through this would search a
        // layout that has no children yet.
        refreshButton(false)

        addView(view)
    }

    /**
     * Whether the button is loading or not.
     */
    @Synchronized
    fun setLoading(isLoading: Boolean, alwaysDisable: Boolean = false) {
        // alwaysDisable only affects stopping: it keeps the button disabled after it is restored.
        if (isLoading) {
            showLoading()
        } else {
            hideLoading(alwaysDisable)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner button is switched, not this FrameLayout; the value is also stored so
        // that refreshButton keeps it.
        isEnabled = enabled
        button.isEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        // Reads the inner button, so while loading this returns false even if the last call was
        // setEnabled(true).
        return button.isEnabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
        button.setOnClickListener(onClickListener)
    }

    fun setText(text: String?) {
        // null is stored as empty text, so a later refresh shows no label.
        this.text = text ?: ""
        button.text = this.text
    }

    fun setTextColor(@androidx.annotation.ColorInt color: Int) {
        textColor = color
        refreshButton()
    }

    fun setButtonType(type: ButtonType) {
        buttonType = type.name
        refreshButton()
    }

    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        refreshButton()
    }

    fun setStrokeColor(@androidx.annotation.ColorInt color: Int) {
        strokeColor = color
        refreshButton()
    }

    /**
     * With refresh true the button is reselected from this layout, which also restores its type
     * colours, including the text colour that showLoading made transparent.
     */
    fun refreshButton(refresh: Boolean = true) {
        if (refresh) {
            button = selectButton(this)
        }
        button.isEnabled = isEnabled
        button.text = text
        button.visibility = View.VISIBLE
        button.setOnClickListener(onClickListener)

        // New params on each call replace whatever the button had and centre it in the container;
        // the height always wraps its content.
        val lp = FrameLayout.LayoutParams(
            if (wrapContent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER
        button.layoutParams = lp
    }

    /**
     * Determins and binds the appropriate button view on loading button from the inflated view.
     * @param view view holding the buttons
     */
    private fun selectButton(view: View): MaterialButton {
        // All three buttons are hidden first, so exactly one is visible afterwards.
        val defaultButton: MaterialButton = view.findViewById(R.id.btnDefault)
        defaultButton.visibility = View.GONE
        val outlinedButton: MaterialButton = view.findViewById(R.id.btnOutlined)
        outlinedButton.visibility = View.GONE
        val textButton: MaterialButton = view.findViewById(R.id.btnText)
        textButton.visibility = View.GONE

        val materialButton: MaterialButton
        // STROKED shows the outlined button with strokeColor, TEXT shows the text button, and
        // DEFAULT or any unknown name shows the default button, which is the only one given
        // backgroundColor.
        when (buttonType) {
            ButtonType.STROKED.name -> {
                materialButton = outlinedButton
                materialButton.strokeColor = ColorStateList.valueOf(strokeColor)
                materialButton.setTextColor(textColor)
            }
            ButtonType.TEXT.name -> {
                materialButton = textButton
                materialButton.setTextColor(textColor)
            }
            else -> {
                materialButton = defaultButton
                materialButton.setBackgroundColor(backgroundColor)
                materialButton.setTextColor(textColor)
            }
        }
        materialButton.visibility = View.VISIBLE
        return materialButton
    }

    private fun hideLoading(alwaysDisable: Boolean) {
        progressView.visibility = View.GONE

        // If showLoading never ran, or the button had no width when it did, the container's
        // current width is used instead.
        if (savedWidth < 1) {
            savedWidth = container.width
        }

        // If the container has not been laid out yet the width is still 0, so the button is
        // restored at once without animating.
        if (savedWidth > 0) {
            val anim = ValueAnimator.ofInt(button.width, savedWidth)
            anim.addUpdateListener(GrowUpdateListener(this))
            anim.duration = animationDuration
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // nothing
                }

                override fun onAnimationEnd(animation: Animator) {
                    // refreshButton applies the stored enabled flag, and the next line replaces it
                    // with a value taken from alwaysDisable.
                    refreshButton()
                    button.isEnabled = !alwaysDisable
                }

                // Android's Animator calls onAnimationEnd after a cancel, so a cancelled grow
                // still restores the button.
                override fun onAnimationCancel(animation: Animator) {
                    // nothing
                }

                override fun onAnimationStart(animation: Animator) {
                    button.isEnabled = false  // ensure it won't be clickable in this state.
                }
            })
            anim.start()
        } else {
            // somehow we have a problem getting width
            refreshButton()
            button.isEnabled = !alwaysDisable
            button.invalidate()
            button.requestLayout()
        }
    }

    private fun showLoading() {
        // Disabled before the animation starts, so no click lands while the button shrinks.
        button.isEnabled = false
        // INVISIBLE keeps the progress view hidden but still in the layout until onAnimationStart
        // makes it visible.
        progressView.visibility = View.INVISIBLE

        // getDimension returns pixels as a float; truncated to an int, it is the width the button
        // shrinks to.
        val incrementDimenInt = context.resources.getDimension(R.dimen.increment_1)
        val seedValue = incrementDimenInt.toInt()

        // Saved so that hideLoading can grow the button back to this width.
        savedWidth = button.width
        val anim = ValueAnimator.ofInt(savedWidth, seedValue)
        anim.addUpdateListener(ShrinkUpdateListener(this))
        anim.duration = animationDuration
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // nothing
            }

            override fun onAnimationEnd(animation: Animator) {
                // Stays disabled at the end, so the collapsed button cannot be clicked until
                // hideLoading runs.
                button.isEnabled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                // nothing
            }

            override fun onAnimationStart(animation: Animator) {
                // The transparent colour hides the label inside the narrow button; selectButton
                // sets textColor again when hideLoading refreshes.
                button.setTextColor(ContextCompat.getColor(context, android.R.color.transparent))
                progressView.visibility = View.VISIBLE
            }
        })
        anim.start()
    }
}

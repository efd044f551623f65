/*
 * Wraps one of three MaterialButtons from an inflated layout in a FrameLayout and lets it turn
 * into a loading indicator. In init, styled attributes fill the color, text, width and type
 * fields. selectButton hides all three buttons and shows the one matching buttonType, and
 * updateButton re-applies the stored text, enabled flag, click listener and layout params. Most
 * setters write a field first and then call updateButton. setLoading shrinks the button's width
 * toward a fixed size while a progress view appears, and later animates back to the remembered
 * width before restoring the button.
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
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import pk.com.onic.R
import ui.widgets.LoadingButtonWithDisableWidthUpdateListener as WidthAnimationListener

class LoadingButtonWithDisable(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, defaultValue) {

    enum class ButtonType {
        DEFAULT,
        TEXT,
        STROKED
    }

    @ColorInt
    private var enabledColor: Int = context.resources.getColor(R.color.colorPrimary, null)
    @ColorInt
    private var disabledColor: Int = context.resources.getColor(R.color.promo_et_hint_color, null)
    @ColorInt
    private var strokeColor: Int = context.resources.getColor(R.color.colorPrimary, null)
    @ColorInt
    private var textColor: Int = context.resources.getColor(R.color.white, null)
    @ColorInt
    private var disabledTextColor = context.resources.getColor(R.color.gray_stroke, null)
    /**
     * Held as an enum name string; any value other than STROKED or TEXT is treated as DEFAULT by
     * selectButton.
     */
    private var buttonType = ButtonType.DEFAULT.name
    private val animationDuration: Long = 200

    var button: MaterialButton
    private val progressView: View

    /**
     * Button width recorded when loading starts; it is zero until then, which makes hideLoading
     * skip the width animation.
     */
    private var targetWidth: Int = 0
    private var text: String? = null

    private var clickListener: OnClickListener? = null
    private var fullWidth = false
    private var enabled = true

    init {
        val viewInflated = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.loading_button_view, this, false)

        attrs?.let {
            // defaultValue (0) serves as both defStyleAttr and defStyleRes, so only the XML
            // attributes and the resource fallbacks below apply.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.loading_button,
                    defaultValue, defaultValue)
            typedArray.run {
                // Indices follow R.styleable.loading_button: 3 text, 5 type name, 0 enabled color,
                // 2 stroke color, 4 text color, 1 full width; a missing value falls back to the
                // same resource default the field initializers use.
                text = if (hasValue(3))
                    getString(3) else null

                buttonType = if (hasValue(5))
                    getString(5) ?: 
                    ButtonType.DEFAULT.name else ButtonType.DEFAULT.name

                enabledColor = if (hasValue(0))
                    getColor(0, context.resources.getColor(R.color.colorPrimary, null))
                else context.resources.getColor(R.color.colorPrimary, null)

                strokeColor = if (hasValue(2))
                    getColor(2, context.resources.getColor(R.color.colorPrimary, null))
                else context.resources.getColor(R.color.colorPrimary, null)

                textColor = if (hasValue(4))
                    getColor(4, context.resources.getColor(R.color.white, null))
                else context.resources.getColor(R.color.white, null)

                fullWidth = if (hasValue(1))
                    getBoolean(1,
                            false) else false

                recycle()
            }
        }

        val container = viewInflated.findViewById<FrameLayout>(R.id.loadingButtonContainer)
        progressView = container.findViewById(R.id.progress)
        button = selectButton(container)
        // The button was just chosen above, so updateButton only applies state without selecting
        // again.
        updateButton(false)

        addView(viewInflated)
    }

    private fun selectButton(container: View): MaterialButton {
        // All three buttons start GONE, so only the one picked by the when below is visible
        // afterwards.
        var buttonSelected = container.findViewById<MaterialButton>(R.id.btnDefault)
        buttonSelected.visibility = GONE
        val buttonOutlined = container.findViewById<MaterialButton>(R.id.btnOutlined)
        buttonOutlined.visibility = GONE
        val buttonText = container.findViewById<MaterialButton>(R.id.btnText)
        buttonText.visibility = GONE

        when (buttonType) {
            ButtonType.STROKED.name -> {
                buttonSelected = buttonOutlined.apply {
                    strokeColor = ColorStateList.valueOf(this@LoadingButtonWithDisable.strokeColor)
                    setTextColor(this@LoadingButtonWithDisable.textColor)
                }
            }
            ButtonType.TEXT.name -> {
                buttonSelected = buttonText.apply { setTextColor(this@LoadingButtonWithDisable.textColor) }
            }
            else -> {
                // Only the default button gets a filled background; the outlined one gets a stroke
                // color and the text one only a text color.
                buttonSelected.apply {
                    setBackgroundColor(enabledColor)
                    setTextColor(textColor)
                }
            }
        }
        buttonSelected.visibility = VISIBLE
        return buttonSelected
    }

    private fun updateButton(select: Boolean = true) {
        if (select)
            // Searching from this reaches the same ids inside the added layout.
            button = selectButton(this)
        button.apply {
            this.isEnabled = enabled
            this.text = this@LoadingButtonWithDisable.text
            this.visibility = VISIBLE
            this.setOnClickListener(clickListener)
        }.layoutParams = LayoutParams(when (fullWidth) {
            true -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
    }

    private fun hideLoading(disable: Boolean) {
        progressView.visibility = GONE
        // Example: a 240 px button shrunk for loading animates from its current width back to 240;
        // with no recorded width the button is restored at once.
        if (targetWidth > 0) {
            val anim = ValueAnimator.ofInt(button.width, targetWidth)
            anim.addUpdateListener(WidthAnimationListener(this))
            anim.duration = animationDuration
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Assigning isEnabled calls the overridden setEnabled, which also updates the
                    // stored flag and the button's colors.
                    isEnabled = false
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Re-selecting re-applies textColor, undoing the transparent text set while
                    // loading, before the final enabled state is chosen.
                    updateButton()
                    isEnabled = !disable
                }

                override fun onAnimationCancel(animation: Animator) {}
            })
            anim.start()
        } else {
            updateButton(true)
            isEnabled = !disable
        }
    }

    private fun showLoading() {
        isEnabled = false
        // INVISIBLE rather than GONE keeps the progress view's space in the layout until the
        // animation start shows it.
        progressView.visibility = INVISIBLE
        val loadingSize = context.resources.getDimension(R.dimen.increment_1).toInt()
        // Remembered so hideLoading can grow back to this width.
        targetWidth = button.width
        val anim = ValueAnimator.ofInt(targetWidth, loadingSize)
        anim.addUpdateListener(WidthAnimationListener(this))
        anim.duration = animationDuration
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                button.setTextColor(ContextCompat.getColor(context, android.R.color.transparent))
                progressView.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                // setEnabled(false) sets the disabled text color, so transparency is applied again
                // afterwards to keep the label hidden.
                isEnabled = false
                button.setTextColor(ContextCompat.getColor(context, android.R.color.transparent))
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}
        })
        anim.start()
    }

    @Synchronized
    fun setLoading(isLoading: Boolean, disabledAfter: Boolean) {
        // Calls are serialized on this instance.
        if (isLoading) showLoading() else hideLoading(disabledAfter)
    }

    /**
     * Reports the inner button's state rather than the frame's own flag.
     */
    override fun isEnabled(): Boolean = button.isEnabled

    fun setStrokeColor(@ColorInt color: Int) {
        strokeColor = color
        updateButton(true)
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        enabledColor = color
        updateButton(true)
    }

    fun setTextColor(@ColorInt color: Int) {
        textColor = color
        updateButton(true)
    }

    fun setText(text: String?) {
        // Null becomes an empty label; unlike the color setters, this updates the current button
        // directly without selecting it again.
        this.text = text ?: ""
        button.text = this.text
    }

    fun setButtonType(buttonType: ButtonType) {
        this.buttonType = buttonType.name
        updateButton(true)
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        button.apply {
            this.isEnabled = enabled
            // Stroked and text buttons keep their background; only the default one switches
            // between enabledColor and disabledColor.
            if (buttonType != ButtonType.STROKED.name && buttonType != ButtonType.TEXT.name)
                this.setBackgroundColor(if (enabled) enabledColor else disabledColor)
            this.setTextColor(if (enabled) textColor else disabledTextColor)
        }
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        // Stored so updateButton can attach it to whichever button is selected later.
        this.clickListener = clickListener
        button.setOnClickListener(clickListener)
    }

    companion object {
        private const val defaultValue: Int = 0
    }


}

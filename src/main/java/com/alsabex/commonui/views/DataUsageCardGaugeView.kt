/*
 * Builds its children in code. All three entry points end in showUsage, which fills the bar and
 * the four text lines, and setupGauge also loads the image and tooltip with Glide.
 */
package com.alsabex.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.alsabex.localization.localize
import com.bumptech.glide.RequestManager

/**
 * The usage gauge of a usage card: an optional image, a bar filled to the used percentage, the
 * value, its text, the rollover note and a description, with an optional tooltip icon below.
 * Texts are localization keys; an empty one hides its line.
 */
class DataUsageCardGaugeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val image = ImageView(context)
    /**
     * The horizontal style draws a bar rather than a spinner; max 100 lets a percentage go in as
     * it is.
     */
    private val gauge = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    private val valueText = TextView(context)
    private val usageText = TextView(context)
    private val rolloverText = TextView(context)
    private val descriptionText = TextView(context)
    private val tooltip = ImageView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        listOf(image, gauge, valueText, usageText, rolloverText, descriptionText, tooltip).forEach {
            // Only the bar takes the full width; the other children wrap their content and are
            // centred by the gravity.
            addView(it, LayoutParams(if (it == gauge) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        // Hidden until setupGauge shows them; no other method changes their visibility.
        image.visibility = View.GONE
        tooltip.visibility = View.GONE
    }

    /**
     * lines is the number of lines the description may take.
     */
    fun showUsage(percentage: Int, title: String?, text: String?, rollover: String?, description: String?, lines: Int) {
        // Clamped: -5 shows an empty bar and 130 a full one.
        gauge.progress = percentage.coerceIn(0, 100)
        valueText.show(title)
        usageText.show(text)
        rolloverText.show(rollover)
        descriptionText.show(description)
        // Int.MAX_VALUE, which the other entry points pass, means no line limit.
        descriptionText.maxLines = lines
    }

    /**
     * color is the tab text shown under the value; dailyMBAverageFreeLimit, when above zero, lets
     * the usage text take that many lines.
     */
    fun setUsage(percentage: Int, color: String?, value: String?, rolloverText: String?, usageText: String?, dailyMBAverageFreeLimit: Int) {
        // Maps by position: value fills the top line, color the line under it and usageText the
        // description; a limit of 0 or less becomes no limit, while 3 caps the description at
        // three lines.
        showUsage(percentage, value, color, rolloverText, usageText, if (dailyMBAverageFreeLimit > 0) dailyMBAverageFreeLimit else Int.MAX_VALUE)
    }

    fun setupGauge(
        requestManager: RequestManager, fillPercentage: Float, title: String?, description: String?, subtitle: String?,
        imageUrl: String?, tooltipImage: String?, onTooltipClick: () -> Unit,
    ) {
        // toInt truncates before the clamp, so 99.9 fills 99; rollover is passed as null, so that
        // line is hidden.
        showUsage(fillPercentage.toInt(), title, subtitle, null, description, Int.MAX_VALUE)
        image.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!imageUrl.isNullOrEmpty()) requestManager.load(imageUrl).into(image)
        tooltip.visibility = if (tooltipImage.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!tooltipImage.isNullOrEmpty()) requestManager.load(tooltipImage).into(tooltip)
        // Set even when the tooltip is hidden, replacing any earlier listener.
        tooltip.setOnClickListener { onTooltipClick() }
    }

    private fun TextView.show(value: String?) {
        // Null and empty both hide the line.
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        text = value?.localize()
    }
}

/*
 * Shows a date and a time in two text views inflated from duration_view into this
 * ConstraintLayout, with their initial text read from XML attributes. After construction, setDate
 * formats a Date into both views and setText splits one string between them. The time view's
 * visibility is set once in init from the show-time attribute, and neither setter changes it.
 */
package com.alsabex.selfcare.v2.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pk.com.onic.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Custom component to show duration of an entity
 */
class DurationView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private lateinit var dateView: TextView
    private lateinit var timeView: TextView

    private var isEnabled = true

    init {
        // Default colours are resolved but not applied
        context.resources.getColor(R.color.colorPrimary, null)
        context.resources.getColor(R.color.white, null)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching so the children can be looked up and filled first; addView at
        // the end makes the whole tree a single child of this layout.
        val durationView = inflater.inflate(R.layout.duration_view, this, false)

        var date = ""
        var time = ""
        var showTime = false
        // With null attrs, as when the view is built in code, the date and time stay empty and the
        // time view stays hidden.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.duration_view, 0, 0)

            // Indices are positions in the duration_view styleable; a missing or null string
            // becomes empty text.
            date = (if (attributes.hasValue(1)) attributes.getString(1) else null) ?: ""
            time = (if (attributes.hasValue(4)) attributes.getString(4) else null) ?: ""
            val textColor = if (attributes.hasValue(0)) {
                attributes.getColor(0, context.resources.getColor(R.color.black, null))
            } else context.resources.getColor(R.color.black, null)
            val timeTextColor = if (attributes.hasValue(3)) {
                attributes.getColor(3, context.resources.getColor(R.color.black, null))
            } else context.resources.getColor(R.color.black, null)

            showTime = if (attributes.hasValue(2)) {
                attributes.getBoolean(2, false)
            } else false

            // Recycling hands the TypedArray back for reuse, so it must come after the last read.
            attributes.recycle()
        }

        dateView = durationView.findViewById(R.id.durationViewDateView)
        timeView = durationView.findViewById(R.id.durationViewTimeView)
        timeView.visibility = if (showTime) View.VISIBLE else View.GONE

        // View.setOnClickListener marks the view clickable even when given null.
        setOnClickListener(null)

        dateView.isEnabled = isEnabled
        dateView.text = date
        timeView.isEnabled = isEnabled
        timeView.text = time

        addView(durationView)
    }

    /**
     * Update the date and time to be displayed.
     */
    fun setDate(date: Date) {
        // Locale.ENGLISH keeps day and month names in English whatever the device locale; both
        // formatters use the default time zone.
        val simpleDateFormat =
            SimpleDateFormat("EEE dd MMM", Locale.ENGLISH)
        // hh with aa is a 12-hour clock, so 14:30 shows as 02:30 PM.
        val simpleTimeFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)

        dateView.text = simpleDateFormat.format(date)
        timeView.text = simpleTimeFormat.format(date)
    }

    override fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        super.setEnabled(isEnabled)
    }

    fun setText(dateAndTime: String) {
        // A blank string yields no tokens and goes to the else branch.
        val dateTimeTokens = if (!dateAndTime.isBlank()) dateAndTime.split("\n") else null
        // Only text with exactly one newline is split, the first line going to the date view and
        // the second to the time view; text with no newline or with two newlines goes whole into
        // the date view, and the time view is cleared.
        if (dateTimeTokens != null && dateTimeTokens.size == 2) {
            dateView.text = dateTimeTokens[0]
            timeView.text = dateTimeTokens[1]
        } else {
            dateView.text = dateAndTime
            timeView.text = ""
        }
    }
}

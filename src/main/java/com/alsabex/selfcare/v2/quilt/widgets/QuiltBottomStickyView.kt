package com.alsabex.selfcare.v2.quilt.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import pk.com.onic.R

class QuiltBottomStickyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        // Inflating with attachToRoot true adds the layout's views directly under this
        // LinearLayout, so the root view is this widget itself.
        LayoutInflater.from(context).inflate(R.layout.layout_quilt_legacy_widget_bottom_sticky, this, true)
    }

    // Instrumentation is not kept by this widget: it always reads as null and writes are ignored.
    var instrumentation: Instrumentation?
        get() = null
        set(value) {}

    abstract class Instrumentation
}

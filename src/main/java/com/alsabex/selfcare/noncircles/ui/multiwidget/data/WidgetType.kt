/*
 * Widget kinds, each paired with a string key; the companion indexes every value by that key when
 * it is first initialized.
 */
package com.alsabex.selfcare.noncircles.ui.multiwidget.data

enum class WidgetType(private val type: String) {
    UNHANDLED_WIDGET("unhandled"),

    CAROUSEL("carousel");

    companion object {
        private val mapping = mutableMapOf<String, WidgetType>()

        init {
            values().forEach {
                mapping[it.type] = it
            }
        }
    }
}

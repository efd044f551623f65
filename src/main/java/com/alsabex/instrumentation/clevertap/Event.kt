/*
 * Lists the event kinds; each holds a public string resource id that callers resolve to the
 * event's label text.
 */
package com.alsabex.instrumentation.clevertap

import androidx.annotation.StringRes

import pk.com.onic.R

enum class Event(@StringRes val resValue: Int) {
    Activate(R.string.ct_evt_activate),
    DisplayItem(R.string.ct_evt_display_item),
    DisplayScreen(R.string.ct_evt_display_screen),
    Tap(R.string.ct_evt_tap),
    Scroll(R.string.ct_evt_scroll),
    TextEnter(R.string.ct_evt_text_enter),
    CarrierDetect(R.string.ct_evt_carrier_detect);
}

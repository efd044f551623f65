/*
 * Lists property keys, each backed by a string resource; resolveLabel reads that resource through
 * the given Context to get the key's text.
 */
package com.alsabex.instrumentation.clevertap

import android.content.Context

import pk.com.onic.R

enum class Keys(private val resValue: Int) {
    Name(R.string.ct_pk_name_generic),
    ItemName(R.string.ct_pk_name_item),
    ItemType(R.string.ct_pk_name_type),
    ScreenName(R.string.ct_pk_name_screen),
    SectionName(R.string.ct_pk_section_name);

    fun resolveLabel(context: Context) : String {
        return context.getString(resValue)
    }
}

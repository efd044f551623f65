/*
 * Lists owners; resolveKeyValue pairs the shared owner key string with the constant's own string,
 * both read from the given Context.
 */
package com.alsabex.instrumentation.clevertap

import android.content.Context

import pk.com.onic.R

enum class Owner(private val resValue: Int) {
    Growth(R.string.ct_o_growth),
    Ecosystem(R.string.ct_o_ecosystem),
    Marketing(R.string.ct_o_marketing),
    CX(R.string.ct_o_cx),
    Telco(R.string.ct_o_telco),
    KDDI(R.string.ct_o_kddi);

    fun resolveKeyValue(context: Context) = context.getString(R.string.ct_o_key) to context.getString(resValue)

}

/*
 * Resolves strings through the LocalizationSdk held by Koin. getString returns one key's cached
 * value; localize replaces each double-brace span in a text with the cached value of the key
 * inside it.
 */
@file:JvmName("LocalizationSdkKt")

package com.alsabex.localization

import androidx.annotation.Keep
import org.koin.java.KoinJavaComponent

@Keep
fun getString(key: String): String {
    return KoinJavaComponent.inject<LocalizationSdk>(LocalizationSdk::class.java).value.getStringFromCache(key).toString()
}

@Keep
fun CharSequence.localize(): String {
    val api by KoinJavaComponent.inject<LocalizationSdk>(LocalizationSdk::class.java)
    // The lazy .*? ends each match at the nearest closing pair of braces.
    return Regex("(\\{{2}).*?(\\}{2})").findAll(this).run {
        val length = this@localize.length
        var start = 0
        val sb = StringBuilder(length)
        forEach {
            // copy the text before the placeholder, then its cached value
            sb.append(this@localize, start, it.range.first)
            start = it.range.last + 1
            // Drops the match's first six and last two characters, and only the rest is looked up.
            val text = it.value.substring(6, it.value.length - 2)
            sb.append(api.getStringFromCache(text))
        }
        if (start < length) {
            sb.append(this@localize, start, length)
        }
        sb.toString()
    }

}

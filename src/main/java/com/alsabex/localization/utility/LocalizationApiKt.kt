/*
 * Looks up localized strings in the cache of a LocalizationSdk obtained through Koin injection.
 */
@file:JvmName("LocalizationApiKt")

package com.alsabex.localization.utility

import com.alsabex.localization.LocalizationSdk
import org.koin.java.KoinJavaComponent.inject

fun CharSequence.localize(): String {
    val api: LocalizationSdk by inject(LocalizationSdk::class.java)
    // Each non-greedy {{...}} match loses its first six and last two characters to form the key,
    // so "{{abcdKEY}}" looks up "KEY".
    return Regex("(\\{{2}).*?(\\}{2})").replace(this) { matchResult ->
        api.getStringFromCache(matchResult.value.substring(6, matchResult.value.length - 2))
    }
}

fun getLocalizedString(key: String): String {
    val api: LocalizationSdk by inject(LocalizationSdk::class.java)
    return api.getStringFromCache(key).toString()
}

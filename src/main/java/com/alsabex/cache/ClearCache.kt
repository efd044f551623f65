/*
 * With no directory, listFiles returns null and nothing runs; the result of each entry's delete
 * goes unchecked.
 */
package com.alsabex.cache

import android.content.Context
import java.io.File

/**
 * Drops the cached backend responses (the files of "circles_response_cache"), so the next screens
 * load fresh data for the signed-in user.
 */
fun clearCache(context: Context) {
    File(context.cacheDir, "circles_response_cache").listFiles()?.forEach { it.delete() }
}

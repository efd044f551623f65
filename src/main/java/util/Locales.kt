package util

import java.util.Locale

/**
 * The locale the device is set to now.
 */
fun currentLocale(): Locale = Locale.getDefault()

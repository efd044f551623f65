/*
 * Both helpers build a fresh SimpleDateFormat on every call, so no formatter is shared between
 * calls or threads.
 */
package m8

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats epoch milliseconds with the given pattern in the device's time zone. */
fun Long.toDateString(format: String): String = SimpleDateFormat(format, Locale.ENGLISH).format(Date(this))

/** Reformats a date string; one that doesn't match the input pattern is returned unchanged. */
fun convertDateFormat(inFormat: String, outFormat: String, date: String): String =
    try {
        // Locale.ENGLISH keeps month and day names in English whatever the device language; for
        // example, the pattern dd MMM gives 05 Jan.
        SimpleDateFormat(inFormat, Locale.ENGLISH).parse(date)
            ?.let { SimpleDateFormat(outFormat, Locale.ENGLISH).format(it) } ?: date
    } catch (e: Exception) {
        // A parse failure throws ParseException; that or any other exception, such as a bad
        // pattern, returns the input.
        date
    }

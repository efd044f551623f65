package dateutil

import m8.convertDateFormat

/**
 * Reformats a date string from [inFormat] into [outFormat]; with no output pattern, or a date that
 * doesn't match [inFormat], the date is returned as it came.
 */
fun formatDate(inFormat: String, outFormat: String?, date: String): String =
    outFormat?.let { convertDateFormat(inFormat, it, date) } ?: date

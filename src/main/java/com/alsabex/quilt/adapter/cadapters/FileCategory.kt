/*
 * Enumerates media file kinds, each carrying a lowercase type string.
 */
package com.alsabex.quilt.adapter.cadapters

enum class FileCategory(val type: String) {
    IMAGE("image"),
    GIF("gif"),
    LOTTIE("lottie"),
    VIDEO("video"),
    UNKNOWN("unknown")
}

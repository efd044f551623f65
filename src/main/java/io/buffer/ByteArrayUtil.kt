package io.buffer

import colors.ColorParser

/** Shared cursor instance. */
@JvmField val EMPTY_BUFFER = Buffer.UnsafeCursor()

/**
 * Returns true if the range within this byte array is equal to the range within `other`.
 */
internal fun ByteArray.rangeEquals(segmentOffset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
    // No bounds checks; callers must ensure both ranges fit inside their arrays.
    for (i in 0 until byteCount) {
        if (this[i + segmentOffset] != other[i + otherOffset]) return false
    }
    return true
}

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // OR of two Longs is negative if either is. Comparing size - offset avoids overflow; size=10,
    // offset=4, byteCount=7 throws.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/** Returns the two hex digits of b.  */
internal fun toHexString(b: Byte): String {
    val result = CharArray(2)
    // For byte -85 (0xAB), the indices are 10 and 11.
    result[0] = ColorParser.HEX_DIGITS[b.toInt() shr 4 and 0xf]
    result[1] = ColorParser.HEX_DIGITS[b.toInt() and 0xf]
    return String(result)
}

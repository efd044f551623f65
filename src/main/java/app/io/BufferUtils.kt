package app.io

import io.buffer.Buffer
import io.buffer.BufferSegment
import io.buffer.SelectOptions
import java.io.EOFException

/**
 * Lowercase hex digit bytes, indexed by nibble value 0 to 15.
 */
@JvmField
val HEX_DIGITS = "0123456789abcdef".toByteArray()

/**
 * Compares bytes[bytesOffset, bytesLimit) with buffer data from segmentPos, following next across
 * segments. The buffer must hold that many bytes, or the next!! assertion throws.
 */
internal fun rangeEquals(segment: BufferSegment, segmentPos: Int, bytes: ByteArray, bytesOffset: Int, bytesLimit: Int): Boolean {
    @Suppress("NAME_SHADOWING")
    var segment = segment
    var pos = segmentPos
    var limit = segment.limit
    var data = segment.data

    var i = bytesOffset
    while (i < bytesLimit) {
        if (pos == limit) {
            segment = segment.next!!

            data = segment.data
            pos = segment.pos
            limit = segment.limit
        }

        if (data[pos] != bytes[i]) {
            return false
        }

        pos++
        i++
    }

    return true
}

/**
 * Reads the line that ends with the newline at index [newline] and consumes that newline.
 */
@Throws(EOFException::class)
fun Buffer.readUtf8Line(newline: Long): String {
    // A '\r' right before the newline is not part of the line
    if (newline > 0L && getByte(newline - 1L) == '\r'.code.toByte()) {
        // For "ab\r\n" with newline 3, this reads "ab" and skips 2 bytes.
        val line = readUtf8(newline - 1L)
        skip(2L)
        return line
    }
    val line = readUtf8(newline)
    skip(1L)
    return line
}

/**
 * Walks the trie of [options] over the bytes at the start of this buffer and returns the index
 * of the matched option, or -1 if none matches. When [selectTruncated] is set, -2 is returned if
 * the buffer ends before the walk does.
 */
fun Buffer.selectPrefix(options: SelectOptions, selectTruncated: Boolean): Int {
    // An empty buffer counts as truncated when requested, and otherwise as no match.
    val head = head ?: return if (selectTruncated) -2 else -1

    var segment: BufferSegment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var triePos = 0
    var prefixIndex = -1

    walk@ while (true) {
        // A node header holds the negative scan length or the positive choice count, then the
        // option index that ends here or -1.
        val scanOrSelect = trie[triePos++]
        val candidate = trie[triePos++]
        if (candidate != -1) {
            // Keeps the last option index passed, returned if the walk later fails.
            prefixIndex = candidate
        }

        if (segment == null) {
            break
        }

        val next: Int
        if (scanOrSelect < 0) {
            // A run of bytes that all have to match
            val runEnd = triePos - scanOrSelect
            while (true) {
                val byte = data[pos++].toInt() and 0xff
                if (byte != trie[triePos++]) {
                    return prefixIndex
                }
                val runDone = triePos == runEnd

                if (pos == limit) {
                    segment = segment!!.next!!
                    pos = segment.pos
                    data = segment.data
                    limit = segment.limit
                    // Segments form a ring, so returning to head means the buffer is exhausted. An
                    // unfinished run means it ended mid-option.
                    if (segment === head) {
                        if (!runDone) {
                            break@walk
                        }
                        segment = null
                    }
                }

                if (runDone) {
                    next = trie[triePos]
                    break
                }
            }
        } else {
            // A choice of one byte out of scanOrSelect entries
            val byte = data[pos++].toInt() and 0xff
            val choicesEnd = triePos + scanOrSelect
            while (true) {
                if (triePos == choicesEnd) {
                    return prefixIndex
                }
                if (byte == trie[triePos]) {
                    // The step table follows the scanOrSelect choice bytes, so adding scanOrSelect
                    // gives the matching byte's step.
                    next = trie[triePos + scanOrSelect]
                    break
                }
                triePos++
            }

            if (pos == limit) {
                segment = segment.next!!
                pos = segment.pos
                data = segment.data
                limit = segment.limit
                if (segment === head) {
                    segment = null
                }
            }
        }

        // A non-negative step is the matched option, a negative one the next trie node
        if (next >= 0) {
            return next
        }
        // Negating a negative step gives the trie offset of the next node.
        triePos = -next
    }

    // Reached only when the buffer ran out before the walk finished.
    if (selectTruncated) {
        return -2
    }
    return prefixIndex
}

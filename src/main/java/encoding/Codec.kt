/*
 * Xors each byte with the key byte at the same index modulo 8, the key being the 8 big-endian
 * bytes of a long hash; byte 9, for example, uses key byte 1. Xoring twice restores the input, so
 * decode simply calls encode.
 */
package encoding

import codec.ByteCodec
import com.alsabex.cache.core.DataMode
import java.nio.ByteBuffer

/**
 * Obfuscates cached bytes (DataMode.Obfuscated): each byte is xored with the bytes of the mode's
 * key hash in turn, so decode is the same operation as encode.
 */
class Codec : ByteCodec {
    private val key = ByteBuffer.allocate(Long.SIZE_BYTES).putLong(DataMode.Obfuscated.keyHash()).array()

    override fun encode(data: ByteArray): ByteArray =
        ByteArray(data.size) { (data[it].toInt() xor key[it % key.size].toInt()).toByte() }

    override fun decode(data: ByteArray): ByteArray = encode(data)
}

/*
 * Both directions return the very same array, not a copy.
 */
package codec

/**
 * Stores the bytes as they are.
 */
class PlainCodec : ByteCodec {
    override fun encode(data: ByteArray): ByteArray = data

    override fun decode(data: ByteArray): ByteArray = data
}

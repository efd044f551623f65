/*
 * Declares a two-way byte transform, with encode and decode each mapping a byte array to a byte
 * array.
 */
package codec

interface ByteCodec {

    fun encode(data: ByteArray): ByteArray

    fun decode(data: ByteArray): ByteArray
}

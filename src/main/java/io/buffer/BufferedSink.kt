/*
 * Declares the write surface of a buffered byte sink that can also be passed wherever a ByteSink
 * or a WritableByteChannel is expected. Each write method returns the sink itself so calls can be
 * chained. The exceptions are writeAll, which returns a Long, and outputStream, which adapts the
 * sink to java.io.
 */
package io.buffer

import java.io.IOException
import java.io.OutputStream
import java.nio.channels.WritableByteChannel
import okio.ByteString

interface BufferedSink: ByteSink, WritableByteChannel {

    /**
     * writeShort, like writeByte below, takes an Int rather than a Short or Byte, so callers can
     * pass int arithmetic results without a cast.
     */
    @Throws(IOException::class)
    fun writeShort(s: Int): BufferedSink

    @Throws(IOException::class)
    fun writeByteArray(source: ByteArray): BufferedSink

    /** Returns an output stream that writes to this sink.  */
    fun outputStream(): OutputStream

    @Throws(IOException::class)
    fun writeByteString(byteString: ByteString): BufferedSink

    @Throws(IOException::class)
    fun writeInt(i: Int): BufferedSink


    fun buffer(): Buffer

    @Throws(IOException::class)
    fun emitCompleteSegments(): BufferedSink

    @Throws(IOException::class)
    fun writeAll(source: ByteSource): Long

    @Throws(IOException::class)
    fun writeByte(b: Int): BufferedSink


    @Throws(IOException::class)
    fun writeDecimalLong(v: Long): BufferedSink

    @Throws(IOException::class)
    fun writeHexadecimalLong(v: Long): BufferedSink

    @Throws(IOException::class)
    fun writeUtf8(string: String): BufferedSink

    @Throws(IOException::class)
    fun emit(): BufferedSink

    @Throws(IOException::class)
    fun writeLong(v: Long): BufferedSink

    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    fun writeByteArrayRange(source: ByteArray, offset: Int, byteCount: Int): BufferedSink
}

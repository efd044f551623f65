/*
 * Discards written data by skipping byteCount bytes from the source buffer; close and flush do
 * nothing.
 */
package io.buffer

import java.io.EOFException

internal class NoOpSink: ByteSink {
    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun close() {
    }

    override fun flush() {
    }

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }
}

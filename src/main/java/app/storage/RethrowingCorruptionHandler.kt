/*
 * A corruption handler that never recovers: b rethrows the CorruptionException it receives, so it
 * never returns a replacement value.
 */
package app.storage

import androidx.datastore.core.CorruptionException
import b1.a_2

class RethrowingCorruptionHandler<T> : a_2<T> {
    @Throws(CorruptionException::class)
    override suspend fun b(e: CorruptionException): T {
        throw e
    }
}

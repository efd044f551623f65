/*
 * Parses one cache entry from an okio source in a fixed order: a short magic value, a short format
 * version, three longs for creation time, max age and last-modified time, a long length, then that
 * many payload bytes. Read failures become GeneralCacheException, while a version other than 1 or
 * an expired entry raises CacheOutdatedException.
 */
package cache.io

import com.alsabex.cache.exceptions.CacheOutdatedException
import com.alsabex.cache.exceptions.GeneralCacheException
import encoding.Codec
import java.io.IOException
import java.util.Date
import okio.BufferedSource

object CacheReader {

    @Throws(GeneralCacheException::class)
    fun readFrom(input: BufferedSource): CacheEntry {

        val entry = CacheEntry(Codec())

        // file header: magic number, then format version
        try {
            val magic = input.readShort()

            if (-16383 != magic.toInt()) {
                throw IOException("not a valid cache file")
            }

        } catch (e: IOException) {

            throw GeneralCacheException(e)
        }

        try {
            val version = input.readShort()

            if (1 != version.toInt()) {
                throw CacheOutdatedException()
            }

        } catch (e: IOException) {
            throw GeneralCacheException("unable to read file version info")
        }


        try {

            entry.createdAt = input.readLong()

            entry.maxAge = input.readLong()

            entry.lastModified = input.readLong()

            // Zero or negative maxAge means no expiry; e.g. createdAt 1000 and maxAge 500 fail
            // once the clock reads 1500 or later.
            if (entry.maxAge > 0) {

                if (Date().time - entry.createdAt >= entry.maxAge) {

                    throw CacheOutdatedException()
                }
            }

            entry.length = input.readLong().toInt()

            entry.payload = input.readByteArray(entry.length.toLong())

            return entry

        } catch (e: IOException) {

            throw GeneralCacheException(e)
        }
    }
}

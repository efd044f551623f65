/*
 * Contract for objects that serialize themselves into an okio BufferedSink and report failure as
 * GeneralCacheException.
 */
package cache.io;

import okio.BufferedSink;

import com.alsabex.cache.exceptions.GeneralCacheException;

public interface CacheWriter {

    void write(BufferedSink sink) throws GeneralCacheException;

}

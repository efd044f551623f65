package cache.io;

import buffer.DataSink;

import com.alsabex.cache.exceptions.GeneralCacheException;

/**
 * Implementations serialize themselves into the given sink and report failures as
 * GeneralCacheException.
 */
public interface CacheWriter {

    void write(DataSink sink) throws GeneralCacheException;

}

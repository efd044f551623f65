package com.alsabex.cache.exceptions

/**
 * No cache file exists under the path; callers treat it as a cache miss.
 */
class CacheUnavailableException(path: String) : GeneralCacheException("no cache file at $path")

/*
 * Cache error for outdated data, catchable as a GeneralCacheException.
 */
package com.alsabex.cache.exceptions

class CacheOutdatedException : GeneralCacheException()

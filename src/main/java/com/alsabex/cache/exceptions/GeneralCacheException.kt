/*
 * Open base for cache errors, built empty, with a message, or wrapping a cause.
 */
package com.alsabex.cache.exceptions

open class GeneralCacheException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(e: Throwable) : super(e)
}

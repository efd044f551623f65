/*
 * Exception whose message is exposed as a non-null String through toString of the superclass
 * message.
 */
package com.alsabex.instrumentation

class InstrumentationAPIException(message: String) : Exception(message) {
    override val message: String
        get() = super.message.toString()
}

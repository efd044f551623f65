package app.logging

import gq.a_2

// Log tree that drops every message.
class MessageCheckingLogTree : a_2.b_2() {
    /**
     * Empty body, so every message and throwable is dropped whatever its priority.
     */
    override fun h(priority: Int, tag: String?, message: String, t: Throwable?) {}
}

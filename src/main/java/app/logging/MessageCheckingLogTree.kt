package app.logging

import logging.Logger2

// Log tree that drops every message.
class MessageCheckingLogTree : Logger2.Tree() {
    /**
     * Empty body, so every message and throwable is dropped whatever its priority.
     */
    override fun log(priority: Int, tag: String?, message: String?, t: Throwable?) {}
}

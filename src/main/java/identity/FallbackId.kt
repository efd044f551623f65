package identity

import java.util.UUID

/** A random id for when no device id can be read. */
fun fallbackId(): String = UUID.randomUUID().toString()

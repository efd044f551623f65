package util

import java.util.UUID

/** A new random request id. */
fun uuid(): UUID = UUID.randomUUID()

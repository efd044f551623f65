/*
 * %02x gives two digits per byte, negative bytes included: 32 characters for MD5 and 64 for
 * SHA-256.
 */
package com.alsabex.api.ezkrypt

import java.security.MessageDigest

/** Digests as lower-case hex text. */
object Digests {
    @JvmStatic
    fun digest(data: ByteArray, algorithm: DigestAlgorithm): String =
        MessageDigest.getInstance(algorithm.algorithm).digest(data).joinToString("") { "%02x".format(it) }
}

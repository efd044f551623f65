/*
 * Each string is the name that MessageDigest.getInstance looks up.
 */
package com.alsabex.api.ezkrypt

/** Message digests by their JCA names. */
enum class DigestAlgorithm(val algorithm: String) {
    MD5("MD5"),
    SHA256("SHA-256"),
}

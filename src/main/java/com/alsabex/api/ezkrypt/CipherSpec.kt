/*
 * Keys of 32, 24 and 16 bytes give AES-256, AES-192 and AES-128.
 */
package com.alsabex.api.ezkrypt

/**
 * The ciphers the app encrypts stored values with: algorithm, and the salt, IV and key lengths in
 * bytes. The first three are GCM modes.
 */
enum class CipherSpec(val algorithm: String, val saltLength: Int, val ivLength: Int, val keyLength: Int) {
    AES_256_GCM("AES/GCM/NoPadding", 8, 12, 32),
    AES_192_GCM("AES/GCM/NoPadding", 8, 12, 24),
    AES_128_GCM("AES/GCM/NoPadding", 8, 12, 16),
    /**
     * CBC's IV is one 16-byte AES block; the GCM entries use 12 bytes.
     */
    AES_256_CBC("AES/CBC/PKCS5Padding", 8, 16, 32),
}

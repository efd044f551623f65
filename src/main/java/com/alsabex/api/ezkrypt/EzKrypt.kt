/*
 * derive returns the encoded key and also makes that key current; volatile lets every thread see
 * the latest one.
 */
package com.alsabex.api.ezkrypt

/**
 * Holds the key material for the secure preferences: derive gives the password text for a key,
 * initialize keeps the current one.
 */
object EzKrypt {
    @Volatile
    private var keyMaterial: ByteArray? = null

    @JvmStatic
    fun initialize(key: ByteArray) {
        keyMaterial = key
    }

    @JvmStatic
    fun derive(key: ByteArray): String = KeyEncoder.encode(key).also { initialize(key) }
}
